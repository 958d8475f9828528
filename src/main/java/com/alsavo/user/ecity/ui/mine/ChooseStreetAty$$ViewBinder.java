/*
 * Binds the street screen's list view into its field after the base toolbar binder has bound the
 * inherited views, and clears it again on unbind.
 */
package com.alsavo.user.ecity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class ChooseStreetAty$$ViewBinder<T extends ChooseStreetAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the field means the screen stops holding the list view once it is unbound.
    target.listview = null;
  }
}
