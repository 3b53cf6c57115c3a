/*
 * Drives account sign-in and phone-number management for the app through UdbApi requests. Most
 * login flows share one path: a UdbApi call returns login data, the UserMgr singleton stores it,
 * AccountMgr.login2Server runs a token login on that stored data, and handleLoginResponse then
 * either stores the user info and calls onSuccess or clears the login state and calls onError.
 * Third-party login puts a ThirdLoginUtil step in front and keeps the profile it got in a field
 * that loginByData may reuse later. The SMS and phone methods each subscribe to one request and
 * pass its outcome to the caller's callbacks, returning the Disposable so the caller can cancel.
 */
package com.dallevex.nimogameassist.udb.udbsystem.model;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.http.exception.BusinessException;
import com.dallevex.nimogameassist.core.udb.event.TokenLoginErrorEvent;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.AccountMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.udb.udbsystem.bean.LoginData;
import com.dallevex.nimogameassist.udb.udbsystem.bean.OpenType;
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
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.udb.udbsystem.response.RegisterAgeLegalForPhoneRsp;
import com.dallevex.nimogameassist.udb.udbsystem.response.TokenLoginResponse;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;
import com.hysdkproxy.LoginProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * The only instance state is thirdLoginResult. Stored login data and user info live in the UserMgr
 * singleton, so every method here reads and writes state shared with the rest of the app, and two
 * flows running at the same time overwrite the same stored login data.
 */
public class UdbModelImpl implements IUdbModel {
    public static final long EMPTY_LONG = 0l;
    public static final String EMPTY_STRING = "";
    /**
     * Holds the profile (username and avatar only) from the latest loginByOpenType that reached
     * its first flatMap, and points at that subscription's pendingResult object. loginByData reads
     * it as a fallback. clearLoginState does not reset it, so it still holds the last profile
     * after a failed or cleared login.
     */
    ThirdLoginResult thirdLoginResult;

    @Override
    public void clearLoginState() {
        UserMgr.getInstance().clearLoginInfo();
        ThirdLoginUtil.getInstance().cancelAll();
        LoginProxy.getInstance().loginOut();
    }

    @Override
    public Observable<TokenLoginResponse> fetchTokenLogin(OpenType openType, long birthday) {
        return AccountMgr.login2Server(UserMgr.getInstance().getLoginData(), openType, null,birthday);
    }

    /**
     * Works like fetchTokenLogin but adds a profile result. loginByOpenType and loginByData pass a
     * new ThirdLoginResult that has only username and avatar copied in, so its token, secret and
     * id fields stay as a fresh ThirdLoginResult has them.
     */
    public Observable<TokenLoginResponse> loginToServerWithResult(OpenType openType, ThirdLoginResult result, long birthday) {
        return AccountMgr.login2Server(UserMgr.getInstance().getLoginData(), openType, result,birthday);
    }

