/*
 * Describes one merchant type by id, name and picture, all held as Strings with no checks.
 * IndexResult holds these in its merchant type list, and each field stays null until it is set.
 */
package com.alsavo.user.ecity.domain;

public class IndexSort {
    private String merchant_type_id;
    private String merchant_type_name;
    private String merchant_type_pic;

    public void setMerchant_type_id(String merchant_type_id) {
        this.merchant_type_id = merchant_type_id;
    }

    public void setMerchant_type_name(String merchant_type_name) {
        this.merchant_type_name = merchant_type_name;
    }

    public void setMerchant_type_pic(String url) {
        this.merchant_type_pic = url;
    }

    public String getMerchant_type_id() {
        return merchant_type_id;
    }

    public String getMerchant_type_name() {
        return merchant_type_name;
    }

    public String getMerchant_type_pic() {
        return merchant_type_pic;
    }
}
