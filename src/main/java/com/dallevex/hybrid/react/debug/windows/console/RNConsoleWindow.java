package com.dallevex.hybrid.react.debug.windows.console;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallevex.hybrid.react.utils.ThreadCenter;

/**
 * RN 调试控制台: 显示 JS console 输出的日志, 带关闭按钮
 */
public class RNConsoleWindow extends LinearLayout implements IConsoleWindow {

    private static final int MAX_CHARS = 64 * 1024;

    private final TextView logView;
    private final ScrollView scrollView;
    private OnConsoleWindowListener listener;

    private final LogPrinter logPrinter = new LogPrinter() {
        @Override
        public void println(int level, String tag, String msg) {
            final String line = levelName(level) + "/" + tag + ": " + msg + "\n";
            ThreadCenter.getMainHandler().post(() -> append(line));
        }
    };

    public RNConsoleWindow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        Button close = new Button(context);
        close.setText("Close");
        close.setAllCaps(false);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        logView = new TextView(context);
        logView.setTextColor(Color.WHITE);
        scrollView = new ScrollView(context);
        scrollView.addView(logView);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnConsoleWindowListener(OnConsoleWindowListener listener) {
        this.listener = listener;
    }

    @Override
    public LogPrinter getLogPrinter() {
        return logPrinter;
    }

    private void append(String line) {
        CharSequence text = logView.getText();
        String all = text + line;
        // 只保留最近的日志
        if (all.length() > MAX_CHARS) {
            all = all.substring(all.length() - MAX_CHARS);
        }
        logView.setText(all);
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }

    private static String levelName(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            default:
                return String.valueOf(level);
        }
    }

    public interface OnConsoleWindowListener {
        void onClose();
    }
}
