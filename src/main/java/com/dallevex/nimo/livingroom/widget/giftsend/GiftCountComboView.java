/*
 * Displays a combo count as a row of digit images that only grows, with a scale pulse each time it
 * grows. Digit drawables are read once from a resource array into digitResIds, indexed by digit
 * value. setNumbers ignores counts that are not above the last one shown; otherwise it caps the
 * value at 9999 and fills the pre-inflated image children, right-aligned. resetCount or clearCount
 * must be called before a smaller count can show again.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;

/**
 * 礼物点击展示的连击数字，数字达到最大值后不再增加！
 */
public class GiftCountComboView extends LinearLayout {
    private static final String TAG = "GiftCountComboView";

    /**
     * The four phases add up to 575 ms, the length of the pulse, and each phase end becomes a
     * keyframe fraction.
     */
    private static final int PULSE_PEAK_MS = 100;
    private static final int PULSE_LOW_MS = 150;
    private static final int PULSE_MID_MS = 125;

    private static final int PULSE_END_MS = 200;

    private int[] digitResIds;

    private LinearLayout numberLayout;
    private int currentNumber = 0;

    public GiftCountComboView(Context context) {
        this(context, null);
    }

    public GiftCountComboView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCountComboView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化各个控件
     */
    private void initViews(Context context) {
        View view = inflate(context, R.layout.gift_combo_num_layout, this);
        numberLayout = (LinearLayout) view.findViewById(R.id.llt_count);

        TypedArray ar = getResources().obtainTypedArray(R.array.gift_combo_num);
        // With an empty array, digitResIds stays null and setDigits draws nothing.
        if (ar.length() > 0) {
            digitResIds = new int[ar.length()];
            for (int i = 0; i < digitResIds.length; i++) {
                digitResIds[i] = ar.getResourceId(i, 0);
            }
        }

        ar.recycle();
    }

    /**
     * 更新数字，播放动画
     */
    public void setNumbers(int combo) {
        // Equal or smaller counts are dropped, so repeated calls with the same combo do not replay
        // the pulse.
        if (currentNumber < combo) {
            currentNumber = combo;
            setComboText(combo);
            playPulse(PULSE_PEAK_MS + PULSE_LOW_MS + PULSE_MID_MS + PULSE_END_MS);
        }
    }

    /**
     * 播放点击发送以后的动画
     */
    private void playPulse(long duration) {
        // The fractions come to about 0.17 for the 1.2 peak, 0.43 for the 0.3 dip and 0.65 for the
        // return to 1.0, which then holds to the end. The linear interpolator keeps those
        // fractions at the same points in time.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0.0f, 1.0f),
                Keyframe.ofFloat(PULSE_PEAK_MS / (float) duration, 1.2f),
                Keyframe.ofFloat((PULSE_PEAK_MS + PULSE_LOW_MS) / (float) duration, 0.3f),
                Keyframe.ofFloat((PULSE_PEAK_MS + PULSE_LOW_MS + PULSE_MID_MS) / (float) duration, 1.0f),
                Keyframe.ofFloat(1.0f, 1.0f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0.0f, 1.0f),
                Keyframe.ofFloat(PULSE_PEAK_MS / (float) duration, 1.2f),
                Keyframe.ofFloat((PULSE_PEAK_MS + PULSE_LOW_MS) / (float) duration, 0.3f),
                Keyframe.ofFloat((PULSE_PEAK_MS + PULSE_LOW_MS + PULSE_MID_MS) / (float) duration, 1.0f),
                Keyframe.ofFloat(1.0f, 1.0f));
        // numberLayout is the animation target, so only the digits pulse, not this whole view.
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(numberLayout, scaleX, scaleY);
        oa.setDuration(duration);
        oa.setInterpolator(new LinearInterpolator());
        oa.start();
    }

    public void resetCount() {
        currentNumber = 0;
    }

    /**
     * Identical in effect to resetCount.
     */
    public void clearCount() {
        currentNumber = 0;
    }

    private void setComboText(int number) {
        // 最大数字
        if (number > 9999) {
            number = 9999;
        }
        setDigits(numberLayout, String.valueOf(number));
    }

    private void setDigits(LinearLayout parent, String content) {

        if (parent == null || digitResIds == null) {
            return;
        }
        // Every child of parent is cast to ImageView, so the layout must hold only image views.
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            // The leftmost gap children are hidden so the digits stay right-aligned. For 4
            // children and "37", gap is 2: children 0 and 1 are gone, child 2 shows 3 and child 3
            // shows 7.
            int gap = childCount - content.length();
            for (int i = childCount - 1; i >= 0; i--) {
                ImageView viewAt = (ImageView) parent.getChildAt(i);
                if (i < gap) {
                    viewAt.setVisibility(GONE);
                } else {
                    viewAt.setVisibility(VISIBLE);
                    // Subtracting '1' and then adding 1 gives the digit's value, so '0' maps to
                    // slot 0 of digitResIds.
                    int index = content.charAt(i - gap) - '1' + 1;
                    if (index - 1 < digitResIds.length) {
                        viewAt.setImageResource(digitResIds[index]);
                    }
                }
            }
        }
    }
}
