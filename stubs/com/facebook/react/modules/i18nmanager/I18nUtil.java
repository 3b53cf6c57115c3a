/*
 * Stand-in for com.facebook.react.modules.i18nmanager.I18nUtil (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.modules.i18nmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Right-to-left layout of React pages. */
public class I18nUtil {

    private static final I18nUtil INSTANCE = new I18nUtil();

    public static I18nUtil getInstance() {
        return INSTANCE;
    }

    /** Whether the device's language is written right to left. */
    public boolean isRTL(Context context) {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
