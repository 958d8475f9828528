// Stand-in for com.and.yzy.frame.config.UserInfoManger (the "and.yzy" screen framework): the login
// flag, kept in the "userConfig" preferences like the app's UserManger values.
package com.and.yzy.frame.config;

import com.and.yzy.frame.util.SPUtils;

public class UserInfoManger {

    public static boolean isLogin() {
        return (boolean) new SPUtils("userConfig").get("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        new SPUtils("userConfig").put("isLogin", isLogin);
    }
}
