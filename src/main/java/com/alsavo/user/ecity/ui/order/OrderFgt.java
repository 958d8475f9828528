/*
 * Shows one user's order list for a list type taken from the fragment arguments, with
 * pull-to-refresh, automatic paging and actions on each order. Every request goes through doHttp
 * with a code that onSuccess and onFailure switch on: 0 reloads page 1, 1 appends the next page, 2
 * cancels an order and 3 confirms one. Refreshing, the first load and becoming visible all request
 * page 1. The load-more footer requests p + 1, and p only advances when that page arrives. Adapter
 * callbacks pick an order and either open the pay or review screen or send a cancel or confirm
 * call, after which page 1 is reloaded.
 */
package com.alsavo.user.ecity.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.OrderAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.OrderInfo;
import com.alsavo.user.ecity.http.Order;
import com.alsavo.user.ecity.ui.BaseFgt;
import com.alsavo.user.ecity.util.AppJsonUtil;
import com.alsavo.user.ecity.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class OrderFgt extends BaseFgt implements AdapterCallback{


  @Bind(R.id.listview)
  ListView listview;
  @Bind(R.id.ll_empty)
  LinearLayout llEmpty;
  @Bind(R.id.load_more_list_view_container)
  LoadMoreListViewContainer loadMoreListViewContainer;
  @Bind(R.id.ptr_frame)
  PtrFrameLayout ptrFrame;

  /**
   * List type read from the "type" argument and sent as a string with every list request.
   */
  private int type;
  /**
   * Last page loaded. Each page-1 success resets it to 1 and each load-more success increments it,
   * so the next load-more asks for p + 1.
   */
  private int p = 1;
  private List<OrderInfo> list;
  private OrderAdapter adapter;
  private boolean isResume;
  /**
   * Order most recently handed over by the adapter, kept for the pay, cancel, confirm or review
   * step.
   */
  private OrderInfo item;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Read before calling the base class, so type is already set if that call leads into initData
    // or requestData, which both build requests from it.
    type = getArguments().getInt("type");
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.order_fgt;
  }

  @Override
  public void initData() {

    PtrInitHelper.initPtr(getActivity(), ptrFrame);
    ptrFrame.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        doHttp(RetrofitUtils.createApi(Order.class).orderList(UserManger.getM_id(), "1", type + ""), 0);
      }

      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down only starts when the list itself is scrolled to its top, not when the frame's
        // own content view is.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
      }
    });


    loadMoreListViewContainer.useDefaultFooter();
    loadMoreListViewContainer.setAutoLoadMore(true);
    // Marks the footer as not empty and as having more to load, before any page arrives.
    loadMoreListViewContainer.loadMoreFinish(false, true);
    loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
      @Override
      public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Example: after page 1, p is 1, so this asks for page "2". p becomes 2 only on success,
        // so a failed page is asked for again the next time.
        doHttp(RetrofitUtils.createApi(Order.class).orderList(UserManger.getM_id(), (p + 1) + "", type + ""), 1);
      }
    });


    list = new ArrayList<>();
    adapter = new OrderAdapter(getContext(), list, R.layout.mine_order_item, this);
    listview.setAdapter(adapter);
    // llEmpty replaces the list whenever the adapter holds no orders, including after a failed
    // reload has cleared it.
    listview.setEmptyView(llEmpty);
    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id",adapter.getItem(position).getOrder_id());
        startActivity(OrderDetailsAty.class,bundle);
      }
    });

  }


  @Override
  public boolean setIsInitRequestData() {
    return true;
  }

  @Override
  public void onUserVisible() {
    super.onUserVisible();
    // Only a logged-in user has an id to send; otherwise nothing is requested. Unlike requestData,
    // no loading dialog is shown here.
    if (UserManger.isLogin()) {
      doHttp(RetrofitUtils.createApi(Order.class).orderList(UserManger.getM_id(), "1", type + ""), 0);
    }
  }

  @Override
  public void requestData() {
    if (UserManger.isLogin()) {
      showLoadingContentDialog();
      doHttp(RetrofitUtils.createApi(Order.class).orderList(UserManger.getM_id(), "1", type + ""), 0);
    }
  }

  @Override
  public void adapterstartActivity(Class<?> className, Bundle options) {

  }

  @Override
  public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

  }

  @Override
  public void adapterInfotoActiity(Object data, int what) {
    // The cast assumes the adapter always passes an OrderInfo.
    item = (OrderInfo) data;

    // Adapter codes: 0 opens payment with the order number, id and price; 1 cancels; 2 confirms; 3
    // opens the review screen. The cancel and confirm requests use codes 2 and 3, one higher than
    // the adapter code.
    switch (what) {
      case 0:
        Bundle bundle = new Bundle();
        bundle.putString("order_sn",item.getOrder_sn());
        bundle.putString("order_id",item.getOrder_id());
        bundle.putString("price",item.getOrder_price());
        startActivity(PayOrderAty.class,bundle);
        break;
      case 1:
        showLoadingDialog("");
        doHttp(RetrofitUtils.createApi(Order.class).cancelOrder(item.getOrder_id()),2);
        break;

      case 2:
        showLoadingDialog("");
        doHttp(RetrofitUtils.createApi(Order.class).confirmOrder(item.getOrder_id()),3);
        break;
      case 3:
        bundle = new Bundle();
        bundle.putString("order_id",item.getOrder_id());
        startActivity(OrderPinjiaAty.class,bundle);
        break;
    }

  }


  @Override
  public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {

    if (what == 0) {
      // List requests turn isShowToast off just for the base handler's call and it is set back to
      // true afterwards.
      isShowToast = false;
      ptrFrame.refreshComplete();
      // A failed reload empties the list rather than keeping stale orders on screen.
      list.clear();
      adapter.notifyDataSetChanged();
    } else if (what == 1) {
      isShowToast = false;
      loadMoreListViewContainer.loadMoreFinish(false, false);
    }else{

      loadMoreListViewContainer.loadMoreFinish(false, false);
    }



    super.onFailure(result, call, response, what);
    isShowToast = true;

  }

  @Override
  public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
    isShowToast = true;

    if (what == 0) {

      // A page-1 result replaces the list and resets paging: the footer is re-enabled and p
      // returns to 1.
      list.clear();
      list.addAll(AppJsonUtil.getArrayList(result, OrderInfo.class));
      adapter.notifyDataSetChanged();
      ptrFrame.refreshComplete();
      loadMoreListViewContainer.loadMoreFinish(false,true);
      p=1;
    } else if (what == 1) {
      List<OrderInfo> more = AppJsonUtil.getArrayList(result, OrderInfo.class);
      list.addAll(more);
      adapter.notifyDataSetChanged();
      ptrFrame.refreshComplete();
      // An empty page turns auto load-more off, yet p still increments, for example from 2 to 3.
      loadMoreListViewContainer.loadMoreFinish(false,!more.isEmpty());
      p++;
    }else if(what==2){

      showToast(AppJsonUtil.getResultInfo(result).getMessage());
      // Reloads page 1 after a cancel or confirm so the changed status shows.
      onUserVisible();
    }else if(what==3){
      showToast(AppJsonUtil.getResultInfo(result).getMessage());
      onUserVisible();
    }
    super.onSuccess(result, call, response, what);

  }
}
