package com.alsavo.user.ecity;

import com.and.yzy.frame.base.BaseApplication;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: keeps its context for the framework (BaseApplication) and sets up Fresco, which every
 * SimpleDraweeView needs before it inflates.
 */
public class App extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
