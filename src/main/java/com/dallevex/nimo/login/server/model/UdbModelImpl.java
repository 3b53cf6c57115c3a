/*
 * Implements IUdbModel by turning each request into a call on UdbMgr, AccountMgr or a network
 * service proxy and returning the resulting Observable. Login flows chain two stages with flatMap:
 * the loginData from the UDB reply is stored in UserMgr, then AccountMgr performs the server
 * login. Both steps run only when the first stage emits, so a failed first request stores nothing.
 * Third-party flows fail with BirthDayNotSetException when the reply's openId holds the
 * birthday-verification marker. Only loginWithAccount, loginWithVerifyCode and checkAgeLegal fix
 * their threads (work on io, results on the Android main thread); all other methods leave
 * scheduling to the caller.
 */
package com.dallevex.nimo.login.server.model;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UdbMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppThirdLoginResp;
import com.dallevex.nimo.login.server.bean.CheckForPersonLegalRequest;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsResp;
import com.dallevex.nimo.login.server.exception.BirthDayNotSetException;
import com.dallevex.nimo.login.server.service.AccountService;
import com.dallevex.nimo.login.server.service.AccountServiceTaf;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.ThirdPartyLoginListReq;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: 交互类实现
 */

public class UdbModelImpl implements IUdbModel {

    /**
     * Despite its name, this sends through UdbMgr.unbindMobileSendSms for the given platform.
     */
    @Override
    public Observable getUserInfo(int platform) {
        return UdbMgr.unbindMobileSendSms(platform);
    }

