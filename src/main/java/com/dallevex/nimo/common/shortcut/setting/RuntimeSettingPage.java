package com.dallevex.nimo.common.shortcut.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dallevex.nimo.utils.LogUtil;

/**
 * The system's settings page of this app, where its runtime permissions (such as adding home
 * screen shortcuts) are switched on.
 */
public class RuntimeSettingPage {
    private final Context context;

    public RuntimeSettingPage(Context context) {
        this.context = context;
    }

    public void start() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.error("RuntimeSettingPage", "start: " + e);
        }
    }
}
