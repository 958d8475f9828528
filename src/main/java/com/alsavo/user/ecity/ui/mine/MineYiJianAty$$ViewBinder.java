/*
 * Binds the feedback text and contact fields and sends taps on the commit button to
 * MineYiJianAty.btnClick, after the toolbar base binder has done its part.
 */
package com.alsavo.user.ecity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;

public class MineYiJianAty$$ViewBinder<T extends com.alsavo.user.ecity.ui.mine.MineYiJianAty> extends com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
    target.etContact = finder.castView(view, R.id.et_contact, "field 'etContact'");
    // The commit view is only looked up to attach the listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etContent = null;
    target.etContact = null;
  }
}
