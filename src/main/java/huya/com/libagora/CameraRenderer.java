/*
 * Runs an Android camera preview through an OpenGL ES renderer and hands each drawn texture on
 * through the base class's after-processing step. openCamera picks and configures a device.
 * cameraStartPreview binds it to an external OES texture and feeds three reusable NV21 callback
 * buffers. onPreviewFrame stores the newest frame and asks the view to render. Each render pass
 * converts the OES texture, crops it to a 3:4 area, draws it and requests the next frame, which
 * keeps drawing continuous. Preview start waits until both the camera and the GL texture exist, so
 * whichever of openCamera or onRenderSurfaceCreated runs second starts it.
 */
package huya.com.libagora;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.dallevex.nimo.utils.LogUtil;

import huya.com.libagora.gles.DrawableCrop2d;
import huya.com.libagora.gles.ProgramCropTexture;
import huya.com.libagora.gles.ProgramTexture2d;
import huya.com.libagora.gles.ProgramTextureOES;
import huya.com.libagora.gles.core.GlUtil;
import huya.com.libagora.utils.CameraUtils;
import huya.com.libagora.utils.FPSUtil;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraRenderer extends BaseRender implements Camera.PreviewCallback {

    public static final String TAG = "CameraRenderer";
    // 采集图像回调缓冲区个数
    private static final int PREVIEW_BUFFER_COUNT = 3;
    /**
     * Guards opening, releasing and preview setup of mCamera, which are called from UI-side
     * methods and from the GL thread.
     */
    private final Object mCameraLock = new Object();
    private Camera mCamera;
    /**
     * Facing the caller asked for at first, later overwritten with the facing actually opened,
     * which can differ when openCamera falls back to camera 0.
     */
    private int mCurrentCameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int mCameraOrientation;
    /**
     * Last NV21 frame handed over by the camera, or null when nothing has arrived since the last
     * release; a null value makes onPreRenderDrawFrame skip processing.
     */
    private byte[] mCameraNV21Byte;
    private byte[][] previewCallbackBuffer;
    private SurfaceTexture mSurfaceTexture;
    private ProgramTextureOES mTextureOES;
    private ProgramTexture2d mFullFrameRectTexture2D;
    private ProgramCropTexture mCropTexture;
    /**
     * Defaults used only until openCamera stores the preview size chosen from the device's
     * supported sizes.
     */
    private int mCameraWidth = 1280;
    private int mCameraHeight = 720;
    /**
     * Set after a frame is drawn and cleared on surface change or destruction; changeCamera reads
     * it together with mCameraNV21Byte.
     */
    private boolean isDraw = false;
    private boolean mFlipVertical;
    private int mCameraTextureId;
    private OnRendererStatusListener mOnCameraRendererStatusListener;
    /**
     * Filled by SurfaceTexture.getTransformMatrix on each frame and passed to every draw call.
     */
    private final float[] mtx = new float[16];
    /**
     * Replaced by the shared identity matrix once the surface size is known.
     */
    private float[] mvp = new float[16];
    private FPSUtil mFPSUtil;

    public CameraRenderer(GLSurfaceView surfaceView) {
        this(surfaceView, null);
    }

    public CameraRenderer(GLSurfaceView surfaceView, OnRendererStatusListener listener) {
        super(surfaceView);
        mOnCameraRendererStatusListener = listener;
        mFPSUtil = new FPSUtil();
    }


    /**
     * 打开相机
     *
     * @param cameraType
     */
    private void openCamera(int cameraType) {
        try {
            synchronized (mCameraLock) {
                LogUtil.debug(TAG, "openCamera");
                // Stays 0 unless a camera with the requested facing is found, which matches the
                // fallback below.
                int cameraId = 0;
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                int cameraCount = Camera.getNumberOfCameras();
                for (int i = 0; i < cameraCount; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    // Opens the first camera whose facing matches; mCamera must be null on entry
                    // for the fallback check below to work, which the callers that release first
                    // ensure.
                    if (cameraInfo.facing == cameraType) {
                        cameraId = i;
                        mCamera = Camera.open(i);
                        mCurrentCameraType = cameraInfo.facing;
                        break;
                    }
                }
                // No match, for example a device with only a back camera asked for the front one,
                // so camera 0 is opened and cameraInfo is reloaded to describe it.
                if (mCamera == null) {
                    if (cameraCount <= 0) {
                        throw new Exception("No camera");
                    }
                    Camera.getCameraInfo(0, cameraInfo);
                    mCamera = Camera.open(0);
                    mCurrentCameraType = cameraInfo.facing;
                    cameraId = 0;
                }
                mCameraOrientation = CameraUtils.getCameraOrientation(cameraId);
                // Back or external cameras get a vertical flip and the front camera does not,
                // based on the info of the device actually opened.
                mFlipVertical = isFlipVertical(cameraInfo);
                Camera.Parameters params = mCamera.getParameters();
                CameraUtils.setFocusModes(params);
                // Chooses a supported preview size against the target video size; the result
                // drives the callback buffer size and the crop.
                int[] resSize = CameraUtils.choosePreviewSize(params, mVideoWidth, mVideoHeight);
                mCameraWidth = resSize[0];
                mCameraHeight = resSize[1];
                mCamera.setParameters(params);
            }
            // mTextureOES exists only after the GL surface is created; before that,
            // onRenderSurfaceCreated starts the preview instead.
            if (mTextureOES != null) {
                cameraStartPreview();
            }
            if (mOnCameraRendererStatusListener != null) {
                mOnCameraRendererStatusListener.onCameraChange(mCurrentCameraType, mCameraOrientation);
            }
            mFPSUtil.resetLimit();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            if (mOnCameraRendererStatusListener != null) {
                mOnCameraRendererStatusListener.onPreviewSwitch(false);
            }
        }
    }

    private void releaseCamera() {
        try {
            synchronized (mCameraLock) {
                // Cleared first so the renderer stops drawing stale frames even if the camera
                // calls below throw.
                mCameraNV21Byte = null;
                if (mCamera != null) {
                    mCamera.stopPreview();
                    mCamera.setPreviewTexture(null);
                    mCamera.setPreviewCallbackWithBuffer(null);
                    mCamera.release();
                    mCamera = null;
                    LogUtil.debug(TAG, "releaseCamera Success");
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "releaseCamera Fail:%s", e.getMessage());
        }
    }

    private void cameraStartPreview() {
        try {
            LogUtil.debug(TAG, "cameraStartPreview");
            // Needs both the GL texture and an open camera; whichever arrives first returns here
            // and the other one's path retries.
            if (mCameraTextureId == 0 || mCamera == null) {
                LogUtil.error(TAG, "cameraStartPreview fail CameraTextureId:%d  Camera:%s", mCameraTextureId, mCamera);
                return;
            }
            synchronized (mCameraLock) {
                if (previewCallbackBuffer == null
                        || previewCallbackBuffer[0].length < mCameraWidth * mCameraHeight * 3 / 2) {
                    // Holds one NV21 frame of w*h*3/2 bytes. For 1280x720 that is 1,382,400 bytes.
                    // The buffers are allocated on the first start, reallocated when a frame no
                    // longer fits, and otherwise reused on later starts.
                    int bufferSize = mCameraWidth * mCameraHeight * 3 / 2;
                    previewCallbackBuffer = new byte[PREVIEW_BUFFER_COUNT][bufferSize];
                }
                // Buffers must be queued with the camera, or preview callbacks with buffer are not
                // delivered.
                mCamera.setPreviewCallbackWithBuffer(this);
                for (int i = 0; i < PREVIEW_BUFFER_COUNT; i++) {
                    mCamera.addCallbackBuffer(previewCallbackBuffer[i]);
                }
                // A SurfaceTexture from an earlier start is released before a new one is made on
                // the same texture id.
                if (mSurfaceTexture != null) {
                    mSurfaceTexture.release();
                    mCamera.setPreviewTexture(null);
                }
                mSurfaceTexture = new SurfaceTexture(mCameraTextureId);
                mCamera.setPreviewTexture(mSurfaceTexture);
                mCamera.startPreview();
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "cameraStartPreview fail:%s", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onPreviewFrame(byte[] nv21Byte, Camera camera) {
        LogUtil.debug(TAG, "onPreviewFrame");
        // Keeps a reference rather than a copy, so the camera can refill this array once it comes
        // back round the queue.
        mCameraNV21Byte = nv21Byte;
        // Returns the buffer to the camera at once so the rotation through all three buffers
        // continues.
        mCamera.addCallbackBuffer(nv21Byte);
        mShouldDraw = true;
        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onPreviewSwitch(mShouldDraw);
        }
        // Wakes the GL thread to latch and draw this frame.
        mGLSurfaceView.requestRender();
    }

    @Override
    public void onRenderSurfaceCreated(GL10 gl, EGLConfig config) {
        // Texture that the SurfaceTexture made in cameraStartPreview writes camera images into.
        mCameraTextureId = GlUtil.createTextureObject(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        mFullFrameRectTexture2D = new ProgramTexture2d();
        mCropTexture = new ProgramCropTexture();
        mTextureOES = new ProgramTextureOES();
        LogUtil.debug(TAG, "onSurfaceCreated: " + mCameraOrientation + ", flipVertical = " + mFlipVertical);
        // Front cameras get (true, false) and others (false, true), the same pairs changeCamera
        // and startPreView apply.
        mTextureOES.adjustTextureBuffer(mCameraOrientation, !mFlipVertical, mFlipVertical);
        // Starts the preview now if openCamera already ran before the surface existed.
        cameraStartPreview();
        //视频监听
        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onSurfaceCreated(gl, config);
        }

    }

    @Override
    public void onRenderSurfaceChanged(GL10 gl, int width, int height) {
        mTextureWidth = width;
        // Output is fixed at a 3:4 portrait area; for a 1080-wide view this gives 1440 high.
        mTextureHeight = mTextureWidth * 4 / 3;
        // Centres that area vertically; for a 1080x2340 view the offset is (2340 - 1440) / 2 =
        // 450, and it is negative when the view is shorter than the area.
        mViewOffsetTextureY = (height - mTextureHeight) / 2;
        mTextureOES.setViewport(mTextureWidth, mTextureHeight);
        mCropTexture.setViewport(mTextureWidth, mTextureHeight);
        mvp = GlUtil.IDENTITY_MATRIX;
        // Camera height and width are passed in swapped order to build crop coordinates that fit
        // the camera image into the 3:4 area.
        mCropTexture.updateTexCoordArray(GlUtil.cropTexture(DrawableCrop2d.FULL_RECTANGLE_TEX_COORDS, mTextureWidth, mTextureHeight, mCameraHeight, mCameraWidth));
        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onSurfaceChanged(gl, width, height);
        }
        mFPSUtil.resetLimit();
        isDraw = false;

    }

    @Override
    public void onRenderSurfaceDestroy() {
        isDraw = false;
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        // Texture id 0 marks "no texture", which also blocks cameraStartPreview until the surface
        // is created again.
        if (mCameraTextureId != 0) {
            int[] textures = new int[1];
            textures[0] = mCameraTextureId;
            GLES20.glDeleteTextures(1, textures, 0);
            mCameraTextureId = 0;
        }
        if (mFullFrameRectTexture2D != null) {
            mFullFrameRectTexture2D.release();
            mFullFrameRectTexture2D = null;
        }
        if (mCropTexture != null) {
            mCropTexture.release();
            mCropTexture = null;
        }
        if (mTextureOES != null) {
            mTextureOES.release();
            mTextureOES = null;
        }
        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onSurfaceDestroy();
        }
    }

    @Override
    public int onPreRenderDrawFrame() {
        // No frame yet, so processing is skipped and -1 tells onRenderDrawFrame to draw the raw
        // OES texture.
        if (mCameraNV21Byte == null) {
            mShouldDraw = false;
            if (mOnCameraRendererStatusListener != null) {
                mOnCameraRendererStatusListener.onPreviewSwitch(false);
            }
            return -1;
        }
        mTextureOES.setViewport(mTextureWidth, mTextureHeight);
        mCropTexture.setViewport(mTextureWidth, mTextureHeight);
        try {
            if (mSurfaceTexture != null) {
                // Latches the newest camera image into the OES texture; this must happen before
                // preProcess reads it.
                mSurfaceTexture.updateTexImage();
                mSurfaceTexture.getTransformMatrix(mtx);
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "onPreRenderDrawFrame fail:%s", e.getMessage());
            return -1;
        }
        // The OES texture is first turned into a 2D texture, then cropped; the cropped id is used
        // when positive, otherwise the uncropped one.
        int newTextureId = mTextureOES.preProcess(mCameraTextureId, null, mtx, mvp);
        int croppedTextureId = mCropTexture.cropTexture(newTextureId, mvp);
        if (croppedTextureId > 0) {
            return croppedTextureId;
        }
        return newTextureId;
    }

    @Override
    public int onRenderDrawFrame(int textureId) {
        // A non-positive id, such as the -1 from a missing frame, falls back to drawing the OES
        // texture directly.
        if (textureId <= 0) {
            mTextureOES.drawFrame(mCameraTextureId, mtx, mvp);
            mPushTextureId = mCameraTextureId;
        } else {
            mFullFrameRectTexture2D.drawFrame(textureId, mtx, mvp, 0, mViewOffsetTextureY, mTextureWidth, mTextureHeight);
            mPushTextureId = textureId;
        }
        // Throttles the frame rate before asking for the next frame, which keeps rendering going
        // without new camera callbacks.
        mFPSUtil.limit();
        mGLSurfaceView.requestRender();
        isDraw = true;
        return mPushTextureId;
    }

    @Override
    public void onPostRenderDrawFrame(int textureId) {
        // Hands the pushed texture on with the 3:4 area size and an identity texture matrix.
        afterProcessFrame(textureId, mTextureWidth, mTextureHeight, getTexCoorMatrix());
    }

    @Override
    public float[] getTexCoorMatrix() {
        return GlUtil.IDENTITY_MATRIX;
    }

    @Override
    public float[] getMVPMatrix() {
        return mvp;
    }

    @Override
    public int getViewOffsetTextureY() {
        return mViewOffsetTextureY;
    }

    /**
     * 切换前后置摄像头
     */
    public void changeCamera() {
        // Skips the switch while frames have been drawn but no camera frame is held.
        if (mCameraNV21Byte == null && isDraw) {
            return;
        }
        isDraw = false;
        mShouldDraw = false;
        releaseCamera();
        // Toggles between front and back; the facing tested below is the one actually opened,
        // which may differ after the camera 0 fallback.
        openCamera(mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_BACK) {
            mTextureOES.adjustTextureBuffer(mCameraOrientation, false, true);
        } else {
            mTextureOES.adjustTextureBuffer(mCameraOrientation, true, false);
        }
        LogUtil.debug(TAG, "onSurfaceCreated: " + mCameraOrientation + ", flipVertical = " + mFlipVertical);
    }

    public boolean isFlipVertical(Camera.CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return false;
        }
        // Returns false for null and true for any camera that is not front-facing.
        return cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public interface OnRendererStatusListener {

        //初始化
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        int onDrawFrame(byte[] nv21CameraBytes, int cameraWidth, int cameraHeight, int orientation, float[] matrix, long ts);

        //释放资源
        void onSurfaceDestroy();

        /**
         * 切换摄像头
         *
         * @param cameraType
         * @param cameraOrientation
         */
        void onCameraChange(int cameraType, int cameraOrientation);

        /***
         * 切换预览时触发
         * @param open true为打开预览
         */
        void onPreviewSwitch(boolean open);
    }

    /**
     * 暂停是关闭渲染
     */
    @Override
    public void onPause() {
        releaseCamera();
    }

    /**
     * 重新打开渲染
     */
    @Override
    public void onResume() {
        // Reopens the last facing used; onPause released the camera, so mCamera is null here.
        openCamera(mCurrentCameraType);
    }

    public void startPreView() {
        LogUtil.debug(TAG, "startPreView");
        // Releases first so openCamera begins with mCamera null.
        releaseCamera();
        openCamera(mCurrentCameraType);
        if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_BACK) {
            if (mTextureOES != null) {
                mTextureOES.adjustTextureBuffer(mCameraOrientation, false, true);
            }
        } else {
            if (mTextureOES != null) {
                mTextureOES.adjustTextureBuffer(mCameraOrientation, true, false);
            }
        }
        if (mOnCameraRendererStatusListener != null) {
            // Reports the preview as on only when a camera was opened.
            mOnCameraRendererStatusListener.onPreviewSwitch(mCamera != null);
        }
    }

    public void stopPreView() {
        releaseCamera();
        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onPreviewSwitch(false);
        }
    }
}
