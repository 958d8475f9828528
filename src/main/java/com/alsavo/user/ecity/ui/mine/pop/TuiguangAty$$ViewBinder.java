/*
 * Connects the views of the promotion screen's layout to the fields of TuiguangAty and routes taps
 * on the share image to its btnClick. bind runs the toolbar base binder first and then fills each
 * field. unbind clears the same fields after the base has cleared its own.
 */
package com.alsavo.user.ecity.ui.mine.pop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class TuiguangAty$$ViewBinder<T extends TuiguangAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder handles the toolbar views declared in BaseToolbarAty.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so every id here must be present.
        view = finder.findRequiredView(source, R.id.imgv_code, "field 'imgvCode'");
        target.imgvCode = finder.castView(view, R.id.imgv_code, "field 'imgvCode'");
        view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'");
        target.tvInviteCode = finder.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'");
        view = finder.findRequiredView(source, R.id.tv_share_url, "field 'tvShareUrl'");
        target.tvShareUrl = finder.castView(view, R.id.tv_share_url, "field 'tvShareUrl'");
        view = finder.findRequiredView(source, R.id.imgv_share, "field 'imgvShare' and method 'btnClick'");
        target.imgvShare = finder.castView(view, R.id.imgv_share, "field 'imgvShare'");
        // The debouncing listener ignores repeated clicks in quick succession, so a fast double
        // tap opens the share panel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tuiguang_num, "field 'tvTuiguangNum'");
        target.tvTuiguangNum = finder.castView(view, R.id.tv_tuiguang_num, "field 'tvTuiguangNum'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling lets the activity drop its view references.
        target.imgvCode = null;
        target.tvInviteCode = null;
        target.tvShareUrl = null;
        target.imgvShare = null;
        target.tvTuiguangNum = null;
    }
}
