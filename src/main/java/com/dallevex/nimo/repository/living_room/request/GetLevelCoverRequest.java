/*
 * Level cover lookup request that sends the anchor id and, optionally, the game type.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class GetLevelCoverRequest extends AccountBaseRequest {
    public long anchorId;
    public long gameType;

    @Override
    protected void putParams(Map<String, Object> objectMap) {
        objectMap.put("anchorId", anchorId);

        // gameType is left out unless it is positive, so a value of 0 or below sends only
        // anchorId.
        if (gameType > 0) {
            objectMap.put("gameType",gameType);
        }
    }

    public GetLevelCoverRequest() {
    }

    /**
     * The arguments come in this order: gameType first, then anchorId.
     */
    public GetLevelCoverRequest(long gameType,long anchorId){
        this.gameType = gameType;
        this.anchorId = anchorId;
    }
}
