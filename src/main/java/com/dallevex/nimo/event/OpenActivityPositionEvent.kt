/*
 * Event carrying a title, an activity url, a jump type, an optional list and a position.
 */
package com.dallevex.nimo.event

class OpenActivityPositionEvent(val title: String, val activityUrl: String, val jumpType: Int, val dataList: ArrayList<*>?, val position: Int) {
}
