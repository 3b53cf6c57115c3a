package com.dallevex.nimo.ad.max

/**
 * 曝光闸门：每次开启窗口后只允许把一次 displayed 回调计为真实曝光，
 * 重复的 displayed 回调或不可见时的回调都会被过滤。
 */
class MaxAdExposureGate {
    private var armed = false
    private var exposed = false

    /** 重置状态，关闭曝光窗口。 */
    fun reset() {
        armed = false
        exposed = false
    }

    /** 当前是否仍处于“等待曝光确认”的窗口。 */
    fun isPendingExposure(): Boolean = armed && !exposed

    /** 开启一次曝光窗口。 */
    fun arm() {
        armed = true
        exposed = false
    }

    /**
     * 窗口已开启、尚未曝光且当前可见时，记一次曝光。
     *
     * 返回 true 表示这一次应该发 show 埋点并推进统计。
     */
    fun tryExpose(visible: Boolean): Boolean {
        // Once exposed is set, later displayed callbacks return false until arm() opens a new
        // window.
        if (!armed || exposed || !visible) {
            return false
        }
        exposed = true
        return true
    }
}
