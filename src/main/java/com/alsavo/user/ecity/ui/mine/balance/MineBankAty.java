/*
 * Lists the user's bank cards in a swipe menu list. Cards load through memberBankList as request 0
 * and are unbound through deleteMemberBank as request 1. Swiping a row shows a delete button, and
 * a confirm dialog stores the row's position in d_position. On success that row is removed from
 * the local list without a refetch. Every resume after the first refetches the list, so cards
 * added in AddBankAty appear on return.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.DensityUtils;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.MineBankAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.BankInfo;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的银行卡界面
 */
public class MineBankAty extends BaseToolbarAty implements SwipeMenuCreator {

    @Bind(R.id.listview)
    SwipeMenuListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    private MineBankAdapter adapter;
    private List<BankInfo> list;
    /**
     * False until the first onResume. That first resume skips the fetch because requestData
     * already performs it.
     */
    private boolean isResume;
    /**
     * Row index saved when a delete is confirmed. The delete reply does not identify the row, so
     * onSuccess reads it from here.
     */
    private int d_position;//移除银行卡的位置

    @Override
    public int getLayoutId() {
        return R.layout.mine_bank_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("我的银行卡");

        // The adapter keeps this same list instance. Later updates must change it in place (clear,
        // addAll, remove) rather than replace it.
        list=new ArrayList<>();
        adapter=new MineBankAdapter(MineBankAty.this,list,R.layout.mine_bank_item);
        // The empty container is shown by the list whenever the adapter has no rows.
        listview.setEmptyView(llEmpty);
        listview.setAdapter(adapter);
        listview.setMenuCreator(this);//监听创建菜单方法
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {

                    new MaterialDialog(MineBankAty.this).setMDTitle("提示")
                            .setMDMessage("确定要解绑改银行卡？该操作不可撤销")
                            .setMDOnTouchOutside(true)
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    d_position=position;
                                    showLoadingDialog("");
                                    doHttp(RetrofitUtils.createApi(Member.class).deleteMemberBank(list.get(position).getM_bank_id()),1);
                                }
                            }).show();


                // Returning false lets the swipe menu library close the opened menu. The delete
                // itself waits for the dialog.
                return false;
            }
        });
    }

    @Override
    public void create(SwipeMenu menu) {
        // Called for each row's swipe menu. Exactly one item is added, so onMenuItemClick treats
        // any index as delete. The item is 90dp wide, converted to pixels for the device density.
        SwipeMenuItem deleteItem=new SwipeMenuItem(this);
        deleteItem.setIcon(R.drawable.fabu_delete);
        deleteItem.setBackground(R.color.toolbar_bg);
        deleteItem.setWidth(DensityUtils.dp2px(this,90));
        menu.addMenuItem(deleteItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== R.id.menu_add){
            startActivity(AddBankAty.class,null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).memberBankList(UserManger.getM_id()), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isResume){
            doHttp(RetrofitUtils.createApi(Member.class).memberBankList(UserManger.getM_id()), 0);
        }
        isResume=true;
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // For the list request only, isShowToast is lowered before the base failure handling runs
        // and restored to true afterwards. The flag is never left false.
        if(what==0){
            isShowToast=false;
        }
        super.onFailure(result, call, response, what);
        isShowToast=true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what==0){
            // Clear then addAll replaces the contents in place. Example: 3 shown cards and a reply
            // of 2 leaves 2 rows.
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result,BankInfo.class));
            adapter.notifyDataSetChanged();
        }else if(what==1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Removes by index using the position saved when the dialog was confirmed.
            list.remove(d_position);
            adapter.notifyDataSetChanged();

        }

        super.onSuccess(result, call, response, what);
    }
}
