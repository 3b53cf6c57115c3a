/*
 * Callback a screen implements to receive the response to inviting users into a message group.
 */
package com.dallevex.nimo.mine.ui.view;

import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;

/**
 * Des: 群添加用户view接口
 */

public interface IMessageGroupAddUserView extends IBaseActivityView {

    void onInviteUserJoinMsgGroup(InviteUserJoinMsgGroupRsp rsp);
}
