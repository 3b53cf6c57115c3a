/*
 * Exposes a segmentation image as raw bytes with width, height and pixel format.
 */
package com.dallevex.mint.filter.api.beatuty.datawrapper;

public interface ISegmentInfoWrapper {
    boolean hasSegment();

    byte[] getImageData();

    int getWidth();

    int getHeight();

    int getPixelFormat();
}
