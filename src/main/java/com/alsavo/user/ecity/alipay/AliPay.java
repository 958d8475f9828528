/*
 * Builds a signed order string for the Alipay mobile SDK, submits it from a background thread and
 * reports the outcome through a callback. pay() starts a worker thread whose run() assembles the
 * order parameters, signs them and calls PayTask.pay, which blocks until the payment flow ends.
 * The raw result is then sent through a Handler back to the thread that created the object. There,
 * handleMessage maps the result status to one of the three AliPayCallBack methods. The optional
 * setters must be called before pay(), because run() reads the fields only when it executes.
 */
package com.alsavo.user.ecity.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.Toolkit;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AliPay implements Handler.Callback, Runnable {
    /**
     * Message code that run() sets and handleMessage matches; messages with any other code are
     * ignored.
     */
    private final int WHAT=35;
    private String subject;
    private String body;
    private String out_trade_no,total_fee;
    private String notify_url = "http://notify.msp.hk/notify.htm";
    /**
     * Minutes before the order expires; getOrderInfo appends "m", so the default becomes
     * it_b_pay="30m".
     */
    private String outTime = "30";
    private String extern_token;
    private String return_url = "m.alipay.com";
    private boolean expressGateway;
    private AliPayCallBack payCallBack;
    /**
     * new Handler(this) binds to the Looper of the constructing thread, so the object must be
     * created on a thread with a Looper (normally the main thread), and results are delivered on
     * that thread.
     */
    private Handler handler = new Handler(this);
    /**
     * One Thread per instance: a Thread may be started only once, so pay() works once per AliPay
     * object and a second call throws IllegalThreadStateException.
     */
    private Thread thread = new Thread(this);

    /**
     * Without a callback, handleMessage still runs, but each outcome is dropped by its null check.
     */
    public AliPay(String subject, String body, String total_fee,String out_trade_no) {
        this.total_fee = total_fee;
        this.subject = subject;
        this.body = body;
        this.out_trade_no=out_trade_no;
    }
    public AliPay(String subject, String body, String total_fee,String out_trade_no,AliPayCallBack payCallBack) {
        this.total_fee = total_fee;
        this.subject = subject;
        this.body = body;
        this.out_trade_no=out_trade_no;
        this.payCallBack=payCallBack;
    }
    public void setNotifyUrl(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setExtern_token(String extern_token) {
        this.extern_token = extern_token;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }


    public void setIsUserExpressGateway(boolean expressGateway) {
        this.expressGateway = expressGateway;
    }

    /**
     * Each value is wrapped in double quotes and joined with &. An empty out_trade_no, subject or
     * body falls back to a generated number or fixed default text, while total_fee and notify_url
     * are inserted as they are.
     */
    private String getOrderInfo() {
        String orderInfo = "partner=" + "\"" + Toolkit.getConfigProperties("DEFAULT_PARTNER")+ "\"";
        orderInfo += "&seller_id=" + "\"" + Toolkit.getConfigProperties("DEFAULT_SELLER") + "\"";
        orderInfo += "&out_trade_no=" + "\"" + (TextUtils.isEmpty(out_trade_no) ? getOutTradeNo() : out_trade_no) + "\"";
        orderInfo += "&subject=" + "\"" + (TextUtils.isEmpty(subject) ? "充值金额" : subject) + "\"";
        orderInfo += "&body=" + "\"" + (TextUtils.isEmpty(body) ? "充值":body) + "\"";
        orderInfo += "&total_fee=" + "\"" + total_fee + "\"";
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"" + outTime + "m\"";
        // extern_token is added only when it is non-empty, and paymethod only when the express
        // gateway flag is set.
        if (!TextUtils.isEmpty(extern_token))
            orderInfo += "&extern_token=" + "\"" + extern_token + "\"";
        orderInfo += "&return_url=\"" + return_url + "\"";
        if (expressGateway)
            orderInfo += "&paymethod=\"expressGateway\"";
        Logger.e(orderInfo);
        return orderInfo;
    }

    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        // A signed random int is appended, the first 15 characters are kept and non-digits are
        // stripped; for example, "0315142530" + "-1234567890" gives "0315142530-1234" and then
        // "03151425301234", 14 digits.
        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(key);
        return m.replaceAll("").trim();
    }

    /**
     * Signs with the PRIVATE value from the config properties through SignUtils; run() signs
     * exactly the string returned by getOrderInfo, so the signed text and the text sent are the
     * same.
     */
    public String sign(String content) {
        return SignUtils.sign(content, Toolkit.getConfigProperties("PRIVATE"));
    }

    /**
     * Returned as a complete key=value pair with the value already quoted, so run() appends it
     * after & with no further formatting.
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Uses the top activity from AppManger and shows a Toast, so it should be called on the main
     * thread.
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(AppManger.getInstance().getTopActivity());
        String version = payTask.getVersion();
        Toast.makeText(AppManger.getInstance().getTopActivity(), version, Toast.LENGTH_SHORT).show();
    }

    public void pay() {
        thread.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                   if(payCallBack!=null)payCallBack.onComplete();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        if(payCallBack!=null)payCallBack.onProcessing();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                       if(payCallBack!=null)payCallBack.onFailure();
                    }
                }
            }
            break;
            default:
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a Handler built only with this callback.
        return false;
    }

    @Override
    public void run() {
        // Runs on the worker thread started by pay(), not on the thread that owns the Handler.
        String orderInfo = getOrderInfo();
        String sign = sign(orderInfo);
        try {
            // The sign is URL-encoded before it is quoted into payInfo; if encoding fails, the
            // unencoded sign is used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Final form: orderInfo&sign="<encoded sign>"&sign_type="RSA".
        final String payInfo = orderInfo + "&sign=" + "\"" + sign+ "\"&" + getSignType();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                // 构造PayTask 对象
                PayTask alipay = new PayTask(AppManger.getInstance().getTopActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);

                Log.i("Alipay", "result = " + result);
                // The result string travels as msg.obj, so handleMessage can parse it with
                // PayResult on the Handler's thread.
                Message msg = new Message();
                msg.what = WHAT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };


        // run() is called directly, so the blocking pay call happens on the same worker thread
        // rather than on a new one.
        payRunnable.run();
    }

    /**
     * For each payment result, exactly one of these methods is called, and only when a callback
     * was passed to the constructor.
     */
    public interface AliPayCallBack {
        void onComplete();

        void onProcessing();

        void onFailure();
    }

}
