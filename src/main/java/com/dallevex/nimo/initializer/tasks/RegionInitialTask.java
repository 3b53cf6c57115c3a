/*
 * Works out the device's country and content language at startup through a graph of sub-tasks that
 * share one RegionHelper, then publishes the result through RegionProvider. A country comes from
 * the SIM, else from a cached IP country. When neither exists, a server IP lookup starts in the
 * background while the system language supplies a country, and a later IP answer overwrites the
 * published values. Once located, the helper checks the code against a loaded privacy country
 * list. When a login state of 1 has also arrived, in either order, it binds country and language
 * to the account.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.component.libstartup.InitializerTask;
import com.dallevex.nimo.event.RegionLocatedEvent;
import com.dallevex.nimo.homepage.util.RegionUtils;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.privacy.GdprHandle;
import com.dallevex.nimo.repository.common.model.RegionLocalModel;
import com.dallevex.nimo.repository.common.model.RegionServerModel;
import com.dallevex.nimo.repository.mine.bean.CountryItem;
import com.dallevex.nimo.repository.mine.bean.PrivacyRecordBean;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.storage.Property;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.hysdkproxy.LoginProxy;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeRsp;

import huya.com.libdatabase.bean.Language;
import huya.com.libdatabase.bean.Region;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * @desc: 跟地域信息(区域和语言)相关的初始化
 *
 */
public class RegionInitialTask extends InitializerTask implements LoginStateObserver {
    private static final String TAG = "RegionInitialTask";

    /**
     * Shared by the sub-tasks built in the constructor, so location, the country list and the bind
     * flags all live in one object.
     */
    private final RegionHelper regionHelper = new RegionHelper();
    /**
     * Kept so performInit can read the country this task settled on; it is added below as one of
     * this task's dependencies.
     */
    private final FetchCountryTask fetchCountryTask;

    /**
     * Builds the graph. The local lookup and the record migration wait for countryInitialTask. The
     * server lookup waits for the network task and the local lookup. The country list task waits
     * on nothing. The country choice waits for the local lookup, and this task waits for the last
     * four.
     */
    public RegionInitialTask(Context context, NetworkInitialTask networkInitialTask, InitializerTask countryInitialTask) {
        super(context, TAG);

        InitializerTask fetchLocalLocationTask = new FetchLocalLocationTask(context);
        fetchLocalLocationTask.addDependencies(countryInitialTask);

        InitializerTask fetchServerLocationTask = new FetchServerLocationTask(context, regionHelper, (FetchLocalLocationTask) fetchLocalLocationTask);
        fetchServerLocationTask.addDependencies(networkInitialTask);

        InitializerTask fetchGdprCountryTask = new FetchGdprCountryTask(context, regionHelper);

        InitializerTask gdprStateRecordMigrateTask = new GdprStateRecordMigrateTask(context);
        gdprStateRecordMigrateTask.addDependencies(countryInitialTask);

        fetchCountryTask = new FetchCountryTask(context, regionHelper, (FetchLocalLocationTask) fetchLocalLocationTask);
        fetchCountryTask.addDependencies(fetchLocalLocationTask);

        addDependencies(fetchCountryTask, fetchServerLocationTask, fetchGdprCountryTask, gdprStateRecordMigrateTask);
    }

    @Override
    protected void performInit(Context context) {
        LogUtil.debugWithTag(TAG, "RegionInitialTask executing!");
        String countryCode = fetchCountryTask.getCountryCode();
        // Example: located code "US" with a selected area "ID" gives country code "ID", language
        // code "US", and a region code from the language found for "ID".
        Region region = regionHelper.buildRegion(context, countryCode);
        // getRegionCode is empty only when there is neither a selected area nor a located code,
        // and then countryCode, possibly null, is stored.
        RegionProvider.setCountryCode(TextUtils.isEmpty(region.getRegionCode()) ? countryCode : region.getRegionCode());
        // The located code, not the selected area, goes into the language code; checkCountryInList
        // and the account binding read it back from RegionProvider.
        RegionProvider.setLanguageCode(countryCode);
        RegionProvider.setRegionCode(regionCodeOf(region));
        // Must follow the provider writes, because markLocated may bind, check the country list
        // and post RegionLocatedEvent, all of which use these values.
        regionHelper.markLocated();
        LogUtil.debugWithTag(TAG, "location code: " + countryCode + " "
                + "location way: " + RegionProvider.getRegionType() + " "
                + "content country: " + region.getRegionCode() + " content language:" + region.getFinalLan());
    }

