/*
 * Each of the three overloads writes the same error-level line with category, action, label and
 * the first list. The second list and the boolean are never written.
 */
package com.dallevex.nimo.features.edit_video.utils;

import com.dallevex.live.sdk.videoedit.api.IReportCustomErrorApi;
import com.dallevex.nimo.utils.LogUtil;

import java.util.List;

/**
 * Description : 上报相关数据
 */
public class ReportCustomErrorImplForSdk implements IReportCustomErrorApi {
    @Override
    public void reportCustomError(String category, String action, String label, List paramList) {
        // String concatenation prints a null list as "null", so a null paramList gives a line
        // ending in ", null" rather than throwing.
        LogUtil.error("ReportCustomErrorImplForSdk", "reportCustomError " + category + ", " + action
                + ", " + label + ", " + paramList);
    }

    @Override
    public void reportCustomError(String category, String action, String label, List paramList, List list2) {
        LogUtil.error("ReportCustomErrorImplForSdk", "reportCustomError " + category + ", " + action
                + ", " + label + ", " + paramList);
    }

    @Override
    public void reportCustomError(String category, String action, String label, List paramList, boolean paramBoolean) {
        LogUtil.error("ReportCustomErrorImplForSdk", "reportCustomError " + category + ", " + action
                + ", " + label + ", " + paramList);
    }
}
