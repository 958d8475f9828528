/*
 * Shows one merchant's goods as a left category menu beside a pinned-header goods list, tracks how
 * many of each item the user picks, and hands the selection on to the goods detail, order commit
 * or login screens. requestData sends the goods request. onSuccess parses the reply, then initMenu
 * builds and sorts the categories, regroups the goods in that order and fills menuStartRows and
 * groupStarts. After that, initGoods fills the right list and updatePrice recomputes the totals.
 * Adapters report menu taps and quantity changes through adapterInfotoActiity, and EventBus events
 * reload the list for a search or set or reset quantities. The cart dialog is built on first use
 * and refreshed from the goods rows on each later open.
 */
package com.alsavo.user.ecity.ui.index;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.orhanobut.logger.Logger;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.BuinessNoSortAdapter;
import com.alsavo.user.ecity.adapter.BusinessSortAdapter;
import com.alsavo.user.ecity.adapter.LeftMenuAdapter;
import com.alsavo.user.ecity.adapter.ShopCarAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.BusinessSortChoose;
import com.alsavo.user.ecity.domain.BusinessSortInfo;
import com.alsavo.user.ecity.domain.LeftMenuInfo;
import com.alsavo.user.ecity.event.GoodEvent;
import com.alsavo.user.ecity.event.SearchEvent;
import com.alsavo.user.ecity.http.Merchant;
import com.alsavo.user.ecity.ui.BaseFgt;
import com.alsavo.user.ecity.ui.login.LoginAty;
import com.alsavo.user.ecity.ui.order.CommitOrderAty;
import com.alsavo.user.ecity.util.AppJsonUtil;
import com.alsavo.user.ecity.util.Arith;
import com.alsavo.user.ecity.view.pinnedheaderlistview.PinnedHeaderListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the AdapterCallback for the menu, goods and cart adapters it creates, so their events
 * come back through adapterInfotoActiity.
 */
public class BusinessSortChooseFgt extends BaseFgt implements AdapterCallback{

    /**
     * These views are filled by the generated binder; each id must be present in the layout or
     * binding fails.
     */
    @Bind(R.id.lv_Left)
    ListView lv_Left;
    @Bind(R.id.lv_right)
    PinnedHeaderListView lv_right;
    @Bind(R.id.lv_right_on_sort)
    ListView mRight_no_sort;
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
    @Bind(R.id.ll_add_car)
    LinearLayout ll_add_car;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Created on the first menu build and then refilled in place on later loads.
     */
    private LeftMenuAdapter mMenuAdapter;
    private BusinessSortAdapter rightAdapter;

    private LayoutInflater inflater;
    /**
     * Totals over every goods row, recomputed from scratch by updatePrice; price is the goods sum
     * without any delivery fee.
     */
    private double price;
    private int count;
    /**
     * Parsed from a non-empty reply. An order whose price is below lowest_price has delivery_fee
     * added; otherwise the fee is zero.
     */
    private double lowest_price;
    private double delivery_fee;
    private ListView listView_dialog;
    private ShopCarAdapter shopCarAdapter;
    private String merchant_id;

    /**
     * Maps a 0-based menu index to the flat row of the right list where that category's goods
     * begin; used to jump there on a menu tap.
     */
    private HashMap<Integer, Integer> menuStartRows = new HashMap<>();
    /**
     * Maps the flat row where each category starts to its 1-based group number; handed to the
     * goods adapter together with the left list.
     */
    private HashMap<Integer, Integer> groupStarts = new HashMap<>();
    private TextView tv_dialog_commit;
    private TextView tv_dialog_clear;
    private TextView tv_dialog_price;
    private TextView tv_dialog_select_number;

    @Override
    public int getLayoutId() {
        return R.layout.business_good_sort_choose_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoadingContentDialog();//弹出正在加载的对话框
    }

