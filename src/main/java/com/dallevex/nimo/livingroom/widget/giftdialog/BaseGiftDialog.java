/*
 * Base for a gift panel shown in a PopupWindow at the bottom of the activity's decor view, which
 * also reports gift combos to data tracking. The constructor builds the subclass view, wraps it in
 * the window, adds a balance listener and registers on the event bus, and release() undoes these
 * and cancels any scheduled report. Balance and gift-count events go straight to abstract hooks.
 * Each qualifying gift-cost event becomes the pending combo, which a Timer reports after the combo
 * countdown plus one second unless a newer cost event replaces it first. pendingCostEvent is
 * touched by both the main thread and timer threads.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dallevex.nimo.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.event.GiftCostSuccessEvent;
import com.dallevex.nimo.livingroom.event.LivingSelectedGiftCountChanged;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonViewUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 礼物框基类
 */
public abstract class BaseGiftDialog {

    /**
     * The last gift-cost event whose combo has not been reported yet. scheduleCombo replaces it on
     * each qualifying cost, and reportCombo clears it once the matching response has been
     * reported.
     */
    private GiftCostSuccessEvent pendingCostEvent;

    protected int businessType;
    protected boolean fullScreen; // 是否是全屏界面打开的

    /**
     * Values compared against businessType. typeGame tags reports as game. typeShow tags them as
     * show and also makes every cost event enter combo tracking, whatever the screen mode.
     */
    protected int typeGame = 1;
    protected int typeShow = 3;

    private View popupView;
    private WeakReference<Activity> activityRef;
    private PopupWindow popupWindow;
    private OnDialogShowListener dialogShowListener;
    private View decorView;
    private View contentView;

    private Timer reportTimer; // combo reporter timer

    /**
     * The activity must already have a window, since its decor view is read here and later used as
     * the popup anchor. createPopupView runs inside this constructor, before subclass field
     * initialisers have run.
     */
    public BaseGiftDialog(@NonNull Activity activity, @NonNull View contentView) {
        activityRef = new WeakReference<>(activity);
        this.contentView = contentView;
        decorView = activity.getWindow().getDecorView();
        popupView = createPopupView(activity);
        initPopupWindow();
        initBalanceListener();
        EventBusManager.register(this);
    }

    /**
     * Must return a view; with null, initPopupWindow returns early and no window is created.
     */
    @NonNull
    protected abstract View createPopupView(Context context);

    /**
     * Wraps the abstract balance hooks so they fire only while the activity is still valid.
     */
    private void initBalanceListener() {
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long newBalance) {
                if (isActivityValid()) {
                    onDiamondChanged(newBalance);
                }
            }

