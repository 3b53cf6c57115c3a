package huya.com.libagora.gles.core;

/**
 * An EGL surface with no window, sized by the given width and height.
 */
public class OffscreenSurface extends EglSurfaceBase {

    /**
     * Creates an off-screen surface with the specified width and height.
     */
    public OffscreenSurface(EglCore eglCore, int width, int height) {
        super(eglCore);
        createOffscreenSurface(width, height);
    }

    public void release() {
        releaseEglSurface();
    }

}
