/*
 * Shows a still image through ImageRender on the base view's surface and overlays the base view's
 * watermark bitmap onto each frame with alpha blending. onInitialRender creates the renderer and
 * attaches its frame listener. The watermark texture is created lazily on the first frame that has
 * a usable bitmap and is discarded whenever the renderer reinitialises. The listener also reports
 * first-frame start and end to mRenderListener. Lifecycle and setBitmap calls forward to the
 * renderer and do nothing until onInitialRender has run.
 */
package huya.com.libagora.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.AttributeSet;

import com.dallevex.nimo.utils.LogUtil;

import huya.com.libagora.BaseRender;
import huya.com.libagora.ImageRender;
import huya.com.libagora.PostFrameProcessListener;
import huya.com.libagora.gles.ProgramImageTexture;
import huya.com.libagora.gles.core.GlUtil;

public class LocalImageView extends BaseLinkView {
    private final String TAG = "LocalImageView";
    private ImageRender mImageRender;
    /**
     * GL texture id of the watermark; -1 means none exists yet, so the next frame with a bitmap
     * creates one.
     */
    private int mVolumeIndicatorTexture = -1;
    private ProgramImageTexture mProgramImageTexture;

    public LocalImageView(Context context) {
        this(context, null);
    }

    public LocalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected BaseRender onInitialRender() {
        mImageRender = new ImageRender(mLocalSurfaceView);
        mImageRender.setPostFrameProcessListener(new PostFrameProcessListener() {
            @Override
            public void onInitial() {
                LogUtil.debug(TAG, "onInitial");
                // Resetting to -1 makes the next frame create a fresh ProgramImageTexture instead
                // of reusing the old id.
                mVolumeIndicatorTexture = -1;
            }

            @Override
            public void preProcessFrame(float[] transform, float[] texMatrix, int width, int height, int imageWidth, int imageHeight) {
                LogUtil.debug(TAG, "preProcessFrame");
                // Draw the watermark bitmap blended over the frame
                Bitmap volumeBitmap = getWaterBitmap();
                // Sizes become fractions of the view: a 200 x 100 bitmap on a 1000 x 500 view with
                // mWaterScale 1.5 gives xDis 0.3 and yDis 0.3.
                if (volumeBitmap != null && !volumeBitmap.isRecycled()) {
                    float xDis = (float) volumeBitmap.getWidth() / (float) width;
                    float yDis = (float) volumeBitmap.getHeight() / (float) height;
                    xDis = xDis * mWaterScale;
                    yDis = yDis * mWaterScale;

                    LogUtil.debug(TAG, "preProcessFrame: "+xDis+", height = "+yDis+", imageWidth = "+imageWidth
                            +", imageHeight = "+imageHeight+", viewWidth = "+width+", viewHeight = "+height);
                    if (mVolumeIndicatorTexture == -1) {
                        LogUtil.debug(TAG, "new ProgramImageTexture");
                        mProgramImageTexture = new ProgramImageTexture();
                        mVolumeIndicatorTexture = mProgramImageTexture.init(volumeBitmap.getWidth(),
                                volumeBitmap.getHeight());
                    }
                    // The vertex array is rebuilt only while the base view's mWaterScaleChange
                    // flag is set; with xDis 0.3 and yDis 0.3 the call receives (0.3, -0.3, 0.7,
                    // -0.7).
                    if(mWaterScaleChange){
                        mProgramImageTexture.updateVertexArray(xDis, -yDis, 1 - xDis , yDis-1);
                    }

                    LogUtil.debug(TAG,
                            "new ProgramImageTexture" + mVolumeIndicatorTexture);
                    // The bitmap is uploaded into the texture on every frame, so changes to the
                    // watermark's pixels appear on the next frame.
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mVolumeIndicatorTexture);
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, volumeBitmap, 0);
                    // Alpha blending lets transparent watermark pixels show the frame beneath, and
                    // it is switched off right after the draw so later GL work is unaffected.
                    GLES20.glEnable(GLES20.GL_BLEND);
                    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    mProgramImageTexture.drawFrame(mVolumeIndicatorTexture, transform, GlUtil.IDENTITY_MATRIX, width, height);
                    GLES20.glDisable(GLES20.GL_BLEND);
                }
                // Runs for every pre-processed frame, with or without a watermark, so listeners
                // receive this callback repeatedly.
                if (mRenderListener != null) {
                    mRenderListener.onRenderFirstFrameStart();
                }

            }

            @Override
            public void postFrameToServer(int index, int width, int height, long timestamp, float[] texMatrix) {
                try {
                    LogUtil.debug(TAG, "postFrameToServer");
                    if (mRenderListener != null) {
                        // Only frames with an index above zero report the end callback; any
                        // exception from the listener is caught and logged so it stays inside this
                        // callback.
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
        return mImageRender;
    }

    public void setBitmap(Bitmap bitmap) {
        // Ignored until onInitialRender has created the renderer.
        if (mImageRender != null) {
            mImageRender.setBitmap(bitmap);
        }
    }

    public void onResume() {
        if (mImageRender != null) {
            mImageRender.onResume();
        }
    }

    public void onPause() {
        if (mImageRender != null) {
            mImageRender.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The base view is torn down before the renderer is destroyed.
        super.onDestroy();
        if (mImageRender != null) {
            mImageRender.onDestroy();
        }
    }
}
