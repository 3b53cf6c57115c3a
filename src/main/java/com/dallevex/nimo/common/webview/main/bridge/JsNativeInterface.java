/*
 * Static handlers that a web page calls through the JS bridge, each receiving the JSON argument
 * object the page sent. Simple getters return app state as a string, such as the saved language,
 * login state or night mode. Navigation handlers copy JSON fields into a Bundle and open a page by
 * class name from the application context. Others post events on named NiMoMessageBus channels or
 * read app singletons. Handlers that take a WebBinderResultCallBack build a string payload and
 * hand it back with a fixed numeric code; many of them catch and print their errors, so malformed
 * input just produces no action or no callback.
 */
package com.dallevex.nimo.common.webview.main.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.webview.main.manager.JsBridgeManager;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.libpayment.utils.ShareData;
import com.dallevex.nimo.libpayment.utils.ShareSub;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.pay.AccountReport;
import com.dallevex.nimo.repository.common.bean.H5LivingRoomInfo;
import com.dallevex.nimo.repository.common.bean.H5UserInfo;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.hy.HyDeviceProxy;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUI;
import huya.com.network.manager.RetrofitManager;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js与android java对应接口的类
 *
 */

public class JsNativeInterface {

    public static String getAppSettingLanguageLCID(JSONObject jsonObject ){
        return LanguageUtil.getSavedLcid();
    }

    /**
     * String concatenation turns the boolean into the text "true" or "false", which is what the
     * page receives.
     */
    public static String isAppLogin(JSONObject jsonObject ){
        return ""+ UserMgr.getInstance().hasUserInfo();
    }

