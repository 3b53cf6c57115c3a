/*
 * Floating pick-me entry that shows a countdown over a background chosen from the selected and
 * highlighted states. The constructors inflate the layout and find the countdown view once.
 * Callers then drive it through setCountdownText(long) and updateState.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.livingroom.widget.StorkeTextView;

import huya.com.libcommon.utils.ResourceUtils;

public class PickMeLayout extends FrameLayout {
    private boolean isSelected;
    private boolean isHighlighted;

    private StorkeTextView countDownView;

    public PickMeLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public PickMeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PickMeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.nm_room_pick_me_floating_view, this);
        countDownView = findViewById(R.id.tv_pick_me_count_down);
    }

    /**
     * Does nothing when the countdown view was not found in the inflated layout.
     */
    private void setCountdownText(String text) {
        if (countDownView != null) {
            countDownView.setText(text);
        }
    }

    /**
     * 倒计时大于0但显示为 00:00 时，不显示
     * 同时当<=0直接显示 活动结束
     */
    public void setCountdownText(long time) {
        // Formatting goes through TimeUtils.formatMinutesSecondsUtc, and the blank and ended rules
        // are applied to its result; for example, a time of 0 ends up as the activity-ended
        // string.
        String text = TimeUtils.formatMinutesSecondsUtc(time);
        if ("00:00".equals(text) && time > 0) {
            text = "";
        }
        setCountdownText(time <= 0 ? ResourceUtils.getString(R.string.float_activity_end) : text);
    }

    public void updateState(boolean selected, boolean highlighted) {
        isSelected = selected;
        isHighlighted = highlighted;

        // Either flag selects the dark drawable; the white one is used only when both are false.
        if (isSelected || isHighlighted) {
            setBackgroundResource(R.drawable.bg_living_float_black);
        } else {
            setBackgroundResource(R.drawable.bg_living_float_white);
        }

        // Stroke and shadow are reapplied on every state change, not only when the view is first
        // inflated.
        countDownView.setStrokeGradient("#ffe36543", "#ffe36543", "#FFFFFFFF", 2, 1);
        countDownView.setShadow(1, 0, 0, "#FFFFFFFF");
    }
}
