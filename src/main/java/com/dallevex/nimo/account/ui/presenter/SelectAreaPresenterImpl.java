/*
 * Loads the country area list through AreaCodeUtil and forwards the loaded AreaCode, or the error
 * message, to the attached view.
 */
package com.dallevex.nimo.account.ui.presenter;

import com.dallevex.nimo.account.ui.view.IChooseAreaView;
import com.dallevex.nimo.repository.home.bean.AreaCode;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

/**
 * @ClassName SelectAreaPresenterImpl
 * 选择地区的 presenter 实现类
 */

public class SelectAreaPresenterImpl extends AbsSelectAreaPresenter {



    /**
     * getView() is cast to IChooseAreaView in each callback, so the attached view must implement
     * it or a ClassCastException is thrown.
     */
    @Override
    public void loadAreaCodes() {
        AreaCodeUtil.loadCountryAreaList(new AreaCodeUtil.OnLoadListener() {
            @Override
            public void onLoaded(AreaCode result) {
                ((IChooseAreaView) getView()).onAreaCodeSelected(result);
            }

            @Override
            public void onError(String msg) {
                ((IChooseAreaView) getView()).showError(msg);
            }
        });
    }
}
