package com.dallevex.nimo.pay

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds where the recharge page was opened from (the resource) and by which call, and the touches
 * made on it (screen x, y and time in seconds), for the recharge page's report.
 */
object AccountReport {
    private var resource: String? = null
    private var from: String? = null
    private val points = mutableListOf<Triple<Float, Float, Long>>()

    /**
     * True while the live room screen is open.
     */
    var inLivingRoom = false

    fun setResource(resource: String?, from: String?) {
        this.resource = resource
        this.from = from
    }

    fun addPoint(x: Float, y: Float, time: Long) {
        points.add(Triple(x, y, time))
    }

    fun getPointsJson(): String {
        val list = JSONArray()
        for ((x, y, time) in points) {
            list.put(JSONObject().put("x", x.toDouble()).put("y", y.toDouble()).put("time", time))
        }
        return list.toString()
    }

    /**
     * A recharge page starts its own record of touches.
     */
    fun refreshPointLimit() {
        clear()
    }

    fun clear() {
        points.clear()
    }
}
