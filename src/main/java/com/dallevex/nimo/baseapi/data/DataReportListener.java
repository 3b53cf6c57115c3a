package com.dallevex.nimo.baseapi.data;

/**
 * 文 件 名: DataReportListener
 * 描    述: 各模块数据上报回调接口
 */

public interface DataReportListener {

    /**
     * Receives each DataReportEvent that a module reports.
     */
    void onEvent(DataReportEvent event);
}
