/*
 * Contract for the account layer: fetching login tokens, checking registration age, saving and
 * clearing login state, and the SMS-code flows for registering, binding, rebinding and unbinding a
 * mobile number. Two styles appear. Token and age checks return an Observable for the caller to
 * compose. Most other calls take success and error Consumer callbacks and return a Disposable the
 * caller can dispose to stop receiving them.
 */
package com.dallevex.nimogameassist.udb.udbsystem.model.base;

import com.dallevex.nimogameassist.udb.udbsystem.bean.LoginData;
import com.dallevex.nimogameassist.udb.udbsystem.bean.OpenType;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimogameassist.udb.udbsystem.response.RegisterAgeLegalForPhoneRsp;
import com.dallevex.nimogameassist.udb.udbsystem.response.TokenLoginResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Methods typed Consumer<Void> report success without a payload. Those typed with a response bean
 * pass the server reply to onSuccess.
 */
public interface IUdbModel {

    /**
     * 根据openType和openId向服务器拿token
     */
    Observable<TokenLoginResponse> fetchTokenLogin(OpenType openType, long openId);

    /**
     * 根据生日检查年龄合法性
     */
    Observable<RegisterAgeLegalForPhoneRsp> checkRegisterAgeLegal(String birStr);

    /**
     * 保存登录信息
     */
    Disposable saveAppLogin(AppLoginData loginData, Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * 登出
     */
    Disposable logout(Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * Binds phoneNumber under countryCode. The outcome arrives only through onSuccess or onError.
     */
    Disposable bindMobile(String phoneNumber, String countryCode,
                          Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * Same as bindMobile but also passes rCode along with the number and country code.
     */
    Disposable bindMobileWithCode(String phoneNumber, String rCode, String countryCode, Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * Takes both the current number and area code and the replacement pair, and hands the server's
     * AppBindNewMobileResp to onSuccess.
     */
    Disposable bindNewMobile(String oldMobile, String oldAreaCode, String newMobile, String newAreaCode,
                             Consumer<AppBindNewMobileResp> onSuccess, Consumer<Throwable> onError);

    /**
     * Unbinds using the old and new numbers and the code newCode. Success carries no
     * data.
     */
    Disposable unbindMobile(String oldMobile, String oldAreaCode, String newMobile, String newAreaCode, String newCode,
                             Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * Synchronous, unlike the other state-changing calls here, which report through callbacks.
     */
    void clearLoginState();

    /**
     * 发送注册验证码
     */
    Disposable sendVerifyCode(String mobile, String regAreaCode, Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * 用Udb账号绑定手机号码
     */
    Disposable bindMobileByUdbUser(String mobile, String verifyCode, String regAreaCode, String token, String password, long birthday, Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * 重新发送验证码
     */
    Disposable resendVerifyCode(String mobile, String regAreaCode,Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * 校验手机短信验证码
     */
    Disposable checkMobileCode(String mobile, String smsCode,
                                  Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * 发送注册短信
     * @param mobile 手机号
     * @param areaCode 地区码
     * @param countryCode 国家码
     */
    Disposable sendRegisterSms(String mobile, String areaCode, String countryCode,
                               Consumer<RegServSmsSendResp> onSuccess, Consumer<Throwable> onError);

    /**
     * 重新发送注册短信
     */
    Disposable resendRegisterSms(String mobile, String areaCode, String countryCode,
                                 Consumer<RegServSmsSendResp> onSuccess, Consumer<Throwable> onError);

    /**
     * 绑定登录手机
     * @param mobile  手机号
     * @param areaCode 地区码
     * @param smsCode 短信验证码
     * @param countryCode 国家码
     */
    Disposable bindLoginMobile(String mobile, String areaCode, String smsCode, String lcid, String countryCode,
                               Consumer<AppBindLoginMobileResp> onSuccess, Consumer<Throwable> onError);

    /**
     * Besides onSuccess and onError, takes a separate loginDataConsumer typed to LoginData, so the
     * caller can receive the LoginData apart from the plain success signal.
     */
    Disposable loginByOpenType(OpenType openType, long openId, Consumer<LoginData> loginDataConsumer,
                               Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * Like loginByOpenType but starts from an existing LoginData instead of an openType and openId
     * pair. It uses the same three-callback shape.
     */
    Disposable loginByData(LoginData loginData, Consumer<LoginData> loginDataConsumer, Consumer<Void> onSuccess,
                           Consumer<Throwable> onError);

    /**
     * Takes no number or area code arguments, only callbacks, and delivers an
     * AppUnbindMobileSmscodeResp.
     */
    Disposable requestUnbindSmsCode(Consumer<AppUnbindMobileSmscodeResp> onSuccess, Consumer<Throwable> onError);
    /**
     * Same signature and response type as requestUnbindSmsCode.
     */
    Disposable resendUnbindSmsCode(Consumer<AppUnbindMobileSmscodeResp> onSuccess, Consumer<Throwable> onError);

    /**
     * 校验当前手机号短信验证码
     */
    Disposable verifyUnbindSmsCode(String smsCode, String lcid, Consumer<AppUnbindMobileSmscodeVerifyResp> onSuccess, Consumer<Throwable> onError);

    /**
     * 发送新电话绑定短信
     */
    Disposable requestNewMobileSmsCode(String mobile, String areaCode, String lcid, Consumer<AppBindNewMobileSmscodeResp> onSuccess, Consumer<Throwable> onError);

    /**
     * 校验新手机号短信验证码
     */
    Disposable verifyNewMobileSmsCode(String smsCode, String mobile, String lcid, Consumer<AppBindNewMobileSmscodeResp> onSuccess, Consumer<Throwable> onError);

    /**
     * 获取绑定登录手机短信
     */
    Disposable requestLoginMobileSmsCode(String mobile, String areaCode, Consumer<AppBindLoginMobileSmscodeResp> onSuccess, Consumer<Throwable> onError);

    /**
     * 重新获取绑定登录手机短信
     */
    Disposable resendLoginMobileSmsCode(String mobile, String areaCode, Consumer<AppBindLoginMobileSmscodeResp> onSuccess, Consumer<Throwable> onError);
}
