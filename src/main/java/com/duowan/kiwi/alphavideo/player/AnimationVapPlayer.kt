/*
 * Adapts an AnimPlayer to the IAnimationPlayer interface. Settings such as size, looping,
 * keep-last-frame and enabled state are kept in fields, passed on at once, and applied again when
 * start() begins a fresh playback. A source must be set through setAssetSource or setFilePath
 * before start(), which otherwise reports an error to the state listener and returns. Playback
 * events reach the state listener through an inner IAnimListener proxy. Mix-plugin resource
 * requests go through a proxy that forwards to fetchResource when it is set and otherwise answers
 * with nulls.
 */
package com.duowan.kiwi.alphavideo.player

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog
import com.duowan.kiwi.alphavideo.vap.AnimConfig
import com.duowan.kiwi.alphavideo.vap.AnimPlayer
import com.duowan.kiwi.alphavideo.vap.FileContainer
import com.duowan.kiwi.alphavideo.vap.inter.IAnimListener
import com.duowan.kiwi.alphavideo.vap.inter.IAnimMethodListener
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource
import com.duowan.kiwi.alphavideo.vap.mix.Resource
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt
import java.io.File

class AnimationVapPlayer(surfaceTexture: SurfaceTexture?) : IAnimationPlayer, IAnimMethodListener {
    private var surface: SurfaceTexture? = surfaceTexture
    private var loop = false
    private var fileContainer: FileContainer? = null
    private var stateListener: IStateListener? = null
    /**
     * The player is created with this object as its IAnimMethodListener, so it exists before any
     * source or surface is set.
     */
    private var animPlayer: AnimPlayer? = AnimPlayer(this)
    private var handler: Handler? = null
    private var handlerThread: HandlerThread? = null

    /**
     * Set only by setPaused; while true, reset() leaves the current frame on screen.
     */
    private var keepLastFrame: Boolean = false
    private var enabled: Boolean = false

    override var width: Int = 0
        private set
    override var height: Int = 0
        private set

    var fetchResource: IFetchResource? = null

    /**
     * Turns AnimPlayer callbacks into IStateListener calls: start becomes renderStart, completion
     * becomes onComplete, and failures become onError with the error type and message wrapped in a
     * RuntimeException.
     */
    private val animProxyListener = object : IAnimListener {
        override fun onVideoDestroy() {

        }

        // Keeps the interface's default decision on whether the config is accepted.
        override fun onVideoConfigReady(config: AnimConfig): Boolean {
            return super.onVideoConfigReady(config)
        }

        override fun onVideoRender(frameIndex: Int, config: AnimConfig) {
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            stateListener?.onError(RuntimeException("AnimationVapPlayer($errorType,$errorMsg)"))
        }

        override fun onVideoComplete() {
            stateListener?.onComplete()
        }

        override fun onVideoStart() {
            stateListener?.renderStart()
        }
    }

    init {
        // Registered in init so the proxy is in place before any playback can start.
        animPlayer?.setAnimListener(animProxyListener)//初始化 Listener
    }

    override fun setStateListener(listener: IStateListener?) {
        stateListener = listener
    }

    /**
     * The previous container is closed before being replaced. A null argument or a failed open
     * leaves fileContainer null, so a later start() reports an error instead of playing.
     */
    override fun setAssetSource(assetManager: AssetManager?, assetFile: String?) {
        fileContainer?.close()
        fileContainer = null
        try {
            fileContainer = if (assetFile != null && assetManager != null) FileContainer(assetManager, assetFile) else null
        } catch (e: Exception) {
            fileContainer = null
            AlphaVideoLog.error("AnimationVapPlayer", "read $assetFile fail ${e.message}")
        }
    }

    override fun setFilePath(url: String?) {
        fileContainer?.close()
        fileContainer = null
        try {
            fileContainer = if (url != null) FileContainer(File(url)) else null
        } catch (e: Exception) {
            fileContainer = null
            AlphaVideoLog.error("AnimationVapPlayer", "read $url fail ${e.message}")
        }
    }

    override fun setSurfaceTexture(surfaceTexture: SurfaceTexture?) {
        surface = surfaceTexture
    }

    override fun getSurfaceTexture(): SurfaceTexture? {
        return surface
    }

