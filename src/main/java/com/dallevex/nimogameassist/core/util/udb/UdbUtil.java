/*
 * Builds the header, protocol and device objects sent with gateway requests, and creates version-3
 * UniPackets for a given servant and function. The headers and device info are static objects
 * created on first use and then shared by every caller. getProtoInfo also rewrites its language
 * and country fields on each call, using getLanguageCode. The device id comes from a stored
 * preference, then the telephony id when phone-state permission is granted, and finally a random
 * UUID that is stored. Every app-level value is read through App.getApplication(), so the
 * application must exist before any of these methods runs.
 */
package com.dallevex.nimogameassist.core.util.udb;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.apkfuns.logutils.LogUtils;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.udbgateway.CommRequestHeader;
import com.calnorel.wup.udbgateway.DeviceInfo;
import com.calnorel.wup.udbgateway.ProtoInfo;
import com.calnorel.wup.udbgateway.RequestHeader;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.Md5Util;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.VersionUtil;

import java.util.Locale;
import java.util.UUID;

public class UdbUtil {

    private static RequestHeader requestHeader;
    private static CommRequestHeader commRequestHeader;
    private static ProtoInfo protoInfo;
    private static DeviceInfo deviceInfo;

    /**
     * Returns a new packet on every call, so callers can add request data without affecting one
     * another.
     */
    public static UniPacket createPacket(String servantName, String funcName) {
        UniPacket packet = new UniPacket();
        packet.useVersion3();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);
        return packet;
    }

    /**
     * 普通请求头
     */
    public static RequestHeader getRequestHeader() {
        // Created once and then reused, so any caller that changes a field changes it for every
        // later request.
        if(requestHeader == null){
            requestHeader = new RequestHeader();
            requestHeader.uri = 0;
            requestHeader.appId = "YOUR_APP_ID";
            requestHeader.version = "1.0";
            requestHeader.context = "1";
        }
        return requestHeader;
    }

    public static CommRequestHeader getCommRequestHeader() {
        if(commRequestHeader == null){
            commRequestHeader = new CommRequestHeader();
            commRequestHeader.appid = "YOUR_APP_ID";
            commRequestHeader.appVer= VersionUtil.getVersionName(App.getApplication());
            commRequestHeader.context = "1";
            // The signature is the MD5 of the app id, the version and the key joined by
            // underscores. It is computed only once, so it keeps the version read on the first
            // call.
            commRequestHeader.appSign= Md5Util.md5("YOUR_APP_ID" + "_" + commRequestHeader.appVer + "_" + "YOUR_APP_SIGN_KEY");
        }
        return commRequestHeader;
    }

    /**
     * 拓展信息
     */
    public static ProtoInfo getProtoInfo() {

        // Only the fields set inside this block are cached. The language and country set below are
        // refreshed on every call, so a language switch shows up in the next request.
        if(protoInfo == null){
            protoInfo = new ProtoInfo();
            Application context = App.getApplication();
            protoInfo.appVer = VersionUtil.getVersionName(context);
            protoInfo.sdkVer = "1.0";
            protoInfo.clientIp = "1";
            protoInfo.channel = ResourceUtils.getStringByName(context, "channel");
            protoInfo.appSign = Md5Util.md5("YOUR_APP_ID" + "_" + protoInfo.appVer + "_" + "YOUR_APP_SIGN_KEY");
        }
        String languageCode = UdbUtil.getLanguageCode();
        protoInfo.lcid = languageCode;
        protoInfo.countryCode = LanguageProperties.language.getCountryCode();
        LogUtils.b("jdoe protoInfo.lcid : "+protoInfo.lcid);
        return protoInfo;
    }

    /**
     * 设备信息
     */
    public static DeviceInfo getDeviceInfo() {
        // Screen size is read only on the first call, so later changes such as rotation do not
        // update the cached values.
        if(deviceInfo == null){
            deviceInfo = new DeviceInfo();

            deviceInfo.deviceId = getDeviceId3(App.getApplication());
            deviceInfo.deviceName = Build.MODEL;
            deviceInfo.systemInfo = "android";
            deviceInfo.systemVer = Build.VERSION.RELEASE;

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = ((WindowManager) App.getApplication().getSystemService(Context.WINDOW_SERVICE));
            windowManager.getDefaultDisplay().getMetrics(dm);
            // Concatenating with an empty string turns the int into text, so 1080 becomes "1080".
            deviceInfo.heightPixels = dm.heightPixels + "";
            deviceInfo.widthPixels = dm.widthPixels + "";
        }

        return deviceInfo;
    }

    /**
     * 获取设备id
     * @param context
     * @return
     */
    public static String getDeviceId3(Context context) {
        String uuidStr = "";
        // Without permission, only the stored preference is used. With permission, the telephony
        // id is tried only when the stored value is empty.
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            uuidStr = SharedPreferenceManager.getString("deviceId_file_preference", "device_id", "");
        }else{
            uuidStr = SharedPreferenceManager.getString("deviceId_file_preference", "device_id", "");
            if(CommonUtil.isNullOrEmpty(uuidStr)){
                try{
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Any exception here is ignored and leaves uuidStr empty, so control falls
                    // through to UUID generation. An id read from telephony is not saved, so it is
                    // read again on the next call.
                    uuidStr = tm.getDeviceId();
                } catch (Exception e){

                }
            }
        }

        // 如果还是空的，随机生成一个uuid并保存
        if(CommonUtil.isNullOrEmpty(uuidStr)){
            // Only a generated UUID is saved. After that, later calls return it from the
            // preference, so the id stays the same across launches.
            uuidStr = UUID.randomUUID().toString();
            SharedPreferenceManager.putString("deviceId_file_preference", "device_id", uuidStr);
        }
        return uuidStr;
    }

    /**
     * 获取Mac地址
     * @param context
     * @return
     */
    public static String getMacAddress2(Context context) {
        // The service is queried on every call, and the result is not cached.
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();
        return macAddress;
    }

    /**
     * 获取语言类型
     * @return
     */
    public static String getLanguageCode() {
        Application context = App.getApplication();
        String sysLanguage = LanguageProperties.getSystemLanguage(context);
        String selectLanguage = LanguageProperties.getSelectedLanguage();
        // When the two values differ, the selected language wins. When they match ignoring case,
        // the system spelling is used. Either way the result equals the selected language apart
        // from letter case.
        String language = sysLanguage.equalsIgnoreCase(selectLanguage) ? sysLanguage : selectLanguage;
        String code = "";
        // An empty language and any unmatched language both map to "1033". For example, "de" falls
        // through to the final else.
        if(TextUtils.isEmpty(language)){
            code = "1033";
            LogUtils.b("jdoe UdbUtil language 1: "+language);
        } else if(language.equalsIgnoreCase(Locale.CHINA.getLanguage()) || language.equalsIgnoreCase(Locale.CHINESE.getLanguage())){
            code = "1028";
            LogUtils.b("jdoe UdbUtil language 2: "+language);
        } else if(language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())){
            code = "1033";
            LogUtils.b("jdoe UdbUtil language 3: "+language);
        } else if(language.equalsIgnoreCase("in")){
            code = "1057";
            LogUtils.b("jdoe UdbUtil language 4: "+language);
        } else if(language.equalsIgnoreCase("vi") || language.equalsIgnoreCase("vie")){
            code = "1066";
            LogUtils.b("jdoe UdbUtil language 5: "+language);
        } else if(language.equalsIgnoreCase("fil") || language.equalsIgnoreCase("tl")){
            code = "1124";
            LogUtils.b("jdoe UdbUtil language 6: "+language);
        } else if(language.equalsIgnoreCase("th") || language.equalsIgnoreCase("tha")){
            code = "1054";
            LogUtils.b("jdoe UdbUtil language 7: "+language);
        } else if(language.equalsIgnoreCase("ms") || language.equalsIgnoreCase("may") || language.equalsIgnoreCase("msa")){
            code = "1086";
            LogUtils.b("jdoe UdbUtil language 8: "+language);
        } else if(language.equalsIgnoreCase("pt")){
            code = "1046";
            LogUtils.b("jdoe UdbUtil language 9: "+language);
        } else if(language.equalsIgnoreCase("es")){
            code = "1034";
            LogUtils.b("jdoe UdbUtil language 10: "+language);
        } else {
            code = "1033";
            LogUtils.b("jdoe UdbUtil language 9: "+language);
        }
        return code;
    }

}
