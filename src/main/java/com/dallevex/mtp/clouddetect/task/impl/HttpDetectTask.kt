/*
 * Runs an HTTP probe. On a pooled thread, start() parses the task's expected status codes and JSON
 * headers, then passes them with the other task settings to HttpsUtils.execute. onFinish accepts a
 * list of HttpResInfo and stamps each entry with the sample start time before reporting it.
 */
package com.dallevex.mtp.clouddetect.task.impl

import android.text.TextUtils
import android.util.ArrayMap
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.clouddetect.bean.TaskInfo
import com.dallevex.mtp.clouddetect.bean.result.HttpResInfo
import com.dallevex.mtp.clouddetect.https.HttpsUtils
import com.dallevex.mtp.clouddetect.report.ReportHelper
import com.dallevex.mtp.clouddetect.task.BaseDetectTask
import com.dallevex.mtp.clouddetect.task.DetectCallback
import com.dallevex.mtp.clouddetect.utils.DetectConstant
import com.dallevex.mtp.clouddetect.utils.ThreadUtils

internal class HttpDetectTask(taskInfo: TaskInfo, callback: DetectCallback) :
    BaseDetectTask(taskInfo, callback) {


    /**
     * A result that is not a List fails the cast and is dropped without a report. An element of
     * another type ends the loop there, while the elements before it stay reported.
     */
    public override fun onFinish(res: Any) {
        super.onFinish(res);
        try {
            val resInfos = res as List<HttpResInfo>
            if (resInfos.isNotEmpty()) {
                for (resInfo in resInfos) {
                    resInfo.baseInfo.sampleTime = sampleStartTime
                    ReportHelper.reportHttp(mInfo, resInfo)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun start() {
        super.start()
        ThreadUtils.executePooled {
            val expectRetCodes = ArrayList<String>()
            // "200, 301,," splits into "200", " 301", "", "" and yields 200 and 301, because empty
            // pieces are skipped and the rest are trimmed.
            val expectRetCodeStrings = mInfo.expectRetCode.split(",").toTypedArray()
            for (str in expectRetCodeStrings) {
                if (!TextUtils.isEmpty(str)) {
                    expectRetCodes.add(str.trim())
                }
            }

            val mapType = TypeToken.getParameterized(ArrayMap::class.java, String::class.java, String::class.java).type
            // The parsed map is kept on mInfo, and the same map is then passed to execute.
            mInfo.headerMap = DetectConstant.gson.fromJson(mInfo.headers, mapType)
            HttpsUtils.execute(
                mInfo.taskKey,
                mInfo.host,
                mInfo.redirectJump,
                mInfo.allowInvalidCertificate,
                mInfo.method,
                mInfo.headerMap,
                mInfo.body,
                mInfo.expectString,
                expectRetCodes,
                mInfo.runTimeout,
                mInfo.maxRedirectCount
            )
        }
    }
}
