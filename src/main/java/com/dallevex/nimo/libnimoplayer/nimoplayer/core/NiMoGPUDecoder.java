/*
 * Hands the view's surface to NiMoMediaManager when decoding starts and clears it with null when
 * decoding stops.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class NiMoGPUDecoder extends NiMoBaseDecode {
  public NiMoGPUDecoder() {
    super(2);
  }

  @Override
  public void onDecodeStart(NiMoBaseRenderAgent ijkRenderAgent, NiMoStream video) {
    super.onDecodeStart(ijkRenderAgent, video);
    try {
      // Any failure, such as a ClassCastException from a view of another type, is printed, and the
      // start goes on without a surface.
      NiMoGLSurfaceVideoView surfaceVideoView = (NiMoGLSurfaceVideoView) ijkRenderAgent.getVideoView();
      NiMoMediaManager.getInstance().setSurface(surfaceVideoView.getSurface());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void release() {}

  @Override
  public void onDecodeStop(NiMoBaseRenderAgent ijkRenderAgent, NiMoStream stream) {
    super.onDecodeStop(ijkRenderAgent, stream);
    try {
      NiMoMediaManager.getInstance().setSurface(null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
