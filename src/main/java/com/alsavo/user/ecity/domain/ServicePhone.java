/*
 * Stores contact details as six Strings with a setter and a getter each: hours, a service line,
 * three separate email-related strings and postcodes. Setters and getters are declared in
 * different orders, but each one pairs with its own field by name.
 */
package com.alsavo.user.ecity.domain;

public class ServicePhone {

    private String        hours;
    private String        service_line;
    /**
     * email_account, service_email and email_address are distinct fields; setting one leaves the
     * others untouched, and any that were never set stay null.
     */
    private String        email_account;
    private String        service_email;
    private String        email_address;
    private String        postcodes;

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setService_line(String service_line) {
        this.service_line = service_line;
    }

    public void setService_email(String service_email) {
        this.service_email = service_email;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public void setPostcodes(String postcodes) {
        this.postcodes = postcodes;
    }

    public void setEmail_account(String email_account) {
        this.email_account = email_account;
    }

    public String getHours() {
        return hours;
    }

    public String getService_line() {
        return service_line;
    }

    public String getService_email() {
        return service_email;
    }

    public String getEmail_address() {
        return email_address;
    }

    public String getPostcodes() {
        return postcodes;
    }

    public String getEmail_account() {
        return email_account;
    }
}
