/*
 * Static helpers shared by the gift send views: per-level circle and border sizes, digit
 * splitting, resource lookups, show and hide animations, and a short vibration. The sizes stay 0
 * until resetConfig loads them from dimension resources, so it must run before getCircleSize or
 * getBorderLevel return real values. Each show or hide animation stores its AnimatorSet in the
 * view's tag and first cancels the set the tag already holds, so a new call stops the previous one
 * on that view.
 */
package com.dallevex.nimo.giftsend.module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.view.View;

import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.giftsend.ArrayEx;
import com.dallevex.nimo.utils.DensityUtil;

public abstract class GiftOptimizeHelper {

    /**
     * Both constants are computed when the class loads, so ComponentFeatureManager.getContext()
     * must already return a usable context, or class initialisation throws.
     */
    private static final int offsetPx     = DensityUtil.dip2px(ComponentFeatureManager
            .getContext(), 20.0F);
    private static final int buttonSizeY  = ComponentFeatureManager.getContext()
            .getResources().getDimensionPixelOffset(R.dimen.gift_button_size_y);
    private static       int pulseCount   = 30;
    public static        int durationLong = 330;
    public static        int durationMedium = 200;
    public static        int durationShort  = 166;
    private static       int frameCount     = 8;
    /**
     * Computed once at class load from frameCount 8, giving 1000 / 8 = 125 ms. Nothing here
     * recomputes it afterwards.
     */
    public static        int frameInterval  = 1000 / frameCount;

    /**
     * All six sizes are 0 until resetConfig calls loadDimensions.
     */
    private static int circleSizeLevel1 = 0;
    private static int circleSizeLevel2 = 0;
    private static int circleSizeLevel3 = 0;

    private static int borderLevel1 = 0;
    private static int borderLevel2 = 0;
    private static int borderLevel3 = 0;

    /**
     * The tag is cleared before cancelling, so the view no longer references the old set while
     * that set's cancel and end callbacks run. A tag that is not an AnimatorSet is simply dropped.
     */
    private static void cancelAnimator(View view) {
        if (view != null) {
            Object tag = view.getTag();
            view.setTag(null);
            if (tag instanceof AnimatorSet) {
                ((AnimatorSet) tag).cancel();
            }
        }
    }

    /**
     * Level 0 and level 1 map to the first two values. Every other level, negative ones included,
     * gets the third; getCircleSize uses the same mapping.
     */
    public static int getBorderLevel(int level) {
        switch (level) {
            case 0:
                return borderLevel1;
            case 1:
                return borderLevel2;
            default:
                return borderLevel3;
        }
    }

    public static int getCircleSize(int level) {
        switch (level) {
            case 0:
                return circleSizeLevel1;
            case 1:
                return circleSizeLevel2;
            default:
                return circleSizeLevel3;
        }
    }

    /**
     * Splits the decimal form into digits, so 305 gives [3, 0, 5]. A negative number includes '-',
     * which Integer.valueOf rejects, so the catch returns an empty array.
     */
    public static int[] splitDigits(int number) {
        try {
            char[] digits   = String.valueOf(number).toCharArray();
            int[]  counters = new int[digits.length];
            for (int i = 0; i < digits.length; i++) {
                char digitChar = ArrayEx.getChar(digits, i, '1');
                int  count     = Integer.valueOf(String.valueOf(digitChar));
                ArrayEx.setInt(counters, i, count);
            }
            return counters;
        } catch (Exception e) {
            e.printStackTrace();
            return new int[0];
        }
    }

