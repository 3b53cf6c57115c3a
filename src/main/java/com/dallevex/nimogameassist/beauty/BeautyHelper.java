/*
 * Wraps one BeautyKitDiasplayDoubleInput display and an accelerometer, turning the beauty
 * interface calls into display calls, several under different names and some as empty methods. A
 * Builder collects the context, view, listener, filter style, intensity and initial params, and
 * build runs init. init creates the display, registers the listener, applies the filter style,
 * each queued param and the intensity as filter level, then starts the accelerometer. The display
 * exists from construction on, so every delegating method may be called right after build; pause
 * releases the display and stops the accelerometer.
 */
package com.dallevex.nimogameassist.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.dallevex.nimogameassist.beauty.display.BaseDiasplayDoubleInput;
import com.dallevex.nimogameassist.beauty.display.BeautyKitDiasplayDoubleInput;
import com.dallevex.nimogameassist.beauty.display.CameraFrameLinstener;
import com.dallevex.nimogameassist.beauty.display.OnBeautyProcessListener;
import huya.com.libagora.PostFrameProcessListener;
import com.dallevex.nimogameassist.beauty.filter.HandlerFilter;
import com.dallevex.nimogameassist.beauty.model.BeautRangeModel;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.beauty.model.CameraOption;
import com.dallevex.nimogameassist.beauty.report.ReportBeautyConfig;
import com.dallevex.mint.common.utils.Accelerometer;
import com.dallevex.nimogameassist.common.monitor.liveinfo.IRenderMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  美颜模块封装类
 */
class BeautyHelper implements IBeautyHelper {

    /**
     * Created in init and not replaced afterwards; every delegating method goes through it.
     */
    private BaseDiasplayDoubleInput display;
    private Builder builder;
    /**
     * Started in init and stopped by pause.
     */
    private Accelerometer accelerometer;

    private BeautyHelper(Builder builder) {
        this.builder = builder;
        init();
    }


    @Override
    public void setBeautyParam(BeautyParam param) {
        // A null param or one whose index matches NONE is ignored; indexes are compared by their
        // numeric index field.
        if (param == null || param.beautyIndex.index == BeautyIndex.NONE.index) {
            return;
        }
        display.applyBeautyParam(param);
    }

    @Override
    public void setLutPath(String filterStyle) {
        Log.e("aa", "--setFilterStyle style ="+filterStyle);
        // The filter path reaches the display through setLogTag.
        display.setLogTag(filterStyle);
    }


    @Override
    public void setFilterLevel(float level) {
        // The filter level is applied as the display's smooth level.
        display.setSmoothLevel(level);
    }

    @Override
    public void setEnabled(boolean flipHorizontal) {

    }

    @Override
    public void setSticker(String stickerName) {
        display.setStickerPath(stickerName);
    }

    @Override
    public void setMirror(boolean flipHorizontal) {

    }

    @Override
    public void setBeautyProcessListener(OnBeautyProcessListener listener) {
        display.setBeautyProcessListener(listener);
    }


    public int getBeautyLevel() {
        // Reports the display's camera id, which BeautyContorl exposes as getCameraFacing.
        return this.display.getCameraId();
    }

    private void init() {
        // Setup order: the process listener is attached first, then the LUT path, the builder's
        // params in insertion order, and finally the intensity as filter level.
        display = new BeautyKitDiasplayDoubleInput(builder.context, builder.glView);
        display.setBeautyProcessListener(builder.listener);
        // setMirror and setEnabled have empty bodies here, so these two calls change nothing on
        // the display.
        setMirror(builder.flip);
        setEnabled(builder.mirror);
        setLutPath(builder.filterStyle);
        for (BeautyParam param : builder.params) {
            setBeautyParam(param);
        }
        setFilterLevel(builder.intensity);
        accelerometer = new Accelerometer(builder.context);
        accelerometer.start();
    }

    /**
     * 暂停
     */
    @Override
    public void pause(){
        display.release();
        accelerometer.stop();
    }

    /**
     * 设置水印
     */
    @Override
    public void setWatermark(Bitmap bitmap) {
        display.setImageBitmap(bitmap);
    }

    @Override
    public void setRenderSize(int viewWith, int viewHeight, int cameraId) {
        display.setBackground( viewWith, viewHeight, cameraId);
    }


    @Override
    public void release() {
        display.resume();
    }

    @Override
    public void setFrameRate(int frameRate) {
        display.resumeCamera(frameRate);
    }

    @Override
    public void resume(){
        display.pause();
    }

    @Override
    public void setPreviewSize(int width, int height) {
        display.setPreviewSize(width, height);
    }

    @Override
    public Camera getCamera() {
        return display.getCamera();
    }

    @Override
    public void reset(){
        display.refresh();
    }

    @Override
    public void setSavedFilter(String style) {

    }

    @Override
    public void startRecording() {

        display.onSurfaceDestroyed();

    }

    @Override
    public void setPostFrameListener(PostFrameProcessListener listener) {
        display.setPostFrameProcessListener(listener);
    }

    /**
     * Collects construction settings; mirror and flip default to true, intensity to 0, filter
     * style to null and params to an empty list.
     */
    public static class Builder {

