/*
 * Pairs a nullable RemoveRoomMemberRsp with a position and memberUdbUserId, all mutable.
 */
package com.dallevex.nimo.repository.living_room.bean

import com.calnorel.wup.voiceroomclub.RemoveRoomMemberRsp

class RemoveRoomMemberPositionRsp(var removeRoomMemberRsp: RemoveRoomMemberRsp?, var position: Int, var memberUdbUserId: Long)
