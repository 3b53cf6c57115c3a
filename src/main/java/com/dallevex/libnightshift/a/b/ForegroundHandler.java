/*
 * Handles the foreground attribute by resolving the reference to an entry name and setting the
 * drawable or color loaded under it as the view's foreground.
 */
package com.dallevex.libnightshift.a.b;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.libnightshift.a.a.AttrHandler;

public final class ForegroundHandler extends AttrHandler {

	public ForegroundHandler() {
		super("foreground");
	}

	@Override public final String resolveValue(String value, Resources resources) {
		return resolveEntryName(value, resources);
	}

	@Override public final void applyToView(View view, String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		Drawable d = loadDrawable(view.getContext(), value);
		if (d == null) {
			return;
		}
		// View.setForeground exists from API 23; on older versions only FrameLayout offers it, so
		// other views are left unchanged there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			view.setForeground(d);
		} else if (view instanceof FrameLayout) {
			((FrameLayout) view).setForeground(d);
		}
	}

}
