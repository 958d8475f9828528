package com.alsavo.user.ecity.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Login keeps its capital L in the path because the server may match paths case-sensitively.
 * threeLogin is multipart and its map keys become the part names. The sendVerify type, "1" to "3",
 * selects which flow the sent code is meant for.
 */
public interface RegisterLog {


    /**
     * 注册
     * @param account 会员手机号
     * @param password 登录密码
     * @param verify  验证码
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/register")
    Call<ResponseBody> register(
            @Field("account") String account,
            @Field("password") String password,
            @Field("verify") String verify
    );

    /**
     * 重置密码
     * @param account 会员手机号
     * @param password 登录密码
     * @param verify  验证码
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/resetPassword")
    Call<ResponseBody> resetPassword(
            @Field("account") String account,
            @Field("password") String password,
            @Field("verify") String verify
    );

    /**
     * 登录
     * @param account 会员手机号
     * @param password 登录密码
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/Login")
    Call<ResponseBody> Login(
            @Field("account") String account,
            @Field("password") String password
    );


    /**
     * 三方登录
     * @return
     */
    @Multipart
    @POST("RegisterLog/threeLogin")
    Call<ResponseBody> threeLogin(
            @PartMap Map<String, RequestBody> data
    );

    /**
     * 验证码发送
     * @param account 手机号
     * @param type 验证码类型(1=登录/2=忘记密码/3=手机绑定)
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/sendVerify")
    Call<ResponseBody> sendVerify(@Field("account") String account, @Field("type") String type);
}
