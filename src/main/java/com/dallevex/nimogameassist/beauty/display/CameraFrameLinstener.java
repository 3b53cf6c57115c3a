/*
 * Callback through which a listener is handed the SurfaceTexture whose frame became available.
 */
package com.dallevex.nimogameassist.beauty.display;

import android.graphics.SurfaceTexture;

public interface CameraFrameLinstener {
    void onFrameAvailable2(SurfaceTexture surfaceTexture);
}
