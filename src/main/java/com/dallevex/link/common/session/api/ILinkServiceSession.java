package com.dallevex.link.common.session.api;

import com.dallevex.link.common.session.constants.LinkSessionState;
import com.dallevex.link.common.session.jce.LinkMicInvitedUserInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 连麦业务请求命令
 */
public interface ILinkServiceSession {

    /***面对面连麦**/
    void start(long uid);

    /***
     * inviteUsers 随机连麦
     * @param inviteList 随机邀请的用户列表
     * */
    void inviteUsers(ArrayList<LinkMicInvitedUserInfo> inviteList);
    /**
     * inviteUser 点播用户
     * @param pos 连麦位置
     * @param uid 点播用户id
     */
    void inviteUser(int pos,long uid);

    /***取消邀请，针对连麦位**/
    void cancelInviteUser(int pos,long uid);



    /***接受邀请**/
    void acceptInvite(String sessionId,int pos,long uid);
    /***拒绝邀请**/
    void rejectInvite(String sessionId,int pos,long uid,String mingle);

    /**
     * cancelLink用户自己取消连麦
     **/
    void cancelLink(int pos,long uid);
    /**
     * kickUsers 主播踢人
     **/
    void kickUsers(int pos,long uid);

    /**
     * 根据组合规则调整连麦位置或互换位置
     * @param pos 更改之前位置
     * @param clientUid 更改用户的uid
     */
    void changeLinkMicPosition(long clientUid, int pos);

    /*****Session透传 **/
    void updateClientData(long clientUid, int  iType, Map<String, String> mpDataMap);

    /**
     * 更新主播的连麦透传配置信息，包括input、layout等
     */
    void updateLinkMicOption(Map<String, String> mpOptionMap);

    /**
     * {@link LinkSessionState}
     */
    void stop(@LinkSessionState int iE1, long sessionId);

}
