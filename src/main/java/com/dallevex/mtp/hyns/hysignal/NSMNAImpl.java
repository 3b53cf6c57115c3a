/*
 * Opens and closes a per-link QoS session with the LiveLaunchServant and tracks each link's
 * status. startMnaQos checks the config, network type and link state, builds a QosCreateReq and
 * hands it to ThreadManager.c. requestQosToken then fetches a capacity token over HTTP on China
 * Telecom networks before sendCreateQos enqueues the create call, and a successful reply records
 * the session in openedQosInfos. stopMnaQos uses that stored session id to enqueue a delete. Three
 * concurrent maps keyed by LinkType are shared across these paths, and renewTask and
 * onLinkStateChange feed registered configs back into startMnaQos.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.duowan.HUYA.QosCapacity;
import com.duowan.HUYA.QosCreateReq;
import com.duowan.HUYA.QosCreateRsp;
import com.duowan.HUYA.QosDeleteReq;
import com.duowan.HUYA.QosDeleteRsp;
import com.duowan.HUYA.QosDeviceInfo;
import com.duowan.HUYA.api.LiveLaunchServant;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hysignal.bizreq.HySignalLaunch;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.ThreadManager;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSErrorUtil;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.api.NSMnaApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.tencent.mars.common.NetStatusUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Passes itself to HySignalClient.j().c with a link type, so it receives link state changes for
 * links whose config asked for lease renewal.
 */
public class NSMNAImpl implements NSMnaApi, NSNetUtilApi.LinkStatusListener {

    /**
     * Per-link status. OPENING is set while a start is in flight, OPENED after a create with iRet
     * 0, STOPPING during a stop, and STOPPED on failure or disconnect; a link with no entry reads
     * as STOPPED.
     */
    private final Map<LinkType, NSMnaQosStatus> qosStatusMap = new ConcurrentHashMap<>();
    /**
     * Sessions whose create returned iRet 0; an entry is removed only when the delete returns iRet
     * 0. The value carries the original config, so renewTask can pass it straight back to
     * startMnaQos.
     */
    private final Map<LinkType, OpenQosLinkInfo> openedQosInfos = new ConcurrentHashMap<>();
    /**
     * Configs with autoRenewLease, added in startMnaQos and removed at the start of stopMnaQos;
     * both renewTask and onLinkStateChange require an entry here before restarting a link.
     */
    private final Map<LinkType, NSMnaQosConfig> renewConfigs = new ConcurrentHashMap<>();

    /**
     * 9 * 60 * 1000 = 540000 ms; updateRenewInterval can only lower it.
     */
    private long renewIntervalMs = 9 * 60 * 1000;

    // Periodically re-opens QoS for every opened link that asked for lease renewal
    private final Runnable renewTask = new Runnable() {
        @Override
        public void run() {
            for (Map.Entry<LinkType, OpenQosLinkInfo> entry : openedQosInfos.entrySet()) {
                // A link needs both an opened session and a renew config, so a link already passed
                // to stopMnaQos is skipped even while its delete is still pending.
                if (renewConfigs.containsKey(entry.getKey())) {
                    OpenQosLinkInfo value = entry.getValue();
                    if (value.autoRenewLease) {
                        // The stored OpenQosLinkInfo works as the config because it extends
                        // NSMnaQosConfig; the null callback means renewal results are only logged.
                        startMnaQos(value, null);
                    }
                }
            }
            // renewIntervalMs is read on each run, so a value lowered by updateRenewInterval is
            // used from the next call on.
            ThreadManager.d(this, renewIntervalMs);
        }
    };

    @Override
    public NSMnaQosStatus getQosStatus(LinkType linkType) {
        // The lock keeps the containsKey check and the get together, so an unknown link returns
        // STOPPED rather than null.
        synchronized (qosStatusMap) {
            if (!qosStatusMap.containsKey(linkType)) {
                return NSMnaQosStatus.STOPPED;
            }
            return qosStatusMap.get(linkType);
        }
    }

    @Override
    public void onLinkStateChange(int typeId, boolean isConnected) {
        LinkType type = LinkType.getType(typeId);
        if (isConnected) {
            // On reconnect, only links still holding a renew config restart, which is why
            // stopMnaQos removes the config first.
            if (renewConfigs.containsKey(type)) {
                startMnaQos(renewConfigs.get(type), null);
            }
        } else {
            // A disconnect changes only the status; the openedQosInfos entry stays, so stopMnaQos
            // can still send the delete.
            qosStatusMap.put(type, NSMnaQosStatus.STOPPED);
        }
    }