    /**
     * The region's finalLan, or "1000" when no language id can be resolved: the same value
     * buildRegion uses for a selected area without a known language.
     */
    private static String regionCodeOf(Region region) {
        return TextUtils.isEmpty(region.getFinalLan()) ? "1000" : region.getFinalLan();
    }

    @Override
    public void onLoginStateChanged(int state) {
        // Runs on the io scheduler so that a bind, which starts network requests, does not run on
        // the thread that reports the login change.
        Completable.fromAction(() -> handleLoginState(state))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    private void handleLoginState(int state) {
        // Only state 1 requests a bind; other states are ignored, and once a bind is requested it
        // is never withdrawn.
        if (state == 1) {
            regionHelper.requestBind();
        }
    }

    /**
     * Holds the local country code for the server and country tasks to read; it stays null when
     * neither source has one, and the region type is then left for FetchCountryTask to set.
     */
    private static class FetchLocalLocationTask extends InitializerTask {
        private String localCountryCode;

        public FetchLocalLocationTask(Context context) {
            super(context, "FetchLocationCountryTask");
        }

        @Override
        protected void performInit(Context context) {
            LogUtil.debugWithTag(TAG, "locate from sim or ip cache");
            // The SIM country wins and sets region type 1; the cached IP country, written by an
            // earlier server lookup, is used only without it and sets type 2.
            localCountryCode = RegionUtils.getSimCountryCode(context);

            if (TextUtils.isEmpty(localCountryCode)) {
                localCountryCode = RegionUtils.getCachedIpCountry();
                if (!TextUtils.isEmpty(localCountryCode)) {
                    RegionProvider.setRegionType(2);
                }
            } else {
                RegionProvider.setRegionType(1);
            }
        }

        public String getLocalCountryCode() {
            return localCountryCode;
        }
    }


    private static class FetchServerLocationTask extends InitializerTask {
        private final RegionHelper regionHelper;
        private final FetchLocalLocationTask localLocationTask;

        public FetchServerLocationTask(Context context, RegionHelper regionHelper, FetchLocalLocationTask localLocationTask) {
            super(context, "FetchServerLocationTask");
            this.regionHelper = regionHelper;
            this.localLocationTask = localLocationTask;
            addDependencies(localLocationTask);
        }

        @Override
        protected void performInit(Context context) {
            // A SIM or cached code means FetchCountryTask already has a country, so the network
            // lookup is skipped entirely.
            String localCountryCode = localLocationTask.getLocalCountryCode();
            if (!TextUtils.isEmpty(localCountryCode)) {
                LogUtil.debugWithTag(TAG, "locate from sim or ip cache, country code: " + localCountryCode);
                return;
            }

            // 提前countDown，不等待ip定位结果
            countDown();

            LogUtil.debugWithTag(TAG, "locate from ip");
            // The answer arrives asynchronously in RegionHelper.applyRegion, which can replace the
            // values performInit published from the language fallback.
            regionHelper.locateByServer(context);
        }
    }


    /**
     * 获取gdpr国家列表
     */
    private static class FetchGdprCountryTask extends InitializerTask {
        private final RegionHelper regionHelper;

        public FetchGdprCountryTask(Context context, RegionHelper regionHelper) {
            super(context, "FetchGdprCountryTask");
            this.regionHelper = regionHelper;
        }

        @Override
        protected void performInit(Context context) {
            // Loads the list; the membership check inside does nothing until location is known,
            // and markLocated repeats it then.
            regionHelper.initCountryList(context);
        }
    }

    /**
     * 旧版splashPrivacyRecord中已有记录时，标记GDPR已处理
     */
    private static class GdprStateRecordMigrateTask extends InitializerTask {
        public GdprStateRecordMigrateTask(Context context) {
            super(context, "GdprStateRecordMigrateTask");
        }

        @Override
        protected void performInit(Context context) {
            // Reads the old JSON-stored record; a missing value, or one without a record, leaves
            // the GDPR state untouched.
            Property<PrivacyRecordBean> oldVersionSplashRecord = new JsonPreference<>(context,
                    null, "splashPrivacyRecord", PrivacyRecordBean.class);
            if (oldVersionSplashRecord.getValue() != null && oldVersionSplashRecord.getValue().isHasRecord()) {
                GdprHandle.markRecord();
            }
        }
    }


    private static class FetchCountryTask extends InitializerTask {
        private final RegionHelper regionHelper;
        private String countryCode;
        private final FetchLocalLocationTask localLocationTask;


        public FetchCountryTask(Context context, RegionHelper regionHelper, FetchLocalLocationTask localLocationTask) {
            super(context, "FetchCountryTask");
            this.regionHelper = regionHelper;
            this.localLocationTask = localLocationTask;
        }

        @Override
        protected void performInit(Context context) {
            // Prefers the local code; otherwise it takes the country of the system language and
            // marks region type 0, even when that lookup yields null.
            countryCode = localLocationTask.getLocalCountryCode();
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = regionHelper.getCountryCodeByLanguage(context);
                RegionProvider.setRegionType(0);
            }
        }

        public String getCountryCode() {
            return countryCode;
        }
    }

