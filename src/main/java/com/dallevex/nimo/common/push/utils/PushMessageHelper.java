/*
 * Static helpers for push handling: they choose a push channel from ROM checks, return its
 * registration id and type code, raise the launcher badge count, parse push JSON with Gson, and
 * match push deep-link URIs against the living room already open. Channel choice tests
 * checkIsMiUiRom first and then, in getPushRegId and getPushType, isHuaWeiPushVersion, falling
 * back to Firebase. Stored values come from TopSubscriptionConfig. needsPushReregister and
 * needsPushReregisterLogged each compare one stored record with the current token, region,
 * language and app version.
 */
package com.dallevex.nimo.common.push.utils;

import android.app.Activity;
import android.app.Notification;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.push.firebaseMessage.model.EventRoomPushReceiveModel;
import com.dallevex.nimo.common.push.firebaseMessage.pushIconBadger.pushBadgeException;
import com.dallevex.nimo.common.push.firebaseMessage.pushIconBadger.pushIconBadgerHelper;
import com.dallevex.nimo.common.push.model.miHmsPushReceiveModel;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.RomUtil;
import com.dallevex.nimo.BaseAppManager;

import java.util.List;

public class PushMessageHelper {

    /**
     * These are the scheme, last path segment and query keys a living-room URI must carry.
     * isLivingRoomUriMatchingCurrent and getAnchorIdFromUri both test the scheme and segment
     * before reading the keys.
     */
    public final static String LIVING_ROOM_SEGMENT = "living_room";

    private final static String SCHEME = "nimo";

    private final static String ROOM_ID_PARAM = "room_id";

    private final static String ANCHOR_ID_PARAM = "anchor_id";

    private static final String TAG = "PushMessageHelper";

    /**
     * Both fields hold only the last value computed by getPushRegId and getPushType, which
     * overwrite them on every call before returning them.
     */
    private static String pushRegId;

    private static int pushType;

    /**
     * 获取当前推送通道的注册id
     *
     * @return
     */
    public static String getPushRegId() {

        // Order matters: a ROM that passes checkIsMiUiRom uses the MiPush id even if
        // isHuaWeiPushVersion is also true. getPushType tests in the same order, so its code names
        // the channel whose id this method returns.
        if (RomUtil.checkIsMiUiRom()) {
            LogManager.d(TAG, "小米手机-注册id");
            pushRegId = MiPushClient.getRegId(CommonApplication.getContext());
        }
        else if(RomUtil.isHuaWeiPushVersion()){
            LogManager.d(TAG, "华为PUSH高版本-同时国家命中-华为注册id");
            // This id is read from preferences rather than from a push client, so it is an empty
            // string if getHuaweiPushRegId's key was never stored.
            pushRegId = TopSubscriptionConfig.getHuaweiPushRegId();
        }
        else {
            //非小米、华为手机&&不命中华为高版本推送版本
            LogManager.d(TAG, "firebase-注册id");
            pushRegId = FirebaseInstanceId.getInstance().getToken();
            //本地做缓存
            if (!CommonUtil.isEmpty(pushRegId)){
                // Only a non-empty token is cached, so a missing token never overwrites one saved
                // earlier.
                SharedPreferenceManager.WriteStringPreferences("fireBaseToken", "fireBaseToken", pushRegId);
            }
        }
        // Firebase getToken returns null until a token exists, so callers must handle null here as
        // well as empty.
        return pushRegId;
    }

    /**
     * 获取当前手机使用的推送通道：小米 2，华为 4，Firebase 1
     * @return
     */
    public static int getPushType(){
        if (RomUtil.checkIsMiUiRom()){
            pushType = 2;
        }else if (RomUtil.isHuaWeiPushVersion()){
            pushType = 4;
        }else {
            pushType = 1;
        }
        return pushType;
    }

