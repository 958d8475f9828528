// Stand-in for com.and.yzy.frame.base.BaseApplication (the "and.yzy" screen framework, not served by
// any registry): an Application that keeps the application context for SPUtils and Toolkit.
package com.and.yzy.frame.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    private static Context context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
