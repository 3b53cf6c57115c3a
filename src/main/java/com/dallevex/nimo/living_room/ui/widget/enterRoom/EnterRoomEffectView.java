/*
 * Shows room-entry effects one at a time, fed by EnterRoomMessageEvent objects that EventBus
 * delivers on the main thread. Each message is filtered by display mode and orientation, then
 * sorted into one of five queues by message type, effect type and level. processQueue starts the
 * next effect only when effects are enabled, none is playing and the app is not marked as in
 * background. Item views are created lazily and report back through the IEnterRoom callbacks,
 * which clear the playing flag and pull the next message. Backgrounding, detaching and some
 * rotations clear every queue and cancel running animations.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.impl.event.EnterRoomMessageEvent;
import com.dallevex.nimo.livingroom.utils.SVipEnterHelper;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice;

import java.util.ArrayDeque;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进房效果父视图
 * <p>
 * 目前有排行榜和VIP的进房效果,
 * 通过 EventBus 接收 EnterRoomMessageEvent 进房信息
 */

public class EnterRoomEffectView extends FrameLayout implements IEnterRoom {


    // Queue that avatar data is pushed in.
    private ArrayDeque checkRoomQueue;
    /**
     * The anonymous, vip, check-room and rank queues each accept at most 100 pending events; the
     * svip queue is added to without a size check.
     */
    private ArrayDeque anonymousVisitQueue;
    private ArrayDeque vipQueue;
    private ArrayDeque svipQueue;
    private ArrayDeque rankQueue;

    // Display mode.
    private int displayMode;

    // Whether user enables this view.
    private boolean effectsEnabled;

    // Whether the app is in background.
    private boolean appInBackground;
    // Whether an effect is playing. True means playing.
    public boolean effectPlaying;

    /**
     * Each view is built on the first message of its kind and then reused, so its constructor
     * receives the first notice seen.
     */
    private CheckRoomItemView checkRoomView;
    private AnonymousVisitItemView anonymousVisitView;
    private VipItemView vipView;
    private SVipItemView sVipView;
    // Main rank item view.
    private RankItemView rankItemView;
    // Secondary rank item view.
    private RankItemView secondRankItemView;

    // Whether device orientation is landscape.
    private boolean landscape;

    /**
     * Read only when an item view is constructed, so a later change affects only views not yet
     * built.
     */
    private boolean animationEnabled = true;

    public EnterRoomEffectView(Context context) {
        this(context, null);
    }

    private void createAnonymousVisitView(NoRankUserEnterRoomNotice noRankUserEnterRoomNotice) {
        anonymousVisitView = new AnonymousVisitItemView(this, noRankUserEnterRoomNotice, animationEnabled);
        anonymousVisitView.setEnterRoomCallback(this);
    }

    /**
     * Hands the whole event to the anonymous view for every banner, building the view on first
     * use.
     */
    private void showAnonymousVisit(EnterRoomMessageEvent e) {
        if (anonymousVisitView == null) {
            createAnonymousVisitView((NoRankUserEnterRoomNotice) e.getData());

        }

        anonymousVisitView.showEnterBanner(e);
    }

    private void createCheckRoomView(NoRankUserEnterRoomNotice noRankUserEnterRoomNotice) {
        checkRoomView = new CheckRoomItemView(this, noRankUserEnterRoomNotice, animationEnabled);
        checkRoomView.setEnterRoomListener(this);
    }

    private void showCheckRoom(EnterRoomMessageEvent e) {
        NoRankUserEnterRoomNotice bsEnterRoom = (NoRankUserEnterRoomNotice) e.getData();
        if (checkRoomView == null) {
            createCheckRoomView(bsEnterRoom);
        }
        checkRoomView.onEnterRoomMessage(e);
    }

