/*
 * Shows gift effects in a full-width popup over an activity. After register is called, greenrobot
 * EventBus delivers public and master gift events on the main thread. Each handler opens the popup
 * and passes the event to the wrapped GiftEffectLottieView, and the popup closes when that view
 * reports its animation has ended. The activity is held weakly. show, dismiss, both handlers,
 * setLandscape and playEffect first check that the activity still exists and is not finishing or
 * destroyed. unregister stops delivery.
 */
package com.dallevex.nimogameassist.view.gift;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftEffectFloatView {

    private GiftEffectLottieView lottieView;

    private PopupWindow popupWindow;

    /**
     * Held weakly so the popup does not keep the activity in memory; isActivityInvalid treats a
     * cleared reference as invalid.
     */
    private WeakReference<Activity> activityRef;

    public GiftEffectFloatView(Activity activity) {
        activityRef = new WeakReference<>(activity);

        lottieView = new GiftEffectLottieView(activity);
        // Sized to the screen width with wrap-content height. The false flag makes the popup
        // non-focusable, and setTouchable(false) lets touches pass to the window beneath.
        popupWindow = new PopupWindow(lottieView, CommonUtil.getScreenWidth(activity), LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(false);
        lottieView.setAnimationListener(new PathLottieView.OnAnimationListener() {
            @Override
            public void onAnimationStart() {}

            @Override
            public void onAnimationEnd() {
                // Closing here is what removes the popup after each effect finishes.
                dismiss();
            }
        });
    }

    public void register() {
        EventBusUtil.register(this);
    }

    public void unregister() {
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublicGiftEffectEvent event) {
        if (!isActivityInvalid()) {
            show();
            lottieView.handlePublicGift(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MasterGiftEffectEvent event) {
        if (!isActivityInvalid()) {
            show();
            lottieView.handleMasterGift(event);
        }
    }

    public void show() {
        // Any exception while showing is printed rather than passed back to the event handler.
        try {
            if (!isActivityInvalid() && !popupWindow.isShowing()) {
                Activity activity = activityRef.get();
                // Opens only when the popup is not already showing, so repeated events reuse one
                // popup. It is centred on the decor view and shifted 100dp down.
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, ViewUtil.dpToPx(100.0F));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            if (!isActivityInvalid() && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The popup spans the screen's width, which swaps with the orientation: it takes the new
     * width, and an open popup is laid out again at once.
     */
    public void setLandscape(boolean landscape) {
        if (!isActivityInvalid()) {
            popupWindow.setWidth(CommonUtil.getScreenWidth(activityRef.get()));
            if (popupWindow.isShowing()) {
                popupWindow.update(popupWindow.getWidth(), popupWindow.getHeight());
            }
        }
    }

    /**
     * Passes the hidden flag to the lottie view, then closes the popup whatever the flag's value.
     */
    public void playEffect(boolean isHideEffect) {
        if (!isActivityInvalid()) {
            lottieView.setHidden(isHideEffect);
            dismiss();
        }
    }

    /**
     * Returns true when the reference is null or cleared, or when the activity is finishing. From
     * API 17, a destroyed activity also counts, since isDestroyed exists only from then.
     */
    private boolean isActivityInvalid() {
        if (activityRef != null && (activityRef == null || activityRef.get() != null)) {
            final Activity activity = activityRef.get();
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity.isFinishing() || activity.isDestroyed() : activity.isFinishing();
        }
        return true;
    }
}
