/*
 * Callbacks a screen implements to receive three message-group responses: the group's information,
 * its member information list, and the result of leaving the group.
 */
package com.dallevex.nimo.mine.ui.view;

import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;

/**
 * Des: 获取群信息
 */

public interface IMessageGroupInfoView extends IBaseActivityView{

    void onGetMsgGroupInfo(GetMsgGroupInfoRsp rsp);

    void onGetMsgGroupMemberInfoList(GetMsgGroupMemberInfoListRsp rsp);

    void onExitMsgGroup(ExitMsgGroupRsp rsp);
}
