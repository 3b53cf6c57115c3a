/*
 * Reports one render time per call to the player render metric and keeps no other state.
 */
package com.duowan.live.anchor.uploadvideo.monitor;

import com.duowan.auk.util.L;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;

/**
 * 首次绘制上报类 .
 */

public class RenderReporter extends AbsReporter {
    private static RenderReporter sInstance = new RenderReporter();

    public static RenderReporter getInstance() {
        return sInstance;
    }


    @Override
    public String getMetricName() {
        return "show.videoeditor.player.render";
    }

    public void reportRenderTime(long time) {
        L.info("RenderReporter", "RenderReporter report spendTime = " + time);
        MetricDetail metricDetail = createMetricDetail();
        // An empty list rather than null lets report append the common dimensions, since
        // addCommonDimensions skips a null list.
        metricDetail.vDimension = new ArrayList<>();
        ArrayList<Field> vFiled = new ArrayList<>();
        Field field = new Field();
        field.sName = "render_spend_time";
        // Sent in the units the caller measured; this class does no timing itself.
        field.fValue = time;
        vFiled.add(field);
        metricDetail.vFiled = vFiled;
        report(metricDetail);
    }
}
