/*
 * Static helpers for the gift combo number display: frame timing, circle size and border per digit
 * level, digit counting and splitting, resource-id arrays, vibration, and show and hide
 * animations. initFrameConfig loads the circle dimensions, which stay 0 until it runs. The right
 * margin and button offset are read from the application context when the class loads. The show
 * and hide helpers store their running AnimatorSet in the view's tag, so a later call on the same
 * view can cancel it first.
 */
package com.dallevex.nimo.livingroom.widget.giftsend.module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.duowan.ark.util.DensityUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.giftsend.ArrayEx;

import huya.com.libcommon.CommonApplication;

/**
 * 跟 礼物连击数字动画优化处理相关的不重要模块集合。
 *
 */

public class GiftOptimizeHelper {
    public static final int UNSET_VALUE = Integer.MIN_VALUE;
    public static final int INFINITE_VALUE = Integer.MAX_VALUE;

    public static final int MAX_COMBO = 8;
    public static final int DEFAULT_GIFT_COUNT = 30;
    public static final int COMBO_STEP_LIMIT = 6;
    public static final int MAX_SHOW_DURATION = 3800;
    public static final int LEVEL_COUNT = 3;

    public static final int COMBO_LEVEL_HIGH = 3;
    public static final int LARGE_COMBO_LEVEL = 5;

    public static final int STATE_NONE = 0;
    public static final int STATE_SHOWING = 1;
    public static final int STATE_HIDING = 2;
    /**
     * Same value as STATE_SHOWING.
     */
    public static final int STATE_ON = 1;

    // 动画时长（毫秒）
    private static final int SHORT_DURATION = 300;
    /**
     * Used by hideWithSlide and showWithSlide; SHORT_DURATION above is used by showFromBottomQuick
     * and hideToBottom.
     */
    private static final int LONG_DURATION = 400;

    /**
     * Computed once when the class loads: 20 dp converted to pixels through the application
     * context, which must already exist by then.
     */
    private static final int RIGHT_MARGIN = DensityUtil.dip2px(CommonApplication.getContext(), 20.0f);
    /**
     * Vertical distance the button travels in showFromBottom, showFromBottomQuick and
     * hideToBottom.
     */
    private static final int BUTTON_OFFSET_Y = CommonApplication.getContext()
            .getResources().getDimensionPixelOffset(R.dimen.gift_button_size_y);

    // 数字位数分级阈值
    private static final int MIN_LEVEL = 1;
    /**
     * getDigitCount uses these bounds: counts 1–9 are level 0, 10–99 level 1, everything else
     * level 2.
     */
    private static final int MID_LEVEL = 10;
    private static final int MID_SIZE = 100;

    // 帧率（帧/秒），决定帧间隔
    private static int FPS = 8;

    /**
     * Default per-level frame intervals in milliseconds; initFrameConfig rewrites them only inside
     * its fps branch.
     */
    public static int INTERVAL_LEVEL1 = 330;
    public static int INTERVAL_LEVEL2 = 200;
    public static int INTERVAL_LEVEL3 = 166;

    // 帧间隔（毫秒）
    public static int frameInterval = 1000 / FPS;

    // 各级圆圈的尺寸与边框宽度
    private static int CIRCLE_SIZE_LEVEL1 = 0, CIRCLE_SIZE_LEVEL2 = 0, CIRCLE_SIZE_LEVEL3 = 0;
    /**
     * Stay 0 until initFrameConfig runs loadDimens.
     */
    private static int CIRCLE_BORDER_LEVEL1 = 0, CIRCLE_BORDER_LEVEL2 = 0, CIRCLE_BORDER_LEVEL3 = 0;

    private static int maxCount = DEFAULT_GIFT_COUNT;

    /**
     * Must run before getCircleSize and getCircleBorder return real sizes. It resets maxCount to
     * DEFAULT_GIFT_COUNT, loads the circle dimensions, and rewrites the intervals only when the
     * local fps is positive and below FPS.
     */
    public static void initFrameConfig(Context context) {
        maxCount = DEFAULT_GIFT_COUNT;
        loadDimens(context);
        int fps = FPS;

        if (fps < FPS && fps > 0) {
            frameInterval = 1000 / fps;

            // At 3 fps or fewer, all three levels share the single frame interval.
            if (fps <= COMBO_LEVEL_HIGH) {
                INTERVAL_LEVEL1 = INTERVAL_LEVEL2 = INTERVAL_LEVEL3 = frameInterval;
            } else {
                // Each pre-decrement lowers fps before dividing: starting from 7, level 3 gets
                // 1000/6 = 166 and level 2 gets 1000/5 = 200. The next decrement gives 4, which is
                // clamped to 3, so level 1 gets 333.
                INTERVAL_LEVEL3 = 1000 / (--fps);
                INTERVAL_LEVEL2 = 1000 / (--fps);

                // 一级帧间隔值只能在此范围内浮动
                if (--fps >= 4) {
                    fps = 3;
                } else if (fps <= 2) {
                    fps = 2;
                }

                INTERVAL_LEVEL1 = 1000 / fps;
            }
        }
    }

