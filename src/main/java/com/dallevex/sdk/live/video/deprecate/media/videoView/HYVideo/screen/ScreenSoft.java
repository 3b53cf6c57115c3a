package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.screen;

public class ScreenSoft {
}
