/*
 * Implements IUdbModel by turning UdbMgr and AccountMgr Rx calls into account actions: anonymous
 * login, token login, third-party login, registration, password changes and mobile binding. Most
 * login paths take two steps. A UDB call returns loginData, which is stored with
 * UserMgr.setLoginInfo, and then a token login runs that reads that stored info, so the store must
 * come first. Each method subscribes at once and returns the Disposable so the caller can cancel.
 * Results reach the caller's Consumers through acceptSafely, except for the third-party paths,
 * which report on LoginShareDataManager's shared subject. Many failure paths call clearLoginCache,
 * which resets the user state and then starts a fresh anonymous login.
 */
package com.dallevex.nimo.usersystem.model.udp.impl;

import android.support.annotation.NonNull;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager;
import com.dallevex.nimo.common.websocket.PushNoticeUtil;
import com.dallevex.nimo.livingroom.manager.LivingMonitorManager;
import com.dallevex.nimo.usersystem.activity.SetBirthdayActivity;
import com.dallevex.nimo.usersystem.bean.ThirdPlatformListBean;
import com.dallevex.nimo.usersystem.event.InvalidPackageErrorEvent;
import com.dallevex.nimo.usersystem.event.TokenLoginErrorEvent;
import com.dallevex.nimo.usersystem.manager.AccountMgr;
import com.dallevex.nimo.usersystem.manager.LoginShareDataManager;
import com.dallevex.nimo.login.manager.UdbMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.udp.IUdbModel;
import com.dallevex.nimo.usersystem.serviceapi.api.AccountService;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckForPersonLegalRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ThirdPlatformListRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.CheckForPersonLegalResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.TokenLoginResponse;
import com.dallevex.nimo.usersystem.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.usersystem.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.hysdkproxy.LoginProxy;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.AutoLoginStateEvent;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.udb.bean.OpenType;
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
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.exception.UdbException;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * Keeps no fields of its own. All login state lives in the UserMgr and PushNoticeUtil singletons
 * and the other managers it calls, so every method works on that shared state.
 */
public class UdbModelImpl implements IUdbModel {

    /**
     * Resets every manager that holds account state, then starts an anonymous login through
     * logout. Handlers call this after a failed login, so a failed real login falls back to an
     * anonymous session.
     */
    @Override
    public void clearLoginCache() {
        UserMgr.getInstance().logout();
        ThirdLoginUtil.getInstance().logoutAll();
        PushNoticeUtil.getInstance().onLogout();
        UdbUtil.clearUserInfo();
        AnchorAppJumpUtil.clearLoginState();
        LoginProxy.getInstance().loginOut();
        // The null callbacks are skipped by acceptSafely. The returned Disposable is dropped here,
        // so nothing here can cancel that anonymous login or its unbounded retries.
        logout(null,null);
        //游戏开关清除
        GamingSwitchManager.getInstance().clearSwitch();
    }

