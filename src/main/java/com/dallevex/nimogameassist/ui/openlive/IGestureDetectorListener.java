/*
 * Callback contract for a gesture handler: notifications for gesture start, end and cancel, plus
 * the gesture mode and the view the gesture acts on.
 */
package com.dallevex.nimogameassist.ui.openlive;

import android.view.View;

public interface IGestureDetectorListener {
    /**
     * 开始手势动作
     */
    void onGestureStart();
    /**
     * 结束手势动作
     */
    void onGestureEnd();
    /**
     * 取消手势动作
     */
    void onGestureCancel();

    /**
     * 手势作用的mode
     */
    int getGestureMode();
    /**
     * 响应的手势View
     */
    View getGestureView();
}
