/*
 * Shows public gift banners in one or two item views, fed from a queue of events that arrive over
 * EventBus on the main thread. An incoming event first tries to extend a combo already showing in
 * either item view. Otherwise it is enqueued: the first view draws with pollNext, the second with
 * pollPreferred, and a one-second Timer keeps draining the queue until it is empty. In dual mode
 * the two views trade vertical places with a translation animation whenever their gift values
 * cross, tracked by the exchanged flag. Attaching registers on the bus, and detaching resets the
 * queue, the views, the timer and pending handler work.
 */
package com.dallevex.nimogameassist.view.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.view.gift.PublicGiftBannerEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物banner区域的view
 * giftView1和giftView2在一个view里，这里实现view的切换动画
 */
public class GiftBannerAnimEffectView extends LinearLayout {

    /**
     * Log tag for some debug calls; the others use the fixed "dq-gift" tag.
     */
    private static String TAG = "GiftBannerAnimEffectView";

    //gift view类型
    private final static int TYPE_DUAL = 0; //双view
    private final static int TYPE_SINGLE = 1; //单view
    private final static long ANIM_DURATION = 200L;

    /**
     * Gates incoming events and showNextGift; updateVisibility sets it from singleView and
     * enabled, so a single-view instance starts hidden and a dual-view instance starts shown.
     */
    private boolean visible = false;

    private Timer scheduleTimer;    // 定时器
    private TimerTask scheduleTask; // 定时任务

    private boolean singleView = false; //是否只显示单个礼物view
    //礼物区域相关
    private GiftBannerAnimItemView giftView1; // 礼物view
    private GiftBannerAnimItemView giftView2; // 礼物view
    /**
     * True while the swap AnimatorSet runs, so a second swap cannot start until onAnimationEnd
     * clears it.
     */
    private boolean isAnimating = false; // 轮播标志位
    /**
     * Cached gift values of each item view, refreshed after combos and in showNextGift, and
     * compared by tryExchange to decide the stacking order.
     */
    private int giftCount1 = 0; //礼物1的连击数
    private int giftCount2 = 0; // 礼物2的连击数
    /**
     * Together with topHidden or hasNavBar, makes applyBottomMargin add an extra 46dp.
     */
    private boolean shouldOffset = false;
    private boolean hasNavBar = false;

    /**
     * Main-looper handler that brings timer work back to the UI thread and retries swaps; all its
     * callbacks are dropped on detach.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()); //切到主线程

    /**
     * Starts false. In single-view mode true means shown; in dual-view mode true hides this view
     * and giftView2.
     */
    private boolean enabled; //是否轮播

    private boolean topHidden = false;

    /**
     * Events not yet shown; the constructor also hands this queue to GiftBannerHelper, which
     * refreshBanner later passes to swapManagers.
     */
    private GiftBannerEventManager eventQueue = new GiftBannerEventManager(); //礼物队列
    /**
     * False while both views are at their laid-out positions; each completed swap animation flips
     * it.
     */
    private boolean exchanged = false; //是否交换gift view

    /**
     * Selects the 76dp rather than the 30dp top margin in updateTopMargin.
     */
    private boolean expanded = false;

    private int smallSpacing;
    private int largeSpacing;

    /**
     * Read from attributes; the value 1 makes applyBottomMargin do nothing.
     */
    private int giftRoomType = 0;

    public GiftBannerAnimEffectView(Context context) {
        this(context, null);
    }

    public GiftBannerAnimEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public GiftBannerAnimEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 读属性
        readAttributes(context, attrs);
        //礼物队列
        if (singleView) {
            // A single-view instance registers its queue as the helper's current manager, and a
            // dual-view instance registers it as the spare.
            GiftBannerHelper.getInstance().currentManager = eventQueue;
        } else {
            GiftBannerHelper.getInstance().spareManager = eventQueue;
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // 读属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.br_GiftBannerAnimEffectView);
        // Unset attributes default to 0, which means TYPE_DUAL and room type 0.
        int type = typedArray.getInt(R.styleable.br_GiftBannerAnimEffectView_br_giftViewType, 0);
        giftRoomType = typedArray.getInt(R.styleable.br_GiftBannerAnimEffectView_br_giftRoomType, 0);
        typedArray.recycle();
        //是否显示单个礼物
        singleView = type == TYPE_SINGLE;
        // enabled must be set before updateVisibility reads it on the next lines.
        enabled = false;
        smallSpacing = (int) ResourceUtils.getDimension(getContext(), R.dimen.br_dp15);
        largeSpacing = (int) ResourceUtils.getDimension(getContext(), R.dimen.br_dp185);
        updateVisibility();
        // Item views are created during construction, so they already exist when
        // onAttachedToWindow binds their listeners.
        createItemViews(); // 创建view
        onLayoutReady();
    }


