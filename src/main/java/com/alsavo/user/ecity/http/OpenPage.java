/*
 * Retrofit service with one parameterless POST returning the raw ResponseBody.
 */
package com.alsavo.user.ecity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;

public interface OpenPage {

    //获取图片地址
    @POST("OpenPage/getPic")
    Call<ResponseBody> getPic();
}
