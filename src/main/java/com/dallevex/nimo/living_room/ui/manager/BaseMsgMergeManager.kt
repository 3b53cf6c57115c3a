/*
 * Queues chat notices of one message type and releases them one at a time on a timer, so that
 * notices arriving faster than the merge interval replace the adapter's last row instead of adding
 * rows. enqueue filters a notice, queues it and starts the timer. Each tick runs flushNext on the
 * Timer thread, which takes pendingNotice first and then the head of the queue. The display work
 * is then posted to the main looper. bind must run before enqueue, and release stops the timer and
 * drops everything queued.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.event.AbsNotice
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomChatAdapter
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment
import com.dallevex.nimo.utils.CommonViewUtil
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.LinkedBlockingQueue

abstract class BaseMsgMergeManager: ViewModel() {

    @JvmField
    protected var fragment: LivingRoomBaseFragment<*,*>? = null

    private var adapter: LivingRoomChatAdapter? = null

    /**
     * Copied into adapter.setStickyEnabled through setFlushing; it becomes true on each queued
     * enqueue and false once a tick finds nothing to take.
     */
    private var flushing = false
    @JvmField
    var merging = false

    private var msgType = -1
    private var mergeInterval: Long = 0

    /**
     * Set by subclasses for the current user's own notice and read on the Timer thread; pollNotice
     * returns it ahead of the queue.
     */
    @JvmField
    @Volatile
    protected var pendingNotice: AbsNotice<*>? = null
    /**
     * Holds at most 100 notices; offer silently drops a notice once it is full.
     */
    private var pendingQueue: Queue<AbsNotice<*>>? = LinkedBlockingQueue(100)

    /**
     * Ticks run on the Timer thread, so all adapter and fragment work is posted through this
     * main-looper handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    // true while nothing may be taken from the queue
    protected abstract fun isBlocked() : Boolean
    // true when the notice is handled without being queued
    protected abstract fun canDisplay(notice : AbsNotice<*>?) : Boolean
    protected abstract fun getMsgType() : Int
    protected abstract fun getMergeInterval() : Long
    // true when the notice belongs to the current user; such a notice is kept as pendingNotice
    protected abstract fun isOwnNotice(notice : AbsNotice<*>?) : Boolean
    protected abstract fun displayNotice(notice : AbsNotice<*>?)

    /**
     * Until this runs, msgType is -1 and mergeInterval is 0, so it must come before enqueue; the
     * adapter's sticky timeout gets the same interval.
     */
    fun bind(fragment : LivingRoomBaseFragment<*,*>?, adapter: LivingRoomChatAdapter?) {
        this.fragment = fragment
        this.adapter = adapter
        mergeInterval = getMergeInterval()
        merging = false
        msgType = getMsgType()
        this.adapter?.let {
            it.setStickyTimeout(mergeInterval)
        }
    }

    /**
     * Creates at most one task: the first tick comes after 1000 ms and then one every
     * mergeInterval, so 500 gives ticks at 1000, 1500 and 2000 ms. It keeps firing on an empty
     * queue until release cancels it.
     */
    private fun scheduleFlush() {
        if (timerTask == null) {
            timerTask = object: TimerTask() {
                override fun run() {
                    this@BaseMsgMergeManager.flushNext()
                }
            }
            if (timer == null) {
                timer = Timer()
            }
            timer?.schedule(timerTask,1000, mergeInterval)
        }
    }

    /**
     * The pendingNotice clear is posted after postNotice's post, so the main looper shows the
     * notice before clearing it.
     */
    private fun flushNext() {
        val notice = pollNotice()
        if (notice == null) {
            handler.post {
                setFlushing(false)
            }
        } else {
            postNotice(notice)
            handler.post {
                if (pendingNotice === notice) {
                    pendingNotice = null
                }
            }
        }
    }

    /**
     * A blocked manager yields nothing, which leads flushNext to turn flushing off.
     */
    private fun pollNotice() : AbsNotice<*>? {
        if (isBlocked()) {
            return null
        }
        var notice : AbsNotice<*>? = pendingNotice
        notice ?: let {
            notice = pendingQueue?.poll()
        }
        return notice
    }

    /**
     * Returns false when the notice is ignored (null, another type, or a hidden fragment), and
     * true when canDisplay takes it or when it is queued. An own notice is not offered to the
     * queue because isOwnNotice has already stored it as pendingNotice.
     */
    fun enqueue(notice: AbsNotice<*>?) : Boolean {
        if (notice == null || notice.messageType != msgType || !isFragmentVisible()) {
            return false
        }
        if (canDisplay(notice)) {
            return true
        }
        if (pendingQueue == null) {
            pendingQueue = LinkedBlockingQueue(100)
        }
        if (!isOwnNotice(notice)) {
            pendingQueue?.offer(notice)
        }
        setFlushing(true)
        scheduleFlush()
        return true
    }

    /**
     * A notice that replaces the last adapter row is not shown again through displayNotice.
     */
    private fun postNotice(notice : AbsNotice<*>) {
        if (!isFragmentVisible()) {
            return
        }
        handler.post {
            setFlushing(true)
            if (!mergeIntoLast(notice) && hasQueued()) {
                displayNotice(notice)
            }
        }
    }

    private fun hasQueued(): Boolean {
        return flushing || pendingQueue?.let {
            it.size > 0
        } ?: let {
            false
        }
    }

    private fun setFlushing(value: Boolean) {
        flushing = value
        adapter?.setStickyEnabled(flushing)
    }

    private fun isFragmentVisible(): Boolean {
        return fragment?.let {
            if (!CommonViewUtil.isActivityInvalid(it.activity) && it.isVisible) {
                return true
            }
            return@let false
        } ?: let {
            false
        }
    }


    /**
     * With a 500 ms interval, a last row of this type stamped 300 ms ago is replaced, while one
     * stamped 600 ms ago is kept.
     */
    private fun mergeIntoLast(notice: AbsNotice<*>) : Boolean {
        adapter ?: let {
            return false
        }
        val objects = adapter?.notices
        val size = objects?.size ?: 0
        if (size == 0) {
            return false
        }
        val last = objects?.get(size - 1)
        last ?: let {
            return false
        }
        if ((last?.messageType!=msgType) || !hasQueued()) {
            return false
        }
        var time = last.timestamp
        if (System.currentTimeMillis() - time < mergeInterval) {
            adapter?.replaceLast(notice)
            return true
        }
        return false
    }

    /**
     * A later enqueue recreates the queue, and scheduleFlush starts a new Timer because both
     * fields are null.
     */
    fun release() {
        pendingQueue?.clear()
        pendingQueue = null
        handler.removeCallbacksAndMessages(null)
        pendingNotice = null
        merging = false
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
    }


}
