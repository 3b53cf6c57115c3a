/*
 * Holds a segmentation mask buffer with its width, height, channel count and a format code;
 * HBKFormatType lists the codes 0 to 4.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYSegmentInfo {

    /** 格式类型. */
    public interface HBKFormatType {
        int FORMAT_TYPE_0 = 0;
        int FORMAT_TYPE_1 = 1;
        int FORMAT_TYPE_2 = 2;
        int FORMAT_TYPE_3 = 3;
        int FORMAT_TYPE_4 = 4;
    }

    /**
     * 抠图数据.
     */
    public byte[] mask;
    public int width;
    public int height;
    public int channels;
    public int format;
}
