package com.alsavo.user.ecity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths are literal strings with no module constant. Coordinates are passed as strings in lng, lat
 * order. sort_order takes "1" or "2", and p is a page number for comments. merchantGoodsList also
 * sends keywords, alongside the goods type ID, to filter the list. m_id is passed on detail calls
 * so the reply can reflect the member.
 */
public interface Merchant {
    /**
     *商家首页
     * @param lng 经度
     * @param lat 纬度
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/index")
    Call<ResponseBody> index(@Field("lng") String lng,
                             @Field("lat") String lat);

    /**
     * 商家类型页面
     * @param merchant_type_id 商家类型ID
     * @param lng 经度
     * @param lat 纬度
     * @param sort_order 排序类型(1=离我最近/2=评论最多)
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/merchantTypePage")
    Call<ResponseBody> merchantTypePage(@Field("merchant_type_id") String merchant_type_id,
                                        @Field("lng") String lng,
                                        @Field("lat") String lat,
                                        @Field("sort_order") String sort_order);

    /**
     * 搜索页
     * @param lng 经度
     * @param lat 纬度
     * @param keywords  关键字搜索
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/find")
    Call<ResponseBody> find(@Field("lng") String lng,
                            @Field("lat") String lat,
                            @Field("keywords") String keywords);

    /**
     * 商家详情页面
     * @param merchant_id 商家ID
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/merchantInfo")
    Call<ResponseBody> merchantInfo(@Field("merchant_id") String merchant_id,
                                    @Field("m_id") String m_id);



    /**
     * 商品列表
     * @param merchant_id 商家ID
     * @param m_id 会员ID
     * @param g_t_id 商品类型ID
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/merchantGoodsList")
    Call<ResponseBody> merchantGoodsList(@Field("merchant_id") String merchant_id,
                                         @Field("m_id") String m_id,
                                         @Field("g_t_id") String g_t_id,
                                         @Field("keywords") String keywords);

    /**
     * 单个商品介绍+图集
     * @param goods_id 商品ID
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/merchantGoodsInfo")
    Call<ResponseBody> merchantGoodsInfo(@Field("goods_id") String goods_id,
                                         @Field("m_id") String m_id);


    /**
     * 商品评论 商家评论
     * @param merchant_id 商家ID
     * @param m_id 会员ID
     * @param p 评论页(若p=2,即显示每页10条数据)
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/merchantCommentList")
    Call<ResponseBody> merchantCommentList(@Field("merchant_id") String merchant_id,
                                           @Field("m_id") String m_id,
                                           @Field("p") String p);
}