    /**
     * State shared by the sub-tasks, the login callback and the IP lookup callback; the two flags
     * let location and a bind request arrive in either order, and the bind runs once both are set.
     */
    private static class RegionHelper {
        private final RegionServerModel serverModel = new RegionServerModel();
        private final RegionLocalModel localModel = new RegionLocalModel();
        private final AtomicBoolean bindRequested = new AtomicBoolean(false);
        private final AtomicBoolean located = new AtomicBoolean(false);
        private List countryList;

        public RegionHelper() {
        }

        /**
         * The region code is the selected area if any, else the given code. The language is the
         * selected language code if any, else the lcid found for the region code, else "1000" only
         * when an area was selected; otherwise finalLan stays unset. Example: with no selection,
         * code "BR" with a known language gives region "BR" with that language's lcid.
         */
        public Region buildRegion(Context context, String countryCode) {
            Region region = new Region();
            String areaCode = RegionUtils.getAreaSelectedCode();
            String code;
            if (!TextUtils.isEmpty(areaCode)) {
                code = areaCode;
            } else {
                code = countryCode;
            }
            region.setRegionCode(code);

            String languageCode = RegionUtils.getAreaSelectedLanCode();
            if (TextUtils.isEmpty(languageCode)) {
                Language language = localModel.getRegionLanguageByCode(context, code);
                if (language != null) {
                    region.setFinalLan(language.getLcid());
                } else if (!TextUtils.isEmpty(areaCode)) {
                    region.setFinalLan("1000");
                }
            } else {
                region.setFinalLan(languageCode);
            }
            return region;
        }

        public void initCountryList(Context context) {
            // The privacy country list is loaded only on the first call; later calls just repeat
            // the membership check.
            if (countryList == null) {
                countryList = localModel.loadPrivacyCountries(context);
            }
            checkCountryInList();
        }

        /**
         * 从ip获取国家代码
         */
        public void locateByServer(Context context) {
            // Each emitted IP country goes through locateFromIp, which publishes the type and
            // language code and caches the country. applyRegion then publishes the rest and marks
            // the region located. Errors are only logged.
            serverModel.fetchCountryByIp()
                    .map(countryCode -> locateFromIp(context, countryCode))
                    .doOnNext(this::applyRegion)
                    .subscribe(RegionHelper::onRegionLocated, RegionHelper::logLocateError);
        }

        /**
         * 根据系统语言获取国家代码
         */
        public String getCountryCodeByLanguage(Context context) {
            // Returns null when the system language has no entry in the local model.
            Language language = localModel.getLanguageByCode(context, LanguageUtil.getSystemLanguage());
            String countryCode = null;
            if (language != null) {
                countryCode = language.getCountryCode();
            }
            return countryCode;
        }

        /**
         * Called from performInit and again from applyRegion after a server lookup. So when a bind
         * was already requested, each call binds again, and RegionLocatedEvent is posted each
         * time.
         */
        public void markLocated() {
            located.set(true);
            if (bindRequested.get()) {
                bindCountryAndLanguage();
            }

            checkCountryInList();

            EventBusManager.post(new RegionLocatedEvent());
        }

        public void requestBind() {
            // compareAndSet lets only the first request go ahead; if location has not happened
            // yet, markLocated performs the bind later.
            if (bindRequested.compareAndSet(false, true)
                    && located.get()) {
                bindCountryAndLanguage();
            }
        }


