/*
 * Keeps a queue of enter-room notices for one room and publishes it to observers through LiveData.
 * The singleton registers with the event bus when it is first created and receives message events
 * on the main thread. Type 101 events with data are queued, and type 103 events with data raise
 * the reset flag. Each add compares the new notice's room id with the head of the queue and
 * empties the queue first when they differ, so the queue only ever holds one room's notices. Every
 * update posts the same deque instance, not a copy.
 */
package com.dallevex.nimo.livingroom.manager.enterRoom;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.common.websocket.bean.EnterRoomMessageEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

import java.util.ArrayDeque;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间进房排名通知中的用户队列管理类
 */
public class EnterRoomRankManager {

    private final ArrayDeque<EnterRoomMessageEvent> eventQueue = new ArrayDeque<>();
    public MutableLiveData<ArrayDeque<EnterRoomMessageEvent>> queueLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> resetLiveData = new MutableLiveData<>();

    /**
     * Holder idiom: the instance, and with it the event bus registration, is created on the first
     * getInstance call, and the JVM's class initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final EnterRoomRankManager instance = new EnterRoomRankManager();
    }

    public static EnterRoomRankManager getInstance() {
        return SingletonHolder.instance;
    }

    private EnterRoomRankManager() {
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomRankEvent(EnterRoomMessageEvent event) {
        // Events of any other type, or with null data, are ignored.
        if (event.messageType == 101 &&
                event.getData() != null) {
            addEvent(event);
        } else if (event.messageType == 103 &&
                event.getData() != null) {
            resetLiveData.setValue(true);
        }
    }

    public synchronized void addEvent(EnterRoomMessageEvent event) {
        // The cast assumes every type 101 event carries a NewUserEnterRoomNotice; any other
        // payload throws ClassCastException here.
        NewUserEnterRoomNotice notice = (NewUserEnterRoomNotice) event.getData();

        if (eventQueue.size() == 0) {
            appendEvent(event);
        } else {
            // peek returns the oldest queued notice, which stands for the room the whole queue
            // belongs to.
            EnterRoomMessageEvent headerEvent = eventQueue.peek();
            if (headerEvent != null) {
                NewUserEnterRoomNotice headerNotice = (NewUserEnterRoomNotice) headerEvent.getData();
                // A notice from another room starts a new queue
                if (headerNotice.getLRoomId() != notice.lRoomId) {
                    clearEvents();
                }

                // Example: the head is from room 10 and a notice for room 20 arrives, so the queue
                // is cleared and then holds only the room 20 notice.
                appendEvent(event);
            }
        }
    }

    /**
     * setValue must run on the main thread, which holds when this is reached from
     * onEnterRoomRankEvent; observers receive the live deque itself.
     */
    public void appendEvent(EnterRoomMessageEvent event) {
        eventQueue.add(event);
        queueLiveData.setValue(eventQueue);
    }

    public void clearEvents() {
        eventQueue.clear();
        queueLiveData.setValue(eventQueue);
    }
}
