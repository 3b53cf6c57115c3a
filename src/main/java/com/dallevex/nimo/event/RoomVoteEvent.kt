package com.dallevex.nimo.event

import com.calnorel.wup.roomvoteservant.GetRoomVotePanelRsp

/**
 * 获取到最新的弹幕投票数据
 */
data class RoomVoteEvent(val data: GetRoomVotePanelRsp?)
