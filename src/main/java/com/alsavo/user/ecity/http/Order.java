package com.alsavo.user.ecity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * goods_json is a JSON array the caller serializes into a single form field. Scores go as strings
 * in the range 0 to 10. orderList takes a page p and a type from "1" to "3". Orders are referenced
 * by order_sn for payment and status, but by order_id everywhere else.
 */
public interface Order {

    /**
     * Prefix for every Order path. Changing it moves them all.
     */
    String module="Order";

    /**
     * 提交订单
     * @param m_id 会员ID
     * @param merchant_id 商家ID
     * @param m_cou_id 使用优惠券ID
     * @param remark 订单备注
     * @param goods_json 商品列表json数组
     * @param address_id 收货地址ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/addOrder")
    Call<ResponseBody> addOrder(
            @Field("m_id") String m_id,
            @Field("merchant_id") String merchant_id,
            @Field("m_cou_id") String m_cou_id,
            @Field("remark") String remark,
            @Field("goods_json") String goods_json,
            @Field("address_id") String address_id
    );

    /**
     * 余额支付
     * @param order_sn 订单编号
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/balancePay")
    Call<ResponseBody> balancePay(@Field("order_sn") String order_sn);

    /**
     * 检查支付状态
     * @param order_sn 订单编号
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/findStatus")
    Call<ResponseBody> findStatus(@Field("order_sn") String order_sn);

    /**
     * 订单列表
     * @param m_id 会员ID
     * @param p 搜索页(若p=2,即显示每页10条数据)
     * @param type 查询类型(1=待处理/2=待评价/3=已完成)
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/orderList")
    Call<ResponseBody> orderList(
            @Field("m_id") String m_id,
            @Field("p") String p,
            @Field("type") String type
    );


    /**
     * 订单详情页
     * @param order_id 订单ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/orderInfo")
    Call<ResponseBody> orderInfo(@Field("order_id") String order_id);

    /**
     * 取消订单
     * @param order_id 订单
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/cancelOrder")
    Call<ResponseBody> cancelOrder(@Field("order_id") String order_id);


    /**
     * 确认订单
     * @param order_id 订单
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/confirmOrder")
    Call<ResponseBody> confirmOrder(@Field("order_id") String order_id);

    /**
     * 评价订单
     * @param order_id 订单ID
     * @param merchant_score 商家评分（0~10）
     * @param delivery_score 服务评分（0~10）
     * @param content 评价内容
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/commentOrder")
    Call<ResponseBody> commentOrder(
            @Field("order_id") String order_id,
            @Field("merchant_score") String merchant_score,
            @Field("delivery_score") String delivery_score,
            @Field("content") String content
    );


}
