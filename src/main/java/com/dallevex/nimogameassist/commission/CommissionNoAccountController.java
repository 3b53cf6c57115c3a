/*
 * Drives the withdrawal form for a user without a commission account. The form collects name, an
 * account number typed twice, a phone number and a code, and each input gets a
 * CommissionEditTextWatcher on itself. validateInputs checks the fields in order and stops at the
 * first problem with an error background and a toast. Only a full pass rebuilds commissionData,
 * with the account number and no amount. The caller wires the send button and country code through
 * the setters, as with CommissionHasAccountController.
 */
package com.dallevex.nimogameassist.commission;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionData;
import com.dallevex.nimogameassist.core.util.ToastHelper;

public class CommissionNoAccountController {
    private Context context;

    private EditText nameEdit;
    /**
     * Holds the account number. accountConfirmEdit must repeat it exactly for validation to pass.
     */
    private EditText accountEdit;
    private EditText accountConfirmEdit;
    private EditText phoneNumEdit;
    private EditText codeEdit;
    private TextView sendButton;

    private CommissionData commissionData;
    private TextView countryCodeView;

    public CommissionNoAccountController(Context context, View root) {
        this.context = context;

        // root must contain every id used in bindViews. A missing one leaves a null field that
        // throws on first use.
        bindViews(root);
    }

    private void bindViews(View root) {
        nameEdit = root.findViewById(R.id.name_edit);
        CommissionEditTextWatcher nameEditWatcher = new CommissionEditTextWatcher(nameEdit);
        nameEdit.addTextChangedListener(nameEditWatcher);

        accountEdit = root.findViewById(R.id.account_edit);
        CommissionEditTextWatcher accountEditWatcher = new CommissionEditTextWatcher(accountEdit);
        accountEdit.addTextChangedListener(accountEditWatcher);

        accountConfirmEdit = root.findViewById(R.id.account_confirm_edit);
        CommissionEditTextWatcher accountConfirmWatcher = new CommissionEditTextWatcher(accountConfirmEdit);
        accountConfirmEdit.addTextChangedListener(accountConfirmWatcher);

        phoneNumEdit = root.findViewById(R.id.phone_num_edit);
        CommissionEditTextWatcher phoneNumEditWatcher = new CommissionEditTextWatcher(phoneNumEdit);
        phoneNumEdit.addTextChangedListener(phoneNumEditWatcher);

        countryCodeView = root.findViewById(R.id.country_code);
        // An empty placeholder listener. setCountryCodeClickListener replaces it, because a View
        // holds only one OnClickListener.
        countryCodeView.setOnClickListener(view -> {

        });

        codeEdit = root.findViewById(R.id.code_edit);
        CommissionEditTextWatcher codeEditWatcher = new CommissionEditTextWatcher(codeEdit);
        codeEdit.addTextChangedListener(codeEditWatcher);

        sendButton = root.findViewById(R.id.send_btn);
    }

    /**
     * Fields are trimmed before checking, so whitespace-only input counts as empty, and
     * surrounding spaces are dropped before the two account entries are compared.
     */
    public boolean validateInputs() {
        String name = nameEdit.getText().toString().trim();
        String account = accountEdit.getText().toString().trim();
        String accountConfirm = accountConfirmEdit.getText().toString().trim();
        String phoneNum = phoneNumEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            markFieldError(nameEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_account_with_draw_name));
            return false;
        } else if (TextUtils.isEmpty(account)) {
            markFieldError(accountEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_account_with_draw_payoneer1));
            return false;
        } else if (TextUtils.isEmpty(accountConfirm)) {
            markFieldError(accountConfirmEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_account_with_draw_payoneer2));
            return false;
        } else if (!accountConfirm.equals(account)) {
            markFieldError(accountConfirmEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_with_draw_two_psd_different));
            return false;
        } else if (TextUtils.isEmpty(phoneNum)) {
            // Unlike the other controller, the error goes on phoneNumEdit itself, which its watcher
            // clears. The binding_phone container is left unmarked.
            markFieldError(phoneNumEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_with_draw_phone_num));
            return false;
        } else if (TextUtils.isEmpty(code)) {
            markFieldError(codeEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_account_with_draw_code));
            return false;
        }

        // This variant sets accountNo and no amount, the reverse of
        // CommissionHasAccountController.
        commissionData = new CommissionData.Builder(name, phoneNum, code)
                .withAccountNo(account)
                .build();

        return true;
    }


    /**
     * Accepts only an EditText, so the binding_phone container cannot be passed. It only swaps the
     * background.
     */
    private void markFieldError(EditText field, String hintMsg) {
        field.setBackgroundResource(R.drawable.br_bg_commission_edit_error);
    }

    /**
     * Checks only that the phone is non-empty, leaves commissionData untouched, and marks
     * phoneNumEdit itself.
     */
    public boolean validatePhoneNum() {
        String phoneNum = phoneNumEdit.getText().toString().trim();
        if (phoneNum.isEmpty()) {
            markFieldError(phoneNumEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_with_draw_phone_num));
            return false;
        }
        return true;
    }

    /**
     * Returns null until validateInputs first succeeds. After that it returns the last successful
     * result, even if a later check failed.
     */
    public CommissionData getCommissionData() {
        return commissionData;
    }

    public String getPhoneNum() {
        return phoneNumEdit.getText().toString().trim();
    }

    /**
     * Setting both flags keeps the button from firing and from looking active while disabled.
     */
    public void setSendButtonEnabled(boolean enable) {
        this.sendButton.setClickable(enable);
        this.sendButton.setEnabled(enable);
    }

    public void setCountryCode(String code) {
        this.countryCodeView.setText(code);
    }

    public void setSendButtonText(String text) {
        this.sendButton.setText(text);
    }

    public void setSendButtonClickListener(View.OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    public void setCountryCodeClickListener(View.OnClickListener listener) {
        countryCodeView.setOnClickListener(listener);
    }

    public TextView getCountryCodeView() {
        return countryCodeView;
    }

    public TextView getSendButton() {
        return sendButton;
    }
}
