package com.dallevex.mtp.clouddetect.https

import android.util.SparseArray
import com.dallevex.mtp.clouddetect.bean.result.BaseResInfo
import com.dallevex.mtp.clouddetect.bean.result.HttpResInfo
import com.dallevex.mtp.clouddetect.jni.DetectJni
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Runs one http detect sample: the request, then each redirect while redirectJump allows it and
 * maxRedirectCount is not reached. Each hop gives one HttpResInfo, timed by its own
 * HttpsEventListener; the list goes to the task registered under taskKey.
 */
internal object HttpsUtils {

    fun execute(taskKey: String, host: String, redirectJump: Boolean, allowInvalidCertificate: Boolean,
                method: String, headers: Map<String, String>, body: String, expectString: String,
                expectRetCodes: List<String>, timeout: Int, maxRedirectCount: Int) {
        val results = ArrayList<HttpResInfo>()
        var url: HttpUrl? = host.toHttpUrlOrNull()
        if (url == null) {
            results.add(HttpResInfo(BaseResInfo(sampleResCode = -1, errorMessage = "bad url: $host"),
                0, 0, 0, 0, 0, 0, "", 0, ""))
        }
        while (url != null) {
            val listener = HttpsEventListener()
            val noBody = method.equals("get", true) || method.equals("head", true)
            val request = Request.Builder().url(url).headers(headers.toHeaders())
                .method(method.uppercase(Locale.ROOT), if (noBody) null else body.toRequestBody())
                .build()
            var next: HttpUrl? = null
            var code = 0
            var error = ""
            var retCode = 0
            try {
                newClient(listener, allowInvalidCertificate, timeout).newCall(request).execute().use { response ->
                    retCode = response.code
                    val text = response.body?.string() ?: ""
                    if (response.isRedirect && redirectJump && results.size < maxRedirectCount) {
                        next = response.header("Location")?.let { url!!.resolve(it) }
                    } else if (expectRetCodes.isNotEmpty() && !expectRetCodes.contains(retCode.toString())) {
                        code = -3
                        error = "unexpected response code $retCode"
                    } else if (expectString.isNotEmpty() && !text.contains(expectString)) {
                        code = -4
                        error = "response lacks the expected string"
                    }
                }
            } catch (e: Exception) {
                code = listener.errorCodes.last(-1)
                error = e.toString()
            }
            results.add(HttpResInfo(BaseResInfo(sampleResCode = code, dstIp = listener.hosts.last(url.host), errorMessage = error),
                listener.requestDurations.last(0L), listener.dnsDurations.last(0L), listener.connectDurations.last(0L),
                listener.totalDurations.last(0L), listener.responseSizes.last(0L), retCode,
                listener.responseHeaders.last(""), results.size, listener.eventLogs.last("")))
            url = next
        }
        DetectJni.onHttpsCheckerCallback(taskKey, results)
    }

    private fun <T> SparseArray<T>.last(default: T): T = if (size() > 0) valueAt(size() - 1) else default

    private fun newClient(listener: HttpsEventListener, allowInvalidCertificate: Boolean, timeout: Int): OkHttpClient {
        val builder = OkHttpClient.Builder().eventListener(listener)
            .callTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
        if (allowInvalidCertificate) {
            val trustAll = object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
                override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
            }
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf(trustAll), SecureRandom())
            builder.sslSocketFactory(sslContext.socketFactory, trustAll).hostnameVerifier { _, _ -> true }
        }
        return builder.build()
    }
}
