/*
 * Meets the data-report interface by writing only category and action to the info log under the
 * tag DataReportImpl, while label, value and content are dropped.
 */
package com.dallevex.nimo.features.edit_video.utils;

import com.duowan.live.one.module.report.IDataReportApi;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.statistics.core.StatisticsContent;

/**
 *  report data imp
 */
public class DataReportForSdk implements IDataReportApi {
    @Override
    public void reportData(String category, String action, String label, String value, StatisticsContent content) {
        LogUtil.info("DataReportImpl", "reportEvent " + category + ", " + action);
    }
}
