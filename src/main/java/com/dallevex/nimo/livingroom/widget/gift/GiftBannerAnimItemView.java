/*
 * Shows one public gift banner row: it inflates a layout, binds sender, gift name, count digits,
 * background, avatar and gift icon from a PublicGiftBannerEvent, then runs one AnimatorSet of
 * enter slide, countdown hold and exit slide. Combo counts are drawn as digit images that bounce,
 * with a little or big fire frame animation beside them. Updates that arrive during a combo step
 * sequence wait in a queue, which a main-looper Handler drains one event at a time. When the exit
 * slide ends, state is reset and GiftAnimCallback is told so the owner can feed the next gift.
 * release() cancels the animators and every pending Handler callback.
 */
package com.dallevex.nimo.livingroom.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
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

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.PublicGiftBannerEvent;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.nimo.livingroom.utils.StringUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.AnimatorUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.FileUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 礼物动画行
 */
public class GiftBannerAnimItemView {
    private static final int ENTER_ANIM_MS = 250;
    private static final int ANIM_DURATION_SHORT_MS = 200;
    private static final int FIRE_BIG_WIDTH_DP = 100;
    /**
     * Serves twice: as the minimum hold for combo events, and as the delay after which
     * resetComboRunnable hides the fire.
     */
    private static final int COMBO_RESET_MS = 6000;
    /**
     * playEvent treats comboCount >= 3 as a combo, and updateFireView picks the big fire for
     * levels above 2.
     */
    private static final int FIRE_THRESHOLD = 3;
    /**
     * Lower bound for the countdown hold, and its initial duration; setCountdownDuration falls
     * back to it when no positive duration is given.
     */
    private static final long MIN_DISPLAY_MS = 2500;
    /**
     * Length of the exit slide, and also the delay before updateEventRunnable replays a rebound
     * event.
     */
    private static final long EXIT_ANIM_MS = 300;
    /**
     * Equals ENTER_ANIM_MS, so seeking the set to it lands at the end of the enter slide, where
     * the countdown begins.
     */
    private static final long SET_PLAY_TIME_MS = 250;
    /**
     * Spread over all combo steps: with 6 steps each bounce lasts 738 / 6 = 123 ms (integer
     * division).
     */
    private static final long COMBO_STEP_TOTAL_MS = 738;

    /**
     * Start and end values of the three ValueAnimators, and the first and last keyframe fractions
     * of the bounce.
     */
    private static final float FULL_PROGRESS = 1f;
    private static final float ZERO_PROGRESS = 0f;

    /**
     * Inflated without being attached, so the owner must add it to a parent; it stays null if the
     * constructor got a null parent.
     */
    public View rootView;
    private RelativeLayout comboContainer;
    private TextView giftInfoText;
    private PathLottieView giftIconView;
    private LinearLayout comboLayout;
    private LinearLayout giftCountLayout;
    /**
     * Holds event.senderUid, set by bindEvent; GiftBannerHelper.isCurrentUser is checked against
     * it.
     */
    public long giftTypeId;
    public int giftId;
    //礼物的类型 特殊礼物、普通礼物
    private boolean isSpecialGift;
    //发送礼物的数量
    private int comboCount;
    /**
     * Copied from event.comboScore; bounceComboLayout shows it, and playComboStep stops once a
     * step passes it.
     */
    public int comboTotal;
    //背景
    private ImageView backgroundView;
    private TextView senderText;
    //头像
    private ImageView avatarView;
    /**
     * The frame animation currently set on fireView, kept so it can be reset to frame 0 and
     * stopped before the next one starts.
     */
    private AnimationDrawable fireDrawable;
    private ImageView fireView;
    private Context context;
    //判断整个布局背景是否从右到左
    private boolean isLayoutRtl;
    /**
     * Set true once bindEventContent has bound an event, and false in resetState.
     */
    public volatile boolean isBannerShowing;
    private PublicGiftBannerEvent currentEvent;

    /**
     * True from startComboReset until resetComboRunnable runs; while it is true, showEvent neither
     * restarts the fire nor starts a new combo sequence.
     */
    private boolean isComboResetPending = false;
    /**
     * The enter, countdown and exit animators are built once and reused; comboAnimatorSet is
     * rebuilt for each playEvent.
     */
    private ValueAnimator enterAnimator;
    private ValueAnimator countdownAnimator;
    private ValueAnimator exitAnimator;
    private AnimatorSet comboAnimatorSet;
    public boolean isEnterAnimating = false;
    public boolean isExitAnimating = false;
    /**
     * Set by scheduleEventUpdate and cleared when the delayed replay runs or an enter slide ends.
     */
    public boolean isEventPending = false;
    /**
     * While true, enqueueEvent queues updates instead of showing them.
     */
    private boolean isPlayingComboSteps = false;

