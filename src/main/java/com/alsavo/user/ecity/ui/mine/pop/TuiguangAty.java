/*
 * Shows the member's promotion page. On load it requests the spread data for the current member
 * id, and the reply with request code 0 fills in the invite link, the invite code, the referral
 * count and a QR code of the link. The share helper is built from the same link inside that reply,
 * so the share button does nothing until the request has succeeded.
 */
package com.alsavo.user.ecity.ui.mine.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;
import com.alsavo.user.ecity.util.QRCodeUtil;
import com.alsavo.user.ecity.util.ShareUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 推广
 */

public class TuiguangAty extends BaseToolbarAty {
    @Bind(R.id.imgv_code)
    ImageView imgvCode;
    @Bind(R.id.tv_invite_code)
    TextView tvInviteCode;
    @Bind(R.id.tv_share_url)
    TextView tvShareUrl;
    @Bind(R.id.imgv_share)
    ImageView imgvShare;
    @Bind(R.id.tv_tuiguang_num)
    TextView tvTuiguangNum;
    private ShareUtils shareUtils;
    @Override
    public int getLayoutId() {
        return R.layout.tuiguang_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("推广");
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // The second argument, 0, selects the matching case in onSuccess.
        doHttp(RetrofitUtils.createApi(Member.class).spreadPage(UserManger.getM_id()), 0);
    }

    @Override
    @OnClick(R.id.imgv_share)
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()){
            case R.id.imgv_share:
                // shareUtils is only created once the page data has loaded
                if (shareUtils != null) {
                    shareUtils.shareShow();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Only code 0 is handled here; any other code goes straight to the base handler.
        switch (what){
            case 0:
                // The shared link is the server's invite_link with "/m_id/" and the member id
                // appended. For example, a link L and id 12 give L/m_id/12. The same string is
                // built again for the QR code and for the share helper.
                tvShareUrl.setText(AppJsonUtil.getString(result, "invite_link") + "/m_id/" + UserManger.getM_id());
                tvInviteCode.setText("我的邀请码："+AppJsonUtil.getString(result, "invite_code"));
                tvTuiguangNum.setText("已累计推广"+AppJsonUtil.getString(result, "spread_num")+"位好友");
                // The QR code encodes the same link, drawn at 1000 by 1000.
                QRCodeUtil.createImage(imgvCode,AppJsonUtil.getString(result, "invite_link") + "/m_id/" + UserManger.getM_id(),1000,1000);
                // Assigning shareUtils here is what makes the share tap in btnClick do anything.
                shareUtils = new ShareUtils(TuiguangAty.this ,"","",AppJsonUtil.getString(result, "invite_link") + "/m_id/" + UserManger.getM_id());
                break;
        }
        // The base onSuccess runs only after the views are filled.
        super.onSuccess(result, call, response, what);
    }
}
