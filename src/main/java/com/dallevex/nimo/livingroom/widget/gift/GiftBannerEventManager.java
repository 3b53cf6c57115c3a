/*
 * Sorts incoming public gift banner events into three GiftMsgQueue instances and hands them back
 * out one at a time. dispatchEvent routes each event by sender and effect level. Events sent by
 * the logged-in user go to the priority queue. Other events with effectLevel 4 or more go to the
 * urgent queue and purge matching entries from the normal queue. The rest go to the normal queue.
 * pollNext and peekNext serve priority, then urgent, then normal, while pollForDisplay and
 * peekForDisplay serve the priority queue only once both other queues are empty. All callers share
 * one instance through getInstance.
 */
package com.dallevex.nimo.livingroom.widget.gift;

import com.dallevex.nimo.common.websocket.bean.PublicGiftBannerEvent;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.udb.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GiftBannerEventManager {
    /**
     * Effect level at or above which a gift from another user counts as urgent; level 4 goes to
     * the urgent queue, level 3 to the normal queue.
     */
    private static final int PRIORITY_THRESHOLD = 4;
    private GiftMsgQueue priorityQueue = new GiftMsgQueue(10);  //优先级队列 (含自己的礼物)
    private GiftMsgQueue urgentQueue = new GiftMsgQueue(12);    //高级队列
    private GiftMsgQueue normalQueue = new GiftMsgQueue(11);   //普通队列(会删除与高级队列相同的消息)




    private GiftBannerEventManager() {

    }

    /**
     * The JVM initialises this holder class on the first getInstance call, so the single instance
     * is created lazily and only once.
     */
    private static class InnerHolder {
        private static final GiftBannerEventManager instance = new GiftBannerEventManager();
    }

    public static GiftBannerEventManager getInstance() {
        return GiftBannerEventManager.InnerHolder.instance;
    }

    /**
     * Null events are dropped. Note that enqueue may merge the event into an existing entry with
     * the same sender, count and gift id instead of appending it.
     */
    public void dispatchEvent(PublicGiftBannerEvent event) {
        if (event == null) {
            return;
        }
        if (isCurrentUser(event.senderUid)) {
            priorityQueue.enqueue(event);                   //优先级队列  含自己的礼物
        } else {
            if (event.effectLevel >= PRIORITY_THRESHOLD) {
                urgentQueue.enqueue(event);       //大于等于4级的礼物放到高级队列里面
                // Any exception from the purge is swallowed, so the urgent enqueue above stays in
                // effect either way.
                try {
                    removeSameGiftFromNormal(event);
                } catch (Exception e) {

                }

            } else {
                normalQueue.enqueue(event);
            }
        }
    }

    //删除普通礼物队列中包含在高级礼物队列中相同的礼物
    private void removeSameGiftFromNormal(PublicGiftBannerEvent event) {
        if (normalQueue.size() > 0 && event != null) {
            List<PublicGiftBannerEvent> removeList = new ArrayList<>();
            // Matches are collected first and removed afterwards, so the queue is never modified
            // while it is being iterated.
            for (PublicGiftBannerEvent entity : normalQueue.getQueue()) {
                if (isSameGift(entity, event))  //相同的礼物
                    removeList.add(entity);
            }
            if (removeList.size() > 0) {
                for (PublicGiftBannerEvent entity : removeList) {
                    normalQueue.remove(entity);
                }
            }

        }
    }

    private boolean isSameGift(PublicGiftBannerEvent target, PublicGiftBannerEvent event) {
        if (event == null)
            return false;
        // A match needs the same sender, the same gift count and the same gift id; e.g. two events
        // of 10 of one gift from one sender match, but counts 10 and 20 do not.
        if (event.senderUid == target.senderUid && (event.giftCount == target.giftCount) && (event.propsItem.iGiftId == target.propsItem.iGiftId))
            return true;
        return false;
    }

    /**
     * Strict order: a non-empty priority queue always wins, so the user's own gifts come out
     * before anyone else's; null only when all three queues are empty.
     */
    public PublicGiftBannerEvent pollNext() {                                 //根据优先级弹出礼物消息
        if (priorityQueue.size() > 0) {                                      //优先级队列有礼物消息 直接弹出优先级队列
            return priorityQueue.poll();
        } else if (urgentQueue.size() > 0) {                                //优先级队列没有礼物消息
            return urgentQueue.poll();
        } else if (normalQueue.size() > 0) {
            return normalQueue.poll();
        }
        return null;
    }

    //当前准备弹出的礼物消息
    public PublicGiftBannerEvent peekNext() {
        if (priorityQueue.size() > 0) {
            return priorityQueue.peek();
        } else if (urgentQueue.size() > 0) {
            return urgentQueue.peek();
        } else if (normalQueue.size() > 0) {
            return normalQueue.peek();
        }
        return null;
    }

    //根据优先级弹出礼物消息
    public PublicGiftBannerEvent pollForDisplay() {
        int primaryCount = priorityQueue.size();
        int urgentCount = urgentQueue.size();
        int normalCount = normalQueue.size();

        // Here the order flips and the priority queue is served only when urgent and normal are
        // both empty. E.g. sizes 2, 0, 1 give inSendGiftQueue false, so the normal queue is
        // polled; with all three empty, normalQueue.poll() returns null.
        boolean inSendGiftQueue = primaryCount > 0 && urgentCount == 0 && normalCount == 0;
        return inSendGiftQueue ? priorityQueue.poll() : (urgentCount > 0 ? urgentQueue.poll() : normalQueue.poll());
    }

    //当前准备弹出的礼物消息
    public PublicGiftBannerEvent peekForDisplay() {
        int primaryCount = priorityQueue.size();
        int urgentCount = urgentQueue.size();
        int normalCount = normalQueue.size();

        boolean inSendGiftQueue = primaryCount > 0 && urgentCount == 0 && normalCount == 0;
        // Makes the same choice as pollForDisplay without removing anything, so a peek followed by
        // pollForDisplay returns the same event if no dispatch happens in between.
        return inSendGiftQueue ? priorityQueue.peek() : (urgentCount > 0 ? urgentQueue.peek() : normalQueue.peek());
    }

    public static boolean isCurrentUser(long uid) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        // True only when logged in and the stored user id equals uid; while logged out nothing
        // matches, so the user's own gifts fall to the urgent or normal queue.
        return UserMgr.getInstance().isLoggedIn() && userInfo != null && userInfo.udbUserId == uid;
    }

    public boolean isEmpty() {
        return totalSize() == 0;
    }

    public int totalSize() {
        int total = 0;
        if (normalQueue != null) {
            total += normalQueue.size();
        }
        if (urgentQueue != null) {
            total += urgentQueue.size();
        }
        if (priorityQueue != null) {
            total += priorityQueue.size();
        }
        return total;
    }

    /**
     * Each queue's storage, if clear dropped it, is recreated by that queue's next enqueue.
     */
    public void clearAll() {
        if (normalQueue != null) {
            normalQueue.clear();
        }

        if (urgentQueue != null) {
            urgentQueue.clear();
        }

        if (priorityQueue != null) {
            priorityQueue.clear();
        }
    }
}
