/*
 * Acts as the Android side of a Pigeon channel between Flutter and the app. On attach it registers
 * itself to receive Flutter-to-native calls, builds the native-to-Flutter API and subscribes to
 * night-mode changes, and on detach it undoes all three. Most calls either open native screens
 * through the current activity and page helpers, or fetch data through RxJava pipelines that turn
 * responses into JSON with Gson and reply through Pigeon results. Most data fetches reply with
 * success even when they fail, sending an empty or error-filled response object as JSON, so
 * Flutter reads failures from the payload; jceRequest is the only call that replies through
 * result.error. getFollowVoiceRoom and fetchNewFollowList keep their subscriptions in a shared
 * CompositeDisposable, which is disposed on detach along with the follow helper's own
 * subscriptions.
 */
package com.dallevex.nimo.flutter.pigeon

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.duowan.jce.wup.UniPacket
import com.dallevex.libnightshift.manager.NightShiftChangeListener
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.mtp.crashreport.CrashReport
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.api.UnipacketApi
import com.dallevex.mtp.utils.Base64
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.CommentUpdateEvent
import com.dallevex.nimo.flutter.FlutterHelper
import com.dallevex.hybrid.react.core.JceError
import com.dallevex.nimo.flutter.utils.FollowHelper
import com.dallevex.nimo.flutter.utils.PageUtil
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.homepage.homestyle.HomeDynamicStyleHelper
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.model.NewFollowModelImpl
import com.dallevex.nimo.repository.living_room.api.VideoCommentServiceNs
import com.dallevex.nimo.repository.mine.model.impl.MyBackpackModelImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.switch_config.SwitchManager
import com.dallevex.nimo.switch_config.bean.MineralEntranceBean
import com.dallevex.nimo.usercard.ui.UserCardDialog
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.GsonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.UiUtil
import com.calnorel.wup.nimo_buss.FollowLiveListRsp
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp
import com.calnorel.wup.nimo_buss.GetOnLineFollowLiveRoomRsp
import com.calnorel.wup.nimo_buss.LiveRoomListView
import com.calnorel.wup.nimo_buss.NimoAddCommentLikeReq
import com.calnorel.wup.nimo_buss.NimoAddCommentLikeRsp
import com.calnorel.wup.nimo_buss.NimoAddCommentReq
import com.calnorel.wup.nimo_buss.NimoAddCommentRsp
import com.calnorel.wup.nimo_buss.NimoCommentContent
import com.calnorel.wup.nimo_buss.NimoDelCommentLikeReq
import com.calnorel.wup.nimo_buss.NimoDelCommentLikeRsp
import com.calnorel.wup.nimo_buss.NimoDelCommentReq
import com.calnorel.wup.nimo_buss.NimoGetCommentListReq
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp
import com.calnorel.wup.nimo_buss.NimoGetSubCommentListReq
import com.calnorel.wup.nimo_buss.NimoGetSubCommentListRsp
import com.calnorel.wup.nimo_buss.VideoCommentContent
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp
import com.calnorel.wup.virtualprops.GetVirtualPropsListRsp
import com.calnorel.wup.virtualprops.GetVirtualPropsSwitchRsp
import com.calnorel.wup.virtualprops.OperateVirtualPropsRsp
import com.calnorel.wup.virtualprops.SetVirtualPropsSwitchRsp
import huya.com.libmonitor.NiMoMonitorManager
import huya.com.libmonitor.NiMoVideoCollector
import huya.com.libmonitor.NimoFlutterCollector
import huya.com.network.api.ErrorCode
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements the Flutter plugin lifecycle and the generated FlutterCallNative interface, and
 * listens for night-shift changes so that theme switches reach Flutter. The CheckResult
 * suppression covers the many subscribe calls whose Disposable is not stored.
 */
