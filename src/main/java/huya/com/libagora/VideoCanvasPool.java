/*
 * Reuses Agora VideoCanvas objects and their renderer SurfaceViews: dequeue hands out a pooled
 * canvas or creates one, and release returns it for later reuse.
 */
package huya.com.libagora;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.LinkedList;

public class VideoCanvasPool {

    private LinkedList<VideoCanvas> mPools = new LinkedList<>();
    private Context mContext;

    public VideoCanvasPool(Context context) {
        mContext = context;
    }

    public VideoCanvas dequeue(int id){
        VideoCanvas v;
        if (mPools.isEmpty()) {
            SurfaceView view = RtcEngine.CreateRendererView(mContext);
            v = new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, id);
        } else {
            v = mPools.removeFirst();
        }

        // Pooled canvases keep their previous uid, so it is reset to the requested id.
        v.uid = id;
        return v;
    }

    public void release(VideoCanvas videoCanvas) {
        mPools.add(videoCanvas);
    }
}
