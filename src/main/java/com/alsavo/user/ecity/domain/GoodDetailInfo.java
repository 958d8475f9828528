/*
 * Detail record for one goods item: name, price, sales, delivery fee, detail text, shop name,
 * lowest price, deal flag, purchase limit, invite link and collection flag, plus a list of
 * pictures. All scalar fields are Strings with plain getters and setters, so prices, fees and
 * limits must be parsed before any arithmetic.
 */
package com.alsavo.user.ecity.domain;

import java.util.List;

public class GoodDetailInfo {

    private String goods_name;
    private String goods_price;
    private String sales;
    private String delivery_fee;
    /**
     * goods_detail is stored as given, with no processing.
     */
    private String goods_detail;
    private String is_collection;
    private String shop_name;
    private String lowest_price;
    /**
     * is_deals and limit_num match fields of the same names in BusinessSortInfo; nothing here
     * copies values between the two.
     */
    private String is_deals;
    private String limit_num;
    private String invite_link;
    /**
     * The picture list stays null until set, and each entry wraps one pic string.
     */
    private List<GoodsPictureEntity> goods_picture;

    public String getInvite_link() {
        return invite_link;
    }

    public void setInvite_link(String invite_link) {
        this.invite_link = invite_link;
    }

    public String getIs_deals() {
        return is_deals;
    }

    public void setIs_deals(String is_deals) {
        this.is_deals = is_deals;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public String getLowest_price() {
        return lowest_price;
    }

    public void setLowest_price(String lowest_price) {
        this.lowest_price = lowest_price;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setGoods_picture(List<GoodsPictureEntity> goods_picture) {
        this.goods_picture = goods_picture;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getSales() {
        return sales;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public String getShop_name() {
        return shop_name;
    }

    public List<GoodsPictureEntity> getGoods_picture() {
        return goods_picture;
    }

    /**
     * As a static nested class, it can be created without a GoodDetailInfo, and it holds one pic
     * value only.
     */
    public static class GoodsPictureEntity {

        private String pic;

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }
    }
}
