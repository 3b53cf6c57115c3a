package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A background service that detects when the hosting app's task is removed
 * while an ad is on screen.
 *
 * [start] is called when an ad show begins and [stop] when it ends. When the OS
 * delivers an [onTaskRemoved] callback, this service records the event so that it
 * can later be read with [consumeTaskRemoved].
 */
class AdTaskRemovalDetectionService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Re-arm the removal detector for each new ad show.
        arm()
        // Not recreated if the process dies, so an ended show is never re-armed.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Recorded before stopSelf so the event is kept once the service ends.
        markTaskRemoved()
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * Kept in the companion object so the result is still readable after stopSelf has ended
         * the service.
         */
        private val taskRemovedDuringShow = AtomicBoolean(false)

        /** Starts the detection service for the current ad show. */
        fun start(context: Context) {
            // startService can throw, e.g. when the app is in the background; the failure only
            // skips detection for this show.
            try { context.startService(Intent(context, AdTaskRemovalDetectionService::class.java)) } catch (ignored: Throwable) { }
        }

        /** Stops the detection service once the ad is finished. */
        fun stop(context: Context) {
            try { context.stopService(Intent(context, AdTaskRemovalDetectionService::class.java)) } catch (ignored: Throwable) { }
        }

        /** Clears the task-removed flag for a fresh ad show. */
        fun arm() {
            // Runs on every service start, so a flag left from an earlier show is cleared.
            taskRemovedDuringShow.set(false)
        }

        /**
         * Returns whether a task-removed event was observed since the last [arm],
         * and resets the flag.
         */
        fun consumeTaskRemoved(): Boolean = taskRemovedDuringShow.getAndSet(false)

        fun markTaskRemoved() {
            taskRemovedDuringShow.set(true)
        }
    }
}
