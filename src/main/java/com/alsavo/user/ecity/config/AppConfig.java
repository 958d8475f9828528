/*
 * Holds static notify URLs for recharge and order payments built from one base address, plus
 * action names for login and logout and an app version string.
 */
package com.alsavo.user.ecity.config;

public class AppConfig {
    private static String BASE_URL = "http://www.mall-service.example/index.php/Api/";
    /**
     * These values are computed once at class initialization, so a later change to BASE_URL does
     * not change them.
     */
    public static String RECHARGE_ZFB_NOTIFY_URL = BASE_URL + "Member/alipayNotify";
    public static String RECHARGE_WX_NOTIFY_URL = BASE_URL + "Member/wXinNotify";
    public static String ORDER_ZFB_NOTIFY_URL = BASE_URL + "Order/alipayNotify";
    public static String ORDER_WX_NOTIFY_URL = BASE_URL + "Order/wXinNotify";
    public static String ACTION_LOGOUT = "action_logout";
    public static String ACTION_LOGIN = "action_login";
    public static String APP_VERSON="1.0.0";
}
