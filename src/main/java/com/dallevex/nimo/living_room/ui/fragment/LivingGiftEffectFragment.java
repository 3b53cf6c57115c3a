/*
 * Queues and plays full-screen gift and upgrade effects for the living room. Events arrive on the
 * main thread through EventBus subscribers and onEventComing. Each is dropped unless the fragment
 * is added, its activity is valid and the screen is in portrait, and the survivors go through
 * prepareAndEnqueue. That method starts downloads for image tags missing from BitmapPoolUtil and,
 * if any were missing, waits 2000 ms before enqueueing. enqueue files the event in selfGiftQueue
 * or otherGiftQueue, and playNext takes from selfGiftQueue first and hands one event to a lazily
 * created GiftEffectView. The view's listener clears isPlaying when an effect ends and calls
 * playNext again, so effects play one after another, steered by the shared flags and the
 * SVipEnterHelper counters.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.event.NobleVipLevelChangeEvent;
import com.dallevex.nimo.gift.api.info.PublicGiftBannerEvent;
import com.dallevex.nimo.giftbanner.FortuneAnimEvent;
import com.dallevex.nimo.gifteffect.GiftEffectView;
import com.dallevex.nimo.gifteffect.event.AnimationEvent;
import com.dallevex.nimo.gifteffect.event.DoubleMonthTaskLevelUpEffectEvent;
import com.dallevex.nimo.event.EffectEvent;
import com.dallevex.nimo.gifteffect.event.EnvelopeShowEvent;
import com.dallevex.nimo.gifteffect.event.FansGroupLevelEffectEvent;
import com.dallevex.nimo.gifteffect.event.PublicGiftEffectEvent;
import com.dallevex.nimo.gifteffect.event.RichTextEffectEvent;
import com.dallevex.nimo.gifteffect.event.SubUpgradeEffectEvent;
import com.dallevex.nimo.gifteffect.event.VipUpgradeEffectEvent;
import com.dallevex.nimo.impl.worldmarquee.CommonRichTextEffectTask;
import com.dallevex.nimo.impl.worldmarquee.DoubleMonthTaskEffectTask;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.widget.animation.GiftEffectAdapter;
import com.dallevex.nimo.living_room.ui.widget.gift.FortuneAnimView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.SVipEnterHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Unchecked warnings are suppressed because both queues are raw LinkedLists whose items are cast
 * back to EffectEvent when polled.
 */
@SuppressWarnings("unchecked")
public class LivingGiftEffectFragment extends LivingRoomBaseFragment {
    private static final String TAG = "LivingGiftEffectFragment";

    /**
     * Delay in milliseconds before playNext runs after the SVip enter-mode countdown reaches zero
     * in onUnknownEvent.
     */
    private static final long ERROR_RETRY_DELAY = 5000L;

    public static LivingGiftEffectFragment newInstance() {
        return new LivingGiftEffectFragment();
    }

    GiftEffectView giftEffectView;
    FortuneAnimView fortuneAnimView;
    /**
     * Effects from other senders, played in arrival order and only when selfGiftQueue is empty. It
     * stays null until initViews runs, and enqueue uses that null to drop early events.
     */
    LinkedList otherGiftQueue;
    /**
     * Holds the current user's own gifts at the tail and every AnimationEvent at the head, and is
     * always read before otherGiftQueue.
     */
    LinkedList selfGiftQueue;
    /**
     * Set in showEffect and cleared in onUnknownEvent; enqueue only starts playNext itself while
     * it is false.
     */
    boolean isPlaying;
    /**
     * True while the running effect came from selfGiftQueue, so a newly queued own gift waits
     * instead of interrupting it.
     */
    boolean playingSelfGift;
    /**
     * Set by onAppGround; while true, playNext returns at once and queued effects wait.
     */
    boolean inBackground;

    /**
     * Pixel value of 12 dp, handed to the rich-text and double-month effect tasks.
     */
    private int spacing;

