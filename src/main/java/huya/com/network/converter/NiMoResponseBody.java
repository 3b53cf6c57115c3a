/*
 * OkHttp ResponseBody that wraps an already-open source and adds a request tag plus start and
 * response timestamps, so callers of the interceptor can read timing next to the bytes. It is
 * filled either by the direct constructor or by the nested Builder, whose values are copied
 * straight in. The content type stays text until contentType() parses it. source() returns the
 * wrapped stream itself, so reading it consumes that stream.
 */
package huya.com.network.converter;

import android.support.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class NiMoResponseBody extends ResponseBody{

    public final String requestTag;

    @Nullable
    private final String contentType;

    @Nullable
    private final long contentLength;

    public final long startRequestTime;

    public final long responseTime;

    private final BufferedSource bodySource;


    public NiMoResponseBody(String requestTag, String contentType, long responseTime, long contentLength, BufferedSource source){
        this.requestTag = requestTag;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.bodySource = source;
        // The direct constructor stamps the start time itself, so it records when the body was
        // wrapped rather than when the request left.
        this.startRequestTime = System.currentTimeMillis();
        this.responseTime = responseTime;
    }

    public NiMoResponseBody(Builder builder){
        this.startRequestTime = builder.startRequestTime;
        this.bodySource = builder.bodySource;
        this.contentLength = builder.contentLength;
        this.requestTag = builder.requestTag;
        this.contentType = builder.contentType;
        this.responseTime = builder.responseTime;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        // A null type string yields null; otherwise MediaType.parse decides, and it returns null
        // for text it cannot parse.
        return contentType != null ? MediaType.parse(contentType) : null;
    }

    @Override
    public long contentLength() {
        try {
            return contentLength;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public BufferedSource source() {
        return bodySource;
    }


    /**
     * Returns a fresh, empty Builder; none of this body's values are copied into it.
     */
    public Builder newBuilder(){
        return new Builder();
    }


    public static class Builder{
        String requestTag;

        @Nullable
        String contentType;

        @Nullable
        long contentLength;

        long startRequestTime;

        long responseTime;

        BufferedSource bodySource;

        public Builder requestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        public Builder startRequestTime(long startRequestTime) {
            this.startRequestTime = startRequestTime;
            return this;
        }

        public Builder responseTime(long responseTime) {
            this.responseTime = responseTime;
            return this;
        }

        public Builder bodySource(BufferedSource bodySource) {
            this.bodySource = bodySource;
            return this;
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder contentLength(@Nullable long contentLength){
            this.contentLength = contentLength;
            return this;
        }

        public NiMoResponseBody build() {
            return new NiMoResponseBody(this);
        }
    }
}
