package com.dallevex.ai.model;

/**
 * A detected body: its key points and their scores, filled by the native detector.
 */
public class HYMobileBodyInfo {
    public HYPoint[] keyPoints;
    public float[] keyPointsScore;
    public int keyPointsCount;
}
