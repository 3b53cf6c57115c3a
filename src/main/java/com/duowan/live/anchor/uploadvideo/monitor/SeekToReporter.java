/*
 * Reports how long a player seek took, as one metric detail under a fixed metric name. The detail
 * is tagged with strickerId as the video_strickers dimension and is reached through the
 * getInstance singleton.
 */
package com.duowan.live.anchor.uploadvideo.monitor;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;

public class SeekToReporter extends AbsReporter {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static SeekToReporter sInstance = new SeekToReporter();

    public static SeekToReporter getInstance() {
        return sInstance;
    }

    @Override
    public String getMetricName() {
        return "show.videoeditor.player.seekto";
    }


    /**
     * seek 耗时
     */
    public void reportSeekTo(long timeMs, int strickerId) {
        // Each call builds a fresh dimension list and field list, so reports share no state. For
        // example, reportSeekTo(120, 7) sends dimension video_strickers="7" and field
        // seek_spend_time=120.
        MetricDetail metricDetail = createMetricDetail();
        ArrayList<Dimension> dimensionList = new ArrayList<>();
        Dimension dimension = new Dimension();
        dimension.sName = "video_strickers";
        dimension.sValue = String.valueOf(strickerId);
        dimensionList.add(dimension);
        metricDetail.vDimension = dimensionList;

        ArrayList<Field> fieldList = new ArrayList<>();
        Field field = new Field();
        field.sName = "seek_spend_time";
        field.fValue = timeMs;
        fieldList.add(field);
        metricDetail.vFiled = fieldList;
        report(metricDetail);
    }
}
