package com.dallevex.sdk.uploader;

public class UploadParam {
}
