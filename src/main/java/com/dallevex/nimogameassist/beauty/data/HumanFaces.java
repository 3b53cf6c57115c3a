/*
 * Bundles detection results (2D faces, hand info, 3D faces) with image info in one holder with no
 * setters; the constructor stores the given array references and the getters return those same
 * references, so a change made to an array is seen by everyone holding this object.
 */
package com.dallevex.nimogameassist.beauty.data;

import com.dallevex.beautykit.HBK3DFace;
import com.dallevex.beautykit.HBKFace;
import com.dallevex.beautykit.HBKHandInfo;
import com.dallevex.beautykit.HBKImageInfo;

public class HumanFaces {

    private HBKFace[] faces;
    private HBKHandInfo[] handInfos;
    private HBK3DFace[] faces3D;
    private HBKImageInfo imageInfo;

    public HumanFaces(HBKFace[] faces, HBKHandInfo[] handInfos, HBK3DFace[] faces3D, HBKImageInfo imageInfo) {
        this.faces = faces;
        this.handInfos = handInfos;
        this.faces3D = faces3D;
        this.imageInfo = imageInfo;
    }

    public HBKFace[] getFaces() {
        return faces;
    }

    public HBKHandInfo[] getHandInfos() {
        return handInfos;
    }

    public HBK3DFace[] getFaces3D() {
        return faces3D;
    }

    public HBKImageInfo getImageInfo() {
        return imageInfo;
    }
}
