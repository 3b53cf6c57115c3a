/*
 * Caches Typeface objects by asset path, so each font file is created from assets only once.
 */
package com.dallevex.nimo.common.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public abstract class FontCache
{
	private static final HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

	public static Typeface loadTypeface(String assetLocation, Context context)
	{
		Typeface typeface = typefaceCache.get(assetLocation);

		if (typeface == null)
		{
			try
			{
				typeface = Typeface.createFromAsset(context.getAssets(),
						assetLocation);
			} catch (Exception e)
			{
				// On failure null is returned and nothing is cached, so the next call with the
				// same path tries again.
				return null;
			}

			typefaceCache.put(assetLocation, typeface);
		}

		return typeface;
	}
}
