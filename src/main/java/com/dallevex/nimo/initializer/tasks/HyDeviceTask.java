/*
 * Startup task that plugs the app's HySdkLog logger into the HyDeviceProxy singleton and logs that
 * it ran.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.utils.HySdkLog;
import com.dallevex.nimo.utils.LogUtil;
import com.hy.HyDeviceProxy;

public class HyDeviceTask extends InitializerTask {

    public HyDeviceTask(Context context) {
        super(context, "HyDeviceTask");
    }

    @Override
    protected void performInit(Context context) {
        HyDeviceProxy.instance().setLogger(new HySdkLog());
        LogUtil.info("HyDeviceTask", "HyDeviceTask : runInit ");
    }
}
