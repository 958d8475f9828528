/*
 * Handles balance recharge. The user picks WeChat or Alipay in a bottom dialog, which sets
 * paytype, then types an amount. Next validates the input and posts Member.recharge as request 0.
 * That reply's order_sn starts the chosen payment SDK and sets isThreedPay, so the following
 * onResume queries findStatus(order_sn) as request 1. Status "1" opens RechargeResultAty with the
 * amount and closes this screen. Any other status shows a failure toast.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.and.yzy.frame.wxpay.WxPay;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.alipay.AliPay;
import com.alsavo.user.ecity.config.AppConfig;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 充值一步界面
 */
public class RechargeOneAty extends BaseToolbarAty {

    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;//支付方式
    @Bind(R.id.edit_money)
    EditText editMoney;//充值金额
    @Bind(R.id.fbtn_next)
    FButton fbtnNext;//下一步

    private FormBotomDialogBuilder payDialog;
    /**
     * True from launching the payment SDK until the status reply arrives. While it is true,
     * onResume asks the server for the order status.
     */
    private boolean isThreedPay;
    /**
     * 5 means no method chosen yet. The values 0 and 1 also index payImgs.
     */
    private int paytype=5;//0是微信充值，1是支付宝充值
    private String money,order_sn;
    private int[] payImgs=new int[]{R.drawable.ic_pay_wx_big,R.drawable.ic_pay_zfb_big};//支付图片

    @Override
    public int getLayoutId() {
        return R.layout.recharge_one_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("充值");

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isThreedPay){
            doHttp(RetrofitUtils.createApi(Member.class).findStatus(order_sn),1);
        }
    }

    /**
     * 点击事件
     */
    @Override
    @OnClick({R.id.tv_pay_way,R.id.fbtn_next})
    public void btnClick(View v){
        super.btnClick(v);
        switch (v.getId()){
            case R.id.fbtn_next://下一步
                money = editMoney.getText().toString();
                // An amount that is no number (only ".") counts as none.
                try {
                    Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    money = "";
                }
                // Checks run in order: method, then emptiness, then sign. Example: with a method
                // chosen, "0.00" parses to 0 and gets the zero-amount toast, and "-5" gets the
                // same toast.
                if(paytype== 5){
                    showToast("请先选择支付方式");
                }else if(TextUtils.isEmpty(money)){
                    showToast("请先输入充值金额");
                }else if(Double.parseDouble(money)<=0){
                    showToast("充值金额不能为0，请重新输入");
                }else{
                    showLoadingDialog("");
                    // The server codes are those Member.recharge documents: WeChat sends "1" and
                    // Alipay sends "2".
                    if(paytype==0){//微信充值
                        // The amount is sent as the text typed, for example "10.50", not as a
                        // parsed number.
                        doHttp(RetrofitUtils.createApi(Member.class).recharge(UserManger.getM_id(),money,"1"),0);
                    }else if(paytype==1){//支付宝充值
                        doHttp(RetrofitUtils.createApi(Member.class).recharge(UserManger.getM_id(),money,"2"),0);
                    }
                }
                break;
            case R.id.tv_pay_way://选择支付方式
                // The dialog is built on the first tap, and initPayDilaog shows it itself. Later
                // taps just show it again.
                if(payDialog == null){
                    initPayDilaog();
                }else{
                    payDialog.show();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {

        if(what==0){
            // Kept in a field because onResume needs it for the status query after the payment app
            // returns.
            order_sn=AppJsonUtil.getString(result,"order_sn");
            switch (paytype){
                case 0://微信充值
                    // Set before launching the payment, so the resume that follows the payment
                    // screen triggers the status query.
                    isThreedPay=true;
                    WxPay wxPay = new WxPay(RechargeOneAty.this);
                    wxPay.pay("余额充值",money,order_sn, AppConfig.RECHARGE_WX_NOTIFY_URL);

                    break;
                case 1://支付宝充值
                    isThreedPay=true;
                    AliPay aliPay = new AliPay("余额充值", "支付", money, order_sn);
                    aliPay.setNotifyUrl(AppConfig.RECHARGE_ZFB_NOTIFY_URL);
                    aliPay.pay();
                    break;
            }

        }else if(what==1){
            // Cleared first, so later resumes do not query the same order again whatever the
            // status is.
            isThreedPay=false;
            if(AppJsonUtil.getString(result,"status").equals("1")){//支付成功
                showToast("支付成功");
                Bundle bundle=new Bundle();
                bundle.putString("money",money);
                startActivity(RechargeResultAty.class,bundle);

                // Finishing means Back from the result screen does not return to the filled
                // recharge form.
                finish();
            }else{
                showToast("支付失败");
            }

        }

        super.onSuccess(result, call, response, what);
    }

    /**
     * 初始化支付弹出框
     */
    private void initPayDilaog(){

        // Builds the bottom sheet from the payment layout. One listener serves both options, and
        // they differ only in the paytype value and label they set.
        payDialog=new FormBotomDialogBuilder(this);
        View payWayView=getLayoutInflater().inflate(R.layout.dialog_choose_payway_layout,null);
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_pay_wx:
                        paytype=0;
                        tvPayWay.setText("微信支付");
                        break;

                    case R.id.tv_pay_zfb:
                        paytype=1;
                        tvPayWay.setText("支付宝支付");
                        break;

                }
                payDialog.dismiss();
                // paytype doubles as the payImgs index: 0 gives the WeChat icon and 1 the Alipay
                // icon.
                Drawable draw = getResources().getDrawable(payImgs[paytype]);
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set to the drawable's minimum size first.
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                tvPayWay.setCompoundDrawables(draw,null,null,null);


            }
        };
        payWayView.findViewById(R.id.tv_pay_wx).setOnClickListener(listener);
        payWayView.findViewById(R.id.tv_pay_zfb).setOnClickListener(listener);
        payDialog.setFB_AddCustomView(payWayView);
        payDialog.show();
    }
}