    private void onLayoutReady() {
    }

    private void setQueueEnabled(boolean enabled) {
    }

    /**
     * 礼物通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEventReceived(PublicGiftBannerEvent event) {
        if (event == null || event.gift == null) {
            KLog.debug(TAG, "onGiftBannerEventReceived null " + event);
            return;
        }
        // Events that arrive while hidden are dropped, not queued.
        if (!visible) {
            return;
        }
        //查询是否有连击礼物
        if (tryCombo(event, giftView1)) {
            //gift view1成功添加连击礼物,礼物栏切换逻辑
            giftCount1 = giftView1.getGiftValue();
            // A combo can raise this view's value past the other one's, so the stacking order is
            // checked again.
            tryExchange();
            setQueueEnabled(true);
            return;
        }
        // In single-view mode giftView2 is null, and tryCombo then returns false.
        if (tryCombo(event, giftView2)) {
            //gift view2成功添加连击礼物
            giftCount2 = giftView2.getGiftValue();
            tryExchange();
            return;
        }
        //gift view中没有连击礼物
        showBanner(true);
        // Only events that matched no showing combo reach the queue; showBanner(true) above makes
        // the view visible first in case it was GONE.
        eventQueue.enqueue(event);
        KLog.debug(TAG, giftRoomType + "onGiftBannerEventReceived gift " + event.gift);
        // Tries to place the event at once; the timer then retries every second for events that
        // could not be placed yet, for example while both views are busy.
        showNextGift();
        startTimer();  //启动定时器，处理「定时任务」
    }

    /**
     * 展示下一个礼物
     */
    private void showNextGift() {
        // While hidden the queue is left untouched, so queued events wait for a later call.
        if (!visible) {
            KLog.debug("dq-gift", "nextGiftBannerShow return");
            return;
        }
        GiftBannerAnimItemView firstGiftView = giftView1;
        GiftBannerAnimItemView secondGiftView = giftView2;
        if (firstGiftView != null && firstGiftView.isInitialized) { // isInitialized表示窗口可见
            if (!firstGiftView.isShowing) { // 没有礼物播放
                // The first view takes the next event in queue order.
                PublicGiftBannerEvent bannerEvent = eventQueue.pollNext();
                if (bannerEvent != null) {
                    firstGiftView.showBanner(bannerEvent);
                }
            } else {
                // 有播放的礼物，且eventQueue中有下一个礼物时，尝试是否能连击
                PublicGiftBannerEvent nextEvent = eventQueue.peekNext();
                // Only the head of the queue is checked, so a matching combo queued behind a
                // different event waits its turn.
                boolean isCombo = isComboMatch(nextEvent, firstGiftView); // 根据礼物id和uid，判断是否可以连击礼物
                if (isCombo) {
                    firstGiftView.enqueueEvent(eventQueue.pollNext()); // 加入到连击队列，消费eventQueue中的next
                }
                KLog.debug("dq-gift", "queue combo 1=" + isCombo);
            }
            giftCount1 = firstGiftView.getGiftValue();
        }
        if (secondGiftView != null && secondGiftView.isInitialized) {
            if (!secondGiftView.isShowing) { // 没有礼物播放
                // The second view draws through pollPreferred rather than pollNext, a different
                // selection method of the same queue.
                PublicGiftBannerEvent bannerEvent = eventQueue.pollPreferred();
                if (bannerEvent != null) {
                    secondGiftView.showBanner(bannerEvent);
                }
            } else {
                // 有播放的礼物，尝试连击
                PublicGiftBannerEvent nextEvent = eventQueue.peekPreferred();
                boolean isCombo = isComboMatch(nextEvent, secondGiftView);
                if (isCombo) {
                    secondGiftView.enqueueEvent(eventQueue.pollPreferred());
                }
                KLog.debug("dq-gift", "queue combo 2=" + isCombo);
            }
            giftCount2 = secondGiftView.getGiftValue();
        }
        // With a single view there is no second view to swap with, so tryExchange is skipped.
        if (singleView && enabled) {
            setQueueEnabled(GiftBannerHelper.getInstance().showBanner);
        } else {
            tryExchange();  // 尝试切换礼物位置
        }
    }


