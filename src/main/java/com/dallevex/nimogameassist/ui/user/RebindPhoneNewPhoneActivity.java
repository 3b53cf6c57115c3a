/*
 * First step of rebinding a phone: the screen takes a new mobile number and a country dialing
 * code, asks the server to send an SMS code to that number, and on success opens
 * RebindPhoneCodeActivity with the number, the country details and both session tokens. The
 * dialing code lives in areaCodeData and is always shown as "+ code". It starts from the launching
 * intent, is replaced from the saved login country or SIM data once the area code list has loaded,
 * and can be changed by picking from ChooseCountryActivity. When the code screen reports
 * RESULT_OK, this screen passes RESULT_OK back to its caller and closes.
 */
package com.dallevex.nimogameassist.ui.user;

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
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.ui.login.ChooseCountryActivity;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;
import com.dallevex.nimogameassist.view.ClearPointEditText;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 重绑-第一步 输入新手机页面
 *
 */
public class RebindPhoneNewPhoneActivity extends BaseAppCompatActivity {
    /**
     * Public extra keys; of these only sessionDataKey is used here, both to read the incoming
     * session token and to hand the server's new token to the next screen.
     */
    public static final String newMobileNumKey = "rebind_new_mobile_num";
    public static final String newMobileTagKey = "rebind_new_mobile_tag";
    public static final String newMobileCountryKey = "rebind_new_mobile_contry";
    public static final String sessionDataKey = "session_data";

    private ImageView backImage;
    private ClearPointEditText numberEditText;
    private TextView countryCodeText;
    private TextView getCodeText;
    /**
     * The current country selection. The intent extras, initCountryCode5 and
     * chooseLetterCodeListener write it, and the send-code click and the success callback read it.
     */
    private AreaCode.Data areaCodeData;

    /**
     * editTexts and editTextHints run in parallel: the hint at index i belongs to the field at
     * index i and is put back when that field loses focus.
     */
    private EditText[] editTexts;

    private String[] editTextHints;
    /**
     * Session token from the launching intent; it is sent with the SMS request and passed on as
     * "old_session_data".
     */
    private String sessionData;

