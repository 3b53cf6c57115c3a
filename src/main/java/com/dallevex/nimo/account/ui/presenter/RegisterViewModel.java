/*
 * Runs the mobile registration steps through the udbModel. sendSmsCode sends or resends a code,
 * checkSmsCode verifies it and hands sessionData to the view, and register submits the account
 * together with a sessionData. Each step has its own in-flight flag that drops repeat calls and is
 * cleared on success or failure. Results reach an IRegisterView through getView, which substitutes
 * a no-op view until setView is called.
 */
package com.dallevex.nimo.account.ui.presenter;

import com.dallevex.nimo.account.ui.view.IRegisterView;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.model.IUdbModel;
import com.dallevex.nimo.login.server.model.UdbModelImpl;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.hysdkproxy.LoginProxy;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

/**
 * @ClassName RegisterViewModel
 * 注册的vm
 */
public class RegisterViewModel extends BaseViewModel {

    private IRegisterView view;

    private IUdbModel udbModel = new UdbModelImpl();

    /**
     * 注册的时候的几个状态
     */
    private boolean  registering, checkingSmsCode, sendingResendCode, sendingSmsCode;

    /**
     * Never returns null. A no-op IRegisterView is created on first use without a view and kept
     * until setView replaces it, so callbacks are swallowed while no view is set.
     */
    public IRegisterView getView() {
        if (view == null) {
            view = new IRegisterView() {
                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void onRegisterSuccess() {

                }

                @Override
                public void onCodeSentToMobile(String sessionData) {

                }

                @Override
                public void onCodeSentToEmail(String sessionData) {

                }

                @Override
                public void onRegisterError(int code, String msg) {

                }

                @Override
                public void onSendCodeError(int code, String msg, int type) {

                }

                @Override
                public void hideProgress() {

                }

                @Override
                public void showMessage(String msg) {

                }

                @Override
                public void onVerifySuccess(String sessionData) {

                }
            };
        }
        return view;
    }

    /**
     * On a case-insensitive mismatch between the app region and the country code saved by
     * HuyaAccountSaveUtils, pushes the app language and region to LoginProxy. When they agree
     * nothing is sent.
     */
    private void checkUdbLocationCode() {
        if (!NiMoAppApi.getRegionCode().equalsIgnoreCase(HuyaAccountSaveUtils.getInstance().getContrycode())) {
            LogUtil.warn(getClass().getSimpleName(),"doubleCheckUdbLocationCode local:" + NiMoAppApi.getRegionCode() +",udb:" + HuyaAccountSaveUtils.getInstance().getContrycode());
            LoginProxy.getInstance().setDeviceInfo(LanguageUtil.getAppLanguage(), NiMoAppApi.getRegionCode());
        }
    }

    public void setView(IRegisterView view) {
        this.view = view;
    }

    /**
     * 注册，带用户名，密码等信息
     */
    public void register(long countryId, String phoneNum, String userName, String password, String sessionData, String birthday) {

        if (registering){
            return;
        }
        registering = true;
        // The message is shown before the region check and the request. Both callbacks clear
        // registering and hide the progress, so a failed attempt can be retried.
        getView().showMessage(ResourceUtils.getString(R.string.registering));
        // The region is synced before registerByMobile is called, so the SDK already holds the
        // app's region when the request starts.
        checkUdbLocationCode();

        addDisposable(udbModel.registerByMobile(countryId, phoneNum, userName, password, sessionData, birthday).subscribe(new Consumer<UserViewTaf>() {
            @Override
            public void accept(UserViewTaf body) {
                registering = false;
                getView().hideProgress();
                getView().onRegisterSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                registering = false;
                getView().hideProgress();
                getView().onError(ErrorCode.fromThrowable(throwable),throwable.getMessage());
            }
        }));
    }

    /**
     * 发送短信，
     *
     * @param type 0代表非重发，1重发
     */
    public void sendSmsCode(final String mobile, final String code, final int type) {
        // First sends and resends have separate flags. A resend can therefore start while a first
        // send is still in flight, but two of the same kind cannot.
        if (sendingSmsCode && type == 0) {
            //正在发送，不响应重复点击
            return;
        }
        if (sendingResendCode && type == 1) {
            return;
        }
        // Any type other than 0 or 1, e.g. 2, sets no flag and is never guarded. Its request is
        // still sent, but success calls no view method, and a failure is still reported with that
        // type.
        if (type == 0) {
            sendingSmsCode = true;
        } else if (type == 1) {
            sendingResendCode = true;
        }

        addDisposable(udbModel.verifyPhoneCode(mobile, code, type).subscribe(new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp regServSmsSendResp) {
                // Type 0 success calls onCodeSentToMobile and type 1 success calls
                // onCodeSentToEmail, both with an empty sessionData string.
                if (type == 0) {
                    sendingSmsCode = false;
                    getView().onCodeSentToMobile("");
                } else if (type == 1) {
                    sendingResendCode = false;
                    getView().onCodeSentToEmail("");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (type == 0) {
                    sendingSmsCode = false;
                } else if (type == 1) {
                    sendingResendCode = false;
                }
                // The original type is passed back so the view can tell which kind of send failed.
                getView().onSendCodeError(ErrorCode.fromThrowable(throwable) , throwable.getMessage(), type);
            }
        }));
    }


    /**
     * 校验短信验证码，返回用来注册的sessionData
     */
    public void checkSmsCode(String code, String mobile, String smsCode) {
        // Repeated calls while a check is running are dropped until one of the callbacks clears
        // the flag.
        if (checkingSmsCode){
            return;
        }
        checkingSmsCode = true;
        getView().showMessage(ResourceUtils.getString(R.string.checking_sms_code));

        addDisposable(udbModel.changePassword(code, mobile, smsCode).subscribe(new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp regServSmsSendResp) {
                checkingSmsCode = false;
                getView().hideProgress();
                getView().onVerifySuccess(regServSmsSendResp.sessiondData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                checkingSmsCode = false;
                getView().hideProgress();
                // Failures here go to onRegisterError, while register reports its failures through
                // onError.
                getView().onRegisterError(ErrorCode.fromThrowable(throwable),throwable.getMessage());
            }
        }));

    }
}
