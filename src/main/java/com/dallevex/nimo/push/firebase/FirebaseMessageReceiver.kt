/*
 * Receives FCM broadcasts, takes a CPU wake lock and forwards the broadcast's action and extras to
 * FirebaseMessageJobService. From Android O onward it queues the work through JobIntentService on
 * an IO thread; on older versions it starts the service directly. If forwarding fails, the wake
 * lock is released here. Otherwise the job service releases it after handling, guided by an extra
 * that tags the intent.
 */
package com.dallevex.nimo.push.firebase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager

import androidx.core.app.JobIntentService

import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.wakelock.WakeCPUHolder

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * A BroadcastReceiver that forwards FCM broadcasts to [FirebaseMessageJobService].
 */
class FirebaseMessageReceiver : BroadcastReceiver() {
    
    /**
     * Result of the wake lock acquire in onReceive. startJobService reads it to tag the intent and
     * to decide whether a failure must release the lock.
     */
    private var wakeCpuRequested = false

    /**
     * Returns false below API 23, when no PowerManager is available, or when the query throws.
     */
    @SuppressLint("BatteryLife", "ObsoleteSdkInt", "WrongConstant")
    private fun isBatteryOptimizationIgnored(context: Context): Boolean {
        var ignored = false
        return try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && powerManager != null) {
                ignored = powerManager.isIgnoringBatteryOptimizations(context.packageName)
            }
            ignored
        } catch (e: Exception) {
            false
        }
    }

    private fun startJobService(context: Context, extras: Bundle?, action: String?) {
        // On HONOR devices with Android 13, skip starting the service while battery optimizations are not ignored
        if ("HONOR".equals(Build.BRAND, ignoreCase = true) && 
            Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU && 
            !isBatteryOptimizationIgnored(context)) {
            LogUtil.d("push_log","HONOR device start fcm fail, cause BatteryOptimizations ")
            return
        }

        // Copies the broadcast's extras, or an empty bundle when there are none, together with its
        // action.
        val intent = Intent().apply {
            putExtras(extras ?: Bundle())
            setAction(action)
            component = ComponentName(context, FirebaseMessageJobService::class.java)
            
            if (wakeCpuRequested) {
                putExtra("com.dallevex.nimo.push.firebase.WakeCPUHolder.wakecpuintent", true)
            }
        }

        val componentName = ComponentName(context, FirebaseMessageJobService::class.java)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Captured now because the error callback runs later on an IO thread.
            val releaseOnError = wakeCpuRequested
            Completable.fromAction {
                // JobIntentService expects the same job id for every enqueue to one service; 1001
                // is used for all of them.
                JobIntentService.enqueueWork(context, componentName, 1001, intent)
            }.subscribeOn(Schedulers.io()).subscribe({}, { e ->
                LogUtil.d("push_log","enqueue FirebaseMessageJobService error: ${e.message}")
                if (releaseOnError) {
                    WakeCPUHolder.releaseWakeLock()
                }
            })
        } else {
            // For older versions, use startService
            intent.component = componentName
            try {
                // A null result means no matching service was started, so the lock is released
                // here instead.
                if (context.startService(intent) == null) {
                    LogUtil.d("push_log","start FirebaseMessageJobService fail")
                    if (wakeCpuRequested) {
                        WakeCPUHolder.releaseWakeLock()
                    }
                }
            } catch (e: Exception) {
                LogUtil.d("push_log","start FirebaseMessageJobService error: ${e.message}")
                if (wakeCpuRequested) {
                    WakeCPUHolder.releaseWakeLock()
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Acquired before forwarding so the CPU stays awake until the job service has handled the
        // intent.
        wakeCpuRequested = WakeCPUHolder.acquireWakeLock(context)
        val extras = intent.extras
        val action = intent.action
        startJobService(context, extras, action)
        
        // Result codes apply only to ordered broadcasts, so the code is set only for those.
        if (isOrderedBroadcast) {
            setResultCode(Activity.RESULT_OK)
        }
    }
}
