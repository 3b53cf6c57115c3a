/*
 * Places a quiz bet. The caller sets the bet id, chosen item, amount and room, and setParams adds
 * them to the account request's map. Every number is sent as a string, so an unset one goes as
 * "0", while betItem is passed unchanged and may be null.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

/**
 * Description : 竞猜下注
 */
public class BetQuizRequest extends BaseAccountRequest {
    long betId;
    String betItem;
    long betNum;
    long roomId;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("betId",String.valueOf(betId));
        params.put("betItem",betItem);
        params.put("betNum",String.valueOf(betNum));
        params.put("roomId",String.valueOf(roomId));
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

    @Override
    public int getKeyType() {
        return 1;
    }
}
