package com.dallevex.nimogameassist.udb.udbsystem.api;

import com.dallevex.nimo.config.HostConstant;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileSmscodeReq;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileReq;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileSmscodeReq;
import com.dallevex.nimo.login.server.bean.AppCredentialLoginReq;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterReq;
import com.dallevex.nimo.login.server.bean.AppMobileRegisterResp;
import com.dallevex.nimo.login.server.bean.AppPasswordLoginReq;
import com.dallevex.nimo.login.server.bean.AppThirdLoginReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendBizType;
import com.dallevex.nimo.login.server.bean.RegServSmsSendReq;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsReq;
import com.dallevex.nimo.login.util.Util;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.event.InstagramTokenResponse;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.core.util.SHA1Util;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.service.UdbService;
import com.dallevex.nimogameassist.udb.udbsystem.bean.OpenType;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppThirdLoginResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsResp;
import com.dallevex.nimogameassist.udb.udbsystem.response.CountryByIpRsp;
import com.dallevex.nimogameassist.udb.udbsystem.response.RegisterAgeLegalForPhoneRsp;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The streamer part's calls to the account (UDB) service. Each request bean gets only its own
 * fields here: the UDB converter fills header, protoInfo, deviceInfo and bizAppids and hashes the
 * password fields. Login calls go to the login host, third-party logins to the third-login host,
 * SMS, registration and binding to the register host. Mobiles are sent with their country prefix
 * ("0086..." style, as the account SDK path writes them). The screens pass the country code first
 * and the number second; the parameters here are named after what they carry.
 */
public class UdbApi {

    private static final int DELIVER_SMS = 0;

    private static UdbService getUdbService() {
        return HttpManager.getInstance().create2(UdbService.class);
    }

    private static String fullMobile(String countryCode, String mobile) {
        return Util.addCountryCodePrefix(countryCode) + mobile;
    }

    /** The business token of the stored login, "" when no one is signed in. */
    public static String getToken() {
        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        if (loginData == null || loginData.cookie == null || loginData.cookie.biztoken == null) {
            return "";
        }
        return loginData.cookie.biztoken;
    }

    /** The country of the device's IP address, from the geo service (the path is the whole URL). */
    public static Observable<CountryByIpRsp> getCountryByIp() {
        return getUdbService()
                .getCountryByIp(HostConstant.IPLocateUrl)
                .compose(RxSchedulers.applySchedulers());
    }

    /** Logs in again with the credential kept from the last login of this uid. */
    public static Observable<AppThirdLoginResp> login2UdbCred(long uid) {
        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        return loginToken(uid, loginData == null ? null : loginData.cred);
    }

    public static Observable<AppThirdLoginResp> loginToken(long uid, byte[] credential) {
        AppCredentialLoginReq req = new AppCredentialLoginReq();
        req.uid = uid;
        req.credential = credential;
        return getUdbService().loginToken(HostConstant.udbLoginUrl, req)
                .compose(RxSchedulers.<AppThirdLoginResp>applySchedulers());
    }

    /** Mobile and password login. */
    public static Observable<AppThirdLoginResp> login2Udb(String countryCode, String mobile, String password) {
        AppPasswordLoginReq req = new AppPasswordLoginReq();
        req.user = fullMobile(countryCode, mobile);
        req.password = password;
        return getUdbService().login(HostConstant.udbLoginUrl, req)
                .compose(RxSchedulers.<AppThirdLoginResp>applySchedulers());
    }

    /**
     * Exchanges a third-party token for a UDB login, at the path of its platform. The request has
     * no field for the token secret or the birthday: the birthday goes with the token login.
     */
    public static Observable<AppThirdLoginResp> thirdLogin(String token, String secret, String openId, long birthday, OpenType openType) {
        AppThirdLoginReq req = new AppThirdLoginReq();
        req.accessToken = token;
        req.openId = openId;
        req.openType = openType.value();
        String prefix = HostConstant.udbThirdLoginUrl;
        UdbService service = getUdbService();
        Observable<AppThirdLoginResp> login;
        switch (openType.value()) {
            case OpenType._FB:
                login = service.facebookLogin(prefix, req);
                break;
            case OpenType._TW:
                login = service.twitterLogin(prefix, req);
                break;
            case OpenType._INS:
                login = service.instagramLogin(prefix, req);
                break;
            case OpenType._LINE:
                login = service.lineLogin(prefix, req);
                break;
            case OpenType._ZALO:
                login = service.zaloLogin(prefix, req);
                break;
            default:
                login = service.googleLogin(prefix, req);
                break;
        }
        return login.compose(RxSchedulers.<AppThirdLoginResp>applySchedulers());
    }

