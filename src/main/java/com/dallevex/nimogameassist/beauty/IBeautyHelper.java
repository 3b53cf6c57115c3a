/*
 * Defines the beauty index and watermark operation enums shared by the beauty classes, together
 * with a wider helper contract covering preview and render sizes, camera access, frame and
 * beauty-processing listeners, recording and lifecycle calls. CameraLiveStreamMgr uses BeautyIndex
 * for its settings and ranges, and WatermarkOpt in updateWatermark.
 */
package com.dallevex.nimogameassist.beauty;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.dallevex.nimogameassist.beauty.display.CameraFrameLinstener;
import com.dallevex.nimogameassist.beauty.display.OnBeautyProcessListener;
import huya.com.libagora.PostFrameProcessListener;
import com.dallevex.nimogameassist.beauty.filter.HandlerFilter;
import com.dallevex.nimogameassist.beauty.model.BeautRangeModel;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.beauty.model.CameraOption;
import com.dallevex.nimogameassist.beauty.report.ReportBeautyConfig;

import java.util.Map;

public interface IBeautyHelper {

    /**
     * Each index carries an explicit number, and the numbers are not contiguous: 0 to 5, then 15
     * to 19, and -1 for NONE. These numbers are the ones that range config strings refer to.
     */
    enum BeautyIndex {
        RUDDY(0),
        SMOOTH(1), //磨皮 dermabrasion
        WHITE(2), //美白 whiten
        BIG_EYE(3), //大眼 bigEye
        THIN_FACE(4), //瘦脸 cheekSlim
        SMALL_FACE(5), // smallFace
        FILTER_STREATH(15),
        RE_TOUCH(16), // reTouch
        THIN_NOSE(17), // 瘦鼻
        SMALL_MOUTH(18), // 小嘴
        MAKE_UP(19),
        NONE(-1);
        public int index;

        BeautyIndex(int i) {
            this.index = i;
        }

        /**
         * Linear search over values(); any number without a match, such as 6, yields NONE rather
         * than null.
         */
        public static BeautyIndex getBeautyIndex(int index) {
            for (BeautyIndex b: values()) {
                if (b.index == index) return b;
            }
            return NONE;

        }
    }

    void setPreviewSize(int width, int height);

    void setRenderSize(int width, int height, int render);

    void setWatermark(Bitmap bitmap);

    void updateWatermark(WatermarkOpt opt, HandlerFilter.DrawTextTextureParam param);

    void addCameraFrameListener(CameraFrameLinstener frameLinstener);

    void setBeautyProcessListener(OnBeautyProcessListener beautyProcessListener);

    void setPostFrameListener(PostFrameProcessListener frameLinstener);

    void setBeautyParam(BeautyParam beautyParam);

    void setFilterLevel(float filterLevel);

    void setLutPath(String path);

    void setCameraOption(CameraOption option);

    void setReportConfig(ReportBeautyConfig config);

    /**
     * Each range maps a 0..1 fraction onto its min..max for that index.
     */
    void setRangeModels(Map<IBeautyHelper.BeautyIndex, BeautRangeModel> rangeModels);

    void setEnabled(boolean enable);

    boolean isInitialized();

    Camera getCamera();

    void setFrameRate(int fps);

    void setTextureSize(int width, int height);

    void setSticker(String stickerName);

    void setSavedFilter(String filterName);

    boolean setCameraFacing(int cameraFacing);

    void setFaceDetectPaused(boolean paused);

    Map<IBeautyHelper.BeautyIndex, BeautRangeModel> getRangeModels();

    String getFilterPath();

    void setFlip(boolean flip);

    void setMirror(boolean flipHorizontal);

    int getPreviewWidth();

    int getPreviewHeight();

    void setCoverEnabled(boolean toggle);

    boolean isCoverShown();

    void setBeautyEnabled(boolean toggle);

    void setFilterEnabled(boolean enabled);

    void setPreviewAlpha(boolean alpha);

    void pause();

    void release();

    void resume();

    void reset();

    void startRecording();

    void stopRecording();

    String getLutPath();

    boolean switchCamera();

    String getStickerPath();

    /**
     * In CameraLiveStreamMgr, ADD and UPDATE both draw the bitmap into the key's cover slot, while
     * REMOVE clears the slot and forgets the key.
     */
    enum WatermarkOpt {
        ADD,
        UPDATE,
        REMOVE,
    }
}
