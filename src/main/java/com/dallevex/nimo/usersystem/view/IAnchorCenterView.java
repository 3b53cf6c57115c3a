/*
 * Declares view callbacks, beyond IBaseActivityView, for a result with code and flag, contract
 * info, a list of item beans or an empty state, subscription status, level detail and a time
 * range.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.livingroom.serviceapi.response.SubscribeStatusResponse;
import com.dallevex.nimo.usersystem.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.usersystem.bean.anchorLevel.AnchorLevelDetailData;
import com.dallevex.nimo.usersystem.serviceapi.response.UserSignContractInfoRsp;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface IAnchorCenterView extends IBaseActivityView {
    /**
     * The Boolean is boxed, so a caller may pass null as well as true or false.
     */
    void showResult(int errorCode, String message, Boolean aBoolean);

    void showContractInfo(UserSignContractInfoRsp.DataBean rsp);

    void showEmpty();

    void showItems(List<AnchorCenterItemDataBean> anchorCenterItemDataBeans);

    void showSubscribeStatus(SubscribeStatusResponse rsp);

    void showLevelDetail(AnchorLevelDetailData data);
    void showTimeRange(long start, long end, boolean isSub);
}
