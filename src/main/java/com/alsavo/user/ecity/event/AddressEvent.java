package com.alsavo.user.ecity.event;

/**
 * Posted when an address is deleted, carrying the id of the deleted address.
 */
public class AddressEvent {
    private String address_id;

    public AddressEvent(String address_id) {
        this.address_id = address_id;
    }

    public String getAddress_id() {
        return address_id;
    }
}
