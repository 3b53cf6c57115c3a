/*
 * Requests an anchor's check-in info through the IYearDoorModel module and exposes the outcome as
 * LiveData for the view. A result with iCode 0 is published as the response; a missing result,
 * missing data or any other code publishes null, so observers must treat null as failure. The
 * composite disposable is disposed when the ViewModel is cleared.
 */
package com.dallevex.nimo.livingroom.model.impl;

import android.arch.lifecycle.MutableLiveData;

import com.dallevex.nimo.livingroom.model.IYearDoorModel;
import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;

import huya.com.libcommon.log.LogManager;
import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

import io.reactivex.disposables.CompositeDisposable;

public class YearDoorViewModel extends BaseViewModel {

    private MutableLiveData<GetCheckinInfoRsp> checkinInfoData = new MutableLiveData<>();

    private MutableLiveData<Throwable> errorData = new MutableLiveData<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    public void requestCheckinInfo(long anchorId) {
        getModule(IYearDoorModel.class).getCheckinInfo(anchorId).setCallBack(new ModuleCoreCallBackAdapter<GetCheckinInfoRsp>() {
            @Override
            public void onResult(ModuleCoreResult<GetCheckinInfoRsp> result) {
                // The checks run left to right, so result.data is read only once result is known
                // to be non-null; a response with iCode 1, for example, goes to the else branch
                // and publishes null.
                if (result != null && result.data != null && result.data.iCode == 0) {
                    checkinInfoData.setValue(result.data);
                    LogManager.d("YearDoorViewModel", "kvora getCheckinInfo result anchorId : "+anchorId);
                } else {
                    LogManager.d("YearDoorViewModel", "kvora getCheckinInfo error anchorId : "+anchorId);
                    checkinInfoData.setValue(null);
                }
            }
        });
    }

    public MutableLiveData<GetCheckinInfoRsp> getCheckinInfoData() {
        return checkinInfoData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
