/*
 * Defines the network error codes used for request tracking and maps each one to the code that
 * gets reported.
 */
package huya.com.network.api

/**
 * 请求结果错误码
 */
object ApiTrackerCode {
    const val ROUTE_TO_HOST_EXCEPTION = 601
    const val CONNECT_EXCEPTION = 601
    const val PORT_UNREACHABLE_EXCEPTION = 602
    const val SOCKET_EXCEPTION = 603
    const val SOCKET_TIMEOUT_EXCEPTION = 604
    const val UNKNOWN_HOST_EXCEPTION = 605
    const val PROTOCOL_EXCEPTION = 606
    const val SSL_HANDSHAKE_EXCEPTION = 607
    const val SSL_PEER_UNVERIFIED_EXCEPTION = 608
    const val SSL_PROTOCOL_EXCEPTION = 609
    const val SSL_KEY_EXCEPTION = 610
    const val SSL_EXCEPTION = 611
    const val DECODER_EXCEPTION = 612

    const val NET_UNKNOWN_EXCEPTION = 600

    /**
     * Keys are the tracking codes above; values are the codes that are reported.
     */
    private val CODE_TO_REPORT = mapOf(
        ROUTE_TO_HOST_EXCEPTION to 4,
        CONNECT_EXCEPTION to 19,
        PORT_UNREACHABLE_EXCEPTION to 6,
        SOCKET_EXCEPTION to 4,
        SOCKET_TIMEOUT_EXCEPTION to 11,
        UNKNOWN_HOST_EXCEPTION to 3,
        PROTOCOL_EXCEPTION to 18,
        SSL_HANDSHAKE_EXCEPTION to 12,
        SSL_PEER_UNVERIFIED_EXCEPTION to 13,
        SSL_PROTOCOL_EXCEPTION to 14,
        SSL_KEY_EXCEPTION to 15,
        SSL_EXCEPTION to 16,
        DECODER_EXCEPTION to 10,
    )

    /**
     * 返回上报的错误码
     * 1 未知错误
     * 20 业务返回自定义code
     */
    fun getReportCode(apiTrackerCode: Int): Int {
        // Codes 100 to 599 all report as 20. Any other code is looked up in the table and falls
        // back to 1, so 604 gives 11, 404 gives 20, and NET_UNKNOWN_EXCEPTION (600), which has no
        // entry, gives 1.
        return when (apiTrackerCode) {
            in 100..599 -> 20
            else -> CODE_TO_REPORT[apiTrackerCode] ?: 1
        }
    }
}