    /**
     * A null consumer is ignored. An exception thrown by the consumer is printed and swallowed, so
     * a faulty callback never reaches the Rx error path. For example, a throw inside onSuccess in
     * logout does not trigger stopMonitor2.
     */
    private <T> void acceptSafely(Consumer<T> consumer, T value) {
        if (consumer != null) {
            try {
                consumer.accept(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite the name, this performs an anonymous UDB login. On success it starts the monitor,
     * stores the anonymous login data and notifies the push layer.
     */
    @Override
    public Disposable logout(Consumer<Void> onSuccess, Consumer<Throwable> onError) {
        // Retries only on UdbException or UnknownHostException, every 10 seconds and with no
        // limit. Any other error is passed on, so the stream ends and onError runs.
        return UdbMgr.anonymousLogin()
            .retryWhen(observable -> observable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
                if (throwable instanceof UdbException || throwable instanceof UnknownHostException) {
                    return Observable.timer(10, TimeUnit.SECONDS);
                }

                return Observable.error(throwable);
            }))
            .subscribe(appThirdLoginResp -> {
                // A null response or null loginData ends here. No anonymous login data is stored
                // and the error branch runs.
                if (appThirdLoginResp == null || appThirdLoginResp.loginData == null) {
                    // Throwing inside the onNext lambda makes RxJava dispose the stream and
                    // deliver this exception, which has an empty message, to the error lambda
                    // below.
                    throw new RuntimeException("");
                }

                LivingMonitorManager.getInstance().startMonitor2();
                UserMgr.getInstance().setAnonymityLoginData(appThirdLoginResp.loginData);
                PushNoticeUtil.getInstance().onLogin();
                PushNoticeUtil.getInstance().afterLogin();
                // Void callbacks always receive null.
                acceptSafely(onSuccess,null);
        }, throwable -> {
            // Undoes the startMonitor2 from the success branch, so the monitor does not stay on
            // after a failed anonymous login.
            LivingMonitorManager.getInstance().stopMonitor2();
            acceptSafely(onError,throwable);
        });
    }

    /**
     * @param onSuccess 登录成功
     * @param onError 登录失败
     */
    @Override
    public Disposable confirmRegistration(Consumer<Void> onSuccess, Consumer<Throwable> onError) {
          // Only UdbException is retried, every 10 seconds with no limit. Other errors are passed
          // on to the error branch.
          return loginWithToken(0)
                    .retryWhen(observable -> observable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
                        // The UDB call comes from loginWithToken(0), which reads UserMgr's login
                        // info each time it is subscribed. Each retry therefore uses whatever
                        // login info is current at that moment.
                        if (throwable instanceof UdbException) {
                            return Observable.timer(10, TimeUnit.SECONDS);
                        }

                        return Observable.error(throwable);
                    }))
                    .subscribe(tokenLoginResponse -> {
                        // A non-200 response is not an Rx error. It goes through
                        // handleLoginResponseWithCallback, which clears the login cache and calls
                        // onError there, not in the lambda below.
                        handleLoginResponseWithCallback(tokenLoginResponse,onSuccess,onError);
                    }, throwable -> {
                        // Posts the uid from the login info held at the moment of failure, before
                        // the error is passed to the caller.
                        EventBusManager.post(new AutoLoginStateEvent(UserMgr.getInstance().getLoginInfo().uid));
                        acceptSafely(onError,throwable);
                    });

    }

    /**
     * @param appLoginData 登录凭证数据
     */
    @Override
    public Disposable submitAppLogin(@NonNull AppLoginData appLoginData, Consumer<Void> onSuccess, Consumer<Throwable> onError) {
        // Logs in again with the uid and credential from appLoginData. Unlike most methods here,
        // this one has no token-login step.
        return UdbMgr.loginWithCredential(appLoginData.uid, appLoginData.cred)
                .subscribe(appThirdLoginResp -> {
                    // Succeeds only when the returned uid equals the uid already stored. For
                    // example, if the stored uid is 42 and the response carries 43, nothing is
                    // stored and neither onSuccess nor onError runs.
                    if (appThirdLoginResp != null && appThirdLoginResp.loginData != null && UserMgr.getInstance().getLoginInfo() != null && appThirdLoginResp.loginData.uid == UserMgr.getInstance().getLoginInfo().uid) {
                        UserMgr.getInstance().setLoginInfo(appThirdLoginResp.loginData);
                        acceptSafely(onSuccess,null);
                    }

                }, throwable -> {acceptSafely(onError,throwable);});
    }

    /**
     * Passes the current UserMgr login info and authId to AccountMgr.tokenLogin. Callers must
     * store loginData with setLoginInfo before this runs. Inside the flatMaps below, the call
     * happens after that store.
     */
    @Override
    public Observable<TokenLoginResponse> loginWithToken(long authId) {
       return AccountMgr.tokenLogin(UserMgr.getInstance().getLoginInfo(), authId);
    }

    /**
     * Also reads the login info stored in UserMgr, and passes the birthday held in result.
     */
    private Observable<TokenLoginResponse> requestThirdLogin(final OpenType openType, ThirdLoginResult result) {
        return  AccountMgr.tokenLoginWithThirdParty(UserMgr.getInstance().getLoginInfo(), openType,result,result.birthDay);
    }

