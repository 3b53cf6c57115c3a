/*
 * Supplies the digit and plus-sign drawables used to show a gift send count, through one shared
 * instance. initDrawables reads an id array from resources into numberResIds and fills an
 * eleven-slot drawable cache from it. The getters read from that cache. When a slot is empty or
 * the cache was never filled, they ask ResourceUtils.getDrawable2 for the resource instead. The
 * plus sign comes from the last cache slot.
 */
package com.dallevex.nimo.giftsend.module;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.giftsend.ArrayEx;
import com.dallevex.nimo.utils.ResourceUtils;

public class GiftNumberBitmapHelper {

    private Drawable[] numberDrawables = null;
    private int[]      numberResIds    = null;

    public static GiftNumberBitmapHelper getInstance() {
        return InnerHolder.getInstance();
    }

    public Drawable getNumberDrawable(Context context, int index) {
        Drawable drawable = null;
        // Index 11 passes this check but lies past the eleven-slot cache. So does any negative
        // index, and both are looked up through numberResIds, with the zero-digit drawable id
        // given to ArrayEx.getInt as its default.
        if (index > 11 || context == null) {
            return drawable;
        }
        try {
            if (numberDrawables != null && index >= 0 && index < numberDrawables.length) {
                drawable = numberDrawables[index];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (drawable == null) {
            drawable = ResourceUtils.getDrawable2(
                    ArrayEx.getInt(numberResIds, index, R.drawable.ic_gift_send_number_0));
        }
        return drawable;
    }

    public Drawable getDefaultDrawable(Context context) {
        return getNumberDrawable(context, 9);
    }

    public Drawable getPlusDrawable(Context context) {
        if (context == null) {
            return null;
        }
        try {
            Drawable drawable = null;
            if (numberDrawables != null && numberDrawables.length > 0) {
                // Slot 10, the last of the eleven, is the plus sign. If it stayed null because the
                // id array was shorter, the dedicated plus resource is used instead.
                drawable = numberDrawables[numberDrawables.length - 1];
            }
            if (drawable == null) {
                drawable = ResourceUtils.getDrawable2(R.drawable.ic_gift_send_number_plus);
            }
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            return ResourceUtils.getDrawable2(R.drawable.ic_gift_send_number_plus);
        }
    }

    public void initDrawables(Context context) {
        numberDrawables = new Drawable[11];
        numberResIds = GiftOptimizeHelper.getResourceIds(context, R.array.gift_send_count_icon);
        try {
            for (int i = 0; i < numberDrawables.length; i++) {
                // Slots past the resource array's length stay null, and the getters fill those
                // requests on demand.
                if (i < numberResIds.length) {
                    numberDrawables[i] = ResourceUtils.getDrawable2(numberResIds[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {

    }

    private static abstract class InnerHolder {

        /**
         * Built once, when getInstance first touches InnerHolder, under the JVM's
         * class-initialisation guarantee.
         */
        private static final GiftNumberBitmapHelper INSTANCE = new GiftNumberBitmapHelper();

        static GiftNumberBitmapHelper getInstance() {
            return INSTANCE;
        }
    }

}
