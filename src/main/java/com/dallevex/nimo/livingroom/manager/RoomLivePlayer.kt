/*
 * Wraps one live-stream player proxy and its video view for a room. The play methods build a video
 * URI and call startPull, which configures and starts the proxy. The listener installed in init
 * turns proxy callbacks into play-state codes, line lists, first-frame and frame-loss messages,
 * and monitor reports. View visibility and size notices go through two runnables posted to a
 * main-looper handler, so updates are applied on the UI thread and a burst of them is merged into
 * one run. Four callback slots (PTS, audio, SEI, video size) each have their own lock and can be
 * swapped between two players.
 */
package com.dallevex.nimo.livingroom.manager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.duowan.monitor.utility.StringUtil
import com.duowan.taf.jce.HexUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVMediaProxyManager
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.IAudioCallBack
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IPtsCallBack
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.ISeiCallBack
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoRenderStartBack
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceDownloader
import com.dallevex.nimo.livingroom.manager.status.PlayerStatusDispatcher
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.model.impl.GetPullInfoModelImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.utils.ThreadUtils
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.api.HYLivePlayerConfig
import com.dallevex.sdk.api.HYPluginFilter
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout
import com.dallevex.sdk.newapi.HYSDK
import com.dallevex.sdk.newapi.IUserLoginSession
import com.dallevex.wrapper.HYLivePlayerProxy
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp

import huya.com.libcommon.CommonApplication
import huya.com.libmonitor.LivingMonitorManager
import huya.com.network.download.SpeedLimitManager

import io.reactivex.disposables.Disposable

import java.util.LinkedHashMap
import java.util.Vector
import java.util.regex.Pattern

/**
 * Of the IRoomPlayer members shown, attachTo, setVideoView and detachContainer are implemented
 * here, and all three act only on the video view's parent.
 */
class RoomLivePlayer : IRoomPlayer {
    /**
     * Shared by every instance: the last per-anchor min-buffer JSON and its parsed map are cached
     * here, so getLivePlayerConfig parses again only when the config text changes.
     */
    companion object {
        private val TAG = "RoomLivePlayer"
        /**
         * Raw text of the last 'anchorIdMinBuffer' value handled; getLivePlayerConfig compares it
         * with TextUtils.equals, and an unchanged value skips parsing.
         */
        private var lastAnchorMinBufferJson: String = ""
        /**
         * Anchor uid, as a decimal string, mapped to a min-buffer value. It is null when the
         * config is null or empty, and then no per-anchor override applies.
         */
        private var livePlayerConfigMap: HashMap<String, Int>? = null
        /**
         * One shared Gson instance, used only to parse the per-anchor buffer map.
         */
        private val gson = Gson()

    }

    /**
     * The one proxy this wrapper drives. Its hashCode tags every log line and monitor report, so
     * events from two players can be told apart.
     */
    private val playerProxy = HYLivePlayerProxy()

    /**
     * Created in init and replaceable through setVideoView. startPull points the proxy at it again
     * for every new pull.
     */
    private var videoLayout: HYMVideoLayout

    /**
     * Set from the URI's anchor id at the start of every startPull, even when that pull is then
     * skipped. It keys the monitor reports and the punishment request, and checkPunishment does
     * nothing while it is 0 or less.
     */
    private var streamerUid: Long = 0

    /**
     * Overwritten by the proxy's onStreamError and onPlayLineInfo callbacks and by
     * syncRoomContext; startPull never sets it. checkPunishmentForRoom and updatePunishmentVoice
     * compare it with the punishment manager's current id.
     */
    private var roomId: Long = 0

    /**
     * The four callback fields are volatile so the unlocked null checks in the proxy callbacks see
     * the latest value written under the matching lock from another thread.
     */
    @Volatile
    private var ptsCallBack: IPtsCallBack? = null

    @Volatile
    private var audioCallBack: IAudioCallBack? = null

    @Volatile
    private var seiCallBack: ISeiCallBack? = null

    @Volatile
    private var videoSizeCallBack: IVideoSizeCallBack? = null

    /**
     * True from preloadStream until the next playStream, pauseStream or leaveChannel2. playStream
     * uses it to decide whether to keep the monitor state begun by the preload or to cancel it.
     */
    private var isPreloading: Boolean = false

    /**
     * 直播间封面，回放播放器沿用
     */
    var coverView: View? = null

    /**
     * Template of the room this player plays (1 game, 2 show, 3 voice); 0 until a room sets it.
     */
    var templateType: Int = 0

    /**
     * True while a voice room keeps playing in the background behind the keep-alive notification
     * (the portrait show fragment sets it on going to the background and clears it when the anchor
     * is not live).
     */
    var keepAlive: Boolean = false

    /**
     * Receives each play state on the main looper right after the status dispatcher; only
     * setStatusListener changes it.
     */
    private var statusListener: VideoPlayerStatusListener? = null

    /**
     * Last width from onVideoSizeChanged2. It stays 0 until the first report and pauseStream and
     * leaveChannel2 reset it to 0; onPlayStateChanged reads 0x0 as an unknown size and
     * getAspectRatio returns 0.
     */
    private var videoWidth: Int = 0

    private var videoHeight: Int = 0

    /**
     * Room origin passed in by preloadStream or playStream, sent as the 'from' field of the
     * play-line metric.
     */
    private var fromSource: String? = ""

    /**
     * Mode of the last startPull. Mode 3 selects audio without video and cancels three message
     * callbacks, modes 1 and 2 pick the buffer branches in getLivePlayerConfig, and the value also
     * selects the multi-code and is reported as live_template.
     */
    private var liveMode: Int = 0

    /**
     * 拉流出错时是否离开频道，只处理一次
     */
    private var retryOnError = true

    /**
     * 上一次拉流是否成功，用于过滤非档位切换时的重复拉流
     */
    private var lastPullSucceeded = false
    /**
     * 累计播放时长
     */
    private var accumulatedDuration = 0

    /**
     * Set on the first 101 or 118 state after a join and cleared only by leaveChannel2, which then
     * quits the group. pauseStream leaves it set, so a resumed pull does not join the group again.
     */
    @Volatile
    private var groupIdReported = false
    /**
     * 累计空帧数量
     */
    private var rawFrameEmptyCnt = 0

    /**
     * Main-looper handler. The visibility and size runnables and the state dispatch are posted
     * here, so view and listener updates run on the UI thread.
     */
    private val handler: Handler

    /**
     * Used only by checkPunishment to fetch room info for the current anchor.
     */
    private val pullInfoModel = GetPullInfoModelImpl()

    /**
     * 判断当前播放器是不是主播放器
     */
    private var isMainPlayer: Boolean = false

    // 通知视频尺寸
    private val videoSizeRunnable: Runnable

    // 视频显示or隐藏
    private var videoVisible: Boolean = false

    /**
     * Applies videoVisible to the layout and, when the view is visible, also runs the size
     * runnable. refreshVideoLayout removes a pending copy before posting, so a burst of changes
     * runs once with the newest flag.
     */
    private val visibilityRunnable: Runnable

    /**
     * Kept so startPull can apply it again to the player created for each pull; it starts as
     * AspectFit.
     */
    private var scaleMode:HYConstant.ScaleMode = HYConstant.ScaleMode.AspectFit

    /**
     * Subscription of the pending room-info request. pauseStream and leaveChannel2 dispose and
     * clear it, and each checkPunishment call replaces it with a new subscription.
     */
    private var punishmentDisposable: Disposable? = null

