/*
 * Holds one goods item: its id, the merchant_id it belongs to, a name, sales, a price and a logo.
 * All six are Strings with paired accessors and no validation.
 */
package com.alsavo.user.ecity.domain;

public class SearchGoodInfo {

    private String goods_id;
    /**
     * GoodInfo and IndexResult.AdvertEntity use the same field name, but nothing here ties the
     * objects together, so any lookup by it is up to the caller.
     */
    private String merchant_id;
    private String goods_name;
    private String sales;
    private String goods_price;
    private String goods_logo;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_logo() {
        return goods_logo;
    }

    public void setGoods_logo(String goods_logo) {
        this.goods_logo = goods_logo;
    }
}
