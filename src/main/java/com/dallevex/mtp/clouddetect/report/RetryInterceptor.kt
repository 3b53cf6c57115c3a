/*
 * Sends each tagged report request through the OkHttp chain, retrying up to maxRetry more times
 * until a response is successful, and records every attempt's outcome through ReportHelper. The
 * success or failure node it records depends on the request's report type. intercept drives the
 * attempts and sets the shared retryCount, which reportResult and the exception branches pass
 * along as the attempt index. The caller receives the last response, or the last exception when no
 * response is left open.
 */
package com.dallevex.mtp.clouddetect.report

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.clouddetect.task.DetectTaskManager
import com.dallevex.mtp.clouddetect.utils.TaskNode
import okhttp3.Interceptor
import okhttp3.Response

internal class RetryInterceptor(private val maxRetry: Int) : Interceptor {
    /**
     * Attempt index for the current intercept call: 0 for the first request, then 1 to maxRetry
     * for retries. It lives on the instance so reportResult can read it without a parameter.
     */
    private var retryCount = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        // Restarted at every call so that indices from an earlier request do not carry over.
        retryCount = 0
        val request = chain.request()
        // The request must carry a WupWriter.RequestData tag; without one the !! throws before any
        // network call is made.
        val type = request.tag(WupWriter.RequestData::class.java)!!
        MTPApi.LOGGER.debug("RetryInterceptor", "url: ${request.url}, type: ${type.reportType}")
        var exception: Exception? = null
        var realResponse: Response? = null
        // Stays false when the first attempt throws, which sends control into the retry loop just
        // as an unsuccessful status code does.
        var res = false
        try {
            val response = chain.proceed(request)
            realResponse = response
            res = response.isSuccessful
            reportResult(res, type, request.url.toString(), response.code)
            MTPApi.LOGGER.info(
                DetectTaskManager.TAG, "report result http, from request url:" +
                        " [${request.url}], code: ${response.code}"
            )
        } catch (e: Exception) {
            exception = e
            val tag = if (type.reportType == WupWriter.ReportType.DOMAIN.value) {
                TaskNode.REPORT_DOMAIN_FAILED
            } else {
                TaskNode.REPORT_IP_FAILED
            }
            ReportHelper.reportResult(
                type.taskKey,
                type.taskType,
                tag,
                type.reportType,
                request.url.toString(),
                retryCount,
                "request fail: $e"
            )
            MTPApi.LOGGER.info(
                DetectTaskManager.TAG, "report result " +
                        "http error, from request url:" +
                        " [${request.url}], error: $e"
            )
        }
        if (!res) {
            // Runs at most maxRetry times, so maxRetry = 2 gives up to three attempts, reported
            // with indices 0, 1 and 2; a zero or negative maxRetry means no retry at all.
            while (retryCount < maxRetry) {
                retryCount++
                try {
                    // The previous response is closed before the request is sent again, releasing
                    // its body and connection.
                    realResponse?.close()
                    // Cleared before proceed so that, if this attempt throws, the already closed
                    // response is not the one returned.
                    realResponse = null
                    val response = chain.proceed(request)
                    realResponse = response
                    res = response.isSuccessful
                    reportResult(res, type, request.url.toString(), response.code)
                    MTPApi.LOGGER.info(
                        DetectTaskManager.TAG, "report result http, " +
                                "from request url: " +
                                "[${request.url}], retry number: $retryCount, code: ${response.code}"
                    )
                    if (res) {
                        break
                    }
                } catch (e: Exception) {
                    exception = e
                    val tag = if (type.reportType == WupWriter.ReportType.DOMAIN.value) {
                        TaskNode.REPORT_DOMAIN_FAILED
                    } else {
                        TaskNode.REPORT_IP_FAILED
                    }
                    ReportHelper.reportResult(
                        type.taskKey,
                        type.taskType,
                        tag,
                        type.reportType,
                        request.url.toString(),
                        retryCount,
                        "request fail: $e"
                    )
                    MTPApi.LOGGER.info(
                        DetectTaskManager.TAG,
                        "report result http error, from request url: [${request.url}], " +
                                "retry number: $retryCount, error: $e"
                    )
                }
            }
        }
        // Returns the last response even when it is unsuccessful. The last exception is rethrown
        // when no open response remains.
        return if (realResponse == null) {
            // Non-null here because realResponse is only null after some proceed call threw, and
            // that catch set exception.
            throw exception!!
        } else realResponse
    }

    /**
     * Maps one finished HTTP attempt to a report. A true res gives the domain or IP success node
     * with an empty message. Otherwise it gives the matching failure node with the status code in
     * the message. Both carry the current retryCount.
     */
    private fun reportResult(res: Boolean, type: WupWriter.RequestData, url: String, code: Int) {
        if (res) {
            ReportHelper.reportResult(
                type.taskKey,
                type.taskType,
                if (type.reportType == WupWriter.ReportType.DOMAIN.value) {

                    TaskNode.REPORT_DOMAIN_SUCCESS
                } else {

                    TaskNode.REPORT_IP_SUCCESS
                },
                type.reportType,
                url,
                retryCount,
                ""
            )
        } else {
            ReportHelper.reportResult(
                type.taskKey,
                type.taskType,
                if (type.reportType == WupWriter.ReportType.DOMAIN.value) {
                    TaskNode.REPORT_DOMAIN_FAILED
                } else {
                    TaskNode.REPORT_IP_FAILED
                },
                type.reportType,
                url,
                retryCount,
                "request fail code:  $code"
            )
        }
    }
}
