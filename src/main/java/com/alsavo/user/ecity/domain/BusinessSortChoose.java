/*
 * Groups a shop's goods by type: goods_type_list holds type id and name pairs, and goods_list
 * holds BusinessSortInfo items. The shop's collection flag, lowest price and delivery fee sit
 * alongside them as Strings. Both lists stay null until set, so callers must check them before
 * iterating.
 */
package com.alsavo.user.ecity.domain;

import java.util.List;

public class BusinessSortChoose {

    private String is_collection;
    /**
     * lowest_price and delivery_fee are text, so they must be parsed before they are compared with
     * item prices.
     */
    private String lowest_price;
    private String delivery_fee;
    private List<GoodsTypeListEntity> goods_type_list;
    private List<BusinessSortInfo> goods_list;

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public void setLowest_price(String lowest_price) {
        this.lowest_price = lowest_price;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setGoods_type_list(List<GoodsTypeListEntity> goods_type_list) {
        this.goods_type_list = goods_type_list;
    }

    public void setGoods_list(List<BusinessSortInfo> goods_list) {
        this.goods_list = goods_list;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public String getLowest_price() {
        return lowest_price;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public List<GoodsTypeListEntity> getGoods_type_list() {
        return goods_type_list;
    }

    public List<BusinessSortInfo> getGoods_list() {
        return goods_list;
    }

    /**
     * One goods type as an id and name pair, both Strings; BusinessSortInfo carries its own
     * g_t_name, and this class does not link the two.
     */
    public static class GoodsTypeListEntity {

        private String g_t_id;
        private String g_t_name;

        public void setG_t_id(String g_t_id) {
            this.g_t_id = g_t_id;
        }

        public void setG_t_name(String g_t_name) {
            this.g_t_name = g_t_name;
        }

        public String getG_t_id() {
            return g_t_id;
        }

        public String getG_t_name() {
            return g_t_name;
        }
    }

}
