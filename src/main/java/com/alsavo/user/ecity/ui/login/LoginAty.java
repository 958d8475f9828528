/*
 * Checks the entered phone number and password and sends them to RegisterLog.Login. On the reply
 * (what 0), it stores the member and the login choices in UserManger before closing. initData
 * fills the form back from those same stored values, so each successful login decides what the
 * next visit shows.
 */
package com.alsavo.user.ecity.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.AppConfig;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.UserInfo;
import com.alsavo.user.ecity.http.RegisterLog;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Log in with account and password. The account is always kept and filled in again; the password
 * only while "记住密码" is ticked. On success the member is stored, ACTION_LOGIN is broadcast, the
 * push alias becomes the m_id (logout clears it) and the screen closes, back to where it was
 * opened from.
 */
public class LoginAty extends BaseToolbarAty {

    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.cb_save)
    CheckBox cbSave;

    @Override
    public int getLayoutId() {
        return R.layout.login_aty;
    }

    @Override
    public void initData() {
        // BaseToolbarAty.setContentView put the activity label in the toolbar, and this replaces
        // it.
        mToolbar.setTitle("登录");
        etAccount.setText(UserManger.getAcount());
        cbSave.setChecked(UserManger.getIsSave());
        // The stored password is filled in only while the save flag is set; the account is filled
        // in either way.
        if (UserManger.getIsSave()) {
            etPwd.setText(UserManger.getPwd());
        }
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_login})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_login:
                // Only the account is trimmed. The password is sent exactly as typed, spaces
                // included.
                String account = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                } else {
                    showLoadingDialog("");
                    // The reply comes back to onSuccess with what 0.
                    doHttp(RetrofitUtils.createApi(RegisterLog.class).Login(account, pwd), 0);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 0) {
            UserInfo user = AppJsonUtil.getObject(result, UserInfo.class);
            UserManger.setUserInfo(user);
            UserManger.setIsLogin(true);
            UserManger.setAcount(etAccount.getText().toString().trim());
            UserManger.setIsSave(cbSave.isChecked());
            // When the box is unticked, the stored password is overwritten with an empty string,
            // so a password saved on an earlier login does not stay behind.
            UserManger.setPwd(cbSave.isChecked() ? etPwd.getText().toString() : "");
            sendBroadcast(new Intent(AppConfig.ACTION_LOGIN));
            // The push alias becomes the member's m_id, so pushes addressed by alias reach this
            // device.
            JPushInterface.setAlias(this, user.getM_id(), null);
            finish();
        }
    }
}
