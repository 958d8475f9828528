/*
 * Lets the signed-in member change the nickname shown next to their picture. initData fills both
 * views from UserManger's stored UserInfo; btnClick checks login and a non-blank nickname, then
 * posts m_id and nickname as text/plain multipart parts. The trimmed nickname is kept in a field
 * so that onSuccess for request 0 can write that same value back into the stored UserInfo and then
 * show the server's message.
 */
package com.alsavo.user.ecity.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.UserInfo;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.ui.login.LoginAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Profile: shows the stored member's picture and nickname, and saves a new nickname through the
 * multipart modifyBaseData, keeping it in UserManger once the server accepts it. Saving without
 * a login opens LoginAty instead.
 */
public class MineDataAty extends BaseToolbarAty {

    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.et_nickname)
    EditText etNickname;

    /**
     * The value last sent; onSuccess stores this one, not whatever the edit field holds when the
     * answer arrives.
     */
    private String nickname;

    @Override
    public int getLayoutId() {
        return R.layout.mine_data_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("个人资料");
        // Only stored values are shown; nothing is fetched, which is why requestData is empty.
        UserInfo user = UserManger.getUserInfo();
        imgvHead.setImageURI(user.getHead_pic());
        etNickname.setText(user.getNickname());
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_save})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_save:
                // Login is checked before the field is read, so a guest who taps save goes to
                // LoginAty and no request is built.
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                nickname = etNickname.getText().toString().trim();
                // trim turns an all-space entry into "", which is refused here just like an empty
                // field.
                if (TextUtils.isEmpty(nickname)) {
                    showToast("请输入昵称");
                    return;
                }
                MediaType text = MediaType.parse("text/plain");
                Map<String, RequestBody> params = new HashMap<>();
                // Each value goes as its own text/plain part under its form field name.
                params.put("m_id", RequestBody.create(text, UserManger.getM_id()));
                params.put("nickname", RequestBody.create(text, nickname));
                showLoadingDialog("");
                doHttp(RetrofitUtils.createApi(Member.class).modifyBaseData(params), 0);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Request 0 is the only one this screen sends: the modifyBaseData call in btnClick.
        if (what == 0) {
            UserInfo user = UserManger.getUserInfo();
            user.setNickname(nickname);
            UserManger.setUserInfo(user);
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
        }
        super.onSuccess(result, call, response, what);
    }
}
