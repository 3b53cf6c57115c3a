package com.dallevex.sdk.uploader;

public interface UploadResponse {
}
