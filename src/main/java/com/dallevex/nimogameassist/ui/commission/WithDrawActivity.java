/*
 * Lets a user withdraw commission. On start it fetches the account info and, by the returned
 * status, fills the content area with either a bound-account form or an account-setup form, each
 * driven by its own controller. The hasAccount flag is set whenever a form is shown and decides
 * which controller the submit and send-code handlers read from. Requesting an SMS code also starts
 * a per-second countdown that keeps the send button disabled until it ends. A successful account
 * setup fetches the account info again, which can switch the screen to the bound-account form;
 * every subscription is handed to addDisposable.
 */
package com.dallevex.nimogameassist.ui.commission;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.commission.CommissionBaseBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionAccountInfoBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommitCommissionBean;
import com.dallevex.nimogameassist.commission.CommissionApi;
import com.dallevex.nimogameassist.commission.CommissionHasAccountController;
import com.dallevex.nimogameassist.commission.CommissionNoAccountController;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.login.ChooseCountryActivity;
import com.dallevex.nimogameassist.view.DataStatusManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WithDrawActivity extends BaseAppCompatActivity {

    /**
     * Status values compared against the account info status in markActivityCalled; a DISABLE
     * status leaves the content area unchanged.
     */
    public static final String noRealNameStatus = "NOREALNAME";
    public static final String disableStatus = "DISABLE";
    public static final String successStatus = "SUCCESS";
    public static final String processingStatus = "PROCESSING";

    /**
     * Type values passed to the SMS code request: the bound-account form sends COMMISSION and the
     * setup form sends BANK.
     */
    public static final String commissionType = "COMMISSION";
    public static final String bankType = "BANK";

    private ImageView backButton;
    private RelativeLayout headerLayout;
    private RelativeLayout footerLayout;
    private FrameLayout contentContainer;
    private TextView submitButton;
    private TextView helpButton;
    private TextView titleText;

    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    /**
     * Created by showHasAccountView and showNoAccountView respectively. Each stays null until its
     * form has been shown once, which the submit handler checks before using it.
     */
    private CommissionHasAccountController hasAccountController;
    private CommissionNoAccountController noAccountController;

    // true once the account info reports a bound account
    private boolean hasAccount = false;

    /**
     * Sets both the number of ticks the countdown takes and the value it counts down from, so the
     * button shows this many distinct values.
     */
    private int countdownSeconds = 60;

    public static final String apiBaseUrl = "https://api-commission-test.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_with_draw);
        initViews();
        initState();
        // Must run after initViews, because it uses dataStatusManager, which initViews creates.
        markActivityCalled();
    }

    private void initViews() {
        backButton = findViewById(R.id.withdraw_back);
        contentContainer = findViewById(R.id.withdraw_content);
        submitButton = findViewById(R.id.withdraw_submit);
        helpButton = findViewById(R.id.withdraw_help);
        titleText = findViewById(R.id.withdraw_title_text);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithDrawActivity.this, CommissionWebActivity.class);
                Bundle bundle = new Bundle();
                // The URL template with its %s placeholder is passed as is. The web activity
                // receives it inside the bundle stored under commission_key.
                bundle.putString("url", "https://web-article.example/p/%s/withdraw.html");
                bundle.putString("commission_content", "withdraw");
                intent.putExtra("commission_key", bundle);
                startActivity(intent);
            }
        });
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {

            }

            @Override
            public void onRetryClick(View view) {

            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.withdraw_data), dataStatusListener);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasAccount reflects the form last shown, so this picks the request that matches
                // the visible form. Before either form is shown both controllers are null, and the
                // click does nothing.
                if (hasAccount) {
                    if (hasAccountController != null && hasAccountController.validateInputs()) {
                        // Commits the withdrawal with the country code text and the form data. Any
                        // emitted result shows a success toast, and an error toasts the throwable
                        // message.
                        Disposable disposable = CommissionApi.commitCommissionRequest2(UserMgr.getInstance().getUserInfo(),
                                hasAccountController.getCountryCodeView().getText().toString(), hasAccountController.getCommissionData())
                                .subscribe(new Consumer<CommitCommissionBean>() {
                                    @Override
                                    public void accept(CommitCommissionBean commitCommissionBean) throws Exception {
                                        ToastHelper.showToast("success", Toast.LENGTH_SHORT);
                                        LogUtils.b("jdoe WithDrawActivity hasAccount commitCommissionBean : " + commitCommissionBean.getMessage());
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastHelper.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                                        LogUtils.b("jdoe WithDrawActivity hasAccount throwable : " + throwable);
                                    }
                                });
                        addDisposable(disposable);
                    }

                } else {
                    if (noAccountController != null && noAccountController.validateInputs()) {
                        Disposable disposable = CommissionApi.commitCommissionAccount2(UserMgr.getInstance().getUserInfo(),
                                noAccountController.getCountryCodeView().getText().toString(), noAccountController.getCommissionData())
                                .subscribe(new Consumer<CommissionBaseBean<String>>() {
                                    @Override
                                    public void accept(CommissionBaseBean<String> commissionBaseBean) throws Exception {
                                        // Only code 1 fetches the account info again, which
                                        // rebuilds the content area from the new status; any other
                                        // code is only logged.
                                        if (commissionBaseBean.getCode() == 1) {
                                            markActivityCalled();
                                        }
                                        LogUtils.b("jdoe WithDrawActivity hasNoAccount : " + commissionBaseBean.getMessage());
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastHelper.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                                        LogUtils.b("jdoe WithDrawActivity hasNoAccount throwable : " + throwable);
                                    }
                                });
                        addDisposable(disposable);
                    }

                }
            }
        });
    }

    /**
     * Fetches the account info and switches the content area by status. SUCCESS shows the
     * bound-account form with the returned bank number, NOREALNAME and PROCESSING show the setup
     * form, and DISABLE or any other status leaves the area as it is. It is called from onCreate
     * and after a successful account setup.
     */
    private void markActivityCalled() {
        // The status manager is set to state 3 before the request, to 0 when a result arrives and
        // to 2 on error.
        dataStatusManager.setState(3);
        Disposable disposable = CommissionApi.getCommissionAccountInfo2(UserMgr.getInstance().getUserInfo())
                .subscribe(new Consumer<CommissionAccountInfoBean>() {
                    @Override
                    public void accept(CommissionAccountInfoBean commissionAccountInfoBean) throws Exception {
                        dataStatusManager.setState(0);
                        LogUtils.b("jdoe commissionAccount status : " + (commissionAccountInfoBean == null ? "null" : commissionAccountInfoBean.getData().getStatus()));
                        // The branches are tested in order and match different statuses, so at
                        // most one runs. A null bean matches none of them, and only the state
                        // change takes effect.
                        if (commissionAccountInfoBean != null && commissionAccountInfoBean.getData().getStatus().equals(successStatus)) {
                            showHasAccountView(commissionAccountInfoBean.getData().getBankNo());
                        } else if (commissionAccountInfoBean != null && commissionAccountInfoBean.getData().getStatus().equals(disableStatus)) {
                            // disabled account: nothing is shown
                        } else if (commissionAccountInfoBean != null && commissionAccountInfoBean.getData().getStatus().equals(noRealNameStatus)) {
                            showNoAccountView();
                        } else if (commissionAccountInfoBean != null && commissionAccountInfoBean.getData().getStatus().equals(processingStatus)) {
                            showNoAccountView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dataStatusManager.setState(2);
                        ToastHelper.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                        LogUtils.b("jdoe WithDrawActivity getAccountInfo throwable : " + throwable);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * hasAccount is set before the form is built, so later submit and send-code clicks go to
     * noAccountController.
     */
    private void showNoAccountView() {
        hasAccount = false;
        submitButton.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getString(R.string.br_account_with_draw_title));
        // Clearing first stops repeated calls, such as the reload after an account setup, from
        // stacking a second layout into the container. The new controller is then built on the
        // freshly inflated views.
        contentContainer.removeAllViews();
        getLayoutInflater().inflate(R.layout.br_activity_withdraw_validate, contentContainer);
        noAccountController = new CommissionNoAccountController(this, contentContainer);
        noAccountController.setCountryCode("86");
        noAccountController.setSendButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send-code button requests an SMS of type BANK to the phone number typed in
                // this form.
                submitWithdraw(bankType, noAccountController.getPhoneNum());
            }
        });
        noAccountController.setCountryCodeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithDrawActivity.this, ChooseCountryActivity.class);
                // Opens the country picker for a result under request code 3000.
                startActivityForResult(intent, 3000);
            }
        });

    }
    /**
     * Built the same way as showNoAccountView, but with the bound-account layout, a different
     * title and the bank number passed to the controller. Its send-code button requests type
     * COMMISSION.
     */
    private void showHasAccountView(String bankNum) {
        hasAccount = true;
        submitButton.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getString(R.string.br_account_with_draw_validate));
        contentContainer.removeAllViews();
        getLayoutInflater().inflate(R.layout.br_activity_withdraw_step, contentContainer);
        hasAccountController = new CommissionHasAccountController(this, contentContainer, bankNum);
        hasAccountController.setCountryCode("86");
        hasAccountController.setSendButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitWithdraw(commissionType, hasAccountController.getPhoneNum());
            }
        });
        hasAccountController.setCountryCodeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithDrawActivity.this, ChooseCountryActivity.class);
                startActivityForResult(intent, 3000);
            }
        });
    }

    private void initState() {

    }

    /**
     * Reached only through a send-code listener installed by showHasAccountView or
     * showNoAccountView, so the controller for the current hasAccount value exists. The countdown
     * starts as soon as the request is subscribed, without waiting for its result. An invalid
     * phone number shows a long toast and starts neither the request nor the countdown.
     */
    private void submitWithdraw(String type, String num) {
        if (hasAccount) {
            if (hasAccountController.validatePhoneNum()) {
                Disposable disposable = CommissionApi.sendSmsVerificationCode2(UserMgr.getInstance().getUserInfo(),
                        hasAccountController.getCountryCodeView().getText().toString(), num, type)
                        .subscribe(new Consumer<CommissionBaseBean<String>>() {
                                       @Override
                                       public void accept(CommissionBaseBean<String> stringCommissionBaseBean) throws Exception {
                                           LogUtils.b("jdoe withDrawActivity hasAccount stringCommissionBaseBean : " + stringCommissionBaseBean.getMessage());
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           ToastHelper.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                                           LogUtils.b("jdoe withDrawActivity hasAccount throwable : " + throwable);
                                       }
                                   }
                        );
                addDisposable(disposable);
                startCountdown(hasAccountController.getSendButton());
            } else {
                ToastHelper.showLongText(getResources().getString(R.string.br_account_phone_num));
            }
        } else {
            if (noAccountController.validatePhoneNum()) {
                Disposable disposable = CommissionApi.sendSmsVerificationCode2(UserMgr.getInstance().getUserInfo(),
                        noAccountController.getCountryCodeView().getText().toString(), num, type)
                        .subscribe(new Consumer<CommissionBaseBean<String>>() {
                                       @Override
                                       public void accept(CommissionBaseBean<String> stringCommissionBaseBean) throws Exception {
                                           LogUtils.b("jdoe withDrawActivity hasNotAccount stringCommissionBaseBean : " + stringCommissionBaseBean.getMessage());
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           ToastHelper.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                                           LogUtils.b("jdoe withDrawActivity hasNoAccount throwable : " + throwable);
                                       }
                                   }
                        );
                addDisposable(disposable);
                startCountdown(noAccountController.getSendButton());
            } else {
                ToastHelper.showLongText(getResources().getString(R.string.br_account_phone_num));
            }
        }
    }

    /**
     * Disables the button, relabels it once per second with the seconds left, then restores its
     * label and enables it again. With countdownSeconds at 60, take keeps ticks 0 to 59 and map
     * turns them into 60 down to 1. The first label shows 60 at once, the last shows 1 about 59
     * seconds later, and then onComplete runs.
     */
    private void startCountdown(final TextView buttonView) {
        Observable<Long> timeInterval = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countdownSeconds - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LogUtils.b("发送");
                        buttonView.setTextColor(getResources().getColor(R.color.br_signup_btn));
                        buttonView.setEnabled(false);
                    }
                });
        timeInterval.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the countdown subscription to addDisposable, as is done for the network
                // calls.
                addDisposable(disposable);
            }

            @Override
            public void onNext(Long aLong) {
                LogUtils.b("jdoe RegisterCodeActivity timeInterval subscribe aLong : " + aLong);
                // Fills the remaining seconds into the countdown string resource through
                // SystemUtil.formatString.
                buttonView.setText(SystemUtil.formatString(getResources().getString(R.string.br_resigter_code_time), new Object[]{String.valueOf(aLong)}));
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.b("jdoe RegisterCodeActivity timeInterval subscribe throwable : " + t);

            }

            @Override
            public void onComplete() {
                // Runs after the last tick and brings back the get-code label so the user can
                // request another code.
                buttonView.setText(getResources().getString(R.string.br_account_with_draw_get_code));
                buttonView.setEnabled(true);
            }
        });
    }
}
