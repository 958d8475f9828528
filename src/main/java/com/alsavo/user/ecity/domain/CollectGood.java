package com.alsavo.user.ecity.domain;

/**
 * One collected goods item. goods_info holds the goods id, which opens the goods and uncollects it;
 * merchant_id names its shop. Price is kept as text.
 */
public class CollectGood {
    private String goods_info;
    private String merchant_id;
    private String goods_name;
    private String goods_price;
    private String goods_logo;

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_logo(String goods_logo) {
        this.goods_logo = goods_logo;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_logo() {
        return goods_logo;
    }
}
