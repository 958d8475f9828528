/*
 * Binds PopTeamAty's twenty view fields and attaches click handling to two rows, after the parent
 * binder's bindings. Seventeen fields are cast to their declared TextView type, while viewC1,
 * viewC2 and viewC3 are assigned as plain Views. Both rows forward clicks to target.btnClick,
 * which tells them apart by view id. unbind clears all twenty fields after the parent's unbind.
 */
package com.alsavo.user.ecity.ui.mine.pop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class PopTeamAty$$ViewBinder<T extends PopTeamAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_all_income, "field 'tvAllIncome'");
        target.tvAllIncome = finder.castView(view, R.id.tv_all_income, "field 'tvAllIncome'");
        view = finder.findRequiredView(source, R.id.view_c1, "field 'viewC1'");
        // No castView here: the field's type is View, so the found view is stored as is.
        target.viewC1 = view;
        view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'");
        target.tvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'tvTitle1'");
        view = finder.findRequiredView(source, R.id.tv_pop_num, "field 'tvPopNum'");
        target.tvPopNum = finder.castView(view, R.id.tv_pop_num, "field 'tvPopNum'");
        view = finder.findRequiredView(source, R.id.view_c2, "field 'viewC2'");
        target.viewC2 = view;
        view = finder.findRequiredView(source, R.id.tv_title_2, "field 'tvTitle2'");
        target.tvTitle2 = finder.castView(view, R.id.tv_title_2, "field 'tvTitle2'");
        view = finder.findRequiredView(source, R.id.tv_leiji_money, "field 'tvLeijiMoney'");
        target.tvLeijiMoney = finder.castView(view, R.id.tv_leiji_money, "field 'tvLeijiMoney'");
        view = finder.findRequiredView(source, R.id.view_c3, "field 'viewC3'");
        target.viewC3 = view;
        view = finder.findRequiredView(source, R.id.tv_title_3, "field 'tvTitle3'");
        target.tvTitle3 = finder.castView(view, R.id.tv_title_3, "field 'tvTitle3'");
        view = finder.findRequiredView(source, R.id.tv_keti_money, "field 'tvKetiMoney'");
        target.tvKetiMoney = finder.castView(view, R.id.tv_keti_money, "field 'tvKetiMoney'");
        view = finder.findRequiredView(source, R.id.tv_erji_num, "field 'tvErjiNum'");
        target.tvErjiNum = finder.castView(view, R.id.tv_erji_num, "field 'tvErjiNum'");
        view = finder.findRequiredView(source, R.id.tv_yiji_num, "field 'tvYijiNum'");
        target.tvYijiNum = finder.castView(view, R.id.tv_yiji_num, "field 'tvYijiNum'");
        view = finder.findRequiredView(source, R.id.tv_erji_zonge, "field 'tvErjiZonge'");
        target.tvErjiZonge = finder.castView(view, R.id.tv_erji_zonge, "field 'tvErjiZonge'");
        view = finder.findRequiredView(source, R.id.tv_yiji_zonge, "field 'tvYijiZonge'");
        target.tvYijiZonge = finder.castView(view, R.id.tv_yiji_zonge, "field 'tvYijiZonge'");
        view = finder.findRequiredView(source, R.id.tv_erji_ticheng, "field 'tvErjiTicheng'");
        target.tvErjiTicheng = finder.castView(view, R.id.tv_erji_ticheng, "field 'tvErjiTicheng'");
        view = finder.findRequiredView(source, R.id.tv_yiji_ticheng, "field 'tvYijiTicheng'");
        target.tvYijiTicheng = finder.castView(view, R.id.tv_yiji_ticheng, "field 'tvYijiTicheng'");
        view = finder.findRequiredView(source, R.id.tv_sanji_num, "field 'tvSanjiNum'");
        target.tvSanjiNum = finder.castView(view, R.id.tv_sanji_num, "field 'tvSanjiNum'");
        view = finder.findRequiredView(source, R.id.tv_sanji_zonge, "field 'tvSanjiZonge'");
        target.tvSanjiZonge = finder.castView(view, R.id.tv_sanji_zonge, "field 'tvSanjiZonge'");
        view = finder.findRequiredView(source, R.id.tv_sanji_ticheng, "field 'tvSanjiTicheng'");
        target.tvSanjiTicheng = finder.castView(view, R.id.tv_sanji_ticheng, "field 'tvSanjiTicheng'");
        view = finder.findRequiredView(source, R.id.tv_mine_popnum, "field 'tvMinePopnum'");
        target.tvMinePopnum = finder.castView(view, R.id.tv_mine_popnum, "field 'tvMinePopnum'");
        // The description names the method rather than a field; findRequiredView puts it in the
        // exception thrown when the id is absent.
        view = finder.findRequiredView(source, R.id.linerly_erji, "method 'btnClick'");
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled. It uses one flag shared by all such listeners, re-enabled by a message
        // posted to the main thread, so a quick double tap on either row opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnClick(v);
            }
        });
        // Same routing as the row above; the switch in btnClick picks the request type from the
        // id.
        view = finder.findRequiredView(source, R.id.linerly_sanji, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnClick(v);
            }
        });
    }

    /**
     * Only fields are cleared here; the two row listeners are not removed and still reference
     * target.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Every field set in bind is reset here in the same order, so a field added to bind needs
        // a matching line here.
        target.tvAllIncome = null;
        target.viewC1 = null;
        target.tvTitle1 = null;
        target.tvPopNum = null;
        target.viewC2 = null;
        target.tvTitle2 = null;
        target.tvLeijiMoney = null;
        target.viewC3 = null;
        target.tvTitle3 = null;
        target.tvKetiMoney = null;
        target.tvErjiNum = null;
        target.tvYijiNum = null;
        target.tvErjiZonge = null;
        target.tvYijiZonge = null;
        target.tvErjiTicheng = null;
        target.tvYijiTicheng = null;
        target.tvSanjiNum = null;
        target.tvSanjiZonge = null;
        target.tvSanjiTicheng = null;
        target.tvMinePopnum = null;
    }
}
