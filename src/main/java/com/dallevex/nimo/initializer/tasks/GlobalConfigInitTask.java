/*
 * Startup task that marks permission as not granted, then asks SwitchManager to check its config;
 * when that finishes, it records whether the user counts as new and notifies any listeners that
 * the switch fetch is complete.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.event.SwitchFetchCompleteEvent;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.switch_config.SwitchManager;

import huya.com.manager.PermissionManager;

public class GlobalConfigInitTask extends InitializerTask {
    public GlobalConfigInitTask(Context context, InitializerTask... dependencies) {
        super(context, "GlobalConfigInitTask");
        addDependencies(dependencies);
    }

    @Override
    protected void performInit(Context context) {
        PermissionManager.getInstance().setGranted(false);
        // onSwitchFetched runs as the completion callback, not inline, so the new-user flag is
        // only computed after the switch config is available.
        SwitchManager.getInstance().checkConfig(() -> onSwitchFetched());
    }

    private static void onSwitchFetched() {
        AppProvider.setNewUser(ScoreUtils.isNewUserWithinConfiguredDays());

        // The flag is set before the event is posted, so subscribers read the updated value;
        // nothing is posted when there are no subscribers.
        EventBusManager.postIfHasSubscriber(new SwitchFetchCompleteEvent());
    }
}
