package com.alsavo.user.ecity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * object_type chooses whether object_id is read as a user ID ("1") or a merchant ID ("2").
 * messageList also takes a category from "1" to "4" and a page number p.
 */
public interface Message {


    /**
     * Shared path prefix for these three calls.
     */
    String module="Message";
    /**
     * 首次进入消息中心(用户）
     * @param object_type 消息类型(1=个人/2=商家)
     * @param object_id 用户/商家ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/messageIndex")
    Call<ResponseBody> messageIndex(@Field("object_type") String object_type, @Field("object_id") String object_id);

    /**
     * 消息列表
     * @param object_type 消息类型(1=个人/2=商家)
     * @param object_id 用户/商家ID
     * @param type 消息类型(1=平台消息/2=物流消息/3=营销消息/4=安全消息
     * @param p 搜索页(若p=2,即显示每页10条数据)
     * @return
     */

    @FormUrlEncoded
    @POST(module + "/messageList")
    Call<ResponseBody> messageList(@Field("object_type") String object_type,
                                   @Field("object_id") String object_id,
                                   @Field("type") String type,
                                   @Field("p") String p);

    /**
     *消息详情页(用户）
     * @param message_id 消息ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/messageInfo")
    Call<ResponseBody> messageInfo(@Field("message_id") String message_id);

}
