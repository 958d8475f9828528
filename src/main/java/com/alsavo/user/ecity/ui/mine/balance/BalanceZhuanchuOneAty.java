/*
 * Runs a withdrawal: the user picks a bank card, enters an amount no larger than the balance
 * passed in as "price", confirms with an SMS code, and the app sends the withdrawal. Every request
 * carries a tag that onSuccess switches on: 0 loads the card list, 2 starts a 60-second resend
 * countdown, 1 means the code passed and fires the withdrawal as tag 3, and 3 opens
 * BalanceZhuanchuTwoAty and finishes. item, money, list and the two dialogs, each built on first
 * use, are shared state. A card must be chosen and the amount must pass before the verify dialog
 * is built, because building it reads item's phone.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.and.yzy.frame.view.dialog.NiftyDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.TiXianBankAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.BankInfo;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.http.RegisterLog;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BalanceZhuanchuOneAty extends BaseToolbarAty {

    /**
     * Read once from the "price" extra. If the extra is absent it is 0, and then every positive
     * amount fails the balance check.
     */
    private float balance;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.fbtn_next)
    FButton fbtnNext;
    /**
     * Created in initData and refilled in place on each tag-0 response, so the adapter built later
     * keeps pointing at the same list.
     */
    private List<BankInfo> list;
    private TiXianBankAdapter adapter;
    private FormBotomDialogBuilder bankDialog;
    @Bind(R.id.relatly_no_bank)
    RelativeLayout relatlyNoBank;
    @Bind(R.id.imgv_logo)
    SimpleDraweeView imgvLogo;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_bank_num)
    TextView tvBankNum;
    @Bind(R.id.relatly_have_bank)
    RelativeLayout relatlyHaveBank;
    /**
     * The card chosen in the bank dialog. It is null until a row is tapped, and while it is null
     * the next button only shows a prompt.
     */
    private BankInfo item;

    @Override
    public int getLayoutId() {
        return R.layout.balance_zhuanchu_one_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("提现");
        balance = getIntent().getFloatExtra("price", 0);
        // The balance is shown as Java prints a float, so 100 appears as 100.0.
        editMoney.setHint("可提现奖金：" + balance);
        list = new ArrayList<>();
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // The card list loads when the screen opens, and its result arrives as tag 0.
        doHttp(RetrofitUtils.createApi(Member.class).memberBankList(UserManger.getM_id()), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 comes from the add-card link in the bank dialog. After a card is added, the
        // list is fetched again under the same tag 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            showLoadingDialog("");
            doHttp(RetrofitUtils.createApi(Member.class).memberBankList(UserManger.getM_id()), 0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.fbtn_next, R.id.framely_bank})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_next:
                if (null == item) {
                    showToast("请先选择提现银行卡");
                } else {
                    // Stored in the field because the tag-1 handler later sends this exact text to
                    // withdraw.
                    money = editMoney.getText().toString();
                    // An amount that is no number (only ".") counts as none.
                    try {
                        Float.parseFloat(money);
                    } catch (NumberFormatException e) {
                        money = "";
                    }
                    if (TextUtils.isEmpty(money)) {
                        showToast("请先填写提现金额");
                    } else {
                        // Example with a balance of 50.0: "0" is rejected as zero, "80" as more
                        // than the balance, and "30" opens the verify dialog.
                        float money_ = Float.parseFloat(money);
                        if (money_ <= 0) {
                            showToast("提现金额不能为0");
                        } else if (money_ > balance) {
                            showToast("金额不足，无法转出");
                        } else {
                            // On the first tap, building the dialog also shows it. Later taps
                            // re-show the same dialog, so its views and the countdown's text carry
                            // over.
                            if (null == verifyDialog) {
                                initVerifydialog();
                            } else {
                                verifyDialog.show();
                            }
                        }
                    }
                }
                break;
            case R.id.framely_bank:
                // Built on the first tap from the current list. List updates that arrive later
                // reach it through notifyDataSetInvalidated.
                if (null == bankDialog) {
                    initBankDialog();
                } else {
                    bankDialog.show();
                }
                break;
        }
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // A failure on the card list calls the base handler with isShowToast false. The flag is
        // then set back to true, so every other tag calls the base handler with it on.
        if (what == 0) {
            isShowToast = false;
        }
        super.onFailure(result, call, response, what);
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // Refilled instead of replaced so the adapter's reference stays valid. Before the bank
            // dialog exists there is no adapter to notify.
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, BankInfo.class));
            if (null != adapter) {
                adapter.notifyDataSetInvalidated();
            }
        } else if (what == 1) {
            // code verified: go straight on to the withdrawal request
            doHttp(RetrofitUtils.createApi(Member.class).withdraw(UserManger.getM_id(), item.getM_bank_id(), money), 3);
            // Returning here skips the base onSuccess for tag 1, so only the withdrawal response
            // reaches it.
            return;
        } else if (what == 2) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Each code sent starts a new 60 s timer that ticks once a second.
            new MyCount(60 * 1000, 1000).start();
        } else if (what == 3) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            startActivity(BalanceZhuanchuTwoAty.class, null);
            // The 300 ms delay lets the next screen start before this one finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * Filled in btnClick just before the verify dialog opens; the tag-1 handler reads it.
     */
    private String money;

    private NiftyDialogBuilder verifyDialog;
    private ViewHolder verifyHolder;

    /**
     * While counting, it disables the send-code text and shows the seconds left, using integer
     * division: 59999 ms shows "59  s". When it finishes, it enables the text again and restores
     * its label.
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != verifyHolder.tvGetVerify) {
                verifyHolder.tvGetVerify.setEnabled(false);
                verifyHolder.tvGetVerify.setText((millisUntilFinished / 1000) + "  s");
            }
        }

        @Override
        public void onFinish() {
            if (null != verifyHolder.tvGetVerify) {
                verifyHolder.tvGetVerify.setEnabled(true);
                verifyHolder.tvGetVerify.setText("发送验证码");
            }
        }
    }

    /**
     * Builds the verify dialog once and shows it; the button and the text share one listener that
     * switches on view id.
     */
    private void initVerifydialog() {
        verifyDialog = new NiftyDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_verify_layout, null);
        verifyHolder = new ViewHolder(view);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_get_verify:
                        showLoadingDialog("");
                        // The code goes to the chosen card's phone with purpose "withdraw", and
                        // the reply comes back as tag 2.
                        doHttp(RetrofitUtils.createApi(RegisterLog.class).sendVerify(item.getMobile(), "withdraw"), 2);
                        break;
                    case R.id.fbtn_verfit:
                        String verify = verifyHolder.editVerfity.getText().toString();
                        if (TextUtils.isEmpty(verify)) {
                            showToast("请先输入验证码");
                        } else {
                            showLoadingDialog("");
                            // The dialog closes as soon as the check is sent. A passing check (tag
                            // 1) then triggers the withdrawal with the stored money.
                            doHttp(RetrofitUtils.createApi(Member.class).withCheckVerify(item.getMobile(), verify), 1);
                            verifyDialog.dismiss();
                        }
                        break;
                }
            }
        };

        // Masks the middle of the phone by keeping characters 0–3 and 7–10, so it needs at least
        // 11 characters: 12345678901 becomes 1234***8901.
        String phone = item.getMobile().substring(0, 4) + "***" + item.getMobile().substring(7, 11);
        verifyHolder.tvVerifyPhone.setText("手机号： " + phone);
        verifyHolder.tvGetVerify.setOnClickListener(listener);
        verifyHolder.fbtnVerfit.setOnClickListener(listener);

        verifyDialog.setND_AddCustomView(view);
        verifyDialog.setND_NoBtn(true);
        verifyDialog.setND_NoTitle(true);
        // Touching outside closes the dialog, and later taps re-show the same builder.
        verifyDialog.setNd_IsOnTouchOutside(true);
        verifyDialog.show();
    }

    /**
     * Holds the verify dialog's views; the generated ViewHolder binder fills them in the
     * constructor.
     */
    static class ViewHolder {
        @Bind(R.id.tv_verify_phone)
        TextView tvVerifyPhone;
        @Bind(R.id.edit_verfity)
        EditText editVerfity;
        @Bind(R.id.tv_get_verify)
        TextView tvGetVerify;
        @Bind(R.id.fbtn_verfit)
        FButton fbtnVerfit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initBankDialog() {
        bankDialog = new FormBotomDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_bank_layout, null);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        adapter = new TiXianBankAdapter(this, list, R.layout.bank_item);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a card also refreshes the masked phone in a verify dialog that is
                // already built, so the next code goes to the new card's phone.
                item = adapter.getItem(position);
                if (null != verifyDialog) {
                    String phone = item.getMobile().substring(0, 4) + "***" + item.getMobile().substring(7, 11);
                    verifyHolder.tvVerifyPhone.setText("手机号： " + phone);
                }
                imgvLogo.setImageURI(Uri.parse(item.getBank_icon()));
                tvBankName.setText(item.getBank_name());
                tvBankNum.setText("尾号" + item.getTailnum());
                // Switches from the no-card panel to the card summary.
                relatlyNoBank.setVisibility(View.GONE);
                relatlyHaveBank.setVisibility(View.VISIBLE);
                bankDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_add_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once; the reloaded list comes back through onActivityResult
                // with code 100.
                startActivityForResult(AddBankAty.class, null, 100);
                bankDialog.dismiss();
            }
        });
        bankDialog.setFB_AddCustomView(view);
        bankDialog.show();
    }

}