    private IUdbModel udbModel = new UdbModelImpl();
    /**
     * Takes a country picked in ChooseCountryActivity and applies it on the main thread.
     */
    private IChooseLetterCode chooseLetterCodeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before markActivityCalled and initFocusHints, because both use views
        // it looks up: countryCodeText is set once area codes load, and numberEditText supplies
        // the hint.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_rebind_phone_new_phone);
        if (getIntent() != null && getIntent().getExtras() != null) {
            sessionData = getIntent().getExtras().getString(sessionDataKey);
        }
        initViews();
        markActivityCalled();
        initFocusHints();
    }


    private void initViews() {

        numberEditText = (ClearPointEditText) findViewById(R.id.rebind_phone_new_number_text);
        backImage = (ImageView) findViewById(R.id.rebind_phone_new_back);
        getCodeText = (TextView) findViewById(R.id.rebind_phone_new_get_code_text);
        countryCodeText = (TextView) findViewById(R.id.rebind_phone_new_code_text);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A country passed in under "choose_country"/"choose_country_item" seeds the selection.
        // initCountryCode5 later keeps it only when no saved login country exists.
        Intent intent = getIntent();
        if (intent != null && intent.getBundleExtra("choose_country") != null && intent.getBundleExtra("choose_country").get("choose_country_item") != null) {
            areaCodeData = (AreaCode.Data) intent.getBundleExtra("choose_country").get("choose_country_item");
        }

        chooseLetterCodeListener = new IChooseLetterCode() {
            @Override
            public void onCodeChange(final AreaCode.Data code) {
                // The label is written on the main thread, so onActivityResult and any other
                // caller can use this listener from any thread; for example, code "62" shows as "+
                // 62".
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        areaCodeData = code;
                        if (areaCodeData != null) {
                            countryCodeText.setText(SystemUtil.format("+ %s", new Object[]{areaCodeData.code}));
                        }
                    }
                });
            }
        };

        getCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported before validation, so every tap is counted, including taps
                // with an empty number.
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "change_bindingphone_phone_enter", "");
                String number = numberEditText.getText().toString();
                // TextUtils.isEmpty treats only null or "" as empty, so a number of spaces still
                // goes to the server.
                if (TextUtils.isEmpty(number)) {
                    ToastHelper.showToast(getResources().getString(R.string.br_tips_input_phone), Toast.LENGTH_SHORT);
                    return;
                }
                // The raw dial code, without the "+" shown in the label, is sent as the country
                // code.
                sendSmsCode(areaCodeData.code, number, sessionData);
            }
        });

        countryCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChooseCountry();
            }
        });

        // The number field takes focus as soon as the screen opens.
        numberEditText.setFocusable(true);
        numberEditText.setFocusableInTouchMode(true);
        numberEditText.requestFocus();
    }


    /**
     * Saves each field's original hint, clears it while the field has focus and restores it when
     * focus leaves. If numberEditText is null, the hints array holds nulls and the loop skips the
     * null field.
     */
    private void initFocusHints() {
        EditText[] texts = {numberEditText};
        this.editTexts = texts;
        if (numberEditText != null) {
            editTextHints = new String[]{numberEditText.getHint().toString()};
        } else {
            editTextHints = new String[3];
        }

        for (int i = 0; editTexts != null && i < editTexts.length; i++) {
            if (editTexts[i] != null) {
                // Copied into a final local so the anonymous listener can index editTextHints.
                final int position = i;
                editTexts[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            EditText editText = (EditText) v;
                            editText.setHint(editTextHints[position]);
                        } else {
                            EditText editText = (EditText) v;
                            editText.setHint("");
                        }
                    }
                });
            }
        }
    }


    /**
     * Waits for the area code list to load. Both onLoaded and onError call initCountryCode5, so
     * the dialing-code label is filled either way.
     */
    private void markActivityCalled() {
        AreaCodeUtil.loadAreaCodesAsync(new AreaCodeUtil.OnLoadListener() {
            @Override
            public void onLoaded(AreaCode areaCodes) {
                initCountryCode5();
            }

            @Override
            public void onError(String errorReason) {
                initCountryCode5();
            }
        });


    }


    private void initCountryCode5() {
        // The saved value is split on "-". "62-Indonesia" gives code "62" and name "Indonesia";
        // "62-Indonesia-ID" also sets countryCode "ID". Any other part count, such as a name that
        // itself contains "-", falls back to SIM-derived data.
        String countryCodeString = SharedConfig.getInstance(this).getString("login_country_code", null);
        LogUtils.b("huehn countru code initCountryCode() SharedConfig data : " + countryCodeString);

        if (!TextUtils.isEmpty(countryCodeString)) {
            areaCodeData = new AreaCode.Data("", "", "", false);
            String[] parts = countryCodeString.split("-");

            if (parts != null && parts.length == 2) {
                areaCodeData.code = parts[0];
                areaCodeData.name = parts[1];
                LogUtils.b("huehn countru code initCountryCode() SharedConfig data 2 code : " + areaCodeData.code + "   name : " + areaCodeData.name);
            } else if (parts != null && parts.length == 3) {
                areaCodeData.code = parts[0];
                areaCodeData.name = parts[1];
                areaCodeData.countryCode = parts[2];
                LogUtils.b("huehn countru code initCountryCode() SharedConfig data 3 code : " + areaCodeData.code + "   name : " + areaCodeData.name + "  countryCode : " + areaCodeData.countryCode);
            } else {
                areaCodeData = null;
                areaCodeData = AreaCodeUtil.getSimAreaCodeData();
                LogUtils.b("huehn countru code initCountryCode() areaCodeData data1 : " + areaCodeData.countryCode);
            }

        } else {
            // With no saved country, a selection already taken from the intent is kept; only a
            // null selection is filled from SIM data.
            if (areaCodeData == null) {
                areaCodeData = AreaCodeUtil.getSimAreaCodeData();
                LogUtils.b("huehn countru code initCountryCode() areaCodeData data2 : " + areaCodeData.countryCode);
            }
        }

        // Posted to the main thread so the label is updated on the UI thread, whichever thread the
        // load callback arrives on.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                countryCodeText.setText(SystemUtil.format("+ %s", new Object[]{areaCodeData.code}));
            }
        });
    }


    /**
     * The result comes back in onActivityResult under request code 3005, where result code 5000
     * carries the chosen country.
     */
    private void openChooseCountry() {
        Intent intent = new Intent(this, ChooseCountryActivity.class);
        startActivityForResult(intent, 3005);
    }

    private void sendSmsCode(String countryCode, String mobile, final String sessionData) {
        // The loading dialog stays up until the request either succeeds or fails; each callback
        // dismisses it.
        LoadingDialog.showLoading(this);
        final Disposable disposable = udbModel.requestNewMobileSmsCode(countryCode,
                mobile, sessionData, new Consumer<AppBindNewMobileSmscodeResp>() {
                    @Override
                    public void accept(AppBindNewMobileSmscodeResp resp) throws Exception {
                        onSmsSuccess(resp);
                    }

                    // The number is read from the field again at response time, not from the value
                    // that was sent. The new session token comes from the response, and this
                    // screen's token goes along as "old_session_data". The "from" value is 2.
                    // Request code 100 ties the result to onActivityResult.
                    public void onSmsSuccess(final AppBindNewMobileSmscodeResp resp) throws Exception {
                        LoadingDialog.dismissLoading();
                        ToastHelper.showShortResId(R.string.br_send_code_success);

                        Intent intent = new Intent(RebindPhoneNewPhoneActivity.this, RebindPhoneCodeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile", numberEditText.getText().toString());
                        bundle.putString("country_code", areaCodeData.code);
                        bundle.putString("country", areaCodeData.countryCode);
                        bundle.putString("country_name", areaCodeData.name);
                        bundle.putString(sessionDataKey, resp.sessionData);
                        bundle.putString("old_session_data", sessionData);
                        bundle.putInt("from", 2);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                    }
                },new Consumer<Throwable>(){

            @Override
            public void accept(Throwable e) throws Exception {
                onSmsError(e);
            }

            // Shows the failure to the user through ThrowbleTipsToast, after the loading dialog is
            // dismissed.
            public void onSmsError(Throwable t) throws Exception {
                LoadingDialog.dismissLoading();
                ThrowbleTipsToast.show(t);
            }
        });
        // The subscription is handed to the base activity through addDisposable.
        addDisposable(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A country picked in the chooser goes through the same listener as any other change, so
        // areaCodeData and the label stay in step.
        if (requestCode == 3005 && resultCode == 5000) {
            if (data != null && data.getBundleExtra("choose_country") != null && data.getBundleExtra("choose_country").get("choose_country_item") != null) {
                LogUtils.b("huehn loginAndThirdActivity onActivityResult CHOOSE_COUNTRY : " + data.getBundleExtra("choose_country").get("choose_country_item"));
                chooseLetterCodeListener.onCodeChange((AreaCode.Data) data.getBundleExtra("choose_country").get("choose_country_item"));
            }
        }else if(requestCode == 100 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
