package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the long link: app identity, user, device, the test server it may be pointed at and
 * the extra parameters and headers it sends.
 */
public class HalConfigWrapper {
    public final Context context;
    public final boolean debug;
    public final boolean logEnabled;
    public final int appSrc;
    public final boolean useTestServer;
    public final String testServerIp;
    public final int testServerPort;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public final String appKeyTag;
    public final String userAgent;
    public final String deviceId;
    public final String guid;
    public final long timeoutMillis;
    public final long heartbeatMillis;
    public final NSUserInfoApi.NSUserInfo userInfo;
    public final boolean quicEnabled;
    /**
     * Further values, by the name of the setter that took them.
     */
    public final Map<String, String> extras;

    private HalConfigWrapper(Builder builder) {
        context = builder.context;
        debug = builder.debug;
        logEnabled = builder.logEnabled;
        appSrc = builder.appSrc;
        useTestServer = builder.useTestServer;
        testServerIp = builder.testServerIp;
        testServerPort = builder.testServerPort;
        params = builder.params;
        headers = builder.headers;
        appKeyTag = builder.appKeyTag;
        userAgent = builder.userAgent;
        deviceId = builder.deviceId;
        guid = builder.guid;
        timeoutMillis = builder.timeoutMillis;
        heartbeatMillis = builder.heartbeatMillis;
        userInfo = builder.userInfo;
        quicEnabled = builder.quicEnabled;
        extras = builder.extras;
    }

    /**
     * Setters, several of them short-named, in the form NSConfig.createHalConfig calls them.
     */
    public static class Builder {
        private final Context context;
        private boolean debug;
        private boolean logEnabled;
        private int appSrc;
        private boolean useTestServer;
        private String testServerIp;
        private int testServerPort;
        private Map<String, String> params;
        private Map<String, String> headers;
        private String appKeyTag;
        private String userAgent;
        private String deviceId;
        private String guid;
        private long timeoutMillis;
        private long heartbeatMillis;
        private NSUserInfoApi.NSUserInfo userInfo;
        private boolean quicEnabled;
        private final Map<String, String> extras = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder u(boolean debug, boolean logEnabled) {
            this.debug = debug;
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder v(int appSrc) {
            this.appSrc = appSrc;
            return this;
        }

        /**
         * Points the link at a test server instead of the scheduled ones.
         */
        public Builder n(boolean useTestServer, String ip, int port) {
            this.useTestServer = useTestServer;
            this.testServerIp = ip;
            this.testServerPort = port;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder t(String value) {
            extras.put("t", value);
            return this;
        }

        public Builder x(String value) {
            extras.put("x", value);
            return this;
        }

        public Builder s(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder appKeyTag(String appKeyTag) {
            this.appKeyTag = appKeyTag;
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder r(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder p(long heartbeatMillis) {
            this.heartbeatMillis = heartbeatMillis;
            return this;
        }

        public Builder userInfo(NSUserInfoApi.NSUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder e(boolean first, boolean second) {
            extras.put("e", first + "," + second);
            return this;
        }

        public Builder d(boolean quicEnabled, String quicHost) {
            this.quicEnabled = quicEnabled;
            return this;
        }

        public Builder k(String value) {
            extras.put("k", value);
            return this;
        }

        public Builder i(String value) {
            extras.put("i", value);
            return this;
        }

        public Builder j(String value) {
            extras.put("j", value);
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder b(boolean value) {
            extras.put("b", String.valueOf(value));
            return this;
        }

        public HalConfigWrapper build() {
            return new HalConfigWrapper(this);
        }
    }
}
