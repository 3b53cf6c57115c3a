package com.dallevex.sdk.newapi.Rtc;

public interface IHYRtcEventHandler {
}
