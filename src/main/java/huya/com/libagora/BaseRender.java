/*
 * Base GLSurfaceView renderer that runs one frame pipeline and leaves the content to subclasses.
 * The GL thread calls onSurfaceCreated, which builds a ProgramPreFrameTexture and registers this
 * object as its frame listener. onSurfaceChanged then sizes the viewport and sets mInitial, and
 * only after that does onDrawFrame draw. Each frame takes a texture from onPreRenderDrawFrame,
 * optionally runs it through the pre-processing program, passes it to onRenderDrawFrame, and hands
 * the result to onPostRenderDrawFrame. Frame data reaches the optional PostFrameProcessListener
 * through onProcessFrame and afterProcessFrame.
 */
package huya.com.libagora;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.dallevex.nimo.utils.LogUtil;

import huya.com.libagora.gles.ProgramPreFrameTexture;
import huya.com.libagora.gles.core.Program;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

//描述：抽象类，具体实现交由子类
public abstract class BaseRender implements GLSurfaceView.Renderer, Program.FrameProcessListener {
    private final String TAG = "BaseRender";
    protected GLSurfaceView mGLSurfaceView;
    private ProgramPreFrameTexture mProgramTexture;
    protected PostFrameProcessListener mPostFrameProcessListener;
    protected int mTextureWidth = 480, mTextureHeight = 360;
    protected int mViewHeight = 480, mViewWidth = 360;
    /**
     * Output texture height is width times this ratio.
     */
    protected float ratio = 1920.0f / 1440f;
    protected int mViewOffsetTextureY = 60, mVideoWidth = 1280, mVideoHeight = 720;
    /**
     * Set only by onSurfaceChanged and cleared by onDestroy; while false, onDrawFrame draws
     * nothing, so no frame uses mProgramTexture before its viewport is set.
     */
    private boolean mInitial = false;
    protected int mPushTextureId = -1;
    /**
     * Volatile so a write from another thread is seen by the GL thread; when false, frames skip
     * the pre-processing program.
     */
    protected volatile boolean mShouldDraw = true;


    public BaseRender(GLSurfaceView ev) {
        mGLSurfaceView = ev;
    }

    public abstract float[] getMVPMatrix();

    public abstract float[] getTexCoorMatrix();

    public abstract void onPostRenderDrawFrame(int textureId);

    public abstract int onPreRenderDrawFrame();

    public abstract int onRenderDrawFrame(int oesTextureId);

    public abstract void onRenderSurfaceDestroy();

    public abstract void onRenderSurfaceCreated(GL10 gl, EGLConfig config);

    public abstract void onRenderSurfaceChanged(GL10 gl, int width, int height);

    public abstract int getViewOffsetTextureY();

    /**
     * Stamps the frame with wall-clock milliseconds taken at call time and forwards it with the
     * given matrix; does nothing without a listener.
     */
    protected void afterProcessFrame(int textureId, int w, int h, float[] matrix) {
        long curTime = System.currentTimeMillis();
        if (mPostFrameProcessListener != null) {
            mPostFrameProcessListener.postFrameToServer(textureId, w, h, curTime, matrix);

        }
    }

    /**
     * Releases GL resources on the GL thread, where they were created, and blocks the caller until
     * that work finishes or 500 ms pass, whichever comes first.
     */
    public void onDestroy() {
        LogUtil.debugWithTag(TAG, "onDestroy Start");
        final CountDownLatch count = new CountDownLatch(1);
        mGLSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugWithTag(TAG, "onDestroy Middle");
                mInitial = false;
                if (mProgramTexture != null) {
                    mProgramTexture.setFrameProcessListener(null);
                    mProgramTexture.release();
                    mProgramTexture = null;
                }
                onRenderSurfaceDestroy();
                count.countDown();
                LogUtil.debugWithTag(TAG, "onDestroy End");
            }
        });
        try {
            // Cleared here on the calling thread too, so draws stop before the queued release
            // runs.
            mInitial = false;
            count.await(500, TimeUnit.MILLISECONDS);
            LogUtil.debugWithTag(TAG, "Await onDestroy Finish");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        LogUtil.debugWithTag(TAG, "onDrawFrame ：" + mTextureWidth + "," + mTextureHeight + ";" + mViewWidth + "," + mViewHeight);
        // Skips frames until onSurfaceChanged has run, or after onDestroy.
        if (!mInitial) {
            return;
        }
        // Clear the rendering surface.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        mProgramTexture.setViewport(mTextureWidth, mTextureHeight);
        int textureId = onPreRenderDrawFrame();
        LogUtil.debugWithTag(TAG, "preProcess textureId" + textureId);
        // A texture id of 0 or less means there is no frame, so the surface is only cleared.
        if (textureId > 0) {
            if (mShouldDraw) {
                // The pre-processed texture replaces the source id for the later steps.
                textureId = mProgramTexture.preProcessFrame(textureId, getMVPMatrix(), mViewWidth, mViewHeight);
            }
            // Kept in a field as the last texture produced for pushing.
            mPushTextureId = onRenderDrawFrame(textureId);
            LogUtil.debugWithTag(TAG, "postProcess textureId" + mPushTextureId);
            onPostRenderDrawFrame(mPushTextureId);
        }
    }

    public void onPause() {
        mGLSurfaceView.onPause();
    }

    @Override
    public void onProcessFrame(int textureId, int width, int height, int rotation, int timestamp) {
        if (mPostFrameProcessListener != null) {
            mPostFrameProcessListener.preProcessFrame(getTexCoorMatrix(), getMVPMatrix(), width, height, rotation, timestamp);
        }
    }

    public void onResume() {
        mGLSurfaceView.onResume();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mTextureWidth = width;
        // For example width 1080 gives (int)(1080 * 1.3333334) = 1440.
        mTextureHeight = (int) (width * ratio);
        mViewWidth = width;
        mViewHeight = height;
        // mProgramTexture is created in onSurfaceCreated, which GLSurfaceView calls before this
        // method.
        mProgramTexture.setViewport(mTextureWidth, mTextureHeight);
        GLES20.glViewport(0, 0, mTextureWidth, mTextureHeight);
        onRenderSurfaceChanged(gl, width, height);
        // Set last so drawing starts only after the subclass has handled the new size.
        mInitial = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        LogUtil.debugWithTag(TAG, "onSurfaceCreated");
        onRenderSurfaceCreated(gl, config);
        // Built after the subclass's surface setup, and listens back to this renderer through
        // onProcessFrame.
        mProgramTexture = new ProgramPreFrameTexture();
        mProgramTexture.setFrameProcessListener(this);
        if (mPostFrameProcessListener != null) {
            mPostFrameProcessListener.onInitial();
        }
    }

    public void setPostFrameProcessListener(PostFrameProcessListener postListener) {
        this.mPostFrameProcessListener = postListener;
    }
}
