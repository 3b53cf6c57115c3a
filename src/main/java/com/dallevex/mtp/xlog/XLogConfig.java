/*
 * Immutable settings read by XLogClient.init, built through the nested Builder and copied field by
 * field in the private constructor. Only logDir, maxFileSize and namePrefix have builder setters,
 * so every other field keeps the Builder default: level 0, mode 0, empty cacheDir, maxFileCount 0,
 * console and fsProtMode off, and apiLevel -1.
 */
package com.dallevex.mtp.xlog;

public class XLogConfig {

    /**
     * Package-private so XLogClient, in the same package, reads the fields directly without
     * getters.
     */
    final boolean consoleLogOpen;

    final int level;

    final int mode;

    final String cacheDir;

    final String logDir;

    final String namePrefix;

    final int maxFileCount;

    final long maxFileSize;

    final boolean fsProtMode;

    final int apiLevel;

    private XLogConfig(final Builder builder) {

        consoleLogOpen = builder.consoleLogOpen;
        level = builder.level;
        mode = builder.mode;
        cacheDir = builder.cacheDir;
        logDir = builder.logDir;
        namePrefix = builder.namePrefix;
        maxFileCount = builder.maxFileCount;
        maxFileSize = builder.maxFileSize;
        fsProtMode = builder.fsProtMode;
        apiLevel = builder.apiLevel;
    }

    public static class Builder {

        boolean consoleLogOpen;

        int level;

        int mode;

        String cacheDir;

        String logDir;

        String namePrefix;

        long maxFileSize;

        int maxFileCount;

        boolean fsProtMode;

        int apiLevel;

        /**
         * Empty strings rather than null, so checkConfig's null checks on logDir and namePrefix
         * fail only when a setter is handed null.
         */
        public Builder() {
            consoleLogOpen = false;
            level = 0;
            mode = 0;
            cacheDir = "";
            logDir = "";
            namePrefix = "";
            maxFileSize = 0;
            maxFileCount = 0;
            fsProtMode = false;
            apiLevel = -1;
        }

        public XLogConfig build() {

            return new XLogConfig(this);
        }

        public Builder logDir(final String logDir) {

            this.logDir = logDir;

            return this;
        }

        public Builder maxFileSize(final long maxFileSize) {

            this.maxFileSize = maxFileSize;

            return this;
        }

        public Builder namePrefix(final String namePrefix) {

            this.namePrefix = namePrefix;

            return this;
        }
    }
}
