/*
 * Declares one logging call taking four string labels and a StatisticsContent payload.
 */
package com.duowan.live.one.module.report;

import com.dallevex.statistics.core.StatisticsContent;

public interface IDataReportApi {

    /**
     * 日志打点
     */
    void reportData(String func, String act, String event,
                    String reserve1, StatisticsContent mapContent);
}