    /**
     * Creates the queues and reads XML attributes. Without attributes, displayMode stays 0 and
     * effectsEnabled stays false, so the event filter rejects every message and processQueue
     * returns at once until enableEffects is called.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        checkRoomQueue = new ArrayDeque();
        vipQueue = new ArrayDeque();
        svipQueue = new ArrayDeque();
        rankQueue = new ArrayDeque();
        anonymousVisitQueue = new ArrayDeque();
        landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (attrs != null) {
            TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.enter_room_view);
            // Styleable index 1 gives the display mode, default 1, and index 0 gives the enabled
            // flag, default true.
            displayMode = styles.getInt(1, 1);
            effectsEnabled = styles.getBoolean(0, true);
            styles.recycle();
        }

    }

    /**
     * Rank effect type 1 plays on the main rank view and type 2 on the secondary one. Any other
     * type plays nothing, so the playing flag is cleared and the queue runs again to move on.
     */
    private void showRank(EnterRoomMessageEvent e) {
        NewUserEnterRoomNotice bsEnterRoom = (NewUserEnterRoomNotice) e.getData();

        int rankViewType = bsEnterRoom.getIEffectType();

        if (rankViewType == 1) {
            if (rankItemView == null) {
                createRankView(rankViewType, bsEnterRoom);
            }
            rankItemView.bind(e);
            rankItemView.startAnimation();
        } else if (rankViewType == 2) {
            if (secondRankItemView == null) {
                createRankView(rankViewType, bsEnterRoom);
            }
            secondRankItemView.bind(e);
            secondRankItemView.startAnimation();
        } else {
            effectPlaying = false;
            processQueue();
        }
    }

    private void createRankView(int itemType, NewUserEnterRoomNotice bean) {
        if (itemType == 1) {
            rankItemView = new RankItemView(this, bean, displayMode, animationEnabled);
            rankItemView.setListener(this);
        } else if (itemType == 2) {
            secondRankItemView = new RankItemView(this, bean, displayMode, animationEnabled);
            secondRankItemView.setListener(this);
        } else {
            effectPlaying = false;
        }
    }

    private void showSVip(EnterRoomMessageEvent bean) {
        if (sVipView == null) {
            createSVipView();
        }
        sVipView.onEnterRoomMessage(bean);
    }

    /**
     * The svip effect is hosted by this view's parent, or by this view when the parent is not a
     * ViewGroup. In display mode 1 it climbs up to two more ancestor ViewGroups, so the effect is
     * attached higher in the hierarchy.
     */
    private void createSVipView() {
        ViewGroup decorView;
        if (getParent() instanceof ViewGroup) {
            decorView = (ViewGroup) getParent();
        } else {
            decorView = this;
        }
        if (displayMode == 1) {
            if (decorView.getParent() instanceof ViewGroup)
                decorView = (ViewGroup) decorView.getParent();
            if (decorView.getParent() instanceof ViewGroup)
                decorView = (ViewGroup) decorView.getParent();
        }
        sVipView = new SVipItemView(decorView, animationEnabled);
        sVipView.setEnterRoomListener(this);
    }

    private void showVip(EnterRoomMessageEvent bean) {
        if (vipView == null) {
            createVipView((NoRankUserEnterRoomNotice) bean.getData());
        }

        vipView.onEnterRoomMessage(bean);
    }

    private void createVipView(NoRankUserEnterRoomNotice bean) {
        vipView = new VipItemView(this, bean, animationEnabled);
        vipView.setEnterRoomListener(this);
    }

