package com.alsavo.user.ecity.domain;

/**
 * One message of the member's message list: when it was made and what it says, both as text.
 */
public class MessageInfo {
    private String create_time;
    private String content;

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
