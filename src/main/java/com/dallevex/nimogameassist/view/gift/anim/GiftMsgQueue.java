/*
 * A FIFO of gift banner events backed by a LinkedBlockingQueue that is created on the first
 * accepted offer and released by clear. offer rejects events without a gift and skips any event
 * equal to a queued one in count, giftType and gift id. poll, peek, remove and size treat an
 * absent backing queue as empty, while getQueue returns null in that case.
 */
package com.dallevex.nimogameassist.view.gift.anim;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.view.gift.PublicGiftBannerEvent;

import java.util.concurrent.LinkedBlockingQueue;

public class GiftMsgQueue {
    public static final int TYPE_SELF = 10;//自己送礼
    public static final int TYPE_LOW = 11;//普通礼物
    public static final int TYPE_HIGH = 12;//重要礼物
    private int type;
    /**
     * Null before the first offer and after a non-empty queue is cleared; callers such as
     * removeMatchingGifts check size before iterating getQueue.
     */
    private LinkedBlockingQueue<PublicGiftBannerEvent> queue = null;

    public GiftMsgQueue(int type) {
        this.type = type;
    }

    public LinkedBlockingQueue<PublicGiftBannerEvent> getQueue() {
        return queue;
    }

    public boolean offer(PublicGiftBannerEvent giftBannerEvent) {
        boolean isOffer = false;
        if (giftBannerEvent != null && giftBannerEvent.gift!=null) {
            if (queue == null) {
                // Capacity is 1024. When the queue is full, the event is dropped and false is
                // returned.
                queue = new LinkedBlockingQueue<>(1024);
            }


            //1.去重
            boolean isExist = false;
            // Linear scan of the queue. Example: with 10 of gift 7, type 1 queued, a second such
            // event is not added, but offer still returns true.
            for (PublicGiftBannerEvent giftEvent : queue) {
                if (isSameGift(giftBannerEvent, giftEvent)) {
                    isExist = true;
                    break;
                }
            }
            //2.不存在则入队
            if (!isExist) {
                if (!queue.offer(giftBannerEvent)) {
                    return false;
                }
                KLog.debug("dq-gift","gift offer true "+giftBannerEvent.gift);
            } else {
                KLog.debug("dq-gift","gift exist "+giftBannerEvent.gift);
            }
            // True for both an accepted event and a duplicate. False when the event or its gift is
            // null, or when a full queue drops it.
            isOffer = true;
        }else{
            KLog.debug("dq-gift","gift offer false ");
        }
        return isOffer;
    }

    private boolean isSameGift(PublicGiftBannerEvent giftBannerEvent, PublicGiftBannerEvent giftEvent) {
        // Only the queued event is null-checked here; offer already checked the offered event and
        // its gift.
        return giftEvent != null &&
                giftEvent.count == giftBannerEvent.count &&
                giftEvent.giftType == giftBannerEvent.giftType &&
                giftEvent.gift.iGiftId == giftBannerEvent.gift.iGiftId;
    }

    public boolean remove(PublicGiftBannerEvent event) {
        if (queue != null) {
            return queue.remove(event);
        }
        return false;
    }

    public PublicGiftBannerEvent poll() {
        if (queue != null) {
            return queue.poll();
        }
        return null;
    }

    public PublicGiftBannerEvent peek() {
        if (queue != null) {
            return queue.peek();
        }
        return null;
    }

    public void clear() {
        // An empty backing queue is kept; only a non-empty one is cleared and released.
        if (queue != null && !queue.isEmpty()) {
            queue.clear();
            queue = null;
        }

    }

    public int size() {
        return queue == null ? 0 : queue.size();
    }
}
