package com.alsavo.user.ecity.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.index.IndexFgt;
import com.alsavo.user.ecity.ui.mine.MineFgt;
import com.alsavo.user.ecity.ui.order.AllOrderFgt;

/**
 * 主界面: home, orders and mine tabs. Each tab's fragment is added the first time it is chosen and
 * later only shown or hidden, so its onHiddenChanged fires onUserVisible / onUserInvisible.
 */
public class MainAty extends BaseAty {

    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_mine)
    TextView tvMine;

    private TextView[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.main_aty;
    }

    @Override
    public void initData() {
        tabs = new TextView[]{tvHome, tvOrder, tvMine};
        showTab(0);
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_home, R.id.tv_order, R.id.tv_mine})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_home:
                showTab(0);
                break;
            case R.id.tv_order:
                showTab(1);
                break;
            case R.id.tv_mine:
                showTab(2);
                break;
        }
    }

    /**
     * Shows tab index and hides the others. Fragments are found by tag, so the ones the
     * FragmentManager restores after a recreate are reused rather than added twice.
     */
    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_content, newTab(i), "tab" + i);
                } else if (fragment.isHidden()) {
                    transaction.show(fragment);
                }
            } else if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.text_orange : R.color.text_gray));
        }
        transaction.commit();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new IndexFgt();
            case 1:
                return new AllOrderFgt();
            default:
                return new MineFgt();
        }
    }
}
