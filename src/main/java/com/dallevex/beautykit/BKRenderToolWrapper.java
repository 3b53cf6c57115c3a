/*
 * Wraps a native render object whose pointer Init creates in the constructor and uninit releases.
 * Every draw method forwards mNativeObjectPtr with its arguments to a matching private native
 * method and returns the native result. The asset manager is handed to native code once, at
 * construction. drawPictureInPicture is the only method that checks its arguments first.
 */
package com.dallevex.beautykit;

import android.content.Context;
import android.content.res.AssetManager;

public class BKRenderToolWrapper {
    private static final String TAG = "BKRenderToolWrapper";
    /**
     * Holds the native object address; uninit sets it back to 0.
     */
    private long mNativeObjectPtr = 0;
    private Context mContext;

    static {
        System.loadLibrary("hybeautykit");
    }

    /**
     * Ordinals run from 0 for kNormalBlend; kLayerBlendCount is last with ordinal 27, the number
     * of modes before it.
     */
    public enum LayerBlendType {
        kNormalBlend,
        kDissolveBlend,

        kDarkenBlend,
        kMultiplyBlend,
        kColorBurnBlend,
        kLinearBurnBlend,
        kDarkerColorBlend,

        kLightenBlend,
        kScreenBlend,
        kColorDodgeBlend,
        kLinearDodgeBlend,
        kLighterColorBlend,

        kOverlayBlend,
        kSoftLightBlend,
        kHardLightBlend,
        kVividLightBlend,
        kLinearLightBlend,
        kPinLightBlend,
        kHardMixBlend,

        kDifferenceBlend,
        kExclusionBlend,
        kSubtractBlend,
        kDivideBlend,

        kHueBlend,
        kSaturationBlend,
        kColorBlend,
        kLuminosityBlend,

        kLayerBlendCount
    }

    public BKRenderToolWrapper(Context context){
        mContext = context;
        // The field starts at 0, so this is true on every construction and Init always runs.
        if (mNativeObjectPtr == 0) {
            mNativeObjectPtr = Init();
        }
        // Uses the application context's assets, so the native side does not keep the caller's
        // context for asset access.
        SetAssetManager(mNativeObjectPtr, mContext.getApplicationContext().getAssets());
    }

    /**
     * Releases the native object at most once; the pointer is zeroed so a second call does
     * nothing.
     */
    public void uninit(){
        if(mNativeObjectPtr != 0){
            Uninit(mNativeObjectPtr);
            mNativeObjectPtr = 0;
        }
    }

    /**
     * The rotated value is passed into the native parameter named nIsFlip.
     */
    public int drawOES(int tex, int width, int height, int rotated,  float[] mtx){
        return DrawOES(mNativeObjectPtr, tex, width, height, rotated, mtx);
    }

    public int drawYUV2RGBA(byte[] byData, int width, int height, int yStride, int uvStride, int rotated, float[] mtx){
        return DrawYUV2RGBA(mNativeObjectPtr, byData, width, height, yStride, uvStride, rotated, mtx);
    }

    public int singleImageSuperResolution(int oesTex, int fboOutTex, int width, int height, int outWidth, int outHeight, float radius){
        return SingleImageSuperResolution(mNativeObjectPtr, oesTex, fboOutTex, width, height, outWidth, outHeight, radius);
    }

    public int drawCrop(int oesTex, int fboOutTex, float[] mtx, int outWidth, int outHeight,  int[] rect){
        return DrawCrop(mNativeObjectPtr, oesTex, fboOutTex, mtx, outWidth, outHeight, rect);
    }

    /**
     * 单张图片叠加
     *
     * @param texIdArray     纹理ID数组
     * @param tranformMatArr 图元的变换矩阵 ,长度=16 * 图元的数量
     * @param rects          合成后的坐标（x,y,w,h） 长度=4 * 图元的数量
     * @param subViewports   ，子视图的坐标（x,y,w,h）长度=4 * 图元的数量
     * @param width          目标画布的宽度
     * @param height         目标画布的高度
     * @param fboTex         目标fbo纹理ID
     * @return 参数为空时返回-1
     */
    public int drawPictureInPicture(int[] texIdArray, float[] tranformMatArr, int[] rects, float[] subViewports, int width, int height, int fboTex) {
        // Only these three arrays are null-checked; subViewports goes through unchecked. With 2
        // layers the arrays hold 2 ids, 32 floats, 8 ints and 8 floats.
        if (texIdArray == null || tranformMatArr == null || rects == null)
            return -1;
        else
            return DrawPictureInPicture(mNativeObjectPtr, texIdArray, tranformMatArr, rects, subViewports, width, height, fboTex);
    }

    /**
     * 场切变换
     * @param inTex 纹理ID数组
     * @param width 宽
     * @param height 高
     * @param transform 变换
     * @param layerBlendType 融合效果
     * @param videoWidth 视频宽
     * @param videoHeight 视频高
     */
   public int sceneSwitch(int[] inTex, int width, int height, String transform, float layerBlendType, int videoWidth, int videoHeight) {
        // The blend type is a float here, not the LayerBlendType enum.
        return SceneSwitch(mNativeObjectPtr, inTex, width, height, transform, layerBlendType, videoWidth, videoHeight);
    }

    private native long Init();
    private native void Uninit(long nNativePtr);
    private native int  DrawOES(long nNativePtr, int nTexId, int nWidth, int nHeight, int nIsFlip, float[] matrix);
    private native int DrawYUV2RGBA(long nNativePtr, byte[] yuv, int width, int height, int yWidth, int uvWidth, int cropRotateType, float[] matrix);
    private native int SingleImageSuperResolution(long nNativePtr, int oesTex, int fboOutTex, int width, int height,
                                                  int outWidth, int outHeight, float radius);
    private native int DrawCrop(long nNativePtr, int oesTex, int fboOutTex, float[] mvpMatrix,  int outWidth, int outHeight, int[] rect);

    private native int DrawPictureInPicture(long nNativePtr, int[] texIdArray, float[] tranformMatArr, int[] rects, float[]subViewports,
                                            int width, int height, int fboTex);

    private native int SceneSwitch(long nNativePtr, int[] inTex, int width, int height, String transform, float layerBlendType, int videoWidth, int videoHeight);

    private native void SetAssetManager(long nNativePtr, AssetManager assetManager);
}
