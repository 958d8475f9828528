/*
 * Holds a title, text and link, and shareShow sends them as one plain-text share through the
 * system chooser, with the title as the subject.
 */
package com.alsavo.user.ecity.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 分享: the link goes out through Android's share chooser.
 */
public class ShareUtils {
    private Activity activity;
    private String title;
    private String text;
    private String url;

    public ShareUtils(Activity activity, String title, String text, String url) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.url = url;
    }

    public void shareShow() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // When text is null or empty only the url is sent; otherwise text and url are joined by a
        // newline, so "Shop now" and a link become two lines.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? url : text + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