        private boolean mirror = true;
        private boolean flip = true;
        private boolean autoFocus;
        private Context context;
        private float intensity;
        private String filterStyle;
        private List<BeautyParam> params;
        private GLSurfaceView glView;
        private OnBeautyProcessListener listener;

        public Builder(Context context, GLSurfaceView glView, OnBeautyProcessListener listener) {
            // Keeps the application context, which init passes to both the display and the
            // accelerometer.
            this.context = context.getApplicationContext();
            this.glView = glView;
            this.params = new ArrayList<>();
            this.listener = listener;
        }

        /**
         * 是否开启自动对焦
         */
        public Builder setAutoFocus(boolean autoFocus) {
            this.autoFocus = autoFocus;
            return this;
        }

        public Builder setFlip(boolean flip) {
            this.flip = flip;
            return this;
        }

        public Builder setMirror(boolean mirror) {
            this.mirror = mirror;
            return this;
        }

        public Builder setIntensity(float intensity) {
            this.intensity = intensity;
            return this;
        }

        public Builder setFilterStyle(String filterStyle) {
            this.filterStyle = filterStyle;
            return this;
        }

        public BeautyHelper build() {
            return new BeautyHelper(this);
        }

        /**
         * Params added here are applied in order by init through setBeautyParam, so null or NONE
         * entries are skipped there.
         */
        public Builder addParam(BeautyParam param) {
            this.params.add(param);
            return this;
        }

    }

    @Override
    public boolean isInitialized() {
        // Asks the display to open the camera if it is ready and returns that result as the
        // initialized state.
        return display.openCameraIfReady();
    }

    @Override
    public void stopRecording() {
        display.releaseCamera();
    }

    @Override
    public boolean switchCamera() {
        return display.toggleCamera();
    }

    @Override
    public boolean setCameraFacing(int cameraFacing) {
        return display.switchCamera(cameraFacing);
    }

    @Override
    public int getPreviewWidth() {
        return display.getImageWidth();
    }

    @Override
    public void setTextureSize(int textureWidth, int textureHeight) {
        display.setViewport(textureWidth, textureHeight);
    }

    @Override
    public int getPreviewHeight() {
        return display.getImageHeight();
    }

    @Override
    public boolean isCoverShown() {
        // The cover state maps to the display's private mode.
        return display.isPrivateMode();
    }

    @Override
    public void setCoverEnabled(boolean enabled) {
        display.setPrivateMode(enabled);
    }

    @Override
    public void setBeautyEnabled(boolean enabled) {
        display.setApplyFilter(enabled);
    }

    @Override
    public void setReportConfig(ReportBeautyConfig reportBeautyConfig) {
        display.setReportConfig(reportBeautyConfig);
    }

    public void setDrawSuccessCallback(BaseDiasplayDoubleInput.DrawSuccessCallback callback){
        this.display.setDrawSuccessCallback(callback);
    }

    @Override
    public void addCameraFrameListener(CameraFrameLinstener cameraFrameLinstener) {
        this.display.setCameraFrameListener(cameraFrameLinstener);
    }


    @Override
    public void setCameraOption(CameraOption cameraOption) {
        this.display.setCameraOption(cameraOption);
    }

    @Override
    public void setRangeModels(Map<BeautyIndex, BeautRangeModel> models) {
        this.display.setBeautyRangeMap(models);
    }

    @Override
    public Map<BeautyIndex, BeautRangeModel> getRangeModels() {
        return this.display.getBeautyRangeMap();
    }

    @Override
    public void setFaceDetectPaused(boolean paused) {
        // Pausing face detection is done by bypassing beauty processing in the display.
        this.display.setBypassBeauty(paused);
    }

    @Override
    public void updateWatermark(WatermarkOpt opt, HandlerFilter.DrawTextTextureParam drawTextTextureParam) {
        // A null operation or text parameter is ignored; otherwise the operation picks add, update
        // or remove of the text texture on the display.
        if(null == opt || null == drawTextTextureParam)
            return;
        switch (opt){
            case ADD:
                this.display.addTextTexture(drawTextTextureParam);
                break;
            case UPDATE:
                this.display.updateTextTexture(drawTextTextureParam);
                break;
            case REMOVE:
                this.display.removeTextTexture(drawTextTextureParam);
                break;
        }
    }

    @Override
    public void setFlip(boolean flip) {

    }

    @Override
    public void setFilterEnabled(boolean enabled) {

    }

    @Override
    public void setPreviewAlpha(boolean alpha) {

    }

    public long getTimestamp() {
        // Returns the display's last frame cost, under the name getTimestamp.
        return this.display.getLastFrameCost();
    }

    @Override
    public String getStickerPath() {
        // The sticker and LUT getters return null and getFilterPath an empty string; BeautyContorl
        // answers these from its settings instead.
        return null;
    }

    @Override
    public String getLutPath() {
        return null;
    }

    @Override
    public String getFilterPath() {
        return "";
    }

    public void setRenderMonitor(IRenderMonitor monitor) {
        this.display.setRenderMonitor(monitor);
    }
}
