/*
 * Top-level functions that build string maps of analytics fields and pass them to
 * DataTrackerManager (track or trackAll) or AdHyReport; apart from one stored date in
 * SharedPreferenceManager they keep no state. reportAppOpenClick tracks every open and calls the
 * private reportAppOpenClickFirst only when the stored date differs from today. Both of them send
 * IM push services "24" and "125" to reportImRelatedPush. The ad functions (request begin,
 * success, failure, not show, show, click) share one pattern: start from the caller's map or a new
 * one, add only non-empty arguments, add living-room context from LivingRoomManager, track, and
 * catch any Throwable raised inside.
 */
package com.dallevex.nimo.tracker

import android.net.Uri
import android.os.Bundle
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.splash.SplashManager
import com.dallevex.nimo.homepage.splash.model.AdHyReport
import com.dallevex.nimo.homepage.ui.activity.SplashShowManager
import com.dallevex.nimo.homepage.util.HttpJumpUtil
import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usersystem.util.ABTestUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.adxserver.Ad
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Sends home_enter with the source fixed to open_app and no other fields.
 */
fun reportHomeEnter() {
    val arg = HashMap<String, String>()
    arg["from"] = "open_app"
    DataTrackerManager.getInstance().track("home_enter", arg)
}

/**
 * The if_liveshow flag is computed on every call, but the event is sent only when data is non-null
 * and HttpJumpUtil.isMobileNimoUrl accepts it; otherwise nothing is tracked.
 */
fun reportSeoStartupLink(data: Uri?) {
    //search 上报
    val adgroup = AppFlyerSdk.getInstance().adgroup
    val afAd = AppFlyerSdk.getInstance().afAd
    // The match is a case-sensitive substring test on either AppsFlyer value. For example, adgroup
    // "x_liveshow_1" gives if_liveshow "true", and two null values give "false".
    val isLiveShow = (adgroup != null
            && adgroup.contains("liveshow")) ||
            (afAd != null && afAd.contains("liveshow"))

    val liveMaps = HashMap<String, String>()
    liveMaps["if_liveshow"] = if (isLiveShow) "true" else "false"

    if (null != data && HttpJumpUtil.isMobileNimoUrl(data)) {
        liveMaps["from"] = "seo_reengagement"
        liveMaps["source"] = "seo_reengagement"
        DataTrackerManager.getInstance().track("startup_app_link", liveMaps)
    }
}

/**
 * Nothing is reported for a null ad. A null id is sent as "" and replacePosition is passed through
 * unchanged.
 */
fun reportSplashAdClick(ad: Ad?, isStore: Boolean, replacePosition: String?) {
    if (ad != null) {
        val adId = ad.id
        AdHyReport.reportClick(adId?:"",
            "splash", "0", "huya", replacePosition,
            "", "", null)
    }
}


/**
 * Reports a splash exposure with the same fixed source arguments as the click report, but with an
 * empty replace position.
 */
fun reportAdHyExposure(adId: String) {
    AdHyReport.reportShow(adId,
        "splash", "0", "huya", "", "", null)
}

fun reportNightModeSwitch() {
    // The event id reflects the night-mode state at the moment of the call, and the only field
    // sent is the current language code.
    val isNightMode = NightShiftManager.getInstance().isNightMode
    val eventId = if (isNightMode) "setting_nightmodeswitch_on" else "setting_nightmodeswitch_off"
    val map = HashMap<String?, String?>()
    map["country"] = RegionProvider.getLanguageCode()
    DataTrackerManager.getInstance().track(eventId, map)
}



/**
 * login is sent to every tracker on each call. After that, at most one retention event follows:
 * the first of checkHomeFirstDate(1), (2) and (6) to return true, tested in that order.
 */
fun reportLoginRetention() {
    //上报登录的留存
    DataTrackerManager.getInstance().trackAll("login", null)
    if (ScoreUtils.checkHomeFirstDate(1)) {
        DataTrackerManager.getInstance().trackAll("market_open_second_day", null)
    } else if (ScoreUtils.checkHomeFirstDate(2)) {
        DataTrackerManager.getInstance().trackAll("3days_retention", null)
    } else if (ScoreUtils.checkHomeFirstDate(6)) {
        DataTrackerManager.getInstance().trackAll("7days_retention", null)
    }
}



/**
 * Called only from reportAppOpenClick, and only when the stored open date differs from today.
 */
