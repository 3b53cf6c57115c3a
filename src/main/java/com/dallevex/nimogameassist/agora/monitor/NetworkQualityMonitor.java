/*
 * Tracks the local user's receive and send quality and reports them as the rx_quality and
 * tx_quality dimensions of the show_network_quality metric at each timed flush.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.monitor.param.NetworkQualityParam;

public class NetworkQualityMonitor extends BaseShowMonitor<NetworkQualityParam, Integer> {
    public static final String monitorName = "networkQuality";
    private static final String showEventName = "show_network_quality";

    public NetworkQualityMonitor(LocalUserInfoParam userInfoParam) {
        super(new NetworkQualityParam(), userInfoParam);
    }

    @Override
    protected String getRegistrationName() {
        return monitorName;
    }

    @Override
    protected void addExtraTags(NetworkQualityParam param) {
        addDimension("rx_quality", String.valueOf(param.getRxQuality()));
        addDimension("tx_quality", String.valueOf(param.getTxQuality()));
    }

    @Override
    public boolean getParamClass() {
        return true;
    }

    @Override
    protected String getEventName() {
        return showEventName;
    }

    public void recordQuality(int rx, int tx) {
        // Writes only the local user's entry, keyed by the template udbId; a null result means
        // cloning the template failed.
        NetworkQualityParam param = getUserParam();
        if (param != null) {
            param.setRxQuality(rx);
            param.setTxQuality(tx);
        }
    }

}
