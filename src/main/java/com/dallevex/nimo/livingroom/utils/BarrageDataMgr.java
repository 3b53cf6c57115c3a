/*
 * Buffers recent live-room messages in a process-wide singleton. Between attach and detach it
 * listens on the event bus and keeps a bounded list of qualifying events in arrival order. It also
 * holds a room id and a lazily built boolean state property that callers share. attach must run
 * before events are collected, and detach empties the buffer so that a later attach starts from
 * nothing.
 */
package com.dallevex.nimo.livingroom.utils;

import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.eventbus.EventBusManager;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BarrageDataMgr {
    private static final int MAX_MESSAGES = 50;
    private String roomId = "";
    private DependencyProperty<Boolean> stateProperty;
    /**
     * Oldest event is first; onEventMainThread trims entries from the head.
     */
    private LinkedList<LivingRoomMessageEvent> messages = new LinkedList<>();

    public static BarrageDataMgr getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final BarrageDataMgr instance = new BarrageDataMgr();
    }

    private BarrageDataMgr() {

    }

    public void attach() {
        EventBusManager.register(this);
        roomId = "";
    }

    public void detach() {
        messages.clear();
        EventBusManager.unregister(this);
    }

    /**
     * Returns the live buffer itself, so callers see later additions and evictions made by the
     * event handler.
     */
    public List<LivingRoomMessageEvent> getMessages() {
        return messages;
    }

    @Subscribe
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // only events of message type 2 are kept
        if (event.messageType == 2) {
            // Eviction starts only once the size is already over MAX_MESSAGES and removes one
            // element per kept event, so the buffer stays bounded.
            if (messages.size() > MAX_MESSAGES) {
                messages.removeFirst();
            }
            messages.add(event);
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public DependencyProperty<Boolean> getStateProperty() {
        // Created on the first request and reused afterwards, so every caller shares one property,
        // even across detach and attach.
        if (stateProperty == null) {
            stateProperty = DependencyProperty.create();
        }
        return stateProperty;
    }
}
