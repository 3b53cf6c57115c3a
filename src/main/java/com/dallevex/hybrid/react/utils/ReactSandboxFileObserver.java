/*
 * Watches one fixed sandbox path for every FileObserver event and logs each event's mask and path
 * under the VIPER tag. getInstance lazily creates a shared observer through double-checked
 * locking. As with any FileObserver, events arrive only after startWatching has been called on it.
 */
package com.dallevex.hybrid.react.utils;

import android.os.FileObserver;

import com.dallevex.hybrid.react.ReactLog;

/**
 * <pre>
 *     desc   : 用于监听SANDBOX_PATH的文件事件
 * </pre>
 */
public class ReactSandboxFileObserver extends FileObserver {

    private static final String SANDBOX_PATH = "/storage/emulated/0/Android/data/com.duowan.kiwi/files/sandbox/huya-Base_b88c7383ef774c156ea484ef4207b031.bundle";
    private static ReactSandboxFileObserver instance;

    public static ReactSandboxFileObserver getInstance() {
        if (instance == null) {
            synchronized (ReactSandboxFileObserver.class) {
                if (instance == null) {
                    instance = new ReactSandboxFileObserver(SANDBOX_PATH);
                }
            }
        }
        return instance;
    }

    public ReactSandboxFileObserver(String path) {
        super(path, FileObserver.ALL_EVENTS);
    }

    @Override
    public void onEvent(int event, String path) {
        ReactLog.info("VIPER", "[ReactSandboxFileObserver] %d - %s", event, path);
    }
}
