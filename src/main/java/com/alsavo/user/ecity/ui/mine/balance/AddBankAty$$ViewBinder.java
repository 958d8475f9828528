/*
 * Wires the views of AddBankAty's layout into the activity's fields and sends clicks on the
 * bank-type row and the next button to its btnClick. bind runs after the base toolbar binder and
 * looks up each view by id, then casts it to the field's type. unbind undoes this by clearing the
 * fields bind filled, so the activity stops holding references to its views.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;

public class AddBankAty$$ViewBinder<T extends com.alsavo.user.ecity.ui.mine.balance.AddBankAty> extends com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in the base class are bound before this
    // class's own fields.
    super.bind(finder, target, source);

    View view;
    // A missing id or a view of the wrong type makes the lookup or cast fail, and the quoted text
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_bank_number, "field 'editBankNumber'");
    target.editBankNumber = finder.castView(view, R.id.edit_bank_number, "field 'editBankNumber'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.linerly_bank_type, "field 'linerlyBankType' and method 'btnClick'");
    target.linerlyBankType = finder.castView(view, R.id.linerly_bank_type, "field 'linerlyBankType'");
    // The same view fills the field and carries the listener. The debouncing listener drops quick
    // repeat taps before they reach btnClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_idcard, "field 'editIdcard'");
    target.editIdcard = finder.castView(view, R.id.edit_idcard, "field 'editIdcard'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.fbtn_next, "field 'btnNext' and method 'btnClick'");
    target.btnNext = finder.castView(view, R.id.fbtn_next, "field 'btnNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.editName = null;
    target.editBankNumber = null;
    target.tvBankName = null;
    target.linerlyBankType = null;
    target.editIdcard = null;
    target.editPhone = null;
    target.btnNext = null;
  }
}