    /**
     * Runs the third-party login from values the caller already holds, without asking the platform
     * SDK. Success and failure are both reported on the shared subject, not through callbacks.
     */
    @Override
    public Disposable bindThirdPartyAccount(String token, String avatorUrl, String username, String secret, String id, long birthday, final OpenType openType) {
        ThirdLoginResult loginResult = new ThirdLoginResult();
        loginResult.setBirthDay(birthday);
        loginResult.setOpenType(openType);
        loginResult.secret = secret;
        loginResult.setToken(token);
        loginResult.id = id;
        loginResult.avatorUrl = avatorUrl;
        loginResult.username = username;

        return UdbMgr.thirdLogin(token, secret, id,birthday, openType)
                .filter(resp -> {
                    // A birthday-verification response is only logged here and dropped, so neither
                    // the success handler nor the error handler runs for it. loginWithOpenType
                    // opens the birthday screen at this point instead.
                    if(resp!=null && "user_should_verify_birthday".equals(resp.openId)){
                        LogManager.d("thirdLogin","start the verify birthday");
                        return false;
                    }
                    return true;
                })
                .flatMap(resp -> {
                    // The avatar and nickname passed in replace the ones in loginData before it is
                    // stored.
                    resp.loginData.avatarUrl = loginResult.avatorUrl;
                    resp.loginData.nickname = loginResult.username;
                    //设置Login info
                    UserMgr.getInstance().setLoginInfo(resp.loginData);

                    // Must run after setLoginInfo, because requestThirdLogin reads the login info
                    // that was just stored.
                    return requestThirdLogin(openType, loginResult);
                }).subscribe(tokenLoginResponse -> {
                    handleLoginResponse(tokenLoginResponse);
                }, throwable -> {
                    // Emits the error on the shared subject first, then clears the cache, which
                    // starts an anonymous login.
                    LoginShareDataManager.getInstance().getSubject().onError(throwable);
                    clearLoginCache();
                });
    }


    /**
     * A birthday of 0 means none was given, so setBirthDay is skipped and loginResult keeps its
     * default value. That loginResult birthday is what requestThirdLogin sends later. The UDB
     * thirdLogin call below receives the birthday from the SDK result instead.
     */
    @Override
    public Disposable loginWithOpenType(final OpenType openType, long birthday) {
        final ThirdLoginResult loginResult = new ThirdLoginResult();
        if(birthday!=0){
            loginResult.setBirthDay(birthday);
        }

        loginResult.setOpenType(openType);
        // Asks the platform SDK for credentials first. The copied fields let loginResult be
        // serialized for the birthday screen and reused by requestThirdLogin.
        return ThirdLoginUtil.getInstance().loginWith(openType)
                .flatMap((Function<ThirdLoginResult, ObservableSource<AppThirdLoginResp>>) result -> {
                    loginResult.avatorUrl = result.avatorUrl;
                    loginResult.username = result.username;
                    loginResult.id = result.id;
                    loginResult.secret = result.secret;
                    loginResult.token = result.token;
                    return UdbMgr.thirdLogin(result.token, result.secret, result.id,result.birthDay, openType);
                })
                .filter(resp -> {
                    if(resp!=null && "user_should_verify_birthday".equals(resp.openId)){
                        // Opens the birthday screen with loginResult as JSON and drops the
                        // response. This flow then ends with no event on the shared subject.
                        SetBirthdayActivity.start(NiMoApplication.getContext(),9, LoginShareDataManager.getInstance().toJson(loginResult));
                        LogManager.d("thirdLogin","start the verify birthday");
                        return false;
                    }
                    return true;
                })
                .flatMap(resp -> {

                    // Same override as in bindThirdPartyAccount: the SDK's avatar and username
                    // replace the values in loginData before it is stored.
                    resp.loginData.avatarUrl = loginResult.avatorUrl;
                    resp.loginData.nickname = loginResult.username;
                    //设置Login info
                    UserMgr.getInstance().setLoginInfo(resp.loginData);

                    return requestThirdLogin(openType, loginResult);
                })
                .subscribe(tokenLoginResponse -> {
                    // Only the item returned by requestThirdLogin reaches here. Its code decides
                    // success or failure.
                    handleLoginResponse(tokenLoginResponse);
                }, throwable -> {
                    LoginShareDataManager.getInstance().getSubject().onError(throwable);
                    clearLoginCache();
                });
    }



