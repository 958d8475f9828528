// Stand-in for com.and.yzy.frame.view.dialog.MaterialDialog (the "and.yzy" screen framework): an
// alert with a title, a message, a cancel button and a confirm button that runs the given callback.
package com.and.yzy.frame.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MaterialDialog extends AlertDialog {

    /** What the confirm button does before the dialog closes. */
    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }

    private DialogBtnCallBack confirmCallBack;

    public MaterialDialog(Context context) {
        super(context);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmCallBack != null) {
                    confirmCallBack.dialogBtnOnClick();
                }
            }
        });
        setCanceledOnTouchOutside(false);
    }

    public MaterialDialog setMDTitle(CharSequence title) {
        setTitle(title);
        return this;
    }

    public MaterialDialog setMDMessage(CharSequence message) {
        setMessage(message);
        return this;
    }

    public MaterialDialog setMDConfirmBtnClick(DialogBtnCallBack callBack) {
        this.confirmCallBack = callBack;
        return this;
    }

    public MaterialDialog setMDOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
