/*
 * Re-queries the dynamic config when a network broadcast arrives while connected, unless network
 * monitoring has been turned off.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

class NetBroadcastReceiver extends BroadcastReceiver {

    private boolean skipFirstReceive = false; // 默认先跳过第一次收到广播

    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag flips on the first call, so that broadcast is ignored and the checks below run
        // only from the second delivery on.
        if (!skipFirstReceive) {
            skipFirstReceive = true;
            return;
        }
        // A closed monitor suppresses the query even if the network is connected.
        if (DynamicConfigUtils.networkMonitorClosed) {
            MTPApi.LOGGER.info(NetBroadcastReceiver.class.getSimpleName(), "network restore but close networkmonitor");
            return;
        }

        if (DynamicConfigUtils.isNetworkConnected(context)) {
            MTPApi.LOGGER.info(NetBroadcastReceiver.class.getSimpleName(),"network restore connected queryDynamicConfig");
            DynamicConfigManager.getInstance().queryDynamicConfig("dynamicsdk netchange");
        }
    }
}
