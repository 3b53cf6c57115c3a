/*
 * Plays replay video through one HyVodPlayer and reports its progress as NiMoPlayState values. The
 * init block maps the player's event, error and listener callbacks to states, and every state goes
 * through dispatchPlayState to the PlayerStatusDispatcher and then to the optional
 * VideoPlayerStatusListener. pullStream builds a NiMoVideoUri, marks one Resolution as selected,
 * and restarts the player only when that entry's last path segment differs from the one already
 * playing. The HYMVideoLayout surface is shared by setVideoView, attachContainer, the detach
 * methods and pullStream, and is moved between containers rather than rebuilt. Video width and
 * height come from a player event and reach the size callback through one coalesced post to the
 * main thread.
 */
package com.dallevex.nimo.livingroom.manager

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy.HyVodPlayer
import com.dallevex.nimo.livingroom.manager.status.PlayerStatusDispatcher
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout
import huya.com.libcommon.CommonApplication
import java.util.Vector

class RoomReplayPlayer : IRoomPlayer {
    private val player: HyVodPlayer = HyVodPlayer()
    /**
     * Receives every dispatched state before statusListener does; pauseStream and leaveChannel set
     * its status to END.
     */
    val statusDispatcher: PlayerStatusDispatcher

    var coverView: View? = null
    /**
     * Read by sizeNotifier on the main thread; volatile so a change made on another thread is
     * visible there.
     */
    @Volatile
    private var videoSizeCallBack: IVideoSizeCallBack? = null

    /**
     * URL given to the player by the last real start in pullStream; isSameUrl compares against it,
     * and pauseStream and leaveChannel clear it so the next pullStream cannot match it.
     */
    private var playUrl: String? = null
    private var videoLayout: HYMVideoLayout? = null
    /**
     * Stored so pullStream can apply it again after resetting the player.
     */
    private var scaleMode: HYConstant.ScaleMode = HYConstant.ScaleMode.AspectFit
    private var statusListener: VideoPlayerStatusListener? = null

    /**
     * Zero means the size is not known yet, which suppresses sizeNotifier and makes
     * getVideoAspectRatio return 0.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reads the fields when it runs, not when it is posted, so the newest size and callback are
     * used.
     */
    private val sizeNotifier = Runnable {
        if (videoWidth > 0 && videoHeight > 0) {
            videoSizeCallBack?.onVideoSizeChanged(videoWidth, videoHeight)
        }
    }

    /**
     * Removing before posting leaves at most one pending notification, so a burst of size events,
     * attaches and callback changes gives a single onVideoSizeChanged call.
     */
    private fun postSizeUpdate() {
        mainHandler.removeCallbacks(sizeNotifier)
        mainHandler.post(sizeNotifier)
    }


    companion object {
        private const val TAG = "RoomReplayPlayer"

    }

    /**
     * Creates a layout from the application context up front, so attachContainer and pullStream
     * have a surface even if setVideoView is never called.
     */
    init {
        statusDispatcher = PlayerStatusDispatcher()
        statusDispatcher.setUiUpdateEnabled(true)
        videoLayout = HYMVideoLayout(CommonApplication.getContext().applicationContext)
        videoLayout!!.setZOrderMediaOverlay(true)

        // Maps player event codes to play states; codes not listed here are ignored.
        player.setOnPlayerEventListener { eventCode, param ->
            when (eventCode) {
                -99010 -> {
                    dispatchPlayState(NiMoPlayState(103))
                }
                -99004 -> {
                    dispatchPlayState(NiMoPlayState(101))
                }
                -99017 -> {
                    // the event bundle carries the video width and height
                    param?.let {
                        videoWidth = it.getInt("int_arg1")
                        videoHeight = it.getInt("int_arg2")

                        LogUtil.info(TAG, "【回放播放器】 视频宽高回调:$videoWidth * $videoHeight")
                        dispatchPlayState(NiMoPlayState(101))
                        postSizeUpdate()
                    }
                }
                -99016 -> {
                    dispatchPlayState(NiMoPlayState(102))
                }
                -99015 -> {
                    dispatchPlayState(NiMoPlayState(100))
                }



                else -> {
                }
            }
        }

        // Only error code -88011 is forwarded, as state 113; every other error code is dropped
        // here.
        player.setOnErrorEventListener { eventCode, param ->
            when (eventCode) {
                -88011 -> {
                    dispatchPlayState(NiMoPlayState(113))
                }
                else -> {
                }
            }
        }

        // The recorder callbacks are left empty; only the m3u8 update and domain change callbacks
        // produce states.
        player.setListener(object : HyVodPlayer.HyVodPlayerListener() {
            override fun onRecorderRecord2(status: Int, path: String?, duration: Int) {

            }

            override fun onRecorderStatus2(level: Int, status: Int, param1: Int, param2: String?) {

            }


            override fun onUpdateM3u8(duration: HYConstant.VodLiveM3u8UpdateDuration?) {
                val state = NiMoPlayState(116)
                // extra is 600 for an append update and 0 for any other value, including null.
                state.extra = if (HYConstant.VodLiveM3u8UpdateDuration.VODLIVE_UPDATE_APPEND == duration)
                    600
                else
                    0
                dispatchPlayState(state)
            }

            override fun onVodLiveDomainChange2(timelap: Int) {
                val state = NiMoPlayState(117)
                state.extra = timelap
                dispatchPlayState(state)
            }


        })
    }

