package com.dallevex.wrapper.bean;

/**
 * When a publish link counts as bad, from the server's block threshold info: over each window
 * (calc time, ms) the share of samples above the threshold must pass the ratio (percent). Zero
 * times or ratios switch the check off. retryCount counts the info requests.
 */
public class SwitchPublishStreamPolicy {
    public int tcpCalcTime;
    public int tcpRatio;
    public int blockThreshold;
    public int udpCalcTime;
    public int udpRatio;
    public int lossThreshold;
    public int retryCount;

    public void reset() {
        tcpCalcTime = 0;
        tcpRatio = 0;
        blockThreshold = 0;
        udpCalcTime = 0;
        udpRatio = 0;
        lossThreshold = 0;
        retryCount = 0;
    }
}
