/*
 * Records per-attempt timings and results for OkHttp calls by hooking the EventListener callbacks.
 * Each dnsStart opens a new attempt by incrementing attemptIndex, and every public SparseArray is
 * keyed by that index. The expected flow runs from dnsStart through dnsEnd, connectStart,
 * connectEnd or connectFailed, requestHeadersStart and responseHeadersStart to responseHeadersEnd,
 * which closes the attempt. If the call fails before responseHeadersEnd, callFailed closes the
 * attempt instead and fills the missing slots with zeros. The private fields hold scratch state
 * for the current attempt only, and the arrays keep growing while the same instance is reused.
 */
package com.dallevex.mtp.clouddetect.https

import android.os.SystemClock
import android.util.SparseArray
import com.dallevex.mtp.api.MTPApi
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class HttpsEventListener : EventListener() {

    companion object {
        private const val TAG = "HttpsEventListener"
    }

    /**
     * Durations are milliseconds measured with SystemClock.elapsedRealtime, which is monotonic, so
     * wall-clock changes do not affect them.
     */
    private var dnsDuration: Long = 0
    private var connectDuration: Long = 0
    private var requestDuration: Long = 0
    private var totalDuration: Long = 0
    private var errorCode = 0
    private var dnsStartTime: Long = 0
    private var connectStartTime: Long = 0
    private var requestStartTime: Long = 0
    private var callStartTime: Long = 0
    private var eventLog: String = ""
    private var resolvedIp: String = ""

    /**
     * Public results, one entry per attempt index, for callers to read after the call finishes.
     */
    val dnsDurations = SparseArray<Long>()
    val connectDurations = SparseArray<Long>()
    val requestDurations = SparseArray<Long>()
    val totalDurations = SparseArray<Long>()
    val responseSizes = SparseArray<Long>()
    val errorCodes = SparseArray<Int>()
    val responseCodes = SparseArray<Int>()
    val eventLogs = SparseArray<String>()
    val hosts = SparseArray<String>()
    val responseHeaders = SparseArray<String>()

    /**
     * Starts at -1 so that the first dnsStart produces index 0.
     */
    private var attemptIndex = -1

    override fun callStart(call: Call) {
        super.callStart(call)
        MTPApi.LOGGER.debug(TAG, "callStart")
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        MTPApi.LOGGER.debug(TAG, "callEnd")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        MTPApi.LOGGER.debug(TAG, "callFailed")

        // If responseCodes already has an entry for the current attempt (for example size 1 while
        // attemptIndex is 0), responseHeadersEnd has already recorded it. The failure came later,
        // so nothing is overwritten.
        if (responseCodes.size() == attemptIndex + 1) return

        eventLog += "\ncallFailed: $ioe"
        errorCode = -1
        totalDuration = SystemClock.elapsedRealtime() - callStartTime
        totalDurations.put(attemptIndex, totalDuration)

        // eventLogs is written only when an attempt closes, so its size counts the attempts
        // already closed. An array no larger than that has no entry yet for the current attempt.
        // For example, with one closed attempt and dnsDurations of size 1, attempt 1 is missing,
        // so its value is recorded here.
        if (dnsDurations.size() <= eventLogs.size()) { /* 本次尚未记录 DNS 耗时，在此补记 */
            dnsDuration = SystemClock.elapsedRealtime() - dnsStartTime
            dnsDurations.put(attemptIndex, dnsDuration)
            // No resolved address exists at this point, so the URL host is stored instead.
            hosts.put(attemptIndex, call.request().url.host)
        }
        if (connectDurations.size() <= eventLogs.size()) { /* 本次尚未记录连接耗时，补 0 */
            connectDurations.put(attemptIndex, 0L)
        }
        // The same placeholders are added for request time, response code, headers and size so
        // that every array holds one entry per attempt. The size checks above depend on this
        // alignment.
        if (requestDurations.size() <= eventLogs.size()) {
            requestDurations.put(attemptIndex, 0L)
        }

        if (responseCodes.size() <= eventLogs.size()) {
            responseCodes.put(attemptIndex, 0)
        }
        if (responseHeaders.size() <= eventLogs.size()) {
            responseHeaders.put(attemptIndex, "")
        }

        if (responseSizes.size() <= eventLogs.size()) {
            responseSizes.put(attemptIndex, 0L)
        }

        // errorCode is always -1 here; it replaces a -2 from connectFailed, and that error's text
        // stays in eventLog.
        errorCodes.put(attemptIndex, errorCode)
        eventLogs.put(attemptIndex, eventLog)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        connectStartTime = SystemClock.elapsedRealtime()
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        MTPApi.LOGGER.debug(TAG, "connectEnd")
        // OkHttp fires the secureConnect events between connectStart and connectEnd, so this
        // duration includes the TLS handshake.
        connectDuration = SystemClock.elapsedRealtime() - connectStartTime
        connectDurations.put(attemptIndex, connectDuration)
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        MTPApi.LOGGER.debug(TAG, "connectFailed")

        eventLog += "\nconnectFailed: $ioe"
        // errorCode and eventLog are reset when the next attempt starts in dnsStart.
        errorCode = -2
        // If OkHttp then tries another route, a new connectStart/connectEnd pair overwrites this
        // slot, because attemptIndex only changes in dnsStart.
        connectDuration = SystemClock.elapsedRealtime() - connectStartTime
        connectDurations.put(attemptIndex, connectDuration)
        errorCodes.put(attemptIndex, errorCode)
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        // callStartTime is set on every lookup, so each attempt's total duration counts from its own
        // lookup. errorCode and eventLog start fresh for the new attempt.
        callStartTime = SystemClock.elapsedRealtime()
        errorCode = 0
        eventLog = ""
        dnsStartTime = SystemClock.elapsedRealtime()
        // From here on, every array write goes to the new attempt's slot.
        attemptIndex++
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        MTPApi.LOGGER.debug(TAG, "dnsEnd domain: $domainName list: $inetAddressList")

        dnsDuration = SystemClock.elapsedRealtime() - dnsStartTime
        dnsDurations.put(attemptIndex, dnsDuration)

        if (inetAddressList.isNotEmpty()) {
            // The first resolved address is stored as the host; if it has no text form, the domain
            // name is used.
            resolvedIp = inetAddressList[0].hostAddress ?: domainName
            hosts.put(attemptIndex, resolvedIp)
        } else {
            hosts.put(attemptIndex, domainName)
        }
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        MTPApi.LOGGER.debug(TAG, "requestHeadersStart")
        requestStartTime = SystemClock.elapsedRealtime()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        MTPApi.LOGGER.debug(TAG, "requestHeadersEnd")
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        MTPApi.LOGGER.debug(TAG, "responseHeadersStart")
        // This span runs from the start of the request headers to the first response byte, so it
        // covers sending the request and the server's wait time.
        requestDuration = SystemClock.elapsedRealtime() - requestStartTime
        requestDurations.put(attemptIndex, requestDuration)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        // The total is measured from dnsStart up to the arrival of the headers, so it excludes
        // downloading the body.
        totalDuration = SystemClock.elapsedRealtime() - callStartTime
        totalDurations.put(attemptIndex, totalDuration)

        // errorCode is 0 unless a connectFailed earlier in this attempt set it to -2 before a
        // later route succeeded.
        errorCodes.put(attemptIndex, errorCode)
        eventLogs.put(attemptIndex, eventLog)

        responseCodes.put(attemptIndex, response.code)

        // Headers.toString gives one "name: value" line per header, and its character count is
        // used as the header size.
        val responseHeaderStr = response.headers.toString()
        responseHeaders.put(attemptIndex, responseHeaderStr)

        val headCount = responseHeaderStr.length.toLong()
        // contentLength() returns -1 when the length is unknown, which makes the size one less
        // than the header length. A null body counts as 0.
        val bodyCount: Long = response.body?.contentLength() ?: 0L

        val size = headCount + bodyCount
        responseSizes.put(attemptIndex, size)
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        MTPApi.LOGGER.debug(TAG, "responseBodyStart")
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        // byteCount is only logged and never added to responseSizes.
        MTPApi.LOGGER.debug(TAG, "responseBodyEnd byteCount: $byteCount")
    }
}
