/*
 * ILog implementation that forwards every call to the static KLog logger. Instances are created
 * only through Builder: build passes the builder to the private constructor, which calls KLog.init
 * with the context and tag and then applies the level, console and file switches. Because KLog is
 * used statically, every instance logs through the same logger, and each build calls KLog.init
 * again.
 */
package com.dallevex.nimo;

import android.content.Context;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimo.base.ILog;

public class LogImpl implements ILog {

    @Override
    public void d(String tag, String content, Object... args) {
        // The args array is passed on to KLog unchanged, together with the format in content.
        KLog.debugFormat(tag, content, args);
    }

    @Override
    public void e(String tag, String content, Object... args) {
        KLog.errorFormat(tag, content, args);
    }

    @Override
    public void flushToDisk() {
        KLog.flushToDisk();
    }

    @Override
    public void i(String tag, String content, Object... args) {
        KLog.infoFormat(tag, content, args);
    }

    @Override
    public void v(String tag, String content, Object... args) {
        KLog.verboseFormat(tag, content, args);
    }

    @Override
    public void w(String tag, String content, Object... args) {
        KLog.warnFormat(tag, content, args);
    }

    private LogImpl(final Builder builder) {
        // The tag is null when the tag setter was never called, and KLog receives it that way.
        KLog.init(Builder.getContext(builder), Builder.getTag(builder));
        KLog.setLevel(Builder.getLevel(builder));
        KLog.setConsoleEnabled(Builder.isConsoleEnabled(builder));
        KLog.setFileEnabled(Builder.isFileEnabled(builder));
    }

    @Override
    public void d(String tag, String content) {
        KLog.debug(tag, content);
    }

    @Override
    public void e(String tag, String content) {
        KLog.error(tag, content);
    }

    @Override
    public void i(String tag, String content) {
        KLog.info(tag, content);
    }

    @Override
    public void v(String tag, String content) {
        KLog.verbose(tag, content);
    }

    @Override
    public void w(String tag, String content) {
        KLog.warn(tag, content);
    }

    public static class Builder {

        private String tag;
        private int level;
        /**
         * Options that are never set keep Java's defaults: level 0, with console and file output
         * both off.
         */
        private boolean consoleEnabled;
        private boolean fileEnabled;
        private final Context context;

        /**
         * The context is the only value required up front and cannot be replaced afterwards.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /* static accessors for the builder's fields */
        static Context getContext(Builder builder) {
            return builder.context;
        }

        static int getLevel(Builder builder) {
            return builder.level;
        }

        static boolean isConsoleEnabled(Builder builder) {
            return builder.consoleEnabled;
        }

        static String getTag(Builder builder) {
            return builder.tag;
        }

        static boolean isFileEnabled(Builder builder) {
            return builder.fileEnabled;
        }

        /**
         * Each call creates a new instance and repeats the KLog setup with the builder's current
         * values.
         */
        public ILog build() {
            return new LogImpl(this);
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder consoleEnabled(boolean enabled) {
            this.consoleEnabled = enabled;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder fileEnabled(boolean enabled) {
            this.fileEnabled = enabled;
            return this;
        }
    }
}
