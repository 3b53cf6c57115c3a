/*
 * Main controller for camera beauty processing: it keeps settings in BeautySettingConfig and
 * drives a BeautyHelper that does the rendering, and most interface calls either forward to the
 * helper or save a value first and then forward it. initBeauty must run before the helper-backed
 * methods, since the helper is created there. A RequestTimer loop thread paces rendering: each
 * pass asks the camera view to render, blocks until onDrawSuccess or a watchdog releases it, then
 * sleeps out the rest of the frame interval taken from the camera option. startTimer and stopTimer
 * start and stop that loop and its watchdog together, and streaming, frame-rate, reset, resume,
 * release and recording calls drive them.
 */
package com.dallevex.nimogameassist.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGLContext;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.dallevex.nimogameassist.beauty.display.BaseDiasplayDoubleInput;
import com.dallevex.nimogameassist.beauty.display.CameraFrameLinstener;
import com.dallevex.nimogameassist.beauty.display.OnBeautyProcessListener;
import huya.com.libagora.PostFrameProcessListener;
import com.dallevex.nimogameassist.beauty.filter.HandlerFilter;
import com.dallevex.nimogameassist.beauty.model.BeautRangeModel;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.beauty.model.CameraOption;
import com.dallevex.nimogameassist.beauty.report.ReportBeautyConfig;
import com.dallevex.nimogameassist.beauty.view.BeautyCameraView;
import com.dallevex.nimogameassist.common.monitor.liveinfo.IRenderMonitor;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 *       美颜处理器主控制模块
 */

