/*
 * Shows one banner at a time at the top of a room view, choosing between waiting gift banners and
 * waiting operation banners. Gift events sit in a bounded list, with the local user's own gifts
 * pushed to the front. Operation events sit in a separate queue that is drained only when no gift
 * is waiting. When a banner ends, its callback clears it and calls showNextBanner, which keeps
 * chaining through the queues until both are empty. setRoleAdapter must be called before the first
 * banner is shown, because the margin logic and the item views read roleAdapter.
 */
package com.dallevex.nimo.worldbanner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.LinkedList;

/**
 * 礼物横幅/运营横幅
 */
public class WorldGiftEffectView extends FrameLayout {

    /**
     * Gift banner currently attached. It is set when showGiftBanner builds one and reset by
     * clearBannerView; while it is non-null, no other gift banner is built.
     */
    private BaseGiftBannerItemView currentBannerItem;
    /**
     * Created on the first operation banner and reused afterwards, so its end listener stays wired
     * to showNextBanner.
     */
    private OperationBannerViewHelper operationBannerHelper;
    private IWorldBannerRoleAdapter roleAdapter;

    private boolean landscape;

    /**
     * Holds WorldGiftBannerEvent objects, cast back when polled. It is capped at 10 for other
     * senders but not for the local user's events.
     */
    private final LinkedList pendingGiftEvents = new LinkedList();

    private final OperationBannerQueue operationQueue = new OperationBannerQueue();
    int roomType;

    public WorldGiftEffectView(@NonNull Context context) {
        this(context, null);
    }