    @Override
    public void startMnaQos(final NSMnaQosConfig config, final StartQosCallback callback) {
        if (config == null) {
            // No status is touched here, because there is no link type to key it by.
            dispatchStartResult(callback, false, NSQosErrCode.CONFIG_ERROR, "config is null", 0);
            return;
        }

        final LinkType linkType = config.getLinkType();
        // Set before the checks below so getQosStatus shows the attempt; each failure branch
        // resets it to STOPPED unless autoRenewLease leaves it at OPENING for a later retry.
        qosStatusMap.put(linkType, NSMnaQosStatus.OPENING);
        // Registered before the network checks, so a start rejected on wifi or with a dead link
        // can resume through onLinkStateChange once the link reconnects.
        if (config.autoRenewLease) {
            renewConfigs.put(linkType, config);
            HySignalClient.j().c(linkType, this);
        }

        final NSMnaQosMenu mnaQosMenu = config.getMnaQosMenu();

        String curNetType = NetworkUtils.getNetworkType();
        // With "wifi" or "none", both branches report CURRENT_NET_WIFI_NOT_SUPPORT; only the
        // non-renewing case also marks the link STOPPED.
        if (curNetType.equals("wifi") || curNetType.equals("none")) {
            if (!config.autoRenewLease) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(callback, false, NSQosErrCode.CURRENT_NET_WIFI_NOT_SUPPORT, "current not net or active is wifi, if want start when net change, set autoRenewLease=true", 0);
            } else {
                dispatchStartResult(callback, false, NSQosErrCode.CURRENT_NET_WIFI_NOT_SUPPORT, "current not net or active is wifi, autoRenewLease=true, will try connect ready", 0);
            }
            return;
        }

