package com.dallevex.nimo.component.music_impl.dialog;

import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment;

/**
 * Common base type for the music bottom dialogs. It adds nothing to BaseBottomDialogFragment.
 */
public abstract class BaseMusicDialog extends BaseBottomDialogFragment {
}
