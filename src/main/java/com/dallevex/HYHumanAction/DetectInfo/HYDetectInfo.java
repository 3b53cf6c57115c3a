/*
 * Collects everything one detection pass reports: faces with their count, hands, three
 * segmentation masks, labels, text and face shapes. Every field is public and starts as null or
 * zero, and a null array means that part was not produced. HYAITracker.fillDetectInfo writes only
 * the parts whose function bits are set and leaves the rest alone, so an instance that is filled
 * again can keep values from an earlier fill. faceCount is set apart from faces, and faces can be
 * null while faceCount still holds a value.
 */
package com.dallevex.HYHumanAction.DetectInfo;

/**
 * 识别结果.
 *
 */
public class HYDetectInfo {

    /** 人脸信息. */
    public HYFaceInfo faces[] = null;
    /** 人脸数量. */
    public int faceCount = 0;
    /** 手势信息. */
    public HYHandInfo hands[] = null;
    /** 人体抠图. */
    public HYSegmentInfo bodySegment = null;
    /** 手势抠图. */
    public HYSegmentInfo handSegment = null;
    /** 背景抠图. */
    public HYSegmentInfo backgroundSegment = null;
    public String[] labels = null;
    public String text = null;
    public HYFaceShapeInfo faceShapes[] = null;

    /**
     * Accessors store and return the given array and object references as they are, so the caller
     * and this object share them.
     */
    public HYFaceInfo[] getFaces() {
        return faces;
    }

    public void setFaces(HYFaceInfo[] faces) {
        this.faces = faces;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public HYHandInfo[] getHands() {
        return hands;
    }

    public void setHands(HYHandInfo[] hands) {
        this.hands = hands;
    }

    public HYSegmentInfo getBodySegment() {
        return bodySegment;
    }

    public void setBodySegment(HYSegmentInfo bodySegment) {
        this.bodySegment = bodySegment;
    }

    public HYSegmentInfo getHandSegment() {
        return handSegment;
    }

    public void setHandSegment(HYSegmentInfo handSegment) {
        this.handSegment = handSegment;
    }

    public HYSegmentInfo getBackgroundSegment() {
        return backgroundSegment;
    }

    public void setBackgroundSegment(HYSegmentInfo backgroundSegment) {
        this.backgroundSegment = backgroundSegment;
    }

    public String[] getLabels() {
        return labels;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public HYFaceShapeInfo[] getFaceShapes() {
        return faceShapes;
    }

    public void setFaceShapes(HYFaceShapeInfo[] faceShapes) {
        this.faceShapes = faceShapes;
    }

}
