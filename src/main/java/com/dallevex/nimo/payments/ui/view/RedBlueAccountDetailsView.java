/*
 * Account-details view that also receives channel bills with their type and available amount, the
 * withdraw amount and a bonus list.
 */
package com.dallevex.nimo.payments.ui.view;

import java.util.List;

public interface RedBlueAccountDetailsView extends AccountDetailsView{

    void showChannelBills(int billType,double availableAmounts, List channelBillBeans);

    void setWithdrawText(double withDrawText);

    void onBonusListLoaded(List bonusList);
}
