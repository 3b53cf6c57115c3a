/*
 * Handles srcCompat on ImageViews: the reference becomes an entry name, which is loaded and set as
 * the image. The loader depends on what the view currently shows, so a vector image is replaced
 * through AppCompatResources.
 */
package com.dallevex.libnightshift.a.b;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.dallevex.libnightshift.a.a.AttrHandler;

public final class SrcCompatHandler extends AttrHandler {

	public SrcCompatHandler() {
		super("srcCompat");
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
		// Views that are not ImageViews are ignored.
		if (view instanceof ImageView) {
			Drawable d;
			ImageView imageView = (ImageView) view;
			// vector drawables are loaded through AppCompatResources
			if (imageView.getDrawable() != null && imageView.getDrawable().getClass().getName().toLowerCase().contains("vector")) {
				// The class-name test is case-insensitive, so names such as VectorDrawable or
				// VectorDrawableCompat match; on this path the name is looked up only as a
				// drawable, never as a color.
				int resId = view.getResources().getIdentifier(value, "drawable", view.getContext().getPackageName());
				d = AppCompatResources.getDrawable(view.getContext(), resId);
			} else {
				d = loadDrawable(view.getContext(), value);
			}
			if (d == null) {
				return;
			}
			((ImageView) view).setImageDrawable(d);
		}
	}

}
