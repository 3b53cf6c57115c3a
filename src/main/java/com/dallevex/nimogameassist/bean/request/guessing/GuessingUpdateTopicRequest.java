/*
 * Holds the edited content of an existing guessing topic template: its title, two options, seal
 * time, room and anchor. toMap flattens it into a parameter map. The keys are those of the add
 * request plus anchorGuessTemplateId, which picks the template to change. The user ID, access
 * token and version again come from the UserMgr singleton when toMap runs.
 */
package com.dallevex.nimogameassist.bean.request.guessing;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class GuessingUpdateTopicRequest extends BaseRequest {
    /** 竞猜题ID **/
    private long anchorGuessTemplateId;

    /** 竞猜题标题 **/
    private String title;

    /** 竞猜内容1 **/
    private String item1;

    /** 竞猜内容2 **/
    private String item2;

    /** 封盘时间 **/
    private int sealAfter;

    /** 房间ID**/
    private long roomId;
    private long anchorId;
    private UserInfo userInfo;

    public GuessingUpdateTopicRequest(long anchorGuessTemplateId, String title, String item1, String item2, int sealAfter, long roomId, long anchorId, UserInfo userInfo) {
        this.anchorGuessTemplateId = anchorGuessTemplateId;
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
        // The template ID stays a boxed Long, while sealAfter and roomId become strings, so roomId
        // 88 becomes "88". The title and the two items are put unchanged.
        nosignParamMaps.put("anchorGuessTemplateId", anchorGuessTemplateId);
        nosignParamMaps.put("title", title);
        nosignParamMaps.put("item1", item1);
        nosignParamMaps.put("item2", item2);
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
        return 0;
    }


}
