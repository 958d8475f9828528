// Stand-in for com.and.yzy.frame.wxpay.WxPay (the "and.yzy" framework's WeChat payment, which needs
// the WeChat SDK and a merchant account). WeChat payment cannot be had in this build: pay() pays
// nothing and says so, and the order stays unpaid.
package com.and.yzy.frame.wxpay;

import android.content.Context;
import android.widget.Toast;

public class WxPay {

    private final Context context;

    public WxPay(Context context) {
        this.context = context;
    }

    /** body: what is bought; price: yuan; order_sn: the order; notifyUrl: the server's notify address. */
    public void pay(String body, String price, String order_sn, String notifyUrl) {
        Toast.makeText(context, "微信支付不可用，订单未支付", Toast.LENGTH_SHORT).show();
    }
}
