package com.duowan.live.anchor.uploadvideo.widget;

import android.view.View;

/**
 * The accessibility delegate of the editor's number field (NumberPicker): the platform's own
 * handling of an edit field, set on the view explicitly.
 */
public class VeEditTextAccessibility extends View.AccessibilityDelegate {
}
