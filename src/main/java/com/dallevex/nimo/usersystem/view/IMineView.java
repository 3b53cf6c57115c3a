/*
 * Declares fragment callbacks for unread and message counts, argument-free fan and follow count
 * updates, account info, menu items, logged-in or logged-out state, and a user-info refresh.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.usersystem.bean.ItemDataBean;
import com.dallevex.nimo.usersystem.serviceapi.response.NewUnionAccountResponse;

import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.List;

public interface IMineView extends IBaseFragmentView {

    void showUnreadCount(int count);

    void showMessageCount(int count);

    void showFansCount();

    void showFollowCount();

    void showAccountInfo(NewUnionAccountResponse.DataBean rsp);

    void showMenuItems(List<ItemDataBean> items);

    void showLoggedInState();

    void showLoggedOutState();

    void refreshUserInfo();
}
