/*
 * SettingRequest that opens the runtime-settings page by building a RuntimeSettingPage with the
 * stored context and starting it.
 */
package com.dallevex.nimo.common.shortcut.setting;

import android.content.Context;

public class AllRequest implements SettingRequest{
    private final Context context;

    public AllRequest(Context context) {
        this.context = context;
    }

    public void openRuntimeSettings(){
        // Each call builds a new page object.
        RuntimeSettingPage runtimeSettingPage = new RuntimeSettingPage(context);
        runtimeSettingPage.start();
    }
}
