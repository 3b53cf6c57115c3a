/*
 * Shows a message as a TopSnackBar on the activity that IActivityLifecycleApi reports as active.
 * The setters store options on the instance and return it for chaining. Those options are not
 * reset after a show, so they carry over to later showToast calls. Only the last bar shown is
 * kept, and hideToast acts on that one.
 */
package com.dallevex.live.ui;

import android.app.Activity;
import android.view.View;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.common.api.ui.ToastApi;
import com.dallevex.mtp.utils.StringUtils;

public class ToastImpl implements ToastApi {

    /**
     * Passed to TopSnackBar.make unless alwaysShow is set, in which case the indefinite duration
     * is used.
     */
    private  int duration = 3000;
    private int type = 0;
    private TopSnackBar snackBar;
    private String actionText = null;
    /**
     * The action is attached only when this is non-null; text set with a null listener is ignored.
     */
    private View.OnClickListener actionListener = null;
    private boolean alwaysShow = false;


    @Override
    public boolean hideToast() {
        // Returns false when nothing has been shown yet.
        if (snackBar == null) {
            return false;
        }

       return snackBar.hide();
    }

    @Override
    public ToastApi setAction(String text, View.OnClickListener listener) {
        actionText = text;
        actionListener = listener;
        return this;
    }

    @Override
    public ToastApi setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    @Override
    public ToastApi setDuration(final int duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public ToastApi setType(final int type) {
        this.type = type;
        return this;
    }

    @Override
    public boolean showToast(final String message) {
        // When StringUtils.isNullOrEmpty is true for the message, nothing is shown and false is returned.
        if (StringUtils.isNullOrEmpty(message)) {
            return false;
        }
        Activity top = null;
        // With no lifecycle API or no active activity, showToast returns false and shows nothing.
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            top = BaseApi.getApi(IActivityLifecycleApi.class).getCurrentActiveActivity();
        }
        if (top == null) {
            return false;
        }

        // Replaces any earlier bar reference, so hideToast can no longer reach bars shown before
        // this one.
        snackBar = TopSnackBar.make(top, message, alwaysShow ? TopSnackBar.indefiniteDuration : duration);
        // type 1 shows a warning-styled bar, anything else the normal one
        snackBar.setType(type == 1 ? TopSnackBar.SnackBarType.TYPE_WARNING : TopSnackBar.SnackBarType.TYPE_NORMAL);
        if (actionListener != null) {
            // Copied into a final local so that a later setAction call does not change the action
            // of this bar.
            final View.OnClickListener listener = actionListener;
            snackBar.setAction(actionText, new TopSnackBar.OnActionClickListener() {
                @Override
                public void onActionClick(TopSnackBar snackbar, View view) {
                    listener.onClick(view);
                }
            });
        }
        // The result of TopSnackBar.show is passed back to the caller.
        return snackBar.show();
    }
}
