/*
 * Drives the account session: restoring a cached login at start, falling back to an anonymous
 * login, sending login requests to the account service, refreshing the udb token and logging out.
 * Login requests go to AccountServiceNS, and successful replies pass through handleLoginSuccess,
 * which applies them only when the reply's udb user id matches the uid of the login data UserMgr
 * currently holds. Token and anonymous logins go through UdbMgr, and outcomes are reported to
 * LoginSdk, the event bus and the message bus. The autoLoginStarted flag limits autoLogin to one
 * run until it is cleared.
 */
package com.dallevex.nimo.login.manager;

import android.os.Trace;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppThirdLoginResp;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.server.event.AnonymityLoginEvent;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.login.server.service.AccountServiceNS;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.login.util.Util;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.hysdkproxy.LoginProxy;
import com.calnorel.wup.nimo_buss.UserParam;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import huya.com.network.api.ErrorCode;
import huya.com.network.exception.UdbException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public class AccountMgr {

    /**
     * Null until setAaid is called; both parameter builders copy it into the UserParam they
     * return.
     */
    private String aaid;

    private static AccountMgr instance;

    /**
     * Creates the instance on first use, checking again under the class lock before constructing
     * it.
     */
    public static AccountMgr getInstance() {
        if(instance == null) {
            synchronized(AccountMgr.class) {
                if(instance == null) {
                    instance = new AccountMgr();
                }
            }
        }
        return instance;
    }

    public void autoLogin() {
        // Makes repeated calls no-ops until resetAutoLogin or retryAutoLoginIfNeeded clears the
        // flag; the flag stays set even when the login then fails.
        if(autoLoginStarted) return;
        autoLoginStarted = true;

        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        if(loginData != null) {
            LogUtil.info("AccountMgr", "autoLoginIfNeed LocalLoginData not null");

            // A cached login is first revalidated with the server; only after that succeeds is the
            // udb token refreshed, using the login data UserMgr holds at that moment.
            loginByToken().subscribe(new Consumer<UserViewTaf>() {
                @Override
                public void accept(UserViewTaf userViewTaf) throws Exception {
                    LogUtil.info(TAG, "Auto login success");

                    // 刷新 token
                    refreshToken(UserMgr.getInstance().getLoginData());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.info(TAG, "Auto login error:" + throwable.getMessage());
                    int errorCode = ErrorCode.fromThrowable(throwable);
                    String errorMessage = ErrorCode.getUdbErrorMessage(throwable);
                    // Only errors that end loginByToken's retries reach here, and login2Server's
                    // own error handler has already run for each failed attempt.
                    LoginSdk.instance.notifyLoginError(errorCode, errorMessage);
                }
            });
        } else {
            LogUtil.info("AccountMgr", "autoLoginIfNeed LocalLoginData is null");

            ILoginSdkApi loginSdkApi = (ILoginSdkApi) FeatureManager.getFeature(ILoginSdkApi.class);
            // Skipped when the ILoginSdkApi feature is absent or the app is a streamer app.
            if(loginSdkApi != null && !loginSdkApi.isStreamerApp()) {
                anonymityLogin();
            }

        }
    }

    /**
     * A UdbException or UnknownHostException retries every 10 seconds with no limit. Any other
     * error is passed on to the error consumer below.
     */
    private Disposable anonymityLogin() {
        return UdbMgr.loginAnonymous()
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                // retry after 10s on udb or network errors, give up otherwise
                                if(throwable instanceof UdbException || throwable instanceof UnknownHostException) {
                                    return Observable.timer(10, TimeUnit.SECONDS);
                                } else {
                                    return Observable.error(throwable);
                                }
                            }
                        });
                    }
                }).subscribe(new Consumer<AppThirdLoginResp>() {
                    @Override
                    public void accept(AppThirdLoginResp appThirdLoginResp) throws Exception {
                        // A reply without login data is ignored silently, leaving the session as
                        // it was.
                        if(appThirdLoginResp == null || appThirdLoginResp.loginData == null) return;
                        LogUtil.info("AccountMgr", "anonymityLogin success");
                        // Stored before the check below, so the anonymous credentials are kept
                        // even when the notification is dropped.
                        UserMgr.getInstance().setTempLoginData(appThirdLoginResp.loginData);
                        UserMgr.getInstance().setAnonymousLogin(appThirdLoginResp.loginData);
                        // When UserMgr already has user info, the reply is treated as stale and no
                        // state change, callback or event is sent.
                        if(UserMgr.getInstance().hasUserInfo()) {
                            LogUtil.info("AccountMgr", "anonymityLogin success but dirty, drop!");
                            return;
                        }
                        // 2 is the state code this class uses for anonymous sessions, next to 1
                        // after a full login and 0 after logout.
                        notifyLoginState(2);
                        LoginSdk.instance.notifyLoginSuccess(2, false);
                        EventCenter<AppLoginData> anonymityLoginEvent = new AnonymityLoginEvent();
                        anonymityLoginEvent.setData(appThirdLoginResp.loginData);
                        EventBusManager.postIfHasSubscriber(anonymityLoginEvent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error("AccountMgr", "anonymity login failed: " + throwable.getMessage());
                        int errorCode = ErrorCode.fromThrowable(throwable);
                        String errorMessage = ErrorCode.getUdbErrorMessage(throwable);
                        LoginSdk.instance.notifyLoginError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * Token login with no account type, avatar or nickname; the long birthday is boxed, so
     * param.birthday is always set, to 0 when 0 is passed as loginByToken does.
     */
    public Observable loginToken2(long birthday, final int extraCode) {
        return login2Server(null, null ,null, birthday, extraCode);
    }
    private Observable loginByToken() {
        LogUtil.info(TAG, "AccountMgr : loginToken ");

        // Unlike anonymityLogin, only UdbException is retried, every 10 seconds with no limit; an
        // UnknownHostException ends the chain at once.
        return loginToken2(0, 0)
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                // Each failed attempt first passes login2Server's doOnError, so
                                // its logout or anonymous-login side effects run before this retry
                                // decision.
                                if(throwable instanceof UdbException) {
                                    return Observable.timer(10, TimeUnit.SECONDS);
                                } else {
                                    return Observable.error(throwable);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Requires non-null login data, whose uid and cred are sent to UdbMgr; callers here pass
     * UserMgr's current login data.
     */
    private Disposable refreshToken(AppLoginData loginData) {
        return UdbMgr.loginByToken(loginData.uid, loginData.cred)
                .subscribe(new Consumer<AppThirdLoginResp>() {
                    @Override
                    public void accept(AppThirdLoginResp appThirdLoginResp) throws Exception {
                        LogUtil.info(TAG, "refresh token success");

                        // The new data replaces the stored login only if it carries the same uid
                        // that is still logged in; a reply for another uid, or with no login data,
                        // logs the user out through LoginSdk.
                        if(appThirdLoginResp != null && appThirdLoginResp.loginData != null
                            && UserMgr.getInstance().getLoginData() != null
                            && appThirdLoginResp.loginData.uid == UserMgr.getInstance().getLoginData().uid) {
                            UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                            LoginSdk.instance.notifyLoginSuccess(1, true);
                        } else {
                            LoginSdk.instance.logoutWithSource("updateToken null");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.info(TAG, "refresh token error");
                        // Login errors end the session both locally and in LoginSdk; any other
                        // error is only reported and the current session is kept.
                        if(ErrorCode.isLoginError(throwable)) {
                            LogUtil.info(TAG, "udb token error");
                            logout();
                            LoginSdk.instance.logoutWithSource("updateToken throwable");
                        } else {
                            int errorCode = ErrorCode.fromThrowable(throwable);
                            String errorMessage = ErrorCode.getUdbErrorMessage(throwable);
                            LoginSdk.instance.notifyLoginError(errorCode, errorMessage);
                        }
                    }
                });
    }

    private UserParam buildLoginParam(OpenType registerType, String avatarUrl, String nickName, Long birthday) {
        UserParam param = new UserParam();
        // The account type code comes from Util.getOpenTypeCode; token logins pass a null OpenType
        // here.
        param.accountType = Util.getOpenTypeCode(registerType);
        param.avatarUrl = avatarUrl;
        param.nickName = nickName;
        if(birthday != null)
            param.birthday = birthday.longValue();
        param.aaid = aaid;

        param.baseParam = Util.getBaseParam();
        // udbUserId is copied from the base parameter's user id when one is present, otherwise
        // left at its default.
        if(param.baseParam.userId != null) {
            param.udbUserId = param.baseParam.userId.lUid;
        }
        // mid is the device's Android ID.
        param.mid = CommonUtil.getAndroidId(NiMoAppApi.application);
        return param;
    }

    private UserParam buildCacheLoginParam(AppLoginData loginData) {
        UserParam param = new UserParam();
        param.aaid = aaid;
        // Cached-account logins always use account type 10, and the base parameter is built from
        // the supplied data rather than from the current session.
        param.accountType = 10;
        param.baseParam = Util.getBaseParamWithData(loginData);
        if(param.baseParam.userId != null) {
            param.udbUserId = param.baseParam.userId.lUid;
        }
        param.mid = CommonUtil.getAndroidId(NiMoAppApi.application);
        return param;
    }

    /**
     * Request runs on Schedulers.io() and callbacks on the main thread. Success is applied only
     * through handleLoginSuccess.
     */
    public Observable login2Server(OpenType openType, String avatarUrl, final String nickName, Long birthday,
                                      final int extraCode) {
        LogUtil.info(TAG, "AccountMgr : login2Server");

        final UserParam param = buildLoginParam(openType, avatarUrl, nickName, birthday);

        // doOnNext and doOnError only add side effects: the reply or the error still reaches
        // whoever subscribes, such as loginByToken's retry chain.
        return ((AccountServiceNS) NS.get(AccountServiceNS.class)).loginToken(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<UserViewTaf>() {
                    @Override
                    public void accept(UserViewTaf userViewTaf) {
                        LogUtil.info(TAG, "login2Server success");
                        handleLoginSuccess(userViewTaf, extraCode);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // look for the WupError in the cause chain
                        Throwable cause = throwable;
                        // Walks getCause() until a WupError is found or the chain ends; e.g. a
                        // wrapper exception whose cause is a WupError with mCode 10305 stops at
                        // that WupError and leads to logout().
                        while (cause != null && !(cause instanceof WupError)) {
                            cause = cause.getCause();
                        }

                        if (cause != null) {
                            WupError wupError = ((WupError) cause);
                            LogUtil.error(TAG, "login2Server fail : " + wupError.mCode + ",msg:" + wupError.mMsg);
                            switch (wupError.mCode) {
                                case 10437:
                                case 10305: {
                                    LogUtil.info(TAG, "login2Server fail TokenLoginException and logout");
                                    logout();
                                }
                                break;
                            }
                        }
                        // Runs for every error, with or without a WupError: non-streamer apps fall
                        // back to an anonymous login, while streamer apps, or a missing
                        // ILoginSdkApi, log out.
                        LogUtil.info(TAG, "login2Server fail and anonymityLogin");

                        ILoginSdkApi loginSdkApi = (ILoginSdkApi) FeatureManager.getFeature(ILoginSdkApi.class);
                        if(loginSdkApi != null && !loginSdkApi.isStreamerApp()) {
                            anonymityLogin();
                        } else {
                            logout();
                        }
                    }
                })
                ;
    }

    public Observable login2ServerByCacheInfo(final AppLoginData loginData) {
        LogUtil.info(TAG, "AccountMgr : login2ServerByCacheInfo ");

        final UserParam param = buildCacheLoginParam(loginData);

        return ((AccountServiceNS) NS.get(AccountServiceNS.class)).loginToken(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<UserViewTaf>() {
                    @Override
                    public void accept(UserViewTaf userViewTaf) {
                        LogUtil.info(TAG, "login2ServerByCacheInfo success");
                        // Must come before handleLoginSuccess, which drops any reply whose
                        // udbUserId differs from the uid of UserMgr's current login data.
                        UserMgr.getInstance().setLoginData(loginData);
                        handleLoginSuccess(userViewTaf, 0);

                        // Once the cached account is active, its udb token is refreshed as in
                        // autoLogin.
                        refreshToken(UserMgr.getInstance().getLoginData());
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // look for the WupError in the cause chain
                        Throwable cause = throwable;
                        while (cause != null && !(cause instanceof WupError)) {
                            cause = cause.getCause();
                        }

                        if (cause != null) {
                            WupError wupError = ((WupError) cause);
                            LogUtil.error(TAG, "login2ServerByCacheInfo fail : " + wupError.mCode + ",msg:" + wupError.mMsg);

                            switch (wupError.mCode) {
                                case 10437:
                                case 10305:
                                case 10306:
                                case 2035:
                                case 10405:
                                case 40168:
                                case 40188:
                                case 40189: {
                                    LogUtil.info(TAG, "login2ServerByCacheInfo fail TokenLoginException and logout");
                                    // Only this cached uid is removed through MultiUserMgr; unlike
                                    // login2Server, no logout or anonymous login follows here.
                                    MultiUserMgr.getInstance().removeLogin(loginData.uid);
                                }
                                break;
                            }
                        }
                        LogUtil.info(TAG, "login2ServerByCacheInfo fail");
                    }
                })
                ;
    }

    private void handleLoginSuccess(UserViewTaf userViewTaf, int extraCode) {
        // Replies are dropped when null, when there is no current login data, or when their
        // udbUserId is not the current uid, e.g. a reply for uid 100 arriving after the session
        // switched to uid 200.
        if(userViewTaf == null) return;

        if(UserMgr.getInstance().getLoginData() != null) {
            if(userViewTaf.udbUserId != UserMgr.getInstance().getLoginData().uid) {
                return;
            }
        } else {
            return;
        }

        LogUtil.info(TAG, "doLoginSuccess " + userViewTaf.sex);
        // A zero userId is only logged; the reply is still applied.
        if (userViewTaf.userId == 0) {
            LogUtil.error(TAG, "server rsp userid error: " + userViewTaf);
        }
        UserInfo userInfo = toUserInfo(userViewTaf);
        UserMgr.getInstance().applyUserInfo(userInfo);
        UserMgr.getInstance().setExtraCode(extraCode);

        // The flag passed to LoginSdk is true only when extraCode is 0; notifications then go to
        // the login state, the event bus and the "login_state" message bus channel, in that order.
        LoginSdk.instance.notifyLoginSuccess(1, extraCode == 0);
        notifyLoginState(1);
        EventBusManager.postIfHasSubscriber(new LoginStateEvent(1, userInfo));
        NiMoMessageBus.getInstance().getOrCreateObservable("login_state", UserInfo.class).setValue(userInfo);
    }

    public void notifyLoginState(int loginState) {
        // Wraps the state update in a named android.os.Trace section so it can be seen in system
        // traces.
        Trace.beginSection("loginStateChanged");
        LoginSdk.instance.updateLoginState(loginState);
        Trace.endSection();
    }

    public void logout() {
        LogUtil.info(TAG, "logout");
        // Passing null keeps no data for the logged-out account, unlike logoutWithCache.
        UserMgr.getInstance().setLogoutLogin(null);
        doLogout();
        LoginSdk.instance.notifyLogout();
    }

    public void logoutWithCache() {
        LogUtil.info(TAG, "logoutWithCache");
        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        // Copies the latest avatar and nickname into the login data kept for the logged-out
        // account; whenever user info exists, the login data must be non-null here.
        if(userInfo != null) {
            loginData.avatarUrl = userInfo.avatarUrl;
            loginData.nickname = userInfo.nickName;
        }
        UserMgr.getInstance().setLogoutLogin(loginData);
        doLogout();
        LoginSdk.instance.notifyLogout();
    }

    private void doLogout() {
        LogUtil.info(TAG, "doLogout");
        // Local user data is cleared first, then the third-party and proxy logins are stopped.
        UserMgr.getInstance().clearUser();

        ThirdLoginUtil.getInstance().stopLogin();
        LoginProxy.getInstance().loginOut();

        ILoginSdkApi loginSdkApi = (ILoginSdkApi) FeatureManager.getFeature(ILoginSdkApi.class);
        if(loginSdkApi != null && !loginSdkApi.isStreamerApp()) {
            // Non-streamer apps start a new anonymous session right after logging out.
            anonymityLogin();
        }

        notifyLoginState(0);
        // The event is posted with a null user.
        EventBusManager.postIfHasSubscriber(new LoginStateEvent(1, null));
    }

    private UserInfo toUserInfo(UserViewTaf userViewTaf) {
        UserInfo userInfo = new UserInfo();
        userInfo.userId = userViewTaf.userId;
        userInfo.personalizedIdLevel = userViewTaf.level;
        userInfo.udbUserId = userViewTaf.udbUserId;
        userInfo.nickName = userViewTaf.nickName;
        userInfo.status = userViewTaf.status;
        userInfo.createTime = userViewTaf.createTime;
        // isAnchor is stored as its string form, and the default-nickname flag is true only when
        // isDefaultNickName equals 1.
        userInfo.isAnchor = String.valueOf(userViewTaf.isAnchor);
        userInfo.avatarUrl = userViewTaf.avatarUrl;
        userInfo.birthday = userViewTaf.birthday;
        userInfo.uniqueUser = userViewTaf.uniqueUser;
        userInfo.sex = userViewTaf.sex;
        userInfo.lastUpdateFaceTime = userViewTaf.lastUpdateFaceTime;
        userInfo.lastUpdateNickNameTime = userViewTaf.lastUpdateNickNameTime;
        userInfo.loginType = userViewTaf.loginType;
        userInfo.countDownTime = userViewTaf.countDownTime;
        userInfo.countryCode = userViewTaf.countryCode;
        userInfo.authenticatedAnchor = userViewTaf.authenticatedAnchor;
        userInfo.personalizedId = userViewTaf.personalizedId;
        userInfo.bio = userViewTaf.bio;
        userInfo.userType = userViewTaf.userType;
        userInfo.dynamicAvatarBoxUrl = userViewTaf.dynamicAvatarBoxUrl;
        userInfo.setIsDefaultNick(userViewTaf.isDefaultNickName == 1);
        return userInfo;
    }

    private static final String TAG = "AccountMgr";
    /**
     * Set by autoLogin and not cleared on success; only resetAutoLogin and retryAutoLoginIfNeeded
     * clear it.
     */
    private boolean autoLoginStarted = false;

    private AccountMgr() {
    }

    public void resetAutoLogin() {
        this.autoLoginStarted = false;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void retryAutoLoginIfNeeded() {
        // Reruns autoLogin only when a cached login exists but no user info was applied, e.g.
        // after the earlier token login failed.
        if(UserMgr.getInstance().getLoginData() != null
                && !UserMgr.getInstance().hasUserInfo()) {
            autoLoginStarted = false;
            autoLogin();
        }
    }
}
