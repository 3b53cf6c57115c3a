/*
 * Defines the four seat state values and, through SeatStateRes, the image pair for each; the
 * values double as indexes into the resource list that LinkMicAnchorSeatView builds.
 */
package com.dallevex.nimogameassist.multi_linkmic.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 麦位状态常量
 */
public class MultiLinkSeatHelper {

    public interface OnSeatClickListener {
        void onSeatClick(int position);
    }

    public static final int STATE_NONE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_INVITE = 2;
    public static final int STATE_SOFA = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SeatState {
    }

    /**
     * Pairs a state with its background and icon resources; 0 means none.
     */
    static class SeatStateRes {

        SeatStateRes(int state, int backgroundRes, int imageRes) {
            this.seatState = state;
            this.backgroundRes = backgroundRes;
            this.imageRes = imageRes;
        }

        int seatState;
        int backgroundRes;
        int imageRes;
    }
}
