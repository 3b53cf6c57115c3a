/*
 * Cycles a share button through a fixed set of platform icons and then stops on the first one.
 * startCarousel shows the icon at the current index and posts carouselTask, and each task run
 * shrinks the view, swaps in the next icon, grows it back and posts itself again. The flags ended
 * and resetFlag, shared by all these paths, stop the cycle, and shareType chooses both the icon
 * set and the resting icon. A ShareRemindEvent posted on the event bus while the view is attached
 * ends the cycle for good through resetShare.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.ShareRemindEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareImageView extends AppCompatImageView {

    /**
     * Set once the carousel has run past the last icon or was reset; carouselTask and
     * startCarousel do nothing while it holds.
     */
    private boolean ended = false;
    /**
     * When true, showShareIcon shows only the resting share icon, not a carousel frame.
     */
    private boolean resetFlag;
    private int index;
    /**
     * Milliseconds for each half of the shrink-and-grow swap, so one swap takes 200 ms.
     */
    private int duration = 100;
    /**
     * Delay in milliseconds before each carousel swap starts.
     */
    private int interval = 2000;
    private int[] normalIcons = {R.drawable.ic_facebook_share, com.dallevex.nimo.libpayment.R.drawable.ic_whatsapp_share,
            com.dallevex.nimo.libpayment.R.drawable.ic_discord_share,
            com.dallevex.nimo.libpayment.R.drawable.ic_instagram_share,
            com.dallevex.nimo.libpayment.R.drawable.ic_messenger_share};
    private int[] liveIcons = {com.dallevex.nimo.libpayment.R.drawable.live_show_share_facebook,
            com.dallevex.nimo.libpayment.R.drawable.live_show_share_whatapp,
            com.dallevex.nimo.libpayment.R.drawable.live_show_share_discord,
            com.dallevex.nimo.libpayment.R.drawable.live_show_share_instagram,
            com.dallevex.nimo.libpayment.R.drawable.live_show_share_messenger};

    private int shareType = 1;

    private Handler handler;

    public ShareImageView(Context context) {
        this(context, null);
    }

    public ShareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The no-argument Handler runs carouselTask on the looper of the thread that builds the
        // view.
        handler = new Handler();
        resetState();
    }

    /**
     * Resting icon per shareType: 2, 11 and 12 have their own, and any other value, including the
     * default 1, gets the generic one.
     */
    private int getDefaultShareIconResId() {
        switch (shareType) {
            case 2:
                return com.dallevex.nimo.libpayment.R.drawable.living_title_share_normal;
            case 11:
                return com.dallevex.nimo.libpayment.R.drawable.ic_video_share_white;
            case 12:
                return com.dallevex.nimo.libpayment.R.drawable.ic_video_share_next;
            default:
                return com.dallevex.nimo.libpayment.R.drawable.room_ic_share_normal;
        }
    }

    /**
     * Type 2 uses the live icon set and every other type the normal set; both hold five icons.
     */
    private void showShareIcon(int index) {
        if (resetFlag) {
            setImageResource(getDefaultShareIconResId());
        } else {
            int[] icons = shareType == 2 ? liveIcons : normalIcons;
            if (index < icons.length) {
                setImageResource(icons[index % icons.length]);
            } else {
                ended = true;
                markShareRemindShown();
                setImageResource(icons[0]);
            }
        }
    }

    /**
     * Ends the carousel for good: both flags stay set until resetState clears them, so later
     * startCarousel calls return at once.
     */
    public void resetShare() {
        index = 0;
        ended = true;
        resetFlag = true;
        stopCarousel();
        setImageResource(getDefaultShareIconResId());
        markShareRemindShown();
    }

    /**
     * Types 11 and 12 never record the reminder or clear the follow-state property.
     */
    public void markShareRemindShown(){
        if(shareType < 11) {
            ShareRemindGuide.saveRemindState();
            LivingRoomManager.getInstance().getFollowStateProperty().setPropertiesValue(false);
        }
    }

    /**
     * Does not remove posted callbacks; call stopCarousel as well if a task may still be pending.
     */
    public void resetState() {
        this.index = 0;
        ended = false;
        resetFlag = false;
        clearAnimation();
    }

    /**
     * With five icons, this shows icon 0 and moves index to 1, and the four later task runs show
     * icons 1 to 4. The fifth run finds index 5 and ends the cycle.
     */
    public void startCarousel(int shareType) {
        this.shareType = shareType;
        LogUtil.debugWithTag("ShareImageView", "startCarouse hasReset:" + resetFlag + "isEnd:" + ended);
        if (resetFlag || ended) {
            return;
        }
        showShareIcon(index++);
        if (handler != null) {
            // Clears any task still pending so repeated calls leave only one cycle running.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(carouselTask, interval);
        }
    }

    public void stopCarousel() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private Runnable carouselTask = new Runnable() {
        @Override
        public void run() {
            if (ended) {
                return;
            }
            ScaleAnimation scaleAnimation1 = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
            scaleAnimation1.setDuration(duration);
            // Fill-after keeps the view shrunk to nothing until the grow animation replaces it, so
            // the old icon does not flash back at full size.
            scaleAnimation1.setFillAfter(true);
            scaleAnimation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The index is read and moved on before showShareIcon, which may set ended;
                    // the grow listener checks that flag.
                    int currentIndex = index;
                    index++;
                    showShareIcon(currentIndex);
                    ScaleAnimation scaleAnimation2 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
                    scaleAnimation2.setDuration(duration);
                    scaleAnimation2.setFillAfter(true);
                    scaleAnimation2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (!ended) {
                                handler.postDelayed(carouselTask, interval);
                            } else {
                                handler.removeCallbacksAndMessages(null);
                            }

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    startAnimation(scaleAnimation2);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            startAnimation(scaleAnimation1);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listening only while attached means a detached view ignores reminder events.
        EventBusManager.registerSafely(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregisterSafely(this);
    }

    /**
     * Runs on the main thread because resetShare touches the view and its handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveShareRemind(ShareRemindEvent event){
        if(event != null){
            resetShare();
        }
    }
}
