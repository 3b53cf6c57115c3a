package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

/**
 * 直播间管理相关的Model
 */
public interface IRoomManagerModel {

    /**
     * 新增房间管理员
     */
    Observable addRoomManager(int type, long extId, long targetUid);

    /**
     * 删除房间管理员
     */
    Observable removeRoomManager(int type, long extId, long targetUid);

    /**
     * 获取房间管理员列表
     */
    Observable getRoomManagerList2(int type, long page, long timeout);

    /**
     * 获取房间管理员数量
     */
    Observable getRoomManagerCount(int type, long roomId);
}
