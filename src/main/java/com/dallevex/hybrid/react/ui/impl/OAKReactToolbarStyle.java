/*
 * Builds the toolbar style from the launching intent's extras, taking the debuggable flag from the
 * environment.
 */
package com.dallevex.hybrid.react.ui.impl;

import android.content.Intent;

import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.mtp.api.MTPApi;

public class OAKReactToolbarStyle {
    /**
     * Expects a non-null intent. An absent title gives null, and absent boolean extras default to
     * false.
     */
    public static CrossPlatformToolbarStyle fromIntent(Intent intent) {
        return new CrossPlatformToolbarStyle(
                intent.getStringExtra("title"),
                intent.getBooleanExtra("hideBar", false),
                intent.getBooleanExtra("barTranslucent", false),
                intent.getBooleanExtra("hideShareButton", false),
                true,
                MTPApi.ENVVAR.isDebuggable(),
                false,
                false,
                false
        );
    }
}
