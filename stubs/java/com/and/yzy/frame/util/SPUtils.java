// Stand-in for com.and.yzy.frame.util.SPUtils (the "and.yzy" screen framework): one named
// SharedPreferences file of the application, boolean or text values.
package com.and.yzy.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.and.yzy.frame.base.BaseApplication;

public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(String name) {
        sp = BaseApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }

    /** The stored value of key, a boolean when defaultObject is one, else text, or defaultObject when absent. */
    public Object get(String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public void remove(String key) {
        sp.edit().remove(key).commit();
    }
}
