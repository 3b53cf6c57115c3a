/*
 * Shows gift banners in two stacked channels inside a LinearLayout, fed by PublicGiftBannerEvent
 * posts that EventBus delivers on the main thread while the view is attached. Each channel slides
 * in, holds and fades up through one sequential AnimatorSet. When a channel's fade-out ends or is
 * cancelled, the channel resets and dispatchQueuedEvents pulls the next event. Events from the
 * logged-in user either update channel one's combo number or wait in a last-in first-out self
 * queue that channel one serves first. Other events update a showing channel's combo when they
 * match it, or wait in a first-in first-out pending queue of at most 100 entries that any idle
 * channel takes from. Detaching clears both queues and strips the animator listeners that
 * attaching adds back.
 */
package com.dallevex.nimogameassist.view.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.gift.giftResource.GiftResourceUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 把所有的礼物公共横幅控制放到这里
 */
public class GiftPublicBannerEffectView extends LinearLayout {

    /**
     * Channel one also serves the logged-in user's own gifts; channel two only takes pending
     * events or combo matches.
     */
    private PublicBannerItemView mChanelOne;
    private PublicBannerItemView mChanelTwo;
    /**
     * Cap on mPendingMessageQueue: a non-self event that arrives while 100 entries are queued is
     * dropped, and no dispatch runs.
     */
    private static final int maxPendingCount = 100;
    private static final int DEFAULT_SHOW_TIME = 2500;
    /**
     * One TypefaceSpan instance is reused for every combo number and combo label span.
     */
    private TypefaceSpan impactSpan;
    private List<PublicGiftBannerEvent> mPendingMessageQueue = new ArrayList<>();//多种礼物要排队
    /**
     * Added and removed at the front, so the most recent of the user's own events is shown first.
     */
    private LinkedList<PublicGiftBannerEvent> mSelfMessageQueue = new LinkedList<>();
    /**
     * One ScaleAnimator is shared by both channels; its target tells which channel's combo view it
     * pulses, and each hold start replaces it.
     */
    private ScaleAnimator objectScaleAnimator;
    /**
     * Label text put into each channel's comboView with the Impact span.
     */
    public String comboText = "combo";

    public GiftPublicBannerEffectView(Context context) {
        this(context, null);
    }

