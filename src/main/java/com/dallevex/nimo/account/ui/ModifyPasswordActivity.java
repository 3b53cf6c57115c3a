/*
 * Changes the password through an SMS code sent to the account's bound phone. On creation it
 * reports whether a masked number exists, and initView wires the send and bind-now buttons and
 * shows either that number or a reminder to bind. Tapping send asks the presenter for a code. The
 * presenter answers through showTip, which stores the returned message as session data and opens
 * the code-input screen, or through showVerifyResult, which shows a toast and reports the failure.
 * The bind screen and the code-input screen share request code 3002, and onActivityResult decides
 * whether their result also closes this screen.
 */
package com.dallevex.nimo.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseAccountActivity {

    LinearLayout rootLayout;
    TextView phoneNumberView;
    /**
     * Session token handed to the code-input screen; it is read in initData3 and replaced by each
     * message that showTip receives.
     */
    private String sessionData = "";
    TextView sendButton;
    LinearLayout remindContainer;
    TextView bindNowButton;

    private void bindClickListeners() {
        findViewById(R.id.btn_modify_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });
        findViewById(R.id.btn_bind_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBindPhone();
            }
        });
    }

    /**
     * Shows the masked number when one exists, else the reminder to bind; with no user info
     * neither view is touched, so both keep their layout defaults.
     */
    private void refreshPhoneBinding() {
        if (UserMgr.getInstance().hasUserInfo()) {
            if (CommonUtil.isEmptyString(UserMgr.getInstance().getUserInfo()
                    .mobileMask)) {
                remindContainer.setVisibility(View.VISIBLE);
            } else {
                remindContainer.setVisibility(View.GONE);
                CommonUtil.setLtrText(phoneNumberView);
                phoneNumberView.setVisibility(View.VISIBLE);
                phoneNumberView.setText(UserMgr.getInstance().getUserInfo()
                        .mobileMask);
            }
        }
    }


    @Override
    public void onBindingComplete() {
        rootLayout = findViewById(R.id.ln_root);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        sendButton = findViewById(R.id.btn_modify_send);
        remindContainer = findViewById(R.id.ln_remind_container);
        bindNowButton = findViewById(R.id.btn_bind_now);
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Read under the key "session_data", the same key showTip uses in the bundle it passes on.
        sessionData = savedInstanceState.getString("session_data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected View getLoadingTargetView() {
        return rootLayout;
    }

    @Override
    protected void initView() {
        super.initView();
        bindClickListeners();
        refreshPhoneBinding();
    }

    @Override
    public void showVerifyResult(int code, String msg, int showType) {
        // Both codes show the login-expired text with the code in brackets in front, e.g. "[2005]"
        // then that string; all other codes go through formatError.
        if (code == 2005 || code == 60006) {
            ToastUtil.showShortText("[" + code + "]" + ResourceUtils.getString2(R.string.nm_error_login_expired));
        } else {
            ToastUtil.showShortText(formatError(code, msg));
        }
        // Collapses the code into an analytics label: 50003 or 50006 give network_anomaly, 210004
        // or 210005 give too_many_mistakes, and e.g. 123 gives other[123].
        String result;
        switch (code) {
            case 50003:
            case 50006:
                result = "network_anomaly";
                break;
            case 210004:
            case 210005:
                result = "too_many_mistakes";
                break;
            default:
                result = "other[" + code + "]";
        }
        Map<String,String> params = new HashMap<>();
        params.put("result",result);
        DataReportManager.getInstance().reportEvent("changpw_send_click",params);
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void showAccountError(String msg) {

    }

    void goToBindPhone(){
        DataReportManager.getInstance().reportEvent("gobind_click",null);
        Bundle bundle = new Bundle();
        // Uses request code 3002, the same one as the code-input screen, so onActivityResult
        // treats results from both screens alike.
        bundle.putInt("show_type", 4);
        bundle.putString("from", "change_pw");
        navigateForResult(BindPhoneActivity.class, 3002, bundle);
    }

    /**
     * Asks the presenter to send the SMS code; the outcome comes back through showTip or
     * showVerifyResult.
     */
    void sendSmsCode(){
        ((AbsAccountPresenter) presenter).loadCountdown(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the result is passed back and the screen closes; any other result does the
        // same unless the returned intent sets cancel_from_input_code, in which case the screen
        // stays open so a new code can be sent.
        if (requestCode == 3002) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(resultCode);
                finish();
            } else if (data == null
                    || !data.getBooleanExtra("cancel_from_input_code", false)) {
                setResult(resultCode);
                finish();
            }
        }
    }

    @Override
    public void showTip(String msg) {
        super.showTip(msg);
        ToastUtil.showShortResource(R.string.send_code_success);
        Map<String,String> params = new HashMap<>();
        params.put("result","success");
        DataReportManager.getInstance().reportEvent("changpw_send_click",params);

        // The message is the session token for the next step, so it is stored before the bundle is
        // built.
        sessionData = msg;
        Bundle bundle = new Bundle();
        bundle.putString("session_data", sessionData);
        bundle.putInt("show_type", showType);

        navigateForResult(VerificationCodeInputActivity.class, 3002, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports the entry type once per creation: already_bind when a masked number exists,
        // no_bind otherwise, including when no user info is loaded.
        if (UserMgr.getInstance().hasUserInfo() && !CommonUtil.isEmptyString(UserMgr.getInstance().getUserInfo().mobileMask)) {
            Map<String,String> enterParam = new HashMap<>();
            enterParam.put("type","already_bind");
            DataReportManager.getInstance().reportEvent("changpw_enter",enterParam);
        } else {
            Map<String,String> enterParam = new HashMap<>();
            enterParam.put("type","no_bind");
            DataReportManager.getInstance().reportEvent("changpw_enter",enterParam);
        }
    }


}
