/*
 * Drives a video pipeline that runs on one dedicated looper thread. startStream starts a
 * VideoThread, waits for its VideoHandler, and after that most calls become a Message (an integer
 * code plus a payload) sent to that handler, so the work runs there in the order it was sent. The
 * control calls take `lock`, which the second constructor lets a caller share with other objects,
 * and do nothing (or return false or null) while no handler exists, that is before startStream or
 * after stopStream. A few calls instead invoke the handler directly on the caller's thread while
 * holding the lock: the link and AI beauty frame setters and queries, isPreviewing and
 * setVirtualCallback. stopPreview, and processGameControl in one case, block the caller until the
 * handler thread answers or a wait runs out.
 */
package com.dallevex.mint.client.base.video;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.anchor.cherry.theme.ThemeConfig;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.CameraParamListener;
import com.dallevex.mint.client.base.video.cover.CoverData;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/*
 * Control stream class,
 * most requests are posted to the handler thread
 */
public class VideoStream {

    protected static final String TAG = "VideoStreamCore";

    /**
     * Assigned and cleared only while holding lock, in startHandlerThread and stopStream. It is
     * volatile so that the read inside processGameControl's callable, which runs on the handler
     * thread without lock, sees the current value. Null means no stream is running.
     */
    protected volatile VideoHandler handler;
    /**
     * Guards handler and thread. The second constructor takes it from the caller so another object
     * can serialize against the same monitor; otherwise it belongs to this instance alone.
     */
    protected final Object lock;
    private VideoThread thread;
    /**
     * previewStopped is the handshake between stopPreview, which clears it and waits, and
     * onPreviewHasStop, which sets it and wakes the waiter. It has its own monitor so the signal
     * can arrive while stopPreview still holds lock.
     */
    private final Object previewLock = new Object();
    private boolean previewStopped = false;

    public VideoStream() {
        this.lock = new Object();
    }

    public VideoStream(Object lock){
        this.lock = lock;
    }

    /**
     * Java monitors are reentrant, so the many callers that already hold lock can call this
     * without deadlocking.
     */
    protected boolean hasHandler() {
        synchronized (lock) {
            return handler != null;
        }
    }

    /**
     * Caller must hold lock. waitUntilReady blocks until the new thread has prepared its looper
     * and created its handler, so the handler read on the last line belongs to a running looper.
     */
    private void startHandlerThread() {
        ApmTrackerCore.getInstance().onVideoStreamStart();
        thread = new VideoThread(TAG);
        thread.start();
        thread.waitUntilReady();

        handler = thread.getHandler();
    }

    public Object getLock() {
        return lock;
    }

    public Handler getHandler() {
        synchronized (lock) {
            return handler;
        }
    }

    /**
     * A second call while a handler exists is ignored. Otherwise the provider (what=1) is queued
     * before the config (what=2). A Handler delivers messages sent without delay in send order, so
     * the provider is handled first.
     */
    public void startStream(VideoConfig config, VideoHandler.ConstructionProvider provider) {
        synchronized (lock) {
            if (hasHandler()) {
                MintLog.i(TAG, "startStream != null");
                return;
            } else {
                MintLog.i(TAG, "startStream");
            }

            startHandlerThread();
            Message message = handler.obtainMessage(1, provider);
            handler.sendMessage(message);
            Message message2 = handler.obtainMessage(2, config);
            handler.sendMessage(message2);
        }
    }

