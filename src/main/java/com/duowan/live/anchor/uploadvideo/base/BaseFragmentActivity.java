package com.duowan.live.anchor.uploadvideo.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the editor's screens: a FragmentActivity, so that they host the editor's fragments and
 * dialogs.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
}
