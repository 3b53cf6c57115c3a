package com.dallevex.sdk.live.video.deprecate.media.decoder;

public class HYDecoder {
}
