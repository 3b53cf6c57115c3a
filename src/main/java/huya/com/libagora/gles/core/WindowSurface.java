package huya.com.libagora.gles.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * 渲染的窗口，我们只要它接受渲染结果就行了
 */
public class WindowSurface extends EglSurfaceBase {
    private Surface mSurface;

    /**
     * 要不要把内部的surface一块释放掉
     */
    private boolean mReleaseSurface;

    /**
     * Associates an EGL surface with the native window surface.
     * <p>
     * Set releaseSurface to true if you want the Surface to be released when release() is
     * called.  This is convenient, but can interfere with framework classes that expect to
     * manage the Surface themselves (e.g. if you release a SurfaceView's Surface, the
     * surfaceDestroyed() callback won't fire).
     */
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    /**
     * 兼容一些没有生成SurfaceTexture的窗口
     */
    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        createWindowSurface(surfaceTexture);
    }

    /**
     * Releases any resources associated with the surface.
     * <p>
     * Does not require that the surface's EGL context be current.
     */
    public void release() {
        // The EGL surface goes first. The Surface is released only when the owner asked for it.
        releaseEglSurface();
        if (mSurface != null) {
            if (mReleaseSurface) {
                mSurface.release();
            }
            // Nulled either way, so a second release skips the Surface.
            mSurface = null;
        }
    }

    /**
     * Works only for instances built from a Surface, and reuses that same Surface on the new core.
     */
    public void recreate(EglCore newEglCore) {
        if (mSurface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
        mEglCore = newEglCore;          // switch to new context
        createWindowSurface(mSurface);  // create new surface
    }
}
