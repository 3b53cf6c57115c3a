package com.dallevex.sdk.live.video.deprecate.media.model;

public class VideoStream {
}
