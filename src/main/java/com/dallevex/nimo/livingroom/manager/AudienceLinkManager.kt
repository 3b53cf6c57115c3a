/*
 * Runs the audience side of a link-mic session as one shared instance. registerLinkListener
 * creates a LinkSessionMgr whose invite and join callbacks, for the current anchor only, apply the
 * anchor's client data to the static LinkConfig. They then call startLinkSession, which builds a
 * media client on its own HandlerThread and then a LinkSession with session and mix-policy
 * listeners. Those listeners update seat lists, the preview rect and LinkConfig, and post
 * LinkFragmentEvents for the UI. Local camera, microphone and stream-name changes go back through
 * updateClientData. A separate RxJava timer sends wait-queue heartbeats until cancelled, and
 * releaseAll tears down in the order queue, session, media client, state.
 */
package com.dallevex.nimo.livingroom.manager

import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.ArrayMap
import com.dallevex.link.bean.LinkInitParam
import com.dallevex.link.bean.LinkUser
import com.dallevex.link.common.session.jce.RandomLinkMicMatch
import com.dallevex.link.linklayout.LinkLayoutParams
import com.dallevex.link.media.LinkMediaClient
import com.dallevex.link.media.LinkRenderView
import com.dallevex.link.mix.MixPolicyListener
import com.dallevex.link.session.LinkSession
import com.dallevex.link.session.LinkSessionListener
import com.dallevex.link.session.LinkSessionMgr
import com.dallevex.link.session.LinkSessionMgrListener
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.event.LinkFragmentEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.voice.CharmManager
import com.dallevex.nimo.livingroom.utils.link.ClientSeiHelper
import com.dallevex.nimo.livingroom.utils.link.LinkConfig
import com.dallevex.nimo.livingroom.utils.link.SeatInfo
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.living_room.api.ShowLinkeServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.sdk.api.HYConstant
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpReq
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicInfo
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatReq
import com.duowan.NimoStreamer.LinkMicUserInfo
import huya.com.libagora.HyAgoraProxy
import huya.com.libcommon.CommonApplication
import huya.com.network.manager.RetrofitManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AudienceLinkManager {
    companion object {
        /**
         * Created eagerly when the class loads; getInstance always hands out this same object, so
         * every field below is shared by all callers in the process.
         */
        private val instance = AudienceLinkManager()
        private const val TAG = "AudienceLinkManager"
        fun getInstance(): AudienceLinkManager {
            return instance
        }
    }

    val charmManager = CharmManager()
    /**
     * Keyed by lUID and filled by setLinkMicUsers, which does not clear it, so entries remain
     * until setLinkMicInfo(null) or resetState clears the map.
     */
    var userMap = ArrayMap<Long, LinkMicUserInfo>()
        private set
    /**
     * Keyed by seat position and rebuilt on every setLinkMicUsers call; the LinkedHashMap keeps
     * the order in which that call inserted the seats, and hasLinkUser scans only this map.
     */
    var posMap = LinkedHashMap<Int, LinkMicUserInfo>()
        private set
    var userCount: Int = 0
    /**
     * Last rect reported by onMixRectChanged, including null; releaseLinkSession clears it.
     */
    var previewRect: Rect? = null
    /**
     * Width divided by height of the last mix rect with positive sides, for example 1080x1920
     * gives 0.5625; releaseLinkSession does not reset it.
     */
    var previewAspectRatio: Float = 1f
        private set
    /**
     * Comes from the SEI in getMixStreamUrl, or in mode 3 from onLinkSeatChanged;
     * releaseLinkSession sets it back to null.
     */
    var seatList: ArrayList<SeatInfo>? = null
    var linkStartTime: Long = 0
    var streamName: String = ""
        private set
    var pushStreamName: String = ""
        private set
    var linkMixed: Boolean = false
    /**
     * Read by getAudienceLinkMode; setLinkMicInfo replaces it and applies its mData to LinkConfig.
     */
    private var linkMicInfo: AudienceLinkMicInfo? = null
    /**
     * Set by acceptInvite and read by onJoinSuccess, which clears it; rejectInvite,
     * releaseLinkSession and resetState also clear it.
     */
    var pendingUpMc: Boolean = false
    /**
     * Local view of this user's own camera switch; applyClientData shows the banned toast only
     * while this is true and the server reports "0".
     */
    var cameraOn: Boolean = true
        private set
    var microphoneOn: Boolean = true
        private set
    var sessionReady: Boolean = false
    var linkSession: LinkSession? = null
        private set
    /**
     * Loaded from dynamic config; while it is false, mode 7 makes onInvite reject and
     * onJoinSuccess drop the join.
     */
    var chatRoomSwitch = false
        private set
    /**
     * handlerThread and handler are created lazily by ensureMediaClient and dropped by
     * destroyMediaClient.
     */
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private var mediaClient: AudienceLinkMediaClient? = null
    private var sessionMgr: LinkSessionMgr? = null
    var mixStreamListener: IMixStreamListener? = null
    /**
     * Snapshot of the previous onLinkUsersChanged list, kept as the old side of the seat diff in
     * onLinkSeatChanged.
     */
    private var linkUsers = mutableListOf<LinkUser>()
    private var heartBeatDisposable: Disposable? = null
    /**
     * Assigned only in startBeatHeart; exitWaitQueue reads it only while heartBeating is true, and
     * that flag is raised in the same call that assigns this field.
     */
    private lateinit var heartBeatReq: AudienceLinkMicWaitHeartbeatReq
    private var heartBeating: Boolean = false
    /**
     * 10 * 1000 = 10000 ms between heartbeats.
     */
    private val heartBeatIntervalMs = 10 * 1000

    /**
     * Built anew on each createLinkSession and reads LinkConfig and the logged-in user at that
     * moment, so applyClientData must run before the session is created, as onInvite and
     * onJoinSuccess do. The video bitrate is taken from LinkConfig.timeoutMs, which
     * loadDynamicConfig fills from the "bitrate" key. Audio mixing is on only in mode 3, and the
     * output size is the full screen.
     */
    private fun createInitParam(): LinkInitParam {
        return LinkInitParam.Builder()
            .setBizId("nimo")
            .setAppId("nimouserlinkmic")
            .setLinkType(1)
            .setUserAgent(AppProvider.getAppInfo().getVersionName())
            .setGuid(RetrofitManager.getSGUID())
            .setVideoBitrate(LinkConfig.timeoutMs)
            .setVideoWidth(480)
            .setVideoHeight(360)
            .setLinkMaxUserNum(
                when (LinkConfig.mode) {
                    // Mode 3 allows 3 users and mode 7 allows 7; any other mode value, including
                    // 9, allows 9.
                    3 -> 3
                    7 -> 7
                    else -> 9
                }
            )
            .setMixAudio(LinkConfig.mode == 3)
            .setLang(LanguageUtil.getCurrentLanguage())
            .setCountry(RegionProvider.getRegionCode())
            .setLandscape(false)
            .setNickName(UserMgr.getInstance().userInfo.nickName)
            .setLocalMix(false)
            .setCorrectMix(true)
            .setOutputWidth(CommonUtil.getScreenWidth(CommonApplication.getContext()))
            .setOutputHeight(CommonUtil.getScreenHeight(CommonApplication.getContext()))
            .setBackgroundColor("#0x232c50")
            .setHeartbeatCorrect(false)
            .build(UserMgr.getInstance().userId, UserMgr.getInstance().userInfo.bizToken)
    }

    private fun loadDynamicConfig() {
        // The config holds a JSON string; an empty value skips parsing and keeps the current
        // LinkConfig values.
        val config = DynamicConfigManager.getInstance().getString("link_push_stream_config", "")
        if (!TextUtils.isEmpty(config)) {
            try {
                val json = JSONObject(config)
                // The keys are read in order and any missing or mistyped key throws into the
                // catch. For example, with "bitrate" present and "fps" missing, timeoutMs takes
                // the new value while maxSeats and durationMs keep their old ones.
                LinkConfig.timeoutMs = json.getInt("bitrate")
                LinkConfig.maxSeats = json.getInt("fps")
                LinkConfig.durationMs = json.getLong("autoDownMcTimeOutMill")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Read even when the JSON is empty or fails to parse; only the value 1 turns it on, and
        // the default is 0.
        chatRoomSwitch =
            DynamicConfigManager.getInstance().getInt("link_chat_room_switch", 0) == 1
    }

    private fun startPlay() {
        LogUtil.info(TAG, "startPlay")
        mediaClient?.start()
    }

    private fun notifyStreamNameChange() {
        LogUtil.info(TAG, "notifyStreamNameChange")
        // Sends both names under fix_stream_name and stream_name as this user's client data;
        // without a session nothing is sent.
        val map = mutableMapOf<String, String>()
        map["fix_stream_name"] = streamName
        map["stream_name"] = pushStreamName
        linkSession?.updateClientData(UserMgr.getInstance().userId, map)
    }

    private fun loadCachedStreamNames() {
        // Caching is on by default (1). The keys end in the user id, so each account has its own
        // pair, and a missing entry yields an empty string. When caching is off, the names keep
        // their in-memory values.
        if (DynamicConfigManager.getInstance().getInt("cache_user_stream_name", 1) == 1) {
            streamName = SharedPreferenceManager.getString(
                "living_preference",
                "living_user_stream_name${UserMgr.getInstance().userId}", ""
            )
            pushStreamName = SharedPreferenceManager.getString(
                "living_preference",
                "living_user_push_stream_name${UserMgr.getInstance().userId}", ""
            )
        }
    }

    private fun stopPlay() {
        LogUtil.info(TAG, "stopPlay")
        mediaClient?.stop()
    }

    private fun saveStreamNames() {
        // Uses the same per-user keys that loadCachedStreamNames reads back.
        SharedPreferenceManager.putString(
            "living_preference",
            "living_user_stream_name${UserMgr.getInstance().userId}", streamName
        )
        SharedPreferenceManager.putString(
            "living_preference",
            "living_user_push_stream_name${UserMgr.getInstance().userId}", pushStreamName
        )
    }

    /**
     * Makes one request per interval tick on the io scheduler. The response is only logged, and an
     * error is logged inside this subscription, so it does not reach the interval observer in
     * startBeatHeart.
     */
    private fun sendHeartbeat() {
        NS.get(ShowLinkeServiceNs::class.java)
            ?.doAudienceLinkMicHeartbeat(heartBeatReq)!!
            .subscribeOn(Schedulers.io())
            .subscribe(
                { rsp -> LogUtil.debugWithTag(TAG, "AudienceLinkMicWaitHeartbeatRsp: $rsp") },
                { error: Throwable ->
                    LogUtil.error(
                        TAG,
                        "AudienceLinkMicWaitHeartbeatRsp fail: ${error.localizedMessage}"
                    )
                }
            )
    }

    /**
     * Clears per-room data and the shared LinkConfig. It leaves the session, media client and
     * stream names alone, which is why releaseAll calls stopLinkSession before it.
     */
    private fun resetState() {
        userMap.clear()
        posMap.clear()
        userCount = 0
        pendingUpMc = false
        cameraOn = true
        microphoneOn = true
        sessionReady = false
        // Passing null also clears userMap and posMap again and drops linkMicInfo.
        setLinkMicInfo(null)
        LinkConfig.resetConfig()
        charmManager.clear()
    }

    /**
     * Returns early when both the session id and the position match. Only a different session id
     * releases the old session first; the same id with a new position asks sessionMgr.createLinkSession for a
     * session without releasing the current one.
     */
    private fun createLinkSession(sessionId: String, myPos: Int) {
        if (linkSession != null && linkSession!!.sessionId == sessionId && linkSession!!.linkPosition == myPos) {
            return
        }
        if (linkSession != null && linkSession!!.sessionId != sessionId) {
            releaseLinkSession()
        }
        // With no sessionMgr, that is before registerLinkSession or after unregisterLinkListener,
        // linkSession stays null and every following ?. call is skipped.
        linkSession = sessionMgr?.createLinkSession(sessionId, myPos)
        val initParam = createInitParam()
        // The media client must already exist here; startLinkSession calls ensureMediaClient
        // before this, so init never receives a client that was never created.
        linkSession?.init(mediaClient, initParam)
        linkSession?.setListener(object : LinkSessionListener {
            override fun onHeartbeatTimeout(pos: Int, uid: Long, seatInfo: LinkUser?) {
                LogUtil.info(TAG, "onReceiveHeartTimeout:$uid ,pos:$pos")
                // The timeout is compared against the seat's uid, so only this user's own timeout
                // shows the toast and posts event 109.
                if (seatInfo?.uid == UserMgr.getInstance().userId) {
                    ToastUtil.showShortText("ReceiveHeartTimeout")
                    EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(109, null))
                }
            }

            override fun onLinkUsersChanged(linkUsers: List<LinkUser>?) {
                LogUtil.info(TAG, "onLinkDataChangeNotify:$sessionId")
                // The diff runs before the snapshot is replaced; in the other order it would
                // compare the new list with itself. A null list leaves the snapshot empty.
                onLinkSeatChanged(this@AudienceLinkManager.linkUsers, linkUsers)
                this@AudienceLinkManager.linkUsers.clear()
                if (linkUsers != null) {
                    this@AudienceLinkManager.linkUsers.addAll(linkUsers)
                }
            }

            override fun onClientDataUpdate(uid: Long, clientData: MutableMap<String, String>?) {
                LogUtil.info(TAG, "onClientDataChange:$uid")
                // Client data from this user or from the current anchor both feed applyClientData;
                // updates from other uids are only logged.
                if (uid == UserMgr.getInstance().userId || uid == LivingRoomManager.getInstance().currentAnchorId) {
                    applyClientData(clientData)
                }
            }

            override fun onLinkStop(sessionId: String?, stopForSeatEmpty: Boolean) {
                LogUtil.info(TAG, "onReceiveLinkSessionStop:$sessionId")
                ToastUtil.showShortResource(R.string.viewer_connection_close_toast)
                // Posted for every session stop, whoever caused it, together with a toast.
                EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(109, null))
            }

            override fun onInviteTimeout(uid: Long, pos: Int, seatInfo: LinkUser?) {
                LogUtil.debugWithTag(TAG, "onReceiveInviteTimeOut:$uid ,pos:$pos")
            }

            override fun onInviteRejected(uid: Long, pos: Int, seatInfo: LinkUser?, rejectReason: String?) {
                LogUtil.debugWithTag(TAG, "onReceiveInviteReject:$uid ,pos:$pos")
            }

            override fun onUserCancelLink(uid: Long, pos: Int, seatInfo: LinkUser?) {
                LogUtil.debugWithTag(TAG, "onReceiveCancelLink:$uid ,pos:$pos")
            }

            override fun onLinkMicOptionUpdate(
                uid: Long,
                clientData: MutableMap<String, String>?,
                linkMicOption: MutableMap<String, String>?
            ) {
                LogUtil.info(TAG, "onLinkMicOptionChange:$uid")
                // Unlike onClientDataUpdate, option changes are applied only for this user's own
                // uid.
                if (uid == UserMgr.getInstance().userId) {
                    applyClientData(clientData)
                }
            }

            override fun onCorrectJoinLink(
                uid: Long,
                pos: Int,
                hostSeatClientData: MutableMap<String, String>?,
                seatInfo: LinkUser?
            ) {}

            override fun onInviteAccepted(
                uid: Long,
                pos: Int,
                clientData: MutableMap<String, String>?,
                seatInfo: LinkUser?
            ) {
                LogUtil.info(TAG, "onReceiveInviteAccept:$uid ,pos:$pos , $seatInfo")
                // This user's own acceptance posts event 113 with the seat, the same event
                // onJoinSuccess posts after a requested join.
                if (uid == UserMgr.getInstance().userId) {
                    EventBusManager.postIfHasSubscriber(
                        LinkFragmentEvent<Any>(
                            113,
                            seatInfo
                        )
                    )
                }
            }

            override fun onInviteCanceled(sessionId: String?, fromUid: Long, pos: Int, seatInfo: LinkUser?) {
                LogUtil.info(TAG, "onReceiveCancelInvite: $sessionId pos:$pos")
                // Only a cancellation aimed at this user's seat posts event 117 and shows the
                // toast.
                if (seatInfo?.uid == UserMgr.getInstance().userId) {
                    EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(117))
                    ToastUtil.showShortText(
                        ResourceUtils.getString2(R.string.guestlive_streamerinvite_cencel)
                    )
                }
            }

            override fun onUserDisconnected(
                sessionId: String?,
                fromUid: Long,
                pos: Int,
                seatInfo: LinkUser?,
                kickByServer: Boolean
            ) {
                LogUtil.info(TAG, "onReceiveKick:$fromUid ,pos:$pos")
                // Only a disconnect of this user's own seat shows the taken-off toast and ends the
                // link UI with event 109.
                if (seatInfo?.uid == UserMgr.getInstance().userId) {
                    ToastUtil.showShortResource(R.string.voice_anchor_taken_off)
                    EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(109, null))
                }
            }

            override fun onActionResult(
                action: Int,
                clientData: MutableMap<String, String>,
                isError: Boolean,
                msg: String?,
                opUid: Long
            ) {
                LogUtil.info(TAG, "onActionResultCall:$action $msg")
                // Only failed actions that carry a non-empty message are shown; success results
                // are only logged.
                if (isError && !TextUtils.isEmpty(msg)) {
                    ToastUtil.showShortText(msg)
                }
            }

            override fun onCorrectLeaveLink(
                sessionId: String?,
                fromUid: Long,
                pos: Int,
                seatInfo: LinkUser?,
                kickByServer: Boolean
            ) {}
        })
        linkSession?.setMixPolicyListener(object : MixPolicyListener {
            override fun onMixRectChanged(rect: Rect?) {
                LogUtil.info(TAG, "onRenderSizeChange:$rect")
                rect?.let {
                    // A null or zero-sized rect leaves previewAspectRatio unchanged, but
                    // previewRect below still takes the new value, null included.
                    if (it.width() > 0 && it.height() > 0) {
                        previewAspectRatio = it.width() * 1.0f / it.height()
                    }
                }
                previewRect = rect
                mixStreamListener?.onPreviewRectChange(rect)
            }

            override fun onPlayEvent(uid: Long, playEvent: HYConstant.LivePlayerPlayEventType?) {
                LogUtil.info(TAG, "onPlayEvent:$playEvent")
                // Of all play events, only VIDEO_STREAM_START reaches mixStreamListener.
                if (playEvent == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START) {
                    mixStreamListener?.onVideoStreamStart()
                }
            }

            override fun getMixStreamUrl(sei: String?): String {
                LogUtil.info(TAG, "onSeiChange:$sei")
                // In modes other than 3, the seat list comes from this SEI and not from link data;
                // the SEI itself is returned unchanged, with an empty string for null.
                seatList = ClientSeiHelper.parseSeatInfos(sei)
                mixStreamListener?.onSeatListChange(seatList!!)
                return sei ?: ""
            }

            override fun getLayoutParams(
                linkUsers: List<LinkUser>?,
                isMeLand: Boolean
            ): LinkLayoutParams {
                // A null user list yields default layout params from an empty builder.
                if (linkUsers == null) {
                    return LinkLayoutParams.Builder().build()
                }
                LogUtil.info(
                    TAG,
                    "getCustomLayoutParams userSize:${linkUsers.size} ${LinkConfig.mode} ${LinkConfig.renderByIndex}"
                )
                // Positions are assigned on a copy, so the list the session passed in is not
                // reordered by assignRenderPositions.
                val tmpList = mutableListOf<LinkUser>()
                tmpList.addAll(linkUsers)
                ClientSeiHelper.assignRenderPositions(tmpList)
                // The layout depends only on the number of users, for example the same params for
                // any three users.
                return ClientSeiHelper.getLayoutParams(tmpList.size)
            }

            // Uses the same position assignment and the same count-based layout as
            // getLayoutParams, so both callbacks describe the same arrangement for a given list; a
            // null list returns an empty string.
            override fun getOutputStreamName(linkUsers: List<LinkUser>?, isSmooth: Boolean): String {
                if (linkUsers == null) {
                    return ""
                }
                val tmpList = mutableListOf<LinkUser>()
                tmpList.addAll(linkUsers)
                ClientSeiHelper.assignRenderPositions(tmpList)
                val sei = ClientSeiHelper.buildSeatInfoString(
                    tmpList,
                    ClientSeiHelper.getLayoutParams(tmpList.size)
                )
                LogUtil.info(TAG, "getCustomSei: $sei")
                return sei
            }

            override fun onAudioRenderVolume(uid: Long, volume: Int) {}
        })
        // A new session receives the stream names cached from earlier, but only when both are
        // non-empty.
        if (!TextUtils.isEmpty(streamName) && !TextUtils.isEmpty(pushStreamName)) {
            notifyStreamNameChange()
        }
    }

    /**
     * Each piece is created only if missing, so repeated calls reuse one thread, handler and
     * client. startPlay runs on every call, even when the client already existed.
     */
    private fun ensureMediaClient() {
        if (handlerThread == null) {
            handlerThread = HandlerThread("nimoLink")
            handlerThread!!.start()
        }
        if (handler == null) {
            handler = Handler(handlerThread!!.looper)
        }
        if (mediaClient == null) {
            mediaClient = AudienceLinkMediaClient(handler)
        }
        startPlay()
    }

    /**
     * Detaches both listeners before dropping the session. It also clears mixStreamListener, so
     * the UI must set it again for the next session. The media client is left running;
     * stopLinkSession destroys it afterwards.
     */
    private fun releaseLinkSession() {
        linkSession?.setListener(null)
        linkSession?.setMixPolicyListener(null)
        linkSession = null
        sessionMgr?.removeLinkSession()
        linkUsers.clear()
        seatList = null
        previewRect = null
        mixStreamListener = null
        microphoneOn = true
        cameraOn = true
        linkMixed = false
        pendingUpMc = false
    }

    /**
     * stopPreview() and stopPlay run while mediaClient is still set; after it is nulled, both calls would be
     * no-ops. quitSafely lets already queued messages finish before the thread ends.
     */
    private fun destroyMediaClient() {
        LogUtil.info(TAG, "destroyMediaClient")
        mediaClient?.stopPreview()
        stopPlay()
        mediaClient = null
        handler = null
        handlerThread?.quitSafely()
        handlerThread = null
    }

    private fun startLinkSession(sessionId: String, myPos: Int) {
        LogUtil.info(TAG, "startLinkSession $sessionId")
        // The media client comes first because createLinkSession hands it to linkSession.init.
        ensureMediaClient()
        createLinkSession(sessionId, myPos)
    }

    fun unregisterLinkListener() {
        LogUtil.info(TAG, "unRegisterLinkListener")
        // Clears the names in memory only; the per-user preference entries remain for
        // loadCachedStreamNames.
        streamName = ""
        pushStreamName = ""
        sessionMgr?.let {
            it.release()
            it.setListener(null)
            // Nulling sessionMgr lets the next registerLinkListener build a new manager, since
            // that method only acts while it is null.
            sessionMgr = null
        }
    }

    fun notifyVideoSizeChange() {
        LogUtil.info(TAG, "notifyVideoSizeChange")
        // Sends fixed width and height strings as this user's client data; onJoinSuccess calls
        // this right after startLinkSession.
        val map = mutableMapOf<String, String>()
        map["video_width"] = "360"
        map["video_height"] = "480"
        linkSession?.updateClientData(UserMgr.getInstance().userId, map)
    }

    fun getAudienceLinkMode(): Int {
        return try {
            // The return statements inside let return from getAudienceLinkMode itself. A missing
            // key or a null linkMicInfo or mData gives 0, and a non-numeric value throws into the
            // catch and also gives 0. For example "9" gives 9 and "abc" gives 0.
            linkMicInfo?.mData?.let {
                if (!it.containsKey("audience_link_mode")) {
                    return 0
                }
                return it["audience_link_mode"]!!.toInt()
            } ?: 0
        } catch (ignore: Throwable) {
            0
        }
    }

    fun bindRenderView(renderView: LinkRenderView) {
        // Without a media client, which exists only between startLinkSession and stopLinkSession,
        // nothing is attached.
        mediaClient?.let {
            renderView.attachClient(it, 0)
        }
    }

    fun isVideoLinkAllowed(): Boolean {
        // autoLayout holds the is_allow_video_link flag that applyClientData writes.
        return LinkConfig.autoLayout
    }

    fun hasLinkUser(uid: Long): Boolean {
        // Linear scan over the current seats only; userMap can still hold users who are no longer
        // seated.
        for (userInfo in posMap.values) {
            if (userInfo.lUID == uid) {
                return true
            }
        }
        return false
    }

    fun isAutoUpMic(): Boolean {
        // enabledFlag holds is_auto_up_mic as parsed by applyClientData.
        return LinkConfig.enabledFlag
    }

    fun isInLink(): Boolean {
        // False when there is no session.
        return linkSession?.isInLink ?: false
    }

    fun isFixedLayout(): Boolean {
        // renderByIndex holds is_fixed_layout as parsed by applyClientData.
        return LinkConfig.renderByIndex
    }

    fun setCameraOption(on: Boolean) {
        LogUtil.info(TAG, "notifyServerCameraOperate")
        // The local flag is set before the update is sent. An echoed camera_option "0" for the
        // user's own change then finds cameraOn false, so applyClientData shows no banned toast.
        cameraOn = on
        val map = mutableMapOf<String, String>()
        map["camera_option"] = if (on) "1" else "0"
        linkSession?.updateClientData(UserMgr.getInstance().userId, map)
    }

    fun setMicrophoneOption(on: Boolean) {
        LogUtil.info(TAG, "notifyServerMicOperate")
        // Same ordering as setCameraOption, for microphone_option and the mic-banned toast.
        microphoneOn = on
        val map = mutableMapOf<String, String>()
        map["microphone_option"] = if (on) "1" else "0"
        linkSession?.updateClientData(UserMgr.getInstance().userId, map)
    }

    /**
     * Sets pendingUpMc so the later onLinkMicSuccess callback in onJoinSuccess goes ahead.
     */
    fun acceptInvite() {
        LogUtil.info(TAG, "acceptInvite")
        linkSession?.acceptInvite()
        pendingUpMc = true
    }

    fun notifyCloudStreamTaskRes(
        streamName: String,
        version: Int,
        resCode: Int,
        resJson: MutableMap<String, String>
    ) {
        LogUtil.info(
            TAG,
            "onCloudStreamTaskRes : $streamName , res: $resCode"
        )
        // Forwarded only while a session exists; otherwise the result is only logged.
        linkSession?.onCloudStreamTaskRes(streamName, version, resCode, resJson)
    }

    fun applyClientData(clientData: MutableMap<String, String>?) {
        // A null map changes nothing, and each key below acts only when it is present and
        // non-empty, so a partial map updates just the fields it carries.
        clientData?.let {
            val linkModeString = it["audience_link_mode"]
            val allowVideoLinkString = it["is_allow_video_link"]
            val autoUpMicString = it["is_auto_up_mic"]
            val fixedLayoutString = it["is_fixed_layout"]
            val cameraOptionString = it["camera_option"]
            val microphoneOptionString = it["microphone_option"]

            if (!TextUtils.isEmpty(linkModeString)) {
                // "3" sets mode 3 with no linkSession.changeRenderLayout() call. "9" calls it only when leaving
                // mode 7. Any other non-empty value becomes mode 7 and calls it only when leaving
                // mode 9. With chatRoomSwitch off, it also posts event 109.
                when (linkModeString) {
                    "3" -> LinkConfig.mode = 3
                    "9" -> {
                        if (LinkConfig.mode == 7) {
                            linkSession?.changeRenderLayout()
                        }
                        LinkConfig.mode = 9
                    }
                    else -> {
                        if (LinkConfig.mode == 9) {
                            linkSession?.changeRenderLayout()
                        }
                        LinkConfig.mode = 7
                        if (!chatRoomSwitch) {
                            EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(109))
                        }
                    }
                }
                LogUtil.info(TAG, "parse linkMode:${LinkConfig.mode}")
            }
            if (!TextUtils.isEmpty(allowVideoLinkString)) {
                // Only "1" allows video; any other non-empty value disallows it.
                val allowed = allowVideoLinkString == "1"
                // Event 102 is posted only when the flag actually changes, so repeated identical
                // data posts nothing.
                if (LinkConfig.autoLayout != allowed) {
                    LinkConfig.autoLayout = allowed
                    EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(102))
                }
            }
            if (!TextUtils.isEmpty(autoUpMicString)) {
                // Only "1" enables it; any other non-empty value disables it.
                LinkConfig.enabledFlag = autoUpMicString == "1"
            }
            if (!TextUtils.isEmpty(fixedLayoutString)) {
                LogUtil.info(TAG, "parse fixLayout:$fixedLayoutString")
                LinkConfig.renderByIndex = fixedLayoutString?.equals("1") ?: false
            }
            // The ban is reported only when the server says "0" while the local flag is still on.
            // For example, camera_option "0" with cameraOn true gives the toast and event 103, and
            // with cameraOn false it does nothing. cameraOn itself is not changed here.
            if (!TextUtils.isEmpty(cameraOptionString) && "0" == cameraOptionString && cameraOn) {
                ToastUtil.showShortResource(R.string.viewer_connection_viewer_banned_video)
                EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(103, null))
            }
            // Same rule as the camera check, for microphone_option and event 106.
            if (!TextUtils.isEmpty(microphoneOptionString) && "0" == microphoneOptionString && microphoneOn) {
                ToastUtil.showShortResource(R.string.voice_anchor_banned)
                EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(106, null))
            }
        }
    }

    fun registerLinkListener() {
        // Without user info nothing is registered, and a later call must retry.
        if (!UserMgr.getInstance().hasUserInfo()) {
            return
        }
        // Runs once per sessionMgr lifetime, so repeated calls do nothing until
        // unregisterLinkListener clears it.
        if (sessionMgr == null) {
            LogUtil.info(TAG, "registerLinkListener")
            // Names and config are loaded before the manager exists, so chatRoomSwitch and
            // LinkConfig are set before any invite callback can read them.
            loadCachedStreamNames()
            loadDynamicConfig()
            sessionMgr = LinkSessionMgr(UserMgr.getInstance().userId)
            sessionMgr?.setListener(object : LinkSessionMgrListener {
                override fun onRandomMatch(randomLinkMicMatch: RandomLinkMicMatch?) {}

                override fun onInvite(
                    inviterInfo: LinkUser,
                    opPos: Int,
                    mpClientData: MutableMap<String, String>?
                ) {
                    LogUtil.info(TAG, "onReceiveInvite :$opPos , $inviterInfo")
                    // Invites from anyone other than the current anchor are ignored.
                    if (LivingRoomManager.getInstance().currentAnchorId == inviterInfo.uid) {
                        applyClientData(mpClientData)
                        // The session is started even on the reject path, because rejectInvite
                        // sends the rejection through linkSession before stopLinkSession tears it
                        // down.
                        startLinkSession(inviterInfo.sessionId, inviterInfo.pos)
                        // The mode checked here was just set from the invite's own client data by
                        // applyClientData; otherwise event 114 hands the invite to the UI.
                        if (!chatRoomSwitch && LinkConfig.mode == 7) {
                            rejectInvite()
                        } else {
                            EventBusManager.postIfHasSubscriber(
                                LinkFragmentEvent<Any>(
                                    114,
                                    inviterInfo
                                )
                            )
                        }
                    }
                }

                override fun onJoinSuccess(
                    userInfo: LinkUser,
                    opPos: Int,
                    mpClientData: MutableMap<String, String>?
                ) {
                    val uid = userInfo.uid
                    LogUtil.info(
                        TAG,
                        "onLinkMicSuccess :$opPos , $userInfo, $uid , pendingUpMc: $pendingUpMc"
                    )
                    // Only join success for the current anchor is handled; other uids are only
                    // logged.
                    if (LivingRoomManager.getInstance().currentAnchorId == userInfo.uid) {
                        if (pendingUpMc) {
                            applyClientData(mpClientData)
                            // In mode 7 with chatRoomSwitch off, the success is dropped without
                            // starting a session, matching the reject path in onInvite.
                            if (!chatRoomSwitch && LinkConfig.mode == 7) {
                                pendingUpMc = false
                                return
                            }
                            startLinkSession(userInfo.sessionId, userInfo.pos)
                            // Sent after startLinkSession so that linkSession exists to carry the
                            // update.
                            notifyVideoSizeChange()
                            EventBusManager.postIfHasSubscriber(
                                LinkFragmentEvent<Any>(
                                    113,
                                    userInfo
                                )
                            )
                        }
                        // Cleared after any anchor join success, whether or not this user had a
                        // pending request.
                        pendingUpMc = false
                    }
                }
            })
            sessionMgr?.registerPushListener()
        }
    }

    fun rejectInvite() {
        LogUtil.info(TAG, "rejectInvite")
        // Sends the rejection through the current session if one exists, then stopLinkSession
        // releases it and destroys the media client.
        linkSession?.rejectInvite("user reject")
        pendingUpMc = false
        stopLinkSession()
    }

    fun setLinkMicUsers(userInfo: MutableMap<Int, LinkMicUserInfo>?) {
        // posMap is cleared first, so a null or empty map leaves no seats.
        posMap.clear()
        if (userInfo == null || userInfo.isEmpty()) {
            return
        }
        // Users with lUID 0 or less are skipped, and each kept user's iPos is overwritten with its
        // map key. For example, {2: uid 55, 3: uid 0} leaves posMap with only seat 2, and uid 55
        // has iPos 2.
        for ((pos, userInfo) in userInfo) {
            userInfo?.let {
                if (it.lUID > 0) {
                    it.iPos = pos
                    userMap[it.lUID] = it
                    posMap[it.iPos] = it
                }
            }
        }
    }

    fun cancelBeatHeart() {
        LogUtil.info(TAG, "cancelBeatHeart")
        // The flag drops first so startBeatHeart can start again. The disposable is disposed and
        // nulled only if it is still live.
        heartBeating = false
        heartBeatDisposable?.takeIf { !it.isDisposed }
            ?.let {
                it.dispose()
                heartBeatDisposable = null
            }
    }

    fun changeLinkMicPosition(uid: Long, toPos: Int) {
        // Ignored when there is no session.
        linkSession?.changeLinkMicPosition(uid, toPos)
    }

    fun setLinkMicInfo(linkMicInfo: AudienceLinkMicInfo?) {
        this.linkMicInfo = linkMicInfo
        // Null clears both user maps; a non-null value applies its mData to LinkConfig through
        // applyClientData.
        if (linkMicInfo == null) {
            userMap.clear()
            posMap.clear()
        } else {
            applyClientData(linkMicInfo.mData)
        }
    }

    /**
     * Seat lists are rebuilt from link data only in mode 3. Other modes get them from the SEI in
     * getMixStreamUrl().
     */
    fun onLinkSeatChanged(oldLinkUsers: List<LinkUser>?, linkUsers: List<LinkUser>?) {
        if (LinkConfig.mode == 3 && ClientSeiHelper.isSeatListChanged(oldLinkUsers, linkUsers)) {
            LogUtil.info(TAG, "isNormalLinkSeatChange true")
            seatList = ClientSeiHelper.createSeatInfos(linkUsers)
            mixStreamListener?.onSeatListChange(seatList!!)
        }
    }

    fun exitWaitQueue() {
        // Acts only while heartbeating. The heartbeat is cancelled, then a request with action 1
        // is sent for the same anchor the heartbeat used; its result is only logged.
        if (heartBeating) {
            cancelBeatHeart()
            val exitWaitReq = AskAudienceLinkMicUpReq()
            exitWaitReq.lAnchorUID = heartBeatReq.lAnchorUID
            exitWaitReq.tUser = RepositoryUtil.buildUserId()
            exitWaitReq.iAction = 1
            NS.get(ShowLinkeServiceNs::class.java)
                ?.askAudienceLinkMicUp(exitWaitReq)!!
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { rsp -> LogUtil.debugWithTag(TAG, "exitWaitQueue Rsp: $rsp") },
                    { error: Throwable ->
                        LogUtil.error(
                            TAG,
                            "exitWaitQueue Rsp: ${error.localizedMessage}"
                        )
                    }
                )
        }
    }

    fun setStreamNames(streamName: String, pushStreamName: String) {
        LogUtil.info(TAG, "setupStreamName $streamName , $pushStreamName")
        // The names are stored in memory, saved to preferences, then sent; with no session the
        // send is skipped, and createLinkSession sends them later if both are non-empty.
        this.streamName = streamName
        this.pushStreamName = pushStreamName
        saveStreamNames()
        notifyStreamNameChange()
    }

    fun startBeatHeart() {
        // A second call while running is ignored, so only one interval runs at a time.
        if (heartBeating) {
            return
        }
        heartBeating = true
        // The request, including the anchor id, is built once per start, so an anchor change while
        // waiting is not reflected until the heartbeat is restarted.
        heartBeatReq = AudienceLinkMicWaitHeartbeatReq()
        heartBeatReq.lAnchorUID = LivingRoomManager.getInstance().currentAnchorId
        heartBeatReq.tUser = RepositoryUtil.buildUserId()
        // The first tick fires after one full interval, so the first heartbeat goes out 10 s after
        // the start, not at once.
        Observable.interval(heartBeatIntervalMs.toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(
                object : Observer<Long> {
                    override fun onSubscribe(h: Disposable) {
                        // Stored here so cancelBeatHeart can dispose the running interval.
                        heartBeatDisposable = h
                    }

                    override fun onNext(value: Long) {
                        sendHeartbeat()
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {
                        cancelBeatHeart()
                    }
                }
            )
    }

    fun getLinkMicUser(uid: Long): LinkMicUserInfo? {
        // Looks up only userMap, which can still hold users no longer seated in posMap.
        return userMap[uid]
    }

    fun stopLinkSession() {
        LogUtil.info(TAG, "stopLinkSession")
        // The session is released before the media client it uses is destroyed.
        releaseLinkSession()
        destroyMediaClient()
    }

    fun releaseAll() {
        // Leaves the wait queue first, while heartBeatReq still holds the anchor, then stops the
        // session, then clears state and LinkConfig.
        exitWaitQueue()
        stopLinkSession()
        resetState()
    }

    /**
     * Called from the mix-policy callbacks and from onLinkSeatChanged whenever they produce a new
     * rect, stream start or seat list.
     */
    interface IMixStreamListener {
        fun onPreviewRectChange(previewRect: Rect?)
        fun onSeatListChange(seatList: ArrayList<SeatInfo>)
        fun onVideoStreamStart()
    }

    /**
     * Bridges LinkMediaClient events to HyAgoraProxy's link object; its handler is the one on the
     * thread created by ensureMediaClient.
     */
    private class AudienceLinkMediaClient(glHandler: Handler?) : LinkMediaClient(glHandler) {
        override fun onStreamInfo(
            streamName: String?,
            key: String?,
            inputStreamName: String?,
            outputStreamName: String?
        ) {
            LogUtil.info(TAG, "updateForwardCdnTask")
            // Base handling runs first; the stream names are then passed on to addCloudStreamTask.
            super.onStreamInfo(streamName, key, inputStreamName, outputStreamName)
            HyAgoraProxy.getInstance().getHyLink().addCloudStreamTask(streamName, "107", inputStreamName, outputStreamName)
        }

        /**
         * A null map turns both enableNewCloudStreamTask and enableInteractiveMode off. A non-null map turns them on and forwards the map.
         */
        override fun setConfig(streamName: String?, jsonMap: Map<Any?, Any?>?) {
            LogUtil.info(TAG, "modifyCloudStreamTask ${jsonMap == null}")
            if (jsonMap == null) {
                HyAgoraProxy.getInstance().getHyLink().enableNewCloudStreamTask(false)
                HyAgoraProxy.getInstance().getHyLink().enableInteractiveMode(false)
            } else {
                HyAgoraProxy.getInstance().getHyLink().enableNewCloudStreamTask(true)
                HyAgoraProxy.getInstance().getHyLink().enableInteractiveMode(true)
                // The cast to Map<String, String> is unchecked, so it holds only if the base class
                // supplies string keys and values.
                @Suppress("UNCHECKED_CAST")
                HyAgoraProxy.getInstance().getHyLink()
                    .addCloudStreamParams(streamName, jsonMap as Map<String, String>)
            }
        }

        /**
         * The base class commit runs before modifyCloudStreamTasks.
         */
        override fun prepare() {
            super.prepare()
            LogUtil.info(TAG, "commitCloudStreamTask")
            HyAgoraProxy.getInstance().getHyLink().modifyCloudStreamTasks()
        }
    }
}