    @Override
    public void requestData() {
        // The hosting activity must be started with extras holding merchant_id. The id is kept for
        // the reload on search and for the detail and order screens.
        merchant_id=getActivity().getIntent().getExtras().getString("merchant_id");//商家ID/

        // While the goods list is empty, ll_empty is shown in its place.
        lv_right.setEmptyView(ll_empty);
        isShowToast=false;
        // The last argument is the search key, null for the full list. Request code 1 comes back
        // as what in onSuccess and onFailure.
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantGoodsList(merchant_id, UserManger.getM_id(), "0",null),1);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so a destroyed fragment receives no further
        // search or goods events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Registration makes the onEventMainThread methods below receive SearchEvent and GoodEvent
        // posts on the main thread.
        EventBus.getDefault().register(this);
        inflater = LayoutInflater.from(getActivity());

        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The cart list is rebuilt from every row with a positive number, so the detail
                // screen receives the current selection alongside the tapped goods.
                if (shopCarInfos == null)
                    shopCarInfos = new ArrayList<BusinessSortInfo>();
                shopCarInfos.clear();
                List<BusinessSortInfo> all = rightAdapter.findAll();
                for (BusinessSortInfo info : all) {
                    if (info.getNumber() > 0) {
                        shopCarInfos.add(info);
                    }
                }
                BusinessSortInfo info = (BusinessSortInfo) adapterView.getItemAtPosition(i);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id",info.getGoods_id());
                // Quantities travel to the detail screen as strings.
                bundle.putString("goods_number", info.getNumber() + "");
                bundle.putString("good_name", info.getGoods_name());
                bundle.putString("merchant_id", merchant_id);
                bundle.putParcelable("info", info);
                bundle.putParcelableArrayList("data", shopCarInfos);
                startActivity(GoodDetailAty.class, bundle);
            }
        });
    }

    /**
     * Built on the first cart tap and reused afterwards; null until then.
     */
    FormBotomDialogBuilder mDialogBuilder;
    @Override
    @OnClick({R.id.rl_gouwuche, R.id.tv_commit})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.rl_gouwuche:
                // Nothing to show until goods have loaded.
                if (rightAdapter == null) break;
                // On the first open, the code inflates the cart layout, finds its views, wires its
                // buttons, fills it from the rows with a positive number and attaches it to the
                // builder.
                if (mDialogBuilder == null) {
                    mDialogBuilder = new FormBotomDialogBuilder(getActivity());
                    View cartView = LayoutInflater.from(getActivity()).inflate(R.layout.index_add_shopcar_pop, null, false);
                    listView_dialog = (ListView) cartView.findViewById(R.id.lv_car);
                    tv_dialog_commit = (TextView) cartView.findViewById(R.id.tv_commit);
                    tv_dialog_price = (TextView) cartView.findViewById(R.id.tv_price);
                    tv_dialog_clear = (TextView) cartView.findViewById(R.id.tv_clear);
                    tv_dialog_select_number = (TextView) cartView.findViewById(R.id.tv_select_num);
                    tv_dialog_take_price = (TextView) cartView.findViewById(R.id.tv_take_price);
                    tv_dialog_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UserManger.isLogin()) {
                                Bundle bundle = new Bundle();
                                // Below the minimum, the fee is added to the total. With
                                // lowest_price 20, delivery_fee 5 and price 15, the bundle carries
                                // a fee of 5 and a price of 20. At a price of 25 it carries a fee
                                // of 0 and a price of 25.
                                if (price < lowest_price) {
                                    bundle.putDouble("delivery_fee", delivery_fee);
                                    bundle.putString("price", "" + Arith.add(delivery_fee, price));
                                } else {
                                    bundle.putDouble("delivery_fee", 0.0);
                                    bundle.putString("price", "" + price);
                                }
                                bundle.putString("merchant_id", merchant_id);
                                bundle.putString("count", "" + count);
                                bundle.putParcelableArrayList("data", shopCarInfos);
                                startActivity(CommitOrderAty.class, bundle);
                            } else {
                                startActivity(LoginAty.class,null);
                            }
                        }
                    });
                    RelativeLayout rl_dialog_gouwuche = (RelativeLayout) cartView.findViewById(R.id.rl_gouwuche);
                    rl_dialog_gouwuche.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Tapping the cart icon inside the dialog closes it.
                            mDialogBuilder.dismiss();

                        }
                    });
                    tv_dialog_clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing zeroes the number on every goods row, not only the cart's,
                            // so the right list and both totals return to empty before the dialog
                            // closes.
                            shopCarAdapter.removeAll();
                            shopCarInfos.clear();


                            List<BusinessSortInfo> all1 = rightAdapter.findAll();
                            for (BusinessSortInfo info : all1) {
                                info.setNumber(0);

                            }
                            rightAdapter.notifyDataSetChanged();

                            // updatePrice must run first, since updateDialogPrice only displays
                            // the price and count that updatePrice computes.
                            updatePrice();
                            updateDialogPrice();
                            mDialogBuilder.dismiss();
                        }
                    });
                    shopCarInfos = new ArrayList<BusinessSortInfo>();

                    List<BusinessSortInfo> all = rightAdapter.findAll();
                    for (BusinessSortInfo info : all) {
                        if (info.getNumber() > 0) {
                            shopCarInfos.add(info);
                        }
                    }
                    // Needs the dialog views found above, so it cannot run before them.
                    updateDialogPrice();
                    // Here this is the fragment, so cart-row changes report back through
                    // adapterInfotoActiity, which handles cart rows under what 3.
                    shopCarAdapter = new ShopCarAdapter(getActivity(), shopCarInfos, R.layout.index_add_car_item, this);
                    listView_dialog.setAdapter(shopCarAdapter);
                    mDialogBuilder.setFB_AddCustomView(cartView);

                } else {
                    // Later opens reuse the dialog: its adapter is emptied, the cart list is
                    // rebuilt from rows with a positive number, and the adapter is refilled with
                    // it.
                    shopCarAdapter.removeAll();
                    shopCarInfos.clear();
                    shopCarInfos = new ArrayList<BusinessSortInfo>();

                    List<BusinessSortInfo> all1 = rightAdapter.findAll();
                    for (BusinessSortInfo info : all1) {
                        if (info.getNumber() > 0) {
                            shopCarInfos.add(info);
                        }
                    }
                    shopCarAdapter.addAll(shopCarInfos);
                    updateDialogPrice();
                }
                // The cart area toggles the dialog: a tap while it is showing closes it.
                if (mDialogBuilder.isShowing()) {
                    mDialogBuilder.dismiss();
                } else {
                    mDialogBuilder.show();
                }
                break;

            case R.id.tv_commit:
                if (UserManger.isLogin()) {
                    // The cart list may not exist yet if the dialog was never opened, so it is
                    // created here and rebuilt from the rows with a positive number.
                    if (shopCarInfos == null )
                        shopCarInfos = new ArrayList<BusinessSortInfo>();
                    shopCarInfos.clear();
                    List<BusinessSortInfo> all = rightAdapter.findAll();
                    for (BusinessSortInfo info : all) {
                        if (info.getNumber() > 0) {
                            shopCarInfos.add(info);
                        }
                    }
                    Bundle bundle = new Bundle();
                    // Same delivery-fee rule as the dialog's commit button.
                    if (price < lowest_price) {
                        bundle.putDouble("delivery_fee", delivery_fee);
                        bundle.putString("price", "" + Arith.add(delivery_fee, price));
                    } else {
                        bundle.putDouble("delivery_fee", 0.0);
                        bundle.putString("price", "" + price);
                    }
                    bundle.putString("merchant_id", merchant_id);
                    bundle.putString("count", "" + count);
                    bundle.putParcelableArrayList("data", shopCarInfos);
                    startActivity(CommitOrderAty.class, bundle);
                } else {
                    // Without a login, the user goes to the login screen and no order screen
                    // opens.
                    startActivity(LoginAty.class,null);
                }
                break;
        }
    }
    private TextView tv_dialog_take_price;
    /**
     * Mirrors updatePrice's bottom bar inside the cart dialog. It reads the dialog views, so it
     * may only run after the first cart tap has built them. Commit is disabled while count is 0.
     */
    private void updateDialogPrice() {
        tv_dialog_select_number.setText(count + "");
        tv_dialog_price.setText("￥" + price);

        tv_dialog_commit.setText("选好了");
        tv_dialog_commit.setBackgroundColor(getResources().getColor(count == 0 ? R.color.empty_bg : R.color.toolbar_bg));
        tv_dialog_commit.setEnabled(count > 0);
        if (price < lowest_price) {
            tv_dialog_take_price.setText("(配送费￥" + delivery_fee + ")");
        } else {
            tv_dialog_take_price.setText("(配送费￥0.0)");
        }
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    /**
     * Adapter requests to start an activity are ignored by this fragment.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    /**
     * Holds the selected goods. It is rebuilt from the goods rows with a positive number each time
     * the dialog opens, a goods row is tapped or commit is pressed, and it is null before the
     * first of these.
     */
    ArrayList<BusinessSortInfo> shopCarInfos;

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // what 0 carries a menu index to jump to, what 1 asks for new totals after a quantity
        // change, and what 3 carries the position of a cart row whose quantity changed.
        switch (what) {
            case 0:
                // pos is a 0-based menu index. menuStartRows.get returns null for an index with no
                // goods, and unboxing that throws.
                int pos = (int) data;
                BusinessSortAdapter.isScroll = false;
                // Jumps the right list to the category's first flat row; for group sizes 3 and 2,
                // menu index 1 selects row 3.
                lv_right.setSelection(menuStartRows.get(pos));

                break;
            case 1:
                updatePrice();
                break;
            case 3:
                int pos1 = (int) data;
                // A row whose number has dropped to 0 leaves the cart, and the dialog closes once
                // the cart is empty.
                BusinessSortInfo carInfo = shopCarAdapter.getItem(pos1);
                if (carInfo.getNumber() == 0) {
                    shopCarAdapter.removeInfo(carInfo);
                    if (shopCarAdapter.findAll().size() == 0) {
                        mDialogBuilder.dismiss();
                    }
                }
                // Redraws the goods list and recomputes both the bottom bar and the dialog totals.
                rightAdapter.notifyDataSetChanged();
                updatePrice();
                updateDialogPrice();
                break;
        }
    }


    /**
     * Recomputes count and price from all goods rows: 2 of an item priced 3.5 plus 1 priced 4 give
     * a count of 3 and a price of 11. Every goods_price must parse as a double.
     */
    private void updatePrice() {
        price = 0.0;
        count = 0;
        List<BusinessSortInfo> all = rightAdapter.findAll();
        for (BusinessSortInfo businessSortInfo : all) {
            count = count + businessSortInfo.getNumber();
            price = Arith.add(Arith.mul(businessSortInfo.getNumber(),
                    Double.parseDouble(businessSortInfo.getGoods_price())), price);
        }
        // With nothing picked, the totals are hidden, the empty message shows, and commit is
        // greyed out and disabled.
        if (count == 0) {
            mLlHave.setVisibility(View.GONE);
            mTvEmpeyMessage.setVisibility(View.VISIBLE);
            mTvCommit.setText("选好了");
            mTvCommit.setBackgroundColor(getResources().getColor(R.color.empty_bg));
            mTvCommit.setEnabled(false);
        } else {

            mLlHave.setVisibility(View.VISIBLE);
            mTvNumber.setText(count + "");
            mTvPrice.setText("￥" + price);
            mTvEmpeyMessage.setVisibility(View.GONE);
            mTvCommit.setText("选好了");
            mTvCommit.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            mTvCommit.setEnabled(true);
            // The fee note shows delivery_fee only while price is under lowest_price; otherwise it
            // shows a zero fee.
            if (price < lowest_price) {
                mTvTakePrice.setText("(配送费￥" + delivery_fee + ")");
            } else {
                mTvTakePrice.setText("(配送费￥0.0)");
            }
        }
    }

    /**
     * Reloads this merchant's goods filtered by the event's key; onSuccess then refills the
     * existing menu and goods adapters in place.
     */
    public void onEventMainThread(SearchEvent event) {
        if (event!=null) {
            showLoadingDialog(null);
            doHttp(RetrofitUtils.createApi(Merchant.class).merchantGoodsList(merchant_id, UserManger.getM_id(), "0", event.getKey()), 1);
        }
    }
    public void onEventMainThread(GoodEvent event) {
        switch (event.getWhat()) {
            case 1:
                // Sets the quantity on every row with this goods id. The number arrives as a
                // string and must parse as an int.
                String good_id = event.getGood_id();
                List<BusinessSortInfo> allR = rightAdapter.findAll();
                for (BusinessSortInfo info : allR) {
                    if (info.getGoods_id().equals(good_id)) {
                        info.setNumber(Integer.parseInt(event.getNumber()));
                    }
                }
                rightAdapter.notifyDataSetChanged();
                updatePrice();
                break;
            case 2:
                // Same reset as the dialog's clear action, triggered from elsewhere through the
                // event. The dialog's adapter and views exist only once it has been opened, the
                // cart list once the dialog, a goods row or commit has been used.
                if (shopCarAdapter != null) shopCarAdapter.removeAll();
                if (shopCarInfos != null) shopCarInfos.clear();
                List<BusinessSortInfo> all1 = rightAdapter.findAll();
                for (BusinessSortInfo info : all1) {
                    info.setNumber(0);

                }
                rightAdapter.notifyDataSetChanged();

                updatePrice();
                if (shopCarAdapter != null) updateDialogPrice();
                break;
        }

    }


    /**
     * Parses the reply. An empty goods list swaps both lists for the empty view; otherwise the
     * method reads the fee thresholds and rebuilds the menu, the goods and the totals.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // initMenu must run before initGoods. It regroups the goods into menu order and fills
        // menuStartRows and groupStarts, which the right list relies on.
        BusinessSortChoose sortChoose=AppJsonUtil.getObject(result,BusinessSortChoose.class);
        if (sortChoose.getGoods_list().size()==0) {
            lv_right.setVisibility(View.GONE);
            lv_Left.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            // Both values arrive as strings and must parse as doubles; they feed every
            // delivery-fee check.
            lowest_price=Double.parseDouble(sortChoose.getLowest_price());
            delivery_fee=Double.parseDouble(sortChoose.getDelivery_fee());
            lv_Left.setVisibility(View.VISIBLE);
            initGoods(initMenu(sortChoose.getGoods_list()));
            updatePrice();
        }
        // The base handler runs after the views are updated.
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // The failure body is parsed with the same shape, and an empty goods list, or no answer,
        // shows the empty view.
        BusinessSortChoose sortChoose=AppJsonUtil.getObject(result,BusinessSortChoose.class);
        if (sortChoose == null || sortChoose.getGoods_list().size()==0){
            lv_right.setVisibility(View.GONE);
            lv_Left.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
        super.onFailure(result, call, response, what);
    }

    private void initNoSort(List<BusinessSortInfo> take_out_list) {
        lv_Left.setVisibility(View.GONE);
        lv_right.setVisibility(View.GONE);
        if (take_out_list.size() > 0) {
            take_out_list.get(take_out_list.size() - 1).setIsLast(true);
        }
        BuinessNoSortAdapter outAdapter = new BuinessNoSortAdapter(getActivity(), take_out_list, R.layout.buiness_good_sort_choose_item,this);
        mRight_no_sort.setAdapter(outAdapter);
    }

    /**
     * The first load creates the goods adapter, gives the list its pinned header and scroll
     * listener, and links it to the left list with groupStarts. Later loads only swap the rows,
     * since initMenu refills the same groupStarts map.
     */
    private void initGoods(List<BusinessSortInfo> take_out_list) {

        if (rightAdapter == null) {
            rightAdapter = new BusinessSortAdapter(getActivity(), take_out_list,this);
            lv_right.setAdapter(rightAdapter);
            View headerView = inflater.inflate(R.layout.index_business_title_item, lv_right, false);
            lv_right.setPinnedHeader(headerView);
            // The adapter also listens to the list's scrolling.
            lv_right.setOnScrollListener(rightAdapter);
            rightAdapter.setAdapterCallback(this);
            rightAdapter.setLeftListView(lv_Left, groupStarts);

        } else {
            rightAdapter.removeAll();
            rightAdapter.addAll(take_out_list);
        }

    }

    /**
     * Builds the left menu and returns the goods flattened in menu order. Categories are collected
     * by name in first-seen order with the sort_order of their first item, then sorted. Each
     * category's goods are then gathered, sorted and appended. Finally the index maps, group types
     * and last-in-group flags are set.
     */
    private List<BusinessSortInfo> initMenu(List<BusinessSortInfo> take_out_list) {

        List<LeftMenuInfo> take_out_menu = new ArrayList<>();
        for (int i = 0; i < take_out_list.size(); i++) {
            String menuString = take_out_list.get(i).getG_t_name();
            // The first item always opens the menu; the check below then finds its name, so it is
            // not added twice.
            if (i == 0) {
                LeftMenuInfo leftMenuInfo = new LeftMenuInfo();
                leftMenuInfo.setSort_order(take_out_list.get(i).getSort_order());
                leftMenuInfo.setMenu_name(menuString);

                take_out_menu.add(leftMenuInfo);
            }
            boolean isHava = false;
            for (int j = 0; j < take_out_menu.size(); j++) {
                String old = take_out_menu.get(j).getMenu_name();
                if (old.equals(menuString)) {

                    isHava = true;
                    break;
                }

            }
            if (!isHava) {
                LeftMenuInfo leftMenuInfo = new LeftMenuInfo();
                leftMenuInfo.setMenu_name(menuString);
                leftMenuInfo.setSort_order(take_out_list.get(i).getSort_order());
                take_out_menu.add(leftMenuInfo);
            }
        }
        // Higher sort_order comes first: orders 5, 9 and 2 sort to 9, 5, 2. Each sort_order must
        // parse as an int.
        Collections.sort(take_out_menu, new Comparator<LeftMenuInfo>() {
            @Override
            public int compare(LeftMenuInfo info, LeftMenuInfo t1) {
                return Integer.parseInt(info.getSort_order()) > Integer.parseInt(t1.getSort_order()) ? -1 : (Integer.parseInt(info.getSort_order()) < Integer.parseInt(t1.getSort_order())) ? 1 : 0;
            }
        });
        // The menu is never empty here, because onSuccess calls this only with at least one goods
        // item, and each new name adds a category.
        take_out_menu.get(0).setIsSelect(true);
        if (mMenuAdapter == null) {
            mMenuAdapter = new LeftMenuAdapter(getActivity(), take_out_menu,R.layout.index_left_menu_item, this);
            lv_Left.setAdapter(mMenuAdapter);

        } else {
            mMenuAdapter.removeAll();
            mMenuAdapter.addAll(take_out_menu);
        }
        List<List<BusinessSortInfo>> allSort = new ArrayList<List<BusinessSortInfo>>();

        List<BusinessSortInfo> list = new ArrayList<>();
        for (int i = 0; i < take_out_menu.size(); i++) {
            List<BusinessSortInfo> temp = new ArrayList<>();
            for (int j = 0; j <take_out_list.size() ; j++) {
                // Names match exactly and are unique in the menu, so each goods item lands in
                // exactly one group and no group is empty.
                if (take_out_menu.get(i).getMenu_name().equals(take_out_list.get(j).getG_t_name())){
                    temp.add(take_out_list.get(j));
                }
            }
            // Goods within a category also sort by descending sort_order. Collections.sort is
            // stable, so ties keep the reply's order.
            Collections.sort(temp, new Comparator<BusinessSortInfo>() {
                @Override
                public int compare(BusinessSortInfo info, BusinessSortInfo t1) {
                    return Integer.parseInt(info.getSort_order()) > Integer.parseInt(t1.getSort_order()) ? -1 : (Integer.parseInt(info.getSort_order()) < Integer.parseInt(t1.getSort_order())) ? 1 : 0;
                }
            });
            allSort.add(temp);
        }
        for (int i = 0; i < allSort.size(); i++) {
            for (int j = 0; j < allSort.get(i).size(); j++) {
                list.add(allSort.get(i).get(j));
            }
        }
        Logger.i("allSort.size()=="+allSort.size());
        int tempSize = 0;
        menuStartRows.clear();
        groupStarts.clear();
        // Example: group sizes 3 and 2 give menuStartRows {0→0, 1→3}, groupStarts {0→1, 3→2},
        // types 1 and 2, and isLast on flat rows 2 and 4.
        for (int i = 1; i <= take_out_menu.size(); i++) {
            // i is 1-based because it becomes the group's type and its groupStarts value; i - 1
            // indexes the groups.
            int size = allSort.get(i - 1).size();
            Log.i("result", "size==" + size);
            for (int j = 0; j < size; j++) {
                // Both puts repeat with the same values for every item in the group; only the
                // group's first-row offset is recorded.
                menuStartRows.put(i - 1, tempSize);
                groupStarts.put(tempSize, i);
                allSort.get(i - 1).get(j).setType(i);
                if (j == size - 1) {
                    allSort.get(i - 1).get(j).setIsLast(true);
                }
            }
            // tempSize is the flat row where the next group begins.
            tempSize += size;
        }
        // This order is what the right list shows and what menuStartRows points into.
        return list;
    }

}
