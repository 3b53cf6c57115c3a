/*
 * Sends a player error, with its code and message as dimensions, to the player onerror metric each
 * time reportError is called; it keeps no state and does no deduplication.
 */
package com.duowan.live.anchor.uploadvideo.monitor;

import com.duowan.auk.util.L;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;

/**
 * 播放器错误上报类 .
 */

public class PlayerErrorReporter extends AbsReporter {
    private static PlayerErrorReporter sInstance = new PlayerErrorReporter();

    public static PlayerErrorReporter getInstance() {
        return sInstance;
    }


    @Override
    public String getMetricName() {
        return "show.videoeditor.player.onerror";
    }

    /**
     * Every call logs and reports immediately; the field is always 0, and the code and message
     * travel only as dimensions, the message exactly as passed, including null.
     */
    public void reportError(int errCode, String errMessage) {
        L.info("PlayerErrorReporter", "PlayerErrorReporter report errCode = " + errCode+"errMessage = "+errMessage);
        MetricDetail metricDetail = createMetricDetail();
        ArrayList<Dimension> vDimension = new ArrayList<>();
        Dimension codeDimension = new Dimension();
        codeDimension.sName = "err_code";
        codeDimension.sValue = String.valueOf(errCode);
        vDimension.add(codeDimension);
        Dimension messageDimension = new Dimension();
        messageDimension.sName = "err_msg";
        messageDimension.sValue = errMessage;
        vDimension.add(messageDimension);
        metricDetail.vDimension = vDimension;
        ArrayList<Field> vFiled = new ArrayList<>();
        Field field = new Field();
        field.sName = "value";
        field.fValue = 0;
        vFiled.add(field);
        metricDetail.vFiled = vFiled;
        report(metricDetail);
    }
}
