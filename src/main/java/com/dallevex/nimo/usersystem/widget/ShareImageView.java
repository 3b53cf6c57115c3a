/*
 * Shows a share button that cycles once through five platform icons, swapping each after a delay
 * with a shrink-then-grow animation, and finally settles on the first icon. start picks the icon
 * set and begins the cycle. switchRunnable, the handler and the two animation listeners then chain
 * each step, and the stopped flag ends the chain. A ShareRemindEvent received through the event
 * bus while the view is attached switches to remind mode, which cancels the cycle, shows one fixed
 * image and hides the remind guide.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.ShareRemindEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareImageView extends AppCompatImageView {
    private static final String TAG = "ShareImageView";
    private Handler handler;
    private int currentIndex;
    /**
     * Once true, start no longer begins a cycle and the running chain stops posting. Only
     * initialize clears it.
     */
    private boolean stopped = false;
    private int animationDuration = 100;
    private int switchDelay = 2000;
    /**
     * 1 selects shareIcons; any other value selects liveShowIcons.
     */
    private int iconSet = 1;
    private boolean remindMode;

    private int[] shareIcons = {R.drawable.ic_facebook_share, R.drawable.ic_whatsapp_share,R.drawable.ic_discord_share,R.drawable.ic_instagram_share,R.drawable.ic_messenger_share};
    private int[] liveShowIcons = {R.drawable.live_show_share_facebook,R.drawable.live_show_share_whatapp,R.drawable.live_show_share_discord,R.drawable.live_show_share_instagram,R.drawable.live_show_share_messenger};

    public ShareImageView(Context context) {
        this(context, null);
    }

    public ShareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }


    /**
     * Delivered on the main thread, so the image can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveShareRemind(ShareRemindEvent event) {
        if (event != null) {
            showRemindImage();
        }
    }

    private void showIcon(int index) {
        if (remindMode) {
            setImageResource(R.drawable.living_title_share_normal);
            return;
        }
        int[] iconarray = shareIcons;
        if (iconSet == 1) {
            iconarray = shareIcons;
        } else {
            iconarray = liveShowIcons;
        }
        // An index past the last icon ends the cycle. With five icons, index 5 sets stopped, hides
        // the guide and shows the first icon again.
        if (index < iconarray.length) {
            setImageResource(iconarray[index % iconarray.length]);
        } else if (index >= iconarray.length) {
            stopped = true;
            dismissRemindGuide();
            setImageResource(iconarray[0]);
        }
    }

    private Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }

            // Hides the icon by scaling it to zero toward its bottom edge over animationDuration
            // ms. fillAfter keeps it hidden until the grow animation for the next icon starts.
            ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0, 1, 0.5f, Animation.RELATIVE_TO_SELF, 1);
            animation.setDuration(animationDuration);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Shows the next icon and advances the index. start shows icon 0, icons 1 to 4
                    // follow at switchDelay intervals, then index 5 triggers the wrap step.
                    showIcon(currentIndex++);

                    ScaleAnimation showAnimation = new ScaleAnimation(0, 1, 0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 1);
                    showAnimation.setDuration(animationDuration);
                    showAnimation.setFillAfter(true);
                    showAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            LogManager.e(TAG, "run: in");

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The next switch is scheduled only after the grow animation ends, so
                            // each step takes switchDelay plus two animation durations.
                            if (!stopped) {
                                handler.postDelayed(switchRunnable, switchDelay);
                            } else {
                                handler.removeCallbacksAndMessages(null);
                            }

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    startAnimation(showAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(animation);
        }
    };

    /**
     * Removes pending switches but does not set stopped. An animation already running still posts
     * the next switch when its grow step ends.
     */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Shows the current icon at once and restarts the delay. Each repeated call advances the
     * index.
     */
    public void start(int iconSet) {
        this.iconSet = iconSet;
        if (!remindMode) {
            if (!stopped) {
                showIcon(currentIndex++);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(switchRunnable, switchDelay);
                }
            }
        }
    }

    public void initialize() {
        // The Handler is bound to the looper of the constructing thread, and every switch step
        // runs there.
        handler = new Handler();
        currentIndex = 0;
        stopped = false;
        remindMode = false;
    }

    /**
     * Cancels pending switches and sets both flags. Later start calls then do nothing, and an
     * animation step already running shows only the fixed image.
     */
    public void showRemindImage() {
        currentIndex = 0;
        stopped = true;
        remindMode = true;
        stop();
        setImageResource(R.drawable.living_title_share_normal);
        dismissRemindGuide();
    }

    /**
     * Hides the guide and sets the shared remind property to false. Runs both at the end of a
     * cycle and on a remind event.
     */
    public void dismissRemindGuide() {
        ShareRemindGuide.hideGuide();
        LivingRoomManager.getInstance().getShareRemindProperty().setPropertiesValue(false);
    }
}
