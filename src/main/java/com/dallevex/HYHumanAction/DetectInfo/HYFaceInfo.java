/*
 * Groups one face's 106-point result with optional extra, contour and pupil points and a mesh;
 * fillFaces sets only face106 and extraPoints.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYFaceInfo {

    public HYFace106 face106;

    public HYPoint2f extraPoints[];
    public HYPoint2f contourPoints[];
    public HYPoint2f pupilPoints[];
    public HYFaceMesh faceMesh;

    public HYFace106 getFace106() {
        return face106;
    }

    public void setFace106(HYFace106 face106) {
        this.face106 = face106;
    }

}
