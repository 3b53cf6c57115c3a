/*
 * Wraps the account operations of LoginProxy (password change and recovery, SMS send and verify
 * for binding, unbinding and registration, and password, third-party, anonymous and credential
 * login) as RxJava Observables. Each public method issues its request to LoginProxy.getInstance()
 * as soon as it is called, then returns an Observable from createLoginObservable that, once
 * subscribed, registers main-looper handlers on the same proxy and waits for the next login result
 * message. A result with a bad server code or a timeout becomes a UdbException with code 50003.
 * Any other result goes to a per-request LoginCallBack that casts the inner AuthEvent and emits a
 * response bean when uiAction is 0 or a UdbException otherwise. Several callbacks also treat
 * uiAction 2 as a further-verification step and open a webview built from the first NextVerify
 * entry.
 */
package com.dallevex.nimo.login.manager;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.R;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppThirdLoginResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsResp;
import com.dallevex.nimo.login.server.bean.LoginTransBean;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.server.event.LogOutRepentEvent;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.util.Util;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.base64.Base64;
import com.jalronor.udbwebview.IResponseCallBack;
import com.jalronor.udbwebview.UdbWebviewProxy;
import com.jalronor.udbwebview.WebviewNotifyBean;
import com.sydarel.bean.ResCheckRegMobile;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ThirdLoginOption;
import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;
import com.sydarel.handler.HYHandler;
import com.sydarel.handler.ProxyEventHandlerEx;
import com.sydarel.util.Sha1Util;
import com.hysdkproxy.LoginProxy;
import com.calnorel.wup.udbgateway.Cookie;

import huya.com.network.api.ErrorCode;
import huya.com.network.exception.UdbException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Only static members are declared here, and being abstract the class cannot be instantiated
 * directly, so it acts as a namespace for the request helpers.
 */
public abstract class UdbMgr {

