/*
 * Single callback that hands the screen the BlueWhiteDataBean loaded for partner commission
 * display.
 */
package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.payments.bean.BlueWhiteDataBean;

public interface BlueGemstoneView extends IBaseView{

    /**
     * 获取伙伴佣金
     * @param dataBean 数据
     */
    void showBlueWhiteData(BlueWhiteDataBean dataBean);
}
