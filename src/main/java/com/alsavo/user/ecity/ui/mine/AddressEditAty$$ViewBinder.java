package com.alsavo.user.ecity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

/**
 * Binds AddressEditAty's six form views and routes the region row, the street row and the save
 * button to the one btnClick, which switches on the view id. The toolbar comes from the parent
 * binder.
 */
public class AddressEditAty$$ViewBinder<T extends AddressEditAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The toolbar is bound first, so mToolbar is set before initData reads it.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_consignee, "field 'editConsignee'");
    target.editConsignee = finder.castView(view, R.id.edit_consignee, "field 'editConsignee'");
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'editMobile'");
    target.editMobile = finder.castView(view, R.id.edit_mobile, "field 'editMobile'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.tv_street, "field 'tvStreet'");
    target.tvStreet = finder.castView(view, R.id.tv_street, "field 'tvStreet'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.cb_default, "field 'cbDefault'");
    target.cbDefault = finder.castView(view, R.id.cb_default, "field 'cbDefault'");
    // Tapping the region row starts the city list request in btnClick.
    view = finder.findRequiredView(source, R.id.linerly_region, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    // The street row goes to the same btnClick. It opens ChooseStreetAty only once a district is
    // chosen.
    view = finder.findRequiredView(source, R.id.linerly_street, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    // Save also goes through btnClick, which calls save(). The debounce keeps a double tap from
    // posting the address twice.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Clears the toolbar through the parent, then the six form fields.
    super.unbind(target);

    target.editConsignee = null;
    target.editMobile = null;
    target.tvRegion = null;
    target.tvStreet = null;
    target.editAddress = null;
    target.cbDefault = null;
  }
}
