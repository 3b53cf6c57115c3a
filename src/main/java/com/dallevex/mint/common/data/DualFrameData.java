/*
 * A FrameData with a fixed dualEnabled flag; copyFrom takes the frame fields from another
 * FrameData and does nothing when the source is null.
 */
package com.dallevex.mint.common.data;

public class DualFrameData extends FrameData {

    public final boolean dualEnabled;

    public DualFrameData(boolean enabled) {
        super();
        this.dualEnabled = enabled;
    }

    public void copyFrom(final FrameData frameData){
        if(frameData == null){
            return;
        }
        textureId = frameData.textureId;
        textureTarget = frameData.textureTarget;
        width = frameData.width;
        height = frameData.height;
        timestamp = frameData.timestamp;
        // Only the array reference is assigned, so later writes to the source's matrix show
        // through here.
        transformMatrix = frameData.transformMatrix;
    }
}
