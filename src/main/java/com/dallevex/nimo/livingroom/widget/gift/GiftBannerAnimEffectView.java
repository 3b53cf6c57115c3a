/*
 * Shows the room's public gift banners as a vertical stack of up to two GiftBannerAnimItemView
 * slots. An incoming gift adds a combo to a showing slot with the same gift, sender and fans
 * level; otherwise it joins the shared GiftBannerEventManager queue. refreshItems, also reached
 * through the callback given to each slot, fills idle slots from that queue at most once per 500
 * ms. checkSwap then slides the two slots past each other with translationY so the higher-priority
 * or showing slot sits on top, and itemsSwapped records which order is on screen. When
 * landGiftBanner is set, only the first slot is created, and in landscape a GiftBannerAnimEvent is
 * posted instead of swapping.
 */
package com.dallevex.nimo.livingroom.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.bean.PublicGiftBannerEvent;
import com.dallevex.nimo.livingroom.event.GiftBannerAnimEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonUtil;

import java.util.HashMap;

public class GiftBannerAnimEffectView extends LinearLayout {
    private static String logTag = "GiftBannerAnimEffectView";
    private static final long ANIM_DURATION_MS = 200;
    /**
     * Set by configure; it feeds the stats report and decides whether setLandscape refreshes.
     */
    private boolean gameRoom;
    private boolean landGiftBanner = false;
    private boolean landscape;
    /**
     * Lets only one swap run at a time; cleared when the swap animation ends.
     */
    private boolean animating = false;
    /**
     * False while the first slot is on top; each finished swap flips it.
     */
    private boolean itemsSwapped;

    private GiftBannerAnimItemView firstItem;
    private GiftBannerAnimItemView secondItem;

    private Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable layoutRunnable = () -> checkSwap();
    private final GiftBannerEventManager eventManager = GiftBannerEventManager.getInstance();
    /**
     * Handed to each slot so the slot can trigger the next refresh.
     */
    private final GiftBannerAnimItemView.GiftAnimCallback animCallback = () -> refreshItems();

    private long lastUpdateTime = 0;

    public GiftBannerAnimEffectView(@NonNull Context context) {
        this(context, null);
    }

