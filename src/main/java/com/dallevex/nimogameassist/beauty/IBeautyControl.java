/*
 * Defines how a live camera beauty pipeline is controlled: beauty values by index, filters and
 * makeup, stickers, camera facing, covers and watermarks, and frame callbacks. CameraLiveStreamMgr
 * implements it, saving most values in BeautySettingConfig and pushing them to the media client's
 * streams.
 */
package com.dallevex.nimogameassist.beauty;

import com.dallevex.nimogameassist.beauty.filter.HandlerFilter;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.beauty.report.ReportBeautyConfig;
import com.dallevex.nimogameassist.common.monitor.liveinfo.IRenderMonitor;

import java.util.List;

public interface IBeautyControl {

    /**
     * Called for each encode frame with the rendered texture, its size and its timestamp;
     * CameraLiveStreamMgr calls every added listener from onDrawEncode.
     */
    public interface FrameListener {
        void onFrame(int texture, int w, int h, long timeStamp);
    }

    /**
     * Called once per preview frame, before the report collection state is updated.
     */
    public interface OnEveryFrameListener {
        void onEveryFrame();
    }
    /**
     * Frames per second of the preview's render loop.
     */
    void setFps(int fps);

    /**
     * True while the live is pushed, so the preview renders at the set frame rate.
     */
    void setLiveStreaming(boolean streaming);

    void setFaceDetectPaused(boolean paused);

    void setFilterEnabled(boolean enabled);

    void setBeautyEnabled(boolean enabled);

    BeautyParam getBeautyParam(IBeautyHelper.BeautyIndex beautyIndex);

    void setBeautyParam(BeautyParam param);

    void addFrameListener(FrameListener listener);

    void setOnEveryFrameListener(IBeautyControl.OnEveryFrameListener listener);

    /**
     * Takes "index,min,max" entries joined by '|', where index is a BeautyIndex number.
     */
    void setRangeConfig(String rangeConfig);

    void setRenderMonitor(IRenderMonitor monitor);

    void setReportConfig(ReportBeautyConfig config);

    void setSticker(String stickerName);

    void setStickerPath(String stickerName, boolean save);

    void showSticker(String stickerName, int layer);

    String getStickerPath();

    void setSavedFilter(String filterName);

    List<BeautySettingConfig.Filter> getOnlineFilters();//在线美妆
    List<BeautySettingConfig.Filter> getBuiltinFilters();
    //在线美妆
    BeautySettingConfig.Filter getSelectedFilter();

    BeautySettingConfig.Filter getFilter();

    List<BeautySettingConfig.Filter> getLocalFilters();

    String getFilterPath();

    void setFilter(BeautySettingConfig.Filter filter);

    /**
     * value is a percentage; CameraLiveStreamMgr saves it as an int and scales it by 0.01 for the
     * stream.
     */
    void setFilter(BeautySettingConfig.Filter filter,float value);

    void setFilterPath(String filterName);

    void setFilterLevel(float value);

    void addGiftSticker(String filterName, int layer);

    boolean setCameraFacing(int cameraFacing);

    int getCameraFacing();

    boolean switchCamera();

    boolean isCoverShown();

    void setCoverEnabled(boolean toggle);

    void updateWatermark(IBeautyHelper.WatermarkOpt opt, HandlerFilter.DrawTextTextureParam param);

    void setPreviewAlpha(boolean alpha);

    String getLutPath();
}
