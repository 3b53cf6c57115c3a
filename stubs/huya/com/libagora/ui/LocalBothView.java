/*
 * Stand-in for huya.com.libagora.ui.LocalBothView, the link-mic view that shows the local camera
 * (or, with the camera off, a picture drawn by the subclass) through the Agora video SDK. The SDK
 * and its camera renderer are not part of this build, so this view holds the camera flag and the
 * lifecycle calls its users make, and shows the subclass's own child views.
 */
package huya.com.libagora.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LocalBothView extends FrameLayout {

    /** True while the camera feed is shown; false shows the subclass's picture instead. */
    protected boolean mUseCamera;

    public LocalBothView(Context context) {
        super(context);
    }

    public LocalBothView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picture sent in place of the camera; none by default. */
    protected Bitmap getWaterBitmap() {
        return null;
    }

    /** The latest picture handed in to be sent while the camera is off. */
    protected Bitmap mFrameBitmap;

    public void setBitmap(Bitmap bitmap) {
        mFrameBitmap = bitmap;
    }

    public void setUseCamera(boolean useCamera) {
        mUseCamera = useCamera;
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    }

    public void changeCamera() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
