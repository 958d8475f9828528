/*
 * Collects a review for one order and posts it. initData reads the order id from the intent.
 * btnClick reads both ratings and the text, refuses empty text and sends the three values with
 * code 0. onSuccess shows the server's message for that code and closes the screen.
 */
package com.alsavo.user.ecity.ui.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.http.Order;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class OrderPinjiaAty extends BaseToolbarAty  {


  @Bind(R.id.shop_ratingbar)
  RatingBar shopRatingbar;
  @Bind(R.id.peisong_ratingbar)
  RatingBar peisongRatingbar;
  @Bind(R.id.edit_content)
  EditText editContent;
  @Bind(R.id.tv_commit)
  TextView tvCommit;

  ArrayList<String> times;
  private String order_id;
  private OptionsPickerView pvOptions;
  private String delivery_time = "30";

  @Override
  public int getLayoutId() {
    return R.layout.order_pinjia;
  }

  @Override
  public void initData() {
    mToolbar.setTitle("评价");
    // This is the same "order_id" extra that OrderFgt puts in the bundle for the review action.
    order_id = getIntent().getStringExtra("order_id");
  }

  @Override
  public void requestData() {

  }

  @Override
  @OnClick(R.id.tv_commit)
  public void   btnClick(View view) {
    switch (view.getId()){
      case R.id.tv_commit:
        // The float rating is sent in its string form: 4.5 becomes "4.5" and 4 becomes "4.0".
        String shoprating = shopRatingbar.getRating()+"";
        String peisongrating = peisongRatingbar.getRating()+"";
        String content = editContent.getText().toString();
        // Empty or null text shows a prompt and sends nothing. Ratings are not checked, so a zero
        // rating goes out as "0.0".
        if(TextUtils.isEmpty(content)){
          showToast("请填写评价");
          return;
        }
        showLoadingDialog("");
        doHttp(RetrofitUtils.createApi(Order.class).commentOrder(order_id,
            shoprating,peisongrating,content),0);
        break;
    }
  }

  private void initTime() {

  }




  @Override
  public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
    if(what==0){
     // The screen finishes only on success; after a failure it stays open with the entered text.
     showToast(AppJsonUtil.getResultInfo(result).getMessage());
      finish();
    }
    super.onSuccess(result, call, response, what);
  }
}
