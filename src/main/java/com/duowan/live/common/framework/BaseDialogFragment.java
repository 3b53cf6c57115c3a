package com.duowan.live.common.framework;

import android.app.DialogFragment;

/**
 * The framework's dialog base, beside BaseFragment: a dialog fragment of the platform's fragment
 * manager, which the editor's dialogs show.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
