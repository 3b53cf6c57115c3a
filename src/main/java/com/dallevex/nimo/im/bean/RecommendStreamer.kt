/*
 * Pairs a recommended live room entry with an integer user level as an immutable value.
 */
package com.dallevex.nimo.im.bean

import com.calnorel.wup.nimo_buss.LiveRoomView

data class RecommendStreamer(val streamer: LiveRoomView, val userLevel: Int)
