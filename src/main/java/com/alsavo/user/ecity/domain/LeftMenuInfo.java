/*
 * Represents one menu entry with an id, a name, a sort order and a selection flag.
 */
package com.alsavo.user.ecity.domain;

public class LeftMenuInfo {

    private  String        menu_id;
    private  String        menu_name;
    /**
     * Kept as text, so ordering by it as a string puts "10" before "9".
     */
    private  String        sort_order;
    /**
     * Starts unselected under both constructors unless the two-argument form passes true.
     */
    private boolean isSelect = false;

    public LeftMenuInfo() {

    }

    /**
     * Sets only the name and the flag; menu_id and sort_order remain null.
     */
    public LeftMenuInfo(String menu, boolean isSelect) {
        this.menu_name = menu;
        this.isSelect = isSelect;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu) {
        this.menu_name = menu;
    }
}
