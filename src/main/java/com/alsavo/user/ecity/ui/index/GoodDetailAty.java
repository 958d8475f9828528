/*
 * Shows one goods item with its pictures and lets the user change that item's count in the shop's
 * cart from this screen. initData takes the cart list and this goods from the extras, using the
 * cart's own object when the cart already holds the goods, and hooks up the number button. Each
 * count change keeps data in step, posts a GoodEvent and recomputes the totals in updatePrice. The
 * details reply refreshes the price, deal limit, lowest order price and delivery fee, then the
 * totals are recomputed.
 */
package com.alsavo.user.ecity.ui.index;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.DensityUtils;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.button.SelectNumberButtonBase;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.BusinessSortInfo;
import com.alsavo.user.ecity.domain.GoodDetailInfo;
import com.alsavo.user.ecity.event.GoodEvent;
import com.alsavo.user.ecity.http.Collection;
import com.alsavo.user.ecity.http.Merchant;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.ui.login.LoginAty;
import com.alsavo.user.ecity.ui.order.CommitOrderAty;
import com.alsavo.user.ecity.util.AppJsonUtil;
import com.alsavo.user.ecity.util.Arith;
import com.alsavo.user.ecity.view.CircleSelectNumberBtn;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品详情 (extras goods_id, goods_number, good_name, merchant_id, info, data). The cart is "data"
 * (the shop's goods with a number above 0) plus this goods; count changes go back to the shop's
 * list with GoodEvent 1, clearing with GoodEvent 2. Commit sends what BusinessSortChooseFgt sends.
 */
public class GoodDetailAty extends BaseToolbarAty {

    @Bind(R.id.ll_pictures)
    LinearLayout llPictures;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_good_price)
    TextView tvGoodPrice;
    @Bind(R.id.tv_sale_num)
    TextView tvSaleNum;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.btn_number)
    CircleSelectNumberBtn btnNumber;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_take_price)
    TextView mTvTakePrice;
    @Bind(R.id.ll_have)
    LinearLayout mLlHave;
    @Bind(R.id.tv_empey_message)
    TextView mTvEmpeyMessage;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;

    private String goods_id;
    private String merchant_id;
    private String is_collection = "0";
    /**
     * This goods as a cart item: the one in data when it is already in the cart.
     */
    private BusinessSortInfo info;
    /**
     * The cart; the number listener keeps info in it only while info's number is above 0.
     */
    private ArrayList<BusinessSortInfo> data;
    /**
     * price and count are totals over data, written only by updatePrice and read again by the
     * commit branch.
     */
    private double price;
    private int count;
    /**
     * lowest_price and delivery_fee both stay 0.0 until the detail reply arrives, so before then
     * updatePrice never adds the fee.
     */
    private double lowest_price;
    private double delivery_fee;

    @Override
    public int getLayoutId() {
        return R.layout.good_detail_aty;
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        goods_id = extras.getString("goods_id");
        merchant_id = extras.getString("merchant_id");
        mToolbar.setTitle(extras.getString("good_name"));
        // The "info" extra is only a fallback: if data holds an item with the same goods_id, that
        // item replaces it, so later edits change the cart's own object.
        info = extras.getParcelable("info");
        // data must be present, because the loop below iterates it without a null check.
        data = extras.getParcelableArrayList("data");
        for (BusinessSortInfo item : data) {
            if (item.getGoods_id().equals(goods_id)) {
                info = item;
            }
        }
        // goods_number arrives as a string and must parse as an int, or initData throws
        // NumberFormatException.
        info.setNumber(Integer.parseInt(extras.getString("goods_number")));
        btnNumber.setNum(info.getNumber() + "");
        btnNumber.setNumberButtonListener(new SelectNumberButtonBase.NumberButtonListener() {
            @Override
            public void btnNumber(String num, boolean isAdd) {
                // Only increases on deal goods are capped. With limit_num 2, pressing plus up to 3
                // resets both the button and info to 2 and shows the limit toast, while decreases
                // pass straight through.
                if (isAdd && "1".equals(info.getIs_deals())
                        && Integer.parseInt(num) > Integer.parseInt(info.getLimit_num())) {
                    btnNumber.setNum(info.getLimit_num());
                    info.setNumber(Integer.parseInt(info.getLimit_num()));
                    showToast("该商品限购" + info.getLimit_num() + "件");
                } else {
                    info.setNumber(Integer.parseInt(num));
                }
                // A count of zero removes the item from the cart, and a nonzero count adds it if
                // it is missing, so this goods is in data exactly when its count is above zero.
                if (info.getNumber() == 0) {
                    data.remove(info);
                } else if (!data.contains(info)) {
                    data.add(info);
                }
                // GoodEvent 1 carries goods_id and the new count so that the shop's list can show
                // the same number.
                EventBus.getDefault().post(new GoodEvent(1, goods_id, info.getNumber() + ""));
                updatePrice();
            }
        });
        // Draws the bar once from the extras alone, before the details reply arrives.
        updatePrice();
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // what 0 is the detail load, and onSuccess uses 1 and 2 for the collect requests.
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantGoodsInfo(goods_id, UserManger.getM_id()), 0);
    }

    @Override
    @OnClick({R.id.tv_collect, R.id.tv_clear, R.id.tv_commit})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tv_collect:
                // A user who is not logged in is sent to LoginAty, and no request is made.
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                showLoadingDialog(null);
                // Type "2" with goods_id targets this goods: collected sends a delete (what 2),
                // otherwise an add (what 1).
                if ("1".equals(is_collection)) {
                    doHttp(RetrofitUtils.createApi(Collection.class).deleteCollection(UserManger.getM_id(), "2", goods_id), 2);
                } else {
                    doHttp(RetrofitUtils.createApi(Collection.class).addCollection(UserManger.getM_id(), "2", goods_id), 1);
                }
                break;
            case R.id.tv_clear:
                // Zeroes every cart item before clearing the list, and zeroes info separately
                // because info may not be in data. GoodEvent 2 then tells the shop's list to
                // clear.
                for (BusinessSortInfo item : data) {
                    item.setNumber(0);
                }
                data.clear();
                info.setNumber(0);
                btnNumber.setNum("0");
                EventBus.getDefault().post(new GoodEvent(2, goods_id, "0"));
                updatePrice();
                break;
            case R.id.tv_commit:
                if (UserManger.isLogin()) {
                    Bundle bundle = new Bundle();
                    // The delivery fee is added only below lowest_price. With price 18,
                    // lowest_price 20 and delivery_fee 5, the bundle gets a fee of 5 and the price
                    // plus that fee; at price 25 it gets a fee of 0.0 and "25.0".
                    if (price < lowest_price) {
                        bundle.putDouble("delivery_fee", delivery_fee);
                        bundle.putString("price", "" + Arith.add(delivery_fee, price));
                    } else {
                        bundle.putDouble("delivery_fee", 0.0);
                        bundle.putString("price", "" + price);
                    }
                    bundle.putString("merchant_id", merchant_id);
                    bundle.putString("count", "" + count);
                    // data is passed on as the order lines, and info is in it only when its count
                    // is above 0.
                    bundle.putParcelableArrayList("data", data);
                    startActivity(CommitOrderAty.class, bundle);
                } else {
                    startActivity(LoginAty.class, null);
                }
                break;
        }
    }

    /**
     * Count and total of the cart, with the shop's delivery fee below its lowest price, as in the
     * shop's cart bar.
     */
    private void updatePrice() {
        // The totals are rebuilt from scratch each time: items of 2 × 3.5 and 1 × 4 give a count
        // of 3 and a total of 11.
        price = 0.0;
        count = 0;
        for (BusinessSortInfo item : data) {
            count = count + item.getNumber();
            // goods_price is parsed here, so a non-numeric price in any cart item throws.
            price = Arith.add(Arith.mul(item.getNumber(), Double.parseDouble(item.getGoods_price())), price);
        }
        // An empty cart hides the totals, shows the empty message and disables commit, so the
        // commit branch runs only with a count above 0.
        if (count == 0) {
            mLlHave.setVisibility(View.GONE);
            mTvEmpeyMessage.setVisibility(View.VISIBLE);
            mTvCommit.setBackgroundColor(getResources().getColor(R.color.empty_bg));
            mTvCommit.setEnabled(false);
        } else {
            mLlHave.setVisibility(View.VISIBLE);
            mTvNumber.setText(count + "");
            mTvPrice.setText("￥" + price);
            mTvEmpeyMessage.setVisibility(View.GONE);
            mTvCommit.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            mTvCommit.setEnabled(true);
            // This follows the same rule as the commit branch: the fee shows only while the total
            // is under lowest_price.
            if (price < lowest_price) {
                mTvTakePrice.setText("(配送费￥" + delivery_fee + ")");
            } else {
                mTvTakePrice.setText("(配送费￥0.0)");
            }
        }
    }

    private void showCollect() {
        tvCollect.setText("1".equals(is_collection) ? "已收藏" : "收藏");
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 0:
                GoodDetailInfo detail = AppJsonUtil.getObject(result, GoodDetailInfo.class);
                tvName.setText(detail.getGoods_name());
                tvGoodPrice.setText("￥" + detail.getGoods_price());
                tvSaleNum.setText("销量" + detail.getSales());
                tvDetail.setText(Html.fromHtml(detail.getGoods_detail()));
                // Cleared first so that a repeated load does not stack the pictures twice.
                llPictures.removeAllViews();
                // Each picture is a 200dp square, converted to pixels once before the loop.
                int size = DensityUtils.dp2px(this, 200);
                for (GoodDetailInfo.GoodsPictureEntity picture : detail.getGoods_picture()) {
                    SimpleDraweeView view = new SimpleDraweeView(this);
                    view.setImageURI(Uri.parse(picture.getPic()));
                    llPictures.addView(view, new LinearLayout.LayoutParams(size, size));
                }
                // Copies the server's price and deal limit into info, so later totals and the
                // limit check use these instead of the values from the extras.
                info.setGoods_price(detail.getGoods_price());
                info.setIs_deals(detail.getIs_deals());
                info.setLimit_num(detail.getLimit_num());
                // Both values must parse as doubles, and updatePrice then applies the fee rule
                // with them.
                lowest_price = Double.parseDouble(detail.getLowest_price());
                delivery_fee = Double.parseDouble(detail.getDelivery_fee());
                is_collection = detail.getIs_collection();
                updatePrice();
                break;
            case 1:
                // The flag follows which request succeeded; only the message is read from the
                // reply.
                is_collection = "1";
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                break;
            case 2:
                is_collection = "0";
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                break;
        }
        // Runs for all three what codes, so the label first shows the loaded state once the
        // details arrive.
        showCollect();
        super.onSuccess(result, call, response, what);
    }
}
