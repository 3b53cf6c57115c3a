/*
 * Runs a WUP call over HTTP with JCE request and response structs. Subclasses name the servant,
 * the function, the request, response and code keys, the URL, and a response prototype returned by
 * getRspProxy. When the keys are exactly "tReq" and "tRsp", execute and cancel go through an NS
 * call on KiwiServant, and the decoded struct comes back through the method intercept. Otherwise
 * the inherited HttpFunction path runs, using the packet building and decoding defined here. A
 * mock intercept, when set, can replace the response on either path.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NullResponseException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.utils.Reflect;
import com.dallevex.mtp.hyns.wup.WupError;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class WupFunction<Req extends JceStruct, Rsp extends JceStruct> extends UniPacketFunction<Req, Rsp> {

    private static final String TAG = "WupFunction";

    /**
     * Kept apart from the counter in KiwiWupProtocol, so ids on the two paths are numbered
     * independently; incrementAndGet makes the first id 1.
     */
    private static AtomicInteger sRequestIdProducer = new AtomicInteger(0);

    private Rsp mRspProxy;

    /**
     * Set by execute on the NS path and used by cancel to stop the call.
     */
    NSCall mNScall;

    private OnMethodIntercept<Rsp> mOnMethodIntercept;

    private OnMockIntercept<Rsp> mMockIntercept;

    public WupFunction(Req req) {
        super(req);
        // getRspProxy runs inside this constructor, before any subclass field initialisers, so an
        // override must not depend on the subclass's own fields.
        mRspProxy = getRspProxy();
    }

    public abstract String getCodeKey();

    public abstract String getServantName();

    public abstract String getFuncName();

    public abstract String getRequestKey();

    public abstract String getResponseKey();

    public abstract Rsp getRspProxy();

    public abstract void onResponse(Object rsp, boolean fromCache);

    public Map<String, Object> getOtherParams() {
        return null;
    }

    @Override
    public abstract String getUrl();

    @Deprecated
    @Override
    public final void validateResponse(JceStruct responseObj) throws ValidationException {
        if (responseObj == null) {
            // Invalid response object
            if (getRspProxy() != null) {
                throw new NullResponseException();
            }
        }
    }

    @Deprecated
    @Override
    protected final UniPacket parseRequestToUniPacket(Req request) {

        UniPacket uniPacket = WupUtil.buildRequestPacket(getServantName(),
                getFuncName(), getRequestKey(), request, getOtherParams());
        uniPacket.setRequestId(sRequestIdProducer.incrementAndGet());
        return uniPacket;
    }

    @Deprecated
    private Rsp decodePacket(UniPacket packet) throws ParseException {
        String responseKey = getResponseKey();
        // Without a response key there is no body to decode, so the result is null.
        if (responseKey != null) {
            return (Rsp) WupUtil.decodeResponse(packet, responseKey,
                    mRspProxy);
        }
        return null;
    }

    @Deprecated
    @Override
    protected final Rsp readResponseFromUniPacket(UniPacket packet) throws DataException {
        if (packet == null) {
            throw new WupError("response is null from server when executing function" + getFuncName());
        }
        int code = WupUtil.getResultCode(packet, getCodeKey());
        Rsp t = decodePacket(packet);

        // A non-zero code throws a WupError that carries the decoded struct, so callers can still
        // inspect the error body.
        if (code != 0) {
            String message = "server return code:" + code + " when executing function:" + getFuncName();
            throw new WupError(message, null, code, getFuncName(), t, needPrintEntity());
        }
        return t;
    }

    @Override
    public void cancel() {
        // Follows the same path split as execute; on the NS path nothing happens if execute has
        // not created a call yet.
        if (!isReplaceNSApi()) {
            super.cancel();
        } else {
            if (mNScall != null) {
                mNScall.cancel();
            }
        }
    }

    @Override
    public String getCacheKey() {
        // The key has the form "servant#func", for example "ui#getX", so equal function names on
        // different servants do not share cache entries.
        return String.format("%s#%s", getServantName(), getFuncName());
    }

    public boolean isReplaceNSApi() {
        // Only this exact key pair takes the NS path; any other pair, including null keys, stays
        // on the HttpFunction path.
        return "tRsp".equals(getResponseKey()) && "tReq".equals(getRequestKey());
    }

    @Override
    public void onProducerEvent(int event) {
        super.onProducerEvent(event);
    }

    public void setmOnMethodIntercept(OnMethodIntercept<Rsp> mOnMethodIntercept) {
        this.mOnMethodIntercept = mOnMethodIntercept;
    }

    public void setmOnMockIntercept(OnMockIntercept<Rsp> mOnMockIntercept) {
        this.mMockIntercept = mOnMockIntercept;
    }

    @Override
    public Rsp onReadResponse(NetworkResult networkResult) throws DataException {
        // On the NS path the protocol layer installs mOnMethodIntercept while the response is
        // read, and it returns the already decoded data. If a mock is set, the mock receives that
        // data and may replace it.
        if (isReplaceNSApi() && mOnMethodIntercept != null) {
            if (mMockIntercept != null) {
                return (Rsp) mMockIntercept.intercept(mOnMethodIntercept.intercept());
            }
            return (Rsp) mOnMethodIntercept.intercept();
        }
        // Otherwise UniPacketFunction decodes the packet, and a mock may still replace the result.
        if (mMockIntercept != null) {
            return (Rsp) mMockIntercept.intercept(super.onReadResponse(networkResult));
        }
        return super.onReadResponse(networkResult);
    }

    @Deprecated
    @Override
    public Class<? extends Rsp> getResponseType() {
        if (mRspProxy == null) {
            return null;
        }
        return (Class<? extends Rsp>) mRspProxy.getClass();
    }

    public interface OnMethodIntercept<Rsp> {
        Object intercept();
    }

    public interface OnMockIntercept<Rsp> {

        Object intercept(Object response);
    }

    @Override
    public void execute(final CacheType cacheType) {
        if (!isReplaceNSApi()) {
            super.execute(cacheType);
        } else {
            // The call is stored in mNScall so that cancel can stop it.
            mNScall = ((KiwiServant) NS.get(KiwiServant.class)).request(this);
            // The NS settings mirror this function's cache, priority, retry, channel and timeout
            // settings. The cache policy and the priority are passed as enum ordinals, and a null
            // channel falls back to 3.
            mNScall.enqueue(new NSCallback() {

                @Override
                public void onError(NSException e) {
                    // Walks the cause chain and keeps the first DataException that is not an
                    // NSException. Each later one is written into that exception's "cause" field
                    // by reflection, so the last one found ends up as its cause. If the chain
                    // holds none, onError receives null.
                    Throwable cause = e.getCause();
                    DataException dataExcept = null;
                    while (cause != null) {
                        if (!(cause instanceof NSException)
                                && cause instanceof DataException) {
                            if (dataExcept == null) {
                                dataExcept = (DataException) cause;
                            } else {
                                try {
                                    Reflect.k(dataExcept).o("cause",
                                            cause);
                                } catch (Reflect.ReflectException e1) {
                                    KLog.c("excpetion-netservice", e1);
                                }
                            }
                        }
                        cause = cause.getCause();
                    }
                    HttpFunction function = WupFunction.this;
                    function.getFunctionExecutor();
                    function.onError(dataExcept, null);
                }

                @Override
                public void onResponse(NSResponse response) {
                    // With a mock set, the decoded data passes through the mock first, and the
                    // mocked result is delivered in its place.
                    if (mMockIntercept != null) {
                        /*测试开关*/
                        Object mocked = mMockIntercept.intercept((JceStruct) response.getData());
                        if (!response.isFromCache()) {
                            getFunctionExecutor();
                        }
                        ((HttpFunction) WupFunction.this).onResponse(mocked, (Transporter) null);
                        return;
                    }
                    JceStruct data = (JceStruct) response.getData();
                    if (!response.isFromCache()) {
                        getFunctionExecutor();
                    }
                    ((HttpFunction) WupFunction.this).onResponse(data, (Transporter) null);
                }

                @Override
                public void onCancelled() {
                    WupFunction.this.onCancelled();
                }
            }, NSSettings.newBuilder()
                    .useCache(shouldUseCustomCache())
                    .cachePolicy(cacheType.ordinal())
                    .setCacheKey(getCacheKey())
                    .cacheDir(getCacheDir())
                    .cacheExpireTimeMillis(getCacheExpireTimeMillis())
                    .cacheRefreshTimeMillis(getCacheRefreshTimeMillis())
                    .priority(getPriority().ordinal())
                    .maxRetryTimes(getMaxRetryTimes())
                    .linkType(getChannel() != null ? getChannel().intValue() : 3)
                    .timeout(getTimeout())
                    .mergeRequest(mergeRequest())
                    .timeoutIncrement(getTimeoutIncrement())
                    .build());
        }
    }


}
