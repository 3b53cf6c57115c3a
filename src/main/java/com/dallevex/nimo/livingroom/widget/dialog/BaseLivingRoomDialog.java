/*
 * Wraps a dialog that a subclass creates in build; show and dismiss pass through to it and do
 * nothing until build has set it.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.Context;

import com.dallevex.nimo.common.widget.dialog.base.BaseDialog;

/**
 * Dialog base class used in the live room interface
 */

public abstract class BaseLivingRoomDialog {
    Context context;

    BaseDialog dialog;

    public void dismiss(){
        if (dialog != null) dialog.dismiss();
    }

    public void show(){
        if (dialog != null) dialog.show();
    }

    public abstract BaseLivingRoomDialog build();
}
