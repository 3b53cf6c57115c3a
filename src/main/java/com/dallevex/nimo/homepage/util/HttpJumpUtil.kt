/*
 * Classifies web links by host and path segments: root paths, single-segment profile paths outside
 * a reserved word list, live room paths with a numeric id, and http or https mobile links; every
 * check is stateless.
 */
package com.dallevex.nimo.homepage.util

import android.net.Uri
import android.text.TextUtils
import java.util.regex.Pattern

object HttpJumpUtil {

    private fun isReservedPath(temp: String): Boolean {
        // matches() needs the whole segment to equal one alternative, case-sensitively, so "games"
        // is reserved but "gamesx" and "Games" are not.
        val matcher = Pattern.compile("m|games|game|lives|list|p|download|account|user|o|login|register|reset|ins-appeal|phone-bind|delete-account|embed|lang|clang|ccountry|invite|msg|i|ranks|resource-ranks|resource-ranks-app|v|popout|clip|c|a|appeal|appeal-check|fragments|search|recharge|mkt|activities|activity|fam|halloffame|vidwalla")
                .matcher(temp)
        return matcher.matches()
    }

    fun isRootPath(path: String?): Boolean {
        return TextUtils.isEmpty(path) || "/" == path || "/live" == path
    }

    /*** 是否是主播主页链接足迹 */
    fun isProfilePath(uri: Uri): Boolean {
        val segments = uri.pathSegments
        // For example /someone gives true, while /games or /someone/videos give false.
        return segments.size == 1 && !isReservedPath(segments[0])
    }

    /*** 是否是直播间链接 */
    fun isLiveRoomPath(uri: Uri): Boolean {
        val segments = uri.pathSegments
        val pattern = Pattern.compile("^[0-9]*$")
        return segments.size == 2 && "live" == segments[0] && pattern.matcher(segments[1]).matches()
    }

    /*** 是否是移动端的 nimo 链接 */
    fun isMobileNimoUrl(uri: Uri): Boolean {
        return (("http").equals(uri.scheme, ignoreCase = true) || ("https").equals(uri.scheme, ignoreCase = true))
                && ("m.nimo.tv").equals(uri.host, ignoreCase = true)
    }


}
