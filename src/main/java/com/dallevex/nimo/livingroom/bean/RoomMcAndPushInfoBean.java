/*
 * Bundles a room mic info response and a mic waiting-list response into one object through its
 * constructor. Both fields are public and hold whatever is passed, null included.
 */
package com.dallevex.nimo.livingroom.bean;

import com.duowan.NimoStreamer.GetRoomMcInfoRsp;
import com.duowan.NimoStreamer.GetRoomMcListRsp;

public class RoomMcAndPushInfoBean {
    public GetRoomMcInfoRsp  roomMicInfo;
    public GetRoomMcListRsp  roomMicWaitingList;

    public RoomMcAndPushInfoBean(GetRoomMcInfoRsp roomMicInfo,GetRoomMcListRsp roomMicWaitingList){
        this.roomMicInfo=roomMicInfo;
        this.roomMicWaitingList=roomMicWaitingList;
    }
}
