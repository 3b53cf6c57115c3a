/*
 * Holds one crash entry as a serializable bean: a crash string, a path, a count, a start and end
 * version pair, and two flags, all reached through plain getters and setters.
 */
package com.dallevex.nimo.crash;

import java.io.Serializable;

public class CrashInfo implements Serializable {

    private String crash;
    /**
     * startVersion and endVersion are stored as given, with no ordering check between them.
     */
    private int endVersion;
    /**
     * Both boolean flags read false until a setter changes them.
     */
    private boolean needFinishActivity;
    private boolean needKillProcess;
    /**
     * number reads 0 when never set.
     */
    private int number;
    private String path;
    private int startVersion;

    public String getCrash() {
        return crash;
    }

    public int getEndVersion() {
        return endVersion;
    }

    public int getNumber() {
        return number;
    }

    public String getPath() {
        return path;
    }

    public int getStartVersion() {
        return startVersion;
    }

    public boolean isNeedFinishActivity() {
        return needFinishActivity;
    }

    public boolean isNeedKillProcess() {
        return needKillProcess;
    }

    public void setCrash(String crash) {
        this.crash = crash;
    }

    public void setEndVersion(int endVersion) {
        this.endVersion = endVersion;
    }

    public void setNeedFinishActivity(boolean needFinishActivity) {
        this.needFinishActivity = needFinishActivity;
    }

    public void setNeedKillProcess(boolean needKillProcess) {
        this.needKillProcess = needKillProcess;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStartVersion(int startVersion) {
        this.startVersion = startVersion;
    }
}
