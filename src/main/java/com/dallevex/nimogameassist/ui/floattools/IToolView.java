/*
 * Declares the contract for a floating tool window: lifecycle callbacks (resume, pause, stop,
 * release, configuration change), show, hide, dismiss and visibility, an animated move to a point
 * over a duration, and switches for locked, draggable, minimized, expanded, width, touchable and
 * focusable, plus title, tab and message display.
 */
package com.dallevex.nimogameassist.ui.floattools;

import android.content.res.Configuration;
import android.graphics.Point;

public interface IToolView {
    void onResume();

    void onPause();

    void onStop();

    void release();

    void onConfigChanged(Configuration newConfig);

    void setLocked(boolean lock);

    void setTitle(String title);

    boolean isShowing();

    void show();

    void setVisible(boolean visible);

    void setTabIndex(int index);

    void setDraggable(boolean draggable);

    void hide();

    void moveTo(int duration, Point point);

    void refresh();

    void setMinimized(boolean minimized);

    void setExpanded(boolean expanded);

    void setWidth(int width);

    void dismiss();

    void showMessage(String message, boolean transient_);

    void setTouchable(boolean touchable);

    void setFocusable(boolean focusable);

    void setPoorNetworkVisible(boolean visible);
}
