/*
 * Fetches anchor level data through AnchorLevelModelImpl as Rx streams, each request using the
 * current UserId from NetworkCoreManager, and publishes results to four LiveData fields. Detail,
 * user and level results are wrapped in WarpResponse with either the data or the Throwable plus
 * the caller's tag, so observers can tell requests apart and see failures. Privilege config
 * publishes the raw response, or null on failure. Every subscription goes into one
 * CompositeDisposable that onCleared disposes; because results use setValue, the streams must
 * deliver on the main thread.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.IPersonalRepository;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.repository.mine.model.IAnchorLevelModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorLevelModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.duowan.Nimo.AnchorPrivilegeConfigRsp;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.manager.NetworkCoreManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class AnchorLevelViewModel extends ViewModel {

    /**
     * Looked up once at construction; only loadAnchorLevel uses it.
     */
    private IPersonalRepository personalRepository = (IPersonalRepository) FeatureManager.getFeature(IPersonalRepository.class);

    /**
     * Fed only by loadAnchorLevel.
     */
    public final MutableLiveData<WarpResponse<AnchorLevelDetailData>> anchorLevelDetailLiveData = new MutableLiveData<>();

    /**
     * Fed only by loadAnchorLevelOfUser.
     */
    public final MutableLiveData<WarpResponse<AnchorLevelDetailData>> anchorLevelUserLiveData = new MutableLiveData<>();

    /**
     * Fed by loadLevelData and cleared to null by resetLevelData.
     */
    public final MutableLiveData<WarpResponse<AnchorLevelDetailData>> levelDataLiveData = new MutableLiveData<>();

    /**
     * Holds null after a failed loadPrivilegeConfig.
     */
    public final MutableLiveData<AnchorPrivilegeConfigRsp> privilegeConfigLiveData = new MutableLiveData<>();

    private IAnchorLevelModel anchorLevelModel = new AnchorLevelModelImpl();

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Success results are dropped when personalRepository reports the anchor id as invalid, so
     * observers get nothing; errors are always published.
     */
    public void loadAnchorLevel(final long anchorId, final String tag) {

        UserId userId = NetworkCoreManager.getInstance().getUserId();

        disposables.add(anchorLevelModel.fetchAnchorLevelDetail(anchorId, userId).subscribe(new Consumer<AnchorLevelDetailData>() {
            @Override
            public void accept(AnchorLevelDetailData anchorLevelDetailData) {
                if (personalRepository.invalidAnchorId(anchorId)) {
                    return;
                }

                // WarpResponse takes data, throwable and tag in that order; here the throwable
                // slot is null.
                WarpResponse<AnchorLevelDetailData> warpResponse = new WarpResponse<>(anchorLevelDetailData, null, tag);
                anchorLevelDetailLiveData.setValue(warpResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                WarpResponse<AnchorLevelDetailData> warpResponse = new WarpResponse<>(null, throwable, tag);
                anchorLevelDetailLiveData.setValue(warpResponse);
            }
        }));
    }

    /**
     * Uses updateAnchorLevel, whose result is the privilege config; on error null is published, so
     * observers must treat null as a failure.
     */
    public void loadPrivilegeConfig(final long anchorId) {
        UserId userId = NetworkCoreManager.getInstance().getUserId();

        disposables.add(anchorLevelModel.updateAnchorLevel(anchorId, userId)
                .subscribe(new Consumer<AnchorPrivilegeConfigRsp>() {
                    @Override
                    public void accept(AnchorPrivilegeConfigRsp rsp) {
                        privilegeConfigLiveData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        privilegeConfigLiveData.setValue(null);
                    }
                }));
    }


    /**
     * Sends the same request as loadAnchorLevel but skips the anchor-id check and publishes to
     * levelDataLiveData, logging both outcomes.
     */
    public void loadLevelData(long anchorId, final String tag) {
        UserId userId = NetworkCoreManager.getInstance().getUserId();
        disposables.add(anchorLevelModel.fetchAnchorLevelDetail(anchorId, userId).subscribe(new Consumer<AnchorLevelDetailData>() {
            @Override
            public void accept(AnchorLevelDetailData anchorLevelDetailData) {
                WarpResponse<AnchorLevelDetailData> warpResponse = new WarpResponse<>(anchorLevelDetailData, null, tag);
                LogUtil.info("AnchorLevelShowTopView","AnchorLevelShowTopView : setLevelData data in");

                levelDataLiveData.setValue(warpResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                WarpResponse<AnchorLevelDetailData> warpResponse = new WarpResponse<>(null, throwable, tag);
                LogUtil.info("AnchorLevelShowTopView","AnchorLevelShowTopView : setLevelData throwable: " + throwable.getMessage());

                levelDataLiveData.setValue(warpResponse);
            }
        }));
    }

    /**
     * Asks fetchAnchorMedal with only the user id, with no anchor id involved.
     */
    public void loadAnchorLevelOfUser(final String tag) {
        UserId userId = NetworkCoreManager.getInstance().getUserId();
        disposables.add(anchorLevelModel.fetchAnchorMedal(userId).subscribe(new Consumer<AnchorLevelDetailData>() {
            @Override
            public void accept(AnchorLevelDetailData anchorLevelDetailData) {
                WarpResponse<AnchorLevelDetailData> warpResponse = new WarpResponse<>(anchorLevelDetailData, null, tag);
                anchorLevelUserLiveData.setValue(warpResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                WarpResponse<AnchorLevelDetailData> warpResponse = new WarpResponse<>(null, throwable, tag);
                anchorLevelUserLiveData.setValue(warpResponse);
            }
        }));
    }

    /**
     * Observers of levelDataLiveData must accept null as the cleared state.
     */
    public void resetLevelData() {
        LogUtil.info("AnchorLevelShowTopView","AnchorLevelShowTopView : setLevelData resetRoomLiveData");
        levelDataLiveData.setValue(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, later add calls on the same CompositeDisposable dispose the new
        // subscription at once, so no new results reach the LiveData.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
