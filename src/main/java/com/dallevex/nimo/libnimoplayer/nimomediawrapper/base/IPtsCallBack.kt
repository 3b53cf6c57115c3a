/*
 * Callback interface through which a single pts value, as a Long, is delivered to a listener.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base

interface IPtsCallBack {
    fun onPtsReceived(pts: Long)
}