@SuppressLint("CheckResult")
class FlutterPigeonPlugin : FlutterPlugin, Pigeon.FlutterCallNative,
    NightShiftChangeListener {

    /**
     * Set in onAttachedToEngine and read through flutterApi; it is null until the plugin is
     * attached to an engine.
     */
    private var nativeCallFlutter: Pigeon.NativeCallFlutter? = null

    /**
     * Created lazily, on first use. Once disposed, a CompositeDisposable stays disposed, and
     * RxJava then disposes any Disposable added to it straight away.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Created lazily. It carries out most of the feed, picture, like, share, booking and
     * room-navigation actions, and its own subscriptions are released on detach.
     */
    private val followHelper by lazy {FollowHelper()}

    /**
     * Registers this instance as the receiver of Flutter-to-native messages, builds the outbound
     * API on the same messenger, and then starts listening for theme changes.
     */
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Pigeon.FlutterCallNative.setup(binding.binaryMessenger, this)
        nativeCallFlutter = Pigeon.NativeCallFlutter(binding.binaryMessenger)
        NightShiftManager.getInstance().addListener(this)
    }

    /**
     * Undoes attachment in reverse: it stops theme callbacks, unregisters the handler by passing
     * null, and then disposes the helper's subscriptions and this plugin's subscriptions.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        NightShiftManager.getInstance().removeListener(this)
        Pigeon.FlutterCallNative.setup(binding.binaryMessenger, null)
        followHelper.disposeAll()
        disposeAll()
    }

    /**
     * Outbound API for calls into Flutter; null while the plugin is not attached.
     */
    val flutterApi: Pigeon.NativeCallFlutter?
        get() = nativeCallFlutter

    /**
     * Subscriptions added here are cancelled together by disposeAll.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * The isDisposed check makes a second call do nothing. Disposal cannot be undone, so later
     * addDisposable calls have their subscriptions disposed at once.
     */
    fun disposeAll() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Returns a bean with the fixed id 100 and a fixed name, whatever id is requested.
     */
    override fun loadNativeInfo(id: Long): Pigeon.NativeBean {
        val builder = Pigeon.NativeBean.Builder()
        val build = builder.setId(100L).setName("i am native").build()
        return build
    }

    override fun back() {
    }

    /**
     * NightShiftManager calls this on a theme change; the new night flag is forwarded to Flutter
     * through FlutterHelper.
     */
    override fun onNightModeChanged(isNight: Boolean) {
        LogUtil.debug("current theme2:$isNight")
        FlutterHelper.syncCurrentAppTheme2(isNight)
    }

    companion object {

    }

    /**
     * The size is applied only when both values are positive. For example, width 120.7 with height
     * 0 leaves the replacer's size as it was, while width 120.7 with height 80.2 sets 120 and 80,
     * because toInt truncates.
     */
    override fun getReplaceUrl(url: String, width: Double, height: Double, result: Pigeon.Result<String>) {
        val impl = ImageRequestUrlReplaceImpl.getInstance()
        if (width > 0.0 && height > 0.0) {
            impl.setWidth(width.toInt())
            impl.setHeight(height.toInt())
        }
        val newUrl = impl.replace(url)
        LogUtil.debugWithTag("FlutterPigeonPlugin", "origin url:$url, new url:$newUrl")
        result.success(newUrl)
    }

    /**
     * The repository's base parameter is turned into bytes with toByteArray and then
     * base64-encoded, so Flutter receives it as a string.
     */
    override fun getBaseParam(): String {
        LogUtil.info("FlutterPigeonPlugin", "jceUserId exec")
        val baseParam: String = Base64.encodeToString(RepositoryUtil.getBaseParam().toByteArray())
        LogUtil.info("FlutterPigeonPlugin", "getBaseParam:$baseParam")
        return baseParam
    }

    /**
     * Applies the same bytes-then-base64 encoding as getBaseParam to the repository's user id.
     */
    override fun getJceUserId(): String {
        LogUtil.info("FlutterPigeonPlugin", "jceUserId exec")
        val userId: String = Base64.encodeToString(RepositoryUtil.getUserId().toByteArray())
        LogUtil.info("FlutterPigeonPlugin", "userId to byte:$userId")
        return userId
    }

    /**
     * Opens the URL in the in-app web browser, starting from the current activity.
     */
    override fun openUrl(url: String, title: String) {
        WebBrowserActivity.openUrl(NiMoApplication.getInstance().currentActivity, url, "")
    }

    /**
     * Delegates to the follow helper, passing contentId on even when it is null.
     */
    override fun openHashTagPage(
        hashTagId: String,
        hashTagName: String,
        contentId: String?,
        result: Pigeon.Result<String>
    ) {
        followHelper.openHashTag(hashTagId, hashTagName, contentId)
    }

    override fun openCategoriesListPage(json: String) {
        PageUtil.openCategoryList(json)
    }

    override fun openPushSettingPage() {
        PageUtil.openPushSettings()
    }

    override fun openUserCardDialog(udbId: Long, from: String) {
        val dialog = UserCardDialog.AudienceUserCardBuilder(udbId).build()
        // Showing the dialog needs a FragmentManager, so it appears only when the current activity
        // is a FragmentActivity; otherwise the built dialog is dropped.
        if (NiMoApplication.getInstance().currentActivity is FragmentActivity) {
            dialog.show(
                (NiMoApplication.getInstance().currentActivity as FragmentActivity).supportFragmentManager,
                "LivingAnchorInfoDetailDialogFragment"
            )
        }
    }

    override fun getUserInfo(): String {
        val userInfo = UserMgr.getInstance().userInfo
        LogUtil.debugWithTag(
            "getUserInfo",
            "UserMgr.getInstance().userInfo:" + userInfo?.udbUserId.toString()
        )
        // An empty string, rather than JSON, means UserMgr holds no user info, so Flutter must
        // check for empty before decoding.
        return if (userInfo != null) GsonUtil.toJson(userInfo) else ""
    }

    /**
     * 搜索页面
     */
    override fun openSearchPage(hotWord: String) {
        PageUtil.openSearch(hotWord)
    }

    override fun openMedalPage(url: String) {
        // Blank or null URLs are ignored. Any other URL is parsed and dispatched from the current
        // activity, and PageDispatcher's URI routing decides which page opens.
        if (!TextUtils.isEmpty(url)) {
            PageDispatcher.Builder()
                .setContext(NiMoApplication.getInstance().currentActivity)
                .build()
                .launchUri(Uri.parse(url))
        }
    }

    override fun openMyFollowListPage() {
        PageUtil.openFollowList()
    }

    /**
     * 直播间页面跳转
     */
    override fun openLivingRoomPage(json: String, position: Long, from: String) {
        // The position arrives over the channel as a Long and is narrowed to Int for the page
        // helper.
        PageUtil.openLivingRoom(json, position.toInt(), from)
    }

    override fun openVoiceLivingRoomPage(json: String) {
        PageUtil.openFollowTab(json)
    }

    /**
     * 登录页面
     */
    override fun openLoginPage() {
        val bundle = Bundle()
        // The "from" extra marks this login as coming from the comment list for every caller,
        // openPersonalPage included.
        bundle.putString("from", "comment_list")
        LoginUtil.openLoginFromContext(NiMoApplication.getInstance().currentActivity, bundle)
        //登录按钮点击事件
        DataTrackerManager.getInstance().onEvent("me_login_click", null)
    }

    override fun openLoginPageNew(from: String) {
        PageUtil.openLoginPageNew(from)
    }

    /**
     * 上报埋点
     */
    override fun reportData(eventId: String, map: Map<String, Any>, result: Pigeon.Result<Void>) {
        LogUtil.info(
            "FlutterPigeonPlugin",
            "上报埋点 eventId:" + eventId + ", map:" + map
        )
        // Flutter always gets success once the event is handed to the tracker, whatever the
        // tracker then does with it.
        DataTrackerManager.getInstance().onEvent(eventId, map)
        result.success(null)
    }

    override fun log(level: Long, tag: String, msg: String, result: Pigeon.Result<Void>) {
        // Maps Flutter's numeric levels as 0 info, 1 verbose, 2 debug, 3 warn and 4 error. Any
        // other value, such as 7, logs nothing but still replies with success.
        when (level.toInt()) {
            0 -> LogUtil.info(tag, msg)
            1 -> LogUtil.verbose(tag, msg)
            2 -> LogUtil.debugWithTag(tag,msg)
            3 -> LogUtil.warn(tag, msg)
            4 -> LogUtil.error(tag, msg)
        }
        result.success(null)
    }

    override fun openDiscoverTabPage(page: Long, ids: MutableList<Long>) {
        // The page helper takes string ids, so [12, 34] becomes ["12", "34"].
        PageUtil.openCommunityTab(page, ids.map { it.toString() })
    }

    override fun openUserPage(udbId: Long, from: Long) {
        PageUtil.openHashTagActivity(udbId, from)
    }

    /**
     * 个人页面跳转，未登录时跳转登录页
     */
    override fun openPersonalPage(udbId: Long) {
        // Only a user whose info is cached may open a personal page, and everyone else is sent to
        // the login page with the comment-list tag. The page opens on the DynamicPage tab, with
        // the FROM_FLUTTER_COMMENT ordinal as its origin.
        if (UserMgr.getInstance().hasUserInfo()) {
            PersonalUtil.launchWithTab(
                NiMoApplication.getInstance().currentActivity,
                udbId,
                "DynamicPage",
                PersonalUtil.FromEnum.FROM_FLUTTER_COMMENT.ordinal
            )
        } else {
            openLoginPage()
        }
    }

    override fun handleInformationFeed(
        informationFeedVoJson: String,
        imageList: MutableList<String>,
        position: Long,
        result: Pigeon.Result<Void>
    ) {
        // The image list is handed on as an ArrayList, the type the helper takes, and the position
        // is narrowed to Int.
        followHelper.openPictureList(informationFeedVoJson, imageList as ArrayList<String>, position.toInt())
    }

    override fun handleDynamicData(
        data: String,
        selectedTab: Long,
        position: Long,
        dynamicType: Long,
        result: Pigeon.Result<Void>
    ) {
        followHelper.onCommentClick(data, selectedTab.toInt(), position.toInt(), dynamicType.toInt())
    }

    override fun openDynamicDetail(
        informationFeedVoJson: String,
        position: Long,
        dynamicType: Long,
        result: Pigeon.Result<String>
    ) {
        // The Pigeon result is passed into the helper, which then owns the reply to Flutter.
        followHelper.toggleLike(informationFeedVoJson, position.toInt(), dynamicType.toInt(), result)
    }

    override fun handlePostFeed(json: String, postType: Long) {
        followHelper.openAnchorRoom(json, postType.toInt())
    }

    override fun handleDynamicAction(
        data: String,
        actionType: Long,
        dynamicType: Long,
        result: Pigeon.Result<Long>
    ) {
        // Both Long arguments are passed unconverted, unlike the other helper calls that narrow
        // values to Int.
        followHelper.shareClick(data, actionType, dynamicType)
    }

    override fun showFollowPostMoreDialog(
        data: String,
        dynamicType: Long,
        result: Pigeon.Result<Long>
    ) {
        followHelper.showMoreDialog(data, dynamicType.toInt())
    }

    override fun enterLivingRoom(uid: String, roomId: String, isStreaming: String) {
        followHelper.onAnchorClick(uid, roomId, isStreaming)
    }

    override fun finishFlutterPage() {
        val activity = NiMoApplication.getInstance().currentActivity
        // Only activities hosting Flutter are finished, so a call that arrives while a native
        // screen is on top leaves that screen open.
        if (activity != null && (activity is FlutterActivity || activity is FlutterFragmentActivity)) {
            activity.finish()
        }
    }

    /**
     * 拉取关注动态列表
     */
    override fun getFollowPostFeed(
        type: Long,
        pageSize: Long,
        syncKey: String?,
        result: Pigeon.Result<String>
    ) {
        LogUtil.debugWithTag("FlutterPigeonPlugin", "getFollowPostFeed requesting")
        // observeOn(io) makes both the Gson serialization in map and the reply to Flutter run on
        // an IO thread.
        FollowListModelImpl.getInstance().getFollowPostFeed2(
            type.toInt(),
            syncKey,
            pageSize.toInt()
        )
            .observeOn(Schedulers.io())
            .map {
                GsonUtil.toJson(it)
            }
            .subscribe({
                LogUtil.debugWithTag("FlutterPigeonPlugin", "获取动态关注:$it")
                result.success(it)
            }, {
                // A failure reaches Flutter as success: it gets an empty response whose message is
                // a localized string from the current activity, and the message stays null if no
                // activity is current.
                val rsp = GetFollowPostFeedRsp()
                val context: Context? = NiMoApplication.getInstance().currentActivity
                rsp.message = context?.getString(R.string.reward_err6)
                result.success(GsonUtil.toJson(rsp))
            })
    }

    /**
     * 获取语聊房关注列表
     */
    override fun getFollowVoiceRoom(pageNum: Long, pageSize: Long, result: Pigeon.Result<String>) {
        // Page number and page size are narrowed to Int for the paged request.
        val myVoiceRoomList =
            FollowListModelImpl.getInstance().getMyVoiceRoomPage(pageNum.toInt(), pageSize.toInt())
        //获取语音直播间的关注
        // Flutter passes no favourites position, so favourites start at 0.
        val followVoiceRoom = FollowListModelImpl.getInstance().getMyVoiceRoomListByPos(0L, pageSize.toInt())
        //执行两个请求并获取结果并做合并
        val followRequest = Observable.zip(myVoiceRoomList, followVoiceRoom, {
                myVoiceRoomRsp: MyVoiceRoomRsp,
                followVoiceRoomRsp: MyVoiceRoomRsp
            ->
            val objectRsp = MyVoiceRoomRsp()
            objectRsp.myLiveRoom = myVoiceRoomRsp.myLiveRoom
            objectRsp.joinList = myVoiceRoomRsp.joinList
            objectRsp.favList = followVoiceRoomRsp.favList
            return@zip objectRsp
        })
            .observeOn(Schedulers.io())
            .map {
                GsonUtil.toJson(it)
            }
            .subscribe({
                result.success(it)
            },{
                result.success(GsonUtil.toJson(MyVoiceRoomRsp()))
                LogUtil.info("HomeData", "getMyVoiceRoomList " + it.message)
            })

        // Tracked so that detaching from the engine cancels the merged pair of requests.
        addDisposable(followRequest)
    }

    override fun openPostPublisher(type: String, from: String) {
        PageUtil.openDynamicPost(from)
    }

    override fun openCreateVoiceRoomPage() {
        PageUtil.openHomePage()
    }

    override fun openStub() {
        PageUtil.openWatchHistory()
    }

    /**
     * Flutter 传入 base64 编码的 UniPacket，原样发出请求，并以 base64 编码回传响应
     */
    override fun jceRequest(req: Map<String, Any>, strategy: Long, result: Pigeon.Result<String>) {
        // The packet arrives as base64 text under the "unitPacket" key and is turned into UTF-8
        // bytes before decoding.
        val bytes = FlutterHelper.getStringParam(req, "unitPacket", "null").toByteArray(Charsets.UTF_8)
        // Flag 0 is android.util.Base64.DEFAULT, which accepts line breaks in the input.
        val packetBytes = android.util.Base64.decode(bytes, 0)
        val packet = UniPacket()
        packet.decode(packetBytes)
        packet.setRequestId(0)
        // Failures go through result.error: code -1 carries the network exception's message and
        // cause, and code -2 marks cancellation.
        NS.get(UnipacketApi::class.java).request(packet).enqueue(object : NSCallback<UniPacket> {
            override fun onError(e: NSException) {
                result.error(JceError(-1, e.message, e.cause))
            }

            override fun onResponse(response: NSResponse<UniPacket>?) {
                // Success carries the response packet, encoded again and then base64-encoded with
                // the app's Base64 utility.
                result.success(Base64.encodeToString(response?.data?.encode()))
            }

            override fun onCancelled() {
                result.error(JceError(-2, "cancelled", null))
            }
        })
        LogUtil.info("FlutterPigeonPlugin", "jceRequest exec")
    }

    override fun getAbTestConfig(key: String): String {
        val config: String = ABTestManager.getInstance().getConfigString(key)
        // An empty config becomes "{}", so Flutter receives an empty JSON object rather than an
        // empty string.
        return if (config.isEmpty()) "{}" else config
    }

    /**
     * 拉取关注页直播tab的为你推荐接口
     */
    override fun fetchNewFollowList(
        roomType: Long,
        pageNum: Long,
        pageSize: Long,
        result: Pigeon.Result<String>
    ) {
        // Follows the same serialize-on-IO pattern as the other fetches, but its subscription is
        // tracked. Failures reply with an empty GetOnLineFollowLiveRoomRsp as JSON.
        val followRecommendRequest = NewFollowModelImpl.getInstance()
            .loadRecommendedFollows(roomType.toInt(), pageNum.toInt(), pageSize.toInt())
            .observeOn(Schedulers.io())
            .map {
                GsonUtil.toJson(it)
            }
            .subscribe({
                LogUtil.debugWithTag("FlutterPigeonPlugin", "关注页直播 tab 为你推荐接口:$it")
                result.success(it)
            }, {
                result.success(GsonUtil.toJson(GetOnLineFollowLiveRoomRsp()))
            })
        addDisposable(followRecommendRequest)
    }

    override fun getFollowTopBgUrlString(): String {
        // Returns an empty string when the helper has no night URL.
        return HomeDynamicStyleHelper.getNightDistUrl() ?: ""
    }

    override fun getStatusBarHeight(): Double {
        // The status bar height is read in pixels from the current activity and converted to dp
        // for Flutter; a height of zero or less returns 0.0.
        val height = StatusBarUtil.getStatusBarHeight(NiMoApplication.getInstance().currentActivity)
        if (height > 0) {
            return UiUtil.pxToDp(AppProvider.getContext(), height.toFloat()).toDouble()
        }
        return 0.0
    }

    /**
     * 获取最多关注的主播
     */
    override fun getRecent50LiveRoom(result: Pigeon.Result<String>) {
        // recent50LiveRooms is a property getter on the repository. Failures reply with an empty
        // LiveRoomListView as JSON.
        FollowListModelImpl.getInstance().recent50LiveRooms
            .observeOn(Schedulers.io())
            .map {
                GsonUtil.toJson(it)
            }
            .subscribe({
                LogUtil.debugWithTag("FlutterPigeonPlugin", "获取最多关注主播数据:$it")
                result.success(it)
            }, {
                result.success(GsonUtil.toJson(LiveRoomListView()))
            })
    }

    override fun bookLive(informationFeedVoJson: String, result: Pigeon.Result<String>) {
        followHelper.onBookClick(informationFeedVoJson, result)
    }

    /**
     * 关注页直播tab，当前用户在线关注的直播间
     */
    override fun getOnLineFollowLiveRoom(result: Pigeon.Result<String>) {
        NewFollowModelImpl.getInstance().loadOnlineFollowLiveRooms()
            .observeOn(Schedulers.io())
            .map {
                // Only the card list from the response's dataList is kept, wrapped again in a
                // FollowLiveListRsp; when dataList is null, setCardList receives null.
                val onLineFollowLiveListRsp = FollowLiveListRsp()
                onLineFollowLiveListRsp.setCardList(it.dataList?.cardList)
                LogUtil.debugWithTag("getOnLineFollowLiveRoom", "result:$onLineFollowLiveListRsp")
                GsonUtil.toJson(onLineFollowLiveListRsp)
            }
            .subscribe({
                LogUtil.debugWithTag("FlutterPigeonPlugin", "获取在线关注主播:$it")
                result.success(it)
            },{
                // The error reply uses a different type from the success reply: an empty
                // GetOnLineFollowLiveRoomRsp.
                val rsp = GetOnLineFollowLiveRoomRsp()
                result.success(GsonUtil.toJson(rsp))
                LogUtil.debugWithTag("getOnLineFollowLiveRoom", "error:$rsp")
            })
    }

    /**
     * 新增评论
     */
    override fun addVideoComment(
        topicId: String,
        content: String,
        replyCommentId: String?,
        type: Long,
        result: Pigeon.Result<String>
    ) {
        // The comment body is wrapped twice, with the text in a VideoCommentContent inside a
        // NimoCommentContent. The type is written both on the content and as the request's
        // commentType, and a null replyCommentId is passed through unchanged.
        val addCommentReq = NimoAddCommentReq()
        addCommentReq.baseParam = RepositoryUtil.getBaseParam()
        addCommentReq.sTopicId = topicId
        var nimoCommentContent = NimoCommentContent()
        nimoCommentContent.iType = type.toInt()
        var videoCommentContent = VideoCommentContent()
        videoCommentContent.sContent = content
        videoCommentContent.extData = 0L
        nimoCommentContent.vContent = videoCommentContent
        // The author id is the logged-in user's udbUserId as text.
        addCommentReq.sAuthorId = UserMgr.getInstance().udbUserId.toString()
        addCommentReq.sReplyCommentId = replyCommentId
        addCommentReq.commentType = nimoCommentContent.iType
        addCommentReq.content = nimoCommentContent
        (NS.get(VideoCommentServiceNs::class.java).addVideoComment(addCommentReq))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // The new comment's sub-comments are replaced with an empty list before
                // serialization, so Flutter always gets [] for them.
                it.nimoCommentInfo.subComments = ArrayList()
                LogUtil.debug("addVideoComment subComments:" + it.nimoCommentInfo.subComments)
                GsonUtil.toJson(it)
            }
            .subscribe({
                result.success(it)
                // After success, a CommentUpdateEvent with 1 is posted for topicId;
                // delVideoComment posts -1 for the same field.
                EventBusManager.post(CommentUpdateEvent(topicId, 1))
            },{
                // A failure is reported as success, using a NimoAddCommentRsp whose sMessage is
                // the ErrorCode in string form.
                val code = ErrorCode.fromThrowable(it)
                LogUtil.error("addVideoComment", "addVideoComment error:$code")
                val rsp = NimoAddCommentRsp()
                rsp.sMessage = code.toString()
                result.success(GsonUtil.toJson(rsp))
            })
    }

    /**
     * 删除评论
     * @param topicId 帖子id
     * @param commentId 评论id
     * @param type 评论类型
     */
    override fun delVideoComment(topicId: String, commentId: String, type: Long, result: Pigeon.Result<String>) {
        // topicId is not part of the request; it is used only for the update event after success.
        val delCommentReq = NimoDelCommentReq()
        delCommentReq.baseParam = RepositoryUtil.getBaseParam()
        delCommentReq.sCommentId = commentId
        delCommentReq.sAuthorId = UserMgr.getInstance().udbUserId.toString()
        delCommentReq.commentType = type.toInt()
        (NS.get(VideoCommentServiceNs::class.java).delVideoComment(delCommentReq))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                LogUtil.debug("delVideoComment:$it")
                // Success replies with the bare sMessage string, while the failure branch below
                // replies with the JSON of a NimoAddCommentRsp.
                result.success(it.sMessage)
                EventBusManager.post(CommentUpdateEvent(topicId, -1))
            }, {
                val code = ErrorCode.fromThrowable(it)
                LogUtil.error("delVideoComment", "delVideoComment error:$code")
                val rsp = NimoAddCommentRsp()
                rsp.sMessage = code.toString()
                result.success(GsonUtil.toJson(rsp))
            })

    }

    /**
     * 赞评论动态, commentId 评论id  commentType 评论类型
     */
    override fun addCommentLike(commentId: String, commentType: Long, result: Pigeon.Result<String>) {
        // Both branches reply with a plain string: the server's sMessage, or the ErrorCode text on
        // failure. The response object in the error branch only holds that text.
        val req = NimoAddCommentLikeReq()
        req.baseParam = RepositoryUtil.getBaseParam()
        req.sCommentId = commentId
        req.sAuthorId = UserMgr.getInstance().udbUserId.toString()
        req.commentType = commentType.toInt()
        (NS.get(VideoCommentServiceNs::class.java).addVideoCommentLike(req))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                LogUtil.debug("addVideoCommentLike:$it")
                result.success(it.sMessage)
            },{
                val code = ErrorCode.fromThrowable(it)
                LogUtil.error("FlutterPigeonPlugin", "addVideoCommentLike error code:$code")
                val rsp = NimoAddCommentLikeRsp()
                rsp.sMessage = code.toString()
                result.success(rsp.sMessage)
            })
    }

    /**
     * 删除赞评论动态, commentId 评论id  commentType 评论类型
     */
    override fun deleteCommentLike(commentId: String, commentType: Long, result: Pigeon.Result<String>) {
        // Mirrors addCommentLike, using the delete-like request and service call.
        val req = NimoDelCommentLikeReq()
        req.baseParam = RepositoryUtil.getBaseParam()
        req.sCommentId = commentId
        req.sAuthorId = UserMgr.getInstance().udbUserId.toString()
        req.commentType = commentType.toInt()
        (NS.get(VideoCommentServiceNs::class.java).delVideoCommentLike(req))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                LogUtil.debug("delVideoCommentLike:$it")
                result.success(it.sMessage)
            },{
                val code = ErrorCode.fromThrowable(it)
                LogUtil.error("FlutterPigeonPlugin", "delVideoCommentLike error code:$code")
                val rsp = NimoDelCommentLikeRsp()
                rsp.sMessage = code.toString()
                result.success(rsp.sMessage)
            })
    }

    /**
     * 获取评论列表
     */
    override fun getVideoCommentList(
        topicId: String,
        commentId: String,
        iCount: Long,
        sortType: Long,
        type: Long,
        sSyncKey: String?,
        result: Pigeon.Result<String>
    ) {
        // commentId and sSyncKey are sent unchanged, including a null sync key, and iCount, type
        // and sortType are narrowed to Int.
        val getCommentListReq = NimoGetCommentListReq()
        getCommentListReq.baseParam = RepositoryUtil.getBaseParam()
        getCommentListReq.sTopicId = topicId
        getCommentListReq.iCount = iCount.toInt()
        getCommentListReq.commentType = type.toInt()
        getCommentListReq.commentId = commentId
        getCommentListReq.sSyncKey = sSyncKey
        getCommentListReq.sortType = sortType.toInt()
        LogUtil.debug("getVideoCommentList topicId:$topicId, syncKey:$sSyncKey, iCount:${getCommentListReq.iCount}")
        (NS.get(VideoCommentServiceNs::class.java).getVideoCommentList(getCommentListReq))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                LogUtil.debug("getVideoCommentList size:${it.vComment.size}")
                GsonUtil.toJson(it)
            }
            .subscribe({
                result.success(it)
            },{
                LogUtil.error("FlutterPigeonPlugin", "addVideoComment error code:" + ErrorCode.fromThrowable(it))
                // A failure replies with an empty NimoGetCommentListRsp as JSON.
                result.success(GsonUtil.toJson(NimoGetCommentListRsp()))
            })
    }

    /**
     * 获取子评论
     * @param commentId 父评论id
     */
    override fun getVideoSubCommentList(
        commentId: String,
        iCount: Long,
        type: Long,
        sSyncKey: String?,
        result: Pigeon.Result<String>
    ) {
        // Has the same shape as getVideoCommentList, but is keyed by the parent comment id instead
        // of a topic and has no sort type.
        val getSubCommentListReq = NimoGetSubCommentListReq()
        getSubCommentListReq.baseParam = RepositoryUtil.getBaseParam()
        getSubCommentListReq.sCommentId = commentId
        getSubCommentListReq.iCount = iCount.toInt()
        getSubCommentListReq.commentType = type.toInt()
        getSubCommentListReq.sSyncKey = sSyncKey
        (NS.get(VideoCommentServiceNs::class.java).getVideoSubCommentList(getSubCommentListReq))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                GsonUtil.toJson(it)
            }
            .subscribe({
                result.success(it)
            },{
                LogUtil.error("FlutterPigeonPlugin", "getVideoSubCommentList error code:" + ErrorCode.fromThrowable(it))
                // A failure replies with an empty NimoGetSubCommentListRsp as JSON.
                result.success(GsonUtil.toJson(NimoGetSubCommentListRsp()))
            })
    }

    override fun reportFlutterError(exception: String, stack: String, result: Pigeon.Result<Void>) {
        // Reporting is gated by an A/B test flag; when the flag is off, nothing is sent to the
        // crash reporter.
        if (!ABTestManager.getInstance().isFlutterErrorReportEnabled()) {
            LogUtil.debugWithTag("FlutterPigeonPlugin", "do not report flutter custom error.")
            return
        }
        LogUtil.debugWithTag("FlutterPigeonPlugin", "report flutter custom error.")
        // The stack is wrapped in a one-item list, and the exception text is passed twice under
        // the FLUTTER_ERROR type.
        val list = ArrayList<String>()
        list.add(stack)
        CrashReport.reportCustomError("FLUTTER_ERROR", exception, exception, list, false)
    }

    override fun reportFps(page: String, fps: Double, duration: Double) {
        // Every metric is sent as a string, and cnt repeats the fps value: fps 58.5 gives
        // fps="58.5" and cnt="58.5".
        val map = HashMap<String, String>()
        map["page"] = page
        map["fps"] = fps.toString()
        map["duration"] = duration.toString()
        map["cnt"] = fps.toString()
        try {
            // The collector lookup is cast to NimoFlutterCollector, and a null collector is
            // skipped. Any exception, such as a failed cast, is logged here instead of reaching
            // the channel.
            val monitorCollector: NiMoVideoCollector? = NiMoMonitorManager.getInstance()
                .getMonitorCollector("NimoFlutterCollector") as NimoFlutterCollector?
            monitorCollector?.reportMetric(map)
        } catch (e: Exception) {
            LogUtil.error("FlutterPigeonPlugin", "Flutter fps collector error $e")
        }
    }

    /**
     * 获取矿石入口配置
     */
    override fun getMineralContendEntrance(result: Pigeon.Result<String>) {
        // When there is no switch config, a bean built from two empty strings is used instead, so
        // the JSON always describes a bean.
        val config = SwitchManager.getInstance().getConfig(MineralEntranceBean::class.java)
            ?: MineralEntranceBean("", "")
        // Unlike the other fetches, serialization runs on an IO thread through subscribeOn, and
        // the reply is delivered on the main thread. A serialization failure replies with an empty
        // string.
        Observable.just(config)
            .map {
                GsonUtil.toJson(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.success(it)
            },{
                result.success("")
            })
    }

    /**
     * 操作背包道具
     * @param operate 操作类型
     * @param propId 虚拟道具id
     */
    override fun operateBackpackProp(operate: Long, propId: String, result: Pigeon.Result<String>) {
        // operate is narrowed to Int. Errors reply with an OperateVirtualPropsRsp carrying iCode
        // -1 and the localized message from the current activity, which is null if no activity is
        // current.
        MyBackpackModelImpl.getInstance().operateVirtualProps3(operate.toInt(), propId)
            .observeOn(Schedulers.io())
            .map {
                GsonUtil.toJson(it)
            }
            .subscribe({
                LogUtil.debugWithTag("FlutterPigeonPlugin", "操作背包数据:$it")
                result.success(it)
            }, {
                val rsp = OperateVirtualPropsRsp()
                rsp.iCode = -1
                val context: Context? = NiMoApplication.getInstance().currentActivity
                rsp.sErrMsg = context?.getString(R.string.reward_err6)
                result.success(GsonUtil.toJson(rsp))
            })
    }

    /**
     * 获取道具列表
     */
    override fun getVirtualPropsList(result: Pigeon.Result<String>) {
        // Uses the same error shape as operateBackpackProp, with a GetVirtualPropsListRsp.
        MyBackpackModelImpl.getInstance().getVirtualPropsList3()
            .observeOn(Schedulers.io())
            .map {
                GsonUtil.toJson(it)
            }
            .subscribe({
                LogUtil.debugWithTag("FlutterPigeonPlugin", "我的背包数据:$it")
                result.success(it)
            }, {
                val rsp = GetVirtualPropsListRsp()
                rsp.iCode = -1
                val context: Context? = NiMoApplication.getInstance().currentActivity
                rsp.sErrMsg = context?.getString(R.string.reward_err6)
                result.success(GsonUtil.toJson(rsp))
            })
    }

    /**
     * 获取背包开关状态
     */
    override fun getVirtualPropsSwitch(result: Pigeon.Result<String>) {
        // Uses the same error shape as operateBackpackProp, with a GetVirtualPropsSwitchRsp.
        MyBackpackModelImpl.getInstance().getVirtualPropsSwitch2()
            .observeOn(Schedulers.io())
            .map {
                GsonUtil.toJson(it)
            }
            .subscribe({
                LogUtil.debugWithTag("FlutterPigeonPlugin", "获取背包设置:$it")
                result.success(it)
            }, {
                val rsp = GetVirtualPropsSwitchRsp()
                rsp.iCode = -1
                val context: Context? = NiMoApplication.getInstance().currentActivity
                rsp.sErrMsg = context?.getString(R.string.reward_err6)
                result.success(GsonUtil.toJson(rsp))
            })
    }

    /**
     * 设置背包项目开关状态
     */
    override fun setVirtualPropsSwitch(type: Long, status: Long, result: Pigeon.Result<String>) {
        // type and status are narrowed to Int. Errors reply with a SetVirtualPropsSwitchRsp
        // carrying iCode -1 and the localized message, or null if no activity is current.
        MyBackpackModelImpl.getInstance().setVirtualPropsSwitch2(type.toInt(), status.toInt())
            .observeOn(Schedulers.io())
            .map {
                GsonUtil.toJson(it)
            }
            .subscribe({
                LogUtil.debugWithTag("FlutterPigeonPlugin", "背包设置rsp:$it")
                result.success(it)
            }, {
                val rsp = SetVirtualPropsSwitchRsp()
                rsp.iCode = -1
                val context: Context? = NiMoApplication.getInstance().currentActivity
                rsp.sErrMsg = context?.getString(R.string.reward_err6)
                result.success(GsonUtil.toJson(rsp))
            })
    }
}
