/*
 * Fetches check-in info for an anchor and publishes it on one LiveData, passing along whether an
 * A/B switch is on. A response counts as valid only when iCode is 0. Any other code, a null
 * response or an error publishes null and logs the anchor id. Subscriptions are held in a
 * CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;
import com.dallevex.nimo.repository.living_room.model.IYearDoorModel;
import com.dallevex.nimo.repository.living_room.model.impl.YearDoorImpl;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class YearDoorViewModel extends ViewModel {

    private MutableLiveData<GetCheckinInfoRsp> checkinInfo = new MutableLiveData<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    private IYearDoorModel model = new YearDoorImpl();

    /**
     * The switch is read on each call, so a changed A/B value takes effect on the next load; the
     * callbacks capture anchorId only to log it.
     */
    public void loadCheckinInfo(long anchorId) {
        Disposable disposable = model.getCheckinInfo2(anchorId, isSignalGrayRelease()).subscribe(new Consumer<GetCheckinInfoRsp>() {
            @Override
            public void accept(GetCheckinInfoRsp response) throws Exception {
                handleResponse(response);
            }

            public void handleResponse(GetCheckinInfoRsp response) throws Exception {
                // Only iCode 0 counts as success, and the whole response object is published, not
                // just part of it.
                if (response != null && response.iCode == 0 ) {
                    checkinInfo.setValue(response);
                    LogUtil.log("YearDoorViewModel", "alexr getCheckinInfo result anchorId : " + anchorId);
                }
                else {
                    LogUtil.log("YearDoorViewModel", "alexr getCheckinInfo error anchorId : " + anchorId);
                    checkinInfo.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                LogUtil.log("YearDoorViewModel", "alexr getCheckinInfo error anchorId : " + anchorId);
                checkinInfo.setValue(null);
            }
        });
        disposables.add(disposable);
    }

    public MutableLiveData<GetCheckinInfoRsp> getCheckinInfo() {
        return checkinInfo;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        //ViewModel销毁时取消
        if(disposables != null) {
            disposables.dispose();
        }
    }

    /*
     * 是否走信令灰度发布
     */
    private boolean isSignalGrayRelease() {
        // True only when the A/B value for this key is exactly 1; every other int gives false.
        return ABTestManager.getInstance().getIntValue("taf_signal_gray_release") == 1;
    }
}
