/*
 * Base for a third-party push channel: a subclass supplies registration and a converter factory,
 * then passes raw payloads to handleMessageReceived and clicks to handleMessageClicked. Each
 * message either goes straight to the receive or click listener or, when pending, waits in a
 * concurrent queue until the matching drain call delivers it in arrival order. Token binding uses
 * a binder created on first use.
 */
package com.dallevex.nimo.push

import android.content.Context
import com.dallevex.nimo.push.utils.getPushSdk
import com.dallevex.nimo.utils.LogUtil
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 功能说明：三方推送服务父类
 */

abstract class PushService<T> {

    /**
     * Created on the first convertMessage call and reused after that.
     */
    private var converter: PushMessageConverter<T>? = null

    private var clickListener: PushClickListener? = null

    private var receiveListener: PushReceiveListener? = null

    private var tokenListener: PushTokenListener? = null

    /**
     * Pending clicks wait here for handlePendingClickedMessages; the concurrent queue lets
     * different threads offer and poll.
     */
    private val pendingClickedQueue: Queue<PushMessage> = ConcurrentLinkedQueue()

    private val pendingReceivedQueue: Queue<PushMessage> = ConcurrentLinkedQueue()

    /**
     * Unlike lazy(), this builds the PushTokenBinder on first value access with no
     * synchronization. isInitialized stays false until bindToServer or unbind first reads it.
     */
    private val tokenBinderLazy: Lazy<PushTokenBinder> = createTokenBinder()

    private fun createTokenBinder(): Lazy<PushTokenBinder> {
        return object : Lazy<PushTokenBinder> {

            private var tokenBinder: PushTokenBinder? = null

            override val value: PushTokenBinder
                get() {
                    var binder = tokenBinder
                    if (binder == null) {
                        binder = PushTokenBinder()
                        tokenBinder = binder
                    }
                    return binder
                }

            override fun isInitialized(): Boolean = tokenBinder != null

        }
    }

    private val tokenBinder get() = tokenBinderLazy.value


    /**
     * 注册
     */
    abstract fun register(context: Context, resultCallback: RegisterResultCallback)

    /**
     * Called only while converter is null; if create() throws, converter stays null and the next
     * convertMessage tries again.
     */
    protected abstract fun createConverterFactory(): PushMessageConverter.Factory<T>

    fun convertMessage(isPassThrough: Boolean, data: T?): PushMessage {
        LogUtil.debugWithTag("push_log", "convertMessage: >> isPassThrough: $isPassThrough >> before data: $data")
        val c = converter ?: createConverterFactory().create()
        converter = c
        // The unchecked cast lets null through, leaving null data to the converter.
        val message = c.convert(isPassThrough, data as T)
        LogUtil.debugWithTag("push_log", "convertMessage: >> isPassThrough: $isPassThrough >> after data: $message")
        return message
    }

    open fun onMessageReceived(message: PushMessage) {
        LogUtil.debugWithTag("push_log", "onMessageReceived: >>  message: $message")
        receiveListener?.onMessageReceived(message)
        // Pass-through messages reach the receive listener twice: onMessageReceived first, then
        // onPassThroughMessage.
        if (message.isPassThrough) {
            receiveListener?.onPassThroughMessage(message)
        }
    }

    open fun onMessageClicked(message: PushMessage) {
        LogUtil.debugWithTag("push_log", "onMessageClicked: >>  message: $message")
        clickListener?.onPushClick(message)
    }

    fun handleMessageClicked(isPending: Boolean, message: PushMessage) {
        LogUtil.debugWithTag("push_log", "handleMessageClicked: >> isPending: $isPending >> message: $message")
        if (isPending) {
            pendingClickedQueue.offer(message)
        } else {
            onMessageClicked(message)
        }
    }

    fun handleMessageReceived(isPending: Boolean, isPassThrough: Boolean, data: T?) {
        LogUtil.debugWithTag("push_log", "handleMessageReceived: >> isPending: $isPending >> isPassThrough: $isPassThrough >> data: $data")
        // Conversion runs before the pending check, so queued entries are finished PushMessages
        // and a converter exception reaches the caller.
        val message = convertMessage(isPassThrough, data)
        if (isPending) {
            pendingReceivedQueue.offer(message)
        } else {
            onMessageReceived(message)
        }
    }

    fun handlePendingClickedMessages() {
        LogUtil.debugWithTag("push_log", "handlePendingClickedMessages: size: ${pendingClickedQueue.size}")
        while (true) {
            // poll() gives null once the queue is empty and the elvis return ends the loop; for
            // example, three queued clicks are delivered in offer order, plus any offered while
            // draining.
            onMessageClicked(pendingClickedQueue.poll() ?: return)
        }
    }

    fun handlePendingReceivedMessages() {
        LogUtil.debugWithTag("push_log", "handlePendingReceivedMessages: size: ${pendingReceivedQueue.size}")
        while (true) {
            onMessageReceived(pendingReceivedQueue.poll() ?: return)
        }
    }

    /**
     * The binder callback forwards the result together with the original pushType, token and
     * bindTypeList to notifyTokenBound.
     */
    open fun bindToServer(pushType: Int, token: String, bindTypeList: ArrayList<Int>, binderResultListener: PushTokenBinderListener? = null) {
        tokenBinder.bindToken(token, getPushSdk(pushType), bindTypeList) { isSuccess, responseCode, errorMsg ->
            notifyTokenBound(binderResultListener, pushType, token, bindTypeList, isSuccess, responseCode, errorMsg)
        }
    }

    private fun notifyTokenBound(binderResultListener: PushTokenBinderListener?, pushType: Int, token: String,
                                 bindTypeList: ArrayList<Int>, isSuccess: Boolean, responseCode: Int, errorMsg: String) {
        // The per-call listener hears first, then the service-wide token listener; a null one is
        // skipped.
        binderResultListener?.onBindResult(pushType, isSuccess, responseCode, token, errorMsg, bindTypeList)
        tokenListener?.onBindResult(pushType, isSuccess, responseCode, token, errorMsg, bindTypeList)
    }

    open fun unbind() {
        tokenBinder.unbind()
    }

    fun setClickListener(listener: PushClickListener?) {
        clickListener = listener
    }

    /**
     * Queued messages go to whichever listener is set when they are drained, not when they were
     * queued.
     */
    fun setReceiveListener(listener: PushReceiveListener?) {
        receiveListener = listener
    }

    fun setTokenListener(listener: PushTokenListener?) {
        tokenListener = listener
    }
}
