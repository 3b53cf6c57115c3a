package com.dallevex.hybrid.react.debug.windows.menu;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dallevex.hybrid.react.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RN 调试悬浮菜单: 每个调试功能一个按钮, 点击时把按钮的名称作为状态回调出去. 开关类按钮点击后处于选中状态,
 * 直到再次点击或被重置
 */
public class RNDebugFWindow extends LinearLayout implements IMenuWindow {

    private static final int[] LABELS = {
            R.string.extension_debug_reload,
            R.string.extension_debug_hot_reload,
            R.string.extension_debug_remote,
            R.string.extension_debug_checker,
            R.string.extension_debug_console,
            R.string.extension_debug_perf_monitor,
    };

    private final List<Button> buttons = new ArrayList<>();
    private final List<Boolean> selected = new ArrayList<>();
    private OnDebugBtnStateChange listener;

    public RNDebugFWindow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        for (int label : LABELS) {
            final String state = context.getString(label);
            final boolean toggle = label != R.string.extension_debug_reload;
            final Button button = new Button(context);
            button.setText(state);
            button.setAllCaps(false);
            button.setOnClickListener(v -> {
                if (toggle) {
                    setSelected(state, !isSelected(state));
                }
                if (listener != null) {
                    listener.onBtnStateChange(state);
                }
            });
            buttons.add(button);
            selected.add(false);
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setRNDebugListener(OnDebugBtnStateChange listener) {
        this.listener = listener;
    }

    /**
     * 按保存的状态重新显示各按钮
     */
    public void refresh() {
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(selected.get(i));
        }
    }

    public void resetButton(String state) {
        setSelected(state, false);
    }

    public void resetAllButtons() {
        for (Button button : buttons) {
            setSelected(button.getText().toString(), false);
        }
    }

    private boolean isSelected(String state) {
        int index = indexOf(state);
        return index >= 0 && selected.get(index);
    }

    private void setSelected(String state, boolean value) {
        int index = indexOf(state);
        if (index >= 0) {
            selected.set(index, value);
            buttons.get(index).setSelected(value);
        }
    }

    private int indexOf(String state) {
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).getText().toString().equals(state)) {
                return i;
            }
        }
        return -1;
    }

    public interface OnDebugBtnStateChange {
        void onBtnStateChange(String state);
    }
}
