package com.duowan.live.anchor.uploadvideo.event;

/**
 * Numeric codes 0 to 3 are set explicitly. Read mType, not the ordinal, when a number is needed.
 */
public enum UploadCallback$UploadStateFailure$Type {
    UPLOAD_INIT_FAILUER(0),
    TAB_INIT_FAILUER(1),
    UPLOAD_CHUNK_FAILUER(2),   //分片失败
    UPLOAD_EDIT_FAILUER(3),   //视频编辑失败

    ;
    public int mType;

    UploadCallback$UploadStateFailure$Type(int i) {
        mType = i;
    }
    ;
}
