package com.alsavo.user.ecity.domain;

/**
 * One followed shop: its merchant id (used to open and to unfollow it), name and picture.
 */
public class CollectShop {
    private String merchant_id;
    private String shop_name;
    private String head_pic;

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getHead_pic() {
        return head_pic;
    }
}
