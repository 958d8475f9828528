/*
 * Binds the profile screen's picture and nickname field and sends taps on the save button to
 * MineDataAty.btnClick, on top of what the toolbar base binder binds.
 */
package com.alsavo.user.ecity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;

public class MineDataAty$$ViewBinder<T extends com.alsavo.user.ecity.ui.mine.MineDataAty> extends com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.tv_save, "method 'btnClick'");
    // DebouncingOnClickListener drops further clicks until the main thread has posted back after
    // the first one, which damps rapid double taps on save.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the two fields are nulled; the click listener set in bind stays on the save view.
    target.imgvHead = null;
    target.etNickname = null;
  }
}
