/*
 * Dialog fragment that builds its dialog by reflection from a stored BaseDialog subclass and
 * constructor arguments. onCreateDialog hands the class, the arguments and the persistent flag to
 * DialogBuild with fragment wrapping turned off, then links the resulting dialog back to this
 * fragment. setDialogClass or setDialogWithArgs must therefore be called before the fragment
 * creates its dialog.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Dialog;
import android.os.Bundle;

public class CusomDialogFragment extends MyDialogFragment {

    private Class<? extends BaseDialog> dialogClass;

    private Object[] args;

    /**
     * When true, the hosting activity is placed in front of args when the dialog is created.
     */
    private boolean prependContext;

    private boolean persistent;

    public void setDialogClass(Class<? extends BaseDialog> clazz) {
        this.dialogClass = clazz;
    }

    public void setDialogWithArgs(Class<? extends BaseDialog> clazz, boolean prependContext, Object... args) {
        this.dialogClass = clazz;
        this.args = args;
        this.prependContext = prependContext;
    }

    public void setArgs(boolean prependContext, Object... args) {
        this.args = args;
    }

    public void setArgs(Object... args) {
        this.args = args;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialogClass != null) {
            Dialog dialog;
            if (args != null) {
                Object[] params;
                // Example: args {a, b} with prependContext become {activity, a, b}. DialogBuild
                // then adds its own context and info in front, so the constructor chosen must take
                // five parameters in the order Context, DialogInfo, activity, a, b.
                if (prependContext) {
                    params = new Object[args.length + 1];
                    params[0] = getActivity();
                    int i = 0;
                    while (i < args.length) {
                        params[i + 1] = args[i];
                        i++;
                    }
                } else {
                    params = args;
                }
                // disableFragment stops the builder from wrapping the dialog in a second
                // MyDialogFragment, since this fragment hosts it.
                dialog = DialogBuild.create(getActivity()).disableFragment()
                        .setPersistent(persistent)
                        .setDialogClass(dialogClass, params).build();
            } else {
                dialog = DialogBuild.create(getActivity()).disableFragment()
                        .setPersistent(persistent)
                        .setDialogClass(dialogClass).build();
            }
            if (dialog instanceof BaseDialog) {
                final BaseDialog baseDialog = (BaseDialog) dialog;
                // Only an empty link is filled, so a fragment already set on the dialog is kept.
                if (baseDialog.fragment == null) {
                    baseDialog.fragment = this;
                }
            }
            return dialog;
        }
        // Without a dialog class, the parent fragment's own dialog is used.
        return super.onCreateDialog(savedInstanceState);
    }
}
