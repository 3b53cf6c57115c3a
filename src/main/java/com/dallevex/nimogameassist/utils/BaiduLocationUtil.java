/*
 * Works out a country code from three sources, tried in order: the SIM country, a country fetched
 * by IP and stored under the "country_by_ip" preference, and the system language mapped through
 * the LCID table. A SIM or IP code only counts when getFirstLanguage finds a first language for it
 * in the external region table. getRegion answers at once and only starts the IP lookup for later
 * calls. getRegionForGdpr answers through a callback and may wait for the lookup until an interval
 * stream reaches tick 4. When an IP result arrives on a device with no SIM country, the locale is
 * updated and every registered listener receives the selected language; the same tables also turn
 * a region or language into an LCID.
 */
package com.dallevex.nimogameassist.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.bean.language.LcidModel;
import com.dallevex.nimogameassist.bean.language.RegionModel;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimo.utils.Singleton;
import com.dallevex.nimogameassist.datebase.LcidModelDao;
import com.dallevex.nimogameassist.datebase.RegionModelDao;
import com.dallevex.nimogameassist.datebase.externaldata.ExternalDataManager;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.udb.udbsystem.response.CountryByIpRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.greendao.query.WhereCondition;

public class BaiduLocationUtil {
    /**
     * getInstance passes null as the Void parameter, and create ignores it.
     */
    private static Singleton<BaiduLocationUtil, Void> singleton = new Singleton<BaiduLocationUtil, Void>() {
        @Override
        protected BaiduLocationUtil create(Void param) {
            return new BaiduLocationUtil();
        }
    };

    public static BaiduLocationUtil getInstance() {
        return singleton.get(null);
    }

    /**
     * Listeners are held until removeListener is called. All access goes through the synchronized
     * methods below, so a callback runs while this instance's lock is held.
     */
    private List<ILocationListener> listeners = new ArrayList<>();

    public interface ILocationListener {
        void onLocationChanged(String location);
    }

