/*
 * Static converters from this project's detection wrappers to the beauty kit's own types. Faces
 * become an HBKFace array, the first hand a one-element HBKHandInfo array, a segment image an
 * HBKImageInfo, and expression names an HBK3DFace array. Each method returns null when its wrapper
 * reports no data, and each call builds new objects, so nothing is kept between calls. Point sets
 * are flattened as interleaved x,y pairs, so point m sits at indexes 2m and 2m+1.
 */
package com.dallevex.mint.filter.beauty;

import android.graphics.RectF;

import com.dallevex.beautykit.HBK3DFace;
import com.dallevex.beautykit.HBKFace;
import com.dallevex.beautykit.HBKHandInfo;
import com.dallevex.beautykit.HBKImageInfo;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IExpressionInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IFaceInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IGestureInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.ISegmentInfoWrapper;

public class BeautyKitAiAdapter {
    /**
     * The private constructor throws, so even a reflective instantiation fails and the class is
     * used only through its static methods.
     */
    private BeautyKitAiAdapter()
    {
        throw new RuntimeException("can not create BeautyKitAiAdapter.");
    }
    /**
     * Builds one HBKFace per detected face. faceInfo must not be null, since hasFace is called on
     * it directly.
     */
    public static HBKFace[] toHBKFaces(IFaceInfoWrapper faceInfo) {
        // With no face the result is null rather than an empty array, so callers must null-check
        // it.
        if (!faceInfo.hasFace()) {
            return null;
        }
        final int faceCount = faceInfo.getFaceCount();
        // The array is new on every call, so each slot starts null; the buffers below are
        // allocated only where the fresh HBKFace leaves them null.
        HBKFace[] hbkFaces = new HBKFace[faceCount];
        for (int i = 0; i < faceCount; i++) {
            if (hbkFaces[i] == null) {
                hbkFaces[i] = new HBKFace();
                if (hbkFaces[i].points106 == null) {
                    // Buffer sizes are twice the point counts: 212 floats for 106 points, 4 for 2
                    // eyeball centres, 76 for 38 contour points and 268 for 134 extra points.
                    hbkFaces[i].points106 = new float[212];
                }
                if (hbkFaces[i].eyeballCenterPoints2 == null) {
                    hbkFaces[i].eyeballCenterPoints2 = new float[4];
                }
                if (hbkFaces[i].eyeballContourPoints38 == null) {
                    hbkFaces[i].eyeballContourPoints38 = new float[76];
                }
                if (hbkFaces[i].extraFacePoints == null) {
                    hbkFaces[i].extraFacePoints = new float[268];
                }
            }

            HBKFace newFace = hbkFaces[i];
            float[] points106 = newFace.getPoints106();
            // Point m goes to slots 2m and 2m+1; for m = 105 that is 210 and 211, the last two of
            // the 212 slots.
            for (int m = 0; m < 106; m++) {
                points106[m * 2]=faceInfo.getLandmarkX(i,m);
                points106[m * 2 + 1]=faceInfo.getLandmarkY(i,m);
            }
            newFace.setPoints106(points106);

            float[] extraFacePoints = newFace.getExtraFacePoints();
            // When an optional set is absent, the face's field is set to null instead of keeping
            // the unfilled buffer; the eyeball sets below follow the same rule.
            if (faceInfo.hasExtraPoints(i)) {
                for (int m = 0; m < 134; m++) {
                    extraFacePoints[m * 2]=faceInfo.getExtraX(i,m);
                    extraFacePoints[m * 2 + 1]=faceInfo.getExtraY(i,m);
                }
                newFace.setExtraFacePoints(extraFacePoints);
            }else {
                newFace.setExtraFacePoints(null);
            }
            float[] eyeballCenterPoints2 = newFace.getEyeballCenterPoints2();
            if (faceInfo.hasEyeballCenter(i)) {
                for (int m = 0; m < 2; m++) {
                    eyeballCenterPoints2[m * 2]=faceInfo.getEyeballCenterX(i,m);
                    eyeballCenterPoints2[m * 2 + 1]=faceInfo.getEyeballCenterY(i,m);
                }
                newFace.setEyeballCenterPoints2(eyeballCenterPoints2);
            }else {
                newFace.setEyeballCenterPoints2(null);
            }
            float[] eyeballContourPoints38 = newFace.getEyeballContourPoints38();
            if (faceInfo.hasEyeballContour(i)) {
                for (int m = 0; m < 38; m++) {
                    eyeballContourPoints38[m * 2]=faceInfo.getEyeballContourX(i,m);
                    eyeballContourPoints38[m * 2 + 1]=faceInfo.getEyeballContourY(i,m);
                }
                newFace.setEyeballContourPoints38(eyeballContourPoints38);
            }else {
                newFace.setEyeballContourPoints38(null);
            }
            // Box, pose angles and id are copied for every face whatever optional sets exist.
            newFace.setRect(faceInfo.getFaceRect(i));
            newFace.setYaw(faceInfo.getYaw(i));
            newFace.setPitch(faceInfo.getPitch(i));
            newFace.setRoll(faceInfo.getRoll(i));
            newFace.setFaceId(faceInfo.getFaceId(i));
        }
        return hbkFaces;
    }

