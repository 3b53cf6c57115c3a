/*
 * Handles the background attribute: it resolves the reference to an entry name and, when a
 * drawable or color of that name loads, sets it as the view's background.
 */
package com.dallevex.libnightshift.a.b;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.dallevex.libnightshift.a.a.AttrHandler;

public final class BackgroundHandler extends AttrHandler {

	public BackgroundHandler() {
		super("background");
	}

	@Override public final String resolveValue(String value, Resources resources) {
		return resolveEntryName(value, resources);
	}

	@Override public final void applyToView(View view, String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		Drawable d = loadDrawable(view.getContext(), value);
		// A name with no matching drawable or color leaves the current background in place.
		if (d == null) {
			return;
		}
		view.setBackgroundDrawable(d);
	}
}
