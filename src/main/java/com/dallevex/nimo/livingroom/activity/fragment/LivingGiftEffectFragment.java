/*
 * Queues gift, subscription-upgrade and noble VIP-upgrade effect events and plays them one at a
 * time on a GiftEffectView. Events arrive through main-thread EventBus subscribers and through
 * onEventComing with code 44. enqueueEffect routes each event into selfQueue or normalQueue, and
 * playNext always drains selfQueue first. showEffect sets isPlaying, and the view's end callback
 * clears it and calls playNext again, which forms the playback loop. Entering landscape, or any
 * post on the recommend-click or tab-switch message bus channels, empties both queues and cancels
 * the running animation.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.arch.lifecycle.Observer;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.event.EffectEvent;
import com.dallevex.nimo.common.websocket.bean.PublicGiftBannerEvent;
import com.dallevex.nimo.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.nimo.common.websocket.bean.SubUpgradeEffectEvent;
import com.dallevex.nimo.common.websocket.bean.VipUpgradeEffectEvent;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.event.NobleVipLevelChangeEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.GiftEffectView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGiftEffectFragment extends LivingRoomBaseFragment {

    public static final String TAG = "LivingGiftEffectFragment";

    @BindView(R.id.gift_effect_view)
    GiftEffectView mGiftEffectView;
    /**
     * Both queues are first-in first-out. selfQueue holds events whose effectId equals the
     * logged-in user's id. Both stay null until initViewsAndEvents runs.
     */
    LinkedList<EffectEvent> normalQueue, selfQueue;
    /**
     * isPlaying is true from showEffect until the view reports an end or a reset happens.
     * isPlayingSelf records whether the current effect came from selfQueue, so a new self event
     * never cuts off another self event.
     */
    boolean isPlaying, isPlayingSelf;

    public static LivingGiftEffectFragment newInstance() {
        LivingGiftEffectFragment fragment = new LivingGiftEffectFragment();
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_gift_anim_fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initViewsAndEvents() {
        // enqueueEffect drops events while normalQueue is still null, so anything arriving before
        // this point is lost.
        normalQueue = new LinkedList<EffectEvent>();
        selfQueue = new LinkedList<EffectEvent>();
        // The Integer payload is ignored; any post empties both queues and cancels playback.
        NiMoMessageBus.getInstance().getChannel("show_live_recommend_clicked", Integer.class)
                .observe(this, integer -> {
                    clearAnimationQueue(integer);
                });
        mGiftEffectView.setAnimationListener(new GiftEffectView.OnAnimationListener() {
            @Override
            public void onAnimationStart() {
                // In landscape, any animation that starts is cancelled at once and both flags are
                // cleared, so no full effect plays in that orientation.
                if (isLandscape) {
                    resetPlaybackState();
                }
                LogManager.i("GiftEffectFragment", "onStart");
            }

            @Override
            public void onAnimationEnd() {
                LogManager.i("GiftEffectFragment", "onEnd");
                // isPlaying must be cleared before playNext, because enqueueEffect uses it to
                // decide whether to start playback. The loop stops once both queues are empty.
                isPlaying = false;
                playNext();
            }

            @Override
            public void onViewDetached() {
                LogManager.i("GiftEffectFragment", "onDetach-clear");
                // Pending effects are dropped when the view detaches; the playback flags are not
                // touched here.
                if (normalQueue != null) {
                    normalQueue.clear();
                }
                if (selfQueue != null) {
                    selfQueue.clear();
                }
            }
        });
        // As with the recommend channel, the payload is unused and a tab switch clears everything.
        NiMoMessageBus.getInstance().getChannel("messagebus_gift_switch_tab", Integer.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object integer) {
                onTabSwitchClear((Integer) integer);
            }

            public void onTabSwitchClear(@Nullable Integer integer) {
                clearAllQueues();
            }
        });
    }

    private void clearAnimationQueue(Integer integer) {
        LogManager.d("GiftEffectFragment", "clearAnimationQueue2");
        clearAllQueues();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 44 carries a NobleVipLevelChangeEvent. Missing data, or a null title,
        // content, icon or animationContent, drops the event.
        if (eventCenter.getEventCode() == 44) {
            if (eventCenter.getData() == null) {
                return;
            }
            NobleVipLevelChangeEvent nobleLevelEvent = (NobleVipLevelChangeEvent) eventCenter.getData();
            if (nobleLevelEvent.title == null || nobleLevelEvent.content == null
                    || nobleLevelEvent.icon == null || nobleLevelEvent.animationContent == null) {
                return;
            }
            // Fields are copied across under different names: type becomes duration, timestamp
            // becomes effectId and count becomes width. Because effectId takes the timestamp, that
            // value is what enqueueEffect compares with the user id.
            VipUpgradeEffectEvent message = new VipUpgradeEffectEvent();
            message.vipLevel = nobleLevelEvent.vipLevel;
            message.duration = nobleLevelEvent.type;
            message.nickName = nobleLevelEvent.title;
            message.avatarUrl = nobleLevelEvent.content;
            message.badgeUrl = nobleLevelEvent.icon;// badge url
            message.animation = nobleLevelEvent.animationContent;
            message.effectId = nobleLevelEvent.timestamp;
            message.width = nobleLevelEvent.count;
            // A positive expireTime is used as userId; otherwise, for example when it is 0, the
            // current anchor id is used.
            if (nobleLevelEvent.expireTime > 0) {
                message.userId = nobleLevelEvent.expireTime;
            } else {
                message.userId = LivingRoomManager.getInstance().getAnchorId();
            }
            enqueueVipUpgradeEffect(message);
        }
    }

    private boolean isLandscape = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This is recomputed on every configuration change. Entering landscape drops all queued
        // effects, while returning to portrait only clears the flag.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        LogManager.i("GiftEffectFragment", isLandscape + "");
        if (isLandscape) {
            clearAllQueues();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublicGiftEffectEvent event) {
        if (!isAdded() || CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        // In portrait, only effects whose bigAnimation.type is not 1 are queued. In landscape,
        // only type 1 is turned into a banner, which is posted only if applyEffects returns true.
        // Every other combination is dropped.
        if (!isLandscape && event != null && event.bigAnimation != null
                && event.bigAnimation.type != 1) {
            enqueueEffect(event);
        } else if (isLandscape && event != null && event.bigAnimation != null
                && event.bigAnimation.type == 1) {
            /**
             * 横屏时转为礼物横幅展示
             */
            PublicGiftBannerEvent bannerEvent = PublicGiftBannerEvent.fromEffectEvent(event);
            if (bannerEvent.applyEffects(event.streamerEffects)) {
                EventBusManager.post(bannerEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubUpgradeEffectEvent event) {
        if (!isAdded() || CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        if (isLandscape || event == null) {
            return;
        }
        // A userId of 0 is treated as unset and replaced with the anchor id before queueing.
        if (event.userId == 0) {
            event.userId = LivingRoomManager.getInstance().getAnchorId();
        }
        enqueueEffect(event);
    }

    /**
     * 接收 {@link #onEventComing} 生成的贵族升级特效
     * @param event
     */
    public void enqueueVipUpgradeEffect(VipUpgradeEffectEvent event) {
        if (!isAdded() || CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        // VIP upgrade effects are not queued in landscape, matching the other subscribers.
        if (isLandscape || event == null) {
            return;
        }
        enqueueEffect(event);
    }

    private void enqueueEffect(EffectEvent message) {
        LogManager.i("GiftEffectFragment", "enqueueMessage");
        if (normalQueue == null) {
            return;
        }
        // Suppose a self event arrives while a normal effect plays (isPlaying true, isPlayingSelf
        // false): the normal effect is cancelled and the flags are cleared. playNext is not called
        // on that path, so the self event waits at the head of selfQueue. If the current effect is
        // already a self effect, the new one simply waits its turn.
        if (message.effectId == UserMgr.getInstance().getUdbUserId()) {
            selfQueue.offer(message);
            if (isPlayingSelf && isPlaying) {
                return;
            }
            if (isPlaying) {
                resetPlaybackState();
            } else {
                playNext();
            }
        } else {
            // Normal events never interrupt anything; they start playback only when nothing is
            // playing.
            normalQueue.offer(message);
            if (!isPlaying) {
                playNext();
            }
        }
    }

    private void resetPlaybackState() {
        // Nothing is dequeued here. Because isPlaying is now false, the next enqueueEffect call
        // for a normal event starts playNext.
        isPlaying = false;
        isPlayingSelf = false;
        if (null != mGiftEffectView) mGiftEffectView.cancelAnimation();
    }

    private void clearAllQueues() {
        if (null != normalQueue) {
            normalQueue.clear();
        }
        if (null != selfQueue) {
            selfQueue.clear();
        }
        resetPlaybackState();
    }

    private void playNext() {
        LogManager.i("GiftEffectFragment", "next");
        // With nothing queued, the flags stay as they are. After onAnimationEnd, isPlaying is
        // already false, so the next enqueue restarts the loop.
        if ((normalQueue == null || normalQueue.isEmpty())
                && (selfQueue == null || selfQueue.isEmpty())) {
            return;
        }
        EffectEvent event = null;
        // Self events always take priority over normal ones.
        if (!selfQueue.isEmpty()) {
            event = selfQueue.poll();
            isPlayingSelf = true;
        } else {
            event = normalQueue.poll();
            isPlayingSelf = false;
        }
        showEffect(event);
    }

    private void showEffect(EffectEvent event) {
        LogManager.i("GiftEffectFragment", "ShowEffect");
        // isPlaying is set only when an effect is actually handed to the view. A null view or null
        // event leaves playback idle.
        if (mGiftEffectView != null && event != null) {
            isPlaying = true;
            mGiftEffectView.showEffect(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGiftEffectView.pauseAnimation();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // This fragment uses no presenter.
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
