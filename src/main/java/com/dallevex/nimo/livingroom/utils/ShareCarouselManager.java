/*
 * Singleton that cycles a share ImageView through five platform icons. Each step shrinks the icon
 * to nothing, swaps its drawable, grows it back, then posts the next step after intervalMillis.
 * attach must be called first: it resets state and clears idle. startCarousel and pauseCarousel do
 * nothing while idle or once a full pass has ended.
 */
package com.dallevex.nimo.livingroom.utils;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;

public class ShareCarouselManager {
    private static final String TAG = "ShareCarouselManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ShareCarouselManager instance;
    /**
     * Created by the no-argument Handler constructor, so it runs on the looper of the thread that
     * first calls getInstance.
     */
    private static Handler handler;
    private int animationDuration = 100;
    private int intervalMillis = 3000;
    private WeakReference<ImageView> imageRef = null;
    private int[] icons = {R.drawable.ic_facebook_share, R.drawable.ic_instagram_share,
            R.drawable.ic_whatsapp_share, R.drawable.ic_messenger_share,
            R.drawable.ic_discord_share};
    private int iconIndex = 0;
    /**
     * ended becomes true after a full pass, idle stays true until attach, and paused is set by
     * pauseCarousel and cleared by startCarousel.
     */
    private boolean ended = false;
    private boolean idle = true;
    private boolean paused = false;

    /**
     * One carousel step; it ends quietly once the view is collected or the pass has ended.
     */
    private Runnable rotateRunnable = new Runnable() {

        @Override
        public void run() {
            ImageView icon = imageRef.get();
            if (icon == null || ended) {
                return;
            }

            // Shrinks toward the bottom center; fill-after keeps the icon hidden until the grow
            // animation starts.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, 1f);
            scaleAnimation.setDuration(animationDuration);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // reset clears imageRef, so a reset during the shrink stops the step here.
                    if (imageRef == null) {
                        return;
                    }
                    // Post-increment shows the current index and advances it for the next step.
                    changeIcon(iconIndex++);
                    ScaleAnimation scaleAnimationEnd = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1,
                            Animation.RELATIVE_TO_SELF, 1);
                    scaleAnimationEnd.setDuration(animationDuration);
                    scaleAnimationEnd.setFillAfter(true);
                    scaleAnimationEnd.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            LogUtil.d(TAG, "run: in");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Reschedules only while active; otherwise it drops any pending posts
                            // so the loop stops.
                            if (!ended && !idle && !paused) {
                                handler.postDelayed(rotateRunnable, intervalMillis);
                                LogUtil.d(TAG, "run: post");
                            } else {
                                handler.removeCallbacksAndMessages(null);
                                LogUtil.d(TAG, "run: remove");
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    icon.startAnimation(scaleAnimationEnd);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            icon.startAnimation(scaleAnimation);
            LogUtil.d(TAG, "run: out");
        }
    };

    private ShareCarouselManager() {
        handler = new Handler();
    }

    private void changeIcon(int index) {
        LogUtil.d(TAG, "changeIcon: " + index);
        ImageView icon = imageRef.get();
        if (icon == null) {
            return;
        }

        // Trace: start shows index 0, then steps show 1 to 4, and index 5 sets ended and shows 5 %
        // 5, the first icon again. Indices past the length also show the first icon.
        if (index == icons.length) {
            ended = true;
            LogUtil.d(TAG, "changeIcon: isEnd");
        } else if (index > icons.length) {
            icon.setImageResource(icons[0]);
            return;
        }

        if (icon != null) {
            icon.setImageResource(icons[index % icons.length]);
        }
    }

    public static ShareCarouselManager getInstance() {
        if (instance == null) {
            synchronized (ShareCarouselManager.class) {
                if (instance == null) {
                    instance = new ShareCarouselManager();
                }
            }
        }

        return instance;
    }

    /**
     * Shows the next icon at once, clears pending posts so only one loop runs, and schedules the
     * first rotation. The view comes from attach.
     */
    public void startCarousel(WeakReference<ImageView> imageRef) {
        if (idle || ended) {
            return;
        }

        paused = false;
        changeIcon(iconIndex++);

        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(rotateRunnable, intervalMillis);
        LogUtil.d(TAG, "startCarouse: ");
    }

    /**
     * Stops scheduled rotations; an animation already running still ends, and its end callback
     * sees paused and clears the handler.
     */
    public void pauseCarousel() {
        if (idle || ended) {
            return;
        }
        paused = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns to the idle start state; paused is left unchanged, since startCarousel clears it.
     */
    public void reset() {
        iconIndex = 0;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        imageRef = null;
        ended = false;
        idle = true;
    }

    /**
     * Binds a new ImageView after a full reset, making start and pause effective.
     */
    public void attach(WeakReference<ImageView> imageViewRef) {
        reset();
        this.imageRef = imageViewRef;
        idle = false;
    }
}
