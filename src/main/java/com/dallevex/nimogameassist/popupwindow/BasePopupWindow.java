/*
 * Base for anchored popups. The constructor asks the subclass for a content view, lets it fill
 * that view, then wraps it in a transparent, wrap-content PopupWindow that dismisses on outside
 * touch. show waits for the anchor's message queue, measures the content, skips finishing
 * activities and hands placement to positionPopup.
 */
package com.dallevex.nimogameassist.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public abstract class BasePopupWindow extends PopupWindow {

    private View contentView;

    private PopupWindow popupWindow;

    private TextView textView;

    private Context context;

    /**
     * createPopup runs inside this constructor, so the subclass hooks execute before any subclass
     * field is assigned.
     */
    public BasePopupWindow(Context context) {
        this.context = context;
        this.createPopup(this.context);
    }

    private void createPopup(Context context) {
        contentView = createContentView(context);
        // A null content view leaves popupWindow unset; show then returns early, and the exception
        // in dismissPopup is caught and printed.
        if (contentView == null) {
            return;
        }
        initContentView(contentView);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    public void show(final View anchor) {
        if (anchor == null || contentView == null) {
            return;
        }
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // Measuring with UNSPECIFIED gives the content's natural size, which positionPopup
                // reads through getMeasuredWidth and getMeasuredHeight.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                if (context != null && context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        return;
                    }
                }
                // Any failure while showing, such as a window that is already gone, is swallowed
                // and the popup is simply not shown.
                try {
                    positionPopup(anchor, contentView, popupWindow);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    /**
     * 展示窗口位置.
     */
    protected abstract void positionPopup(View parent, View content, PopupWindow window);

    protected abstract View createContentView(Context context);

    protected abstract void initContentView(View contentView);

    public void dismissPopup() {
        try {
            popupWindow.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
