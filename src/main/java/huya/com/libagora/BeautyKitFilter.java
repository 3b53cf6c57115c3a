/*
 * Contract for a frame filter with lifecycle calls and a per-frame draw.
 */
package huya.com.libagora;

public interface BeautyKitFilter {
    void init();
    void create();
    void destroy();
    void onSizeChanged(final int width, final int height);
    int draw(int textureId, byte[] byteRgba, int width, int height, int rotation, int format);
}