    @Override
    public Disposable logout(final Consumer<Void> onSuccess, final Consumer<Throwable> onError) {
        return UdbApi.login2UdbCred(UserMgr.getInstance().getLoginData().uid)
                .flatMap(new Function<AppThirdLoginResp, ObservableSource<TokenLoginResponse>>() {
                    @Override
                    public ObservableSource<TokenLoginResponse> apply(AppThirdLoginResp appThirdLoginResp) throws Exception {
                        // The reply's login data replaces the stored data only when both exist and
                        // their uids match. A reply for another uid, or a cleared UserMgr, leaves
                        // the store as it is, and the token login below still runs on whatever is
                        // stored.
                        if (appThirdLoginResp != null && appThirdLoginResp.loginData != null) {
                            if(UserMgr.getInstance().getLoginData() != null && appThirdLoginResp.loginData.uid == UserMgr.getInstance().getLoginData().uid) {
                                UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                            }
                        }

                        // No open type and birthday 0, so this renewal carries no third-party
                        // profile or birthday.
                        return fetchTokenLogin(null,0);
                    }
                })
                .timeout(15000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<TokenLoginResponse>() {
                    @Override
                    public void accept(TokenLoginResponse tokenLoginResponse) throws Exception {
                        // A null response, or code 200 with no user data, is only reported as a
                        // statistics event and then dropped, so neither onSuccess nor onError runs
                        // for it. In the other login flows the same case is reported and then
                        // still passed to handleLoginResponse.
                        if(tokenLoginResponse == null ||(tokenLoginResponse != null && tokenLoginResponse.data == null && tokenLoginResponse.code == 200)){
                            StatisticsEvent.reportEventWithTypeAndPair(0, "user_info_null_from_server", "", "from", "autoLogin");
                            return;
                        }
                        handleLoginResponse(tokenLoginResponse, onSuccess, onError);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Only BusinessException carries a server code. Code 10306 gets an extra
                        // log line but takes the same path, and every error reaches onError
                        // through invokeSafely after logging.
                        if (throwable instanceof BusinessException) {
                            BusinessException businessException = (BusinessException) throwable;
                            if(businessException.code == 10306){
                                LogUtils.b("huehn resp code businessException 10306 user auto login has destroy");
                            }
                            LogUtils.b("huehn resp code businessException : " + businessException.code);
                        }
                        LogUtils.b("huehn resp code throwable : " + throwable);
                        invokeSafely(onError, throwable);
                    }
                });
    }

