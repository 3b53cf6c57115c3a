/*
 * The outer class has no members of its own, and only the nested OfflineRecommendData carries
 * data: a LiveRoomView with an int position, both set by its constructor.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimo_buss.LiveRoomView;

public class OfflineRecommendEvent {
    public static class OfflineRecommendData {
        public OfflineRecommendData(LiveRoomView liveRoomView, int position) {
            this.liveRoomView = liveRoomView;
            this.position = position;
        }

        public int position;
        public LiveRoomView liveRoomView;
    }
}
