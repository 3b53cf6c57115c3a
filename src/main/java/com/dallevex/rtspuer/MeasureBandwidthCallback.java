package com.dallevex.rtspuer;

/**
 * Told how a bandwidth measurement goes: start, each report, stop with its cost and result, and
 * errors.
 */
public interface MeasureBandwidthCallback {

    void onMeasureStart(BandwidthMeasurer measurer);

    void onReportBandwidth(BandwidthMeasurer measurer, int beginTime, int endTime, int bps);

    void onMeasureStop(BandwidthMeasurer measurer, int costTime, int bps);

    void onMeasureError(BandwidthMeasurer measurer, int code);
}
