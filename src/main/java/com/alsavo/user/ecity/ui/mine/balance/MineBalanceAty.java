/*
 * Shows the wallet balance and the withdrawable reward amount, and opens the recharge, withdrawal,
 * bank card and statement screens. Member.myBalance is requested as request 0 on every onResume.
 * onSuccess parses balance, use_money, order_money and reward into floats, and btnClick reads them
 * later. Withdrawal is refused with a dialog while use_money is greater than order_money. Before
 * the first reply all these floats are 0, so that check passes.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.ui.mine.StatementAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的余额界面
 */
public class MineBalanceAty extends BaseToolbarAty {

    @Bind(R.id.tv_balance)
    TextView tvBalance;//余额

    @Bind(R.id.tv_tixian_price)
    TextView tvTixianPrice;//提现金额

    @Bind(R.id.tv_balance_recharge)
    TextView tvBalanceRecharge;//充值
    @Bind(R.id.tv_balance_zhuanchu)
    TextView tvBalanceZhuanchu;//提现
    @Bind(R.id.tv_bank)
    TextView tvBank;//管理区银行卡
    @Bind(R.id.tv_balance_mingxi)
    TextView tvBalanceMingxi;//收支明细

    private float price;
    /**
     * Reward amount from the last reply. It is handed to BalanceZhuanchuOneAty as "price".
     */
    private float tixianPrice;
    private float use_money;//提现所需的当月消费金额
    private float order_money;//当月已消费金额



    @Override
    public int getLayoutId() {
        return R.layout.mine_balacne_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("我的钱包");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shenming, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== R.id.menu_shengming){
            startActivity(StatementAty.class,null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent on each resume, so the figures refresh after returning from the
        // recharge or withdrawal screens. Tag 0 is what onSuccess matches.
        doHttp(RetrofitUtils.createApi(Member.class).myBalance(UserManger.getM_id()),0);
    }

    /**
     * Only shows the loading dialog here. The balance request itself goes out from onResume, which
     * Android runs after creation as well as on each return.
     */
    @Override
    public void requestData() {
        showLoadingContentDialog();

    }

    @Override
    @OnClick({R.id.tv_balance_recharge,R.id.tv_balance_zhuanchu,R.id.tv_bank,R.id.tv_balance_mingxi})
    public void btnClick(View v){
        super.btnClick(v);
        switch (v.getId()){
            case R.id.tv_balance_recharge:
                startActivity(RechargeOneAty.class,null);
                break;
            case R.id.tv_balance_zhuanchu:

                // Example: use_money 100 and order_money 60 show the dialog and return without
                // opening the withdrawal screen. Equal amounts pass.
                if (use_money>order_money){
                    new MaterialDialog(this).setMDTitle("提示")
                            .setMDMessage("当月消费满"+use_money+"元之后才可提现，当前消费金额为"+order_money+"元")
                            .show();
                    return;
                }

                Bundle bundle=new Bundle();
                // The "price" key carries the reward amount, not the balance.
                bundle.putFloat("price",tixianPrice);
                startActivity(BalanceZhuanchuOneAty.class,bundle);
                break;
            case R.id.tv_bank:
                startActivity(MineBankAty.class,null);
                break;

            case R.id.tv_balance_mingxi:
                startActivity(ShouzhiMingxiAty.class,null);
                break;

        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what==0){
            tvBalance.setText(AppJsonUtil.getString(result,"balance"));
            // Float.parseFloat throws on a non-numeric field. Any fields after that one then keep
            // their earlier values.
            price = Float.parseFloat(AppJsonUtil.getString(result,"balance"));
            use_money = Float.parseFloat(AppJsonUtil.getString(result,"use_money"));
            order_money = Float.parseFloat(AppJsonUtil.getString(result,"order_money"));
            tvTixianPrice.setText(AppJsonUtil.getString(result,"reward"));
            tixianPrice = Float.parseFloat(AppJsonUtil.getString(result,"reward"));

        }

        // The fields are filled before the base handling runs.
        super.onSuccess(result, call, response, what);
    }
}
