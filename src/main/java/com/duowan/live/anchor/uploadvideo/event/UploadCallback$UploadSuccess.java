package com.duowan.live.anchor.uploadvideo.event;

/**
 * Has no members, so it serves only as a type.
 */
public abstract class UploadCallback$UploadSuccess {
}
