/*
 * Shows the gift help bubble next to an anchor, choosing a portrait or landscape layout once at
 * construction from the context's orientation. Placement is decided again at show time from the
 * current orientation and text direction, after the anchor's queued work has run.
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
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;

/**
 * Function: 礼物帮助提示框
 *
 */
public class GiftHelpPopupWindow {

    private View contentView;

    private PopupWindow popupWindow;

    private TextView textView;

    private Context context;

    public GiftHelpPopupWindow(Context context) {
        this.context = context;
        this.createPopup();
    }

    private void createPopup() {
        // The layout is fixed here, so after an orientation change the window keeps the old layout
        // while show may pick the other placement.
        contentView = LayoutInflater.from(context).inflate(ViewUtil.isPortrait(context) ? R.layout.br_gift_help_popup_bg : R.layout.br_gift_help_landspace_popup_bg, null, false);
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
                    if (ViewUtil.isPortrait(context)) {
                        // In portrait the bubble sits directly above the anchor. Left-to-right
                        // centres it, e.g. content 160 and anchor 40 give x = -80 + 20 = -60,
                        // while right-to-left uses -160 - 20 = -180.
                        popupWindow.showAsDropDown(anchor, CommonUtil.isRtlLocale() ? -contentView.getMeasuredWidth() - anchor.getWidth() / 2 : -contentView.getMeasuredWidth() / 2 + anchor.getWidth() / 2,
                                -anchor.getHeight() - contentView.getMeasuredHeight());
                    } else {
                        // In landscape, x = -content width puts the bubble's right edge at the
                        // anchor's left edge, moved 5dp back in left-to-right; the y offset puts
                        // the bubble's top 5dp above the anchor's top.
                        popupWindow.showAsDropDown(anchor, CommonUtil.isRtlLocale() ? -contentView.getMeasuredWidth() : -contentView.getMeasuredWidth() + ViewUtil.dpToPx(5.0F),
                                -anchor.getHeight() - ViewUtil.dpToPx(5.0F));
                    }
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
}
