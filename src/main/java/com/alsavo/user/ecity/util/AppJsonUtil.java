package com.alsavo.user.ecity.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the API's envelope {"flag":"success"|"error","message":"…","data":…}. getObject,
 * getArrayList and getString read "data"; getResultInfo its message. An answer that
 * is no envelope, or data of another shape, reads as nothing (null, or an empty list).
 */
public class AppJsonUtil {

    /** The envelope's message (null when result is no envelope). */
    public static class ResultInfo {
        private final String message;

        ResultInfo(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static ResultInfo getResultInfo(String result) {
        JSONObject json = envelope(result);
        return new ResultInfo(json == null ? null : json.getString("message"));
    }

    /** data as an object of clazz, or null when data is not an object. */
    public static <T> T getObject(String result, Class<T> clazz) {
        JSONObject json = envelope(result);
        if (json == null || !(json.get("data") instanceof JSONObject)) {
            return null;
        }
        return JSON.parseObject(json.getString("data"), clazz);
    }

    /** data's rows as objects of clazz; empty when data is not a list (e.g. "" on an error). */
    public static <T> List<T> getArrayList(String result, Class<T> clazz) {
        JSONObject json = envelope(result);
        if (json == null || !(json.get("data") instanceof JSONArray)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json.getString("data"), clazz);
    }

    /** The field key of data as text (nested objects and lists as JSON text), or null. */
    public static String getString(String result, String key) {
        JSONObject json = envelope(result);
        if (json == null || !(json.get("data") instanceof JSONObject)) {
            return null;
        }
        return json.getJSONObject("data").getString(key);
    }

    private static JSONObject envelope(String result) {
        if (result == null) {
            return null;
        }
        try {
            Object parsed = JSON.parse(result);
            return parsed instanceof JSONObject ? (JSONObject) parsed : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
