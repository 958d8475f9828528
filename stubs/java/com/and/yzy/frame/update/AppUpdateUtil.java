// Stand-in for com.and.yzy.frame.update.AppUpdateUtil (the "and.yzy" screen framework): posts the
// request body to the update URL (through RetrofitUtils' client, so the SERVER_URL setting applies),
// and compares the answer's data.version ({"flag":"success","data":{"version":"1.2.0",...}}) with the
// app's own versionName. The callback runs on a new background thread.
package com.and.yzy.frame.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.util.RetrofitUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AppUpdateUtil {

    private final Context context;
    private final String url;
    private final RequestBody requestBody;

    public AppUpdateUtil(Context context, String url, RequestBody requestBody) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.requestBody = requestBody;
    }

    public void checkUpdate(final UpdateCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String info;
                String serverVersion;
                try {
                    Request request = new Request.Builder().url(url).post(requestBody).build();
                    try (Response response = RetrofitUtils.getClient().newCall(request).execute()) {
                        ResponseBody body = response.body();
                        JSONObject json = JSON.parseObject(body == null ? null : body.string());
                        if (json == null || !"success".equals(json.getString("flag"))) {
                            callBack.onError();
                            return;
                        }
                        JSONObject data = json.getJSONObject("data");
                        serverVersion = data == null ? null : data.getString("version");
                        info = data == null ? null : data.toJSONString();
                    }
                } catch (Exception e) {
                    callBack.onError();
                    return;
                }
                if (TextUtils.isEmpty(serverVersion)) {
                    callBack.onError();
                } else if (compareVersions(serverVersion, appVersion()) > 0) {
                    callBack.isUpdate(info);
                } else {
                    callBack.isNoUpdate();
                }
            }
        }, "AppUpdateUtil").start();
    }

    private String appVersion() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "0" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"). */
    static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? number(pa[i]) : 0;
            int vb = i < pb.length ? number(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
