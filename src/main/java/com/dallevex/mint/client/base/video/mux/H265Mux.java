package com.dallevex.mint.client.base.video.mux;

/**
 * H.265 in Annex B form: start codes and the cached header in front of key frames are framed as
 * for H.264.
 */
public class H265Mux extends H264AnnexBMux {
}
