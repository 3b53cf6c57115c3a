/*
 * Shows one shared bottom popup, inflated from the PK rule layout, over the current activity's
 * window. Callers run init with an Activity context, which hides any earlier popup and builds a
 * new one. show then places it at the bottom of the decor view, and dismiss or the close button
 * hides it. release drops the context, the decor view and the popup, so show does nothing until
 * init runs again.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.dallevex.nimo.R;

public class PkRulePunishmentView implements View.OnClickListener{

    private static final String TAG = "PkRulePunishmentView";

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile PkRulePunishmentView instance;

    private Context context;
    private View decorView;

    private PopupWindow popupWindow;

    public static PkRulePunishmentView getInstance() {
        if (instance == null) {
            synchronized (PkRulePunishmentView.class) {
                if (instance == null) {
                    instance = new PkRulePunishmentView();
                }
            }
        }
        return instance;
    }

    private PkRulePunishmentView() {

    }

    /**
     * The context must be an Activity, because the cast that fetches its decor view fails
     * otherwise; calling init again hides the old popup before it is replaced.
     */
    public void init(@NonNull Context context) {
        dismiss();
        this.context = context;
        decorView = ((Activity) this.context).getWindow().getDecorView();
        createPopup();
    }

    private void createPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.living_pk_rule_view, null);
        contentView.findViewById(R.id.imv_close).setOnClickListener(this);

        // The final true makes the popup focusable; its width fills the parent and its height
        // wraps the layout.
        popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background, together with setOutsideTouchable, lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.showPopupAnimation);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show() {
        // Before init or after release popupWindow is null, so this is a no-op; the isShowing
        // check keeps it from being shown twice.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public void release() {
        dismiss();
        if (decorView != null) {
            decorView.destroyDrawingCache();
        }

        decorView = null;
        popupWindow = null;
        context = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_close) {
            dismiss();
        }
    }
}
