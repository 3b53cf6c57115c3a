package com.dallevex.nimogameassist.view.verticaltablayout.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the context's display.
 */
public class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
