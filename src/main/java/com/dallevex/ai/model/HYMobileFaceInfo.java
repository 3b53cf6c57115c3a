/*
 * Holds the data for one detected face: the main HYMobile106 points plus the source and extra
 * point arrays.
 */
package com.dallevex.ai.model;

public class HYMobileFaceInfo {
    public HYMobile106 face106;
    public HYPoint[] srcFacePoints;
    /**
     * Each count is kept separately from its array and is not checked against the array length
     * here.
     */
    public int srcFacePointsCount;
    public HYPoint[] extraFacePoints;
    public int extraFacePointsCount;

    public HYMobile106 getFace() {
        return face106;
    }

    public void setFace(HYMobile106 face106) {
        this.face106 = face106;
    }


    public HYPoint[] getExtraFacePoints() {
        return extraFacePoints;
    }

    public HYPoint[] getSrcFacePoints() {
        return srcFacePoints;
    }

}