    /** Instagram's OAuth exchange of the authorization code for an access token. */
    public static Observable<InstagramTokenResponse> instagramAccessToken(String code) {
        return getUdbService().instagramAccessToken("YOUR_INSTAGRAM_CLIENT_ID", "YOUR_INSTAGRAM_CLIENT_SECRET",
                "authorization_code", "https://login.example", code)
                .compose(RxSchedulers.<InstagramTokenResponse>applySchedulers());
    }

    public static Observable<AppMobileRegisterResp> register(String countryCode, String mobile, String password, String smsCode, String sessionData) {
        AppMobileRegisterReq req = new AppMobileRegisterReq();
        req.mobile = fullMobile(countryCode, mobile);
        req.password = password;
        req.smsCode = smsCode;
        req.sessionData = sessionData;
        return getUdbService().register(HostConstant.udbRegisterUrl, req)
                .compose(RxSchedulers.<AppMobileRegisterResp>applySchedulers());
    }

    /** deliverType 0 sends the code by SMS, 1 by a voice call. */
    public static Observable<RegServSmsSendResp> registerSendSmsOrCall(String countryCode, String mobile, int deliverType) {
        return sendSms(countryCode, mobile, RegServSmsSendBizType.REGISTER, deliverType);
    }

    public static Observable<RegServSmsSendResp> registerSmsVerify(String countryCode, String mobile, String smsCode) {
        return verifySms(countryCode, mobile, smsCode, RegServSmsSendBizType.REGISTER);
    }

    public static Observable<RegServSmsSendResp> forgetPasswordSendSmsOrCall(String countryCode, String mobile, int deliverType) {
        return sendSms(countryCode, mobile, RegServSmsSendBizType.FIND_PASSWORD, deliverType);
    }

    public static Observable<RegServSmsSendResp> forgetPasswordSmsVerify(String countryCode, String mobile, String smsCode) {
        return verifySms(countryCode, mobile, smsCode, RegServSmsSendBizType.FIND_PASSWORD);
    }

    private static Observable<RegServSmsSendResp> sendSms(String countryCode, String mobile, RegServSmsSendBizType bizType, int deliverType) {
        RegServSmsSendReq req = new RegServSmsSendReq();
        req.mobile = fullMobile(countryCode, mobile);
        req.bizType = bizType.value();
        req.deliverType = deliverType;
        return getUdbService().sendSms(HostConstant.udbRegisterUrl, req)
                .compose(RxSchedulers.<RegServSmsSendResp>applySchedulers());
    }

    private static Observable<RegServSmsSendResp> verifySms(String countryCode, String mobile, String smsCode, RegServSmsSendBizType bizType) {
        RegServVerifySmsReq req = new RegServVerifySmsReq();
        req.mobile = fullMobile(countryCode, mobile);
        req.smsCode = smsCode;
        req.bizType = bizType.value();
        return getUdbService().verifySms(HostConstant.udbRegisterUrl, req)
                .compose(RxSchedulers.<RegServSmsSendResp>applySchedulers());
    }

    /** Sets a new password with the code and the session of the verified forgot-password SMS. */
    public static Observable<FindPasswordBySmsResp> forgetChangePassword(String countryCode, String mobile, String password, String smsCode, String sessionData) {
        FindPasswordBySmsReq req = new FindPasswordBySmsReq();
        req.mobile = fullMobile(countryCode, mobile);
        req.newPassword = password;
        req.smscode = smsCode;
        req.sessionData = sessionData;
        return getUdbService().forgetChangePassword(HostConstant.udbRegisterUrl, req)
                .compose(RxSchedulers.<FindPasswordBySmsResp>applySchedulers());
    }

