package com.dallevex.nimo.livingroom.widget.gift;

import com.dallevex.nimo.common.websocket.bean.PublicGiftBannerEvent;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Lazily created queue of banner events that merges repeats of the same gift instead of adding
 * them again.
 */
public class GiftMsgQueue {
    public static final int PRIORITY_PRIMARY = 10;    //优先级
    public static final int PRIORITY_NORMAL = 11;    //优先级
    public static final int PRIORITY_URGENT = 12;    //优先级

    private LinkedBlockingQueue<PublicGiftBannerEvent> queue = null;

    private int maxSize;

    /**
     * The argument is only stored as maxSize; the queue capacity is fixed at 1024 when it is
     * created.
     */
    public GiftMsgQueue(int priority) {
        maxSize = priority;    //优先级
    }

    public LinkedBlockingQueue<PublicGiftBannerEvent> getQueue() {
        return queue;
    }

    /**
     * Rejects events with a null propsItem by returning false. A match on count, sender and gift
     * id updates the queued entry in place and keeps its position. Otherwise priority and type are
     * copied from comboScore and effectLevel and the event is appended. Returns false when offer
     * drops the event on a full queue.
     */
    public boolean enqueue(PublicGiftBannerEvent event) {
        if (event != null && event.propsItem != null) {
            if (queue == null) {
                queue = new LinkedBlockingQueue<>(1024);
            }
            boolean isFound = false;
            for (PublicGiftBannerEvent entity : queue) {
                if (isSameGift(event, entity)) {
                    entity.updateFrom(event);
                    isFound = true;
                    break;
                }
            }

            if (!isFound) {
                event.priority = event.comboScore;
                event.type = event.effectLevel;
                if (!queue.offer(event)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private boolean isSameGift(PublicGiftBannerEvent event, PublicGiftBannerEvent target) {
        boolean flag = false;
        if (event != null && target != null) {
            if (target.giftCount == event.giftCount && target.senderUid == event.senderUid && target.propsItem.iGiftId == event.propsItem.iGiftId) {
                flag = true;
            }
        } else {
            return false;
        }
        return flag;
    }

    public boolean remove(PublicGiftBannerEvent entity) {
        if (queue != null) {
            return queue.remove(entity);
        }
        return false;
    }

    public PublicGiftBannerEvent poll() {
        if (queue != null)
            return queue.poll();
        return null;
    }

    public PublicGiftBannerEvent peek() {
        if (queue != null)
            return queue.peek();
        return null;
    }

    /**
     * The queue is dropped only when it held entries. getQueue returns null until the next enqueue
     * creates a new one.
     */
    public void clear() {
        if (queue != null) {
            if (!queue.isEmpty()) {
                queue.clear();
                queue = null;
            }
        }
    }

    public int size() {
        if (queue != null) {
            return queue.size();
        }
        return 0;
    }

}
