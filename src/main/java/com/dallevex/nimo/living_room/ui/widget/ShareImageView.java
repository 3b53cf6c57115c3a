/*
 * Shows a share button that cycles once through platform icons with a shrink-and-grow animation,
 * then settles on the first icon. startCycle shows the current icon and posts cycleRunnable, which
 * animates out, swaps to the next icon, animates in, and reposts itself every 2 s until the list
 * is exhausted. livingRoomType 1 selects the normal icon set; any other value selects the live
 * set. While attached, the view listens on EventBus for ShareRemindEvent, which disables cycling
 * and shows the default share icon; both ending and disabling mark the share reminder as shown.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.event.ShareRemindEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareImageView extends AppCompatImageView {
    private static final String TAG = "ShareImageView";

    /**
     * Created in init() with the no-argument Handler constructor, so it runs on the looper of the
     * thread that builds the view.
     */
    private Handler handler;
    private int currentIndex;
    /**
     * stopped ends the cycle after one pass, and disabled forces the default icon; only init()
     * clears either flag.
     */
    private boolean stopped = false;
    private int animDuration = 100;
    //图片切换间隔时间 单位毫秒
    private int intervalMillis = 2000;

    private int livingRoomType=1;
    /**
     * Both sets hold the same five platforms in the same order, so an index means the same
     * platform whichever set is active.
     */
    private int[] normalIcons = new int[]{R.drawable.ic_facebook_share, R.drawable.ic_whatsapp_share, R.drawable.ic_discord_share, R.drawable.ic_instagram_share, R.drawable.ic_messenger_share};
    private int[] liveIcons = new int[]{R.drawable.live_show_share_facebook, R.drawable.live_show_share_whatapp, R.drawable.live_show_share_discord, R.drawable.live_show_share_instagram, R.drawable.live_show_share_messenger};
    private boolean disabled;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    public void setLivingRoomType(int livingRoomType) {
        this.livingRoomType = livingRoomType;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    /**
     * Delivered on the main thread, and any non-null event disables the icon for good, until
     * init() is called again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveShareRemind(ShareRemindEvent event) {
        if (event!=null) {
            disableShareIcon();
        }
    }

    public ShareImageView(Context context) {
        this(context,null);
    }

    public ShareImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * An index past the last icon stops the cycle, marks the reminder shown and falls back to the
     * first icon. For example, indices 0 to 4 show the five icons, and 5 ends the cycle.
     */
    private void showIcon(int index) {
        if(disabled){
            setImageResource(getDefaultShareIconResId());
            return;
        }

        int[] icons = livingRoomType == 1 ? normalIcons : liveIcons;
        if (index < icons.length) {
            setImageResource(icons[index % icons.length]);
        }
        else {
            stopped = true;
            markShareRemindShown();
            setImageResource(icons[0]);
        }
    }

    public void stopCycle(){
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each call shows the icon at currentIndex and advances it, then replaces any pending cycle
     * post with a fresh one, so only one cycleRunnable is ever queued.
     */
    public void startCycle(int livingRoomType) {
        this.livingRoomType = livingRoomType;
        if(disabled || stopped){
            return;
        }

        showIcon(currentIndex++);
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(cycleRunnable, intervalMillis);
        }
    }

    /**
     * Resets the index and both flags and creates a new handler, so a later startCycle begins
     * again from the first icon.
     */
    public void init() {
        handler = new Handler();
        currentIndex = 0;
        stopped = false;
        disabled = false;
    }

    private Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            if(stopped){
                return;
            }
            // Shrinks to nothing toward the bottom centre in 100 ms, and fillAfter keeps it
            // collapsed until the icon swap. The grow-back then expands from the bottom-right
            // corner, so one step takes about 2000 + 200 ms.
            ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            animation.setDuration(animDuration);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showIcon(currentIndex++);
                    ScaleAnimation animation2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                    animation2.setDuration(animDuration);
                    animation2.setFillAfter(true);
                    animation2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            LogUtil.d(TAG, "run: in");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // If the swap just hit the end of the list, stopped is true and
                            // nothing more is posted.
                            if (!stopped) {
                                handler.postDelayed(cycleRunnable, intervalMillis);
                            }
                            else {
                                handler.removeCallbacksAndMessages(null);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    startAnimation(animation2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(animation);
        }
    };

    /**
     * Unlike stopCycle, this ends cycling permanently, shows the default icon and marks the
     * reminder shown.
     */
    public void disableShareIcon() {
        currentIndex = 0;
        stopped = true;
        disabled = true;
        stopCycle();
        setImageResource(getDefaultShareIconResId());
        markShareRemindShown();
    }

    private int getDefaultShareIconResId() {
        return livingRoomType == 1 ? R.drawable.room_ic_share_normal : R.drawable.living_title_share_normal;
    }

    /**
     * Besides the guide's own mark, this sets the room's share-remind property to false.
     */
    public void markShareRemindShown(){
        ShareRemindGuide.markShown();
        LivingRoomManager.getInstance().getShareRemindProperty().setPropertiesValue(Boolean.valueOf(false));
    }
}
