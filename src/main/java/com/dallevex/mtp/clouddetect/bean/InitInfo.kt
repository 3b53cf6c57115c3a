/*
 * Mutable settings bundle returned by InitCallback.getInitInfo; only appId may be null.
 */
package com.dallevex.mtp.clouddetect.bean

data class InitInfo(
    var appId: String?,
    /**
     * app版本信息
     */
    var appVersion: String,
    // 是否debug
    var isDebug: Boolean,
    // 结果上传url
    var resultReportUrl: String
)
