package com.dallevex.nimo.demand.utils;

import android.app.Activity;

import com.dallevex.nimo.utils.CommonViewUtil;

/**
 * Checks for the demand player's pages.
 */
public class DemandUtils {

    public static boolean isActivityValid(Activity activity) {
        return !CommonViewUtil.isActivityInvalid(activity);
    }
}