    /**
     * Posts to the main looper, so every delayed runnable here runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public boolean isAnimating() {
        return isEnterAnimating || isExitAnimating;
    }

    /**
     * Bounded at 100; offer returns false on a full queue, so any further event is dropped.
     */
    private Queue<PublicGiftBannerEvent> eventQueue = new LinkedBlockingQueue<>(100);

    /**
     * Queues the event while combo steps play or earlier events are still waiting, skipping one
     * already queued (equals check). In the else branch the queue is empty, so showNextQueued
     * finds nothing and the event is shown at once.
     */
    public void enqueueEvent(PublicGiftBannerEvent event) {
        if(isPlayingComboSteps || eventQueue.size() > 0) {
            if(!eventQueue.contains(event)) {
                eventQueue.offer(event);
            }
        } else if(!showNextQueued()) {
            showEvent(event);
        }
    }


    private final Runnable nextEventRunnable = () -> showNextQueued();

    /**
     * Shows the head of the queue and re-posts itself 369 ms later, so a non-empty queue drains
     * one event per interval. Returns whether anything was shown. showEvent may clear the queue,
     * and the next run then stops.
     */
    private boolean showNextQueued() {
        boolean hasNext = eventQueue.size() > 0;
        if(hasNext) {
            showEvent(eventQueue.poll());
            scheduleNextEvent();
        }
        return hasNext;
    }

    private void scheduleNextEvent() {
        // Removing first keeps at most one pending drain.
        handler.removeCallbacks(nextEventRunnable);
        handler.postDelayed(nextEventRunnable, 369);
    }

    /**
     * Updates the banner already on screen with a newer event.
     */
    private void showEvent(PublicGiftBannerEvent event){
        if(event == null) return ;
        // Evaluated before bindEvent replaces comboCount, so it compares the new effectLevel with
        // the previous one: old 3 and new 5 gives 2 >= 1, which is valid.
        boolean isValid = event.effectLevel - comboCount >= 1;
        long delay = event.duration;
        bindEvent(event);
        if(isValid) {
            bindBackground(event);
            if(!isComboResetPending) {
                // A combo update holds for at least 6000 ms; with no valid combo, delay stays
                // event.duration.
                if(delay < COMBO_RESET_MS){
                    delay = COMBO_RESET_MS;
                }
                eventQueue.clear();
                startComboReset(event.effectLevel);
                playComboSequence(event);
            }
        }
        // Runs for every event, valid or not, so the hold restarts and the combo bounces each
        // time.
        updateDuration(delay);
        bounceComboLayout();
    }

    private void updateDuration(long extra){
        setCountdownDuration(extra);
        seekComboAnimator(extra);
    }

    private void setCountdownDuration(long extra){
        // Zero or negative falls back to 2500 ms. Seeking to 0 restarts the hold from its full new
        // length.
        long duration = extra > 0 ? extra : MIN_DISPLAY_MS;
        if(countdownAnimator != null){
            countdownAnimator.setDuration(duration);
            countdownAnimator.setCurrentPlayTime(0L);
        }
    }

    private void seekComboAnimator(long extra){
        // AnimatorSet.setCurrentPlayTime exists only from API 26. The seek moves a started set
        // back to the end of the enter slide, so the row stays in place while the countdown plays
        // again.
        if(Build.VERSION.SDK_INT >= 26 && extra > 0 && comboAnimatorSet != null && comboAnimatorSet.isStarted()){
            comboAnimatorSet.setCurrentPlayTime(SET_PLAY_TIME_MS);
        }
    }

    /**
     * Removing any pending reset first means repeated combos push the hide out to 6000 ms after
     * the latest one.
     */
    private void startComboReset(int total){
        updateFireView(total);
        isComboResetPending = true;
        handler.removeCallbacks(resetComboRunnable);
        handler.postDelayed(resetComboRunnable, COMBO_RESET_MS);
    }

