/*
 * Binds the tab strip and the pager of the orders fragment to its fields by id, and clears them on
 * unbind. It has no base binder.
 */
package com.alsavo.user.ecity.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

public class AllOrderFgt$$ViewBinder<T extends AllOrderFgt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Fails with the quoted description if the layout lacks the view.
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {

        target.tablayout = null;
        target.viewPager = null;
    }
}
