/*
 * Holds a user's account profile as ten String fields with paired accessors. Only getGrade adds
 * logic; every other getter returns its field unchanged, null included.
 */
package com.alsavo.user.ecity.domain;

import android.text.TextUtils;

public class UserInfo {
    private String m_id;
    private String type;
    private String account;
    private String head_pic;
    private String nickname;
    /**
     * rec_num, rec_rew, withdraw_money and not_read_num are text, so counts and amounts must be
     * parsed before any arithmetic.
     */
    private String rec_num;
    private String rec_rew;
    private String withdraw_money;
    private String not_read_num;
    private String grade;//用户等级

    /**
     * Substitutes "5" whenever Android's TextUtils.isEmpty is true, which covers null or zero
     * length. A grade of null or "" yields "5", while " " is not empty and comes back as " ".
     * setGrade still stores the raw value, so the field itself may hold null.
     */
    public String getGrade() {
        return TextUtils.isEmpty(grade)?"5":grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRec_num(String rec_num) {
        this.rec_num = rec_num;
    }

    public void setRec_rew(String rec_rew) {
        this.rec_rew = rec_rew;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public void setNot_read_num(String not_read_num) {
        this.not_read_num = not_read_num;
    }

    public String getM_id() {
        return m_id;
    }

    public String getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRec_num() {
        return rec_num;
    }

    public String getRec_rew() {
        return rec_rew;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public String getNot_read_num() {
        return not_read_num;
    }
}
