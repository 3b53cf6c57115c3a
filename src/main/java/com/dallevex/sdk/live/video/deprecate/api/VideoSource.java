package com.dallevex.sdk.live.video.deprecate.api;

public class VideoSource {
}
