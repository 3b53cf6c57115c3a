/*
 * Decides which region and display language the app uses, and publishes that choice to
 * RegionProvider, preferences, the event bus, the login proxy and the tracker. On first use, the
 * singleton seeds a default from the device language. refreshRegion then takes the country from
 * the SIM, or else from the bind helper. A region the user saved through selectRegion overrides
 * either source when picking the language. Lookups in the external database run on the io
 * scheduler, and their results are applied on the main thread, while regionState and the three
 * code fields record which source supplied the country.
 */
package com.dallevex.nimo.homepage.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.hysdkproxy.LoginProxy;

import huya.com.libdatabase.bean.Language;
import huya.com.libdatabase.bean.Region;
import huya.com.libdatabase.externaldb.ExternalDataBaseManager;
import huya.com.libdatabase.manager.LanguageDao;
import huya.com.libdatabase.manager.RegionDao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class RegionHelper {
    /**
     * Each code starts empty and is filled only when its source yields a non-empty value, so an
     * empty string means that source was never used.
     */
    private String simCountryCode = "";
    private String locationRegionCode = "";
    private String defaultRegionCode = "";
    // 地区来源：0 默认语言，1 SIM卡，2 定位
    private int regionState;
    private static RegionHelper instance;
    /**
     * Holds the cached and fetched country and the dirty flag that drives the rebinding of the
     * region.
     */
    private final RegionBindHelper bindHelper;

    private RegionHelper(){
        initDefaultRegion();
        bindHelper = new RegionBindHelper();
    }

    /**
     * The first call runs the constructor, so initDefaultRegion writes the language-based default
     * into RegionProvider before any caller can request a refresh.
     */
    public static RegionHelper getInstance(){
        if (instance == null) {
            synchronized (RegionHelper.class) {
                if (instance == null) {
                    instance = new RegionHelper();
                }
            }
        }

        return instance;
    }

    private static String getSavedRegionCode() {
        return SharedPreferenceManager.getString("language_file_preference",
                "area_selected_code", (String) null);
    }

    //更新地区和语言:将新语言更新到本地savedRegion中
    public static void selectRegion(final String regionCode) {
        // An empty code is ignored. Nothing is stored and no event is posted.
        if (!TextUtils.isEmpty(regionCode)) {
            // In RxJava 2, fromCallable emits an error when the callable returns null. An unknown
            // region code therefore skips doOnNext and takes the doOnError branch.
            Observable.fromCallable(new Callable<Region>() {

                @Override
                public Region call() throws Exception {
                    Region region = getInstance().findRegionByCode(regionCode);
                    if (region != null) {
                        Language language = getInstance().findLanguageForRegion(region);
                        if (language != null) {
                            region.setFinalLan(language.getLcid());
                        } else {
                            // Used when the region exists but none of its languages is in the
                            // Language table.
                            region.setFinalLan("1000");
                        }
                    }
                    return region;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Region>() {
                @Override
                public void accept(Region region) throws Exception {
                    // Stores the code and language before the event is posted, so listeners that
                    // handle ResourceLanguageChangeEvent read the new values.
                    RegionProvider.updateSelectedRegion(regionCode, region.getFinalLan());
                    SharedPreferenceManager.putString("language_file_preference",
                            "area_selected_code", regionCode);
                    EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
                }
            }).doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failure path: only the region code is updated and the language is left as it
                    // was. The code is still persisted and the event is still posted.
                    RegionProvider.updateSelectedRegionCode(regionCode);
                    SharedPreferenceManager.putString("language_file_preference",
                            "area_selected_code", regionCode);
                    EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
                }
            }).subscribe(new Consumer<Region>() {
                @Override
                public void accept(Region region) throws Exception {
                    // Handled in doOnNext.
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Handled in doOnError.
                }
            });
        }
    }

    /**
     * 获取地区，语言信息
     */

    public void refreshRegion(){
        // 1、使用SIM里面的区域信息
        String simCode = getSimCountry();
        // getSimCountry may return null or an empty ISO string. Both count as missing here and
        // fall through to the cached country.
        if (!TextUtils.isEmpty(simCode)) {
            regionState = 1;
            simCountryCode = simCode;
            RegionProvider.setCountryCode(simCode);
        }	else {
            String cached = bindHelper.getCachedCountry();
            RegionProvider.setCountryCode(cached);
        }

        Observable<String> obs;
        // With no SIM country, the value comes from the bind helper's fetch instead of the cached
        // value that was applied just above.
        if (TextUtils.isEmpty(simCode)) {
            obs = bindHelper.fetchCountry();
        } else {
            obs = Observable.just(simCode);
        }
        obs.map(new Function<String, Region>() {
            @Override
            public Region apply(String regionCode) throws Exception {
                // A fetched code counts as the location source only when the SIM did not already
                // win, so a SIM country is never reclassified as 2.
                if (regionState != 1) {
                    if (!TextUtils.isEmpty(regionCode)) {
                        regionState = 2;
                        locationRegionCode = regionCode;
                    }
                }
                Region region = new Region();
                region.setLocationRegionCode(regionCode);
                // A region the user saved takes precedence over the detected one for both
                // regionCode and language. The detected code is still kept as locationRegionCode.
                String saveRegionCode = getSavedRegionCode();
                String lcid = RegionProvider.getLcid();
                // With no saved region, lcid keeps the current RegionProvider value unless the
                // detected region has a matching language. For example, a code with no Region row
                // leaves the old lcid in place.
                if (TextUtils.isEmpty(saveRegionCode)) {
                    region.setRegionCode(regionCode);
                    Region gRegion = getInstance().findRegionByCode(regionCode);
                    Language gLan = getInstance().findLanguageForRegion(gRegion);
                    if (gLan != null) {
                        lcid = gLan.getLcid();
                    }
                } else {
                    region.setRegionCode(saveRegionCode);
                    Region sRegion = getInstance().findRegionByCode(saveRegionCode);
                    Language sLan = getInstance().findLanguageForRegion(sRegion);
                    if (sLan != null) {
                        lcid = sLan.getLcid();
                    } else {// 保存的地区无语言可对应，则重置lcid为默认
                        lcid = "1000";
                    }
                }
                // 确定最终语言
                region.setFinalLan(lcid);
                return region;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Region>() {
                    @Override
                    public void accept(Region region) throws Exception {
                        // 更新本地最终语言信息
                        RegionProvider.updateRegion(region.getRegionCode(),
                                region.getLocationRegionCode(), region.getFinalLan());
                        // Runs after updateRegion, so the tracker receives the lcid that was just
                        // stored.
                        trackRegionChange();
                        //更新语言环境
                        LoginProxy.getInstance().setDeviceInfo(LanguageUtil.getAppLanguage(), RegionProvider.getCountryCode());
                        // 更新绑定地区
                        bindHelper.markDirty();
                        // markDirty comes first so that, if this sync does not complete, a later
                        // rebindIfNeeded still sees the flag set.
                        bindHelper.syncRegionBinding();
                    }
                }).subscribe();
    }


    /**
     * When the language code has no matching row, region codes and finalLan stay unset and
     * RegionProvider is updated with those unset values.
     */
    private void initDefaultRegion() {
        Region region = new Region();
        Language language = findLanguageByCode(LanguageUtil.getLanguageCode());
        if (language != null) {
            region.setRegionCode(language.getCountryCode());
            region.setFinalLan(language.getLcid());
        }
        regionState = 0;
        defaultRegionCode = region.getRegionCode();
        // The default code is passed as both region and location code, because no location is
        // known yet.
        RegionProvider.updateRegion(region.getRegionCode(), region.getRegionCode(), region.getFinalLan());
    }

    /**
     * The region in use, as refreshRegion or the user's choice last stored it in RegionProvider.
     */
    public Region getCurrentRegion() {
        Region region = new Region();
        region.setRegionCode(RegionProvider.getCountryCode());
        region.setLocationRegionCode(RegionProvider.getLanguageCode());
        region.setFinalLan(RegionProvider.getRegionCode());
        return region;
    }

    /**
     * Queries live sources each time and does not read RegionProvider. The result can therefore
     * differ from what refreshRegion stored.
     */
    public String getCurrentRegionCode() {
        String simCountry = getSimCountry();
        // A null or empty SIM ISO falls back to the language's country.
        if (!TextUtils.isEmpty(simCountry)) {
            return simCountry;
        }
        Language language = findLanguageByCode(LanguageUtil.getLanguageCode());
        if (language != null) {
            return language.getCountryCode();
        }
        return null;
    }

    /**
     * 需要时重新同步地区绑定
     */
    public void rebindIfNeeded() {
        if (bindHelper.isDirty()) {
            bindHelper.syncRegionBinding();
        }
    }

    /**
     * 按当前语言在地区的三个语言中选择，都不匹配时使用firstLan
     */
    private Language findLanguageForRegion(Region region) {
        // Returns null for a null region, and otherwise the language row whose code was chosen.
        // That row can still be null when the chosen code is missing from the table.
        if (region != null) {
            Language language = null;
            String currLan = LanguageUtil.getLanguageCode();
            String finalLan = region.getFirstLan();
            // A region that lists only a first language always uses it, whatever the current
            // language is.
            if (!TextUtils.isEmpty(region.getFirstLan())
                    && TextUtils.isEmpty(region.getSecondLan())
                        && TextUtils.isEmpty(region.getThirdLan())) {
                finalLan = region.getFirstLan();
            } else if (currLan.equals(region.getFirstLan())) {
                finalLan = region.getFirstLan();
            } else if (currLan.equals(region.getSecondLan())) {
                finalLan = region.getSecondLan();
            } else if (currLan.equals(region.getThirdLan())) {
                finalLan = region.getThirdLan();
            }
            // unique() expects at most one row per language code. Several matching rows make the
            // query throw instead of choosing one.
            language = ExternalDataBaseManager.getInstance()
                    .getExternalDaoSession(NiMoApplication.getContext())
                    .queryBuilder(Language.class)
                    .where(LanguageDao.Properties.LanguageCode.eq(finalLan))
                    .build()
                    .unique();
            return language;
        }
        return null;
    }

    /**
     * 查询到单条用户地区返回
     */
    public Region findRegionByCode(String regionCode) {
        // A null or empty code returns null without touching the database.
        Region region = null;
        if (!TextUtils.isEmpty(regionCode)) {
            region = ExternalDataBaseManager.getInstance()
                    .getExternalDaoSession(NiMoApplication.getContext())
                    .queryBuilder(Region.class)
                    .where(RegionDao.Properties.RegionCode.eq(regionCode))
                    .build()
                    .unique();
        }
        return region;
    }

    private Language findLanguageByCode(String lan) {
        Language language = null;
        if (!TextUtils.isEmpty(lan)) {
            language = ExternalDataBaseManager.getInstance()
                    .getExternalDaoSession(NiMoApplication.getContext())
                    .queryBuilder(Language.class)
                    .where(LanguageDao.Properties.LanguageCode.eq(lan))
                    .build()
                    .unique();
        }
        return language;
    }

    private String getSimCountry() {
        TelephonyManager telephonyManager = (TelephonyManager) NiMoApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = null;
        // Takes only the two-letter ISO code from the SIM. A missing TelephonyManager or a null
        // ISO gives null.
        if (null != telephonyManager && telephonyManager.getSimCountryIso() != null) {			// 仅获取country2Code
            // Locale.ROOT keeps the uppercasing independent of the device locale. Under a Turkish
            // locale, for example, "id" would otherwise not become "ID".
            countryCode = telephonyManager.getSimCountryIso().toUpperCase(Locale.ROOT);
        }

        return countryCode;
    }

    /**
     * Emits the mobile code for the region stored in RegionProvider, on the main thread.
     */
    public Observable<String> fetchMobileCode() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String regionCode = RegionProvider.getRegionCode();
                String mobileCode = null;
                if (!CommonUtil.isEmpty(regionCode)) {
                    Region region = findRegionByCode(regionCode);
                    if (region != null) {
                        mobileCode = region.getMobileCode();
                    }
                }
                // Maps a missing region or mobile code to "", because RxJava 2's fromCallable
                // cannot emit null.
                return mobileCode == null ? "" : mobileCode;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up by lcid instead of language code. When several rows share the lcid, the first row
     * returned is used.
     */
    public Observable<Language> fetchCurrentLanguage() {
        return Observable.fromCallable(new Callable<Language>() {
            @Override
            public Language call() throws Exception {
                String lcId = RegionProvider.getLcid();
                List<Language> lans;
                Language currentLan = null;
                if (!CommonUtil.isEmpty(lcId)) {
                    lans = ExternalDataBaseManager.getInstance()
                            .getExternalDaoSession(NiMoApplication.getContext())
                            .queryBuilder(Language.class)
                            .where(LanguageDao.Properties.Lcid.eq(lcId))
                            .build()
                            .list();
                    // Checks for an empty result instead of calling unique(), so duplicate lcid
                    // rows do not throw here.
                    if (lans != null && lans.size() > 0) {
                        currentLan = lans.get(0);
                    }
                }
                return currentLan;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 追踪地区语言的变化
    private void trackRegionChange(){
        // Reads the lcid back from RegionProvider, so it must run after the region update that
        // sets it.
        DataTrackerManager.getInstance().updateLanguage(RegionProvider.getLcid());
    }

    /**
     * 0 means the default from the language, 1 means the SIM, and 2 means the fetched location.
     * These match the values assigned in initDefaultRegion and refreshRegion.
     */
    public int getRegionState() {
        return regionState;
    }

    public String getSimCountryCode() {
        return simCountryCode;
    }

    public String getLocationRegionCode() {
        return locationRegionCode;
    }

    public String getDefaultRegionCode() {
        return defaultRegionCode;
    }
}
