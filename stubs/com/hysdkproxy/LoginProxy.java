/*
 * Stand-in for com.hysdkproxy.LoginProxy (the UDB sign-in SDK, which no registry serves). Sign-in is
 * not rebuilt: every request is answered on the main looper as a round trip that did not reach the
 * server (uSrvResCode 0), and no token is ever issued.
 */
package com.hysdkproxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ThirdLoginOption;
import com.sydarel.handler.HYHandler;
import com.sydarel.handler.ProxyEventHandlerEx;
import com.sydarel.inter.IHuyaAuthLogCallback;
import com.sydarel.msg.response.MsgUserLoginProtectRes;
import com.sydarel.msg.response.MsgUserStatusInfoRes;
import com.jalronor.udbwebview.IResponseCallBack;

import java.util.concurrent.atomic.AtomicInteger;

public class LoginProxy {
    private static final LoginProxy INSTANCE = new LoginProxy();
    private final AtomicInteger unanswered = new AtomicInteger();

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    public void addHandler(HYHandler handler) {
        // The caller adds its handler after its request, on its own thread: the request is answered
        // to that handler, as a round trip would be, and not before it is there.
        if (unanswered.getAndUpdate(count -> Math.max(0, count - 1)) > 0) {
            new Handler(Looper.getMainLooper()).post(() -> handler.dispatch(110004, new ProxyEventHandlerEx.ProxyLoginResNGEvent()));
        }
    }

    /** Each handler is answered once, when it is added, so none is kept to remove. */
    public void removeHandler(HYHandler handler) {
    }

    /**
     * Answers the request just made once the caller has added its handler: the login result
     * message (110004) with no server reply.
     */
    private void answerUnreached() {
        unanswered.incrementAndGet();
    }

    public enum ProtectType {
        APPLY, CANCEL
    }

    /** No server is reached, so the callback gets no reply (null) on the main looper. */
    public void getUserStatus(long uid, IResponseCallBack<MsgUserStatusInfoRes> callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResponse(null));
    }

    public void setUserLoginProtectStatus(long uid, ProtectType type, IResponseCallBack<MsgUserLoginProtectRes> callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResponse(null));
    }

    public enum AccountType {
        CLOUD
    }

    public enum RegionType {
        OverSea
    }

    public void setServantName(String servantName) {
    }

    public void setLcid(int lcid) {
    }

    public void setAccountType(AccountType accountType) {
    }

    public void setRegion(RegionType region) {
    }

    public void init(Context context, String extra) {
    }

    public void setDeveloper(boolean developer) {
    }

    public void setLogCallBack(IHuyaAuthLogCallback callback) {
    }

    public void setDeviceInfo(String lcid, String countryCode) {
    }

    public void setDeviceInfo(int lcid, String countryCode) {
    }

    public void loginOut() {
    }

    public void checkUserRegister(String mobile) {
        answerUnreached();
    }

    public void loginPassport(String account, String passwordSha1, boolean anonymous) {
        answerUnreached();
    }

    public void loginHyAnonymouse() {
        answerUnreached();
    }

    public void credLogin(long uid, String passport, String token, boolean anonymous, String extra) {
        answerUnreached();
    }

    public void credLogin(long uid, boolean anonymous) {
        answerUnreached();
    }

    public void thirdLogin(int openType, String token, ThirdLoginOption option, String extra, boolean anonymous) {
        answerUnreached();
    }

    public void register_sendsms(String mobile, int callbackType, String extra) {
        answerUnreached();
    }

    public void register_verifySms(String mobile, String verifyCode) {
        answerUnreached();
    }

    public void register_token(String mobile, String passwordSha1) {
        answerUnreached();
    }

    public void findPwd_sendSms(String mobile, int callbackType, String extra) {
        answerUnreached();
    }

    public void findPwd_verifySms(String mobile, String verifyCode, String extra) {
        answerUnreached();
    }

    public void findPwd(String mobile, String passwordSha1) {
        answerUnreached();
    }

    public void modPwd(long uid, String passwordSha1, String extra) {
        answerUnreached();
    }

    public void modPwd_sendSms(long uid, int callbackType, String extra) {
        answerUnreached();
    }

    public void modPwd_verifySms(long uid, String verifyCode, String extra) {
        answerUnreached();
    }

    public void bindMobile_SendSms(long uid, String mobile, int callbackType) {
        answerUnreached();
    }

    public void bindMobile_VerifySms(long uid, String mobile, String verifyCode, String passwordSha1) {
        answerUnreached();
    }

    public void bindNew_sendSms(long uid, String mobile, int callbackType) {
        answerUnreached();
    }

    public void bindNew_verifySms(long uid, String mobile, String verifyCode) {
        answerUnreached();
    }

    public void unBind_sendSms(long uid, int callbackType) {
        answerUnreached();
    }

    public void unBind_verifySms(long uid, String verifyCode) {
        answerUnreached();
    }

    /** No ticket was ever issued, so there is none to give. */
    public ResGetTicket getToken(long uid) {
        return null;
    }

    public ResGetTicket getDefaultToken() {
        return null;
    }

    /** No one is signed in, so there is no signed app data to hand on. */
    public String getAuthAppCommonData(long appId) {
        return null;
    }
}
