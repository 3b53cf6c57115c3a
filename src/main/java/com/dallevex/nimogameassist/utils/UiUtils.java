package com.dallevex.nimogameassist.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class UiUtils {
    public static View inflateLayout(Context context, int layoutResId) {
        return inflateLayout(context, layoutResId, null);
    }

    public static View inflateLayout(Context context, int layoutResId, ViewGroup parent) {
        return inflateLayout(context, layoutResId, parent, parent != null);
    }

    /**
     * Inflate a new layout based on the supplied context's theme.
     *
     * @param context The application environment.
     * @param layoutResId The resource id of the layout to inflate.
     * @param parent The place to attach the inflated layout. Can be null.
     * @param attachToParent Whether or not to attach the layout to the parent.
     * @return The newly inflated layout.
     */
    public static View inflateLayout(Context context, int layoutResId, ViewGroup parent,
                                     boolean attachToParent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            throw new AssertionError("LayoutInflater not found.");
        }
        return inflater.inflate(layoutResId, parent, attachToParent);
    }

    /**
     * Remove a view from its parent.
     *
     * @param view The view to remove.
     */
    public static void removeFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * Compute the location of a view in its window, relative to the top of the visible display frame.
     *
     * @param activity The Activity the view is hosted by.
     * @param view The View to compute the location of.
     * @param outLocation The View's location will be put into this array.
     */
    public static void getViewLocationInWindow(Activity activity, View view, int[] outLocation) {
        view.getLocationInWindow(outLocation);
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        outLocation[1] -= r.top;
    }

    public static void setTextFromResource(final TextView view, final int id, final Object... args) {
        final String text = view.getContext().getString(id, args);
        try {
            view.setText(text);
        } catch (Exception e) {
        }
    }

    public static void setFormattedText(final TextView view, final String text, final Object... args) {
        view.setText(com.dallevex.nimogameassist.core.util.SystemUtil.formatString(text, args));
    }

    public static void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void toggleSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     *
     */
    public static void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
