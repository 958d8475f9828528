package com.alsavo.user.ecity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

public class MineAboutUsAty$$ViewBinder<T extends com.alsavo.user.ecity.ui.mine.MineAboutUsAty> extends com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
  }
}
