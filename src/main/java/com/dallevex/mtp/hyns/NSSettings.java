package com.dallevex.mtp.hyns;

/**
 * Per-call options: cache use and policy, retries, timeout, priority and the link type.
 */
public class NSSettings {
    /**
     * Cache policies, in the order of com.duowan.ark.http.v2.CacheType.
     */
    public static final int CACHE_NET_FIRST = 0;
    public static final int CACHE_FIRST = 1;
    public static final int CACHE_ONLY = 2;
    public static final int CACHE_NET_ONLY = 3;
    public static final int CACHE_THEN_NET = 4;

    /**
     * Link types, as LinkType ids: 1 is a short HTTP request, 2 the long link, 3 either.
     */
    public static final int LINK_HTTP = 1;
    public static final int LINK_LONG = 2;
    public static final int LINK_ANY = 3;

    public static final int DEFAULT_TIMEOUT_MS = 10000;

    public static final NSSettings DEFAULT = new Builder().build();

    public final boolean useCache;
    public final int cachePolicy;
    public final String cacheKey;
    public final String cacheDir;
    public final long cacheExpireTimeMillis;
    public final long cacheRefreshTimeMillis;
    public final int priority;
    public final boolean retry;
    public final int maxRetryTimes;
    public final int linkType;
    public final int timeout;
    public final boolean mergeRequest;
    public final int timeoutIncrement;

    private NSSettings(Builder builder) {
        useCache = builder.useCache;
        cachePolicy = builder.cachePolicy;
        cacheKey = builder.cacheKey;
        cacheDir = builder.cacheDir;
        cacheExpireTimeMillis = builder.cacheExpireTimeMillis;
        cacheRefreshTimeMillis = builder.cacheRefreshTimeMillis;
        priority = builder.priority;
        retry = builder.retry;
        maxRetryTimes = builder.maxRetryTimes;
        linkType = builder.linkType;
        timeout = builder.timeout;
        mergeRequest = builder.mergeRequest;
        timeoutIncrement = builder.timeoutIncrement;
    }

    /**
     * Attempts after the first: none when retry is off.
     */
    public int retryTimes() {
        return retry ? Math.max(0, maxRetryTimes) : 0;
    }

    /**
     * The timeout of the given attempt (0 is the first); 0 or less means the default.
     */
    public int timeoutOf(int attempt) {
        int base = timeout > 0 ? timeout : DEFAULT_TIMEOUT_MS;
        return base + attempt * Math.max(0, timeoutIncrement);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean useCache;
        private int cachePolicy = CACHE_NET_FIRST;
        private String cacheKey;
        private String cacheDir;
        private long cacheExpireTimeMillis;
        private long cacheRefreshTimeMillis;
        private int priority;
        private boolean retry = true;
        private int maxRetryTimes = 1;
        private int linkType = LINK_ANY;
        private int timeout;
        private boolean mergeRequest;
        private int timeoutIncrement;

        public Builder useCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public Builder cachePolicy(int cachePolicy) {
            this.cachePolicy = cachePolicy;
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder cacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder cacheExpireTimeMillis(long cacheExpireTimeMillis) {
            this.cacheExpireTimeMillis = cacheExpireTimeMillis;
            return this;
        }

        public Builder cacheRefreshTimeMillis(long cacheRefreshTimeMillis) {
            this.cacheRefreshTimeMillis = cacheRefreshTimeMillis;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder retry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder maxRetryTimes(int maxRetryTimes) {
            this.maxRetryTimes = maxRetryTimes;
            return this;
        }

        public Builder linkType(int linkType) {
            this.linkType = linkType;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setTimeout(int timeout) {
            return timeout(timeout);
        }

        public Builder mergeRequest(boolean mergeRequest) {
            this.mergeRequest = mergeRequest;
            return this;
        }

        public Builder timeoutIncrement(int timeoutIncrement) {
            this.timeoutIncrement = timeoutIncrement;
            return this;
        }

        public NSSettings build() {
            return new NSSettings(this);
        }
    }
}
