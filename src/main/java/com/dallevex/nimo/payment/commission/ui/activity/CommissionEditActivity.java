/*
 * Lets the user set up a commission account or request a commission. loadData shows a loading view
 * and asks CommissionEditPresenter for the account. The presenter replies with showBankNo when an
 * account exists or with showAccountStatusError when none does; each inflates its own layout into
 * the content frame and builds the matching CommissionEditController. The send button requests an
 * SMS code and starts the presenter's countdown, which reports back through setSendCodeEnabled,
 * showCountdownTick and onCountdownFinished. The confirm button then commits a commission or adds
 * an account, chosen by hasAccount, and success closes the screen.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.commission.ui.CommissionEditController;
import com.dallevex.nimo.payment.commission.ui.CommissionHasAccountController;
import com.dallevex.nimo.payment.commission.ui.CommissionNoAccountController;
import com.dallevex.nimo.payment.commission.ui.presenter.CommissionEditPresenter;
import com.dallevex.nimo.payment.commission.ui.view.CommissionEditView;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;

public class CommissionEditActivity extends BaseActivity implements CommissionEditView {

    @BindView(R.id.main_frame)
    LinearLayout mLoadingTarget;
    @BindView(R.id.content)
    FrameLayout  mContentLayout;
    @BindView(R.id.confirm_btn)
    TextView     mConfirmBtn;

    /**
     * Country calling code without the plus sign; it is shown with "+" in front and is replaced by
     * a non-empty result from the area code picker.
     */
    private String areaCode = "62";
    /**
     * Null until the account state arrives, which is why the click and countdown callbacks check
     * it before use.
     */
    private CommissionEditController controller;
    /**
     * Set by whichever of showBankNo or showAccountStatusError ran last; it decides what the
     * confirm button submits.
     */
    private boolean hasAccount;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CommissionEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commission_edit_layout;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.account_toolbar_layout;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLoadingTarget;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        setupToolbar();
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before the account state is known, or with input the controller rejects,
                // does nothing.
                if(controller != null && controller.checkInput()){
                    if(hasAccount){
                        ((CommissionEditPresenter) presenter).commitCommission(UserMgr.getInstance().getUserInfo(), controller.getCommissionData());
                    } else {
                        ((CommissionEditPresenter) presenter).addCommissionAccount(UserMgr.getInstance().getUserInfo(), controller.getCommissionData());
                    }
                }
            }
        });
    }

    private void setupToolbar() {
        if(mToolbar != null){
            TextView titleView = mToolbar.findViewById(R.id.title_text_view);
            titleView.setText(R.string.commission_account);
            TextView help = mToolbar.findViewById(R.id.right_text);
            help.setVisibility(View.VISIBLE);
            help.setText(R.string.account_toolbar_help_text);
            help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CommissionEditPresenter) presenter).openWithdrawHelp(CommissionEditActivity.this);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        if(presenter != null){
            showLoading("");
            ((CommissionEditPresenter) presenter).loadAccountInfo(UserMgr.getInstance().getUserInfo());
        }
    }

    public CommissionEditPresenter newPresenter() {
        return new CommissionEditPresenter();
    }

    @Override
    public void showAccountStatusError() {
        hasAccount = false;
        mConfirmBtn.setVisibility(View.VISIBLE);
        // Old content is removed first, so switching between account states never stacks two
        // layouts in the frame.
        mContentLayout.removeAllViews();
        getLayoutInflater().inflate(R.layout.commission_no_account_layout, mContentLayout);
        controller = new CommissionNoAccountController(mContentLayout);
        // The new controller gets the current area code, so a code picked earlier survives the
        // rebuild.
        controller.setCountryCode("+".concat(areaCode));
        controller.setSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no account yet, the code is requested for order type "BANK".
                submitCommission("BANK");
            }
        });
        controller.setCountryCodeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CommissionEditPresenter) presenter).chooseAreaCode(CommissionEditActivity.this);
            }
        });
    }

    @Override
    public void showBankNo(String bankNo) {
        hasAccount = true;
        mConfirmBtn.setVisibility(View.VISIBLE);
        mContentLayout.removeAllViews();
        getLayoutInflater().inflate(R.layout.commission_has_account_layout, mContentLayout);
        controller = new CommissionHasAccountController(mContentLayout, bankNo);
        controller.setCountryCode("+".concat(areaCode));
        controller.setSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an existing account, the code is requested for order type "COMMISSION".
                submitCommission("COMMISSION");
            }
        });
        controller.setCountryCodeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CommissionEditPresenter) presenter).chooseAreaCode(CommissionEditActivity.this);
            }
        });
    }

    @Override
    public void onVerifyCodeSent() {
        ToastUtil.showShort("send verify sms code success!");
    }

    @Override
    public void showSendCodeError(int error, String msg) {
        ToastUtil.showShort(String.format(getString(R.string.payment_error_msg_format), error, msg));
    }

    @Override
    public void onAccountAdded() {
        ToastUtil.showShort("add commission account success!");
        finish();
    }

    @Override
    public void showAddAccountError(int error, String msg) {
        ToastUtil.showShort(String.format(getString(R.string.payment_error_msg_format), error, msg));
    }

    @Override
    public void onCommitSuccess() {
        ToastUtil.showShort("commit commission request success!");
        finish();
    }

    @Override
    public void showCommitError(int error, String msg) {
        ToastUtil.showShort(String.format(getString(R.string.payment_error_msg_format), error, msg));
        // Unlike a failed add-account request, a failed commit also closes the screen.
        finish();
    }

    /**
     * Opens the login screen instead of showing an error, passing "from" as "me_income" and
     * "bussiness_type" as 1.
     */
    @Override
    public void showAccountInfoError() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "me_income");
        bundle.putInt("bussiness_type", 1);
        LoginActivity.startFromActivity(this, -1, bundle);
    }

    @Override
    public void showAccountDisabled() {
        ToastUtil.showShort("forbidden to commission!");
    }

    /**
     * Checks the phone number before the presenter sends the code and starts the countdown; an
     * invalid number only shows a toast. It is reached only from send buttons that a controller
     * has wired, so controller is set here.
     */
    private void submitCommission(String orderType) {
        if(controller.checkPhoneInput()){
            ((CommissionEditPresenter) presenter).sendVerifyCode(UserMgr.getInstance().getUserInfo(), controller.getPhoneNumber(), orderType);
            ((CommissionEditPresenter) presenter).startCountdown();
        }else{
            ToastUtil.showLong("please type valid phone number");
        }
    }

    @Override
    public void setSendCodeEnabled(boolean enabled) {
        if(controller != null){
            controller.setSendButtonEnabled(enabled);
        }
    }

    @Override
    public void showCountdownTick(String time) {
        if(controller != null){
            controller.setSendButtonText(time);
        }
    }

    /**
     * Puts the default send label back once the countdown ends; nothing happens if there is no
     * controller.
     */
    @Override
    public void onCountdownFinished() {
        showCountdownTick(getString(R.string.send_btn_text));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 and a non-empty "area_code" extra changes
        // the code; anything else keeps the current one.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            String mResultCode = data.getStringExtra("area_code");
            if (!TextUtils.isEmpty(mResultCode)) {
                areaCode = mResultCode;
                if (controller != null) {
                    controller.setCountryCode("+".concat(areaCode));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((CommissionEditPresenter) presenter).stopCountdown();
    }
}
