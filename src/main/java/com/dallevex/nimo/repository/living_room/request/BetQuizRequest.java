/*
 * Quiz bet request that adds the room, the bet id, the chosen item and the amount after the
 * parent's account parameters.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class BetQuizRequest extends AccountBaseRequest {
    long roomId;
    long betId;
    String betItem;
    long betNum;

    @Override
    protected void putParams(Map<String, Object> objectMap) {
        super.putParams(objectMap);
        // Numbers go in as strings, so a betNum of 500 becomes "500"; betItem is passed as set and
        // may be null.
        objectMap.put("betId", String.valueOf(betId));
        objectMap.put("betItem", betItem);
        objectMap.put("betNum", String.valueOf(betNum));
        objectMap.put("roomId", String.valueOf(roomId));
    }

    public void setBetId(long betId) {
        this.betId = betId;
    }

    public void setBetItem(String betItem) {
        this.betItem = betItem;
    }

    public void setBetNum(long betNum) {
        this.betNum = betNum;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
