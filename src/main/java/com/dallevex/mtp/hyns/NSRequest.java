package com.dallevex.mtp.hyns;

import java.util.Map;

/**
 * What a protocol asks a transporter to send: the base URL, the path under it, headers, content
 * type, HTTP method (Volley's numbering: 0 GET, 1 POST) and the body, encoded only when needed.
 */
public class NSRequest {

    public interface OnParamEncode {
        byte[] onEncode();
    }

    private final String url;
    private final String path;
    private final Map<String, String> headers;
    private final String contentType;
    private final int method;
    private final OnParamEncode paramEncode;

    private NSRequest(Builder builder) {
        url = builder.url;
        path = builder.path;
        headers = builder.headers;
        contentType = builder.contentType;
        method = builder.method;
        paramEncode = builder.paramEncode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getContentType() {
        return contentType;
    }

    public int getMethod() {
        return method;
    }

    /**
     * Encodes the body; a request without an encoder has an empty body.
     */
    public byte[] encode() {
        return paramEncode != null ? paramEncode.onEncode() : new byte[0];
    }

    public static class Builder {
        private String url;
        private String path = "";
        private Map<String, String> headers;
        private String contentType;
        private int method = 1;
        private OnParamEncode paramEncode;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder paramEncode(OnParamEncode paramEncode) {
            this.paramEncode = paramEncode;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public NSRequest build() {
            return new NSRequest(this);
        }
    }
}
