/*
 * Stand-in for com.dallevex.svkit.edit.SvDeviceMgr of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). What the engine learns of the device graphics.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** What the engine learns of the device's graphics. The stand-in has no GPU to ask: all stay empty. */
public class SvDeviceMgr {
    private static final SvDeviceMgr INSTANCE = new SvDeviceMgr();

    public static SvDeviceMgr getInstance() {
        return INSTANCE;
    }

    public void query(Runnable done) {
        done.run();
    }

    public int getLevel() {
        return 0;
    }

    public String getVendor() {
        return "";
    }

    public String getRenderer() {
        return "";
    }

    public String getVersion() {
        return "";
    }
}
