/*
 * Declares the callbacks a screen receives when it loads an int royal value with a list of
 * RoyalDiamondDetail, or an error message text.
 */
package com.dallevex.nimo.payment.charge.ui.view;

import com.duowan.NimoBuss.RoyalDiamondDetail;

import huya.com.libcommon.view.base.IBaseView;

import java.util.List;

/**
 * @description : 充值 view
 */
public interface ChargeUpcomingView extends IBaseView {
    public void  showDiamondDetails(int royal, List<RoyalDiamondDetail> rsp);
    public void  showErrorMessage(String rspMsg);
}
