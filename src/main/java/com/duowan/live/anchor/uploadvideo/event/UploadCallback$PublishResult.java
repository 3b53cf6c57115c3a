package com.duowan.live.anchor.uploadvideo.event;

/**
 * Carries only whether publishing succeeded. The flag is public and mutable.
 */
public class UploadCallback$PublishResult {
    public boolean success;

    public UploadCallback$PublishResult(boolean success) {
        this.success = success;
    }
}
