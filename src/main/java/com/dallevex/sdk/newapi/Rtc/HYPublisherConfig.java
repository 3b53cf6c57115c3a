package com.dallevex.sdk.newapi.Rtc;

public class HYPublisherConfig {
}
