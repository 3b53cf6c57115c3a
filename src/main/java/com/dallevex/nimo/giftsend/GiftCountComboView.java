/*
 * Shows a combo count as a row of digit images and pops it with a scale animation each time the
 * count rises. setNumbers keeps the highest count shown so far in lastNumber and caps the count at
 * 9999. setDigits then maps each decimal digit, right-aligned, onto one ImageView slot of the
 * inflated row, using drawables read from the gift_combo_num array. Resetting only zeroes
 * lastNumber, so the old digits stay on screen until a larger count arrives.
 */
package com.dallevex.nimo.giftsend;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimo.gift.R;

/**
 * 连击数字view
 */
public class GiftCountComboView extends FrameLayout {
    /**
     * Highest count displayed since the last reset; lower or equal counts are ignored.
     */
    private int lastNumber = 0;
    private LinearLayout countLayout;
    /**
     * Drawable ids indexed by digit value, so entry 0 is the image for 0; stays null when the
     * array is empty, and then setDigits does nothing.
     */
    private int[] digitResIds;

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
     * 设置每个数字资源
     */
    private void setDigits(LinearLayout linearLayout, String combo) {
        if (linearLayout == null) {
            return;
        }

        if (digitResIds == null) {
            return;
        }

        if (linearLayout.getChildCount() <= 0) {
            return;
        }

        int totalLen = linearLayout.getChildCount();

        // Digits are right-aligned: with 4 slots and "37", beginIndex is 2, slots 0 and 1 are
        // hidden and slots 2 and 3 show 3 and 7.
        int beginIndex = totalLen - combo.length();

        for (int i = totalLen - 1; i >= 0; i--) {
            ImageView imageView = ((ImageView) linearLayout.getChildAt(i));
            if (i < beginIndex) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                char a = combo.charAt(i - beginIndex);
                // Subtracting 48, the code of '0', turns the digit character into its value, e.g.
                // '7' becomes 7, which then indexes digitResIds.
                int aAscii = a - 48;
                if (a - 49 < digitResIds.length) {
                    imageView.setImageResource(digitResIds[aAscii]);
                }
            }
        }
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gift_combo_num_layout, this, true);
        countLayout = findViewById(R.id.llt_count);

        TypedArray typedArray = getResources().obtainTypedArray(R.array.gift_combo_num);

        // 在实时资源里面获取每个连击数字资源，用于动态设置imageView的图片资源
        if (typedArray.length() > 0) {
            digitResIds = new int[typedArray.length()];
            for (int i = 0; i < digitResIds.length; i++) {
                int resId = typedArray.getResourceId(i, 0);
                digitResIds[i] = resId;
            }
        }
        typedArray.recycle();
    }

    private void playScaleAnimation(long duration) {
        // 先放大，再缩小，最后恢复原大小
        float totalDuration = 575;
        // Keyframe times are fractions of 575 ms: with a 575 ms duration the row grows to 1.2 by
        // 100 ms, shrinks to 0.3 by 250 ms, is back to 1.0 by 375 ms and then holds; other
        // durations stretch this proportionally.
        float time1 = 100 / totalDuration;
        float time2 = 250 / totalDuration;
        float time3 = 375 / totalDuration;

        Keyframe frame0 = Keyframe.ofFloat(0, 1.f);
        Keyframe frame1 = Keyframe.ofFloat(time1, 1.2f);
        Keyframe frame2 = Keyframe.ofFloat(time2, 0.3f);
        Keyframe frame3 = Keyframe.ofFloat(time3, 1.0f);
        Keyframe frame4 = Keyframe.ofFloat(1.f, 1.f);

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                frame0,
                frame1,
                frame2,
                frame3,
                frame4);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                frame0,
                frame1,
                frame2,
                frame3,
                frame4);

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(countLayout,
                scaleX,
                scaleY);
        objectAnimator.setDuration(duration);
        // A linear interpolator keeps the keyframe fractions proportional to elapsed time.
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    /**
     * 设置连击数字，使用linearLayout加载连击数字图片，最多显示9999
     */
    private void setComboText(int combo) {
        // Capping keeps the string to four digits at most.
        if (combo > 9999) {
            combo = 9999;
        }
        String comboStr = String.valueOf(combo);

        // 设置每一位数字的图片资源
        setDigits(countLayout,comboStr);
    }

    /**
     * 重置当前的连击数
     */
    public void resetComboCount() {
        // Only lastNumber changes; the shown digits remain until setNumbers draws a larger count.
        lastNumber = 0;
    }

    /**
     * 清除当前连击数
     */
    public void clearComboCount() {
        lastNumber = 0;
    }

    /**
     * 设置显示连击数字，连击数大于记录的连击数时加载图片并播放动画
     */
    public void setNumbers(int count) {
        // e.g. with lastNumber 5, count 5 does nothing while count 6 redraws and animates.
        if (lastNumber < count) {
            lastNumber = count;
            setComboText(count);
            playScaleAnimation(575);
        }
    }

}
