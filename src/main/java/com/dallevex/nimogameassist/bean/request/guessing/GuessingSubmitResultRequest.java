/*
 * Builds the parameter map that reports the winning side of one guess for an anchor. The guess and
 * anchor come from the constructor, while the user ID, access token and version are read from the
 * UserMgr singleton whenever toMap runs.
 */
package com.dallevex.nimogameassist.bean.request.guessing;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class GuessingSubmitResultRequest extends BaseRequest {
    private String winner;
    private long udbUserId;
    private long guessId;
    private long anchorId;
    private UserInfo userInfo;

    public GuessingSubmitResultRequest(String winner, long udbUserId, long guessId, long anchorId, UserInfo userInfo) {
        this.winner = winner;
        this.udbUserId = udbUserId;
        this.guessId = guessId;
        this.anchorId = anchorId;
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> nosignParamMaps = new HashMap<>();
        // winner is put as given and guessId as a boxed Long. Only anchorId and the user ID are
        // turned into strings here, so anchorId 7 becomes "7".
        nosignParamMaps.put("winner", winner);
        nosignParamMaps.put("guessId", guessId);
        nosignParamMaps.put("anchorId", String.valueOf(anchorId));
        nosignParamMaps.put("udbUserId", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        nosignParamMaps.put("bizToken", UserMgr.getInstance().getAccessToken());
        nosignParamMaps.put("version", UserMgr.getInstance().getVersion());
        return nosignParamMaps;
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
