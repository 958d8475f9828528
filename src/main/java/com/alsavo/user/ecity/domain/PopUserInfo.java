/*
 * A plain holder with a getter and a setter for each of the three strings. Nothing here converts
 * create_time, so callers turn it into a date themselves.
 */
package com.alsavo.user.ecity.domain;

/**
 * One promoted member in the spreadMemList reply: avatar, account and join time (seconds).
 */
public class PopUserInfo {
    private String head_pic;
    private String account;
    /**
     * Seconds, so multiply by 1000 before passing it to date APIs that work in milliseconds.
     */
    private String create_time;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
