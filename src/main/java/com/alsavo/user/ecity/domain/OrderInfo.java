/*
 * Holds one row of an order list: ids, shop, status, total and creation time, plus the goods it
 * contains as GoodsListBean entries. GoodsListBean is also the goods type of OrderDetailsInfo, so
 * a field added to it shows up in both the list and the detail models. Every field is a plain
 * string.
 */
package com.alsavo.user.ecity.domain;

import java.util.List;

public class OrderInfo {

    private String order_id;
    private String order_sn;
    private String merchant_id;
    private String shop_name;
    private String status;
    private String order_price;
    private String create_time;
    /**
     * Null if the reply leaves it out; callers should check before iterating.
     */
    private List<GoodsListBean> goods_list;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Static, so it can be created without an OrderInfo instance; each one is a single goods line
     * of an order.
     */
    public static class GoodsListBean {

        private String goods_name;
        private String goods_logo;
        private String goods_price;
        /**
         * Quantity as text, such as "2"; multiplying it by goods_price needs both parsed first.
         */
        private String number;
        /**
         * Each goods line has its own create_time, separate from the order's.
         */
        private String create_time;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public void setGoods_logo(String goods_logo) {
            this.goods_logo = goods_logo;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
