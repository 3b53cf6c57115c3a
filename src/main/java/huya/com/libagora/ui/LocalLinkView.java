/*
 * Shows the camera preview through CameraRenderer on the base view's surface and overlays the base
 * view's watermark bitmap on each frame, sized by mWaterScale and shifted by the watermark
 * offsets. onInitialRender builds the renderer with a status listener that only logs surface
 * events and returns -1 from onDrawFrame. It then attaches a frame listener that draws the
 * watermark and reports first-frame start and end to mRenderListener. The watermark texture is
 * created lazily on the first frame with a usable bitmap and dropped when the renderer
 * reinitialises. Preview, capture, camera switch and lifecycle calls forward to the renderer and
 * do nothing before onInitialRender.
 */
package huya.com.libagora.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.AttributeSet;

import com.dallevex.nimo.utils.LogUtil;

import huya.com.libagora.BaseRender;
import huya.com.libagora.CameraRenderer;
import huya.com.libagora.PostFrameProcessListener;
import huya.com.libagora.gles.ProgramImageTexture;
import huya.com.libagora.gles.core.GlUtil;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class LocalLinkView extends BaseLinkView {
    private final String TAG = "LocalLinkView";
    private CameraRenderer mCameraRender;
    /**
     * -1 marks that no watermark texture exists, so the next frame with a bitmap creates one.
     */
    private int mVolumeIndicatorTexture = -1;
    private ProgramImageTexture mProgramImageTexture;

    public LocalLinkView(Context context) {
        this(context, null);
    }

    public LocalLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected BaseRender onInitialRender() {
        mCameraRender = new CameraRenderer(mLocalSurfaceView, new CameraRenderer.OnRendererStatusListener() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                LogUtil.e(TAG, "onSurfaceCreated: " + gl + " " + config);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                LogUtil.e(TAG, "onSurfaceChanged: " + gl + " " + width + " " + height);
            }

            @Override
            public void onSurfaceDestroy() {
                LogUtil.e(TAG, "onSurfaceDestroy");
            }

            @Override
            public void onPreviewSwitch(boolean isFrontCamera) {

            }

            @Override
            public void onCameraChange(int width, int height) {

            }

            // Leaves the camera bytes untouched and returns -1 for every frame.
            @Override
            public int onDrawFrame(byte[] nv21CameraBytes, int cameraWidth, int cameraHeight, int orientation, float[] matrix, long ts) {
                return -1;
            }
        });
        mCameraRender.setPostFrameProcessListener(new PostFrameProcessListener() {
            @Override
            public void onInitial() {
                // Makes the next frame build a new ProgramImageTexture rather than reuse the
                // previous texture id.
                mVolumeIndicatorTexture = -1;
            }

            @Override
            public void preProcessFrame(float[] transform, float[] texMatrix, int width, int height, int imageWidth, int imageHeight) {
                LogUtil.debug(TAG, "preProcessFrame");
                // Draw the watermark bitmap blended over the frame at its offset
                Bitmap volumeBitmap = getWaterBitmap();
                // Offsets and sizes become fractions of the view: on a 1000 x 2000 view, offsets
                // 50 and 100 give moveX 0.05 and moveY 0.05, and a 200 x 100 bitmap at scale 1
                // gives xDis 0.2 and yDis 0.05.
                if (volumeBitmap != null && !volumeBitmap.isRecycled()) {
                    float moveX = mWaterOffsetX / (float) width;
                    float moveY = mWaterOffsetY / (float) height;
                    float xDis = (float) volumeBitmap.getWidth() / (float) width;
                    float yDis = (float) volumeBitmap.getHeight() / (float) height;
                    xDis = xDis * mWaterScale;
                    yDis = yDis * mWaterScale;
                    LogUtil.debug(TAG, "preProcessFrame: "+xDis+", height = "+yDis+", imageWidth = "+imageWidth
                            +", imageHeight = "+imageHeight+", viewWidth = "+width+", viewHeight = "+height);
                    if (mVolumeIndicatorTexture == -1) {
                        mProgramImageTexture = new ProgramImageTexture();
                        mVolumeIndicatorTexture = mProgramImageTexture.init(volumeBitmap.getWidth(),
                                volumeBitmap.getHeight());
                    }
                    // Applied only while mWaterScaleChange is set; with the numbers above the call
                    // receives (0.2, 0.05, 0.75, 0.9), where the last two are 1 minus size minus
                    // offset.
                    if(mWaterScaleChange){
                        mProgramImageTexture.updateVertexArray(xDis, yDis, 1 - xDis - moveX, 1 - yDis - moveY);
                    }

                    // Uploading the bitmap on every frame keeps the texture in step with the
                    // current watermark pixels.
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mVolumeIndicatorTexture);
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, volumeBitmap, 0);
                    // Alpha blending keeps transparent watermark pixels from hiding the preview,
                    // and it is disabled after the draw so later GL work is unaffected.
                    GLES20.glEnable(GLES20.GL_BLEND);
                    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    mProgramImageTexture.drawFrame(mVolumeIndicatorTexture, transform, GlUtil.IDENTITY_MATRIX, width, height);
                    GLES20.glDisable(GLES20.GL_BLEND);
                }
                // Fires on every pre-processed frame, whether or not a watermark was drawn.
                if (mRenderListener != null) {
                    mRenderListener.onRenderFirstFrameStart();
                }

            }

            @Override
            public void postFrameToServer(int index, int width, int height, long timestamp, float[] texMatrix) {
                try {
                    LogUtil.debug(TAG, "postFrameToServer");
                    if (mRenderListener != null) {
                        // Only frames with an index above zero report the end callback; exceptions
                        // here are caught and logged so they stay inside this callback.
                        if (index > 0) {
                            mRenderListener.onRenderFirstFrameEnd();
                        }
                    }
                } catch (Exception e) {
                    LogUtil.debug(TAG, "postFrameToServer fail:"+(e!=null?e.getMessage():"unKnown"));
                    e.printStackTrace();
                }

            }
        });
        return mCameraRender;
    }

    public void startPreView() {
        // Ignored until onInitialRender has created the renderer.
        if (mCameraRender != null) {
            mCameraRender.startPreView();
        }
    }

    public Bitmap captureFrame() {
        // Returns null while no renderer exists; otherwise it returns whatever the renderer's
        // screenshot call gives.
        if (mCameraRender != null) {
            return mCameraRender.getScreenShot();
        }
        return null;
    }

    public void changeCamera() {
        if (mCameraRender != null) {
            mCameraRender.changeCamera();
        }
    }

    public void onResume() {
        if (mCameraRender != null) {
            mCameraRender.onResume();
        }
    }

    public void onPause() {
        if (mCameraRender != null) {
            mCameraRender.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Base view teardown runs before the renderer is destroyed.
        super.onDestroy();
        if (mCameraRender != null) {
            mCameraRender.onDestroy();
        }
    }

}
