/*
 * Holds the user card screen's data as two LiveData streams. loadUserCard posts the fetched card,
 * or null on failure. loadAnchorUnion posts a WarpResponse that carries either the data or the
 * error, tagged with the uuid read when the view model was created. Both subscriptions are passed
 * to addDisposable.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.repository.mine.model.IAnchorUnionModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorUnionModelImpl;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class UserInfoViewModel extends BaseViewModel {

    private UserCardModel userCardModel = new UserCardModel();
    /**
     * Read once, when the view model is created. If it is null, loadAnchorUnion never loads
     * anything.
     */
    private String uuid = CommonViewUtil.getUuid();
    private IAnchorUnionModel anchorUnionModel = new AnchorUnionModelImpl();

    /**
     * Observers receive a wrapper with data on success, a wrapper holding the throwable on error,
     * or null on a uuid mismatch.
     */
    public final MutableLiveData<WarpResponse<AnchorUnionResponse>> anchorUnionLiveData =
            new MutableLiveData<>();

    /**
     * A null value tells observers that the card could not be loaded.
     */
    public final MutableLiveData<GetUserInfoCardRsp> userCardLiveData =
            new MutableLiveData<>();

    public void loadUserCard(long lClickedUid) {
        // fetchUserCard already delivers on the main thread, which setValue requires. Errors come
        // here only after its retries run out.
        addDisposable(userCardModel.fetchUserCard(lClickedUid)
                    .subscribe(new Consumer<GetUserInfoCardRsp>() {
                        @Override
                        public void accept(GetUserInfoCardRsp getUserInfoCardRsp) throws Exception {
                            userCardLiveData.setValue(getUserInfoCardRsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            userCardLiveData.setValue(null);
                        }
                    }));
    }

    public void loadAnchorUnion(long presenterUid) {
        // Returns without posting anything, so observers keep their previous value.
        if(uuid == null) return;

        addDisposable(anchorUnionModel.fetchAnchorUnion(presenterUid)
                .subscribe(new Consumer<AnchorUnionResponse>() {
                    @Override
                    public void accept(AnchorUnionResponse anchorUnionResponse) throws Exception {
                        WarpResponse<AnchorUnionResponse> warpResponse = new WarpResponse<>(anchorUnionResponse, null, uuid);
                        // Posts the wrapper only when its uuid matches this view model's uuid.
                        // Otherwise it shows a toast and posts null.
                        if(warpResponse.uuid != null && warpResponse.uuid.equals(uuid)) {
                            anchorUnionLiveData.setValue(warpResponse);
                        } else {
                            ToastUtil.showToast("NetWork error");
                            anchorUnionLiveData.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are wrapped rather than posted as null, so observers can read the
                        // throwable.
                        anchorUnionLiveData.setValue(new WarpResponse<>(null, throwable, uuid));
                    }
                }));
    }
}
