package com.dallevex.live.common.api.ui;

import android.view.View;

/**
 * 提示条接口；设置项返回自身，最后 showToast
 */
public interface ToastApi {

    boolean hideToast();

    ToastApi setAction(String text, View.OnClickListener listener);

    ToastApi setAlwaysShow(boolean alwaysShow);

    ToastApi setDuration(int duration);

    ToastApi setType(int type);

    /**
     * @return true when the message was shown
     */
    boolean showToast(String message);
}
