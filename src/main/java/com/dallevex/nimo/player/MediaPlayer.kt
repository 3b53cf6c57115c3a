/*
 * Wraps an SDK on-demand (VOD) player. A Builder collects the resource, the requested resolution
 * and the initial resolution list, and construction creates the SDK player with decoder and view
 * settings taken from the builder. play() asks a MediaResolutionSelector for the entry to open,
 * starts or replays its URL and tells listeners which resolution is playing. SDK events arrive
 * through MediaPlayerListener, which holds the player weakly, stores time values and forwards
 * state, size, error and time changes through the base class, whose listener calls run on the main
 * thread. Listeners that also implement MediaListener additionally receive time and
 * resolution-list updates.
 */
package com.dallevex.nimo.player

import android.text.TextUtils
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam
import com.dallevex.sdk.newapi.HYPlayer.HYVODPlayer
import com.dallevex.sdk.newapi.HYPlayer.IHYVodPlayerEventHandler
import com.dallevex.sdk.newapi.internal.HYVODPlayerImp
import java.lang.ref.WeakReference

/**
 * @Description: 播放视频点播播放业务类
 */
class MediaPlayer private constructor(
    private val builder: Builder
) : Player() {

    /**
     * Last total duration reported by the SDK; it stays 0 until the first report.
     */
    private var totalTimeMs: Long = 0
    /**
     * Last position reported by the SDK or set by a caller. A value above 0 makes the next play()
     * replay from that position instead of starting from the beginning.
     */
    private var playbackTimeMs: Long = 0
    // True from play() opening a stream until stop() closes it.
    private var streamOpened = false
    /**
     * Built during construction, before resolutionSelector, and it registers an SDK event handler
     * that points back at this object.
     */
    private val vodPlayer: HYVODPlayer = createVodPlayer()
    /**
     * Seeded with the initial list here, then given the same list again by the init block.
     */
    private val resolutionSelector = MediaResolutionSelector(builder.getInitialResolutions())

    /**
     * Holds the settings read while the player is constructed, and each setter returns the builder
     * for chaining. Hardware decoding has no setter, so it stays true.
     */
    class Builder(
        private val resourceId: String,
        private val resolution: String,
        private val initialResolutions: List<Resolution>
    ) {
        private var roomId: Long = 0
        private var anchorId: Long = 0
        private var hardwareDecodeEnabled = true
        // When true the SDK player is configured with a TextureView; otherwise viewType is left as
        // HYPlayerInitParam sets it.
        private var useTextureView = false

        fun setRoomId(roomId: Long): Builder {
            this.roomId = roomId
            return this
        }

        fun setAnchorId(anchorId: Long): Builder {
            this.anchorId = anchorId
            return this
        }

        fun setUseTextureView(userTextureView: Boolean): Builder {
            this.useTextureView = userTextureView
            return this
        }

        // Each call creates a separate player with its own SDK instance.
        fun build(): MediaPlayer {
            return MediaPlayer(this)
        }

        fun getResourceId(): String {
            return resourceId
        }

        fun getResolution(): String {
            return resolution
        }

        fun getInitialResolutions(): List<Resolution> {
            return initialResolutions
        }

        fun isUseTextureView(): Boolean {
            return useTextureView
        }

        fun isHardwareDecodeEnabled(): Boolean {
            return hardwareDecodeEnabled
        }
    }

    /**
     * On the main thread this notification runs at once, before any caller could add a listener,
     * so no listener receives it. From another thread it is queued and reaches any listener added
     * before the main thread runs it.
     */
    init {
        updateResolutions(builder.getInitialResolutions())
    }

    //创建VodPlayer实例
    private fun createVodPlayer(): HYVODPlayer {
        // The same builder flag enables both the general and the HEVC hardware decoder.
        val playerParams = HYPlayerInitParam()
        playerParams.enableHardwareDecoder = builder.isHardwareDecodeEnabled()
        playerParams.enableHevcHardwareDecoder = builder.isHardwareDecodeEnabled()
        if (builder.isUseTextureView()) {
            playerParams.viewType = HYConstant.PlayerViewType.TextureView
        }
        val player = HYPlayerCreator.createVODPlayer(playerParams)
        // The handler keeps only a weak reference to this player, so it does not hold the player
        // in memory.
        player.setPlayerEventHandler(MediaPlayerListener(this))
        return player
    }

    //**************开始接口通用API**************//

    override fun attachVideoView(videoView: HYMVideoLayout?) {
        // A null view is ignored; otherwise the view's own context is passed along with it.
        videoView?.let {
            vodPlayer?.addVideoView(it.getContext(), it)
        }
    }

    override fun stop() {
        // Stopping a player with no opened stream does nothing, and listeners are told only when
        // a playback was actually stopped.
        if (streamOpened || vodPlayer?.isPlaying() == true) {
            // Cleared before the SDK call, so a repeated stop() while the SDK is no longer playing
            // sends no second notification.
            streamOpened = false
            vodPlayer?.stop()
            notifyStopped()
        }
    }

    //**************结束接口通用API**************//

    //**************开始个性化定制化API**************//

    fun getCurrentResolutionCode(): String? {
        // Null until play() first selects a resolution.
        return resolutionSelector.getCurrentResolutionCode()
    }

    fun getPlaybackTimeMs(): Long {
        return playbackTimeMs
    }

    fun getTotalTimeMs(): Long {
        return totalTimeMs
    }

    fun setMute(mute: Boolean) {
        vodPlayer?.mute(mute)
    }

    fun pause() {
        vodPlayer?.pause()
    }

    fun resume() {
        vodPlayer?.resume()
    }

    fun seekTo(playbackTimeInMs: Long) {
        vodPlayer?.seekTo(playbackTimeInMs)
    }
    fun setLoopPlay(loop: Boolean) {
        vodPlayer?.setLoopPlay(loop)
    }

    /**
     * Has an effect only when the SDK player is the HYVODPlayerImp implementation; any other
     * player type is left unchanged.
     */
    fun setAudioMute2(audioMute: Boolean) {
        vodPlayer.let {
            if(it is HYVODPlayerImp){
                it.setAudioMute(audioMute)
            }
        }
    }


    //**************结束个性化定制化API**************//

    private fun notifyResolutionsChanged(availableResolutions: List<Resolution>) {
        // Only listeners that also implement MediaListener receive the new list; plain listeners
        // are skipped.
        for (listener in getListeners()) {
            if (listener is MediaListener) {
                listener.onResolutionsChanged(availableResolutions)
            }
        }
    }

    /**
     * Public so a caller can set the start position before play(). MediaPlayerListener also writes
     * it on the SDK callback thread.
     */
    fun setPlaybackTimeMs(timeMs: Long) {
        playbackTimeMs = timeMs
    }

    private fun setTotalTimeMs(timeMs: Long) {
        totalTimeMs = timeMs
    }

    /**
     * The selector is updated immediately, while the notification goes through post so that it
     * reaches listeners on the main thread.
     */
    fun updateResolutions(availableResolutions: List<Resolution>) {
        resolutionSelector.setResolutions(availableResolutions)
        post(Runnable { notifyResolutionsChanged(availableResolutions) })
    }

    override fun play() {
        //判断是否有可播放的链接
        val resolution = resolutionSelector.selectResolution(builder.getResolution())
        val url = resolution.getUrl()
        // An empty list ends here: the empty URL is logged and nothing starts, streamOpened is
        // left unchanged and no notification is sent.
        if (TextUtils.isEmpty(url)) {
            LogUtil.error("player_log", "play fail,cause url is empty. resourceId: ${builder.getResourceId()}")
            return
        }
        // Example: after a report of 42000 ms, play() replays the URL from 42000 ms. With 0 it
        // starts a fresh pull with the default reason.
        val playbackTimeMs = this.playbackTimeMs
        if (playbackTimeMs > 0) {
            vodPlayer?.replay(url, playbackTimeMs)
        } else {
            vodPlayer?.start(url, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM)
        }
        streamOpened = true

        // selectResolution set the current code to the selected entry's name, so the value is
        // non-null here.
        notifyResolutionChanged(resolutionSelector.getCurrentResolutionCode()!!)
        notifyStarted()

    }

    /**
     * The SDK player is released first; the base class then posts the released notification.
     */
    override fun release() {
        vodPlayer?.release()
        super.release()
    }
    /**
     * Pairs a resolution name with its stream URL. Two instances are equal only when both the name
     * and the URL match.
     */
    class Resolution(private val resolution: String, private val url: String) {

        fun getUrl(): String {
            return url
        }

        fun getResolutionName(): String {
            return resolution
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resolution) return false

            if (resolution != other.resolution) return false
            if (url != other.url) return false

            return true
        }

        /**
         * Combines the two fields with the usual 31 multiplier, consistent with equals.
         */
        override fun hashCode(): Int {
            var result = resolution.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "Resolution(resolution=$resolution, url=$url)"
        }
    }
    /**
     * Extra callbacks, delivered only to listeners that implement this interface as well as
     * Listener.
     */
    interface MediaListener : Listener {
        fun onPlaybackTimeChanged2(timeInMs: Long)
        fun onTotalTimeChanged(timeInMs: Long)
        fun onResolutionsChanged(availableResolutions: List<Resolution>)
    }

    class MediaPlayerListener(player: MediaPlayer) : IHYVodPlayerEventHandler() {
        /**
         * If the player has been collected, every callback below finds null and drops the event.
         */
        private var playerRef: WeakReference<MediaPlayer>? = WeakReference(player)

        override fun onPlaybackTimeChanged(player: HYPlayer?, timeInMs: Long) {
            super.onPlaybackTimeChanged(player, timeInMs)
            // The stored time is written on the SDK's callback thread, while the listener
            // notification is posted to the main thread, where the weak reference is read again.
            playerRef?.get()?.apply {
                setPlaybackTimeMs(timeInMs)
                post(Runnable { notifyPlaybackTime(this@MediaPlayerListener, timeInMs) })
            }
        }

        override fun onPlaybackTotalTime(player: HYPlayer?, timeInMs: Long) {
            super.onPlaybackTotalTime(player, timeInMs)
            playerRef?.get()?.apply {
                setTotalTimeMs(timeInMs)
                post(Runnable { notifyTotalTime(this@MediaPlayerListener, timeInMs) })
            }
        }

        override fun onStateChanged(player: HYPlayer?, state: HYConstant.VodPlayState?) {
            super.onStateChanged(player, state)
            // 转换为 Player 的播放状态：0 未知、1 缓冲、2 连接、3 播放、4 暂停、5 停止、6 结束
            val internalState = when (state) {
                HYConstant.VodPlayState.Start -> 2
                HYConstant.VodPlayState.Ready -> 2
                HYConstant.VodPlayState.Buffering -> 1
                HYConstant.VodPlayState.Playing -> 3
                HYConstant.VodPlayState.Paused -> 4
                HYConstant.VodPlayState.Stop -> 5
                HYConstant.VodPlayState.Ended -> 6
                else -> 0
            }
            playerRef?.get()?.apply {
                updatePlayState(internalState)
            }
            // An Error state also sends a PlayError with code -1, after the state has already been
            // set to 0.
            if (state == HYConstant.VodPlayState.Error) {
                playerRef?.get()?.apply {
                    val wrapperError = PlayerError.PlayError("PlayStateError", 1, -1)
                    notifyError(wrapperError)
                }
            }
        }

        override fun onVideoSizeChanged(player: HYPlayer?, width: Int, height: Int) {
            super.onVideoSizeChanged(player, width, height)
            playerRef?.get()?.apply {
                notifyVideoSizeChanged(width, height)
            }
        }

        override fun onVodError(player: HYPlayer?, error: HYConstant.VodErrorCode?, statusCode: Int) {
            super.onVodError(player, error, statusCode)
            // Starts as a PlayError named after the SDK code and carrying its ordinal. A null code
            // gives the name unknown and the code -1.
            var wrapperError: PlayerError = PlayerError.PlayError(error?.name ?: "unknown", 1, error?.ordinal ?: -1)
            // Connection and stream-reading failures are reported as NetError instead, keeping the
            // same name and ordinal.
            when (error) {
                HYConstant.VodErrorCode.DNSResolve,
                HYConstant.VodErrorCode.ConnectError,
                HYConstant.VodErrorCode.ConnectTimeout,
                HYConstant.VodErrorCode.ResponseTimeout,
                HYConstant.VodErrorCode.HTTPError,
                HYConstant.VodErrorCode.Probe,
                HYConstant.VodErrorCode.ReadHeader,
                HYConstant.VodErrorCode.ReadFrame -> wrapperError = PlayerError.NetError(error.name, 1, error.ordinal)
                else -> {}
            }
            playerRef?.get()?.apply {
                notifyError(wrapperError)
            }
        }

        companion object {
            //通知播放时间改变
            private fun notifyPlaybackTime(
                player: MediaPlayerListener,
                timeMs: Long
            ) {
                // The weak reference is read at dispatch time, so a player collected after the
                // event was posted produces no callbacks.
                player.playerRef?.get()?.let {
                    val listeners = it.getListeners()
                    for (listener in listeners) {
                        if (listener is MediaListener) {
                            listener.onPlaybackTimeChanged2(timeMs)
                        }
                    }
                }
            }

            //通知总播放时间改变
            private fun notifyTotalTime(
                player: MediaPlayerListener,
                timeMs: Long
            ) {
                player.playerRef?.get()?.let {
                    val listeners = it.getListeners()
                    for (listener in listeners) {
                        if (listener is MediaListener) {
                            listener.onTotalTimeChanged(timeMs)
                        }
                    }
                }
            }
        }

    }
}