    /**
     * A null listener is ignored. With needEmitFirstTime, the new listener is called once at once
     * with the current selected language, but only when LanguageProperties.language exists and
     * that value is non-empty.
     */
    public synchronized void addListener(ILocationListener listener, boolean needEmitFirstTime) {
        try {
            if (listener != null) {
                if (listeners == null) {
                    return;
                }
                listeners.add(listener);
                if (needEmitFirstTime && LanguageProperties.language != null) {
                    if (!TextUtils.isEmpty(LanguageProperties.language.getSelectedLanguage())) {
                        listener.onLocationChanged(LanguageProperties.language.getSelectedLanguage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void removeListener(ILocationListener listener) {
        try {
            if (listener != null) {
                if (listeners == null) {
                    return;
                }
                // Only the first matching entry is removed. A listener added twice is still called
                // once per notifyListeners until it is removed again.
                if (listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every listener gets the selected language, not a region code. The try wraps the whole loop,
     * so an exception from one listener ends the pass for the ones after it.
     */
    public synchronized void notifyListeners() {
        try {
            if (listeners == null) {
                return;
            }
            for (int i = 0; i < listeners.size(); i++) {
                ILocationListener listener = listeners.get(i);
                if (listener != null) {
                    listener.onLocationChanged(LanguageProperties.language.getSelectedLanguage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static flag shared by every caller. It marks that the current getRegionForGdpr round has
     * delivered its answer. The timeout, IP-success and IP-error paths check it before calling
     * back and set it afterwards, so a late response after the timeout is still stored but not
     * reported.
     */
    public static boolean hasReturnResult = false;
    public void getRegionForGdpr(final Consumer<String> callback) {
        // Reset at the start of each round. Without this, a finished earlier round would block
        // every later IP callback.
        hasReturnResult = false;
        try {
            LogUtils.b("jdoe getRegionForGdpr ip begin 1");
            String region = getSimRegion();
            // getSimRegion has already checked the table, so a non-empty value here passes again.
            // The SIM code is upper-cased before delivery, e.g. "de" becomes "DE".
            if (!TextUtils.isEmpty(region) && !TextUtils.isEmpty(getFirstLanguage(region.toUpperCase(Locale.US)))) {
                hasReturnResult = true;
                region = region.toUpperCase(Locale.US);
                LogUtils.b("jdoe getRegionForGdpr ip begin 3 sim result : " + region);
                if (callback != null) {
                    callback.accept(region);
                }
            } else {
                // The IP helper only reports true or false. On true, the actual code is re-read
                // from the preference inside this callback.
                requestRegionByIp(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean != null && aBoolean) {
                            String regionByIp = SharedConfig.getInstance(App.getContext()).getString("country_by_ip", "");
                            LogUtils.b("jdoe getRegionForGdpr ipConsumer regionByIp : " + regionByIp);
                            // The stored code is looked up upper-cased but handed on as stored.
                            // For example, a stored "de" passes the "DE" lookup and the callback
                            // receives "de".
                            if (!TextUtils.isEmpty(regionByIp) && !TextUtils.isEmpty(getFirstLanguage(regionByIp.toUpperCase(Locale.US)))) {
                                if (callback != null) {
                                    callback.accept(regionByIp);
                                }
                            } else {
                                // Fallback for a stored code that has no region row.
                                // getLanguageRegion can yield "" when the language has no LCID
                                // row, so the callback may receive an empty string.
                                String region = getLanguageRegion();
                                if (callback != null) {
                                    callback.accept(region.toUpperCase(Locale.US));
                                }
                            }
                        } else {
                            String region = getLanguageRegion();
                            if (callback != null) {
                                callback.accept(region.toUpperCase(Locale.US));
                            }
                            LogUtils.b("jdoe getRegionForGdpr ipConsumer language regionByIp : " + region.toUpperCase(Locale.US));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                try {
                    // Any exception in the SIM check or the table query ends the round with "US".
                    callback.accept("US");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the SIM country ISO as the telephony service gives it, without changing its case.
     * Returns "" when it is empty or has no first language in the region table.
     */
    private String getSimRegion() {
        TelephonyManager manager = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String region = manager.getSimCountryIso();
        if (!TextUtils.isEmpty(region) && !TextUtils.isEmpty(getFirstLanguage(region.toUpperCase(Locale.US)))) {
            LogUtils.b("jdoe getRegionForGdpr ip begin 2 region : " + region + "      isIsoEmpty : " + TextUtils.isEmpty(region));
            return region;
        } else {
            LogUtils.b("jdoe getRegionForGdpr ip begin 2 region isIsoEmpty : " + TextUtils.isEmpty(region));
            return "";
        }
    }

    /**
     * Starts from "US" but replaces it with the LCID lookup whenever the system language is
     * non-empty. That lookup returns "" for an unknown language, so "US" survives only when no
     * language is found.
     */
    private String getLanguageRegion() {
        String lan = LanguageUtils.getRealSystemLanguage(App.getContext());
        String region = "US";
        if (!TextUtils.isEmpty(lan)) {
            region = getCountryCodeByLanguage(lan);
        }
        LogUtils.b("jdoe getRegionForGdpr getLanRegion : " + lan + "      region : " + region);
        return region;
    }

    private void requestRegionByIp(final Consumer<Boolean> callback) {
        try {
            // When isNimoApp() is true, no IP lookup is made here. The caller is told false and
            // falls back to the system language.
            if (NimoAppUtil.getInstance().isNimoApp()) {
                LogUtils.b("jdoe getRegionForGdpr ip begin ip begin is nimoApp");
                if (callback != null) {
                    callback.accept(false);
                }
                return;
            }
            String regionByIp = SharedConfig.getInstance(App.getContext()).getString("country_by_ip", "");
            // A previously stored IP country answers true at once, with no network call and no
            // timer.
            if (!TextUtils.isEmpty(regionByIp)) {
                LogUtils.b("jdoe getRegionForGdpr ip begin ip begin sharePerference : " + regionByIp);
                if (callback != null) {
                    callback.accept(true);
                }
                return;
            }
            LogUtils.b("jdoe getRegionForGdpr ip begin ip begin");
            // This is local to one call. Together with compareAndSet, it makes sure the caller's
            // callback runs at most once, even if both the response and the timeout fire.
            final AtomicBoolean delivered = new AtomicBoolean(false);
            final Consumer<Boolean> consumer = new Consumer<Boolean>() {
                @Override
                public void accept(final Boolean aBoolean) throws Exception {
                    if (!delivered.compareAndSet(false, true)) {
                        return;
                    }
                    try {
                        if (callback != null) {
                            callback.accept(aBoolean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.b("jdoe getRegionForGdpr ip begin ip begin aBoolean : " + aBoolean);
                }
            };
            // tick 0 starts the request, tick 4 gives up with false if no result came back yet
            RxJavaUtil.emitIntervals(4L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(final Long aLong) throws Exception {
                            // Only ticks 0 and 4 act; every other tick is ignored. Tick 0 launches
                            // the request. Tick 4 reports false only if neither the response nor
                            // its error path has set hasReturnResult.
                            if (aLong == 0) {
                                requestCountryByIp(consumer);
                            } else if (aLong == 4) {
                                LogUtils.b("jdoe getRegionForGdpr running time too long hasReturnResult : " + hasReturnResult);
                                if (!hasReturnResult) {
                                    consumer.accept(false);
                                    hasReturnResult = true;
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.b("jdoe getRegionForGdpr running time error : " + throwable);
                            throwable.printStackTrace();
                            // A failure of the interval stream itself is treated like a timeout
                            // and reported as false once.
                            if (!hasReturnResult) {
                                LogUtils.b("jdoe getRegionForGdpr running time error only one : false");
                                consumer.accept(false);
                                hasReturnResult = true;
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            // The fallback false here is sent only if no result went out earlier in this round.
            if (callback != null && !hasReturnResult) {
                try {
                    callback.accept(false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        }
    }

    /**
     * The response is always stored before anything else happens. So even a reply that lost the
     * race against the timeout is kept for the next getRegion or getRegionForGdpr call.
     */
    private void requestCountryByIp(final Consumer<Boolean> callback) {
        UdbApi.getCountryByIp().subscribe(new Consumer<CountryByIpRsp>() {
            @Override
            public void accept(CountryByIpRsp countryByIpRsp) throws Exception {
                String regionByIp = countryByIpRsp.getData().getCountry();
                LogUtils.b("jdoe getRegionForGdpr portIpRequest result : " + regionByIp);
                // The code is normalized before it is stored, e.g. "HK" or "cn" is saved as "TW".
                // Later reads therefore never see the four mapped codes.
                SharedConfig.getInstance(App.getContext()).commitString("country_by_ip", normalizeRegion(regionByIp));
                TelephonyManager manager = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                String hasSim = manager.getSimCountryIso();
                if (TextUtils.isEmpty(hasSim)) {//无sim时候，才动态修改国家地区
                    LogUtils.b("jdoe getRegionForGdpr portIpRequest hasNotSim : " + regionByIp);
                    // The normalized code is passed to updateCurrentLocale. Then notifyListeners
                    // pushes the resulting selected language to every listener.
                    LanguageProperties.language.updateCurrentLocale(normalizeRegion(regionByIp));
                    notifyListeners();
                }

                if (callback != null) {
                    // If the timeout already reported false, this true is dropped. The stored
                    // preference still holds the result.
                    if (!hasReturnResult) {
                        LogUtils.b("jdoe getRegionForGdpr return result only one : true");
                        callback.accept(true);
                        hasReturnResult = true;
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                LogUtils.b("jdoe getRegionForGdpr ip begin ip begin result error : " + throwable);
                try {
                    if (callback != null) {
                        if(!hasReturnResult) {
                            LogUtils.b("jdoe getRegionForGdpr return result only one : false");
                            callback.accept(false);
                            hasReturnResult = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Synchronous. The first call only starts the background IP lookup, so it and calls soon after
     * it may not see the IP result yet. The IP branch returns the stored value without
     * upper-casing. The language branch keeps "US" when the language has no LCID row.
     */
    public String getRegion() {
        // Default returned when neither the SIM nor the IP value is usable and the language lookup
        // yields nothing.
        String region = "US";
        try {
            // Called first on every invocation, but after the first call it returns at once thanks
            // to countryByIpRequested.
            requestCountryIfNeeded();
            // sim上用 sim卡
            TelephonyManager manager = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String simRegion = "";
            try {
                // A failing telephony call leaves simRegion empty, so the code falls through to
                // the IP and language sources.
                simRegion = manager.getSimCountryIso();
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(simRegion) && !TextUtils.isEmpty(getFirstLanguage(simRegion.toUpperCase(Locale.US)))) {
                // The SIM value is kept as given and upper-cased only at the final return.
                region = simRegion;
            } else {
                //SIM 卡无或者有，但是不在gdpr 国家，用ip，没得去查系统语言
                String regionByIp = SharedConfig.getInstance(App.getContext()).getString("country_by_ip", "");
                LogUtils.c("---rsm---regionByIp:" + regionByIp);
                if (!TextUtils.isEmpty(regionByIp) && !TextUtils.isEmpty(getFirstLanguage(regionByIp.toUpperCase(Locale.US)))) {
                    LogUtils.b("jdoe getRegion ip begin 5 region : " + regionByIp);
                    return regionByIp;
                }
                String lan = LanguageUtils.getRealSystemLanguage(App.getContext());
                LogUtils.c("---rsm---appLan:" + lan);
                if (!TextUtils.isEmpty(lan)) {
                    String lanRegion = getCountryCodeByLanguage(lan);
                    if (!TextUtils.isEmpty(lanRegion)) {
                        region = lanRegion;
                    }
                }
            }
            LogUtils.c("---rsm---getRegion:" + region);
            return region.toUpperCase(Locale.US);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only through an exception. It returns whatever region held at that moment, "US"
        // or the SIM value, without upper-casing.
        return region;
    }

    /**
     * Callers pass upper-case codes because the match against Region_code is exact. unique()
     * expects at most one row per code. Empty input, or a code with no row, gives "".
     */
    public String getFirstLanguage(String region) {
        if (TextUtils.isEmpty(region)) {
            return "";
        }
        RegionModel regionModel = ExternalDataManager.getInstance().getExternalDaoSession().getRegionModelDao()
                .queryBuilder().where(RegionModelDao.Properties.Region_code.eq(region), new WhereCondition[0]).build().unique();
        if (regionModel != null) {
            return regionModel.getFirst_lan();
        }
        return "";
    }

    /**
     * The language is lower-cased before matching Language_code. A missing row makes model null.
     * The resulting exception is caught, so an unknown language returns "".
     */
    public String getCountryCodeByLanguage(final String lan) {
        if (TextUtils.isEmpty(lan)) {
            return "";
        }
        try {
            LcidModel model = ExternalDataManager.getInstance().getExternalDaoSession().getLcidModelDao()
                    .queryBuilder().where(LcidModelDao.Properties.Language_code.eq(lan.toLowerCase(Locale.US)), new WhereCondition[0]).build().unique();
            return model.country_code;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same lookup as getCountryCodeByLanguage, but returns the lcid field. A null language or a
     * missing row ends in the catch and returns 0.
     */
    public long getLcidByLanguage(final String lan) {
        try {
            LcidModel model = ExternalDataManager.getInstance().getExternalDaoSession().getLcidModelDao()
                    .queryBuilder().where(LcidModelDao.Properties.Language_code.eq(lan.toLowerCase(Locale.US)), new WhereCondition[0]).build().unique();
            return model.lcid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Chains two lookups: region to its first language, then that language to its LCID. For
     * example, if region "FR" has first language "fr" and the "fr" row holds lcid 1036, the result
     * is 1036; any gap along the way returns 0.
     */
    public long getLcidByRegion(String region) {
        try {
            String lan = getFirstLanguage(region);
            if (!TextUtils.isEmpty(lan)) {
                return getLcidByLanguage(lan);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * For isNimoApp(), the selected-language value is looked up as a region code. Otherwise the
     * full getRegion chain is used, so this can also trigger the background IP request.
     */
    public long getCurrentLcid() {
        try {
            if (NimoAppUtil.getInstance().isNimoApp()) {
                return getLcidByRegion(LanguageProperties.language.getSelectedLanguage());
            } else {
                return getLcidByRegion(getRegion());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Keeps the IP request to at most once per instance. The error handler clears it, so the next
     * getRegion call tries again.
     */
    private boolean countryByIpRequested = false;
    private void requestCountryIfNeeded() {
        try {
            if (countryByIpRequested || NimoAppUtil.getInstance().isNimoApp()) {
                return;
            }
            String regionByIp = SharedConfig.getInstance(App.getContext()).getString("country_by_ip", "");
            // A request is only sent when nothing is stored yet. An existing value simply sets the
            // flag at the end.
            if (TextUtils.isEmpty(regionByIp)) {
                LogUtils.b("jdoe getRegion ip begin ip begin");
                UdbApi.getCountryByIp().subscribe(new Consumer<CountryByIpRsp>() {
                    @Override
                    public void accept(CountryByIpRsp countryByIpRsp) throws Exception {
                        String regionByIp = countryByIpRsp.getData().getCountry();
                        LogUtils.c("---rsm---countryByIpRsp>>>" + regionByIp);
                        LogUtils.b("jdoe getRegion ip begin ip begin result : " + regionByIp);
                        // Stores the normalized code exactly as requestCountryByIp does, so both
                        // paths leave the same preference value.
                        SharedConfig.getInstance(App.getContext()).commitString("country_by_ip", normalizeRegion(regionByIp));
                        TelephonyManager manager = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                        String hasSim = manager.getSimCountryIso();
                        if (TextUtils.isEmpty(hasSim)) {//无sim时候，才动态修改国家地区
                            LogUtils.b("jdoe getRegion ip begin ip begin hasNotSim : " + regionByIp);
                            LanguageProperties.language.updateCurrentLocale(normalizeRegion(regionByIp));
                            notifyListeners();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtils.b("jdoe getRegion ip begin ip begin result error : " + throwable);
                        countryByIpRequested = false;
                    }
                });

            }

            // Set whether or not a request was sent, so a stored value means no further preference
            // reads on later calls.
            countryByIpRequested = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps "CN", "TW", "HK" and "MO" to "TW", ignoring case and surrounding spaces. Any other
     * value is returned untouched, without trimming: " jp " stays " jp ", and null or "" gives "".
     */
    public String normalizeRegion(String region) {
        if (TextUtils.isEmpty(region)) {
            return "";
        }
        if ("CN".equalsIgnoreCase(region.trim()) || "TW".equalsIgnoreCase(region.trim()) || "HK".equalsIgnoreCase(region.trim())
                || "MO".equalsIgnoreCase(region.trim())) {
            region = "TW";
        }
        return region;
    }

    public class NoticeLocationChange {
        public NoticeLocationChange(String currentLanguage) {

        }
    }
}
