package com.dallevex.adbusiness;

/**
 * Where the host wants the ad SDK's status reports to go.
 */
public interface IHyAdMonitorDelegate {

    void onEvent(HyAdStatusMonitorParam param);
}