        // Follows the same pattern as the network check, reporting LINK_NOT_CONNECTED_FOR_MNA.
        if (!HySignalClient.j().r(linkType)) {
            if (!config.autoRenewLease) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(callback, false, NSQosErrCode.LINK_NOT_CONNECTED_FOR_MNA, "link: '" + linkType.getName() + "' not connect", 0);
            } else {
                dispatchStartResult(callback, false, NSQosErrCode.LINK_NOT_CONNECTED_FOR_MNA, "current link not  active , autoRenewLease=true, will try connect ready", 0);
            }
            return;
        }

        NSNetUtilApi.SignalLinkInfo signalLinkInfo = HySignalClient.j().k(linkType);
        // Unlike the checks above, a null link info ends in STOPPED whatever autoRenewLease says.
        if (signalLinkInfo == null) {
            qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            dispatchStartResult(callback, false, NSQosErrCode.GET_LINK_CURRENT_IP_NULL, "link: '" + linkType.getName() + "'" + " get current IP null", 0);
            return;
        }

        qosStatusMap.put(linkType, NSMnaQosStatus.OPENING);
        // The destination list holds a single entry, the IP of the link's signal connection.
        final ArrayList<String> destIPList = new ArrayList<>();
        destIPList.add(signalLinkInfo.IP);
        String privateIP = HySignalClient.j().o(linkType);
        QosDeviceInfo info = new QosDeviceInfo();
        info.sDeviceId = FieldsCache.i().h();
        // The capacity part is not set here; requestQosToken adds it before the request is sent.
        final QosCreateReq req = new QosCreateReq();
        req.setSQosMenu(mnaQosMenu.toString());
        req.setSPrivateIpv4(privateIP);
        req.setSPublicIpv4(HySignalLaunch.q().p());
        req.setVDestIp(destIPList);
        req.setTQosDeviceInfo(info);
        req.setSQosFrom(linkType.getName());

        StringBuilder builder = new StringBuilder();
        // display renders the request into the builder only for the log line.
        req.display(builder, 0);
        MTPApi.LOGGER.info("NSMNAQos", "start qos qosCreateReq: %s", builder.toString());

        // The token lookup and create call are handed to ThreadManager.c because requestQosToken
        // can perform blocking HttpURLConnection I/O.
        ThreadManager.c(new Runnable() {
            @Override
            public void run() {
                requestQosToken(req, callback, linkType, config);
            }
        });
    }


    @Override
    public void stopMnaQos(final LinkType linkType, final StopQosCallback callback) {
        // Removing the renew config right away stops renewTask and reconnects from reopening this
        // link while the delete is in flight.
        qosStatusMap.put(linkType, NSMnaQosStatus.STOPPING);
        renewConfigs.remove(linkType);
        // Without a recorded session there is nothing to delete, so the call fails at once with
        // isCallSignalSvr false.
        if (!openedQosInfos.containsKey(linkType)) {
            qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            dispatchStopResult(callback, false, NSQosErrCode.CLOSE_LINK_QOS_NOT_OPENED, "link: '" + linkType.getName() + "'" + " not opened qos");
            return;
        }
        ThreadManager.c(new Runnable() {
            @Override
            public void run() {
                OpenQosLinkInfo openQosLinkInfo = openedQosInfos.get(linkType);
                QosDeleteReq req = new QosDeleteReq();
                req.setSSessionId(openQosLinkInfo.sessionId);
                StringBuilder builder = new StringBuilder();
                req.display(builder, 0);
                MTPApi.LOGGER.info("NSMNAQos", "will stop qos, req: %S", builder.toString());
                NS.get(LiveLaunchServant.class).deleteQos(req).enqueue(new NSCallback<QosDeleteRsp>() {
                    @Override
                    public void onError(NSException exception) {
                        Throwable throwable = NSErrorUtil.d(exception);
                        int bussCode = NSErrorUtil.c(throwable);
                        int busskey = NSErrorUtil.a(throwable);
                        String bussMsg = NSErrorUtil.b(throwable);
                        // The session was not deleted, so the status returns to OPENED. The
                        // message joins the code, key and text, for example "ns err: (500,3),
                        // timeout".
                        qosStatusMap.put(linkType, NSMnaQosStatus.OPENED);
                        dispatchStopResult(callback, true, NSQosErrCode.QOS_NS_ERROR, "ns err: (" + bussCode + "," + busskey + "), " + bussMsg);
                    }

                    @Override
                    public void onResponse(NSResponse<QosDeleteRsp> response) {
                        QosDeleteRsp rsp = response.getData();
                        StringBuilder builder = new StringBuilder();
                        rsp.display(builder, 0);
                        // A nonzero iRet also restores OPENED and keeps the session, so a later
                        // stopMnaQos can retry the delete.
                        if (rsp.getIRet() != 0) {
                            qosStatusMap.put(linkType, NSMnaQosStatus.OPENED);
                            dispatchStopResult(callback, false, NSQosErrCode.QOS_SIGNAL_SERVER_RETURN_ERR, "iRet !=0, is: " + builder.toString());
                        } else {
                            MTPApi.LOGGER.info("NSMNAQos", "stop qos suc, rsp:%s", builder.toString());
                            // The session is forgotten only here, once the server returns iRet 0.
                            openedQosInfos.remove(linkType);
                            qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                            dispatchStopResult(callback, true, NSQosErrCode.SUCCESS, rsp.getSMsg());
                        }
                    }

                    @Override
                    public void onCancelled() {

                    }

                }, new NSSettings.Builder()
                        .linkType(linkType.getTypeId())
                        .build());

            }
        });
    }

    /**
     * Every outcome is logged, even when the callback is null; otherwise the flag, code and
     * message are passed unchanged to onStopQos through ThreadManager.e.
     */
    private void dispatchStopResult(final NSMNAImpl.StopQosCallback callback, final boolean isCallSignalSvr, final NSQosErrCode errCode, String errMsg) {
        MTPApi.LOGGER.info("NSMNAQos", "onCallCloseQos, suc: %s, errcode: %s, msg: %s", isCallSignalSvr, errCode.toString(), errMsg);
        if (callback == null) {
            return;
        }
        ThreadManager.e(new Runnable() {
            @Override
            public void run() {
                callback.onStopQos(isCallSignalSvr, errCode, errMsg);
            }
        });
    }

    /**
     * Same shape as dispatchStopResult, plus a duration: 0 for local failures and the server's
     * iDuration when a create response arrives.
     */
    private void dispatchStartResult(final NSMnaApi.StartQosCallback callback, final boolean isCallSignalSvr, final NSQosErrCode errCode, String errMsg, final int duration) {
        MTPApi.LOGGER.info("NSMNAQos", "onCallStartQos, suc: %s, errcode:%s, msg:%s", isCallSignalSvr, errCode.toString(), errMsg);
        if (callback == null) {
            return;
        }
        ThreadManager.e(new Runnable() {
            @Override
            public void run() {
                callback.onStartQos(isCallSignalSvr, errCode, errMsg, duration);
            }
        });
    }


    /**
     * A new interval is taken only if it exceeds 60000 and is below the current one. From 540000,
     * an iDuration of 300000 lowers it to 300000, while 30000 or 600000 leave it unchanged.
     * renewTask is then passed to ThreadManager.a and ThreadManager.d on each renewing open.
     */
    private void updateRenewInterval(long interval) {
        if (interval > 60 * 1000 && interval < renewIntervalMs) {
            renewIntervalMs = interval;
        }
        ThreadManager.a(renewTask);
        ThreadManager.d(renewTask, this.renewIntervalMs);
    }

    // Only China Telecom networks need a capacity token before creating the QoS session
    private void requestQosToken(final QosCreateReq qosCreateReq, final StartQosCallback startQosCallback, final LinkType linkType, NSMnaQosConfig config) {

        ContextApi contextApi = MTPApi.CONTEXT;

        String ispName = NetStatusUtil.getISPName(contextApi.getApplicationContext());
        // The ISP code is only logged; the branch below depends on the name alone.
        int ispCode = NetStatusUtil.getISPCode(contextApi.getApplicationContext());
        MTPApi.LOGGER.info("NSMNAQos", "req token ispName: %s, ispCode:%d", ispName, ispCode);

        // These are exact, case-sensitive matches on three spellings; any other name takes the
        // else branch with an empty token.
        if ("中国电信".equals(ispName)
                || "中國電信".equals(ispName)
                || "china telecom".equals(ispName)) {
            URL url;
            try {
                url = new URL("http://qos.189.cn/qos-api/getToken?appid=YOUR_APP_ID");
            } catch (MalformedURLException e) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_MALFORMED_URL_EXCEPTION, "err: " + e.getLocalizedMessage(), 0);
                return;
            }

            HttpURLConnection httpConnection;
            try {
                httpConnection = (HttpURLConnection) url.openConnection();
            } catch (IOException e) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_OPEN_CONNECTION_ERR, "err: " + e.getLocalizedMessage(), 0);
                return;
            }
            // 10 s connect and read timeouts, and no cached response.
            httpConnection.setConnectTimeout(10 * 1000);
            httpConnection.setReadTimeout(10 * 1000);
            httpConnection.setUseCaches(false);
            // Each step from here on that fails sets STOPPED and reports its own QUERY_TOKEN_*
            // code with isCallSignalSvr false and duration 0; failures after opening the
            // connection also disconnect it.
            try {
                httpConnection.setRequestMethod("GET");
            } catch (ProtocolException e) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_SET_PROTOCOL_ERR, "err: " + e.getLocalizedMessage(), 0);
                return;
            }

            try {
                httpConnection.connect();
            } catch (IOException e) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_CONNECT_ERR, "err: " + e.getLocalizedMessage(), 0);
                httpConnection.disconnect();
                return;
            }

            int resCode;
            try {
                resCode = httpConnection.getResponseCode();
            } catch (IOException e) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_GET_RESP_CODE_ERR, "err: " + e.getLocalizedMessage(), 0);
                httpConnection.disconnect();
                return;
            }

            // Any other status, such as 302 or 503, fails, and the code goes into the message.
            if (resCode != HttpURLConnection.HTTP_OK) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_HTTP_RESP_NOT_200, "http status code: " + resCode, 0);
                httpConnection.disconnect();
                return;
            }

            // The whole body is read in 1024-byte chunks until read returns -1.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                InputStream in = httpConnection.getInputStream();
                int len;
                byte[] buffer = new byte[1024];
                while ((len = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
            } catch (IOException e) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_READ_RESP_FAIL, "err: " + e.getLocalizedMessage(), 0);
                httpConnection.disconnect();
                return;
            }
            httpConnection.disconnect();

            // ByteArrayOutputStream.toString decodes with the platform default charset.
            String queryTokenJson = bos.toString();
            if (queryTokenJson == null || queryTokenJson.isEmpty()) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_DECODE_HTTP_RESP_FAIL, "http resp is empty", 0);
                return;
            }

            Map<String, String> jsonMap;
            try {
                // A body that does not parse as a string-to-string map ends in
                // QUERY_TOKEN_DECODE_JSON_FAIL.
                jsonMap = JsonUtils.fromJson(queryTokenJson, new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (Exception e) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_DECODE_JSON_FAIL, "err: " + e.getLocalizedMessage(), 0);
                return;
            }

            if (jsonMap == null || jsonMap.isEmpty()) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_DECODE_JSON_FAIL, "json map is empty", 0);
                return;
            }

            // "error" is checked before "result", so a body containing both keys still fails.
            if (jsonMap.containsKey("error")) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_SERVER_RETURN_ERR, "err: " + describeMap(jsonMap), 0);
                return;
            }

            if (!jsonMap.containsKey("result")) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(startQosCallback, false, NSQosErrCode.QUERY_TOKEN_SERVER_RESP_NOT_CONTAIN_RESULT, "err: " + describeMap(jsonMap), 0);
                return;
            }

            // The value under "result" is the token put into QosCapacity's sCTCCToken.
            String token = jsonMap.get("result");

            MTPApi.LOGGER.info("NSMNAQos", "query token suc");

            QosCapacity capacity = new QosCapacity();
            capacity.setSCTCCToken(token);
            qosCreateReq.setTQosCapacity(capacity);
            sendCreateQos(qosCreateReq, startQosCallback, linkType, config);
        } else {
            MTPApi.LOGGER.info("NSMNAQos", "isp name not fit china telecom, don't need request capacity");
            // Other ISPs still get a capacity with an empty token, so both branches attach a
            // capacity before sendCreateQos.
            QosCapacity capacity = new QosCapacity();
            capacity.setSCTCCToken("");
            qosCreateReq.setTQosCapacity(capacity);
            sendCreateQos(qosCreateReq, startQosCallback, linkType, config);
        }
    }

    /**
     * Enqueued on the request's link with up to 3 retries, as set in the NSSettings below.
     */
    private void sendCreateQos(final QosCreateReq req, final StartQosCallback callback, final LinkType linkType, final NSMnaQosConfig config) {
        LiveLaunchServant servant = NS.get(LiveLaunchServant.class);
        servant.createQos(req).enqueue(new NSCallback<QosCreateRsp>() {
            @Override
            public void onError(NSException exception) {
                Throwable throwable = NSErrorUtil.d(exception);
                int bussCode = NSErrorUtil.c(throwable);
                int busskey = NSErrorUtil.a(throwable);
                String bussMsg = NSErrorUtil.b(throwable);
                // A transport error marks the link STOPPED, but a renew config stays in place, so
                // a later reconnect can retry.
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                dispatchStartResult(callback, true, NSQosErrCode.QOS_NS_ERROR, "ns err: (" + bussCode + "," + busskey + "), " + bussMsg, 0);
            }

            @Override
            public void onResponse(NSResponse<QosCreateRsp> response) {
                QosCreateRsp rsp = response.getData();
                StringBuilder builder = new StringBuilder();
                rsp.display(builder, 0);
                // A nonzero iRet still forwards the server's iDuration to the callback.
                if (rsp.getIRet() != 0) {
                    qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                    dispatchStartResult(callback, false, NSQosErrCode.QOS_SIGNAL_SERVER_RETURN_ERR, "iRet !=0, is: " + builder.toString(), rsp.iDuration);
                } else {
                    MTPApi.LOGGER.info("NSMNAQos", "open qos suc, info: %s", builder.toString());
                    // This replaces any earlier session for the same link, which is how a renewal
                    // updates the session id.
                    OpenQosLinkInfo openQosLinkInfo = new OpenQosLinkInfo(config, rsp.sSessionId, rsp.iDuration);
                    openedQosInfos.put(linkType, openQosLinkInfo);
                    // For renewing configs, iDuration is fed to updateRenewInterval and the
                    // listener is registered again with HySignalClient.j().c.
                    if (config.autoRenewLease) {
                        updateRenewInterval(rsp.iDuration);
                        HySignalClient.j().c(linkType, NSMNAImpl.this);
                    }
                    qosStatusMap.put(linkType, NSMnaQosStatus.OPENED);
                    dispatchStartResult(callback, true, NSQosErrCode.SUCCESS, rsp.getSMsg(), rsp.getIDuration());
                }
            }

            @Override
            public void onCancelled() {

            }

        }, new NSSettings.Builder().linkType(linkType.getTypeId()).maxRetryTimes(3).build());
    }

    /**
     * Entries are formatted as key'value and joined by "^", with null values shown as empty and
     * null keys skipped. For example, {error=bad, code=7} becomes "error'bad^code'7", in the map's
     * iteration order. An exception returns its message instead.
     */
    private String describeMap(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return "empty";
        }
        try {
            StringBuilder builder = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry.getKey() == null) {
                    continue;
                }
                builder.append(entry.getKey()).append("'").append(entry.getValue() == null ? "" : entry.getValue()).append(iterator.hasNext() ? "^" : "");
            }
            return builder.toString();
        } catch (Exception e) {
            return e.getLocalizedMessage();
        }
    }


    /**
     * A copy of the config's menu, link type and autoRenewLease, plus the server's session id and
     * duration. The session id feeds the delete request, and the whole object can be passed back
     * to startMnaQos as a config.
     */
    static class OpenQosLinkInfo extends NSMnaQosConfig {
        String sessionId;
        long duration;

        public OpenQosLinkInfo(NSMnaQosConfig config, String sessionId, long duration) {
            super(config.getMnaQosMenu(), config.getLinkType(), config.autoRenewLease);
            this.sessionId = sessionId;
            this.duration = duration;
        }
    }
}
