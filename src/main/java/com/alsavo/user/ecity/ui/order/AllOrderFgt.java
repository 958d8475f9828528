/*
 * Builds a tabbed order list. Five OrderFgt pages, each given a "type" argument from 1 to 5, sit
 * in a pager whose tabs take their labels from a parallel title list. All set-up happens in
 * initData, and requestData is empty.
 */
package com.alsavo.user.ecity.ui.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseFgt;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFgt extends BaseFgt {


    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private List<BaseFgt> fragments;
    private List<String> titles;

    @Override
    public int getLayoutId() {
        return R.layout.allorder_fgt;
    }

    @Override
    public void initData() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // i runs from 1 to 5, so the page at position p gets type p+1. Position 0, labelled "全部",
        // gets type 1.
        for (int i = 1; i < 6; i++) {
            OrderFgt orderFgt = new OrderFgt();

            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            orderFgt.setArguments(bundle);
            fragments.add(orderFgt);
        }

        // Titles must match the fragments in order and count, because getCount uses
        // fragments.size() while getPageTitle indexes titles.
        titles.add("全部");
        titles.add("待付款");
        titles.add("待接单");
        titles.add("配送中");
        titles.add("待评价");
        // The child fragment manager is used because these pages are nested inside this fragment.
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager());
        // With five pages, a limit of 5 keeps every page alive rather than recreating pages on
        // swipe.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pageAdapter);
        tablayout.setupWithViewPager(viewPager);
        // Scrollable mode lets the five labels keep their natural width instead of being squeezed
        // to the screen width.
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    public void requestData() {

    }


    class PageAdapter extends FragmentStatePagerAdapter {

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
