/*
 * Drives the commission form used when no payout account exists yet. It finds the name, account,
 * account confirmation, phone, country-code and verification-code fields in the given view. The
 * account number has to be typed twice and match. Failed checks mark a field with an error
 * background and show a toast. A successful checkInput stores a CommissionData built from the
 * name, full phone number, code and account number, and getCommissionData then returns it. Each
 * text watcher is given the same view that showError marks for that field.
 */
package com.dallevex.nimo.payment.commission.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.commission.data.bean.CommissionData;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

public class CommissionNoAccountController implements CommissionEditController {

    private EditText nameEdit;
    private EditText accountEdit;
    private EditText accountConfirmEdit;
    private View phoneLayout;
    private EditText phoneEdit;
    private TextView countryCodeView;
    private EditText codeEdit;
    private TextView sendButton;
    private CommissionData commissionData;

    public CommissionNoAccountController(View view) {
        bindViews(view);
    }

    private void bindViews(View view) {
        nameEdit = (EditText) view.findViewById(R.id.name_edit);
        nameEdit.addTextChangedListener(new CommissionEditTextWatcher(nameEdit));

        accountEdit = (EditText) view.findViewById(R.id.account_edit);
        accountEdit.addTextChangedListener(new CommissionEditTextWatcher(accountEdit));

        accountConfirmEdit = (EditText) view.findViewById(R.id.account_confirm_edit);
        accountConfirmEdit.addTextChangedListener(new CommissionEditTextWatcher(accountConfirmEdit));

        phoneLayout = view.findViewById(R.id.binding_phone);
        phoneEdit = (EditText) view.findViewById(R.id.phone_num_edit);
        // As with the error display, the phone watcher is attached to the surrounding layout, not
        // to the edit field.
        phoneEdit.addTextChangedListener(new CommissionEditTextWatcher(phoneLayout));

        countryCodeView = (TextView) view.findViewById(R.id.country_code);
        // The empty listener makes the label clickable and does nothing until
        // setCountryCodeClickListener replaces it.
        countryCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        codeEdit = (EditText) view.findViewById(R.id.code_edit);
        codeEdit.addTextChangedListener(new CommissionEditTextWatcher(codeEdit));

        sendButton = (TextView) view.findViewById(R.id.send_btn);

    }

    /**
     * Checks name, account, confirmation, their equality, phone and code in that order on trimmed
     * text, and returns at the first failure with one error shown.
     */
    @Override
    public boolean checkInput() {
        String name = nameEdit.getText().toString().trim();
        String account = accountEdit.getText().toString().trim();
        String accountConfirm = accountConfirmEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();


        if (TextUtils.isEmpty(name)) {
            showError(nameEdit,ResourceUtils.getString(R.string.pls_type_account_name));
            return false;
        }
        if (TextUtils.isEmpty(account)) {
            showError(accountEdit,ResourceUtils.getString(R.string.pls_type_account_num));
            return false;
        }

        if (TextUtils.isEmpty(accountConfirm)) {
            showError(accountConfirmEdit,ResourceUtils.getString(R.string.pls_type_account_num_agin));
            return false;
        }

        // The comparison is exact and case-sensitive after trimming: "AB12 " and "AB12" match, but
        // "ab12" and "AB12" do not.
        if (!accountConfirm.equals(account)) {
            showError(accountConfirmEdit,ResourceUtils.getString(R.string.twice_account_num_not_same));
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            showError(phoneLayout,ResourceUtils.getString(R.string.mobile_phone));
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            showError(codeEdit,ResourceUtils.getString(R.string.pls_type_verify_code));
            return false;
        }

        // Builds the phone number the same way getPhoneNumber does, but reuses the phone value
        // already trimmed above.
        String areaCode = AreaCodeUtil.formatAreaCode(countryCodeView.getText().toString().trim().replace("+", ""));
        String phoneNumber = areaCode + phone;
        // Sets the account number instead of an amount and replaces any earlier result; a failed
        // check keeps the previous one.
        commissionData = new CommissionData
                .Builder(name, phoneNumber, code)
                .setAccountNo(account)
                .build();
        return true;
    }

    /**
     * Marks the given view with the error drawable and shows a short toast; earlier error
     * backgrounds are not cleared here.
     */
    private void showError(View view,String text) {
        view.setBackgroundResource(R.drawable.bg_commission_edit_error);
        ToastUtil.showShort(text);
    }


    /**
     * Validates the phone field alone, so it can pass while the rest of the form is still empty.
     */
    @Override
    public boolean checkPhoneInput() {
        String phone = phoneEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            showError(phoneLayout,ResourceUtils.getString(R.string.mobile_phone));
            return false;
        }
        return true;
    }

    @Override
    public CommissionData getCommissionData() {
        return commissionData;
    }

    /**
     * The country-code label is read each time, so the result follows the latest setCountryCode
     * value.
     */
    @Override
    public String getPhoneNumber() {
        String areaCode = AreaCodeUtil.formatAreaCode(countryCodeView.getText().toString().trim().replace("+", ""));
        String phone = phoneEdit.getText().toString().trim();
        String phoneNumber = areaCode + phone;
        return phoneNumber;
    }

    /**
     * Clickable and enabled are always changed together.
     */
    @Override
    public void setSendButtonEnabled(boolean enabled) {
        sendButton.setClickable(enabled);
        sendButton.setEnabled(enabled);
    }

    @Override
    public void setCountryCode(String fps) {
        countryCodeView.setText(fps);
    }

    @Override
    public void setSendButtonText(String text) {
        sendButton.setText(text);
    }

    @Override
    public void setSendClickListener(View.OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    @Override
    public void setCountryCodeClickListener(View.OnClickListener listener) {
        countryCodeView.setOnClickListener(listener);
    }
}
