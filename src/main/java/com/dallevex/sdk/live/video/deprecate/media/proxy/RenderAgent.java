package com.dallevex.sdk.live.video.deprecate.media.proxy;

public class RenderAgent {
}