    private static void loadDimens(Context context) {
        CIRCLE_BORDER_LEVEL1 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_border_level1);
        CIRCLE_BORDER_LEVEL2 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_border_level2);
        CIRCLE_BORDER_LEVEL3 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_border_level3);

        CIRCLE_SIZE_LEVEL1 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_size_level1);
        CIRCLE_SIZE_LEVEL2 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_size_level2);
        CIRCLE_SIZE_LEVEL3 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_size_level3);
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static int getFrameInterval() {
        return frameInterval;
    }

    /**
     * Level 0 and 1 map to the first two sizes; any other value, negative ones included, gets the
     * level-3 size. This matches the 0/1/2 levels from getDigitCount.
     */
    public static int getCircleSize(int level) {
        switch (level) {
            case 0:
                return CIRCLE_SIZE_LEVEL1;
            case 1:
                return CIRCLE_SIZE_LEVEL2;
        }

        return CIRCLE_SIZE_LEVEL3;
    }

    public static int getCircleBorder(int level) {
        switch (level) {
            case 0:
                return CIRCLE_BORDER_LEVEL1;
            case 1:
                return CIRCLE_BORDER_LEVEL2;
        }

        return CIRCLE_BORDER_LEVEL3;
    }

    /**
     * Examples: 5 gives 0, 42 gives 1, 100 gives 2; 0 and negative counts fail both ranges and
     * also give 2.
     */
    public static int getDigitCount(int count) {
        if (count >= MIN_LEVEL && count < MID_LEVEL) {
            return 0;
        } else if (count >= MID_LEVEL && count < MID_SIZE) {
            return 1;
        }

        return 2;
    }

    /**
     * Copies each entry's resource id into a plain int array; an entry that is not a resource
     * reads as 0.
     */
    public static int[] getResourceIds(Context context, int array) {
        TypedArray ids = context.getResources().obtainTypedArray(array);
        int length = ids.length();
        int[] res = new int[ids.length()];

        for (int i = 0; i < length; i++) {
            ArrayEx.setInt(res, i, ids.getResourceId(i, 0));
        }

        // Returns the TypedArray to the system; it must not be read after this.
        ids.recycle();

        return res;
    }

    /**
     * Returns null when decoding throws, and also when BitmapFactory itself returns null.
     */
    public static Bitmap decodeBitmap(Context context, int resId, BitmapFactory.Options options) {
        Bitmap bitmap = null;

        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // 让手机震动
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator != null) {
            try {
                // 20 ms pulse; exceptions such as a SecurityException when the vibrate permission
                // is missing are caught and only printed.
                vibrator.vibrate(20);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits the decimal form into digits, so 305 gives [3, 0, 5]. A negative number fails on the
     * '-' character, which Integer.valueOf cannot parse; the catch then returns an empty array.
     */
    public static int[] splitDigits(int number) {
        try {
            char[] chars = String.valueOf(number).toCharArray();
            int[] digits = new int[chars.length];

            for (int i = 0; i < chars.length; i++) {
                ArrayEx.setInt(digits, i, Integer.valueOf(String.valueOf(ArrayEx.getChar(chars, i, '1'))));
            }

            return digits;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new int[0];
    }

    /**
     * The view's layout params must be RelativeLayout.LayoutParams or the cast throws. The right
     * margin becomes RIGHT_MARGIN when adjustLeft is true, otherwise 0.
     */
    public static void updateRightMargin(ViewGroup viewGroup, boolean adjustLeft) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewGroup.getLayoutParams();
        boolean changed;

        if (adjustLeft) {
            if (layoutParams.rightMargin != RIGHT_MARGIN) {
                layoutParams.rightMargin = RIGHT_MARGIN;
                changed = true;
            } else
                changed = false;
        } else {
            if (layoutParams.rightMargin != 0) {
                layoutParams.rightMargin = 0;
                changed = true;
            } else
                changed = false;
        }

        // setLayoutParams requests a new layout, so it is skipped when the margin already had the
        // wanted value.
        if (changed)
            viewGroup.setLayoutParams(layoutParams);
    }

    /**
     * Shrinks the view to 0 while moving it right by its width and down by half its height,
     * accelerating over LONG_DURATION. At the end the view is made invisible and the tag cleared
     * before the caller's end callback runs. The translation and scale are left at their end
     * values.
     */
    public static void hideWithSlide(final View view, final AnimatorListenerAdapter listener) {
        Animator scaleAnimator = createScaleAnimator(view, 1.0f, 0.0f, LONG_DURATION);
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, view.getWidth());
        // Shifting right by one is half the height: a 120 px view moves down 60 px.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.getHeight() >> 1);
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setTarget(view);
        animatorSet.setDuration(LONG_DURATION);
        animatorSet.play(scaleAnimator).with(translationXAnimator).with(translationYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // AnimatorSet.cancel also delivers onAnimationEnd, so this runs when showWithSlide
                // cancels the hide, too.
                view.setVisibility(View.INVISIBLE);
                view.setTag(null);

                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        // Stored before start so showWithSlide can find and cancel this hide while it runs.
        view.setTag(animatorSet);
        animatorSet.start();
    }

    /**
     * If the view is visible and its tag holds no AnimatorSet, the method returns without
     * animating. A visible view with a tagged set has a hide in progress: the hide is cancelled,
     * its end callback makes the view invisible, and this show then restarts it. The show set is
     * not stored in the tag, so a second call while shown returns early.
     */
    public static void showWithSlide(final View view, final AnimatorListenerAdapter listener) {
        Object animatorObj = view.getTag();

        if (view.getVisibility() == View.VISIBLE) {
            if (!(animatorObj instanceof AnimatorSet))
                return;
            ((AnimatorSet) animatorObj).cancel();
            view.setTag(null);
        }

        Animator scaleAnimator = createScaleAnimator(view, 0.0f, 1.0f, LONG_DURATION);
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0f);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getHeight() >> 1, 0f);
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setTarget(view);
        animatorSet.setDuration(LONG_DURATION);
        animatorSet.play(scaleAnimator).with(translationXAnimator).with(translationYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is restored here, when scale starts at 0, so the view reappears
                // already shrunk rather than at full size.
                view.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Scales X and Y together from the same start to the same end; a containing AnimatorSet's
     * setDuration replaces this duration.
     */
    static Animator createScaleAnimator(View view, float from, float to, int duration) {
        Animator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", from, to), PropertyValuesHolder.ofFloat("scaleY", from, to));

        scaleAnimator.setDuration(duration);

        return scaleAnimator;
    }

    /**
     * Cancels any tagged set, then grows the view from 0 while raising it from BUTTON_OFFSET_Y to
     * its place over the caller's duration. The new set goes into the tag so the next call can
     * cancel it. Visibility is not changed here.
     */
    public static void showFromBottom(
            View view, int duration, AnimatorListenerAdapter listener) {
        if (view == null)
            return;
        cancelAnimation(view);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", BUTTON_OFFSET_Y, 0f);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f));
        AnimatorSet translateScaleSet = new AnimatorSet();

        translateScaleSet.playTogether(translationAnimator, scaleAnimator);
        translateScaleSet.setTarget(view);
        translateScaleSet.setDuration(duration);
        translateScaleSet.addListener(listener);
        view.setTag(translateScaleSet);
        translateScaleSet.start();
    }

    /**
     * Same as showFromBottom but with the fixed SHORT_DURATION of 300 ms.
     */
    public static void showFromBottomQuick(View view, AnimatorListenerAdapter listener) {
        if (view == null) {
            return;
        }
        cancelAnimation(view);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", BUTTON_OFFSET_Y, 0f);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f));
        AnimatorSet translateScaleSet = new AnimatorSet();

        translateScaleSet.playTogether(translationAnimator, scaleAnimator);
        translateScaleSet.setTarget(view);
        translateScaleSet.setDuration(SHORT_DURATION);
        translateScaleSet.addListener(listener);
        view.setTag(translateScaleSet);
        translateScaleSet.start();
    }

    /**
     * Reverse of showFromBottomQuick: shrinks and drops the view by BUTTON_OFFSET_Y; visibility is
     * not changed, so the caller's listener has to hide it if needed.
     */
    public static void hideToBottom(View view, AnimatorListenerAdapter listener) {
        if (view == null) {
            return;
        }
        cancelAnimation(view);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, BUTTON_OFFSET_Y);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f));
        AnimatorSet translateScaleSet = new AnimatorSet();

        translateScaleSet.playTogether(translationAnimator, scaleAnimator);
        translateScaleSet.setTarget(view);
        translateScaleSet.setDuration(SHORT_DURATION);
        translateScaleSet.addListener(listener);
        view.setTag(translateScaleSet);
        translateScaleSet.start();
    }

    private static void cancelAnimation(View view) {
        if (view != null) {
            Object tag = view.getTag();

            // Cleared before cancelling, so callbacks fired by cancel find no stored set. The
            // caller then stores its new set. Any tag is removed, even one that is not an
            // AnimatorSet.
            view.setTag(null);

            if (tag instanceof AnimatorSet) {
                ((AnimatorSet) tag).cancel();
            }
        }
    }
}
