/*
 * Declares the callbacks an anchor social screen implements to receive third-party account data,
 * bind and unbind outcomes for a source type, user view updates, live room records and live record
 * lists. It also receives error codes, the tab index to select and a page state value.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import java.util.List;

public interface IAnchorSocialView extends IBaseActivityView {

    void showThirdAccountData(AnchorThirdAccountListDataBean.ThirdAccountData data);

    void showUserView(UserViewTaf userViewTaf, int changeType);

    void showThirdAccountBind(int sourceType);

    void showThirdAccountUnbind(int sourceType);

    void showErrorCode(int result);

    void showLiveRoomRecord(LiveRoomRecordResponse.DataBean liveRoomRecordBean);

    void showLiveRecords(List liveRecords);

    void showTabIndex(int index);

    void showPageState(int state);
}