    /**
     * loopTimes is not used: looping maps to a loop count of Int.MAX_VALUE, and no looping maps to
     * 0.
     */
    override fun setLooping(loop: Boolean, loopTimes: Int) {
        this.loop = loop
        animPlayer?.setLoopCount(if (loop) Int.MAX_VALUE else 0)
    }

    override fun setVideoSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        animPlayer?.setVideoSize(width, height)
    }

    override fun setRunning(enable: Boolean) {
        this.enabled = enable
        animPlayer?.setEnabled(enable)
    }

    override fun setScaleType(scaleType: ScaleType) {
        animPlayer?.setScaleType(scaleType)
    }

    /**
     * Clears the rendered frame unless setPaused(true) asked to keep the last one.
     */
    override fun reset() {
        if (!keepLastFrame) {
            animPlayer?.decoder?.render?.clearFrame()
        }
    }

    override fun setPaused(isPaused: Boolean) {
        this.keepLastFrame = isPaused
        animPlayer?.setKeepLastFrame(isPaused)
    }

    override fun unbindResources() {
        animPlayer?.release(false)
    }

    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun setRenderThread(handlerThread: HandlerThread) {
        this.handlerThread = handlerThread
    }

    /**
     * With no container, the error goes to both the state listener and the log, and nothing is
     * sent to the player.
     */
    override fun start() {
        if (fileContainer == null) {
            stateListener?.onError(RuntimeException("AnimationVapPlayer FileContainer is null"))
            AlphaVideoLog.warn("AnimationVapPlayer", "call start but FileContainer is null!")
            return
        }
        try {
            if (animPlayer != null) {
                // A call while the player is already running does nothing. Otherwise playback
                // restarts from point 0, and every stored setting is applied again before
                // startPlay.
                if (!animPlayer!!.isRunning()) {
                    animPlayer?.setStartPoint(0, 0)//从0开始播放
                    animPlayer?.setVideoSize(width, height)
                    animPlayer?.setLoopCount(if (loop) Int.MAX_VALUE else 0)
                    animPlayer?.setKeepLastFrame(keepLastFrame)
                    animPlayer?.setEnabled(enabled)
                    val mixPlugin = animPlayer?.pluginManager?.mixAnimPlugin
                    // Installed on each fresh start, so the mix plugin always fetches through the
                    // proxy, which reads the current fetchResource on every call.
                    mixPlugin?.setFetchResource(fetchProxyResource)
                    // handler and handlerThread may still be null if setHandler or setRenderThread
                    // were never called.
                    animPlayer?.startPlay(fileContainer!!, handler, handlerThread)
                }
            }
        } catch (e: Exception) {
            // Exceptions here are only printed; the state listener is not notified.
            e.printStackTrace()
        }
    }


    override fun pause() {
        animPlayer?.pause(false)
    }

    override fun stop() {
        animPlayer?.stopPlay()
    }

    override fun release() {
        animPlayer?.release(true)
    }

    override fun onDestroy() {
    }

    override fun onDetachedFromWindow() {
        // Pauses with true, then releases with false, the same release call used by
        // unbindResources.
        animPlayer?.pause(true)
        animPlayer?.release(false)
    }

    companion object

    /**
     * Forwards each request to fetchResource when it is set. Without it, text and image requests
     * are answered with null so playback can continue.
     */
    private val fetchProxyResource = object : IFetchResource {
        override fun fetchText(resource: Resource, result: (String?, SrcExt?) -> Unit) {
            if (fetchResource != null) {
                fetchResource?.fetchText(resource, result)
            } else {
                //仅保证不crash运行。
                AlphaVideoLog.warn("AnimationVapPlayer", "emptyFetchResource fetchText")
                result.invoke(null, null)
            }
        }

        override fun releaseResource(resources: List<Resource>) {
            if (fetchResource != null) {
                fetchResource?.releaseResource(resources)
            } else {
                //仅保证不crash运行。
                AlphaVideoLog.warn("AnimationVapPlayer", "emptyFetchResource releaseResource")
                // Without a delegate, the bitmaps held by the released resources are recycled
                // here.
                resources.forEach {
                    it.bitmap?.recycle()
                }
            }
        }

        override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
            if (fetchResource != null) {
                fetchResource?.fetchImage(resource, result)
            } else {
                //仅保证不crash运行。
                AlphaVideoLog.warn("AnimationVapPlayer", "emptyFetchResource fetchImage")
                result.invoke(null)
            }
        }
    }

}
