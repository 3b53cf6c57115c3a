/*
 * Routes Firebase Cloud Messaging broadcast intents, through a process-wide singleton, to one
 * registered MessageDispatchReceiver. dispatch first decodes any base64 raw payload and then picks
 * one of three paths. Wrapped notification intents go to the open or dismiss path. Received
 * messages go through a duplicate check and a message-type switch. Token updates go straight to
 * the receiver. The receiver field and the recent-id queue are shared by every call. Each
 * forwarding method calls through a null-safe reference, so events arrive only after setReceiver
 * has been given a receiver and are dropped otherwise.
 */
package com.dallevex.nimo.push.firebase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.annotation.WorkerThread

import com.google.firebase.messaging.MessagingAnalytics
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessageDispatcher private constructor() {

    /**
     * The single consumer of events: setReceiver replaces it outright, and null means events are
     * discarded.
     */
    private var receiver: MessageDispatchReceiver? = null
    private val receiveAction = "com.google.android.c2dm.intent.RECEIVE"
    private val rawDataKey = "rawData"
    private val rawData64Key = "gcm.rawData64"
    private val directBootAction = "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT"
    private val newTokenAction = "com.google.firebase.messaging.NEW_TOKEN"
    private val tokenKey = "token"
    private val maxRecentMessages = 10
    /**
     * Holds the ids of the most recent received messages in arrival order, oldest first, for the
     * duplicate check.
     */
    private val recentMessageIds = ArrayDeque<String>(maxRecentMessages)

    companion object {
        // Created on the first getInstance call; SYNCHRONIZED mode makes concurrent first calls
        // share one instance.
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FirebaseMessageDispatcher() }
        
        fun getInstance(): FirebaseMessageDispatcher {
            return instanceLazy.value
        }
    }

    interface MessageDispatchReceiver {
        @WorkerThread
        fun onMessage(message: RemoteMessage)
        
        @WorkerThread
        fun onSendError(msgId: String, exception: Exception)
        
        @WorkerThread
        fun onNewToken(context: Context, token: String?)
        
        @WorkerThread
        fun onNotificationDismissed(context: Context, bundle: Bundle)
        
        @WorkerThread
        fun onDeletedMessages()
        
        @WorkerThread
        fun onNotificationOpened(context: Context, bundle: Bundle)
        
        @WorkerThread
        fun onSendEvent(msgId: String)
    }

    /**
     * Returns true only for an id already in the queue; otherwise it records the id, evicting the
     * oldest once ten are held. Null or empty ids are never recorded and never count as
     * duplicates. Example: after ids a1 to a10, a new a11 evicts a1, so a repeated a1 then passes
     * as new.
     */
    private fun isDuplicateMessage(messageId: String?): Boolean {
        if (TextUtils.isEmpty(messageId)) {
            return false
        }
        messageId?.let {
            if (recentMessageIds.contains(it)) {
                "Firebase Received duplicate message: $it"
                return true
            }
            if (recentMessageIds.size >= maxRecentMessages) {
                recentMessageIds.removeFirst()
            }
            recentMessageIds.add(it)
        }
        return false
    }

    /**
     * An intent without extras produces no message; otherwise the whole extras bundle becomes the
     * RemoteMessage.
     */
    private fun dispatchRemoteMessage(intent: Intent) {
        val extras = intent.extras ?: return
        val remoteMessage = RemoteMessage(extras)
        notifyMessage(remoteMessage)
    }

    /**
     * Tries google.message_id, then message_id, and falls back to "-1", so callers always get a
     * non-null id.
     */
    private fun getMessageId(intent: Intent): String {
        return intent.getStringExtra("google.message_id") 
            ?: intent.getStringExtra("message_id") 
            ?: "-1"
    }

    /**
     * Only the google.message_id extra feeds the duplicate check, so messages that carry only
     * message_id are never deduplicated.
     */
    private fun handleReceivedMessage(intent: Intent) {
        val messageId = intent.getStringExtra("google.message_id")
        if (isDuplicateMessage(messageId)) {
            return
        }
        handleMessageType(intent)
    }

    /**
     * Fires the embedded pending intent first, logging rather than failing if it was canceled,
     * then hands the remaining extras to the open or dismiss callback.
     */
    private fun handleNotificationAction(context: Context, intent: Intent) {
        val pendingIntent = intent.getParcelableExtra<PendingIntent>("pending_intent")
        
        pendingIntent?.let {
            try {
                it.send()
            } catch (e: PendingIntent.CanceledException) {
                Log.e("push_log","Notification pending intent canceled")
            }
        }

        // The pending intent is removed before the bundle reaches the receiver, and missing extras
        // become an empty bundle, so the callbacks always get a non-null Bundle.
        var bundle = intent.extras
        if (bundle != null) {
            bundle.remove("pending_intent")
        } else {
            bundle = Bundle()
        }

        if ("com.google.firebase.messaging.NOTIFICATION_OPEN" == intent.action) {
            onNotificationOpened(context, bundle)
        } else if ("com.google.firebase.messaging.NOTIFICATION_DISMISS" == intent.action) {
            onNotificationDismissed(context, bundle)
        } else {
            Log.e("push_log","Unknown notification action")
        }
    }

    @WorkerThread
    private fun onDeletedMessages() {
        receiver?.onDeletedMessages()
    }

    @WorkerThread
    private fun notifyMessage(message: RemoteMessage) {
        receiver?.onMessage(message)
    }

    @WorkerThread
    private fun onSendEvent(msgId: String) {
        receiver?.onSendEvent(msgId)
    }

    @WorkerThread
    private fun onNewToken(context: Context, token: String?) {
        receiver?.onNewToken(context, token)
    }

    @WorkerThread
    private fun onNotificationDismissed(context: Context, bundle: Bundle) {
        receiver?.onNotificationDismissed(context, bundle)
    }

    @WorkerThread
    private fun onNotificationOpened(context: Context, bundle: Bundle) {
        receiver?.onNotificationOpened(context, bundle)
    }

    @WorkerThread
    private fun onSendError(msgId: String, exception: Exception) {
        receiver?.onSendError(msgId, exception)
    }

    /**
     * A missing message_type counts as an ordinary data message and takes the gcm branch. Each
     * known type returns early, so only unmatched types reach the warning.
     */
    private fun handleMessageType(intent: Intent) {
        var messageType = intent.getStringExtra("message_type")
        if (messageType == null) {
            messageType = "gcm"
        }

        when (messageType) {
            "deleted_messages" -> {
                onDeletedMessages()
                return
            }
            "gcm" -> {
                MessagingAnalytics.logNotificationReceived(intent)
                dispatchRemoteMessage(intent)
                return
            }
            "send_error" -> {
                val msgId = getMessageId(intent)
                onSendError(msgId, Exception("Firebase send error"))
                return
            }
            "send_event" -> {
                // Unlike send_error, this reads only google.message_id, so an id sent only as
                // message_id becomes "-1".
                val msgId = intent.getStringExtra("google.message_id") ?: "-1"
                onSendEvent(msgId)
                return
            }
        }
        Log.w("push_log","Received message with unknown type: $messageType")
    }

    fun dispatch(context: Context, intent: Intent) {
        // Decode base64 data in intent
        val rawData64 = intent.getStringExtra(rawData64Key)
        // Writes the decoded bytes into the caller's own intent under rawData and drops the base64
        // key, so only the decoded form travels on.
        rawData64?.let {
            intent.putExtra(rawDataKey, Base64.decode(it, Base64.DEFAULT))
            intent.removeExtra(rawData64Key)
        }

        // A wrapped intent marks a notification open or dismiss event and takes precedence over
        // the outer intent's action.
        val wrappedIntent = intent.getParcelableExtra<Parcelable>("wrapped_intent")
        if (wrappedIntent is Intent) {
            handleNotificationAction(context, wrappedIntent)
        } else {
            when (intent.action) {
                // Normal and direct-boot deliveries share the same duplicate check and type
                // handling; actions other than these and the token action do nothing.
                receiveAction, directBootAction -> handleReceivedMessage(intent)
                newTokenAction -> {
                    // The token may be null here; the receiver decides what to do with it.
                    val token = intent.getStringExtra(tokenKey)
                    onNewToken(context, token)
                }
                else -> {
                    "Unknown intent action: ${intent.action}"
                }
            }
        }
    }

    /**
     * Holds one receiver at a time; passing null detaches the current one.
     */
    fun setReceiver(receiver: MessageDispatchReceiver?) {
        this.receiver = receiver
    }
}
