/*
 * An open-live input-text view on BaseView: initView and releaseViews do no work, and
 * createPresenter returns whatever createInputTextPresenter gives, which here is null.
 */
package com.dallevex.nimogameassist.openlive.container;

import android.content.Context;

import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.base.BaseView;
import com.dallevex.nimogameassist.openlive.presenter.OpenLiveInputTextPresenter;

public class OpenLiveInputTextContainer extends BaseView {

    public OpenLiveInputTextContainer(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    public OpenLiveInputTextPresenter createInputTextPresenter() {
        return null;
    }

    @Override
    protected void releaseViews() {

    }

    @Override
    public BasePresenter createPresenter() {
        return createInputTextPresenter();
    }
}
