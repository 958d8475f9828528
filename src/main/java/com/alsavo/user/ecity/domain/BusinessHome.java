/*
 * Plain holder for a shop's summary: name, address, service phone, opening start and end times,
 * delivery fee, sales, comment score, comment time and a collection flag. Every field is a String
 * with a getter and setter. Numbers such as delivery_fee, sales and comment_score therefore reach
 * callers as text and must be parsed before any arithmetic.
 */
package com.alsavo.user.ecity.domain;

public class BusinessHome {

    /**
     * Kept as a String flag rather than a boolean, so callers compare it by its text value; it
     * stays null until set.
     */
    private String is_collection;
    private String shop_name;
    private String comment_score;
    private String comment_del_time;
    /**
     * start_time and end_time are stored as given, with no parsing and no check that one comes
     * before the other.
     */
    private String start_time;
    private String end_time;
    private String delivery_fee;
    private String shop_address;
    private String service_telephone;
    private String sales;

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setComment_del_time(String comment_del_time) {
        this.comment_del_time = comment_del_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public void setService_telephone(String service_telephone) {
        this.service_telephone = service_telephone;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getComment_del_time() {
        return comment_del_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getService_telephone() {
        return service_telephone;
    }
}
