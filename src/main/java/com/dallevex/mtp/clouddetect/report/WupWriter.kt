package com.dallevex.mtp.clouddetect.report

import com.dallevex.data.MonitorReqData
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.clouddetect.cache.GlobalConfigData
import com.dallevex.mtp.clouddetect.task.DetectTaskManager
import com.dallevex.mtp.clouddetect.utils.ThreadUtils
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts a detect report as JSON to the report url from the settings; when that fails, to the same
 * path on each report ip in turn until one takes it. Each request carries its RequestData tag.
 */
class WupWriter {

    enum class ReportType(val value: String) {
        DOMAIN("domain"),
        IP("ip")
    }

    data class RequestData(val taskKey: String, val taskType: String, val reportType: String)

    private val client by lazy {
        OkHttpClient.Builder().addInterceptor(RetryInterceptor(MAX_RETRY)).build()
    }

    fun write(reqData: MonitorReqData, taskKey: String, taskType: String) {
        val json = gson.toJson(reqData)
        ThreadUtils.executePooled {
            val url = GlobalConfigData.reportUrl.toHttpUrlOrNull() ?: return@executePooled
            if (post(url.toString(), json, RequestData(taskKey, taskType, ReportType.DOMAIN.value))) {
                return@executePooled
            }
            for (ip in GlobalConfigData.reportIps) {
                val ipUrl = url.newBuilder().host(ip).build().toString()
                if (post(ipUrl, json, RequestData(taskKey, taskType, ReportType.IP.value))) {
                    return@executePooled
                }
            }
        }
    }

    private fun post(url: String, json: String, data: RequestData): Boolean {
        val request = Request.Builder().url(url)
            .post(json.toRequestBody(JSON_TYPE.toMediaType()))
            .tag(RequestData::class.java, data)
            .build()
        return try {
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            MTPApi.LOGGER.info(DetectTaskManager.TAG, "report failed: $url, $e")
            false
        }
    }

    companion object {
        private const val MAX_RETRY = 2
        private const val JSON_TYPE = "application/json; charset=utf-8"
        val gson = Gson()
    }
}
