package com.dallevex.nimogameassist.agora.monitor.param;

/**
 * Integer-valued BaseShowParam for the local user's network quality, received (rx) and sent (tx).
 */
public class NetworkQualityParam extends BaseShowParam<Integer> {
    private int rxQuality;
    private int txQuality;

    public int getRxQuality() {
        return rxQuality;
    }

    public void setRxQuality(int rxQuality) {
        this.rxQuality = rxQuality;
    }

    public int getTxQuality() {
        return txQuality;
    }

    public void setTxQuality(int txQuality) {
        this.txQuality = txQuality;
    }
}
