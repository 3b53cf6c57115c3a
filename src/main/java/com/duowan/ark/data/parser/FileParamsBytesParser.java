/*
 * Turns a byte body into FileParams by wrapping the NetworkParams given at construction in a
 * delegating view. Apart from getBody and getCachePath, every getter reads the wrapped params at
 * call time rather than copying values. setRetryCount writes through to the wrapped params, so
 * retry state is shared between the view and the original. The opposite direction, convert, goes
 * through toBytes.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.FileParams;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.duowan.ark.http.Request;

import java.util.Map;

public class FileParamsBytesParser<Rsp> extends Parser<FileParams, byte[]> {

    /**
     * Source that every view from toFileParams delegates to; it is shared, not copied.
     */
    private NetworkParams<Rsp> params;

    public FileParamsBytesParser(NetworkParams<Rsp> params) {
        this.params = params;
    }

    @Override
    public FileParams reverse(final byte[] value) throws ParseException {
        return toFileParams(value);
    }

    /**
     * Each call makes a new anonymous NetworkParams that holds the array reference itself, so
     * later edits to the array's contents show in getBody.
     */
    public FileParams toFileParams(final byte[] value) throws ParseException {
        return new NetworkParams<Rsp>() {
            @Override
            public long getExpireTime() {
                return params.getExpireTime();
            }

            @Override
            public long getRefreshTime() {
                return params.getRefreshTime();
            }

            @Override
            public int getMethod() {
                return params.getMethod();
            }

            @Override
            public int getRetryCount() {
                return params.getRetryCount();
            }

            // Writes to the wrapped params, so a retry counted through this view also changes the
            // original's count and that of every other view built from it.
            @Override
            public void setRetryCount(int retryCount) {
                params.setRetryCount(retryCount);
            }

            @Override
            public int getTimeout() {
                return params.getTimeout();
            }

            @Override
            public int getMaxRetryCount() {
                return params.getMaxRetryCount();
            }

            @Override
            public String getUrl() {
                return params.getUrl();
            }

            @Override
            public Map<String, String> getHeaders() {
                return params.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                return params.getBodyContentType();
            }

            @Override
            public Map<String, String> getPostParams() {
                return params.getPostParams();
            }

            // The only value not taken from the wrapped params: the body is the byte array passed
            // to toFileParams.
            @Override
            public byte[] getBody() {
                return value;
            }

            @Override
            public Request.Priority getPriority() {
                return params.getPriority();
            }

            @Override
            public int getSequence() {
                return params.getSequence();
            }

            // Always null here, whatever the wrapped params report.
            @Override
            public String getCachePath() {
                return null;
            }

            @Override
            public String getKey() {
                return params.getKey();
            }

            @Override
            public boolean shouldCache() {
                return params.shouldCache();
            }

            @Override
            public String getTag() {
                return params.getTag();
            }

            @Override
            public String getCharset() {
                return params.getCharset();
            }

            @Override
            public Class<? extends Rsp> getResponseClass() {
                return params.getResponseClass();
            }

            @Override
            public boolean shouldRetry() {
                return params.shouldRetry();
            }
        };
    }

    @Override
    public byte[] convert(FileParams value) throws ParseException {
        return toBytes(value);
    }

    public byte[] toBytes(FileParams value) throws ParseException {
        return null;
    }
}
