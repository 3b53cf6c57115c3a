/*
 * Holds one cover load's URL, page, first-open flag and construction-time start timestamp.
 */
package huya.com.libmonitor.cover

class HomeCoverLoadInfo(val url: String = "", val page: String = "", val firstOpen: Boolean = false) {
    val startLoadTime: Long = System.currentTimeMillis()

    var attachedTime: Long = 0L
    var detachedTime: Long = 0L

    var flipToRemove: Boolean = false
}
