/*
 * Callback through which the blue gemstone presenter hands blue/white data to the screen.
 */
package com.dallevex.nimo.payment.commission.ui.view;

import com.dallevex.nimo.payment.charge.data.bean.BlueWhiteDataBean;

import huya.com.libcommon.view.base.IBaseView;

public interface BlueGemstoneView extends IBaseView {
    void showBlueWhiteData(BlueWhiteDataBean data);
}
