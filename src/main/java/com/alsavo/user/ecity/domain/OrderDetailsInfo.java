/*
 * Holds the full detail of one order: ids and status, the shop, the courier, the receiver, the
 * goods rows and the money parts, all as strings. The goods rows reuse OrderInfo.GoodsListBean, so
 * a change to that nested class changes both the list type and the detail type. No field is parsed
 * or checked here; callers convert prices and times themselves.
 */
package com.alsavo.user.ecity.domain;

import java.util.List;

public class OrderDetailsInfo {

    /**
     * order_id and order_sn are two separate strings; nothing in this class says which one later
     * requests need.
     */
    private String order_id;
    private String order_sn;
    /**
     * A status code as text, under the same field name as OrderInfo.status; its values are not
     * defined in this class.
     */
    private String status;
    private String merchant_id;
    private String shop_name;
    /**
     * The courier fields stay null when the reply has none, so callers must check them before
     * showing them.
     */
    private String delivery_id;
    private String delivery_name;
    private String delivery_mobile;
    /**
     * The receiver details are held in the order itself, apart from any AddressInfo. address is a
     * single string here, while AddressInfo splits it into area, street and detail.
     */
    private String consignee;
    private String mobile;
    private String address;
    /**
     * Null when the reply has no goods_list key.
     */
    private List<OrderInfo.GoodsListBean> goods_list;
    /**
     * The money parts are strings, so any sum needs parsing first, and an empty or non-numeric
     * value fails to parse.
     */
    private String delivery_price;
    private String coupon_value;
    private String order_price;
    private String remark;
    /**
     * Creation time as text; this class fixes no format for it.
     */
    private String create_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public String getDelivery_mobile() {
        return delivery_mobile;
    }

    public void setDelivery_mobile(String delivery_mobile) {
        this.delivery_mobile = delivery_mobile;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<OrderInfo.GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<OrderInfo.GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
