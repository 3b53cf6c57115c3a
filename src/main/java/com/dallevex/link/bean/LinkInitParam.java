/*
 * Carries the settings for starting a link session: identity strings, stream names, audio and
 * video encoding values, and mix layout values. Builder gathers them through chained setters, and
 * build copies them into a new instance, taking uid and token as arguments. The public constructor
 * takes 25 of the values. build writes the other 18 straight into the private fields, which the
 * nested Builder can reach. The class offers getters but no setters.
 */
package com.dallevex.link.bean;

public class LinkInitParam {

    /**
     * Set only through the constructor; Builder gives it and serviceName preset non-null values.
     */
    private String platform;
    private String serviceName;
    /**
     * Stored as given; Builder leaves it 0 unless setLinkType is called.
     */
    private int linkType;

    public String getServiceName() {
        return serviceName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public int getMinBitrate() {
        return minBitrate;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public String getToken() {
        return token;
    }

    /**
     * Identity and client-description strings stay null unless the matching Builder setter was
     * called.
     */
    private String userId;
    private String token;
    private String streamName;
    private String appVersion;
    private String cid;
    private String deviceModel;
    private boolean enableAudio;
    private String extra;
    private String country;

    /**
     * Capture size and frame rate are copied without range checks; a Builder that never sets them
     * yields 0.
     */
    private int videoWidth;
    private int videoHeight;
    private int frameRate;

    /**
     * Both bounds are stored as given; nothing here checks that minBitrate is at most maxBitrate.
     */
    private int maxBitrate;
    private int minBitrate;
    private int channelCount;
    private int sampleRate;
    private boolean enableVideo;
    private String extraParams;
    private boolean debug;
    private boolean enableAec;
    private boolean enableAgc;
    /**
     * The constructor accepts any roomId, but build passes 0 and Builder has no room id, so params
     * from a Builder report room 0.
     */
    private long roomId;

    /**
     * uid and the fields after it have no constructor parameter; build assigns them after
     * construction.
     */
    private long uid;
    private String appId;
    private String bizId;
    private String guid;
    private String userAgent;
    private String nickName;
    private String lang;
    private String backgroundColor;
    private String mixStreamName;
    private int linkMaxUserNum;
    private int layoutMode;
    private int videoBitrate;
    private String mixBitrate;
    private String mixFrameRate;
    private int outputWidth;
    private int outputHeight;
    private boolean correctMix;
    private boolean heartbeatCorrect;
    private boolean landscape;
    private boolean localMix;
    private boolean mixAudio;

    /**
     * Stores the 25 values as given, without validation; every other field keeps its default of 0,
     * false or null unless assigned afterwards, as build does.
     */
    public LinkInitParam(String platform, String serviceName, String userId, int linkType, long roomId, String token, String streamName,
                         String appVersion, String cid, String deviceModel,
                         boolean enableAudio, String extra, String country, int videoWidth, int videoHeight, int frameRate,
                         int maxBitrate, int minBitrate, int channelCount, int sampleRate,
                         boolean enableVideo, String extraParams, boolean debug, boolean enableAec, boolean enableAgc) {
        this.platform = platform;
        this.serviceName = serviceName;
        this.userId = userId;
        this.linkType = linkType;
        this.roomId = roomId;
        this.token = token;
        this.streamName = streamName;
        this.appVersion = appVersion;
        this.cid = cid;
        this.deviceModel = deviceModel;
        this.enableAudio = enableAudio;
        this.extra = extra;
        this.country = country;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.frameRate = frameRate;
        this.maxBitrate = maxBitrate;
        this.minBitrate = minBitrate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.enableVideo = enableVideo;
        this.extraParams = extraParams;
        this.debug = debug;
        this.enableAec = enableAec;
        this.enableAgc = enableAgc;
    }

    /**
     * Each setter overwrites one field and returns this, so calls can be chained and the last call
     * for a field wins.
     */
    public static final class Builder {
        /**
         * Preset so a built param has a non-null platform and serviceName unless a setter passes
         * null.
         */
        private String platform = "nimo";
        private String serviceName = "nimolinkmic";
        private String userId;
        private int linkType;
        private String token;
        private String appVersion;
        private String cid;
        private String deviceModel;
        private boolean enableAudio;
        private String extra;
        private String country;

        private int videoWidth;
        private int videoHeight;
        private int frameRate;

        private int maxBitrate;
        private int minBitrate;
        private int channelCount;
        private int sampleRate;
        private boolean enableVideo;
        private String extraParams;
        private boolean debug;
        /**
         * Echo cancellation defaults on and gain control off; every other flag defaults to false.
         */
        private boolean enableAec = true;
        private boolean enableAgc = false;

        private String appId;
        private String bizId;
        private String guid;
        private String userAgent;
        private String nickName;
        private String lang;
        private String backgroundColor;
        private int linkMaxUserNum;
        private int videoBitrate;
        private int outputWidth;
        private int outputHeight;
        private boolean correctMix;
        private boolean heartbeatCorrect;
        private boolean landscape;
        private boolean localMix;
        private boolean mixAudio;
        private String streamName;
        private String mixStreamName;

        public Builder() {

        }

        /**
         * uid and token are supplied only here, so one Builder can produce params for several
         * users. Fields are copied at build time, so later setter calls do not change params
         * already built.
         */
        public LinkInitParam build(long uid, String token) {
            // Room id goes in as 0, and token is the build argument.
            LinkInitParam param = new LinkInitParam(platform, serviceName, userId, linkType, 0, token, streamName, appVersion, cid, deviceModel, enableAudio,
                    extra, country, videoWidth, videoHeight, frameRate, maxBitrate, minBitrate, channelCount, sampleRate, enableVideo, extraParams,
                    debug, enableAec, enableAgc);
            // These 18 fields have no constructor parameter, so they are copied here; a field
            // added to Builder must also be copied here, or built params keep its default.
            param.uid = uid;
            param.appId = appId;
            param.bizId = bizId;
            param.guid = guid;
            param.userAgent = userAgent;
            param.nickName = nickName;
            param.lang = lang;
            param.backgroundColor = backgroundColor;
            param.linkMaxUserNum = linkMaxUserNum;
            param.videoBitrate = videoBitrate;
            param.outputWidth = outputWidth;
            param.outputHeight = outputHeight;
            param.correctMix = correctMix;
            param.heartbeatCorrect = heartbeatCorrect;
            param.landscape = landscape;
            param.localMix = localMix;
            param.mixAudio = mixAudio;
            param.mixStreamName = mixStreamName;
            return param;
        }

        /** The stream the local user pushes. */
        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        /** The stream the mix takes the local picture from. */
        public Builder setMixStreamName(String mixStreamName) {
            this.mixStreamName = mixStreamName;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        /**
         * Replaces the preset platform; passing null stores null.
         */
        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setExtraParams(String extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        /**
         * Not compared with the max bound; the pair is passed through as set.
         */
        public Builder setMinBitrate(int minBitrate) {
            this.minBitrate = minBitrate;
            return this;
        }

        public Builder setMaxBitrate(int maxBitrate) {
            this.maxBitrate = maxBitrate;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setEnableAgc(boolean enableAgc) {
            this.enableAgc = enableAgc;
            return this;
        }

        public Builder setCid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder setEnableAudio(boolean enableAudio) {
            this.enableAudio = enableAudio;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setEnableAec(boolean enableAec) {
            this.enableAec = enableAec;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setEnableVideo(boolean enableVideo) {
            this.enableVideo = enableVideo;
            return this;
        }

        public Builder setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setBizId(String bizId) {
            this.bizId = bizId;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setLang(String lang) {
            this.lang = lang;
            return this;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setLinkMaxUserNum(int linkMaxUserNum) {
            this.linkMaxUserNum = linkMaxUserNum;
            return this;
        }

        /**
         * Any int is accepted and passed through unchanged.
         */
        public Builder setLinkType(int linkType) {
            this.linkType = linkType;
            return this;
        }

        public Builder setVideoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public Builder setOutputWidth(int outputWidth) {
            this.outputWidth = outputWidth;
            return this;
        }

        public Builder setOutputHeight(int outputHeight) {
            this.outputHeight = outputHeight;
            return this;
        }

        /**
         * The mix-related flags here and below are copied by build in their own assignments, not
         * through the constructor.
         */
        public Builder setCorrectMix(boolean correctMix) {
            this.correctMix = correctMix;
            return this;
        }

        public Builder setHeartbeatCorrect(boolean heartbeatCorrect) {
            this.heartbeatCorrect = heartbeatCorrect;
            return this;
        }

        public Builder setLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        public Builder setLocalMix(boolean localMix) {
            this.localMix = localMix;
            return this;
        }

        public Builder setMixAudio(boolean mixAudio) {
            this.mixAudio = mixAudio;
            return this;
        }
    }

    public String getCid() {
        return cid;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCountry() {
        return country;
    }

    public String getExtra() {
        return extra;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 0 for every instance made by Builder.build.
     */
    public long getRoomId() {
        return roomId;
    }

    public int getVideoWidth() {
        return videoWidth;
    }


    public boolean getDebug() {
        return debug;
    }

    public boolean getEnableAgc() {
        return enableAgc;
    }

    public boolean getEnableAudio() {
        return enableAudio;
    }

    public boolean getEnableAec() {
        return enableAec;
    }

    public boolean getEnableVideo() {
        return enableVideo;
    }

    /**
     * Set only by build; 0 for an instance made directly with the constructor.
     */
    public long getUid() {
        return uid;
    }

    public String getAppId() {
        return appId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getGuid() {
        return guid;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Filled by build from setMixStreamName; null when that setter was never called.
     */
    public String getMixStreamName() {
        return mixStreamName;
    }

    public int getLinkMaxUserNum() {
        return linkMaxUserNum;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public String getMixBitrate() {
        return mixBitrate;
    }

    public String getMixFrameRate() {
        return mixFrameRate;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public boolean isCorrectMix() {
        return correctMix;
    }

    public boolean isHeartbeatCorrect() {
        return heartbeatCorrect;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isLocalMix() {
        return localMix;
    }

    public boolean isMixAudio() {
        return mixAudio;
    }

}
