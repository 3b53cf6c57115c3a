/*
 * Binds the base render agent to NiMoGLSurfaceVideoView without adding behavior.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class NiMoGPURenderAgent extends NiMoBaseRenderAgent<NiMoGLSurfaceVideoView> {}
