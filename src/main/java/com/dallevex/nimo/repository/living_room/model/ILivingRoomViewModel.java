/*
 * Declares room-view calls that read view data (viewers, count, history, config, rank, detail,
 * status), record and report views, and clear them. Every method returns an untyped Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

public interface ILivingRoomViewModel {

    Observable getRoomView(long eventType, long platfromId);

    Observable recordRoomView(long type, long role, String package_name, String retString);

    Observable getRoomViewers(long presenterRoomId, long flag);
    Observable getRoomViewCount(long startTime);
    Observable getRoomViewHistory(long presenterRoomId, long flag);

    Observable getRoomViewConfig(long presenterRoomId);

    Observable reportRoomView(String senderNickName,long senderUid, long count, int randomRoomId,String msg, long msgLength);

    /**
     * Takes a start and end index, an int ordering flag and a page size.
     */
    Observable getRoomViewRank(long startIndex, long endIndex, int asc, int pageSize);
    Observable getRoomViewDetail(long pullId, long handleId, long usrid);
    Observable getRoomViewStatus(long usrid);
    Observable clearRoomView(long type);
}
