/*
 * Adapts WUP calls to the NS HTTP protocol layer. getMethod wraps each call in a KiwiWupMethod,
 * which builds the request from the WupFunction passed as the first argument and decodes the reply
 * into an NSResponse. getFunction returns an NSFunction that relays the body length, producer
 * events and the decoded response back to that same WupFunction. Both take the WupFunction from
 * args[0], so when the first argument is not a WupFunction this forwarding is skipped. An optional
 * OnRspListener set on the protocol is copied into each method and told about decoded responses
 * and error codes.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSResult;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupFuncApi;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public class KiwiWupProtocol extends NSHttpProtocol {

    private static final String TAG = "NetService-KiwiWupProtocol";

    private static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";

    /**
     * Shared by every protocol instance, so request ids increase across all calls made through
     * this class; incrementAndGet makes the first id 1.
     */
    private static AtomicInteger sRequestIdProducer = new AtomicInteger(0);

    /**
     * Holds the listener for new methods. Each KiwiWupMethod copies it in its constructor, so a
     * listener set later only reaches methods created after that.
     */
    private WupProtocolConfig mWupProtocolConfig = new WupProtocolConfig();

    public static class WupProtocolConfig {

        private OnRspListener listener;

    }

    public interface OnRspListener {

        void onResponse(String servant, String func, Object response);

        void onError(String servant, String func, int code);

    }

    public void setOnRspListener(final OnRspListener listener) {
        mWupProtocolConfig.listener = listener;
    }

    @NotNull
    @Override
    public <T> NSMethod getMethod(Class<T> klass, Object service, Method method, Object[] args) {
        return new KiwiWupMethod(mWupProtocolConfig, klass, service, method, args);
    }

    @Override
    public boolean accept(Class<?> klass) {
        // Accepts every service class, so this protocol handles any interface it is asked about.
        return true;
    }

    @SuppressWarnings("Unchecked")
    @NotNull
    @Override
    public <T> NSFunction<T> getFunction(@NotNull NSMethod method, NSTransporter transporter) {
        // Assumes at least one argument. The first one carries the call's settings when it is a
        // WupFunction; otherwise wupFunction stays null and the overrides below only call super.
        Object arg = method.getArgs()[0];
        final WupFunction wupFunction = arg instanceof WupFunction ? (WupFunction) arg : null;
        return new NSFunction<T>(method, transporter) {

            @Override
            protected byte[] encodeBody() {
                byte[] body = super.encodeBody();
                if (wupFunction != null) {
                    // Runs after super.encodeBody has produced the body, so getBodyLength reflects
                    // the bytes just encoded.
                    wupFunction.setBodyLength(getBodyLength());
                }
                return body;
            }

            @Override
            protected NSResponse onReadResponse(NetworkResult networkResult) throws DataException {
                final NSResponse response = super.onReadResponse(networkResult);
                // The plain response is returned untouched when there is no WupFunction, no raw
                // network payload or no decoded response.
                if (wupFunction == null || networkResult.a == null || response == null) return response;
                // While the WupFunction reads the response, its onReadResponse takes the intercept
                // branch when isReplaceNSApi holds and returns this already decoded data instead
                // of decoding the bytes again. The intercept is cleared right after so that it
                // does not leak into a later read.
                wupFunction.setmOnMethodIntercept(new WupFunction.OnMethodIntercept<T>() {
                    @Override
                    public Object intercept() {
                        return response.getData();
                    }
                });
                com.dallevex.mtp.http.NetworkResponse mtpResponse = (com.dallevex.mtp.http.NetworkResponse) networkResult.a;
                // Copies the five fields of the MTP response into the Ark NetworkResponse type
                // that WupFunction.onReadResponse expects.
                wupFunction.onReadResponse(new com.duowan.ark.data.transporter.param.NetworkResult(new com.duowan.ark.http.NetworkResponse(mtpResponse.a, mtpResponse.b, mtpResponse.c, mtpResponse.d, mtpResponse.e)));
                wupFunction.setmOnMethodIntercept(null);
                return response;
            }

            @Override
            public void onProducerEvent(int event) {
                if (wupFunction != null) {
                    // The WupFunction sees each event before the default handling runs.
                    wupFunction.onProducerEvent(event);
                }
                super.onProducerEvent(event);
            }
        };
    }

    /**
     * Method object for one call. readRequest lazily builds and caches the NSRequest, and
     * readResponse decodes the reply and reports the result or the error code to the listener.
     */
    public static class KiwiWupMethod extends NSMethod implements WupFuncApi {

        private WupFunction function;

        /**
         * Empty defaults keep the logging and listener calls free of null names when the first
         * argument is not a WupFunction.
         */
        private String servantName = "";
        private String funcName = "";

        private UniPacket packet;

        private NSRequest request;

        private OnRspListener listener;

        private KiwiWupMethod(WupProtocolConfig config, Class clz, Object service, Method method, Object[] args) {
            super(clz, service, method, args);

            Object arg = args[0];
            if (arg instanceof WupFunction) {
                function = (WupFunction) arg;
                servantName = function.getServantName();
                funcName = function.getFuncName();
            }

            listener = config.listener;
        }

        private boolean matchesFuncName(String funcName) {
            // Case-insensitive comparison, used to pick out one function for the timing logs.
            return this.funcName.equalsIgnoreCase(funcName);
        }

        private UniPacket getUniPacket(com.dallevex.mtp.http.NetworkResponse result) {
            UniPacket uniPacket = new UniPacket();
            // Decodes the raw body bytes held in field b of the network response.
            uniPacket.decode(result.b);
            return uniPacket;
        }

        private void packageRequest() {
            // Builds the packet from the function's servant, function name, request key, request
            // struct and extra params, then stamps it with a fresh id from the shared counter.
            UniPacket uniPacket = com.dallevex.mtp.hyns.wup.WupUtil.buildRequestPacket(getServantName(), getFuncName(),
                    function.getRequestKey(), (JceStruct) function.getRequest(), function.getOtherParams());
            uniPacket.setRequestId(sRequestIdProducer.incrementAndGet());
            if (needPrintEntity()) {
                MTPApi.LOGGER.info(TAG, "WupReq - 【functionName:%s】, key:%s, req:%s",
                        funcName, function.getRequestKey(), String.valueOf(function.getRequest()));
            }
            packet = uniPacket;
            String url = function.getUrl();
            request = NSRequest.newBuilder()
                    .url(url)
                    .headers(function.getHeaders())
                    .paramEncode(new NSRequest.OnParamEncode() {
                        @Override
                        public byte[] onEncode() {
                            return packet.encode();
                        }
                    })
                    .path("/" + uniPacket.getServantName() + "/" + uniPacket.getFuncName())
                    .contentType(CONTENT_TYPE)
                    .method(1)
                    .build();
        }

        @Override
        public String getFuncName() {
            return function.getFuncName();
        }

        @Override
        public Object getIdentifier() {
            // Returns "servant#func" from the built packet, or just "#" before readRequest has
            // built one.
            return String.format("%s#%s", packet != null ? packet.getServantName() : "",
                    packet != null ? packet.getFuncName() : "");
        }

        @Override
        public String getServantName() {
            return function.getServantName();
        }

        protected boolean needPrintEntity() {
            // Request and response entities are logged only when the logger has level 3 enabled.
            return MTPApi.LOGGER.isLogLevelEnabled(3);
        }

        @Override
        public NSRequest readRequest() {
            if (request == null) {
                // Built only on the first call; later calls return the same request, and so the
                // same packet and request id.
                packageRequest();
            }
            return request;
        }

        private NSResponse read(com.dallevex.mtp.http.NetworkResponse result, DataListener listener) throws WupError {

            if (listener != null) {
                // Events 106 and 107 bracket the UniPacket decoding, and 108 marks the end of
                // reading, matching the events UniPacketFunction.onReadResponse raises.
                listener.onProducerEvent(106);
            }

            UniPacket uniPacket = getUniPacket(result);

            if (listener != null) {
                listener.onProducerEvent(107);
            }

            long timestamp1 = System.currentTimeMillis();
            // Timing logs are written only for getMobileHomePageData2; the second log further down
            // prints the elapsed milliseconds since this point.
            if (matchesFuncName("getMobileHomePageData2")) {
                MTPApi.LOGGER.info(TAG, servantName + "/" + funcName + ", unipacket_decode_end, timestamp = " + timestamp1);
            }

            // The code is read before the body is decoded, so it can still be reported if decoding
            // fails.
            int code = com.dallevex.mtp.hyns.wup.WupUtil.getResultCode(uniPacket, function.getCodeKey());

            final Object t;
            try {
                t = com.dallevex.mtp.hyns.wup.WupUtil.decodeResponse(uniPacket, function.getResponseKey(),
                        function.getRspProxy());
            } catch (Exception e) {
                // A decode failure is reported to the listener and rethrown as a WupError that
                // carries the code but no response struct.
                String message = "server return code:" + code + " when executing function:" + uniPacket.getFuncName();
                if (this.listener != null) {
                    this.listener.onError(servantName, funcName, code);
                }
                throw new WupError(message, null, code, uniPacket.getFuncName(), null,
                        false);
            }

            if (needPrintEntity()) {
                MTPApi.LOGGER.info(TAG, "WupRsp - deliverResponse【cgi:%s】, code:%d, class:%s, result:%s", servantName + "/" + funcName, code, function.getRspProxy() != null ? function.getRspProxy().getClass() : "null", t);
            }

            // A non-zero code counts as an error even when the body decoded. The decoded object
            // rides along in the WupError only if it is a JceStruct.
            if (code != 0) {
                String message = "server return code:" + code + " when executing function:" + uniPacket.getFuncName();
                JceStruct struct = t instanceof JceStruct ? (JceStruct) t : null;
                if (this.listener != null) {
                    this.listener.onError(servantName, funcName, code);
                }
                throw new WupError(message, null, code, uniPacket.getFuncName(),
                        struct, false);
            }

            if (listener != null) {
                listener.onProducerEvent(108);
            }

            if (matchesFuncName("getMobileHomePageData2")) {
                long timestamp2 = System.currentTimeMillis();
                MTPApi.LOGGER.info(TAG, servantName + "/" + funcName + ", unipacket_read_rsp_end, timestamp = " + timestamp2 + ", diff = " + (timestamp2 - timestamp1));
            }

            if (this.listener != null) {
                this.listener.onResponse(servantName, funcName, t);
            }

            // Only reached when the code is 0; the same code fills both code arguments of the
            // NSResponse.
            return new NSResponse<>(t, result, code, code);

        }

        @Override
        public NSResponse readResponse(NSResult result, DataListener listener) throws NSException {

            try {
                return read((com.dallevex.mtp.http.NetworkResponse) result.a, listener);
            } catch (DataException e) {
                // Logs each exception in the cause chain, starting with the outermost, then wraps
                // the original in an NSException.
                Throwable cause = e;
                while (cause != null) {
                    MTPApi.LOGGER.error(TAG, cause);
                    cause = cause.getCause();
                }
                throw new NSException("read response failed", e);
            }
        }

    }

}
