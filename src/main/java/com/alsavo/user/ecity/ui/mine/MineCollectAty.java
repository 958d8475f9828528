/*
 * Shows two collection lists, shops then goods, as pager pages under a tab strip whose labels come
 * from the titles list. initData fills fragments and titles in the same order, then gives the
 * pager an adapter that reads both lists by position, and the tab strip takes its tabs from that
 * adapter. requestData is empty, so the screen itself makes no request.
 */
package com.alsavo.user.ecity.ui.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseFgt;
import com.alsavo.user.ecity.ui.BaseToolbarAty;

import java.util.ArrayList;
import java.util.List;

/**
 * My collections: followed shops (CollectShopFgt) and collected goods (CollectGoodFgt) as two
 * tabs over a pager. Each page loads its own list.
 */
public class MineCollectAty extends BaseToolbarAty {

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Pages and their tab labels are parallel lists: index i of titles labels index i of
     * fragments, so a new page has to be added to both at the same position.
     */
    private List<BaseFgt> fragments;
    private List<String> titles;

    @Override
    public int getLayoutId() {
        return R.layout.mine_collect_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("我的收藏");
        fragments = new ArrayList<>();
        fragments.add(new CollectShopFgt());
        fragments.add(new CollectGoodFgt());
        titles = new ArrayList<>();
        titles.add("商家");
        titles.add("商品");
        // setupWithViewPager builds the tabs from this adapter's getCount and getPageTitle, so the
        // adapter is set first.
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void requestData() {

    }

    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances held in fragments; FragmentPagerAdapter only asks for a
            // position whose fragment the manager does not already hold.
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
