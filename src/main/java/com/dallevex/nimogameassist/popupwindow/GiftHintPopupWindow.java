/*
 * One-time gift feature hint: a transparent PopupWindow placed above an anchor, plus a stored flag
 * that records whether it has been shown. showIfNeeded reads the flag from the hint_share_name
 * preferences and, when it is false, builds a new window, schedules its show and sets the flag to
 * true.
 */
package com.dallevex.nimogameassist.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;

/**
 * Function: 礼物功能说明提示框
 **/
public class GiftHintPopupWindow {

    /**
     * This preference file and key together hold the shown flag; changing either makes the hint
     * appear again where it was already seen.
     */
    private final static String SHARE_PREFS_NAME = "hint_share_name";

    private final static String HINT_KEY = "gift_hint_popup";
    private View contentView;

    private PopupWindow popupWindow;

    private TextView textView;

    private Context context;

    public GiftHintPopupWindow(Context context) {
        this.context = context;
        createPopup();
    }

    private void createPopup() {
        contentView = LayoutInflater.from(context).inflate(R.layout.br_gift_hint_popup_bg, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    public void show(final View anchor) {
        if (anchor == null) {
            return;
        }
        anchor.post(new Runnable() {
            @Override
            public void run() {
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                if (context != null && context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        return;
                    }
                }
                try {
                    // Left-to-right centres the hint on the anchor plus 2dp. Right-to-left uses
                    // content width minus half the anchor width plus 2dp, e.g. 160 and 40 give 140
                    // plus 2dp. The y offset puts the hint above the anchor, lowered 5dp so it
                    // overlaps the anchor's top.
                    popupWindow.showAsDropDown(anchor, CommonUtil.isRtlLocale() ? contentView.getMeasuredWidth() - anchor.getWidth() / 2 + ViewUtil.dpToPx(2.0F) : -contentView.getMeasuredWidth() / 2 + anchor.getWidth() / 2 + ViewUtil.dpToPx(2.0F),
                            -anchor.getHeight() - contentView.getMeasuredHeight()+ ViewUtil.dpToPx(5.0F));
                } catch (Throwable ignored) {

                }

            }
        });
    }

    public void dismiss() {
        try {
            popupWindow.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean isHintShown() {
        // The flag defaults to false, so the hint counts as not yet shown until true is committed.
        return SharedConfig.getNamedInstance(App.getAppContext(), SHARE_PREFS_NAME)
                .getBoolean(HINT_KEY, false);
    }

    public static void showIfNeeded(Context context, View anchor) {
        if (!isHintShown()){
            new GiftHintPopupWindow(context).show(anchor);
            // The flag is committed as soon as the show is posted, not when the popup appears, so
            // a show skipped for a finishing activity or an error still counts as done.
            SharedConfig.getNamedInstance(App.getAppContext(), SHARE_PREFS_NAME)
                    .commitBoolean(HINT_KEY, true);
        }
    }
}
