/*
 * Base for the gift panel shown as a bottom popup over an activity: a subclass supplies the panel
 * view and reacts to balance, gift-count and gift-sent updates, while this class owns the popup,
 * the listener registrations and combo reporting. The constructor builds the view and popup, then
 * registers with BalanceManager and the event bus, and destroy() undoes both and stops any pending
 * timer. Each gift-sent event that this instance handles is kept as lastCostEvent, and a report
 * timer is restarted. A run of sends usually ends in one "giftshop_combo_click" event once the
 * countdown passes with no new send, while a send that is not the same gift with a lower combo
 * reports the previous run at once.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.event.GiftCostSuccessEvent;
import com.dallevex.nimo.event.LivingSelectedGiftCountChanged;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：
 * 礼物对话框基类
 */
public abstract class BaseGiftDialog {

    /**
     * Reference values for dialogType: reportGiftCombo tags the event "game" when dialogType
     * equals gameType and "show" when it equals showType, and giftCostSuccess handles every event
     * when dialogType equals showType.
     */
    protected int gameType = 1;
    protected int showType = 3;
    protected int dialogType;
    /**
     * Compared with LivingRoomManager's full-screen mode to decide whether this instance reports a
     * combo, and picks the "place" value in the report.
     */
    protected boolean isFullScreen;//是否是竖屏全屏
    /**
     * Weak so the dialog does not hold the activity; balance callbacks are dropped once it is
     * cleared or finishing.
     */
    private WeakReference<Activity> activityRef;
    private PopupWindow popupWindow;
    private BalanceUpdateListener balanceListener;
    /**
     * Latest gift-sent event whose combo has not been reported yet; it is written on the main
     * thread and cleared from the timer thread, so both accesses lock on this.
     */
    private GiftCostSuccessEvent lastCostEvent;
    /**
     * Single pending report timer; each schedule cancels the previous one, so at most one delayed
     * report is queued.
     */
    private Timer timer;

    private View popupContentView;//弹窗内容View
    private View decorView;//Activity根View
    private View contentView;//Activity的内容View

    private OnDialogShowListener dialogShowListener;

    /**
     * Order matters: createContentView is called here, before any subclass constructor body runs,
     * so it must not depend on subclass fields set there; initPopupWindow needs its result and
     * does nothing when it is null.
     */
    public BaseGiftDialog(Activity activity,View contentView) {
        activityRef = new WeakReference<Activity>(activity);
        this.contentView = contentView;
        decorView = activity.getWindow().getDecorView();
        popupContentView = createContentView(activity);
        initPopupWindow();
        registerBalanceListener();
        EventBusManager.register(this);
    }

    protected abstract View createContentView(Context context);

