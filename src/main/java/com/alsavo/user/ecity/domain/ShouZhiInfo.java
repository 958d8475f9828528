/*
 * A plain holder for one line of a money record: a title, a text, a direction code and an amount,
 * all as strings.
 */
package com.alsavo.user.ecity.domain;

/**
 * 收支明细
 */
public class ShouZhiInfo {

    private String title;
    private String content;
    private String symbol;//0收入，1支出
    /**
     * Amount as text; whether it counts as income or expense is given only by symbol.
     */
    private String money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
