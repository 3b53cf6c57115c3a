/*
 * Base class for players that keeps the play state and a set of listeners and delivers every
 * listener callback on the main thread. Subclasses call the notify methods, each of which wraps a
 * companion dispatch function in post(). post() runs it at once on the main thread, or queues it
 * on a main-looper Handler from any other thread. Dispatch iterates a copy of the listener set, so
 * listeners added or removed during a callback do not disturb the loop.
 */
package com.dallevex.nimo.player

import android.os.Handler
import android.os.Looper
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout
import java.util.concurrent.CopyOnWriteArraySet

/**
 * @Description: 播放业务基类
 */
abstract class Player {
    // 播放状态
    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    // 播放器类型
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayerType

    /**
     * Starts at 0; MediaPlayer's state mapping uses the values 0 to 6.
     */
    private var playState: Int = 0
    /**
     * Because this is a set, adding the same listener twice registers it once. Copy-on-write lets
     * the set change from any thread while a dispatch iterates it.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()
    /**
     * Built on the main looper, so the Handler targets the main thread whichever thread constructs
     * the player.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    interface Listener {
        fun onPlayStateChanged(playState: Int)
        fun onResolutionChanged(resolutionName: String)
        fun onVideoSizeChanged(width: Int, height: Int)
        fun onError2(error: PlayerError)
        fun onStarted()
        fun onStopped()
        fun onReleased()
    }

    /**
     * PlayError and NetError each hold a name, a type and a code, and compare equal only when all
     * three match.
     */
    interface PlayerError {
        class PlayError(private val name: String, private val type: Int, private val code: Int) : PlayerError {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PlayError) return false

                if (name != other.name) return false
                if (type != other.type) return false
                if (code != other.code) return false

                return true
            }

            override fun hashCode(): Int {
                var result = name.hashCode()
                result = 31 * result + type
                result = 31 * result + code
                return result
            }

            override fun toString(): String {
                return "PlayError(name=$name, type=$type, code=$code)"
            }

            fun getErrorCode(): Int {
                return code
            }

        }
        class NetError(private val name: String, private val type: Int, private val code: Int) : PlayerError {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NetError) return false

                if (name != other.name) return false
                if (type != other.type) return false
                if (code != other.code) return false

                return true
            }

            override fun hashCode(): Int {
                var result = name.hashCode()
                result = 31 * result + type
                result = 31 * result + code
                return result
            }

            override fun toString(): String {
                return "NetError(name=$name, type=$type, code=$code)"
            }

            fun getErrorCode(): Int {
                return code
            }
        }
    }


    abstract fun attachVideoView(videoView: HYMVideoLayout?)
    /**
     * Subclasses override this to release their own resources and must call super so that the
     * released notification is sent.
     */
    open fun release() {
        notifyReleased()
    }

    abstract fun stop()
    abstract fun play()

    fun getListeners(): CopyOnWriteArraySet<Listener> {
        return listeners
    }
    fun getPlayState(): Int {
        return playState
    }
    /**
     * Only a real change is logged, stored and dispatched. The new value is captured, so a later
     * change cannot alter what this dispatch sends.
     */
    fun updatePlayState(playState: Int) {
        if (this.playState != playState) {
            LogUtil.info("player_log", "Player playStateChanged$playState")
            this.playState = playState
            post(Runnable { dispatchPlayStateChanged(this, playState) })
        }
    }
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun notifyVideoSizeChanged(width: Int, height: Int) {
        post(Runnable { dispatchVideoSizeChanged(this, width, height) })
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun notifyError(wrapperError: PlayerError) {
        post(Runnable { dispatchError(this, wrapperError) })
    }

    private fun notifyReleased() {
        post(Runnable { dispatchReleased(this) })
    }

    fun notifyResolutionChanged(name: String) {
        post(Runnable { dispatchResolutionChanged(this, name) })
    }
    protected fun notifyStopped() {
        post(Runnable { dispatchStopped(this) })
    }
    protected fun notifyStarted() {
        post(Runnable { dispatchStarted(this) })
    }


    companion object {
        private fun dispatchVideoSizeChanged(player: Player, width: Int, height: Int) {
            // toList copies the set before iterating, so a listener removed during this loop still
            // gets the call in this round.
            for (listener in player.getListeners().toList()) {
                listener.onVideoSizeChanged(width, height)
            }
        }
        private fun dispatchPlayStateChanged(player: Player, playState: Int) {
            for (listener in player.getListeners().toList()) {
                listener.onPlayStateChanged(playState)
            }
        }
        private fun dispatchError(player: Player, wrapperError: PlayerError) {
            val listeners = player.getListeners()
            for (listener in listeners.toList()) {
                listener.onError2(wrapperError)
            }
        }
        private fun dispatchReleased(player: Player) {
            val listeners = player.getListeners()
            for (listener in listeners.toList()) {
                listener.onReleased()
            }
        }
        private fun dispatchStarted(player: Player) {
            val listeners = player.getListeners()
            for (listener in listeners.toList()) {
                listener.onStarted()
            }
        }
        private fun dispatchStopped(player: Player) {
            val listeners = player.getListeners()
            for (listener in listeners.toList()) {
                listener.onStopped()
            }
        }
        private fun dispatchResolutionChanged(player: Player, resolutionName: String) {
            val listeners = player.getListeners()
            for (listener in listeners.toList()) {
                listener.onResolutionChanged(resolutionName)
            }
        }
    }
    /**
     * On the main thread the callback runs before post returns. From other threads, callbacks are
     * queued on the main looper in posting order.
     */
    protected fun post(runnable: Runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(runnable)
        } else {
            runnable.run()
        }
    }


}
