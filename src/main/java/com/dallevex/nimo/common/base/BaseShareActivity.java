/*
 * Base activity that creates one Facebook SDK CallbackManager on demand and passes activity
 * results with request code 9001 to it, after the normal superclass handling.
 */
package com.dallevex.nimo.common.base;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class BaseShareActivity<T,M extends AbsBasePresenter<T>> extends BaseActivity<T,M> {


    private CallbackManager callbackManager;
    /**
     * The manager is created on first call. A result is forwarded only if this was called before
     * the started activity returned, because onActivityResult skips a null manager.
     */
    public CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // only this request code is forwarded to the callback manager
        if (requestCode == 9001
                && callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
