/*
 * The loan tab: the user picks a loan use and a receiving bank from list dialogs, types an account
 * number and ticks the agreement, then submits. Submitting checks login and then each input in
 * turn, shows a loading dialog and sends the application. It then toasts the returned status or an
 * error. It has no presenter, so it calls ApiGateway itself.
 */
package com.bridelor.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelor.R;
import com.bridelor.app.base.BaseFragment;
import com.bridelor.app.base.presenter.BasePresenter;
import com.bridelor.common.UserManager;
import com.bridelor.common.network.ApiGateway;
import com.bridelor.widget.dialog.DialogHelper;
import com.bridelor.widget.toast.ToastUtil;
import com.prinevia.kotlin.widget.LocalEditText;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoaningFragment extends BaseFragment {
    // Set by LoaningFragment_ViewBinding, which also wires the three click handlers below.
    TextView idTextviewRepaymentAmount;
    TextView idTextviewReceivingBank;
    ImageButton idImagebuttonBank;
    LocalEditText idEdittextBankNumber;
    LinearLayout useLoanLinearLayout;
    TextView useLoanTextView;
    Button idButtonCurrentLoanIing;
    TextView idTextviewLoanSelectedAmount;
    TextView idTextviewLoanSelectedDay;
    LinearLayout idLinearlayoutReceivingBank;
    TextView idTextviewCouponSelect;
    LinearLayout idLinearlayoutCouponSelect;
    CheckBox CbAgreed;
    TextView tv_aggrement;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loaning;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    void clickUseLoanLinearLayout() {
        // Opens loan_uses; the tapped entry becomes useLoanTextView's text, and submit sends that
        // text.
        showChoices(R.array.loan_uses, useLoanTextView);
    }

    void setReceivingBank() {
        // Works like the loan use choice, filling idTextviewReceivingBank from receiving_banks.
        showChoices(R.array.receiving_banks, idTextviewReceivingBank);
    }

    /**
     * Sends the application only when logged in, with a use, a bank, an account number and the
     * agreement ticked; otherwise a toast tells what is missing.
     */
    void applyLoanAppSubmit() {
        if (!UserManager.getInstance().isLogin()) {
            toLogin();
            return;
        }
        String use = useLoanTextView.getText().toString();
        String bank = idTextviewReceivingBank.getText().toString();
        // Only the account is trimmed, so a number of only spaces counts as empty. Use and bank
        // are sent exactly as the list entries read.
        String account = idEdittextBankNumber.getText().toString().trim();
        // The checks run in order and stop at the first gap: with a use chosen but no bank, only
        // choose_receiving_bank is shown.
        if (use.isEmpty()) {
            ToastUtil.show(R.string.choose_loan_use);
        } else if (bank.isEmpty()) {
            ToastUtil.show(R.string.choose_receiving_bank);
        } else if (account.isEmpty()) {
            ToastUtil.show(R.string.enter_bank_number);
        } else if (!CbAgreed.isChecked()) {
            ToastUtil.show(R.string.agree_first);
        } else {
            showLoading("");
            ApiGateway.getApiService().applyLoan(UserManager.getInstance().getToken(), use, bank, account)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loanApp -> {
                        dismissLoading();
                        // The answer's status fills the format argument of loan_applied.
                        ToastUtil.show(getString(R.string.loan_applied, loanApp.status));
                    }, e -> {
                        // Both branches dismiss first, so the dialog closes whatever the outcome.
                        dismissLoading();
                        ToastUtil.show(R.string.error_occured);
                    });
        }
    }

    /**
     * Builds a list dialog from a string array; DialogHelper closes it after the tap has set
     * target's text.
     */
    private void showChoices(int arrayId, TextView target) {
        DialogHelper.builder(getContext())
                .setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_dialog_list, R.id.id_textview_bank_item,
                        getResources().getStringArray(arrayId)))
                .setOnItemClickListener((parent, view, position, id) -> target.setText((String) parent.getItemAtPosition(position)))
                .create()
                .show();
    }
}