    /**
     * 更新角标- 根据rom区别小米和其他厂商
     */
    public static void updateIconBadge(Notification notification) {
        // This logs the count before it is raised.
        LogManager.d(TAG, "getAndroidIconPushNum:%d", TopSubscriptionConfig.getIconPushNum());
        // Stores the current count plus one, e.g. 3 becomes 4. Both branches below re-read this
        // same file and key through getIconPushNum instead of keeping a local value.
        SharedPreferenceManager.WriteIntPreferences("icon_push_record",
                "Icon_push_num", (TopSubscriptionConfig.getIconPushNum() + 1));
        if (RomUtil.checkIsMiUiRom()) {
            //miui角标处理方式
            try {
                // Reflection looks up the Notification's extraNotification field and its
                // setMessageCount(int) method. If either is absent, the exception is printed and
                // the method returns without setting a badge.
                Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
                java.lang.reflect.Method method = miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(miuiNotification, TopSubscriptionConfig.getIconPushNum());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //其他厂商角标处理方式
            try {
                // Other ROMs delegate to pushIconBadgerHelper with the application context; a
                // pushBadgeException is printed and not rethrown.
                pushIconBadgerHelper.applyCount(NiMoApplication.getContext(), TopSubscriptionConfig.getIconPushNum());
            } catch (pushBadgeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param uri uri
     * @return 判断当前的Uri是否是和当前直播间匹配
     */
    public static boolean isLivingRoomUriMatchingCurrent(@NonNull Uri uri) {
        LogManager.d(TAG, "livingRoomParameterParse-ACTION=%s",
                uri);

        try {
            // Only the activity returned by getTailElement is checked. When it is null or not a
            // LivingRoomActivity, the result is false.
            Activity activity = BaseAppManager.getInstance().getTailElement();
            if (activity == null) {
                return false;
            }
            //如果可以获取到直播间的activity 判断直播间是否与当前相同
            if (activity != null && activity instanceof LivingRoomActivity) {

                String localRoomId =  String.valueOf(LivingRoomManager.getInstance().getRoomId());
                String localPid=  String.valueOf(LivingRoomManager.getInstance().getAnchorId());

                // Example: a URI with the SCHEME scheme, last segment living_room, room_id=123 and
                // anchor_id=456 returns true only while LivingRoomManager reports room 123 and
                // anchor 456. A missing parameter or any mismatch gives false.
                if (SCHEME.equals(uri.getScheme()) && LIVING_ROOM_SEGMENT.equals(uri.getLastPathSegment())) {
                    String roomId = uri.getQueryParameter(ROOM_ID_PARAM);
                    String pid = uri.getQueryParameter(ANCHOR_ID_PARAM);

                    if (!CommonUtil.isEmpty(roomId) && !CommonUtil.isEmpty(pid) &&
                            !CommonUtil.isEmpty(localRoomId) &&
                            !CommonUtil.isEmpty(localPid) &&
                            localRoomId.equals(roomId) &&
                            localPid.equals(pid)
                            ) {
                        return true;
                    }
                }
            }
            return false;
        }
        catch (Exception e){
            // Any exception while reading the activity, the manager or the URI counts as no match.
            return false;
        }
    }

    /**
     * 解析咪推送附加数据为相应的模型数组
     *
     * @param remarkJsonString 备注json
     * @return
     */
    public static List<EventRoomPushReceiveModel> parseEventRoomModels(String remarkJsonString) {
        // A TypeToken is needed because a plain class literal cannot carry the list's element
        // type. Gson returns null for null or empty input and throws JsonSyntaxException on
        // malformed JSON.
        Gson gson = new Gson();
        List<EventRoomPushReceiveModel> eventRoomPushReceiveModels = gson.fromJson(remarkJsonString, new TypeToken<List<EventRoomPushReceiveModel>>() {
        }.getType());
        return eventRoomPushReceiveModels;
    }
    /**
     * 解析推送消息为相应的模型
     *
     * @param remarkJsonString 消息字符串
     * @return
     */
    public static miHmsPushReceiveModel parseMiHmsModel(String remarkJsonString) {
        Gson gson = new Gson();
        miHmsPushReceiveModel model = gson.fromJson(remarkJsonString, miHmsPushReceiveModel.class);
        return model;
    }

    /**
     * 找到当前本地化的actionLocale
     *
     * @param eventRoomPushReceiveModels 模型数组
     */
    public static String findActionForLocale(List<EventRoomPushReceiveModel> eventRoomPushReceiveModels) {
        // Returns the action of the first model whose lcid equals the current region's getFinalLan
        // value. It returns null when the list is empty or nothing matches, and a null list throws
        // in the for-each loop.
        for (EventRoomPushReceiveModel eventRoomPushReceiveModel : eventRoomPushReceiveModels) {
            if (eventRoomPushReceiveModel.getLcid().equals(RegionHelper.getInstance().getCurrentRegion().getFinalLan())) {
                return eventRoomPushReceiveModel.getAction();
            }
        }
        return null;
    }

    /**
     * 判断收否需要上报新的pushToken
     *
     * @return true需要上报; false不需要上报
     */
    public static boolean needsPushReregister() {

        // Each stored value defaults to an empty string when never written, and any empty one
        // alone makes the result true.
        final String versionCode = TopSubscriptionConfig.getLocalOfficialVersionCode(); // 本地记录的已经上报的登录version id
        final String countryCode = TopSubscriptionConfig.getLocalOfficialCountryCode(); // 本地记录的已经上报的国家码
        final String lcid = TopSubscriptionConfig.getLocalOfficialLanguageLcid(); // 本地记录的已经上报的语言
        final String registerIdLocal = TopSubscriptionConfig.getLocalOfficialRegisterId(); // 本地记录的已经上报的注册id
        final String appVID = String.valueOf(CommonViewUtil.getScreenMasterVersionCode()); // 当前apk的版本值

        //如果为小米手机
        if(RomUtil.checkIsMiUiRom()){
            // Only checkIsMiUiRom selects MiPushClient here; on every other ROM the stored id is
            // compared with the Firebase token.
            String registerIdServer = MiPushClient.getRegId(CommonApplication.getContext()); // 当前的注册id
            // The empty checks short-circuit, so a missing stored field returns true before the
            // comparisons. Otherwise any change returns true, e.g. stored country ID against
            // current region TH, or stored version "100" against the current "101" from
            // String.valueOf.
            boolean isUpDatePush = CommonUtil.isEmpty(registerIdLocal) || // 本地是否存在上次记录的id
                    CommonUtil.isEmpty(versionCode) ||
                    CommonUtil.isEmpty(countryCode) ||
                    CommonUtil.isEmpty(lcid) ||
                    !registerIdLocal.equals(registerIdServer) || // 注册id 是否变了
                    !(countryCode.equals(RegionHelper.getInstance().getCurrentRegion().getRegionCode())) || // 国家是否变了
                    !(lcid.equals(LanguageUtil.getAppLanguageId())) || // 语言是否变了
                    !(versionCode.equals(appVID)); // appVID 版本是否变了

            return isUpDatePush;
        }else {
            String registerIdServer = FirebaseInstanceId.getInstance().getToken(); // 当前的注册id
            // These are the same terms as the branch above in a different order; since none has
            // side effects, the result is the same for the same values.
            boolean isUpDatePush = CommonUtil.isEmpty(registerIdLocal) || // 本地是否存在上次记录的id
                    CommonUtil.isEmpty(versionCode) ||
                    !registerIdLocal.equals(registerIdServer) || // 注册id 是否变了
                    CommonUtil.isEmpty(countryCode) ||
                    CommonUtil.isEmpty(lcid) ||
                    !(countryCode.equals(RegionHelper.getInstance().getCurrentRegion().getRegionCode())) || // 国家是否变了
                    !(lcid.equals(LanguageUtil.getAppLanguageId())) || // 语言是否变了
                    !(versionCode.equals(appVID)); // appVID 版本是否变了

            return isUpDatePush;
        }
    }

    /**
     * 判断收否需要上报新的pushToken
     *
     * @return true需要上报; false不需要上报
     */
    public static boolean needsPushReregisterLogged() {

        // This runs the same test as needsPushReregister but against the separate device-status
        // record, so the two can disagree on one device. The stored values are logged first.
        final String versionCode = TopSubscriptionConfig.getLocalDeviceVersionCode(); // 本地记录的已经上报的登录version id
        final String countryCode = TopSubscriptionConfig.getLocalDeviceCountryCode(); // 本地记录的已经上报的国家码
        final String lcid = TopSubscriptionConfig.getLocalDeviceLanguageLcid(); // 本地记录的已经上报的语言
        final String registerIdLocal = TopSubscriptionConfig.getLocalDeviceRegisterId(); // 本地记录的已经上报的注册id
        final String appVID = String.valueOf(CommonViewUtil.getScreenMasterVersionCode()); // 当前apk的版本值

        LogManager.d("PushLog","versionCode=%s,deviceCountryCode=%s,appLanguageLcid=%s,pushRegId=%s,appVersionCode=%s",
                versionCode, countryCode, lcid, registerIdLocal,appVID);
        //如果为小米手机
        if(RomUtil.checkIsMiUiRom()){
            String registerIdServer = MiPushClient.getRegId(CommonApplication.getContext()); // 当前的注册id
            boolean isUpDatePush = CommonUtil.isEmpty(registerIdLocal) || // 本地是否存在上次记录的id
                    CommonUtil.isEmpty(versionCode) ||
                    CommonUtil.isEmpty(countryCode) ||
                    CommonUtil.isEmpty(lcid) ||
                    !registerIdLocal.equals(registerIdServer) || // 注册id 是否变了
                    !(countryCode.equals(RegionHelper.getInstance().getCurrentRegion().getRegionCode())) || // 国家是否变了
                    !(lcid.equals(LanguageUtil.getAppLanguageId())) || // 语言是否变了
                    !(versionCode.equals(appVID)); // appVID 版本是否变了

            return isUpDatePush;
        }else {
            String registerIdServer = FirebaseInstanceId.getInstance().getToken(); // 当前的注册id
            boolean isUpDatePush = CommonUtil.isEmpty(registerIdLocal) || // 本地是否存在上次记录的id
                    CommonUtil.isEmpty(versionCode) ||
                    !registerIdLocal.equals(registerIdServer) || // 注册id 是否变了
                    CommonUtil.isEmpty(countryCode) ||
                    CommonUtil.isEmpty(lcid) ||
                    !(countryCode.equals(RegionHelper.getInstance().getCurrentRegion().getRegionCode())) || // 国家是否变了
                    !(lcid.equals(LanguageUtil.getAppLanguageId())) || // 语言是否变了
                    !(versionCode.equals(appVID)); // appVID 版本是否变了

            return isUpDatePush;
        }
    }

    public static String getAnchorIdFromUri(@NonNull Uri uri) {
        // The empty string is returned when the scheme or last segment does not match, or when an
        // exception is thrown.
        String anchorId="";
        try {
            if (SCHEME.equals(uri.getScheme()) && LIVING_ROOM_SEGMENT.equals(uri.getLastPathSegment())){
                // getQueryParameter returns null when anchor_id is absent, so a matching URI
                // without that key yields null rather than an empty string.
                anchorId=uri.getQueryParameter(ANCHOR_ID_PARAM);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return anchorId;
    }
}
