/*
 * Stand-in for com.facebook.react.devsupport.StackTraceHelper (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.StackFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Turns stack traces into frames. */
public class StackTraceHelper {

    private static final Pattern JS_FRAME = Pattern.compile("^(?:(.*?)@)?(.*?):(\\d+):(\\d+)$");

    /** The frames of a JavaScript stack, one a line as "method@file:line:column". */
    public static StackFrame[] convertJsStackTrace(String stack) {
        List<StackFrame> frames = new ArrayList<>();
        if (stack != null) {
            for (String line : stack.split("\n")) {
                Matcher m = JS_FRAME.matcher(line.trim());
                if (m.find()) {
                    frames.add(new Frame(m.group(2), m.group(1) == null ? "(unknown)" : m.group(1),
                            Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))));
                } else if (!line.trim().isEmpty()) {
                    frames.add(new Frame(null, line.trim(), -1, -1));
                }
            }
        }
        return frames.toArray(new StackFrame[0]);
    }

    /** The frames of a Java exception. */
    public static StackFrame[] convertJavaStackTrace(Throwable exception) {
        StackTraceElement[] elements = exception.getStackTrace();
        StackFrame[] frames = new StackFrame[elements.length];
        for (int i = 0; i < elements.length; i++) {
            frames[i] = new Frame(elements[i].getClassName(), elements[i].getMethodName(), elements[i].getLineNumber(), -1);
        }
        return frames;
    }

    private static final class Frame implements StackFrame {

        private final String file;
        private final String method;
        private final int line;
        private final int column;

        Frame(String file, String method, int line, int column) {
            this.file = file;
            this.method = method;
            this.line = line;
            this.column = column;
        }

        @Override
        public String getFile() {
            return file;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public int getLine() {
            return line;
        }

        @Override
        public int getColumn() {
            return column;
        }
    }
}
