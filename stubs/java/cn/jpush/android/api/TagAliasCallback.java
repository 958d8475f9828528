// Stand-in for cn.jpush.android.api.TagAliasCallback (the JPush SDK, not served by any registry):
// the answer to setAlias/setTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
