/*
 * A settings screen that shows the app version, opens the contact, about and feedback screens,
 * checks for an update and logs the user out. Clicks reach btnClick through the generated binder
 * and are handled according to view id.
 */
package com.alsavo.user.ecity.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.and.yzy.frame.update.AppUpdateUtil;
import com.and.yzy.frame.update.UpdateCallBack;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.AppConfig;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.UserInfo;
import com.alsavo.user.ecity.ui.BaseToolbarAty;

import java.util.HashSet;
import java.util.Set;

import okhttp3.FormBody;

public class MineSystemSettingAty extends BaseToolbarAty {

    @Bind(R.id.tv_version)
    TextView mTvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.mine_system_setting_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("设置");
        // This relies on mTvVersion being bound already; the label shows AppConfig.APP_VERSON
        // unchanged.
        mTvVersion.setText(AppConfig.APP_VERSON);
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.rl_us_phone, R.id.rl_about_us, R.id.rl_yijian, R.id.tv_commit, R.id.rl_update})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.rl_us_phone://联系我们
                startActivity(MineUsPhoneAty.class, null);
                break;
            case R.id.rl_about_us://关于我们
                startActivity(MineAboutUsAty.class, null);
                break;
            case R.id.rl_update://检查更新
                String url = "https://www.shop-service.example/index.php/Api/Upgrade/upgrade";
                // The update check posts a form whose only field is type=1 to the upgrade
                // endpoint; AppUpdateUtil receives this activity together with the URL and the
                // body.
                FormBody requestBody = new FormBody.Builder()
                        .add("type", "1")
                        .build();
                AppUpdateUtil autoUpdate = new AppUpdateUtil(this, url, requestBody);
                autoUpdate.checkUpdate(new UpdateCallBack() {

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void isUpdate(String info) {
                    }

                    @Override
                    public void isNoUpdate() {
                        // called off the main thread, so the toast is shown on the main thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("已是最新版");
                            }
                        });
                    }
                });
                break;
            case R.id.rl_yijian://意见反馈
                startActivity(MineYiJianAty.class, null);
                break;
            case R.id.tv_commit://退出登录
                // Nothing in the callback runs until the user presses the dialog's confirm button.
                new MaterialDialog(this).setMDMessage("是否立即退出登录?").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        // Push registration is reset first: the alias is set to an empty string
                        // and the tags to an empty set, both with no result callback.
                        JPushInterface.setAlias(MineSystemSettingAty.this, "", null);
                        Set<String> set = new HashSet<String>();
                        JPushInterface.setTags(MineSystemSettingAty.this, set, null);
                        // The ACTION_LOGOUT broadcast lets other components react to the logout.
                        // It is sent before the login flag and the stored user are reset.
                        Intent sIntent = new Intent(AppConfig.ACTION_LOGOUT);
                        MineSystemSettingAty.this.sendBroadcast(sIntent);
                        UserManger.setIsLogin(false);
                        // A new UserInfo is stored rather than null, so code that calls
                        // UserManger.getUserInfo() after logout gets a fresh object; finish then
                        // closes the settings screen.
                        UserManger.setUserInfo(new UserInfo());
                        finish();
                    }
                }).show();

                break;
        }
    }
}