    /**
     * Refreshes the stored UDB login data from the SDK's login credentials.
     */
    @Override
    public Disposable saveAppLogin(AppLoginData appLoginData, final Consumer<Void> onSuccess, final Consumer<Throwable> onError){
        // Requests login data with the uid and cred of the given AppLoginData, not UserMgr's, so
        // appLoginData must be non-null. No token login follows, so the stored user info is not
        // refreshed here.
        return UdbApi.loginToken(appLoginData.uid,appLoginData.cred)
                .subscribe(new Consumer<AppThirdLoginResp>() {
                    @Override
                    public void accept(AppThirdLoginResp appThirdLoginResp) throws Exception {
                        // onSuccess runs only when the reply has login data whose uid matches the
                        // stored one; otherwise the reply is ignored and no callback runs. Request
                        // errors go to onError.
                        if(appThirdLoginResp!= null && appThirdLoginResp.loginData != null){
                            if(UserMgr.getInstance().getLoginData() != null && appThirdLoginResp.loginData.uid == UserMgr.getInstance().getLoginData().uid) {
                                UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                                invokeSafely(onSuccess,null);
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        invokeSafely(onError,throwable);
                    }
                });
    }

    @Override
    public Disposable loginByOpenType(final OpenType openType,final long birthday, final Consumer<LoginData> onLoginData,
                                    final Consumer<Void> onSuccess, final Consumer<Throwable> onError) {
        // openType must be non-null, because it is dereferenced here before any request starts.
        LogUtils.b("huehn openType : " + openType.value());
        // The outer Observable never emits. Its subscribe starts the real chain and hands that
        // chain's subscription to emitter.setDisposable, so disposing the returned Disposable
        // cancels the third-party login and any request in flight. Results reach the caller only
        // through onLoginData, onSuccess and onError, since the outer consumers are empty.
        return Observable.create(new ObservableOnSubscribe<Void>() {
            // pendingResult and currentResult exist once per subscription. pendingResult keeps
            // only the profile (username, avatar) and is what the token login and the
            // thirdLoginResult field receive. currentResult keeps the full third-party result,
            // token, secret and id included, for building a LoginData.
            final ThirdLoginResult pendingResult = new ThirdLoginResult();
            ThirdLoginResult currentResult = new ThirdLoginResult();
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) {

                // Steps run in this order: the third-party SDK login, then UdbApi.thirdLogin with
                // its credentials, then a filter that can stop the chain, then the stored login
                // data is replaced and the token login runs.
                emitter.setDisposable(ThirdLoginUtil.getInstance().login(openType)
                        .flatMap(new Function<ThirdLoginResult, ObservableSource<AppThirdLoginResp>>() {
                            @Override
                            public ObservableSource<AppThirdLoginResp> apply(ThirdLoginResult thirdLoginResult) throws Exception {
                                pendingResult.avatorUrl = thirdLoginResult.avatorUrl;
                                pendingResult.username = thirdLoginResult.username;
                                currentResult = thirdLoginResult;
                                // The field is set before thirdLogin answers, so a later
                                // loginByData can fall back on this profile even when this chain
                                // fails or stops at the filter.
                                UdbModelImpl.this.thirdLoginResult = pendingResult;
                                LogUtils.b("huehn thirdLogin username : "+pendingResult.username);
                                // Birthday is sent as 0 on this first attempt. loginByData sends
                                // the birthday kept in the LoginData when it repeats the request.
                                return UdbApi.thirdLogin(thirdLoginResult.token, thirdLoginResult.secret, thirdLoginResult.id, 0l, openType);

                            }
                        })
                        .filter(new Predicate<AppThirdLoginResp>() {
                            @Override
                            public boolean test(AppThirdLoginResp appThirdLoginResp) throws Exception {
                                // An openId of "-996" stops the chain. The full third-party
                                // result, the reply, the birthday and the open type are packed
                                // into a LoginData and handed to onLoginData, and no token login
                                // runs, so onSuccess and onError are not called for this attempt.
                                // loginByData accepts such a LoginData and repeats thirdLogin from
                                // it. If onLoginData throws, the filter fails and the error
                                // consumer clears the login state.
                                if (appThirdLoginResp != null && appThirdLoginResp.openId != null && appThirdLoginResp.openId.equals("-996")) {
                                    LoginData loginData = new LoginData(currentResult, appThirdLoginResp);
                                    loginData.setBirthday(birthday);
                                    loginData.setOpenType(openType);
                                    onLoginData.accept(loginData);
                                    return false;
                                }
                                // A null reply ends the attempt without any callback after the
                                // login state is cleared. Any exception from clearLoginState is
                                // caught, so the filter still returns false.
                                if(appThirdLoginResp == null){
                                    try {
                                        clearLoginState();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    LogUtils.b("huehn thirdLogin appThirdLoginResp == null");
                                    return false;
                                }else{
                                    return true;
                                }

                            }
                        })
                        .flatMap(new Function<AppThirdLoginResp, ObservableSource<TokenLoginResponse>>() {
                            @Override
                            public ObservableSource<TokenLoginResponse> apply(AppThirdLoginResp appThirdLoginResp) throws Exception {
                                // Here the reply is non-null and not the "-996" case. Its login
                                // data is stored before the token login because
                                // loginToServerWithResult reads UserMgr's login data when it is
                                // called.
                                UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                                 return loginToServerWithResult(openType, pendingResult,birthday);
                            }
                        }).subscribe(new Consumer<TokenLoginResponse>() {
                            @Override
                            public void accept(TokenLoginResponse tokenLoginResponse) throws Exception {
                                // Code 200 with null data is reported here and then still goes to
                                // handleLoginResponse. That method treats it as a failure: the
                                // login state is cleared and onError receives a RuntimeException
                                // with the response message.
                                if(tokenLoginResponse == null ||(tokenLoginResponse != null && tokenLoginResponse.data == null && tokenLoginResponse.code == 200)){
                                    StatisticsEvent.reportEventWithTypeAndPair(0,"user_info_null_from_server","","from","thirdLogin");
                                }
                                handleLoginResponse(tokenLoginResponse, onSuccess, onError);

                            }

                            }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // An error anywhere in the chain, whether from the SDK login,
                            // thirdLogin or the token login, clears the login state before onError
                            // runs.
                            clearLoginState();
                            LogUtils.b("huehn thirdLogin throwable : " + throwable);
                            invokeSafely(onError, throwable);
                        }
                    }));
            }
        })
                .compose(RxSchedulers.<Void>applySchedulers())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {


                    }
                });

    }

    @Override
    public Disposable loginByData(final LoginData curloginData, final Consumer<LoginData> onLoginData,
                                  final Consumer<Void> onSuccess, final Consumer<Throwable> onError) {
        // If any of the four parts is missing, this returns a subscription to an Observable whose
        // subscribe does nothing, so no request is made and no callback runs.
        if (curloginData == null || curloginData.getAppThirdLoginResp() == null || curloginData.getResult() == null || curloginData.getOpenType() == null) {
            return Observable.create(new ObservableOnSubscribe<Void>() {
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {

                }
            }).subscribe();
        }

        // The request repeats the third-party credentials (token, secret, id) kept in the
        // LoginData and now sends its birthday instead of the 0 that loginByOpenType sends.
        final ThirdLoginResult result = curloginData.getResult();
        final AppThirdLoginResp resp = curloginData.getAppThirdLoginResp();
        final OpenType openType = curloginData.getOpenType();
        final long  birthday = curloginData.getBirthday();
        LogUtils.b("huehn openType : " + openType.value());
        // Same wrapper as in loginByOpenType: the outer Observable never emits and only ties the
        // inner subscription to the returned Disposable.
        return Observable.create(new ObservableOnSubscribe<Void>() {
            // This takes the username and avatar of the replayed result before the token login.
            final ThirdLoginResult loginResult = new ThirdLoginResult();
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) {

                // No third-party SDK step runs here; thirdLogin is sent straight from the stored
                // credentials.
                emitter.setDisposable(UdbApi.thirdLogin(result.token, result.secret, result.id, birthday, openType)
                        .filter(new Predicate<AppThirdLoginResp>() {
                            @Override
                            public boolean test(AppThirdLoginResp appThirdLoginResp) throws Exception {
                                // Another "-996" reply builds a fresh LoginData from the same
                                // result and hands it to onLoginData again. No token login runs,
                                // and neither onSuccess nor onError is called.
                                if (appThirdLoginResp != null && appThirdLoginResp.openId != null && appThirdLoginResp.openId.equals("-996")) {
                                    LoginData loginData = new LoginData(result, appThirdLoginResp);
                                    loginData.setBirthday(birthday);
                                    loginData.setOpenType(openType);
                                    onLoginData.accept(loginData);
                                    return false;
                                }
                                return true;

                            }
                        })
                        .flatMap(new Function<AppThirdLoginResp, ObservableSource<TokenLoginResponse>>() {
                            @Override
                            public ObservableSource<TokenLoginResponse> apply(AppThirdLoginResp appThirdLoginResp) throws Exception {
                                UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                                // loginResult takes the username and avatar of the replayed
                                // result. Only when it carries neither, and an earlier
                                // loginByOpenType left a profile in thirdLoginResult, is that
                                // profile sent instead.
                                loginResult.avatorUrl = result.avatorUrl;
                                loginResult.username = result.username;
                                // Example: result has a null avatorUrl and an empty username while
                                // thirdLoginResult holds username "abc"; both fields are empty and
                                // the field is set, so the profile with "abc" is sent. If result
                                // has username "bob", loginResult is sent even though its avatar
                                // is empty.
                                if (thirdLoginResult != null && (loginResult == null || (TextUtils.isEmpty(loginResult.avatorUrl) && TextUtils.isEmpty(loginResult.username)))) {
                                    return loginToServerWithResult(openType, thirdLoginResult, birthday);
                                }
                                return loginToServerWithResult(openType, loginResult, birthday);


                            }
                        }).subscribe(new Consumer<TokenLoginResponse>() {
                            @Override
                            public void accept(TokenLoginResponse tokenLoginResponse) throws Exception {
                                // Uses the same event tag, "thirdLogin", as loginByOpenType, so
                                // the statistics do not tell the two flows apart.
                                if(tokenLoginResponse == null ||(tokenLoginResponse != null && tokenLoginResponse.data == null && tokenLoginResponse.code == 200)){
                                    StatisticsEvent.reportEventWithTypeAndPair(0,"user_info_null_from_server","","from","thirdLogin");
                                }
                                handleLoginResponse(tokenLoginResponse, onSuccess, onError);

                            }

                            }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors clear the login state as in loginByOpenType. The "-996"
                            // branch does not touch UserMgr, so login data stored before this call
                            // is kept in that case.
                            clearLoginState();
                            LogUtils.b("huehn thirdLogin throwable : " + throwable);
                            invokeSafely(onError, throwable);
                        }
                    }));
            }
        })
                .compose(RxSchedulers.<Void>applySchedulers())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {


                    }
                });
    }

    /**
     * Runs a caller callback and swallows any exception it throws after printing it. In RxJava 2
     * an exception thrown from a subscribe consumer's onNext is delivered to the error consumer.
     * Without this wrapper, a throwing onSuccess would trigger clearLoginState and onError for a
     * login that succeeded. Methods that call onSuccess.accept directly, such as bindMobile, do
     * send such an exception to onError.
     */
    private <T> void invokeSafely(Consumer<T> consumer, T t) {
        try {
            consumer.accept(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tokenLoginResponse must be non-null, because it is dereferenced at once. Success needs both
     * code 200 and non-null data; then UserMgr.instanceCount is set to 2 and the user info is
     * stored before onSuccess(null). Any other case, for example code 305, or code 200 with null
     * data, is a failure.
     */
    private void handleLoginResponse(TokenLoginResponse tokenLoginResponse,
                                     Consumer<Void> onSuccess, Consumer<Throwable> onError) {
        if (tokenLoginResponse.code == 200 && tokenLoginResponse.data != null) {
            UserMgr.instanceCount = 2;
            UserMgr.getInstance().setUserInfo(tokenLoginResponse.data);
            invokeSafely(onSuccess, null);
        } else {
            // Null data gets an extra log line showing the data field; the second log line runs
            // for every failure.
            if(tokenLoginResponse.data == null) {
                KLog.warn("huehn resp code : " + tokenLoginResponse.code + "   message : " + tokenLoginResponse.message + "    data : " + tokenLoginResponse.data);
            }
            KLog.warn("huehn resp code : " + tokenLoginResponse.code + "   message : " + tokenLoginResponse.message);
            // The login state is cleared before the 305 event is posted and before onError runs,
            // so listeners of either one see the user already logged out. Only code 305 posts
            // TokenLoginErrorEvent; onError gets a RuntimeException carrying the server message.
            clearLoginState();
            if(tokenLoginResponse.code == 305){
                EventBusUtil.post(new TokenLoginErrorEvent());
            }
            invokeSafely(onError, new RuntimeException(tokenLoginResponse.message));
        }
    }


    @Override
    public Disposable bindMobileWithCode(String mobile, String code, String captchaId, final Consumer<Void> onSuccess, final Consumer<Throwable> onError) {
        // Mobile code login: login2Udb returns login data for the mobile, code and captchaId. That
        // data is stored before the token login runs with no open type and birthday 0.
        return UdbApi.login2Udb(mobile, code, captchaId).flatMap(new Function<AppThirdLoginResp, ObservableSource<TokenLoginResponse>>() {
                    @Override
                    public ObservableSource<TokenLoginResponse> apply(AppThirdLoginResp appThirdLoginResp) throws Exception {
                        UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                        return fetchTokenLogin(null,0);
                    }
                })
                .subscribe(new Consumer<TokenLoginResponse>() {
                    @Override
                    public void accept(TokenLoginResponse tokenLoginResponse) throws Exception {
                        if(tokenLoginResponse == null ||(tokenLoginResponse != null && tokenLoginResponse.data == null && tokenLoginResponse.code == 200)){
                            StatisticsEvent.reportEventWithTypeAndPair(0, "user_info_null_from_server", "", "from", "mobileLogin");
                        }
                        handleLoginResponse(tokenLoginResponse, onSuccess, onError);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either request clear the login state before onError runs.
                        clearLoginState();
                        invokeSafely(onError, throwable);
                    }
                });
    }

    @Override
    public Disposable bindMobileByUdbUser(String mobile, String mobileCode, String verifyCode, String userName, String nickName, final long birthday,
                                          final Consumer<Void> onSuccess, final Consumer<Throwable> onError) {
        // Registers a new account from the mobile, the codes, the user name and the nick name,
        // stores the login data from the register reply, and then runs the token login with the
        // caller's birthday. Errors only reach onError; unlike bindMobileWithCode, the login state
        // is not cleared on failure.
        return UdbApi.register(mobile, mobileCode, verifyCode, userName, nickName)
                .flatMap(new Function<AppMobileRegisterResp, ObservableSource<TokenLoginResponse>>() {
                    @Override
                    public ObservableSource<TokenLoginResponse> apply(AppMobileRegisterResp appMobileRegisterResp) throws Exception {
                        UserMgr.getInstance().setLoginData(appMobileRegisterResp.loginData);
                        return fetchTokenLogin(null,birthday);
                    }
                })
                .subscribe(new Consumer<TokenLoginResponse>() {
                    @Override
                    public void accept(TokenLoginResponse tokenLoginResponse) throws Exception {
                        if(tokenLoginResponse == null ||(tokenLoginResponse != null && tokenLoginResponse.data == null && tokenLoginResponse.code == 200)){
                            StatisticsEvent.reportEventWithTypeAndPair(0, "user_info_null_from_server", "", "from", "register");
                        }
                        handleLoginResponse(tokenLoginResponse, onSuccess, onError);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        invokeSafely(onError, throwable);
                    }
                });
    }

    @Override
    public Disposable bindMobile(String mobile, String areaCode, final Consumer<Void> onSuccess, final Consumer<Throwable> onError) {
        // bindMobile and sendVerifyCode send the same registerSendSmsOrCall request and differ
        // only in the last argument, 0 here and 1 in sendVerifyCode. The reply is dropped and
        // onSuccess receives null. Both callbacks are called directly, so an exception thrown by
        // onSuccess reaches onError.
        return UdbApi.registerSendSmsOrCall(mobile, areaCode, 0).subscribe(new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp regServSmsSendResp) throws Exception {
                onSuccess.accept(null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable sendVerifyCode(String mobile, String areaCode, final Consumer<Void> onSuccess, final Consumer<Throwable> onError) {
        // Same request as bindMobile with 1 as the last argument; the reply is dropped here too.
        return UdbApi.registerSendSmsOrCall(mobile, areaCode, 1).subscribe(new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp regServSmsSendResp) throws Exception {
                onSuccess.accept(null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable sendRegisterSms(String mobile, String mobileCode, String verifyCode, final Consumer<RegServSmsSendResp> onSuccess, final Consumer<Throwable> onError) {
        // Verifies the register codes and passes the reply itself to onSuccess, unlike the send
        // methods above.
        return UdbApi.registerSmsVerify(mobile, mobileCode, verifyCode).subscribe(new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp regServSmsSendResp) throws Exception {
                onSuccess.accept(regServSmsSendResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable resendVerifyCode(String mobile, String areaCode, final Consumer<Void> onSuccess, final Consumer<Throwable> onError) {
        // resendVerifyCode and checkMobileCode share forgetPasswordSendSmsOrCall, with 0 here and
        // 1 in checkMobileCode. The reply is dropped and onSuccess receives null.
        return UdbApi.forgetPasswordSendSmsOrCall(mobile, areaCode, 0).subscribe(new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp regServSmsSendResp) throws Exception {
                onSuccess.accept(null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable checkMobileCode(String mobile, String areaCode, final Consumer<Void> onSuccess, final Consumer<Throwable> onError) {
        // Same request as resendVerifyCode with 1 as the last argument.
        return UdbApi.forgetPasswordSendSmsOrCall(mobile, areaCode, 1).subscribe(new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp regServSmsSendResp) throws Exception {
                onSuccess.accept(null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable resendRegisterSms(String mobile, String areaCode, String code,
                                        final Consumer<RegServSmsSendResp> onSuccess,
                                        final Consumer<Throwable> onError) {
        // Both callbacks go through invokeSafely here, so an exception from onSuccess is printed
        // and dropped instead of reaching onError.
        return UdbApi.forgetPasswordSmsVerify(mobile, areaCode, code).subscribe(new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp regServSmsSendResp) throws Exception {
                invokeSafely(onSuccess, regServSmsSendResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                invokeSafely(onError, throwable);
            }
        });
    }

    @Override
    public Disposable unbindMobile(String mobile, String mobileCode, String password, String verifyCode, String captchaId, final Consumer<Void> onSuccess, final Consumer<Throwable> onError) {
        // Sets a new password through forgetChangePassword with the mobile, its codes and the
        // captchaId. On success only UserMgr's login info is cleared; unlike clearLoginState,
        // third-party logins are not cancelled and LoginProxy is not signed out. The reply is not
        // passed on.
        return UdbApi.forgetChangePassword(mobile, mobileCode, password, verifyCode, captchaId).subscribe(new Consumer<FindPasswordBySmsResp>() {
            @Override
            public void accept(FindPasswordBySmsResp registerSendSmsResp) throws Exception {
                UserMgr.getInstance().clearLoginInfo();
                onSuccess.accept(null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable requestUnbindSmsCode(final Consumer<AppUnbindMobileSmscodeResp> onSuccess, final Consumer<Throwable> onError) {
        // requestUnbindSmsCode and resendUnbindSmsCode share reBindPhoneOldSendSms, with 0 here
        // and 1 in the resend, and neither passes a phone number. onSuccess goes through
        // invokeSafely while onError is called directly. If onError throws, RxJava 2 hands that
        // exception to RxJavaPlugins.onError.
        return UdbApi.reBindPhoneOldSendSms(0).subscribe(new Consumer<AppUnbindMobileSmscodeResp>() {
            @Override
            public void accept(AppUnbindMobileSmscodeResp appUnbindMobileSmscodeResp) throws Exception {
                invokeSafely(onSuccess, appUnbindMobileSmscodeResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable resendUnbindSmsCode(final Consumer<AppUnbindMobileSmscodeResp> onSuccess, final Consumer<Throwable> onError) {
        // Same request as requestUnbindSmsCode with 1 as the argument.
        return UdbApi.reBindPhoneOldSendSms(1).subscribe(new Consumer<AppUnbindMobileSmscodeResp>() {
            @Override
            public void accept(AppUnbindMobileSmscodeResp appUnbindMobileSmscodeResp) throws Exception {
                invokeSafely(onSuccess, appUnbindMobileSmscodeResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable verifyUnbindSmsCode(String smsCode, String countryCode,
                                          final Consumer<AppUnbindMobileSmscodeVerifyResp> onSuccess,
                                          final Consumer<Throwable> onError) {
        // Checks the code together with the country code and passes the typed reply to onSuccess
        // unchanged.
        return UdbApi.reBindPhoneOldSmsVerify(smsCode, countryCode).subscribe(new Consumer<AppUnbindMobileSmscodeVerifyResp>() {
            @Override
            public void accept(AppUnbindMobileSmscodeVerifyResp appUnbindMobileSmscodeVerifyResp) throws Exception {
                invokeSafely(onSuccess, appUnbindMobileSmscodeVerifyResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable requestNewMobileSmsCode(String mobile, String areaCode, String oldMobileBind,
                                              final Consumer<AppBindNewMobileSmscodeResp> onSuccess,
                                              final Consumer<Throwable> onError) {
        // requestNewMobileSmsCode and verifyNewMobileSmsCode both call changePhoneNewSendSms with
        // the new mobile, the area code and oldMobileBind. They differ only in the last argument,
        // 0 here and 1 in verifyNewMobileSmsCode, and neither takes an SMS code.
        return UdbApi.changePhoneNewSendSms(mobile, areaCode, oldMobileBind, 0).subscribe(new Consumer<AppBindNewMobileSmscodeResp>() {
            @Override
            public void accept(AppBindNewMobileSmscodeResp appBindNewMobileSmscodeResp) throws Exception {
                invokeSafely(onSuccess, appBindNewMobileSmscodeResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable verifyNewMobileSmsCode(String mobile, String areaCode, String oldMobileBind,
                                             final Consumer<AppBindNewMobileSmscodeResp> onSuccess,
                                             final Consumer<Throwable> onError) {
        // Same request as requestNewMobileSmsCode with 1 as the last argument.
        return UdbApi.changePhoneNewSendSms(mobile, areaCode, oldMobileBind, 1).subscribe(new Consumer<AppBindNewMobileSmscodeResp>() {
            @Override
            public void accept(AppBindNewMobileSmscodeResp appBindNewMobileSmscodeResp) throws Exception {
                invokeSafely(onSuccess, appBindNewMobileSmscodeResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable bindNewMobile(String mobile, String areaCode, String oldMobileBind, String smsCode,
                                    final Consumer<AppBindNewMobileResp> onSuccess, final Consumer<Throwable> onError) {
        // Completes the change with the SMS code. The reply goes to onSuccess unchanged, and
        // UserMgr is not touched, so the stored login data stays as it was.
        return UdbApi.changePhoneNewSmsVerify(mobile, areaCode, oldMobileBind, smsCode).subscribe(new Consumer<AppBindNewMobileResp>() {
            @Override
            public void accept(AppBindNewMobileResp appBindNewMobileResp) throws Exception {
                invokeSafely(onSuccess, appBindNewMobileResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable requestLoginMobileSmsCode(String mobile, String countryCode,
                                                final Consumer<AppBindLoginMobileSmscodeResp> onSuccess,
                                                final Consumer<Throwable> onError) {
        // requestLoginMobileSmsCode and resendLoginMobileSmsCode share bindPhoneSendSms, with 0
        // here and 1 in the resend.
        return UdbApi.bindPhoneSendSms(mobile, countryCode, 0).subscribe(new Consumer<AppBindLoginMobileSmscodeResp>() {
            @Override
            public void accept(AppBindLoginMobileSmscodeResp appBindLoginMobileSmscodeResp) throws Exception {
                invokeSafely(onSuccess, appBindLoginMobileSmscodeResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable resendLoginMobileSmsCode(String mobile, String countryCode, final Consumer<AppBindLoginMobileSmscodeResp> onSuccess, final Consumer<Throwable> onError) {
        // Same request as requestLoginMobileSmsCode with 1 as the last argument.
        return UdbApi.bindPhoneSendSms(mobile, countryCode, 1).subscribe(new Consumer<AppBindLoginMobileSmscodeResp>() {
            @Override
            public void accept(AppBindLoginMobileSmscodeResp appBindLoginMobileSmscodeResp) throws Exception {
                invokeSafely(onSuccess, appBindLoginMobileSmscodeResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Disposable bindLoginMobile(String mobile, String countryCode, String password, String smsCode, String nickNameResult, final Consumer<AppBindLoginMobileResp> onSuccess, final Consumer<Throwable> onError) {
        // Binds the mobile and sets a password in one request that also sends nickNameResult. The
        // reply goes to onSuccess, and UserMgr is not updated here.
        return UdbApi.bindPhoneSmsVerifyAndSetPsw(mobile, countryCode, password, smsCode, nickNameResult).subscribe(new Consumer<AppBindLoginMobileResp>() {
            @Override
            public void accept(AppBindLoginMobileResp appBindLoginMobileResp) throws Exception {
                invokeSafely(onSuccess, appBindLoginMobileResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });
    }

    @Override
    public Observable<RegisterAgeLegalForPhoneRsp> checkRegisterAgeLegal(String birthday) {
        // Unlike the methods above, this returns the request without subscribing. Nothing is sent
        // until the caller subscribes, and the caller owns the subscription and its threading. The
        // birthday string is passed through unchanged.
        return UdbApi.registerAgeLegalForPhone(birthday);
    }
}
