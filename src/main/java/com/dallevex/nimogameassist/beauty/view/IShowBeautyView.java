/*
 * Common contract for the beauty preview views, so callers can drive the lifecycle, beauty control
 * and a background resource without knowing which view implements it.
 */
package com.dallevex.nimogameassist.beauty.view;

import android.graphics.Matrix;
import android.view.ViewGroup;

import com.dallevex.nimogameassist.beauty.IBeautyControl;

public interface IShowBeautyView {

    void start();

    void startWithCamera(int cameraFacing);

    void stop();

    void release();

    void onPause();

    void onResume();

    boolean isCameraOpened();

    IBeautyControl getBeautyControl();

    void setTransform(Matrix transform);

    void setBgBitmap(int resId);

    /**
     * These three match View's own methods, so View subclasses satisfy them by inheritance and
     * callers can resize or hide the view through this interface.
     */
    ViewGroup.LayoutParams getLayoutParams();

    void setLayoutParams(ViewGroup.LayoutParams layoutParams);

    void setVisibility(int visibility);

}
