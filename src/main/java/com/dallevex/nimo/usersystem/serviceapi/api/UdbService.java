/*
 * Declares the Retrofit endpoints for the account service: six third-party logins, password,
 * anonymous and token login, SMS code sending and checking, phone binding and rebinding,
 * registration, and password changes. Each method sends its request bean as the converter-encoded
 * POST body to an absolute URL, which Retrofit uses in place of any base URL. Each returns an
 * RxJava Observable that performs the call only once it is subscribed. The interface keeps no
 * state and enforces no call order, so the caller must put steps in sequence, such as requesting
 * an SMS code before verifying it, or checking the old phone before binding a new one.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.login.server.bean.AppBindLoginMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppCredentialLoginReq;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterReq;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterResp;
import com.dallevex.nimo.login.server.bean.AppPasswordLoginReq;
import com.dallevex.nimo.login.server.bean.AppThirdLoginReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppThirdLoginResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendByUidReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import huya.com.libcommon.udb.bean.taf.RegServVerifySmsByUidReq;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsReq;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.SmsChangePasswordReq;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UdbService {


    /**
     * Facebook login. All six third-party logins share AppThirdLoginReq and AppThirdLoginResp and
     * differ in the path segment naming the provider.
     */
    @POST("https://udb3lgn.live.example/open/fb/login")
    Observable<AppThirdLoginResp> facebookLogin(@Body AppThirdLoginReq req);

    /**
     * Twitter login, with the same request and response shape as facebookLogin.
     */
    @POST("https://udb3lgn.live.example/open/tw/login")
    Observable<AppThirdLoginResp> twitterLogin(@Body AppThirdLoginReq req);

    /**
     * Google login, through the same host and bean pair as the other provider logins.
     */
    @POST("https://udb3lgn.live.example/open/gg/login")
    Observable<AppThirdLoginResp> googleLogin(@Body AppThirdLoginReq req);

    /**
     * LINE login. The response type is the same one the password, anonymous and token logins
     * return, so callers can handle every login result alike.
     */
    @POST("https://udb3lgn.live.example/open/line/login")
    Observable<AppThirdLoginResp> lineLogin(@Body AppThirdLoginReq req);

    /**
     * Zalo login, with the same contract as the other provider logins.
     */
    @POST("https://udb3lgn.live.example/open/zalo/login")
    Observable<AppThirdLoginResp> zaloLogin (@Body AppThirdLoginReq req);

    /**
     * Instagram login. Adding another provider means adding another method like this with its own
     * path.
     */
    @POST("https://udb3lgn.live.example/open/ins/login")
    Observable<AppThirdLoginResp> instagramLogin(@Body AppThirdLoginReq req);

    /**
     * 密码登陆
     */
    @POST("https://udblgn.live.example/open/passwordLogin")
    Observable<AppThirdLoginResp> login(@Body AppPasswordLoginReq req);

    /**
     * 匿名登陆
     */
    @POST("https://udblgn.live.example/open/anonymousLogin")
    Observable<AppThirdLoginResp> loginAnonymity(@Body AppPasswordLoginReq req);

    /**
     * token登陆
     */
    @POST("https://udblgn.live.example/open/credentialLogin")
    Observable<AppThirdLoginResp> loginToken(@Body AppCredentialLoginReq req);

    /**
     * Sets a new password using an SMS check, on the registration host rather than the login host.
     */
    @POST("https://udbreg.live.example/open/smsChangePsw")
    Observable<SmsChangePasswordResp> changePassword(@Body SmsChangePasswordReq req);


    /**
     * Binds a login mobile number and sets a password in one request. Its code is requested
     * through sendBindPhoneSms, whose path mirrors this one.
     */
    @POST("https://udbreg.live.example/open/bindLoginMobile")
    Observable<AppBindLoginMobileResp> bindPhoneSetPassword(@Body AppBindLoginMobileReq req);

    /**
     * 请求验证码
     */
    @POST("https://udbreg.live.example/open/smsCode/send")
    Observable<RegServSmsSendResp> sendSms(@Body RegServSmsSendReq req);

    /**
     * 绑定手机请求验证码
     */
    @POST("https://udbreg.live.example/open/code/bindLoginMobile")
    Observable<AppBindLoginMobileSmscodeResp> sendBindPhoneSms(@Body AppBindLoginMobileSmscodeReq req);

    /**
     * 验证手机验证码
     */
    @POST("https://udbreg.live.example/open/smsCode/verify")
    Observable<RegServSmsSendResp> verifySms(@Body RegServVerifySmsReq req);
    /**
     * 根据uid检验手机验证码
     */
    @POST("https://udbreg.live.example/open/smsCode/verifyByUid")
    Observable<RegServVerifySmsResp> verifyByUid(@Body RegServVerifySmsByUidReq req);
    /**
     * 根据uid发送手机验证码
     */
    @POST("https://udbreg.live.example/open/smsCode/sendByUid")
    Observable<RegServSmsSendResp> sendSmsCodeByUid(@Body RegServSmsSendByUidReq req);
    /**
     * 换绑验证原手机验证码
     */
    @POST("https://udbreg.live.example/open/unbind/verify")
    Observable<AppUnbindMobileSmscodeVerifyResp> verifyOldPhoneSms(@Body AppUnbindMobileSmscodeVerifyReq req);

    /**
     * 换绑请求原手机验证码
     */
    @POST("https://udbreg.live.example/open/code/unbind")
    Observable<AppUnbindMobileSmscodeResp> sendReBindOldPhoneSms(@Body AppUnbindMobileSmscodeReq req);
    
    /**
     * 换绑验证新手机验证码
     */
    @POST("https://udbreg.live.example/open/bindnew")
    Observable<AppBindNewMobileResp> verifyNewPhoneSms(@Body AppBindNewMobileReq req);

    /**
     * 换绑请求新手机验证码
     */
    @POST("https://udbreg.live.example/open/code/bindnew")
    Observable<AppBindNewMobileSmscodeResp> sendReBindNewPhoneSms(@Body AppBindNewMobileSmscodeReq req);

    /**
     * 完成注册
     */
    @POST("https://udbreg.live.example/open/mobileReg")
    Observable<AppMobileRegisterResp> register(@Body AppMobileRegisterReq req);

    /**
     * 忘记密码设置新密码
     */
    @POST("https://udbreg.live.example/open/findPswBySms")
    Observable<FindPasswordBySmsResp> forgetChangePassword(@Body FindPasswordBySmsReq req);
}
