/*
 * Handles textColor on TextViews by resolving the reference to an entry name and applying the
 * color resource of that name.
 */
package com.dallevex.libnightshift.a.b;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallevex.libnightshift.a.a.AttrHandler;

public final class TextColorHandler extends AttrHandler {

	public TextColorHandler() {
		super("textColor");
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
		if (view instanceof TextView) {
			Resources r = view.getResources();
			// Only the color type is searched; getIdentifier returns 0 for an unknown name, which
			// ends the update.
			int resId = r.getIdentifier(value, "color", view.getContext().getPackageName());
			if (resId == 0) return;

			// A ColorStateList covers both plain colors and state selectors.
			ColorStateList csl = r.getColorStateList(resId);
			if (csl == null) {
				return;
			}
			((TextView) view).setTextColor(csl);
		}
	}

}