    @Override
    public Observable loginWithAccount(String account, String password) {
        // Account and password go unchanged to UdbMgr.checkRegisterMobile.
        return UdbMgr.checkRegisterMobile(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable loginWithVerifyCode(String areaCode, String phone, String verifyCode) {
        return UdbMgr.loginPassword(areaCode, phone, verifyCode)
                .flatMap(new Function<AppThirdLoginResp, ObservableSource<UserViewTaf>>() {
                    @Override
                    public ObservableSource<UserViewTaf> apply(AppThirdLoginResp appThirdLoginResp) throws Exception {
                        // 登陆成功，保存token
                        UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                        // Runs only after the loginData above is stored. The arguments are 0L and
                        // 1 here, whereas registerByMobile passes the caller's uuid and 2.
                        return AccountMgr.getInstance().loginToken2(0L, 1);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable loginWithThirdParty(final ThirdLoginResult thirdLoginResult) {
        return UdbMgr.thirdLogin2(thirdLoginResult)
                .flatMap(new Function<AppThirdLoginResp, ObservableSource<UserViewTaf>>() {
                    @Override
                    public ObservableSource<UserViewTaf> apply(AppThirdLoginResp appThirdLoginResp) throws Exception {
                        // A reply whose openId equals this marker means the birthday must be
                        // verified. Throwing inside flatMap turns the throw into onError carrying
                        // the original ThirdLoginResult, and nothing is stored in UserMgr.
                        if ("user_should_verify_birthday".equals(appThirdLoginResp.openId)) {
                            LogUtil.debugWithTag("thirdLogin", "start the verify birthday");
                            BirthDayNotSetException exception =
                                    new BirthDayNotSetException(thirdLoginResult);
                            throw exception;
                        } else {
                            // 登陆成功，保存token
                            appThirdLoginResp.loginData.avatarUrl = thirdLoginResult.avatorUrl;
                            // Together with the avatar line above, this copies the third-party
                            // nickname and avatar into loginData before it is saved. thirdLogin
                            // and thirdLoginWithResult do not do this.
                            appThirdLoginResp.loginData.nickname = thirdLoginResult.username;
                            UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                        }
                        // openType is read from thirdLoginResult as given; unlike the other two
                        // third-party flows, this method never calls setOpenType.
                        return AccountMgr.getInstance().login2Server(thirdLoginResult.openType, thirdLoginResult.avatorUrl
                                , thirdLoginResult.username, thirdLoginResult.birthDay, 3);
                    }
                });
    }


    /**
     * Skips UdbMgr entirely and passes the cached AppLoginData straight to AccountMgr.
     */
    @Override
    public Observable loginByData(AppLoginData loginData) {
        return AccountMgr.getInstance().login2ServerByCacheInfo(loginData);
    }

    @Override
    public Observable sendSmsVerifyCode(String areaCode, String phone, int verifysmsType) {
        // verifysmsType is passed through unchanged to UdbMgr.bindMobileSendSms.
        return UdbMgr.bindMobileSendSms(areaCode, phone, verifysmsType);
    }

    @Override
    public Observable verifyPhoneCode(String areaCode, String phone, int verifysmsType) {
        // Despite the name, this only calls UdbMgr.registerSendSms; no code is checked in this
        // method.
        return UdbMgr.registerSendSms(areaCode, phone, verifysmsType);
    }

    @Override
    public Observable registerByUsername(String areaCode, String phone, String password, String verfyCode, String token) {
        // The arguments reach UdbMgr.bindMobileVerifySms in the same order, with token last.
        return UdbMgr.bindMobileVerifySms(areaCode, phone, password, verfyCode, token);
    }

    @Override
    public Observable registerByMobile(final long uuid, String areaCode, String phone, String password, String verfyCode, String nickname) {
        return UdbMgr.registerMobile(areaCode, phone, password, verfyCode, nickname)
                .flatMap(new Function<AppMobileRegisterResp, ObservableSource<UserViewTaf>>() {
                    @Override
                    public ObservableSource<UserViewTaf> apply(AppMobileRegisterResp appThirdLoginResp) throws Exception {
                        // 登陆成功，保存token
                        UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                        // uuid is declared final because the anonymous Function captures it. It
                        // goes to loginToken2 with 2, versus 0L and 1 in loginWithVerifyCode.
                        return AccountMgr.getInstance().loginToken2(uuid, 2);
                    }
                });
    }

    @Override
    public Observable registerByEmail(String areaCode, String phone, String password, String verfyCode) {
        return UdbMgr.bindNewMobileVerifySms(areaCode, phone, password, verfyCode);
    }

    @Override
    public Observable loginByPassword(String phone, String password) {
        // Phone and password are handed to UdbMgr.unbindMobileVerifySms; no area code is passed on
        // this path.
        return UdbMgr.unbindMobileVerifySms(phone, password);
    }

    @Override
    public Observable mobileLoginByCode(String areaCode, String phone, int type) {
        return UdbMgr.forgetPasswordSendSms(areaCode, phone, type);
    }

    @Override
    public Observable getAccountStatus(int platform) {
        // The parameter is named platform here but type in the interface; it is passed to
        // UdbMgr.changePasswordSendSms.
        return UdbMgr.changePasswordSendSms(platform);
    }

    @Override
    public Observable requestSmsCode(String areaCode, String phone, String verifyCode) {
        return UdbMgr.forgetPasswordVerifySms(areaCode, phone, verifyCode);
    }

    @Override
    public Observable bindThirdAccount(int openType, String areaCode, String phone, String verifyCode) {
        // openType moves from the first position to the last in the UdbMgr.bindNewMobileSendSms
        // call.
        return UdbMgr.bindNewMobileSendSms(areaCode, phone, verifyCode, openType);
    }

    @Override
    public Observable thirdLoginWithResult(final OpenType openType, final ThirdLoginResult result) {
        // 调用第三方登录的接口
        return Observable.create(new ObservableOnSubscribe<ThirdLoginResult>() {
            @Override
            public void subscribe(ObservableEmitter<ThirdLoginResult> e) throws Exception {
                e.onNext(result);
            }
        }).flatMap(new Function<ThirdLoginResult, ObservableSource<UserViewTaf>>() {
            @Override
            public ObservableSource<UserViewTaf> apply(final ThirdLoginResult result) throws Exception {
                // Mutates the caller's ThirdLoginResult in place, overwriting any openType it
                // already carried.
                result.setOpenType(openType);
                return UdbMgr.thirdLogin2(result)
                        .flatMap(new Function<AppThirdLoginResp, ObservableSource<UserViewTaf>>() {
                            @Override
                            public ObservableSource<UserViewTaf> apply(AppThirdLoginResp appThirdLoginResp) throws Exception {
                                // This is the same birthday-marker check as in
                                // loginWithThirdParty, but here loginData is stored without
                                // copying the avatar or nickname.
                                if ("user_should_verify_birthday".equals(appThirdLoginResp.openId)) {
                                    BirthDayNotSetException exception =
                                            new BirthDayNotSetException(result);
                                    throw exception;
                                } else {
                                    // 登陆成功，保存token
                                    UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                                }
                                return AccountMgr.getInstance().login2Server(openType, result.avatorUrl
                                        , result.username, result.birthDay, 3);
                            }
                        });
            }
        });
    }

    /**
     * The ThirdLoginResult comes from ThirdLoginUtil.createLoginObservable for openType instead of
     * from the caller; the stages after it match thirdLoginWithResult.
     */
    @Override
    public Observable thirdLogin(final OpenType openType) {
        // 调用第三方登录的接口
        return ThirdLoginUtil.getInstance()
                .createLoginObservable(openType)
                .flatMap(new Function<ThirdLoginResult, ObservableSource<UserViewTaf>>() {
                    @Override
                    public ObservableSource<UserViewTaf> apply(final ThirdLoginResult result) throws Exception {
                        result.setOpenType(openType);
                        return UdbMgr.thirdLogin2(result)
                                .flatMap(new Function<AppThirdLoginResp, ObservableSource<UserViewTaf>>() {
                                    @Override
                                    public ObservableSource<UserViewTaf> apply(AppThirdLoginResp appThirdLoginResp) throws Exception {
                                        if ("user_should_verify_birthday".equals(appThirdLoginResp.openId)) {
                                            BirthDayNotSetException exception =
                                                    new BirthDayNotSetException(result);
                                            throw exception;
                                        } else {
                                            // 登陆成功，保存token
                                            UserMgr.getInstance().setLoginData(appThirdLoginResp.loginData);
                                        }
                                        return AccountMgr.getInstance().login2Server(openType, result.avatorUrl
                                                , result.username, result.birthDay, 3);
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable checkAgeLegal() {
        // The request is sent with its default field values; nothing from the caller is set on it.
        CheckForPersonLegalRequest request = new CheckForPersonLegalRequest();
        return RetrofitManager.get(AccountService.class)
                .registerAgeLegalCheck(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable sendPasswordResetCode(String areaCode, String phone) {
        return UdbMgr.modPwdVerifySms(areaCode, phone);
    }

    @Override
    public Observable checkMobileRegistered(String areaCode, String phone, String verifyCode) {
        // Despite the name, this calls UdbMgr.changePasswordBySms with the area code, phone and
        // code.
        return UdbMgr.changePasswordBySms(areaCode, phone, verifyCode);
    }

    @Override
    public Observable resetPasswordBySms(String areaCode, String phone, String password,
                                         String verifyCode, String sessionData) {
        // The sessionData string is passed through to UdbMgr.findPassword together with the new
        // password and code.
        return UdbMgr.findPassword(areaCode, phone, password, verifyCode, sessionData)
                .doOnNext(new Consumer<FindPasswordBySmsResp>() {
                    @Override
                    public void accept(FindPasswordBySmsResp findPasswordBySmsResp) throws Exception {
                        // doOnNext logs the user out as a side effect of each reply, and the reply
                        // still passes on to the subscriber. When findPassword fails, no logout
                        // happens.
                        AccountMgr.getInstance().logout();
                    }
                });
    }

    @Override
    public Observable changePassword(String areaCode, String phone, String verifyCode) {
        // Despite the name, this delegates to UdbMgr.registerVerifySms.
        return UdbMgr.registerVerifySms(areaCode, phone, verifyCode);
    }

    @Override
    public Observable getThirdPartyLoginList(ThirdPartyLoginListReq loginListReq) {
        PlatformInfo info = new PlatformInfo();
        // The request goes through the NS proxy for AccountServiceTaf rather than RetrofitManager,
        // with no scheduler applied.
        return NS.get(AccountServiceTaf.class)
                .thirdPartyLoginList(loginListReq);
    }
}
