/*
 * Handles src: it resolves the reference to an entry name, loads a drawable or, failing that, a
 * color of that name, and sets it on an ImageView.
 */
package com.dallevex.libnightshift.a.b;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.libnightshift.a.a.AttrHandler;

public final class SrcHandler extends AttrHandler {

	public SrcHandler() {
		super("src");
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
		// Other view types, and names that load nothing, leave the view unchanged.
		if (view instanceof ImageView) {
			Drawable d = loadDrawable(view.getContext(), value);
			if (d == null) {
				return;
			}
			((ImageView) view).setImageDrawable(d);
		}
	}

}
