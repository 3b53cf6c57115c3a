/*
 * Loads area codes through AreaCodeUtil and forwards either the loaded codes or the error message
 * to the select-area view.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.usersystem.bean.AreaCode;
import com.dallevex.nimo.usersystem.presenter.AbsSelectAreaPresenter;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

public class SelectAreaPresenterImpl extends AbsSelectAreaPresenter {


    @Override
    public void loadAreaList() {
        AreaCodeUtil.loadAreaCodes(new AreaCodeUtil.OnLoadListener() {
            @Override
            public void onLoadSuccess(AreaCode areaCode) {
                // getView() is not null-checked, so the view must still be attached when
                // AreaCodeUtil calls back.
                getView().showAreaCodes(areaCode);
            }

            @Override
            public void onLoadFailed(String errorMsg) {
                getView().showError(errorMsg);
            }
        });
    }
}
