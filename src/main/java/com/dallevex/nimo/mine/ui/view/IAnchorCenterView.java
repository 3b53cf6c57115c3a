/*
 * Declares the callbacks an anchor-center screen implements so results can be pushed into it:
 * block/allow lists, follow and fan counts, bank card, room list, VIP status, an empty state and a
 * loading state.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.calnorel.wup.nimo_buss.BankCardRsp;
import com.calnorel.wup.nimo_buss.GetVipSubscribeStatusRsp;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;

import java.util.List;

public interface IAnchorCenterView extends IBaseActivityView {


    void showBlackWhiteList(BlackWhiteListRsp blackWhiteListRsp);

    void updateFollowCount(long followNum, long fansNum, boolean isUpdateHome);

    void showBankCard(BankCardRsp bankCardRsp);

    /**
     * isSuccess is a boxed Boolean, so a caller may pass null and an implementation that unboxes
     * it must check for null first.
     */
    void showResult(int result, String failReason, Boolean isSuccess);

    void showRoomList(List roomList);

    void showVipStatus(GetVipSubscribeStatusRsp rsp);

    void onDataEmpty();

    void showLoading();
}
