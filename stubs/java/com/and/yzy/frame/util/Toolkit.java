// Stand-in for com.and.yzy.frame.util.Toolkit (the "and.yzy" screen framework): settings from the
// application's assets/config.properties, where a System property of the same name wins.
package com.and.yzy.frame.util;

import android.content.Context;

import com.and.yzy.frame.base.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

public class Toolkit {

    private static Properties properties;

    /** The setting named key, or null when neither a System property nor config.properties has it. */
    public static String getConfigProperties(String key) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        return loadProperties().getProperty(key);
    }

    private static synchronized Properties loadProperties() {
        if (properties == null) {
            Properties read = new Properties();
            Context context = BaseApplication.getContext();
            if (context != null) {
                try (InputStream in = context.getAssets().open("config.properties");
                     Reader reader = new InputStreamReader(in, "UTF-8")) {
                    read.load(reader);
                } catch (IOException e) {
                    android.util.Log.e("Toolkit", "config.properties could not be read", e);
                }
                properties = read;
            } else {
                return read;
            }
        }
        return properties;
    }
}
