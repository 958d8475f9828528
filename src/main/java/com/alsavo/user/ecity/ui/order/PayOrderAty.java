/*
 * Pays for one order whose id, number and price come from the intent. The radio group sets
 * payType. A confirm click then hands off to WxPay or AliPay, or asks the server for a balance
 * payment with code 1. For the two external routes isThreedPay is set, so the next onResume asks
 * the server for the order's status with code 0. On either code onSuccess opens the order details
 * and closes this screen, except when the status is not "1", which only shows a failure toast.
 */
package com.alsavo.user.ecity.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.wxpay.WxPay;
import com.orhanobut.logger.Logger;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.alipay.AliPay;
import com.alsavo.user.ecity.config.AppConfig;
import com.alsavo.user.ecity.http.Order;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PayOrderAty extends BaseToolbarAty implements RadioGroup.OnCheckedChangeListener {

  @Bind(R.id.tv_price)
  TextView tvPrice;
  @Bind(R.id.radiobtn_pay_wx)
  RadioButton radiobtnPayWx;
  @Bind(R.id.radiobtn_pay_zfb)
  RadioButton radiobtnPayZfb;
  @Bind(R.id.radiobtn_pay_yue)
  RadioButton radiobtnPayYue;
  @Bind(R.id.radiogroup_type)
  RadioGroup radiogroupType;

  /**
   * Starts at 1, the WxPay branch, until the radio group reports another choice.
   */
  private int payType = 1;
  private String order_sn;
  private String order_id;
  private String price;
  /**
   * True only between a handoff to WxPay or AliPay and the next onResume.
   */
  private boolean isThreedPay;


  @Override
  public int getLayoutId() {
    return R.layout.order_pay_aty;
  }

  @Override
  public void initData() {
    mToolbar.setTitle("支付订单");
    radiogroupType.setOnCheckedChangeListener(this);
    order_id = getIntent().getStringExtra("order_id");
    order_sn = getIntent().getStringExtra("order_sn");
    price = getIntent().getStringExtra("price");
    tvPrice.setText(price);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag is cleared after the check, so each handoff leads to exactly one status query. A
    // pause and resume without a handoff queries nothing.
    if(isThreedPay){
      showLoadingDialog("");
      doHttp(RetrofitUtils.createApi(Order.class).findStatus(order_sn),0);
    }
    isThreedPay = false;
  }

  @Override
  public void requestData() {

  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // An unknown id leaves payType unchanged.
    switch (checkedId) {
      case R.id.radiobtn_pay_wx:
        payType = 1;
        break;
      case R.id.radiobtn_pay_zfb:
        payType = 2;
        break;
      case R.id.radiobtn_pay_yue:
        payType = 3;
        break;
    }
  }


  @Override
  @OnClick(R.id.fbtn_confirm)
  public void btnClick(View view) {
    super.btnClick(view);

    switch (view.getId()) {
      case R.id.fbtn_confirm:
        Logger.i("paytype"+payType);
        switch (payType) {
          case 1:
            Logger.i("微信支付进入");
            isThreedPay = true;
            WxPay wxPay = new WxPay(this);
            // price is the string passed in from the intent, unchanged, and order_sn identifies
            // the payment on both external routes.
            wxPay.pay("订单支付", price, order_sn, AppConfig.ORDER_WX_NOTIFY_URL);
            break;
          case 2:
            isThreedPay = true;
            AliPay aliPay = new AliPay("订单支付", "支付", price, order_sn);
            aliPay.setNotifyUrl(AppConfig.ORDER_ZFB_NOTIFY_URL);
            aliPay.pay();
            break;
          case 3:
            // Balance payment returns its result through the HTTP callback, so no status check is
            // needed on resume.
            isThreedPay = false;
            showLoadingDialog("");
            doHttp(RetrofitUtils.createApi(Order.class).balancePay(order_sn), 1);
            break;
        }
        break;
    }


  }

  @Override
  public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
    if (what == 0) {
      // Only "1" counts as paid; any other status keeps the screen open for another try.
      if(AppJsonUtil.getString(result,"status").equals("1")){
        showToast("支付成功");
        Bundle bundle = new Bundle();
        bundle.putString("order_id",order_id);
        startActivity(OrderDetailsAty.class,bundle);
        finish();
      }else{
        showToast("支付失败");
      }
    } else if (what == 1) {
      // Whenever the balance call reaches onSuccess, the server's message is shown and the order
      // details open.
      showToast(AppJsonUtil.getResultInfo(result).getMessage());
      Bundle bundle = new Bundle();
      bundle.putString("order_id",order_id);
      startActivity(OrderDetailsAty.class,bundle);
      finish();
    }

    super.onSuccess(result, call, response, what);
  }
}
