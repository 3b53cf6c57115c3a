/*
 * Turns view-inflation arguments into a list of attribute entries that can be applied again later.
 * A static registry maps attribute names to the eight handler instances built at class load.
 * parseAttributes finds each AttributeSet among the arguments, keeps only attributes that have a
 * registered handler and a value starting with "@", and stores each handler together with its
 * resolved value.
 */
package com.dallevex.libnightshift.b;

import android.content.res.Resources;
import android.util.AttributeSet;

import com.dallevex.libnightshift.a.AttrEntry;
import com.dallevex.libnightshift.a.a.AttrHandler;
import com.dallevex.libnightshift.a.b.BackgroundHandler;
import com.dallevex.libnightshift.a.b.ForegroundHandler;
import com.dallevex.libnightshift.a.b.ProgressDrawableHandler;
import com.dallevex.libnightshift.a.b.SrcCompatHandler;
import com.dallevex.libnightshift.a.b.SrcHandler;
import com.dallevex.libnightshift.a.b.TextColorHandler;
import com.dallevex.libnightshift.a.b.TextStyleHandler;
import com.dallevex.libnightshift.a.b.TintHandler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** @noinspection unused*/
public abstract class NightShiftManager2 {

	/**
	 * Keyed by each handler's name field, so a second handler with the same name would replace the
	 * first.
	 */
	private static Map handlers = new ConcurrentHashMap();

	static {
		AttrHandler h1 = new BackgroundHandler();
		handlers.put(h1.name, h1);

		h1 = new ForegroundHandler();
		handlers.put(h1.name, h1);

		h1 = new SrcHandler();
		handlers.put(h1.name, h1);

		h1 = new SrcCompatHandler();
		handlers.put(h1.name, h1);

		h1 = new ProgressDrawableHandler();
		handlers.put(h1.name, h1);

		h1 = new TextColorHandler();
		handlers.put(h1.name, h1);

		h1 = new TextStyleHandler();
		handlers.put(h1.name, h1);

		h1 = new TintHandler();
		handlers.put(h1.name, h1);
	}

	public static List parseAttributes(Object[] args, Resources resources) {
		List entries = new CopyOnWriteArrayList();
		// Null or empty input yields an empty list rather than null.
		if (args == null || args.length <= 0) {
			return entries;
		}
		AttrHandler handler;
		AttributeSet attributeSet;
		String attrName, attrValue, resolvedValue;
		for (Object arg : args) {
			// Arguments that are not AttributeSets are skipped.
			if (arg instanceof AttributeSet) {
				attributeSet = (AttributeSet) arg;
				for (int y = 0; y < attributeSet.getAttributeCount(); y++) {
					attrName = attributeSet.getAttributeName(y);
					attrValue = attributeSet.getAttributeValue(y);
					handler = (AttrHandler) handlers.get(attrName);
					// Literal values such as "#ffffff" are skipped and only references are
					// resolved; for example, a background of "@2131230890" goes through
					// resolveEntryName.
					if (handler == null || !attrValue.startsWith("@")) {
						continue;
					}
					resolvedValue = handler.resolveValue(attrValue, resources);
					AttrEntry entry = new AttrEntry(resolvedValue, handler);
					entries.add(entry);
				}
			}
		}
		return entries;
	}

}
