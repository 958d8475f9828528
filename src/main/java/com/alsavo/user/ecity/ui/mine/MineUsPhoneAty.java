/*
 * Fills a contact page with one request: requestData shows a loading view and sends
 * Article.serviceLine as request 0. onSuccess maps the answer's data object into ServicePhone and
 * writes each of its five fields to its own text view. initData only sets the title, so the views
 * stay empty until the answer arrives.
 */
package com.alsavo.user.ecity.ui.mine;

import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.ServicePhone;
import com.alsavo.user.ecity.http.Article;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Contact us: the service line, its hours, the service e-mail, the postal address and post code,
 * as Article.serviceLine answers them.
 */
public class MineUsPhoneAty extends BaseToolbarAty {

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_hours)
    TextView tvHours;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_postcode)
    TextView tvPostcode;

    @Override
    public int getLayoutId() {
        return R.layout.mine_us_phone_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("联系我们");
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).serviceLine(), 0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // data is read as one JSON object and bound into ServicePhone by field name.
            ServicePhone phone = AppJsonUtil.getObject(result, ServicePhone.class);
            tvPhone.setText(phone.getService_line());
            tvHours.setText(phone.getHours());
            tvEmail.setText(phone.getService_email());
            // tvAddress shows getEmail_address; the view and getter names differ, so this pairing
            // has to be kept when either is renamed.
            tvAddress.setText(phone.getEmail_address());
            tvPostcode.setText(phone.getPostcodes());
        }
        super.onSuccess(result, call, response, what);
    }
}
