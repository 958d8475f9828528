/*
 * Runs a keyword search screen and keeps the last searched keys as a history list, saved in
 * preferences under "history" as a JSON array. Each search, whether typed or picked from the
 * history, calls Merchant.find with the user's longitude, latitude and key under request code 1.
 * initData must run before anything else. It creates the preference store, loads the history
 * through initSearch, builds the shop and goods adapters over lists that onSuccess later refills
 * in place, and opens the keyboard after a short delay. When results arrive, onSuccess refreshes
 * both lists, shows or hides each result section, and swaps the history panel for the results
 * scroll view if anything was found.
 */
package com.alsavo.user.ecity.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.util.SPUtils;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.orhanobut.logger.Logger;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.GoodInfoAdapter;
import com.alsavo.user.ecity.adapter.SearchGoodAdapter;
import com.alsavo.user.ecity.adapter.SearchHistoryAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.BusinessSortInfo;
import com.alsavo.user.ecity.domain.GoodInfo;
import com.alsavo.user.ecity.domain.SearchGoodInfo;
import com.alsavo.user.ecity.domain.SearchInfo;
import com.alsavo.user.ecity.http.Merchant;
import com.alsavo.user.ecity.ui.BaseAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文件描述：搜索页面
 */

public class SearchAty extends BaseAty {

    @Bind(R.id.imgv_back)
    ImageView imgvBack;
    @Bind(R.id.edit_search)
    EditText editSearch;

    @Bind(R.id.history_listview)
    ListView historyListview;

    @Bind(R.id.tv_clear_hidtory)
    TextView tvClearHidtory;

