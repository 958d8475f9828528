/*
 * Pins how AppJsonUtil reads the server envelope from plain strings, with no server involved. On
 * flag success, objects, lists and single fields come from data. On flag error, every reader gives
 * null or an empty list, while getResultInfo still carries the message. Input that is null or not
 * an envelope gives a result info whose message is null, not a thrown error.
 */
package com.alsavo.user.ecity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alsavo.user.ecity.domain.ServicePhone;
import com.alsavo.user.ecity.domain.SuportBank;

import java.util.List;

import org.junit.Test;

/** The envelope rules of AppJsonUtil: {"flag":..,"message":..,"data":..}. */
public class AppJsonUtilTest {

    @Test
    public void successObjectIsReadFromData() {
        String result = "{\"flag\":\"success\",\"message\":\"ok\",\"data\":{\"hours\":\"9-18\",\"service_line\":\"400-1\"}}";
        ServicePhone phone = AppJsonUtil.getObject(result, ServicePhone.class);
        assertEquals("9-18", phone.getHours());
        assertEquals("400-1", phone.getService_line());
        assertEquals("ok", AppJsonUtil.getResultInfo(result).getMessage());
    }

    @Test
    public void successListKeepsRowsInOrder() {
        String result = "{\"flag\":\"success\",\"data\":[{\"bank_name\":\"A\"},{\"bank_name\":\"B\"}]}";
        List<SuportBank> banks = AppJsonUtil.getArrayList(result, SuportBank.class);
        assertEquals(2, banks.size());
        assertEquals("B", banks.get(1).getBank_name());
    }

    @Test
    public void getStringGivesFieldsAndNestedJson() {
        String result = "{\"flag\":\"success\",\"data\":{\"status\":1,\"goods_list\":[{\"goods_id\":\"7\"}]}}";
        // getString turns the number 1 into "1", returns a nested array as its JSON text, and
        // gives null for an absent key.
        assertEquals("1", AppJsonUtil.getString(result, "status"));
        assertEquals("[{\"goods_id\":\"7\"}]", AppJsonUtil.getString(result, "goods_list"));
        assertNull(AppJsonUtil.getString(result, "missing"));
    }

    @Test
    public void errorGivesItsMessageAndNoData() {
        String result = "{\"flag\":\"error\",\"message\":\"验证码错误\",\"data\":\"\"}";
        assertEquals("验证码错误", AppJsonUtil.getResultInfo(result).getMessage());
        assertNull(AppJsonUtil.getObject(result, ServicePhone.class));
        assertNull(AppJsonUtil.getString(result, "status"));
        // The empty string in data still yields a non-null, empty list.
        assertTrue(AppJsonUtil.getArrayList(result, SuportBank.class).isEmpty());
    }

    @Test
    public void emptyListIsAnErrorWithNoRows() {
        String result = "{\"flag\":\"error\",\"message\":\"暂无数据\",\"data\":[]}";
        assertEquals("暂无数据", AppJsonUtil.getResultInfo(result).getMessage());
        // Here the server reports an empty list with flag error, so the message is kept and no
        // rows come back.
        assertTrue(AppJsonUtil.getArrayList(result, SuportBank.class).isEmpty());
    }

    @Test
    public void noEnvelopeReadsAsNothing() {
        assertNull(AppJsonUtil.getResultInfo(null).getMessage());
        assertNull(AppJsonUtil.getResultInfo("<html>502</html>").getMessage());
        // A bare JSON array has no flag or data, so it reads as no rows.
        assertTrue(AppJsonUtil.getArrayList("[1,2]", SuportBank.class).isEmpty());
    }
}
