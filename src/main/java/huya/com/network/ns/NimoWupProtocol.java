/*
 * Turns calls on annotated service interfaces into WUP packets over HTTP and decodes the replies.
 * The protocol object keeps one shared config of getters and listeners, which its setters fill in.
 * getMethod copies that config into a new NimoWupMethod for each call, so a setter reaches only
 * methods created after it. readRequest builds and caches an NSRequest once, putting each argument
 * into a UniPacket that is encoded only when the body bytes are asked for. readResponse decodes
 * the reply bytes into values by the configured keys and classes, checks the result code and tells
 * the listeners. read uses the request URL when it builds an error, so readRequest should run
 * first.
 */
package huya.com.network.ns;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.ReqInterceptException;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSResult;
import com.dallevex.mtp.hyns.utils.Reflect;
import com.dallevex.mtp.hyns.utils.TypeUtils;
import com.dallevex.mtp.hyns.wup.WupCode;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupFuncApi;
import com.dallevex.mtp.hyns.wup.WupParamCount;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupUtil;
import com.dallevex.mtp.utils.DebugUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class NimoWupProtocol extends WupProtocol {

    /**
     * Content type attached to every request that packageRequest builds.
     */
    private static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";
    /**
     * Key for an argument when neither its parameter nor the proxy class gives a WupReq key.
     */
    private static final String DEFAULT_REQ_KEY = "tReq";
    /**
     * Response key used when neither the method nor the proxy class carries WupRsp.
     */
    private static final String DEFAULT_RSP_KEY = "tRsp";
    private static final String TAG = "NetService-NimoWupProtocol";
    /**
     * Shared mutable config; each NimoWupMethod copies its fields in the constructor, so later
     * changes do not reach methods already created.
     */
    protected NimoWupProtocol.WupProtocolConfig mNimoWupProtocolConfig = new NimoWupProtocol.WupProtocolConfig();

    /**
     * Returns a new method object for every invocation, holding a snapshot of the current config.
     */
    @NonNull
    @Override
    public <T> NSMethod getMethod(Class<T> cls, Object proxyObject, Method method, Object[] args) {
        return new NimoWupMethod(mNimoWupProtocolConfig, cls, proxyObject, method, args);
    }

    /**
     * When set to false, readResponse wraps the raw network response instead of decoding a
     * UniPacket.
     */
    @Override
    public void isNeedCheckUnipack(boolean isNeed) {
        mNimoWupProtocolConfig.isNeedDecodeUnipack = isNeed;
    }

    @Override
    public void setOnReqListener(OnReqListener onReqListener) {
        mNimoWupProtocolConfig.onReqListener = onReqListener;
    }

    /**
     * Not an override; this listener gets the decoded body when a non-zero code is rejected.
     */
    public void setOnRspErrorListener(OnRspErrorListener onRspErrorListener) {
        mNimoWupProtocolConfig.onRspErrorListener = onRspErrorListener;
    }

    @Override
    public void setOnRspListener(OnRspListener onRspListener) {
        mNimoWupProtocolConfig.onRspListener = onRspListener;
    }

    @Override
    public void setOnWupCodeParse(OnWupCodeParse onWupCodeParse) {
        mNimoWupProtocolConfig.onWupCodeParse = onWupCodeParse;
    }

    @Override
    public void setUniPacketGetter(UniPacketGetter uniPacketGetter) {
        mNimoWupProtocolConfig.uniPacketGetter = uniPacketGetter;
    }

    @Override
    public void setUrlGetter(UrlGetter urlGetter) {
        mNimoWupProtocolConfig.urlGetter = urlGetter;
    }


    /**
     * Called with servant, function, the rejected code and the decoded body, which may be null, a
     * single object or an array, before the WupError is thrown.
     */
    public interface OnRspErrorListener {
        void onRspError(String servant, String func, int code, Object rsp);
    }

    /**
     * Handles one invocation: it builds the request packet lazily and decodes the reply, driven by
     * annotations on the method, its parameters and the proxy class.
     */
    public static class NimoWupMethod extends NSMethod implements WupFuncApi {

        private OnRspErrorListener mOnRspErrorListener;
        /**
         * Class-level request key; when empty, each argument uses its parameter key or
         * DEFAULT_REQ_KEY.
         */
        String mServantReqKey = "";
        /**
         * Class-level response keys; null when the proxy class has no WupRsp.
         */
        String[] mServantRspKey = null;
        /**
         * -1 means every argument is sent; a WupParamCount value sends only that many leading
         * arguments.
         */
        int mActiveParamCount = -1;
        private boolean isNeedCheckUnipack = true;
        private NSRequest mRequest;
        private UniPacket mRequestPacket;
        private UniPacketGetter mUniPacketGetter;
        private UrlGetter mUrlGetter;
        private OnRspListener mOnRspListener;
        private OnReqListener mOnReqListener;
        private OnWupCodeParse mOnWupCodeParse;
        /**
         * Servant and function names stay empty until packageRequest runs, so getters and
         * listeners called earlier see "".
         */
        private String mServantName = "";
        private String mFuncName = "";

        /**
         * Every config field is copied here, so a later setter call on the protocol does not
         * affect this instance.
         */
        NimoWupMethod(NimoWupProtocol.WupProtocolConfig config, Class<?> proxy, Object proxyObject, Method method, Object[] args) {
            super(proxy, proxyObject, method, args);
            mUniPacketGetter = config.uniPacketGetter;
            mUrlGetter = config.urlGetter;
            mOnRspListener = config.onRspListener;
            mOnReqListener = config.onReqListener;
            mOnWupCodeParse = config.onWupCodeParse;
            mOnRspErrorListener = config.onRspErrorListener;
            isNeedCheckUnipack = config.isNeedDecodeUnipack;

            initServantKey(proxy);
        }

        @Override
        public String getFuncName() {
            return mFuncName;
        }

        /**
         * Gives "servant#func" once the packet is built; before a successful readRequest it
         * returns the string "null".
         */
        @Override
        public Object getIdentifier() {
            if (mRequestPacket != null && mRequestPacket.getFuncName() != null && mRequestPacket.getServantName() != null) {
                return String.format("%s#%s", mRequestPacket.getServantName(), mRequestPacket.getFuncName());
            } else {
                return "null";
            }
        }

        @Override
        public String getServantName() {
            return mServantName;
        }

        /**
         * Builds the request on first call and caches it. If packaging throws, for example when a
         * request listener vetoes an argument, mRequest stays null and the next call builds it
         * again.
         */
        @Override
        public NSRequest readRequest() throws DataException {
            if (mRequest == null)
                packageRequest();

            return mRequest;
        }

        @Override
        public NSResponse<?> readResponse(NSResult result, DataListener listener) throws NSException {
            try {
                // With unpacking off, the raw response is returned as is; if there is nothing to
                // wrap, it falls through to the full decode.
                if (!isNeedCheckUnipack) {
                    if (result.a != null)
                        return new NSResponse<NetworkResponse>((NetworkResponse) result.a, (NetworkResponse) result.a, ((NetworkResponse) result.a).a, null);
                }

                return read((NetworkResponse) result.a, listener);
            } catch (DataException exception) {
                Throwable t = exception;
                while (t != null) {
                    t = t.getCause();
                }

                // Any DataException from decoding reaches the caller wrapped in an NSException.
                throw new NSException("read response failed", exception);
            }
        }

        /**
         * Unwraps the declared generic return type to the class to decode. Example:
         * Future<NSResponse<User>> gives param[0] = NSResponse<User>, which recurses to User. A
         * type with no generic arguments, or with other than one, raises ParseException.
         */
        private Class<?> getActualReturnType(Type type) throws ParseException {
            // Type 有相对完备的继承体系
            if (!(type instanceof ParameterizedType)) {
                throw new ParseException(String.format("Return type %s is not parameterized in %s#%s", type, getProxyCls().getName(), getMethod().getName()));
            }

            // 分析returnType的泛型信息
            // for example, there is r:Future<Response<User>>
            // then, param is [Response<User>]
            final Type[] param = ((ParameterizedType) type).getActualTypeArguments();
            if (param == null || param.length != 1)
                throw new ParseException(String.format("Return type %s parameter length is not 1 in %s#%s", type, getProxyCls().getName(), getMethod().getName()));

            if (TypeUtils.getRawType(param[0]) == NSResponse.class)
                return getActualReturnType(param[0]);
            else
                return (Class) param[0];
        }

        /**
         * Servant from the proxy class; packageRequest lets a non-empty WupFunc servant replace
         * it.
         */
        private String getClassServant(Class cls) {
            return servantOf(cls);//优先拿Class上的servant
        }

        @NotNull
        private NSResponse<?> getNSResponse(NetworkResponse response, DataListener listener, Object body, int code) {
            if (listener != null)
                listener.onProducerEvent(108);

            if (mOnRspListener != null) {
                mOnRspListener.onResponse(mServantName, mFuncName, body);
            }

            return new NSResponse<Object>(body, response, code, code);
        }

        /**
         * Instance creation failure is only logged. The null is still handed to WupUtil.decodeResponse.
         */
        private Object getObjectFromUniPacket(UniPacket packet, String functionKey, Class<?> clazz) throws ParseException {
            // The instance made here, or null if that fails, is handed to WupUtil as the target
            // for the value stored under functionKey.
            Object obj = null;
            try {
                obj = Reflect.j(clazz).c(false).f();
            } catch (Exception e) {
                DebugUtils.b(e, "NS解析异常 Cannot initialize proxy");//记录日志，不影响继续解析
            }

            return WupUtil.decodeResponse(packet, functionKey, obj);
        }

        /**
         * Decodes one value for each RspInfo, in the same order. Void entries stay null without
         * reading the packet.
         */
        private Object[] getResponseByInfo(UniPacket packet, RspInfo[] infos) throws ParseException {
            int c = infos.length;
            Object[] rets = new Object[c];
            for (int i = 0; i < c; i++) {
                RspInfo info = infos[i];
                String key = info.mKey;
                Class cls = info.mCls;

                if (Void.class.isAssignableFrom(info.mCls))
                    rets[i] = null;
                else
                    rets[i] = getObjectFromUniPacket(packet, key, cls);

                // Per-value logging runs only when needPrintEntity allows it.
                if (needPrintEntity())
                    MTPApi.LOGGER.info(TAG, "WupRsp - 【functionName:%s】, key:%s, class:%s, result:%s", mFuncName, key, cls, rets[i]);
            }

            return rets;
        }

        /**
         * Keys and classes come first from the method's WupRsp, then from the class-level keys
         * with the return class, then from DEFAULT_RSP_KEY. Example: return Future<User[]> with
         * keys {"a","b"} and classes {Object, Admin}; ret becomes User, Object is replaced by
         * User, and Admin must be assignable to User.
         */
        private RspInfo[] getResponseInfo() throws ParseException {
            Method method = getMethod();
            Class<?> ret = getActualReturnType(method.getGenericReturnType());
            String[] keyArr;
            Class<?>[] classArr;

            WupRsp responseInfo = method.getAnnotation(WupRsp.class);
            if (responseInfo != null) {
                classArr = classesOf(responseInfo);
                keyArr = keysOf(responseInfo);
            } else if (mServantRspKey != null) {
                keyArr = mServantRspKey;
                // Only one class is paired here, so class-level WupRsp with more than one key
                // fails the length check below.
                classArr = new Class<?>[]{ret};
            } else {
                keyArr = new String[]{DEFAULT_RSP_KEY};
                classArr = new Class<?>[]{ret};
            }

            // 数组长度一致
            if (keyArr.length != classArr.length)
                throw new ParseException(String.format("Array length didn't match, keys:%s, classes:%s in %s#%s", Arrays.toString(keyArr), Arrays.toString(classArr), getProxyCls().getName(), getMethod().getName()));

            // 如果classes定义为空，那么只能返回void
            if (classArr.length == 0 && !Void.class.isAssignableFrom(ret))
                throw new ParseException(String.format("WupRsp classes length is 0 while actual return type %s is not void in %s#%s", ret.getName(), getProxyCls().getName(), getMethod().getName()));

            // 数组长度大于1，则返回值只能为数组
            if (classArr.length > 1 && !ret.isArray())
                throw new ParseException(String.format("Return type is not an array while classes length > 1, keys:%s, classes:%s in %s#%s", Arrays.toString(keyArr), Arrays.toString(classArr), getProxyCls().getName(), getMethod().getName()));

            // 是数组，取一下组价类型，确保classes里面定义的类型不违反返回类型的设置
            if (ret.isArray())
                ret = ret.getComponentType();

            RspInfo[] infos = new RspInfo[classArr.length];
            for (int i = 0; i < classArr.length; i++) {
                // Object works as a placeholder meaning "use the declared return type".
                if (classArr[i] == Object.class) {
                    classArr[i] = ret;
                } else if (!checkIsAssignable(ret, classArr[i])) {
                    // 校验返回类型的的继承关系
                    throw new ParseException(String.format("ret:%s is not the super class of rsp:%s in WupRsp classes index:%d, in %s#%s", ret.getName(), classArr[i].getName(), i, getProxyCls().getName(), getMethod().getName()));
                }
                infos[i] = new RspInfo(keyArr[i], classArr[i]);
            }

            return infos;
        }

        /**
         * Uses the configured getter for outgoing packets; without one, a fresh UniPacket(true).
         */
        private UniPacket getUniPacket() {
            return mUniPacketGetter != null ? mUniPacketGetter.getUniPacket() : new UniPacket(true);
        }

        /**
         * Reads only class-level annotations; method and parameter annotations are read in
         * packageRequest and getResponseInfo.
         */
        private void initServantKey(Class<?> proxy) {
            WupReq requestInfo = proxy.getAnnotation(WupReq.class);
            WupRsp responseInfo = proxy.getAnnotation(WupRsp.class);
            if (requestInfo != null)
                mServantReqKey = keyOf(requestInfo);//可以为空

            if (responseInfo != null)
                mServantRspKey = keysOf(responseInfo);
        }

        /**
         * A primitive class passes only when the base is Object: int.class passes against Object
         * and fails against Integer.
         */
        private boolean checkIsAssignable(Class<?> base, Class<?> clazz) {
            if (clazz.isPrimitive())
                return Object.class.equals(base);
            else
                return base.isAssignableFrom(clazz);
        }

        /**
         * Names are resolved first, since the packet, the listeners and the URL all need them.
         * Example: two unannotated parameters with no class key both go under "tReq"; the clash is
         * logged and the second is still put.
         */
        private void packageRequest() throws DataException {
            WupFunc wupFunc = mMethod.getAnnotation(WupFunc.class);
            WupParamCount paramCount = mMethod.getAnnotation(WupParamCount.class);

            mServantName = getClassServant(mProxyCls);
            mFuncName = mMethod.getName();
            if (wupFunc != null) {
                if (!TextUtils.isEmpty(servantOf(wupFunc)))
                    mServantName = servantOf(wupFunc);

                if (!TextUtils.isEmpty(funcOf(wupFunc)))
                    mFuncName = funcOf(wupFunc);
            }

            if (paramCount != null)
                mActiveParamCount = paramCount.value();

            Annotation[][] annotations = mMethod.getParameterAnnotations();
            final UniPacket packet = getUniPacket();
            packet.useVersion3();
            packet.setFuncName(mFuncName);
            packet.setServantName(mServantName);
            if (needPrintEntity()) {
                MTPApi.LOGGER.info(TAG, "servant name = %s", mServantName);
                MTPApi.LOGGER.info(TAG, "func name = %s", mFuncName);
            }

            // A null argument array counts as zero arguments.
            int length = mArgs == null ? 0 : mArgs.length;
            if (mActiveParamCount != -1)//更改参与参数的个数
                length = mActiveParamCount;

            for (int i = 0; i < length; i++) {
                Object obj = mArgs[i];
                Annotation[] pAnnotations = annotations[i];

                boolean hasWupReq = false;
                String key = DEFAULT_REQ_KEY;
                for (Annotation annotation : pAnnotations) {
                    Class<? extends Annotation> type = annotation.annotationType();
                    if (type == WupReq.class) {
                        key = keyOf((WupReq) annotation);// 允许key但为空字符串 :(
                        hasWupReq = true;
                        break;
                    }
                }

                // 方法上定义的优先级更高吧
                if (!hasWupReq && !TextUtils.isEmpty(mServantReqKey))
                    key = mServantReqKey;

                if (packet.containsKey(key)) {
                    MTPApi.LOGGER.error(TAG, "error!!: redundant key : '" + key + "' for method " + mMethod.getName());
                }

                packet.put(key, obj);
                if (needPrintEntity())
                    MTPApi.LOGGER.info(TAG, "WupReq - 【functionName:%s】, key:%s, class:%s, parameter:%s", mFuncName, key, obj.getClass(), obj);

                // The request listener gets the function name before the servant, the reverse of
                // the response listeners. Returning false aborts packaging with
                // ReqInterceptException.
                if (mOnReqListener != null && !mOnReqListener.onRequest(mFuncName, mServantName, obj)) {
                    throw new ReqInterceptException();
                }
            }

            // Stored only after every argument passes the listener, so getIdentifier reports only
            // fully built requests.
            mRequestPacket = packet;
            // The URL is null when no getter is set.
            String url = mUrlGetter == null ? null : mUrlGetter.getUrl(mServantName, mFuncName);
            mRequest = NSRequest.newBuilder()
                    .url(url)
                    .paramEncode(new NSRequest.OnParamEncode() {
                        @Override
                        public byte[] onEncode() {
                            return packet.encode();
                        }
                    })
                    .path("/" + packet.getServantName() + "/" + packet.getFuncName())
                    .contentType(CONTENT_TYPE)
                    .method(1)
                    .build();
        }

        /**
         * Gates verbose logging of request and response entities on logger level 3.
         */
        protected boolean needPrintEntity() {
            return MTPApi.LOGGER.isLogLevelEnabled(3);
        }

        /**
         * Fires event 106, decodes the bytes, fires event 107, resolves keys and classes and
         * decodes the values. An int or Integer code is checked before returning. For any other
         * code class, the value under the WupCode key becomes the body with code 0, and the
         * decoded values are dropped.
         */
        private NSResponse<?> read(NetworkResponse response, DataListener listener) throws DataException {
            if (listener != null)
                listener.onProducerEvent(106);

            UniPacket packet = getUniPacket(response);
            if (listener != null)
                listener.onProducerEvent(107);

            RspInfo[] responseInfos = getResponseInfo();
            int responseLength = responseInfos.length;
            Object obj = getResponseByInfo(packet, responseInfos);
            RspInfo codeInfo = getCodeInfo();
            // A single entry is unwrapped; zero or several entries stay as an Object array.
            if (responseLength == 1)
                obj = ((Object[]) obj)[0];

            if (int.class.equals(codeInfo.mCls) || Integer.class.equals(codeInfo.mCls)) {
                int code = WupUtil.getResultCode(packet, codeInfo.mKey);
                // Without the parse hook, any non-zero code fails. Example: code 5 with no hook
                // throws WupError; if the hook returns true for 5, a normal response carrying code
                // 5 is returned.
                boolean isResultOK = mOnWupCodeParse != null && mOnWupCodeParse.isReturnOnResponse(mServantName, mFuncName, code);
                if (code != 0 && !isResultOK) {
                    String msg = "server return code:" + code + " when executing function:" + packet.getFuncName();
                    // Only a JceStruct body is attached to the error; an array or other type gives
                    // a null entity.
                    JceStruct entity = (obj instanceof JceStruct) ? (JceStruct) obj : null;

                    if (mOnRspListener != null)
                        mOnRspListener.onError(mServantName, mFuncName, code);

                    if (mOnRspErrorListener != null)
                        mOnRspErrorListener.onRspError(mServantName, mFuncName, code, obj);

                    WupError error = new WupError(msg, null, code, packet.getFuncName(), entity, false);
                    // Reads mRequest, so readRequest must have run before this error path.
                    error.parseWupErrorType(mRequest.getUrl());
                    throw error;
                }

                return getNSResponse(response, listener, obj, code);
            } else {
                Object res = getObjectFromUniPacket(packet, codeInfo.mKey, codeInfo.mCls);
                return getNSResponse(response, listener, res, 0);
            }
        }

        /**
         * Without WupCode, the code is read as an int from key "".
         */
        private RspInfo getCodeInfo() {
            WupCode codeInfo = getMethod().getAnnotation(WupCode.class);
            if (codeInfo == null)
                return new RspInfo("", int.class);
            else
                return new RspInfo(codeInfo.key(), codeInfo.cls());
        }

        /**
         * Pairs a packet key with the class its value is decoded into.
         */
        private static class RspInfo {
            final String mKey;

            final Class<?> mCls;

            RspInfo(String key, Class<?> cls) {
                mKey = key;
                mCls = cls;
            }
        }

        /**
         * Always a fresh UniPacket(true), not the configured getter, so the getter affects only
         * outgoing requests.
         */
        private UniPacket getUniPacket(NetworkResponse response) {
            UniPacket packet = new UniPacket(true);
            packet.decode(response.b);
            return packet;
        }

    }

    /**
     * Holder for the setters' values; listeners and getters stay null until set, and unpacking is
     * on by default.
     */
    public static class WupProtocolConfig {
        UniPacketGetter uniPacketGetter;
        OnRspListener onRspListener;
        UrlGetter urlGetter;
        OnReqListener onReqListener;
        OnWupCodeParse onWupCodeParse;
        OnRspErrorListener onRspErrorListener;
        boolean isNeedDecodeUnipack = true;
    }

}
