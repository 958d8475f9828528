/*
 * Hosts a merchant's page as three swipeable tabs and tracks whether the user has collected the
 * merchant. initData reads merchant_id and shop_name from the intent and builds the goods, reviews
 * and info fragments with matching titles for the pager and tab layout. requestData fetches
 * merchantInfo only to learn is_collection. The collect label then toggles that state through add
 * or delete requests, and onSuccess updates the flag and the label from whichever request
 * answered, telling them apart by the what code.
 */
package com.alsavo.user.ecity.ui.index;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.BusinessSortResult;
import com.alsavo.user.ecity.event.SearchEvent;
import com.alsavo.user.ecity.http.Collection;
import com.alsavo.user.ecity.http.Merchant;
import com.alsavo.user.ecity.ui.BaseFgt;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.ui.login.LoginAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商家页面：商品 / 评价 / 商家 three tabs (extras merchant_id, shop_name). The search field reloads
 * the goods tab with a SearchEvent; the shop can be collected (Collection type "1").
 */
public class BusinessTabAty extends BaseToolbarAty {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private String merchant_id;
    /**
     * "1" means collected; showCollect and btnClick treat any other value as not collected.
     */
    private String is_collection = "0";
    /**
     * PageAdapter reads fragments and titles by the same position, so both lists must keep the
     * same order and length.
     */
    private List<BaseFgt> fragments;
    private List<String> titles;

    @Override
    public int getLayoutId() {
        return R.layout.business_tab_aty;
    }

    @Override
    public void initData() {
        merchant_id = getIntent().getExtras().getString("merchant_id");
        mToolbar.setTitle(getIntent().getExtras().getString("shop_name"));
        fragments = new ArrayList<>();
        fragments.add(new BusinessSortChooseFgt());
        fragments.add(new BusinessPinJiaFgt());
        fragments.add(new BusinessHomeFgt());
        titles = new ArrayList<>();
        titles.add("商品");
        titles.add("评价");
        titles.add("商家");
        // With three pages, a limit of 2 keeps every page alive whichever tab is shown, so the
        // goods tab keeps its state while another tab is in view.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewPager);

        // Only the keyboard's search action is handled here, and returning false leaves any other
        // action to the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Switches to the goods tab before posting, so the tab that the SearchEvent
                    // reloads is the one on screen.
                    viewPager.setCurrentItem(0);
                    EventBus.getDefault().post(new SearchEvent(etSearch.getText().toString().trim()));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void requestData() {
        // This runs with what 0. The reply is read only for is_collection, while BusinessHomeFgt
        // shows the other merchant fields from the same call.
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantInfo(merchant_id, UserManger.getM_id()), 0);
    }

    @Override
    @OnClick({R.id.tv_collect})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_collect:
                // A user who is not logged in is sent to LoginAty, and no request is made.
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                showLoadingDialog(null);
                // The request depends on the current flag: collected sends a delete (what 2),
                // otherwise an add (what 1). Type "1" is used here with merchant_id, and
                // GoodDetailAty uses "2" with goods_id.
                if ("1".equals(is_collection)) {
                    doHttp(RetrofitUtils.createApi(Collection.class).deleteCollection(UserManger.getM_id(), "1", merchant_id), 2);
                } else {
                    doHttp(RetrofitUtils.createApi(Collection.class).addCollection(UserManger.getM_id(), "1", merchant_id), 1);
                }
                break;
        }
    }

    private void showCollect() {
        tvCollect.setText("1".equals(is_collection) ? "已收藏" : "收藏");
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 0:
                is_collection = AppJsonUtil.getObject(result, BusinessSortResult.class).getIs_collection();
                break;
            case 1:
                // The flag is set from which request succeeded, not read from the reply; only the
                // message comes from the reply.
                is_collection = "1";
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                break;
            case 2:
                is_collection = "0";
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                break;
        }
        // Runs for every what code, so the label is refreshed after the first load and after each
        // toggle. Before the first reply, the label keeps its layout text.
        showCollect();
        super.onSuccess(result, call, response, what);
    }

    /**
     * Returns the instances already held in fragments instead of creating new ones, and takes each
     * page title from titles at the same position.
     */
    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
