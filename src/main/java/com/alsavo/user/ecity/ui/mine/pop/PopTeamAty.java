/*
 * Shows the user's promotion team summary. requestData fetches the team data for the current
 * member with tag 0. onSuccess parses it into a PopInfo and fills the totals and three tier rows
 * of counts, order totals and rewards. Tapping either of two tier rows opens PopUserAty with a
 * type string chosen by the row's id.
 */
package com.alsavo.user.ecity.ui.mine.pop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.PopInfo;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PopTeamAty extends BaseToolbarAty {
    @Bind(R.id.tv_all_income)
    TextView tvAllIncome;
    @Bind(R.id.tv_pop_num)
    TextView tvPopNum;
    @Bind(R.id.tv_leiji_money)
    TextView tvLeijiMoney;
    @Bind(R.id.tv_keti_money)
    TextView tvKetiMoney;
    @Bind(R.id.tv_erji_num)
    TextView tvErjiNum;
    @Bind(R.id.tv_yiji_num)
    TextView tvYijiNum;
    @Bind(R.id.tv_erji_zonge)
    TextView tvErjiZonge;
    @Bind(R.id.tv_yiji_zonge)
    TextView tvYijiZonge;
    @Bind(R.id.tv_erji_ticheng)
    TextView tvErjiTicheng;
    @Bind(R.id.tv_yiji_ticheng)
    TextView tvYijiTicheng;
    @Bind(R.id.tv_sanji_num)
    TextView tvSanjiNum;
    @Bind(R.id.tv_sanji_zonge)
    TextView tvSanjiZonge;
    @Bind(R.id.tv_sanji_ticheng)
    TextView tvSanjiTicheng;
    @Bind(R.id.tv_mine_popnum)
    TextView tvMinePopnum;
    @Bind(R.id.view_c1)
    View viewC1;
    @Bind(R.id.tv_title_1)
    TextView tvTitle1;
    @Bind(R.id.view_c2)
    View viewC2;
    @Bind(R.id.tv_title_2)
    TextView tvTitle2;
    @Bind(R.id.view_c3)
    View viewC3;
    @Bind(R.id.tv_title_3)
    TextView tvTitle3;

    @Override
    public int getLayoutId() {
        return R.layout.pop_team_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("推广团队");

    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).spreadTeam(UserManger.getM_id()),0);
    }

    @OnClick({R.id.linerly_erji, R.id.linerly_sanji})
    @Override
    public void btnClick(View v) {
        // The base handling runs first, then the switch; ids other than the two rows fall through
        // with no action.
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.linerly_erji:
                Bundle bundle = new Bundle();
                // The linerly_erji row sends type "1" and the linerly_sanji row sends type "2",
                // both under the key "type".
                bundle.putString("type", "1");
                startActivity(PopUserAty.class, bundle);
                break;
            case R.id.linerly_sanji:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "2");
                startActivity(PopUserAty.class, bundle1);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // Amount fields get a "¥" prefix with no space. Count fields are set as returned, and
            // the member's own count also gets the "人" suffix.
            PopInfo popInfo=AppJsonUtil.getObject(result,PopInfo.class);
            tvAllIncome.setText("¥" + popInfo.getAll_spread_reward());
            tvPopNum.setText(popInfo.getSpread_num());
            tvMinePopnum.setText(popInfo.getSpread_num()+"人");
            tvLeijiMoney.setText("¥" + popInfo.getAll_reward());
            tvKetiMoney.setText("¥"+popInfo.getWithdraw_money());

            // Getter prefixes map to rows: B values fill the erji views, C values the sanji views
            // and A values the yiji views. For example, the C order total lands in tvSanjiZonge.
            tvErjiNum.setText( popInfo.getB_invite_num());
            tvErjiZonge.setText("¥"+ popInfo.getB_order_money());
            tvErjiTicheng.setText("¥"+popInfo.getB_reward());

            tvSanjiNum.setText( popInfo.getC_invite_num());
            tvSanjiZonge.setText("¥"+ popInfo.getC_order_money());
            tvSanjiTicheng.setText("¥"+popInfo.getC_reward());

            tvYijiNum.setText( popInfo.getA_invite_num());
            tvYijiZonge.setText("¥"+ popInfo.getA_order_money());
            tvYijiTicheng.setText("¥"+popInfo.getA_reward());
        }
        // Called after the views are filled, and for every tag.
        super.onSuccess(result, call, response, what);
    }
}
