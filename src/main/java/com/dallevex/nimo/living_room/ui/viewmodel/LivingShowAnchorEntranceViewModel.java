/*
 * Decides whether the current user gets an anchor entrance in a show room, and publishes it.
 * Entrance settings are fetched only when the room type index is 2 and the logged-in user is the
 * room's current anchor. The entry with id 56 is then written both to anchorEntranceLiveData and
 * to the shared LiveFeatureSdk status LiveData. Every write in this class sets both to the same
 * value.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.api.LivingShowTopServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.entranceconfigservant.EntranceSetting;
import com.calnorel.wup.entranceconfigservant.GetEntranceSettingReq;
import com.calnorel.wup.entranceconfigservant.GetEntranceSettingRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LivingShowAnchorEntranceViewModel extends BaseViewModel {

    private MutableLiveData<EntranceSetting> anchorEntranceLiveData = new MutableLiveData<>();

    public void loadAnchorEntrance() {
        /**
         * 判断在直播间
         * 判断是主播
         */
        boolean roomReady = LivingRoomManager.getInstance().getRoomTypeIndex() == 2;
        // hasUserInfo is checked first, so the user id is compared only when user info exists.
        boolean anchorReady = UserMgr.getInstance().hasUserInfo()
                && UserMgr.getInstance().getUdbUserId() == LivingRoomManager.getInstance().getCurrentAnchorId();
        if (roomReady && anchorReady) {
            GetEntranceSettingReq request = new GetEntranceSettingReq();
            request.setTUserId(RepositoryUtil.buildUserId());
            request.setIEntranceType(100);
            addDisposable(NS.get(LivingShowTopServiceNs.class)
                    .getEntranceConfig(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyEntranceSetting, this::clearEntranceSetting));
        } else {
            // Uses postValue here, unlike the callbacks, which already run on the main thread
            // through observeOn.
            anchorEntranceLiveData.postValue(null);
            LiveFeatureSdk.getStatusLiveData().postValue(null);
        }
    }

    private void applyEntranceSetting(GetEntranceSettingRsp response) {
        if (response != null && response.tEntranceConf != null) {
            // Only the group returned by get(2) is searched, and the loop stops at the first entry
            // with id 56. If there is none, or if the response or its config is null, both
            // LiveData keep their previous values.
            List<EntranceSetting> anchorSettings = response.tEntranceConf.mEntranceSettings
                    .get(2);
            if (anchorSettings != null) {
                for (EntranceSetting setting : anchorSettings) {
                    if (56 == setting.iEntranceId) {
                        anchorEntranceLiveData.setValue(setting);
                        LiveFeatureSdk.getStatusLiveData().setValue(setting);

                        return;
                    }
                }
            }
        }
    }

    private void clearEntranceSetting(Throwable throwable) {
        anchorEntranceLiveData.setValue(null);
        LiveFeatureSdk.getStatusLiveData().setValue(null);
    }
}
