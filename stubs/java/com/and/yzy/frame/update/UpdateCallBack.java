// Stand-in for com.and.yzy.frame.update.UpdateCallBack (the "and.yzy" screen framework): the
// answer of AppUpdateUtil.checkUpdate, given on a background thread.
package com.and.yzy.frame.update;

public interface UpdateCallBack {

    /** The check failed (no answer, an error answer, or no version in it). */
    void onError();

    /** The server names a newer version; info is the answer's data (JSON text). */
    void isUpdate(String info);

    /** The app is at the server's version or newer. */
    void isNoUpdate();
}