    private final Runnable resetComboRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing the flag lets the next valid showEvent start fire and combo steps again.
            isComboResetPending = false;
            setComboVisible(false);
            AnimatorUtil.disableHardware(fireView);
        }
    };

    private void setComboVisible(boolean visible){
        if(fireView != null){
            // INVISIBLE rather than GONE, so the row keeps its layout space.
            fireView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Posted only from the big-fire branch of updateFireView, after fireView was checked to be
     * non-null. After the intro frames it swaps in the looping big-fire list.
     */
    private final Runnable fireLoopRunnable = new Runnable() {
        @Override
        public void run() {
            fireView.setImageResource(R.drawable.nm_room_gift_banner_fire_big_looper_list);
            fireDrawable = (AnimationDrawable) fireView.getDrawable();
            fireDrawable.start();
        }
    };

    private void stopFireAnimation(){
        if(fireDrawable != null){
            // Rewinding to frame 0 before stopping makes the next start begin from the first
            // frame.
            fireDrawable.selectDrawable(0);
            fireDrawable.stop();
        }
    }

    private void updateFireView(int level){
        setComboVisible(true);
        if(fireView != null){
            AnimatorUtil.enableHardware(fireView);
            stopFireAnimation();
            // Level 3 or more gives the big fire, 100 dp wide, with the height taken from the
            // width by a fixed factor: 300 px wide gives (int)(300 * 0.76296294) = 228 px. Level 2
            // or less gives a 48 x 40 dp little fire.
            if(level > FIRE_THRESHOLD - 1){  //大火
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fireView.getLayoutParams();
                layoutParams.width = DensityUtil.dip2px(context, FIRE_BIG_WIDTH_DP);
                layoutParams.height = (int)(layoutParams.width * 0.76296294f);
                fireView.setLayoutParams(layoutParams);
                fireView.requestLayout();
                fireView.setImageResource(R.drawable.nm_room_gift_banner_fire_big_list);
                fireDrawable = (AnimationDrawable) fireView.getDrawable();
                fireDrawable.start();
                handler.removeCallbacks(fireLoopRunnable);
                // The loop swap comes 200 * 3 + 150 = 750 ms after the intro starts.
                handler.postDelayed(fireLoopRunnable, ANIM_DURATION_SHORT_MS * 3 + 150);
            }else{
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fireView.getLayoutParams();
                layoutParams.width = DensityUtil.dip2px(context, 48);
                layoutParams.height = DensityUtil.dip2px(context, 40);
                fireView.setLayoutParams(layoutParams);
                fireView.requestLayout();
                fireView.setImageResource(R.drawable.nm_room_gift_banner_fire_little_list);
                fireDrawable = (AnimationDrawable) fireView.getDrawable();
                fireDrawable.start();
            }
        }
    }

    /**
     * Counts from event.priority up to event.comboScore, so priority 2 with comboScore 5 plays
     * steps 2, 3, 4 and 5. Nothing plays when there is nothing to count up or the sender is the
     * current user.
     */
    private void playComboSequence(PublicGiftBannerEvent event){
        if(event == null) return;

        int beginTotalLevel = event.priority;
        int effectLevel = event.comboScore;
        if(effectLevel <= beginTotalLevel ||  GiftBannerHelper.isCurrentUser(event.senderUid)) {
            return;
        }
        isPlayingComboSteps = true;
        playComboStep(beginTotalLevel, effectLevel);
    }

    /**
     * Each step starts the next from its bounce's end callback, so the steps run one after
     * another. comboTotal is read again at every step, so a later bindEvent can cut the sequence
     * short. Every way out clears the flag and drains the queue.
     */
    private void playComboStep(int step, int total){
        if(step > total || step > comboTotal) {
            isPlayingComboSteps = false;
            showNextQueued();
            return;
        }
        showComboNumbers(step);
        animateComboBounce(COMBO_STEP_TOTAL_MS / total, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if(step < total){
                    playComboStep(step + 1, total);
                }else{
                    isPlayingComboSteps = false;
                    showNextQueued();
                }
            }
        });
    }

    /**
     * Shows comboTotal with one full-length 675 ms bounce; the listener only forwards to the base
     * class.
     */
    private void bounceComboLayout(){
        showComboNumbers(comboTotal);
        animateComboBounce(675, new AnimatorListenerAdapter() {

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

    private void animateComboBounce(long duration, AnimatorListenerAdapter listener){
        if(comboLayout == null) return;
        // Keyframes are placed as fractions of a 675 ms timeline: 1.2x at 100/675 (about 0.148),
        // squeezed to 0.3x at 350/675 (about 0.519), back to 1x at 475/675 (about 0.704), then
        // held. Because the interpolator is linear, a shorter duration shrinks these points in
        // proportion.
        float total = 675;
        float magnitudePosition = 100f / total,
                squeezePosition = 350f / total,
                restoreToScalePosition = 475f / total;

        PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(ZERO_PROGRESS, 1),
                Keyframe.ofFloat(magnitudePosition, 1.2f),
                Keyframe.ofFloat(squeezePosition, 0.3f),
                Keyframe.ofFloat(restoreToScalePosition, 1),
                Keyframe.ofFloat(FULL_PROGRESS, 1));
        PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(ZERO_PROGRESS, 1),
                Keyframe.ofFloat(magnitudePosition, 1.2f),
                Keyframe.ofFloat(squeezePosition, 0.3f),
                Keyframe.ofFloat(restoreToScalePosition, 1),
                Keyframe.ofFloat(FULL_PROGRESS, 1));
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(comboLayout, scaleXValuesHolder, scaleYValuesHolder);
        scaleAnim.setDuration(duration);
        scaleAnim.setInterpolator(new LinearInterpolator());
        if(listener != null){
            scaleAnim.addListener(listener);
        }
        scaleAnim.start();
    }

    private void showComboNumbers(int number) {
        // Zero or negative numbers leave the previous digits in place.
        if(number > 0){
            showNumbers(comboLayout, true, number);
            updateComboMargin(number);
        }
    }

    /**
     * Moves the combo block by digit count: 5 gets -20 dp, 42 gets -15, 250 gets -5, 1234 gets 5,
     * and 12000 or more gets 2. setMarginStart mirrors the shift in RTL.
     */
    private void updateComboMargin(int number){
        if(comboContainer == null) return;
        int margin = -20;
        if(number >= 10 && number < 100){
            margin = -15;
        }else if(number >= 100 && number < 1000){
            margin = -5;
        }else if(number >= 1000 && number < 10000){
            margin = 5;
        }else if(number >= 10000){
            margin = 2;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) comboContainer.getLayoutParams();
        params.setMarginStart(DensityUtil.dip2px(context, margin));
        comboContainer.setLayoutParams(params);
        comboContainer.requestLayout();
    }

    private void showGiftCountNumbers(int count) {
        if(count > 0) {
            showNumbers(giftCountLayout, false, count);
        }
    }

    private void bindEvent(PublicGiftBannerEvent event){
        // Assigned before the null check, so a null event also clears currentEvent. giftId changes
        // only when propsItem is present.
        currentEvent = event;
        if(event == null) return ;
        if(event.propsItem != null){
            giftId = event.propsItem.getIGiftId();
        }
        
        comboCount = event.effectLevel;
        comboTotal = event.comboScore;
        extraValue = event.giftCount;
        giftTypeId = event.senderUid;
        isSpecialGift = GiftBannerHelper.isCurrentUser(giftTypeId);
    }

    /**
     * Gives the countdown a zero duration and seeks it to 0, which cuts the hold short so the set
     * can go on to its exit slide. The new event is bound now and passed to playEvent after 300
     * ms, the length of the exit slide.
     */
    public void scheduleEventUpdate(PublicGiftBannerEvent event){
        if(event != null){
            isEventPending = true;
            if(countdownAnimator != null){
                countdownAnimator.setDuration(0L);
                countdownAnimator.setCurrentPlayTime(0L);
            }
            bindEvent(event);
            handler.removeCallbacks(updateEventRunnable);
            handler.postDelayed(updateEventRunnable, EXIT_ANIM_MS);
        }
    }

    private final Runnable updateEventRunnable = new Runnable() {
        @Override
        public void run() {
            isEventPending = false;
            playEvent(currentEvent);
        }
    };

    /**
     * Called only when the exit slide ends normally, not when it is cancelled.
     */
    public interface GiftAnimCallback{
        void onNextGiftAnim();
    }

    private GiftAnimCallback callback;

    private void notifyNextGiftAnim() {
        if(callback != null) callback.onNextGiftAnim();
    }
    /**
     * Four slots each for count and combo digits; setCountImage and setComboImage ignore any digit
     * beyond index 3.
     */
    private ImageView countDigit0View;
    private ImageView countDigit1View;
    private ImageView countDigit2View;
    private ImageView countDigit3View;
    private ImageView comboDigit0View;
    private ImageView comboDigit1View;
    private ImageView comboDigit2View;
    private ImageView comboDigit3View;
    /**
     * Holds event.giftCount from bindEvent; resetState zeroes it.
     */
    public int extraValue;

    /**
     * Returns 0 with no current event, 1000 when the sender is the current user, and otherwise
     * comboCount.
     */
    public int getDisplayCount() {
        if(currentEvent == null) return 0;
        if(isSpecialGift ){
            return 1000;
        }else {
            return comboCount;
        }

    }

    /**
     * A null parent returns early: every view and animator stays null and isReady stays false.
     */
    public GiftBannerAnimItemView(ViewGroup parent, GiftAnimCallback iGiftAnimCallback) {
        if(parent == null) return ;
        context = parent.getContext();
        // attachToRoot is false, so the owner adds rootView itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.nm_room_gift_banner_item, parent, false);
        GiftBannerHelper.getInstance().loadIconResources(context);
        senderText = rootView.findViewById(R.id.tv_sender);
        backgroundView = rootView.findViewById(R.id.gift_view_background);
        giftCountLayout = rootView.findViewById(R.id.wrap_gift_count);
        comboContainer = rootView.findViewById(R.id.wrap_combo_container);
        comboLayout = rootView.findViewById(R.id.wrap_gift_combo);
        fireView = rootView.findViewById(R.id.iv_combo_fire);
        //头像
        avatarView = rootView.findViewById(R.id.iv_avatar);
        giftInfoText = rootView.findViewById(R.id.tv_gift_info);
        giftIconView = rootView.findViewById(R.id.iv_gift_icon);
        isLayoutRtl = CommonUtil.isLayoutRTL(context);
        if(isLayoutRtl){
            // Rotating the background 180 degrees mirrors it for right-to-left layouts.
            backgroundView.setRotation(180f);
        }
        giftIconView.setAutoPlay(false);
        callback = iGiftAnimCallback;
        enterAnimator = ValueAnimator.ofFloat(ZERO_PROGRESS, FULL_PROGRESS);
        enterAnimator.setDuration(ENTER_ANIM_MS);
        enterAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Its values are not read. It only times the hold between enter and exit, and its start
        // triggers the combo bounce.
        countdownAnimator = ValueAnimator.ofFloat(ZERO_PROGRESS, FULL_PROGRESS);
        countdownAnimator.setDuration(MIN_DISPLAY_MS);
        exitAnimator = ValueAnimator.ofFloat(ZERO_PROGRESS, FULL_PROGRESS);
        exitAnimator.setDuration(EXIT_ANIM_MS);
        exitAnimator.setInterpolator(new AccelerateInterpolator());
        resetState();
        isReady = true;
        countDigit0View = rootView.findViewById(R.id.iv_gift_count_num0);
        countDigit1View = rootView.findViewById(R.id.iv_gift_count_num1);
        countDigit2View = rootView.findViewById(R.id.iv_gift_count_num2);
        countDigit3View = rootView.findViewById(R.id.iv_gift_count_num3);
        comboDigit0View = rootView.findViewById(R.id.iv_gift_combo0);
        comboDigit1View = rootView.findViewById(R.id.iv_gift_combo1);
        comboDigit2View = rootView.findViewById(R.id.iv_gift_combo2);
        comboDigit3View = rootView.findViewById(R.id.iv_gift_combo3);
        attachListeners();
    }

    /**
     * Set true at the end of a constructor run that got a non-null parent.
     */
    public boolean isReady; //是否初始子View等

    /**
     * Plays a full enter, hold and exit cycle for an event. It does nothing when the event is
     * missing, the row was never built or the Activity is no longer valid.
     */
    public void playEvent(PublicGiftBannerEvent event) {
        if (event == null) {
            return;
        }
        if (rootView == null || context == null) {
            return;
        }
        if (context instanceof Activity && !CommonViewUtil.isValidActivity((Activity)context)) {
            return;
        }
        currentEvent = event;
        boolean abort = bindEventContent(event);
        // Binding aborts when there is no gift item or the background file is not on disk yet; in
        // that case the state is reset and the event is not shown.
        if (abort) {
            resetState();
            return;
        }

        long duration = event.duration;

        // comboCount was just set by bindEvent inside bindEventContent, from event.effectLevel.
        boolean combo = comboCount >= FIRE_THRESHOLD;
        if (combo && duration < COMBO_RESET_MS) {
            duration = COMBO_RESET_MS;
        }

        // The floors stack: duration 1000 with comboCount 1 gives 2500, with comboCount 4 gives
        // 6000, and 8000 stays 8000.
        if (duration < MIN_DISPLAY_MS) {//补齐逻辑
            duration = MIN_DISPLAY_MS;
        }

        countdownAnimator.setDuration(duration);

        // Stops the previous cycle and moves the row back to x = 0 before a new set is built.
        cancelComboAnimator();
        resetTranslation();

        setViewVisible(true);
        // Runs again every cycle; it removes listeners first so they never pile up.
        addAnimatorListeners();
        comboAnimatorSet = new AnimatorSet();
        // AnimatorSet.setInterpolator applies to every child, so the enter and exit animators also
        // use AccelerateInterpolator here.
        comboAnimatorSet.setInterpolator(new AccelerateInterpolator());
        comboAnimatorSet.play(enterAnimator).before(countdownAnimator);
        comboAnimatorSet.play(countdownAnimator).before(exitAnimator);
        comboAnimatorSet.start();
        if (combo) {
            startComboReset(event.effectLevel);
            // The step sequence needs effectLevel to exceed event.type by at least 1 and type to
            // be positive; the fire starts either way.
            if (event.effectLevel - event.type >= 1 && event.type > 0) {
                playComboSequence(event);
            }
        }
    }

    private void cancelComboAnimator(){
        if(comboAnimatorSet != null){
            // Ends right after cancelling, then drops the set, so a new one is built on the next
            // playEvent.
            comboAnimatorSet.cancel();
            comboAnimatorSet.end();
            comboAnimatorSet = null;
        }
        if(rootView != null){
            rootView.clearAnimation();
        }
    }

    /**
     * Returns true to mean abort: when there is no propsItem, or bindBackground could not load a
     * local file. Otherwise it fills in every view and returns false.
     */
    private boolean bindEventContent(PublicGiftBannerEvent event){
        if(event == null || event.propsItem == null){
            return true;
        }
        boolean backgroundLoaded = bindBackground(event);
        if(!backgroundLoaded){
            return true;
        }
        GiftItem giftItem = event.propsItem;
        giftId = giftItem.getIGiftId();
        bindEvent(event);
        Context context = rootView.getContext();
        // The sender name is cut to 10 with StringUtil.truncate, and the gift name to 5 below.
        String senderName = StringUtil.truncate(event.senderName, 10);
        senderText.setText(senderName);
        showGiftCountNumbers(event.giftCount);
        String giftInfo = ResourceUtils.getString(R.string.gift_effect_public_send) + " ";
        giftInfo += StringUtil.truncate(giftItem.getSGiftName(), 5);
        giftInfoText.setText(giftInfo);
        // The avatar URL is taken from event.receiverName, with a round placeholder used both
        // while loading and on error.
        ImageLoadManager.getInstance().with(context)
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .url(event.receiverName)
                .into(avatarView);
        if (giftItem.getTGiftResource() != null) {
            GiftAnimationEffectPath effectPath = GiftResourceUtil.getEffectPath(giftItem.getTGiftResource().getSDynamicResource());
            giftIconView.setVisibility(View.VISIBLE);
            // An animation file already on disk plays in the Lottie view at 0.41 scale, repeating.
            // Otherwise the static sIcon image is loaded.
            if(effectPath.isFileExist()){
                giftIconView.setBackgroundResource(0);
                giftIconView.setScale(0.41f);
                giftIconView.setRepeatCount(Integer.MAX_VALUE);
                giftIconView.setAnimationFromPath(effectPath.json, effectPath.imagesFolder);
            }else {
                String giftIcon = giftItem.getTGiftResource().sIcon;
                ImageLoadManager.getInstance().with(context)
                        .url(giftIcon)
                        .placeHolder(R.drawable.ic_public_banner_default)
                        .error(R.drawable.ic_public_banner_default)
                        .into(giftIconView);
            }
        }
        isBannerShowing = true;
        // Sets a flag on the shared GiftBannerHelper instance; resetState clears it.
        GiftBannerHelper.getInstance().sendCountEnabled = true;
        return false;
    }

    /**
     * Returns false when animationUrl is empty or its local file does not exist; in that case it
     * starts a download, with the path possibly null. Returns true when it loaded the file or when
     * backgroundView is null. playEvent drops the event on false, while showEvent ignores the
     * result.
     */
    private boolean bindBackground(PublicGiftBannerEvent event){
        if (backgroundView != null) {
            Context context = backgroundView.getContext();
            String url = event.animationUrl;
            String path = null;
            if (!CommonUtil.isEmpty(url)) {
                path = GiftResourceUtil.getLocalFilePath(url);
            }
            if (CommonUtil.isEmpty(path) || !FileUtil.isFileExists(path)) {
                GiftResourceUtil.downloadFile(url, path);
                return false;
            } else {
                ImageLoadManager.getInstance().with(context)
                        .file(path)
                        .error(R.drawable.nm_room_gift_banner_bg)
                        .placeHolder(R.drawable.nm_room_gift_banner_bg)
                        .into(backgroundView);
            }
        }
        return true;
    }

    private void showNumbers(LinearLayout numberGroup, boolean isCombo, int number) {
        if (numberGroup == null) {
            return;
        }
        try {
            // All four slots are hidden first so a shorter number leaves no stale digits; combo
            // numbers also show the x sign.
            if (isCombo) {
                comboDigit0View.setVisibility(View.GONE);
                comboDigit1View.setVisibility(View.GONE);
                comboDigit2View.setVisibility(View.GONE);
                comboDigit3View.setVisibility(View.GONE);
                showComboX();
            } else {
                countDigit0View.setVisibility(View.GONE);
                countDigit1View.setVisibility(View.GONE);
                countDigit2View.setVisibility(View.GONE);
                countDigit3View.setVisibility(View.GONE);
            }

            // Each digit value from splitDigits picks its image by position index, 0 to 3.
            int[] array = GiftBannerHelper.splitDigits(number);
            if (array != null && array.length > 0) {
                for (int i = 0; i < array.length; i++) {
                    int index = array[i];
                    if (isCombo) {
                        setComboImage(i, index);
                    } else {
                        setCountImage(i, index);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while building the digits is only logged.
            LogManager.d("dq-gift", "convertNumberToImageView error " + e);
        }
    }

    private void showComboX() {
        if (comboLayout != null) {
            ImageView image = comboLayout.findViewById(R.id.iv_gift_number_x);
            if (image != null) {
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.drawable.combo_num_x);
            }
        }
    }

    /**
     * A zero-length animator from 0 to 0 puts translationX back to 0, undoing the last exit slide.
     */
    private void resetTranslation() {
        if(rootView != null){
            ObjectAnimator resetTranslationAnim = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_X, 0f, 0f);
            resetTranslationAnim.setDuration(0);
            resetTranslationAnim.start();
            rootView.clearAnimation();
        }
    }

    private final ValueAnimator.AnimatorUpdateListener exitUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if(rootView == null) return;
            // Slides left by one display width as the value goes from 0 to 1: with a 1080 px
            // display, a value of 0.5 gives -540. In RTL the sign is flipped, so the row slides
            // right.
            float movedX = -DensityUtil.getDisplayWidth(context);
            float value = (Float) animation.getAnimatedValue();
            float x = movedX * value;
            x = isLayoutRtl ? -x : x;
            if(rootView != null){
                rootView.setTranslationX(x);
            }
        }
    };

    private void setCountImage(int part, int index) {
        int imageResId = GiftBannerHelper.getInstance().getSendCountResId(index);
        if (part == 0) {
            setDigitImage(imageResId, countDigit0View);
        } else if (part == 1) {
            setDigitImage(imageResId, countDigit1View);
        } else if (part == 2) {
            setDigitImage(imageResId, countDigit2View);
        } else if (part == 3) {
            setDigitImage(imageResId, countDigit3View);
        }
    }

    private void setComboImage(int part, int index) {
        int imageResId = GiftBannerHelper.getInstance().getComboNumResId(index);
        if (part == 0) {
            setDigitImage(imageResId, comboDigit0View);
        } else if (part == 1) {
            setDigitImage(imageResId, comboDigit1View);
        } else if (part == 2) {
            setDigitImage(imageResId, comboDigit2View);
        } else if (part == 3) {
            setDigitImage(imageResId, comboDigit3View);
        }
    }

    private void setDigitImage(int resId, ImageView group) {
        if(group != null){
            group.setVisibility(View.VISIBLE);
            group.setImageResource(resId);
        }
    }

    private final ValueAnimator.AnimatorUpdateListener enterUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if(rootView == null) return;
            float movedX = -DensityUtil.getDisplayWidth(context);
            // Subtracting 1 runs from -1 to 0, so x goes from +width to 0: with 1080 px, x starts
            // at 1080. The row enters from the right in LTR and from the left in RTL.
            float value = (Float) animation.getAnimatedValue() - 1;
            float x = movedX * value;
            x = isLayoutRtl ? -x : x;
            rootView.setTranslationX(x);
        }
    };

    private final AnimatorListenerAdapter enterListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            isEnterAnimating = true;
            // A hardware layer is used only while the slide runs and is turned off at the end.
            AnimatorUtil.enableHardware(rootView);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isEnterAnimating = false;
            // Clearing the pending flag here too covers an update that landed during the enter
            // slide.
            isEventPending = false;
            if(rootView != null){
                setViewVisible(true);
                AnimatorUtil.disableHardware(rootView);
            }
        }
    };

    private final AnimatorListenerAdapter exitListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            isExitAnimating = true;
            if (comboLayout != null) {
                // Clears any view Animation on the combo block before the row slides out.
                comboLayout.clearAnimation();
            }
            AnimatorUtil.enableHardware(rootView);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isExitAnimating = false;
            // A normal end resets the row, stops the gift icon and then asks the owner for the
            // next gift.
            resetState();
            cancelIconAnimation();
            notifyNextGiftAnim();
            AnimatorUtil.disableHardware(rootView);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancel resets the row without notifying; resetState also clears isExitAnimating.
            resetState();
            cancelIconAnimation();
        }
    };

    private final AnimatorListenerAdapter countdownListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            // The bounce starts as soon as the hold begins, which is right after the enter slide.
            bounceComboLayout();
        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }
    };

    private void cancelIconAnimation() {
        if(giftIconView != null){
            giftIconView.cancelAnimation();
        }
    }

    public void setViewVisible(boolean visible) {
        if(rootView != null){
            // INVISIBLE keeps the row's size in its parent.
            rootView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void hideView(){
        setViewVisible(false);
        setComboVisible(false);
    }

    /**
     * Clears the bound event and counters only. It does not touch the queue, isComboResetPending,
     * isPlayingComboSteps or pending Handler callbacks.
     */
    public void resetState(){
        isBannerShowing = false;
        isEnterAnimating = false;
        isExitAnimating = false;
        comboCount = 0;
        comboTotal = 0;
        extraValue = 0;
        giftId = 0;
        giftTypeId = 0;
        GiftBannerHelper.getInstance().sendCountEnabled = false;
        currentEvent = null;
    }

    public void attachListeners(){
        addAnimatorListeners();
    }

    private void addAnimatorListeners(){
        // removeAllListeners drops every listener on these animators, not just the three added
        // here.
        removeAnimatorListeners();
        if(enterAnimator != null){
            enterAnimator.addUpdateListener(enterUpdateListener);
            enterAnimator.addListener(enterListener);
        }
        if(countdownAnimator != null){
            countdownAnimator.addListener(countdownListener);
        }
        if(exitAnimator != null){
            exitAnimator.addUpdateListener(exitUpdateListener);
            exitAnimator.addListener(exitListener);
        }
    }

    /**
     * Listeners are removed before cancelling, so no end or cancel callback runs: there is no
     * resetState and no onNextGiftAnim. Every pending Handler runnable is also dropped.
     */
    public void release(){
        cancelAnimator(countdownAnimator);
        cancelAnimator(enterAnimator);
        cancelAnimator(exitAnimator);
        cancelComboAnimator();
        cancelIconAnimation();
        handler.removeCallbacksAndMessages(null);
        removeAnimatorListeners();
        if (fireDrawable != null) {
            fireDrawable.stop();
            fireDrawable = null;
        }
    }

    private void removeAnimatorListeners(){
        if(enterAnimator != null){
            enterAnimator.removeAllUpdateListeners();
            enterAnimator.removeAllListeners();
        }
        if(countdownAnimator != null){
            countdownAnimator.removeAllUpdateListeners();
            countdownAnimator.removeAllListeners();
        }
        if(exitAnimator != null){
            exitAnimator.removeAllUpdateListeners();
            exitAnimator.removeAllListeners();
        }
    }

    private void cancelAnimator(ValueAnimator animator){
        // Removing listeners before cancel and end keeps the state and notify callbacks from
        // firing during teardown.
        if(animator != null){
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator.end();
        }
    }
}
