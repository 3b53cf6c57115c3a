package com.dallevex.sdk.live.streamManage;

public class SMObject {
}
