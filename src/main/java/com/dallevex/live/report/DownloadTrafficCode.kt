/*
 * Defines the report code sent by DownloadReport.reportTraffic.
 */
package com.dallevex.live.report

import com.dallevex.ciku.apm.function.AbsCode

class DownloadTrafficCode(code: Int, msg: String?) : AbsCode(code, msg) {
    object Code {
        var trafficStat = DownloadTrafficCode(1000, "下载流量统计")
    }
}
