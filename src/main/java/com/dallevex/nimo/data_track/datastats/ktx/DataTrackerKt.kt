/*
 * Fills a fresh MapParamsBuilder via the lambda and sends its map with the event id to the tracker
 * singleton.
 */
@file:JvmName("DataTrackerKt")

package com.dallevex.nimo.data_track.datastats.ktx

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

inline fun track(eventId: String,  buildAction: MapParamsBuilder.() -> Unit) {
    DataTrackerManager.getInstance().track(eventId, MapParamsBuilder().apply(buildAction).params)
}
