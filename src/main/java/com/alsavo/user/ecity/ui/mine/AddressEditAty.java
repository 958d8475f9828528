/*
 * Adds or edits a delivery address. The form, the picked region and street ids, and address_id are
 * kept in fields that save() reads. The region is picked in two dialogs. The city list (what 0)
 * leads to that city's district list (what 1), and picking a district sets region_id and area. The
 * street comes back from ChooseStreetAty under request code 100. Saving posts addAddress or
 * modifyAddress under what 2, then shows the server message and closes with RESULT_OK.
 */
package com.alsavo.user.ecity.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.AddressInfo;
import com.alsavo.user.ecity.domain.RegionInfo;
import com.alsavo.user.ecity.http.Address;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 新增/编辑收货地址. With the Serializable extra "info" it edits that address, otherwise it adds
 * one. The region is a district picked in two steps from the address library (parent "0" gives
 * the cities), the street comes from ChooseStreetAty.
 */
public class AddressEditAty extends BaseToolbarAty {

    @Bind(R.id.edit_consignee)
    EditText editConsignee;
    @Bind(R.id.edit_mobile)
    EditText editMobile;
    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.tv_street)
    TextView tvStreet;
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * Null while adding and set only from the "info" extra, so save() decides between add and
     * modify on this field alone.
     */
    private String address_id;
    /**
     * The chosen district's id. It must be set before the street row can open and before save()
     * will post.
     */
    private String region_id;
    /**
     * The chosen street's id. It is cleared whenever a new district is picked, because a street
     * belongs to one district.
     */
    private String street_id;
    /**
     * The city name followed by the district name, with no separator. For example, 杭州市 and 西湖区
     * give 杭州市西湖区. This is both shown and sent as area.
     */
    private String area;
    /**
     * Holds the picked city's name between the city dialog and the district dialog, so area can be
     * built from it.
     */
    private String city_name;

    @Override
    public int getLayoutId() {
        return R.layout.address_edit_aty;
    }

    @Override
    public void initData() {
        AddressInfo info = (AddressInfo) getIntent().getSerializableExtra("info");
        // Without the extra, every id stays null, so the screen starts empty and saves with
        // addAddress.
        if (info == null) {
            mToolbar.setTitle("新增地址");
            return;
        }
        mToolbar.setTitle("编辑地址");
        address_id = info.getAddress_id();
        region_id = info.getRegion_id();
        street_id = info.getStreet_id();
        area = info.getArea();
        editConsignee.setText(info.getConsignee());
        editMobile.setText(info.getMobile());
        tvRegion.setText(area);
        tvStreet.setText(info.getStreet_name());
        editAddress.setText(info.getAddress());
        // Only an is_default of exactly "1" ticks the box. Any other value, null included, leaves
        // it unticked.
        cbDefault.setChecked("1".equals(info.getIs_default()));
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.linerly_region, R.id.linerly_street, R.id.tv_save})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.linerly_region:
                showLoadingDialog("");
                // Parent "0" asks the library for the cities. The reply comes to onSuccess as what
                // 0.
                doHttp(RetrofitUtils.createApi(Address.class).getAddressLibrary("0"), 0);
                break;
            case R.id.linerly_street:
                // The street list is asked for by region_id, so without a district there is
                // nothing to pick from.
                if (TextUtils.isEmpty(region_id)) {
                    showToast("请先选择所在区域");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("region_id", region_id);
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(ChooseStreetAty.class, bundle, 100);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        String consignee = editConsignee.getText().toString().trim();
        String mobile = editMobile.getText().toString().trim();
        String address = editAddress.getText().toString().trim();
        String is_default = cbDefault.isChecked() ? "1" : "0";
        // The checks run in form order, and the first empty value shows its toast and stops the
        // save. A new district that cleared the street stops here until a street is picked again.
        if (TextUtils.isEmpty(consignee)) {
            showToast("请输入收货人");
        } else if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(region_id)) {
            showToast("请选择所在区域");
        } else if (TextUtils.isEmpty(street_id)) {
            showToast("请选择街道");
        } else if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
        } else {
            showLoadingDialog("");
            if (address_id == null) {
                // Both calls share what 2 and pass their arguments in the same order. The only
                // difference is the first one: the member's m_id when adding, the address's id
                // when editing.
                doHttp(RetrofitUtils.createApi(Address.class).addAddress(UserManger.getM_id(), street_id, consignee, mobile, area, address, is_default, region_id), 2);
            } else {
                doHttp(RetrofitUtils.createApi(Address.class).modifyAddress(address_id, street_id, consignee, mobile, area, address, is_default, region_id), 2);
            }
        }
    }

    /**
     * Shows the regions to pick from: the cities (what 0), then the districts of the picked city
     * (what 1). Picking a district sets the region and clears the street, which belongs to it.
     */
    private void showRegions(final List<RegionInfo> regions, final int what) {
        // names is built in the same order as regions, so the dialog's which index picks the
        // matching RegionInfo.
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = regions.get(i).getRegion_name();
        }
        new AlertDialog.Builder(this).setTitle(what == 0 ? "选择城市" : "选择区县")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RegionInfo region = regions.get(which);
                        // A picked city loads its districts with what 1. That reply opens this
                        // dialog again, this time for districts.
                        if (what == 0) {
                            city_name = region.getRegion_name();
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(Address.class).getAddressLibrary(region.getRegion_id()), 1);
                        } else {
                            region_id = region.getRegion_id();
                            // With city_name 杭州市 and district 西湖区, area becomes 杭州市西湖区.
                            area = city_name + region.getRegion_name();
                            tvRegion.setText(area);
                            // The old street belonged to the previous district, so it is dropped
                            // and the label emptied.
                            street_id = null;
                            tvStreet.setText("");
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than an OK result with data, such as backing out of ChooseStreetAty,
        // leaves the current street as it was.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            street_id = data.getStringExtra("street_id");
            tvStreet.setText(data.getStringExtra("street_name"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Both library replies are region lists, and what tells showRegions whether they are
        // cities or districts.
        if (what == 0 || what == 1) {
            showRegions(AppJsonUtil.getArrayList(result, RegionInfo.class), what);
        } else if (what == 2) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // RESULT_OK tells the screen that opened this one that an address was saved.
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