private fun reportAppOpenClickFirst(from: String, params: Bundle?) {
    val map = HashMap<String, String>()
    map["from"] = from
    var uid = UserMgr.getInstance().getUdbUserId()
    // When getUdbUserId returns -1 and login data exists, the uid is taken from the login data
    // instead. With no login data the field stays "-1".
    if(uid == -1L && UserMgr.getInstance().getLoginData() != null){
        uid = UserMgr.getInstance().getLoginData().uid
    }
    map["uid"] = "$uid"
    // Push fields are added when FROM_NOTIFICATION is true or any messagetype value is present.
    // Each missing string is sent as "".
    if(params != null && (params.getBoolean("FROM_NOTIFICATION",false)
            || params.get("messagetype") != null)){
        map["sdk"] = params.getString("sdk","")
        map["type"] = params.getString("servicetype","")
        map["contentid"] = params.getString("contentid","")
        map["content"] = params.getString("content","")
        map["pushid"] = params.getString("pushId","")
    }
    DataTrackerManager.getInstance().track("app_open_click_first", map)
    // getString returns null for a non-string servicetype value, so the when then matches no
    // branch and no IM event is sent.
    if(params != null && params.get("servicetype") != null){
        when (params.getString("servicetype")) {
            "24","125" ->{
                //第一次点击首页的IM消息回执
                reportImRelatedPush(params, true)
            }
        }
    }
}

/**
 * Tracks app_open_click on every call and decides whether this is the first open of the day.
 */
fun reportAppOpenClick(from: String, params: Bundle?) {
    val map = HashMap<String, String>()
    map["from"] = from
    DataTrackerManager.getInstance().track("app_open_click", map)

    // The day is the yyyy-MM-dd string in Asia/Shanghai time, whatever the device time zone. For
    // example, calls at 23:59 and 00:01 Shanghai time produce different strings, so each of them
    // counts as a first open.
    val time = SharedPreferenceManager.getString("home_preference", "report_open_app_date", null)
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    val now = format.format(Date())
    // A missing stored date (null) also counts as a first open.
    if (time == null || time != now) {
        reportAppOpenClickFirst(from, params)
    }
    // The date is written after the comparison; writing it before would make the first-open report
    // never fire. It is rewritten on every call, even when unchanged.
    SharedPreferenceManager.putString("home_preference", "report_open_app_date", now)
    // This IM event is sent on every open. On the first open of the day, reportAppOpenClickFirst
    // has already sent the first_open variant, so both are tracked.
    if(params != null && params.get("servicetype") != null){
        when (params.getString("servicetype")) {
            "24","125" ->{
                //IM消息回执
                reportImRelatedPush(params, false)
            }
        }
    }
}

/**
 * Reports only when action is present and its scheme is nimo or nimotv. Missing message_id,
 * sessionId or sessionType query parameters are sent as "".
 */
fun reportImRelatedPush(params: Bundle, firstFlag: Boolean) {
    val action = params.getString("action")
    action?.let {
        val uri = Uri.parse(it)
        val scheme = uri.scheme
        if ("nimo" == scheme || "nimotv" == scheme) {
            val messageId = uri.getQueryParameter("message_id")
            val sessionId = uri.getQueryParameter("sessionId")
            val sessionType = uri.getQueryParameter("sessionType")
            val mapCurr = HashMap<String, String>()
            mapCurr["im_type"] = sessionType ?: ""
            mapCurr["msgid"] = messageId ?: ""
            mapCurr["contentid"] = sessionId ?: ""
            // firstFlag selects the first_open event path; the fields are identical for both
            // paths.
            if(firstFlag){
                DataTrackerManager.getInstance().track("usr/click/first_open/im_related_push", mapCurr)
            }else{
                DataTrackerManager.getInstance().track("usr/click/im_related_push", mapCurr)
            }
        }
    }
}


/**
 * Non-empty arguments are added on top of the caller's map. For example, an empty adType leaves
 * any adType already in dataMap untouched.
 */
