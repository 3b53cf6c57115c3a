/*
 * Declares the operations of a link mic session. Members invite, cancel, accept, reject and remove
 * participants, pass client data and mix options, start the session, move users between seats or
 * render slots, and report cloud stream task results. Others read state such as the session id,
 * your own position, ownership and the user list.
 */
package com.dallevex.link.api;

import com.dallevex.link.bean.LinkUser;

import java.util.List;
import java.util.Map;

public interface ILinkSession {
    /***发起邀请连麦**/
    void inviteUser(int position,long uid);

    /***取消邀请***/
    void cancelInviteUser(int position,long uid);

    /***接受邀请***/
    void acceptInvite();

    /***拒绝邀请***/
    void rejectInvite(String reason);

    /***结束连麦***/
    void kickUsers(int position,long uid);
    /***更新透传数据***/
    void updateClientData(long clientUid, Map<String, String> data);


    /*********混流方法************/
    /***更新混流模版**/
    void updateLinkMicOption(Map<String, String> option);

    /**主动开启连麦会话************/
    void starSession();

    /**********基本信息方法**************/

    /***获取连麦会话SessionId**/
    String getSessionId();

    /***获取当前用户连麦位置*/
    int getLinkPosition();

    /**
     * Whether the current user is currently inside the link session.
     */
    boolean isInLink();

    /***当前用户是不是连麦发起人
     *
     * @return true 表示发起人**/
    boolean isMeOwner();

    /***获取整个连麦会话的用户列表**/
    List<LinkUser> getLinkUsers();


    /**更改用户的渲染位置*/
    boolean switchUserRenderPosition(int soucePosition, int targetPosition);

    /***更改自己连麦的位置**/
    void changeLinkMicPosition(long clientUid, int position);


    /**
     * Receives the outcome of a cloud stream task, identified by task id, with two result codes
     * and an extra key-value map.
     */
    void onCloudStreamTaskRes(String sTaskId,int iE1,int iE2,Map<String,String> extra);




}
