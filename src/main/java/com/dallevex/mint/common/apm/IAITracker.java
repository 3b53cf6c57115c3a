/*
 * Receives AI detection callbacks: named events, detection statistics, per-frame results with
 * timing, and typed results with a message.
 */
package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.data.DetectStatisticsInfo;

public interface IAITracker {
    void onAiEvent(String event);

    void onDetectStatistics(DetectStatisticsInfo info);

    void onAiFrameResult(int aiType, int result, long over0, boolean typeResult);

    void onAiResult(int type, String msg, boolean detected);
}
