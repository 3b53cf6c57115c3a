/*
 * Keeps one shared popup at the bottom of the screen showing the PK rule layout, with a close
 * button that dismisses it. attach must come first: it casts its context to an Activity, binds to
 * its decor view and builds a fresh popup; show then displays it, and release drops the popup,
 * context and view. dismiss and show do nothing while CommonViewUtil judges the bound Activity
 * invalid.
 */
package com.dallevex.nimo.pk;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.CommonViewUtil;

public class PkRulePunishmentView {

    private static volatile PkRulePunishmentView instance;

    /**
     * Lazy double-checked creation; the volatile field makes the fully built instance visible to
     * other threads.
     */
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

    private PopupWindow popupWindow;
    private Context context;
    private View decorView;

    private void createPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.living_pk_rule_view, null);
        view.findViewById(R.id.imv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Focusable with a transparent background and outside touches enabled, so a touch outside
        // the content can close it; the soft input settings let it resize when a keyboard opens.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.showPopupAnimation);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * The singleton holds the Activity, its decor view and the popup until this runs.
     */
    public void release() {
        dismiss();
        if (decorView != null) {
            decorView.destroyDrawingCache();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        decorView = null;
        popupWindow = null;
        context = null;
    }

    public void dismiss() {
        if (context instanceof Activity) {
            if (CommonViewUtil.isActivityInvalid((Activity) context)) {
                return;
            }
        }
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * A popup from an earlier attach is dismissed before it is replaced.
     */
    public void attach(Context context) {
        dismiss();
        this.context = context;
        // Needs an Activity context; any other context fails this cast.
        decorView = ((Activity) context).getWindow().getDecorView();
        createPopup();
    }

    public void show() {
        Activity activity = ViewContextKt.contextToActivity(context);
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return;
        }
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        }
    }
}
