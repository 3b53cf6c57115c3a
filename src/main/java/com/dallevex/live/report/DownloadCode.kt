/*
 * Defines report status codes for download and unzip outcomes; each success code is positive and
 * each failure code is its negative.
 */
package com.dallevex.live.report

import com.dallevex.ciku.apm.function.AbsCode

class DownloadCode(code: Int, msg: String?) : AbsCode(code, msg) {
    object Code {
        var downloadSuccess = DownloadCode(1000, "下载成功")
        val downloadFailure = DownloadCode(-1000, "下载失败")
        var unzipSuccess = DownloadCode(2000, "解压成功")
        var unzipFailure = DownloadCode(-2000, "解压失败")
    }
}
