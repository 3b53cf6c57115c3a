/*
 * DialogFragment whose onStart logs and swallows exceptions, and whose show() refuses to run once
 * the FragmentManager has saved its state, logging instead of committing.
 */
package com.dallevex.nimo.commons.ui.dialog.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.utils.LogUtil;

public class SafeDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            LogUtil.error("SafeDialogFragment", "dialogFragment onStart fail:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A null manager gets the same state-saved log message; no transaction is made, so the
        // dialog simply does not appear.
        if (null == manager || manager.isStateSaved()) {
            LogUtil.error("SafeDialogFragment", "FragmentManager isStateSaved");
        } else {
            super.show(manager, tag);
        }
    }
}
