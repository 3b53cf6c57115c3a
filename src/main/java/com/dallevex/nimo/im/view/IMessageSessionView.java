package com.dallevex.nimo.im.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.mine.bean.MsgDataItem;
import com.dallevex.nimo.repository.mine.bean.MsgSessionDataBean;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import java.util.ArrayList;

/**
 * The chat screen as MessageSessionPresenterImpl sees it; MessageSessionActivity implements it.
 */
public interface IMessageSessionView extends IBaseActivityView {

    void onMessageReceived(long sendApp, int dataType, byte[] body, long msgId, int msgType, ArrayList atUids);

    void onMessageSent(long toApp, int dataType, byte[] vData, long clientMsgId, String srcMsgId, ArrayList atUids);

    void onSessionDataLoaded(MsgSessionDataBean sessionData);

    void onRefreshFinished();

    void onMentionsLoaded(ArrayList<MsgDataItem> users);

    void onGroupInfoLoaded(GetMsgGroupInfoRsp rsp);

    void onUserInfoLoaded(GetUserInfoCardRsp rsp);

    void hideProgress();
}
