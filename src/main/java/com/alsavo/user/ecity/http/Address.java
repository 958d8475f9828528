package com.alsavo.user.ecity.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Shipping-address endpoints. Each call is a form-encoded POST that returns the raw ResponseBody,
 * so the caller parses the reply. is_default goes as the string "1" or "0". addAddress identifies
 * the owner by m_id, while modifyAddress identifies the record by address_id.
 */
public interface Address {

    /**
     * Annotation values must be compile-time constants, so the path prefix lives here as an
     * implicit static final field. Renaming it moves every endpoint in this interface. The paths
     * have no leading slash, so Retrofit resolves them against the base URL.
     */
    String module="Address";

    /**
     * 收货地址列表
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/addressList")
    Call<ResponseBody> addressList(@Field("m_id") String m_id);

    /**
     * 获取二级地址库
     * @param parent_id
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/getAddressLibrary")
    Call<ResponseBody> getAddressLibrary(@Field("parent_id") String parent_id);

    /**
     * App添加收货地址
     * @param m_id        会员ID
     * @param street_id   街道/小区
     * @param consignee   收货人姓名
     * @param mobile      会员手机号
     * @param area        收货地址省市区
     * @param address     收货地址
     * @param is_default  是否为默认1=是/0=否
     * @param region_id   区县ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/addAddress")
    Call<ResponseBody> addAddress(
            @Field("m_id") String m_id,
            @Field("street_id") String street_id,
            @Field("consignee") String consignee,
            @Field("mobile") String mobile,
            @Field("area") String area,
            @Field("address") String address,
            @Field("is_default") String is_default,
            @Field("region_id") String region_id

    );

    /**
     * 修改地址信息
     * @param address_id  地址ID
     * @param street_id   街道/小区
     * @param consignee   收货人姓名
     * @param mobile      会员手机号
     * @param area        收货地址省市区
     * @param address     收货地址
     * @param is_default  是否为默认1=是/0=否
     * @param region_id   区县ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/modifyAddress")
    Call<ResponseBody> modifyAddress(@Field("address_id") String address_id,
                                     @Field("street_id") String street_id,
                                     @Field("consignee") String consignee,
                                     @Field("mobile") String mobile,
                                     @Field("area") String area,
                                     @Field("address") String address,
                                     @Field("is_default") String is_default,
                                     @Field("region_id") String region_id
    );

    /**
     * 默认地址信息
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/getOneAddress")
    Call<ResponseBody> getOneAddress(@Field("m_id") String m_id);

    /**
     * 删除地址
     * @param address_id
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/deleteAddress")
    Call<ResponseBody> deleteAddress(@Field("address_id") String address_id);

    /**
     * 街道列表
     * @param region_id
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/streetList")
    Call<ResponseBody> streetList(@Field("region_id") String region_id);
}