    public GiftPublicBannerEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPublicBannerEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChannels(context);

    }

    private void initChannels(Context context) {
        mChanelOne = new PublicBannerItemView(this);
        mChanelTwo = new PublicBannerItemView(this);
        impactSpan = new TypefaceSpan("Impact");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already adds both item views and resetAll removes them on detach, so the
        // parent check re-adds a view only after such a removal and never adds a child that
        // already has a parent.
        if (mChanelOne.itemView.getParent() == null) {
            addView(mChanelOne.itemView);
        }
        if (mChanelTwo.itemView.getParent() == null) {
            addView(mChanelTwo.itemView);
        }
        // Listeners are registered on every attach because releaseAnimators removes all of them on
        // detach.
        mChanelOne.addAnimatorListeners();
        mChanelTwo.addAnimatorListeners();
        EventBusUtil.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetAll();
        EventBusUtil.unregister(this);
    }

    /**
     * The first branch takes events from the logged-in user; all other events, including null,
     * fall to the second branch, which ignores null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannderEventReceived(PublicGiftBannerEvent event) {
        if (UserMgr.getInstance().isLogin() && (event != null && UserMgr.getInstance().getUserId() == event.senderId)) {
            if (mChanelOne.isShowing) { // 如果机位一正在显示
                // A match means the same gift id, sender and count (stored in eventType) as the
                // showing banner, plus a giftType above comboNum, e.g. comboNum 5 and giftType 6.
                if (event.gift.iGiftId == mChanelOne.giftId && event.senderId == mChanelOne.senderId && event.count == mChanelOne.eventType
                        && event.giftType > mChanelOne.comboNum) { // 当前消息是本次展示的消息的连击数字, 直接展示连击消息.
                    LogUtils.b("huehn gift1 event.comboScore : " + event.giftType + "     mChanelOne.comboNum : " + mChanelOne.comboNum);
                    showComboFirstBanner(event);
                } else { // 和展示消息不符合, 继续等待.
                    // Ending fadeOutAnimator runs endListener, which resets channel one and calls
                    // dispatchQueuedEvents, so the self queue head is shown next.
                    mSelfMessageQueue.addFirst(event);
                    mChanelOne.finishAnimators();
                }

            } else { // 如果还没开始展示, 先缓存event, 然后退出动画.
                // The same handling applies when channel one is idle: the event is queued and the
                // ended animators trigger the dispatch.
                mSelfMessageQueue.addFirst(event);
                mChanelOne.finishAnimators();
            }
        } else {
            // Only non-self events reach this branch.
            if ((mPendingMessageQueue.size() < maxPendingCount) && event != null) { // 等待队列未满时才处理
                // Combo continuation is checked against channel one first, then channel two,
                // before the event is queued.
                if (event.gift != null && event.gift.iGiftId == mChanelOne.giftId && event.senderId == mChanelOne.senderId && event.count == mChanelOne.eventType
                        && event.giftType > mChanelOne.comboNum) { // 序号最大的消息是分给频道一还是频道二展示消息的判断.
                    LogUtils.b("huehn gift2 event.comboScore : " + event.giftType + "     mChanelOne.comboNum : " + mChanelOne.comboNum);
                    if (mChanelOne.isShowing) {
                        // A ScaleAnimator still active on this channel's combo view takes the
                        // event as one more pulse; otherwise the number updates at once and the
                        // hold rewinds.
                        if (objectScaleAnimator != null && objectScaleAnimator.isActive() && objectScaleAnimator.target == mChanelOne.comboNumView) {//combo 动画没播完将场景加入动画
                            objectScaleAnimator.enqueue(event);
                        } else {
                            showComboFirstBanner(event);
                        }

                    } else {
                        // A match on an idle channel shows the banner again with isSchedule true,
                        // so no counting ScaleAnimator starts.
                        mChanelOne.showEvent(event, true);
                    }

                    // Combo updates never touch the queues or call dispatchQueuedEvents.
                    return;

                } else if (event.gift != null && event.gift.iGiftId == mChanelTwo.giftId && event.senderId == mChanelTwo.senderId
                        && event.count == mChanelTwo.eventType && event.giftType > mChanelTwo.comboNum) {
                    LogUtils.b("huehn gift3 event.comboScore : " + event.giftType + "     mChanelTwo.comboNum : " + mChanelTwo.comboNum);
                    if (mChanelTwo.isShowing) {
                        if (objectScaleAnimator != null && objectScaleAnimator.isActive() && objectScaleAnimator.target == mChanelTwo.comboNumView) {//combo 动画没播完将场景加入动画
                            objectScaleAnimator.enqueue(event);
                        } else {
                            showChannelTwoBanner(event);
                        }
                    } else {
                        mChanelTwo.showEvent(event, true);
                    }

                    return;
                } else {
                    // contains and lastIndexOf rely on PublicGiftBannerEvent's equals to decide
                    // what counts as the same queued event.
                    if (!mPendingMessageQueue.contains(event)) {
                        // 新的种类礼物, 直接加入mPendingMessageQueue, Show中不处理.
                        mPendingMessageQueue.add(event);
                    } else {
                        // 已经存在该种类礼物, 分数更大则更新分数, 否则加入Pending队列.
                        PublicGiftBannerEvent item = mPendingMessageQueue.get(mPendingMessageQueue.lastIndexOf(event));
                        LogUtils.b("huehn gift4 event.comboScore : " + event.giftType + "     item.comboScore : " + item.giftType);
                        // A higher giftType is written into the last equal entry, e.g. queued 3
                        // and incoming 7 leave one entry at 7; an equal or lower value is queued
                        // as a separate entry.
                        if (event.giftType > item.giftType) {
                            item.giftType = event.giftType;
                        } else {
                            mPendingMessageQueue.add(event);
                        }

                    }

                    // Dispatch runs only after a new or merged pending entry, not after the combo
                    // paths above.
                    dispatchQueuedEvents();

                }

            }
        }
    }

    /**
     * Returns the oldest pending event, or null when the queue is empty.
     */
    private PublicGiftBannerEvent pollPendingEvent() {
        if (mPendingMessageQueue.size() > 0) {
            return mPendingMessageQueue.remove(0);
        }
        return null;
    }

    /**
     * 第一个礼物显示
     */
    public void showComboFirstBanner(PublicGiftBannerEvent event) {
        // Does nothing if channel one has no hold animator. Rewinding the hold to time zero keeps
        // the banner up for a full hold again.
        if (mChanelOne.holdAnimator != null) {
            if (event.durationMs > 0) {
                // Example: durationMs 3 becomes 3000, and with 20 pending events scaleDuration
                // cuts it to 2400.
                mChanelOne.holdAnimator.setDuration(scaleDuration((long) (event.durationMs * 1000)));
            }
            mChanelOne.holdAnimator.setCurrentPlayTime(0);

            LogUtils.b("huehn gift5 comboFirstBannerShow event.comboScore : " + event.giftType);
            String comboScoreText = "";
            // Scores of 9999 or more show as "9999+ "; others get a trailing space, e.g. 42
            // becomes "42 ".
            if (event.giftType >= 9999) {
                comboScoreText = "9999+ ";
            } else {
                comboScoreText = event.giftType + " ";
            }
            mChanelOne.comboNumView.setText(buildComboSpan(comboScoreText));
            // Stored so a later event must exceed this score to count as a continuation.
            mChanelOne.comboNum = event.giftType;
            playScaleAnimation(mChanelOne.comboNumView, 1f, 1.6f, 1f);
        }
    }

    /**
     * 对view做缩放动画
     */
    private void playScaleAnimation(View view, float... values) {
        // Scales both axes together through the given values, e.g. 1, 1.6, 1, over 200 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", values);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", values);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * 第二个礼物显示
     */
    public void showChannelTwoBanner(PublicGiftBannerEvent event) {
        // Channel-two counterpart of showComboFirstBanner, with the same rewind, 9999+ cap, stored
        // comboNum and pulse.
        if (mChanelTwo.holdAnimator != null) {
            if (event.durationMs > 0) {
                mChanelTwo.holdAnimator.setDuration(scaleDuration((long) (event.durationMs * 1000)));
            }
            mChanelTwo.holdAnimator.setCurrentPlayTime(0);
            String comboScoreText = "";
            if (event.giftType >= 9999) {
                comboScoreText = "9999+ ";
            } else {
                comboScoreText = event.giftType + " ";
            }
            mChanelTwo.comboNumView.setText(buildComboSpan(comboScoreText));
            mChanelTwo.comboNum = event.giftType;
            playScaleAnimation(mChanelTwo.comboNumView, 1f, 1.6f, 1f);
        }


    }

    /**
     * Covers the whole string with the shared Impact span; SPAN_INCLUSIVE_INCLUSIVE also extends
     * it over text inserted at either end.
     */
    public SpannableString buildComboSpan(String num) {
        SpannableString numSpan = new SpannableString(num);
        numSpan.setSpan(impactSpan, 0, num.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return numSpan;
    }

    /**
     * 分配展示，将发送给自己的礼物优先显示，将公共消息放到对应机位上
     */
    private void dispatchQueuedEvents() {
        // Channel one serves the self queue before any pending event, and only when it is idle;
        // isSchedule is true here.
        if (mSelfMessageQueue.size() > 0 && !mChanelOne.isShowing) {
            LogUtils.b("GiftPublicBannerEffectView", "mSelfMessageQueue--iPropsId=%d,comboScore=%d", mSelfMessageQueue.getFirst().gift.iGiftId, mSelfMessageQueue.getFirst().giftType);
            mChanelOne.showEvent(mSelfMessageQueue.removeFirst(), true);
        }
        // isShowing is checked again because the self-queue step may have just filled channel one.
        // The event is removed before showEvent runs, so if showEvent returns early it is dropped
        // and the channel stays idle.
        if (mPendingMessageQueue.size() > 0 && !mChanelOne.isShowing) {
            PublicGiftBannerEvent event = pollPendingEvent();
            if (event != null) {
                mChanelOne.showEvent(event, false);
            }
        }
        // Each call places at most one pending event per channel.
        if (mPendingMessageQueue.size() > 0 && !mChanelTwo.isShowing) {
            PublicGiftBannerEvent event = pollPendingEvent();
            if (event != null) {
                mChanelTwo.showEvent(event, false);
            }
        }
    }

    /**
     * 重置所有队列和动画
     */
    private void resetAll() {
        // releaseAnimators removes listeners before ending the animators, so these ends do not
        // trigger endListener's reset and dispatch.
        mPendingMessageQueue.clear();
        mSelfMessageQueue.clear();
        mChanelOne.releaseAnimators();
        mChanelTwo.releaseAnimators();
        mChanelOne.resetPosition();
        mChanelTwo.resetPosition();
        // This removes both item views. They are added in PublicBannerItemView's constructor and again on attach.
        removeAllViews();
    }

    /**
     * Tiered by pending queue size: under 10 gives 2500 ms, under 50 gives 2000 and anything
     * larger gives 1250. Only the channel constructors call it, while the queue is still empty, so
     * holds start at 2500 ms.
     */
    private int getShowTime() {
        if (mPendingMessageQueue.size() < 10) {
            return 2500;
        } else if (mPendingMessageQueue.size() < 50) {
            return 2000;
        } else {
            return 1250;
        }

    }

    /**
     * Same tiers as getShowTime, applied as factors: full length under 10 pending, 80% under 50
     * and half otherwise; e.g. 3000 with 60 pending gives 1500.
     */
    private int scaleDuration(long duration) {
        if (mPendingMessageQueue.size() < 10) {
            return (int) duration;
        } else if (mPendingMessageQueue.size() < 50) {
            return (int) (duration * 0.8f);
        } else {
            return (int) (duration * 0.5f);
        }
    }

    /**
     * Pulses a combo number upward. pendingCount starts at 1, so isActive is true only during the
     * first pulse. Each queued event gives one more pulse showing that event's score.
     */
    class ScaleAnimator {
        /**
         * Holds the current pulse so stop can cancel it.
         */
        AnimatorSet animatorSet;
        TextView target;
        int pendingCount;
        /**
         * Events waiting for later pulses, taken in arrival order.
         */
        List<PublicGiftBannerEvent> eventQueue = new ArrayList<>();
        /**
         * The next number to display; startScaleAnimation shows it and then adds one.
         */
        int comboCount;

        /**
         * count is the score the channel shows when its hold begins.
         */
        public ScaleAnimator(int count) {
            this.comboCount = count;
            pendingCount = 1;
        }

        /**
         * Callers add events only while isActive is true and target is the matching channel's
         * combo view.
         */
        public void enqueue(PublicGiftBannerEvent event) {
            eventQueue.add(event);
        }


        public boolean isActive() {
            return pendingCount > 0;
        }

        /**
         * Listeners are removed before cancel, so the chaining onAnimationEnd cannot start another
         * pulse. Clearing the queue and zeroing pendingCount makes isActive false, so new combo
         * events bypass this animator.
         */
        public void stop() {
            try {
                if (animatorSet != null && animatorSet.isRunning()) {
                    animatorSet.removeAllListeners();
                    animatorSet.cancel();
                }
                if (eventQueue != null) {
                    eventQueue.clear();
                }
                pendingCount = 0;
                comboCount = 0;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows comboCount as plain text, without the Impact span or trailing space used
         * elsewhere, and then increments it; e.g. 5 shows "5" and leaves comboCount at 6.
         */
        void startScaleAnimation(final TextView view, float... values) {
            target = view;
            view.setText(String.valueOf(comboCount));
            comboCount++;
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", values);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", values);
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(200);
            LogUtils.b("GiftPublicBannerEffectView  44444,start=" + comboCount);
            // Each finished pulse chains the next: first while pendingCount stays positive, then
            // one queued event per pulse whose giftType becomes the shown number, until the queue
            // is empty.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    pendingCount--;
                    LogUtils.b("huehn gift6 startObjectScaleAnimator count " + pendingCount + "start" + comboCount + "    list size : " + eventQueue.size());
                    if (pendingCount > 0) {
                        startScaleAnimation(view, 1f, 1.6f, 1f);
                    } else {
                        if (eventQueue.size() > 0) {
                            PublicGiftBannerEvent event = eventQueue.remove(0);
                            comboCount = event.giftType;
                            startScaleAnimation(view, 1f, 1.6f, 1f);
                        }

                    }
                }
            });
            try {
                animatorSet.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing if no ScaleAnimator has been created.
     */
    public void cancelScaleAnimator() {
        if (objectScaleAnimator != null) {
            objectScaleAnimator.stop();
        }
    }

    /**
     * One banner slot: owns its inflated views and three phase animators, and keeps the gift,
     * sender and count of the event it shows for combo matching.
     */
    private class PublicBannerItemView {

        public SpannableString comboScoreSpan;
        public String comboScoreText;
        public SpannableString comboNumSpan;
        public View itemView;
        public TextView senderView;
        public ImageView backgroundView;
        public ImageView avatarView;
        public TextView giftInfoView;
        public PathLottieView giftIconView;
        /**
         * True from showEvent until resetPosition; dispatch and the combo paths use it to see
         * whether the slot is busy.
         */
        public boolean isShowing;
        private AnimatorListenerAdapter scaleStartListener;
        // 连击次数
        public int comboNum;
        public TextView comboTagView;
        /**
         * Holds event.count of the shown event, which is compared with incoming counts.
         */
        public int eventType;
        public long senderId;
        public int giftId;
        // 标致显示
        private TextView comboView;
        // 连击次数显示
        private comboTextView comboNumView;
        // 横向滑入的属性动画
        private ValueAnimator slideInAnimator;
        // 保持不动的属性动画
        private ValueAnimator holdAnimator;
        // 向上消失的属性动画
        private ValueAnimator fadeOutAnimator;
        // 相关监听属性动画
        private Animator.AnimatorListener endListener;
        private ValueAnimator.AnimatorUpdateListener fadeUpdateListener;
        private ValueAnimator.AnimatorUpdateListener slideUpdateListener;

        /**
         * Builds the views and animators once; the update and end listeners are attached later by
         * addAnimatorListeners.
         */
        public PublicBannerItemView(ViewGroup parent) {
            // 初始化View
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.br_gift_public_banner_item, parent, false);
            senderView = itemView.findViewById(R.id.tv_sender);
            backgroundView = itemView.findViewById(R.id.view_background);
            // In right-to-left locales the background image is mirrored around its vertical axis.
            if (CommonUtil.isRtlLocale()) {
                backgroundView.setRotationY(-180);
            }
            avatarView = itemView.findViewById(R.id.shape_avatar);
            giftInfoView = itemView.findViewById(R.id.tv_gift_info);
            giftIconView = itemView.findViewById(R.id.iv_gift_icon);
            comboTagView = itemView.findViewById(R.id.tv_comboTag);
            comboNumView = itemView.findViewById(R.id.tv_comboNum);
            comboView = itemView.findViewById(R.id.tv_combo);

            // 初始化slide in属性动画.
            slideInAnimator = ValueAnimator.ofFloat(0, 1);
            slideInAnimator.setDuration(500);
            slideInAnimator.setInterpolator(new AccelerateInterpolator());
            slideUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Values 0 to 1 map translationX from minus the width to 0; e.g. width 400 at
                    // 0.5 gives -200, so the banner slides in from the left.
                    itemView.setTranslationX((((Float) valueAnimator.getAnimatedValue()) - 1) * itemView.getWidth());
                }
            };

            // 初始化hold的属性动画
            holdAnimator = ValueAnimator.ofInt(0, 100);
            // Has no update listener: the hold only spaces slide-in and fade-out apart, and may
            // carry scaleStartListener.
            holdAnimator.setDuration(getShowTime());

            // 连击最后的fade out
            fadeOutAnimator = ValueAnimator.ofFloat(0, 1);
            fadeOutAnimator.setDuration(500);
            fadeOutAnimator.setInterpolator(new AccelerateInterpolator());
            fadeUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float floatValue = (float) valueAnimator.getAnimatedValue();
                    float linearF;
                    // Below 0.08 the item moves down by value times height, then rises, and both
                    // pieces meet at 0.08. With height 100, 0.04 gives +4, 0.08 gives +8, 0.5
                    // gives -34 and 1 gives -84, while alpha falls to 0.
                    if (floatValue < 0.08f) {
                        linearF = -floatValue;
                    } else {
                        linearF = floatValue - 0.16f;
                    }

                    itemView.setTranslationY(-linearF * itemView.getHeight());
                    itemView.setAlpha(1 - (float) valueAnimator.getAnimatedValue());
                }
            };

            // 整个positioning效果结束清理, 并判断是否有Message需要继续处理.
            endListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                // Ending or cancelling the fade-out frees the slot and pulls the next event; this
                // runs only while attached, since releaseAnimators removes it.
                @Override
                public void onAnimationEnd(Animator animator) {
                    resetPosition();
                    dispatchQueuedEvents();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    resetPosition();
                    dispatchQueuedEvents();
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            };

            addView(itemView);
            // Before layout getWidth() is 0, so this first reset leaves translationX at 0.
            resetPosition();
        }

        /**
         * 公共展示消息
         */
        public void showEvent(final PublicGiftBannerEvent event, boolean isSchedule) {
            // Skips the event when the context is an Activity that SystemUtil reports invalid,
            // leaving isShowing false.
            if (itemView.getContext() instanceof Activity && SystemUtil.isActivityInvalid((Activity) itemView.getContext())) {
                return;
            }
            // A positive durationMs sets the slot's hold length for this show and every later one,
            // because it is never restored.
            if (event.durationMs > 0) {
                if (holdAnimator != null) {
                    holdAnimator.setDuration(scaleDuration((long) (event.durationMs * 1000)));
                }
            }
            String path = null;
            if (!CommonUtil.isNullOrEmpty(event.effectUrl)) {
                path = GiftResourceUtil.getEffectFilePath(event.effectUrl);
            }
            // Without a local effect file, only the logged-in user's own event is still shown,
            // over whatever background the view already had; other events return with the slot
            // idle.
            if (!CommonUtil.isNullOrEmpty(path) && FileUtil.isFileExists(path)) {
                PicassoUtils.loadImageQuiet(path, backgroundView);
            } else {
                if (!UserMgr.getInstance().isLogin() || UserMgr.getInstance().getUserId() != event.senderId) {
                    return;
                }
            }
            senderView.setText(event.senderName);
            // Text reads prefix, count and gift name, with only the prefix white. giftId, senderId
            // and eventType change only when gift is non-null, so otherwise the previous values
            // stay for matching.
            if (event.gift != null) {
                String prefix = ResourceUtils.getString(R.string.br_textarea_send);
                SpannableString spannableString = new SpannableString(prefix + " " + event.count + " " + event.gift.sGiftName);
                ForegroundColorSpan span = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.br_common_white));
                spannableString.setSpan(span, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                giftInfoView.setText(spannableString);
                giftId = event.gift.iGiftId;
                senderId = event.senderId;
                eventType = event.count;
            }

            PicassoUtils.loadCircleAvatar(event.senderAvatar, avatarView, false);
            // An existing animation resource plays looped at 0.41 scale with the background
            // cleared; otherwise the static icon is loaded.
            if (event.gift != null && event.gift.getTGiftResource() != null) {
                GiftAnimationEffectPath effectPath = GiftResourceUtil.getAnimationEffectPath(event.gift.tGiftResource.sDynamicResource);
                if (effectPath.exists()) {
                    giftIconView.setBackgroundResource(0);
                    giftIconView.setScale(0.41f);
                    giftIconView.setRepeatCount(Integer.MAX_VALUE);
                    giftIconView.setSource(effectPath.animationPath, effectPath.imagesPath);
                } else {
                    PicassoUtils.loadCircleAvatar(event.gift.getTGiftResource().sIcon, giftIconView, false);
                }
            }
            // This number is not capped at 9999, unlike in the combo update methods.
            comboScoreText = event.giftType + " ";
            comboNumSpan = new SpannableString(comboScoreText);
            comboScoreSpan = new SpannableString(comboText);
            comboScoreSpan.setSpan(impactSpan, 0, comboText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            comboNumSpan.setSpan(impactSpan, 0, comboScoreText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            comboNumView.setText(comboNumSpan);
            comboView.setText(comboScoreSpan);
            comboTagView.setText("X");

            // Set before the animators start, so combo events that arrive during slide-in already
            // match.
            comboNum = event.giftType;
            isShowing = true;
            // holdAnimator is reused between shows, so its listeners are cleared first and it
            // carries at most one scaleStartListener. Pending events (isSchedule false) get the
            // counting pulse when the hold starts; the other callers get none.
            if (!isSchedule) {
                holdAnimator.removeAllListeners();
                if (scaleStartListener == null) {
                    scaleStartListener = new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Reads comboNum when the hold starts and replaces any earlier
                            // ScaleAnimator, from either channel, without stopping it.
                            objectScaleAnimator = new ScaleAnimator(comboNum);
                            objectScaleAnimator.startScaleAnimation(comboNumView, 1f, 1.6f, 1f);
                        }
                    };
                }
                holdAnimator.addListener(scaleStartListener);
            } else {
                scaleStartListener = null;
                holdAnimator.removeAllListeners();
            }
            // bannerAnimatorSet is one field for both slots, so each show replaces the reference;
            // the set plays slide-in, hold and fade-out back to back.
            bannerAnimatorSet = new AnimatorSet();
            bannerAnimatorSet.playSequentially(slideInAnimator, holdAnimator, fadeOutAnimator);
            bannerAnimatorSet.start();
        }

        private void resetPosition() {
            isShowing = false;
            // Parks the item one width to the left, level and fully opaque.
            itemView.setTranslationX(-itemView.getWidth());
            itemView.setTranslationY(0);
            itemView.setAlpha(1);
        }

        /**
         * The hold animator is left running; ending fadeOutAnimator runs endListener when it is
         * registered.
         */
        private void finishAnimators() {
            slideInAnimator.end();
            fadeOutAnimator.end();
        }

        /**
         * Adds one set of listeners; releaseAnimators removes them on detach, so each attach adds
         * one set again.
         */
        private void addAnimatorListeners() {
            slideInAnimator.addUpdateListener(slideUpdateListener);
            fadeOutAnimator.addUpdateListener(fadeUpdateListener);
            fadeOutAnimator.addListener(endListener);
        }

        /**
         * Listeners go before end() so the end does not run endListener or move the view; the hold
         * animator only loses its listeners.
         */
        private void releaseAnimators() {
            if (slideInAnimator != null) {
                slideInAnimator.removeAllUpdateListeners();
                slideInAnimator.removeAllListeners();
                slideInAnimator.end();
            }
            if (fadeOutAnimator != null) {
                fadeOutAnimator.removeAllUpdateListeners();
                fadeOutAnimator.removeAllListeners();
                fadeOutAnimator.end();
            }
            if (holdAnimator != null) {
                holdAnimator.removeAllListeners();
                holdAnimator.removeAllUpdateListeners();
            }
        }
    }

    private AnimatorSet bannerAnimatorSet;
}