    override fun setVideoView(videoView: HYMVideoLayout?) {
        LogUtil.info(TAG, "【回放播放器】setVideoView")
        // A null view keeps the current layout and binding.
        val surface = videoView ?: return
        // Below API 26 the new surface is put in the media overlay Z order; on newer versions its
        // setting is left as it is.
        if (Build.VERSION.SDK_INT < 26) {
            surface.setZOrderMediaOverlay(true)
        }
        videoLayout = surface
        player.bindVideoView(videoLayout)
    }

    /**
     * A view can have only one parent, so the surface is removed from any other ViewGroup before
     * being added; if container already holds it, nothing happens, not even a size post.
     */
    override fun attachContainer(container: ViewGroup?) {
        LogUtil.info(TAG, "【回放播放器】attachContainer")
        val target = container ?: return
        val surface = videoLayout ?: return
        val oldParent = surface.parent
        if (oldParent is ViewGroup) {
            if (oldParent == target) return
            oldParent.removeView(surface)
        }
        target.addView(surface)
        // Sends the known size again so the callback owner can lay out the surface in its new
        // container.
        postSizeUpdate()
    }

    /**
     * Removes the surface from whichever ViewGroup holds it; a surface without a parent is left
     * alone.
     */
    override fun detachContainer() {
        LogUtil.info(TAG, "【回放播放器】detachContainer")
        val surface = videoLayout ?: return
        val parent = surface.parent
        if (parent is ViewGroup) {
            parent.removeView(surface)
        }
    }

    /**
     * Unlike detachContainer, removes the surface only when owner is its current parent, so a
     * container that has since taken the surface keeps it.
     */
    override fun detachFromContainer(owner: ViewGroup?) {
        LogUtil.info(TAG, "【回放播放器】detachContainer")
        val target = owner ?: return
        val surface = videoLayout ?: return
        if (surface.parent == target) {
            val parent = surface.parent as ViewGroup
            parent.removeView(surface)
        }
    }

    /**
     * pullStream resets the player and applies the stored mode again, so the field must be kept in
     * step.
     */
    fun setScaleMode(scaleMode: HYConstant.ScaleMode) {
        this.scaleMode = scaleMode
        player.setScaleMode(scaleMode)
    }

    /**
     * Does nothing until a play request is active; the position is narrowed to Int for the player.
     */
    fun seekTo(pos: Long) {
        if (player.isPlayRequested) {
            player.seekTo(pos.toInt())
        }
    }

    /**
     * Like seekTo, does nothing unless a play request is active.
     */
    fun resume() {
        if (player.isPlayRequested) {
            player.resume()
        }
    }

    fun pause() {
        if (player.isPlayRequested) {
            player.pause()
        }
    }

    /**
     * Stops and resets the player but keeps it for reuse, unlike leaveChannel which destroys it;
     * with playUrl cleared, isSameUrl returns false on the next pullStream.
     */
    fun pauseStream() {
        LogUtil.info(TAG, "【回放播放器】pauseStream")
        statusDispatcher.setCurrentStatus(PlayerStatusDispatcher.LiveStatus.END)
        player.stop()
        player.reset()
        playUrl = null
        videoHeight = 0
        videoWidth = 0

    }

    /**
     * Captures only while playing; otherwise captureFrameCallback is never called.
     */
    fun captureFrame(captureFrameCallback: NiMoCaptureFrameCallback?) {
        if (player.isPlaying) {
            player.requestScreenshot(NiMoCaptureFrameCallback { bitmap ->
                captureFrameCallback?.onCaptureFrame(bitmap)
            })
        }
    }

    fun setStatusListener(listener: VideoPlayerStatusListener?) {
        statusListener = listener
    }

    /**
     * Progress, position and duration all read 0 while no play request is active.
     */
    fun getPlayerProgress(): Int {
        if (player.isPlayRequested) {
            return player.progress

        }
        return 0
    }

    fun getCurrentPosition(): Long {
        if (player.isPlayRequested) {
            return player.currentPosition.toLong()
        }
        return 0
    }

    fun getDuration(): Int {
        if (player.isPlayRequested) {
            return player.duration
        }
        return 0
    }

