/*
 * Stand-in for com.dallevex.sdk.uploader.UploadConfig of the maker's file-upload SDK, which is neither in the tree nor
 * served: the uploader's log folder and number of upload threads, made by its Builder.
 */
package com.dallevex.sdk.uploader;

public class UploadConfig {
    private final String logPath;
    private final int threadCount;

    private UploadConfig(Builder builder) {
        this.logPath = builder.logPath;
        this.threadCount = builder.threadCount;
    }

    public static class Builder {
        private String logPath = "";
        private int threadCount = 1;

        public Builder logPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        public Builder multitread(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public UploadConfig build() {
            return new UploadConfig(this);
        }
    }
}
