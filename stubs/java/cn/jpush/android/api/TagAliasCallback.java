// Stand-in for cn.jpush.android.api.TagAliasCallback (the JPush SDK, not served by any registry):
// the type of setAlias/setTags' callback, which the app leaves null.
package cn.jpush.android.api;

public interface TagAliasCallback {
}
