package com.dallevex.mtp.hyns.wup;

import android.text.TextUtils;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ReqInterceptException;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSResult;
import com.dallevex.mtp.hyns.rx.Result;
import com.dallevex.mtp.hyns.utils.Reflect;
import com.dallevex.mtp.hyns.utils.TypeUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Sends each call on a service interface as a WUP request: the arguments go into a UniPacket under
 * their request keys, the packet is posted to the URL the UrlGetter gives, and the answer's result
 * code and response entry are read back. A non-zero code that OnWupCodeParse does not accept fails
 * the call with a WupError.
 */
public class WupProtocol extends NSHttpProtocol {
    public static final String DEFAULT_REQ_KEY = "tReq";
    public static final String DEFAULT_RSP_KEY = "tRsp";
    private static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";

    public interface UrlGetter {
        default String getUrl(String servantName, String funcName) {
            return null;
        }
    }

    public interface OnWupCodeParse {
        /**
         * True when a non-zero code is an answer rather than an error.
         */
        boolean isReturnOnResponse(String servantName, String funcName, int code);
    }

    public interface OnRspListener {
        void onResponse(String servantName, String funcName, Object response);

        void onError(String servantName, String funcName, int code);
    }

    public interface OnReqListener {
        /**
         * False stops the request.
         */
        boolean onRequest(String funcName, String servantName, Object request);
    }

    public interface UniPacketGetter {
        UniPacket getUniPacket();
    }

    protected volatile UrlGetter mUrlGetter;
    protected volatile OnWupCodeParse mOnWupCodeParse;
    protected volatile OnRspListener mOnRspListener;
    protected volatile OnReqListener mOnReqListener;
    protected volatile UniPacketGetter mUniPacketGetter;
    protected volatile boolean mNeedCheckUnipack = true;

    @Override
    public <T> NSMethod getMethod(Class<T> cls, Object proxyObject, Method method, Object[] args) {
        return new WupMethod(this, cls, proxyObject, method, args);
    }

    public void setUrlGetter(UrlGetter urlGetter) {
        mUrlGetter = urlGetter;
    }

    public void setOnWupCodeParse(OnWupCodeParse onWupCodeParse) {
        mOnWupCodeParse = onWupCodeParse;
    }

    public void setOnRspListener(OnRspListener onRspListener) {
        mOnRspListener = onRspListener;
    }

    public void setOnReqListener(OnReqListener onReqListener) {
        mOnReqListener = onReqListener;
    }

    public void setUniPacketGetter(UniPacketGetter uniPacketGetter) {
        mUniPacketGetter = uniPacketGetter;
    }

    /**
     * With false the raw NetworkResponse is handed back undecoded.
     */
    public void isNeedCheckUnipack(boolean isNeed) {
        mNeedCheckUnipack = isNeed;
    }

    /**
     * The servant an interface names with WupServant (value or name), else its lower-case
     * simple name.
     */
    public static String servantOf(Class<?> cls) {
        WupServant servant = cls.getAnnotation(WupServant.class);
        String value = servant == null ? null : first(servant.value(), servant.name());
        return TextUtils.isEmpty(value) ? cls.getSimpleName().toLowerCase() : value;
    }

    /**
     * The servant a WupFunc overrides with, or "".
     */
    public static String servantOf(WupFunc func) {
        return func.servant();
    }

    /**
     * The function name a WupFunc gives, or "".
     */
    public static String funcOf(WupFunc func) {
        return first(func.value(), func.funcName());
    }

    /**
     * The key a WupReq gives, "" when it gives none.
     */
    public static String keyOf(WupReq req) {
        return req.value();
    }

    public static String[] keysOf(WupRsp rsp) {
        return rsp.keys();
    }

    public static Class<?>[] classesOf(WupRsp rsp) {
        return rsp.classes().clone();
    }

