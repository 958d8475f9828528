package com.alsavo.user.ecity.domain;

/**
 * One saved search keyword of the search history (kept as JSON in SPUtils "history").
 */
public class SearchInfo {

    private String key;

    /**
     * For fastjson, which reads the history back.
     */
    public SearchInfo() {
    }

    public SearchInfo(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
