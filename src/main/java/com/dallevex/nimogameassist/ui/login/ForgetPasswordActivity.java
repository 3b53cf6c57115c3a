/*
 * Lets a user request a password-reset verification code for a phone number with a selectable
 * country code. The country comes from the launching intent when present, otherwise from the SIM.
 * Tapping the code opens ChooseCountryActivity for a result. onActivityResult passes the pick to
 * countryChangeListener, which updates the "+ code" label, saves the choice in SharedConfig and
 * sets result 2003. The send button checks for a non-empty number, then calls
 * udbModel.resendVerifyCode; success opens ForgetPasswordCodeActivity with the number and code,
 * and failure reports statistics and shows a toast.
 */
package com.dallevex.nimogameassist.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.Login.AreaCode;
import com.dallevex.nimogameassist.bean.Login.IChooseLetterCode;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.core.util.udb.UdbException;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;
import com.dallevex.nimogameassist.view.ClearPointEditText;

import io.reactivex.functions.Consumer;

public class ForgetPasswordActivity extends BaseAppCompatActivity {

    private ClearPointEditText phoneNumberInput;
    private ImageView backButton;
    private TextView getCodeButton;
    private TextView codeText;
    /**
     * Holds the country whose code is shown and sent; it comes from the launching intent, the SIM
     * fallback, or a later chooser result.
     */
    private AreaCode.Data selectedCountry;
    private EditText[] inputFields;
    private String[] inputHints;
    public static final String EXTRA_REGISTER_MOBILE_NUM = "register_mobile_num";
    public static final String EXTRA_REGISTER_MOBILE_TAG = "register_mobile_tag";
    /**
     * Keys for the Bundle, stored under EXTRA_REGISTER_MOBILE_TAG, that carries the phone number
     * and dialing code to ForgetPasswordCodeActivity.
     */
    public static final String EXTRA_REGISTER_MOBILE_COUNTRY = "register_mobile_contry";
    private IUdbModel udbModel = new UdbModelImpl();
    private IChooseLetterCode countryChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_forget_password);
        initViews();
    }


    private void initViews() {
        phoneNumberInput = findViewById(R.id.forget_password_number_text);
        backButton = findViewById(R.id.forget_password_back);
        getCodeButton = findViewById(R.id.forget_password_get_code_text);
        codeText = findViewById(R.id.forget_password_code_text);
        backButton.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        // Reads the same two-level layout ChooseCountryActivity writes: a Bundle under
        // EXTRA_CHOOSE_COUNTRY holding the item under EXTRA_CHOOSE_COUNTRY_ITEM.
        if (intent != null && intent.getBundleExtra(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY) != null && intent.getBundleExtra(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY).get(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY_ITEM) != null) {
            selectedCountry = (AreaCode.Data) intent.getBundleExtra(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY).get(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY_ITEM);
        }
        if (selectedCountry == null) {
            selectedCountry = AreaCodeUtil.getSimAreaCodeData();
        }
        // For an entry with code "62" this shows "+ 62".
        codeText.setText(SystemUtil.formatString("+ %s", new Object[]{selectedCountry.code}));
        countryChangeListener = new IChooseLetterCode() {
            @Override
            public void onCodeChange(final AreaCode.Data country) {
                // The update is posted to the main thread because it changes codeText.
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        selectedCountry = country;
                        if (selectedCountry != null) {
                            codeText.setText(SystemUtil.formatString("+ %s", new Object[]{selectedCountry.code}));
                        }
                        markActivityCalled();
                    }
                });
            }
        };
        // Only emptiness is checked; any other text, with the code currently shown, is sent
        // unchanged.
        getCodeButton.setOnClickListener(v -> {
            String number = phoneNumberInput.getText().toString();
            if (TextUtils.isEmpty(number)) {
                ToastHelper.showToast(getResources().getString(R.string.br_tips_input_phone), Toast.LENGTH_SHORT);
                // An empty number is reported as "no_phone" and no request is made.
                StatisticsEvent.reportForgotPwSendClick(0L, "result", "result", "no_phone");
                return;
            }
            sendVerificationCode(selectedCountry.code, number);
        });
        codeText.setOnClickListener(v -> {
            openCountryChooser();
        });
        // Focus goes to the number field once the views are wired.
        phoneNumberInput.setFocusable(true);
        phoneNumberInput.setFocusableInTouchMode(true);
        phoneNumberInput.requestFocus();
    }

    private void initFocusListeners() {
        // inputHints is filled index by index to match inputFields, so each listener restores its
        // own field's hint through finalIndex.
        inputFields = new EditText[]{phoneNumberInput};
        if (phoneNumberInput != null) {
            inputHints = new String[]{phoneNumberInput.getHint().toString()};
        } else {
            // With no number field the hints array holds three nulls, and the null check in the
            // loop skips the missing field.
            inputHints = new String[3];
        }
        if (inputFields != null) {
            int i = 0;
            while (i < inputFields.length) {
                final int finalIndex = i;
                if (inputFields[i] != null) {
                    // Hide the hint while the field has focus and restore it afterwards
                    inputFields[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {
                                ((EditText) v).setHint(inputHints[finalIndex]);
                            } else {
                                ((EditText) v).setHint("");
                            }

                        }
                    });
                }
                ++i;
            }
        }
    }

    // Stores the chosen country as "code-name[-countryCode]"
    private void markActivityCalled() {
        if (selectedCountry != null) {
            // For code "62", name "Indonesia" and countryCode "ID", the saved value is
            // "62-Indonesia-ID"; with an empty countryCode it is "62-Indonesia".
            String countryCode = selectedCountry.code + "-" + selectedCountry.name;
            if (!TextUtils.isEmpty(selectedCountry.countryCode)) {
                countryCode += "-" + selectedCountry.countryCode;
            }
            SharedConfig.getInstance(this).commitString("login_country_code", countryCode);
            // The result code 2003 goes to whichever activity started this one, when it finishes,
            // with no data attached.
            setResult(2003);
        }
    }

    private void openCountryChooser() {
        Intent intent = new Intent(this, ChooseCountryActivity.class);
        // Request code 3000 is the value onActivityResult checks for.
        this.startActivityForResult(intent, ChooseCountryActivity.REQUEST_CODE_CHOOSE_COUNTRY);
    }

    private void sendVerificationCode(final String countryCode, final String phoneNumber) {
        // Registering the subscription through addDisposable hands its lifetime to the base
        // activity.
        addDisposable(udbModel.resendVerifyCode(countryCode, phoneNumber, new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {
                onSuccess(aVoid);
            }

            public void onSuccess(Void aVoid) throws Exception {
                ToastHelper.showToast(getResources().getString(R.string.br_send_code_success), Toast.LENGTH_SHORT);
                StatisticsEvent.reportForgotPwSendClick(0L, "result", "result", "success");
                // The number and dialing code sent to the server are passed on, so the next screen
                // uses the same pair.
                Intent intent2 = new Intent(ForgetPasswordActivity.this, ForgetPasswordCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_REGISTER_MOBILE_NUM, phoneNumber);
                bundle.putString(EXTRA_REGISTER_MOBILE_COUNTRY, countryCode);
                intent2.putExtra(EXTRA_REGISTER_MOBILE_TAG, bundle);
                startActivity(intent2);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
                onFailure(throwable);
            }

            public void onFailure(final Throwable throwable) throws Exception {
                // When getNetworkType returns 0 the failure is reported as "network_anomaly";
                // otherwise only a UdbException is reported, with its details.
                if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                    StatisticsEvent.reportForgotPwSendClick(0L, "result", "result", "network_anomaly");
                } else if (throwable instanceof UdbException) {
                    StatisticsEvent.reportForgotPwSendResult(0L, "result", (UdbException) throwable);
                }
                // The error toast is shown in every failure case, whichever statistic was sent.
                ThrowbleTipsToast.showTips(throwable);
                LogUtils.b("huehn ForgetPasswordActivity getCodeBtn throwable : " + throwable);
            }
        }));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's request code with result 5000 is handled; finishing the chooser
        // through its back button returns no such result, so the current country stays.
        if (requestCode == ChooseCountryActivity.REQUEST_CODE_CHOOSE_COUNTRY) {
            if (resultCode == ChooseCountryActivity.RESULT_CODE_COUNTRY_CHOSEN) {
                // The keyboard comes back for any successful pick, before the extras are checked.
                SystemUtil.requestFocusAndShowKeyboard(phoneNumberInput, this);
                if (data != null && data.getBundleExtra(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY) != null && data.getBundleExtra(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY).get(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY_ITEM) != null) {
                    LogUtils.b("huehn loginAndThirdActivity onActivityResult CHOOSE_COUNTRY : " + data.getBundleExtra(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY).get(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY_ITEM));
                    // Goes through countryChangeListener so the label update, the saved preference
                    // and result 2003 all happen in one place.
                    countryChangeListener.onCodeChange((AreaCode.Data) data.getBundleExtra(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY).get(ChooseCountryActivity.EXTRA_CHOOSE_COUNTRY_ITEM));
                }
            }
        }
    }
}
