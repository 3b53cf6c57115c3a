/*
 * Room kinds, each carrying the integer sent as the tracked room type.
 */
package com.dallevex.nimo.living_room.more_dialog

sealed class MoreFunctionRoomType(val type: Int) {

    object GameRoom: MoreFunctionRoomType(1)

    object ShowRoom: MoreFunctionRoomType(2)
}