    public GiftBannerAnimEffectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftBannerAnimEffectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Initial orientation; setLandscape updates it later.
        landscape = CommonUtil.isLandscape(getContext());
        addFirstItem();
    }

    private void addFirstItem() {
        try {
            firstItem = new GiftBannerAnimItemView(this, animCallback);
            addView(firstItem.rootView);
        } catch (Exception ex) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "FirstGiftBanner");
            reportBannerStats(map);
        }
    }

    private void reportBannerStats(HashMap<String, String> map) {
        map.put("isGameRoom", "" + gameRoom);
        map.put("isLandGiftBanner", "" + landGiftBanner);
        map.put("isLandscape", "" + landscape);
        map.put("roomId", "" + LivingRoomManager.getInstance().getRoomId());
        map.put("userId", "" + UserMgr.getInstance().getUserId());

        Runtime r = Runtime.getRuntime();
        // Memory is sent as free/total megabytes of the VM's current memory. For example, 52428800
        // bytes free of 134217728 becomes "50/128".
        long availableMemory = r.freeMemory() / (1024 * 1024);
        long totalMemory = r.totalMemory() / (1024 * 1024);
        map.put("memory", availableMemory + "/" + totalMemory);
        DataTrackerManager.getInstance().onEvent("GiftBanner", map);
    }

    private void addSecondItem() {
        try {
            secondItem = new GiftBannerAnimItemView(this, animCallback);
            addView(secondItem.rootView);
        } catch (Exception ex) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "SecondGiftBanner");
            reportBannerStats(map);
        }
    }


    /**
     * Sets the room flags. The second slot is added only when landGiftBanner is false, so in that
     * mode secondItem stays null.
     */
    public void configure(boolean gameRoom, boolean landGiftBanner) {
        this.gameRoom = gameRoom;
        this.landGiftBanner = landGiftBanner;
        if (!landGiftBanner) {
            addSecondItem();
        }
    }

    public void onGiftEvent(PublicGiftBannerEvent giftEvent) {
        // A gift banner style of 0 from the A/B test drops every event.
        boolean abTest = ABTestManager.getInstance().getGiftBannerStyle() == 0;
        if (giftEvent == null || giftEvent.giftItem == null || abTest) {
            return;
        }

        if (!landGiftBanner) {
            setVisibility(VISIBLE);
        }
        // A combo on a showing slot takes precedence over queueing, and only a first-slot combo
        // posts the combo animation event.
        if (tryCombo(giftEvent, firstItem)) {
            checkSwap();
            postAnimEvent(true);
        } else if (tryCombo(giftEvent, secondItem)) {
            checkSwap();
        } else {
            // A gift matching neither slot waits in the shared queue until refreshItems finds an
            // idle slot.
            eventManager.addEvent(giftEvent);
            LogManager.d(logTag, "onGiftBannerEventReceived gift " + giftEvent);
            refreshItems();
        }
    }

    private void postAnimEvent(boolean comboAnim) {
        // Posted with event code 1044 and the combo flag.
        EventBusManager.post(new GiftBannerAnimEvent(1044, comboAnim));
    }

    private void refreshItems() {
        // Throttle refreshes to one per 500 ms
        if (System.currentTimeMillis() - lastUpdateTime < 500) {
            return;
        }

        // Calls within 500 ms of the last pass are dropped, not deferred. A gift queued in that
        // window waits for the next call, from a slot's callback or a new event.
        lastUpdateTime = System.currentTimeMillis();
        boolean firstItemShown = false;
        boolean secondItemShown = false;

        if (firstItem != null && firstItem.windowVisible) {
            // The showing state is read before refilling, so fillQueuedGift sees which slots were
            // busy at the start of this pass.
            firstItemShown = firstItem.showing;
            if (!firstItem.showing) {
                PublicGiftBannerEvent gift = eventManager.pollFirstEvent();
                if (gift != null) {
                    firstItem.show(gift);
                } else {
                    // An idle slot with nothing queued is hidden.
                    firstItem.hide(false);
                }
            }
        }

        if (secondItem != null && secondItem.windowVisible) {
            secondItemShown = secondItem.showing;
            if (!secondItem.showing) {
                PublicGiftBannerEvent gift = eventManager.pollSecondEvent();
                // A queued gift identical to the one in the first slot is merged there as a combo
                // rather than shown twice, and the next queued gift is taken for the second slot.
                if (isSameGift(gift, firstItem)) {
                    firstItem.addCombo(gift);
                    gift = eventManager.pollSecondEvent();
                }
                if (gift != null) {
                    secondItem.show(gift);
                } else {
                    secondItem.hide(false);
                }
            }
        }

        fillQueuedGift(firstItemShown, secondItemShown);

        if (landGiftBanner && landscape) {
            // With landGiftBanner in landscape there is no second slot to swap, so the combo state
            // from GiftBannerHelper is posted instead.
            postAnimEvent(GiftBannerHelper.getInstance().comboAnim);
        } else {
            checkSwap();
        }
    }

    private void fillQueuedGift(boolean firstItemShown, boolean secondItemShown) {
        // Acts only when the first slot was already busy and the second was too, or when only one
        // slot is used in landscape. The first slot must not already show or hold a pending
        // special-level gift; if so, one queued special-level gift is inserted into it.
        if (firstItemShown && (secondItemShown || (landscape && landGiftBanner)) && !GiftBannerHelper.isSpecialLevel(firstItem.fansLevel) && !firstItem.specialPending) {
            PublicGiftBannerEvent gift = eventManager.pollSpecialEvent();
            if (gift == null) return;
            // Only a gift whose fans level counts as special is inserted.
            if (GiftBannerHelper.isSpecialLevel(gift.fansLevel)) {
                firstItem.insertSpecial(gift);
            }
        }
    }

    private void showNextGift(GiftBannerAnimItemView item) {
        PublicGiftBannerEvent nextGift = eventManager.peekSecondEvent();
        if (isSameGift(nextGift, item)) {
            item.addCombo(eventManager.pollSecondEvent());
            Runnable itemRunnable = () -> scheduleNextGift(item);
            handler.removeCallbacks(itemRunnable);
            handler.postDelayed(itemRunnable, 100);
        }
    }

    private void scheduleNextGift(GiftBannerAnimItemView item) {
        showNextGift(item);
    }

    // Swaps the two banners when their order no longer matches priority or showing state
    private void checkSwap() {
        // A missing second slot makes both priorities 0, so no priority swap is tried.
        int firstItemYPos = secondItem != null && firstItem != null ? firstItem.getPriority() : 0;
        int secondItemYPos = secondItem != null ? secondItem.getPriority() : 0;
        // Priority decides first. In the normal order, a first priority of 1 and a second of 3
        // cause a swap; once swapped, the slots swap back only when the second priority drops
        // below the first.
        if (!itemsSwapped && secondItemYPos > firstItemYPos) {
            startSwapAnimation();
        } else if (itemsSwapped && secondItemYPos < firstItemYPos) {
            startSwapAnimation();
        } else {
            // With equal priorities, a showing slot is moved above an idle one.
            boolean firstItemShown = firstItem != null && firstItem.showing;
            boolean secondItemShown = secondItem != null && secondItem.showing;
            if (!itemsSwapped && !firstItemShown && secondItemShown) {
                startSwapAnimation();
            } else if (itemsSwapped && firstItemShown && !secondItemShown) {
                startSwapAnimation();
            }
        }
    }

    private void startSwapAnimation() {
        // A swap needs both slots, a visible window and no running animation on this view or
        // either slot. A skipped swap is evaluated again on the next checkSwap.
        if (animating || firstItem == null || secondItem == null || !secondItem.windowVisible){
            return;
        }
        if (firstItem.isAnimating() || secondItem.isAnimating() || animating) {
            return;
        }
        animating = true;
        View firstItemView = firstItem.rootView;
        View secondItemView = secondItem.rootView;

        // The distance between slots is the second slot's measured height plus its top margin, for
        // example 120 px + 8 px = 128 px.
        int margin = secondItemView.getMeasuredHeight() + ((LinearLayout.LayoutParams) secondItemView.getLayoutParams()).topMargin;

        ObjectAnimator fPos;
        ObjectAnimator sPos;
        // From the normal order, the first slot moves down and the second moves up by that
        // distance. From the swapped order, both animate back to translation 0, which restores the
        // layout order.
        if (!itemsSwapped) {
            fPos = ObjectAnimator.ofFloat(firstItemView, TRANSLATION_Y, 0, margin);
            sPos = ObjectAnimator.ofFloat(secondItemView, TRANSLATION_Y, 0, -margin);
        } else {
            fPos = ObjectAnimator.ofFloat(firstItemView, TRANSLATION_Y, 0);
            sPos = ObjectAnimator.ofFloat(secondItemView, TRANSLATION_Y, 0);
        }
        AnimatorSet anim = new AnimatorSet();
        anim.playTogether(fPos, sPos);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(ANIM_DURATION_MS);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // The flag flips only when the animation ends, so checkSwap calls during the 200
                // ms run still see the old order.
                itemsSwapped = !itemsSwapped;
            }
        });
        anim.start();
    }

    private boolean tryCombo(PublicGiftBannerEvent giftEvent, GiftBannerAnimItemView item) {
        if (giftEvent != null && item != null && item.showing && isSameGift(giftEvent, item)) {
            LogManager.d(logTag, "dq-gift combo isCombo =" + giftEvent);
            item.addCombo(giftEvent);
            return true;
        }
        return false;
    }

    private boolean isSameGift(PublicGiftBannerEvent giftEvent, GiftBannerAnimItemView item) {
        if (giftEvent == null || item == null) return false;

        GiftItem giftItem = giftEvent.giftItem;
        // Gift ids of 0 or below never match, so such gifts never form a combo.
        if (giftItem == null || giftItem.getIGiftId() <= 0) {
            return false;
        }

        long fansLv = giftEvent.fansLevel;
        return giftItem.getIGiftId() == item.giftId && giftEvent.senderId == item.senderId
                && fansLv == item.fansLevel;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Slots hidden along with the window stop refreshing and swapping, since refreshItems and
        // startSwapAnimation check windowVisible.
        boolean isVisible = visibility == VISIBLE;
        if (firstItem != null) {
            firstItem.windowVisible = isVisible;
        }
        if (secondItem != null) {
            secondItem.windowVisible = isVisible;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (firstItem != null) {
            firstItem.onAttached();
        }
        if (secondItem != null) {
            secondItem.onAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Empties the shared queue and stops and releases both slots; removing all handler
        // callbacks drops any work posted through this view.
        releaseItems();
        handler.removeCallbacksAndMessages(null);
    }

    public void setLandscape(boolean flag) {
        landscape = flag;
        // Only game rooms refresh on an orientation change.
        if (gameRoom) {
            refreshItems();
        }
    }

    private void releaseItems() {
        eventManager.clear();
        if (firstItem != null) {
            firstItem.cancelAnimations();
            firstItem.release();
        }
        if (secondItem != null) {
            secondItem.cancelAnimations();
            secondItem.release();
        }
    }

    public void setShown(boolean shown) {
        // Showing and hiding both reset the slots and empty the queue, so gifts received before
        // the call are never shown.
        setVisibility(shown ? VISIBLE : GONE);
        pauseItems();
        clearQueue();
    }

    private void pauseItems() {
        if (firstItem != null) {
            firstItem.reset();
        }
        if (secondItem != null) {
            secondItem.reset();
        }
    }

    private void clearQueue() {
        eventManager.clear();
    }
}