    public static Bitmap decodeResource(Context context, int resourceId,
            BitmapFactory.Options options) {
        Bitmap bitmap = null;
        try {
            // A null context or an exception from the decoder leaves bitmap null, so callers must
            // handle a null result.
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static int[] getResourceIds(Context context, int arrayId) {
        Resources     resources = context.getResources();
        TypedArray    typedArray = resources.obtainTypedArray(arrayId);
        int           count      = typedArray.length();
        int[]              ids   = new int[typedArray.length()];
        // getResourceId yields 0 for entries that are not resource references.
        for (int i = 0; i < count; i++) {
            ArrayEx.setInt(ids, i, typedArray.getResourceId(i, 0));
        }
        typedArray.recycle();
        return ids;
    }

    /**
     * Maps a count to a length level: 1 to 9 gives 0, and 10 to 99 gives 1. Every other value,
     * including 0, negatives and 100 or more, gives 2. For example, 52 gives 1.
     */
    public static int getDigitCount(int number) {
        if (number >= 1 && number < 10)
            return 0;

        if (number >= 10 && number < 100) {
            return 1;
        }

        return 2;
    }

    public static int getFrameInterval() {
        return frameInterval;
    }

    /**
     * Must run before the size getters return anything but 0. It also puts pulseCount back to 30.
     */
    public static void resetConfig(Context context){
        pulseCount = 30;
        loadDimensions(context);
    }

    private static void loadDimensions(Context context) {
        borderLevel1 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_border_level1);
        borderLevel2 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_border_level2);
        borderLevel3 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_border_level3);
        circleSizeLevel1 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_size_level1);
        circleSizeLevel2 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_size_level2);
        circleSizeLevel3 = context.getResources().getDimensionPixelSize(R.dimen.gift_circle_size_level3);
    }

    /**
     * The same from and to values drive scaleX and scaleY, so the view scales uniformly about its
     * pivot.
     */
    static Animator createScaleAnimator(View target, float scaleFrom, float scaleTo, int duration) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("scaleX", scaleFrom, scaleTo),
                PropertyValuesHolder.ofFloat("scaleY", scaleFrom, scaleTo)
        );
        animator.setDuration(duration);
        return animator;
    }

    public static void animateHide(View view, AnimatorListenerAdapter listener) {
        if (view == null) {
            return;
        }
        // Cancelling first stops a show animation still running from competing with this one over
        // translationY and scale.
        cancelAnimator(view);
        // The view drops by one button height while shrinking to zero, both over 300 ms.
        float  translationY = buttonSizeY;
        Animator transAnimator = ObjectAnimator.ofFloat(view, "translationY",
                0, translationY);

        Animator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0),
                PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transAnimator, scaleAnimator);
        animatorSet.setTarget(view);
        animatorSet.setDuration(300);
        animatorSet.addListener(listener);
        // Kept in the tag so the next show or hide call on this view can find and cancel it.
        view.setTag(animatorSet);
        animatorSet.start();
    }

    /**
     * Reverse of animateHide: the view rises from one button height below into place while growing
     * from 0 to full scale, over the given duration.
     */
    public static void animateShow(View view, int duration, AnimatorListenerAdapter listener) {
        if (view == null) {
            return;
        }
        cancelAnimator(view);
        float  translationY = buttonSizeY;
        Animator transAnimator = ObjectAnimator.ofFloat(view, "translationY",
                translationY, 0);

        Animator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0, 1.0F),
                PropertyValuesHolder.ofFloat("scaleY", 0, 1.0F));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transAnimator, scaleAnimator);
        animatorSet.setTarget(view);
        animatorSet.setDuration(duration);
        animatorSet.addListener(listener);
        view.setTag(animatorSet);
        animatorSet.start();
    }

    /**
     * Same as animateShow with a fixed 300 ms duration, matching animateHide.
     */
    public static void animateShowDefault(View view, AnimatorListenerAdapter listener) {
        if (view == null) {
            return;
        }
        cancelAnimator(view);
        float  translationY = buttonSizeY;
        Animator transAnimator = ObjectAnimator.ofFloat(view, "translationY",
                translationY, 0);

        Animator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0, 1.0F),
                PropertyValuesHolder.ofFloat("scaleY", 0, 1.0F));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transAnimator, scaleAnimator);
        animatorSet.setTarget(view);
        animatorSet.setDuration(300);
        animatorSet.addListener(listener);
        view.setTag(animatorSet);
        animatorSet.start();
    }

    /**
     * A null vibrator service is skipped. Otherwise a 20 ms pulse is requested, and any exception
     * it throws, such as a SecurityException when the vibrate permission is absent, is printed and
     * swallowed.
     */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            try {
                vibrator.vibrate(20);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
