/*
 * Lists the logged-in member's delivery addresses and lets them be picked, edited, added or
 * deleted. requestData, and each onResume after the first, fetches the list under request code 0,
 * and onSuccess replaces the rows. A delete comes in through the adapter callback with code 1. It
 * asks for confirmation in a dialog, keeps the chosen address in d_info and sends the request.
 * onSuccess then removes that row and posts an AddressEvent carrying its id on the default
 * EventBus.
 */
package com.alsavo.user.ecity.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.AddressAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.AddressInfo;
import com.alsavo.user.ecity.event.AddressEvent;
import com.alsavo.user.ecity.http.Address;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 收货地址列表. Started for a result (CommitOrderAty), a tap returns the address under "info";
 * otherwise a tap edits it.
 */
public class AddressListAty extends BaseToolbarAty implements AdapterCallback {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Backs the adapter and is only cleared and refilled in place, never replaced, so the adapter
     * built in initData keeps showing it.
     */
    private List<AddressInfo> list;
    private AddressAdapter adapter;
    /**
     * False until the first onResume has run, and set true at its end.
     */
    private boolean isResume;
    /**
     * The address whose delete was confirmed; onSuccess reads it for code 1 to remove the row and
     * build the event.
     */
    private AddressInfo d_info;

    @Override
    public int getLayoutId() {
        return R.layout.address_list_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("收货地址");
        list = new ArrayList<>();
        // This activity is the adapter's AdapterCallback, which is how a row's edit (0) and delete
        // (1) actions reach adapterInfotoActiity.
        adapter = new AddressAdapter(this, list, R.layout.address_item, this);
        listview.setEmptyView(llEmpty);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getCallingActivity is null when the screen was opened with plain startActivity
                // rather than for a result, so the tap edits instead of returning.
                if (getCallingActivity() == null) {
                    adapterInfotoActiity(list.get(position), 0);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("info", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // Opens the edit screen with no bundle, unlike the edit path, which passes the address
            // under "info".
            startActivity(AddressEditAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Address.class).addressList(UserManger.getM_id()), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is covered by requestData; later ones come back from the edit screen.
        if (isResume) {
            doHttp(RetrofitUtils.createApi(Address.class).addressList(UserManger.getM_id()), 0);
        }
        isResume = true;
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        final AddressInfo info = (AddressInfo) data;
        // 0 edits the address, 1 deletes it after a confirmation.
        if (what == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            startActivity(AddressEditAty.class, bundle);
        } else if (what == 1) {
            new MaterialDialog(this).setMDTitle("提示")
                    .setMDMessage("确定要删除该地址吗?")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            // Kept in a field because the answer arrives later in onSuccess, which
                            // only has the request code to go on.
                            d_info = info;
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(Address.class).deleteAddress(info.getAddress_id()), 1);
                        }
                    }).show();
        }
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // An empty list answers as a failure: the rows go and the empty view shows, without a toast.
        if (what == 0) {
            isShowToast = false;
            list.clear();
            adapter.notifyDataSetChanged();
        }
        super.onFailure(result, call, response, what);
        // Set back after super, so the toast is muted for this one call only.
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            list.clear();
            // Replaces every row with the answer's data; getArrayList gives an empty list when
            // data is not a list.
            list.addAll(AppJsonUtil.getArrayList(result, AddressInfo.class));
            adapter.notifyDataSetChanged();
        } else if (what == 1) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // d_info is an object taken from list itself, so remove finds it and the row
            // disappears without a reload.
            list.remove(d_info);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new AddressEvent(d_info.getAddress_id()));
        }
        super.onSuccess(result, call, response, what);
    }
}
