package com.alsavo.user.ecity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Coupon endpoints, form-encoded POSTs returning raw bodies. exchangeCoupon sends the activation
 * code as it is.
 */
public interface Coupon {

    /**
     * Path prefix shared by both calls.
     */
    String module="Coupon";

    /**
     * 我的优惠券列表
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/couponList")
    Call<ResponseBody> couponList(@Field("m_id") String m_id);

    /**
     * 兑换优惠券
     * @param m_id 会员ID
     * @param cou_code 优惠券激活码
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/exchangeCoupon")
    Call<ResponseBody> exchangeCoupon(@Field("m_id") String m_id,@Field("cou_code") String cou_code);

}
