/*
 * Ties signal center registration to the presenter lifecycle on top of AbsPresenter: it registers
 * on resume and unregisters on pause.
 */
package com.duowan.live.common.framework;

import com.dallevex.live.common.api.BaseApi;

public class BasePresenter extends AbsPresenter {
    protected boolean registered;

    @Override
    public void dispatchDestroy() {
        super.dispatchDestroy();
    }

    @Override
    public void dispatchPause() {
        super.dispatchPause();
        if (BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        // The flag is cleared even when the signal API is null, so the next resume tries to
        // register again.
        this.registered = false;
    }

    @Override
    public void dispatchResume() {
        super.dispatchResume();
        // The flag stops repeated resumes without a pause from registering twice.
        if (!this.registered) {
            this.registered = true;
            if (BaseApi.getSignalCenterApi() != null) {
                BaseApi.getSignalCenterApi().register(this);
            }
        }
    }
}
