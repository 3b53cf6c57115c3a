/*
 * Plays a decoded video stream by linking a RenderFrameBuffer to a data source's group and stream,
 * then drawing its frames through one of three renderers chosen from config flags onto a view
 * placed in the caller's layout. The constructor builds the frame buffer and renderer and installs
 * an internal render listener. That listener forwards start, stop, destroy and per-frame info to
 * the caller's listeners and parses SEI entries out of the frame buffer on every frame. startPlay
 * links the buffer and starts the renderer, and queues the matching unlink on mCleanup, which
 * stopPlay flushes. mRelease gates link and startPlay, and mFrameBufferLock serializes linking,
 * unlinking and the buffer's release in onRenderDestroy.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

class HYMSoftVideoPlayer extends HYMVideoPlayer {

    static final String TAG = "HYMediaPlayer/SoftVideoPlayer";
    /**
     * Renderer chosen once in the constructor; only release sets it to null, so each method checks
     * it for null before use.
     */
    private HYMVideoRender mRender;


    /**
     * Shared by the renderer and the stream link; it is released and nulled in onRenderDestroy,
     * after which link, unlink and setSeiDataListener skip it.
     */
    private RenderFrameBuffer mRenderFrameBuffer;
    private HYMDataSource mDataSource;
    private HYMVideoLayout mVideoLayout;
    private HYMediaPlayer.OnErrorListener mErrorListener;
    private HYMediaPlayer.OnRenderListener mRenderListener;
    private HYMediaPlayer.OnMonitorListener mMonitorLister;
    private HYMediaPlayer.OnSeiDataListener mSeiDataListener;
    private String mDescription;
    /**
     * Value queried from HYMedia; mosaic masks are accepted only when it is below 10000, and it is
     * also copied into every mask list.
     */
    private final int mMosaicSwitchType;
    private final boolean mEnableMosaic;
    private boolean mEnableTextureView = false;
    private boolean mEnableGLSurfaceView = false;
    private boolean mEnableVRMode = false;
    /**
     * Starts true so the player counts as released until the constructor ends; release sets it
     * true again, after which link and startPlay refuse to act.
     */
    private final AtomicBoolean mRelease = new AtomicBoolean(true);
    /**
     * Held around link, the queued cleanup unlink and the unlink-and-release in onRenderDestroy,
     * so those steps never interleave on the buffer.
     */
    private final Object mFrameBufferLock = new Object();
    /**
     * Holds the unlink action queued by startPlay until stopPlay flushes it.
     */
    private HYMCleanup mCleanup;

    HYMSoftVideoPlayer(HYMediaConfig config, HYMediaPlayer.OnErrorListener listener) {
        // Cleanup name is the part of TAG after the slash, "SoftVideoPlayer".
        mCleanup = new HYMCleanup(TAG.substring(TAG.indexOf('/') + 1));
        // No-op defaults let the render callbacks call listeners before any setter runs; the error
        // listener is replaced by the constructor argument further down.
        mErrorListener = new HYMediaPlayer.OnErrorListener() {
            @Override
            public void onError(HYConstant.LivePlayerError liveLivePlayerError) {

            }
        };
        mRenderListener = new HYMediaPlayer.OnRenderListener() {
            @Override
            public void onRenderStart() {
            }

            @Override
            public void onRenderStop(long stopTime) {
            }
        };
        mSeiDataListener = new HYMediaPlayer.OnSeiDataListener() {
            @Override
            public void onSeiData(byte[] bytes, int sei_timestamp, int streamid, int width, int height) {

            }

            @Override
            public void onSeiDataAndType(byte[] bytes, int sei_timestamp, int streamid, int width, int height) {

            }

            @Override
            public void onSeiDataEx(byte[] bytes) {

            }
        };
        mMonitorLister = new HYMediaPlayer.OnMonitorListener() {
            @Override
            public void onFirstFrameRendering(int result, long costTime) {

            }
        };
        // The leading space lets mDescription be appended directly to every log message.
        mDescription = " " + config.getString("description");
        YCLog.info(TAG, "constructor config:" + config + " listener:" + listener + mDescription);
        mMosaicSwitchType = HYMedia.getInstance().queryMosaicType();
        mEnableMosaic = mMosaicSwitchType < 10000;
        mEnableTextureView = config.getBoolean("textureView");
        mEnableGLSurfaceView = config.getBoolean("glSurfaceView");
        mEnableVRMode = config.getBoolean("VRMode");
        mErrorListener = listener;
        // The field has no initializer, so this block always runs during construction.
        if (mRenderFrameBuffer == null) {
            mRenderFrameBuffer = new RenderFrameBuffer(true);
            // The GL surface view flag wins over VR mode; the VR render is built only when that
            // flag is off, and the EGL render when both are off.
            if (mEnableGLSurfaceView) {
                mRender = new HYMGLSurfaceViewRender(mDescription, mRenderFrameBuffer, mEnableMosaic);
            } else {
                if (mEnableVRMode) {
                    mRender = new HYVRSoftVideoRender(config, mDescription, mRenderFrameBuffer);
                } else {
                    mRender = new HYMEGLVideoRender(mDescription, mRenderFrameBuffer, mEnableMosaic);
                }
            }
            if (config.getBoolean("audio_room_mode")) {
                mRender.enableAudioRoomMode(true);
            }
            // Each callback reads the listener fields at call time, so later setRenderListener,
            // setMonitorListener or setSeiDataListener calls take effect without re-registering.
            mRender.setRenderListener(new HYMediaPlayer.OnRenderListener() {

                // Writes the value big-endian: 300 (0x12C) becomes {0x00, 0x00, 0x01, 0x2C}.
                public byte[] intToBytes(int value) {
                    return new byte[]{
                            (byte) (value >> 24),
                            (byte) ((value & 0xff0000) >> 16),
                            (byte) ((value & 0xff00) >> 8),
                            (byte) (value & 0xff)};
                }

                @Override
                public void onRenderStart() {
                    YCLog.info(TAG, "onRenderStart" + mDescription);
                    if (mRenderListener != null) {
                        mRenderListener.onRenderStart();
                    }
                    if (null != mMonitorLister) {
                        // First-frame report always carries result 0 and the current wall-clock
                        // time in the costTime slot.
                        mMonitorLister.onFirstFrameRendering(0, System.currentTimeMillis());
                    }
                }

                @Override
                public void onRenderStop(long stopTime) {
                    YCLog.info(TAG, "onRenderStop:" + stopTime + mDescription);
                    if (mRenderListener != null) {
                        mRenderListener.onRenderStop(stopTime);
                    }
                }

                @Override
                public void onRenderDestroy() {
                    YCLog.info(TAG, "onRenderDestroy, isRelease: " + mRelease.get() + mDescription);
                    // Unlinks and unregisters the buffer before releasing it, then nulls the field
                    // so a later link or queued unlink finds nothing to act on.
                    synchronized (mFrameBufferLock) {
                        if (mRenderFrameBuffer != null) {
                            unlink();
                            mRenderFrameBuffer.release();
                            mRenderFrameBuffer = null;
                        }
                    }
                    if (mRenderListener != null) {
                        mRenderListener.onRenderDestroy();
                    }
                    YCLog.info(TAG, "onRenderDestroy finished, isRelease: " + mRelease.get() + mDescription);
                }

                @Override
                public void onRenderingInfo(int width, int height, int timestamp, int streamID) {
                    byte[] buffer = mRenderFrameBuffer.getSeiData();
                    // SEI handling needs more than the 4-byte count field; shorter or absent data
                    // skips straight to the rendering-info forward.
                    if (buffer != null && buffer.length > 4) {
                        if (mSeiDataListener != null) {
                            Vector<MediaEvent.OneVideoSei> data = new Vector<>();
                            if (buffer.length < 4) {
                                YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                                return;
                            }
                            // Layout: count, then per entry a type field, a size field and the payload
                            ByteArrayInputStream bis = new ByteArrayInputStream(Arrays.copyOfRange(buffer, 0, 4));
                            // Only the first byte of the 4-byte count field is read, so the entry
                            // count can only be 0 to 255; the type and size fields below are read
                            // as whole 4-byte little-endian values.
                            int sum = bis.read();
                            int pos = 4;
                            // Each entry needs 8 header bytes plus its payload; any shortfall or
                            // negative size returns early, dropping this frame's SEI callbacks and
                            // the onRenderingInfo forward. Example: count 2, then type 5 with size
                            // 3, then type 6 with size 2, gives 4 + 11 + 10 = 25 bytes.
                            while (sum > 0) {
                                MediaEvent.OneVideoSei one = new MediaEvent.OneVideoSei();
                                if (buffer.length < pos + 4 + 4) {
                                    YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                                    return;
                                }
                                one.type = ByteBuffer.wrap(buffer, pos, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                                pos += 4;
                                int size = ByteBuffer.wrap(buffer, pos, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                                pos += 4;
                                if (size < 0 || buffer.length - pos < size) {
                                    YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                                    return;
                                }
                                one.sei = Arrays.copyOfRange(buffer, pos, pos + size);
                                pos += size;
                                data.add(one);
                                sum--;
                            }
                            // Repack the entries grouped by type; only type 5 groups are delivered via onSeiData
                            while (data.size() > 0) {
                                // Each pass takes the type of the first remaining entry and moves
                                // every entry of that type into buf, so the loop ends once all
                                // entries are grouped.
                                int type = data.get(0).type;
                                // Output spends 4 bytes of length per entry where the input spent
                                // 8 of header, so the input length always fits the repacked group.
                                byte[] buf = new byte[buffer.length];
                                sum = 0;
                                pos = 4;
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).type == type) {
                                        // Lengths are written big-endian through intToBytes, while
                                        // the input fields were read little-endian.
                                        System.arraycopy(intToBytes(data.get(i).sei.length), 0, buf, pos, 4);
                                        pos += 4;
                                        System.arraycopy(data.get(i).sei, 0, buf, pos, data.get(i).sei.length);
                                        pos += data.get(i).sei.length;
                                        sum++;
                                        // Stepping i back after the removal keeps the entry that
                                        // slides into index i from being skipped.
                                        data.remove(i);
                                        i--;
                                    }
                                }
                                // In the 25-byte example the type 5 group becomes 00 00 00 01,
                                // then 00 00 00 03, then the 3 payload bytes, 11 bytes in total;
                                // the type 6 group is built the same way but not delivered.
                                System.arraycopy(intToBytes(sum), 0, buf, 0, 4);
                                byte[] buf1 = new byte[pos];
                                System.arraycopy(buf, 0, buf1, 0, pos);
                                if (type == 5) {
                                    mSeiDataListener.onSeiData(buf1, timestamp, streamID, width, height);
                                }
                            }
                            // After the grouped deliveries the raw little-endian buffer goes out
                            // unchanged.
                            mSeiDataListener.onSeiDataAndType(buffer,timestamp, streamID, width, height);
                        }
                    }
                    // Rendering info is forwarded on every frame, whether or not SEI data was
                    // present.
                    if (mRenderListener != null) {
                        mRenderListener.onRenderingInfo(width, height, timestamp, streamID);
                    }
                }
            });
        }
        mRelease.getAndSet(false);
    }

    /**
     * Registers the buffer with HYMedia, then links it to the source's group and stream. It does
     * nothing without a buffer or a source, or once released; only startPlay calls it.
     */
    private void link() {
        YCLog.info(TAG, "link source:" + mDataSource + " renderFrameBuffer:" + mRenderFrameBuffer + ", isRelease: " +
                mRelease.get() + mDescription);
        synchronized (mFrameBufferLock) {
            if (mRenderFrameBuffer != null && mDataSource != null && !mRelease.get()) {
                HYMedia.getInstance().addRenderFrameBufferSync(mRenderFrameBuffer);
                mRenderFrameBuffer.linkToStream(mDataSource.getGroupId(), mDataSource.getStreamId());
            }
        }
        YCLog.info(TAG, "link source finished, isRelease: " + mRelease.get() + mDescription);
    }

    /**
     * Undoes link in reverse order, unlinking from the stream and then unregistering. It takes no
     * lock itself; both callers already hold mFrameBufferLock.
     */
    private void unlink() {
        YCLog.info(TAG, "unlink source:" + mDataSource + " renderFrameBuffer:" + mRenderFrameBuffer + ", isRelease: " +
                mRelease.get() + mDescription);
        if (mRenderFrameBuffer != null && mDataSource != null) {
            mRenderFrameBuffer.unLinkFromStream(mDataSource.getGroupId(), mDataSource.getStreamId());
            HYMedia.getInstance().removeRenderFrameBufferSync(mRenderFrameBuffer);
        }
        YCLog.info(TAG, "unlink source finished, isRelease: " + mRelease.get() + mDescription);
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout layout) {
        // A null layout or the current layout is ignored; a different one first removes the video
        // view from the previous layout.
        if (null != layout && !layout.equals(mVideoLayout)) {
            if (mVideoLayout != null) {
                YCLog.info(TAG, "removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }
            final Context ctx = context;
            final HYMVideoLayout hyVideoLayout = layout;
            HYMVideoView hyVideoView;
            // TextureView takes precedence, then the GL surface view, then a plain SurfaceView.
            if (mEnableTextureView) {
                hyVideoView = new HYMTextureView(mDescription, ctx);
            } else if (mEnableGLSurfaceView) {
                // The cast holds because the constructor builds an HYMGLSurfaceViewRender whenever
                // the GL surface view flag is set.
                hyVideoView = new HYMGLSurfaceView(mDescription, ctx, (HYMGLSurfaceViewRender) mRender);
            } else {
                hyVideoView = new HYMSurfaceView(mDescription, ctx);
            }
            hyVideoLayout.addVideoView(hyVideoView);
            mVideoLayout = hyVideoLayout;
            final HYMVideoView videoView = hyVideoView;

            // Surface callbacks read mRender at call time, so after release nulls it they only
            // log.
            videoView.setSurfaceListener(new HYMVideoView.OnSurfaceListener() {
                @Override
                public void onSurfaceChanged(Object surface, int width, int height, int viewWidth, int viewHeight, HYConstant.ScaleMode scaleMode) {
                    HYOutputSurface outputSurface = new HYOutputSurface();
                    outputSurface.surface = surface;
                    outputSurface.width = width;
                    outputSurface.height = height;
                    outputSurface.parentHeight = viewHeight;
                    outputSurface.parentWidth = viewWidth;
                    outputSurface.scaleMode = scaleMode;
                    YCLog.info(TAG, "onSurfaceChanged surface:" + surface + " mRender:" + mRender + mDescription);
                    if (mRender != null) {
                        mRender.addOutputSurface(outputSurface);
                    }
                }

                @Override
                public void onSurfaceDestroyed(Object surface) {
                    // Removal passes a descriptor holding just the surface, with no sizes.
                    HYOutputSurface outputSurface = new HYOutputSurface();
                    outputSurface.surface = surface;
                    YCLog.info(TAG, "onSurfaceDestroyed surface:" + surface + " mRender:" + mRender + mDescription);
                    if (mRender != null) {
                        mRender.removeOutputSurface(outputSurface);
                    }
                }
            });
            YCLog.info(TAG, "addVideoView ctx:" + ctx + " layout:" + hyVideoLayout + " VideoView:" + videoView + mDescription);
        } else {
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout + mDescription);
        }

    }

    @Override
    public void clearAllMosaicInfo() {
        YCLog.info(TAG, "clearAllMosaicInfo" + mDescription);
        if (mRender != null) {
            mRender.clearMosaicInfo();
        }
    }

    @Override
    public void enableRender(boolean enabled) {
        YCLog.info(TAG, "enableRender:" + enabled + mDescription);
        if (mRender != null) {
            mRender.enableRender(enabled);
        }
    }

    @Override
    public void getScreenshot(final HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG, "getScreenshot listener:" + listener + " render:" + mRender + " videoLayout:" + mVideoLayout + mDescription);
        // Without a renderer or layout, the listener is answered at once with null; otherwise the
        // layout's current size is used.
        if (mRender != null && mVideoLayout != null) {
            mRender.getScreenshot(listener, mVideoLayout.getWidth(), mVideoLayout.getHeight());
        } else {
            listener.onScreenshot(null);
        }
    }

    @Override
    public int[] getVideoPosition() {
        // Always an empty array.
        return new int[0];
    }

    @Override
    public void release() {
        // getAndSet lets only the first call proceed; any later call logs and returns.
        if (mRelease.getAndSet(true)) {
            YCLog.error(TAG, "release player failed, has been released" + mDescription);
            return;
        }
        YCLog.info(TAG, "release" + mDescription);
        // The renderer is kept when a layout is attached in GL surface view mode. release neither
        // unlinks nor flushes mCleanup; that is left to stopPlay and onRenderDestroy.
        if (mVideoLayout == null || !mEnableGLSurfaceView) {
            if (mRender != null) {
                mRender.release();
                mRender = null;
            }
        }
        YCLog.info(TAG, "release finished" + mDescription);
    }

    @Override
    public void removeVideoLayout(HYMVideoLayout layout) {
        // The view is removed from the given layout even if it is not the current one;
        // mVideoLayout is cleared only on a match.
        if (layout != null) {
            YCLog.info(TAG, "removeVideoView layout:" + layout + " equals:" + layout.equals(mVideoLayout) + mDescription);
            layout.removeVideoView();
            if (layout.equals(mVideoLayout)) {
                mVideoLayout = null;
            }
        } else {
            YCLog.info(TAG, "removeVideoView layout == null" + mDescription);
        }
    }

    @Override
    public void setDataSource(HYMDataSource source) {
        YCLog.info(TAG,"setDataSource:" + source + mDescription);
        // Read by link and unlink when they run, not copied at this point.
        mDataSource = source;
    }

    @Override
    public void setErrorListener(HYMediaPlayer.OnErrorListener listener) {
        YCLog.info(TAG, "setErrorListener:" + listener + mDescription);
        mErrorListener = listener;
    }

    @Override
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {
        YCLog.info(TAG, "setMonitorListener:" + listener + mDescription);
        mMonitorLister = listener;
    }

    @Override
    public void setRenderListener(HYMediaPlayer.OnRenderListener listener) {
        YCLog.info(TAG, "setRenderListener:" + listener + " render:" + mRender + mDescription);
        mRenderListener = listener;
    }

    @Override
    public void setRenderMosaic(long beginTimestamp, long endTimestamp, HYConstant.HySafeRoiMaskProto info) {
        // Masks are dropped entirely when the queried mosaic type is 10000 or more.
        if (!mEnableMosaic) {
            YCLog.info(TAG, "setRenderMosaic switch is off" + mDescription);
            return;
        }
        if (info == null || info.contrs == null) {
            YCLog.info(TAG, "setRenderMosaic illegal input!"  + mDescription);
            return;
        }
        YCLog.info(TAG, "setRenderMosaic, begin:" + beginTimestamp + ", endPts:" + endTimestamp + " w:" + info.frameWidth +
                " h:" + info.frameHeight + ", size:" + info.contrs.size() + ", type:" + mMosaicSwitchType  + mDescription);
        if (mRender != null) {
            Vector<HYRMaskShapes.MaskShape> masks = new Vector<>();
            HYConstant.HyMaskShape shape;
            Iterator<HYConstant.HyMaskShape> itr = info.contrs.iterator();
            // Each shape becomes a MaskShape, with its type narrowed to int; the list then carries
            // the frame size, mosaic type and timestamp range.
            while (itr.hasNext()) {
                shape = itr.next();
                HYRMaskShapes.MaskShape mask = new HYRMaskShapes.MaskShape(shape.x, shape.y,
                        shape.w, shape.h, shape.pixelColor, shape.image, (int) shape.type,shape.blurriness);
                masks.add(mask);
            }
            HYRMaskShapes masklist = new HYRMaskShapes(info.frameWidth, info.frameHeight);
            masklist.mMosaicSwitchType = mMosaicSwitchType;
            masklist.input(beginTimestamp, endTimestamp, masks);
            mRender.setMosaicInfo(masklist);
        }
    }

    @Override
    public void setRotate(float rotateH, float rotateV, float delRotate) {
        YCLog.info(TAG, "setRotate horizontalAngle:" + rotateH + " verticalAngle:" + rotateV + " angle:"
                + delRotate + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        // This and the other VR setters act only when the VR render was built and not yet
        // released; otherwise they just log.
        if (mEnableVRMode && mRender != null) {
            mRender.setRotate(rotateH, rotateV, delRotate);
        }
    }

    @Override
    public void setScale(float scale) {
        YCLog.info(TAG, "setScale:" + scale + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null) {
            mRender.setScale(scale);
        }
    }

    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        YCLog.info(TAG, "setSeiDataListener:" + listener + " render:" + mRender + mDescription);
        mSeiDataListener = listener;
        // Also handed to the frame buffer while it exists; after onRenderDestroy only the field is
        // updated.
        if (mRenderFrameBuffer != null) {
            mRenderFrameBuffer.setSeiDataListener(listener);
        }
    }

    @Override
    public void setUseAsteroid(boolean enable) {
        YCLog.info(TAG, "setUseAsteroid:" + enable + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null) {
            mRender.setUseAsteroid(enable);
        }
    }

    @Override
    public void setUseDoubleScreen(boolean enable) {
        YCLog.info(TAG, "setUseDoubleScreen:" + enable + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null) {
            mRender.setUseDoubleScreen(enable);
        }
    }

    @Override
    public void setVRStyle(HYConstant.VRStyle style) {
        YCLog.info(TAG, "setVRStyle:" + style + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null) {
            mRender.setVRStyle(style);
        }
    }

    @Override
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(TAG, "setVideoSizeListener:" + listener + "render:" + mRender + mDescription);
        if (mRender != null) {
            mRender.setVideoSizeListener(listener);
        }
    }

    @Override
    public void startPlay() {
        // A released player never relinks, so startPlay after release does nothing.
        if (mRelease.get()) {
            YCLog.error(TAG, "startPlay failed, player has been released" + mDescription);
            return;
        }
        YCLog.info(TAG, "startPlay isRelease: " + mRelease.get() + mDescription);
        // Links the buffer to the stream, then starts the renderer.
        link();
        if (mRender != null) {
            mRender.start();
        }
        // Queues the matching unlink under the same lock as onRenderDestroy, so the two never run
        // interleaved on the buffer.
        mCleanup.push("startPlay", new Runnable() {
            @Override
            public void run() {
                YCLog.info(TAG, "startPlay run cleanUp unLink event, isRelease: " + mRelease.get());
                synchronized (mFrameBufferLock) {
                    unlink();
                }
            }
        });
    }

    @Override
    public void stopPlay() {
        YCLog.info(TAG, "stopPlay isLink:" + mDescription);
        // The only action is flushing mCleanup, which holds the unlink queued by startPlay.
        mCleanup.flush();
    }

    @Override
    public void updateMosaicBlurriness(int blurriness) {
        YCLog.info(TAG, "updateMosaicBlurriness blurriness:" + blurriness + mDescription);
        // Unlike setRenderMosaic, this is not gated on the mosaic switch.
        if (mRender != null) {
            mRender.updateMosaicBlurriness(blurriness);
        }
    }
}