    /**
     * Implemented once per request to turn the proxy's result event into an emission on the
     * emitter. createLoginObservable calls it only after the server result code and timeout checks
     * have passed, so implementations deal only with the request-specific outcome.
     */
    public interface LoginCallBack<T> {
        void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter);
    }

    /**
     * The proxy receives the SHA1 hash of newPassword, never the plain text, together with the udb
     * user id from getUdbUserId (0 when no user info is cached). The request is sent while this
     * method runs; the returned Observable only listens for the answer, so callers must subscribe
     * to learn the result.
     */
    public static Observable changePasswordBySms(final String mobile, String verifyCode, String newPassword) {
        LoginProxy.getInstance().modPwd(getUdbUserId(), Sha1Util.SHA1(newPassword),"");
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                // The cast assumes the next result delivered is a SmsModPwdEvent; another event
                // type would throw ClassCastException inside the handler.
                AuthEvent.SmsModPwdEvent authEvent = (AuthEvent.SmsModPwdEvent) event.event;
                // uiAction 0 is the success value in every callback in this class; any other value
                // becomes a UdbException carrying the server description and its errCode.
                if (authEvent.uiAction == 0) {
                    emitter.onNext(new SmsChangePasswordResp());
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Sends the bind SMS for the currently cached user; callbackType is forwarded to the proxy
     * unchanged.
     */
    public static Observable bindMobileSendSms(String countryCode, final String mobile, int callbackType) {
        // The full number is the string produced by Util.addCountryCodePrefix(countryCode)
        // followed directly by mobile, with no separator added here. Every phone-based request
        // below builds the number the same way.
        LoginProxy.getInstance().bindMobile_SendSms(getUdbUserId(), Util.addCountryCodePrefix(countryCode) + mobile, callbackType);
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.SendSmsEvent authEvent = (AuthEvent.SendSmsEvent) event.event;
                if (authEvent.uiAction == 0) {
                    emitter.onNext(new AppBindLoginMobileSmscodeResp());
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Verifies the bind SMS and sends the SHA1 hash of password along with the code, so the
     * binding and the password are submitted in one request.
     */
    public static Observable bindMobileVerifySms(String countryCode, String mobile, String verifyCode, String password, String token) {
        String strMobile = Util.addCountryCodePrefix(countryCode) + mobile;
        LoginProxy.getInstance().bindMobile_VerifySms(getUdbUserId(), strMobile, verifyCode, Sha1Util.SHA1(password));
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.VerifySmsCodeEvent authEvent = (AuthEvent.VerifySmsCodeEvent) event.event;
                if (authEvent.uiAction == 0) {
                    // On success the cached UserInfo gets the masked mobile from the event and is
                    // pushed back through refreshUserInfo, so readers of UserMgr see the new
                    // binding before the response is emitted. Nothing is updated when no user info
                    // is cached, and the response is still emitted.
                    UserInfo info = UserMgr.getInstance().getUserInfo();
                    if (info != null) {
                        info.mobileMask = authEvent.mobileMask;
                        UserMgr.getInstance().refreshUserInfo(info);
                    }
                    AppBindLoginMobileResp resp = new AppBindLoginMobileResp();
                    emitter.onNext(resp);
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Requests the SMS that authorises a password change for the current user; the result bean is
     * the generic RegServSmsSendResp rather than a password-specific type.
     */
    public static Observable changePasswordSendSms(int callbackType) {
        LoginProxy.getInstance().modPwd_sendSms(getUdbUserId(), callbackType, "");
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.SendSmsEvent authEvent = (AuthEvent.SendSmsEvent) event.event;
                if (authEvent.uiAction == 0) {
                    emitter.onNext(new RegServSmsSendResp());
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Reads the user id through UserMgr's own getUdbUserId instead of the private helper below, so
     * its fallback when no user is loaded depends on UserMgr.
     */
    public static Observable modPwdVerifySms(String verifyCode, String phoneCountryCode) {
        LoginProxy.getInstance().modPwd_verifySms(UserMgr.getInstance().getUdbUserId(), verifyCode, "");
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.VerifySmsCodeEvent authEvent = (AuthEvent.VerifySmsCodeEvent) event.event;
                if (authEvent.uiAction == 0) {
                    emitter.onNext(new RegServVerifySmsResp());
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Starts binding a new mobile by sending the SMS to the new number for the current user.
     */
    public static Observable bindNewMobileSendSms(String countryCode, String mobile, String verifyCode, int callbackType) {
        LoginProxy.getInstance().bindNew_sendSms(getUdbUserId(), Util.addCountryCodePrefix(countryCode) + mobile, callbackType);
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.SendSmsEvent authEvent = (AuthEvent.SendSmsEvent) event.event;
                if (authEvent.uiAction == 0) {
                    AppBindNewMobileSmscodeResp resp = new AppBindNewMobileSmscodeResp();
                    emitter.onNext(resp);
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    public static Observable bindNewMobileVerifySms(String countryCode, String mobile, String verifyCode, String token) {
        // Verifies the SMS sent to the new number; the full number passed here must match the one
        // used in bindNewMobileSendSms, as both are built the same way from countryCode and
        // mobile.
        LoginProxy.getInstance().bindNew_verifySms(getUdbUserId(), Util.addCountryCodePrefix(countryCode) + mobile, verifyCode);
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.VerifySmsCodeEvent authEvent = (AuthEvent.VerifySmsCodeEvent) event.event;
                if (authEvent.uiAction == 0) {
                    AppBindNewMobileResp resp = new AppBindNewMobileResp();
                    emitter.onNext(resp);
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
            });
    }

    /**
     * Asks whether the full phone number is already registered; the answer is encoded in uiAction
     * rather than in a response field.
     */
    public static Observable checkRegisterMobile(String countryCode, final String mobile) {
        final String strMobile = Util.addCountryCodePrefix(countryCode) + mobile;
        LoginProxy.getInstance().checkUserRegister(strMobile);
        return createLoginObservable(new LoginCallBack<ResCheckRegMobile>() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.AuthBaseEvent authbaseEvent = event.event;
                // Mirrors the timeout check in createLoginObservable and reports the same code,
                // 50003, with the same message.
                if (authbaseEvent instanceof AuthEvent.TimeoutEvent) {
                    AuthEvent.TimeoutEvent authEvent =  (AuthEvent.TimeoutEvent)authbaseEvent;
                    emitter.onError(new UdbException("Network error", 50003));
                } else {
                    try {
                        AuthEvent.CheckRegisterEvent authEvent = (AuthEvent.CheckRegisterEvent) authbaseEvent;
                        // Logs both the prefixed and the raw number so a mismatch caused by the
                        // country code prefix can be seen in the log.
                        LogUtil.info(UdbMgr.class.getSimpleName(), "UdbMgr : authEvent uiAction: " + authEvent.uiAction + ", des: " + authEvent.description +
                                ", errCode: " + authEvent.errCode + ", strMobile: " + strMobile + ", mobile: " + mobile);
                        // The error code depends on uiAction: for example uiAction 2 with errCode
                        // 1004 yields UdbException(description, 2), while uiAction 5 with errCode
                        // 1004 yields UdbException(description, 1004). Callers can thus tell the
                        // uiAction 2 case apart by its code.
                        switch (authEvent.uiAction) {
                            case 0:
                                emitter.onNext(new ResCheckRegMobile());
                                break;
                            case 2:
                                emitter.onError(new UdbException(authEvent.description, authEvent.uiAction));
                                break;
                            default:
                                emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                                break;
                        }
                    } catch (Exception e) {
                        LogUtil.info(UdbMgr.class.getSimpleName(), "UdbMgr : authEvent try_catch_exception: " + e.getMessage());
                        emitter.onError(new UdbException(e.getMessage(), 59998));
                    }
                }
            }
        });
    }

    /**
     * Sends the password-recovery SMS to the full number; unlike the bind requests it needs no
     * logged-in user id.
     */
    public static Observable forgetPasswordSendSms(String countryCode, final String mobile, int callbackType) {
        final String strMobile = Util.addCountryCodePrefix(countryCode) + mobile;
        LoginProxy.getInstance().findPwd_sendSms(strMobile, callbackType, "");
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.SendSmsEvent authEvent = (AuthEvent.SendSmsEvent) event.event;
                switch (authEvent.uiAction) {
                    case 0:
                        emitter.onNext(new RegServSmsSendResp());
                        break;
                    // uiAction 2 means the server wants an extra verification step. The error is
                    // emitted first, which ends the stream, so the webview opened below only helps
                    // the user pass the check before starting the action again.
                    case 2:
                        emitter.onError(new UdbException(authEvent.description, authEvent.uiAction));
                        // The webview needs a foreground activity; if none is resumed or it is no
                        // longer valid, only the error is emitted and no webview opens.
                        Activity activity = BaseAppManager.getInstance().getResumedActivity();
                        if (authEvent.nextVerifies != null && authEvent.nextVerifies.size() > 0 && CommonViewUtil.isValidActivity(activity)) {
                            // Only the first NextVerify entry is used; any further entries are
                            // ignored.
                            AuthEvent.NextVerify nextVerify = authEvent.nextVerifies.get(0);
                            if (nextVerify != null) {
                                String data = nextVerify.data;
                                try {
                                    // The verify data is expected in Base64. If decoding throws,
                                    // data keeps the raw string and that is what reaches the
                                    // webview.
                                    data = Base64.decode(data);
                                } catch (Exception e) {
                                    LogUtil.info(UdbMgr.class.getSimpleName(), "UdbMgr : authEvent forgetPasswordSendSms error: " + e.getMessage());
                                }
                                // When the webview reports back, the callback shows the "click
                                // again" toast instead of resuming this request, because the
                                // Observable has already terminated.
                                UdbWebviewProxy.getInstance().openJalroNorWebview(activity, data, false, new IResponseCallBack<WebviewNotifyBean>(WebviewNotifyBean.class) {
                                    @Override
                                    public void onResponse(WebviewNotifyBean webviewNotifyBean) {
                                        ToastUtil.showShortResource(R.string.new_login_click_again);
                                    }
                                });
                            } else {
                                // Emitted after the uiAction 2 error on the same emitter, which
                                // has already terminated.
                                emitter.onError(new UdbException("verify data is null", 0));
                            }
                        }
                        break;
                    // Any other uiAction becomes a UdbException with the server errCode.
                    default:
                        emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                        break;
                }
            }
        });
    }

    /**
     * Checks the recovery SMS code for the full number; success is emitted as RegServSmsSendResp,
     * the same bean type used for the send step.
     */
    public static Observable forgetPasswordVerifySms(String countryCode, String mobile, String verifyCode) {
        String strMobile = Util.addCountryCodePrefix(countryCode) + mobile;
        LoginProxy.getInstance().findPwd_verifySms(strMobile, verifyCode, "");
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.VerifySmsCodeEvent authEvent = (AuthEvent.VerifySmsCodeEvent) event.event;
                if (authEvent.uiAction == 0) {
                    emitter.onNext(new RegServSmsSendResp());
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Sets the recovered password by sending its SHA1 hash for the full number; the result is
     * handled with the same three-way uiAction switch as the other recovery and login requests.
     */
    public static Observable findPassword(String countryCode, final String mobile, String password, String verifyCode, String token) {
        final String strMobile = Util.addCountryCodePrefix(countryCode) + mobile;
        LoginProxy.getInstance().findPwd(strMobile, Sha1Util.SHA1(password));
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.SmsModPwdEvent smsModPwdEvent = (AuthEvent.SmsModPwdEvent) event.event;
                switch (smsModPwdEvent.uiAction) {
                    case 0:
                        emitter.onNext(new FindPasswordBySmsResp());
                        break;
                    case 2:
                        emitter.onError(new UdbException(smsModPwdEvent.description, smsModPwdEvent.uiAction));
                        Activity activity = BaseAppManager.getInstance().getResumedActivity();
                        if (smsModPwdEvent.nextVerifies != null && smsModPwdEvent.nextVerifies.size() > 0 && CommonViewUtil.isValidActivity(activity)) {
                            AuthEvent.NextVerify nextVerify = smsModPwdEvent.nextVerifies.get(0);
                            if (nextVerify != null) {
                                String data = nextVerify.data;
                                try {
                                    data = Base64.decode(data);
                                } catch (Exception e) {
                                    LogUtil.info(UdbMgr.class.getSimpleName(), "UdbMgr : authEvent register error: " + e.getMessage());
                                }
                                UdbWebviewProxy.getInstance().openJalroNorWebview(activity, data, false, new IResponseCallBack<WebviewNotifyBean>(WebviewNotifyBean.class) {
                                    @Override
                                    public void onResponse(WebviewNotifyBean webviewNotifyBean) {
                                        ToastUtil.showShortResource(R.string.new_login_click_again);
                                    }
                                });
                            } else {
                                emitter.onError(new UdbException("verify data is null", 0));
                            }
                        }
                        break;
                    default:
                        emitter.onError(new UdbException(smsModPwdEvent.description, smsModPwdEvent.errCode));
                        break;
                }
            }
        });
    }

    /**
     * Logs in with phone number and password; the proxy receives the SHA1 hash of the password.
     */
    public static Observable loginPassword(String countryCode, String mobile, String password) {
        String strMobile = Util.addCountryCodePrefix(countryCode) + mobile;
        LoginProxy.getInstance().loginPassport(strMobile, Sha1Util.SHA1(password), false);
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.LoginEvent loginEvent = (AuthEvent.LoginEvent)event.event;
                switch (loginEvent.uiAction) {
                    case 0:
                        // On success the response carries the login data the rest of the app
                        // needs. Long.valueOf throws NumberFormatException if getUid is not a
                        // decimal number, for example an empty string.
                        AppThirdLoginResp resp = new AppThirdLoginResp();
                        AppLoginData loginData = new AppLoginData();
                        loginData.uid = Long.valueOf(loginEvent.getUid());
                        loginData.mobileMask = loginEvent.mobileMask;
                        loginData.emailMask = loginEvent.emailMask;
                        // The cookie combines the uid string, the passport, the app version name
                        // and the default token, which is an empty string when the proxy has none.
                        loginData.cookie = new Cookie(loginEvent.getUid(), loginEvent.passport, NiMoAppApi.getVersionName2(), getDefaultTokenString());
                        resp.loginData = loginData;
                        emitter.onNext(resp);
                        break;
                    // Same verification-webview flow as in forgetPasswordSendSms: error first,
                    // then a webview from the first decoded NextVerify entry when a valid activity
                    // is resumed.
                    case 2:
                        emitter.onError(new UdbException(loginEvent.description, loginEvent.uiAction));
                        Activity activity = BaseAppManager.getInstance().getResumedActivity();
                        if (loginEvent.nextVerifies != null && loginEvent.nextVerifies.size() > 0 && CommonViewUtil.isValidActivity(activity)) {
                            AuthEvent.NextVerify nextVerify = loginEvent.nextVerifies.get(0);
                            if (nextVerify != null) {
                                String data = nextVerify.data;
                                try {
                                    data = Base64.decode(data);
                                } catch (Exception e) {
                                    LogUtil.info(UdbMgr.class.getSimpleName(), "UdbMgr : authEvent login2Udb error: " + e.getMessage());
                                }
                                UdbWebviewProxy.getInstance().openJalroNorWebview(activity, data, false, new IResponseCallBack<WebviewNotifyBean>(WebviewNotifyBean.class) {
                                    @Override
                                    public void onResponse(WebviewNotifyBean webviewNotifyBean) {
                                        ToastUtil.showShortResource(R.string.new_login_click_again);
                                    }
                                });
                            } else {
                                emitter.onError(new UdbException("verify data is null", 0));
                            }
                        }
                        break;
                    default:
                        // errCode 2035 with a description that is a URL is posted as
                        // LogOutRepentEvent, only if something is subscribed, so another part of
                        // the app can act on that URL. The error is still emitted afterwards in
                        // every case.
                        if (loginEvent.errCode == 2035
                                && !TextUtils.isEmpty(loginEvent.description)
                                && (loginEvent.description.startsWith("https") || loginEvent.description.startsWith("http"))) {
                            EventBusManager.postIfHasSubscriber(new LogOutRepentEvent(loginEvent));
                        }
                        emitter.onError(new UdbException(loginEvent.description, loginEvent.errCode));
                        break;
                }
                // Runs after whichever branch was taken, so every login result is logged with its
                // uiAction.
                LogUtil.info(UdbMgr.class.getSimpleName(), "UdbMgr : authEvent login2Udb uiAction : " + loginEvent.uiAction);
            }
            });
    }

    /**
     * Registers the full number with the SHA1 hash of the password; the success event is a
     * LoginEvent, so a completed registration yields login data like a login.
     */
    public static Observable registerMobile(String countryCode, final String mobile, String password, String verifyCode, String token) {
        String strMobile = Util.addCountryCodePrefix(countryCode) + mobile;
        LoginProxy.getInstance().register_token(strMobile, Sha1Util.SHA1(password));
        return createLoginObservable(new LoginCallBack(){
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent e, ObservableEmitter emitter) {
                AuthEvent.LoginEvent authEvent =((AuthEvent.LoginEvent)e.event);
                switch (authEvent.uiAction) {
                    case 0:
                        AppMobileRegisterResp resp = new AppMobileRegisterResp();
                        AppLoginData loginData = new AppLoginData();
                        // avatarUrl is set to an empty string, so a freshly registered account
                        // starts without an avatar in the response.
                        loginData.avatarUrl = "";
                        loginData.uid = Long.valueOf(authEvent.getUid());
                        loginData.mobileMask = (authEvent.mobileMask);
                        loginData.emailMask = authEvent.emailMask;
                        // Here the cookie uid is rebuilt from the parsed long rather than taken
                        // from getUid directly, so a uid string such as "007" becomes "7" in the
                        // cookie.
                        loginData.cookie = new Cookie(String.valueOf(loginData.uid), authEvent.passport, NiMoAppApi.getVersionName2(), getDefaultTokenString());

                        resp.loginData = loginData;
                        emitter.onNext(resp);
                        break;
                    case 2:
                        emitter.onError(new UdbException(authEvent.description, authEvent.uiAction));
                        Activity activity = BaseAppManager.getInstance().getResumedActivity();
                        if (authEvent.nextVerifies != null && authEvent.nextVerifies.size() > 0 && CommonViewUtil.isValidActivity(activity)) {
                            AuthEvent.NextVerify nextVerify = authEvent.nextVerifies.get(0);
                            if (nextVerify != null) {
                                String data = nextVerify.data;
                                try {
                                    data = Base64.decode(data);
                                } catch (Exception exception) {
                                    LogUtil.info(UdbMgr.class.getSimpleName(), "UdbMgr : authEvent register error: " + exception.getMessage());
                                }
                                UdbWebviewProxy.getInstance().openJalroNorWebview(activity, data, false, new IResponseCallBack<WebviewNotifyBean>(WebviewNotifyBean.class) {
                                    @Override
                                    public void onResponse(WebviewNotifyBean webviewNotifyBean) {
                                        ToastUtil.showShortResource(R.string.new_login_click_again);
                                    }
                                });
                            } else {
                                emitter.onError(new UdbException("verify data is null", 0));
                            }
                        }
                        break;
                    // As the last branch it needs no break; any uiAction other than 0 or 2 ends in
                    // this error.
                    default:
                        emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Sends the registration SMS to the full number, with the same uiAction 0 / 2 / other handling
     * as the recovery SMS.
     */
    public static Observable registerSendSms(String countryCode, final String mobile, int callbackType) {
        final String strMobile = Util.addCountryCodePrefix(countryCode) + mobile;
        LoginProxy.getInstance().register_sendsms(strMobile, callbackType, "");
        return createLoginObservable(new LoginCallBack(){
            @Override
            public void onLoginResult (ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter){
                AuthEvent.SendSmsEvent authEvent = (AuthEvent.SendSmsEvent) event.event;
                switch (authEvent.uiAction) {
                    case 0:
                        emitter.onNext(new RegServSmsSendResp());
                        break;
                    case 2:
                        emitter.onError(new UdbException(authEvent.description, authEvent.uiAction));
                        Activity activity = BaseAppManager.getInstance().getResumedActivity();
                        if (authEvent.nextVerifies != null && authEvent.nextVerifies.size() > 0 && CommonViewUtil.isValidActivity(activity)) {
                            AuthEvent.NextVerify nextVerify = authEvent.nextVerifies.get(0);
                            if (nextVerify != null) {
                                String data = nextVerify.data;
                                try {
                                    data = Base64.decode(data);
                                } catch (Exception e) {
                                    LogUtil.info(UdbMgr.class.getSimpleName(), "UdbMgr : authEvent registerSendSmsOrCall error: " + e.getMessage());
                                }
                                UdbWebviewProxy.getInstance().openJalroNorWebview(activity, data, false, new IResponseCallBack<WebviewNotifyBean>(WebviewNotifyBean.class) {
                                    @Override
                                    public void onResponse(WebviewNotifyBean webviewNotifyBean) {
                                        ToastUtil.showShortResource(R.string.new_login_click_again);
                                    }
                                });
                            } else {
                                emitter.onError(new UdbException("verify data is null", 0));
                            }
                        }
                        break;
                    default:
                        emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                        break;

                }
            }
        });
    }

    /**
     * Verifies the registration SMS code for the full number; only uiAction 0 counts as success.
     */
    public static Observable registerVerifySms(String countryCode, String mobile, String verifyCode) {
        String strMobile = Util.addCountryCodePrefix(countryCode) + mobile;
        LoginProxy.getInstance().register_verifySms(strMobile,verifyCode);
        return createLoginObservable(new LoginCallBack(){
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.VerifySmsCodeEvent authEvent = (AuthEvent.VerifySmsCodeEvent) event.event;
                if (authEvent.uiAction == 0) {
                    emitter.onNext(new RegServSmsSendResp());
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Verifies the unbind SMS for the current user; success is emitted as an empty
     * AppUnbindMobileSmscodeVerifyResp.
     */
    public static Observable unbindMobileVerifySms(String verifyCode, String token) {
        LoginProxy.getInstance().unBind_verifySms(getUdbUserId(), verifyCode);
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.VerifySmsCodeEvent authEvent = (AuthEvent.VerifySmsCodeEvent) event.event;
                if (authEvent.uiAction == 0) {
                    AppUnbindMobileSmscodeVerifyResp resp = new AppUnbindMobileSmscodeVerifyResp();
                    emitter.onNext(resp);
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Sends the unbind SMS for the current user, identified only by the udb user id.
     */
    public static Observable unbindMobileSendSms(int callbackType) {
        LoginProxy.getInstance().unBind_sendSms(getUdbUserId(), callbackType);
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.SendSmsEvent authEvent = (AuthEvent.SendSmsEvent) event.event;
                if (authEvent.uiAction == 0) {
                    AppUnbindMobileSmscodeResp resp = new AppUnbindMobileSmscodeResp();
                    emitter.onNext(resp);
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Logs in with a token from a third-party SDK. Birthday and location code travel as a JSON
     * string in the option's bizData, built by Gson from LoginTransBean.
     */
    public static Observable thirdLogin2(final ThirdLoginResult thirdLoginResult) {
        LoginTransBean transBean = new LoginTransBean();
        transBean.setBirthday(thirdLoginResult.birthDay);
        transBean.setCountryCode(NiMoAppApi.getLocationCode());
        Gson gson = new Gson();
        String bizData = gson.toJson(transBean, LoginTransBean.class);

        ThirdLoginOption option = new ThirdLoginOption();
        // partnerUid is set only for a non-empty openId; otherwise the option keeps its default.
        if (!TextUtils.isEmpty(thirdLoginResult.openId)) {
            option.partnerUid = thirdLoginResult.openId;
        }
        option.setBizData(bizData);
        // Only the TW open type sends the secret as the token secret; every other type sends the
        // token alone.
        if (thirdLoginResult.openType.getValue() == OpenType.TW.getValue()) {
            option.setTokenSecret(thirdLoginResult.secret);
        }
        LoginProxy.getInstance().thirdLogin(thirdLoginResult.openType.getValue(), thirdLoginResult.token, option, "", false);
        return createLoginObservable(new LoginCallBack<AppThirdLoginResp>() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent e, ObservableEmitter emitter) {
                AuthEvent.LoginEvent authEvent = (AuthEvent.LoginEvent) e.event;
                switch (authEvent.uiAction) {
                    case 0:
                        AppThirdLoginResp resp = new AppThirdLoginResp();
                        AppLoginData loginData = new AppLoginData();
                        loginData.uid = Long.valueOf(authEvent.getUid());
                        loginData.mobileMask = authEvent.mobileMask;
                        loginData.emailMask = authEvent.emailMask;
                        loginData.cookie = new Cookie(authEvent.getUid(), authEvent.passport, NiMoAppApi.getVersionName2(), getDefaultTokenString());

                        resp.loginData = loginData;
                        Map<String, String> thirdParams = authEvent.thirdParams;
                        // For VK and Yandex the avatar and nickname come from the server's
                        // thirdParams and are also written back into thirdLoginResult, so the
                        // caller's object changes. For other types, or when thirdParams is null,
                        // the values already held by thirdLoginResult are copied into the
                        // response.
                        if ((thirdLoginResult.openType.getValue() == OpenType.VK.getValue() || thirdLoginResult.openType.getValue() == OpenType.YANDEX.getValue())
                                && thirdParams != null) {
                            resp.loginData.avatarUrl = thirdParams.get("partnerImage");
                            resp.loginData.nickname = authEvent.thirdParams.get("partner_nickname");
                            thirdLoginResult.avatorUrl = resp.loginData.avatarUrl;
                            thirdLoginResult.username = resp.loginData.nickname;
                        } else {
                            resp.loginData.avatarUrl = thirdLoginResult.avatorUrl;
                            resp.loginData.nickname = thirdLoginResult.username;
                        }

                        emitter.onNext(resp);
                        break;
                    case 2:
                        // Same verification-webview flow as in the other login requests, triggered
                        // by uiAction 2.
                        emitter.onError(new UdbException(authEvent.description, authEvent.uiAction));
                        Activity activity = BaseAppManager.getInstance().getResumedActivity();
                        if (authEvent.nextVerifies != null && authEvent.nextVerifies.size() > 0 && CommonViewUtil.isValidActivity(activity)) {
                            AuthEvent.NextVerify nextVerify = authEvent.nextVerifies.get(0);
                            if (nextVerify != null) {
                                String data = nextVerify.data;
                                try {
                                    data = Base64.decode(data);
                                } catch (Exception exception) {
                                    LogUtil.info(UdbMgr.class.getSimpleName(), "UdbMgr : authEvent thirdLogin error: " + exception.getMessage());
                                }
                                UdbWebviewProxy.getInstance().openJalroNorWebview(activity, data, false, new IResponseCallBack<WebviewNotifyBean>(WebviewNotifyBean.class) {
                                    @Override
                                    public void onResponse(WebviewNotifyBean webviewNotifyBean) {
                                        ToastUtil.showShortResource(R.string.new_login_click_again);
                                    }
                                });
                            } else {
                                emitter.onError(new UdbException("verify data is null", 0));
                            }
                        }
                        break;
                    default:
                        // Same handling as in loginPassword: errCode 2035 with a URL description
                        // also posts LogOutRepentEvent before the error.
                        if (authEvent.errCode == 2035
                                && !TextUtils.isEmpty(authEvent.description)
                                && (authEvent.description.startsWith("https") || authEvent.description.startsWith("http"))) {
                            EventBusManager.postIfHasSubscriber(new LogOutRepentEvent(authEvent));
                        }
                        emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                        break;
                }
                LogUtil.info(UdbMgr.class.getSimpleName(), "UdbMgr : authEvent thirdLogin uiAction : " + authEvent.uiAction);
            }
        }).onErrorReturn(new Function<Throwable, AppThirdLoginResp>() {
            @Override
            public AppThirdLoginResp apply(Throwable throwable) throws Exception {
                // ErrorCode.fromThrowable pulls the numeric code out of the error, including the
                // UdbException codes set by the callback above and by createLoginObservable.
                int errCode = ErrorCode.fromThrowable(throwable);
                // 60064: the user has to verify the birthday first
                if (errCode == 60064) {
                    AppThirdLoginResp resp = new AppThirdLoginResp();
                    // This fixed marker value in openId is how subscribers learn that the birthday
                    // check is required; the response holds no login data.
                    resp.openId = "user_should_verify_birthday";
                    return resp;
                } else {
                    // Other errors are rethrown as a new UdbException with the extracted code and
                    // the original message, so downstream code sees the same exception type for
                    // every failure.
                    throw new UdbException(throwable.getMessage(), errCode);
                }
            }
        });
    }

    /**
     * Logs in anonymously; only uid and cookie are filled, with no mobile or email masks.
     */
    public static Observable loginAnonymous() {
        LoginProxy.getInstance().loginHyAnonymouse();
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                AuthEvent.AnonymousEvent authEvent = (AuthEvent.AnonymousEvent) event.event;
                if (authEvent.uiAction == 0) {
                    AppThirdLoginResp resp = new AppThirdLoginResp();
                    AppLoginData loginData = new AppLoginData();
                    loginData.uid = Long.valueOf(authEvent.getUid());
                    // Unlike the other logins, the token is fetched for this uid via getToken
                    // rather than getDefaultToken, and becomes an empty string when the proxy
                    // returns no ticket.
                    ResGetTicket ticket = LoginProxy.getInstance().getToken(loginData.uid);
                    String token = ticket == null ? "" : ticket.getToken();
                    loginData.cookie = new Cookie(authEvent.getUid(), authEvent.passport, NiMoAppApi.getVersionName2(), token);
                    resp.loginData = loginData;
                    emitter.onNext(resp);
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Logs in again with a stored credential. A non-null token is Base64-encoded and sent along
     * with the uid; if the token is null, or encoding or building the string throws before
     * strToken is set, the uid-only credLogin is used instead.
     */
    public static Observable loginByToken(long uid, byte[] token) {
        String strToken = null;
        if (token != null) {
            try {
                strToken = new String(Base64.encode(token));
                LoginProxy.getInstance().credLogin(uid, "", strToken, false, "");
            } catch (Exception e) {
                LogUtil.info(UdbMgr.class.getSimpleName(), "loginToken error: " + e.getMessage());
            }
        }

        // strToken stays null both when no token was given and when encoding failed, so this
        // single check covers both fallbacks.
        if (strToken == null) {
            LoginProxy.getInstance().credLogin(uid, false);
        }
        return createLoginObservable(new LoginCallBack() {
            @Override
            public void onLoginResult(ProxyEventHandlerEx.ProxyLoginResNGEvent event, ObservableEmitter emitter) {
                // The result is mapped exactly as in loginPassword's success branch, but any
                // non-zero uiAction is a plain error with no verification webview.
                AuthEvent.LoginEvent authEvent = (AuthEvent.LoginEvent) event.event;
                if (authEvent.uiAction == 0) {
                    AppThirdLoginResp resp = new AppThirdLoginResp();
                    AppLoginData loginData = new AppLoginData();
                    loginData.uid = Long.valueOf(authEvent.getUid());
                    loginData.mobileMask = authEvent.mobileMask;
                    loginData.emailMask = authEvent.emailMask;
                    loginData.cookie = new Cookie(authEvent.getUid(), authEvent.passport, NiMoAppApi.getVersionName2(), getDefaultTokenString());

                    resp.loginData = loginData;
                    emitter.onNext(resp);
                } else {
                    emitter.onError(new UdbException(authEvent.description, authEvent.errCode));
                }
            }
        });
    }

    /**
     * Returns the proxy's default token, or an empty string when the proxy has no ticket, so
     * Cookie construction never receives a null from here.
     */
    public static String getDefaultTokenString() {
        ResGetTicket resGetTicket = LoginProxy.getInstance().getDefaultToken();
        return resGetTicket == null ? "" : resGetTicket.getToken();
    }

    /**
     * Returns 0 when no user info is cached, so requests made before login carry user id 0 instead
     * of failing here.
     */
    private static long getUdbUserId() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        return userInfo == null ? 0 : userInfo.udbUserId;
    }

    /**
     * Builds the listening side of every request. Each subscription registers its own pair of
     * handlers on the shared LoginProxy and removes them after the first result or on disposal, so
     * one subscription handles at most one result.
     */
    private static Observable createLoginObservable (final LoginCallBack callback){
        return Observable.create(new ObservableOnSubscribe() {

            @Override
            public void subscribe(final ObservableEmitter e) {
                // On a kickoff message this handler removes only itself; the auth handler stays
                // registered and the emitter gets no signal from a kickoff.
                final HYHandler kickoffHandler = new HYHandler(Looper.getMainLooper()) {
                    @HYHandler.MessageHandler(message = 10019)
                    public void onKickoffRes(LoginEvent.ETLoginKickoff event) {
                        LoginProxy.getInstance().removeHandler(this);
                    }
                };
                // Handlers run on the main looper, so callbacks and emissions happen on the main
                // thread. The handler does not check which request a 110004 message belongs to; it
                // takes the first one that arrives after subscription.
                final HYHandler authHandler = new HYHandler(Looper.getMainLooper()) {
                    @HYHandler.MessageHandler(message = 110004)
                    public void onAuthRes(LoginEvent.LoginResNGEvent event) {
                        ProxyEventHandlerEx.ProxyLoginResNGEvent authEvent = (ProxyEventHandlerEx.ProxyLoginResNGEvent)event;
                        // A server result code other than 4, or a timeout event, becomes the
                        // generic network error 50003 and the request callback is skipped; only
                        // results with code 4 reach the callback.
                        if(event.uSrvResCode != 4
                                        || authEvent.event instanceof AuthEvent.TimeoutEvent){
                            e.onError(new UdbException("Network error", 50003));
                        } else {
                            callback.onLoginResult(authEvent, e);
                        }
                        // Both handlers are removed after the first result so later results for
                        // other requests are not fed to this finished emitter.
                        LoginProxy.getInstance().removeHandler(this);
                        LoginProxy.getInstance().removeHandler(kickoffHandler);
                    }
                };
                // The auth handler is added before the kickoff handler; both stay registered until
                // a result arrives, the subscription is disposed, or, for the kickoff handler, a
                // kickoff message arrives.
                LoginProxy.getInstance().addHandler(authHandler);

                LoginProxy.getInstance().addHandler(kickoffHandler);
                // Disposing before a result arrives removes both handlers, so an abandoned request
                // leaves no handlers registered on the proxy.
                e.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        LoginProxy.getInstance().removeHandler(authHandler);
                        LoginProxy.getInstance().removeHandler(kickoffHandler);
                    }
                });
            }
        });

    }
}
