/*
 * Builds the request header, common header, protocol info and device info sent with UDB gateway
 * calls, from an app id, secret and UDB version supplied through the Builder. The constructor
 * derives one signature from the id, the secret and the app version, and places it in both
 * CommRequestHeader and ProtoInfo. Device, version, channel, language and country values are read
 * from the application context and NetworkCoreManager when the object is built. A static helper
 * creates version-3 UniPackets for a named servant and function.
 */
package huya.com.network;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.Md5Util;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.VersionUtil;
import com.calnorel.wup.udbgateway.CommRequestHeader;
import com.calnorel.wup.udbgateway.DeviceInfo;
import com.calnorel.wup.udbgateway.ProtoInfo;
import com.calnorel.wup.udbgateway.RequestHeader;

import huya.com.network.manager.NetworkCoreManager;

public final class TafConfig {

    public static final String YY_THIRD_LOGIN_BIZ_APP_ID = "20000";

    private final RequestHeader requestHeader;
    /**
     * Holds the Builder's userId; it is null unless Builder.userId was called.
     */
    private Object userId;
    private final CommRequestHeader commRequestHeader;
    private final ProtoInfo protoInfo;
    private final DeviceInfo deviceInfo;

    private CommRequestHeader createCommRequestHeader(String appid, String appSign) {
        CommRequestHeader commRequestHeader = new CommRequestHeader();
        commRequestHeader.appid = appid;
        commRequestHeader.appVer = VersionUtil.getVersionName(NiMoAppApi.application);
        commRequestHeader.context = "1";
        commRequestHeader.appSign = appSign;
        return commRequestHeader;
    }

    private DeviceInfo createDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = CommonViewUtil.getDeviceId(NiMoAppApi.application);
        deviceInfo.deviceName = Build.MODEL;
        deviceInfo.systemInfo = "android";
        deviceInfo.systemVer = Build.VERSION.RELEASE;
        // Screen size comes from the default display's metrics and is stored as decimal strings.
        WindowManager wm = (WindowManager) NiMoAppApi.application.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        deviceInfo.heightPixels = "" + metrics.heightPixels;
        deviceInfo.widthPixels = "" + metrics.widthPixels;
        return deviceInfo;
    }

    private ProtoInfo createProtoInfo(String appSign) {
        ProtoInfo protoInfo = new ProtoInfo();
        protoInfo.appVer = VersionUtil.getVersionName(NiMoAppApi.application);
        protoInfo.clientIp = "1";
        protoInfo.channel = ResourceUtils.getMetaData(NiMoAppApi.application, "channel");
        protoInfo.appSign = appSign;
        // Language and location are copied from NetworkCoreManager's network info at construction,
        // so later changes there do not reach this ProtoInfo.
        protoInfo.lcid = NetworkCoreManager.getInstance().getNetworkInfo().getLanguageId();
        protoInfo.countryCode = NetworkCoreManager.getInstance().getNetworkInfo().getLocationCode();
        return protoInfo;
    }

    private RequestHeader createRequestHeader(String appId, String udbVersion) {
        RequestHeader request = new RequestHeader();
        request.uri = 0;
        request.appId = appId;
        request.version = udbVersion;
        request.context = "1";
        return request;
    }

    public static UniPacket createUniPacket(String servant, String func) {
        UniPacket uniPacket = new UniPacket();
        // Uses version-3 encoding, the same format that UdbDataUtil decodes with decodeVersion3.
        uniPacket.useVersion3();
        uniPacket.setServantName(servant);
        uniPacket.setFuncName(func);
        return uniPacket;
    }

    private String generateAppSign(String appId, String appSecret) {
        // The signature is the MD5 of appId, version name and secret joined by underscores; for
        // example, id "a", version "v" and secret "s" hash the string "a_v_s".
        return Md5Util.md5OfString(appId + "_" + VersionUtil.getVersionName(NiMoAppApi.application) + "_" + appSecret);
    }

    public CommRequestHeader getCommRequestHeader() {
        return commRequestHeader;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public ProtoInfo getProtoInfo() {
        return protoInfo;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public Object getUserId() {
        return this.userId;
    }


    /**
     * The signature is computed before the two headers that carry it. Every header object is
     * created here, so the application context and NetworkCoreManager must be ready before build()
     * is called.
     */
    private TafConfig(String appId, String appSecret, String udbVersion, Object userId) {
        this.userId = userId;

        this.requestHeader = createRequestHeader(appId, udbVersion);
        String appSign = generateAppSign(appId, appSecret);
        this.commRequestHeader = createCommRequestHeader(appId, appSign);
        this.protoInfo = createProtoInfo(appSign);

        this.deviceInfo = createDeviceInfo();
    }

    public static class Builder {

        private static final String USER_CLASS = "com.calnorel.wup.nimobase.UserId";
        private String appId;
        private String appKey;
        private Object userId;
        private String udbVersion;

        public Builder() {
            // Unset values default to empty strings; userId stays null.
            this.appId = "";
            this.appKey = "";
            this.udbVersion = "";
        }

        public Builder appId(@NonNull String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appKey(@NonNull String appKey) {
            this.appKey = appKey;
            return this;
        }

        public TafConfig build() {
            // Each call makes a new TafConfig with freshly built headers and device info.
            return new TafConfig(appId, appKey, udbVersion, userId);
        }

        /**
         * @param udbVersion udb版本
         * @return Builder
         */
        public Builder udbVersion(@NonNull String udbVersion) {
            this.udbVersion = udbVersion;
            return this;
        }

        /**
         * @param userId Only use UserId
         * @return Builder
         */
        public Builder userId(@NonNull Object userId) {
            // The check matches the exact class name, so subclasses are rejected too; a null
            // argument throws NullPointerException from getClass.
            if (!USER_CLASS.equals(userId.getClass().getName())) {
                throw new IllegalArgumentException("the useId must be instance of class: " + USER_CLASS);
            }
            this.userId = userId;
            return this;
        }
    }
}
