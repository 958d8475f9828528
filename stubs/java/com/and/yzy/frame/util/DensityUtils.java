// Stand-in for com.and.yzy.frame.util.DensityUtils (the "and.yzy" screen framework): dp to pixels.
package com.and.yzy.frame.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