            @Override
            public void onCoinUpdated(long newBalance) {
                if (isActivityValid()) {
                    onCoinChanged(newBalance);
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    private void initPopupWindow() {
        if (popupView == null) {
            return;
        }
        // The focusable flag passed here is overridden by setFocusable(false) below, so the popup
        // does not take focus from the activity window.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Lets the popup use the soft keyboard and resize when it opens.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.showPopupAnimation);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // Every dismissal, from dismissPopup, release or elsewhere, reaches onDismissed here.
        // Showing is reported only from showPopup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dialogShowListener != null) {
                    dialogShowListener.onDismissed();
                }
            }
        });
    }

    public View getContentView() {
        return contentView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCountChanged(LivingSelectedGiftCountChanged event) {
        onGiftCountChanged(event);
    }

    /**
     * Combo tracking runs when full screen is in landscape, when not full screen is in portrait,
     * or for typeShow in any mode, because && binds tighter than ||. For example, a full-screen
     * game panel in portrait skips tracking. The else-if makes handleGiftCost run at most once per
     * event, and the subclass hook below runs for every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCostSuccess(GiftCostSuccessEvent event) {
        if (fullScreen && LivingRoomManager.getInstance().isLandscape()) {
            handleGiftCost(event);
        } else if (!fullScreen && !LivingRoomManager.getInstance().isLandscape() || businessType == typeShow) {
            handleGiftCost(event);
        }
        onGiftCostSuccess(event);
    }

    public void refreshPopupLocation(boolean isLandscape) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Does nothing when already showing or when the activity is invalid. isInitial is passed
     * unchanged to the listener's onShown.
     */
    public void showPopup(boolean isInitial) {
        if (isPopupShowing() || !isActivityValid()) {
            return;
        }
        popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        if (dialogShowListener != null) {
            dialogShowListener.onShown(isInitial);
        }
    }

    /**
     * These two run only after isActivityValid passes.
     */
    protected abstract void onDiamondChanged(long newBalance);
    protected abstract void onCoinChanged(long newBalance);
    protected abstract void onGiftCountChanged(LivingSelectedGiftCountChanged event);
    /**
     * Called on the main thread for every cost event, after any combo scheduling for that event.
     */
    protected abstract void onGiftCostSuccess(GiftCostSuccessEvent event);

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Requires the window to exist; unlike isPopupShowing, this does not check for null.
     */
    public void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Gives false when the reference is missing or the activity has been collected; otherwise
     * CommonViewUtil decides.
     */
    private boolean isActivityValid() {
        if (activityRef != null && (activityRef == null || activityRef.get() != null)) {
            return CommonViewUtil.isValidActivity(activityRef.get());
        }
        return false;
    }

    /**
     * A combo still pending is dropped, because its timer is cancelled here without reporting.
     */
    public void release() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (reportTimer != null) {
            reportTimer.cancel();
        }
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
        EventBusManager.unregister(this);
    }

    /**
     * Created in initBalanceListener and kept so release() removes the same instance.
     */
    private BalanceUpdateListener balanceListener;

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnDialogShowListener(OnDialogShowListener listener) {
        this.dialogShowListener = listener;
    }

    public interface OnDialogShowListener {
        /**
         * on dialog has been shown
         */
        void onShown(boolean isInitial);
        void onDismissed();
    }

    /**
     * The delay is the combo countdown plus one, in milliseconds; for example, a countdown of 5
     * gives 6000 ms. When a combo is already pending, an exception while comparing still schedules
     * the new event, so it is not lost.
     */
    private void handleGiftCost(GiftCostSuccessEvent event) {
        if (pendingCostEvent == null) {
            scheduleCombo(event, true, 1000 * (GiftDataListManager.getInstance().getComboCountdown() + 1));
        } else {
            GiftConsumeRsp pendingRep = null;
            try {
                pendingRep = pendingCostEvent.consumeRsp;
                if (!event.isOlderCombo(pendingRep)) {
                    // Reports the pending combo now, on the main thread. The rescheduling just
                    // after cancels its timer, so the same response is not reported twice. When
                    // isOlderCombo is true, the pending combo is not reported here, and its timer
                    // is still cancelled.
                    reportCombo(true, pendingRep);
                }
                scheduleCombo(event, true, 1000 * (GiftDataListManager.getInstance().getComboCountdown() + 1));
            } catch (Exception e) {
                scheduleCombo(event, true, 1000 * (GiftDataListManager.getInstance().getComboCountdown() + 1));
            }
        }
    }

    /**
     * Every caller here passes enough as true. The write is locked because reportCombo clears the
     * field from a timer thread.
     */
    private void scheduleCombo(GiftCostSuccessEvent event, boolean enough, int duration) {
        synchronized (this) {
            pendingCostEvent = event;
        }
        scheduleReport(enough, duration, event.consumeRsp);
    }

    /**
     * Replaces any scheduled report with a zero-delay one for the pending response, which still
     * runs on a timer thread. Does nothing when no combo is pending.
     */
    protected void flushCombo(boolean enough) {
        if (pendingCostEvent != null) {
            try {
                GiftConsumeRsp pendingRep = pendingCostEvent.consumeRsp;
                scheduleReport(enough, 0, pendingRep);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Keeps at most one scheduled report. The old Timer is cancelled and a new one created,
     * because a cancelled Timer accepts no more tasks. Each Timer runs its task on its own
     * background thread.
     */
    protected void scheduleReport(final boolean enough, long duration, final GiftConsumeRsp rsp) {
        if (reportTimer != null) {
            reportTimer.cancel();
        }
        reportTimer = new Timer();
        reportTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                reportCombo(enough, rsp);
            }
        }, duration);
    }

    /**
     * Builds the giftshop_combo_click event. The place comes from fullScreen, and the type is
     * added only for typeGame or typeShow. The gift comes from iItemType and the number from
     * iComboScore, both as strings.
     */
    private void reportCombo(boolean enough, GiftConsumeRsp rsp) {
        Map<String, String> boardTrackMap = new HashMap<>();
        boardTrackMap.put("enough", enough ? "enough" : "not_enough");
        boardTrackMap.put("place", fullScreen
                ? "mobile_fullscreen"
                : "mobile_halfscreen");
        // iPayType 1002 maps result to "2" and 1003 to "1"; any other value leaves result out.
        if (rsp.iPayType == 1002) {
            boardTrackMap.put("result", "2");
        } else if (rsp.iPayType == 1003) {
            boardTrackMap.put("result", "1");
        }
        if (businessType == typeGame) {
            boardTrackMap.put("type", "game");
        } else if (businessType == typeShow) {
            boardTrackMap.put("type", "show");
        }
        boardTrackMap.put("gift", "" + rsp.iItemType);
        boardTrackMap.put("number", "" + rsp.iComboScore);
        DataTrackerManager.getInstance().onEvent("giftshop_combo_click", boardTrackMap);
        // Compares the response by identity, so a newer pending event set in the meantime is kept
        // rather than cleared.
        synchronized (this) {
            if (pendingCostEvent != null && pendingCostEvent.consumeRsp == rsp) {
                pendingCostEvent = null;
            }
        }
    }

    public interface OnGiveGiftClickListener{
       void onGiveGiftClick(GiftItem item, int allNum);
    }
}
