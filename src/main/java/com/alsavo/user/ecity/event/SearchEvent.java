package com.alsavo.user.ecity.event;

/**
 * Posted by the merchant screen's search field; BusinessSortChooseFgt reloads its goods with the key.
 */
public class SearchEvent {
    private String key;

    public SearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
