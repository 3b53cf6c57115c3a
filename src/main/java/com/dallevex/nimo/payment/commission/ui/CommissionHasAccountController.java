/*
 * Drives the commission form used when a payout account already exists. It finds the name, amount,
 * phone, country-code and verification-code fields in the given view and shows the account in a
 * label. Failed checks mark a field with an error background and show a toast. A successful
 * checkInput stores a CommissionData built from the name, full phone number, code and integer
 * amount, and getCommissionData then returns it. Each text watcher is given the same view that
 * showError marks for that field.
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

public class CommissionHasAccountController implements CommissionEditController {

    private EditText nameEdit;
    private EditText amountEdit;
    private View phoneLayout;
    private EditText phoneEdit;
    private TextView countryCodeView;
    private EditText codeEdit;
    private TextView sendButton;
    private CommissionData commissionData;

    /**
     * Accepts only digit strings without a leading zero: "150" passes, while "0", "007", "+5" and
     * "-5" fail, because matches() tests the whole string.
     */
    private final String numberPattern = "^[1-9][0-9]*";

    public CommissionHasAccountController(View view,String account) {
        bindViews(view,account);
    }

    private void bindViews(View view,String account) {
        TextView accountName = (TextView) view.findViewById(R.id.account_name);
        // The account string fills the placeholder in the payoneer_account_name format resource.
        accountName.setText(String.format(ResourceUtils.getString(R.string.payoneer_account_name),account));
        nameEdit = (EditText) view.findViewById(R.id.name_edit);
        nameEdit.addTextChangedListener(new CommissionEditTextWatcher(nameEdit));

        amountEdit = (EditText) view.findViewById(R.id.amount_edit);
        amountEdit.addTextChangedListener(new CommissionEditTextWatcher(amountEdit));

        phoneLayout = view.findViewById(R.id.binding_phone);
        phoneEdit = (EditText) view.findViewById(R.id.phone_num_edit);
        // The phone watcher gets phoneLayout rather than phoneEdit, the same view that showError
        // marks for phone errors.
        phoneEdit.addTextChangedListener(new CommissionEditTextWatcher(phoneLayout));

        countryCodeView = (TextView) view.findViewById(R.id.country_code);
        codeEdit = (EditText) view.findViewById(R.id.code_edit);
        codeEdit.addTextChangedListener(new CommissionEditTextWatcher(codeEdit));
        sendButton = (TextView) view.findViewById(R.id.send_btn);
    }

    /**
     * Checks name, amount, phone and code in that order on trimmed text and stops at the first
     * failure, so each call shows at most one error.
     */
    @Override
    public boolean checkInput() {
        String name = nameEdit.getText().toString().trim();
        String amount = amountEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();


        if (TextUtils.isEmpty(name)) {
            showError(nameEdit,ResourceUtils.getString(R.string.pls_type_account_name));
            return false;
        }
        // The pattern allows digit strings of any length, so a value such as "3000000000" passes
        // here and is then rejected by the parse below.
        if (TextUtils.isEmpty(amount) || !amount.matches(numberPattern)) {
            showError(amountEdit,ResourceUtils.getString(R.string.pls_type_valid_amount));
            return false;
        }

        int amountInt;
        try {
            amountInt = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            // amount too large for an int
            showError(amountEdit,ResourceUtils.getString(R.string.pls_type_valid_amount));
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

        // The phone number is rebuilt from the country-code label as it reads at the time of the
        // check.
        String phoneNumber = getPhoneNumber();
        // Replaces any earlier result, but a failed check leaves the last successful
        // CommissionData in place.
        commissionData = new CommissionData
                .Builder(name, phoneNumber, code)
                .setAmount(amountInt)
                .build();
        return true;
    }

    /**
     * Only sets the error background and shows a toast; it neither moves focus nor clears other
     * fields' error backgrounds.
     */
    private void showError(View view,String text) {
        view.setBackgroundResource(R.drawable.bg_commission_edit_error);
        ToastUtil.showShort(text);
    }


    /**
     * Checks only that the trimmed phone field is non-empty, regardless of the other fields.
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
     * Strips "+" from the label, passes the rest through AreaCodeUtil.formatAreaCode and appends
     * the trimmed number; for example, "+62" and "812" give formatAreaCode("62") followed by
     * "812".
     */
    @Override
    public String getPhoneNumber() {
        String areaCode = AreaCodeUtil.formatAreaCode(countryCodeView.getText().toString().trim().replace("+", ""));
        String phone = phoneEdit.getText().toString().trim();
        String phoneNumber = areaCode + phone;
        return phoneNumber;
    }

    /**
     * Sets clickable and enabled together, so the button's tap handling and enabled state stay in
     * step.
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
