// Stand-in for cn.jpush.android.api.JPushInterface (the JPush push SDK, not served by any
// registry). There is no push service in this build: the alias and tags are kept on this device
// only, and a given callback is answered at once with code 0 (set).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    private static String alias = "";
    private static Set<String> tags = Collections.emptySet();

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias == null ? "" : alias;
        if (callback != null) {
            callback.gotResult(0, JPushInterface.alias, tags);
        }
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.tags = tags == null ? Collections.<String>emptySet() : new HashSet<>(tags);
        if (callback != null) {
            callback.gotResult(0, alias, JPushInterface.tags);
        }
    }
}
