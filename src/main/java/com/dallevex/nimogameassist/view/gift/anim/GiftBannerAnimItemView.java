/*
 * Drives one gift banner row: it inflates the banner layout, binds a PublicGiftBannerEvent's
 * sender, gift name, avatar, Lottie icon, background and digit images into it, and plays a
 * slide-in, hold and slide-out sequence. showBanner runs that sequence as one AnimatorSet built
 * from three reused ValueAnimators, which only move the view once bindListeners has attached their
 * listeners; the exit listener then clears state and calls the GiftAnimCallback. While a banner is
 * up, enqueueEvent and showEvent rebind newer events, rewind the hold phase and drive the combo
 * counter. The step-by-step combo count holds further events back in a bounded queue, which is
 * drained on a main-thread Handler. Higher effect levels add a fire animation that stays for six
 * seconds, and release cancels all of this and detaches the listeners.
 */
package com.dallevex.nimogameassist.view.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimo.utils.AnimatorUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.core.util.StringUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.gift.GiftAnimationEffectPath;
import com.dallevex.nimogameassist.view.gift.PathLottieView;
import com.dallevex.nimogameassist.view.gift.PublicGiftBannerEvent;
import com.dallevex.nimogameassist.view.gift.giftResource.GiftResourceUtil;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class GiftBannerAnimItemView {
    /**
     * Bound of pendingEvents; once 100 events wait, offer returns false and further events are
     * dropped without notice.
     */
    private static final int QUEUE_CAPACITY = 100;
    private static final int ENTER_DURATION_MS = 250;//入场动画时长
    private static final int HALF_ANIM_DURATION_MS = 125;
    private static final int SCALE_ANIM_DURATION_MS = 200;
    /**
     * Total time of a combo count-up, 88*8+34 = 738 ms, split evenly across the steps in
     * playComboStep.
     */
    private static final long COMBO_STEP_DURATION_MS = 88 * 8 + 34;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    private static final float ALPHA_MIN = 0f;
    private static final float ALPHA_MAX = 1f;
    private static final long ENTER_ANIM_MS = 250L;
    private static final long EXIT_ANIM_MS = 300L;
    /**
     * Shortest hold phase; showBanner raises shorter durations to this and setComboDuration uses
     * it for non-positive input.
     */
    private static final long MIN_DISPLAY_MS = 2500L;
    /**
     * Effect level from which showBanner treats an event as a combo with fire and a longer hold.
     */
    private static final int FIRE_BIG_THRESHOLD = 3;
    /**
     * Both the minimum hold for combo events and how long holdCombo keeps comboLocked set and the
     * fire visible.
     */
    private static final int COMBO_HOLD_MS = 6000;
    public View rootView;
    private TextView senderText;
    private ImageView backgroundView;
    private LinearLayout giftCountContainer;
    private RelativeLayout comboContainer;
    private LinearLayout comboIconLayout;
    private ImageView comboFireView;
    private ImageView avatarView;
    private TextView giftInfoText;
    private PathLottieView giftIconView;
    public boolean isInitialized;
    private Context context;

    //动画
    private ValueAnimator enterAnimator;
    /**
     * Middle phase of the banner set: its duration is how long the banner stays still, and its
     * start triggers comboScaleListener.
     */
    private ValueAnimator comboAnimator;
    private ValueAnimator exitAnimator;
    /**
     * Bound to the main looper, so queue checks, fire swaps and combo unlocks all run on the UI
     * thread in posting order.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public boolean isEntering = false;
    public boolean isExiting = false;
    public int giftId;
    public int comboCount;
    public PublicGiftBannerEvent currentEvent;
    private AnimatorSet bannerAnimatorSet;
    public long senderUid;
    public int giftCount;
    private int giftPrice;
    private boolean hasSpecialValue;
    private GiftAnimCallback callback;
    /**
     * Set when bindEventContent succeeds and cleared in resetState; volatile so reads from other
     * threads see the latest value.
     */
    public volatile boolean isShowing;
    private AnimationDrawable fireDrawable;
    /**
     * True during the six-second window after holdCombo; while set, showEvent does not restart the
     * fire or the combo count.
     */
    private boolean comboLocked = false;
    /**
     * True while playComboStep walks through the count; enqueueEvent queues every event during
     * this time instead of showing it.
     */
    private boolean comboSequenceRunning = false;
    /**
     * Lets exitListener's end callback skip the work its cancel callback has already done.
     */
    private boolean exitCancelled = false;
    /**
     * Holds events that arrive while a combo runs; contains relies on the event's equals to drop
     * repeats.
     */
    private Queue<PublicGiftBannerEvent> pendingEvents = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
    private final Runnable queueCheckTask = new Runnable() {
        @Override
        public void run() {
            showNextQueued();
        }
    };
    /**
     * Posted 750 ms after the big fire starts, replacing the one-shot big fire with its looping
     * variant; the cast expects the drawable list to yield an AnimationDrawable.
     */
    private final Runnable fireLooperTask = new Runnable() {
        @Override
        public void run() {
            comboFireView.setImageResource(R.drawable.br_nm_room_gift_banner_fire_big_looper_list);
            fireDrawable = (AnimationDrawable) comboFireView.getDrawable();
            fireDrawable.start();
        }
    };
    /**
     * 离场动画监听
     */
    private final ValueAnimator.AnimatorUpdateListener exitUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (rootView == null) {
                return;
            }
            // Exit value runs 0 to 1, sliding the view one width to the left while fading it: with
            // width 600 and value 0.5 the view sits at -300 px with alpha 0.5. RTL mirrors the
            // direction.
            float offsetX = -(Float) animation.getAnimatedValue() * rootView.getWidth();
            if (CommonUtil.isRtlLocale()) {
                offsetX = -offsetX;
            }
            if (rootView != null) {
                rootView.setTranslationX(offsetX);
                rootView.setAlpha(ALPHA_MAX - (Float) animation.getAnimatedValue());
            }
        }
    };
    /**
     * 入场动画监听
     */
    private ValueAnimator.AnimatorUpdateListener enterUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (rootView == null) {
                return;
            }
            // Maps 0..1 to a start one width to the right and an end at 0: width 400 and value
            // 0.25 gives (1-0.25)*400 = 300 px. RTL flips the sign so the view comes in from the
            // left.
            float currentX = -((Float) animation.getAnimatedValue() - 1) * rootView.getWidth();
            if (CommonUtil.isRtlLocale()) {
                currentX = -currentX;
            }
            rootView.setTranslationX(currentX);
            rootView.setAlpha((Float) animation.getAnimatedValue());
        }
    };
    private final Animator.AnimatorListener enterListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            isEntering = false;
            KLog.debug("dq-gift", "enterAnimatorListener onAnimationEnd" + comboCount);
            // Forces full opacity and visibility at the end, whatever the last update frame left.
            if (rootView != null) {
                rootView.setAlpha(ALPHA_MAX);
                rootView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            isEntering = true;
            KLog.debug("dq-gift", "enterAnimatorListener  onAnimationStart " + comboCount);
        }
    };
    private Animator.AnimatorListener exitListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            exitCancelled = false;
            isExiting = true;
            if (comboIconLayout != null) {
                comboIconLayout.clearAnimation();
            }
            KLog.debug("dq-gift", "exitAnimatorListener start true " + comboCount);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (exitCancelled) {
                return;
            }
            isExiting = false;
            resetState();
            cancelLottie();
            notifyCallback();
            AnimatorUtil.disableHardwareLayer(rootView);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            exitCancelled = true;
            resetState();
            notifyCallback();
            cancelLottie();
        }
    };
    private final AnimatorListenerAdapter comboScaleListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            KLog.debug("dq-gift", "combo anim startComboScaleNormalAnimator onAnimationStart" + comboCount);
            playComboScale();
        }
        @Override
        public void onAnimationEnd(Animator animation) {
        }
    };

    /**
     * With a null parent it returns before inflating, so rootView stays null and isInitialized
     * stays false. The layout is inflated without being attached, so the caller places rootView in
     * the parent. The three animators are built once here and reused by every showBanner call, but
     * their listeners are only attached by bindListeners.
     */
    public GiftBannerAnimItemView(ViewGroup parent, int layoutResId,
                                  GiftAnimCallback callback) {
        if (parent == null) {
            return;
        }
        context = parent.getContext();
        rootView = LayoutInflater.from(context).inflate(R.layout.br_nm_room_gift_banner_item, parent, false);
        GiftBannerHelper.getInstance().initIcons(context);
        senderText = rootView.findViewById(R.id.tv_sender);
        backgroundView = rootView.findViewById(R.id.gift_view_background);
        giftCountContainer = rootView.findViewById(R.id.wrap_gift_count);
        comboContainer = rootView.findViewById(R.id.wrap_combo_container);
        comboIconLayout = rootView.findViewById(R.id.wrap_gift_combo);
        comboFireView = rootView.findViewById(R.id.iv_combo_fire);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        giftInfoText = rootView.findViewById(R.id.tv_gift_info);
        giftIconView = rootView.findViewById(R.id.iv_gift_icon);
        
        if (CommonUtil.isRtlLocale()) {
            // Rotating the background 180 degrees mirrors its artwork for right-to-left layouts.
            backgroundView.setRotation(180f);
        }
        giftIconView.setAutoPlay(false);
        this.callback = callback;
        enterAnimator = ValueAnimator.ofFloat(ALPHA_MIN, ALPHA_MAX);
        enterAnimator.setDuration(ENTER_ANIM_MS);
        enterAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        comboAnimator = ValueAnimator.ofFloat(ALPHA_MIN, ALPHA_MAX);
        comboAnimator.setDuration(MIN_DISPLAY_MS);

        exitAnimator = ValueAnimator.ofFloat(ALPHA_MIN, ALPHA_MAX);
        exitAnimator.setDuration(EXIT_ANIM_MS);
        exitAnimator.setInterpolator(new AccelerateInterpolator());
        resetState();
        isInitialized = true;
    }

    // Apply display duration based on incoming data with defensive fallback
    private void setComboDuration(long durationMs) {
        // Non-positive input falls back to 2500 ms; comboAnimator is then rewound to its start
        // with the new length.
        if (durationMs <= 0) {
            durationMs = MIN_DISPLAY_MS;
        }
        if (comboAnimator != null) {
            comboAnimator.setDuration(durationMs);
            comboAnimator.setCurrentPlayTime(0);
        }
    }

    private void syncFireFrame(long timeMs) {
        // AnimatorSet.setCurrentPlayTime exists only from API 26. Seeking the whole set to 250 ms,
        // the end of the enter phase, puts it back at the start of the hold phase; nothing happens
        // for non-positive time or when no set has started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                timeMs > 0 && bannerAnimatorSet != null && bannerAnimatorSet.isStarted()) {
            bannerAnimatorSet.setCurrentPlayTime(ENTER_ANIM_MS);
        }
    }

    /**
     * Covers only the slide-in and slide-out, not the hold phase between them.
     */
    public boolean isAnimating() {//有没有在播
        return isEntering || isExiting;
    }

    public void enqueueEvent(PublicGiftBannerEvent event) {
        // While a combo count runs or other events already wait, the event joins the queue so
        // order is kept. Otherwise the queue is empty, showNextQueued returns false and the event
        // is shown at once.
        if (comboSequenceRunning || pendingEvents.size() > 0) {
            if (!pendingEvents.contains(event)) {
                pendingEvents.offer(event);
            }
            return;
        }
        if (!showNextQueued()) {
            showEvent(event);
        }
    }

    private boolean showNextQueued() {
        // Shows the oldest queued event and schedules another check 369 ms later, so a non-empty
        // queue drains one event per interval until a check finds it empty.
        boolean hasPending = pendingEvents.size() > 0;
        if (hasPending) {
            showEvent(pendingEvents.poll());
            scheduleQueueCheck();
        }
        return hasPending;
    }

    private void scheduleQueueCheck() {
        // Removing first keeps at most one pending check, so repeated calls push the next drain
        // back instead of stacking.
        handler.removeCallbacks(queueCheckTask);
        handler.postDelayed(queueCheckTask, 369L);
    }

    private void showEvent(PublicGiftBannerEvent event) {
        // Updates a banner that is already running rather than starting a new animation set.
        // giftPrice still holds the effect level of the previously bound event, so the combo
        // branch runs when the new level is at least one higher: bound 1 and incoming 3 gives 3-1
        // = 2.
        if (event == null) {
            return;
        }
        boolean comboAtLeastTwo = event.effectLevel - giftPrice >= 1;
        long effectDuration = (long) event.durationMs;
        if (comboAtLeastTwo) {
            setBannerBackground(event);
            setFireVisible(true);
            // Outside the lock window, a higher-level event clears waiting events, lifts the
            // duration to at least 6000 ms and starts the fire and count-up. Inside the window
            // only the background and fire visibility change.
            if (!comboLocked) {
                if (effectDuration < COMBO_HOLD_MS) {
                    effectDuration = COMBO_HOLD_MS;
                }
                pendingEvents.clear();
                // holdCombo and startComboSequence run before bindEvent below, so they read the
                // comboCount of the banner's current binding.
                holdCombo(event.effectLevel);
                startComboSequence();
            }
        }
        // Rewinds the hold phase with the new duration; bindEvent then replaces the counters and
        // playComboScale pulses the new combo value.
        applyTimings(effectDuration);
        bindEvent(event);
        playComboScale();
    }

    private void applyTimings(long displayDuration) {
        setComboDuration(displayDuration);
        syncFireFrame(displayDuration);
    }

    private void holdCombo(int effectLevel) {
        // Starts the fire and blocks combo restarts for 6000 ms. Each call posts its own unlock,
        // so an unlock posted by an earlier call can clear the lock before a later call's window
        // ends.
        updateFireAnimation(effectLevel);
        comboLocked = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                comboLocked = false;
                setFireVisible(false);
            }
        }, COMBO_HOLD_MS);
    }

    private void startComboSequence() {
        // A count of 1 or less plays no steps, so comboSequenceRunning stays false and queued
        // events are not held back.
        if (comboCount > 1) {
            comboSequenceRunning = true;
            playComboStep(1, comboCount);
        }
    }

    private void setFireVisible(boolean visible) {
        if (comboFireView != null) {
            comboFireView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void stopFireAnimation() {
        if (fireDrawable != null) {
            // Rewinding to frame 0 before stopping leaves the old drawable at its first frame.
            fireDrawable.selectDrawable(0);
            fireDrawable.stop();
        }
    }

    private void updateFireAnimation(int effectLevel) {
        setFireVisible(true);
        if (comboFireView == null) {
            return;
        }
        stopFireAnimation();
        // Levels above 2 use the large 135x103 dp fire followed by its looping variant; levels 2
        // and below use the 68x54 dp small fire. The pending looper swap is removed first, so two
        // quick big fires swap only once.
        if (effectLevel > 2) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) comboFireView.getLayoutParams();
            layoutParams.width = ViewUtil.dpToPx(135f);
            layoutParams.height = ViewUtil.dpToPx(103f);
            comboFireView.setLayoutParams(layoutParams);
            comboFireView.requestLayout();
            comboFireView.setImageResource(R.drawable.br_nm_room_gift_banner_fire_big_list);
            fireDrawable = (AnimationDrawable) comboFireView.getDrawable();
            fireDrawable.start();
            handler.removeCallbacks(fireLooperTask);
            handler.postDelayed(fireLooperTask, 750);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) comboFireView.getLayoutParams();
            layoutParams.width = ViewUtil.dpToPx(68f);
            layoutParams.height = ViewUtil.dpToPx(54f);
            comboFireView.setLayoutParams(layoutParams);
            comboFireView.requestLayout();
            comboFireView.setImageResource(R.drawable.br_nm_room_gift_banner_fire_little_list);
            fireDrawable = (AnimationDrawable) comboFireView.getDrawable();
            fireDrawable.start();
        }
    }

    private void playComboStep(int currentStep, int totalStep) {
        // Counts from 1 up to totalStep, redrawing the digits at each step and starting the next
        // step when the previous pulse ends. Each pulse lasts 738 / totalStep ms with integer
        // division: 3 steps take 246 ms each, and counts above 738 give 0 ms pulses. The
        // comboCount check stops early once resetState zeroes it, and both ways of finishing clear
        // comboSequenceRunning and drain the queue.
        if (currentStep > totalStep || currentStep > comboCount) {
            comboSequenceRunning = false;
            showNextQueued();
            return;
        }
        updateComboCount(currentStep);
        long stepDuration = COMBO_STEP_DURATION_MS / totalStep;
        animateComboScale(stepDuration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (currentStep < totalStep) {
                    playComboStep(currentStep + 1, totalStep);
                } else {
                    comboSequenceRunning = false;
                    showNextQueued();
                }
            }
        });
    }

    private void playComboScale() {
        // Pulses the combo at its current value for 200+475 = 675 ms, the length on which the
        // keyframe fractions below are based.
        updateComboCount(comboCount);
        animateComboScale(SCALE_ANIM_DURATION_MS + 475L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    private void animateComboScale(long duration, AnimatorListenerAdapter listener) {
        if (comboIconLayout == null) {
            return;
        }
        // Keyframe fractions use a 675 ms base: peak 100/675 ≈ 0.148, shrink 350/675 ≈ 0.519 and
        // settle 475/675 ≈ 0.704. At 675 ms the layout grows to 1.2 at 100 ms, drops to 0.3 at 350
        // ms, returns to 1.0 at 475 ms and holds there; shorter durations compress the same shape.
        float peak = (100 / (float) (SCALE_ANIM_DURATION_MS + 475));
        float shrink = ((SCALE_ANIM_DURATION_MS + 150) / (float) (SCALE_ANIM_DURATION_MS + 475));
        float settle = ((SCALE_ANIM_DURATION_MS + 275) / (float) (SCALE_ANIM_DURATION_MS + 475));
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(peak, 1.2f),
                Keyframe.ofFloat(shrink, 0.30f),
                Keyframe.ofFloat(settle, 1.0f),
                Keyframe.ofFloat(1.0f, 1.0f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(peak, 1.2f),
                Keyframe.ofFloat(shrink, 0.30f),
                Keyframe.ofFloat(settle, 1.0f),
                Keyframe.ofFloat(1.0f, 1.0f));
        // A new animator is built on every call; none is kept in a field.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(comboIconLayout, scaleX, scaleY);
        scaleAnimator.setDuration(duration);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        if (listener != null) {
            scaleAnimator.addListener(listener);
        }
        scaleAnimator.start();
    }

    private void updateComboCount(int comboCount) {
        // Zero or negative counts leave the current digits and margin untouched.
        if (comboCount > 0) {
            fillGiftIcons(comboIconLayout, true, comboCount);
            updateComboMargin(comboCount);
        }
    }

    private void updateComboMargin(int comboCount) {
        if (comboContainer == null) {
            return;
        }
        // Shifts the combo block by digit count: up to 9 uses -20 dp, 10-99 uses -15 dp, 100-999
        // uses -5 dp, 1000-9999 uses 5 dp and anything larger uses 2 dp. A count of 42 falls in
        // the second band and gets -15 dp.
        int dp = 0;
        if (comboCount < 10) {
            dp = -20;
        } else if (comboCount < 100) {
            dp = -15;
        } else if (comboCount < 1000) {
            dp = -5;
        } else if (comboCount < 10000) {
            dp = 5;
        } else {
            dp = 2;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) comboContainer.getLayoutParams();
        layoutParams.setMarginStart(ViewUtil.dpToPx(dp));
        comboContainer.setLayoutParams(layoutParams);
        comboContainer.requestLayout();
    }

    private void updateGiftCount(int count) {
        // Counts of 0 or below keep the old digits in giftCountContainer.
        if (count > 0) {
            fillGiftIcons(giftCountContainer, false, count);
        }
    }

    private void bindEvent(PublicGiftBannerEvent event) {
        // Copies the event into the fields used by the queue and combo logic: giftPrice takes
        // effectLevel and comboCount takes giftType. A null event clears currentEvent but leaves
        // the other fields as they were.
        currentEvent = event;
        if (event == null) {
            return;
        }
        giftId = event.gift.iGiftId;
        giftPrice = event.effectLevel;
        comboCount = event.giftType;
        KLog.debug("dq-gift", "mComboNum=" + comboCount);
        giftCount = event.count;
        updateGiftCount(giftCount);
        senderUid = event.senderId;
        // Gifts from the current user are flagged here so that getGiftValue reports them as 1000.
        hasSpecialValue = GiftBannerHelper.isCurrentUser(senderUid);
    }


    private void notifyCallback() {
        if (callback != null) {
            callback.onAnimationFinished();
        }
    }

    public int getGiftValue() {
        // Returns 0 without a bound event, 1000 when the sender is the current user, and otherwise
        // the bound effect level.
        if (currentEvent == null) {
            return 0;
        }
        if (hasSpecialValue) {
            return 1000;
        }
        return giftPrice;
    }

    public void showBanner(PublicGiftBannerEvent event) {
        // Needs the constructor to have inflated rootView and bindListeners to have run, because
        // the enter and exit animators move the view only through those listeners. If binding
        // fails, the state is cleared and nothing animates.
        if (event == null || rootView == null || context == null) {
            return;
        }
        if (context instanceof Activity && SystemUtil.isActivityInvalid((Activity) context)) {
            return;
        }
        currentEvent = event;
        if (bindEventContent(event)) {
            KLog.debug("dq-gift", "update gift banner failed " + event);
            resetState();
            return;
        }
        AnimatorUtil.enableHardwareLayer(rootView);
        long effectDuration = (long) event.durationMs;
        // Example: durationMs 1000 at effect level 1 becomes 2500 ms; at level 4 it is first
        // raised to 6000 ms.
        boolean isCombo = giftPrice >= FIRE_BIG_THRESHOLD;
        if (isCombo && effectDuration < COMBO_HOLD_MS) {
            effectDuration = COMBO_HOLD_MS;
        }
        if (effectDuration < MIN_DISPLAY_MS) {
            effectDuration = MIN_DISPLAY_MS;
        }
        comboAnimator.setDuration(effectDuration);
        // Any earlier set is cancelled first, which goes through exitListener's cancel path if its
        // exit was running. resetPosition then zeroes the translation and hides the view before it
        // is shown again.
        resetAnimators();
        resetPosition();
        rootView.setVisibility(View.VISIBLE);
        bannerAnimatorSet = new AnimatorSet();
        // An interpolator set on an AnimatorSet is applied to all its children, so the enter, hold
        // and exit phases all use AccelerateInterpolator here.
        bannerAnimatorSet.setInterpolator(new AccelerateInterpolator());
        // The two before calls chain the phases: enter, then hold, then exit.
        bannerAnimatorSet.play(enterAnimator).before(comboAnimator);
        bannerAnimatorSet.play(comboAnimator).before(exitAnimator);
        bannerAnimatorSet.start();
        // Combo effects start together with the set, using the comboCount taken from giftType
        // during binding.
        if (isCombo) {
            holdCombo(event.effectLevel);
            startComboSequence();
        }
    }

    private void resetAnimators() {
        // Cancelling the set fires the cancel callbacks of any running child; the field is cleared
        // so that syncFireFrame finds no started set.
        if (bannerAnimatorSet != null) {
            bannerAnimatorSet.cancel();
            bannerAnimatorSet.end();
            bannerAnimatorSet = null;
        }
        if (rootView != null)
            rootView.clearAnimation();
    }

    private boolean bindEventContent(PublicGiftBannerEvent event) {
        // Returns true on failure and false on success. Failure happens for a missing event or
        // gift, and when the background image is not yet cached, in which case a download is
        // requested and the banner is skipped.
        if (event == null || event.gift == null) {
            KLog.debug("dq-gift", "update gift banner failed, propsItem=null");
            return true;
        }
        boolean hasSetBg = setBannerBackground(event);
        if (!hasSetBg) {
            KLog.debug("dq-gift", "update gift banner failed, hasSetBackground=" + hasSetBg);
            return true;
        }
        GiftItem propsItem = event.gift;
        giftId = propsItem.iGiftId;
        bindEvent(event);
        Context context = rootView.getContext();
        String senderName = StringUtils.truncate(event.senderName, 10);
        senderText.setText(senderName);
        updateGiftCount(event.count);
        String giftNameWithPrefix = ResourceUtils.getString(R.string.br_live_room_public_sent) + " ";
        giftNameWithPrefix = giftNameWithPrefix + StringUtils.truncate(propsItem.sGiftName, 5);
        giftInfoText.setText(giftNameWithPrefix);
        PicassoUtils.loadCircleAvatar(event.senderAvatar, avatarView, true);
        // Plays the gift's Lottie animation at 0.41 scale, repeating, only when its files exist
        // locally; otherwise the avatar load is repeated and setSource is not called.
        if (propsItem != null && propsItem.getTGiftResource() != null) {
            GiftAnimationEffectPath effectPath = GiftResourceUtil.getEffectPath(propsItem.getTGiftResource().sDynamicResource);
            giftIconView.setVisibility(View.VISIBLE);
            if (effectPath.exists()) {
                giftIconView.setBackgroundResource(0);
                giftIconView.setScale(0.41f);
                giftIconView.setRepeatCount(Integer.MAX_VALUE);
                giftIconView.setSource(effectPath.animationPath, effectPath.imagesPath);
            } else {
                String iconPath = "";
                if (propsItem.getTGiftResource() != null) {
                    iconPath = propsItem.getTGiftResource().sIcon;
                }
                PicassoUtils.loadCircleAvatar(event.senderAvatar, avatarView,true);
            }
        }
        isShowing = true;
        GiftBannerHelper.getInstance().showBanner = true;
        return false;
    }

    private boolean setBannerBackground(PublicGiftBannerEvent event) {
        // Returns false only when a background view exists and the effect image has no local file.
        // An empty URL never yields a cache path, so it also counts as missing. The
        // nm_room_gift_banner_bg drawable serves as both placeholder and error image.
        if (backgroundView != null) {
            Context context = backgroundView.getContext();
            final String url = event.effectUrl;
            String cacheKey = null;
            if (!CommonUtil.isNullOrEmpty(url)) {
                cacheKey = GiftResourceUtil.getLocalPath(url);
            }
            final boolean hasCache = !CommonUtil.isNullOrEmpty(cacheKey) &&
                    FileUtil.exists(cacheKey);
            if (hasCache) {
                PicassoUtils.loadImageWithDrawables(cacheKey, backgroundView, R.drawable.nm_room_gift_banner_bg, R.drawable.nm_room_gift_banner_bg);
            } else {
                KLog.debug("dq-gift", "no gift bannerBackground");
                GiftResourceUtil.download(url, cacheKey);
                return false;
            }
        }
        return true;
    }

    private void fillGiftIcons(LinearLayout containerLayout, boolean isComboImage, int num) {
        if (containerLayout == null) {
            return;
        }
        // The container is rebuilt from scratch each time, so old digit views never pile up; in
        // RTL the digits are added in reverse order.
        containerLayout.removeAllViews();
        Context context = containerLayout.getContext();
        boolean isRtl = CommonUtil.isRtlLocale();
        if (isComboImage) {//连击区
            // In the combo area the badge from icon 10 goes in before the digits; addComboBadge
            // always targets comboIconLayout.
            addComboBadge();
        }
        int[] numberIcons = GiftBannerHelper.splitDigits(num);
        if (numberIcons == null || numberIcons.length <= 0) {
            return;
        } else {
            if (isRtl) {
                for (int i = numberIcons.length - 1; i >= 0; i--) {
                    int icon = numberIcons[i];
                    addIconView(containerLayout, icon);
                }
            } else {
                for (int icon : numberIcons) {//从高位到地位把数字取出来给个做一个imageview加入
                    addIconView(containerLayout, icon);
                }
            }
        }
    }

    private void addComboBadge() {
        if (comboIconLayout != null) {
            Context context = comboIconLayout.getContext();
            Bitmap bitmap = GiftBannerHelper.getInstance().getIconBitmap(context, 10, false);
            if (bitmap != null && !bitmap.isRecycled()) {
                ImageView imageView = createIconView(context);
                imageView.setImageBitmap(bitmap);
                comboIconLayout.addView(imageView);
            }
        }
    }


    /**
     * Gives the combo badge a fixed 19x26 dp slot; returns null without a context.
     */
    private ImageView createIconView(Context context) {
        if (context == null) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        int width = ViewUtil.dpToPx(19f);
        int height = ViewUtil.dpToPx(26f);
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(width, height);
        imageView.setLayoutParams(imageViewParams);
        return imageView;
    }

    private void addIconView(LinearLayout containerLayout, int icon) {
        if (containerLayout == null) {
            return;
        }
        Context context = containerLayout.getContext();
        // The gift-count flag is passed to getIconBitmap, and gift-count digits are drawn 14 dp
        // high instead of 26 dp, with their width following the bitmap.
        boolean isGiftCountLayout = containerLayout == giftCountContainer;
        Bitmap bitmap = GiftBannerHelper.getInstance().getIconBitmap(context, icon, isGiftCountLayout);
        // A missing or recycled bitmap is skipped, so that digit is simply absent.
        if (bitmap == null || bitmap.isRecycled()) {
        } else {
            int defaultHeight = ViewUtil.dpToPx(26f);
            int height = isGiftCountLayout ? ViewUtil.dpToPx(14f) : defaultHeight;
            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, height);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(imageViewParams);
            imageView.setImageBitmap(bitmap);
            containerLayout.addView(imageView);
        }
    }

    private void cancelLottie() {
        if (giftIconView != null) {
            giftIconView.cancelAnimation();
        }
    }

    public void setViewVisible(boolean visible) {
        if (rootView != null) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void resetState() {
        // Also used mid-animation: zeroing comboCount ends a running count-up at its next step,
        // and zeroing giftPrice makes the next showEvent compare against level 0.
        isShowing = false;
        isEntering = false;
        isExiting = false;
        giftPrice = 0;
        comboCount = 0;
        giftCount = 0;
        GiftBannerHelper.getInstance().showBanner = false;
        currentEvent = null;
    }

    /**
     * Must run before showBanner, and again after release, because the animators created in the
     * constructor have no listeners until then; calling it twice adds each listener twice.
     */
    public void bindListeners() {
        addAnimatorListeners();
    }

    private void addAnimatorListeners() {
        if (enterAnimator != null) {
            enterAnimator.addUpdateListener(enterUpdateListener);
            enterAnimator.addListener(enterListener);
        }
        if (comboAnimator != null) {
            comboAnimator.addListener(comboScaleListener);
        }
        if (exitAnimator != null) {
            exitAnimator.addUpdateListener(exitUpdateListener);
            exitAnimator.addListener(exitListener);
        }
    }

    public void release() {
        // Removing all handler messages drops the queue drain, the fire swap and every pending
        // combo unlock, so comboLocked may stay true. Listeners are detached, so bindListeners
        // must run again before the view can animate.
        resetAnimators();
        cancelLottie();
        handler.removeCallbacksAndMessages(null);
        removeAnimatorListeners();
        if (fireDrawable != null) {
            fireDrawable.stop();
            fireDrawable = null;
        }
    }

    private void removeAnimatorListeners() {
        if (enterAnimator != null) {
            enterAnimator.removeAllUpdateListeners();
            enterAnimator.removeAllListeners();
        }
        if (comboAnimator != null) {
            comboAnimator.removeAllUpdateListeners();
            comboAnimator.removeAllListeners();
        }
        if (exitAnimator != null) {
            exitAnimator.removeAllUpdateListeners();
            exitAnimator.removeAllListeners();
        }
    }

    private void cancelAnimator(ValueAnimator animator) {
        // Detaches the listeners before cancel and end, so neither call triggers the exit
        // callbacks.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator.end();
        }
    }

    private void resetPosition() {
        if (rootView != null) {
            // A zero-length animator sets translationX to 0 right away; the view is then left
            // opaque but GONE until showBanner makes it visible.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_X, 0, 0);
            objectAnimator.setDuration(0);
            objectAnimator.start();
            rootView.clearAnimation();
            rootView.setAlpha(ALPHA_MAX);
            rootView.setVisibility(View.GONE);
        }
    }


    /**
     * Called once per banner when the exit phase ends or is cancelled, after the state has been
     * reset.
     */
    public interface GiftAnimCallback {
        void onAnimationFinished();
    }
}
