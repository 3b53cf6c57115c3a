/*
 * Holds two value classes used elsewhere for app and account data. AppInfo fixes version name,
 * version code, build id, channel and a user-agent string when it is constructed. Its other
 * getters read the AppProvider context, LanguageUtil or BuildConfig anew on every call. UserInfo
 * is a plain mutable bean whose fields stay at Java defaults until their setters run.
 */
package com.dallevex.nimo.provider;

import android.os.Build;

import com.dallevex.nimo.BuildConfig;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.VersionUtil;

public class Commons {

    /**
     * APP数据封装
     */
    public static class AppInfo {
        /**
         * These are read once in the constructor; later changes in VersionUtil or BuildChannel
         * don't reach an existing instance.
         */
        private final String versionName;
        private final int versionCode;
        private final String buildId;
        private final String channel;
        private final String userAgent;

        public AppInfo() {
            versionName = VersionUtil.getVersionName();
            versionCode = VersionUtil.getVersionCode();
            buildId = VersionUtil.getBuildId();
            channel = BuildChannel.getChannel();
            String client = "adr";
            // This local shadows the versionCode field and holds the Android SDK level. The user
            // agent therefore ends with the SDK level, not the app's version code. For example,
            // build id "123", channel "gp" and SDK 33 give "adr&123&gp&33".
            String versionCode = String.valueOf(Build.VERSION.SDK_INT);
            userAgent = client + "&" + buildId + "&" + channel + "&" + versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isDebug() {
            // Read at call time from AppProvider; isDebuggable returns the same value.
            return AppProvider.debugEnabled;
        }

        public boolean isDebuggable() {
            return isDebug();
        }

        /**
         * The build id, the build's version in the channel name.
         */
        public String getBuildVersion() {
            // Same value as getBuildId.
            return buildId;
        }

        /**
         * 获取 build id
         */
        public String getBuildId() {
            return buildId;
        }

        /** The application's label, as the launcher shows it. */
        public String getAppName() {
            // Needs the AppProvider context to be set; the label is loaded through PackageManager
            // on each call.
            android.content.Context context = AppProvider.getContext();
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getPackageName() {
            return AppProvider.getContext().getPackageName();
        }

        /**
         * The key the app's server data is kept under: the app's package name.
         */
        public String getAppKey() {
            return getPackageName();
        }

        public String getLanguage() {
            // Asked of LanguageUtil on each call; getAppLanguage returns the same value.
            return LanguageUtil.getAppLanguage();
        }

        public String getAppLanguage() {
            return getLanguage();
        }

        public String getLanguageId() {
            // The LCID number from LanguageUtil, as a decimal string.
            return String.valueOf(LanguageUtil.getLcid());
        }

        public String getAppVersion() {
            // getAppVersion and getSign both return the version name captured at construction.
            return versionName;
        }

        public String getSign() {
            return versionName;
        }

        public String getChannel() {
            return channel;
        }

        public String getUserAgent() {
            return userAgent;
        }

        /**
         * True for a debug build, the only kind the test switches apply to.
         */
        public boolean isTestEnv() {
            // This BuildConfig is the com.dallevex.nimo one, a compile-time flag separate from the
            // debugEnabled flag that isDebug reads.
            return BuildConfig.DEBUG;
        }

        /**
         * Names this app in the keys of its settings.
         */
        public String getAppTag() {
            // Taken from the same com.dallevex.nimo BuildConfig as isTestEnv.
            return BuildConfig.APPLICATION_ID;
        }
    }

    /**
     * 用户信息封装
     */
    public static class UserInfo {
        private long userId;
        /**
         * Kept apart from userId: getUid and getUdbUserId return this field, while getUserId
         * returns userId.
         */
        private long udbUserId;
        private long anchorId;
        private String avatarUrl;
        private String email;
        private String phone;
        private String countryCode;
        private String sessionToken;
        private String nickName;
        private String signature;
        private int gender;
        private String region;
        private boolean hasRecord;
        /**
         * False until setLogin(true) is called.
         */
        private boolean login;
        private long tempUid;
        private String tempBizToken;
        private String bizToken;
        private int sex;
        private String version;
        private String protocolVersion;
        private String platform;

        public void setLogin(boolean login) {
            this.login = login;
        }

        public boolean isLogin() {
            return login;
        }

        public long getUid() {
            // Returns udbUserId, not userId.
            return udbUserId;
        }

        public String getNickname() {
            // Same field as getNickName.
            return nickName;
        }

        public String getBizToken() {
            return bizToken;
        }

        public String getVersion() {
            return version;
        }

        public void setTempUid(long tempUid) {
            this.tempUid = tempUid;
        }

        public void setTempBizToken(String tempBizToken) {
            this.tempBizToken = tempBizToken;
        }

        public void setBizToken(String bizToken) {
            this.bizToken = bizToken;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }


        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getUdbUserId() {
            return udbUserId;
        }

        public void setUdbUserId(long udbUserId) {
            this.udbUserId = udbUserId;
        }

        public long getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(long anchorId) {
            this.anchorId = anchorId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public boolean hasRecord() {
            // False until setHasRecord(true) is called.
            return hasRecord;
        }

        public void setHasRecord(boolean hasRecord) {
            this.hasRecord = hasRecord;
        }

        @Override
        public String toString() {
            // Prints only udbUserId and nickName; tokens, email, phone and the other fields are
            // left out.
            return "UserInfo{" +
                    "udbUserId=" + udbUserId +
                    ", nickName='" + nickName + '\'' +
                    '}';
        }
    }
}
