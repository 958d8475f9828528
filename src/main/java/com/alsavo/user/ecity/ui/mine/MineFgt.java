/*
 * Shows the signed-in member's profile and referral figures, and opens the other account screens.
 * When a user is logged in, requestData and onUserVisible both send the same member-center request
 * tagged 0. The reply arrives in onSuccess, which parses it into a UserInfo, stores it in
 * UserManger and fills the bound views. btnClick receives the clicks wired by the generated binder
 * and opens a screen chosen by view id; for four of the entries, logged-out users go to the login
 * screen instead.
 */
package com.alsavo.user.ecity.ui.mine;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.UserInfo;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseFgt;
import com.alsavo.user.ecity.ui.login.LoginAty;
import com.alsavo.user.ecity.ui.mine.balance.MineBalanceAty;
import com.alsavo.user.ecity.ui.mine.pop.HowProfitAty;
import com.alsavo.user.ecity.ui.mine.pop.PopTeamAty;
import com.alsavo.user.ecity.ui.mine.pop.TuiguangAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MineFgt extends BaseFgt {

    /**
     * Each field is set by MineFgt$$ViewBinder from the id in its annotation and is null again
     * after unbind, so use it only while the view is bound.
     */
    @Bind(R.id.imgv_head)
    SimpleDraweeView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.imgv_message)
    ImageView imgvMessage;
    @Bind(R.id.linerly_info)
    RelativeLayout linerlyInfo;
    @Bind(R.id.view_c1)
    View viewC1;
    @Bind(R.id.tv_title_1)
    TextView tvTitle1;
    @Bind(R.id.tv_pop_num)
    TextView tvPopNum;
    @Bind(R.id.view_c2)
    View viewC2;
    @Bind(R.id.tv_title_2)
    TextView tvTitle2;
    @Bind(R.id.tv_leiji_money)
    TextView tvLeijiMoney;
    @Bind(R.id.view_c3)
    View viewC3;
    @Bind(R.id.tv_title_3)
    TextView tvTitle3;
    @Bind(R.id.tv_keti_money)
    TextView tvKetiMoney;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_mine_collect)
    TextView tvMineCollect;
    @Bind(R.id.tv_mine_daijinquan)
    TextView tvMineDaijinquan;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_popteam)
    TextView tvPopteam;
    @Bind(R.id.tv_kehu_num)
    TextView tvKehuNum;
    @Bind(R.id.tv_tuiguang)
    TextView tvTuiguang;
    @Bind(R.id.tv_settimg)
    TextView tvSettimg;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_howto_pop)
    TextView tvHowtoPop;


    @Override
    public int getLayoutId() {
        return R.layout.mine_fgt;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void onUserVisible() {
        // Each time the fragment becomes visible, this refreshes the data without the loading
        // dialog that requestData shows. When no user is logged in, no request is sent and the
        // views keep their layout defaults.
        super.onUserVisible();
        if (UserManger.isLogin()) {
            // onSuccess switches on the tag 0; a new request needs its own tag and its own case
            // there.
            doHttp(RetrofitUtils.createApi(Member.class).memberCenter(UserManger.getUserInfo().getM_id()), 0);
        }
    }

    @Override
    public void requestData() {
        if (UserManger.isLogin()) {
            showLoadingContentDialog();
            doHttp(RetrofitUtils.createApi(Member.class).memberCenter(UserManger.getUserInfo().getM_id()), 0);
        }
    }

    @OnClick({R.id.tv_balance, R.id.tv_tuiguang, R.id.tv_popteam, R.id.imgv_message, R.id.linerly_info, R.id.tv_mine_collect, R.id.tv_mine_daijinquan, R.id.tv_address, R.id.tv_howto_pop, R.id.tv_settimg})
    @Override
    public void btnClick(View view) {
        // The base handler runs before the switch, and a click whose id has no case does nothing
        // here.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_balance://余额
                // The return after redirecting skips the guarded screen, so a logged-out tap opens
                // only the login screen.
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(MineBalanceAty.class, null);
                break;
            case R.id.imgv_message://消息
                startActivity(MessageAty.class, null);
                break;
            case R.id.linerly_info://个人资料
                startActivity(MineDataAty.class, null);
                break;
            case R.id.tv_mine_collect://收藏
                startActivity(MineCollectAty.class, null);
                break;
            case R.id.tv_mine_daijinquan://代金券
                startActivity(CouponAty.class, null);
                break;
            case R.id.tv_popteam://推广队伍
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(PopTeamAty.class, null);
                break;
            case R.id.tv_tuiguang://推广
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(TuiguangAty.class, null);
                break;
            case R.id.tv_howto_pop://如何赚钱
                startActivity(HowProfitAty.class, null);
                break;
            case R.id.tv_settimg://系统设置
                startActivity(MineSystemSettingAty.class, null);
                break;
            case R.id.tv_address://我的收货地址
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(AddressListAty.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 0:
                // The stored UserInfo is replaced before the views are filled, so later readers of
                // UserManger see this reply even if a view update below throws.
                UserInfo user = AppJsonUtil.getObject(result, UserInfo.class);
                UserManger.setUserInfo(user);
                ivHead.setImageURI(Uri.parse(user.getHead_pic()));
                tvName.setText("姓名：" + user.getNickname());
                // Float.parseFloat turns a grade such as "4.5" into 4.5 stars. A non-numeric grade
                // throws NumberFormatException and a null one NullPointerException, and either
                // stops the remaining views from updating.
                ratingbar.setRating(Float.parseFloat(user.getGrade()));
                // rec_num is shown twice: as "5人" here for a value of 5, and below inside a font
                // tag, so that Html.fromHtml renders the 5 in red within the sentence.
                tvPopNum.setText(user.getRec_num() + "人");
                tvLeijiMoney.setText("¥" + user.getRec_rew());
                tvKetiMoney.setText("¥" + user.getWithdraw_money());
                tvKehuNum.setText(Html.fromHtml("您目前有 <font color=\"#FF3434\">" + user.getRec_num() + "</font> 个客户帮您赚钱。继续加油哦！"));
                break;
        }
    }
}