    private void registerBalanceListener() {
        balanceListener = new BalanceUpdateListener() {

            @Override
            public void onDiamondUpdated(long diamond) {
                if (isActivityAlive()) {
                    updateDiamonds(diamond);
                }
            }

            @Override
            public void onCoinUpdated(long coin) {
                if (isActivityAlive()) {
                    updateCoins(coin);
                }
            }

        };
        // destroy() removes this same listener instance, which is why it is kept in a field.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    private void initPopupWindow() {
        if (popupContentView == null) {
            return;
        }
        // Focusable is passed as true here but set to false just below; the width fills the screen
        // and the height wraps the panel.
        popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.showPopupAnimation);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // Every dismissal, whether from dismissPopup, destroy or the window itself, is passed on
        // through onDismiss2.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dialogShowListener != null) {
                    dialogShowListener.onDismiss2();
                }
            }
        });
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Delivered on the main thread and passed straight to the subclass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCountChanged(LivingSelectedGiftCountChanged event) {
        onSelectedGiftCountChanged(event);
    }

    /**
     * 礼物连击监听
     *
     * @param event GiftCostSuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCostSuccess(GiftCostSuccessEvent event) {
        // && binds tighter than ||, so the first branch runs when both this dialog and the room
        // are full screen and the second when neither is, while dialogType == showType passes
        // either branch. Example: isFullScreen true, the room not full screen and dialogType 1
        // skips handleGiftCost, yet onGiftCostSuccess still runs.
        if (isFullScreen && LivingRoomManager.getInstance().isFullScreenMode()||dialogType == showType) {//基类处理竖屏全屏模式的上报
            handleGiftCost(event);
        } else if ((!isFullScreen && !LivingRoomManager.getInstance().isFullScreenMode())||dialogType == showType) {//基类处理竖屏非全屏或者半屏模式的上报
            handleGiftCost(event);
        }
        onGiftCostSuccess(event);
    }

    protected abstract void updateDiamonds(long diamond);

    protected abstract void updateCoins(long coin);

    protected abstract void onSelectedGiftCountChanged(LivingSelectedGiftCountChanged event);

    protected abstract void onGiftCostSuccess(GiftCostSuccessEvent event);

    /**
     * Shown at the bottom of the activity's decor view; calls while it is already showing, or with
     * no popup, are ignored.
     */
    public void showPopup(boolean isNeedRefresh) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public boolean isPopupShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    public void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * False when the weak reference was cleared or when CommonViewUtil.isActivityFinishing reports
     * the activity as finishing.
     */
    private boolean isActivityAlive() {
        if (activityRef == null || (activityRef != null && activityRef.get() == null)) {
            return false;
        }
        return !CommonViewUtil.isActivityFinishing(activityRef.get());
    }

    /**
     * Call when the dialog is no longer needed: it dismisses the popup, cancels any pending combo
     * report and removes both registrations made in the constructor.
     */
    public void destroy() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
        EventBusManager.unregister(this);
    }

    public void setOnDialogShowListener(OnDialogShowListener listener) {
        this.dialogShowListener = listener;
    }

    public interface OnDialogShowListener {
        void onShow(boolean isToShowTipsView);
        void onDismiss2();
    }

    /**
     * 连续送礼的条件判断
     *
     *
     * @param event GiftCostSuccessEvent
     */
    private void handleGiftCost(GiftCostSuccessEvent event) {
        // First send of a run: nothing to report yet, just wait. The delay is the combo countdown
        // plus one second, so a countdown of 3 gives (3 + 1) * 1000 = 4000 ms.
        if (lastCostEvent == null) {
            int seconds = (GiftDataListManager.getInstance().getComboCountDown() + 1) * 1000;
            saveEventAndSchedule(event, true, seconds);
        } else {
            try {
                GiftConsumeRsp lastCostRsp = this.lastCostEvent.consumeRsp;
                // A send that is not the same gift with a lower combo than the pending one ends
                // the previous run, so that response is reported now, before the new one replaces
                // it.
                if (!event.isSameGiftWithLowerCombo(lastCostRsp)) {
                    reportGiftCombo(true, lastCostRsp);
                }
                int seconds = (GiftDataListManager.getInstance().getComboCountDown() + 1) * 1000;
                saveEventAndSchedule(event, true, seconds);
            } catch (Exception unused) {
                int seconds = (GiftDataListManager.getInstance().getComboCountDown() + 1) * 1000;
                saveEventAndSchedule(event, true, seconds);
            }
        }
    }

    /**
     * Saving before scheduling matters: reportGiftCombo clears lastCostEvent only while it still
     * holds the reported response.
     */
    private void saveEventAndSchedule(GiftCostSuccessEvent event, boolean enough, int scheduleMillis) {
        synchronized (this) {
            this.lastCostEvent = event;
        }
        scheduleReport(enough, scheduleMillis, event.consumeRsp);
    }

    /**
     * Reports the pending combo at once on a fresh timer with the given enough flag; does nothing
     * when nothing is pending.
     */
    protected void scheduleImmediate(boolean enough) {
        if (lastCostEvent != null) {
            try {
                scheduleReport(enough, 0, lastCostEvent.consumeRsp);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Cancelling the old timer drops its queued report, so repeated sends keep pushing the report
     * back; the task runs on the Timer's own thread, not the main thread.
     */
    protected void scheduleReport(boolean enough, long scheduleMillis, GiftConsumeRsp rsp) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                reportGiftCombo(enough, rsp);
            }
        }, scheduleMillis);
    }

    /**
     * Runs on the main thread when a run is ended early by a different send, and on the timer
     * thread otherwise.
     */
    private void reportGiftCombo(boolean enough, GiftConsumeRsp rsp) {
        Map<String, String> values = new HashMap<String, String>();
        values.put("enough", enough ? "enough" : "not_enough");
        values.put("place", isFullScreen ? "mobile_fullscreen" : "mobile_halfscreen");
        // Only these two pay types set "result"; any other pay type leaves it out of the map.
        if (rsp.iPayType == 1002) {
            values.put("result", "2");
        } else if (rsp.iPayType == 1003) {
            values.put("result", "1");
        }
        // "type" is left out when dialogType matches neither value.
        if (dialogType == gameType) {
            values.put("type", "game");
        } else if (dialogType == showType) {
            values.put("type", "show");
        }
        values.put("gift", rsp.iItemType + "");
        values.put("number", rsp.iComboScore + "");
        DataTrackerManager.getInstance().onEvent("giftshop_combo_click", values);
        // Clears the pending event only if it is still the one just reported; a newer send saved
        // in between stays pending for its own timer.
        synchronized (this) {
            if (lastCostEvent != null && lastCostEvent.consumeRsp == rsp) {
                lastCostEvent = null;
            }
        }
    }

    public interface OnGiveGiftClickListener {
        void onGiveGiftClick(GiftItem giftInfo, int count);
    }
}
