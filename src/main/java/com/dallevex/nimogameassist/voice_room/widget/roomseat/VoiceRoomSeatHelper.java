/*
 * Holds shared constants for the voice room seat views: seat and layout state ints checked by
 * IntDef annotations, three colours resolved from resources, a holder pairing a seat state with
 * resource ids, and a click callback carrying only a seat number.
 */
package com.dallevex.nimogameassist.voice_room.widget.roomseat;

import androidx.annotation.IntDef;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VoiceRoomSeatHelper {

    public static final int SEAT_STATE_EMPTY = 0;


    public static final int SEAT_STATE_OCCUPIED = 1; // 有人坐

    public static final int SEAT_STATE_MUTED = 2; // 禁麦

    public static final int SEAT_STATE_SPEAKING = 3; // 说话中

    public static final int SEAT_STATE_LOCKED = 4; // 座位被禁

    // 坐位的显示状态，一些角标的显示会有差别
    public static final int LAYOUT_STATE_NORMAL = 0; // 普通态

    public static final int LAYOUT_STATE_COMPACT = 1; // 简洁模式

    public static final int LAYOUT_STATE_GAME = 2; // 显示游戏状态

    public static final int LAYOUT_STATE_FULL = 3; // 座位满了

    public static final String ANCHOR_SEAT_PREFIX = "A";

    public static final float DEFAULT_SCALE = 1f;

    /**
     * These colours are resolved once, when the class is initialised, so App.getContext() must
     * already work the first time any member here is used.
     */
    public static final int COLOR_WHITE = App.getContext().getResources().getColor(R.color.white);

    public static final int COLOR_BLUE = App.getContext().getResources().getColor(R.color.br_color_5995F6);

    public static final int COLOR_RED = App.getContext().getResources().getColor(R.color.br_color_FF5364);


    /**
     * This source-only annotation lets lint check ints passed where a seat state is expected; it
     * has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            SEAT_STATE_EMPTY,
            SEAT_STATE_MUTED,
            SEAT_STATE_OCCUPIED,
            SEAT_STATE_SPEAKING,
            SEAT_STATE_LOCKED
    })
    public @interface SeatState {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            LAYOUT_STATE_NORMAL,
            LAYOUT_STATE_GAME,
            LAYOUT_STATE_COMPACT,
            LAYOUT_STATE_FULL
    })
    public @interface LayoutState {
    }

    /**
     * Pairs a seat state with the background and text colour resource ids used to show it.
     */
    static class SeatStateRes {
        int state;

        int backgroundRes;

        int textColorRes;

        SeatStateRes(int state, int bgRes, int txtRes) {
            this.state = state;
            backgroundRes = bgRes;
            textColorRes = txtRes;
    }
    }

    public interface OnSeatClickListener {
        void onSeatClick(int seatNo);
    }
}
