/*
 * Loads the advertisement for a position and anchor, picks the first usable entry and exposes it
 * as LiveData, alongside a shown flag that only reset() writes here. loadAdvertise runs the
 * request on the io scheduler and delivers results on the main thread, which LiveData.setValue
 * requires. Every subscription joins one CompositeDisposable, which onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.NimoBuss.AdverCondistion;
import com.duowan.NimoBuss.AdvertiseManager;
import com.duowan.NimoBuss.AdvertiseManagerList;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivingAdvertiseService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PatternUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdvertiseViewModel extends ViewModel {

    public static final String TAG = "AdvertiseViewModel";
    private CompositeDisposable disposables = new CompositeDisposable();
    private MutableLiveData<AdvertiseManager> advertiseLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> shownLiveData = new MutableLiveData<>();

    /**
     * Each call adds a new subscription to the shared container and does not cancel earlier ones.
     */
    public void loadAdvertise(String positionRemark, long anchorId) {
        LogUtil.info(TAG, "loadAdvertiseData :"+positionRemark+","+anchorId);
        AdverCondistion adverCondistion = new AdverCondistion(RepositoryUtil.getUserId(), positionRemark, String.valueOf(anchorId));
        disposables.add(NS.get(LivingAdvertiseService.class).getAdvertiseList(adverCondistion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdvertiseManagerList>() {
                    @Override
                    public void accept(AdvertiseManagerList advertiseManagerList) throws Exception {
                        handleAdvertiseList(advertiseManagerList);
                    }

                    public void handleAdvertiseList(AdvertiseManagerList advertiseManagerList) throws Exception{
                        // A null response or null list leaves the current value untouched. A list
                        // with no usable entry publishes null instead, so observers can react to
                        // the absence of an ad.
                        if (advertiseManagerList == null || advertiseManagerList.advertiseManagerList == null) {
                            return;
                        } else {
                            AdvertiseManager advertiseManager = pickValidAdvertise(advertiseManagerList.advertiseManagerList);
                            if (advertiseManager == null) {
                                advertiseLiveData.setValue(null);
                            } else {
                                // Skips setValue when the picked ad equals the current value, so
                                // observers are not notified again for a repeated result; the
                                // comparison relies on AdvertiseManager.equals.
                                if (!advertiseManager.equals(advertiseLiveData.getValue())) {
                                    advertiseLiveData.setValue(advertiseManager);
                                }
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // Failures are only logged, and the LiveData keeps its previous value.
                        LogUtil.error(TAG, "loadAdvertiseData fail :"+throwable.getMessage());
                    }

                }));
    }

    /**
     * Returns the first entry that is non-null and has a non-empty Android jump URL, and for skip
     * type 2 also passes the URL check. An empty list or no match gives null. Example: for [null,
     * entry with empty URL, valid entry] it returns the third.
     */
    private AdvertiseManager pickValidAdvertise(List<AdvertiseManager> advertiseManagerList) {
        for (AdvertiseManager advertiseManager : advertiseManagerList) {
            // skip type 2 requires the url to pass the pattern check
            if (advertiseManager == null
                    || TextUtils.isEmpty(advertiseManager.andrSkipUrl)
                    || (advertiseManager.skipType == 2
                        && !PatternUtil.isValidUrl(advertiseManager.andrSkipUrl))) {
                continue;
            }
            return advertiseManager;
        }
        return null;
    }

    public MutableLiveData<AdvertiseManager> getAdvertiseLiveData() {
        return advertiseLiveData;
    }

    public MutableLiveData<Boolean> getShownLiveData() {
        return shownLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels in-flight requests, so no callback writes to the LiveData after the
        // ViewModel is cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Clears the ad and marks it not shown. It uses setValue, so it must be called on the main
     * thread.
     */
    public void reset() {
        advertiseLiveData.setValue(null);
        shownLiveData.setValue(false);
    }
}