    /**
     * Handles the token-login result and reports it on the shared subject. A 200 response with
     * null data, with no stored login info or with a mismatched uid returns silently and emits
     * nothing. Any other code is treated as a failure.
     */
    private void handleLoginResponse(TokenLoginResponse response) {
        if (response.code == 200) {

            if (response.data == null || UserMgr.getInstance().getLoginInfo() == null ||
                    response.data.udbUserId != UserMgr.getInstance().getLoginInfo().uid) {
                return;
            }

            //登录成功
            LivingMonitorManager.getInstance().startMonitor2();
            // Replaces the stored login with the full account data, then notifies the push layer
            // in the same order as the anonymous login.
            UserMgr.getInstance().login(response.data);
            UdbUtil.clearUserInfo();
            PushNoticeUtil.getInstance().onLogin();
            PushNoticeUtil.getInstance().afterLogin();
            // Records that a login has succeeded at least once on this device.
            SharedPreferenceManager.WriteBooleanPreferences("preference_setting", "login_before", true);
            LoginShareDataManager.getInstance().getSubject().onNext(response);
            // Fetches the gaming switches again after login. clearLoginCache clears them on
            // logout.
            GamingSwitchManager.getInstance().requestSwitch();

        } else {

            // Clearing the cache also starts an anonymous login. The events below are posted only
            // for codes 305 and 10437, while every non-200 code ends with an error on the subject
            // that carries the server message.
            clearLoginCache();
            LivingMonitorManager.getInstance().stopMonitor2();
            //token失效相关处理
            if (response.code == 305 ) {
                EventBusManager.post(new TokenLoginErrorEvent());
            }else if(response.code == 10437 ) {
                EventBusManager.post(new InvalidPackageErrorEvent());
            }

            LoginShareDataManager.getInstance().getSubject().onError(new RuntimeException(response.message));

        }
    }

    /**
     * Same rules as handleLoginResponse, but the result goes to the caller's consumers. In the
     * silent-return case neither onSuccess nor onError is called.
     */
    private void handleLoginResponseWithCallback(TokenLoginResponse response, Consumer<Void> onSuccess, Consumer<Throwable> onError) {
        if (response.code == 200) {

            if (response.data == null || UserMgr.getInstance().getLoginInfo() == null ||
                    response.data.udbUserId != UserMgr.getInstance().getLoginInfo().uid) {
                return;
            }

            //登录成功
            LivingMonitorManager.getInstance().startMonitor2();
            UserMgr.getInstance().login(response.data);
            UdbUtil.clearUserInfo();
            PushNoticeUtil.getInstance().onLogin();
            PushNoticeUtil.getInstance().afterLogin();
            SharedPreferenceManager.WriteBooleanPreferences("preference_setting", "login_before", true);
            // onSuccess runs before the switch request, and acceptSafely swallows its exceptions,
            // so requestSwitch still runs.
            acceptSafely(onSuccess,null);
            //游戏开关
            GamingSwitchManager.getInstance().requestSwitch();

        } else {

            clearLoginCache();
            LivingMonitorManager.getInstance().stopMonitor2();
            //token失效相关处理
            if (response.code == 305 ) {
                EventBusManager.post(new TokenLoginErrorEvent());
            }else if(response.code == 10437 ) {
                EventBusManager.post(new InvalidPackageErrorEvent());
            }

            // The message comes from the response. For example, a 305 response first posts
            // TokenLoginErrorEvent and then reaches onError with its message.
            acceptSafely(onError,new RuntimeException(response.message));

        }
    }

