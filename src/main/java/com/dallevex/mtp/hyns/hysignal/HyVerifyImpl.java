/*
 * Sends token verification (command 12) and un-verification (command 14) requests for the current
 * user over signal links, and reports each outcome to a caller listener. Both paths read user
 * fields from HySignalWrapper.U().X() and FieldsCache, reject a null info or empty token before
 * sending, serialize a UserId-based JCE request, then in a ThreadManager.c task send one Request
 * per link whose r() check passes. Replies are parsed inside ThreadManager.e tasks and routed
 * through notifyVerifyResult or notifyUnVerifyResult, which pass results to the listener only for
 * LinkType.DEF_PUSH_LONG_LINK. The constructor also re-verifies each link in Constants.b whenever
 * that link's state listener reports a connection.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.UserId;
import com.dallevex.hysignal.jce.WSUNVerifyReq;
import com.dallevex.hysignal.jce.WSUNVerifyRsp;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenReq;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenRsp;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.hysignal.util.ThreadManager;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.SignalWrapUserInfo;
import com.dallevex.mtp.hyns.Constants;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSVerifyApi;
import com.dallevex.mtp.hyns.api.Request;

public class HyVerifyImpl implements NSVerifyApi {

    private static final String LOG_TAG = "NetService-NSVerify";

    /**
     * Each pair is passed together to Request.Builder, and each CGI path embeds the same number as
     * its command id.
     */
    private static final int CMDID_VERIFY = 12;
    private static final String CGI_VERIFY = "/cmdid/12";
    private static final int CMDID_UN_VERIFY = 14;
    private static final String CGI_UN_VERIFY = "/cmdid/14";

    public HyVerifyImpl() {
        // register link start listener, verify after reconnect
        for (final LinkType linkType : Constants.b) {
            // One listener is registered per link in Constants.b, and each captures its own
            // linkType, so a connect on one link re-verifies only that link. The listener passed
            // down is null, so no outside caller is called back.
            HySignalClient.j().c(linkType, new NSNetUtilApi.LinkStatusListener() {
                @Override
                public void onLinkStateChange(int mode, boolean connected) {
                    // Events with connected false are ignored, and mode is only logged.
                    if (connected) {
                        HySignalLog.i(LOG_TAG, "link: %s reconnect, verify%d", linkType.getName(), mode);
                        verifyTokenInner(null, new LinkType[]{linkType});
                    }
                }
            });
        }
    }

    /**
     * Treats null and zero length alike, so an empty field counts the same as an absent one.
     */
    private boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }


    /**
     * Classifies a verify reply inside a ThreadManager.e task. A nonzero error.b() maps to code
     * -14 and an unparseable body to -15. A nonzero rsp.iValidate becomes the code itself, and
     * only iValidate 0 counts as success. error is dereferenced first, so the Callback has to
     * supply a non-null HySignalError.
     */
    private void onVerifyResponse(final LinkType type, final VerifyBizListenerV2 listener, final byte[] bytes, final HySignalError error, final int id) {
        ThreadManager.e(new Runnable() {
            @Override
            public void run() {
                if (error.b() != 0) {
                    notifyVerifyResult(type, listener, false, -14, "failed errorCode:" + error.a() + ", errorType:" + error.b(), id);
                    return;
                }
                WSVerifyHuyaTokenRsp rsp = JceParser.parseJce(bytes, new WSVerifyHuyaTokenRsp());
                if (rsp == null) {
                    notifyVerifyResult(type, listener, false, -15, "failed, net rsp empty", id);
                    return;
                }

                // The server's iValidate value becomes errCode, so callers can see server codes
                // next to this class's own codes -10 to -15.
                if (rsp.iValidate != 0) {
                    notifyVerifyResult(type, listener, false, rsp.iValidate, "net suc, server err: iValidate=" + rsp.getIValidate(), id);
                    return;
                }

                // success
                notifyVerifyResult(type, listener, true, 0, "success, iValidate=" + rsp.getIValidate(), id);
            }
        });
    }

    /**
     * The only call site is a successful DEF_PUSH_LONG_LINK verify in notifyVerifyResult.
     */
    private void pullHistory() {
        HySignalLog.h(LOG_TAG, "onVerifyTokenSucceed, pull history");
        HySignalWrapper.U().o0();
    }

    /**
     * Results for other links are only logged at info level and never reach the listener. The
     * listener hears only about DEF_PUSH_LONG_LINK, which includes the pre-send checks in
     * startUnVerify, since those report under that type.
     */
    private void notifyUnVerifyResult(LinkType type, VerifyBizListener listener, boolean success, String err) {
        if (type != LinkType.DEF_PUSH_LONG_LINK) {
            HySignalLog.i(LOG_TAG, "unVerify inner end, link:%s, err: %s", type.getName(), err);
            return;
        }

        if (!success) {
            HySignalLog.f(LOG_TAG, "NS反授信失败, NSUnVerify link:%s, err: %s", type.getName(), err);
        } else {
            HySignalLog.i(LOG_TAG, "NS反授信成功, NSUnVerify link:%s, err: %s", type.getName(), err);
        }

        if (listener != null) {
            listener.onResult(success, err);
        }
    }

    /**
     * Applies the same filtering as notifyUnVerifyResult. A success on DEF_PUSH_LONG_LINK also
     * calls pullHistory before the listener is told, so history is requested even when the
     * listener is null.
     */
    private void notifyVerifyResult(LinkType type, VerifyBizListenerV2 listener, boolean success, int errCode, String err, int id) {
        if (type != LinkType.DEF_PUSH_LONG_LINK) {
            HySignalLog.i(LOG_TAG, "verify inner end, id:%d, link:%s, code:%d, err:%s", id, type.getName(), errCode, err);
            return;
        }

        if (!success) {
            HySignalLog.f(LOG_TAG, "NS授信失败, verify id:%d, link:%s, code:%d, err:%s", id, type.getName(), errCode, err);
        } else {
            HySignalLog.i(LOG_TAG, "NS授信成功, verify id:%d, link:%s, code:%d, err:%s", id, type.getName(), errCode, err);
            pullHistory();
        }

        if (listener != null) {
            listener.onResult(success, errCode, err);
        }
    }

    /**
     * The checks run in order. A null info, an info.b of exactly 0 or an empty info.c fails at
     * once through DEF_PUSH_LONG_LINK. An empty guid or ua is only logged, and the request is
     * still sent.
     */
    private void startUnVerify(final VerifyBizListener listener) {
        // cgi: /cmdid/14
        // req: WSUNVerifyReq
        // resp: WSUNVerifyRsp

        if (isEmpty(FieldsCache.i().h())) {
            HySignalLog.d(LOG_TAG, "unVerify guid empty, but still");
        }

        final SignalWrapUserInfo info = HySignalWrapper.U().X();
        if (info == null) {
            notifyUnVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, "UserInfo empty");
            return;
        }
        if (info.b == 0) {
            notifyUnVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, "UserInfo.uid=0");
            return;
        }

        final String ua = FieldsCache.i().l();
        if (isEmpty(ua)) {
            HySignalLog.d(LOG_TAG, "unVerify UserInfo.ua empty, but still");
        }

        if (isEmpty(info.c)) {
            notifyUnVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, "UserInfo.token is empty");
            return;
        }

        HySignalLog.i(LOG_TAG, "unVerify will unVerify, uid:%d, ua:%s", info.b, ua);

        // info and ua are captured as finals, while the guid is read again from FieldsCache inside
        // the task.
        ThreadManager.c(new Runnable() {
            @Override
            public void run() {
                WSUNVerifyReq req = new WSUNVerifyReq();
                UserId id = new UserId();
                id.setLUid(info.b);
                id.setSToken(info.c);
                id.setITokenType(info.d);
                id.setSHuYaUA(ua);
                id.setSGuid(FieldsCache.i().h());
                req.setTId(id);

                // The channel given here is replaced with type.getTypeId() inside the loop before
                // any send.
                Request request = new Request.Builder()
                        .cmdId(CMDID_UN_VERIFY)
                        .cgi(CGI_UN_VERIFY)
                        .channel(5)
                        .retryCount(2)
                        .body(req.toByteArray())
                        .networkStatusSensitive(true)
                        .build();

                // One Request instance is shared by every link in Constants.a, and its channel
                // field is rewritten before each send. A link whose r() check fails is reported as
                // failed without sending, and the loop goes on to the next link.
                for (final LinkType type : Constants.a) {
                    if (!HySignalClient.j().r(type)) {
                        notifyUnVerifyResult(type, listener, false, "link not ready, unVerify fail");
                    } else {
                        request.channel = type.getTypeId();
                        HySignalClient.j().t(request).a(new Callback() {
                            @Override
                            public void a(final byte[] bytes, final HySignalError error) {
                                ThreadManager.e(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success needs an error.b() of 0, a parseable
                                        // WSUNVerifyRsp and a non-null sMsg. On success the sMsg
                                        // text is passed to the listener in the err slot.
                                        if (error.b() != 0) {
                                            notifyUnVerifyResult(type, listener, false, "failed, errorCode:" + error.a() + ", errorType:" + error.b());
                                            return;
                                        }
                                        WSUNVerifyRsp rsp = JceParser.parseJce(bytes, new WSUNVerifyRsp());
                                        if (rsp == null) {
                                            notifyUnVerifyResult(type, listener, false, "failed, net rsp empty");
                                            return;
                                        }
                                        if (rsp.getSMsg() == null) {
                                            notifyUnVerifyResult(type, listener, false, "net req suc, rsp.msg empty, unVerify failed");
                                            return;
                                        }
                                        // success
                                        notifyUnVerifyResult(type, listener, true, rsp.getSMsg());
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Shared by verifyTokenV2, which passes every link in Constants.a, and by the reconnect
     * listener, which passes a single link. verifyId is a random tag from 0 to 99 used only in
     * logs; for example, Math.random() returning 0.4271 gives 42.
     */
    private void verifyTokenInner(final VerifyBizListenerV2 listener, final LinkType[] types) {

        // cgi: /cmdid/12
        // req: WSVerifyHuyaTokenReq
        // rsp: WSVerifyHuyaTokenRsp

        final int verifyId = (int) (Math.random() * 100);

        // An empty array returns before any listener call, so the caller gets no result at all.
        if (types.length == 0) {
            HySignalLog.f(LOG_TAG, "verify invoke verifyTokenInner id:%d para error, return", verifyId);
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (LinkType type : types) {
            builder.append(type.getName()).append("|");
        }
        HySignalLog.i(LOG_TAG, "verify start check, id:%d, links:%s", verifyId, builder.toString());

        String guid = FieldsCache.i().h();
        if (isEmpty(guid)) {
            HySignalLog.f(LOG_TAG, "verify guid empty, may fail, id:%d", verifyId);
        }

        final String ua = FieldsCache.i().l();
        if (isEmpty(ua)) {
            HySignalLog.f(LOG_TAG, "verify UserInfo.ua empty, may fail, id:%d", verifyId);
        }

        final String appSrc = FieldsCache.i().c();
        if (isEmpty(appSrc)) {
            HySignalLog.f(LOG_TAG, "verify UserInfo.appSrc empty, may fail, id:%d", verifyId);
        }

        // The hard failures are a null info (-10), an info.b at or below 0 (-11) and an empty
        // info.c (-12). All of them are reported under DEF_PUSH_LONG_LINK, so they reach the
        // listener.
        final SignalWrapUserInfo info = HySignalWrapper.U().X();
        if (info == null) {
            notifyVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, -10, "UserInfo empty", verifyId);
            return;
        }

        if (info.b <= 0) {
            notifyVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, -11, "UserInfo.uid<=0 ", verifyId);
            return;
        }

        if (isEmpty(info.c)) {
            notifyVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, -12, "UserInfo.token empty", verifyId);
            return;
        }

        HySignalLog.i(LOG_TAG, "verify will verify, id:%d, uid:%d, ua:%s, appSrc:%s, tokenType:%d, guid:%s",
                verifyId, info.b, ua, appSrc, info.d, guid);

        final WSVerifyHuyaTokenReq req = new WSVerifyHuyaTokenReq();
        UserId id = new UserId();
        id.setLUid(info.b);
        id.setSHuYaUA(ua);
        id.setSToken(info.c);
        id.setITokenType(info.d);
        id.setSGuid(FieldsCache.i().h());
        req.setTId(id);
        req.setSAppSrc(appSrc);
        req.setBAutoRegisterUid(1);

        final Request autoRegisterRequest = new Request.Builder()
                .cmdId(CMDID_VERIFY)
                .cgi(CGI_VERIFY)
                .channel(5)
                .retryCount(2)
                .body(req.toByteArray())
                .networkStatusSensitive(true)
                .build();

        // This step has to follow the first build. autoRegisterRequest already holds the bytes
        // serialized with the flag at 1, so resetting the flag here affects only plainRequest's
        // body.
        req.setBAutoRegisterUid(0);

        // No channel is set here, because the send loop assigns one per link before use.
        final Request plainRequest = new Request.Builder()
                .cmdId(CMDID_VERIFY)
                .cgi(CGI_VERIFY)
                .retryCount(2)
                .body(req.toByteArray())
                .networkStatusSensitive(true)
                .build();

        // Each link is checked with r(). A link that fails is reported as -13 and skipped, while
        // the remaining links are still tried.
        ThreadManager.c(new Runnable() {
            @Override
            public void run() {
                for (final LinkType type : types) {
                    if (!HySignalClient.j().r(type)) {
                        notifyVerifyResult(type, listener, false, -13, "longLink not ready, can't verify", verifyId);
                        continue;
                    }
                    // only the default push link asks the server to auto register the uid
                    Request request = type == LinkType.DEF_PUSH_LONG_LINK ? autoRegisterRequest : plainRequest;
                    request.channel = type.getTypeId();
                    HySignalClient.j().t(request).a(new Callback() {
                        @Override
                        public void a(byte[] bytes, HySignalError error) {
                            // type and verifyId are captured per iteration, so each reply is
                            // logged and filtered against its own link.
                            onVerifyResponse(type, listener, bytes, error, verifyId);
                        }
                    });
                }
            }
        });
    }


    @Override
    public void unVerifyTokenIfNeed(VerifyBizListener listener) {
        startUnVerify(listener);
    }

    /**
     * Adapts a VerifyBizListener to the V2 form by dropping errCode. A null listener still runs
     * the verify, and the wrapper discards the result.
     */
    @Override
    public void verifyTokenIfNeed(final VerifyBizListener listener) {
        verifyTokenV2(new VerifyBizListenerV2() {
            @Override
            public void onResult(boolean success, int errCode, String errMsg) {
                if (listener != null) {
                    listener.onResult(success, errMsg);
                }
            }
        });
    }

    /**
     * Verifies on every link in Constants.a, and the listener hears back only for
     * DEF_PUSH_LONG_LINK.
     */
    @Override
    public void verifyTokenV2(VerifyBizListenerV2 listener) {
        verifyTokenInner(listener, Constants.a);
    }
}