    /**
     * Builds the uri, selects a resolution and reads its URL; a matching or missing URL leaves the
     * player as it is, otherwise the player is reset, set up and started, and state 112 is
     * dispatched.
     */
    fun pullStream(
        changeMultiLine: Boolean,
        anchorId: Long,
        roomId: Long,
        multiCode: Int,
        resolutions: List<Resolution>?,
        startFrame: Long
    ) {
        LogUtil.info(TAG, "【回放播放器】拉流")
        val uri = buildVideoUri(changeMultiLine, anchorId, roomId, multiCode, resolutions)
        selectResolution(uri)
        val url = getUrlFromList(uri.resolutionList)
        // Example: selected url a/x/s.m3u8 and playUrl b/y/s.m3u8 share the last segment s.m3u8,
        // so the stream is not restarted even though the paths differ.
        if (isSameUrl(uri.resolutionList, playUrl) || url == null) {
            LogUtil.info(TAG, "【回放播放器】相同播放 url:$playUrl")
            if (isPlaying()) {
                LogUtil.info(TAG, "【回放播放器】相同播放，播放中状态")
                dispatchPlayState(NiMoPlayState(101))
            }
        } else {

            // Resetting first drops the old source before the timing, surface, scale mode and data
            // source are set; start is called only after all of them.
            player.reset()
            player.setUiBeginTime(true, System.currentTimeMillis())
            player.setBusinessBeginTime(System.currentTimeMillis())
            val dataSoure = DataSource(url)
            // Recorded before start so the next pullStream compares against this URL.
            playUrl = url

            dataSoure.setUseHttps(uri.isUseHttps)
            dataSoure.setAnchorId(uri.anchorId)
            dataSoure.setRoomId(uri.roomId)

            if (videoLayout == null) {
                videoLayout = HYMVideoLayout(CommonApplication.getContext().applicationContext)
                LogUtil.info(TAG, "living room start pullStream,new HYMVideoLayout layOut:$videoLayout")
            }

            videoLayout?.visibility = View.VISIBLE
            player.setStartPosition(startFrame)

            player.bindVideoView(videoLayout)
            player.setScaleMode(scaleMode)
            player.setLoopPlay(uri.isLoopPlay)
            player.setDataSource(dataSoure)
            // Starts at uri.seekPosition, which buildVideoUri sets only when changeMultiLine is
            // true; startFrame goes separately through setStartPosition.
            player.start(uri.seekPosition.toInt())
            dispatchPlayState(NiMoPlayState(112))

            LogUtil.info(TAG, "【回放播放器】 真正开始拉流: url:$playUrl")
        }
    }

    fun switchVoice(enable: Boolean) {
        LogUtil.info(TAG, "【回放播放器】switchVoice enable:$enable")
        player.setMute(!enable)
    }

    /**
     * Passes url and code straight to the player without changing playUrl, so a later pullStream
     * still compares against the earlier URL.
     */
    fun resetUrl(url: String?, code: String?) {
        player.updateLiveVodUrl(url, code)
    }

    /**
     * Stops and destroys the player without clearing playUrl, the size or the dispatcher status,
     * unlike leaveChannel.
     */
    fun release() {
        player.stop()
        player.destroy()
    }

    fun leaveChannel() {
        LogUtil.info(TAG, "【回放播放器】leaveChannel")
        statusDispatcher.setCurrentStatus(PlayerStatusDispatcher.LiveStatus.END)
        player.stop()
        player.destroy()
        playUrl = null
        videoHeight = 0
        videoWidth = 0
    }


    /**
     * Posts at once so a new callback gets an already known size without waiting for the next size
     * event.
     */
    fun setVideoSizeCallBack(callBack: IVideoSizeCallBack?) {
        videoSizeCallBack = callBack
        postSizeUpdate()
    }

    fun clearVideoSizeCallBack() {
        videoSizeCallBack = null
    }

    /**
     * Clears only when the same instance is registered, so an owner that was replaced cannot
     * remove its successor's callback.
     */
    fun removeVideoSizeCallBack(videoSizeCallBackIn: IVideoSizeCallBack?) {
        if (videoSizeCallBack === videoSizeCallBackIn) {
            videoSizeCallBack = null
        }
    }

