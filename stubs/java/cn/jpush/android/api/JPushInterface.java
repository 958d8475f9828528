// Stand-in for cn.jpush.android.api.JPushInterface (the JPush push SDK, not served by any
// registry). There is no push service in this build: the alias and tags the app gives (and an
// optional callback) go nowhere.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
    }
}
