/*
 * Reports match room schedule shows and clicks through BaseReporter's chained params. A single
 * instance is created on the first getInstance call and reused afterwards.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.common.base.BaseReporter

class MatchReporter private constructor() : BaseReporter() {

    fun reportScheduleClick(roomId: Long, eventId: Long) {
        // Starts with clearParams on the shared instance, then adds the room and match ids before
        // reporting.
        clearParams()
            .putParam("roomid", roomId.toString())
            .putParam("matchid", eventId.toString())
            .report("usr/click/matchroom_schedule")
    }

    fun reportScheduleShow(roomId: Long, eventId: Long) {
        clearParams()
            .putParam("roomid", roomId.toString())
            .putParam("matchid", eventId.toString())
            .report("sys/show/matchroom_schedule")
    }

    companion object {

        private var instance: MatchReporter? = null

        /**
         * Creates the instance only when none exists yet, so later calls return the same object.
         */
        private fun getOrCreateInstance(): MatchReporter? {
            if (instance == null) {
                instance = MatchReporter()
            }
            return instance
        }

        @JvmStatic
        fun getInstance(): MatchReporter {
            // getOrCreateInstance has just assigned instance if it was null, so the !! does not
            // fail here.
            return getOrCreateInstance()!!
        }
    }
}
