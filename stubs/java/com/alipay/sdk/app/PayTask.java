// Stand-in for com.alipay.sdk.app.PayTask (the Alipay SDK, not served by any registry). Alipay
// payments cannot be made from this build: pay() pays nothing and answers as Alipay does when the
// payment was not made (resultStatus 6001), in the form the app's PayResult parses.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String VERSION = "15.0.0-standin";

    /** activity: the screen the Alipay SDK would show its pages over. */
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={支付宝支付不可用，订单未支付};result={}";
    }

    public String getVersion() {
        return VERSION;
    }
}
