package com.dallevex.nimo.login.manager;

import com.dallevex.nimo.login.server.bean.UserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each change of the signed-in user's profile to the listeners UserMgr registered.
 */
class UserInfoEventDispatcher {

    private final List<IUserInfoChangListener> listeners = new CopyOnWriteArrayList<>();

    void addListener(IUserInfoChangListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void dispatchUserInfoChanged(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        for (IUserInfoChangListener listener : listeners) {
            listener.onUserInfoChanged(userInfo);
        }
    }
}
