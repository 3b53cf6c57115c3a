/*
 * Drives the commission account edit screen: it loads the account's bank number and status, sends
 * an SMS verification code, adds a commission account and submits a commission request, each
 * through CommissionEditHelper, with the result routed to CommissionEditView. Each network
 * callback checks that a view is still attached and treats flag 1 as success. A 60-second
 * countdown, started and cancelled through startCountdown and stopCountdown, disables the
 * send-code control while it runs and re-enables it when it ends. Two helpers open the area-code
 * picker for a result and open the withdraw help page in the web browser activity.
 */
package com.dallevex.nimo.payment.commission.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.payment.commission.data.CommissionEditHelper;
import com.dallevex.nimo.payment.commission.data.bean.CommissionAccountInfoBean;
import com.dallevex.nimo.payment.commission.data.bean.CommissionData;
import com.dallevex.nimo.payment.commission.data.bean.CommitCommissionBean;
import com.dallevex.nimo.payment.commission.ui.view.CommissionEditView;
import com.dallevex.nimo.usersystem.activity.ChooseAreaCodeActivity;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class CommissionEditPresenter extends AbsBasePresenter<CommissionEditView> {
    private CommissionEditHelper commissionEditHelper = new CommissionEditHelper();
    /**
     * Holds the running countdown subscription outside addDisposable, so stopCountdown can end it
     * on its own; null until the first startCountdown.
     */
    private DisposableObserver countdownObserver;

    public void loadAccountInfo(@NonNull UserInfo userInfo) {
        addDisposable(commissionEditHelper.queryAccountInfo(userInfo, new ResponseListener<CommissionAccountInfoBean>() {
            @Override
            public void onResponse(int flag, CommissionAccountInfoBean bean) {
                handleAccountInfo(flag, bean);
            }

            public void handleAccountInfo(int flag, CommissionAccountInfoBean bean) {
                if(getView() != null) {
                    // Loading is hidden whatever the outcome, before the status branches run.
                    getView().hideLoading();
                    if(flag == 1 && bean != null) {
                        // With flag 1 and a bean, the status picks the view call: SUCCESS shows
                        // the bank number, DISABLE shows the disabled state, and any other status,
                        // null included, shows a status error.
                        if("SUCCESS".equals(bean.getStatus())) {
                            getView().showBankNo(bean.getBankNo());
                        } else if("DISABLE".equals(bean.getStatus())) {
                            getView().showAccountDisabled();
                        } else {
                            getView().showAccountStatusError();
                        }
                    } else {
                        // A flag other than 1 or a null bean is reported as a failure to load the
                        // account info, which is distinct from a bad status.
                        getView().showAccountInfoError();
                    }
                }
            }
        }));
    }

    public void sendVerifyCode(@NonNull UserInfo userInfo, String contactModeCode, String contactModel) {
        addDisposable(commissionEditHelper.sendVerificationCode(userInfo, contactModeCode, contactModel, new ResponseListener<String>() {
            @Override
            public void onResponse(int flag, String response) {
                handleSendCodeResponse(flag, response);
            }

            public void handleSendCodeResponse(int flag, String data) {
                if(getView() != null) {
                    // Only flag 1 counts as sent; the response string is never read, and a failing
                    // flag goes to the view with a fixed message.
                    if(1 == flag) {
                        getView().onVerifyCodeSent();
                    } else {
                        getView().showSendCodeError(flag, "send verify sms code failed!");
                    }
                }
            }
        }));
    }

    public void addCommissionAccount(@NonNull UserInfo userInfo, @NonNull CommissionData commissionData) {
        addDisposable(commissionEditHelper.commitAccount(userInfo, commissionData, new ResponseListener<String>() {
            @Override
            public void onResponse(int flag, String response) {
                handleAddAccountResponse(flag, response);
            }

            public void handleAddAccountResponse(int flag, String data) {
                if(getView() != null) {
                    if(1 == flag) {
                        getView().onAccountAdded();
                    } else {
                        getView().showAddAccountError(flag, "add commission account failed!");
                    }
                }
            }
        }));
    }

    public void commitCommission(@NonNull UserInfo userInfo, @NonNull CommissionData data) {
        addDisposable(commissionEditHelper.commitCommission(userInfo, data, new ResponseListener<CommitCommissionBean>() {
            @Override
            public void onResponse(int flag, CommitCommissionBean response) {
                handleCommitResponse(flag, response);
            }

            public void handleCommitResponse(int flag, CommitCommissionBean data) {
                if(getView() != null) {
                    // The commit response bean is not read; only the flag decides between success
                    // and error.
                    if(1 == flag) {
                        getView().onCommitSuccess();
                    } else {
                        getView().showCommitError(flag, "commit commission request failed!");
                    }
                }
            }
        }));
    }

    public void startCountdown() {
        // Any countdown already running is disposed first, so a repeat call restarts the 60 ticks
        // instead of leaving two timers driving the view.
        stopCountdown();
        // interval emits 0, 1, 2… one second apart, starting at once; take(60) completes after the
        // 60th tick, and the ticks are moved to the main thread before they reach the view.
        countdownObserver = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .take(60)
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        // take(60) keeps aLong in 0..59, so the text reads 59s at the first tick,
                        // 58s a second later, and so on down to 0s at the 60th.
                        return aLong >= 60 ? "0" : String.valueOf((59 - aLong)) + "s";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    protected void onStart() {
                        // onStart runs when the subscription is made, before the first tick, so
                        // the send-code control is disabled at once.
                        if(getView() != null) {
                            getView().setSendCodeEnabled(false);
                        }
                    }

                    @Override
                    public void onNext(String i) {
                        handleTick(i);
                    }

                    public void handleTick(String i) {
                        if(getView() != null) {
                            getView().showCountdownTick(i);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error ends the countdown the same way completion does, re-enabling
                        // the control so sending is not left blocked.
                        if(getView() != null) {
                            getView().setSendCodeEnabled(true);
                            getView().onCountdownFinished();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(getView() != null) {
                            getView().setSendCodeEnabled(true);
                            getView().onCountdownFinished();
                        }
                    }
                });
    }

    public void stopCountdown() {
        if(countdownObserver != null && !countdownObserver.isDisposed()) {
            // Disposing stops the ticks without calling onComplete or onError, so
            // setSendCodeEnabled is not called and the control keeps whatever state it had.
            countdownObserver.dispose();
        }
    }

    public void chooseAreaCode(Activity activity) {
        Intent intent = new Intent(activity, ChooseAreaCodeActivity.class);
        // Request code 1 marks the area-code result; the activity's onActivityResult has to look
        // for this value to read the chosen code.
        activity.startActivityForResult(intent, 1);
    }

    public void openWithdrawHelp(Context context) {
        // The help URL is the static article base, then the app's language id, then
        // /withdraw.html, so each language opens its own page; the toolbar help string becomes the
        // page title.
        new PageDispatcher.Builder()
                .withContext(context)
                .putExtra("url", Constant.WEB_ARTICLE_STATIC_URL + LanguageUtil.getAppLanguageId() + "/withdraw.html")
                .putExtra("title", context.getString(com.dallevex.nimo.R.string.account_toolbar_help_text))
                .build()
                .startActivity(WebBrowserActivity.class);
    }
}
