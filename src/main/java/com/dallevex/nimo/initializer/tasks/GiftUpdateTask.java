/*
 * Startup task that runs after the given dependencies: it loads the gift list only when dynamic
 * config sets "request_gift_list_first" to exactly 1, and always starts syncing gift effect
 * resources.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;

public class GiftUpdateTask extends InitializerTask {
    public GiftUpdateTask(Context context, InitializerTask... dependencies) {
        super(context, 2, "GiftUpdateTask");

        addDependencies(dependencies);
    }

    @Override
    protected void performInit(Context context) {
        // The default of 0 means the preload is skipped unless config sets the flag.
        if (DynamicConfigManager.getInstance().getInt("request_gift_list_first", 0) == 1) {
            GiftDataListManager.getInstance().loadGiftList(null);
        }

        GiftEffectResourceMgr.getInstance().startSync(false);
    }

}
