/*
 * Shows queued rich-text marquee notices as text items that scroll in from the right edge and out
 * past the left edge, and hands banner notices on elsewhere. Room messages arrive from the event
 * bus on a background thread and are turned into Messages for a main-looper handler. That handler
 * either queues a notice in PushRichTextUtil.pendingTasks at once, when its images are cached, or
 * passes it to an async ready task. onToMarquee starts playback when the view is idle;
 * showNextNotice then polls the queue, builds the text and adds an animated item, and each item
 * pulls the next notice once it has fully entered. The static PushRichTextUtil.pendingCount rises
 * on receipt and falls on dequeue, and once it exceeds 100 new messages are dropped.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.ConfigurationChangeEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.event.LivingWorldMarqueeMsgEvent;
import com.dallevex.nimo.impl.worldmarquee.MarqueeReadyTask;
import com.dallevex.nimo.impl.worldmarquee.OperationBannerReadyTask;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.MarqueeNotice;
import com.dallevex.nimo.entity.jce.RoomMsgBannerNotice;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldMarqueeView extends FrameLayout {
    private static final String TAG = "LivingWorldMarquee";
    /**
     * Duration in seconds given to the first item of a run; that item's pixels-per-second rate
     * becomes speedFactor for the items that follow.
     */
    private int baseDuration = 10;
    /**
     * True until a run's first item is added, and set again when an item finishes with the queue
     * empty, so each new run recalibrates speedFactor.
     */
    private boolean isFirstMarquee = true;
    /**
     * Horizontal span used in the duration and translation maths; refreshed from the screen size
     * by setShow and configuration changes.
     */
    private int screenWidth;
    private LinearInterpolator interpolator;
    /**
     * onToMarquee starts playback only from this state; showNextNotice and the entry check in
     * startItemAnimation set it back when nothing is left to start.
     */
    private boolean isIdle = true;
    /**
     * Shared by every running animator: each new item sets it, and the first update that sees that
     * item fully entered clears it, so the next notice is pulled only once.
     */
    private boolean isAnimating = true;
    private Context context;
    private int itemSpacing;
    private int itemPadding;
    private int edgeMargin;
    private boolean isShow = false;
    /**
     * Pixels per second, fixed by the first item of a run.
     */
    private double speedFactor;
    /**
     * Pool of TextViews whose animation has ended; addMarqueeItem takes from it before creating a
     * new one.
     */
    private LinkedList recycledViews = new LinkedList();
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread, and while the shared pendingCount is above 100 it returns
        // before reading the message, so the backlog stops growing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PushRichTextUtil.pendingCount > 100) {
                LogUtil.info(TAG, "marquee wait queen out of 100 size");
                return;
            }

            // 1: marquee notice, 2 and 3: banner notices
            switch (msg.what) {
                case 1:
                    MarqueeNotice marqueeNotice = (MarqueeNotice) msg.obj;
                    if (marqueeNotice != null) {
                        // Counted on receipt; showNextNotice lowers it when a marquee notice is
                        // dequeued.
                        ++PushRichTextUtil.pendingCount;
                        // The notice is queued and playback kicked directly only when both the
                        // rich-text images and the pre-icon are already cached; otherwise the
                        // ready task gets the notice and edgeMargin.
                        if (PushRichTextUtil.getInstance().hasCachedImages(marqueeNotice.tRichText) && isIconCached(marqueeNotice)) {
                            PushRichTextUtil.getInstance().pendingTasks.offer(marqueeNotice);
                            onToMarquee(null);
                        } else {
                            MarqueeReadyTask marqueeReadyTask = new MarqueeReadyTask(marqueeNotice, edgeMargin);
                            PushRichTextUtil.getInstance().runTaskAsync(marqueeReadyTask);
                        }
                    }
                    break;
                case 2:
                case 3:
                    RoomMsgBannerNotice bannerNotice = (RoomMsgBannerNotice) msg.obj;
                    if (bannerNotice != null) {
                        ++PushRichTextUtil.pendingCount;
                        if (PushRichTextUtil.getInstance().hasCachedImages(bannerNotice.tRichText)) {
                            PushRichTextUtil.getInstance().postOperationBannerEvent(bannerNotice);
                        } else {
                            OperationBannerReadyTask bannerReadyTask = new OperationBannerReadyTask(bannerNotice, edgeMargin);
                            PushRichTextUtil.getInstance().runTaskAsync(bannerReadyTask);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A notice with no pre-icon counts as cached; otherwise the pooled bitmap must exist and not
     * be recycled.
     */
    private boolean isIconCached(MarqueeNotice marqueeNotice) {
        boolean cached = false;
        if (!CommonUtil.isEmptyString(marqueeNotice.sPreIcon)) {
            Bitmap bitmap = BitmapPoolUtil.getInstance().get(marqueeNotice.sPreIcon);
            cached = bitmap != null && !bitmap.isRecycled();
        } else {
            cached = true;
        }

        LogUtil.debugWithTag(TAG, "spreicon hasCached:" + cached);
        return cached;
    }

    public WorldMarqueeView(Context context) {
        this(context, null);
    }

    public WorldMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorldMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSizes();
    }

    private void initSizes() {
        // The initial span comes from the screen height; onConfigurationChanged and setShow
        // replace it later.
        screenWidth = CommonUtil.getScreenHeight(CommonApplication.getContext());
        interpolator = new LinearInterpolator();
        itemSpacing = DensityUtil.dip2px(context, 24.0F);
        itemPadding = DensityUtil.dip2px(context, 10.0F);
        edgeMargin = DensityUtil.dip2px(context, 20.0F);
        // Hidden until setShow(true) or a landscape configuration change makes it visible.
        setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resets the shared backlog counter so a new attach starts from zero, then subscribes to
        // bus events.
        PushRichTextUtil.pendingCount = 0;
        EventBusManager.registerSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigurationChanged(ConfigurationChangeEvent event) {
        Configuration newConfig = event.configuration;
        // When shown, the view stays visible and uses the screen width; otherwise portrait hides
        // it and uses the screen height, and landscape shows it and uses the screen width.
        if (isShow) {
            setVisibility(View.VISIBLE);
            screenWidth = CommonUtil.getScreenWidth(CommonApplication.getContext());
        } else {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setVisibility(View.GONE);
                screenWidth = CommonUtil.getScreenHeight(CommonApplication.getContext());
            } else {
                setVisibility(View.VISIBLE);
                screenWidth = CommonUtil.getScreenWidth(CommonApplication.getContext());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregisterSafely(this);
        // Dropping queued handler messages stops any notice from being handled after detach; the
        // shared helper is then shut down and the pool emptied.
        handler.removeCallbacksAndMessages(null);
        PushRichTextUtil.getInstance().shutdown();
        recycledViews.clear();
    }

    /**
     * Despite its name, this runs on a background thread, so it only wraps the payload in a
     * Message for the main-looper handler. Type 28 becomes what 1, sent only when the
     * living_world_marquee_switch config is 1; types 30 and 33 become what 2 and 3, and other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        if (CommonViewUtil.isActivityInvalid(ViewContextKt.viewToActivity(this))) {
            return;
        }
        int commandKey = event.msgType;
        if (commandKey == 28) {
            if (ABTestManager.getInstance().getConfigIntWithDefault("living_world_marquee_switch", 0) == 1) {
                Message message = new Message();
                message.what = 1;
                message.obj = event.getData();
                handler.sendMessage(message);
            }
        } else if (commandKey == 30) {
            Message message = new Message();
            message.what = 2;
            message.obj = event.getData();
            handler.sendMessage(message);
        } else if (commandKey == 33) {
            Message message2 = new Message();
            message2.what = 3;
            message2.obj = event.getData();
            handler.sendMessage(message2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToMarquee(LivingWorldMarqueeMsgEvent event) {
        if (CommonViewUtil.isActivityInvalid(ViewContextKt.viewToActivity(this))) {
            return;
        }
        // Only one chain of showNextNotice calls runs at a time; while an item is still entering,
        // later notices wait in the queue for the entry check in startItemAnimation.
        if (isIdle) {
            isIdle = false;
            showNextNotice();
        }
    }

    private void addMarqueeItem(SpannableStringBuilder builder) {
        if (builder == null) {
            return;
        }

        // A pooled view is reused when one is free; only a new view gets layout params, padding,
        // colour and text size, since a pooled one keeps them.
        TextView t = (TextView) recycledViews.poll();
        if (t == null) {
            t = new TextView(this.context);
            LayoutParams para = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            para.gravity = Gravity.RIGHT;
            t.setLayoutParams(para);
            t.setGravity(Gravity.CENTER);
            t.setPadding(itemPadding, 0, itemPadding, 0);
            t.setTextColor(context.getResources().getColor(R.color.text_color_white_to_white));
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            try {
                CommonUtil.setTextDirectionForLocale(t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The background is set on every reuse because isShow can change between items.
        if (isShow) {
            t.setBackgroundResource(R.drawable.marquess_roll_horizontal);  // 设置全屏
        } else {
            t.setBackgroundResource(R.drawable.marquess_roll_vertical);  // 设置半屏
        }

        t.setVisibility(View.VISIBLE);
        t.setText(builder);
        // Measuring with unspecified specs gives the full text width, which sets both the
        // off-screen margin and the animation length.
        t.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int itemWidth = t.getMeasuredWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) t.getLayoutParams();
        // With right gravity and a negative right margin equal to its width, the item starts just
        // beyond the right edge.
        params.rightMargin = -itemWidth;
        addView(t);
        // itemWidth now includes the gap kept before the next item starts.
        itemWidth += itemSpacing;
        int animationWidth = screenWidth + itemWidth;
        int duration;
        // Example with screenWidth 1080 and itemSpacing 72: a first item measured at 300 gives
        // itemWidth 372 and animationWidth 1452, lasts 10 s and sets speedFactor to 145.2. A
        // following item measured at 500 gives animationWidth 1652 and a duration of 1652000 /
        // 145.2 = 11377 ms, so wider items last longer at the same rate.
        if (isFirstMarquee) {
            isFirstMarquee = false;
            duration = baseDuration;
            speedFactor = (double) animationWidth / duration;
            startItemAnimation(t, itemWidth, duration * 1000);
        } else {
            // This duration is already in milliseconds, whereas the first branch converts seconds.
            duration = (int) (animationWidth * 1000 / speedFactor);
            startItemAnimation(t, itemWidth, duration);
        }
    }

    private void startItemAnimation(TextView textView, int itemWidth, int duration) {
        LogUtil.debugWithTag(TAG, "screenWidth:" + this.screenWidth + " itemWidth:" + itemWidth + " duration:" + duration);
        // The item moves left from its start by screenWidth plus itemWidth, which already holds
        // one itemSpacing, plus another itemSpacing.
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", new float[]{0.0F, -screenWidth - itemWidth - itemSpacing});
        animator.setDuration((long) duration);
        animator.setInterpolator(interpolator);
        isAnimating = true;
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once off screen, the item is hidden, returned to the pool and removed from the
                // layout; an empty queue ends the run so the next one recalibrates speed.
                textView.setVisibility(View.GONE);
                recycledViews.offer(textView);
                removeView(textView);
                if (PushRichTextUtil.getInstance().pendingTasks.size() == 0) {
                    isFirstMarquee = true;
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value runs from 0 down to a negative end, so its negation is how
                // far the item has moved left.
                int translation = (int) ((Float) animation.getAnimatedValue()).floatValue();
                // once the item has fully entered, start the next one
                if (-translation > itemWidth && isAnimating) {
                    // Cleared before showNextNotice so the new item's startItemAnimation can set
                    // it again; with an empty queue the view goes idle and the next onToMarquee
                    // restarts playback.
                    isAnimating = false;
                    if (PushRichTextUtil.getInstance().pendingTasks.size() > 0) {
                        showNextNotice();
                    } else {
                        isIdle = true;
                    }

                    LogUtil.debugWithTag(TAG, "anima updated finished mContent:" + textView.getText());
                    // Removing the listener keeps this item from triggering another notice.
                    animator.removeUpdateListener(this);
                }

            }
        });
        animator.start();
    }

    private void showNextNotice() {
        MarqueeNotice marqueeNotice = (MarqueeNotice) PushRichTextUtil.getInstance().pendingTasks.poll();
        // An empty queue leaves the view idle.
        if (marqueeNotice == null) {
            isIdle = true;
            return;
        }
        --PushRichTextUtil.pendingCount;
        SpannableStringBuilder spannableString = PushRichTextUtil.getInstance().parseRichText(marqueeNotice.tRichText);
        // A notice whose rich text cannot be parsed is skipped by recursing to the next queued
        // one.
        if (spannableString == null) {
            showNextNotice();
            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        if (!CommonUtil.isEmptyString(marqueeNotice.sPreIcon)) {
            // A one-character placeholder holds the pre-icon; the image span covers index 0 to 1
            // only when the pooled bitmap is still usable.
            spannableStringBuilder.append("0");
            Bitmap preBitmap = BitmapPoolUtil.getInstance().get(marqueeNotice.sPreIcon);
            if (preBitmap != null && !preBitmap.isRecycled()) {
                VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(), preBitmap, true);
                spannableStringBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        spannableStringBuilder.append(spannableString);
        LogUtil.debugWithTag(TAG, "doMarquee ===========");
        addMarqueeItem(spannableStringBuilder);
        // Posts the parsed text, without the icon, as a type 29 room message for any subscribers.
        EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(29, spannableString));
    }

    /**
     * Passing true switches to the screen width and shows the view; passing false only changes the
     * flag, which later item backgrounds and configuration changes read.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
        if (isShow) {
            screenWidth = CommonUtil.getScreenWidth(CommonApplication.getContext());
            setVisibility(View.VISIBLE);
        }
    }
}
