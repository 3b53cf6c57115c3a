/*
 * Builds the parameter map for sealing one guess, identified by guessId, for an anchor. The user
 * ID and version come from the UserInfo given to the constructor and the token from UdbApi, all
 * read when toMap runs.
 */
package com.dallevex.nimogameassist.bean.request.guessing;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class GuessingSealTopicRequest extends BaseRequest {
    private long anchorId;
    private long guessId;
    private UserInfo userInfo;

    public GuessingSealTopicRequest(long anchorId, long guessId, UserInfo userInfo) {
        this.anchorId = anchorId;
        this.guessId = guessId;
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> nosignParamMaps = new HashMap<>();
        // guessId goes in as a boxed Long, while anchorId and udbUserId are converted to strings.
        // userInfo must be non-null for the lines below.
        nosignParamMaps.put("guessId", guessId);
        nosignParamMaps.put("anchorId", String.valueOf(anchorId));
        nosignParamMaps.put("udbUserId", String.valueOf(userInfo.udbUserId));
        nosignParamMaps.put("bizToken", UdbApi.getToken());
        nosignParamMaps.put("version", userInfo.version);
        return nosignParamMaps;
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
