/*
 * Binds LoginAty's account field, password field and remember-password checkbox, and sends clicks
 * on the login button to btnClick.
 */
package com.alsavo.user.ecity.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;

public class LoginAty$$ViewBinder<T extends com.alsavo.user.ecity.ui.login.LoginAty> extends com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so mToolbar is bound before these fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.cb_save, "field 'cbSave'");
    target.cbSave = finder.castView(view, R.id.cb_save, "field 'cbSave'");
    view = finder.findRequiredView(source, R.id.tv_login, "method 'btnClick'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // starts one login, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // The toolbar field is cleared by the parent, then these fields.
    super.unbind(target);

    target.etAccount = null;
    target.etPwd = null;
    target.cbSave = null;
  }
}
