/*
 * Screen for changing the password, which first needs a bound phone number. On start it logs an
 * entry event and shows either the masked number or a prompt to bind one. Tapping send asks the
 * presenter for a code. Success arrives in showMessage, which opens the code input screen, and
 * failure arrives in showErrorWithCode, which toasts and logs a reason. The code screen and the
 * phone binding screen both use request code 100, and onActivityResult handles their results
 * together.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.activity.base.BaseAccountActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.AbsAccountPresenter;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName ModifyPasswordActivity
 * @Description 修改密码
 **/
public class ModifyPasswordActivity extends BaseAccountActivity {
    public static final String EXTRA_NUMBER = "number";
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.btn_modify_send)
    TextView mBtnRebindPhone;
    @BindView(R.id.ln_remind_container)
    LinearLayout mLnRemindContainer;
    @BindView(R.id.btn_bind_now)
    TextView mBtnBindNow;

    /**
     * Session token passed on to the code input screen; it is set from the launch extras and
     * replaced by each showMessage.
     */
    private String sessionData = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getString gives null when the key is absent, so this can replace the empty
        // default with null.
        sessionData = extras.getString("session_data");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs already_bind only for a logged-in user with a non-empty masked mobile; a logged-out
        // user is logged as no_bind too.
        if (UserMgr.getInstance().isLoggedIn() && !CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
            Map<String, String> datas = new HashMap<>();
            datas.put("type", "already_bind");
            DataTrackerManager.getInstance().onEvent("changpw_enter", datas);
        } else {
            Map<String, String> datas = new HashMap<>();
            datas.put("type", "no_bind");
            DataTrackerManager.getInstance().onEvent("changpw_enter", datas);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        refreshPhoneNumber();
    }

    /**
     * 刷新手机号码
     */
    private void refreshPhoneNumber() {
        // When logged out this does nothing, and both views stay as the layout declares them.
        // Otherwise an empty masked mobile shows the bind prompt instead of the number.
        if (UserMgr.getInstance().isLoggedIn()) {
            if (CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
                mLnRemindContainer.setVisibility(View.VISIBLE);
            } else {
                mLnRemindContainer.setVisibility(View.GONE);
                CommonUtil.setTextViewLTR(mTvPhoneNumber);
                mTvPhoneNumber.setVisibility(View.VISIBLE);
                mTvPhoneNumber.setText(UserMgr.getInstance().getUserInfo().mobileMask);
            }
        }
    }

    /**
     * The presenter must be an AbsAccountPresenter or this cast throws; the outcome comes back
     * through showMessage or showErrorWithCode.
     */
    @OnClick(R.id.btn_modify_send)
    void sendSmsCodeClick() {
        ((AbsAccountPresenter) presenter).loadAccountByType(0);
    }

    @OnClick(R.id.btn_bind_now)
    void BindNowClick() {
        DataTrackerManager.getInstance().onEvent("gobind_click", null);
        Bundle bundle = new Bundle();
        bundle.putInt("show_type", 4);
        bundle.putString("from", "change_pw");
        readyGoForResult(BindPhoneActivity.class, 100, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A success result is passed back to the caller and closes this screen. Any other result
        // also closes it, unless the data carries cancel_from_input_code set true, in which case
        // the user stays here to try again. For example, RESULT_CANCELED with null data finishes.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                setResult(resultCode);
                finish();
            } else {
                if (data == null || !data.getBooleanExtra("cancel_from_input_code", false)) {
                    setResult(resultCode);
                    finish();
                }
            }
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showMessage(String sessionData) {
        super.showMessage(sessionData);
        ToastUtil.showShort(R.string.send_code_success);
        Map<String, String> datas = new HashMap<>();
        datas.put("result", "success");
        DataTrackerManager.getInstance().onEvent("changpw_send_click", datas);
        // The parameter shadows the field, so the explicit this is what stores the new token;
        // showType below is the inherited field.
        this.sessionData = sessionData;
        Bundle bundle = new Bundle();
        bundle.putString("session_data", this.sessionData);
        bundle.putInt("show_type", showType);
        readyGoForResult(VerificationCodeInputActivity.class, 100, bundle);
    }

    @Override
    public void setLoginEnabled(boolean enabled) {

    }

    @Override
    public void showErrorWithCode(final int errorCode, String msg, int showType) {
        // These two codes show the fixed login-expired text instead of the server message.
        if (errorCode == 2005 || errorCode == 60006) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(msg);
        }
        String errorReason = "";

        switch (errorCode) {
            case 210004:
            case 210005:
                errorReason = "too_many_mistakes";
                break;
            case 50003:
            case 50004:
                errorReason = "network_anomaly";
                break;
            default:
                // Unlisted codes keep their number in the reason, so 12345 is logged as
                // other[12345].
                errorReason = "other[" + errorCode + "]";
                break;
        }

        Map<String, String> datas = new HashMap<String, String>();
        datas.put("result", errorReason);
        DataTrackerManager.getInstance().onEvent("changpw_send_click", datas);
    }
}
