/*
 * Carries the one measured value of a start-live report, cost_time, as a single Field with no
 * dimensions.
 */
package com.dallevex.nimogameassist.common.monitor.startlive;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.dallevex.nimogameassist.common.monitor.base.IParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

import java.util.ArrayList;

public class StartLiveParam implements IParam {

    private static String COST_TIME_KEY = "cost_time";

    /**
     * Stays -1 until setCostTime is called. StartLiveTracker stores milliseconds since start here.
     */
    private long costTime = -1;

    @Override
    public ArrayList<Field> getFields() {
        ArrayList<Field> fields = new ArrayList<>();
        fields.add(new Field(COST_TIME_KEY, costTime));
        return fields;
    }

    @Override
    public ArrayList<Dimension> toDimensions(IResultCode resultCode) {
        // Returns null rather than an empty list.
        return null;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }
}
