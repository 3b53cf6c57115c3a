/*
 * Drives a camera media client's beauty pipeline: it saves skin, face, filter and sticker settings
 * in BeautySettingConfig, scales beauty values through per-index ranges, and pushes them to the
 * client's beauty and video streams. initBeauty must run first. It creates the report data, then
 * waits for the settings config to finish loading before replaying the saved filter, sticker,
 * makeup and beauty values in a fixed order. While running, the object is the stream's draw-frame
 * listener and passes preview and encode frames on to its listeners. It is also the sticker data's
 * callback, which shows queued gift stickers. The stopped flag is set by pause and cleared by
 * start; while it is set, sticker pushes are skipped and each encode frame forces a GL finish.
 */
package com.dallevex.nimogameassist.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.client.base.video.cover.BitmapCoverData;
import com.dallevex.mint.client.base.video.cover.CoverData;
import com.dallevex.mint.client.camera.CameraMediaClient;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.apm.IMonitorTracker;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.beauty.IBeautyHelper.BeautyIndex;
import com.dallevex.nimogameassist.beauty.filter.HandlerFilter;
import com.dallevex.nimogameassist.beauty.giftsticker.GiftStickerItem;
import com.dallevex.nimogameassist.beauty.giftsticker.StickerData;
import com.dallevex.nimogameassist.beauty.model.BeautRangeModel;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.beauty.report.GenReportBeautyData;
import com.dallevex.nimogameassist.beauty.report.ImageCollect;
import com.dallevex.nimogameassist.beauty.report.ReportBeautyConfig;
import com.dallevex.nimogameassist.beauty.utils.AiDetectConfigHelper;
import com.dallevex.nimogameassist.common.monitor.liveinfo.IRenderMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraLiveStreamMgr implements VideoHandler.DrawFrameListener, IBeautyControl, StickerData.StickertCallback {

    private static final String TAG = CameraLiveStreamMgr.class.getSimpleName();

    private Context context;

    /**
     * Encode-frame listeners, called in insertion order from onDrawEncode; duplicates are kept and
     * each copy is called.
     */
    private final List<FrameListener> frameListeners = new ArrayList<>();

    /**
     * Single preview-frame listener; setting a new one replaces the old, and null turns it off.
     */
    private OnEveryFrameListener frameListener;

    private CameraMediaClient mediaClient;

    private GenReportBeautyData reportData;

    private boolean stopped; //stop beauty in the background;
    /**
     * Set from outside through setForceFinish; like stopped, it makes onDrawEncode call glFinish
     * on every encode frame.
     */
    private boolean forceFinish;

    // 摄像头正反
    private int cameraFacing = 0;

    private boolean coverShown = false;
    /**
     * Cover slot used by setCoverEnabled for the full-frame watermark bitmap, while
     * updateWatermark hands out its own slots from nextWatermarkId, starting at 0.
     */
    private int coverIndex = 10;

    /**
     * Last BeautyParam object passed to setBeautyParam for each index; it is only written here.
     */
    private Map<BeautyIndex, BeautyParam> beautyParams = new HashMap<>();
    private BeautySettingConfig settingConfig;
    /**
     * Null until the settings config reports initialization; scaleBeautyValue and setRangeConfig
     * read it without a check, so both need initBeauty's callback to have run.
     */
    private Map<BeautyIndex, BeautRangeModel> rangeModels;
    /**
     * Reused on every setFilterPath call, where only its file path is replaced.
     */
    private BeautyFilterConfigBean filterConfig = new BeautyFilterConfigBean();

    /**
     * Integer.MAX_VALUE, the largest layer value, passed for stickers set through setStickerPath,
     * whereas showSticker takes the layer from its caller.
     */
    private static final int STICKER_LAYER_TOP = Integer.MAX_VALUE;
    private StickerData stickerData = new StickerData();

    /**
     * Next unused watermark slot; it only grows, so the slot of a removed key is never handed out
     * again.
     */
    private int nextWatermarkId;
    /**
     * Maps each watermark key to the cover slot it was given; created on the first updateWatermark
     * call.
     */
    private Map<Long, Integer> watermarkIds;

    /**
     * Decoded by setWatermarkResource and null until then; setCoverEnabled shows it as a
     * full-frame cover.
     */
    private Bitmap watermarkBitmap;

    /**
     * Loads the shared BeautySettingConfig through the application context and registers this
     * object as the sticker data's callback, so gift stickers added later reach onShowSticker.
     */
    public CameraLiveStreamMgr(Context context, CameraMediaClient mediaClient) {
        this.context = context;
        this.mediaClient = mediaClient;

        settingConfig = BeautySettingConfig.getInstance(context.getApplicationContext());
        settingConfig.init(context);
        stickerData.setCallback(this);

    }

    /**
     * Creates the report data, then defers the rest to the settings config's initialization
     * callback. reportData must exist before setBeautyParam, setFilterPath, setFilterLevel or
     * setReportConfig run, as they use it without a null check.
     */
    public void initBeauty(int cameraFacing, ImageCollect imageCollect) {

        reportData = new GenReportBeautyData();
        reportData.setImageCollect(imageCollect);

        settingConfig.setListener(new BeautySettingConfig.Listener() {
            @Override
            public void onInitialized() {
                // Ranges go first, because each setBeautyParam call below scales its value through
                // them.
                initBeautyRanges();

                setFilterPath(settingConfig.getCurrentFilter().name);
                String stickerName = settingConfig.getStickerName();
                setSticker(stickerName);

                BeautySettingConfig.Filter filter = settingConfig.getCurrentMakeup();

                setFilter(filter, settingConfig.getMakeupStrength());
                setBeautyParam(getBeautyParam(BeautyIndex.SMOOTH));
                setBeautyParam(getBeautyParam(BeautyIndex.RE_TOUCH));

                mediaClient.configure(stickerData);

                setBeautyParam(getBeautyParam(BeautyIndex.BIG_EYE));

                if (filter != null && "original".equals(filter.name)) {
                }

                // Face detection starts switched on here, and setFaceDetectPaused toggles it
                // later.
                mediaClient.getVideoStream().switchAiDetect(AiDetectConfigHelper.createAiDetectConfig(null, true));

                // The facing is recorded only when initialization completes; until then the field
                // holds 0 or whatever switchCamera set.
                CameraLiveStreamMgr.this.cameraFacing = cameraFacing;

                KLog.info(TAG, "onInitComplete");
            }
        });
    }

    public CameraMediaClient getMediaClient() {
        return mediaClient;
    }

    /**
     * Default ranges: THIN_FACE maps 0..1 onto 0..0.8, BIG_EYE onto 0..1, THIN_NOSE onto 0..0.6
     * and SMALL_MOUTH onto 0.5..0.6. WHITE has no entry, so its value passes unscaled unless
     * setRangeConfig adds one. Running this again discards ranges loaded by setRangeConfig.
     */
    private void initBeautyRanges() {
        rangeModels = new HashMap<>();
        rangeModels.put(BeautyIndex.SMOOTH, new BeautRangeModel());
        rangeModels.put(BeautyIndex.THIN_FACE, new BeautRangeModel(0, 0.8f));
        rangeModels.put(BeautyIndex.BIG_EYE, new BeautRangeModel(0, 1f));
        rangeModels.put(BeautyIndex.THIN_NOSE, new BeautRangeModel(0, .6f));
        rangeModels.put(BeautyIndex.SMALL_MOUTH, new BeautRangeModel(0.5f, .6f));
    }

    /**
     * The stream listener is set only while the list is empty, so the first listener hooks this
     * object into the video stream. Removing every listener leaves the hook in place, and
     * onDrawEncode then loops over an empty list.
     */
    @Override
    public void addFrameListener(FrameListener listener) {
        if (listener == null) {
            return;
        }
        if (frameListeners.size() == 0) {
            mediaClient.getVideoStream().setDrawFrameListener(this);
        }
        frameListeners.add(listener);
    }

    /**
     * Removes one matching entry, so a listener added twice must be removed twice.
     */
    public void removeFrameListener(FrameListener listener) {
        if (listener == null) {
            return;
        }
        frameListeners.remove(listener);
    }

    @Override
    public void setOnEveryFrameListener(OnEveryFrameListener listener) {
        this.frameListener = listener;
    }

    /**
     * Installs the monitor globally on ApmTrackerCore; release clears it again.
     */
    @Override
    public void setRenderMonitor(IRenderMonitor monitor) {
        ApmTrackerCore.getInstance().setMonitorTracker(monitor);
    }

    /**
     * A non-null config passes true to the stream's setFlash, and a null one passes false.
     */
    @Override
    public void setReportConfig(ReportBeautyConfig config) {
        reportData.setConfig(config);
        mediaClient.getVideoStream().setFlash(config != null);
    }

    @Override
    public int getCameraFacing() {
        return cameraFacing;
    }

    /**
     * Switches only when the requested facing differs from the stored one, and always reports
     * true.
     */
    @Override
    public boolean setCameraFacing(int cameraFacing) {
        if (this.cameraFacing != cameraFacing) {
            switchCamera();
        }
        return true;
    }

    @Override
    public boolean switchCamera() {
        // Flips the stored facing locally, then asks the video stream to switch the camera.
        cameraFacing = CameraFaceType.switchFacing(cameraFacing);
        mediaClient.getVideoStream().switchCamera();
        return true;
    }

    @Override
    public boolean isCoverShown() {
        return coverShown;
    }

    /**
     * Showing places watermarkBitmap over the whole frame in slot coverIndex; hiding passes a null
     * cover for that slot.
     */
    @Override
    public void setCoverEnabled(boolean toggle) {
        this.coverShown = toggle;
        if (toggle) {
            BitmapCoverData data = new BitmapCoverData(CoverData.FULL_REGION, 2, watermarkBitmap);
            mediaClient.getVideoStream().updateSelfCover(coverIndex, data);
        } else {
            mediaClient.getVideoStream().updateSelfCover(coverIndex, (CoverData) null);
        }
    }

    /**
     * Each param.key keeps a stable slot: a known key reuses its slot, and a new key on ADD or
     * UPDATE takes nextWatermarkId. Example: keys A and B are added as slots 0 and 1; removing A
     * drops its map entry, and a later key C gets slot 2. A REMOVE for an unknown key reserves
     * nothing and targets the slot that nextWatermarkId names at that moment.
     */
    @Override
    public void updateWatermark(IBeautyHelper.WatermarkOpt opt, HandlerFilter.DrawTextTextureParam param) {
        if (opt == null || param == null) return;

        if (watermarkIds == null) {
            watermarkIds = new HashMap<>();
        }

        int watermarkId = nextWatermarkId;
        Integer watermarkIdNullable =  watermarkIds.get(param.key);
        if (watermarkIdNullable != null) {
            watermarkId = watermarkIdNullable;
        } else if (opt != IBeautyHelper.WatermarkOpt.REMOVE) {
            watermarkIds.put(param.key, nextWatermarkId);
            nextWatermarkId++;
        }

        switch (opt) {
            case ADD:
            case UPDATE:
                RectF rect = calcWatermarkRect(param);
                BitmapCoverData data = new BitmapCoverData(rect, 2, param.bitmap);
                mediaClient.getVideoStream().updateSelfCover(watermarkId, data);
                break;
            case REMOVE:
                watermarkIds.remove(param.key);
                mediaClient.getVideoStream().updateSelfCover(watermarkId, (CoverData) null);
                break;
            default:
                break;
        }
    }

    // Normalized position of the watermark bitmap in the frame.
    private RectF calcWatermarkRect(HandlerFilter.DrawTextTextureParam param) {
        // param.layer divides the horizontal values and param.flags the vertical ones. Example:
        // width 100, layer 1000, a 200x50 bitmap, flags 500 and height 100 give left 0.1, right
        // 0.3, top (500-100-50)/500 = 0.7 and bottom 0.8.
        float left = 0, top, right, bottom;
        int bh = 0;
        if (param.width != 0) {
            left = 1.0f * param.width / param.layer;
        }
        if (param.bitmap != null) {
            bh = param.bitmap.getHeight();
            int bw = param.bitmap.getWidth();
            right = (bw != 0 ? 1.0f * bw / param.layer : 0) + left;
        } else {
            // Without a bitmap the rectangle reaches the right edge and has zero height, because
            // bh stays 0.
            right = 1;
        }
        top = param.flags - param.height - bh;
        // A top of exactly 0 skips the division, so a zero flags value paired with a zero top
        // yields 0 instead of NaN.
        if (top != 0) {
            top = 1.0f * top / param.flags;
        }
        bottom = top + (bh != 0 ? 1.0f * bh / param.flags : 0);
        return new RectF(left, top, right, bottom);
    }

    @Override
    public void setPreviewAlpha(boolean alpha) {
        // alpha true turns dual camera off, and false turns it on. The stream's setBeautyEnabled
        // sends its switch-dual-camera message (110).
        if (alpha) {
            mediaClient.getVideoStream().setBeautyEnabled(false);
        } else {
            mediaClient.getVideoStream().setBeautyEnabled(true);
        }
    }

    /**
     * Builds a new BeautyParam on each call from the saved settings. RUDDY, SMALL_FACE, THIN_NOSE,
     * SMALL_MOUTH and NONE have no case and keep the value that a fresh BeautyParam starts with.
     */
    @Override
    public BeautyParam getBeautyParam(BeautyIndex beautyIndex) {
        BeautyParam param = new BeautyParam();
        param.beautyIndex = beautyIndex;
        switch (beautyIndex) {
            case WHITE://美白

                param.value = settingConfig.getWhiteFactor();
                break;
            case SMOOTH: //磨皮

                param.value = settingConfig.getSkinFactor();
                break;
            case BIG_EYE: //大眼

                param.value = settingConfig.getEyeFactor();
                break;
            case THIN_FACE: //瘦脸

                param.value = settingConfig.getFaceFactor();
                break;
            case FILTER_STREATH:
                param.value = settingConfig.getFilterStrength();
                break;
            case MAKE_UP:
                param.value = settingConfig.getMakeupStrength();
                break;
            case RE_TOUCH:
                param.value = settingConfig.getTouchValue();
                break;
        }

        return param;
    }

    /**
     * Steps run in order: save the value into the settings config, remember the object, push the
     * scaled value to the beauty stream unless the index is NONE, then record it for reporting. A
     * null param is ignored.
     */
    @Override
    public void setBeautyParam(BeautyParam param) {

        if (param == null) {
            return;
        }
        applyBeautyParam(param);
        Log.e(TAG, "BeautyParam= " + param.beautyIndex + ",param.value=" + param.value);
        BeautyParam local = beautyParams.get(param.beautyIndex);
        if (local == null || local != param) {
            beautyParams.put(param.beautyIndex, param);
        }

        if (param.beautyIndex.index != BeautyIndex.NONE.index) {
            applyBeautyToCamera(param);
        }

        reportData.applyBeautyParam(param);
    }

    /**
     * MAKE_UP has no case here, so makeup strength is saved only by setFilter.
     */
    private void applyBeautyParam(BeautyParam beautyParam) {
        switch (beautyParam.beautyIndex) {
            case WHITE:
                settingConfig.setWhiteFactor(beautyParam.value);
                break;
            case SMOOTH:
                settingConfig.setSkinFactor(beautyParam.value);
                break;
            case BIG_EYE:
                settingConfig.setEyeFactor(beautyParam.value);
                break;
            case THIN_FACE:
                settingConfig.setFaceFactor(beautyParam.value);
                break;
            case FILTER_STREATH:
                settingConfig.setFilterStrength(beautyParam.value);
                break;
            case RE_TOUCH:
                settingConfig.setTouchValue(beautyParam.value);
                break;
            default:
                break;
        }

    }

    /**
     * Stored values are percentages, and multiplying by 0.01 turns them into 0..1 fractions before
     * range scaling. Indexes without a case, such as MAKE_UP, are not pushed.
     */
    private void applyBeautyToCamera(BeautyParam beautyParam) {

        BeautyIndex beautyIndex = beautyParam.beautyIndex;

        float value = beautyParam.value * 0.01f;

        switch (beautyIndex) {

            case WHITE: {
                mediaClient.getBeautyStream().setBeautyValue(BeautyKey.WHITE, scaleBeautyValue(BeautyIndex.WHITE, value));
                break;
            }
            case SMOOTH:
                mediaClient.getBeautyStream().setBeautyValue(BeautyKey.DERMADRASION, scaleBeautyValue(BeautyIndex.SMOOTH, value));
                break;

            case BIG_EYE:
                Map<BeautyKey, Float> map = new HashMap<>();
                map.put(BeautyKey.BIG_EYE, scaleBeautyValue(BeautyIndex.BIG_EYE, value));
                mediaClient.getBeautyStream().setBeautyValues(map);
                break;
            case THIN_FACE:
                mediaClient.getBeautyStream().setBeautyValue(BeautyKey.THIN_FACE, scaleBeautyValue(BeautyIndex.THIN_FACE, value));
                break;
            // The range-scaled fraction goes back to a percentage for setFilterLevel, which
            // divides it by 100 again and saves it.
            case FILTER_STREATH:
                // Back to a whole percentage, rounded: 0.8f * 100 is 79.99999, which would be
                // saved as 79.
                setFilterLevel(Math.round(scaleBeautyValue(BeautyIndex.FILTER_STREATH, value) * 100f));
                break;
            // One retouch value drives three keys, each through its own range. Example: 50 becomes
            // 0.5, which gives nose 0.3, face 0.4 and mouth 0.55 with the default ranges.
            case RE_TOUCH:
                Map<BeautyKey, Float> beatuyMap = new HashMap<>();
                //瘦鼻 BeautyKey.THIN_NOSE  小颊 BeautyKey.THIN_FACE 小嘴 BeautyKey.MONTH_FRAME
                beatuyMap.put(BeautyKey.THIN_NOSE, scaleBeautyValue(BeautyIndex.THIN_NOSE, value));
                beatuyMap.put(BeautyKey.THIN_FACE, scaleBeautyValue(BeautyIndex.THIN_FACE, value));
                beatuyMap.put(BeautyKey.MONTH_FRAME, scaleBeautyValue(BeautyIndex.SMALL_MOUTH, value));
                mediaClient.getBeautyStream().setBeautyValues(beatuyMap);
                break;

        }
    }


    /**
     * Maps a 0..1 fraction linearly into the index's min..max; an index without a range returns
     * the fraction unchanged. Example: SMALL_MOUTH with 0.5 gives 0.5 + 0.1 * 0.5 = 0.55.
     */
    private float scaleBeautyValue(BeautyIndex index, float value) {
        BeautRangeModel v = rangeModels.get(index);
        return v != null ? v.getMin() + (v.getMax() - v.getMin()) * value : value;
    }

    /**
     * Parses entries such as "3,0,0.5|17,0.1,0.4" as index,min,max separated by '|' and overwrites
     * the range for each index. Entries with fewer than three fields or an empty index are
     * skipped, and extra fields are ignored. A number that fails to parse drops only that entry,
     * and an unknown index is stored under NONE.
     */
    @Override
    public void setRangeConfig(String rangeConfig) {
        if (rangeConfig != null && rangeConfig.length() != 0) {
            String[] strings = rangeConfig.split("\\|");
            Map<BeautyIndex, BeautRangeModel> v = rangeModels;
            for (String string : strings) {
                String[] parts = string.split(",");
                if (parts.length >= 3 && parts[0] != null && parts[0].length() != 0) {
                    try {
                        v.put(BeautyIndex.getBeautyIndex(Integer.valueOf(parts[0])),
                                new BeautRangeModel(Float.valueOf(parts[1]), Float.valueOf(parts[2])));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns the name saved by setSavedFilter, not the current sticker name.
     */
    @Override
    public String getLutPath() {
        return settingConfig.getStickerNameValue();
    }

    @Override
    public void setSticker(String stickerName) {
        setStickerPath(stickerName, true);
    }

    @Override
    public void setStickerPath(String stickerName, boolean save) {
        // The name is saved before the stopped check, so a sticker chosen while paused is applied
        // when start reads it back.
        if (save) settingConfig.setStickerName(stickerName);
        KLog.info(TAG, "setStickerPath:" + stickerName + " hasStop:" + stopped);
        if (stopped) return;
        mediaClient.getBeautyStream().setStickerParams(stickerName, 0, 0, true, STICKER_LAYER_TOP);
    }

    @Override
    public void showSticker(String stickerName, int layer) {
        // Unlike setStickerPath, this always saves the name and takes the layer from the caller.
        settingConfig.setStickerName(stickerName);
        if (stopped) return;
        mediaClient.getBeautyStream().setStickerParams(stickerName, 0, 0, true, layer);
    }

    @Override
    public String getStickerPath() {
        return settingConfig.getStickerName();
    }

    @Override
    public void setSavedFilter(String stickerName) {
        settingConfig.setStickerNameValue(stickerName);
    }

    @Override
    public List<BeautySettingConfig.Filter> getLocalFilters() {
        return settingConfig.getFilterList();
    }

    @Override
    public BeautySettingConfig.Filter getFilter() {
        return settingConfig.getCurrentFilter();
    }

    @Override
    public List<BeautySettingConfig.Filter> getOnlineFilters() {
        return settingConfig.getMakeupList();
    }//在线美妆

    @Override
    public List<BeautySettingConfig.Filter> getBuiltinFilters() {
        return settingConfig.getPkEffectList();
    }

    @Override
    public BeautySettingConfig.Filter getSelectedFilter() {
        return settingConfig.getCurrentMakeup();
    }

    @Override
    public String getFilterPath() {
        return settingConfig.getFilterName();
    }

    @Override
    public void setFilter(BeautySettingConfig.Filter filter) {
        // Reuses the saved makeup strength.
        setFilter(filter, settingConfig.getMakeupStrength());
    }

    //在线美妆
    @Override
    public void setFilter(BeautySettingConfig.Filter filter, float value) {
        // A null filter forces strength 0. The cast to int truncates the saved strength, so 59.9
        // is saved as 59, but the unrounded fraction is still sent. Example: 60 is saved as 60 and
        // sent as 0.6 both with the filter paths and to ids 0 through 8.
        if (filter == null) {
            value = 0;
        }
        settingConfig.setMakeupStrength((int) value);//保存美妆值
        float scaledValue = value * 0.01f;
        // The old makeup must be read before setMakeupName replaces it, so the stream gets both
        // local paths, with "" standing for none.
        BeautySettingConfig.Filter FilterOld = settingConfig.getCurrentMakeup();
        settingConfig.setMakeupName(filter == null ? null : filter.name);//保存美妆sdcard路径
        BeautySettingConfig.Filter FilterNew = settingConfig.getCurrentMakeup();
        String oldfilter = FilterOld == null ? "" : FilterOld.localPath;
        String newfilter = FilterNew == null ? "" : FilterNew.localPath;
        mediaClient.getBeautyStream().setFilterParam(oldfilter, newfilter, scaledValue);
        //强度
        Map<Integer, Float> configuration = new HashMap<>();
        configuration.put(0, scaledValue);
        configuration.put(1, scaledValue);
        configuration.put(2, scaledValue);
        configuration.put(3, scaledValue);
        configuration.put(4, scaledValue);
        configuration.put(5, scaledValue);
        configuration.put(6, scaledValue);
        configuration.put(7, scaledValue);
        configuration.put(8, scaledValue);
        mediaClient.getBeautyStream().setBeautyValuesById(configuration);
    }

    @Override
    public void setFilterPath(String filterName) {
        // getCurrentFilter below reads the name just saved, and the saved filter strength is
        // reapplied with the new file.
        settingConfig.setFilterName(filterName);

        String filterPath = settingConfig.getCurrentFilter().localPath;
        if (filterConfig == null) {
            filterConfig = new BeautyFilterConfigBean(filterName, filterName);
        }
        filterConfig.setFilePath(filterPath);
        float firstStrength = settingConfig.getFilterStrength() * 0.01f;
        mediaClient.getBeautyStream().setFilterConfig(filterConfig, firstStrength);

        // The report keeps the text from the last '/' onward, slash included: "a/b/warm" is
        // reported as "/warm".
        if (filterName != null) {
            int index = filterName.lastIndexOf("/");
            if (index != -1) {
                filterName = filterName.substring(index);
            }
            reportData.getBeautyEffect().getFilterName().setValue(filterName);
        }

    }

    @Override
    public void setFilterLevel(float value) {

        // value is a percentage: 80 sets intensity 0.8, saves 80 (fractions truncated) and reports
        // "80.0".
        mediaClient.getBeautyStream().setIntensity(value * 0.01f);

        //保存滤镜强度
        settingConfig.setFilterStrength((int) value);

        reportData.getBeautyEffect().getFilterStreath().setValue(value + "");
    }

    @Override
    public void addGiftSticker(String filterName, int layer) {
        // stickerData has this object as its callback, and onShowSticker pushes its items to the
        // stream.
        GiftStickerItem item = new GiftStickerItem(filterName, layer);
        stickerData.addSticker(item);
    }

    public void setWatermarkResource(int resId) {
        // The decoded bitmap is also the full-frame cover used by setCoverEnabled.
        watermarkBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // changeDefaultBitmap sends the stream's set-bitmap message (202).
        mediaClient.getVideoStream().changeDefaultBitmap(watermarkBitmap);

    }

    public void start() {
        // Clears stopped and re-applies the saved sticker, which setStickerPath skipped while
        // paused.
        stopped = false;
        String stickName = getStickerPath();
        setSticker(stickName);
    }

    public void startWithFacing(int facing) {
        // Same as start, then switches the camera if the requested facing differs from the stored
        // one.
        stopped = false;
        String stickName = getStickerPath();
        setSticker(stickName);
        setCameraFacing(facing);
    }

    public void pause() {
        // Only raises the flag: sticker pushes are skipped and each encode frame calls glFinish
        // until start runs.
        stopped = true;
    }

    public void release() {
        // Clears listeners, report data and sticker data and removes the global monitor tracker;
        // the stream's draw-frame listener is not unset here.
        if (frameListeners != null) {
            frameListeners.clear();
        }
        if (reportData != null) {
            reportData.release();
        }
        stickerData.release();
        ApmTrackerCore.getInstance().setMonitorTracker((IMonitorTracker) null);
    }

    public void setForceFinish(boolean finish) {
        forceFinish = finish;
    }

    @Override
    public int onDrawPreview(int texture, int w, int h, long timeStamp) {
        // Runs once per preview frame: it notifies the every-frame listener and lets the report
        // data update its collect state.
        if (frameListener != null) {
            frameListener.onEveryFrame();
        }
        if (reportData != null) {
            reportData.updateCollectState();
        }
        return 1;
    }

    @Override
    public int onDrawEncode(int texture, int w, int h, long timeStamp) {
        // glFinish blocks until all queued GL commands complete; this runs while paused or
        // force-finished, before listeners see the texture.
        if (stopped || forceFinish) {
            GLES20.glFinish();
        }
        // Every listener gets the same texture, size and timestamp, in insertion order.
        if (frameListeners != null && frameListeners.size() > 0) {
            for (FrameListener listener : frameListeners) {
                listener.onFrame(texture, w, h, timeStamp);
            }
        }
        return 1;
    }

    @Override
    public void onShowSticker(GiftStickerItem item) {
        // Null items are ignored; each item's path is shown at its own layer.
        if (item != null) {
            mediaClient.getBeautyStream().setResourceLevel(item.path, item.layer);
        }
    }

    /**
     * The media client renders at the frame rate of its VideoConfig.
     */
    @Override
    public void setFps(int fps) {

    }

    @Override
    public void setLiveStreaming(boolean streaming) {

    }

    @Override
    public void setFaceDetectPaused(boolean paused) {
        // Face detection runs while not paused, with the config built the same way as in
        // initBeauty.
        mediaClient.getVideoStream().switchAiDetect(AiDetectConfigHelper.createAiDetectConfig(null, !paused));
    }

    @Override
    public void setFilterEnabled(boolean enabled) {

    }

    @Override
    public void setBeautyEnabled(boolean enabled) {

    }
}