    private static String first(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * The type a call answers with: Foo for Observable&lt;Foo&gt;, NSCall&lt;NSResponse&lt;Foo&gt;&gt;
     * or Single&lt;Result&lt;Foo&gt;&gt;; Void when the return type has no parameter.
     */
    public static Class<?> responseClassOf(Method method) {
        Type type = method.getGenericReturnType();
        if (!(type instanceof ParameterizedType)) {
            return Void.class;
        }
        Type inner = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
        Class<?> raw = TypeUtils.getRawType(inner);
        while ((raw == NSResponse.class || raw == Result.class || raw == NSCall.class) && inner instanceof ParameterizedType) {
            inner = TypeUtils.getParameterUpperBound(0, (ParameterizedType) inner);
            raw = TypeUtils.getRawType(inner);
        }
        return raw;
    }

    /**
     * One call of a WUP service method. The request is built on the first readRequest and reused.
     */
    public static class WupMethod extends NSMethod implements WupFuncApi {
        private final WupProtocol protocol;
        private final String servantName;
        private final String funcName;
        private NSRequest request;

        public WupMethod(WupProtocol protocol, Class<?> cls, Object proxy, Method method, Object[] args) {
            super(cls, proxy, method, args);
            this.protocol = protocol;
            WupFunc func = method.getAnnotation(WupFunc.class);
            String servant = func != null ? servantOf(func) : "";
            String name = func != null ? funcOf(func) : "";
            servantName = TextUtils.isEmpty(servant) ? servantOf(cls) : servant;
            funcName = TextUtils.isEmpty(name) ? method.getName() : name;
        }

        @Override
        public String getServantName() {
            return servantName;
        }

        @Override
        public String getFuncName() {
            return funcName;
        }

        @Override
        public Object getIdentifier() {
            return servantName + "#" + funcName;
        }

        @Override
        public NSRequest readRequest() throws DataException {
            if (request == null) {
                request = packageRequest();
            }
            return request;
        }

        private NSRequest packageRequest() throws DataException {
            UniPacketGetter getter = protocol.mUniPacketGetter;
            final UniPacket packet = getter != null ? getter.getUniPacket() : new UniPacket(true);
            packet.useVersion3();
            packet.setServantName(servantName);
            packet.setFuncName(funcName);

            Method method = getMethod();
            Object[] args = getArgs();
            WupParamCount paramCount = method.getAnnotation(WupParamCount.class);
            int length = args == null ? 0 : args.length;
            if (paramCount != null) {
                length = Math.min(length, paramCount.value());
            }
            WupReq classReq = getProxyCls().getAnnotation(WupReq.class);
            String classKey = classReq != null ? keyOf(classReq) : "";
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < length; i++) {
                String key = TextUtils.isEmpty(classKey) ? DEFAULT_REQ_KEY : classKey;
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof WupReq) {
                        key = keyOf((WupReq) annotation);
                        break;
                    }
                }
                packet.put(key, args[i]);
                OnReqListener listener = protocol.mOnReqListener;
                if (listener != null && !listener.onRequest(funcName, servantName, args[i])) {
                    throw new ReqInterceptException("request of " + getIdentifier() + " stopped");
                }
            }
            UrlGetter urlGetter = protocol.mUrlGetter;
            return NSRequest.newBuilder()
                    .url(urlGetter == null ? null : urlGetter.getUrl(servantName, funcName))
                    .paramEncode(packet::encode)
                    .path("/" + servantName + "/" + funcName)
                    .contentType(CONTENT_TYPE)
                    .method(1)
                    .build();
        }

        @Override
        public NSResponse<?> readResponse(NSResult result, DataListener listener) throws NSException {
            NetworkResponse response = (NetworkResponse) result.a;
            if (!protocol.mNeedCheckUnipack) {
                return new NSResponse<>(response, response, response.a, null);
            }
            try {
                return read(response, listener);
            } catch (DataException e) {
                throw new NSException("read response failed", e);
            }
        }

        private NSResponse<?> read(NetworkResponse response, DataListener listener) throws DataException {
            if (listener != null) {
                listener.onProducerEvent(106);
            }
            UniPacket packet = new UniPacket(true);
            packet.decode(response.b);
            if (listener != null) {
                listener.onProducerEvent(107);
            }
            Method method = getMethod();
            WupCode wupCode = method.getAnnotation(WupCode.class);
            int code = WupUtil.getResultCode(packet, wupCode != null ? wupCode.key() : "");

            String key = DEFAULT_RSP_KEY;
            Class<?> cls = responseClassOf(method);
            WupRsp rsp = method.getAnnotation(WupRsp.class);
            if (rsp == null) {
                rsp = getProxyCls().getAnnotation(WupRsp.class);
            }
            if (rsp != null && keysOf(rsp).length > 0) {
                key = keysOf(rsp)[0];
                Class<?>[] classes = classesOf(rsp);
                if (classes.length > 0 && classes[0] != Object.class) {
                    cls = classes[0];
                }
            }
            Object data = null;
            if (!Void.class.equals(cls) && packet.containsKey(key)) {
                data = WupUtil.decodeResponse(packet, key, newInstance(cls));
            }

            OnWupCodeParse parse = protocol.mOnWupCodeParse;
            OnRspListener rspListener = protocol.mOnRspListener;
            if (code != 0 && (parse == null || !parse.isReturnOnResponse(servantName, funcName, code))) {
                if (rspListener != null) {
                    rspListener.onError(servantName, funcName, code);
                }
                WupError error = new WupError("server return code:" + code + " when executing function:" + funcName,
                        null, code, funcName, data instanceof JceStruct ? (JceStruct) data : null, false);
                error.parseWupErrorType(request != null ? request.getUrl() : null);
                throw error;
            }
            if (listener != null) {
                listener.onProducerEvent(108);
            }
            if (rspListener != null) {
                rspListener.onResponse(servantName, funcName, data);
            }
            return new NSResponse<>(data, response, code, code);
        }

        private static Object newInstance(Class<?> cls) {
            try {
                return Reflect.j(cls).c(false).f();
            } catch (Reflect.ReflectException e) {
                return null;
            }
        }
    }
}
