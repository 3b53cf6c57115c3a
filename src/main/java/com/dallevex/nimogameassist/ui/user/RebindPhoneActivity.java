/*
 * Shows the phone number bound to the account and starts changing it. The caller passes a show
 * type and the bound number. In current-phone mode the button requests an unbind SMS code, then
 * opens RebindPhoneCodeActivity with the returned session data and waits for its result. A
 * RESULT_OK from that screen is passed back to this screen's caller, and this screen finishes. An
 * area code is loaded in the background from the cached login country or from SIM data, and the
 * user can replace it through ChooseCountryActivity. The mRequesting flag stops a second SMS
 * request while one is running.
 */
package com.dallevex.nimogameassist.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.ui.login.ChooseCountryActivity;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;

import io.reactivex.functions.Consumer;

/**
 * @desc 更换绑定界面
 */

public class RebindPhoneActivity extends BaseAppCompatActivity {

    /**
     * Show-type values read from EXTRA_SHOW_TYPE. Only SHOW_TYPE_CURRENT_PHONE changes the layout
     * and enables the button here; SHOW_TYPE_NEW_PHONE only adds the mobile and country code to
     * the bundle for the code screen.
     */
    public static final int SHOW_TYPE_VERIFY_CODE = 0x04;
    public static final int SHOW_TYPE_CURRENT_PHONE = 0x05;
    public static final int SHOW_TYPE_NEW_PHONE = 0x06;
    public static final String EXTRA_SHOW_TYPE = "show_type";

    /**
     * Bundle keys for the extras handed to RebindPhoneCodeActivity.
     */
    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_COUNTRY_CODE = "country_code";
    public static final String EXTRA_SESSION_DATA = "session_data";
    public static final String EXTRA_SMS_CODE = "sms_code";

    public static final String EXTRA_NUMBER = "number";
    /**
     * Request code for the code screen; onActivityResult matches it to pass a successful rebind
     * back to this screen's caller.
     */
    public static final int REQUEST_CODE_REBIND = 100;

    private ImageView backButton;
    private LinearLayout rootLayout;
    private TextView phoneNumberView;
    private TextView phoneTipsView;
    private RelativeLayout phoneInputLayout;
    private EditText mobileEdit;
    private TextView areaCodeView;
    private ImageView clearPhoneButton;
    private TextView rebindButton;

    /**
     * Stays 0 when no extras arrive. Bundle.getInt also returns 0 for a missing key. 0 matches no
     * show type, so the default layout stays and the button does nothing.
     */
    private int showType = 0;
    private String boundNumber;

