/*
 * Declares the living-room operations: room info, notice subscription, tags, room info submission,
 * membership, streaming, ranks, cover upload, share link, follow status, muting, banner, bet and
 * title. Every call except subscribeLivingRoom returns an untyped Observable. subscribeLivingRoom
 * takes notify and error Consumers and returns a Disposable, which the caller disposes to end the
 * subscription.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 直播间相关的Model
 */
public interface ILivingRoomModel {

    Observable getLivingRoomInfo(long roomId, long curTsMs, long roleId, long subid);

    /**
     * 拉第notify
     */
    Disposable subscribeLivingRoom(long roomId, Consumer notifyConsumer, Consumer errorConsumer);

    /**
     * tagInfoList is a raw ArrayList, so its element type is not checked at compile time.
     */
    Observable updateRoomTags(long anchorId, int optype, ArrayList tagInfoList);

    Observable submitRoomInfo(long uid, long gameId, long kindType, String gameName, String roomName, long role, String backGround);

    /**
     * 房间管理查询
     */
    Observable getRoomMemberInfo(long uid, long role);
    /**
     * 房间管理增加
     */
    Observable getRoomStatus(long uid);
    /**
     * 房间管理删除
     */
    Observable kickRoomMember(long ip, long ts);
    /**
     * 开播 关播
     */
    Observable sendRoomNotice(long ip, long udpPort, String notice, long roomId, String signature);

    /**
     * startLiveStream and updateLiveStream share an identical parameter list, so a call site can
     * switch between them without changing its arguments.
     */
    Observable startLiveStream(int operationType,long anchorId, int role, long ip, int udpPort, int flag, String streamName);
    Observable setRoomPassword(long role, String password, long roomId, String appName);
    Observable getRoomRank(long ip, int udpPort, int role);
    /**
     * settings is a raw ArrayList whose element type the signature leaves open.
     */
    Observable updateRoomSettings(long ipLongValue, int autoSendCard, ArrayList settings);
    Observable getRoomGiftRank(long ip, long udpPort, int type, int role);
    Observable getRoomTitle(long anchorId);
    Observable getRoomAdmins(long presenterId);
    Observable getRoomOnlineCount(long presenterId);
    Observable updateLiveStream(int operationType,long anchorId, int role, long ip, int udpPort, int flag, String streamName);
    /**
     * The cover goes in as a raw byte array, with its width and height passed separately.
     */
    Observable uploadRoomCover(long anchorId,int width,int height,byte[] cover);
    Observable getRoomShareLink(long roomId);
    Observable getRoomFollowStatus(long flag, long presenterRoomId);
    /**
     * 房间禁止用户消息
     */
    Observable setRoomMute(long ip, long udpPort, boolean mute);
    Observable getRoomBanner(long anchorId);
    Observable queryRoomBet(long pid);
    Observable setRoomTitle(long ip, String title);
}
