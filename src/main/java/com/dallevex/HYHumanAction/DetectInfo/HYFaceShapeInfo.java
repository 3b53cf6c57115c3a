/*
 * Describes one shape adjustment: a type code, an intensity, and a center point with X and Y
 * radii. HYFaceShapeType lists the type codes 0 to 4. Every value defaults to zero, so a new
 * instance has type 0, zero intensity and zero size. Unlike the other fields, shapeType has no
 * accessor and is read and set directly.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYFaceShapeInfo {

    public interface HYFaceShapeType {
        int SHAPE_TYPE_0 = 0;
        int SHAPE_TYPE_1 = 1;
        int SHAPE_TYPE_2 = 2;
        int SHAPE_TYPE_3 = 3;
        int SHAPE_TYPE_4 = 4;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getRadiusX() {
        return radiusX;
    }

    public void setRadiusX(float radiusX) {
        this.radiusX = radiusX;
    }

    public float getRadiusY() {
        return radiusY;
    }

    public void setRadiusY(float radiusY) {
        this.radiusY = radiusY;
    }

    public int shapeType = 0;
    public float intensity = 0.0f;
    public float centerX = 0.0f;
    public float centerY = 0.0f;
    public float radiusX = 0.0f;
    public float radiusY = 0.0f;

}
