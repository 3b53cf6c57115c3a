/*
 * Callback pair that receives a window's WindowShowingManager.WindowName when it is shown and when
 * it is dismissed.
 */
package com.dallevex.nimo.common.widget;

import com.dallevex.nimo.WindowShowingManager;

public interface IWindowShowingListener {

    void onWindowShown(WindowShowingManager.WindowName WindowName);

    void onWindowDismissed(WindowShowingManager.WindowName WindowName);
}