    private AreaCode.Data areaCodeData;
    private IChooseLetterCode areaCodeListener;
    private IUdbModel udbModel = new UdbModelImpl();
    /**
     * Session data from the unbind SMS response; it is forwarded to the code screen.
     */
    private String sessionData = "";
    private boolean mRequesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_rebind_phone);
        // readIntent must run before initView, which reads showType and boundNumber. initAreaCode
        // runs after initView, so its callback finds areaCodeView assigned.
        readIntent();
        initView();
        initAreaCode();
        initData();
    }

    private void initView() {
        backButton = findViewById(R.id.rebind_back);
        rootLayout = findViewById(R.id.ln_root);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        phoneTipsView = findViewById(R.id.tv_phone_tips);
        phoneInputLayout = findViewById(R.id.rl_phone_input);
        mobileEdit = findViewById(R.id.et_mobile);
        areaCodeView = findViewById(R.id.tv_area_code);
        clearPhoneButton = findViewById(R.id.iv_clear_phone_text);
        rebindButton = findViewById(R.id.btn_rebind_phone);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Stores the chosen area code and updates the label. The work is posted to the main thread
        // before it touches the view, so callers need not be on that thread; a null choice clears
        // the stored data but leaves the old label.
        areaCodeListener = new IChooseLetterCode() {
            @Override
            public void onCodeChange(final AreaCode.Data data) {
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        areaCodeData = data;
                        if (areaCodeData != null) {
                            areaCodeView.setText(SystemUtil.format("+ %s", areaCodeData.code));
                        }
                    }
                });

            }
        };

        // Current-phone mode hides the tips and the input row, shows the bound number if one was
        // passed, and relabels the button as rebind.
        if(showType== SHOW_TYPE_CURRENT_PHONE){
            phoneNumberView.setVisibility(View.VISIBLE);
            phoneTipsView.setVisibility(View.GONE);
            phoneInputLayout.setVisibility(View.GONE);
            rebindButton.setText(R.string.br_rebind_phone);
            if(!TextUtils.isEmpty(boundNumber)){
                phoneNumberView.setText(boundNumber);
            }
        }

        rebindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The statistic is logged before the guard, so repeated taps during a request are
                // still counted.
                StatisticsEvent.onEvent(UserMgr.getInstance().getUid(),"change_bindingphone_click","");
                if (mRequesting) {
                    return;
                }
                if (showType == SHOW_TYPE_CURRENT_PHONE) {
                    // The flag is set before the request and cleared in both callbacks, so a tap
                    // is ignored until the first request finishes.
                    mRequesting = true;
                    requestSmsCode();
                }
            }
        });

        areaCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RebindPhoneActivity.this, ChooseCountryActivity.class);
                // 3002 is the request code that onActivityResult checks for a country choice.
                startActivityForResult(intent, 3002);
            }
        });
    }

    private void readIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            showType = getIntent().getExtras().getInt(EXTRA_SHOW_TYPE);
            boundNumber = getIntent().getExtras().getString(EXTRA_NUMBER);

        }
    }

    private void initAreaCode() {
        AreaCodeUtil.loadAreaCodesAsync(new AreaCodeUtil.OnLoadListener() {
            @Override
            public void onLoaded(AreaCode result) {
                // The cached or SIM code is applied whether the area-code list loaded or failed.
                initCountryCode4();
            }

            @Override
            public void onError(String msg) {
                initCountryCode4();
            }
        });
    }

    private void initCountryCode4() {
        String globalSharedPreDATA = SharedConfig.getInstance(this).getString("login_country_code", (String) null);
        LogUtils.b("dbg countru code initCountryCode() SharedConfig data : " + globalSharedPreDATA);

        // Cached text is split on "-". For example, "44-Name" gives code "44" and name "Name", and
        // "44-Name-XX" also sets countryCode to "XX". Any other part count, such as a name
        // containing "-", falls back to SIM data.
        if (!TextUtils.isEmpty(globalSharedPreDATA)) {//优先使用缓存的

            areaCodeData = new AreaCode.Data("", "", "", false);
            String[] splitStr = globalSharedPreDATA.split("-");
            if (splitStr != null && splitStr.length == 2) {
                areaCodeData.code = splitStr[0];
                areaCodeData.name = splitStr[1];
                LogUtils.b("dbg countru code initCountryCode() SharedConfig data 2 code : " + areaCodeData.code + "   name : " + areaCodeData.name);
            } else if (splitStr != null && splitStr.length == 3) {
                areaCodeData.code = splitStr[0];
                areaCodeData.name = splitStr[1];
                areaCodeData.countryCode = splitStr[2];
                LogUtils.b("dbg countru code initCountryCode() SharedConfig data 3 code : " + areaCodeData.code + "   name : " + areaCodeData.name + "  countryCode : " + areaCodeData.countryCode);
            } else { //缓存格式不符时，用本地数据
                areaCodeData = null;
                areaCodeData = AreaCodeUtil.getSimAreaCodeData();
                LogUtils.b("dbg countru code initCountryCode() areaCodeData data1 : " + areaCodeData.countryCode);
            }
        } else {//未缓存时，用本地数据
            // With no cached value, SIM data is used only when no area code is set yet, so an
            // earlier choice is kept.
            if (areaCodeData == null) {
                areaCodeData = AreaCodeUtil.getSimAreaCodeData();
                LogUtils.b("dbg countru code initCountryCode() areaCodeData data2 : " + areaCodeData.countryCode);
            }
        }
        // This runs from the loader callback, so the label update is posted to the main thread.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                areaCodeView.setText(SystemUtil.format("+ %s", areaCodeData.code));
            }
        });
    }

    private void requestSmsCode() {
        LoadingDialog.showLoading(this);
        // The subscription is handed to addDisposable from the base activity.
        addDisposable(udbModel.requestUnbindSmsCode(
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleSmsResponse((AppUnbindMobileSmscodeResp)o);
                    }

                    public void handleSmsResponse(AppUnbindMobileSmscodeResp response)throws Exception {
                        LoadingDialog.dismissLoading();
                        ToastHelper.showShortResId(R.string.br_send_code_success);
                        // The flag is cleared before the next screen opens, so the button works
                        // again if the user comes back.
                        mRequesting = false;

                        sessionData = response.sessionData;
                        Intent intent = new Intent(RebindPhoneActivity.this, RebindPhoneCodeActivity.class);
                        Bundle bundle = new Bundle();
                        // The mobile and country code are added only in new-phone mode; every call
                        // carries the session data, the show type and "from" set to 1.
                        if (showType == SHOW_TYPE_NEW_PHONE) {
                            bundle.putString(EXTRA_MOBILE, mobileEdit.getText().toString());
                            bundle.putString(EXTRA_COUNTRY_CODE, areaCodeData.code);
                        }
                        bundle.putString(EXTRA_SESSION_DATA, sessionData);
                        bundle.putInt("from", 1);
                        bundle.putInt(EXTRA_SHOW_TYPE, showType);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE_REBIND);

                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleSmsError((Throwable) o);
                    }

                    public void handleSmsError(Throwable throwable)throws Exception {
                        // On failure the flag is cleared and the dialog dismissed before the error
                        // toast, so the user can retry.
                        mRequesting = false;
                        LoadingDialog.dismissLoading();
                        ThrowbleTipsToast.show(throwable);
                    }
                }));
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A country choice counts only with request 3002, result 5000, and the item present in the
        // "choose_country" bundle; it then goes through areaCodeListener like any other change.
        if (requestCode == 3002 && resultCode == 5000
                && data != null && data.getBundleExtra("choose_country") != null
                && data.getBundleExtra("choose_country").get("choose_country_item") != null) {
            LogUtils.b("dbg loginAndThirdActivity onActivityResult CHOOSE_COUNTRY : " + data.getBundleExtra("choose_country").get("choose_country_item"));
            areaCodeListener.onCodeChange((AreaCode.Data) data.getBundleExtra("choose_country").get("choose_country_item"));
        }

        // A successful rebind is passed to this screen's caller as RESULT_OK, and this screen
        // finishes.
        if(requestCode == REQUEST_CODE_REBIND && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void initData() {
    }

    public void onError(int code, String message) {
    }

    public void onSuccess(String message) {
    }
}
