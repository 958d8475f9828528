/*
 * Carries one comment-style record as five Strings with paired accessors: text content, merchant
 * score, goods group, creation time and nickname. Nothing converts the score or the time, so a
 * caller that sorts or computes on them must parse them first. Unset fields return null.
 */
package com.alsavo.user.ecity.domain;

public class PinJiaInfo {

    private String content;
    private String merchant_score;
    private String goods_group;
    private String create_time;
    private String nickname;

    public void setContent(String content) {
        this.content = content;
    }

    public void setMerchant_score(String merchant_score) {
        this.merchant_score = merchant_score;
    }

    public void setGoods_group(String goods_group) {
        this.goods_group = goods_group;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public String getMerchant_score() {
        return merchant_score;
    }

    public String getGoods_group() {
        return goods_group;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNickname() {
        return nickname;
    }
}