    /**
     * Converts only hand 0 into a one-element array, so any further hands in the wrapper are not
     * read.
     */
    public static HBKHandInfo[] toHBKHandInfos(IGestureInfoWrapper handInfo) {
        boolean hasHand = handInfo.hasHand();
        // No hand gives null, not an empty array.
        if (!hasHand) return null;

        HBKHandInfo[] HBKHandInfo = new HBKHandInfo[1];
        HBKHandInfo[0] = new HBKHandInfo();
        // getHandRect may return null, in which case hand_rect is left null.
        RectF handRect = handInfo.getHandRect(0);
        float[] rect = null;
        if(handRect != null)
        {
            // The box changes from edges to left, top, width, height: left 10, top 20, right 110,
            // bottom 80 gives {10, 20, 100, 60}.
            rect = new float[4];
            rect[0]= handRect.left;
            rect[1]= handRect.top;
            rect[2]= handRect.right - rect[0];
            rect[3]= handRect.bottom - rect[1];
        }

        float[] handPosition = null;

        if(handInfo.hasHandPosition(0))
        {
            // 20 points as x,y pairs need 40 floats; without hasHandPosition the array stays null.
            handPosition = new float[40];
            for(int i= 0;i<20;i++)
            {
                handPosition[i * 2]=handInfo.getHandPointX(0,i);
                handPosition[i * 2 + 1]=handInfo.getHandPointY(0,i);
            }
        }

        int gesture =handInfo.getGestureType(0);
        float[] gesturePostion = null;
        // A gesture type of 0 gets no gesture position, while any other type copies the wrapper's
        // gesture x and y.
        if(gesture!=0)
        {
            gesturePostion = new float[2];
            gesturePostion[0] = handInfo.getGestureX(0);
            gesturePostion[1] = handInfo.getGestureY(0);
        }
        // All four fields are set even when null, and the gesture type is passed through
        // unchanged.
        HBKHandInfo[0].setHand_rect(rect);
        HBKHandInfo[0].setHand_position(handPosition);
        HBKHandInfo[0].setHand_gesture(gesture);
        HBKHandInfo[0].setGesture_position(gesturePostion);
        return HBKHandInfo;
    }

    /**
     * Returns null when there is no segment; otherwise fills a new HBKImageInfo from the wrapper.
     */
    public static HBKImageInfo toHBKImageInfo(ISegmentInfoWrapper imageInfo) {
        if (!imageInfo.hasSegment()) {
            return null;
        }
        HBKImageInfo result = new HBKImageInfo();
        // The result holds the same byte array that getImageData returned; no copy is made here.
        result.imageData = imageInfo.getImageData();
        result.width = imageInfo.getWidth();
        result.height = imageInfo.getHeight();
        // Only formats 0 and 2 are carried over; any other value leaves pixelFormat at whatever a
        // new HBKImageInfo starts with.
        switch (imageInfo.getPixelFormat()) {
            case 0:
                result.pixelFormat = 0;
                break;
            case 2:
                result.pixelFormat = 2;
                break;
        }
        return result;
    }

    /**
     * Builds one HBK3DFace per expression, each holding only its blend shape name.
     */
    public static HBK3DFace[] toHBK3DFaces(IExpressionInfoWrapper expressinfoInfo) {
        int numExpressions =expressinfoInfo.getExpressionCount();
        String[] blendShapeNames =expressinfoInfo.getBlendShapeNames();
        // A zero or negative count, or null names, gives null. Names must have at least
        // numExpressions entries: with a count of 3 and two names, index 2 throws
        // ArrayIndexOutOfBoundsException.
        if (numExpressions <= 0 || blendShapeNames == null) {
            return null;
        }
        HBK3DFace[] hbk3DFaces = new HBK3DFace[numExpressions];
        for (int i = 0; i < numExpressions; i++) {
            if (hbk3DFaces[i] == null) {
                hbk3DFaces[i] = new HBK3DFace();
            }
            hbk3DFaces[i].sBlendShapes = blendShapeNames[i];
        }
        return hbk3DFaces;
    }
}
