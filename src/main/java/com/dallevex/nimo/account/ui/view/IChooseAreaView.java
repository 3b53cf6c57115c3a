package com.dallevex.nimo.account.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.home.bean.AreaCode;

/**
 * Callback through which the area picker reports the area code the user chose.
 */
public interface IChooseAreaView extends IBaseActivityView {

    void onAreaCodeSelected(AreaCode areaCode);

}