    @Bind(R.id.tv_shop)
    TextView tvShop;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.shop_view)
    View shopView;
    @Bind(R.id.shop_listview)
    LinearListView shopListview;
    @Bind(R.id.tv_good)
    TextView tvGood;
    @Bind(R.id.good_view)
    View goodView;
    @Bind(R.id.good_listview)
    LinearListView goodListview;
    @Bind(R.id.scrollview_search)
    ScrollView scrollviewSearch;
    @Bind(R.id.linerly_history)
    LinearLayout linerlyHistory;

    /**
     * Search history, shared by reference with historyAdapter, newest first as shown. New keys go
     * to the top, and the whole list is saved back as JSON in that order.
     */
    private List<SearchInfo> list;

    /**
     * Backed by the same list object as the history field, so every change to that list must be
     * followed by notifyDataSetChanged to show up.
     */
    private SearchHistoryAdapter historyAdapter;

    /**
     * Holds a reference to shopList, which is why onSuccess clears and refills that list instead
     * of replacing it.
     */
    private GoodInfoAdapter shopAdapter;

    /**
     * Holds a reference to goodlist, so goodlist is refilled in place for the same reason.
     */
    private SearchGoodAdapter goodadpter;

    /**
     * Created in initData before initSearch, which reads the "history" key through it on its first
     * line.
     */
    private SPUtils spUtils;

    private List<GoodInfo> shopList;

    private List<SearchGoodInfo> goodlist;

    @Override
    public int getLayoutId() {
        return R.layout.search_good_aty;
    }

    @Override
    public void initData() {
        // Must come first, because initSearch reads stored history through this object.
        spUtils = new SPUtils("history");
        initSearch();
        editSearch.setFocusableInTouchMode(true);
        editSearch.requestFocus();
        // Focus is requested first so the delayed call has a focused field to show the keyboard
        // for. After 300 ms the task asks for the keyboard and then cancels its own timer, so the
        // timer runs only once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editSearch.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editSearch, 0);
                timer.cancel();
            }
        }, 300);
        // The lists are created before the adapters because each adapter keeps the list it is
        // given.
        shopList = new ArrayList<>();
        goodlist = new ArrayList<>();
        shopAdapter = new GoodInfoAdapter(this, shopList, R.layout.index_good_item);
        goodadpter = new SearchGoodAdapter(this, goodlist, R.layout.search_good_item);

        shopListview.setAdapter(shopAdapter);
        goodListview.setAdapter(goodadpter);

        // Opens the shop's tab screen, passing the tapped shop's merchant_id and shop_name.
        shopListview.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", shopList.get(position).getMerchant_id());
                bundle.putString("shop_name", shopList.get(position).getShop_name());
                startActivity(BusinessTabAty.class, bundle);
            }
        });

        goodListview.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Copies the search item's id, name, price and logo into a BusinessSortInfo for
                // the detail screen. It also passes goods_number "0" and an empty "data" list.
                SearchGoodInfo searchGoodInfo = goodlist.get(position);
                BusinessSortInfo info = new BusinessSortInfo();
                info.setGoods_id(searchGoodInfo.getGoods_id());
                info.setGoods_name(searchGoodInfo.getGoods_name());
                info.setGoods_price(searchGoodInfo.getGoods_price());
                info.setGoods_logo(searchGoodInfo.getGoods_logo());
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", searchGoodInfo.getGoods_id());
                bundle.putString("goods_number", "0");
                bundle.putString("good_name", searchGoodInfo.getGoods_name());
                bundle.putString("merchant_id", searchGoodInfo.getMerchant_id());
                bundle.putParcelable("info", info);
                bundle.putParcelableArrayList("data", new ArrayList<Parcelable>());
                startActivity(GoodDetailAty.class, bundle);
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning false leaves the
                // action unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeJianpan();
                    toSearch();
                }
                return false;
            }
        });
    }

    /**
     * 从本地读取搜索历史
     */
    private void initSearch() {
        // The empty-string default means "no saved history". In that case the history panel is
        // hidden and the list stays empty.
        String history = (String) spUtils.get("history", "");
        list = new ArrayList<>();

        if (!history.equals("")) {
            linerlyHistory.setVisibility(View.VISIBLE);
            Logger.v(history);
            // The stored JSON array is parsed into SearchInfo items in their saved order, newest
            // first.
            list.addAll(JSON.parseArray(history, SearchInfo.class));

        } else {
            linerlyHistory.setVisibility(View.GONE);
        }
        // The adapter is given the same list object, so the later remove and add calls on the list
        // change what it displays.
        historyAdapter = new SearchHistoryAdapter(this, list, R.layout.history_item);
        historyListview.setAdapter(historyAdapter);

        historyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping key c in [a,b,c] gives [c,a,b]. That order is saved before
                // the request is sent.
                SearchInfo info = (SearchInfo) parent.getItemAtPosition(position);
                String key = info.getKey();
                // The tapped key moves to the top of the list and is saved, then it is searched
                // with the same request code as a typed search.
                list.remove(position);
                list.add(0, new SearchInfo(key));
                historyAdapter.notifyDataSetChanged();
                spUtils.put("history", JSON.toJSONString(list));
                showLoadingDialog("");
                doHttp(RetrofitUtils.createApi(Merchant.class).find(UserManger.getBaiDuLon(), UserManger.getBaiDuLat(), key), 1);
            }
        });
    }

    /**
     * 搜索的操作
     */
    private void toSearch() {
        // An empty key shows a toast and returns before the history or the request are touched.
        String key = editSearch.getText().toString();
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索关键字");
            return;
        }
        // The oldest entry (index 4) is dropped before adding at the top, so a list of 5 stays at
        // 5, for example [e,d,c,b,a] plus f gives [f,e,d,c,b].
        if (list.size() >= 5) {
            list.remove(4);
        }
        list.add(0, new SearchInfo(key));
        historyAdapter.notifyDataSetChanged();
        // The whole list is written back each time, so the stored order always matches the order
        // on screen.
        spUtils.put("history", JSON.toJSONString(list));
        showLoadingDialog("");
        doHttp(RetrofitUtils.createApi(Merchant.class).find(UserManger.getBaiDuLon(), UserManger.getBaiDuLat(), key), 1);
    }

    @Override
    public void requestData() {

    }

    /**
     * The base handler runs first, then the view id picks the action. Clearing removes the stored
     * key, empties the in-memory list and hides the history panel.
     */
    @Override
    @OnClick({R.id.imgv_back, R.id.tv_clear_hidtory})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.imgv_back:
                finish();
                break;
            case R.id.tv_clear_hidtory:
                spUtils.remove("history");
                list.clear();
                linerlyHistory.setVisibility(View.GONE);
                showToast("清除成功");
                break;
        }
    }

    /**
     * The keyboard is hidden before the screen closes, including when the back button calls
     * finish.
     */
    @Override
    public void finish() {
        closeJianpan();
        super.finish();
    }

    /**
     * getCurrentFocus can return null when nothing has focus. The resulting exception is caught
     * and printed, so hiding the keyboard never stops the caller.
     */
    private void closeJianpan() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Only request code 1, the search, is handled here. The base onSuccess is always called
     * afterwards for every code.
     */
    @Override
    public void onSuccess(String data, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        if (requestCode == 1) {
            shopList.clear();
            // The merchant_list value of the reply is parsed as GoodInfo items, and goods_list
            // below is parsed as SearchGoodInfo items.
            shopList.addAll(JSON.parseArray(AppJsonUtil.getString(data, "merchant_list"), GoodInfo.class));
            shopAdapter.notifyDataSetChanged();

            goodlist.clear();
            goodlist.addAll(JSON.parseArray(AppJsonUtil.getString(data, "goods_list"), SearchGoodInfo.class));
            goodadpter.notifyDataSetChanged();

            // With no shops, the divider view1, the shop header and the shop section are hidden
            // together. The goods section below hides only its header and section.
            if (shopList.size() == 0) {
                view1.setVisibility(View.GONE);
                tvShop.setVisibility(View.GONE);
                shopView.setVisibility(View.GONE);
            } else {
                view1.setVisibility(View.VISIBLE);
                tvShop.setVisibility(View.VISIBLE);
                shopView.setVisibility(View.VISIBLE);
            }

            if (goodlist.size() == 0) {
                tvGood.setVisibility(View.GONE);
                goodView.setVisibility(View.GONE);
            } else {
                tvGood.setVisibility(View.VISIBLE);
                goodView.setVisibility(View.VISIBLE);
            }
            // For example, 0 shops and 2 goods hides the shop section and shows the goods, hides
            // the history panel, and shows the scroll view. When both lists are empty, only the
            // toast is shown and the history panel keeps its current state.
            if (shopList.size() == 0 && goodlist.size() == 0) {
                showToast("未搜索到相关商品");
            } else {
                linerlyHistory.setVisibility(View.GONE);
                scrollviewSearch.setVisibility(View.VISIBLE);
            }
        }
        super.onSuccess(data, call, response, requestCode);
    }
}
