// Stand-in for com.and.yzy.frame.util.AppManger (the "and.yzy" screen framework): the stack of open
// activities that BaseFrameAty keeps (added in onCreate, removed in onDestroy).
package com.and.yzy.frame.util;

import android.app.Activity;

import java.util.Stack;

public class AppManger {

    private static final AppManger instance = new AppManger();

    private final Stack<Activity> activities = new Stack<>();

    private AppManger() {
    }

    public static AppManger getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity opened last that is still open, or null when none is. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }
}