    /**
     * 进入开播设置界面
     * streamer_from_type 为开播来源类型，缺省时传空字符串
     * @param jsonObject
     */
    public static void navToAnchorNimoGameAppMain(JSONObject jsonObject ){

        // 点击 开播pending 界面 开播 ，进入直播页面，进行开播
        if (jsonObject != null && jsonObject.has("streamer_from_type")){
            // The value is cast to String, so the page is expected to send streamer_from_type as a
            // string; a missing key cannot reach here because has() was checked first.
            try {
                String streamer_from_type = (String) jsonObject.get("streamer_from_type");
                AnchorAppJumpUtil.navToAnchorLiveSetting(streamer_from_type);// 点击从pending 进入设置界面
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {// 点击从App内进入设置界面
            // Both branches go to the same live setting screen; only the source tag differs, with
            // an empty string when the page gave none.
            AnchorAppJumpUtil.navToAnchorLiveSetting("");
        }
    }

    public static String getNightShiftMode( JSONObject jsonObject){
        return "" + NightShiftManager.getInstance().isNightMode();
    }

    /**
     * 跳转聊天
     * @param jsonObject
     */
    public static void navToChatRoom(JSONObject jsonObject ){
        if (jsonObject != null){
            try {
                if (UserMgr.getInstance().hasUserInfo()){
                    // Calling toString() before parsing accepts the id whether the page sent it as
                    // a JSON number or as a numeric string; a missing key throws JSONException and
                    // nothing opens.
                    String udbUserId = jsonObject.get("udbUserId").toString();
                    long userId = Long.parseLong(udbUserId);
                    Bundle bundle = new Bundle();
                    bundle.putLong("msgSessionLId", userId);
                    bundle.putLong("msgId", 0);
                    bundle.putString("from","streamerpage");
                    // msgId 0 and from "streamerpage" are passed alongside the parsed session id,
                    // for example udbUserId "12345" gives msgSessionLId 12345L.
                    PageFly.startPageWithExtras(CommonApplication.getContext(),"com.dallevex.nimo.im.ui.MessageSessionActivity",bundle);
                }else {
                    // A logged-out user is sent to the login page instead of the chat, and the
                    // udbUserId is not read at all.
                    PageFly.startPage(CommonApplication.getContext(), LoginUtil.loginPage);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void updateFollowList( JSONObject jsonObject)
    {
        // The JSON argument is ignored; posting 1 on the updateFollowList channel only signals
        // listeners to refresh.
        NiMoMessageBus.getInstance().getOrCreateObservable("updateFollowList", Integer.class).post(1);
    }

    /**
     * 关注取消关注时触发App内部刷新数据
     * @param jsonObject
     */
    public static void updateWebFollowList( JSONObject jsonObject)
    {
        if (jsonObject != null){
            try {
                String aid = (String) jsonObject.get("aid");

                // Wraps the anchor id from the page in a FollowFromWebEvent with a second argument
                // of 1, so native follow lists can react to a follow change made inside the web
                // page.
                NiMoMessageBus.getInstance().getOrCreateObservable("updateWebFollowList", FollowFromWebEvent.class).post(new FollowFromWebEvent(aid,1));
                LogUtil.debugWithTag("UpdateFollowList", "jdoe follow UpdateFollowList anchorId : " + aid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭弹框
     * @param jsonObject
     */
    public static void closeWebDialog(JSONObject jsonObject){
        // Ignores its argument and posts true on the closeWebDialog channel for whichever listener
        // hosts the web dialog.
        NiMoMessageBus.getInstance().getOrCreateObservable("closeWebDialog", Boolean.class).post(true);
    }

    public static void expandLivingWeb( JSONObject jsonObject)
    {
        if (jsonObject != null){
            try {
                Object isExpand = jsonObject.get("isExpand");
                // The isExpand value is forwarded unchanged as a String on the living_web_expand
                // channel, so the page must send it as a string.
                NiMoMessageBus.getInstance().getOrCreateObservable("living_web_expand", String.class).post((String) isExpand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void navToChargeDetailPage( JSONObject jsonObject){
        // optString returns an empty string for a missing key, so an absent type falls through to
        // accountType 0, the show-all case.
        String type = jsonObject.optString("type");
        int accountType ;
        if ("coin".equals(type)){// 显示金币
            accountType = 2;
        }else if ("royaldiamond".equals(type)){// 显示普通钻石
            accountType = 1;
        }else {// 显示全部
            accountType = 0;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("accountType", accountType);
        PageFly.startPageWithExtras(CommonApplication.getContext(), "com.dallevex.nimo.payments.ui.ChargeAccountDetailsActivity", bundle);
    }

    public static void navToRechargeDiamondPage(JSONObject jsonObject){
        String type = jsonObject.optString("type");
        int accountType ;
        // Unlike navToChargeDetailPage, this page uses numeric strings: "2" maps to 2, "3" to 1,
        // "4" to 3, and anything else, including a missing type, to 0.
        if ("2".equals(type)){// 显示金币
            accountType = 2;
        }else if ("3".equals(type)){// 显示普通钻石
            accountType = 1;
        }else if("4".equals(type)){
            accountType = 3;
        } else {// 显示全部
            accountType = 0;
        }

        Bundle bundle = new Bundle();
        String from = "";
        bundle.putString("from", from);
        bundle.putInt("businessFrom", 0);
        bundle.putInt("accountType", accountType);

        // orderType and anchorId are copied only when the page supplied them, so the target page
        // sees them as absent rather than empty otherwise.
        if (jsonObject.has("orderType")){
            bundle.putString("orderType", jsonObject.optString("orderType"));
        }
        if(jsonObject.has("anchorId")){
            bundle.putString("anchorId", jsonObject.optString("anchorId"));
        }

        String game = "";
        if (jsonObject.has("commercialGameId")){
            game = jsonObject.optString("commercialGameId");
        }

        // The resource tag decides how the recharge is reported: no commercialGameId, or an empty
        // one, counts as "activity", while a non-empty id such as "77" is passed on and counts as
        // "game_center".
        if (TextUtils.isEmpty(game)){
            bundle.putString("resource", "activity");
            AccountReport.INSTANCE.setResource("activity","navToRechargeDiamondPage");
        }else {
            bundle.putString("commercialGameId", game);
            bundle.putString("resource", "game_center");
            AccountReport.INSTANCE.setResource("game_center","navToRechargeDiamondPage");
        }

        PageFly.startPageWithExtras(CommonApplication.getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
    }



    public static void navToGameCatogires( JSONObject jsonObject){

        // 点击跳转到游戏分类
        if(jsonObject != null){
            try {
                String gameType = (String) jsonObject.get("gameType");
                String gameName = (String) jsonObject.get("gameName");
                // get() requires all three keys; a missing one throws JSONException and the
                // category page is not opened.
                int businessType = (Integer) jsonObject.get("businessType");
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", gameType);
                bundle.putInt("from", 4);
                bundle.putString("gameName", gameName);
                bundle.putInt("businessType", businessType);
                // FLAG_ACTIVITY_NEW_TASK is passed because the page is started from the
                // application context rather than an Activity, which Android requires for starting
                // an activity.
                PageFly.startPageWithExtrasAndFlags(CommonApplication.getContext(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void navToMessageCenter( JSONObject jsonObject){
        PageFly.startPage(CommonApplication.getContext(), "com.dallevex.nimo.im.ui.ImMessageCenterActivity");
    }

    public static void navToDemandPlayer(JSONObject jsonObject ){

        // 点击跳转到视频点播
        if(jsonObject != null){
            try {
                // resourceId, videoUrl, businessType and title are read with get() and are
                // required; the remaining fields use opt() or optInt() and default to null or 0
                // when missing.
                String resourceId = (String) jsonObject.get("resourceId");
                String videoUrl = (String) jsonObject.get("videoUrl");
                int businessType = (Integer) jsonObject.get("businessType");
                String title = (String) jsonObject.get("title");
                String videoResolution = (String) jsonObject.opt("videoResolution");
                int cdnFlag = jsonObject.optInt("cdnFlag");

                String roomId = (String) jsonObject.opt("roomId");
                String anchorId = (String) jsonObject.opt("anchorId");
                String from = (String) jsonObject.opt("from");
                int infoTabIndex = jsonObject.optInt("infoTabIndex");

                String tagId = (String) jsonObject.opt("tagId");
                String tagName = (String) jsonObject.opt("tagName");
                int tagType = jsonObject.optInt("tagType");
                int searchType = jsonObject.optInt("searchType");

                long roomIdInt = 0;
                long anchorIdInt = 0;
                // The room and anchor ids arrive as strings and are parsed to long; an empty value
                // keeps 0, and a parse failure is caught here so playback still launches, for
                // example roomId "abc" leaves both ids at 0 because anchorId is never reached.
                try {
                    if (!TextUtils.isEmpty(roomId)){
                        roomIdInt = Long.parseLong(roomId);
                    }
                    if (!TextUtils.isEmpty(anchorId)){
                        anchorIdInt = Long.parseLong(anchorId);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The player manager's page index and current key are reset before launching, so
                // the new player does not continue a list started elsewhere.
                DemandPlayerManager.getInstance().setPageIndex(-10);
                DemandPlayerManager.getInstance().setCurrentKey("");
                // The trailing 0 is passed as the last launch argument alongside the parsed ids
                // and the optional tag and search fields.
                DemandPlayerActivity.launchWithTagsAndSearch(CommonApplication.getContext(), videoUrl
                        , resourceId, title ,businessType,cdnFlag, videoResolution, roomIdInt, anchorIdInt, from, infoTabIndex, tagId,
                        tagName, tagType, searchType, 0);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void uploadParams( JSONObject jsonObject){
        // event_id 缺省时按 invite_page_enter 上报，其余字段作为事件参数

        Gson gson = new Gson();
        // The whole argument object is parsed as a flat string-to-string map, so every key the
        // page sent becomes an event parameter.
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        Map events = gson.fromJson(jsonObject.toString(), type);

        // event_id is removed so it is not also sent as a parameter; for example
        // {"event_id":"share","x":"1"} tracks "share" with {x=1}, and without event_id the map is
        // tracked as invite_page_enter.
        String eventId = (String) events.remove("event_id");
        if(null == eventId){
            DataTrackerManager.getInstance().track("invite_page_enter",events);
        }else{
            DataTrackerManager.getInstance().track(eventId,events);
        }

    }

    public static void getH5UserInfo(JSONObject jsonObject, JsBridgeManager.WebBinderResultCallBack callBack){
        // Login state is read once, so the whole object below reflects a single moment even if the
        // user logs out concurrently.
        boolean isLogin = UserMgr.getInstance().hasUserInfo();
        H5UserInfo userInfo = new H5UserInfo();
        userInfo.setAppId(CommonViewUtil.getVersionName());
        userInfo.setJsApiVersion(65);
        userInfo.setAppId("1005");
        userInfo.setVersion("1.0");

        userInfo.setLang(LanguageUtil.getCurrentLanguage());
        userInfo.setClang(RegionProvider.getRegionCode());
        userInfo.setCountry(RegionProvider.getLanguageCode());
        userInfo.setCcountry(RegionProvider.getCountryCode());
        userInfo.setGuid(RetrofitManager.getSGUID());
        userInfo.setTheme(NightShiftManager.getInstance().isNightMode()? 2 : 1);// 1白天模式，2黑夜模式
        // The user agent joins platform, app version name and build channel with "&", for example
        // adr&1.2.3&store.
        userInfo.setUa("adr" + "&" + CommonViewUtil.getVersionName() + "&" + BuildChannel.getChannel());
        userInfo.setDeviceId(HyDeviceProxy.instance().getDeviceid());
        userInfo.setSafeDeviceId(HyDeviceProxy.instance().getSafeDeviceid());
        userInfo.setMid(LiveStaticsicsSdk.getMid(CommonApplication.getContext()));

        if (isLogin){
            String accessToken = UserMgr.getInstance().getUserInfo().bizToken;
            userInfo.setBizToken(accessToken);
            long uid = UserMgr.getInstance().getUserInfo().userId;
            userInfo.setUid(uid);
            userInfo.setUdbUserId(UserMgr.getInstance().getUserInfo().udbUserId);
            userInfo.setNickName(UserMgr.getInstance().getUserInfo().nickName);
            userInfo.setAvatarUrl(UserMgr.getInstance().getUserInfo().avatarUrl);
            userInfo.setBirthday(UserMgr.getInstance().getUserInfo().birthday);
            userInfo.setSex(UserMgr.getInstance().getUserInfo().sex);
            userInfo.setAnchor(UserMgr.getInstance().isAnchor());
            userInfo.setBindMobilePhoneNum(UserMgr.getInstance().getUserInfo().mobileMask);
        }else {
            // Logged-out users get placeholder values, with -1 for the ids and empty strings or 0
            // for the profile fields, so the page can detect the state without null checks.
            userInfo.setBizToken("");
            userInfo.setUid(-1L);
            userInfo.setUdbUserId(-1L);
            userInfo.setNickName("");
            userInfo.setAvatarUrl("");
            userInfo.setBirthday(0L);
            userInfo.setSex(0);
        }

        // Status bar and navigation bar heights are sent so the page can keep its content clear of
        // system bars.
        userInfo.setSafe_top(SystemUI.getStatusBarHeight());
        userInfo.setSafe_bottom(SystemUI.getNavigationBarHeight());


        try {
            Gson gson = new Gson();
            String text = gson.toJson(userInfo);
            // JSONObject.quote wraps the JSON text in double quotes and escapes inner quotes,
            // turning it into a string literal the page can receive as one argument; the result is
            // delivered with code 4097.
            String jsText = JSONObject.quote(text);
            if (callBack != null){
                callBack.onResult(4097,jsText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void getH5LivingRoomInfo(JSONObject jsonObject, JsBridgeManager.WebBinderResultCallBack callBack){
        // Room data is gathered by H5InfoUtil, then serialized and quoted the same way as the user
        // info before being delivered with code 4098.
        H5LivingRoomInfo roomInfo = H5InfoUtil.buildLivingRoomInfo();

        try {
            Gson gson = new Gson();
            String text = gson.toJson(roomInfo);
            String jsText = JSONObject.quote(text);
            if (callBack != null){
                callBack.onResult(4098, jsText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendSocketMsg(JSONObject jsonObject, JsBridgeManager.WebBinderResultCallBack callBack){

        try {
            StringBuilder value = new StringBuilder();
            // The payload is a comma-separated argument list: messageType 1 puts the numeric id
            // first, for example id 42 and content abc give 42,"abc"; any other type puts the
            // quoted protocol first, giving "p","abc".
            if (jsonObject.getInt("messageType") == 1){
                value.append(jsonObject.getLong("id"));
            }else {
                value.append("\"");
                value.append(jsonObject.getString("protocol"));
                value.append("\"");
            }
            value.append(",").append("\"");
            value.append(jsonObject.getString("content")).append("\"");

            if (callBack != null){
                // Carriage returns and line feeds are stripped so the payload stays on one line
                // when handed back with code 4099.
                callBack.onResult(4099,value.toString().replace("\n","").replace("\r",""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendBusinessMsg(JSONObject jsonObject, JsBridgeManager.WebBinderResultCallBack callBack){

        try {

            StringBuilder value = new StringBuilder();
            // The payload is the message code followed by the Base64 of the content bytes in
            // quotes, for example code 7 and content hi give 7,"aGk=".
            value.append(jsonObject.getInt("messageCode"));
            value.append(",").append("\"");
            byte[] bytes = jsonObject.getString("content").getBytes();
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output; the replace
            // calls below remove them before the payload is delivered with code 4100.
            String bsStr = Base64.encodeToString(bytes,0);
            value.append(bsStr).append("\"");


            if (callBack != null){
                callBack.onResult(4100,value.toString().replace("\n","").replace("\r",""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getAppFlyShareParams(JSONObject jsonObject, JsBridgeManager.WebBinderResultCallBack callBack){
        ShareData mShareData = AppFlyerSdk.getInstance().getShareData();
        // Copies five fields of the stored AppsFlyer share data into a ShareSub, which is then
        // serialized and quoted like the other info objects and returned with code 4103.
        ShareSub sub = new ShareSub(mShareData.getFrom(),mShareData.getRoomid(),mShareData.getShareuser(),mShareData.getSource(),mShareData.getMid());

        try {
            Gson gson = new Gson();
            String text = gson.toJson(sub);
            String jsText = JSONObject.quote(text);
            if (callBack != null){
                callBack.onResult(4103,jsText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void downLoadProgress(JSONObject jsonObject, JsBridgeManager.WebBinderResultCallBack callBack){
        try {

            StringBuilder value = new StringBuilder();
            // Echoes the page's integer result back as text with code 4101; a missing or
            // non-integer result throws, and the callback is not invoked.
            value.append(jsonObject.getInt("result"));
            if (callBack != null){
                callBack.onResult(4101,value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void blackCardResult(JSONObject jsonObject, JsBridgeManager.WebBinderResultCallBack callBack){
        try {
            StringBuilder value = new StringBuilder();
            // Echoes the code string back with code 4102; as with the other callback handlers, a
            // missing key means no callback at all.
            value.append(jsonObject.getString("code"));
            if (callBack != null){
                callBack.onResult(4102,value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
