/*
 * Looks up each view of the order-details layout in source, stores it in the matching field of the
 * activity, and clears those fields again in unbind. bind first lets the parent binder fill the
 * inherited fields, then resolves every id one by one with a required lookup and a cast to the
 * field's type. The delivery-info row and the shop row also get a click listener that forwards to
 * target.btnClick, which tells them apart by view id. unbind mirrors bind: every field set here is
 * reset to null after super.unbind.
 */
package com.alsavo.user.ecity.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

/**
 * The type parameter lets the binder fill any subclass of OrderDetailsAty, since the fields are
 * read and written through T.
 */
public class OrderDetailsAty$$ViewBinder<T extends OrderDetailsAty> extends BaseToolbarAty$$ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is missing from source, and its description string
   * names the field (and method) in the error, so a layout without one of these ids fails here
   * rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_peisongyuan_name, "field 'tvPeisongyuanName'");
    target.tvPeisongyuanName = finder.castView(view, R.id.tv_peisongyuan_name, "field 'tvPeisongyuanName'");
    view = finder.findRequiredView(source, R.id.tv_peisongyuan_phone, "field 'tvPeisongyuanPhone'");
    target.tvPeisongyuanPhone = finder.castView(view, R.id.tv_peisongyuan_phone, "field 'tvPeisongyuanPhone'");
    // One view serves both a field and the click handler, so its description names both the field
    // and btnClick.
    view = finder.findRequiredView(source, R.id.relatly_peisong_info, "field 'relatlyPrisongInfo' and method 'btnClick'");
    target.relatlyPrisongInfo = finder.castView(view, R.id.relatly_peisong_info, "field 'relatlyPrisongInfo'");
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a fast double tap calls btnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'");
    target.tvAddressName = finder.castView(view, R.id.tv_address_name, "field 'tvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_have_address, "field 'llHaveAddress'");
    target.llHaveAddress = finder.castView(view, R.id.ll_have_address, "field 'llHaveAddress'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // Same field-plus-listener pattern as the delivery-info row; btnClick picks the branch from
    // view.getId().
    view = finder.findRequiredView(source, R.id.linerly_shop, "field 'linerlyShop' and method 'btnClick'");
    target.linerlyShop = finder.castView(view, R.id.linerly_shop, "field 'linerlyShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'");
    target.tvDeliveryPrice = finder.castView(view, R.id.tv_delivery_price, "field 'tvDeliveryPrice'");
    view = finder.findRequiredView(source, R.id.relatly_peisong_price, "field 'relatlyPeisongPrice'");
    target.relatlyPeisongPrice = finder.castView(view, R.id.relatly_peisong_price, "field 'relatlyPeisongPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.relatly_coupon_price, "field 'relatlyCouponPrice'");
    target.relatlyCouponPrice = finder.castView(view, R.id.relatly_coupon_price, "field 'relatlyCouponPrice'");
    // The field is a plain View, so the found view is stored directly with no castView step.
    view = finder.findRequiredView(source, R.id.v_divier, "field 'vDivier'");
    target.vDivier = view;
    view = finder.findRequiredView(source, R.id.tv_buy_number, "field 'tvBuyNumber'");
    target.tvBuyNumber = finder.castView(view, R.id.tv_buy_number, "field 'tvBuyNumber'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_btn_left, "field 'tvBtnLeft'");
    target.tvBtnLeft = finder.castView(view, R.id.tv_btn_left, "field 'tvBtnLeft'");
    view = finder.findRequiredView(source, R.id.tv_btn_right, "field 'tvBtnRight'");
    target.tvBtnRight = finder.castView(view, R.id.tv_btn_right, "field 'tvBtnRight'");
  }

  /**
   * super.unbind clears the inherited fields, then each field set in bind is nulled below; a field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvState = null;
    target.tvPeisongyuanName = null;
    target.tvPeisongyuanPhone = null;
    target.relatlyPrisongInfo = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.llHaveAddress = null;
    target.tvShopName = null;
    target.linerlyShop = null;
    target.listview = null;
    target.tvDeliveryPrice = null;
    target.relatlyPeisongPrice = null;
    target.tvCouponPrice = null;
    target.relatlyCouponPrice = null;
    target.vDivier = null;
    target.tvBuyNumber = null;
    target.tvAllPrice = null;
    target.tvRemark = null;
    target.tvOrderSn = null;
    target.tvOrderTime = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
  }
}
