package com.dallevex.nimogameassist.agora.listener;

/**
 * Quality of the local (downstream) and remote (upstream) stream.
 */
public interface IStreamQualityListener extends IListener {
    void onLocalStreamQuality(int state, int networkQuality, int rtt, int preLoseRate);

    void onRemoteStreamQuality(int state, int networkQuality, int rtt, int preLoseRate);
}
