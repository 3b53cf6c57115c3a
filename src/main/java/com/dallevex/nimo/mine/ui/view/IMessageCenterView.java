package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

/**
 * Des: 消息服务view接口
 */

public interface IMessageCenterView extends IBaseActivityView {

}
