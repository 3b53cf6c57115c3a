/*
 * Declares account and login operations: SMS code requests and checks, registration, password
 * reset and change, binding and unbinding mobile numbers, third-party binding and login, token
 * login, logout and clearing the login cache. Most methods take a success Consumer and an error
 * Consumer and return the Disposable of the running request, so a caller can cancel it, for
 * example when its screen closes. Country codes are String in most methods, int in
 * requestRegisterSmsCode and long in bindThirdPartyAccount, so a caller holding one form converts
 * it for each method.
 */
package com.dallevex.nimo.usersystem.model.udp;

import android.support.annotation.NonNull;

import com.dallevex.nimo.usersystem.bean.ThirdPlatformListBean;
import com.dallevex.nimo.usersystem.serviceapi.response.CheckForPersonLegalResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.TokenLoginResponse;

import huya.com.libcommon.udb.bean.OpenType;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public interface IUdbModel {

    /**
     * Takes only country code and mobile, with no SMS code. It reports success through the
     * parameter named Consumer and failure through onError.
     */
    Disposable verifyRegisterSmsCode(String countryCode, String mobile, Consumer<RegServVerifySmsResp> Consumer, Consumer<Throwable> onError);

    Disposable requestSmsCodeForReset(String countryCode, String mobile, String captchaTicket, Consumer<RegServSmsSendResp> onSuccess, Consumer<Throwable> onError);

    Disposable changePasswordBySms(String countryCode, String mobile, String password, Consumer<SmsChangePasswordResp> onSuccess, Consumer<Throwable> onError);

    Disposable requestSmsCodeForRegister(String countryCode, String mobile, String captchaTicket, Consumer<RegServSmsSendResp> onSuccess, Consumer<Throwable> onError);

    /**
     * A Consumer<Void> success callback, here and in the other methods that use one, can only
     * receive null, so it signals completion and carries no data.
     */
    Disposable registerAccount(String countryCode, String mobile, String smsCode, String captchaTicket, String password, Consumer<Void> onSuccess, Consumer<Throwable> onError);

    Disposable resendRegisterCode(String countryCode, String mobile, int codeType, Consumer<Void> onSuccess, Consumer<Throwable> onError);

    Disposable bindLoginMobile(String countryCode, String mobile, String smsCode, String captchaTicket, String password, Consumer<AppBindLoginMobileResp> onSuccess, Consumer<Throwable> onError);

    Disposable requestBindLoginMobileSmsCode(String countryCode, String mobile, int codeType, Consumer<AppBindLoginMobileSmscodeResp> onSuccess, Consumer<Throwable> onError);

    Disposable checkPersonLegal(Consumer<CheckForPersonLegalResponse> onSuccess, Consumer<Throwable> onErro);

    Disposable requestRegisterSmsCode(int countryCode, Consumer<RegServSmsSendResp> onSuccess, Consumer<Throwable> onError);

    /**
     * Takes no callbacks, so the returned Disposable is the only handle a caller gets, and success
     * or failure is not reported through this signature; loginWithOpenType has the same shape.
     */
    Disposable bindThirdPartyAccount(String openId, String accessToken, String nickname, String avatarUrl, String extra, long countryCode, OpenType openType);

    Disposable bindNewMobile(String countryCode, String newMobile, String smsCode, String captchaTicket, Consumer<AppBindNewMobileResp> onSuccess, Consumer<Throwable> onError);

    /**
     * Returns an Observable instead of taking callbacks, so the caller subscribes and chooses
     * threads, lifecycle and error handling.
     */
    Observable<TokenLoginResponse> loginWithToken(long uid);

    Disposable updatePassword(String countryCode, String mobile, String password, Consumer<Void> onSuccess, Consumer<Throwable> onError);

    Disposable submitVerificationCode(String countryCode, String smsCode, int codeType, Consumer<Void> onSuccess, Consumer<Throwable> onError);

    Disposable submitAppLogin(@NonNull AppLoginData appLoginData, Consumer<Void> onSuccess, Consumer<Throwable> onError);

    Disposable loginWithOpenType(OpenType thirdType, long uid);

    Disposable logout(Consumer<Void> onSuccess, Consumer<Throwable> onError);

    /**
     * captchaKey is an int here, while the other captcha values in this interface are String
     * tickets.
     */
    Disposable requestUnbindMobileSmsCode(int captchaKey, Consumer<AppUnbindMobileSmscodeResp> onSuccess, Consumer<Throwable> onError);

    Disposable requestBindNewMobileSmsCode(int areaCode, String phoneNumber, String captchaTicket, String captchaCode, Consumer<AppBindNewMobileSmscodeResp> onSuccess, Consumer<Throwable> onError);

    Disposable verifyUnbindMobileSmsCode(String authenticationCode, String securityToken, Consumer<AppUnbindMobileSmscodeVerifyResp> onSuccess, Consumer<Throwable> onError);

    Disposable bindAccountWithCredentials(long uid, String phoneNumber, String smsCode, String password, String captchaTicket, String extra, Consumer<Void> onSuccess, Consumer<Throwable> onError);

    Disposable getThirdPlatformList2(String regionId, String langcode,String countryname, Consumer<ThirdPlatformListBean> onSuccess, Consumer<Throwable> onError);

    /**
     * Returns nothing and takes no callbacks, unlike every other method here, so it gives no
     * completion signal.
     */
    void clearLoginCache();

    Disposable unbindCurrentMobileNumber(Consumer<Void> onSuccess, Consumer<Throwable> onError);
}