    /**
     * 尝试互换礼物位置
     * 核心变量：exchanged
     */
    private void tryExchange() {
        // Example: giftCount1 = 3 and giftCount2 = 5 while not exchanged, so the views swap. Once
        // exchanged, they swap back only when giftCount2 drops below giftCount1. Equal counts
        // never trigger a swap.
        if (!exchanged && giftCount2 > giftCount1) {
            exchangeGiftViewPosition();
        } else if (exchanged && giftCount2 < giftCount1) {
            exchangeGiftViewPosition();
        }
    }


    /**
     * One reused object, so removeCallbacks can cancel an earlier pending retry before a new one
     * is posted.
     */
    private final Runnable exchangeRunnable = new Runnable() {
        @Override
        public void run() {
            tryExchange();
        }
    };


    /**
     * 上下切换
     * 核心变量：exchanged
     */
    private void exchangeGiftViewPosition() {
        // A swap already in flight wins; the swap's end handler runs showNextGift, which calls
        // tryExchange again.
        if (isAnimating) {
            return;
        }
        if (giftView1 == null) {
            return;
        }
        if (giftView2 == null || !giftView2.isInitialized) {
            return;
        }
        if (giftView1.isAnimating() || giftView2.isAnimating()) {
            KLog.debug("dq-gift", "exchangeGiftViewPosition return");
            // While either item view is animating, the swap is put off by 200ms; removing the old
            // callback first keeps at most one retry pending.
            mainHandler.removeCallbacks(exchangeRunnable);
            mainHandler.postDelayed(exchangeRunnable, 200);
        } else {
            isAnimating = true;
            // gift view 切换
            View firstGiftView = giftView1.rootView;
            View secondGiftView = giftView2.rootView;
            // view高度 = view自身高度 + 上margin
            int secondMargin = secondGiftView.getMeasuredHeight() + ((LinearLayout.LayoutParams) secondGiftView.getLayoutParams()).topMargin;
            //属性动画
            ObjectAnimator firstY;
            ObjectAnimator secondY;
            // Example: giftView2 measured at 60px with a 10px top margin gives 70, so giftView1
            // slides down 70px and giftView2 up 70px and they trade places. When already
            // exchanged, the one-value ofFloat animates both from their current offset back to 0.
            if (!exchanged) {
                firstY = ObjectAnimator.ofFloat(firstGiftView, View.TRANSLATION_Y, 0.0F, secondMargin);
                secondY = ObjectAnimator.ofFloat(secondGiftView, View.TRANSLATION_Y, 0.0F, -secondMargin);
            } else {
                firstY = ObjectAnimator.ofFloat(firstGiftView, View.TRANSLATION_Y, 0.0F);
                secondY = ObjectAnimator.ofFloat(secondGiftView, View.TRANSLATION_Y, 0.0F);
            }
            //AnimatorSet提供了一种创建并运行动画的方式，能把多个动画组合在一个集合里
            AnimatorSet animatorSet = new AnimatorSet();
            // Both translations run together, so the views never overlap in the same place
            // mid-swap.
            animatorSet.playTogether(firstY, secondY);
            //插值器
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            //动画时长
            animatorSet.setDuration(200);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 动画结束，显示下一个礼物动画
                    isAnimating = false;
                    // The flag flips only when the animation ends; showNextGift then refills any
                    // freed view and runs tryExchange again with the new order.
                    exchanged = !exchanged;
                    showNextGift();
                }
            });
            animatorSet.start();
            KLog.debug(TAG, "exchangeGiftViewPosition");
        }
    }

    /**
     * 找到针对连击gift  view,把event
     * 添加到连击队列
     */
    private boolean tryCombo(PublicGiftBannerEvent event, GiftBannerAnimItemView giftView) {
        if (event == null || giftView == null) {
            return false;
        }
        // A view that is not showing a gift cannot take a combo, so the caller falls through to
        // the queue.
        if (!giftView.isShowing) {
            return false; // 判空、是否正在为礼物服务
        }
        if (isComboMatch(event, giftView)) {
            //是连击礼物
            KLog.debug(TAG, "combo isCombo " + event.gift + ",combo=" + event.giftType);
            //找到view，添加连击事件
            giftView.enqueueEvent(event);
            return true;
        }
        return false;
    }

    /**
     * 根据礼物id uid， 判断是否可以连击
     *
     * @param event    待连击的礼物事件
     * @param giftView 正播放的礼物view
     */
    private boolean isComboMatch(PublicGiftBannerEvent event, GiftBannerAnimItemView giftView) {
        if (event == null) { // 判空
            return false;
        }
        GiftItem propsItem = event.gift;
        if (propsItem == null) { // 判空
            KLog.debug(TAG, "combo propsItem=null");
            return false;
        }
        // The event's giftType serves as the combo count, capped at 9999.
        int comboCount = Math.min(event.giftType, 9999); //连击数
        long senderUid = event.senderId; //发送者uid
        // Example: a view showing comboCount 5 for the same gift id and sender accepts an event
        // with count 7, but rejects a repeated 5 or a lower 4, so stale or duplicate combo events
        // are not replayed.
        return propsItem.iGiftId == giftView.giftId && senderUid == giftView.senderUid && comboCount > giftView.comboCount;
    }

    /**
     * 设置顶部margin
     */
    private void updateTopMargin() {
        // Only a RelativeLayout parent is handled, and the params are changed in place. Example:
        // expanded gives 76dp, otherwise 30dp, and topHidden forces 0.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            int dp = expanded ? 76 : 30;
            int margin = ViewUtil.dpToPx(topHidden ? 0.0F : dp);
            //设置margin
            ((RelativeLayout.LayoutParams) layoutParams).topMargin = margin;
        }
    }


    /**
     * 创建gift banner view
     */
    private void createItemViews() {
        // The int passed to each item view is 1 for the single view and 0 for both dual views;
        // giftView1 is always added first.
        if (singleView) {
            //创建单个view
            giftView1 = new GiftBannerAnimItemView(this, 1, animCallback);
            addView(giftView1.rootView);
        } else {
            //双view
            giftView1 = new GiftBannerAnimItemView(this, 0, animCallback);
            //添加gift banner到父view
            addView(giftView1.rootView);
            //创建第二个gift view
            giftView2 = new GiftBannerAnimItemView(this, 0, animCallback);
            //添加gift banner到父view
            addView(giftView2.rootView);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // isInitialized mirrors window visibility, and showNextGift and exchangeGiftViewPosition
        // skip a view whose flag is false.
        boolean visible = visibility == View.VISIBLE;
        if (giftView1 != null) {
            giftView1.isInitialized = visible;
        }
        if (giftView2 != null) {
            giftView2.isInitialized = visible;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (giftView1 != null) {
            giftView1.bindListeners();
        }
        if (giftView2 != null) {
            giftView2.bindListeners();
        }
        //注册event
        EventBusUtil.register(this);
        KLog.debug("dq-gift", "onAttachedToWindow ");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the queue, the item views and the timer before the bus registration is dropped.
        reset();
        //取消注册
        EventBusUtil.unregister(this);
        // Drops pending swap retries and timer-posted runnables so none of them runs after detach.
        mainHandler.removeCallbacksAndMessages(null); //清除主线程回调
        KLog.debug("dq-gift", "onDetachedFromWindow clear");
    }


    /**
     * 是否显示当前礼物banner
     */
    private void setGiftBannerVisible(boolean visible) {
        // Only giftView1 is toggled here; this.visible still gates the whole queue.
        if (giftView1 != null) {
            giftView1.setViewVisible(visible);
        }
        this.visible = visible;
    }

    /**
     * banner切换状态
     */
    private void refreshBanner() {
        // 刷新当前维护的礼物banner位置
        updateVisibility();
        // enabled tells the helper which manager to make current.
        GiftBannerHelper.getInstance().swapManagers(enabled);
        if (!singleView) {
            // 双view隐藏或显示
            if (giftView2 != null) {
                // In dual mode giftView2 is hidden whenever enabled is true and shown otherwise.
                giftView2.setViewVisible(!enabled);
            }
        }
        // 尝试切换位置和展示
        showNextGift();
    }


    /**
     * 更新当前view是否显示
     */
    private void updateVisibility() {
        // Single and dual instances take opposite visibility for the same enabled value, so only
        // one of them shows at a time.
        if (singleView) {
            visible = enabled;
        } else {
            visible = !enabled;
        }
    }


    /**
     * 设置底部的margin和位置
     */
    private void applyBottomMargin(int margin) {
        // Room type 1 or a disabled banner keeps the current margin.
        if (giftRoomType == 1 || !enabled) {
            return;
        }
        //判断是否需要上移
        if (shouldOffset && (topHidden || hasNavBar)) {
            // Example: a 100px margin on a density-3 screen becomes 100 + 138 = 238px.
            margin = margin + ViewUtil.dpToPx(46.0F);
        }
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.bottomMargin = margin; //底部margin
            setLayoutParams(params); // 设置自身的layoutParams
        } else if (getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
            params.bottomMargin = margin; //底部margin
            setLayoutParams(params); // 设置自身的layoutParams
        }
        // Asks for a new layout so the new margin takes effect.
        requestLayout(); // 刷新layout，调用onLayout
    }


    /**
     * 重置礼物区域
     * 清空队列、重置礼物view、取消定时任务
     */
    private void reset() {
        //回收礼物banner队列
        eventQueue.clearAll();
        // 重置状态
        if (giftView1 != null) {
            // Each item view is released and then has its state reset, so it can show a banner
            // again afterwards.
            giftView1.release();
            giftView1.resetState();
        }
        if (giftView2 != null) {
            giftView2.release();
            giftView2.resetState();
        }
        // 取消定时器
        cancelTimer();
    }

    /**
     * 切换礼物
     */
    private final GiftBannerAnimItemView.GiftAnimCallback animCallback = new GiftBannerAnimItemView.GiftAnimCallback() {

        @Override
        public void onAnimationFinished() {
            // Each finished item animation frees a view or advances a combo, so the queue is
            // polled again.
            showNextGift();
        }
    };

    /**
     * 重置礼物区域
     */
    public void showBanner(boolean isShow) {
        setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!isShow) {
            // Hiding also throws away queued events; showing leaves the queue as it is.
            eventQueue.clearAll();
        }
        KLog.debug("dq-gift", "resetGiftBannerView isShow=" + isShow);
    }


    /**
     * 开启定时任务
     */
    private void startTimer() {
        // An existing timer is reused, and cancelTimer nulls it so a new one is built after
        // cancellation.
        if (scheduleTimer == null) {
            scheduleTimer = new Timer();
        }
        // The task is built once and reused until cancelTimer nulls it.
        if (scheduleTask == null) {
            //任务逻辑
            scheduleTask = new TimerTask() {
                // Runs on the Timer's background thread, so showNextGift is posted to the main
                // looper. Once the queue is empty the timer and task are cancelled and nulled on
                // the main looper, so the next startTimer builds fresh ones.
                @Override
                public void run() {
                    //处理队列里剩余任务
                    if (!eventQueue.isEmpty()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //显示下一个礼物动画
                                showNextGift();
                                KLog.debug("dq-gift", "queue nextGiftBannerShow");
                            }
                        });
                    } else {
                        //取消定时任务
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the main thread because events may have been
                                // enqueued between the background check and this post.
                                if (eventQueue.isEmpty()) {
                                    cancelTimer();
                                }
                            }
                        });
                    }
                }
            };
        }
        // Runs first at once, then every 1000ms. java.util.Timer throws IllegalStateException for
        // a task that is already scheduled, so a repeat call while the task runs lands in this
        // catch, and the existing task keeps draining the queue.
        try {
            //启动定时器，0为首次延迟，1000为从队列里取礼物动画的时间间隔
            scheduleTimer.schedule(scheduleTask, 0, 1000);
        } catch (Exception e) {
            KLog.debug("dq-gift", "schedule nextGiftBannerShow error " + e);
        }
    }

    /**
     * 取消定时器
     */
    private void cancelTimer() {
        try {
            if (scheduleTimer != null) {
                // Cancelling the Timer ends its background thread and discards its scheduled
                // tasks; the task is cancelled as well.
                scheduleTimer.cancel();
                scheduleTimer = null;
            }
            if (scheduleTask != null) {
                scheduleTask.cancel();
                scheduleTask = null;
            }
        } catch (Exception e) {
            KLog.debug("dq-gift", "queue cancelTimerAndTask error " + e);
        }
    }
}
