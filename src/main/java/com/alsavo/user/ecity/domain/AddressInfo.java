/*
 * Holds one delivery address as strings: contact name and phone, area, street and detail, ids for
 * the address, street and region, and a default flag. Being Serializable, it can travel as an
 * Intent extra or a Bundle value.
 */
package com.alsavo.user.ecity.domain;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    /**
     * Identifies the address; AddressEvent carries this id after a delete.
     */
    private String address_id;
    private String consignee;
    private String mobile;
    /**
     * AddressAdapter prints area, street_name and address in that order as one line.
     */
    private String area;
    private String address;
    /**
     * street_id and street_name come as the same pair that StreetBean holds.
     */
    private String street_id;
    private String street_name;
    private String region_id;
    /**
     * AddressAdapter treats only "1" as the default address.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
