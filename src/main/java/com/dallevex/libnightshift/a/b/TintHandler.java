/*
 * Handles tint: the reference becomes an entry name, and the color resource of that name is
 * applied to an ImageView as a color filter.
 */
package com.dallevex.libnightshift.a.b;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.libnightshift.a.a.AttrHandler;

public final class TintHandler extends AttrHandler {

	public TintHandler() {
		super("tint");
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
		Resources r = view.getResources();
		int resId = r.getIdentifier(value, "color", view.getContext().getPackageName());
		// getIdentifier gives 0 for an unknown color name, and in that case the view is left as it
		// is.
		if (resId != 0) {
			((ImageView) view).setColorFilter(r.getColor(resId));
		}
	}

}
