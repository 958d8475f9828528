// Stand-in for com.and.yzy.frame.view.dialog.NiftyDialogBuilder (the "and.yzy" screen framework):
// a centred dialog with a title, the caller's view and a close button; title and button can be
// left out.
package com.and.yzy.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NiftyDialogBuilder extends Dialog {

    private final TextView title;
    private final FrameLayout container;
    private final TextView button;

    public NiftyDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setText("提示");
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        layout.addView(title);
        container = new FrameLayout(context);
        layout.addView(container, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button = new TextView(context);
        button.setText("关闭");
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(button, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    public NiftyDialogBuilder setND_AddCustomView(View view) {
        container.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return this;
    }

    public NiftyDialogBuilder setND_NoBtn(boolean noButton) {
        button.setVisibility(noButton ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setND_NoTitle(boolean noTitle) {
        title.setVisibility(noTitle ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setNd_IsOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