    /**
     * Height over width, e.g. 1920 by 1080 gives 1080 / 1920 = 0.5625; 0 while either side is
     * unknown.
     */
    fun getVideoAspectRatio(): Float {
        return if (videoWidth > 0 && videoHeight > 0) {
            1.0f * videoHeight / videoWidth
        } else 0f
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    private fun buildVideoUri(
        isChangeMutiLine: Boolean,
        anchorId: Long,
        roomId: Long,
        multiCode: Int,
        urlList: List<Resolution>?
    ): NiMoVideoUri {
        // roomId is used as both channel id and room id; https is on and looping is off for every
        // replay.
        val url = NiMoVideoUri()
        url.setChannelId(roomId)
        url.setAnchorId(anchorId)
        url.setRoomId(roomId)
        url.setUseHttps(true)
        url.setLoopPlay(false)
        url.setTestMode(RegionProvider.isTestMode())
        // On a line change the seek position is the current position, unless LivingRoomManager
        // holds a positive last session id, which is used instead and reset to 0 so it applies
        // only once; e.g. position 45000 with stored id 30000 seeks to 30000.
        if (isChangeMutiLine) {
            var sessionId = getCurrentPosition()
            if (LivingRoomManager.getInstance().getLastSessionId() > 0) {
                sessionId = LivingRoomManager.getInstance().getLastSessionId()
                LivingRoomManager.getInstance().setLastSessionId(0)
            }
            url.setSeekPosition(sessionId)
        }
        url.setChangeMultiLine(isChangeMutiLine)
        url.setResolutionList(urlList)
        url.setMultiCode(multiCode)
        url.setRealMultiCode(MultiCodeUtil.getEffectiveMultiCode())
        LogUtil.info(
            TAG,
            "【回放播放器】internalPullStream roomId:$roomId, anchorId:$anchorId, multiCode:$multiCode"
        )
        return url
    }

    /**
     * Returns the url of the first selected entry, else the url of the last entry; a null or empty
     * list gives null.
     */
    private fun getUrlFromList(listIn: List<Resolution>?): String? {
        if (listIn == null || listIn.isEmpty()) {
            LogUtil.info(TAG, "getUrlFromList,not find the select url.")
            return null
        }
        for (i in listIn.indices) {
            LogUtil.info(TAG, "getUrlFromList,url：" + listIn[i].url + " isSelect:" + listIn[i].selected)
            if (listIn[i].selected) {
                return listIn[i].url
            }
        }
        return listIn[listIn.size - 1].url
    }

    /**
     * States 101 and 118 also set the pending room change flag and VideoReporter.isSessionFlag
     * before the state reaches the dispatcher and then the listener.
     */
    private fun dispatchPlayState(playState: NiMoPlayState) {
        LogUtil.info(TAG, "【回放播放器】playState: $playState")
        when (playState.state) {
            101,
            118 -> {
                LivingRoomManager.getInstance().setPendingRoomChange(true)
                VideoReporter.isSessionFlag = true
            }
            else -> {
            }
        }
        statusDispatcher.onPlayerStateChanged(playState)
        statusListener?.onPlayStateChanged(playState)
    }

    /**
     * Clears every selected flag, then selects one entry: the last for the original code,
     * otherwise the first entry that passes isResolutionHigher, falling back to the last. A null
     * list returns at once; an empty one selects nothing, so getUrlFromList returns null.
     */
    private fun selectResolution(url: NiMoVideoUri) {
        val codeRequired = url.multiCode
        val vector = Vector<Resolution>()
        val listIn = url.resolutionList ?: return
        // 不点播原画，进行清晰度过滤
        for (i in listIn.indices) {
            listIn[i].selected = false
        }
        if (url.multiCode != MultiCode.CODE_ORIGIN.value) {
            var matched = false
            for (i in listIn.indices) {
                if (MultiCodeUtil.isResolutionHigher(codeRequired, listIn[i].multiCode)) {
                    listIn[i].selected = true
                    matched = true
                    break
                }
            }
            if (!matched && listIn.isNotEmpty()) {
                listIn[listIn.size - 1].selected = true
            }
        } else {
            // 如果点播的是原画，那么取挡位最高的码率
            if (listIn.isNotEmpty()) {
                listIn[listIn.size - 1].selected = true
            }
        }
        url.setResolutionList(listIn)

        for (i in listIn.indices) {
            LogUtil.info(
                TAG,
                "makeSelectedByMulticode, multicode:"
                        + codeRequired
                        + "listIn multicode:"
                        + listIn[i].multiCode
                        + " isSelect:"
                        + listIn[i].selected
            )
        }
    }

    /**
     * True when any selected entry's url has the same last path segment as url; dropLastWhile
     * drops trailing empty pieces, so a/b/ and x/b compare equal. An empty url, or no selected
     * entry with a url, gives false.
     */
    private fun isSameUrl(list: List<Resolution>?, url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        if (null != list && list.isNotEmpty()) {
            for (cdnInfo in list) {
                if (cdnInfo.selected) {
                    if (TextUtils.isEmpty(cdnInfo.url) || TextUtils.isEmpty(url)) {
                        continue
                    }
                    val temp = cdnInfo.url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val temp2 = url!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (temp.isNotEmpty() && temp2.isNotEmpty()) {
                        if (TextUtils.equals(temp[temp.size - 1], temp2[temp2.size - 1])) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }


}
