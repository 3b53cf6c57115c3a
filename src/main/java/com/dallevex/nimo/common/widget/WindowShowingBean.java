/*
 * Pairs a window name with a window type from WindowShowingManager; both are set only in the
 * constructor, and only the name has a getter.
 */
package com.dallevex.nimo.common.widget;

import com.dallevex.nimo.WindowShowingManager;

public class WindowShowingBean {
    private WindowShowingManager.WindowName windowName;
    private WindowShowingManager.WindowType windowType;

    public WindowShowingBean(WindowShowingManager.WindowName windowName, WindowShowingManager.WindowType windowType) {
        this.windowName = windowName;
        this.windowType = windowType;
    }

    public WindowShowingManager.WindowName getWindowName() {
        return windowName;
    }
}
