package com.alsavo.user.ecity.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Member endpoints. Every value, including money, IDs and the recharge type, is sent as a string,
 * so the caller formats amounts. The recharge type is "1" or "2" as documented. findStatus here
 * posts to Member/findStatus, which is a different path from Order/findStatus. The account change
 * runs in two calls: modifyAccountOne checks the current phone number, then modifyAccountTwo
 * submits the new one, each with its own verification code.
 */
public interface Member {

    /**
     * Compile-time prefix for every Member path. Editing it moves all of them.
     */
    String module="Member";

    /**
     * 个人中心
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/memberCenter")
    Call<ResponseBody> memberCenter(@Field("m_id") String m_id);

    /**
     * 支持提现银行卡列表
     * @return
     */
    @POST(module + "/supportBankList")
    Call<ResponseBody> supportBankList();


    /**
     * app会员绑定银行卡
     * @param m_id 会员ID
     * @param name 真实姓名
     * @param card_number 提现卡号
     * @param support_bank_id 支持能提现的银行卡ID
     * @param mobile 银行卡预留手机号
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/addMemberBank")
    Call<ResponseBody> addMemberBank(@Field("m_id") String m_id,
                                     @Field("name") String name,
                                     @Field("card_number") String card_number,
                                     @Field("support_bank_id") String support_bank_id,
                                     @Field("mobile") String mobile

    );

    /**
     * 删除已绑定的银行卡
     * @param m_bank_id 会员绑定银行卡ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/deleteMemberBank")
    Call<ResponseBody> deleteMemberBank(@Field("m_bank_id") String m_bank_id);


    /**
     * 已绑定银行卡列表
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/memberBankList")
    Call<ResponseBody> memberBankList(@Field("m_id") String m_id);

    /**
     * 我的余额
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/myBalance")
    Call<ResponseBody> myBalance(@Field("m_id") String m_id);

    /**
     * 检查支付状态
     * @param order_sn 订单编号
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/findStatus")
    Call<ResponseBody> findStatus(@Field("order_sn") String order_sn);


    /**
     * 余额支付
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/balancePayments")
    Call<ResponseBody> balancePayments(@Field("m_id") String m_id);

    /**
     * 充值
     * @param m_id 会员ID
     * @param money 充值金额
     * @param type 支付类型(1=微信/2=支付宝)
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/recharge")
    Call<ResponseBody> recharge(@Field("m_id") String m_id,@Field("money") String money,@Field("type") String type);


    /**
     * 提现
     * @param m_id 会员ID
     * @param m_bank_id 绑定银行卡ID
     * @param money 提现金额
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/withdraw")
    Call<ResponseBody> withdraw(@Field("m_id") String m_id, @Field("m_bank_id") String m_bank_id, @Field("money") String money);

    /**
     * 转出
     * @param m_id 会员ID
     * @param money 转出金额
     * @param alipay_number  支付宝帐号
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/rollout")
    Call<ResponseBody> rollout(@Field("m_id") String m_id, @Field("money") String money, @Field("alipay_number") String alipay_number);

    /**
     * 修改第一步账号信息验证
     * @param account 会员手机号
     * @param verify 验证码
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/modifyAccountOne")
    Call<ResponseBody> modifyAccountOne(@Field("m_id") String m_id,@Field("account") String account,@Field("verify") String verify);


    /**
     * 修改第二步账号信息验证
     * @param account 会员新手机号
     * @param verify 验证码
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/modifyAccountTwo")
    Call<ResponseBody> modifyAccountTwo(@Field("m_id") String m_id,
                                        @Field("account") String account,
                                        @Field("verify") String verify);

    /**
     * 修改密码
     *
     * @param m_id
     * @param password
     * @param new_password
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/modifyPassword")
    Call<ResponseBody> modifyPassword(@Field("m_id") String m_id,
                                      @Field("password") String password,
                                      @Field("new_password") String new_password);

    /**
     * 修改资料
     *
     * @param m_id
     * @param nickname  用户昵称
     * @return
     */
    @Multipart
    @POST(module + "/modifyBaseData")
    Call<ResponseBody> modifyBaseData( @Part("m_id") RequestBody  m_id,
                                       @Part("nickname") RequestBody  nickname,
                                       @Part("image\"; filename=\"head_pic.jpg") RequestBody image);


    /**
     * Multipart overload on the same endpoint. Each map key becomes a part name and each value
     * becomes that part's body, so the caller decides which text fields and file parts are sent.
     */
    @Multipart
    @POST(module + "/modifyBaseData")
    Call<ResponseBody> modifyBaseData(@PartMap Map<String, RequestBody> params);


    /**
     * 修改资料-验证
     *
     * @param account 修改的账号
     * @param verify 验证码
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/withCheckVerify")
    Call<ResponseBody> withCheckVerify(@Field("account") String account,
                                       @Field("verify") String verify
    );


    /**
     * 我的推广页面
     *
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/spreadPage")
    Call<ResponseBody> spreadPage(@Field("m_id") String m_id);

    /**
     * 我的推广会员列表
     *
     * @param m_id 会员ID
     * @param type 等级(1=直推/2=间推)
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/spreadMemList")
    Call<ResponseBody> spreadMemList(@Field("m_id") String m_id,
                                     @Field("type") String type
    );

    /**
     * 我的团队
     *
     * @param m_id 会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/spreadTeam")
    Call<ResponseBody> spreadTeam(@Field("m_id") String m_id);

}
