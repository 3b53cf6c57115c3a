/*
 * Shared cache of the digit and plus images used to draw gift counts. loadIcons reads a
 * resource-id array and caches up to eleven drawables. The getters return cached entries and fall
 * back to loading a resource when the cache is empty or the slot is null, so they still return
 * images if loadIcons was never called. A single instance is reached through getInstance.
 */
package com.dallevex.nimo.livingroom.widget.giftsend.module;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.giftsend.ArrayEx;

import huya.com.libcommon.utils.ResourceUtils;

/**
 * 维持着数字礼物，所用的动画数字图片 Bitmap 资源的 Holder
 *
 */

public class GiftNumberBitmapHelper {
    /**
     * Eleven slots; the getters treat the last slot (index 10) as the plus sign.
     */
    private static final int MAX_ICON_COUNT = 11;
    /**
     * Index used by getDefaultNumberDrawable, so the default image is the one cached in slot 9.
     */
    private static final int DEFAULT_ICON_INDEX = 9;

    private Drawable[] iconDrawables = null;
    private int[] iconResIds = null;

    public static GiftNumberBitmapHelper getInstance() {
        return InnerHolder.INSTANCE;
    }

    public void loadIcons(Context context) {
        // Each call replaces the whole cache, so loadIcons can be called again to reload.
        iconDrawables = new Drawable[MAX_ICON_COUNT];
        iconResIds = GiftOptimizeHelper.getResourceIds(context, R.array.gift_send_count_icon);

        try {
            for (int i = 0; i < iconDrawables.length; i++) {
                // If the array has fewer than eleven ids, the remaining slots stay null; ids past
                // the eleventh are not cached.
                if (i < iconResIds.length) {
                    iconDrawables[i] = ResourceUtils.getDrawable(iconResIds[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Drawable getPlusDrawable(Context context) {
        if (context == null)
            return null;

        try {
            Drawable iconDrawable = null;

            if (iconDrawables != null && iconDrawables.length > 0) {
                // Takes slot 10; when the array was short and that slot is null, the dedicated
                // plus drawable is loaded instead.
                iconDrawable = iconDrawables[iconDrawables.length - 1];
            }

            if (iconDrawable == null) {
                iconDrawable = ResourceUtils.getDrawable(R.drawable.ic_gift_send_number_plus);
            }

            return iconDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ResourceUtils.getDrawable(R.drawable.ic_gift_send_number_plus);
    }

    public Drawable getNumberDrawable(Context context, int number) {
        // 11 passes this check, but index 11 fails the bounds test below, so it goes to the
        // fallback load.
        if (number > MAX_ICON_COUNT || context == null)
            return null;

        Drawable iconDrawable = null;

        try {
            if (iconDrawables != null && number >= 0 && number < iconDrawables.length) {
                iconDrawable = iconDrawables[number];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (iconDrawable == null) {
            // Loads the id stored at that index, passing ic_gift_send_number_0 to ArrayEx.getInt
            // as the default id.
            iconDrawable = ResourceUtils.getDrawable(ArrayEx.getInt(iconResIds, number, R.drawable.ic_gift_send_number_0));
        }

        return iconDrawable;
    }

    public Drawable getDefaultNumberDrawable(Context context) {
        return getNumberDrawable(context, DEFAULT_ICON_INDEX);
    }

    public void release() {

    }

    // 单例模式封装
    private static class InnerHolder {
        /**
         * Created the first time getInstance touches the holder class; the JVM's class
         * initialisation makes that creation happen once.
         */
        private static final GiftNumberBitmapHelper INSTANCE = new GiftNumberBitmapHelper();
    }

}
