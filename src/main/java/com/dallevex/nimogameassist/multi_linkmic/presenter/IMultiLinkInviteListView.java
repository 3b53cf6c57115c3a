/*
 * View callbacks that the invite-list presenter fills with user lists, passing null whenever a
 * load fails.
 */
package com.dallevex.nimogameassist.multi_linkmic.presenter;

import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;

import java.util.ArrayList;

public interface IMultiLinkInviteListView {

    void showInviteList(ArrayList<MultiLinkUserInfo> users);

    void showInvitedList(ArrayList<MultiLinkUserInfo> users);
}
