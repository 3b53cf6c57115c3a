/*
 * Callback a screen implements to receive the response to removing a member from a message group.
 */
package com.dallevex.nimo.mine.ui.view;

import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;

/**
 * Des: 移除群成员
 */
public interface IMessageGroupMemberRemoveView extends IBaseActivityView {

    void onRemoveMsgGroupMember(RemoveMsgGroupMemberRsp rsp);
}
