/*
 * Buffers incoming chat notices of one message type in a bounded queue and releases them on a
 * Timer, so that a burst is shown at a paced rate and a new notice can replace the last chat row
 * instead of adding one. submitNotice filters by type and fragment visibility and lets the
 * subclass skip a notice or divert it into pendingNotice. It then turns on the adapter's sticky
 * mode and starts the timer. Each tick runs on the Timer thread, takes pendingNotice first and
 * otherwise the queue head, and posts delivery to the main thread; a tick with nothing to send
 * turns sticky mode off. bind must come before submitNotice, because with no fragment
 * canShowNotices rejects everything; release stops the timer and drops queued work.
 */
package com.dallevex.nimo.livingroom.manager.chat;

import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomChatAdapter;

import huya.com.libcommon.utils.CommonViewUtil;

import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Base for chat messages that should be merged/sticky. Handles scheduling,休眠控制和消息合并.
 */
public abstract class BaseMsgMergeManager extends ViewModel {

    protected LivingRoomBaseFragment fragment;
    private LivingRoomChatAdapter chatAdapter;
    /**
     * Capacity 100: once 100 notices are waiting, offer returns false and the new notice is
     * dropped.
     */
    private Queue<AbsNotice> noticeQueue = new LinkedBlockingQueue<>(100);// 消息缓存队列
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Volatile because subclasses set it on the submitting thread, the Timer thread reads it and a
     * main-thread post clears it.
     */
    protected volatile AbsNotice pendingNotice;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Package-private so subclass isBlocked checks can read it; bind and release reset it to
     * false.
     */
    boolean paused;
    private long mergeIntervalMs;
    private int noticeType = -1;
    /**
     * Mirrored onto the adapter's sticky flag by setMergeActive, and counted by hasPendingWork as
     * work in progress.
     */
    private boolean mergeActive = false;//当前是否处于prepare合件的状态
    abstract int getNoticeType();

    abstract boolean shouldSkip(AbsNotice absNotice);

    abstract long getMergeInterval();

    abstract void showNotice(AbsNotice absNotice);

    abstract boolean isBlocked();

    abstract boolean isSelfNotice(AbsNotice absNotice);

    public void bind(LivingRoomBaseFragment fragment, LivingRoomChatAdapter chatAdapter) {
        this.fragment = fragment;
        this.chatAdapter = chatAdapter;
        // Read once per bind and used both as the timer period and as the merge window, so a
        // config change takes effect only on the next bind.
        this.mergeIntervalMs = getMergeInterval();
        this.paused = false;
        this.noticeType = getNoticeType();
        if (chatAdapter != null) {
            chatAdapter.setStickyTimeout(mergeIntervalMs);
        }
    }

    /**
     * Creates a task only when none exists, so repeated submissions share one schedule. With the
     * default 500 ms, ticks fire at 1000, 1500, 2000 ms and so on. The task is not cancelled when
     * the queue empties; it keeps ticking until release.
     */
    private void scheduleTimer() {
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    flushPending();
                }
            };
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(timerTask, 1000, mergeIntervalMs);
        }
    }

    /**
     * The clearing post checks identity so that a newer pendingNotice stored between dispatch and
     * the post is not wiped out.
     */
    private void flushPending() {
        AbsNotice next = nextPendingNotice();
        if (next != null) {
            dispatchNotice(next);
            handler.post(() -> {
                if (pendingNotice == next) {
                    pendingNotice = null;
                }
            });
        } else {
            handler.post(() -> setMergeActive(false));
        }
    }

    /**
     * While isBlocked is true this returns null, so flushPending turns sticky mode off but queued
     * notices stay queued for a later tick.
     */
    private AbsNotice nextPendingNotice() {
        if (isBlocked()) {
            return null;
        }
        AbsNotice next = pendingNotice;
        if (next != null) {
            return next;
        }
        Queue<AbsNotice> queue = noticeQueue;
        if (queue != null) {
            return queue.poll();
        }
        return null;
    }

    /**
     * Returns false only when rejected (null, other type, fragment not showing); skipped and self
     * notices still count as handled and return true.
     */
    public boolean submitNotice(AbsNotice notice) {
        if (notice == null || notice.messageType != noticeType || !canShowNotices()) {
            return false;
        }
        if (shouldSkip(notice)) {
            return true;
        }
        // The queue is nulled by release, so it is recreated here for a manager reused after
        // release.
        if (noticeQueue == null) {
            noticeQueue = new LinkedBlockingQueue<>(100);
        }
        // Self notices are not queued, because the subclass's isSelfNotice has already stored them
        // in pendingNotice, which is sent ahead of the queue.
        if (!isSelfNotice(notice)) {
            noticeQueue.offer(notice);
        }
        setMergeActive(true);
        scheduleTimer();
        return true;
    }

    /**
     * Visibility is checked again because the fragment may have been hidden since submit; the
     * delivery itself is posted because it touches the adapter and the fragment.
     */
    private void dispatchNotice(AbsNotice notice) {
        if (!canShowNotices()) {
            return;
        }
        handler.post(() -> deliverNotice(notice));
    }

    private void deliverNotice(AbsNotice notice) {
        if (chatAdapter == null) {
            return;
        }
        // Setting this first means the later hasPendingWork checks, which run on the same thread,
        // see mergeActive as true.
        setMergeActive(true);
        if (tryMergeIntoLast(notice)) {
            return;
        }
        if (hasPendingWork()) {
            showNotice(notice);
        }
    }


    private void setMergeActive(boolean mergeActive) {
        this.mergeActive = mergeActive;
        if (chatAdapter != null) {
            chatAdapter.setStickyEnabled(this.mergeActive);
        }
    }

    private boolean hasPendingWork() {
        if (mergeActive) {
            return true;
        }
        if (noticeQueue != null && noticeQueue.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Needs a bound fragment, a valid activity and a visible fragment.
     */
    private boolean canShowNotices() {
        if (fragment == null) {
            return false;
        }
        if (!CommonViewUtil.isValidActivity(fragment.getActivity())) {
            return false;
        }
        return fragment.isVisible();
    }

    /**
     * Replaces the adapter's last row when that row has the same type and its timestamp is within
     * mergeIntervalMs of now. With a 500 ms interval, a last row 300 ms old is replaced; one 600
     * ms old is not, and deliverNotice then appends via showNotice. The timestamp is compared with
     * currentTimeMillis, so it must be in epoch milliseconds.
     */
    private boolean tryMergeIntoLast(AbsNotice newNotice) {
        if (chatAdapter == null) {
            return false;
        }
        List<? extends AbsNotice> notices = chatAdapter.getNotices();
        int count = notices.size();
        if (newNotice == null || count == 0) {
            return false;
        }
        AbsNotice last = notices.get(count - 1);
        if (last == null) {
            return false;
        }
        if (last.messageType != noticeType) {
            return false;
        }
        if (!hasPendingWork()) {
            return false;
        }
        long lastTs = last.timestamp;
        boolean withinWindow = System.currentTimeMillis() - lastTs < mergeIntervalMs;
        if (!withinWindow) {
            return false;
        }
        chatAdapter.replaceLastNotice(newNotice);
        return true;
    }

    /**
     * Clearing timerTask lets the next submitNotice start a fresh Timer. The fragment and adapter
     * stay bound.
     */
    public void release() {
        if (noticeQueue != null) {
            noticeQueue.clear();
            noticeQueue = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        pendingNotice = null;
        paused = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
