/*
 * Renderer that serves frames from either the camera or a still bitmap and can switch between them
 * at runtime. It holds a CameraRenderer and an ImageRender. Surface lifecycle calls go to both,
 * while drawing, matrices and the view offset come only from the one that mUseCamera picks. Camera
 * frames can pass through a BeautyKitFilter when HyAgoraProxy supplies a factory for it. Both
 * sources' preview-switch callbacks set the inherited mShouldDraw flag. The mOpenCamera flag stops
 * onResume from resuming the camera again after setUseCamera(true) has already started its
 * preview.
 */
package huya.com.libagora;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BothRender extends BaseRender {
    public static final String TAG = "BothRender";
    private final ImageRender mImageRender;
    private final CameraRenderer mCameraRenderer;
    /**
     * Picks the delegate for every per-frame call; changed only through setUseCamera.
     */
    private boolean mUseCamera = true;
    /**
     * Set when setUseCamera(true) starts the preview, and cleared by the next onResume or onPause.
     */
    private boolean mOpenCamera = false;
    private BeautyKitFilter beautyKitFilter;
    /**
     * Set after the filter gets its size on the first camera frame, and never cleared afterwards.
     */
    private boolean isInit = false;

    public BothRender(GLSurfaceView ev) {
        super(ev);
        // The filter exists only when the proxy has a factory; otherwise camera frames skip
        // beautifying.
        InstanceFactory<BeautyKitFilter> factory = HyAgoraProxy.getInstance().getBeautyKitFilterFactory();
        if (factory != null) {
            beautyKitFilter = factory.create(ev.getContext());
            beautyKitFilter.init();
        }
        mCameraRenderer = new CameraRenderer(ev, new CameraRenderer.OnRendererStatusListener() {

            // Updated by onCameraChange and passed to the filter on every draw.
            private int cameraOrientation;
            private int currentCameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;

            @Override
            public void onCameraChange(int cameraType, int orientation) {
                cameraOrientation = orientation;
                currentCameraType = cameraType;
            }

            @Override
            public int onDrawFrame(byte[] nv21Byte, int textureId, int width, int height, float[] matrix, long currentTimeMillis) {
                if (beautyKitFilter != null) {
                    if (!isInit) {
                        // The filter receives height before width, both here and in draw below.
                        beautyKitFilter.onSizeChanged(height, width);
                        isInit = true;
                    }
                    return beautyKitFilter.draw(textureId, nv21Byte, height, width, cameraOrientation, currentCameraType);
                }
                // Returns 0 when no filter was created.
                return 0;
            }

            @Override
            public void onPreviewSwitch(boolean isPreView) {
                // Feeds the inherited volatile flag that decides whether BaseRender pre-processes
                // each frame.
                mShouldDraw = isPreView;
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {

            }

            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                if (beautyKitFilter != null) {
                    // Creates the filter's GL state at the time the camera renderer's surface is
                    // created.
                    beautyKitFilter.create();
                }
            }

            @Override
            public void onSurfaceDestroy() {
                if (beautyKitFilter != null) {
                    beautyKitFilter.destroy();
                }
            }
        });
        mImageRender = new ImageRender(ev, new ImageRender.OnRendererStatusListener() {
            @Override
            public void onPreviewSwitch(boolean isPreView) {
                mShouldDraw = isPreView;
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {

            }

            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {

            }

        });

    }

    /**
     * Ignored while the bitmap source is active.
     */
    public void changeCamera() {
        if (mUseCamera) {
            mCameraRenderer.changeCamera();
        }
    }

    @Override
    public float[] getMVPMatrix() {
        if (mUseCamera) {
            return mCameraRenderer.getMVPMatrix();
        } else {
            return mImageRender.getMVPMatrix();
        }
    }

    @Override
    public float[] getTexCoorMatrix() {
        if (mUseCamera) {
            return mCameraRenderer.getTexCoorMatrix();
        } else {
            return mImageRender.getTexCoorMatrix();
        }
    }

    @Override
    public int getViewOffsetTextureY() {
        if (mUseCamera) {
            return mCameraRenderer.getViewOffsetTextureY();
        } else {
            return mImageRender.getViewOffsetTextureY();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mCameraRenderer.onPause();
        // A pause cancels any pending skip, so the next onResume resumes the camera.
        mOpenCamera = false;
        mImageRender.onPause();
    }

    @Override
    public void onPostRenderDrawFrame(int textureId) {
        if (mUseCamera) {
            mCameraRenderer.onPostRenderDrawFrame(textureId);
        } else {
            mImageRender.onPostRenderDrawFrame(textureId);
        }
    }

    @Override
    public int onPreRenderDrawFrame() {
        if (mUseCamera) {
            return mCameraRenderer.onPreRenderDrawFrame();
        } else {
            return mImageRender.onPreRenderDrawFrame();
        }
    }

    @Override
    public int onRenderDrawFrame(int oesTextureId) {
        if (mUseCamera) {
            return mCameraRenderer.onRenderDrawFrame(oesTextureId);
        } else {
            return mImageRender.onRenderDrawFrame(oesTextureId);
        }
    }

    @Override
    public void onRenderSurfaceChanged(GL10 gl, int width, int height) {
        // Both delegates receive size and lifecycle events whichever is active, so either one is
        // ready when mUseCamera flips.
        mCameraRenderer.onRenderSurfaceChanged(gl, width, height);
        mImageRender.onRenderSurfaceChanged(gl, width, height);
    }

    @Override
    public void onRenderSurfaceCreated(GL10 gl, EGLConfig config) {
        mCameraRenderer.onRenderSurfaceCreated(gl, config);
        mImageRender.onRenderSurfaceCreated(gl, config);
    }

    @Override
    public void onRenderSurfaceDestroy() {
        mCameraRenderer.onRenderSurfaceDestroy();
        mImageRender.onRenderSurfaceDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: after setUseCamera(true) has started the preview, the first onResume clears
        // mOpenCamera without calling mCameraRenderer.onResume; a later pause and resume calls it
        // normally.
        if (!mOpenCamera) {
            if (mUseCamera) {
                mCameraRenderer.onResume();
            }
        } else {
            mOpenCamera = false;
        }
        mImageRender.onResume();
    }

    /**
     * The bitmap is ignored while the camera is the active source.
     */
    public void setBitmap(Bitmap bitmap) {
        if (!mUseCamera) {
            mImageRender.setBitmap(bitmap);
        }
    }

    @Override
    public void setPostFrameProcessListener(PostFrameProcessListener postListener) {
        super.setPostFrameProcessListener(postListener);
        // The same listener is shared by this renderer and both delegates.
        mCameraRenderer.setPostFrameProcessListener(postListener);
        mImageRender.setPostFrameProcessListener(postListener);
    }

    /**
     * The parameter shadows the field; the field takes the new value only after the preview is
     * stopped or started.
     */
    public void setUseCamera(boolean mUseCamera) {
        if (!mUseCamera) {
            mCameraRenderer.stopPreView();
        } else {
            mCameraRenderer.startPreView();
            // Marks the preview as already started so the next onResume does not resume the
            // camera.
            mOpenCamera = true;
        }
        this.mUseCamera = mUseCamera;
    }
}
