package com.dallevex.HYHumanAction.DetectInfo;

/**
 * One detected hand: its rectangle, its key points, its score and the gesture number (1 to 5, or
 * 0 for none).
 */
public class HYHandInfo {
    public HYRect rect;
    public HYPoint2f keyPoints[];
    public HYPoint2f extra[];
    public int action;
    public float score;
}
