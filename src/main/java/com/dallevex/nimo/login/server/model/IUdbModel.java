/*
 * Declares the login, registration, SMS and password operations, each returning a raw RxJava
 * Observable whose emitted type the signature does not fix. UdbModelImpl implements every method,
 * mostly by delegating to UdbMgr or AccountMgr. Several names there lead to UdbMgr calls with a
 * different name, so read the implementation before relying on what a method name suggests.
 */
package com.dallevex.nimo.login.server.model;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.calnorel.wup.nimo_buss.ThirdPartyLoginListReq;

import io.reactivex.Observable;

/**
 * Description: Udb交互model
 */

public interface IUdbModel {

    /**
     * UdbModelImpl applies subscribeOn(io) and observeOn(main thread) here itself, which most
     * methods in this interface do not.
     */
    Observable loginWithAccount(String account, String password);

    /**
     * 第三方登录
     *
     * @param openType 三方登录类型
     */
    Observable thirdLogin(OpenType openType);

    /**
     * UdbModelImpl sends a CheckForPersonLegalRequest with nothing from the caller set on it and
     * delivers the result on the Android main thread.
     */
    Observable checkAgeLegal();

    /**
     * 发送短信验证码到手机
     *
     * @param areaCode 地区码
     * @param phone    手机号
     */
    Observable sendSmsVerifyCode(String areaCode, String phone, int verifysmsType);

    /**
     * 校验手机和验证码的合法性
     */
    Observable verifyPhoneCode(String areaCode, String phone, int verifysmsType);

    Observable registerByUsername(String areaCode, String phone, String password, String verfyCode, String token);

    Observable registerByMobile(final long uuid, String areaCode, String phone, String password, String verfyCode, String nickname);

    Observable registerByEmail(String areaCode, String phone, String password, String verfyCode);

    Observable loginByPassword(String phone, String password);

    Observable mobileLoginByCode(String areaCode, String phone, int type);

    Observable getAccountStatus(int type);

    Observable requestSmsCode(String areaCode, String phone, String verifyCode);

    /**
     * 解绑手机
     */
    Observable getUserInfo(int platform);

    Observable bindThirdAccount(int openType, String areaCode, String phone, String verifyCode);

    /**
     * 第三方登录
     *
     * @param openType 三方登录类型
     */
    Observable thirdLoginWithResult(OpenType openType, ThirdLoginResult result);


    /**
     * UdbModelImpl hands the AppLoginData to AccountMgr.login2ServerByCacheInfo rather than to
     * UdbMgr.
     */
    Observable loginByData(AppLoginData loginData);

    Observable sendPasswordResetCode(String areaCode, String phone);

    Observable checkMobileRegistered(String areaCode, String phone, String verifyCode);

    /**
     * 重设密码
     *
     * @param verifyCode 短信验证码
     */
    Observable resetPasswordBySms(String areaCode, String phone, String password,
                                  String verifyCode, String sessionData);

    /**
     * UdbModelImpl implements this with UdbMgr.registerVerifySms, whatever the name suggests.
     */
    Observable changePassword(String areaCode, String phone, String verifyCode);

    Observable getThirdPartyLoginList(ThirdPartyLoginListReq loginListReq);

    Observable loginWithVerifyCode(String areaCode, String phone, String verifyCode);

    Observable loginWithThirdParty(ThirdLoginResult thirdLoginResult);
}
