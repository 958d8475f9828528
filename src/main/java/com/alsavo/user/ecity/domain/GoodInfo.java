/*
 * Holds one merchant entry as nine plain String fields with a setter and a getter for each.
 * Nothing is parsed, checked or defaulted, so every getter returns null until its setter has run.
 * IndexResult keeps a list of these as its merchant list.
 */
package com.alsavo.user.ecity.domain;

public class GoodInfo {
    private String merchant_id;
    private String shop_name;
    private String head_pic;
    private String comment_score;
    private String comment_del_time;
    /**
     * Prices and fees are kept as text, so a caller must parse them before any arithmetic; a value
     * such as "12.5" is stored and returned exactly as given.
     */
    private String lowest_price;
    private String delivery_fee;
    private String sales;
    /**
     * No allowed status values are defined here; the string is stored and returned unchanged.
     */
    private String status;

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setComment_del_time(String comment_del_time) {
        this.comment_del_time = comment_del_time;
    }

    public void setLowest_price(String lowest_price) {
        this.lowest_price = lowest_price;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getComment_score() {
        return comment_score;
    }

    public String getComment_del_time() {
        return comment_del_time;
    }

    public String getLowest_price() {
        return lowest_price;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public String getSales() {
        return sales;
    }

    public String getStatus() {
        return status;
    }
}
