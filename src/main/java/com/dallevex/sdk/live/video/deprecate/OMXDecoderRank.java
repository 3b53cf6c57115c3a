package com.dallevex.sdk.live.video.deprecate;

public class OMXDecoderRank {
}