    public WorldGiftEffectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorldGiftEffectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CommonUtil.applyLayoutDirection(this, false);
    }

    /**
     * Sets only the top margin of the banner root. In the streamer app it is 53dp from resources
     * in landscape, otherwise status bar height plus 20dp. In other apps, room type 2 gets status
     * bar height plus 25dp, and any other room gets 53dp in landscape or 24dp in portrait.
     */
    private void applyTopMargin(ViewGroup container) {
        if (roleAdapter.isStreamerApp()) {
            CommonUtil.setMargins(container, 0
                    , landscape ? (int) getResources().getDimension(R.dimen.dp53) :
                            StatusBarUtil.getStatusBarHeight(getContext()) + (int) getResources().getDimension(R.dimen.dp20)
                    , 0, 0);
        } else {
            int padding = DensityUtil.dip2px(getContext(), 24);
            int landPadding = DensityUtil.dip2px(getContext(), 53);
            if (roomType == 2) {
                CommonUtil.setMargins(container, 0
                        , StatusBarUtil.getStatusBarHeight(getContext()) + (int) getResources().getDimension(R.dimen.dp25)
                        , 0, 0);
            } else {
                CommonUtil.setMargins(container, 0
                        , landscape ? landPadding : padding
                        , 0, 0);
            }
        }
    }

    /**
     * Drops waiting gift events and the shown gift banner but leaves the operation queue intact.
     */
    private void clearAll() {
        pendingGiftEvents.clear();
        if (currentBannerItem != null) {
            currentBannerItem.releaseAnimators();
        }
        clearBannerView();
    }

    private boolean hasChildViews() {
        return getChildCount() > 0;
    }

    /**
     * Any child means a banner is still on screen, so the next one waits for that banner's end
     * callback.
     */
    private void showNextBanner() {
        if (hasChildViews()) {
            return;
        }

        // Gift events take priority. The event is removed before display, so if showGiftBanner
        // returns early that event is gone.
        if (pendingGiftEvents != null && pendingGiftEvents.size() > 0) {
            Object event = pendingGiftEvents.poll();
            showGiftBanner((WorldGiftBannerEvent) event);
            return;
        }

        if (operationQueue == null || operationQueue.isEmpty()) {
            return;
        }
        if (operationBannerHelper == null) {
            operationBannerHelper = new OperationBannerViewHelper(this, landscape, roleAdapter);
            operationBannerHelper.setAnimationListener(new OperationBannerViewHelper.IAnimationListener() {
                @Override
                public void start() {

                }

                @Override
                public void onEnd() {
                    // Each finished operation banner pulls the next waiting banner, gift events
                    // first.
                    showNextBanner();
                }
            });
        }
        operationBannerHelper.show(operationQueue.dequeue());
    }

    private void enqueueOperationEvent(OperationBannerEvent event) {
        if (operationQueue != null) {
            operationQueue.enqueue(event);
        }
    }

    private void clearBannerView() {
        removeAllViews();
        if (currentBannerItem != null) {
            currentBannerItem.setRootView(null);
            currentBannerItem = null;
        }
    }

    private void showGiftBanner(WorldGiftBannerEvent event) {
        Activity activity = ViewContextKt.viewToActivity(this);
        // A null activity does not stop the banner; only an activity that resolves and is
        // destroyed does.
        if (activity != null && CommonViewUtil.isActivityDestroyed(activity)) {
            return;
        }
        if (currentBannerItem == null) {
            // The area banner is chosen only when giftEffectSource is positive and the first world
            // banner effect ID is non-empty. For example, giftEffectSource 0 always gives a
            // WorldGiftBannerItemView.
            if (event.giftEffectSource > 0
                    && event.effectID != null
                    && event.effectID.vWorldBannerEffectIDs != null
                    && event.effectID.vWorldBannerEffectIDs.size() > 0
                    && !TextUtils.isEmpty(event.effectID.vWorldBannerEffectIDs.get(0))) {
                currentBannerItem = new AreaGiftBannerItemView(this, roomType, landscape, new BaseGiftBannerItemView.PlayEndListener() {
                    @Override
                    public void onPlayEnd() {
                        // Clearing first empties the container so the child check in
                        // showNextBanner passes.
                        clearBannerView();
                        showNextBanner();
                    }
                }, this.roleAdapter);
            } else {
                currentBannerItem = new WorldGiftBannerItemView(this, roomType, landscape, new BaseGiftBannerItemView.PlayEndListener() {
                    @Override
                    public void onPlayEnd() {
                        clearBannerView();
                        showNextBanner();
                    }
                }, this.roleAdapter);
            }
            addView(currentBannerItem.getRootView());
            applyTopMargin(currentBannerItem.getRootView());
            currentBannerItem.bindEvent(event);
        }
    }

    /**
     * True only when a user is logged in and that user's udbUserId equals uid.
     */
    public boolean isSelfSender(long uid) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        return UserMgr.getInstance().hasUserInfo() && userInfo != null
                && userInfo.udbUserId == uid;
    }

    public void addGiftEvent(WorldGiftBannerEvent event) {
        // Example: with 10 events waiting, another sender's event is dropped, while the local
        // user's event goes to the front, so the list can grow past 10.
        if (pendingGiftEvents.size() < 10 && !isSelfSender(event.senderUid)) {
            pendingGiftEvents.add(event);
        } else {
            if (isSelfSender(event.senderUid)) {
                pendingGiftEvents.addFirst(event);
            }
        }

        showNextBanner();
    }

    public void addOperationEvent(OperationBannerEvent event) {
        enqueueOperationEvent(event);
        showNextBanner();
    }

    /**
     * Clears the current and waiting gift banners so later ones are built with the new
     * orientation. Operation events stay queued, and the helper is given the new value.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
        clearAll();
        if (operationBannerHelper != null) {
            operationBannerHelper.setLandscape(landscape);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Besides clearing gift state, this hides the operation banner and empties its queue, so
        // nothing carries over if the view is attached again.
        clearAll();
        if (operationBannerHelper != null) {
            operationBannerHelper.hide();
        }
        if (operationQueue != null) {
            operationQueue.clear();
        }
    }

    public void setRoleAdapter(IWorldBannerRoleAdapter roleAdapter) {
        this.roleAdapter = roleAdapter;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }
}
