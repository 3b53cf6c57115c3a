package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.wrapper.listener.RegisterLiveGroupListener;
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;

import java.util.ArrayList;

/**
 * 信令 注册、反注册相关业务逻辑
 */
public interface RegisterBiz {

    /**
     * 反注册某些服务号消息监听
     *
     * @param pushUris 反注册服务号集合
     * @param uid      用户id
     * @param listener 反注册监听回调
     */
    void unRegisterPushMsgs(ArrayList<Long> pushUris, int uid, UnRegisterPushMsgListener listener);

    /**
     * 反注册某些分组消息
     *
     * @param groupList 反注册分组集合
     * @param listener  反注册监听回调
     */
    void unRegisterGroupMsgs(ArrayList groupList, UnRegisterPushMsgListener listener);

    /**
     * 注册某个分组消息
     *
     * @param yymsgUids 成员uid
     * @param channelId 分组标识
     * @param listener  注册监听回调
     */
    void registerLiveGroup(long yymsgUids, String channelId, RegisterLiveGroupListener listener);

    /**
     * 注册某些服务号消息监听
     *
     * @param pushUris 注册服务号集合
     * @param uid      用户id
     * @param listener 注册监听回调
     */
    void registerPushMsgs(ArrayList<Long> pushUris, int uid, RegisterPushMsgListener listener);

    /**
     * 反注册某个用户的服务号消息监听
     *
     * @param uid      用户id
     * @param listener 反注册监听回调
     */
    void unRegisterUidMsgs(long uid, UnRegisterPushMsgListener listener);

    /**
     * 反注册某个用户的分组消息
     *
     * @param uid      用户id
     * @param listener 反注册监听回调
     */
    void unRegisterUidGroups(long uid, UnRegisterPushMsgListener listener);


    /**
     * 检测当前是否需要重新注册分组服务
     */
    void reRegisterGroupsIfNeed();
}