    @Override
    public Disposable updatePassword(String oldPassword, String newPassword, String code, Consumer<Void> onSuccess, Consumer<Throwable> onError) {
        // Sends the old password, the new password and the code to accountLogin. The returned
        // loginData is stored, then the token login runs with authId 0.
        return UdbMgr.accountLogin(oldPassword, newPassword, code)
                .flatMap((Function<AppThirdLoginResp, ObservableSource<TokenLoginResponse>>) appThirdLoginResp -> {
                    UserMgr.getInstance().setLoginInfo(appThirdLoginResp.loginData);
                    return loginWithToken(0);
                })
                .subscribe(response -> handleLoginResponseWithCallback(response,onSuccess,onError),throwable -> {
                    // An Rx error from either step clears the cache before onError runs. Non-200
                    // token results are cleared inside handleLoginResponseWithCallback instead.
                    clearLoginCache();
                    acceptSafely(onError,throwable);
                });
    }

    @Override
    public Disposable registerByMobile(long authId, String area, String mobile, String email, String password, String code, Consumer<Void> onSuccess, Consumer<Throwable> onError) {
       // Registers with the UDB, stores the new loginData, then runs the token login with the
       // caller's authId.
       return UdbMgr.mobileRegister(area, mobile, email, password, code)
                .flatMap((Function<AppMobileRegisterResp, ObservableSource<TokenLoginResponse>>) appMobileRegisterResp -> {
                    UserMgr.getInstance().setLoginInfo(appMobileRegisterResp.loginData);
                    return loginWithToken(authId);
                })
                .subscribe(response ->handleLoginResponseWithCallback(response,onSuccess,onError),throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable submitVerificationCode(String mobile, String email, int areaCode, Consumer<Void> onSuccess, Consumer<Throwable> onError) {
       // The send response is dropped, and onSuccess only receives null.
       return UdbMgr.sendVerificationSms(mobile, email, areaCode).
                subscribe(sendResp -> acceptSafely(onSuccess,null),throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable sendSmsCode(String area, String mobile,String verifyCode, Consumer<RegServSmsSendResp> onSuccess, Consumer<Throwable> onError) {
        // Passes the send response on to the caller, unlike submitVerificationCode.
        return UdbMgr.sendRegisterSms(area,mobile,verifyCode)
                .subscribe(regServVerifySmsResp -> acceptSafely(onSuccess,regServVerifySmsResp),throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable resendRegisterCode(String area, String mobile, int expire, Consumer<Void> onSuccess, Consumer<Throwable> onError) {
        // expire goes to the UDB resend call unchanged.
        return UdbMgr.resendRegisterSms(area,mobile,expire)
                .subscribe(regServSmsSendResp -> acceptSafely(onSuccess,null), throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable requestSmsCodeForRegister(String mobile, String email, String areaCode, Consumer<RegServSmsSendResp> onSuccess, Consumer<Throwable> onError) {
        return UdbMgr.requestRegisterSms(mobile,email,areaCode).subscribe(sendResp -> acceptSafely(onSuccess,sendResp), throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable findPasswordBySms(String code, String email, String area, String mobile, String password, Consumer<Void> onSuccess, Consumer<Throwable> onError) {
        // Success logs out only through UserMgr. clearLoginCache is not used, so no anonymous
        // login starts here.
        return UdbMgr.findPasswordBySms(code, email, area, mobile, password)
                .subscribe(findPasswordBySmsResp -> {
                    UserMgr.getInstance().logout();
                    acceptSafely(onSuccess,null);
                },throwable -> acceptSafely(onError,throwable));
    }

    /**
     * This and the next wrappers subscribe to one UdbMgr call each and pass its response or error
     * through acceptSafely, with no change to UserMgr state.
     */
    @Override
    public Disposable requestBindLoginMobileSmsCode(String email, String mobile, int areaCode, Consumer<AppBindLoginMobileSmscodeResp> onSuccess, Consumer<Throwable> onError) {
        return UdbMgr.bindLoginMobileSmscode(email,mobile,areaCode)
                .subscribe(sendResp -> acceptSafely(onSuccess,sendResp),throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable bindLoginMobile(String code, String email, String area, String mobile, String password, Consumer<AppBindLoginMobileResp> onSuccess, Consumer<Throwable> onError) {
        return UdbMgr.bindLoginMobile(code,email,area,mobile,password)
                .subscribe(resp -> acceptSafely(onSuccess,resp),throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable requestUnbindMobileSmsCode(int areaCode, Consumer<AppUnbindMobileSmscodeResp> onSuccess, Consumer<Throwable> onError) {
        return UdbMgr.unbindMobileSmscode(areaCode)
                .subscribe(resp -> acceptSafely(onSuccess,resp),throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable verifyUnbindMobileSmsCode(String mobile, String verifyCode, Consumer<AppUnbindMobileSmscodeVerifyResp> onSuccess, Consumer<Throwable> onError) {
        return UdbMgr.unbindMobileSmscodeVerify(mobile,verifyCode)
                .subscribe(resp -> acceptSafely(onSuccess,resp),throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable requestBindNewMobileSmsCode(int areaCode, String mobile, String email, String verifyType, Consumer<AppBindNewMobileSmscodeResp> onSuccess, Consumer<Throwable> onError) {
        // The argument order differs from this method's parameters: mobile, email, verifyType,
        // then areaCode.
        return UdbMgr.bindNewMobileSmscode(mobile,email,verifyType,areaCode)
                .subscribe(resp -> acceptSafely(onSuccess,resp),throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable bindNewMobile(String verifyCode, String email, String mobile, String area, Consumer<AppBindNewMobileResp> onSuccess, Consumer<Throwable> onError) {
        // Passes verifyCode, email, mobile and area in parameter order.
        return UdbMgr.bindNewMobile(verifyCode,email,mobile,area)
                .subscribe(resp -> acceptSafely(onSuccess,resp),throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable requestRegisterSmsCode(int expire, Consumer<RegServSmsSendResp> onSuccess, Consumer<Throwable> onError) {
        // Takes only expire. No mobile number is passed here.
        return UdbMgr.sendRegServSms(expire)
                .subscribe(resp -> acceptSafely(onSuccess,resp), throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable verifyRegisterSmsCode(String areaCode, String mobile, Consumer<RegServVerifySmsResp> onSuccess, Consumer<Throwable> onError) {
        // Passes areaCode first, then mobile.
        return UdbMgr.verifyRegServSms(areaCode,mobile)
                .subscribe(resp -> acceptSafely(onSuccess,resp), throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable changePasswordBySms(String code, String pwd, String email, Consumer<SmsChangePasswordResp> onSuccess, Consumer<Throwable> onError) {
        // Passes the code, the new password and the email in parameter order.
        return UdbMgr.smsChangePassword(code,pwd,email)
                .subscribe(resp -> acceptSafely(onSuccess,resp), throwable -> acceptSafely(onError,throwable));
    }

    @Override
    public Disposable getThirdPlatformList2(String v, String ua, String areaCode, Consumer<ThirdPlatformListBean> onSuccess, Consumer<Throwable> onError) {
        ThirdPlatformListRequest  thirdPlatformListRequest = new ThirdPlatformListRequest();
        // The consumers are passed straight to subscribe rather than through acceptSafely, so they
        // are not null-checked and their exceptions are not caught here. The request object is
        // sent empty, along with v, ua and areaCode.
        return RetrofitManager.getInstance().get(AccountService.class)
                .getThirdPlatformList(v,ua,areaCode,thirdPlatformListRequest)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(onSuccess,onError);
    }

    @Override
    public Disposable checkPersonLegal(Consumer<CheckForPersonLegalResponse> onSuccess, Consumer<Throwable> onError) {
        CheckForPersonLegalRequest  request = new CheckForPersonLegalRequest();
        // Uses the same pattern as getThirdPlatformList2. An empty request is sent through the
        // shared scheduler transformer, and the consumers go directly to subscribe.
        return RetrofitManager.getInstance().get(AccountService.class)
                .registerAgeLegalCheck(request)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(onSuccess,onError);
    }
}
