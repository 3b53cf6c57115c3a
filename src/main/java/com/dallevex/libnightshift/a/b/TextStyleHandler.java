/*
 * Handles the style attribute on TextViews, applying the style resource named by the stored value
 * as the text appearance.
 */
package com.dallevex.libnightshift.a.b;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallevex.libnightshift.a.a.AttrHandler;

public final class TextStyleHandler extends AttrHandler {

	public TextStyleHandler() {
		super("style");
	}

	@Override
	public final String resolveValue(String value, Resources resources) {
		// Drops just the first character, so "@abc" becomes "abc"; unlike the other handlers, it
		// does not go through resolveEntryName.
		return value.substring(1);
	}

	@Override
	public final void applyToView(View view, String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		if (view instanceof TextView) {
			int resId = view.getResources().getIdentifier(value, "style", view.getContext().getPackageName());
			// Below API 23 the overload that takes a Context is used; from 23 on, the
			// single-argument form.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				((TextView) view).setTextAppearance(view.getContext(), resId);
			} else {
				((TextView) view).setTextAppearance(resId);
			}
		}
	}

}
