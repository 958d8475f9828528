/*
 * Collects a card holder's name, card number, bank type and reserved phone, then sends them to the
 * member-bank endpoint. Tapping the bank-type row opens BankTypeAty for a result with request code
 * 100, and onActivityResult stores the returned support_bank_id and shows the bank name. Tapping
 * next runs bindBank, which checks the inputs in order and sends a request tagged 0. When tag 0
 * succeeds, onSuccess opens AddBankResultAty and, 300 ms later, sets RESULT_OK and finishes.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AddBankAty extends BaseToolbarAty {

    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_bank_number)
    EditText editBankNumber;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    /**
     * Set only by the bank-type result. It stays null until a type is picked, and bindBank refuses
     * to send while it is empty.
     */
    private String support_bank_id;
    @Bind(R.id.linerly_bank_type)
    LinearLayout linerlyBankType;
    @Bind(R.id.edit_idcard)
    EditText editIdcard;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.fbtn_next)
    FButton btnNext;

    @Override
    public int getLayoutId() {
        return R.layout.add_bank_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("添加银行卡");
    }

    @Override
    public void requestData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match, so a cancelled picker leaves the earlier
        // choice in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            support_bank_id = data.getStringExtra("support_bank_id");
            tvBankName.setText(data.getStringExtra("bank_name"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.linerly_bank_type, R.id.fbtn_next})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.linerly_bank_type:
                startActivityForResult(BankTypeAty.class, null, 100);
                break;
            case R.id.fbtn_next:
                bindBank();
                break;
        }
    }

    private void bindBank() {
        String name = editName.getText().toString();
        String card_number = editBankNumber.getText().toString();
        String mobile = editPhone.getText().toString();
        // Only the first failing check shows a prompt: with an empty name and an empty card
        // number, only the name prompt appears.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(card_number)) {
            showToast("请输入提现卡号");
        } else if (TextUtils.isEmpty(support_bank_id)) {
            showToast("请选择卡类型");
        } else if (TextUtils.isEmpty(mobile)) {
            showToast("请输入银行卡预留手机号");
        } else {
            showLoadingDialog("");
            // The 0 passed to doHttp is the tag that onSuccess checks for.
            doHttp(RetrofitUtils.createApi(Member.class).addMemberBank(UserManger.getM_id(), name, card_number, support_bank_id, mobile), 0);
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            startActivity(AddBankResultAty.class, null);
            // The delay lets the result screen start before this activity finishes. RESULT_OK
            // tells an opener such as BalanceZhuanchuOneAty, which uses request code 100, to
            // reload its card list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }, 300);
        }
        // The base handler runs for every tag, including 0.
        super.onSuccess(result, call, response, what);
    }
}
