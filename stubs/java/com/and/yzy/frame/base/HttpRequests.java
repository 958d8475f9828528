// Part of the stand-in for the "and.yzy" screen framework (com.and.yzy.frame.base): sends the calls
// of one screen, keeps them until they answer, and sorts each answer by the API envelope
// {"flag":"success"|"error","message":..,"data":..}.
package com.and.yzy.frame.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HttpRequests {

    /** The screen the answers go to. */
    interface Receiver {
        void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what);

        void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what);
    }

    static final String NETWORK_ERROR = "网络异常，请稍后重试";

    private final List<Call<ResponseBody>> pending = new ArrayList<>();

    void send(Call<ResponseBody> call, final int what, final Receiver receiver) {
        pending.add(call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pending.remove(call);
                if (call.isCanceled()) {
                    return;
                }
                String body = readBody(response);
                if ("success".equals(flagOf(body))) {
                    receiver.onSuccess(body, call, response, what);
                } else {
                    receiver.onFailure(body, call, response, what);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pending.remove(call);
                if (call.isCanceled()) {
                    return;
                }
                receiver.onFailure(null, call, null, what);
            }
        });
    }

    /** Cancels every call still waiting; their answers are dropped. */
    void cancelAll() {
        for (Call<ResponseBody> call : new ArrayList<>(pending)) {
            call.cancel();
        }
        pending.clear();
    }

    private static String readBody(Response<ResponseBody> response) {
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } catch (IOException e) {
            return null;
        } finally {
            body.close();
        }
    }

    private static JSONObject envelope(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            Object parsed = JSON.parse(body);
            return parsed instanceof JSONObject ? (JSONObject) parsed : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String flagOf(String body) {
        JSONObject json = envelope(body);
        return json == null ? null : json.getString("flag");
    }

    /**
     * The text a failed answer shows: the envelope's message (which may be empty), or a network
     * error text when there is no envelope at all.
     */
    static String failureMessage(String body) {
        JSONObject json = envelope(body);
        if (json == null || !json.containsKey("flag")) {
            return NETWORK_ERROR;
        }
        return json.getString("message");
    }
}
