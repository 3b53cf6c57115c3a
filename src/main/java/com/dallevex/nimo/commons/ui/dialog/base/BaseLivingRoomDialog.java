/*
 * Holds a BaseDialog and context set by subclasses; show() forwards to that dialog and does
 * nothing while none is set.
 */
package com.dallevex.nimo.commons.ui.dialog.base;

import android.content.Context;

public abstract class BaseLivingRoomDialog {
    protected BaseDialog dialog;
    protected Context context;

    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }


}