    /** A code to the mobile bound now, before it is changed. */
    public static Observable<AppUnbindMobileSmscodeResp> reBindPhoneOldSendSms(int deliverType) {
        AppUnbindMobileSmscodeReq req = new AppUnbindMobileSmscodeReq();
        req.uid = UserMgr.getInstance().getUdbUserId();
        req.deliverType = deliverType;
        return getUdbService().sendReBindOldPhoneSms(HostConstant.udbRegisterUrl, req)
                .compose(RxSchedulers.<AppUnbindMobileSmscodeResp>applySchedulers());
    }

    public static Observable<AppUnbindMobileSmscodeVerifyResp> reBindPhoneOldSmsVerify(String smsCode, String sessionData) {
        AppUnbindMobileSmscodeVerifyReq req = new AppUnbindMobileSmscodeVerifyReq();
        req.uid = UserMgr.getInstance().getUdbUserId();
        req.smscode = smsCode;
        req.sessionData = sessionData;
        return getUdbService().verifyOldPhoneSms(HostConstant.udbRegisterUrl, req)
                .compose(RxSchedulers.<AppUnbindMobileSmscodeVerifyResp>applySchedulers());
    }

    /** A code to the new mobile; sessionData is the one the old mobile's check returned. */
    public static Observable<AppBindNewMobileSmscodeResp> changePhoneNewSendSms(String countryCode, String mobile, String sessionData, int deliverType) {
        AppBindNewMobileSmscodeReq req = new AppBindNewMobileSmscodeReq();
        req.uid = UserMgr.getInstance().getUdbUserId();
        req.mobile = fullMobile(countryCode, mobile);
        req.sessionData = sessionData;
        req.deliverType = deliverType;
        return getUdbService().sendReBindNewPhoneSms(HostConstant.udbRegisterUrl, req)
                .compose(RxSchedulers.<AppBindNewMobileSmscodeResp>applySchedulers());
    }

    public static Observable<AppBindNewMobileResp> changePhoneNewSmsVerify(String countryCode, String mobile, String smsCode, String sessionData) {
        AppBindNewMobileReq req = new AppBindNewMobileReq();
        req.uid = UserMgr.getInstance().getUdbUserId();
        req.newmobile = fullMobile(countryCode, mobile);
        req.smscode = smsCode;
        req.sessionData = sessionData;
        return getUdbService().verifyNewPhoneSms(HostConstant.udbRegisterUrl, req)
                .compose(RxSchedulers.<AppBindNewMobileResp>applySchedulers());
    }

    /** A code for binding a login mobile to an account that has none. */
    public static Observable<AppBindLoginMobileSmscodeResp> bindPhoneSendSms(String countryCode, String mobile, int deliverType) {
        AppBindLoginMobileSmscodeReq req = new AppBindLoginMobileSmscodeReq();
        req.uid = UserMgr.getInstance().getUdbUserId();
        req.mobile = fullMobile(countryCode, mobile);
        req.deliverType = deliverType;
        return getUdbService().sendBindPhoneSms(HostConstant.udbRegisterUrl, req)
                .compose(RxSchedulers.<AppBindLoginMobileSmscodeResp>applySchedulers());
    }

    /** Binds the mobile and sets its password; sha1Psw is not one the converter hashes. */
    public static Observable<AppBindLoginMobileResp> bindPhoneSmsVerifyAndSetPsw(String countryCode, String mobile, String smsCode, String password, String sessionData) {
        AppBindLoginMobileReq req = new AppBindLoginMobileReq();
        req.uid = UserMgr.getInstance().getUdbUserId();
        req.mobile = fullMobile(countryCode, mobile);
        req.smscode = smsCode;
        req.sha1Psw = SHA1Util.hash(password);
        req.sessionData = sessionData;
        return getUdbService().bindPhoneSetPassword(HostConstant.udbRegisterUrl, req)
                .compose(RxSchedulers.<AppBindLoginMobileResp>applySchedulers());
    }

    /** Whether sign-up in this country must pass the age check; no one is signed in yet. */
    public static Observable<RegisterAgeLegalForPhoneRsp> registerAgeLegalForPhone(final String countryCode) {
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> params = new HashMap<>();
                params.put("countryCode", countryCode);
                return params;
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUdbService().getRegisterAgeLegalForPhone(BaseConstant.USER_API_URL, data, request.getKeyType())
                .compose(RxSchedulers.<RegisterAgeLegalForPhoneRsp>applySchedulers());
    }
}
