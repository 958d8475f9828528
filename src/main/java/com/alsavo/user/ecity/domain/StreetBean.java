/*
 * Pairs a street id with its display name; AddressInfo keeps the same two fields under the same
 * names.
 */
package com.alsavo.user.ecity.domain;

public class StreetBean {

    private String street_id;
    private String street_name;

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
}
