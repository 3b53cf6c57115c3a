/*
 * Decides which chat room notices a game room drops. It drops anything in the inherited blocked
 * set and every type 12 notice. It also drops type 16 user enter notices whose rank falls outside
 * 1 to 3.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

/**
 * 游戏过滤逻辑
 * 过滤类型 12 的消息；用户进入房间消息只保留排名前三的用户
 */
public class GameMessageFilter extends ChatRoomMessageFilter {

    @Override
    boolean shouldFilter(AbsNotice notice) {
        int messageType = notice.messageType;
        // 直接过滤
        if (blockedItems.contains(messageType)) {
            return true;
        }

        if (messageType == 12) {
            return true;
        }
        if (messageType == 16) {
            NewUserEnterRoomNotice enterRoomNotice = (NewUserEnterRoomNotice) notice.getData();
            // Example: rank 0 or 4 is dropped and rank 2 is kept. The cast expects type 16 data to
            // be NewUserEnterRoomNotice.
            return enterRoomNotice.getIRank() <= 0 || enterRoomNotice.getIRank() > 3;
        }
        return false;
    }
}
