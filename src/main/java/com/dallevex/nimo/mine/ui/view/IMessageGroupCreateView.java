/*
 * Callbacks a screen implements to receive responses to creating a message group and to updating
 * its information, one method per request.
 */
package com.dallevex.nimo.mine.ui.view;

import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;

/**
 * Des: 群组创建view接口
 */

public interface IMessageGroupCreateView extends IBaseActivityView {

    void onCreateMsgGroup(CreateMsgGroupRsp rsp);

    void onUpdateMsgGroupInfo(UpdateMsgGroupInfoRsp rsp);
}
