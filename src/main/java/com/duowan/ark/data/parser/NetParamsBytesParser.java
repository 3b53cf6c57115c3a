/*
 * Converts between NetworkParams and their body bytes. extractBytes returns the body of the given
 * params. fromBytes builds a new NetworkParams whose body is the given bytes, while nearly every
 * other getter, and setCurrentRetry, forwards at call time to the params given to the constructor.
 * serialize and parseBytes are the untyped Parser entry points and just cast their argument and
 * call these two methods.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.duowan.ark.http.Request;

import java.util.Map;

public class NetParamsBytesParser<Rsp> extends Parser {
    /**
     * Template that supplies every setting except the body to the objects fromBytes builds. It is
     * read on each getter call, so if it is null every forwarding getter throws
     * NullPointerException.
     */
    private NetworkParams<Rsp> networkParams;

    /**
     * The body array is returned as the params hold it, and this class makes no copy.
     */
    public byte[] extractBytes(NetworkParams<Rsp> sourceData )throws ParseException{
        return sourceData.getBody();
    }

    public NetworkParams<Rsp> fromBytes(byte[]networkParamsBytes)throws ParseException{
        // Captured by the anonymous class below, which can only refer to a final or effectively
        // final local.
        final byte[] bytes = networkParamsBytes;
        return new NetworkParams<Rsp>() {
            @Override
            public long getSoftTtl() {
                return networkParams.getSoftTtl();
            }

            @Override
            public long getTtl() {
                return networkParams.getTtl();
            }

            @Override
            public int getInitialTimeout() {
                return networkParams.getInitialTimeout();
            }

            @Override
            public int getBackoffMultiplier() {
                return networkParams.getBackoffMultiplier();
            }

            @Override
            public int getMaxRetries() {
                return networkParams.getMaxRetries();
            }

            @Override
            public int getCacheMode() {
                return networkParams.getCacheMode();
            }

            @Override
            public String getBodyContentType() {
                return networkParams.getBodyContentType();
            }

            @Override
            public Map<String, String> getHeaders() {
                return networkParams.getHeaders();
            }

            @Override
            public String getUrl() {
                return networkParams.getUrl();
            }

            @Override
            public Map<String, String> getParams() {
                return networkParams.getParams();
            }

            @Override
            public byte[] getBody() {
                // This getter is the only one that answers from the new bytes instead of the
                // template.
                return bytes;
            }

            @Override
            public Request.Priority getPriority() {
                return networkParams.getPriority();
            }

            @Override
            public int getMethod() {
                return networkParams.getMethod();
            }

            @Override
            public String getTag() {
                return networkParams.getTag();
            }

            @Override
            public boolean isCacheable() {
                return networkParams.isCacheable();
            }

            @Override
            public String getOperation() {
                return networkParams.getOperation();
            }

            @Override
            public String getAction() {
                return networkParams.getAction();
            }

            @Override
            public Class<? extends Rsp> getResponseType() {
                return networkParams.getResponseType();
            }

            @Override
            public boolean isSecure() {
                return networkParams.isSecure();
            }

            @Override
            public void setCurrentRetry(int retries) {
                // Writes through to the template, so every object this parser builds shares one
                // retry count.
                networkParams.setCurrentRetry(retries);
            }

            @Override
            public String getRequestId() {
                // The request id is not forwarded and is always null here.
                return null;
            }
        };
    }

    public NetParamsBytesParser(NetworkParams<Rsp> params) {
        this.networkParams = params;
    }

    @Override
    public Object serialize(Object source) throws ParseException {
        // An argument that is not a NetworkParams fails here with ClassCastException.
        return extractBytes((NetworkParams<Rsp>) source);
    }

    @Override
    public Object parseBytes(Object source) throws ParseException {
        return fromBytes((byte[]) source);
    }
}
