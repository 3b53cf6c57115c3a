/*
 * Builds and sends the four offline-push requests: bind, unbind, read status and switch status.
 * Each request method wraps its arguments in a request bean and logs it. It then encrypts the
 * bean's toString() form and posts it through PushService under the OFFLINE_PUSH_URL prefix,
 * returning an Observable composed with RxSchedulers.ioToMain(). Retrofit observables are cold, so
 * nothing goes out until the caller subscribes. bindPushToken picks a Xiaomi or Firebase token by
 * platform, records that choice, subscribes to bindPush itself and reports the outcome to an
 * optional listener.
 */
package com.dallevex.nimogameassist.push;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.bean.request.push.PushBindRequest;
import com.dallevex.nimogameassist.bean.request.push.PushGetStatusRequest;
import com.dallevex.nimogameassist.bean.request.push.PushSwitchStatusRequest;
import com.dallevex.nimogameassist.bean.request.push.PushUnBindRequest;
import com.dallevex.nimo.push.server.PushBindResponse;
import com.dallevex.nimogameassist.bean.response.push.PushGetStatusResponse;
import com.dallevex.nimogameassist.bean.response.push.PushSwitchStatusResponse;
import com.dallevex.nimo.push.server.PushUnBindResponse;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class PushApi {

    /**
     * These values are sent as the bind type and saved under "push_sdk": 1 marks a Firebase token
     * and 2 a Xiaomi token, following the choice made in bindPushToken.
     */
    public final static int TYPE_FIREBASE = 1;
    public final static int TYPE_XIAOMI = 2;

    /**
     * Asks HttpManager for a PushService on every call; this class keeps no instance of its own.
     */
    private static PushService getPushService () {
         return HttpManager.getInstance().create2(PushService.class);
    }

    // The request body is sent AES-encrypted with the key selected by its key type
    public static Observable<PushBindResponse> bindPush(String token, String language, int type, UserInfo userInfo) {
        PushBindRequest pushBindRequest = new PushBindRequest(token, language, type, userInfo);
        LogUtils.b("devlog pushBind request : " + pushBindRequest.toString());
        // The key type is also sent as its own unencrypted form field beside the body, so the
        // server gets the same getKeyType() value that chose the encryption key.
        String body = AESUtil.encrypt(CommonUtil.getKeyForType(pushBindRequest.getKeyType()), pushBindRequest.toString());
        return getPushService().pushBind(BaseConstant.OFFLINE_PUSH_URL, pushBindRequest.getKeyType(), body).compose(RxSchedulers.ioToMain());
    }

    /**
     * Builds, encrypts and posts the same way as bindPush, but the argument order puts userInfo
     * before type here.
     */
    public static Observable<PushUnBindResponse> unbindPush(String token, String language, UserInfo userInfo, int type) {
        PushUnBindRequest pushUnBindRequest = new PushUnBindRequest(token, language, type, userInfo);
        LogUtils.b("devlog unPushBind request : " + pushUnBindRequest.toString());
        String body = AESUtil.encrypt(CommonUtil.getKeyForType(pushUnBindRequest.getKeyType()), pushUnBindRequest.toString());
        return getPushService().unPushBind(BaseConstant.OFFLINE_PUSH_URL, pushUnBindRequest.getKeyType(), body).compose(RxSchedulers.ioToMain());
    }

    /**
     * Only the user info goes into this request, which is posted to the obtainStreamPushStatus
     * endpoint.
     */
    public static Observable<PushGetStatusResponse> getPushStatus(UserInfo userInfo) {
        PushGetStatusRequest pushGetStatusRequest = new PushGetStatusRequest(userInfo);
        LogUtils.b("devlog obtainPushStatus request : " + pushGetStatusRequest.toString());
        String body = AESUtil.encrypt(CommonUtil.getKeyForType(pushGetStatusRequest.getKeyType()), pushGetStatusRequest.toString());
        return getPushService().obtainPushStatus(BaseConstant.OFFLINE_PUSH_URL, pushGetStatusRequest.getKeyType(), body).compose(RxSchedulers.ioToMain());
    }

    /**
     * status is placed into the request unchanged for the changeStreamPushStatus endpoint; no
     * range check is made here.
     */
    public static Observable<PushSwitchStatusResponse> switchPushStatus(UserInfo userInfo, int status) {
        PushSwitchStatusRequest pushSwitchStatusRequest = new PushSwitchStatusRequest(userInfo, status);
        LogUtils.b("devlog pushSwitchStatus request : " + pushSwitchStatusRequest.toString());
        String body = AESUtil.encrypt(CommonUtil.getKeyForType(pushSwitchStatusRequest.getKeyType()), pushSwitchStatusRequest.toString());
        return getPushService().pushSwitchStatus(BaseConstant.OFFLINE_PUSH_URL, pushSwitchStatusRequest.getKeyType(), body).compose(RxSchedulers.ioToMain());
    }

    /**
     * Does nothing when running as the Nimo app itself. Otherwise, with no token or no logged-in
     * user it only logs, so the listener is called only after a request is actually sent.
     */
    public static void bindPushToken(final PushBindListener listener) {
        if (!NimoAppUtil.getInstance().isNimoApp()) {
            String pushToken;
            int pushType;
            // On MIUI the Xiaomi token is used and every other system gets the Firebase token; the
            // type constant follows the same branch.
            if (!SystemUtil.isMiui()) {
                pushToken = SystemUtil.getFirebaseToken();
                pushType = TYPE_FIREBASE;
                LogUtils.b("devlog pushBindApi token firebase : token : " + pushToken);
            } else {
                pushToken = SystemUtil.getXiaomiToken(App.getContext());
                pushType = TYPE_XIAOMI;
                LogUtils.b("devlog pushBindApi token xiaomi : token : " + pushToken);
            }
            if (!TextUtils.isEmpty(pushToken) && UserMgr.getInstance().getUserInfo() != null) {
                // The push type is saved before the request is subscribed, so it stays stored even
                // if the bind later fails.
                SharedConfig.getInstance(App.getContext()).commitInt("push_sdk", pushType);
                // The language helper lives in a different SystemUtil class from the imported one,
                // hence the fully qualified name.
                PushApi.bindPush(pushToken, com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode(), pushType, UserMgr.getInstance().getUserInfo())
                        .subscribe(new Consumer<PushBindResponse>() {
                                       @Override
                                       public void accept(PushBindResponse pushBindResponse) throws Exception {
                                           LogUtils.b("devlog pushBindApi pushBindResponse");
                                           LogUtils.b(pushBindResponse);
                                           if (listener != null) {
                                               listener.onBindSuccess(pushBindResponse);
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        LogUtils.b("devlog pushBindApi throwable");
                                        // A listener that throws is caught here, so its failure
                                        // stays inside this error consumer, and the original
                                        // throwable is still printed afterwards.
                                        try {
                                            if (listener != null) {
                                                listener.onBindError(throwable);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        throwable.printStackTrace();
                                    }
                                });
            } else {
                LogUtils.b("devlog pushBindApi token or userinfo is null : token : " + pushToken + "    userinfo : " + UserMgr.getInstance().getUserInfo());
            }
        }
    }

    public interface PushBindListener {
        void onBindSuccess(PushBindResponse response);

        void onBindError(Throwable throwable);
    }
}
