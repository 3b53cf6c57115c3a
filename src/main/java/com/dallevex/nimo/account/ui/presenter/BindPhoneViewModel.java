/*
 * View model that builds a UdbModelImpl in its instance initializer, so every instance holds its
 * own model behind IUdbModel.
 */
package com.dallevex.nimo.account.ui.presenter;

import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.login.server.model.IUdbModel;
import com.dallevex.nimo.login.server.model.UdbModelImpl;

public class BindPhoneViewModel extends BaseViewModel {

    private IUdbModel udbModel;

    {
        udbModel = new UdbModelImpl();
    }
}
