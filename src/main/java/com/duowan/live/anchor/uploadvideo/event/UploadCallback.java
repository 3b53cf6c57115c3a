package com.duowan.live.anchor.uploadvideo.event;

public class UploadCallback {

    /**
     * Carries only whether publishing succeeded. The flag is public and mutable.
     */
    public static class PublishResult {
        public boolean success;

        public PublishResult(boolean success) {
            this.success = success;
        }
    }

    /**
     * Has no members, so it serves only as a type.
     */
    public static abstract class UploadSuccess {
    }

    public static class UploadStateFailure {

        /**
         * Numeric codes 0 to 3 are set explicitly. Read mType, not the ordinal, when a number is needed.
         */
        public enum Type {
            UPLOAD_INIT_FAILUER(0),
            TAB_INIT_FAILUER(1),
            UPLOAD_CHUNK_FAILUER(2),   //分片失败
            UPLOAD_EDIT_FAILUER(3),   //视频编辑失败

            ;
            public int mType;

            Type(int i) {
                mType = i;
            }
            ;
        }
    }
}
