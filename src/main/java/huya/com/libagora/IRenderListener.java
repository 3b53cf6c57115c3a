/*
 * Callbacks the local link views fire from their frame pre-processing and frame posting hooks.
 */
package huya.com.libagora;

public interface IRenderListener {
    void onRenderFirstFrameStart();
    void onRenderFirstFrameEnd();
}
