package com.alsavo.user.ecity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Add and delete take the same m_id, object_type and object_id triple, so the values used to add a
 * favourite also identify the one to remove. object_type is "1" or "2", as documented.
 */
public interface Collection {

    /**
     * Prefix joined onto every path below. Changing it changes all of them.
     */
    String module="Collection";

    /**
     * 商家收藏列表
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/merCollectionList")
    Call<ResponseBody> merCollectionList(@Field("m_id") String m_id);

    /**
     * 商品收藏列表
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/goodsCollectionList")
    Call<ResponseBody> goodsCollectionList(@Field("m_id") String m_id);

    /**
     * 新增收藏
     * @param m_id 会员ID
     * @param object_type  收藏类型(1=会员/2=商品)
     * @param object_id    收藏对象ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/addCollection")
    Call<ResponseBody> addCollection(
            @Field("m_id") String m_id,
            @Field("object_type") String object_type,
            @Field("object_id") String object_id);

    /**
     * 取消收藏
     * @param m_id 会员ID
     * @param object_type  收藏类型(1=会员/2=商品)
     * @param object_id    收藏对象ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/deleteCollection")
    Call<ResponseBody> deleteCollection(
            @Field("m_id") String m_id,
            @Field("object_type") String object_type,
            @Field("object_id") String object_id);



}
