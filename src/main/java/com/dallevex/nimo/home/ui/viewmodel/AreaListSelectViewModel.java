/*
 * Loads the selectable areas and applies a chosen region. loadAreas2 fetches the area list through
 * AreaServiceNS, turns it into ViewData items off the main thread and publishes them to
 * regionLiveData, or publishes null on any failure. selectRegion stores a new region code, then
 * resolves that region's language either at once or from the local region store on an io thread.
 * It then saves the language, sets the region and posts a ResourceLanguageChangeEvent. The
 * loadAreas2 subscriptions kept in disposables are ended in onCleared.
 */
package com.dallevex.nimo.home.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.converter.AreaViewDataTransform;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.homepage.util.RegionUtils;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.model.RegionLocalModel;
import com.dallevex.nimo.repository.home.api.AreaServiceNS;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.homepage.viewdata.ViewData;
import com.calnorel.wup.nimo_buss.GetAreasReq;
import com.calnorel.wup.nimo_buss.RegionListView;

import huya.com.libdatabase.bean.Language;
import huya.com.libdatabase.bean.Region;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AreaListSelectViewModel extends ViewModel {
    /**
     * Holds the loadAreas2 subscriptions so onCleared can cancel a request still in flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the latest area list, or null after any failed load, so observers must handle null.
     */
    private MutableLiveData<List<ViewData<?>>> regionLiveData = new MutableLiveData<>();
    private final RegionLocalModel regionLocalModel = new RegionLocalModel();

    /**
     * Exposed as LiveData so only this class can set values.
     */
    public LiveData getRegionLiveData() {
        return regionLiveData;
    }

    public void loadAreas2() {
        GetAreasReq areasReq = new GetAreasReq();
        areasReq.baseParam = RepositoryUtil.getBaseParam();
        areasReq.language = LanguageUtil.getCurrentLanguage();
        // The request and the transform run on Schedulers.io(). observeOn comes before subscribe
        // because LiveData.setValue must be called on the main thread.
        disposables.add(NS.get(AreaServiceNS.class).loadAreas(areasReq)
                .subscribeOn(Schedulers.io())
                .map(new Function<NSResponse<RegionListView>, List<ViewData<?>>>() {
                    @Override
                    public List<ViewData<?>> apply(NSResponse<RegionListView> response) {
                        // Only code 0 with non-null data is transformed; for example, code 500 or
                        // a null payload returns null.
                        if (response != null && response.getCode() == 0 && response.getData() != null) {
                            AreaViewDataTransform transform = new AreaViewDataTransform();
                            return (List<ViewData<?>>) transform.transform(response.getData());
                        }
                        // In RxJava 2 a null from map becomes an error, and the error consumer
                        // publishes the same null, so observers see null either way.
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<List<ViewData<?>>>() {
                            @Override
                            public void accept(List<ViewData<?>> viewDatas) throws Exception {
                                if (viewDatas != null) {
                                    regionLiveData.setValue(viewDatas);
                                } else {
                                    regionLiveData.setValue(null);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or transform errors publish null instead of keeping the
                                // previous list.
                                regionLiveData.setValue(null);
                            }
                        }));
    }

    public void selectRegion(String lcid, String countryCode) {
        // An empty lcid, or one equal to the current region, returns early, so reselecting the
        // same region posts no event.
        if (TextUtils.isEmpty(lcid) || lcid.equals(RegionProvider.getRegionCode())) {
            return;
        }
        // The region code is set before applyRegionLanguage because onLanguageApplied and
        // onLanguageError read it back through RegionProvider.getRegionCode().
        RegionProvider.setRegionCode(lcid);
        RegionUtils.setAreaSelectedCode(lcid);
        applyRegionLanguage(lcid, countryCode);
    }

    private void applyRegionLanguage(String lcid, String countryCode) {
        Observable<String> resolver;
        // This lcid skips the lookup: Observable.just emits at once on the caller's thread, so the
        // callbacks run synchronously inside selectRegion with "1000".
        if ("ABC".equals(lcid)) {
            resolver = Observable.just("1000");
        } else {
            // Every other code reads the local region store on an io thread and switches to the
            // main thread before the language and event are applied.
            resolver = Observable.fromCallable(() -> resolveLanguageLcid(lcid))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        // doOnNext and doOnError do the work; the empty consumers in subscribe only end the chain,
        // and the error one keeps RxJava from routing a failure to its global error handler.
        resolver
                .doOnNext(recommendLcid -> onLanguageApplied(countryCode, recommendLcid))
                .doOnError(throwable -> onLanguageError(countryCode, throwable))
                .subscribe(recommendLcid -> { }, throwable -> { });
    }

    // Unknown region yields an empty lcid; a region without a language falls back to "1000"
    private String resolveLanguageLcid(String lcid) {
        // For example, a code absent from the local store returns "", and onLanguageApplied then
        // stores "" as the language lcid.
        Region country = regionLocalModel.getRegionByCode(AppProvider.getContext(), lcid);
        if (country != null) {
            Language language = regionLocalModel.getRegionLanguage(AppProvider.getContext(), country);
            if (language != null) {
                return language.getLcid();
            }
            return "1000";
        }
        return "";
    }

    private static void onLanguageApplied(String countryCode, String recommendLcid) {
        // Saves the lcid in both RegionProvider and RegionUtils, then sets the region from the
        // current language, the country code and the region code stored by selectRegion.
        RegionProvider.setLanguageLcid(recommendLcid);
        RegionUtils.setAreaSelectedLanCode(recommendLcid);
        RegionProvider.setRegion(LanguageUtil.getCurrentLanguage(), countryCode, RegionProvider.getRegionCode());
        EventBusManager.post(new ResourceLanguageChangeEvent(4000, Boolean.TRUE));
    }

    private static void onLanguageError(String countryCode, Throwable throwable) {
        // On failure the language lcid is left unchanged, but the region is still set and the same
        // change event is posted, so listeners refresh either way.
        RegionProvider.setRegion(LanguageUtil.getCurrentLanguage(), countryCode, RegionProvider.getRegionCode());
        EventBusManager.post(new ResourceLanguageChangeEvent(4000, Boolean.TRUE));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing ends any pending loadAreas2 request, so setValue does not run after the
        // ViewModel is cleared.
        disposables.dispose();
    }
}
