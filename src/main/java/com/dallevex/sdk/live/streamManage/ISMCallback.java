package com.dallevex.sdk.live.streamManage;

public interface ISMCallback {
}
