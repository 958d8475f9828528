/*
 * Retrofit service whose POST endpoints return a raw ResponseBody, so each caller must read and
 * parse the reply itself; nothing is sent until the returned Call is executed or enqueued.
 */
package com.alsavo.user.ecity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Only addFeedback is form-encoded and sends fields, and it alone posts under Feedback rather than
 * Article; every other method takes no parameters and sends an empty POST.
 */
public interface Article {
    /**
     * 关于我们
     * @return
     */
    @POST("Article/aboutUs")
    Call<ResponseBody> aboutUs();


    /**
     * 提现说明
     * @return
     */
    @POST("Article/withdrawExplain")
    Call<ResponseBody> withdrawExplain();

    /**
     * 服务热线
     * @return
     */
    @POST("Article/serviceLine")
    Call<ResponseBody> serviceLine();

    /**
     * 开屏页
     * @return
     */
    @POST("Article/setPage")
    Call<ResponseBody> setPage();


    /**
     *  推广赚钱文章
     * @return
     */
    @POST("Article/howProfit")
    Call<ResponseBody> howProfit();


    /**
     * 用户注册协议
     * @return
     */
    @POST("Article/userRegAgr")
    Call<ResponseBody> userRegAgr();

    /**
     * APP意见反馈
     * @param content 反馈内容
     * @param contact 联系方式
     * @return
     */
    @FormUrlEncoded
    @POST("Feedback/addFeedback")
    Call<ResponseBody> addFeedback(@Field("content") String content, @Field("contact") String contact);
}
