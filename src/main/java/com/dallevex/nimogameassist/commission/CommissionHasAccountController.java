/*
 * Drives the withdrawal form for a user who already has a commission account. It shows the account
 * name, attaches a CommissionEditTextWatcher to each input, and exposes the send button and
 * country code view so the caller can wire listeners and labels. validateInputs checks name,
 * amount, phone and code in that order and stops at the first failure, which gets an error
 * background and a toast. Only a fully passing call replaces commissionData, so getCommissionData
 * returns null until the first success. After that it returns the latest successful result, which
 * a later failing call does not clear.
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

public class CommissionHasAccountController {
    private Context context;
    /**
     * Used on the amount field, not the phone field. With String.matches the whole text must be
     * digits without a leading zero: "250" passes, while "0", "025", "1.5" and "-3" fail.
     */
    private final String phoneRegex = "^[1-9][0-9]*";

    // UI
    private EditText nameEdit;
    private EditText amountEdit;
    private EditText phoneNumEdit;
    private EditText codeEdit;
    private TextView sendButton;
    /**
     * Container around the phone input. It is the view marked on phone errors and the view handed
     * to the phone field's watcher.
     */
    private View bindingPhone;
    private TextView countryCodeView;

    // data
    private CommissionData commissionData;

    /**
     * root must contain every id looked up in bindViews. A missing id leaves its field null, and
     * the first later call on that field throws NullPointerException.
     */
    public CommissionHasAccountController(Context context, View root, String commissionAccount) {
        this.context = context;
        bindViews(root, commissionAccount);
    }

    private void bindViews(View root, String commissionAccount) {
        TextView accountNameView = (TextView) root.findViewById(R.id.account_name);
        // Shows commissionAccount as given. A null value shows an empty label.
        accountNameView.setText(commissionAccount);

        nameEdit = (EditText) root.findViewById(R.id.name_edit);
        CommissionEditTextWatcher nameEditWatcher = new CommissionEditTextWatcher(nameEdit);
        nameEdit.addTextChangedListener(nameEditWatcher);

        amountEdit = (EditText) root.findViewById(R.id.amount_edit);
        CommissionEditTextWatcher amountEditWatcher = new CommissionEditTextWatcher(amountEdit);
        amountEdit.addTextChangedListener(amountEditWatcher);

        bindingPhone = root.findViewById(R.id.binding_phone);
        phoneNumEdit = root.findViewById(R.id.phone_num_edit);
        // The watcher receives bindingPhone rather than phoneNumEdit, so it acts on the same
        // container that markFieldError marks for phone errors.
        CommissionEditTextWatcher phoneNumEditWatcher = new CommissionEditTextWatcher(bindingPhone);
        phoneNumEdit.addTextChangedListener(phoneNumEditWatcher);

        countryCodeView = root.findViewById(R.id.country_code);

        codeEdit = root.findViewById(R.id.code_edit);
        CommissionEditTextWatcher codeEditWatcher = new CommissionEditTextWatcher(codeEdit);
        codeEdit.addTextChangedListener(codeEditWatcher);

        sendButton = root.findViewById(R.id.send_btn);
    }

    /**
     * Trims every field before checking it, so input made only of spaces counts as empty.
     */
    public boolean validateInputs() {


        String name = nameEdit.getText().toString().trim();
        String amount = amountEdit.getText().toString().trim();
        String phoneNum = phoneNumEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            markFieldError(nameEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_account_with_draw_name));
            return false;

        }
        // An empty amount and one that fails the regex share one branch and one toast.
        if (TextUtils.isEmpty(amount) || !amount.matches(phoneRegex)) {
            markFieldError(amountEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_account_with_draw_money));
            return false;
        }
        // The regex bounds neither length nor size. An amount above 2147483647 passes it, and
        // parseInt then throws NumberFormatException, which marks the amount as invalid.
        final int amountInt;
        try {
            amountInt = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            markFieldError(amountEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_account_with_draw_money));
            return false;
        }
        // The phone is only checked for emptiness here. Any non-blank text is accepted.
        if (TextUtils.isEmpty(phoneNum)) {
            markFieldError(bindingPhone, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_account_phone_num));
            return false;
        } else if (TextUtils.isEmpty(code)) {
            markFieldError(codeEdit, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_account_with_draw_input_phone));
            return false;
        }


        // This variant sets an amount and no account number. CommissionNoAccountController builds
        // the reverse.
        commissionData = new CommissionData.Builder(name, phoneNum, code)
                .withAmount(amountInt)
                .build();

        return true;
    }

    /**
     * hintMsg is ignored; only the background drawable changes. Taking a View lets the
     * bindingPhone container be marked.
     */
    private void markFieldError(View field, String hintMsg) {
        field.setBackgroundResource(R.drawable.br_bg_commission_edit_error);
    }

    /**
     * Checks only the phone field, independent of the others, and never sets commissionData.
     */
    public boolean validatePhoneNum() {
        String phoneNum = phoneNumEdit.getText().toString().trim();
        if (phoneNum.isEmpty()) {
            markFieldError(bindingPhone, "");
            ToastHelper.showShortText(context.getResources().getString(R.string.br_with_draw_phone_num));
            return false;
        }
        return true;
    }

    public CommissionData getCommissionData() {
        return commissionData;
    }

    public String getPhoneNum() {
        return phoneNumEdit.getText().toString().trim();
    }

    /**
     * Sets both clickable and enabled so the button neither fires nor shows an active state while
     * disabled.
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
