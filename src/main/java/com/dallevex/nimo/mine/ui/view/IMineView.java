/*
 * Declares the callbacks a "mine" fragment implements to receive network-error and empty states,
 * unread and message counts, coin balance, bank card, mine data and config, SVIP info, a refresh
 * request, red-dot and privacy toggles and a loading-hidden signal.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.calnorel.wup.nimo_buss.BankCardRsp;
import com.calnorel.wup.svipservant.GetSVipInfoRsp;

import java.util.Map;

public interface IMineView extends IBaseFragmentView {

    void showNetworkError();

    void showEmptyMine();

    void showUnreadCount(int unreadCount);

    void showMessageCount(int messageCount);

    void showCoinBalance(long coinBalance);

    void showBankCard(BankCardRsp bankCardRsp);

    void showMineData(Object o);

    void showMineConfig(Map result);

    void showSVipInfo(GetSVipInfoRsp sVipInfoRsp);

    void refreshMine();

    void setRedDotVisible(boolean redDotVisible);

    void setPrivacyEnabled(boolean enabled);

    void hideMineLoading();
}