    /**
     * Starts at most one effect per call and leaves effectPlaying true until an item view reports
     * end or cancel. The svip queue goes first when the helper is not ready; then come anonymous,
     * vip, check-room and rank, and leftover svip messages are retried later.
     */
    private void processQueue() {
        if (!effectsEnabled || effectPlaying || appInBackground) {
            return;
        }

        // Setting the flag before dispatch makes enqueue calls that arrive while a view starts
        // return early instead of starting a second effect.
        if (!svipQueue.isEmpty() || !vipQueue.isEmpty() || !rankQueue.isEmpty() || !checkRoomQueue.isEmpty() || !anonymousVisitQueue.isEmpty()) {
            effectPlaying = true;
        } else {
            return;
        }

        if (!svipQueue.isEmpty()) {
            SVipEnterHelper helper = SVipEnterHelper.instance;
            // When the helper is not ready, the svip effect plays now and the helper is marked as
            // showing svip; onEnterEnd, onEnterCancel or clearAnimation clears that mark.
            if (!helper.isEnterReady()) {
                EnterRoomMessageEvent bean = (EnterRoomMessageEvent) svipQueue.poll();
                showSVip(bean);
                helper.setSvip(true);

                return;
            } else {

                // In enter mode 0, an enter source of 12 (above 10) discards the oldest svip
                // message, while a source of 5 is stored as the new enter mode. Other queues are
                // still served in this same call.
                int enterMode = helper.getEnterMode();
                if (enterMode == 0) {
                    int mUserChannelKey = helper.getEnterSource();

                    if (mUserChannelKey > 10) {
                        LogUtil.infoFormat("EnterRoomEffectView", "gift queue size: %s, remove SVip enter", mUserChannelKey);
                        svipQueue.poll();
                    } else {
                        LogUtil.infoFormat("EnterRoomEffectView", "gift queue size: %s, count down", mUserChannelKey);
                        helper.setEnterMode(mUserChannelKey);
                    }
                }
            }
        }

        // Queues are checked in this fixed order, so a steady stream of anonymous visits keeps
        // vip, check-room and rank effects waiting.
        if (!anonymousVisitQueue.isEmpty()) {
            EnterRoomMessageEvent bean = (EnterRoomMessageEvent) anonymousVisitQueue.poll();
            showAnonymousVisit(bean);
        } else if (!vipQueue.isEmpty()) {
            EnterRoomMessageEvent bean = (EnterRoomMessageEvent) vipQueue.poll();
            showVip(bean);
        } else if (!checkRoomQueue.isEmpty()) {
            EnterRoomMessageEvent bean = (EnterRoomMessageEvent) checkRoomQueue.poll();
            showCheckRoom(bean);
        } else if (!rankQueue.isEmpty()) {
            EnterRoomMessageEvent bean = (EnterRoomMessageEvent) rankQueue.poll();
            showRank(bean);
        } else if (!svipQueue.isEmpty()) {
            //礼物动画播放中，延迟处理队列
            LogUtil.info("EnterRoomEffectView", "gift effect playing, next delay");
            // Only svip messages remain and none could play, so the flag is released and the queue
            // is checked again after 2 seconds.
            effectPlaying = false;
            postDelayed(() -> processQueue(), 2000);

        } else {
            effectPlaying = false;
        }
    }

    /**
     * Only check-room notices with effect type 5 are queued; other types, and anything beyond 100
     * pending, are dropped.
     */
    private void enqueueCheckRoom(EnterRoomMessageEvent e) {
        NoRankUserEnterRoomNotice msg = (NoRankUserEnterRoomNotice) e.getData();
        if (checkRoomQueue != null && checkRoomQueue.size() < 100 && msg.iEffectType == 5) {
            checkRoomQueue.add(e);
            processQueue();
        }
    }

    /**
     * Rank events are queued without a type check; showRank later skips effect types other than 1
     * and 2.
     */
    private void enqueueRank(EnterRoomMessageEvent e) {
        if (rankQueue != null && rankQueue.size() < 100) {
            rankQueue.add(e);
            processQueue();
        }
    }

    /**
     * The svip view is removed from its parent and dropped after each effect, and a new one is
     * built for the next svip message.
     */
    private void releaseSVipView() {
        if (sVipView != null) {
            sVipView.removeFromParent();
            sVipView = null;
        }
    }

    /**
     * End and cancel are handled the same way: release the svip mark and view, clear the playing
     * flag and start the next queued effect.
     */
    @Override
    public void onEnterEnd() {
        SVipEnterHelper.instance.setSvip(false);
        effectPlaying = false;
        releaseSVipView();
        processQueue();
    }

    @Override
    public void onEnterCancel() {
        SVipEnterHelper.instance.setSvip(false);
        effectPlaying = false;
        releaseSVipView();
        processQueue();
    }

    /**
     * Item views call this as their effect begins, which also makes this container visible.
     */
    @Override
    public void onEnterStart() {
        effectPlaying = true;
        setVisibility(View.VISIBLE);
    }

    public EnterRoomEffectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public EnterRoomEffectView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * Sets the orientation the effects are shown for until the next configuration change.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    /**
     * Clears all queues and stops the enter animations.
     */
    @Override
    public void clearAnimation() {
        // Empties every queue and cancels the item views' animations, but does not itself change
        // effectPlaying or appInBackground.
        if (checkRoomQueue != null) {
            checkRoomQueue.clear();
        }
        if (anonymousVisitQueue != null) {
            anonymousVisitQueue.clear();
        }
        if (vipQueue != null) {
            vipQueue.clear();
        }
        if (svipQueue != null) {
            svipQueue.clear();
            // Resets the helper's svip mark together with the svip queue.
            SVipEnterHelper.instance.setSvip(false);
        }
        if (rankQueue != null) {
            rankQueue.clear();
        }
        if (anonymousVisitView != null) {
            anonymousVisitView.cancelAnimation();
        }
        if (checkRoomView != null) {
            checkRoomView.cancelAnimation();
        }
        if (vipView != null) {
            vipView.stopAnimation();
        }
        if (rankItemView != null) {
            rankItemView.cancelAnimation2();
        }
        if (secondRankItemView != null) {
            secondRankItemView.cancelAnimation2();
        }

    }

