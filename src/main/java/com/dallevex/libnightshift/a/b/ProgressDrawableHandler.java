/*
 * Handles progressDrawable: it resolves the reference to an entry name and sets the drawable or
 * color found under that name as a ProgressBar's progress drawable.
 */
package com.dallevex.libnightshift.a.b;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.dallevex.libnightshift.a.a.AttrHandler;

public final class ProgressDrawableHandler extends AttrHandler {

	public ProgressDrawableHandler() {
		super("progressDrawable");
	}

	@Override
	public final String resolveValue(String value, Resources resources) {
		return resolveEntryName(value, resources);
	}

	@Override
	public final void applyToView(View view, String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		// Empty names, and names with no drawable or color, return before the ProgressBar cast.
		Drawable d = loadDrawable(view.getContext(), value);
		if (d == null) {
			return;
		}
		((ProgressBar) view).setProgressDrawable(d);
	}

}