    /**
     * One lock per callback slot, so setting or clearing one slot never waits on a callback being
     * delivered through another slot.
     */
    private val seiLock = Object()
    private val videoSizeLock = Object()
    private val ptsLock = Object()
    private val audioLock = Object()

    /**
     * 马赛克效果的mask
     */
    private var mosaicMask: HYConstant.HySafeRoiMaskProto? = null

    /**
     * 等待首帧标记
     */
    @Volatile
    private var waitingFirstFrame = false

    /**
     * 播放器状态分发器，供所有 UI 层组件消费
     */
    private val statusDispatcher = PlayerStatusDispatcher()

    /**
     * Runs once per instance. It creates the view, hands it to the proxy, installs the proxy
     * listener and a render filter, and only then builds the two runnables.
     */
    init {
        handler = Handler(Looper.getMainLooper())
        videoLayout = HYMVideoLayout(CommonApplication.getContext().applicationContext)
        // Color value 0 is fully transparent.
        videoLayout.setBackgroundColor(0)
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】, mVideoView hc: $videoLayout")
        playerProxy.setVideoLayout(CommonApplication.getContext().applicationContext, videoLayout)
        playerProxy.setListener(object : HYLivePlayerProxy.LivePlayerProxyListener() {
            // Called with the URL the proxy chose. It reports the online point, converts the proxy
            // resolution into the app's Resolution marked as coming from the player, and reports a
            // play-line metric through playLine. A null resolution skips both reports.
            override fun onPlayUrlReady(roomId: Long, anchorId: Long, url: String?, lineId: Int, resolution: HYLivePlayerProxy.Resolution?, pullMode: Int) {
                if (resolution == null) return
                reportOnLine()
                val videoResolution = Resolution().apply {
                    this.bitRate = resolution.bitRate
                    this.url = url
                    this.width = resolution.width
                    this.height = resolution.height
                    this.lineId = lineId
                    this.multiCode = MultiCodeUtil.parseMultiCode(resolution.busiGearIndex)
                    this.fromPlayer = true
                }

                val publishPoint = if (url != null) {
                    val parts = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.size > 1) parts[parts.size - 2] else ""
                } else {
                    ""
                }
                // isUseStreamManage is always true here, so stream_source is 2. Pull mode 2 or 3
                // gives stream_mode 1 and any other mode gives 2. A bit rate of 0 is reported as
                // is_raw 1.
                playLine(roomId, videoResolution, true, pullMode == 2 || pullMode == 3, if (resolution.bitRate == 0) 1 else 0, publishPoint)
            }

            // Maps proxy events to the numeric states onPlayStateChanged reads: playing is 101,
            // stopped 102, start loading 103 and stream start 118. Stream-arrived only records the
            // arrival time, and every other event is ignored.
            override fun onPlayerEvent(livePlayerProxyEvent: HYLivePlayerProxy.LivePlayerProxyEvent?) {
                LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】onPlayEvent: $livePlayerProxyEvent")
                when (livePlayerProxyEvent) {
                    HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING -> {
                        onPlayStateChanged(NiMoPlayState(101))
                        // Both begin times are set to 0 once playback starts, after the 101 state
                        // has been handled.
                        playerProxy.setUIBeginTime(true, 0)
                        playerProxy.setBusinessBeginTime(0)
                    }
                    HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STOPED -> {
                        onPlayStateChanged(NiMoPlayState(102))
                    }
                    HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING -> {
                        onPlayStateChanged(NiMoPlayState(103))
                    }
                    HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_START -> {
                        onPlayStateChanged(NiMoPlayState(118))
                    }
                    HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_ARRIVED -> {
                        reportStreamArrived()
                    }
                    else -> {
                        // no op
                    }
                }
            }

            // Double-checked delivery: the unlocked check skips the lock when no callback is set,
            // and the recheck under audioLock covers a clear that happens in between. Any
            // exception raised while delivering is caught and printed, so it does not reach the
            // proxy.
            override fun onMixAudioVolume2(uidsVolume: MutableMap<*, *>?) {
                try {
                    if (null != audioCallBack) {
                        synchronized(audioLock) {
                            if (null != audioCallBack) {
                                audioCallBack?.onMixAudioVolume(uidsVolume as Map<Long, Int>?)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRecordRecord(status: Int, path: String?, duration: Int) {

            }

            // Stores the new size and hides the view only when both sides are below 100: for
            // example, 80x60 hides it and 80x720 does not. This method never makes the view
            // visible; only states 101 and 118 in onPlayStateChanged do that.
            override fun onVideoSizeChanged2(width: Int, height: Int) {
                LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】onVideoSizeChanged: $width，$height")
                videoWidth = width
                videoHeight = height
                if (videoWidth < 100 && videoHeight < 100) {
                    // 视频尺寸太小，强制不显示
                    videoVisible = false
                }
                refreshVideoLayout()
            }

            override fun onNeedMosaicImage2(picId: Int) {

            }

            // Adopts the room id that came with the error. For error code -1, and only while
            // retryOnError is still true, it clears the flag and posts leaveChannel2 through
            // ThreadUtils. No code here sets the flag back to true, so this happens at most once
            // per instance; other codes are only logged.
            override fun onStreamError(roomId: Long, errorCode: Int) {

                LogUtil.info(
                        TAG,
                        "playerRoomId update onStreamError oldRoomId=${this@RoomLivePlayer.roomId} newRoomId=$roomId errorCode=$errorCode player=${playerProxy.hashCode()}"
                )

                this@RoomLivePlayer.roomId = roomId
                if (retryOnError && errorCode == -1) {
                    retryOnError = false
                    ThreadUtils.post {
                        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】拉流失败，onStreamError and leaveChannel")
                        leaveChannel2()
                    }
                }

                LogUtil.info(
                        TAG,
                        "【播放器${playerProxy.hashCode()}】拉流失败回调:$roomId"
                )
            }

            // Only the main player reacts, and only to a successful automatic switch. It takes the
            // first line in the room's multi-line list whose resolution bit rate equals curBitrate
            // and whose code is not the origin code, then records that code as selected for the
            // current liveMode. With an empty list or no match, nothing changes.
            override fun onSwitchStreamResult2(result: Boolean, errCode: Int, autoBitrate: Boolean, curBitrate: Int) {
                LogUtil.info(
                        TAG,
                        "【播放器${playerProxy.hashCode()}】切流回调，onSwitchStreamResult autoBitrate:$autoBitrate, curBitrate:$curBitrate"
                )
                if (!isMainPlayer) {
                    return
                }
                if (result && autoBitrate) {
                    val value = LivingRoomManager.getInstance().livingMultiLineBeans.value as List<LivingMultiLineBean>?
                    if (value != null && value.size > 0) {
                        for (multiLineBean in value) {
                            if (multiLineBean.resolution != null && multiLineBean.resolution.bitRate == curBitrate && multiLineBean.multiCode != MultiCode.CODE_ORIGIN.value) {
                                MultiCodeUtil.setSelectedMultiCode(liveMode, multiLineBean.multiCode)
                                break
                            }
                        }
                    }
                }

            }


            override fun onAutoStreamSwitch(formerBitrate: Int, currentBitrate: Int) {

            }

            // First-frame notice. startPull sets waitingFirstFrame and the first render stamp
            // clears it, so one message goes out per pull. The message (what 200, arg1 3, arg2
            // 10002) carries the stamp in a NiMoRenderStartBack, with the anchor uid and player
            // hash in its bundle. It is passed straight to every handler registered with
            // AVMediaProxyManager, on the calling thread.
            override fun onRenderStamp2(renderStamp: Long) {
                if (waitingFirstFrame) {
                    waitingFirstFrame = false
                    val vFrom = 3
                    val what = 200
                    val msgId = 10002
                    val msg = Message.obtain()
                    msg.what = what
                    msg.arg1 = vFrom
                    msg.arg2 = msgId
                    val param = NiMoRenderStartBack()
                    param.renderStamp = renderStamp
                    msg.obj = param
                    val bundle = Bundle()
                    bundle.putLong("streamerUid", getStreamerUid())
                    bundle.putInt("playerHashcode", playerProxy.hashCode())
                    msg.data = bundle
                    LogUtil.info(
                            TAG,
                            "【播放器${playerProxy.hashCode()}】首帧回调，renderStamp: $renderStamp"
                    )
                    for (handler in AVMediaProxyManager.getInstance().getHandlers()) {
                        handler.handleMessage(msg)
                    }
                }
            }

            override fun onSeiData2(bytes: ByteArray?) {

            }

            // Forwards the SEI payload unchanged, using the same double check as audio but under
            // seiLock.
            override fun onSeiDataEx2(seiByte: ByteArray?) {
                if (null != seiCallBack) {
                    synchronized(seiLock) {
                        if (null != seiCallBack) {
                            seiCallBack?.onSeiData(seiByte)
                        }
                    }
                }
            }
            override fun onRecorderStatus3(level: Int, status: Int, param1: Int, param2: String?) {

            }

            override fun onStructuredMsg(msg: String?) {
                LogUtil.info(
                        TAG,
                        "【播放器${playerProxy.hashCode()}】onRecvStructuredMsg: $msg"
                )
            }

            // Adopts the room id, converts the proxy's resolution vector into line beans around
            // the current resolution and line, and publishes them through updateLineInfo. Any
            // exception from the casts or the conversion is printed, and the published line list
            // then keeps its previous value.
            override fun onPlayLineInfo(roomId: Long, anchorId: Long, recommendUrl: String?, curLineId: Int, currentResolution: HYLivePlayerProxy.Resolution?, resolutions: Vector<*>?, lines: Vector<*>?, puShowMode: Int) {
                try {
                    LogUtil.info(
                            TAG,
                            "playerRoomId update onPlayLineInfo oldRoomId=${this@RoomLivePlayer.roomId} newRoomId=$roomId anchorUid=$anchorId lineId=$curLineId player=${playerProxy.hashCode()}"
                    )
                    this@RoomLivePlayer.roomId = roomId
                    val multiLineBeans = MultiCodeUtil.convertResolutions(resolutions as List<HYLivePlayerProxy.Resolution>?, currentResolution, curLineId)
                    updateLineInfo(roomId, anchorId, multiLineBeans)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFlvSwitchFail(curLineId: Int) {
                LogUtil.info(
                        TAG,
                        "【播放器${playerProxy.hashCode()}】onSwitchLineRestartFail: $curLineId"
                )
            }


            override fun onStreamInfoEmpty(roomId: Long) {
                LogUtil.info(
                        TAG,
                        "【播放器${playerProxy.hashCode()}】onStreamInfoEmpty: $roomId"
                )
            }

            // Adds up play duration and empty raw frames across calls. When the total reaches
            // 20000, in the same unit as duration, one what-300 message carrying the empty-frame
            // count goes synchronously to every registered handler and both counters restart. For
            // example, reports of 8000, 8000 and 5000 send a message on the third call with the
            // sum of the three empty counts. The parameter hides the field of the same name, so
            // the field is reached through the qualified this.
            override fun onVideoFrameLoss(duration: Int, frameRate: Int, play_cnt: Int, net_loss_cnt: Int, discard_cnt: Int, rawFrameEmptyCnt: Int) {
                accumulatedDuration += duration
                this@RoomLivePlayer.rawFrameEmptyCnt += rawFrameEmptyCnt
                if (accumulatedDuration >= 20000) {
                    val message = Message()
                    message.what = 300
                    message.arg1 = this@RoomLivePlayer.rawFrameEmptyCnt
                    for (handler in AVMediaProxyManager.getInstance().getHandlers()) {
                        handler.handleMessage(message)
                    }
                    accumulatedDuration = 0
                    this@RoomLivePlayer.rawFrameEmptyCnt = 0
                }
            }

        })
        // Render filter that only reads timestamps: each frame's original timestamp goes to the
        // PTS callback under ptsLock, the texture is left alone, and 0 is returned.
        playerProxy.addPluginFilter(object : HYPluginFilter {
            override fun onFilterCallback(timeStampMs: Long, origTimeStampMs: Long, textureID: Int, mvpMatrix: FloatArray?, texMatrix: FloatArray?, width: Int, height: Int): Int {
                if (null != ptsCallBack) {
                    synchronized(ptsLock) {
                        if (null != ptsCallBack) {
                            ptsCallBack?.onPtsReceived(origTimeStampMs)
                        }
                    }
                }
                return 0
            }
        })
        // Notifies only when both sides are known and the view is visible, so a hidden player or
        // one with no size sends nothing.
        videoSizeRunnable = Runnable {
            if (videoWidth > 0 && videoHeight > 0 && videoVisible) {
                videoSizeCallBack?.onVideoSizeChanged(videoWidth, videoHeight)
            }
        }
        visibilityRunnable = Runnable {
            videoLayout.visibility = if (videoVisible) View.VISIBLE else View.INVISIBLE
            LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】setViewVisibilityRunnable isMainPlayer:$isMainPlayer, videoVisable:$videoVisible, mVideoView hc: $videoLayout")
            // When the view is shown, the size runnable is run inline, so the size is reported in
            // the same main-thread pass.
            if (videoVisible) {
                videoSizeRunnable.run()
            }
        }
    }

    private fun isIpAddress(streamUrl: String): Boolean {
        val pattern = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))")
        val matcher = pattern.matcher(streamUrl)
        return matcher.find()
    }

    /**
     * Builds a flat string map that describes the chosen line and sends it to the monitor twice,
     * with a second argument of 0 and then 1. dns_method is -1 for an empty URL, 1 when the URL
     * contains an IPv4 address and 2 otherwise. viewer_uid is 0 when no user is logged in.
     */
    private fun reportPlayLineMetric(resolution: Resolution, roomId: Long, streamType: Int, streamSource: Int, streamMode: Int, isOriginal: Int, publishPoint: String?) {
        var dnsMethod = -1

        val urlStream = resolution.url
        if (!TextUtils.isEmpty(urlStream)) {
            dnsMethod = if (isIpAddress(urlStream)) 1 else 2
        }

        val data = HashMap<String, String?>()
        data["room_id"] = roomId.toString() + ""
        data["viewer_uid"] = if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId.toString() + "" else 0.toString() + ""
        data["huya_cdn_flg"] = resolution.lineId.toString() + ""
        data["is_raw"] = isOriginal.toString() + ""
        data["width"] = resolution.width.toString() + ""
        data["height"] = resolution.height.toString() + ""
        data["publish_path"] = publishPoint
        data["bitrate"] = resolution.bitRate.toString() + ""
        data["from"] = fromSource

        // The two download fields are present only while gift resources are still pending.
        if (GiftResourceDownloader.instance.hasPendingDownloads()) {
            data["is_download_res"] = "1"
            data["limit_gift_download"] = SpeedLimitManager.limitType.toString()
        }

        // cdn_flg maps the line id: 1 gives 1, 3 gives 3, 5 gives 2, 9 gives 6, 10 gives 7, and
        // any other id gives 0. The earlier line-id field carries the unmapped id.
        if (resolution.lineId == 1) {
            data["cdn_flg"] = "1"
        } else if (resolution.lineId == 3) {
            data["cdn_flg"] = "3"
        } else if (resolution.lineId == 5) {
            data["cdn_flg"] = "2"
        } else if (resolution.lineId == 9) {
            data["cdn_flg"] = "6"
        } else if (resolution.lineId == 10) {
            data["cdn_flg"] = "7"
        } else {
            data["cdn_flg"] = "0"
        }
        data["rate_flg"] = resolution.multiCode.toString() + ""
        data["dns_method"] = dnsMethod.toString() + ""
        data["device_id"] = CommonUtil.getAndroidId(CommonApplication.getContext())
        val country = RegionProvider.getLanguageCode()
        // Falls back to 'other' when there is no language code.
        data["country_flg"] = if (StringUtil.isEmpty(country)) "other" else country
        data["stream_type"] = streamType.toString()
        data["stream_name"] = resolution.url
        data["page_type"] = ""
        data["stream_source"] = streamSource.toString()
        data["stream_mode"] = streamMode.toString()
        data["requiredUpload"] = "true"
        data["network"] = NetworkManager.getNetworkType(CommonApplication.getContext()).toString()
        data["full_url_type"] = resolution.url
        data["live_template"] = "" + liveMode
        data["streamerUid"] = "" + streamerUid
        data["playerHashcode"] = "" + playerProxy.hashCode()
        LivingMonitorManager.getInstance().reportMetric(data, 0)
        LivingMonitorManager.getInstance().reportMetric(data, 1)
    }

    /**
     * Guard used by the public operations: until the media session manager reports init done, it
     * logs and returns false, and each caller then returns without touching the proxy.
     */
    private fun checkInitDone(): Boolean {
        if (!isInitDone()) {
            LogUtil.info(TAG, "is not init done")
            return false
        }
        return true
    }


    /**
     * Disposing the pending room-info request means a late answer can no longer set or clear a
     * mosaic after a pause or leave.
     */
    private fun cancelCheckPunishment() {
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】cancelCheckPunishment，$streamerUid")
        if (punishmentDisposable != null) {
            punishmentDisposable?.dispose()
            punishmentDisposable = null
        }
    }

    /**
     * Asks the room-info service about the current anchor and applies the answer. A mosaic is set
     * when the truncated blur scale and the mask seconds are both positive, and otherwise the
     * mosaic is cleared: for example, a scale of 2.7 blurs at 2, while 0.5 truncates to 0 and
     * clears. An answer for any other anchor id is ignored.
     */
    private fun checkPunishment() {
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】checkPunishment，$streamerUid")
        if (streamerUid <= 0) {
            return
        }

        // 请求房间信息，按返回的惩罚信息设置或清除马赛克
        punishmentDisposable = pullInfoModel.getPullInfo(GetLiveRoomInfoReq().apply {
            lPid = streamerUid
            tUser = RepositoryUtil.buildUserId()
        }).subscribe { rsp: GetLiveRoomInfoRsp ->
            val info = rsp.tLiveRoomInfo
            if ((info?.lPid ?: 0L) == streamerUid) {
                val maskSeconds = info?.iMaskSeconds ?: 0
                val blurriness = info?.dScale?.toInt() ?: 0
                if (blurriness > 0 && maskSeconds > 0) {
                    mosaicVideo(blurriness)
                } else {
                    clearMosaic()
                }
            }
        }
    }

    /**
     * Acts only when the punishment manager is tracking this player's roomId. The value from
     * getMuteFlag is used as the blur level, with getMuteCountdown as its timer, to choose between
     * mosaic and clear. The voice is opened unless getBanFlag is true and getBanCountdown is
     * positive, and updatePunishmentVoice then reads the ban flag again.
     */
    private fun checkPunishmentForRoom(roomId: Long) {
        if (roomId == LivingPunishmentManager.getInstance().getCurrentId()) {
            val blurriness: Int = LivingPunishmentManager.getInstance().getMuteFlag().propertiesValue as Int
            val blurTime: Int = LivingPunishmentManager.getInstance().getMuteCountdown().propertiesValue as Int
            val mute = LivingPunishmentManager.getInstance().getBanFlag().propertiesValue as Boolean
            val muteTime: Int = LivingPunishmentManager.getInstance().getBanCountdown().propertiesValue as Int
            LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】checkPunishment roomId:$roomId,blurriness:$blurriness,blurTime:$blurTime,mute:$mute")
            if (blurriness > 0 && blurTime > 0) {
                mosaicVideo(blurriness)
            } else {
                clearMosaic()
            }
            updatePunishmentVoice(!mute || muteTime <= 0)
        }
    }

    /**
     * The channel id is set equal to the room id. An empty or null stream package becomes null,
     * and any other value is converted from hex into bytes; startPull later branches on that null.
     * Preview is always off, and realMultiCode is the currently effective code, whatever multiCode
     * was requested.
     */
    private fun buildVideoUri(changeMultiLine: Boolean, anchorId: Long, roomId: Long, streamPkg: String?, multiCode: Int): NiMoVideoUri {
        val videoUri = NiMoVideoUri()
        videoUri.setRoomId(roomId)
        videoUri.setAnchorId(anchorId)
        videoUri.setChannelId(roomId)
        if (TextUtils.isEmpty(streamPkg)) {
            videoUri.setStreamPkg(null)
        } else {
            videoUri.setStreamPkg(HexUtil.hexStr2Bytes(streamPkg))
        }
        videoUri.setPreview(false)
        videoUri.setTestMode(RegionProvider.isTestMode())
        videoUri.setChangeMultiLine(changeMultiLine)
        videoUri.setMultiCode(multiCode)
        videoUri.setRealMultiCode(MultiCodeUtil.getEffectiveMultiCode())
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】组装拉流参数，" +
                " roomId:$roomId, anchorId:$anchorId, multiCode:$multiCode, streamPkg is empty:${TextUtils.isEmpty(streamPkg)}")
        return videoUri
    }

    /**
     * Builds a new config for each pull. Modes 1 and 2 set session configs 403 and 405 to 0 or 1.
     * Only when their AB value ('gameMinBuffer' or 'otherMinBuffer') is positive do they use it
     * for both min buffers, set decoder low-delay (off for 1, on for 2) and set fast-high-play.
     * Other modes only turn low-delay off and set fast-high-play.
     */
    private fun getLivePlayerConfig(liveMode: Int): HYLivePlayerConfig {
        val config = HYLivePlayerConfig()
        val defaultLoginSession: IUserLoginSession?
        when (liveMode){
            1 ->{ // 游戏模式
                defaultLoginSession = HYSDK.getInstance().defaultLoginSession
                if (defaultLoginSession != null) {
                    defaultLoginSession.setSessionConfig(403, 0)
                    defaultLoginSession.setSessionConfig(405, 0)
                }
                // 游戏模式控制decode buffer的config由后台下发
                if (ABTestManager.getInstance().getConfigInt("gameMinBuffer") > 0) {
                    LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】minBuffer GAME_MODE: ${ABTestManager.getInstance().getConfigInt("gameMinBuffer")} ")
                    config.audioMinBuffer = ABTestManager.getInstance().getConfigInt("gameMinBuffer")
                    config.setVideoMinBuffer(ABTestManager.getInstance().getConfigInt("gameMinBuffer"))
                    config.isEnableDecoderLowDelayMode = false
                    val fastHighPlay = ABTestManager.getInstance().getConfigIntWithDefault("fastHighPlay", 0)
                    config.isFastHighPlay = fastHighPlay > 0
                }
            }
            2 -> { // 真人秀模式
                defaultLoginSession = HYSDK.getInstance().defaultLoginSession
                if (defaultLoginSession != null) {
                    defaultLoginSession.setSessionConfig(403, 1)
                    defaultLoginSession.setSessionConfig(405, 1)
                }
                if (ABTestManager.getInstance().getConfigInt("otherMinBuffer") > 0) {
                    LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】minBuffer SHOW_MODE: ${ABTestManager.getInstance().getConfigInt("otherMinBuffer")}")
                    config.audioMinBuffer = ABTestManager.getInstance().getConfigInt("otherMinBuffer")
                    config.setVideoMinBuffer(ABTestManager.getInstance().getConfigInt("otherMinBuffer"))
                    config.isEnableDecoderLowDelayMode = true
                    val fastHighPlay = ABTestManager.getInstance().getConfigIntWithDefault("fastHighPlay", 0)
                    config.isFastHighPlay = fastHighPlay > 0
                }
            }
            else ->{
                config.isEnableDecoderLowDelayMode = false
                val fastHighPlay = ABTestManager.getInstance().getConfigIntWithDefault("fastHighPlay", 0)
                config.isFastHighPlay = fastHighPlay > 0
            }
        }

        // 按主播ID下发的最小缓冲配置
        val minBufferJson = ABTestManager.getInstance().getConfigValue("anchorIdMinBuffer")
        // Parses again only when the config text differs from the cached copy, and a null or empty
        // value drops the map. For example, {"123":500} gives anchor 123 a buffer of 500.
        if (!TextUtils.equals(lastAnchorMinBufferJson, minBufferJson)) {
            if (TextUtils.isEmpty(minBufferJson)) {
                lastAnchorMinBufferJson = ""
                livePlayerConfigMap = null
            } else {
                lastAnchorMinBufferJson = minBufferJson!!
                livePlayerConfigMap = gson.fromJson(minBufferJson, object : TypeToken<HashMap<String, Int>>() {}.type)
            }
        }
        livePlayerConfigMap?.let {
            // Runs in every mode and overrides both buffers. streamerUid already holds the new
            // anchor because startPull sets it before building the config, and a missing key
            // leaves the mode's buffers as they were.
            val bufferValue = livePlayerConfigMap?.get(streamerUid.toString())
            if (bufferValue != null) {
                config.audioMinBuffer = bufferValue
                config.setVideoMinBuffer(bufferValue)
            }
        }
        return config
    }


    /**
     * Only reports the metric, always with stream type 0; a null resolution reports nothing.
     */
    private fun playLine(roomId: Long, resolution: Resolution?, isUseStreamManage: Boolean, pullWithStreamInfo: Boolean, isOriginal: Int, publishPoint: String?) {
        LogUtil.infoFormat(TAG, "【播放器${playerProxy.hashCode()}】onPlayLine roomId: %d, resolution: %s", roomId, resolution != null)
        if (resolution != null) {
            reportPlayLineMetric(resolution, roomId, 0,
                    if (isUseStreamManage) 2 else 1,
                    if (pullWithStreamInfo) 1 else 2,
                    isOriginal, publishPoint)
        }

    }

    /**
     * Ignores a room or anchor id of -1 and a null list. Otherwise it builds the recommended line
     * beans for the current liveMode and publishes them on the room manager's multi-line property,
     * which onSwitchStreamResult2 later reads.
     */
    private fun updateLineInfo(roomId: Long, anchorId: Long, multiLineBeans: List<*>?) {
        if (roomId == -1L || anchorId == -1L || multiLineBeans == null) {
            return
        }
        //生成默认推荐的 LineBeans
        val nimoMultiLines: List<LivingMultiLineBean> = MultiCodeUtil.buildMultiLineBeans(multiLineBeans as List<Resolution>, liveMode) as List<LivingMultiLineBean>
        LivingRoomManager.getInstance().livingMultiLineBeans.setPropertiesValue(nimoMultiLines, true)

    }

    /**
     * Central state handler. State 112, which startPull sends after each pull, hides the view, and
     * 113 reports a pull error. States 101 and 118 show the view, mark a pending room change, flag
     * the reporter session and join the group once. State 118 also checks punishment for this
     * room. Every state is then posted to the main thread, first for the dispatcher and then for
     * the listener.
     */
    private fun onPlayStateChanged(playState: NiMoPlayState) {
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】直播流状态回调，playState: $playState")
        if (playState.state == 112) {
            videoVisible = false
            refreshVideoLayout()
        }
        if (playState.state == 113) {
            LivingMonitorManager.getInstance().pullStreamError(streamerUid, playerProxy.hashCode())
        }
        when (playState.state) {
            101, 118 -> {
                // For example, 0x0 shows the view and so does 1280x720, while 80x60 and 100x100
                // leave it hidden.
                if ((videoWidth == 0 && videoHeight == 0) || (videoWidth > 100 || videoHeight > 100)){
                    // 视频尺寸未知或足够大时显示视图
                    videoVisible = true
                    refreshVideoLayout()
                }
                LivingRoomManager.getInstance().setPendingRoomChange(true)
                VideoReporter.isSessionFlag = true
                // The group id is the room manager's current room, not this player's roomId.
                reportGroupIdOnce(LivingRoomManager.getInstance().getCurrentRoomId().toString())
            }
        }
        if (playState.state == 118) {
            checkPunishmentForRoom(roomId)
        }
        // 通知状态分发器更新状态 + UI 层直接收到回调
        handler.post {
            statusDispatcher.onPlayerStateChanged(playState)
            statusListener?.onPlayStateChanged(playState)
        }
    }

    /**
     * Records the anchor and mode first. It then returns early when the last pull succeeded and
     * this is not a resolution change, which also skips the punishment check. Otherwise it resets
     * the counters and configures a newly created player. A first pull sets the resolution and
     * joins the room; a resolution change starts playing at the new resolution and then joins.
     * isPullStreamSuccess is cleared only when startPlayWithResolution fails.
     */
    private fun startPull(url: NiMoVideoUri, liveMode: Int) {
        streamerUid = url.getAnchorId()
        this.liveMode = liveMode
        if (lastPullSucceeded && !url.isChangeMultiLine()) {
            LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】非档位切换，已经拉过流，不再重复拉。主播uid：$streamerUid")
            return
        }
        checkPunishment()
        playerProxy.resetPlayState()
        var isPullStreamSuccess = true
        waitingFirstFrame = true
        accumulatedDuration = 0
        rawFrameEmptyCnt = 0
        // gameid carries the live mode, and resolutionSwitched is 1 only for a resolution change.
        playerProxy.setAdditionalType("gameid", liveMode)
        playerProxy.setAdditionalType("resolutionSwitched", if (url.isChangeMultiLine()) 1 else 0)
        if (liveMode == 3) {
            playerProxy.setAudioMode(HYLivePlayerProxy.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO)
        } else {
            playerProxy.setAudioMode(HYLivePlayerProxy.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO)
        }
        playerProxy.createLivePlayer()
        // The view and scale mode are applied after createLivePlayer, so the newly created player
        // gets the current layout and the last chosen scale mode.
        playerProxy.setVideoLayout(CommonApplication.getContext().applicationContext, videoLayout)
        playerProxy.setVideoScaleMode(scaleMode)
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】开始拉流 anchorid:$streamerUid liveMode: $liveMode")
        // When the dynamic config 'sdk_audio_callback_cancel' is 1, which is also its default,
        // callbacks 216, 806 and 204 are cancelled for mode 3 and enabled again for other modes.
        // Any other value leaves them as they were.
        val cancelAudioCallback = DynamicConfigManager.getInstance().getInt("sdk_audio_callback_cancel", 1)
        if (cancelAudioCallback == 1) {
            LogUtil.info(TAG, "cancelMessageCallback: AVLivePlayer liveMode=$liveMode")
            if (liveMode == 3) {
                playerProxy.setMessageCallbackCancel(216, true)
                playerProxy.setMessageCallbackCancel(806, true)
                playerProxy.setMessageCallbackCancel(204, true)
            } else {
                playerProxy.setMessageCallbackCancel(216, false)
                playerProxy.setMessageCallbackCancel(806, false)
                playerProxy.setMessageCallbackCancel(204, false)
            }
        }
        // This code only ever switches low-delay mode on, never off.
        if (url.isLowDelay()) {
            playerProxy.setLowDelayMode(true)
        }

        val config = getLivePlayerConfig(liveMode)
        playerProxy.setPlayerConfig(config)

        // Whether the URI carries a stream package decides this flag and also whether auto bitrate
        // and SEI sending are applied below.
        playerProxy.setCarryNewStreamPackage(url.getStreamPkg() != null)
        //解析multicode生成当前playerResolution
        val resolution =  MultiCodeUtil.toPlayerResolution(url)
        if (!url.isChangeMultiLine()) {
            val isAuto = url.getMultiCode() == MultiCode.CODE_AUTO.value
            LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】非切档位拉流，" +
                    " auto:$isAuto,final resolution:$resolution")
            playerProxy.setResolution(resolution)
            if (url.getStreamPkg() != null) {
                LogUtil.info(TAG, "播放器${playerProxy.hashCode()}】setAutoBitrate:" + isAuto)
                playerProxy.setAutoBitrate(isAuto)
                // If the package cannot be sent, the proxy is marked failed, but reportJoinApi and
                // the join still run.
                if (!playerProxy.sendSeiData(url.getRoomId(), streamerUid, url.getStreamPkg())) {
                    playerProxy.setPlayFailed(true)
                }
            }
            reportJoinApi()
            playerProxy.joinLiveRoom(url.getRoomId(), streamerUid)
        } else {
            val isAuto = url.getMultiCode() == MultiCode.CODE_AUTO.value
            playerProxy.setAutoBitrate(isAuto)
            LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】切档位拉流，auto:$isAuto,final resolution:$resolution")

            // On failure the proxy is marked failed and lastPullSucceeded ends false, so the next
            // play call pulls again; the join still runs.
            if (!playerProxy.startPlayWithResolution(url.getRoomId(), streamerUid, resolution)) {
                playerProxy.setPlayFailed(true)
                isPullStreamSuccess = false
            }
            playerProxy.joinLiveRoom(url.getRoomId(), streamerUid)

        }
        // State 112 hides the view until a 101 or 118 state shows it again.
        onPlayStateChanged(NiMoPlayState(112))
        lastPullSucceeded = isPullStreamSuccess
    }

    private fun isInitDone(): Boolean {
        return LivingMediaSessionManager.getInstance().isInitDone()
    }

    /**
     * groupId 只上报一次，离开频道时重置
     */
    private fun reportGroupIdOnce(groupId: String) {
        // Only leaveChannel2 clears this flag, and it also quits the group when it does.
        if (!groupIdReported) {
            groupIdReported = true
            playerProxy.joinGroup(groupId)
        }
    }

    /**
     * Does nothing before init is done. The first call builds one mask with a single shape of type
     * 100 at the origin, 4096 wide and high like the mask's frame size, using the given
     * blurriness, and adds it for the DTS range 0 to Long.MAX_VALUE. Later calls only update the
     * blurriness. clearMosaic and leaveChannel2 drop the mask, so the next call builds it again.
     */
    fun mosaicVideo(blurriness: Int) {
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】mosaicVideoFrames $blurriness")
        if (!checkInitDone()) {
            return
        }
        if (mosaicMask == null) {
            mosaicMask = HYConstant.HySafeRoiMaskProto().apply {
                verNo = 0
                dts = 0
                frameWidth = 4096
                frameHeight = 4096
                contrs = ArrayList()
            }

            HYConstant.HyMaskShape().apply {
                type = 100
                x = 0
                y = 0
                w = 4096
                h = 4096
                pixelColor = 0
                pic_id = 0
                this.blurriness = blurriness
            }.also { mosaicMask?.contrs?.add(it) }
            LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】mosaicVideoFrames blurriness:$blurriness")
            playerProxy.addMosaicVideoInfo(HYConstant.DtsType.Dts, 0, Long.MAX_VALUE, 0, mosaicMask, null)
        } else {
            playerProxy.updateMosaicBlurriness(blurriness)
        }
    }


    /**
     * 在主线程中通知视频尺寸回调
     */
    fun postVideoSizeUpdate() {
        // Removing the runnable before posting it keeps at most one size notice pending.
        handler.removeCallbacks(videoSizeRunnable)
        handler.post(videoSizeRunnable)
    }

    /**
     * 暂停直播。
     */
    fun pauseStream() {
        // Unlike leaveChannel2, this pauses the proxy instead of stopping it, and keeps the group
        // membership, the dispatcher status and the mosaic mask. It still cancels the punishment
        // request, hides the view, flushes the empty-frame count, drops pending runnables and
        // clears the size. It also clears lastPullSucceeded, so the next play call pulls again.
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】 pauseStream")
        if (!checkInitDone()) {
            return
        }
        cancelCheckPunishment()

        videoLayout.visibility = View.INVISIBLE
        videoVisible = false

        LivingMonitorManager.getInstance().leaveChannel(streamerUid, playerProxy.hashCode())
        isPreloading = false


        playerProxy.pauseStream()
        lastPullSucceeded = false

        // Sends the empty-frame count gathered since the last report as a what-300 message, then
        // both counters restart below.
        val message = Message()
        message.what = 300
        message.arg1 = rawFrameEmptyCnt
        for (handler in AVMediaProxyManager.getInstance().getHandlers()) {
            handler.handleMessage(message)
        }

        handler.removeCallbacks(videoSizeRunnable)
        handler.removeCallbacks(visibilityRunnable)

        accumulatedDuration = 0
        rawFrameEmptyCnt = 0

        videoWidth = 0
        videoHeight = 0
    }

    /**
     * 预拉流
     */
    @Synchronized
    fun preloadStream(multiCode: Int, anchorId: Long, roomId: Long, liveMode: Int, changeMultiLine: Boolean, shouldUpload: Boolean, streamPkg: String?, roomFrom: String?) {
        // With shouldUpload, the business begin time is set to the current time and the monitor
        // channel is joined before the pull. isPreloading is set either way, and playStream then
        // keeps this monitor state. The method synchronizes on this instance, as playStream does.
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】预拉流， roomId:$roomId, anchorId:$anchorId")
        if (!checkInitDone()) {
            return
        }
        isPreloading = true
        fromSource = roomFrom
        if (shouldUpload) {
            playerProxy.setBusinessBeginTime(System.currentTimeMillis())
            LivingMonitorManager.getInstance().joinChannel(anchorId, playerProxy.hashCode())
        }
        startPull(buildVideoUri(changeMultiLine, anchorId, roomId, streamPkg, multiCode), liveMode)
    }

    /**
     * 进入直播间
     */

    @Synchronized
    fun playStream(multiCode: Int, anchorId: Long, roomId: Long, liveMode: Int, changeMultiLine: Boolean, streamPkg: String?, roomFrom: String?) {
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】房间内正常拉流" +
                ", roomId:$roomId, anchorId: $anchorId ,multiCode:$multiCode , 预拉流状态：$isPreloading， " +
                "是否切档位： $changeMultiLine")
        if (!checkInitDone()) {
            return
        }
        // With no preload in progress, this cancels the monitor upload for the anchor of the last
        // startPull, because streamerUid has not yet been updated, and sets the business begin
        // time to 0. After a preload, it only ends the preload state.
        if (!isPreloading) {
            LivingMonitorManager.getInstance().cancelUpload(streamerUid, playerProxy.hashCode())
            playerProxy.setBusinessBeginTime(0)
        } else {
            isPreloading = false
        }
        fromSource = roomFrom
        startPull(buildVideoUri(changeMultiLine, anchorId, roomId, streamPkg, multiCode), liveMode)
    }

    /**
     * Clears the slot whatever it holds, unlike removeSeiCallBack and removeVideoSizeCallBack,
     * which clear only a matching instance.
     */
    fun clearAudioCallBack() {
        synchronized(audioLock) {
            audioCallBack = null
        }
    }

    fun clearPtsCallBack() {
        synchronized(ptsLock) {
            ptsCallBack = null
        }
    }

    /**
     * Height divided by width, so 1280x720 gives 0.5625; the result is 0 while either side is
     * unknown.
     */
    fun getAspectRatio(): Float {
        var result = 0f
        if (videoWidth > 0 && videoHeight > 0) {
            result = videoHeight * 1.0f / videoWidth
        }
        return result
    }

    fun getDtsInfo(): HYConstant.HyDtsInfo {
        return playerProxy.getVideoDtsInfo()
    }

    fun getVideoSizeCallBack(): IVideoSizeCallBack? {
        return videoSizeCallBack
    }

    fun getVideoView(): HYMVideoLayout? {
        return videoLayout
    }


    /**
     * Ready means the proxy reports that it is playing, the same check as isPlaying.
     */
    fun isCaptureReady(): Boolean {
        return playerProxy.isPlaying()
    }

    fun isPlaying(): Boolean {
        return playerProxy.isPlaying()
    }

    fun isPreloading(): Boolean {
        return isPreloading
    }

    fun leaveChannel2() {
        // Full stop. On top of what pauseStream does, it sets the dispatcher status to END, quits
        // the group if it was joined, clears the mosaic on the proxy and the cached mask, and
        // stops the proxy. The first -1 stream error also reaches this method.
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】 leaveChannel")
        if (!checkInitDone()) {
            return
        }
        cancelCheckPunishment()

        videoLayout.visibility = View.INVISIBLE
        videoVisible = false


        // Set directly here, not through the main-thread post used for state changes.
        statusDispatcher.currentStatus = PlayerStatusDispatcher.LiveStatus.END


        LivingMonitorManager.getInstance().leaveChannel(streamerUid, playerProxy.hashCode())
        isPreloading = false

        if (groupIdReported) {
            groupIdReported = false
            playerProxy.quitGroup()
        }
        playerProxy.clearAllMosaicInfo()
        playerProxy.stopPlay()

        val message = Message()
        message.what = 300
        message.arg1 = rawFrameEmptyCnt
        for (handler in AVMediaProxyManager.getInstance().getHandlers()) {
            handler.handleMessage(message)
        }

        handler.removeCallbacks(videoSizeRunnable)
        handler.removeCallbacks(visibilityRunnable)

        accumulatedDuration = 0
        rawFrameEmptyCnt = 0
        mosaicMask = null
        lastPullSucceeded = false
        videoWidth = 0
        videoHeight = 0
    }


    /**
     * Clears the slot only when the given instance is the current one, compared by identity, so an
     * older owner cannot remove a newer callback.
     */
    fun removeSeiCallBack(tSeiCallBack: ISeiCallBack?) {
        synchronized(seiLock) {
            if (tSeiCallBack === seiCallBack) {
                seiCallBack = null
            }
        }
    }

    /**
     * Compared by identity, as in removeSeiCallBack, under the video-size lock.
     */
    fun removeVideoSizeCallBack(callBack: IVideoSizeCallBack?) {
        synchronized(videoSizeLock) {
            if (videoSizeCallBack === callBack) {
                videoSizeCallBack = null
            }
        }
    }

    /**
     * 上报 joinApi
     */
    fun reportJoinApi() {
        // Within this class it is called only by startPull, on the branch that is not a resolution
        // change.
        LivingMonitorManager.getInstance().joinApi(streamerUid, playerProxy.hashCode())
    }


    /**
     * 上报点线
     */
    fun reportOnLine() {
        // Called from onPlayUrlReady when the proxy reports a non-null resolution.
        LivingMonitorManager.getInstance().onLine(streamerUid, playerProxy.hashCode())

    }


    fun reportPullStreamStart(templateType: Int) {
        // Reports the pull start for the current anchor and player hash, using the template type
        // passed in.
        LivingMonitorManager.getInstance().pullStreamStart(streamerUid, playerProxy.hashCode(), templateType)
    }


    fun reportStreamArrived() {
        // Called when the proxy sends its stream-arrived event.
        LivingMonitorManager.getInstance().setStreamArrivedTime(streamerUid, playerProxy.hashCode())
    }

    /**
     * 上报视频布局显示时间
     */
    fun reportVideoLayoutTime() {
        LivingMonitorManager.getInstance().onSetVideoLayoutTime(streamerUid, playerProxy.hashCode())
    }

    fun resetVideoLayout() {
        // Acts only when the view's params are margin params, in which case it removes the top
        // margin and makes the view fill its parent. Other params, or no params, are left alone.
        if (videoLayout.layoutParams is ViewGroup.MarginLayoutParams) {
            (videoLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            videoLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            videoLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun setPictureInPicture(isPip: Boolean) {
        // Sends a one-entry extra config that sets 'pip' to '1' or '0'.
        val config = LinkedHashMap<String, String>()
        if (isPip) {
            config["pip"] = "1"
        } else {
            config["pip"] = "0"
        }
        playerProxy.setExtraConfig(config)
    }

    fun setAudioCallBack(ac: IAudioCallBack?) {
        synchronized(audioLock) {
            audioCallBack = ac
        }
    }

    fun setPtsCallBack(callBack: IPtsCallBack?) {
        synchronized(ptsLock) {
            ptsCallBack = callBack
        }
    }

    /**
     * 设置视频尺寸回调，设置后会重新通知一次视频宽高。
     */
    fun setVideoSizeCallBack(callBack: IVideoSizeCallBack?) {
        // Posts a size update, so a newly set callback gets the current size when the size is
        // known and the view is visible. The post also happens when the callback is null.
        synchronized(videoSizeLock) {
            videoSizeCallBack = callBack
            postVideoSizeUpdate()
        }
    }

    override fun attachTo(container: ViewGroup?) {
        // A normal attach puts the view at index 0, below the container's other children.
        attachContainer(container, false)
    }

    /**
     * 将视频视图添加到容器中；large 为 true 时以 1x1 的尺寸添加。
     */
    fun attachContainer(container: ViewGroup?, large: Boolean) {
        // Moves the view out of any current parent. When it already sits in this container and
        // large is false, nothing changes and no size update is posted. large appends it with
        // width and height 1; otherwise it goes in at index 0.
        if (container == null) return
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】attachContainer ${container.toString()}")

        if (videoLayout.parent is ViewGroup) {
            if (videoLayout.parent == container && !large) {
                return
            }
            (videoLayout.parent as ViewGroup).removeView(videoLayout)
        }
        if (large) {
            container.addView(videoLayout, 1, 1)
        } else {
            container.addView(videoLayout, 0)
        }
        postVideoSizeUpdate()
    }

    fun setUiBeginTime(uiBeginTime: Long) {
        // The time is kept until the playing event sets it back to 0.
        if (!checkInitDone()) {
            return
        }
        playerProxy.setUIBeginTime(true, uiBeginTime)
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】setUIBeginTime $uiBeginTime")
    }

    fun setMainPlayer(mainPlayer: Boolean) {
        // Main-player status also gates onSwitchStreamResult2, and through updatePunishmentVoice
        // any player that is not the main one stays muted.
        isMainPlayer = mainPlayer

        // 同步更新 statusDispatcher 的 UI 更新开关
        statusDispatcher.setUiUpdateEnabled(mainPlayer)
    }


    fun setSeiCallBack(tSeiCallBack: ISeiCallBack?) {
        synchronized(seiLock) {
            seiCallBack = tSeiCallBack
        }
    }

    /**
     * 切换播放器时，将CallBack拿来交换一下
     */
    fun swapCallBacks(other: RoomLivePlayer) {
        // Reads the other player's four callbacks before overwriting them, then swaps them through
        // the setters. Each slot is therefore written under its own lock, and both players post a
        // size update to their new size callback.
        val ptsCallBack = other.ptsCallBack
        val audioCallBack = other.audioCallBack
        val seiCallBack = other.seiCallBack
        val videoSizeCallBack = other.videoSizeCallBack

        other.setPtsCallBack(this.ptsCallBack)
        other.setAudioCallBack(this.audioCallBack)
        other.setSeiCallBack(this.seiCallBack)
        other.setVideoSizeCallBack(this.videoSizeCallBack)

        this.setPtsCallBack(ptsCallBack)
        this.setAudioCallBack(audioCallBack)
        this.setSeiCallBack(seiCallBack)
        this.setVideoSizeCallBack(videoSizeCallBack)
    }

    fun setStatusListener(listener: VideoPlayerStatusListener?) {
        // Replaces any earlier listener; null stops listener delivery, while the dispatcher still
        // receives the states.
        this.statusListener = listener
    }

    fun captureFrame(captureFrameCallback: NiMoCaptureFrameCallback?) {
        // Takes a screenshot only while the proxy is playing; otherwise the callback is never
        // called.
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】 captureFrame")
        if (!checkInitDone()) {
            return
        }
        if (isCaptureReady()) {
            playerProxy.takeScreenshot { bitmap ->
                captureFrameCallback?.onCaptureFrame(bitmap)
            }
        }
    }

    /**
     * 设置视频填充模式，来自 HYConstant.ScaleMode
     */
    fun setScaleMode(scaleMode: HYConstant.ScaleMode) {
        // Stored so the player created by the next startPull gets the same mode.
        this.scaleMode = scaleMode
        playerProxy.setVideoScaleMode(scaleMode)
    }

    override fun setVideoView(mVideoView: HYMVideoLayout?) {
        // Ignores null and the current view. Otherwise it detaches the old view from its parent
        // and adopts the new one without attaching it anywhere. It then points the proxy at the
        // new view and posts a visibility refresh so the view gets the current flag.
        if (videoLayout === mVideoView || mVideoView == null) {
            return
        }
        if (videoLayout.parent is ViewGroup) {
            (videoLayout.parent as ViewGroup).removeView(videoLayout)
        }
        videoLayout = mVideoView
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】, setVideoView mVideoView hc: $videoLayout")
        playerProxy.setVideoLayout(CommonApplication.getContext().applicationContext, mVideoView)
        refreshVideoLayout()

    }

    /**
     * 更新惩罚态声音开关
     */
    fun updatePunishmentVoice(open: Boolean) {
        // A request to open is overruled by the ban flag when the punishment manager is tracking
        // this room: open=true with the ban flag true ends muted. The final switch also requires
        // this to be the main player.
        var finalOpen = open
        if (open && LivingPunishmentManager.getInstance().getCurrentId() == roomId) {
            finalOpen = !(LivingPunishmentManager.getInstance().getBanFlag().propertiesValue as Boolean)
        }
        switchVoice(isMainPlayer && finalOpen)
    }

    fun switchVoice(open: Boolean) {
        // open is inverted into the proxy's mute flag.
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】声音开关，最终结果 switchVoice enable:$open")
        if (!checkInitDone()) {
            return
        }
        playerProxy.setMute(!open)
    }

    fun syncRoomContext(targetRoomId: Long, reason: String) {
        // Only updates the room id used for punishment checks and for getRoomId, and leaves the
        // stream alone. Ids of 0 or less and unchanged ids are ignored, with a log line either
        // way. Later proxy callbacks can overwrite the value again.
        if (targetRoomId <= 0) {
            LogUtil.info(
                    TAG,
                    "syncRoomContextRoomId ignore invalid targetRoomId=$targetRoomId reason=$reason player=${playerProxy.hashCode()} currentRoomId=$roomId"
            )
            return
        }
        if (roomId == targetRoomId) {
            LogUtil.info(
                    TAG,
                    "syncRoomContextRoomId skip same roomId=$targetRoomId reason=$reason player=${playerProxy.hashCode()}"
            )
            return
        }

        val oldRoomId = roomId
        roomId = targetRoomId
        LogUtil.info(
                TAG,
                "syncRoomContextRoomId update oldRoomId=$oldRoomId newRoomId=$targetRoomId reason=$reason player=${playerProxy.hashCode()} streamerUid=$streamerUid"
        )
    }

    fun refreshVideoLayout() {
        // At most one visibility runnable is pending, and it reads videoVisible when it runs, not
        // when it was posted.
        handler.removeCallbacks(visibilityRunnable)
        handler.post(visibilityRunnable)
    }

    /**
     * 清除马赛克设置
     */
    fun clearMosaic() {
        LogUtil.info(TAG, "【播放器${playerProxy.hashCode()}】clearMosaicVideo")
        if (!checkInitDone()) {
            return
        }
        // Dropping the cached mask makes the next mosaicVideo build and add a new one instead of
        // only updating the blurriness.
        mosaicMask = null
        playerProxy.clearAllMosaicInfo()
    }


    /**
     * @param container 播放器被添加的容器view
     */
    override fun detachContainer(container: ViewGroup?) {
        if (container == null) {
            return
        }
        // Removes the view only when its parent is this exact container.
        if (videoLayout.parent == container) {
            (videoLayout.parent as ViewGroup).removeView(videoLayout)
        }
    }

    fun getPlayerHashCode(): Int {
        // The proxy's hash rather than this wrapper's, so it matches the value in logs and monitor
        // reports.
        return playerProxy.hashCode();
    }

    fun getRoomId(): Long {
        // May differ from the room passed to the play calls, because proxy callbacks and
        // syncRoomContext can change it.
        return roomId
    }

    fun isMainPlayer(): Boolean {
        return isMainPlayer
    }

    fun getStatusDispatcher(): PlayerStatusDispatcher {
        return statusDispatcher
    }

    fun getStreamerUid(): Long {
        return streamerUid
    }

}