    /**
     * Affects only item views created after this call, since each view receives the flag in its
     * constructor.
     */
    public void setAnimationEnabled(boolean enable) {
        this.animationEnabled = enable;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppGround(LivingAppForeGround fore) {
        if (fore == null) {
            return;
        }
        // Background handling applies only when the stop-enter A/B switch is on. True data marks
        // the app as in background and clears everything; false unmarks it and resumes processing.
        if (ABTestManager.getInstance().isStopEnterEnabled()) {
            if ((Boolean) fore.getData()) {
                appInBackground = true;
                clearAnimation();
            } else {
                appInBackground = false;
                processQueue();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.registerSafely(this);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Mode 1 drops its effects on turning to landscape, and mode 2 on turning to portrait.
        // landscape is refreshed afterwards, so the event filter uses the new orientation.
        if (displayMode == 1 && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //竖屏模式转到横屏，清除进房效果
            clearAnimation();
        } else if (displayMode == 2 && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //横屏模式转到竖屏，清除进房效果
            clearAnimation();
        }
        // Updated on every configuration change.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering stops new events, and clearing drops pending ones along with running
        // animations.
        EventBusManager.unregisterSafely(this);
        clearAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomRankEvent(final EnterRoomMessageEvent e) {
        // Events that arrive in background are discarded, not queued. Mode 1 accepts events only
        // in portrait, mode 2 only in landscape, and modes 3 and 4 in either orientation.
        if (appInBackground) {
            return;
        }
        //按显示模式和屏幕方向决定是否处理进房消息
        if ((displayMode == 1 && !landscape || displayMode == 2 && landscape || displayMode == 3 || displayMode == 4)) {
            // Type 105 queues anonymous visits only in mode 3; 103 goes to vip handling, 101 to
            // rank and 104 to check-room. Events with null data or any other type are ignored.
            if (displayMode == 3 && e.messageType == 105 && e.getData() != null) {
                //添加ANONYMOUSVISIT
                enqueueAnonymousVisit(e);
            } else if (e.messageType == 103 && e.getData() != null) {
                //添加Vip
                enqueueVipMessage(e);
            } else if (e.messageType == 101 && e.getData() != null) {
                enqueueRank(e);
            } else if (e.messageType == 104 && e.getData() != null) {
                enqueueCheckRoom(e);
            }
        }
    }

    public void enqueueAnonymousVisit(EnterRoomMessageEvent e) {
        NoRankUserEnterRoomNotice msg = (NoRankUserEnterRoomNotice) e.getData();
        // Only effect type 3 is queued for anonymous visits, up to 100 pending.
        if (anonymousVisitQueue != null && anonymousVisitQueue.size() < 100 && msg.iEffectType == 3) {
            anonymousVisitQueue.add(e);
            processQueue();
        }
    }

    public void enqueueVipMessage(EnterRoomMessageEvent e) {
        NoRankUserEnterRoomNotice msg = (NoRankUserEnterRoomNotice) e.getData();
        LogUtil.infoFormat("EnterRoomEffectView", "pushVipMessage iEffectType=%s, iLevelType=%s", msg.iEffectType, msg.iLevelType);
        // Level type 2 goes to the svip queue whatever its effect type; otherwise only effect type
        // 3 enters the vip queue, capped at 100.
        if (msg.iLevelType == 2) {
            svipQueue.add(e);
            processQueue();
        } else if (vipQueue != null && vipQueue.size() < 100 && msg.iEffectType == 3) {
            vipQueue.add(e);
            processQueue();

        }
    }

    /**
     * Stops only the vip view's video; the queues and the playing flag are left as they are.
     */
    public void dismissVip() {
        if (vipView != null) vipView.stopMp4();
    }

    /**
     * Turns effects on and immediately tries to play anything already queued.
     */
    public void enableEffects() {
        effectsEnabled = true;
        processQueue();
    }
}
