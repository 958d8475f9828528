/*
 * Binds MineSystemSettingAty's version label and sends clicks on five rows to its btnClick method.
 * bind first calls the base toolbar binder so that the inherited views are bound too, then looks
 * up each id in source. Only tv_version is kept in a field; the other five views just receive a
 * debouncing listener that passes the clicked view to btnClick.
 */
package com.alsavo.user.ecity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class MineSystemSettingAty$$ViewBinder<T extends MineSystemSettingAty> extends BaseToolbarAty$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
        target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
        // The description names only the method because this view has no field, but the view must
        // still exist in the layout or binding fails.
        view = finder.findRequiredView(source, R.id.rl_us_phone, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_about_us, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_yijian, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_update, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears the base class's fields through super and then mTvVersion, the only field
        // bound here. The listeners are not removed.
        super.unbind(target);

        target.mTvVersion = null;
    }
}