public class BeautyContorl implements IBeautyControl,
        IBeautyHelper, BaseDiasplayDoubleInput.DrawSuccessCallback,
        CameraFrameLinstener, OnBeautyProcessListener {
    private static final float DEFAULT_INTENSITY = 0.65f;
    private static final String TAG = "BeautyContorl";
    /**
     * Watchdog period: the timeout check scheduled in startTimer runs every PERIOD_MS, the first
     * time after one period.
     */
    private static final long PERIOD_MS = 1000;
    /**
     * A render wait older than this is forced to end; with checks every PERIOD_MS of 1000, a
     * stalled wait ends between 2 and 3 seconds after it began, e.g. a wait begun just after a
     * check is seen as stale only at the third check.
     */
    private static final long TIMEOUT_MS = 2000;
    private BeautyHelper helper;
    private boolean enabled = false;
    private BeautyCameraView cameraView;
    private CameraOption cameraOption;

    private Context context;
    /**
     * Handle for the scheduled watchdog; null when none is scheduled, which startTimer uses to
     * avoid scheduling a second one.
     */
    private Future timerFuture;
    private RequestTimer requestTimer;
    private BeautySettingConfig settingConfig;
    /**
     * Receives onTextureProcessed for every processed texture; null entries are rejected on add,
     * and pause empties the list.
     */
    private final List<FrameListener> frameListeners = new ArrayList<>();

    @Override
    public void setFps(int fps) {
        // The frame rate is kept in the camera option's bitrate field, which RequestTimer.run
        // divides 1000 by to get the frame interval, e.g. 20 gives 50 ms, so it must be above zero
        // while the loop runs.
        cameraOption.setBitrate(fps);
    }

    @Override
    public void setLiveStreaming(boolean streaming) {
        if (streaming) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    /**
     * Render pacing loop run on its own thread; its own monitor is held when running is checked,
     * loopThread changed and sleeping set, while lock guards waiting so a render wait can be ended
     * from the draw callback or the watchdog.
     */
    class RequestTimer implements Runnable {

        private volatile boolean running = false;
        private Thread loopThread;
        private volatile boolean sleeping = false;
        /**
         * True from just before a render request until wakeUp clears it; await blocks while it is
         * set.
         */
        volatile boolean waiting = false;
        private int[] lock = new int[0];
        /**
         * Time the current render wait began, read without the lock by the watchdog; it is 0
         * before the first wait, so the first check calls wakeUp, which then only clears a flag
         * that is already clear.
         */
        private volatile long lastWaitTime = 0;

        /**
         * While a loop thread is still alive it will see running set back to true and
         * carry on, so no second thread is started then.
         */
        void start2() {
            // Holding this monitor makes the loopThread check atomic with run clearing it on exit,
            // so a start either lands before the loop's running check or after loopThread is null.
            synchronized (this) {
                this.running = true;
                if (null == loopThread) {
                    loopThread = new Thread(this);
                    loopThread.start();
                }
            }
        }

        boolean isRunning() {
            return running;
        }

        /**
         * Clears running and ends any pending render wait; the loop still finishes its current
         * pass, including the frame sleep, and exits at the next running check.
         */
        void stop() {
            this.running = false;
            this.wakeUp();

        }

        /**
         * Returns once waiting is false; an interrupt is logged and also ends the wait early.
         */
        void await() {
            try {
                synchronized (lock) {
                    while (waiting) {
                        lock.wait();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Called by onDrawSuccess after a frame is drawn, by the watchdog on timeout and by stop;
         * notifyAll wakes the loop thread out of await.
         */
        void wakeUp() {
            synchronized (lock) {
                waiting = false;
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            // Each pass notifies the every-frame listener, requests a render, waits for the draw,
            // then sleeps out the frame interval; the loop ends when running is false or there is
            // no camera view.
            while (true) {
                synchronized (this) {
                    if (!running) {
                        loopThread = null;
                        return;
                    }
                }
                if (null != everyFrameListener) {
                    everyFrameListener.onEveryFrame();
                }
                long frameStartTime = System.currentTimeMillis();
                if (null != cameraView) {
                    // waiting is set before requestRender, so a draw callback that arrives before
                    // await is reached still clears it and await returns at once.
                    synchronized (lock) {
                        waiting = true;
                        lastWaitTime = System.currentTimeMillis();
                    }
                    cameraView.requestRender();
                    await();
                } else {
                    synchronized (this) {
                        loopThread = null;
                    }
                    break;
                }
                // Integer millisecond interval, e.g. 1000 / 30 = 33; the time spent rendering and
                // waiting is subtracted, so with 20 ms spent the thread sleeps 13 ms, and a pass
                // longer than the interval skips the sleep.
                long frameTime = 1000 / cameraOption.getBitrate();
                long sleepTime = frameTime - (System.currentTimeMillis() - frameStartTime);
                if (sleepTime > 0) {
                    try {
                        synchronized (this) {
                            sleeping = true;
                        }
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Cleared after every pass, once the sleep phase is over.
                synchronized (this) {
                    sleeping = false;
                }
            }
        }
    }


    /**
     * Loads persisted settings through the application-context singleton and creates the timer
     * without starting it; the helper is built later in initBeauty.
     */
    public BeautyContorl(Context context, BeautyCameraView cameraView) {
        this.context = context;
        this.cameraView = cameraView;
        this.settingConfig = BeautySettingConfig.getInstance(context.getApplicationContext());
        this.settingConfig.init(context);
        this.cameraOption = new CameraOption();
        requestTimer = new RequestTimer();
    }

    /**
     * 初始化
     */
    public void initBeauty(GLSurfaceView glSurfaceView) {
        // The filter strength saved in settings becomes the helper's intensity, and the current
        // filter's local path becomes its initial filter style.
        helper = new BeautyHelper.Builder(context, glSurfaceView, this)
                .setIntensity(getBeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value)
                .setFilterStyle(settingConfig.getCurrentFilter().localPath)
                .setMirror(true)
                .setFlip(true)
                .setAutoFocus(false)
                .build();
        Log.e("Filter", "beautyContor init path=" + settingConfig.getCurrentFilter().localPath);
        helper.setFlip(true);
        helper.setSticker(settingConfig.getStickerName());
        helper.setCameraOption(cameraOption);
        helper.setDrawSuccessCallback(this);
        // Default range per beauty index, given as min then max; setRangeConfig can later override
        // entries, e.g. SMALL_MOUTH is held between 0.5 and 0.6.
        Map<BeautyIndex, BeautRangeModel> models = new HashMap<>();
        models.put(BeautyIndex.SMOOTH, new BeautRangeModel());
        models.put(BeautyIndex.THIN_FACE, new BeautRangeModel(0, 0.8f));
        models.put(BeautyIndex.BIG_EYE, new BeautRangeModel(0, 0.8f));
        models.put(BeautyIndex.THIN_NOSE, new BeautRangeModel(0, 0.6f));
        models.put(BeautyIndex.SMALL_MOUTH, new BeautRangeModel(0.5f, 0.6f));
        helper.setRangeModels(models);
        // Reapplies the saved smoothing and retouch values once the ranges are in place.
        helper.setBeautyParam(this.getBeautyParam(BeautyIndex.SMOOTH));
        helper.setBeautyParam(this.getBeautyParam(BeautyIndex.RE_TOUCH));
    }

    @Override
    public boolean isInitialized() {
        return helper.isInitialized();
    }

    @Override
    public Camera getCamera() {
        return helper.getCamera();
    }

    @Override
    public void setPreviewSize(int width, int height) {
        cameraOption.setWidth(width);
        cameraOption.setHeight(height);
        helper.setPreviewSize(width, height);
    }

    /**
     * 解析范围配置, 每一项格式为 index,min,max
     */
    @Override
    public void setRangeConfig(String config) {
        // Entries are separated by '|' and fields by ','; for example "1,0,0.8|3,0.2,0.5" yields
        // two entries. A null or empty config changes nothing.
        if (null != config && config.length() != 0) {
            // Starts from the helper's current ranges so indexes not named in the config keep
            // their values; the whole map is applied again after parsing.
            Map<BeautyIndex, BeautRangeModel> models = this.getRangeModels();
            String[] configs = config.split("\\|");
            for (String s : configs) {
                String[] values = s.split(",");
                // Entries with fewer than three fields or an empty index are skipped; fields past
                // the third are ignored.
                if (values.length < 3 || null == values[0] || 0 == values[0].length()) {
                    continue;
                }
                try {
                    // Index must parse as an int, and min and max as floats. Any failure skips that entry
                    // only, keeping the previous range for that index.
                    models.put(
                            BeautyIndex.getBeautyIndex(Integer.valueOf(values[0])),
                            new BeautRangeModel(Float.valueOf(values[1]), Float.valueOf(values[2])));
                } catch (Exception e) {}
            }
            this.setRangeModels(models);
        }
    }

    @Override
    public void addFrameListener(FrameListener frameListener) {
        if(null == frameListener) {
            return;
        }
        frameListeners.add(frameListener);
    }

    public void removeFrameListener(FrameListener frameListener) {
        if(null == frameListener) {
            return;
        }
        frameListeners.remove(frameListener);
    }

    @Override
    public void onTextureProcessed(int cameraId, int width, int height, long timestamp) {
        // Every registered listener gets the same camera id, size and timestamp for each processed
        // texture.
        for(FrameListener listener : frameListeners) {
            listener.onFrame(cameraId, width, height, timestamp);
        }
    }

    @Override
    public void setFilterEnabled(boolean enabled) {

    }

    @Override
    public void setFilter(BeautySettingConfig.Filter filter) {

    }

    @Override
    public void setFilter(BeautySettingConfig.Filter filter, float intensity) {

    }

    @Override
    public BeautySettingConfig.Filter getFilter() {
        return this.settingConfig.getCurrentFilter();
    }

    @Override
    public List<BeautySettingConfig.Filter> getBuiltinFilters() {
        return this.settingConfig.getPkEffectList();
    }

    @Override
    public void setFilterPath(String filterStyle) {
        // The name is stored first so that getCurrentFilter resolves to the new filter, whose
        // local path then goes to the helper.
        settingConfig.setFilterName(filterStyle);
        helper.setLutPath(settingConfig.getCurrentFilter().localPath);
    }

    @Override
    public int getCameraFacing() {
        // Returns the display's camera id, reached through the helper's getBeautyLevel.
        return helper.getBeautyLevel();
    }

    @Override
    public String getFilterPath() {
        return this.settingConfig.getFilterName();
    }

    @Override
    public void setFilterLevel(float level) {
        helper.setFilterLevel(level);
        // Stored as an int, so a fractional level is truncated, e.g. 3.7 is saved as 3.
        settingConfig.setFilterStrength((int) level);
    }

    @Override
    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    @Override
    public void setMirror(boolean flipHorizontal) {
        helper.setMirror(flipHorizontal);
    }

    /**
     * 设置滤镜参数
     */
    @Override
    public void setBeautyParam(BeautyParam param) {
        Log.e(TAG, "BeautyParam= " + param.beautyIndex + ",param.value=" + param.value);
        // Saved before being applied, so getBeautyParam returns the new value for the indexes
        // saveBeautyParam handles.
        saveBeautyParam(param);
        helper.setBeautyParam(param);
    }

    @Override
    public List<BeautySettingConfig.Filter> getLocalFilters() {
        return settingConfig.getFilterList();
    }

    @Override
    public List<BeautySettingConfig.Filter> getOnlineFilters() {
        return settingConfig.getMakeupList();
    }

    @Override
    public void addGiftSticker(String stickerPath, int stickerCount) {

    }

    @Override
    public void setSavedFilter(String style) {
        settingConfig.setStickerNameValue(style);
    }

    @Override
    public BeautySettingConfig.Filter getSelectedFilter() {
        return settingConfig.getCurrentMakeup();
    }

    /**
     * 获取美颜参数
     */
    @Override
    public BeautyParam getBeautyParam(BeautyIndex beautyIndex) {
        // Builds a param holding the persisted value for the index; SMALL_MOUTH, THIN_NOSE, NONE
        // and any other index leave value as BeautyParam sets it.
        BeautyParam param = new BeautyParam();
        param.beautyIndex = beautyIndex;
        switch (beautyIndex) {
            case WHITE:
                param.value = settingConfig.getWhiteFactor();
                break;
            case SMOOTH:
                param.value = settingConfig.getSkinFactor();
                break;
            case BIG_EYE:
                param.value = settingConfig.getEyeFactor();
                break;
            case THIN_FACE:
                param.value = settingConfig.getFaceFactor();
                break;
            case FILTER_STREATH:
                param.value = settingConfig.getFilterStrength();
                break;
            case RE_TOUCH:
                param.value = settingConfig.getTouchValue();
                break;
            case MAKE_UP:
                param.value = settingConfig.getMakeupStrength();
                break;
            case SMALL_MOUTH:
                break;
            case THIN_NOSE:
                break;
            case NONE:
                break;
            default:
                break;
        }
        return param;
    }

    private void saveBeautyParam(BeautyParam beautyParam) {
        // Writes the value back to settings for the six indexes that have a setter; MAKE_UP is
        // read by getBeautyParam but not saved here, and the rest are not persisted.
        switch (beautyParam.beautyIndex) {
            case WHITE:
                this.settingConfig.setWhiteFactor(beautyParam.value);
                break;
            case SMOOTH:
                this.settingConfig.setSkinFactor(beautyParam.value);
                break;
            case BIG_EYE:
                this.settingConfig.setEyeFactor(beautyParam.value);
                break;
            case THIN_FACE:
                this.settingConfig.setFaceFactor(beautyParam.value);
                break;
            case FILTER_STREATH:
                this.settingConfig.setFilterStrength(beautyParam.value);
                break;
            case RE_TOUCH:
                this.settingConfig.setTouchValue(beautyParam.value);
                break;
            case MAKE_UP:
                break;
            case SMALL_MOUTH:
                break;
            case THIN_NOSE:
                break;
            case NONE:
                break;
            default:
                break;
        }
    }

    @Override
    public void setBeautyProcessListener(OnBeautyProcessListener listener) {
        helper.setBeautyProcessListener(listener);
    }

    @Override
    public void pause() {
        // Clearing the frame listeners means callers must add them again after a pause.
        if (frameListeners != null) {
            this.frameListeners.clear();
        }
        helper.pause();
    }

    @Override
    public void setWatermark(Bitmap bitmap) {
        helper.setWatermark(bitmap);
    }

    @Override
    public void setRenderSize(int viewWith, int viewHeight, int cameraId) {
        helper.setRenderSize(viewWith, viewHeight,cameraId);
    }

    @Override
    public void release() {
        // Stops the loop and watchdog before the helper's own release.
        stopTimer();
        helper.release();
    }

    @Override
    public void setFrameRate(int frameRate) {
        // Starts the render loop and watchdog, then passes the rate to the helper; the loop's own
        // pacing still comes from the value set by setFps.
        startTimer();
        helper.setFrameRate(frameRate);
    }

    @Override
    public void resume() {
        helper.resume();
        stopTimer();
    }

    @Override
    public void onFrameAvailable2(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onEglContextCreated(EGLContext eglContext) {

    }

    @Override
    public void setCameraOption(CameraOption cameraOption) {

    }

    public void setConfigFlag(String key, boolean value) {

    }

    public void setConfigValue(String key, int value) {

    }

    public void setEnabled2(boolean enable) {
        this.enabled = enable;
    }

    /**
     * cancel(true) interrupts the watchdog task if it is running; clearing the handle lets the
     * next startTimer schedule a new one.
     */
    private void stopTimer() {
        this.requestTimer.stop();
        if (null != timerFuture) {
            timerFuture.cancel(true);
        }
        timerFuture = null;
    }

    private void startTimer() {
        // Starts the loop only when it is not already running; start2 also copes with a loop
        // thread that is still finishing its last pass.
        if (!this.requestTimer.isRunning()) {
            this.requestTimer.start2();
        }
        if (timerFuture == null) {
            // 渲染等待超时后强制唤醒
            timerFuture = RunThreadPool.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Forces the loop out of await when the current wait has lasted over
                    // TIMEOUT_MS, e.g. when no draw callback arrived, so one lost frame cannot
                    // stall the loop.
                    if (requestTimer != null && System.currentTimeMillis() - requestTimer.lastWaitTime > TIMEOUT_MS) {
                        requestTimer.wakeUp();
                    }
                }
            }, PERIOD_MS, PERIOD_MS);
        }
    }

    @Override
    public void reset() {
        helper.reset();
        // Restarts the render loop and watchdog after the helper resets.
        startTimer();
    }

    @Override
    public void startRecording() {
        helper.startRecording();
        stopTimer();
    }

    public void setOverlayResource(int resId) {
        // Decodes the resource into a new bitmap on each call and hands it to the helper as the
        // watermark.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                resId);
        helper.setWatermark(bitmap);
    }

    @Override
    public void stopRecording() {
        helper.stopRecording();
    }

    @Override
    public boolean switchCamera() {
        return helper.switchCamera();
    }

    @Override
    public boolean setCameraFacing(int index) {
        return helper.setCameraFacing(index);
    }

    @Override
    public int getPreviewWidth() {
        return helper.getPreviewWidth();
    }

    @Override
    public int getPreviewHeight() {
        return helper.getPreviewHeight();
    }

    @Override
    public void setPostFrameListener(PostFrameProcessListener listener) {
        helper.setPostFrameListener(listener);
    }

    @Override
    public void addCameraFrameListener(CameraFrameLinstener listener) {
        helper.addCameraFrameListener(listener);
    }

    private OnEveryFrameListener everyFrameListener;

    @Override
    public void setOnEveryFrameListener(OnEveryFrameListener listener) {
        // Called by the render loop at the start of every pass, before the render request; null
        // turns it off.
        this.everyFrameListener = listener;
    }

    @Override
    public void updateWatermark(WatermarkOpt opt, HandlerFilter.DrawTextTextureParam drawTextTextureParam) {
        this.helper.updateWatermark(opt, drawTextTextureParam);
    }

    @Override
    public void setFaceDetectPaused(boolean paused) {
        this.helper.setFaceDetectPaused(paused);
    }

    @Override
    public void setFlip(boolean flip) {
        this.helper.setFlip(flip);
    }

    @Override
    public void setTextureSize(int textureWidth, int textureHeight) {
        helper.setTextureSize(textureWidth, textureHeight);
    }

    @Override
    public boolean isCoverShown() {
        return helper.isCoverShown();
    }

    @Override
    public void setCoverEnabled(boolean enabled) {
        helper.setCoverEnabled(enabled);
    }

    @Override
    public void setBeautyEnabled(boolean enabled) {
        helper.setBeautyEnabled(enabled);
    }

    @Override
    public void setReportConfig(ReportBeautyConfig reportBeautyConfig) {
        helper.setReportConfig(reportBeautyConfig);
    }

    @Override
    public void setSticker(String sticker) {
        // Persists the sticker name so initBeauty applies it again next time, then shows it.
        settingConfig.setStickerName(sticker);
        helper.setSticker(sticker);
    }

    @Override
    public void setStickerPath(String sticker, boolean save) {
        // Only a save of true persists the name; the sticker is shown either way.
        if (save) {
            settingConfig.setStickerName(sticker);
        }
        helper.setSticker(sticker);
    }

    /**
     * The display draws one sticker group, so the layer is not used here.
     */
    @Override
    public void showSticker(String sticker, int layer) {
        setSticker(sticker);
    }

    @Override
    public void setLutPath(String path) {
        helper.setLutPath(path);
    }

    @Override
    public void setPreviewAlpha(boolean alpha) {
        helper.setPreviewAlpha(alpha);
    }

    @Override
    public String getStickerPath() {
        return settingConfig.getStickerName();
    }

    @Override
    public String getLutPath() {
        // Returns the value written by setSavedFilter, not the path given to setLutPath.
        return settingConfig.getStickerNameValue();
    }

    @Override
    public void setRangeModels(Map<BeautyIndex, BeautRangeModel> models) {
        helper.setRangeModels(models);
    }

    @Override
    public Map<BeautyIndex, BeautRangeModel> getRangeModels() {
        return helper.getRangeModels();
    }

    @Override
    public void onDrawSuccess() {
        // Registered with the helper in initBeauty; ends the render loop's current wait so it can
        // move on to frame pacing.
        if (null != requestTimer) {
            requestTimer.wakeUp();
        }
    }

    @Override
    public void setRenderMonitor(IRenderMonitor monitor) {
        helper.setRenderMonitor(monitor);
    }
}
