/*
 * Carries the fields for creating a guessing topic: a title, two options, a seal time, a room and
 * an anchor. toMap turns them into a flat parameter map. The user ID, access token and version are
 * not taken from the constructor but read from the UserMgr singleton each time toMap runs, so they
 * reflect the user state at that moment.
 */
package com.dallevex.nimogameassist.bean.request.guessing;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class GuessingAddTopicRequest extends BaseRequest {
    /** 竞猜内容 **/
    private String title;

    /** 竞猜内容 **/
    private String item1;

    /** 竞猜对立内容 **/
    private String item2;

    /** 封盘时间 **/
    private int sealAfter;

    /** 房间ID**/
    private long roomId;

    private long anchorId;
    private UserInfo userInfo;

    public GuessingAddTopicRequest(String title, String item1, String item2, int sealAfter, long roomId, long anchorId, UserInfo userInfo) {
        this.title = title;
        this.item1 = item1;
        this.item2 = item2;
        this.sealAfter = sealAfter;
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> nosignParamMaps = new HashMap<>();
        nosignParamMaps.put("title", title);
        nosignParamMaps.put("item1", item1);
        nosignParamMaps.put("item2", item2);
        // Numeric fields become strings, so sealAfter 300 becomes "300". The three text fields are
        // put as given, null included.
        nosignParamMaps.put("sealAfter", sealAfter + "");
        nosignParamMaps.put("roomId", roomId + "");
        nosignParamMaps.put("anchorId", String.valueOf(anchorId));
        nosignParamMaps.put("udbUserId", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        nosignParamMaps.put("bizToken", UserMgr.getInstance().getAccessToken());
        nosignParamMaps.put("version", UserMgr.getInstance().getVersion());
        return nosignParamMaps;
    }

    @Override
    public int getKeyType() {
        // Returns the constant 0, as every guessing request in this package does.
        return 0;
    }
}
