package com.calnorel.wup.voiceroomconvene

/**
 * A relation type of a room convene, as StartRoomConveneReq.vRelationType carries it (an int).
 */
typealias RoomConveneRelationType = Int
