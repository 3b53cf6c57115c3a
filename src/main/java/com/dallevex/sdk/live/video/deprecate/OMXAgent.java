package com.dallevex.sdk.live.video.deprecate;

public interface OMXAgent {
}
