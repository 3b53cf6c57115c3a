package com.dallevex.mtp.hyns.api;

/**
 * A request sent over the long link: its command id (3 for a WUP packet), its cgi (the path, e.g.
 * "/servant/func" for WUP), the link channel it goes on, and its body. The set* names of the
 * builder are the same as the short ones.
 */
public class Request {
    public int cmdId;
    public String cgi;
    public int channel;
    public int retryCount;
    public int timeout;
    public byte[] body;
    public boolean networkStatusSensitive;

    private Request(Builder builder) {
        cmdId = builder.cmdId;
        cgi = builder.cgi;
        channel = builder.channel;
        retryCount = builder.retryCount;
        timeout = builder.timeout;
        body = builder.body;
        networkStatusSensitive = builder.networkStatusSensitive;
    }

    public static class Builder {
        private int cmdId;
        private String cgi;
        private int channel;
        private int retryCount;
        private int timeout;
        private byte[] body;
        private boolean networkStatusSensitive;

        public Builder cmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder cgi(String cgi) {
            this.cgi = cgi;
            return this;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder networkStatusSensitive(boolean sensitive) {
            this.networkStatusSensitive = sensitive;
            return this;
        }

        public Builder setCmdType(int cmdType) {
            return cmdId(cmdType);
        }

        public Builder setUrl(String url) {
            return cgi(url);
        }

        public Builder setRetryTimes(int retryTimes) {
            return retryCount(retryTimes);
        }

        public Builder setTimeout(int timeoutMs) {
            this.timeout = timeoutMs;
            return this;
        }

        public Builder setBody(byte[] body) {
            return body(body);
        }

        public Request build() {
            return new Request(this);
        }
    }
}
