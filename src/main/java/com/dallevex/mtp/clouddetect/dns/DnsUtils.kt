/*
 * Reads the DNS servers of the active cellular network and resolves host names to IP strings under
 * a time limit. getDnsServers gets its Context from DetectTaskManager.getOrCreate(), logs any
 * exception and returns whatever string it has built. lookupIps blocks the calling thread while
 * the lookup runs on Dispatchers.IO; a timeout or lookup error is thrown to the caller.
 */
package com.dallevex.mtp.clouddetect.dns

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.os.Build
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.clouddetect.task.DetectTaskManager
import java.net.Inet4Address
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

object DnsUtils {

    /**
     * 获取蜂窝网络连接对应的DNS，多个地址以逗号分隔
     *
     * 仅当当前网络具备 NetworkCapabilities#NET_CAPABILITY_INTERNET 且为 NetworkCapabilities#TRANSPORT_CELLULAR 时获取，
     * 否则返回空串。
     */
    fun getDnsServers(): String {
        var dns = ""
        try {
            val connectManager: ConnectivityManager = DetectTaskManager.getOrCreate().context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetwork and getNetworkCapabilities need API 23, so on older devices the method
            // returns "" without querying anything.
            if (Build.VERSION.SDK_INT >= 23) {
                val network = connectManager.activeNetwork
                val networkCapabilities = connectManager.getNetworkCapabilities(network)
                if (networkCapabilities != null
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                ) {
                    val linkProperties: LinkProperties? = connectManager.getLinkProperties(network)
                    val dnsServers: List<InetAddress> = linkProperties!!.dnsServers
                    for (dnsServer in dnsServers) {
                        // Addresses without a textual form are skipped rather than written as
                        // "null".
                        val hostAddress = dnsServer.hostAddress ?: continue
                        dns += "$hostAddress,"
                    }
                    if (dns.isNotEmpty()) {
                        dns = dns.substring(0, dns.length - 1)
                    }
                }
            }
        } catch (ex: Exception) {
            MTPApi.LOGGER.info(DetectTaskManager.TAG, "getDnsServer error: $ex")
        }
        return dns
    }

    fun lookupIps(host: String, timeout: Long, onlyIpv4: Boolean = true): ArrayList<String> {
        val ips = ArrayList<String>()
        runBlocking {
            // The timeout is in milliseconds; when it expires, withTimeout throws
            // TimeoutCancellationException out of runBlocking to the caller instead of returning a
            // partial list.
            withTimeout(timeout) {
                val addresses = CoroutineScope(Dispatchers.IO).async { InetAddress.getAllByName(host) }
                addresses.await()?.forEach {
                    // When onlyIpv4 is true (the default), IPv6 results are dropped. The remaining
                    // addresses keep the order that getAllByName returned.
                    if (onlyIpv4 && it !is Inet4Address) return@forEach
                    val hostAddress = it.hostAddress ?: return@forEach
                    ips.add(hostAddress)
                }
            }
        }
        return ips
    }
}
