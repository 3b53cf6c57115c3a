/*
 * Serializable holder of a room id, an anchor id, a close flag and a from string.
 */
package com.dallevex.nimo.entity.common

import java.io.Serializable

class LivingRoomAdVideoStatus(var roomId: Long, var anchorId: Long, var isClose: Boolean, var from: String) : Serializable {
}
