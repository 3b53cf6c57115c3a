package com.dallevex.mint.filter.manager.datawrapper;

import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.mint.filter.api.beatuty.datawrapper.ISegmentInfoWrapper;

/**
 * Shows a segmentation mask to the beauty renderer.
 */
public class SegmentInfoWrapper implements ISegmentInfoWrapper {

    private final HYSegmentInfo info;

    public SegmentInfoWrapper(HYSegmentInfo info) {
        this.info = info;
    }

    @Override
    public boolean hasSegment() {
        return info != null && info.mask != null;
    }

    @Override
    public byte[] getImageData() {
        return info == null ? null : info.mask;
    }

    @Override
    public int getWidth() {
        return info == null ? 0 : info.width;
    }

    @Override
    public int getHeight() {
        return info == null ? 0 : info.height;
    }

    @Override
    public int getPixelFormat() {
        return info == null ? 0 : info.format;
    }
}