    /**
     * Changed only in onConfigurationChanged, so the fragment treats the screen as portrait until
     * the first configuration change.
     */
    private boolean isLandscape3 = false;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_gift_effect_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNetworkStateChanged(int newState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // Needs a context, so it is valid only after initViews; onEventComing passes it to the
        // async effect tasks.
        spacing = DensityUtil.dpToPx(getContext(), 12.0F);

        // Created here. Before this, enqueue sees a null otherGiftQueue and drops the event.
        otherGiftQueue = new LinkedList();
        selfGiftQueue = new LinkedList();

        //礼物tab切换时
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_switch_tab", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Switching the gift tab empties both queues and stops the running effect.
                        clearQueues();
                    }
                });
        // Marks the SVip entrance as not ready until showEffect sets it ready when the first
        // effect plays.
        SVipEnterHelper.instance.setEnterReady(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppGround(LivingAppForeGround livingAppForeGround) {
        if (livingAppForeGround == null) {
            return;
        }
        // Background handling applies only when the stop-big-anim switch is on. Otherwise the
        // event is ignored and inBackground keeps its value.
        if (!ABTestManager.getInstance().isStopBigAnimEnabled()) {
            return;
        }
        // Data is read as a Boolean. True stops the running effect and blocks playNext, and false
        // clears the block and resumes the queue.
        if ((Boolean) livingAppForeGround.getData()) {
            inBackground = true;
            stopCurrentEffect();  //停动效
        } else {
            inBackground = false;
            playNext();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape sets the flag; any other orientation clears it.
        isLandscape3 = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        LogUtil.info(TAG, isLandscape3 + "");
        if (isLandscape3) {
            // Entering landscape drops every queued effect and stops the current one. Returning to
            // portrait restarts nothing until a new event is enqueued.
            clearQueues();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The upgrade effect is built only when the nick (icon), avatar (description), level name
        // (name) and animation are all non-null. Any missing one drops the notice.
        if (eventCenter.getEventCode() == 44 && eventCenter.getData() != null) {
            NobleVipLevelChangeEvent levelChangeEvent = (NobleVipLevelChangeEvent) eventCenter.getData();
            if (levelChangeEvent.icon != null && levelChangeEvent.description != null
                    && levelChangeEvent.name != null && levelChangeEvent.animationContent != null) {
                VipUpgradeEffectEvent upgradeEvent = new VipUpgradeEffectEvent();
                upgradeEvent.vipLevel = levelChangeEvent.level;
                upgradeEvent.newLevel = levelChangeEvent.count;
                // GiftEffectView.handleVipUpgrade shows badgeUrl as the avatar, avatarUrl as the
                // nick and nickName as the level name.
                upgradeEvent.avatarUrl = levelChangeEvent.icon;
                upgradeEvent.badgeUrl = levelChangeEvent.description;
                upgradeEvent.nickName = levelChangeEvent.name;
                upgradeEvent.animationContent = levelChangeEvent.animationContent;
                // senderUid and oldLevel are filled from expireTime and status. enqueue compares
                // senderUid with the logged-in user id to choose a queue.
                upgradeEvent.senderUid = levelChangeEvent.expireTime;
                upgradeEvent.oldLevel = levelChangeEvent.status;
                upgradeEvent.imgTags = levelChangeEvent.extraMap;
                upgradeEvent.textTags = levelChangeEvent.dataMap;
                // A positive userId becomes the uid. Zero or a negative value falls back to the
                // current room id, so userId 0 yields the room id.
                long roomId = levelChangeEvent.userId;
                if (roomId > 0L) {
                    upgradeEvent.uid = roomId;
                } else {
                    upgradeEvent.uid = LivingRoomManager.getInstance().getCurrentRoomId();
                }
                enqueueVipUpgrade(upgradeEvent);
            }
        } else if (eventCenter.getEventCode() == 51 && eventCenter.getData() != null) {
            // enqueue later places an AnimationEvent at the head of selfGiftQueue, ahead of
            // everything else.
            enqueueAnimation((AnimationEvent) eventCenter.getData());
        } else if (eventCenter.getEventCode() == 53 && eventCenter.getData() != null) {
            NewRoomAnimationNotice notice = (NewRoomAnimationNotice) eventCenter.getData();
            // pendingCount is raised before branching, so the notice is counted whether it is
            // posted now or by the async task.
            PushRichTextUtil.pendingCount++;
            // If every image in the rich text is already cached, the event is posted directly.
            // Otherwise CommonRichTextEffectTask runs asynchronously with spacing.
            if (PushRichTextUtil.getInstance().hasCachedImages(notice.tRichText)) {
                PushRichTextUtil.getInstance().postRichTextEffectEvent(notice);
            } else {
                PushRichTextUtil.getInstance().runTaskAsync(new CommonRichTextEffectTask(notice, spacing));
            }
        } else if (eventCenter.getEventCode() == 54 && eventCenter.getData() != null) {
            NewRoomAnimationNotice notice = (NewRoomAnimationNotice) eventCenter.getData();
            // Same flow as code 53, but the cached case posts a fans-group level event; the
            // uncached case uses the same task type.
            PushRichTextUtil.pendingCount++;
            if (PushRichTextUtil.getInstance().hasCachedImages(notice.tRichText)) {
                PushRichTextUtil.getInstance().postFansGroupLevelEffectEvent(notice);
            } else {
                PushRichTextUtil.getInstance().runTaskAsync(new CommonRichTextEffectTask(notice, spacing));
            }
        } else if (eventCenter.getEventCode() == 85 && eventCenter.getData() != null) {
            // Only the emission of just starts on the io scheduler. Because observeOn comes before
            // map, the mapping and the consumer both run on the main thread.
            Observable.just((NewRoomAnimationNotice) eventCenter.getData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<NewRoomAnimationNotice, DoubleMonthTaskLevelUpEffectEvent>() {
                        @Override
                        public DoubleMonthTaskLevelUpEffectEvent apply(NewRoomAnimationNotice notice) {
                            DoubleMonthTaskLevelUpEffectEvent levelUpEvent = new DoubleMonthTaskLevelUpEffectEvent();
                            levelUpEvent.tAdrAnimContent = notice.tAdrAnimContent;
                            levelUpEvent.iType = notice.iType;
                            levelUpEvent.roomId = notice.lRoomId;
                            levelUpEvent.imgTags = notice.mAnimImageData;
                            levelUpEvent.textTags = notice.mAnimTextData;
                            // levelBean is parsed from the notice's sData JSON. A Gson parse
                            // exception reaches the error consumer, and the event is dropped.
                            levelUpEvent.levelBean = new Gson()
                                    .fromJson(notice.sData, DoubleMonthTaskLevelUpEffectEvent.LevelBean.class);
                            return levelUpEvent;
                        }
                    })
                    .subscribe(new Consumer<DoubleMonthTaskLevelUpEffectEvent>() {
                        @Override
                        public void accept(DoubleMonthTaskLevelUpEffectEvent levelUpEvent) {
                            // Unlike codes 53 and 54, pendingCount is raised only after mapping
                            // has succeeded.
                            PushRichTextUtil.pendingCount++;
                            boolean allCached = true;
                            List list = new ArrayList<>();
                            list.add(levelUpEvent.levelBean.getAvatarUrl());
                            list.add(levelUpEvent.levelBean.getBackgroundUrl());
                            list.add(levelUpEvent.levelBean.getStageLevelNameIcon());
                            // allCached ends false if any of the three URLs (avatar, background,
                            // stage icon) is missing from BitmapPoolUtil.
                            for (int i = 0; i < list.size(); i++) {
                                String url = (String) list.get(i);
                                if (BitmapPoolUtil.getInstance().get(url) == null) {
                                    allCached = false;
                                }
                            }
                            if (allCached) {
                                PushRichTextUtil.getInstance().postDoubleMonthTaskLevelUpEvent(levelUpEvent);
                            } else {
                                // 图片缓存完成后再播放
                                PushRichTextUtil.getInstance().runTaskAsync(new DoubleMonthTaskEffectTask(levelUpEvent.levelBean,
                                        spacing,
                                        new DoubleMonthTaskEffectTask.OnImageCacheComplete() {
                                            @Override
                                            public void onComplete() {
                                                PushRichTextUtil.getInstance().postDoubleMonthTaskLevelUpEvent(levelUpEvent);
                                            }
                                        }));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // Errors from mapping or from the consumer are only logged, and
                            // nothing is queued.
                            LogUtil.error(TAG, "postDoubleMonthTaskEffectEvent error: e=" + e);
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleMonthTaskEffectEvent(DoubleMonthTaskLevelUpEffectEvent event) {
        if (!isAdded()) {
            return;
        }
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (isLandscape3) {
            return;  //横屏狀態，不顯示
        }
        if (event == null) {
            return;
        }
        // Only iType 8 reaches the queue; every other type is ignored.
        if (event.iType != 8) {
            return;
        }
        prepareAndEnqueue(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubUpgradeEffectEvent event) {
        if (!isAdded()) {
            return;
        }
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (isLandscape3) {
            return;
        }
        if (event == null) {
            return;
        }
        // A zero uid is replaced by the current room id before queueing.
        if (event.uid == 0) {
            event.uid = LivingRoomManager.getInstance().getCurrentRoomId();
        }
        prepareAndEnqueue(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final FortuneAnimEvent event) {
        if (!isAdded()) {
            return;
        }
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (isLandscape3) {
            return;
        }
        // Fortune animations bypass both queues and isPlaying. The view is created if needed, and
        // playback is scheduled through postTask.
        ensureFortuneAnimView();
        postTask(() -> showFortuneAnim(event));
    }

    /**
     * 大动效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublicGiftEffectEvent event) {
        if (!isAdded()) {
            return;
        }
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }

        // In portrait, only big animations whose roomStatus is not 1 play here. In landscape, only
        // those with roomStatus 1 are turned into a banner. Every other combination, and a null
        // event or bigAnimation, is dropped.
        if (!isLandscape3 && event != null && event.bigAnimation != null && event.bigAnimation.roomStatus != 1) {
            prepareAndEnqueue(event);
        } else if (isLandscape3 && event != null && event.bigAnimation != null && event.bigAnimation.roomStatus == 1) { // 横屏的大动效
            // The banner is posted only when setStreamerEffectMap accepts event.extras.
            PublicGiftBannerEvent publicGiftBannerEvent = toBannerEvent(event);
            if (publicGiftBannerEvent.setStreamerEffectMap(event.extras)) {
                EventBusManager.postIfHasSubscriber(publicGiftBannerEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRichTextEffectEvent(RichTextEffectEvent event) {
        if (!isAdded()) {
            return;
        }
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (isLandscape3) {
            return;  //横屏狀態，不顯示
        }
        if (event == null) {
            return;
        }
        // Only textType 5 rich-text events are queued.
        if (event.textType != 5) {
            return;
        }
        prepareAndEnqueue(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFansGroupEffectEvent(FansGroupLevelEffectEvent event) {
        if (!isAdded()) {
            return;
        }
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (isLandscape3) {
            return;  //横屏狀態，不顯示
        }
        if (event == null) {
            return;
        }
        // Only iType 6 fans-group events are queued.
        if (event.iType != 6) {
            return;
        }
        prepareAndEnqueue(event);
    }

    /**
     * Copies fields one to one: senderAvatar takes giftName, comboScore takes showLevel and
     * userLevel takes priority. A null event yields an empty banner event rather than null.
     */
    public PublicGiftBannerEvent toBannerEvent(PublicGiftEffectEvent event) {
        PublicGiftBannerEvent bannerEvent = new PublicGiftBannerEvent();
        if (event != null) {
            bannerEvent.senderName = event.senderNick;
            bannerEvent.count = event.sendCount;
            bannerEvent.senderUid = event.senderUid;
            bannerEvent.senderAvatar = event.giftName;
            bannerEvent.comboScore = event.showLevel;
            bannerEvent.propsItem = event.giftItem;
            bannerEvent.streamerEffectMap = event.extras;
            bannerEvent.userLevel = event.priority;
        }
        return bannerEvent;
    }

    /**
     * VIP升级通知
     */
    public void enqueueVipUpgrade(VipUpgradeEffectEvent event) {
        if (!isAdded()) {
            return;
        }
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        // Uses the same added, valid-activity and portrait checks as the bus handlers before
        // sharing prepareAndEnqueue.
        if (isLandscape3) {
            return;  //横屏狀態，不顯示
        }
        if (event == null) {
            return;
        }
        prepareAndEnqueue(event);
    }

    /**
     * 大动效
     */
    public void enqueueAnimation(EffectEvent event) {
        if (!isAdded()) {
            return;
        }
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (isLandscape3) {
            return;  //横屏狀態，不顯示
        }
        if (event == null) {
            return;
        }
        prepareAndEnqueue(event);
    }

    /**
     * Every non-empty image-tag URL missing from BitmapPoolUtil starts a download. The event is
     * then enqueued after a fixed 2000 ms, whether or not the downloads finish. For example, two
     * tags with one cached start one download and still delay. With no tags, or with all tags
     * cached, the event is enqueued at once.
     */
    private void prepareAndEnqueue(EffectEvent event) {
        boolean needDownloadImage = false;
        final Map<String, String> imgTags = event.imgTags;
        if (imgTags != null && !imgTags.isEmpty()) {
            for (String url : event.imgTags.values()) {
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                if (BitmapPoolUtil.getInstance().get(url) == null) {
                    LogUtil.info(TAG, "mp4 imgTag need download url:" + url);
                    needDownloadImage = true;
                    ImageLoadManager.getInstance().with(getContext())
                            .url(url)
                            .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                @Override
                                public void onSuccess(final Bitmap bitmap) {
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        // Only a live bitmap is pooled. Failures are ignored, so
                                        // the delayed enqueue still runs without that image.
                                        BitmapPoolUtil.getInstance().put(url, bitmap);
                                    }
                                }

                                @Override
                                public void onFail(String errorInfo, Drawable errorDrawable) {

                                }
                            });
                }
            }
        }
        if (needDownloadImage) {
            postDelayedTask(() -> enqueueDelayed(event), 2000L);
        } else {
            enqueue(event);
        }
    }

    private void enqueueDelayed(EffectEvent event) {
        enqueue(event);
    }

    /**
     * Resets the SVip source and mode the same way onDetach does, then also stops the running
     * effect.
     */
    private void clearQueues() {
        if (otherGiftQueue != null) {
            otherGiftQueue.clear();
            SVipEnterHelper.instance.setEnterSource(0);
            SVipEnterHelper.instance.setEnterMode(0);
        }
        if (selfGiftQueue != null) {
            selfGiftQueue.clear();
        }
        stopCurrentEffect();
    }

    /**
     * AnimationEvent goes to the head of selfGiftQueue. The user's own gift joins its tail and
     * waits behind another own gift, stops a gift from someone else, or starts play when idle. Any
     * other event joins otherGiftQueue. An AnimationEvent or another sender's event starts play
     * only when idle.
     */
    private void enqueue(EffectEvent message) {
        LogUtil.info(TAG, "enqueueMessage");
        if (otherGiftQueue == null) {
            return;
        }
        if (message instanceof AnimationEvent) {
            selfGiftQueue.addFirst(message);
            if (!isPlaying) {
                playNext();
            }
        } else if (message.senderUid == UserMgr.getInstance().getUdbUserId()) {
            selfGiftQueue.offer(message);
            if (playingSelfGift && isPlaying) {
                return;
            } else if (isPlaying) {
                // The other sender's effect is stopped; since playNext reads selfGiftQueue first,
                // this gift is next when playNext runs.
                stopCurrentEffect();
            } else {
                playNext();
            }
        } else {
            otherGiftQueue.offer(message);
            if (!isPlaying) {
                playNext();
            }
        }
    }

    private void showEffect(EffectEvent message) {
        LogUtil.info(TAG, "ShowEffect");
        ensureGiftEffectView();
        if (giftEffectView == null || message == null) {
            return;
        }
        // A public gift effect also announces an envelope show event before it plays.
        if (message instanceof PublicGiftEffectEvent) {
            PublicGiftEffectEvent event = (PublicGiftEffectEvent) message;
            if (event.isJump) {
                // The first argument is 1 for a red-envelope gift (isJump) and 0 otherwise, and the
                // rest are copied from the event.
                EventBusManager.postIfHasSubscriber(new EnvelopeShowEvent(1, event.roomId, event.senderNick, event.bussType, event.redBagGiftEffect));
            } else {
                EventBusManager.postIfHasSubscriber(new EnvelopeShowEvent(0, event.roomId, event.senderNick, event.bussType, event.redBagGiftEffect));
            }
        }
        // Both flags are set before playEvent, so events arriving during playback are queued
        // instead of starting a second effect.
        SVipEnterHelper.instance.setEnterReady(true);
        isPlaying = true;
        giftEffectView.playEvent(message);
    }

    private void showFortuneAnim(FortuneAnimEvent event) {
        // Does nothing if ensureFortuneAnimView found no ViewGroup root to host the view.
        if (fortuneAnimView != null) {
            fortuneAnimView.play(event.getType(), event.getValue(), event.getData(), event.getExtra());
        }
    }

    private void playNext() {
        LogUtil.info(TAG, "next");
        // Nothing plays while in the background or when both queues are empty.
        if (inBackground || ((otherGiftQueue == null || otherGiftQueue.isEmpty())
                && (selfGiftQueue == null || selfGiftQueue.isEmpty()))) {
            return;
        }
        int restCount = 0;  //剩餘数量
        if (otherGiftQueue != null) {
            restCount += otherGiftQueue.size();
        }
        if (selfGiftQueue != null) {
            restCount += selfGiftQueue.size();
        }
        // 设置剩余进入数量
        SVipEnterHelper.instance.setEnterSource(restCount);
        // SVip 进场时延后播放
        if (SVipEnterHelper.instance.isSvip()) {
            LogUtil.info(TAG, "SVip enter, next delay");
            // While an SVip entrance is active, the check repeats every 1000 ms without taking an
            // event; for example, three queued events stay queued until isSvip returns false.
            postDelayedTask(() -> playNext(), 1000L);
            return;
        }

        EffectEvent message;
        // Own gifts and AnimationEvents win over others. playingSelfGift records which queue fed
        // this effect for enqueue's interrupt rule.
        if (!selfGiftQueue.isEmpty()) {
            message = (EffectEvent) selfGiftQueue.poll();
            playingSelfGift = true;
        } else {
            message = (EffectEvent) otherGiftQueue.poll();
            playingSelfGift = false;
        }

        showEffect(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The running animation is cancelled on pause only when the activity is already invalid.
        if (CommonViewUtil.isInvalidActivity(getActivity()) && giftEffectView != null) {
            giftEffectView.cancelAnimation();
        }
    }

    private void stopCurrentEffect() {
        if (giftEffectView != null) {
            giftEffectView.stopAnimation();
        }
    }

    private void ensureFortuneAnimView() {
        // Inserted at index 0, so it sits below the root's other children, including a
        // GiftEffectView added later.
        if (fortuneAnimView == null && getView() instanceof ViewGroup) {
            fortuneAnimView = new FortuneAnimView(getContext());
            ((ViewGroup) getView()).addView(fortuneAnimView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void ensureGiftEffectView() {
        // Created lazily on the first showEffect, filling the root, with the queue-advancing
        // listener attached once.
        if (giftEffectView == null && getView() instanceof ViewGroup) {
            giftEffectView = new GiftEffectView(getContext());
            giftEffectView.setAdapter(new GiftEffectAdapter());
            ((ViewGroup) getView()).addView(giftEffectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            giftEffectView.setAnimationListener(new GiftEffectView.OnAnimationListener() {

                @Override
                public void onDetach() {
                    // Detaching empties both queues and resets the SVip counters but stops
                    // nothing.
                    LogUtil.info(TAG, "onDetach-clear");
                    if (otherGiftQueue != null) {
                        otherGiftQueue.clear();
                        SVipEnterHelper.instance.setEnterSource(0);
                        SVipEnterHelper.instance.setEnterMode(0);
                    }
                    if (selfGiftQueue != null) {
                        selfGiftQueue.clear();
                    }
                }

                @Override
                public void onStart() {
                    // An effect that starts while in landscape is stopped immediately.
                    if (isLandscape3) {
                        stopCurrentEffect();
                    }
                    LogUtil.info(TAG, "onStart");
                }

                private void advanceQueue() {
                    playNext();
                }

                @Override
                public void onUnknownEvent() {
                    // Acts as the end-of-effect callback here. It clears both playing flags, so
                    // enqueue and playNext can start the next effect.
                    LogUtil.info(TAG, "onEnd");
                    SVipEnterHelper.instance.setEnterReady(false);
                    isPlaying = false;
                    playingSelfGift = false;
                    // Each finished effect lowers a positive enterMode by one. For example, 2
                    // becomes 1 and the next effect plays at once, while 1 becomes 0 and the next
                    // plays after ERROR_RETRY_DELAY. A value of zero or less is left as it is, and
                    // the next effect plays at once.
                    int enterMode = SVipEnterHelper.instance.getEnterMode();
                    if (enterMode > 0) {
                        enterMode--;
                        SVipEnterHelper.instance.setEnterMode(enterMode);
                        if (enterMode > 0) {
                            advanceQueue();
                        } else {
                            LogUtil.info(TAG, "count down 0, stop gift");
                            postDelayedTask(() -> advanceQueue(), ERROR_RETRY_DELAY);
                        }
                    } else {
                        advanceQueue();
                    }
                }
            });
        }
    }
}
