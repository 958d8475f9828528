/*
 * Wires the views of MineFgt's layout into its fields and sends their clicks to its btnClick
 * method. bind looks up each view by id in source, casts it to the field's declared type and
 * stores it on target. Ten of those views also get a debouncing click listener that passes the
 * clicked view to btnClick, which picks an action by view id. unbind later sets all 23 fields back
 * to null, so bind must run before the fragment uses any field, and no field should be read after
 * unbind.
 */
package com.alsavo.user.ecity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;

public class MineFgt$$ViewBinder<T extends MineFgt> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source, and the quoted description
        // names the field in that error. A layout edit that drops any of these ids therefore
        // breaks binding at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.imgv_head, "field 'ivHead'");
        // castView casts to the field's type, here the SimpleDraweeView declared in MineFgt; a
        // layout element of another type fails at this step, with the same description in the
        // message.
        target.ivHead = finder.castView(view, R.id.imgv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // This view is both a field and a click target, so it also gets a listener
        // that forwards to btnClick.
        view = finder.findRequiredView(source, R.id.imgv_message, "field 'imgvMessage' and method 'btnClick'");
        target.imgvMessage = finder.castView(view, R.id.imgv_message, "field 'imgvMessage'");
        // The debouncing listener drops any click, on this or any other debounced view, that
        // arrives before the main thread has run the re-enable step posted by the previous click.
        // A fast double tap therefore reaches btnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // One target method handles all ten click targets and tells them apart by view id,
                // so p0 must be the clicked view itself.
                target.btnClick(p0);
            }
        });
        // linerly_info is stored as a RelativeLayout, so the whole row is the click target, not
        // only its text.
        view = finder.findRequiredView(source, R.id.linerly_info, "field 'linerlyInfo' and method 'btnClick'");
        target.linerlyInfo = finder.castView(view, R.id.linerly_info, "field 'linerlyInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // viewC1, viewC2 and viewC3 are declared as plain View, so they are assigned directly with
        // no cast step.
        view = finder.findRequiredView(source, R.id.view_c1, "field 'viewC1'");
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
        // tv_balance, and later tv_popteam, tv_tuiguang and tv_address, are the click targets that
        // btnClick guards with a login check.
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'btnClick'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mine_collect, "field 'tvMineCollect' and method 'btnClick'");
        target.tvMineCollect = finder.castView(view, R.id.tv_mine_collect, "field 'tvMineCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mine_daijinquan, "field 'tvMineDaijinquan' and method 'btnClick'");
        target.tvMineDaijinquan = finder.castView(view, R.id.tv_mine_daijinquan, "field 'tvMineDaijinquan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'btnClick'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_popteam, "field 'tvPopteam' and method 'btnClick'");
        target.tvPopteam = finder.castView(view, R.id.tv_popteam, "field 'tvPopteam'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // tvKehuNum only receives text from onSuccess and gets no listener, unlike the rows around
        // it.
        view = finder.findRequiredView(source, R.id.tv_kehu_num, "field 'tvKehuNum'");
        target.tvKehuNum = finder.castView(view, R.id.tv_kehu_num, "field 'tvKehuNum'");
        view = finder.findRequiredView(source, R.id.tv_tuiguang, "field 'tvTuiguang' and method 'btnClick'");
        target.tvTuiguang = finder.castView(view, R.id.tv_tuiguang, "field 'tvTuiguang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_settimg, "field 'tvSettimg' and method 'btnClick'");
        target.tvSettimg = finder.castView(view, R.id.tv_settimg, "field 'tvSettimg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // ratingbar gets no listener, so btnClick never sees its id.
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
        view = finder.findRequiredView(source, R.id.tv_howto_pop, "field 'tvHowtoPop' and method 'btnClick'");
        target.tvHowtoPop = finder.castView(view, R.id.tv_howto_pop, "field 'tvHowtoPop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listeners stay attached to the views and
        // keep a reference to target until the views themselves are released.
        target.ivHead = null;
        target.tvName = null;
        target.imgvMessage = null;
        target.linerlyInfo = null;
        target.viewC1 = null;
        target.tvTitle1 = null;
        target.tvPopNum = null;
        target.viewC2 = null;
        target.tvTitle2 = null;
        target.tvLeijiMoney = null;
        target.viewC3 = null;
        target.tvTitle3 = null;
        target.tvKetiMoney = null;
        target.tvBalance = null;
        target.tvMineCollect = null;
        target.tvMineDaijinquan = null;
        target.tvAddress = null;
        target.tvPopteam = null;
        target.tvKehuNum = null;
        target.tvTuiguang = null;
        target.tvSettimg = null;
        target.ratingbar = null;
        target.tvHowtoPop = null;
    }
}
