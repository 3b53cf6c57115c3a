/*
 * Stand-in for com.lzy.okgo.model.Progress (OkGo, an HTTP library over OkHttp that no registry here serves;
 * the code calls some members by short names). Working replacement: requests run on OkHttp.
 */
package com.lzy.okgo.model;

/** The state of a transfer. */
public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public int priority;
    public Throwable exception;
    public Object extra1;
    public Object extra2;
    public Object extra3;
}
