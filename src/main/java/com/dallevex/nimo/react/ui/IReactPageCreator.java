/*
 * A contract for building a share dialog from share text, links, type and callback id, and for
 * naming an Activity class.
 */
package com.dallevex.nimo.react.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

public interface IReactPageCreator {
    DialogFragment createShareDialog(String shareContent, String shareLink, String shareViewUrl, String shareTypeStr, String callbackId);
    Class<? extends Activity> getActivityClass();
}
