/*
 * Base for per-attribute handlers: a subclass carries the attribute name it serves, turns a raw
 * reference value into a resource entry name, and later applies that name to a view. The static
 * helpers do the lookups the subclasses share.
 */
package com.dallevex.libnightshift.a.a;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

public abstract class AttrHandler {

	/** 属性名 */
	public String name;

	public abstract String resolveValue(String value, Resources resources);

	public abstract void applyToView(View view, String value);

	public AttrHandler(String name) {
		this.name = name;
	}

	protected static String resolveEntryName(String value, Resources resources) {
		try {
			// For "@2131230890" the digits after the first character become the id, and an id of 0
			// gives null; "@drawable/bg" fails to parse, so the catch returns "bg".
			int id = Integer.parseInt(value.substring(1));
			if (id == 0) {
				return null;
			} else {
				return resources.getResourceEntryName(id);
			}
		} catch (Exception e) {
			if (!TextUtils.isEmpty(value)) {
				String[] nameSplit = value.split("/");
				if (nameSplit.length > 1) {
					return nameSplit[1];
				}
			}
		}
		return null;
	}

	protected static Drawable loadDrawable(Context context, String resourceName) {
		Drawable d = null;
		Resources resources = context.getResources();
		try {
			// An unknown drawable name makes getDrawable throw NotFoundException, so the color
			// type is tried next; the method returns null if both fail.
			d = resources.getDrawable(resources.getIdentifier(resourceName, "drawable", context.getPackageName()));
		} catch (Resources.NotFoundException ignored) {
			try {
				d = resources.getDrawable(resources.getIdentifier(resourceName, "color", context.getPackageName()));
			} catch (Resources.NotFoundException ignored2) {
			}
		}
		return d;
	}

}