fun reportAdsRequire(
    adType: String?, positionId: String?,
    platform: String?,  dataMap: HashMap<String, String?>?) {
    try {
        // When dataMap is non-null, it is written to directly, so the added keys remain in the
        // caller's map after return.
        val data = dataMap ?: HashMap()
        if(!adType.isNullOrEmpty()){
            data["adType"] = adType
        }
        if(!positionId.isNullOrEmpty()){
            data["position"] = positionId
        }
        if(!platform.isNullOrEmpty()){
            data["platform"] = platform
        }
        DataTrackerManager.getInstance().track("sys/require/ads", data)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}

/**
 * The result field carries the caller's type unchanged.
 */
fun reportFlashScreenClick(type: String) {
    val map = HashMap<String, String>()
    map["result"] = type
    DataTrackerManager.getInstance().track("start_flashscreen_click",map)
}

/**
 * Same shape as the click report, under the close event id.
 */
fun reportFlashScreenClose(type: String) {
    val map = HashMap<String, String>()
    map["result"] = type
    DataTrackerManager.getInstance().track("start_flashscreen_close",map)
}

/**
 * When SplashManager reports the score as ready, only A/B label "a" (any case) sends allshow with
 * result "1"; other labels send nothing. Otherwise, index > -1 sends allshow with the type, or ""
 * for null. A negative index sends a show "fail" only while the splash is active. For example,
 * index -1 with the splash inactive sends nothing.
 */
fun reportFlashScreenAllShow(index: Int, type: String?) {
    if (SplashManager.getInstance().isScoreReady) {//走分流
        if(ABTestUtil.getAbTestLabel().equals("a", ignoreCase = true)){
            val allShowMap = HashMap<String,String>()
            allShowMap["result"] = "1"
            DataTrackerManager.getInstance().track("start_flashscreen_allshow",allShowMap)
        }
    } else {
        if(index > -1){//闪屏展示成功
            val showMap = HashMap<String,String>()
            showMap["result"] = type?: ""
            DataTrackerManager.getInstance().track("start_flashscreen_allshow",showMap)
        } else {
            if(SplashManager.getInstance().isSplashActive){
                val showMap = HashMap<String,String>()
                showMap["result"] = "fail"
                DataTrackerManager.getInstance().track("start_flashscreen_show",showMap)
            }
        }
    }
}

fun reportFlashScreenShow(type: String) {
    val showMap = HashMap<String,String>()
    showMap["result"] = type
    DataTrackerManager.getInstance().track("start_flashscreen_show",showMap)
}

/**
 * position, platform, traceid, loadtime and requestId are added only when non-empty, while
 * float_type is always written and replaces any caller value.
 */
fun reportAdFailure(
    code: String?, positionId: String?,
    platform: String?, traceid: String?, loadtime: String?, requestId: String?, dataMap: HashMap<String, String?>?) {
    try {
        val data = dataMap ?: HashMap()
        if(!code.isNullOrEmpty()){
            data["code"] = code
        }
        if(!positionId.isNullOrEmpty()){
            data["position"] = positionId
        }
        // float_type is "" outside a living room, "game" when roomTypeIndex is 1, and "show" for
        // any other room type.
        data["float_type"] = if(LivingRoomManager.getInstance().isOutsideLivingRoom) "" else if(LivingRoomManager.getInstance().roomTypeIndex == 1) "game" else "show"
        if(!platform.isNullOrEmpty()){
            data["platform"] = platform
        }
        if(!traceid.isNullOrEmpty()){
            data["traceid"] = traceid
        }
        if(!loadtime.isNullOrEmpty()){
            data["loadtime"] = loadtime
        }
        if(!requestId.isNullOrEmpty()){
            data["requestId"] = requestId
        }
        DataTrackerManager.getInstance().track("sys/return/fail_ads", data)
        // The log line prints the complete map, including any keys the caller supplied.
        LogUtil.mi("SplashDataReporter", "SplashDataReporter : reportTpAdError map:$data")
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}

/**
 * Same pattern as the failure report, without code or loadtime, under the request-begin event.
 */
fun reportAdRequestBegin(positionId: String?,
                         platform: String?,  traceid: String?, requestId: String?, dataMap: HashMap<String, String?>?) {
    try {
        val data = dataMap ?: HashMap()
        if(!positionId.isNullOrEmpty()){
            data["position"] = positionId
        }
        data["float_type"] = if(LivingRoomManager.getInstance().isOutsideLivingRoom) "" else if(LivingRoomManager.getInstance().roomTypeIndex == 1) "game" else "show"
        if(!platform.isNullOrEmpty()){
            data["platform"] = platform
        }
        if(!traceid.isNullOrEmpty()){
            data["traceid"] = traceid
        }
        if(!requestId.isNullOrEmpty()){
            data["requestId"] = requestId
        }
        DataTrackerManager.getInstance().track("sys/request/begin_ad", data)
        LogUtil.mi("SplashDataReporter", "SplashDataReporter : reportTpAdRequest map:$data")
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}

/**
 * source is always written, even when empty. anchorId is stored under udbid.
 */
fun reportAdClickEvent(platform: String?,
                       adSourceName: String?, traceid: String?, source: String,
                       positionId: String?, anchorId:String?, requestId: String ?, dataMap: HashMap<String, String?>?, ) {
    try {
        val data = dataMap ?: HashMap()
        if(!platform.isNullOrEmpty()){
            data["platform"] = platform
        }
        if(!adSourceName.isNullOrEmpty()){
            data["adsourcename"] = adSourceName
        }
        if(!traceid.isNullOrEmpty()){
            data["traceid"] = traceid
        }
        data["source"] = source
        if(!positionId.isNullOrEmpty()){
            data["position"] = positionId
        }
        if(!anchorId.isNullOrEmpty()){
            data["udbid"] = anchorId
        }
        // category_id is always set to the string form of LivingRoomManager's pendingAnchorId,
        // replacing any caller value.
        data["category_id"] = "" + LivingRoomManager.getInstance().pendingAnchorId
        if(!requestId.isNullOrEmpty()){
            data["requestId"] = requestId
        }
        DataTrackerManager.getInstance().track("usr/click/ads", data)
        LogUtil.mi("SplashDataReporter", "SplashDataReporter : reportTpClickAd map:$data")
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}

/**
 * Adds adsourcename and reason to the failure report's fields and sends them under the not-show
 * event.
 */
fun reportAdNotShow(
    code: String?, positionId: String?,
    platform: String?, traceid: String?,adSourceName: String?,  reason: String?, loadtime: String?,
    requestId: String?,dataMap: HashMap<String, String?>?) {
    try {
        val data = dataMap ?: HashMap()
        if(!code.isNullOrEmpty()){
            data["code"] = code
        }
        if(!positionId.isNullOrEmpty()){
            data["position"] = positionId
        }
        if(!platform.isNullOrEmpty()){
            data["platform"] = platform
        }
        data["float_type"] = if(LivingRoomManager.getInstance().isOutsideLivingRoom) "" else if(LivingRoomManager.getInstance().roomTypeIndex == 1) "game" else "show"

        if(!traceid.isNullOrEmpty()){
            data["traceid"] = traceid
        }
        if(!adSourceName.isNullOrEmpty()){
            data["adsourcename"] = adSourceName
        }
        if(!reason.isNullOrEmpty()){
            data["reason"] = reason
        }
        if(!loadtime.isNullOrEmpty()){
            data["loadtime"] = loadtime
        }
        if(!requestId.isNullOrEmpty()){
            data["requestId"] = requestId
        }
        DataTrackerManager.getInstance().track("sys/notshow/ads", data)
        LogUtil.mi("SplashDataReporter", "SplashDataReporter : reportTpNotShow map:$data")
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}

/**
 * Same fields as the click report, plus adstart_type for splash ads, sent under the show event.
 */
fun reportAdShowEvent(platform: String?,
                      adSourceName: String?,traceid: String?,
                      source: String,
                      positionId: String?,anchorId:String?, requestId: String ?,dataMap: HashMap<String, String?>?,) {
    try {
        val data = dataMap ?: HashMap()
        if(!platform.isNullOrEmpty()){
            data["platform"] = platform
        }
        if(!adSourceName.isNullOrEmpty()){
            data["adsourcename"] = adSourceName
        }
        if(!traceid.isNullOrEmpty()){
            data["traceid"] = traceid
        }
        data["source"] = source
        if(!positionId.isNullOrEmpty()){
            data["position"] = positionId
        }
        if(!anchorId.isNullOrEmpty()){
            data["udbid"] = anchorId
        }
        data["category_id"] = "" + LivingRoomManager.getInstance().pendingAnchorId

        // adstart_type is set only when source is exactly "splash". It is "0" when
        // SplashShowManager reports the splash as enabled. Otherwise it is "2" when getShowType()
        // is 2, and "1" for any other show type.
        if ("splash" == source) {
            val currentSplash: SplashShowManager = SplashShowManager
            if (currentSplash.isSplashEnabled()) {
                data["adstart_type"] = "0"
            } else {
                data["adstart_type"] = if(currentSplash.getShowType() ==2)"2"  else "1"
            }
        }
        if(!requestId.isNullOrEmpty()){
            data["requestId"] = requestId
        }
        DataTrackerManager.getInstance().track("sys/show/ads", data)
        LogUtil.mi("SplashDataReporter", "SplashDataReporter : reportTpShowAd map:$data")
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}

/**
 * Reports a successful ad return. It adds adsourcename where the failure report adds code, and
 * always writes float_type.
 */
fun reportAdSuccess(
    positionId: String?,
    platform: String?, adSourceName: String?, traceid: String?, loadtime: String?,
    requestId: String?, dataMap: HashMap<String, String?>?) {
    try {
        val data = dataMap ?: HashMap()
        if(!positionId.isNullOrEmpty()){
            data["position"] = positionId
        }
        if(!platform.isNullOrEmpty()){
            data["platform"] = platform
        }
        if(!adSourceName.isNullOrEmpty()){
            data["adsourcename"] = adSourceName
        }
        data["float_type"] = if(LivingRoomManager.getInstance().isOutsideLivingRoom) "" else if(LivingRoomManager.getInstance().roomTypeIndex == 1) "game" else "show"

        if(!traceid.isNullOrEmpty()){
            data["traceid"] = traceid
        }
        if(!loadtime.isNullOrEmpty()){
            data["loadtime"] = loadtime
        }
        if(!requestId.isNullOrEmpty()){
            data["requestId"] = requestId
        }
        DataTrackerManager.getInstance().track("sys/return/success_ads", data)
        LogUtil.mi("SplashDataReporter", "SplashDataReporter : reportTpSuccess map:$data")
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}
