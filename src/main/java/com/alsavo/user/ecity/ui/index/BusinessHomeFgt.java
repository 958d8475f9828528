/*
 * Shows one merchant's address, opening hours, phone and delivery fee. requestData reads
 * merchant_id from the host activity's intent and sends a merchantInfo request with the user's
 * m_id. onSuccess parses the reply as BusinessHome and fills the four bound text views before
 * passing the call on to the base class.
 */
package com.alsavo.user.ecity.ui.index;

import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.BusinessHome;
import com.alsavo.user.ecity.http.Merchant;
import com.alsavo.user.ecity.ui.BaseFgt;
import com.alsavo.user.ecity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商家 tab of BusinessTabAty: the merchant's address, hours, phone and delivery fee.
 */
public class BusinessHomeFgt extends BaseFgt {

    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_fee)
    TextView tvFee;

    @Override
    public int getLayoutId() {
        return R.layout.business_home_fgt;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        // The host activity's intent must carry extras with merchant_id, because getExtras() is
        // used here without a null check.
        String merchant_id = getActivity().getIntent().getExtras().getString("merchant_id");
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantInfo(merchant_id, UserManger.getM_id()), 0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        BusinessHome home = AppJsonUtil.getObject(result, BusinessHome.class);
        tvAddress.setText(home.getShop_address());
        // Joins the two times with a hyphen, so a start of 9:00 and an end of 21:00 show as
        // 9:00-21:00.
        tvTime.setText(home.getStart_time() + "-" + home.getEnd_time());
        tvPhone.setText(home.getService_telephone());
        // The fee is appended as the server sent it, so a delivery_fee of 5 shows as 配送费￥5.
        tvFee.setText("配送费￥" + home.getDelivery_fee());
        super.onSuccess(result, call, response, what);
    }
}
