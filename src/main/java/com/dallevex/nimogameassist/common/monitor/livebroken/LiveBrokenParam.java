/*
 * Counts stream breaks for LiveBrokenTracker between two periodic reports. It turns that count,
 * together with the app's background state at report time, into monitor dimensions.
 */
package com.dallevex.nimogameassist.common.monitor.livebroken;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.dallevex.nimogameassist.common.monitor.base.IParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

import java.util.ArrayList;

public class LiveBrokenParam implements IParam {
    /**
     * Only reachable through its accessors; toDimensions does not use it.
     */
    private boolean broken;
    /**
     * Incremented by LiveBrokenTracker.recordBreak and reset to 0 after each periodic report.
     */
    private int brokenCount;

    public boolean isBroken() {
        return broken;
    }

    public void setBroken(boolean broken) {
        this.broken = broken;
    }

    public int getBrokenCount() {
        return brokenCount;
    }

    public void setBrokenCount(int brokenCount) {
        this.brokenCount = brokenCount;
    }

    public void incrementBrokenCount() {
        // Not synchronized here; LiveBrokenTracker calls it while holding its own lock.
        brokenCount++;
    }

    @Override
    public ArrayList<Dimension> toDimensions(IResultCode resultCode) {
        ArrayList<Dimension> dimensions = new ArrayList<>();
        // Read from the LiveMonitor singleton when the report is built, as "1" or "0".
        dimensions.add(new Dimension("is_background", LiveMonitor.getInstance().isBackground() ? "1" : "0"));
        // For example, three breaks in the interval give broken_count = "3".
        dimensions.add(new Dimension("broken_count", brokenCount + ""));
        return dimensions;
    }

    @Override
    public ArrayList<Field> getFields() {
        return null;
    }
}
