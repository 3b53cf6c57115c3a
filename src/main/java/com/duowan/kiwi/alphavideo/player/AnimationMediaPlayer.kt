/*
 * Plays an alpha video with android MediaPlayer into the SurfaceTexture owned by an
 * AlphaVideoProgram, and draws each frame with that program onto an EglCore built on the caller's
 * SurfaceTexture. Construction records the current thread as renderThread. Each frame-available
 * callback posts frameRunnable to the Handler given by setHandler, so drawing runs on that
 * handler's thread. start builds or reuses a MediaPlayer, sets its source, points it at the
 * program's surface and prepares synchronously. Completion, error and stop release the player and
 * close any asset descriptor.
 */
package com.duowan.kiwi.alphavideo.player

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.duowan.kiwi.alphavideo.gles.AlphaVideoProgram
import com.duowan.kiwi.alphavideo.gles.EglCore
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog

class AnimationMediaPlayer(surfaceTexture: SurfaceTexture) : IAnimationPlayer, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener,
        SurfaceTexture.OnFrameAvailableListener {

    private var renderThread: Thread? = null

    private var eglCore: EglCore? = null

    private var program: AlphaVideoProgram? = null

    private var handler: Handler? = null

    private var mediaPlayer: MediaPlayer? = null

    private var viewWidth = 0

    private var viewHeight = 0

    private var videoWidth = 0

    private var videoHeight = 0

    private var looping = false

    private var dataUrl: String? = null

    private var assetFd: AssetFileDescriptor? = null

    private var stateListener: IStateListener? = null

    private var keepLastFrame = false

    //音量开关
    private var soundEnabled = false

    /**
     * Draws the newest frame and swaps; it does nothing once release has nulled eglCore and
     * program.
     */
    private val frameRunnable = object : Runnable{
        override fun run() {
            if (eglCore != null && program != null) {
                program?.drawFrame()
                if (eglCore?.swapBuffers() == false) {
                    AlphaVideoLog.error("AnimationMediaPlayer", "eglSwapBuffers failed!")
                }
            }
        }
    }

    /**
     * Here surfaceTexture is the program's input texture, not the constructor argument; a
     * transparent buffer is posted into it over viewWidth x viewHeight, which counts as a new
     * frame and queues a redraw.
     */
    private fun clearSurface() {
        program?.run {
            var surface: Surface? = null
            try {
                surface = Surface(surfaceTexture)
                val c = surface.lockCanvas(Rect(0, 0, viewWidth, viewHeight))
                c.drawColor(0x00ffffff, PorterDuff.Mode.CLEAR)
                surface.unlockCanvasAndPost(c)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AlphaVideoLog.error("AnimationMediaPlayer", e.message)
            } finally {
                surface?.release()
            }
        }
    }

    /**
     * start prefers assetFd over dataUrl; if openFd throws, assetFd stays null and start falls
     * back to dataUrl.
     */
    override fun setAssetSource(asset: AssetManager?, filePath: String?) {
        closeAssetFd()
        if (filePath != null && asset != null) {
            try {
                assetFd = asset.openFd(filePath)
            } catch (e: Exception) {
                e.printStackTrace()
                closeAssetFd()
            }
        }
    }

    private fun closeAssetFd() {
        if (assetFd != null){
            try {
                assetFd?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        assetFd = null
    }

    /**
     * Volume is applied at creation so the current soundEnabled holds for a new player.
     */
    private fun createMediaPlayer(): MediaPlayer {
        val mp = MediaPlayer()
        mp.setOnCompletionListener(this)
        applyVolume(mp)
        mp.setOnPreparedListener(this)
        mp.setOnCompletionListener(this)
        mp.setOnVideoSizeChangedListener(this)
        mp.setOnErrorListener(this)
        return mp
    }

    /**
     * The finally block always nulls the player and closes the asset descriptor, so replaying an
     * asset after completion, error or stop needs setAssetSource again.
     */
    private fun releaseMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.reset()
                mediaPlayer?.setSurface(null)
                mediaPlayer?.release()
            }
        } catch (e: Exception) {
            AlphaVideoLog.error("AnimationMediaPlayer", e.message)
            e.printStackTrace()
        } finally {
            mediaPlayer = null
            closeAssetFd()
        }
    }

    override fun setStateListener(listener: IStateListener?) {
        stateListener = listener
    }

    override fun pause() {
    }

    /**
     * Closing the descriptor makes this path win over an earlier asset source.
     */
    override fun setFilePath(filePath: String?) {
        dataUrl = filePath
        closeAssetFd()
    }

    override fun setRenderThread(handlerThread: HandlerThread?) {
    }

    override fun setRunning(enable: Boolean) {
        soundEnabled = enable
        applyVolume(mediaPlayer)
    }

    override fun setScaleType(scaleType: ScaleType?) {
        program?.setScaleType(scaleType ?: ScaleType.TYPE_CENTER_INSIDE)
    }

    /**
     * With keepLastFrame set by setPaused, the last frame stays; otherwise it clears only when
     * called on renderThread, and clearScreen keeps later draws blank until start calls
     * disableClear.
     */
    override fun reset() {
        try {
            if (keepLastFrame) {
                return
            }
            if (Thread.currentThread() == renderThread && eglCore != null && program != null) {
                program?.clearScreen()
                if (eglCore?.swapBuffers() == false) {
                    AlphaVideoLog.error("AnimationMediaPlayer", "eglSwapBuffers failed!")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun setPaused(keepLastFrame: Boolean) {
        this.keepLastFrame = keepLastFrame
    }

    /**
     * The loop count is ignored; the flag is kept so start applies it to each new player.
     */
    override fun setLooping(enable: Boolean, loop: Int) {
        looping = enable
        if (mediaPlayer != null) {
            mediaPlayer!!.isLooping = enable
        }
    }

    /**
     * The view size becomes the program's surface size, which sets the viewport and scaling.
     */
    override fun setVideoSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        program?.setSurfaceSize(width, height)
    }

    override fun unbindResources() {
        try {
            program?.releaseGlResources()
        } catch (e: java.lang.Exception) {
            AlphaVideoLog.error("AnimationMediaPlayer", e.message)
            e.printStackTrace()
        }
    }

    override fun setSurfaceTexture(surface: SurfaceTexture) {
        //  nothing
    }

    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun onCompletion(mp: MediaPlayer?) {
        AlphaVideoLog.info("AnimationMediaPlayer", "onCompletion")
        releaseMediaPlayer()
        reset()
        stateListener?.onComplete()
    }

    override fun onDetachedFromWindow() {
        releaseMediaPlayer()
    }

    /**
     * Returning true marks the error as handled for MediaPlayer.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        AlphaVideoLog.error("AnimationMediaPlayer", "onError($what,$extra)")
        releaseMediaPlayer()
        reset()
        stateListener?.onError(RuntimeException("MediaPlayer onError($what,$extra)"))
        return true
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        handler?.post(frameRunnable)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        AlphaVideoLog.info("AnimationMediaPlayer", "onPrepared")
    }

    /**
     * The frame holds two pictures side by side, so the width is halved: a 1080x960 video gives
     * 540x960.
     */
    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        videoWidth = (width / 2.0f).toInt()
        videoHeight = height
        program?.setVideoSize(videoWidth, videoHeight)
    }

    /**
     * reset runs while program is still non-null, before the fields are cleared.
     */
    override fun release() {
        releaseMediaPlayer()
        program?.release()
        reset()
        program = null
        eglCore = null
        viewWidth = 0
        viewHeight = 0
        videoWidth = 0
        videoHeight = 0
    }

    /**
     * Each call restarts from a reset player; prepare blocks the calling thread, and on any
     * failure the player is released and only a log is written.
     */
    override fun start() {
        if (mediaPlayer == null) {
            mediaPlayer = createMediaPlayer()
        }
        try {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.reset()
            mediaPlayer!!.isLooping = looping
            if (assetFd != null){
                // A negative declared length means the length is unknown, so the whole descriptor
                // is passed.
                if (assetFd!!.declaredLength < 0){
                    mediaPlayer?.setDataSource(assetFd!!.fileDescriptor)
                }else{
                    mediaPlayer?.setDataSource(assetFd!!.fileDescriptor, assetFd!!.startOffset, assetFd!!.declaredLength)
                }
            }else if (dataUrl != null){
                mediaPlayer!!.setDataSource(dataUrl!!)
            }else{
                throw RuntimeException("No video data source")
            }
            val surface = Surface(program?.surfaceTexture)
            mediaPlayer?.setSurface(surface)
            surface.release()
            // Clearing is turned off before prepare so the first decoded frames are drawn, not
            // blanked.
            program?.disableClear()
            mediaPlayer?.prepare()
            mediaPlayer?.start()
            stateListener?.renderStart()
        } catch (e: Exception) {
            AlphaVideoLog.error("AnimationMediaPlayer", e.message)
            e.printStackTrace()
            releaseMediaPlayer()
        }
    }

    /**
     * With soundEnabled false and the factory flag false, the volume is 0 and playback is muted.
     */
    private fun applyVolume(mp: MediaPlayer?) {
        val volume = if (soundEnabled || AlphaVideoPlayerFactory.enabled) 1.0F else 0F
        mp?.setVolume(volume, volume)
    }

    /**
     * The player is always released in finally, and only then is the surface cleared.
     */
    override fun stop() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer?.stop()
                    mediaPlayer?.reset()
                }
            }
        } catch (e: Exception) {
            AlphaVideoLog.error("AnimationMediaPlayer", e.message)
            e.printStackTrace()
        } finally {
            releaseMediaPlayer()
        }
        clearSurface()
    }

    /**
     * renderThread is the constructing thread; reset clears the screen only on that thread.
     */
    init {
        eglCore = EglCore(surfaceTexture)
        program = AlphaVideoProgram(eglCore!!)
        program?.surfaceTexture?.setOnFrameAvailableListener(this)
        renderThread = Thread.currentThread()
    }

}
