/*
 * Keeps one process-wide store of barrage messages (event type 2) received from the event bus,
 * plus a text value and a last-active time. release registers the store on the bus and clears
 * text, and reset empties the list and unregisters, so messages are collected between those calls.
 * setText stamps the time that isRecentlyActive checks against a five-second window.
 */
package com.dallevex.nimo.living_room.ui.manager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BarrageDataMgr {
    /**
     * 静态内部类的延迟加载模式
     */
    private static abstract class SingletonHolder {
        /**
         * Built when the holder class first loads on a getInstance call; class initialization runs
         * once, so concurrent first calls still get one instance.
         */
        private static final BarrageDataMgr instance = new BarrageDataMgr();

        static BarrageDataMgr getInstance() {
            return instance;
        }
    }

    public static BarrageDataMgr getInstance() {
        return SingletonHolder.getInstance();
    }


    private BarrageDataMgr() {
    }

    private String text = "";

    private long lastActiveTime;
    private int timeoutMillis = 5_000;

    public void reset() {
        barrages.clear();
        EventBusManager.unregisterSafely(this);
    }

    public List getBarrages() {
        return barrages;
    }
    public String getText() {
        return text;
    }

    public void release() {
        EventBusManager.registerSafely(this);
        text = "";
    }

    private LinkedList barrages = new LinkedList();

    public boolean isRecentlyActive() {
        // True within 5000 ms of the last markActive; while lastActiveTime is still 0 the
        // difference is huge and this returns false.
        return System.currentTimeMillis() - lastActiveTime <= timeoutMillis;
    }
    public void markActive() {
        lastActiveTime = System.currentTimeMillis();
    }

    public void setText(String text) {
        this.text = text;
        markActive();
    }

    // ---------- Event Bus ----------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        if (event.type == 2) {
            // Trimming happens before the add, so the list levels off at 51 entries: at 51 the
            // oldest is dropped and the new event makes 51 again.
            if (barrages.size() > 50) {
                barrages.removeFirst();
            }
            barrages.add(event);
        }
    }

}
