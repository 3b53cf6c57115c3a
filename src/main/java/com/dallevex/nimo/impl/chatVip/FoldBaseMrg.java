/*
 * Paces the display of folded notices in two groups. Fold gifts go to the primary group and
 * notices of folded types go to the secondary group. Each group is drained one item per handler
 * message on the main looper and passed to the callback with its group number. Enqueueing into an
 * idle group sends an immediate message. Each handled message reschedules itself after the group's
 * delay while items remain; otherwise it marks the group idle. Within a group, the current user's
 * own items go to the top queue and jump ahead. canShow and canShowAt decide direct display, and
 * clear drops queued items and pending messages.
 */
package com.dallevex.nimo.impl.chatVip;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.nimo.impl.IFoldCallBack;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.manager.PublicScreenABTestManager;
import com.dallevex.nimo.impl.notice.AbsNotice;
import com.dallevex.nimo.impl.notice.ChatGiftBean;
import com.dallevex.nimo.login.manager.UserMgr;

import java.util.HashSet;
import java.util.Set;

abstract public class FoldBaseMrg {
    IFoldCallBack callback;
    /**
     * Holds messageType values; isFolded checks membership here, so types added route through the
     * secondary group.
     */
    public Set foldedTypes = new HashSet();
    protected int secondaryDelay = 500;
    protected int primaryDelay = 500;
    /**
     * messageType value that isFoldGift requires, together with a ChatGiftBean whose packet has
     * iIsFold == 1.
     */
    public int giftType = 3;

    ChatBottomQueue primaryQueue = new ChatBottomQueue();
    ChatBottomQueue secondaryQueue = new ChatBottomQueue();

    /**
     * True from the moment a group's message is sent until its queue is found empty, so a second
     * delivery chain never starts in parallel.
     */
    protected boolean primaryScheduled;
    protected boolean secondaryScheduled;
    protected Handler handler;


    public FoldBaseMrg() {
        // Replaces the 500 ms default with the "chat_gift_show_time" config, falling back to 500.
        primaryDelay = PublicScreenABTestManager.getInstance().getIntConfig("chat_gift_show_time",500);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 drains the primary queue and what 2 drains the secondary queue. For
                // example, three gifts enqueued together with a 500 ms delay are delivered at
                // about 0, 500 and 1000 ms.
                switch (msg.what) {
                    case 1: {
                        AbsNotice foldedNotice = primaryQueue.poll();
                        if (foldedNotice != null) {
                            if (callback != null) {
                                callback.onNoticeFolded(foldedNotice, 1);
                            }
                        }
                        // If more items wait, the next one comes after the delay. Otherwise the
                        // flag is cleared so the next enqueue starts a new chain immediately.
                        if (primaryQueue.hasPending()) {
                            schedule(1, true);
                        } else {
                            primaryScheduled = false;
                        }
                    }
                    break;
                    case 2: {
                        AbsNotice foldedNotice = secondaryQueue.poll();
                        if (foldedNotice != null) {
                            if (callback != null) {
                                callback.onNoticeFolded(foldedNotice, 2);
                            }
                        }
                        if (secondaryQueue.hasPending()) {
                            schedule(2, true);
                        } else {
                            secondaryScheduled = false;
                        }
                    }
                    break;
                }
            }
        };
    }

    private boolean isSelfGift(AbsNotice notice){
        ChatGiftBean chatGiftBean = (ChatGiftBean) notice.getData();
        return chatGiftBean != null && chatGiftBean.getPacket().getLSenderUid() == UserMgr.getInstance().getUdbUserId();
    }

    public void clear() {
        if (secondaryQueue != null) {
            secondaryQueue.clear();
            secondaryScheduled = false;
        }
        if (primaryQueue != null) {
            primaryQueue.clear();
            primaryScheduled = false;
        }
        if (handler != null) {
            // Passing null removes every pending message of this handler, so no stale delivery
            // follows a clear.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public boolean isFoldGift(AbsNotice absNotice) {
        return absNotice.messageType == giftType && absNotice.getData() != null && absNotice.getData() instanceof ChatGiftBean && ((ChatGiftBean) absNotice.getData()).getPacket().iIsFold == 1;
    }


    public boolean isFolded(AbsNotice absNotice) {
        return foldedTypes.contains(absNotice.messageType);
    }

    public abstract boolean isSelfNotice(AbsNotice absNotice);

    protected abstract boolean isFoldShowable(AbsNotice notice);

    public abstract boolean canDisplay(AbsNotice absNotice);

    /**
     * Folded types defer to the subclass's isFoldShowable. Fold gifts show only if the packet's
     * iIsShow is 1 or the sender is the logged-in user. Everything else shows.
     */
    public boolean canShow(AbsNotice notice) {
        if (isFolded(notice)) {
            return isFoldShowable(notice);
        }else if (isFoldGift(notice)) {
            ChatGiftBean chatGiftbean = (ChatGiftBean) notice.getData();
            return chatGiftbean.getPacket().iIsShow == 1 || (chatGiftbean.getPacket() != null && chatGiftbean.getPacket().getLSenderUid() == UserMgr.getInstance().getUdbUserId());
        }
        return true;
    }

    /**
     * A fold gift shows once more than primaryDelay + 100 ms have passed since its timestamp. For
     * example, with a delay of 500 and a timestamp of 1000, it shows only when time exceeds 1600.
     * Such notices must be LivingRoomMessageEvent for the cast.
     */
    public boolean canShowAt(AbsNotice notice, long time) {
        //折叠礼物通过时间控制
        if (isFoldGift(notice)) {
            return time - ((LivingRoomMessageEvent) notice).timestamp > primaryDelay + 100;
        } else if (isFolded(notice)) {
            // Folded types are never shown by time; they appear only through the secondary queue.
            return false;
        }
        return true;
    }

    /**
     * resend false sends at once to start a chain; true waits the group's delay. Groups other than
     * 1 and 2 do nothing.
     */
    protected void schedule(int group, boolean resend) {
        if (group == 1) {
            primaryScheduled = true;
            Message message = Message.obtain();
            message.what = group;
            if (resend) {
                handler.sendMessageDelayed(message, primaryDelay);
            } else {
                handler.sendMessage(message);
            }
        } else if (group == 2) {
            secondaryScheduled = true;
            Message message = Message.obtain();
            message.what = group;
            if (resend) {
                handler.sendMessageDelayed(message, secondaryDelay);
            } else {
                handler.sendMessage(message);
            }
        }
    }

    protected boolean enqueuePrimary(AbsNotice absNotice) {
        if (isFoldGift(absNotice)) {
            // Checked before the offer: a new chain starts only if the queue was empty and nothing
            // was scheduled; otherwise the running chain picks this item up.
            boolean isPending = primaryQueue.hasPending();
            primaryQueue.offer(absNotice,isSelfGift(absNotice));
            if (!isPending && !this.primaryScheduled) {
                schedule(1, false);
            }
            return true;
        }
        // False means the notice was not a fold gift and was not queued.
        return false;
    }

    protected boolean enqueueSecondary(AbsNotice absNotice) {
        boolean isFold = isFolded(absNotice);
        if (isFold) {
            boolean isPending = secondaryQueue.hasPending();
            secondaryQueue.offer(absNotice,isSelfNotice(absNotice));
            if (!isPending && !this.secondaryScheduled) {
                schedule(2, false);
            }
        }
        // Returns whether the notice was of a folded type and so was queued.
        return isFold;
    }

    public void setCallBack(IFoldCallBack callback) {
        this.callback = callback;
    }
}
