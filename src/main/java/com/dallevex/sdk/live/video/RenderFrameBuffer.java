package com.dallevex.sdk.live.video;

public class RenderFrameBuffer {
}
