/*
 * Sorts incoming gift banner events into three queues and hands them back by priority. enqueue
 * sends an event from the logged-in user to the self queue, one with effect level 4 or more to the
 * high queue, and the rest to the low queue. Queuing a high event also drops low events with the
 * same gift id and count. pollNext and peekNext read self, then high, then low, while
 * pollPreferred and peekPreferred return a self event only when the other two queues are empty and
 * otherwise read the low queue. getInstance returns one shared instance, though the public
 * constructor also allows separate ones.
 */
package com.dallevex.nimogameassist.view.gift.anim;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.gift.PublicGiftBannerEvent;

import java.util.ArrayList;
import java.util.List;

public class GiftBannerEventManager {
    /**
     * Example: effectLevel 4 or 5 goes to the high queue and 3 to the low queue, unless the sender
     * is the current user.
     */
    private final static int highPriorityLevel = 4;//礼物优先级大于等于4，放入礼物优先队列，否则放入不重要礼物队列
    private GiftMsgQueue selfQueue= new GiftMsgQueue(GiftMsgQueue.TYPE_SELF);
    private GiftMsgQueue highPriorityQueue = new GiftMsgQueue(GiftMsgQueue.TYPE_HIGH);
    private GiftMsgQueue lowPriorityQueue = new GiftMsgQueue(GiftMsgQueue.TYPE_LOW);

    /**
     * 送礼消息入队，按照 自己送礼、重要礼物、不重要礼物 分别入队
     */
    public void enqueue(PublicGiftBannerEvent app) {
        if (app != null) {
            // The sender check comes first, so the user's own gifts land in the self queue at any
            // effect level.
            if (isCurrentUser(app.senderId)) {//自己
                selfQueue.offer(app);
            }else if (app.effectLevel >= highPriorityLevel) {//重要礼物
                highPriorityQueue.offer(app);
                //重要礼物入队后，从不重要礼物队列中删除相同的礼物
                try {
                    // Exceptions while pruning are only logged; the high event is already queued
                    // by then.
                    removeMatchingGifts(app);
                } catch (Exception e) {
                    KLog.debug("dq-gift", "removeGiftMsg error="+e);
                }
            } else {//不重要礼物
                lowPriorityQueue.offer(app);
            }
        }
    }
    /**
     * 从不重要礼物队列中删除具有相同的礼物数量、礼物种类的礼物
     */
    private void removeMatchingGifts(PublicGiftBannerEvent app){
        if (lowPriorityQueue.size() > 0 && app != null) {
            // Matches are gathered in a separate list and removed afterwards, each by equality
            // through GiftMsgQueue.remove.
            List<PublicGiftBannerEvent> removeList = new ArrayList<>();
            for (PublicGiftBannerEvent giftBannerEvent : lowPriorityQueue.getQueue()) {
                if (isSameGift(giftBannerEvent, app)) {
                    removeList.add(giftBannerEvent);
                }
            }
            if (removeList.size() > 0) {
                for (PublicGiftBannerEvent giftBannerEvent : removeList) {
                    boolean ret = lowPriorityQueue.remove(giftBannerEvent);
                    KLog.debug("dq-gift", ret + " removeGiftMsg giftBannerEvent=" + giftBannerEvent);
                }
            }
        }
    }

    /**
     * Compares only count and gift id, not giftType as GiftMsgQueue does. Example: a high event of
     * 10 of gift 5 removes a queued low 10 of gift 5 but not a low 1 of gift 5.
     */
    private boolean isSameGift(PublicGiftBannerEvent app, PublicGiftBannerEvent giftBannerEvent) {
        return giftBannerEvent != null &&
                giftBannerEvent.count == app.count &&
                giftBannerEvent.gift.iGiftId == app.gift.iGiftId;
    }

    /**
     * 按照 自己送礼、重要礼物、不重要礼物 的优先级出队
     */
    public PublicGiftBannerEvent pollNext(){
        if(selfQueue.size()>0){//自己礼物优先
            return selfQueue.poll();
        }else if(highPriorityQueue.size()>0){//重要礼物
            return highPriorityQueue.poll();
        }else if(lowPriorityQueue.size()>0){
            return lowPriorityQueue.poll();
        }else{
            return null;
        }
    }

    public PublicGiftBannerEvent peekNext(){
        if(selfQueue.size()>0){//自己礼物优先
            return selfQueue.peek();
        }else if(highPriorityQueue.size()>0){//重要礼物
            return highPriorityQueue.peek();
        }else if(lowPriorityQueue.size()>0){
            return lowPriorityQueue.peek();
        }else{
            return null;
        }
    }

    /**
     * 返回当前应该播放的礼物信息
     */
    public PublicGiftBannerEvent pollPreferred(){
        // The high queue's size only gates the self branch, and its events are never returned
        // here. Example: self 1, high 2, low 0 polls the empty low queue and returns null.
        int selfSize = selfQueue.size();
        int highSize = highPriorityQueue.size();
        int lowSize = lowPriorityQueue.size();
        //自己队列有，自己队列优先，但是前提是重要、不重要的队列里都没有的情况下
        if(selfSize>0 && highSize == 0 && lowSize == 0 ){
            return selfQueue.poll();
        }else{//否则不重要的队列优先
           return lowPriorityQueue.poll();
        }
    }

    /**
     * 返回但是不去除
     */
    public PublicGiftBannerEvent peekPreferred(){
        int selfSize = selfQueue.size();
        int highSize = highPriorityQueue.size();
        int lowSize = lowPriorityQueue.size();
        //自己队列有，自己队列优先，但是前提是重要、不重要的队列里都没有的情况下
        if(selfSize>0 && highSize == 0 && lowSize == 0 ){
            return selfQueue.peek();
        }else{//否则不重要的队列优先
            return lowPriorityQueue.peek();
        }
    }

    /**
     * 是否是自己送出的礼物
     */
    public static boolean isCurrentUser(long uid) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        // False when no user is logged in or no user info is present, so then no event is routed
        // to the self queue.
        return UserMgr.getInstance().isLoggedIn() &&
                userInfo != null && userInfo.udbUserId == uid;
    }

    public boolean isEmpty() {
        return  totalSize() == 0;
    }

    public int totalSize() {
        // Each queue reports 0 while its backing queue is absent, so a never-used or cleared
        // manager totals 0.
        int size = 0;
        if (lowPriorityQueue != null) {
            size += lowPriorityQueue.size();
        }
        if (highPriorityQueue != null) {
            size += highPriorityQueue.size();
        }
        if (selfQueue != null) {
            size +=selfQueue.size();
        }
        return size;
    }

    public void clearAll() {
        // GiftMsgQueue.clear releases the backing queue of a non-empty queue; the next offer
        // creates a new one.
        if (lowPriorityQueue != null) {
            lowPriorityQueue.clear();
        }
        if (highPriorityQueue != null) {
            highPriorityQueue.clear();
        }
        if (selfQueue != null) {
            selfQueue.clear();
        }
    }

    public static GiftBannerEventManager getInstance(){
        return InnerHolder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM runs that
     * initialization once.
     */
    private static class InnerHolder{
        //通过静态内部类实现单例模式
        private final static GiftBannerEventManager instance = new GiftBannerEventManager();
    }
}
