/*
 * Callbacks for frame handling: setup, per-frame preprocessing with landmarks, and posting frames
 * to a server.
 */
package huya.com.libagora;

public interface PostFrameProcessListener {
    void onInitial();

    void preProcessFrame(float[] data, float[] landmarks, int width, int height, int format, int selectedFilter);

    void postFrameToServer(int width, int height, int format, long time, float[] landmarks);
}
