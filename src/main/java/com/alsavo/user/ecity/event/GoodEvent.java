/*
 * Plain value holder for an int what plus two strings, good_id and number; the constructor sets
 * all three and each has a getter and setter.
 */
package com.alsavo.user.ecity.event;

public class GoodEvent {
    private int what;
    private String good_id;
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    /**
     * number is kept as a String, so any numeric parsing is left to whoever reads it.
     */
    public GoodEvent(int what, String good_id, String number) {
        this.what = what;
        this.good_id = good_id;
        this.number = number;
    }


}