        private static void handleUpdateCountryResponse(UpdateCountryCodeRsp response) {
            // Only a present header with returnCode 0 marks the country bound; any other response
            // leaves isCountryBoundBefore false, so the next bind sends the request again.
            if (response.header != null && response.getHeader().returnCode == 0) {
                RegionUtils.markCountryBound();
                LogUtil.debugWithTag(TAG, "bind country and language success");
            }
        }

        private static void onRegionLocated(Region region) {
        }

        private static void logLocateError(Throwable throwable) {
            LogUtil.error(TAG, "locate from ip, error: " + throwable.getMessage());
        }

        /**
         * 根据ip中的地域信息判断地域
         */
        private Region locateFromIp(Context context, String ipCountry) {
            LogUtil.debugWithTag(TAG, "locate from ip, country code: " + ipCountry);
            RegionProvider.setRegionType(2);
            RegionProvider.setLanguageCode(ipCountry);
            // Caching lets the next start's FetchLocalLocationTask find this country without a
            // network lookup.
            RegionUtils.cacheIpCountry(ipCountry);
            return buildRegion(context, ipCountry);
        }

        /**
         * An empty region code is stored as is; an empty finalLan falls back to "1000", as in
         * performInit.
         */
        private void applyRegion(Region region) {
            LogUtil.debugFormat(TAG, "content country: " + region.getRegionCode(), " content lan: " + region.getFinalLan());
            RegionProvider.setCountryCode(region.getRegionCode());
            RegionProvider.setRegionCode(regionCodeOf(region));
            // Passes the current app language and the IP-derived language code to the login SDK as
            // device info.
            LoginProxy.getInstance().setDeviceInfo(LanguageUtil.getCurrentLanguage(), RegionProvider.getLanguageCode());
            markLocated();
        }

        /**
         * 绑定国家和内容语言
         */
        private void bindCountryAndLanguage() {
            LogUtil.debugWithTag(TAG, "bind country and language");
            // The country is bound only for a user whose stored countryCode is empty, while the
            // content language is bound on every call.
            if (UserMgr.getInstance().getUserInfo() != null && TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().countryCode)) {
                serverModel.bindCountryCode2().subscribe();
            }
            serverModel.bindContentLanguage2().subscribe();

            // The request carries the language code as countryCode and the region code as lcid; it
            // is skipped after one successful response.
            if (!RegionUtils.isCountryBoundBefore()) {
                UpdateCountryCodeReq req = new UpdateCountryCodeReq();
                req.countryCode = RegionProvider.getLanguageCode();
                req.lcid = RegionProvider.getRegionCode();
                req.cookie = UserMgr.getInstance().getLoginData().cookie;

                serverModel.bindCountryToUdb(req).doOnNext(rsp -> {
                    handleUpdateCountryResponse(rsp);

                }).subscribe();
            }
        }

        /**
         * 检测当前国家是否在国家列表中
         */
        private void checkCountryInList() {
            // Needs both a location and a loaded list. Because initCountryList and markLocated
            // both call this, whichever runs second does the check. A match turns test mode on;
            // nothing here turns it off.
            if (!located.get() || countryList == null) {
                return;
            }
            try { //列表元素可能不是CountryItem而是Map，做兼容
                Iterator iterator = countryList.iterator();
                while (iterator.hasNext()) {
                    // The first element that is not a CountryItem throws, which switches to the
                    // Map scan; that scan restarts from the beginning of the list.
                    CountryItem item = (CountryItem) iterator.next();
                    if (item.getCountryCode() != null && item.getCountryCode().equalsIgnoreCase(RegionProvider.getLanguageCode())) {
                        RegionProvider.setTestMode(true);
                        break;
                    }
                }
            } catch (ClassCastException e) {
                for (int i = 0; i < countryList.size(); i++) {
                    Object object = countryList.get(i);
                    if (object instanceof Map) {
                        // Example: an element {"countryCode": "id"} matches a language code of
                        // "ID" because the comparison ignores case; elements that are not Maps are
                        // skipped.
                        Object object1 = ((Map) object).get("countryCode");

                        if (object1 != null && object1.toString().equalsIgnoreCase(RegionProvider.getLanguageCode())) {
                            RegionProvider.setTestMode(true);
                            break;
                        }
                    }
                }
            }
        }
    }
}
