/*
 * Collects a country calling code and phone number for sign-up, asks the account backend to send a
 * verification code, and on success opens RegisterCodeActivity with the number and country
 * details. initViews restores the country, a prefilled number and flash_data from the launching
 * intent, falls back to the SIM's area code, and wires the click handlers. The country picker is
 * started with request 3000. Its result goes through onActivityResult into codeChangeListener,
 * which updates selectedArea, countryName and countryIsoCode and saves the choice. When the code
 * screen returns 1021 under request 1026, this screen finishes too.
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
import com.dallevex.nimogameassist.bean.splash.FlashData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.core.util.udb.UdbException;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.ui.appsetting.NormalTextWebViewActivity;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;
import com.dallevex.nimogameassist.view.ClearPointEditText;
import com.dallevex.nimogameassist.view.ClickStatusTextView;

import io.reactivex.functions.Consumer;

public class RegisterActivity extends BaseAppCompatActivity {
    /**
     * Keys for RegisterCodeActivity: the values go into one bundle, and that bundle is attached as
     * the extra named by KEY_MOBILE_TAG.
     */
    public static final String KEY_MOBILE_TAG = "register_mobile_tag";
    public static final String KEY_MOBILE_CODE = "register_mobile_code";
    public static final String KEY_MOBILE_NUM = "register_mobile_num";
    public static final String KEY_MOBILE_COUNTRY = "register_mobile_contry";
    public static final String KEY_MOBILE_COUNTRY_NAME = "register_mobile_contry_name";
    public static final String KEY_MOBILE_COUNTRY_CODE = "register_mobile_contry_code";
    /**
     * Backend model whose bindMobile call sends the verification code; the returned subscription
     * is registered with addDisposable.
     */
    private IUdbModel udbModel = new UdbModelImpl();
    private ClearPointEditText phoneInput;
    private ImageView backButton;
    private TextView getCodeText;
    private TextView countryCodeText;
    private ClickStatusTextView agreementText;
    private IChooseLetterCode codeChangeListener;
    private ClearPointEditText[] editTexts;
    /**
     * Set from the intent or the SIM default in initViews; onCodeChange replaces it with whatever
     * the picker returns.
     */
    private AreaCode.Data selectedArea;
    private String pendingPhone;
    private String[] hints;

    /**
     * Copied from selectedArea. countryIsoCode is only overwritten with a non-empty value, so it
     * keeps the previous country's code when a new area has none, and stays null if none ever had
     * one.
     */
    private String countryName;
    private String countryIsoCode;
    /**
     * Passed on unchanged to RegisterCodeActivity when the launching intent carried it.
     */
    private FlashData flashData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_resigter);
        initViews();
    }

    private void initViews() {
        phoneInput = findViewById(R.id.number_text);
        backButton = findViewById(R.id.resigter_back);
        getCodeText = findViewById(R.id.get_code_text);
        countryCodeText = findViewById(R.id.contry_code_text);
        agreementText = findViewById(R.id.signup_agreedment_text);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // The launcher may pass a choose_country bundle holding a preselected area and a phone
            // number to prefill.
            if (intent.getBundleExtra("choose_country") != null &&
                    intent.getBundleExtra("choose_country").get("choose_country_item") != null) {
                selectedArea = (AreaCode.Data) intent.getBundleExtra("choose_country").get("choose_country_item");
            }
            if (intent.getBundleExtra("choose_country") != null &&
                    !TextUtils.isEmpty(intent.getBundleExtra("choose_country").getString("phone_number"))) {
                phoneInput.setText(intent.getBundleExtra("choose_country").getString("phone_number"));
            }
            if (intent.hasExtra("flash_data")) {
                flashData = (FlashData) getIntent().getSerializableExtra("flash_data");
            }
        }
        // Without a preselected area the SIM's area code is used; for example, code 62 is shown as
        // "+ 62".
        if (selectedArea == null) {
            selectedArea = AreaCodeUtil.getSimAreaCodeData();
            countryCodeText.setText(SystemUtil.formatString("+ %s", selectedArea.code));
        } else {
            countryCodeText.setText(SystemUtil.formatString("+ %s", selectedArea.code));
        }
        this.countryName = selectedArea.name;
        if (!TextUtils.isEmpty(selectedArea.countryCode)) {
            this.countryIsoCode = selectedArea.countryCode;
        }

        LogUtils.b("devuser registerActivity click : " + agreementText.getSeletedStatus());
        // Picker results are applied on the main thread because they update views;
        // saveLoginCountry still runs when data is null, and then does nothing.
        codeChangeListener = new IChooseLetterCode() {
            @Override
            public void onCodeChange(AreaCode.Data data) {
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        selectedArea = data;
                        if (selectedArea != null) {
                            countryCodeText.setText(SystemUtil.formatString("+ %s", selectedArea.code));

                            RegisterActivity.this.countryName = selectedArea.name;
                            if (!TextUtils.isEmpty(selectedArea.countryCode)) {
                                RegisterActivity.this.countryIsoCode = selectedArea.countryCode;
                            }
                        }

                        saveLoginCountry();
                    }
                });
            }
        };

        RxClickUtils.clicks(getCodeText).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The agreement status is checked before the number: status 0 stops with the
                // agreement tip, and only the empty-number case is reported to statistics.
                String phoneText = phoneInput.getText().toString();
                if (agreementText != null) {
                    if (agreementText.getSeletedStatus() == 0) {
                        ToastHelper.showToast(getResources().getString(R.string.br_signup_agreenment_tips), Toast.LENGTH_SHORT);
                        return;
                    }
                }
                if (TextUtils.isEmpty(phoneText)) {
                    StatisticsEvent.reportSignupSendClick(0, "result", "result", "no_phone");
                    ToastHelper.showToast(getResources().getString(R.string.br_tips_input_phone), Toast.LENGTH_SHORT);
                    return;
                }
                // Any non-empty text is sent as is, together with the area code selected at the
                // moment of the click.
                requestVerificationCode(selectedArea.code, phoneText);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        agreementText.setiClickTextListener(new ClickStatusTextView.IClickTextListener() {
            @Override
            public void onStatusChanged(View view, int status) {
                LogUtils.b("devuser registerActivity clickStatusTextView status : " + status);
            }

            // Tapping the linked text opens the user agreement in NormalTextWebViewActivity, with
            // the title and URL passed in a bundle under web_content.
            @Override
            public void onClick(View widget) {
                LogUtils.b("devuser registerActivity clickStatusTextView click Text");
                Intent webIntent = new Intent(RegisterActivity.this, NormalTextWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_title",
                        getResources().getString(R.string.br_about_protocol));
                bundle.putString("web_url", NormalTextWebViewActivity.getUserProtocolUrl());
                webIntent.putExtra("web_content", bundle);
                startActivity(webIntent);
            }
        });

        RxClickUtils.clicks(countryCodeText).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                openCountryPicker();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        // Focus goes to the number field so typing can start at once.
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        phoneInput.requestFocus();
    }

    /**
     * Stores the area as code-name or code-name-countryCode under login_country_code; for example,
     * 62, Indonesia and ID give 62-Indonesia-ID. It then sets result 2001 for whoever started this
     * screen, and any later setResult replaces it.
     */
    private void saveLoginCountry() {
        if (selectedArea != null) {
            String country = selectedArea.code + "-" + selectedArea.name;
            String module = "";
            if (!TextUtils.isEmpty(selectedArea.countryCode)) {
                module = country + "-" + selectedArea.countryCode;
            } else {
                module = country;
            }

            SharedConfig.getInstance(this).commitString("login_country_code", module);
            setResult(2001);
        }
    }

    private void markActivityCalled() {
        this.editTexts = new ClearPointEditText[]{this.phoneInput};
        if (phoneInput != null) {
            this.hints = new String[]{
                    phoneInput.getHint().toString()};
        } else {
            this.hints = new String[3];
        }

        final int len = this.editTexts != null ? this.editTexts.length : 0;

        for (int i = 0; i < len; i++) {
            if (this.editTexts[i] != null) {
                final int index = i;
                this.editTexts[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            ((EditText) v).setHint(hints[index]);
                        } else {
                            ((EditText) v).setHint("");
                        }
                    }
                });
            }
        }
    }

    /**
     * Request code 3000 is matched in onActivityResult together with result code 5000.
     */
    private void openCountryPicker() {
        Intent intent = new Intent(this, ChooseCountryActivity.class);
        startActivityForResult(intent, 3000);
    }

    /**
     * Shows a loading dialog that both callbacks dismiss. The area code appears twice in the
     * bundle: KEY_MOBILE_CODE reads selectedArea when the call succeeds, and KEY_MOBILE_COUNTRY
     * takes the argument.
     */
    private void requestVerificationCode(String areaCode, String userInput) {
        LoadingDialog.showLoading(this);
        addDisposable(udbModel.bindMobile(areaCode, userInput, new Consumer<Void>() {
            @Override
            public void accept(Void response) throws Exception {
                LoadingDialog.dismissLoading();
                ToastHelper.showToast(getResources().getString(R.string.br_send_code_success), Toast.LENGTH_SHORT);
                StatisticsEvent.reportSignupSendClick(0, "result", "result", "success");
                Intent intent = new Intent(RegisterActivity.this, RegisterCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(KEY_MOBILE_CODE, selectedArea.code);
                bundle.putString(KEY_MOBILE_NUM, userInput);
                bundle.putString(KEY_MOBILE_COUNTRY, areaCode);
                bundle.putString(KEY_MOBILE_COUNTRY_NAME, countryName);
                bundle.putString(KEY_MOBILE_COUNTRY_CODE, countryIsoCode);
                if (flashData != null) {
                    bundle.putSerializable("flash_data", flashData);
                }
                intent.putExtra(KEY_MOBILE_TAG, bundle);
                // Started for a result so that a 1021 from the code screen can close this screen
                // too.
                startActivityForResult(intent, 1026);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoadingDialog.dismissLoading();
                // Network type 0 is reported as network_anomaly. Otherwise only UdbException
                // failures are reported, with their details. The error toast is shown in every
                // case.
                int netWorkType = SystemUtil.getNetworkType(App.getAppContext());
                if (netWorkType == 0) {
                    StatisticsEvent.reportSignupSendClick(0, "result", "result", "network_anomaly");
                } else {
                    if (throwable instanceof UdbException) {
                        StatisticsEvent.reportSignupResult(0, "result", (UdbException) throwable);
                    }
                }
                ThrowbleTipsToast.show(throwable);
                LogUtils.b("devuser LoginAcitity getCodeBtn throwable : " + throwable);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyboard is reopened for any 5000 result, even when no country came back.
        if (requestCode == 3000 && resultCode == 5000) {
            SystemUtil.requestFocusAndShowKeyboard(phoneInput, this);
            if (data != null && data.getBundleExtra("choose_country") != null &&
                    data.getBundleExtra("choose_country").get("choose_country_item") != null) {
                LogUtils.b("devuser loginAndThirdActivity onActivityResult CHOOSE_COUNTRY : " + data.getBundleExtra("choose_country").get("choose_country_item"));
                codeChangeListener.onCodeChange((AreaCode.Data) data.getBundleExtra("choose_country").get("choose_country_item"));
            }
        } else if (requestCode == 1026 && resultCode == 1021) {
            finish();
        }
    }
}