    /**
     * Queues the stop request carrying the listener, then waits at most 3 seconds for the thread
     * to end. Because lock is still held during that wait, every other control call blocks until
     * it finishes. handler and thread are cleared after the join whether or not the thread
     * actually ended. If sendMessage returns false, as Handler does when its looper is quitting,
     * both fields are left unchanged.
     */
    public void stopStream(VideoHandler.StreamReleaseListener listener) {
        MintLog.i(TAG, "stopStream");

        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "stopStream mHandler == null");
                return;
            }

            if (!handler.sendMessage(handler.obtainMessage(3, listener))) {
                MintLog.e(TAG, "stopStream send fail.");
                return;
            }

            try {
                thread.join(3000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it; the fields below are
                // cleared all the same.
                Thread.currentThread().interrupt();
                MintLog.e(TAG, "mThread join() was interrupted", e);
            }
            handler = null;
            thread = null;
        }
    }

    /**
     * Reuses the running thread. The empty what=4 and then a what=2 carrying the new config are
     * queued back to back, so the handler processes them in that order.
     */
    public void restartStream(VideoConfig config) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "restartStream mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "restartStream");
            }

            handler.sendEmptyMessage(4);
            Message message = handler.obtainMessage(2, config);
            handler.sendMessage(message);
        }
    }

    public void startPreview(Surface previewSurface) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "startPreview mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "startPreview");
            }

            Message message = handler.obtainMessage(5, previewSurface);
            handler.sendMessage(message);
        }
    }

    public void updatePreviewSize(int viewWidth, int viewHeight) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "updatePreviewSize mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "updatePreviewSize, width=%d, height=%d", viewWidth, viewHeight);
            }

            // Width travels in arg1 and height in arg2, not in obj.
            Message message = handler.obtainMessage(6, viewWidth, viewHeight);
            handler.sendMessage(message);
        }
    }

    /**
     * Returns false only when no stream is running. True means only that the request was queued,
     * not that the preview has stopped.
     */
    public boolean stopPreview() {
        synchronized (previewLock) {
            // Cleared before the request is sent. If the handler thread reaches onPreviewHasStop
            // before this thread reaches the wait below, the flag is already true and the wait is
            // skipped, so the signal is not lost.
            previewStopped = false;
        }

        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "stopPreview mHandler == null");
                return false;
            } else {
                MintLog.i(TAG, "stopPreview");
            }

            handler.sendEmptyMessage(7);
            // 等待2S
            synchronized (previewLock) {
                // Waits once, for at most 2000 ms, and swallows an interrupt. In both cases it
                // falls through and returns true.
                if (!previewStopped) {
                    try {
                        previewLock.wait(2000);
                    } catch (InterruptedException e) {
                        // ignore
                    }
                }
            }
            return true;
        }
    }

    /**
     * Takes only previewLock, not lock, so it can wake stopPreview even though that method holds
     * lock while it waits.
     */
    public void onPreviewHasStop() {
        MintLog.i(TAG, "onPreviewHasStop");
        synchronized (previewLock) {
            previewStopped = true;
            previewLock.notifyAll();
        }
    }

    public void startEncode(VideoEncodeConfig config) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "startEncode mHandler == null");
                MintLog.e(TAG, "stopStream, stream has already stop.");
                return;
            } else {
                MintLog.i(TAG, "startEncode");
            }

            Message message = handler.obtainMessage(8, config);
            handler.sendMessage(message);
        }
    }

    public void flushFrames() {
        synchronized (lock) {
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(9);
        }
    }

    public void switchLiveMode(int mode) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "switchLiveMode mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "switchLiveMode, liveMode=%d", mode);
            }

            // mode is boxed into obj as an Integer. setBeautyLevel and adjustFrameRate pass their
            // int in arg1 instead, so the receiving side must read the matching field.
            Message message = handler.obtainMessage(10, mode);
            handler.sendMessage(message);
        }
    }

    public void setDrawFrameListener(VideoHandler.DrawFrameListener drawFrameListener) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setDrawFrameListener mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "setDrawFrameListener, listener=", drawFrameListener);
            }

            Message message = handler.obtainMessage(11, drawFrameListener);
            handler.sendMessage(message);
        }
    }

    public void takeOneShot(int type, int quality, VideoHandler.TakeShotCallback callback) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "takeOneShot mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "takeOneShot");
            }

            // On the handler's own thread the shot is requested inline, because a queued message
            // would run only after the current one returns. From any other thread the arguments
            // travel as Object[]{type, quality, callback}, with both ints boxed to Integer.
            if (Thread.currentThread() == handler.getLooper().getThread()) {
                handler.requestTakeShot(type, quality, callback);
            } else {
                Message message = handler.obtainMessage(12, new Object[]{type, quality, callback});
                handler.sendMessage(message);
            }
        }
    }

    public void setResourcePath(String resourcePath) {
        synchronized (lock) {
            if (handler == null) {
                return;
            }
            Message message = handler.obtainMessage(112, resourcePath);
            handler.sendMessage(message);
        }
    }

    public void setBeautyLevel(int level) {
        synchronized (lock) {
            if (handler == null) {
                return;
            }
            // level travels in arg1; arg2 is unused and set to 0.
            Message message = handler.obtainMessage(101, level, 0);
            handler.sendMessage(message);
        }
    }

    /**
     * Asks the handler for the camera state on the caller's thread, under lock; nothing is queued.
     */
    public boolean isPreviewing() {
        synchronized (lock) {
            if (handler == null) {
                return false;
            } else {
                return handler.isCameraOpen();
            }
        }
    }

    public void switchCamera() {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "switchCamera mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "switchCamera");
            }

            handler.sendEmptyMessage(102);
        }
    }

    public void setZoom(float zoom) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setZoom mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "setZoom, zoom=%f", zoom);
            }

            Message message = handler.obtainMessage(103, zoom);
            handler.sendMessage(message);
        }
    }

    public void setFlash(boolean flashOn) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setFlash mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "setFlash, isOn=%b", flashOn);
            }

            Message message = handler.obtainMessage(104, flashOn);
            handler.sendMessage(message);
        }
    }

    public void setExposureCompensation(int progress) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setExposureCompensation mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "setExposureCompensation, progress=%d", progress);
            }

            Message message = handler.obtainMessage(105, progress);
            handler.sendMessage(message);
        }
    }

    /**
     * Nothing is returned here. Any answer reaches the listener later, and when no stream is
     * running the listener is never passed on.
     */
    public void queryCameraParams(final CameraParamListener listener) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "queryCameraParams mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "queryCameraParams");
            }

            final Message message = handler.obtainMessage(106, listener);
            handler.sendMessage(message);
        }
    }

    public void setCameraParams(final Map<CameraParam.SetType, String> cameraParams) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setCameraParams mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "setCameraParams, cameraParams=%s", cameraParams);
            }

            final Message message = handler.obtainMessage(107, cameraParams);
            handler.sendMessage(message);
        }
    }

    public void setBeautyEnabled(boolean enabled) {
        synchronized (lock) {
            if (handler == null) {
                return;
            }

            Message message = handler.obtainMessage(110, enabled);
            handler.sendMessage(message);
        }
    }

    public void setFaceRegion(RectF faceRegionRF) {
        synchronized (lock) {
            if (handler == null) {
                return;
            }

            Message message = handler.obtainMessage(111, faceRegionRF);
            handler.sendMessage(message);
        }
    }

    public void updateMirror(int mirrorType) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "updateMirror mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "updateMirror, mirrorType=%d", mirrorType);
            }

            Message message = handler.obtainMessage(201, mirrorType);
            handler.sendMessage(message);
        }
    }

    public void changeDefaultBitmap(final Bitmap bitmap) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "changeDefaultBitmap mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "changeDefaultBitmap");
            }

            Message message = handler.obtainMessage(202, bitmap);
            // sendToTarget delivers to the handler the message was obtained from, so this is
            // equivalent to handler.sendMessage(message).
            message.sendToTarget();
        }
    }

    public void updateDrawData(final DrawData previewDrawData, final DrawData encodeDrawData) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "updateDrawData mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "updateDrawData, previewDrawData=%s, encodeDrawData=%s",
                        Objects.toString(previewDrawData, "null"), Objects.toString(encodeDrawData, "null"));
            }

            // The array order is fixed: the preview data at index 0 and the encode data at index
            // 1. Either may be null, as the log above allows.
            Message message = handler.obtainMessage(203,
                    new Object[]{previewDrawData, encodeDrawData});
            handler.sendMessage(message);
        }
    }

    public void setOverlayBitmap(final String key, final Bitmap overlayBitmap) {
        synchronized (lock) {
            if (handler == null) {
                return;
            }

            // Packed as Object[]{key, overlayBitmap}, and queued silently when a stream is
            // running.
            Message message = handler.obtainMessage(204,
                    new Object[]{key, overlayBitmap});
            handler.sendMessage(message);
        }
    }

    public void setFilterStrength(float filterStrength) {
        synchronized (lock) {
            if (handler == null) {
                return;
            }

            Message message = handler.obtainMessage(205, filterStrength);
            handler.sendMessage(message);
        }
    }

    public void updateSelfCover(int selfCoverClearLevel, CoverData coverData) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "updateSelfCover mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "updateSelfCover, key=%d", selfCoverClearLevel);
            }

            // Packed as Object[]{Integer level, coverData}.
            Message message = handler.obtainMessage(206,
                    new Object[]{selfCoverClearLevel, coverData});
            handler.sendMessage(message);
        }
    }

    public void switchImageCollect(boolean imageCollectOn) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "switchImageCollect mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "switchImageCollect, isOn=%b", imageCollectOn);
            }

            Message message = handler.obtainMessage(207, imageCollectOn);
            handler.sendMessage(message);
        }
    }

    public void switchAiDetect(AiDetectConfig config) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "switchFaceDetect mHandler == null");
                return;
            } else {
                MintLog.i(TAG,"switchAiDetect, config="+(config != null ? config.toString() : null));
            }

            Message message = handler.obtainMessage(208, config);
            handler.sendMessage(message);
        }
    }

    public void enableFilterManager(boolean isOn) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "enableFilterManager mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "enableFilterManager=" + isOn);
            }
            Message message = handler.obtainMessage(209, isOn);
            handler.sendMessage(message);
        }
    }

    public void updateThemeTemplate(ThemeConfig themeConfig) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "updateThemeTemplate mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "updateThemeTemplate=" + themeConfig);
            }
            Message message = handler.obtainMessage(210, themeConfig);
            handler.sendMessage(message);
        }
    }

    /**
     * Returns null when no stream is running. On the handler's own looper the control is applied
     * inline and its result returned. From another thread with boolValue true, the work is wrapped
     * in a FutureTask, posted, and the caller waits for the result. With boolValue false it is
     * queued as what=238 and null returns at once. Off the handler thread gameControlData must be
     * non-null, because boolValue is read directly.
     */
    public GameControlData processGameControl(GameControlData gameControlData) {
        FutureTask<GameControlData> future;
        synchronized (lock) {
            if (handler == null) {
                return null;
            }

            if (Looper.myLooper() == handler.getLooper()) {
                return handler.applyGameControl(gameControlData);
            } else {
                if (gameControlData.boolValue) {
                    Callable<GameControlData> callable = new Callable<GameControlData>() {
                        @Override
                        public GameControlData call() throws Exception {
                            // Re-reads the volatile field on the handler thread, because
                            // stopStream may have cleared it after the task was posted. In that
                            // case the future yields null.
                            if (handler != null) {
                                return handler.applyGameControl(gameControlData);
                            }
                            return null;
                        }
                    };
                    future = new FutureTask<>(callable);
                    handler.post(future);
                } else {
                    Message message = handler.obtainMessage(238, gameControlData);
                    handler.sendMessage(message);
                    return null;
                }
            }
        }
        // Blocks the caller, with lock released, until the handler thread runs the task.
        try {
            return future.get();
        } catch (ExecutionException e) {
            // Unwraps the task's failure so the caller sees the original RuntimeException or
            // Error; a checked exception is wrapped in a new RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (InterruptedException e) {
            // Gives up waiting and returns null. The posted task may still run later on the
            // handler thread.
            Thread.currentThread().interrupt();
            MintLog.e(TAG, "processGameControl was interrupted", e);
            return null;
        }
    }

    public void updateBeautyParams(int index, float value, float opacity, int mode) {
        synchronized (lock) {
            if (handler == null) {
                return;
            }
            // Packed as Object[]{Integer index, Float value, Float opacity, Integer mode}, and the
            // receiver must unpack them in this order.
            Message message = handler.obtainMessage(239,
                    new Object[]{index, value, opacity, mode});
            handler.sendMessage(message);
        }
    }

    public void setAnchorLinkSoftData(long streamId, int width, int height, final int pixelStride,
                                      final int[] rowStrides, final int[] offsets, final byte[] bufferData, String traceId) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setAnchorLinkSoftData mHandler == null");
                return;
            }

            // Not queued. The frame goes to the handler's cache on the caller's thread while lock
            // is held, so this call cannot overlap stopStream clearing the handler.
            handler.cacheLinkSoftData(streamId, width, height, pixelStride, rowStrides, offsets, bufferData, traceId);
        }
    }

    public void setAnchorLinkHardData(long streamId, int width, int height, final int rowStride,
                                      final int offset, int textureID, String traceId) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setAnchorLinkHardData mHandler == null");
                return;
            }

            // Takes the same direct path as the soft-data setter above, here for a texture-backed
            // frame.
            handler.cacheLinkHardData(streamId, width, height, rowStride, offset, textureID, traceId);
        }
    }

    public void resetLinkDropFrame() {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "resetLinkDropFrame mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "resetLinkDropFrame");
            }

            handler.sendEmptyMessage(303);
        }
    }

    public void changeUserBitmap(long tid, final Bitmap bitmap) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "changeUserBitmap mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "changeUserBitmap");
            }
            // tid is boxed to a Long at index 0 and the bitmap sits at index 1.
            Message message = handler.obtainMessage(305, new Object[]{tid, bitmap});
            message.sendToTarget();
        }
    }

    public void adjustBitRate(int bitRateInbps) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "adjustBitRate mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "adjustBitRate, bitRateInbps=%d", bitRateInbps);
            }

            // bitRateInbps is boxed into obj, whereas adjustFrameRate passes its value in arg1.
            Message message = handler.obtainMessage(401, bitRateInbps);
            handler.sendMessage(message);
        }
    }

    public void adjustFrameRate(int frameRate) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "adjustFrameRate mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "adjustFrameRate, fps=%d", frameRate);
            }

            Message message = handler.obtainMessage(403, frameRate, 0);
            handler.sendMessage(message);
        }
    }

    public void requireVideoIFrame() {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "requireAnVideoIFrame mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "requireAnVideoIFrame");
            }

            handler.sendEmptyMessage(402);
        }
    }

    public void setAIBeautySoftData(int width, int height, final int pixelStride,
                                    final int[] rowStrides, final int[] offsets, final byte[] bufferData) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setAIBeautySoftData mHandler == null");
                return;
            }
            // Like the anchor link setters, this runs on the caller's thread under lock rather
            // than going through the message queue.
            handler.cacheAiBeautySoftData(width, height, pixelStride, rowStrides, offsets, bufferData);
        }
    }

    public void setAIBeautyHardData(int width, int height, final int rowStride,
                                    final int offset, int textureID) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setAIBeautyHardData mHandler == null");
                return;
            }

            handler.cacheAiBeautyHardData(width, height, rowStride, offset, textureID);
        }
    }

    public void clearAIBeautyData() {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "clearAIBeautyData mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "clearAIBeautyData");
            }

            handler.sendEmptyMessage(503);
        }
    }

    public void startAIBeauty(final VideoHandler.AIBeautyCallback aiBeautyCallback) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "startAIBeauty mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "startAIBeauty");
            }

            Message message = handler.obtainMessage(504, aiBeautyCallback);
            message.sendToTarget();
        }
    }

    public void setVirtualCallback(final VideoHandler.VirtualCallback virtualCallback) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setVirtualCallBack mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "setVirtualCallBack");
            }
            // Called directly on the caller's thread instead of being queued like the other
            // virtual settings.
            handler.setVirtualCallback(virtualCallback);
        }
    }

    public void setVirtualIndex(int mode, String model, int color) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setVirtualIndex mHandler == null");
                return;
            } else {
                MintLog.i(TAG, "setVirtualIndex, modeIndex=%d, bgIndex=%s, hairColorIndex=%s", mode, model, color);
            }

            // Packed as Object[]{Integer mode, String model, Integer color}.
            Message message = handler.obtainMessage(602, new Object[] {mode, model, color});
            handler.sendMessage(message);
        }
    }

    public void setVirtualResources(String[] resources) {
        synchronized (lock) {
            if (!hasHandler()) {
                MintLog.i(TAG, "setVirtualIndex mHandler == null");
                return;
            }

            Message message = handler.obtainMessage(603, resources);
            handler.sendMessage(message);
        }
    }

    public void setVirtualBackground(String filePath) {
        synchronized (lock) {
            if (handler == null) {
                return;
            }

            final Message message = handler.obtainMessage(604, filePath);
            handler.sendMessage(message);
        }
    }

    public boolean queryAIBeautyHardData(int width, int height, final int rowStride,
                                         final int offset, int textureID) {
        synchronized (lock) {
            if (!hasHandler()) {
                return false;
            }

            // Synchronous. The texture frame is dispatched on the caller's thread and the
            // handler's result is returned, or false when no stream is running.
            return handler.dispatchVirtualTextureFrame(width, height, rowStride, offset, textureID);
        }
    }

    public boolean queryAIBeautySoftData(int width, int height, final int pixelStride,
                                         final int[] rowStrides, final int[] offsets, final byte[] bufferData) {
        synchronized (lock) {
            if (!hasHandler()) {
                return false;
            }

            // Same as queryAIBeautyHardData, but for a CPU buffer described by its strides and
            // offsets.
            return handler.dispatchVirtualFrame(width, height, pixelStride, rowStrides, offsets, bufferData);
        }
    }
}
