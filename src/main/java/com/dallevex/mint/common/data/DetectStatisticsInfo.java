package com.dallevex.mint.common.data;

/**
 * Statistics of the AI detection, handed to the AI tracker as they are.
 */
public class DetectStatisticsInfo {
}
