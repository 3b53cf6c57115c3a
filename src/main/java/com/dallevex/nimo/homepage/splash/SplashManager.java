/*
 * Chooses the launch splash screen and keeps an on-disk cache of splash images with per-entry show
 * counters that enforce a frequency limit. requestFlashListWithCallback fetches the server list,
 * prunes cache entries that no longer agree with it, splits entries into type 3 advertisements and
 * eligible operation entries, and tries the shuffled operation entries through downloadImage,
 * falling back to a random advertisement. The cached list is one JsonPreference value that is
 * edited in place and then saved, mostly under the instance lock. One image download runs at a
 * time; later requests queue and replay on the main thread. A default splash image is fetched
 * separately into a fixed file.
 */
package com.dallevex.nimo.homepage.splash;

import android.text.TextUtils;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.event.SplashDownloadSuccessEvent;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.api.SplashService;
import com.dallevex.nimo.repository.home.api.SplashServiceNs;
import com.dallevex.nimo.repository.home.bean.AbTestNewUserResponse;
import com.dallevex.nimo.repository.home.bean.LocalSplashConfigList;
import com.dallevex.nimo.common.config.serviceapi.response.SplashConfigBean;
import com.dallevex.nimo.repository.home.request.AbTestNewUserReportRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.usersystem.util.ABTestUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.FlashListView;
import com.calnorel.wup.nimo_buss.FlashParam;
import com.calnorel.wup.nimo_buss.FlashView;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.network.download.DownloadListener;
import huya.com.network.download.DownloadManager;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class SplashManager{
    /**
     * Fixed file in the app's internal files directory that downloadSplashImage writes; it is
     * separate from the per-id operation images kept under splashResourceDir.
     */
    public static final String defaultSplashPath = CommonApplication.getContext().getFilesDir().getAbsolutePath() +
            File.separator + "DefaultSplash.jpg";

    //缓存启动页配置
    private JsonPreference localConfigPreference;
    /**
     * Prefix for cached splash images. The flash id is appended directly with no separator, so id
     * 42 is stored as the file splashResource42 in the files directory rather than inside a
     * folder. Every read, write and delete of an image builds its path this way.
     */
    private static final String splashResourceDir  = CommonApplication.getContext().getFilesDir().getAbsolutePath() +
            File.separator + "splashResource";
    /**
     * True while one image download is in flight. Any downloadImage request that arrives meanwhile
     * is queued in pendingTasks instead of starting a second download, and finishDownloadAndResume
     * sets this back to false.
     */
    private volatile boolean isDownloading = false;
    private volatile boolean hasActiveSplash = false;       // 标志是否存在启动页运营活动
    /**
     * Runnables that downloadImage defers while a download is running; they are only added and
     * drained inside methods synchronized on this instance.
     */
    private final List pendingTasks = new ArrayList();

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile SplashManager instance = null;

    //屏幕高宽比是否大于16:9
    private final boolean isWideScreen = (CommonUtil.getScreenHeight(CommonApplication.getContext()) * 9 > CommonUtil.getScreenWidth(CommonApplication.getContext()) * 16);

    private SplashManager() {
        // If the preference cannot be created, the field stays null. isStoreReady then reports
        // false, cache lookups return null and saveLocalConfigs does nothing, so images can still
        // download but no config list or counters are kept.
        try {
            this.localConfigPreference = new JsonPreference(CommonApplication.getContext(), null, "LocalSplashConfigList", LocalSplashConfigList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the current download and replays the queued requests. The queue is copied and cleared
     * first, so requests that get re-queued during the replay land in a fresh list. Each request
     * is posted to the main looper rather than run inline, so it runs after this lock is released.
     * Because isDownloading is already false, the first replayed request starts a new download and
     * the rest queue again behind it.
     */
    private synchronized void finishDownloadAndResume() {
        this.isDownloading = false;
        List tasks = new ArrayList(this.pendingTasks);
        this.pendingTasks.clear();
        Handler handler = new Handler(Looper.getMainLooper());
        Iterator iterator = tasks.iterator();
        while (iterator.hasNext()) {
            handler.post((Runnable) iterator.next());
        }
    }

    public static SplashManager getInstance(){
        if(instance == null){
            synchronized (SplashManager.class){
                if(instance == null){
                    instance = new SplashManager();
                }
            }
        }
        return instance;
    }

    /**
     * True when the cache holds an entry that findMatchingConfig accepts, meaning the same id,
     * type, language, country and frequency settings. A null config or an unready store gives
     * false.
     */
    private synchronized boolean hasCachedSameConfig(SplashConfigBean config) {
        return this.findMatchingConfig(config) != null;
    }

    /**
     * Decides from a config's stored counters whether it may be shown at nowTime. A frequency
     * limit of 1 means no limit. Otherwise both the per-window maximum and the window length must
     * be positive, and the window is getPerMinute minutes long. Example: perMinute 5 gives a 300 s
     * window. With a maximum of 3 and showTimes 3, a first show 200 s ago returns false and one
     * 300 s ago returns true. Only updateShowTimes restarts the window.
     */
    private boolean canShow(String from, SplashConfigBean config, long nowTime) {
        if (config == null) {
            return false;
        }
        long firstShowTime = config.getFirstShowTime();
        long lastShowTime = config.getLashShowTime();
        int showTimes = config.getShowTimes();
        long maxShowTimes = config.getPerMinuteShowTime();
        long perMinSecond = ((long) config.getPerMinute()) * 60L;
        // Integer division truncates, so 299.9 s counts as 299 and still falls short of a 300 s
        // window.
        long diffSecond = (nowTime - firstShowTime) / 1000L;
        LogUtil.info("SplashManager", "SplashManager : isCanShow from: " + from + ", splashId: " + config.getFlashId() + ", firstShowTime: " + firstShowTime + ", " +
                "lastShowTime: " + lastShowTime + ", nowTime: " + nowTime + ", diffTime: " + diffSecond + "s, perMinToSec: " + perMinSecond + "s, showTimes: " + showTimes + ", maxTimes: " + maxShowTimes);
        if (config.getFrequencyLimit() == 1) {
            LogUtil.info("SplashManager", "SplashManager : isCanShow splashId: " + config.getFlashId() + " no limit");
            return true;
        } else if (maxShowTimes > 0L && perMinSecond > 0L) {
            if (showTimes == 0) {
                LogUtil.info("SplashManager", "SplashManager : isCanShow 1 first show splashId: " + config.getFlashId());
                return true;
            } else if (showTimes > 0 && showTimes < maxShowTimes) {
                LogUtil.info("SplashManager", "SplashManager : isCanShow 2  plashId: " + config.getFlashId());
                return true;
            } else if (showTimes >= maxShowTimes) {
                if (diffSecond >= perMinSecond) {
                    LogUtil.info("SplashManager", "SplashManager : isCanShow 3 reset plashId: " + config.getFlashId());
                    return true;
                } else {
                    LogUtil.info("SplashManager", "SplashManager : isCanShow 4 can not show splashId: " + config.getFlashId());
                    return false;
                }
            } else {
                LogUtil.info("SplashManager", "SplashManager : isCanShow 5 splashId: " + config.getFlashId());
                return false;
            }
        } else {
            // Reached when the limit flag is not 1 and either the maximum or the window is zero or
            // negative; such entries are never shown.
            LogUtil.info("SplashManager", "SplashManager : isCanShow false splashId: " + config.getFlashId() + ", getPerMinuteShowTime: " + config.getPerMinuteShowTime() + ", getPerMinute: " + config.getPerMinute());
            return false;
        }
    }

    /**
     * Server-side eligibility: status 1, the current time within [startTime, endTime), a country
     * code equal to the current region code or to the literal "ABC" (accepted for any region), and
     * a language equal to the current app language, both compared ignoring case. Frequency is then
     * checked against the cached copy when one matches. Configs rebuilt from the server start with
     * showTimes 0, so without the cached copy they would always pass.
     */
    private synchronized boolean isOperationCandidate(SplashConfigBean config) {
        long currentTime = System.currentTimeMillis();
        if (config.getStatus() == 1 && currentTime >= config.getStartTime() && currentTime < config.getEndTime() &&
                !CommonUtil.isEmptyString(config.getCountryCode()) && (config.getCountryCode().equalsIgnoreCase(RegionProvider.getLanguageCode()) || config.getCountryCode().equalsIgnoreCase("ABC"))
                && !CommonUtil.isEmptyString(config.getLanguage()) && config.getLanguage().equalsIgnoreCase(LanguageUtil.getCurrentLanguage())) {
            SplashConfigBean matchedConfig = this.findMatchingConfig(config);
            return this.canShow("operation candidate", matchedConfig != null ? matchedConfig : config, currentTime);
        }
        return false;
    }

    /**
     * Replays a queued request through all of downloadImage's checks, so a request queued behind a
     * download of the same image can now be served from the cache that download filled.
     */
    private void redownloadImage(SplashConfigBean config, Consumer callback) {
        this.downloadImage(config, callback);
    }

    /**
     * A failed list request ends selection with a null result delivered on the main thread.
     */
    private void onFlashViewsFailed(Consumer callback, Throwable throwable) {
        LogUtil.errorFormat("SplashManager", "flashViews failed: %s", throwable.getMessage());
        this.postResult(callback, null);
    }

    /**
     * Runs the caller's consumer and logs anything it throws, so a failing callback cannot escape
     * the main-thread Runnable posted by postResult.
     */
    private static void invokeCallback(Consumer callback, SplashConfigBean config) {
        try {
            callback.accept(config);
        } catch (Exception e) {
            LogUtil.errorFormat("SplashManager", "flashViews callback failed: %s", e.getMessage());
        }

    }

    /**
     * Continuation for one operation candidate. A non-null config from downloadImage wins. Null
     * means the image was not cached or showable, or the download failed, and moves on to the next
     * index with the same fallback.
     */
    private void onCandidateResult(Consumer callback, List candidates, int index, SplashConfigBean fallback, SplashConfigBean config) {
        if (config != null) {
            LogUtil.info("SplashManager", "flashViews selected operation, id=" + config.getFlashId());
            this.postResult(callback, config);
        } else {
            this.selectFromCandidates(candidates, index + 1, fallback, callback);
        }

    }

    /**
     * Delivers config to the consumer on the main thread through a new Handler. A null consumer
     * drops the result, so prefetches that pass null get nothing posted.
     */
    private void postResult(Consumer consumer, SplashConfigBean config) {
        if (consumer == null) {
            return;
        }
        (new Handler(Looper.getMainLooper())).post(() -> {
            invokeCallback(consumer, config);
        });
    }

    /**
     * Walks the candidates from index, recursing asynchronously through downloadImage callbacks.
     * Each entry is rechecked with isOperationCandidate because counters may have changed since
     * the list was built. Once the index passes the end, config (the random advertisement or null)
     * is posted. Example: with two candidates whose downloads both give null, index 0 leads to
     * index 1, then index 2 equals the size and the fallback is posted.
     */
    private void selectFromCandidates(List candidates, int index, SplashConfigBean config, Consumer consumer) {
        if (index >= candidates.size()) {
            LogUtil.info("SplashManager", "flashViews selected fallback, id=" + (config != null ? config.getFlashId() : "none"));
            this.postResult(consumer, config);
        } else {
            SplashConfigBean candidate = (SplashConfigBean) candidates.get(index);
            if (!this.isOperationCandidate(candidate)) {
                this.selectFromCandidates(candidates, index + 1, config, consumer);
            } else {
                LogUtil.info("SplashManager", "flashViews trying operation, id=" + candidate.getFlashId());
                // Without a consumer, only the first eligible candidate is downloaded and the walk
                // stops, so this path just prefetches one image.
                if (consumer == null) {
                    this.downloadImage(candidate, null);
                } else {
                    downloadImage(candidate,config1 -> onCandidateResult(consumer,candidates,index,config,config1));
                }
            }
        }
    }

    /**
     * Callers pass the same object they mutated in place, so this write is what makes list and
     * counter changes survive a restart.
     */
    private synchronized void saveLocalConfigs(String from, LocalSplashConfigList list) {
        if (this.localConfigPreference != null) {
            LogUtil.info("SplashManager", "SplashManager : saveLocalSplashConfigList from: " + from);
            this.localConfigPreference.setValueForced((Object) list, true);
        }

    }

    /**
     * Finds cached entries for config by id and type only. An entry is returned if it is still
     * before its end time, matches the current region (or "ABC") and language, has its image file
     * on disk and passes canShow. The first such entry wins, and its show is recorded with
     * updateShowTimes and saved at once. The cached object is returned, not the argument, so
     * callers see the stored counters. Start time and status are not rechecked here; null means
     * nothing qualified.
     */
    private synchronized SplashConfigBean selectCachedAndRecord(SplashConfigBean config) {
        if (!this.isStoreReady()) {
            return null;
        } else {
            long nowTime = System.currentTimeMillis();
            List cachedConfigs = ((LocalSplashConfigList) this.localConfigPreference.getValue()).getLocalSplashConfigLists();
            for (int i = 0; i < cachedConfigs.size(); i++) {
                SplashConfigBean cachedConfig = (SplashConfigBean) cachedConfigs.get(i);
                if (cachedConfig != null && cachedConfig.getFlashId() == config.getFlashId() && cachedConfig.getType() == config.getType()) {
                    if (nowTime < cachedConfig.getEndTime() && !CommonUtil.isEmptyString(cachedConfig.getCountryCode()) && (cachedConfig.getCountryCode().equalsIgnoreCase(RegionProvider.getLanguageCode()) || cachedConfig.getCountryCode().equalsIgnoreCase("ABC"))
                            && !CommonUtil.isEmptyString(cachedConfig.getLanguage()) && cachedConfig.getLanguage().equalsIgnoreCase(LanguageUtil.getCurrentLanguage()) &&
                            (new File(splashResourceDir + cachedConfig.getFlashId())).exists() && this.canShow("flashViews selected", cachedConfig, nowTime)) {
                        this.updateShowTimes("flashViews selected", cachedConfig, nowTime);
                        this.saveLocalConfigs("flashViews selected", (LocalSplashConfigList) this.localConfigPreference.getValue());
                        return cachedConfig;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Records one show in place on config, following the same branches as canShow. The first show,
     * or any show after the window has run out, restarts the window at nowTime with a count of 1;
     * otherwise the count goes up by one. Example: with a maximum of 3 and a 300 s window,
     * showTimes 2 with the first show 100 s ago becomes 3, and the same state 400 s after the
     * first show resets to 1. The caller must save the list for the change to persist.
     */
    private void updateShowTimes(String from, SplashConfigBean config, long nowTime) {
        if (config == null) {
            return;
        }
        long firstShowTime = config.getFirstShowTime();
        long lastShowTime = config.getLashShowTime();
        int showTimes = config.getShowTimes();
        long maxShowTimes = config.getPerMinuteShowTime();
        long perMinSecond = ((long) config.getPerMinute()) * 60L;
        long diffSecond = (nowTime - firstShowTime) / 1000L;
        LogUtil.info("SplashManager", "SplashManager : updateTimes from: " + from + ", splashId: " + config.getFlashId() + ", firstShowTime: " + firstShowTime + ", " +
                "lastShowTime: " + lastShowTime + ", nowTime: " + nowTime + ", diffTime: " + diffSecond + "s, perMinToSec: " + perMinSecond + "s, showTimes: " + showTimes + ", maxTimes: " + maxShowTimes);
        if (config.getFrequencyLimit() == 1) {
            LogUtil.info("SplashManager", "SplashManager : updateTimes splashId: " + config.getFlashId() + " no limit");
        } else if (maxShowTimes > 0L && perMinSecond > 0L) {
            if (showTimes == 0) {
                config.setFirstShowTime(nowTime);
                config.setShowTimes(1);
                config.setLashShowTime(nowTime);
                LogUtil.info("SplashManager", "SplashManager : updateTimes 1 first show splashId: " + config.getFlashId());
            } else if (showTimes > 0 && showTimes < maxShowTimes) {
                if (diffSecond >= perMinSecond) {
                    config.setFirstShowTime(nowTime);
                    config.setShowTimes(1);
                    config.setLashShowTime(nowTime);
                    LogUtil.info("SplashManager", "SplashManager : updateTimes 2 reset plashId: " + config.getFlashId());
                } else {
                    config.setShowTimes(showTimes + 1);
                    config.setLashShowTime(nowTime);
                    LogUtil.info("SplashManager", "SplashManager : updateTimes 3 time + 1 plashId: " + config.getFlashId());
                }
            } else if (showTimes >= maxShowTimes) {
                if (diffSecond >= perMinSecond) {
                    config.setFirstShowTime(nowTime);
                    config.setShowTimes(1);
                    config.setLashShowTime(nowTime);
                    LogUtil.info("SplashManager", "SplashManager : updateTimes 3 reset plashId: " + config.getFlashId());
                } else {
                    // At the maximum inside the window nothing changes. canShow refuses this same
                    // state, so selectCachedAndRecord never records a show here.
                    LogUtil.info("SplashManager", "SplashManager : updateTimes 4 can not show splashId: " + config.getFlashId());
                }
            } else {
                LogUtil.info("SplashManager", "SplashManager : updateTimes 5 splashId: " + config.getFlashId());
            }
        } else {
            LogUtil.info("SplashManager", "SplashManager : updateTimes false "+" splashId: " + config.getFlashId() + ", getPerMinuteShowTime" + config.getPerMinuteShowTime() + ", getPerMinute: " + config.getPerMinute());
        }
    }

    /**
     * The cache counts as full at 10 or more stored entries, but only while at least one of them
     * is usable for the current region and language. If every entry is stale, downloads continue
     * past 10.
     */
    private synchronized boolean isCacheFull() {
        return this.isStoreReady() && ((LocalSplashConfigList) this.localConfigPreference.getValue()).getLocalSplashConfigLists().size() >= 10 && this.hasUsableSplashResource("alreadyCacheMaxCount");
    }

    /**
     * Guard used before each access to the cached list: the preference was created, its value is
     * loaded and its inner list is non-null.
     */
    private synchronized boolean isStoreReady() {
        return this.localConfigPreference != null && this.localConfigPreference.getValue() != null && ((LocalSplashConfigList) this.localConfigPreference.getValue()).getLocalSplashConfigLists() != null;
    }


    /**
     * Prunes the cache against a fresh server list. An entry is dropped, together with its image
     * file, when the server no longer lists its id, when it has expired or no longer matches the
     * current region (or "ABC") and language, or when its type, frequency flag, window length or
     * per-window maximum differs from the server's. Entries are collected first and removed after
     * the scan, then the list is saved. A null response or an unready store skips pruning; a
     * response with a null or empty list removes every entry.
     */
    private synchronized void compareAndClearUnusable(FlashListView serverResponse) {
        LogUtil.info("SplashManager", "compareAndClearUnusable");
        if (this.isStoreReady() && serverResponse != null) {
            long currentTime = System.currentTimeMillis();
            List needDeleteConfigs = new ArrayList();
            HashMap serverMap = new HashMap();
            FlashView serverFlash;
            if (serverResponse.getFlashList() != null) {
                // The put sits in the for-update clause, so it runs after each body and maps every
                // server flashId to its FlashView; a repeated id keeps the last one.
                for (Iterator itServer = serverResponse.getFlashList().iterator(); itServer.hasNext(); serverMap.put(serverFlash.flashId, serverFlash)) {
                    serverFlash = (FlashView) itServer.next();
                    LogUtil.debugWithTag("SplashManager", "compare server id:" + serverFlash.getFlashId());
                }
            }
            List localConfigs = ((LocalSplashConfigList) this.localConfigPreference.getValue()).getLocalSplashConfigLists();
            Iterator<SplashConfigBean> it = localConfigs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Image files are deleted first from the collected entries;
                    // removeListedConfigs then drops those same objects from the stored list
                    // before it is saved.
                    this.deleteListedFiles(needDeleteConfigs);
                    this.removeListedConfigs(needDeleteConfigs);
                    this.saveLocalConfigs("compareAndClearUnusable", (LocalSplashConfigList) this.localConfigPreference.getValue());
                    return;
                }
                SplashConfigBean localConfig = (SplashConfigBean) it.next();
                LogUtil.debugWithTag("SplashManager", "compare local id:" + localConfig.getFlashId());
                if (!serverMap.containsKey(localConfig.getFlashId())) {
                    LogUtil.info("SplashManager", "compareAndClearUnusable not inServer needDeleteId: " + localConfig.getFlashId());
                    needDeleteConfigs.add(localConfig);
                    continue;
                }
                if (currentTime >= localConfig.getEndTime() || CommonUtil.isEmptyString(localConfig.getCountryCode()) || (!localConfig.getCountryCode().equalsIgnoreCase(RegionProvider.getLanguageCode()) && !localConfig.getCountryCode().equalsIgnoreCase("ABC"))
                        || CommonUtil.isEmptyString(localConfig.getLanguage()) || !localConfig.getLanguage().equalsIgnoreCase(LanguageUtil.getCurrentLanguage())) {
                    LogUtil.info("SplashManager", "compareAndClearUnusable expired needDeleteId:" + localConfig.getFlashId());
                    needDeleteConfigs.add(localConfig);
                } else if (serverMap.containsKey(localConfig.getFlashId())) {
                    serverFlash = (FlashView) serverMap.get(localConfig.getFlashId());
                    if (serverFlash != null && (localConfig.getType() != serverFlash.type || localConfig.getFrequencyLimit() != serverFlash.frequencyLimit || localConfig.getPerMinute() != serverFlash.timeLimit || localConfig.getPerMinuteShowTime() != serverFlash.timesNumMax)) {
                        LogUtil.info("SplashManager", "compareAndClearUnusable limit change needDeleteId:" + localConfig.getFlashId());
                        needDeleteConfigs.add(localConfig);
                    }
                }
            }
        }
    }

    /**
     * Removes through the iterator so the stored list can be edited during the scan. This method
     * does not save; the caller must.
     */
    private synchronized void removeListedConfigs(List removeConfigs) {
        if (removeConfigs != null && removeConfigs.size() > 0 && this.isStoreReady()) {
            Iterator localIterator = ((LocalSplashConfigList) this.localConfigPreference.getValue()).getLocalSplashConfigLists().iterator();
            while (localIterator.hasNext()) {
                SplashConfigBean config = (SplashConfigBean) localIterator.next();
                if (config != null && removeConfigs.contains(config)) {
                    localIterator.remove();
                }
            }
        }
    }

    /**
     * Deletes each entry's image file, using splashResourceDir plus the id. An exception on one
     * file is printed and the loop continues with the next entry.
     */
    private synchronized void deleteListedFiles(List removeConfigs) {
        if (removeConfigs != null && removeConfigs.size() > 0) {
            Iterator<SplashConfigBean> localIterator = removeConfigs.iterator();
            while (localIterator.hasNext()) {
                SplashConfigBean config = (SplashConfigBean) localIterator.next();
                if (config != null) {
                    try {
                        File file = new File(splashResourceDir + config.getFlashId());
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Ensures config's image is cached and reports the result. The cases are checked in order. If
     * a matching entry and its file exist, the consumer gets selectCachedAndRecord's result and a
     * show is counted. If another download is running, the request is queued for replay. If the
     * cache is not full, the image is fetched. Otherwise, including a null config, null is posted.
     * With a null consumer the cached case does nothing and no show is counted.
     */
    private synchronized void downloadImage(SplashConfigBean config, Consumer<SplashConfigBean> consumer) {
        LogUtil.info("SplashManager", "SplashManager : downloadImage config : " + (config != null) + "     !HasCacheSameResource : " + !this.hasCachedSameConfig(config) + "     !alreadyCacheMaxCount() : " + !this.isCacheFull() + "     !isDownloading : " + !this.isDownloading);
        if (config != null && this.hasCachedSameConfig(config) && (new File(splashResourceDir + config.getFlashId())).exists()) {
            if (consumer != null) {
                this.postResult(consumer, this.selectCachedAndRecord(config));
            }
        } else if (config != null && this.isDownloading) {
            // The lambda keeps config and consumer; finishDownloadAndResume later posts it to the
            // main thread, where it re-enters this method.
            this.pendingTasks.add((Runnable)()->this.redownloadImage(config,consumer));
        } else if (config != null && !this.isCacheFull() && !this.isDownloading) {
            final String path = splashResourceDir + config.getFlashId();
            String resourceUrl;
            // Screens taller than 16:9 use the full-screen picture when one is given. For example,
            // 1080x2340 gives 2340*9 = 21060 > 1080*16 = 17280, while 1080x1920 gives 17280 on
            // both sides and uses the regular picture.
            if (this.isWideScreen && !CommonUtil.isEmptyString(config.getAndroidFullPicture())) {
                resourceUrl = config.getAndroidFullPicture();
            } else {
                resourceUrl = config.getAndroidPicture();
            }
            LogUtil.info("SplashManager", "huehn " + "SplashActivity : downloadImage resourceUrl : " + resourceUrl);
            if (!CommonUtil.isEmptyString(resourceUrl)) {
                // Set before the asynchronous request, so every later call queues until one of the
                // completion paths below calls finishDownloadAndResume.
                this.isDownloading = true;
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(resourceUrl).downloadOnly(true).asBitmap(new RequestConfig.BitmapListener<File>() {
                    public void onSuccess(final File file) {
                        // The map step has no subscribeOn, so the rename runs on the thread that
                        // delivered onSuccess; only the result handling moves to the main thread.
                        Observable.just(true).map(new Function<Boolean, Boolean>() {
                            public Boolean apply(Boolean ignored) {
                                try {
                                    if (file != null && file.exists()) {
                                        // Any old file for this id is removed first. renameTo's
                                        // boolean becomes the success flag, and a missing file or
                                        // an exception gives false.
                                        File targetFile = new File(path);
                                        if (targetFile.exists()) {
                                            targetFile.delete();
                                        }

                                        return file.renameTo(targetFile);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return false;
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                            public void accept(Boolean success) {
                                LogUtil.info("SplashManager", "SplashManager : downloadImage success : " + success);
                                if (success) {
                                    // Locks the manager while editing the cached list, because
                                    // this runs on the main thread outside the synchronized
                                    // downloadImage call that started the download.
                                    synchronized (SplashManager.this) {
                                    LocalSplashConfigList cache;
                                    if (isStoreReady()) {
                                        cache = (LocalSplashConfigList) localConfigPreference.getValue();
                                    } else {
                                        cache = new LocalSplashConfigList();
                                        cache.setLocalSplashConfigLists(new ArrayList());
                                    }

                                    if (cache.getLocalSplashConfigLists() != null) {
                                        // A matching older entry hands its show counters to the
                                        // new config and is replaced by it, so downloading an
                                        // image again does not reset its frequency window. An
                                        // entry with the same id but different settings does not
                                        // match, and both stay in the list.
                                        SplashConfigBean sameConfig = SplashManager.this.findMatchingConfig(config);
                                        if (sameConfig != null) {
                                            config.setShowTimes(sameConfig.getShowTimes());
                                            config.setFirstShowTime(sameConfig.getFirstShowTime());
                                            config.setLashShowTime(sameConfig.getLashShowTime());
                                            cache.getLocalSplashConfigLists().remove(sameConfig);
                                        }

                                        cache.getLocalSplashConfigLists().add(config);
                                        LogUtil.info("SplashManager", "SplashManager saveSplashConfigBean id:" + config.getFlashId());
                                    }

                                    SplashManager.this.saveLocalConfigs("download", cache);
                                    }
                                    // Tells subscribers that a download finished, passing whether
                                    // any cached entry is usable now.
                                    EventBusManager.postIfHasSubscriber(new SplashDownloadSuccessEvent(15, SplashManager.this.hasUsableSplashResource("onSuccess")));
                                }

                                // Cleared before the result is computed. Queued requests are
                                // posted to the main looper, so they run after this callback
                                // returns. The result then re-reads the cache, which both checks
                                // showability and counts the show.
                                SplashManager.this.finishDownloadAndResume();
                                if (consumer != null) {
                                    SplashConfigBean result = null;
                                    if (success) {
                                        result = SplashManager.this.selectCachedAndRecord(config);
                                    }

                                    SplashManager.this.postResult(consumer, result);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            // Covers failures in the rename stream; like onFail, it clears
                            // isDownloading, replays the queue and posts null.
                            public void accept(Throwable e) {
                                SplashManager.this.finishDownloadAndResume();
                                LogUtil.error("SplashManager", "SplashManager : downloadImage throwable");
                                SplashManager.this.postResult(consumer, null);
                            }
                        });
                    }

                    public void onFail(String s, Drawable drawable) {
                        SplashManager.this.finishDownloadAndResume();
                        SplashManager.this.postResult(consumer, null);
                        LogUtil.error("SplashManager", "huehn " + "SplashActivity : downloadImage onFail");
                    }
                });
            } else {
                // The config has no picture URL, so nothing is downloaded and isDownloading stays
                // false.
                this.postResult(consumer, null);
            }
        } else {
            this.postResult(consumer, null);
        }
    }


    /**
     * Returns the first cached entry that equals config on id, type, language and country
     * (ignoring case) and on the three frequency settings. An empty language or country on either
     * side never matches. Unlike selectCachedAndRecord, this ignores end time, the current region
     * and the file on disk.
     */
    private synchronized SplashConfigBean findMatchingConfig(SplashConfigBean config) {
        if (this.isStoreReady() && config != null) {
            Iterator<SplashConfigBean> localIterator = ((LocalSplashConfigList) this.localConfigPreference.getValue()).getLocalSplashConfigLists().iterator();
            SplashConfigBean localConfig;
            do {
                if (!localIterator.hasNext()) {
                    return null;
                }
                localConfig = localIterator.next();
            } while (localConfig == null || localConfig.getFlashId() != config.getFlashId() || localConfig.getType() != config.getType() || CommonUtil.isEmptyString(localConfig.getLanguage()) || CommonUtil.isEmptyString(config.getLanguage()) || !localConfig.getLanguage().equalsIgnoreCase(config.getLanguage()) || CommonUtil.isEmptyString(localConfig.getCountryCode()) || CommonUtil.isEmptyString(config.getCountryCode()) || !localConfig.getCountryCode().equalsIgnoreCase(config.getCountryCode()) || localConfig.getFrequencyLimit() != config.getFrequencyLimit() || localConfig.getPerMinute() != config.getPerMinute() || localConfig.getPerMinuteShowTime() != config.getPerMinuteShowTime());
            return localConfig;
        } else {
            return null;
        }
    }

    /**
     * Returns the image for id when it exists on disk, but only while some cached entry is usable
     * for the current region and language; that entry need not be the one with this id.
     */
    public synchronized File getSplashResourceFile(int id) {
        if (this.hasUsableSplashResource("getSplashResourceFileById")) {
            File file = new File(splashResourceDir + id);
            return file.exists() ? file : null;
        } else {
            return null;
        }
    }

    /**
     * True when any cached entry is before its end time and matches the current region (or "ABC")
     * and the current language. Start time, status, frequency counters and the image file are not
     * checked. The do-while skips entries that do not match and returns false once the list runs
     * out, including when the list is empty.
     */
    public synchronized boolean hasUsableSplashResource(String from) {
        LogUtil.info("SplashManager", "SplashManager : hasUsableSplashResource 1 from : " + from);
        if (this.isStoreReady()) {
            List localConfigs = ((LocalSplashConfigList) this.localConfigPreference.getValue()).getLocalSplashConfigLists();
            LogUtil.info("SplashManager", "SplashManager : hasUsableSplashResource 2 from : " + from);
            Iterator<SplashConfigBean> it = localConfigs.iterator();
            SplashConfigBean localConfig;
            do {
                if (!it.hasNext()) {
                    return false;
                }
                localConfig = (SplashConfigBean) it.next();
            } while (localConfig == null || System.currentTimeMillis() >= localConfig.getEndTime() || CommonUtil.isEmptyString(localConfig.getCountryCode()) || (!localConfig.getCountryCode().equalsIgnoreCase(RegionProvider.getLanguageCode()) && !localConfig.getCountryCode().equalsIgnoreCase("ABC"))
                    || CommonUtil.isEmptyString(localConfig.getLanguage()) || !localConfig.getLanguage().equalsIgnoreCase(LanguageUtil.getCurrentLanguage()));
            LogUtil.info("SplashManager", "SplashManager : hasUsableSplashResource result : " + true);
            return true;
        } else {
            return false;
        }
    }

    public synchronized boolean isScoreReady() {
        return ScoreUtils.isFirstInstallRecent();
    }

    /**
     * Reflects the last list response. It is set true for any non-empty list, even when no entry
     * ends up eligible, and false for an empty or null list; a failed request leaves it unchanged.
     */
    public synchronized boolean isSplashActive() {
        return this.hasActiveSplash;
    }

    /**
     * Reports the current A/B test labels with the region, language and Android id, plus the user
     * id when a user is logged in. The response is handled on the main thread. A code of 200
     * stores a boolean flag in shared preferences; any other code or an error stores nothing.
     */
    public void reportAbTestNewUser2() {
        AbTestNewUserReportRequest abTestNewUserReportRequest = new AbTestNewUserReportRequest();
        abTestNewUserReportRequest.setGroups(ABTestUtil.getAbTestLabel());
        abTestNewUserReportRequest.setCountryCode(RegionProvider.getLanguageCode());
        abTestNewUserReportRequest.setLcid(LanguageUtil.getCurrentLanguage());
        abTestNewUserReportRequest.setUnLabelId(CommonUtil.getAndroidId(CommonApplication.getContext()));
        if (UserMgr.getInstance().hasUserInfo()) {
            abTestNewUserReportRequest.setUid(String.valueOf(UserMgr.getInstance().getUdbUserId()));
        } else {
            abTestNewUserReportRequest.setUid(null);
        }
        RetrofitManager.get(SplashService.class).reportAbTestNewUser(abTestNewUserReportRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AbTestNewUserResponse>() {
            public void accept(AbTestNewUserResponse abTestNewUserResponse) throws Exception {
                LogUtil.debugFormat("pzy101", "abTestNewUserResponse.code == %s", abTestNewUserResponse.code);
                if (abTestNewUserResponse.code == 200) {
                    SharedPreferenceManager.putBoolean("ab_new_test_record", "ab_new_test_label_bool", true);
                }

            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                LogUtil.debugWithTag("pzy101", "throwable");
            }
        });
    }

    /**
     * The default splash is on while a default splash image address is configured.
     */
    public boolean isDefaultSplashEnabled() {
        return !TextUtils.isEmpty((String) AppConfig.defaultSplashImgUrl.getValue());
    }

    /**
     * Downloads the default splash image from app config to defaultSplashPath, then runs
     * ImageUtil.compressFileToLimit on that same file on success. Progress is ignored and errors
     * are only logged.
     */
    public void downloadSplashImage() {
        DownloadManager.INSTANCE.startDownload((String) AppConfig.defaultSplashImgUrl.getValue(), defaultSplashPath, new DownloadListener() {
            public void onSuccess() {
                LogUtil.debugWithTag("dq-image", "download splash img onSuccess");
                ImageUtil.compressFileToLimit(new File(SplashManager.defaultSplashPath), 800 * 1024, 1.2f, 90);
            }

            public void onProgress(int progress) {
            }

            public void onError(int code) {
                LogUtil.debugFormat("dq-image", "onError:%s", code);
            }
        });
    }


    /**
     * Prefetch form of the list request: with no callback, selection downloads at most one
     * operation image and posts nothing.
     */
    public synchronized void requestFlashList(String from){
        this.requestFlashListWithCallback(from,null);
    }

    /**
     * Fetches the splash list for the current user, language and region, with device type 1, and
     * drives selection. No observeOn is applied, so the response handler runs on the thread that
     * emits it. This method's lock only covers building and subscribing; each helper the handler
     * calls takes the lock itself. The callback receives its answer on the main thread through
     * postResult: a cached operation config, the fallback advertisement, or null.
     */
    public synchronized void requestFlashListWithCallback(String from, Consumer<SplashConfigBean> callback) {
        LogUtil.info("SplashManager", "SplashAdDownLoadHelper " + "SplashActivity : accept flashListView request from : " +from );
        FlashParam param = new FlashParam();
        param.setUserId(RepositoryUtil.buildUserId());
        param.setLanguage(LanguageUtil.getCurrentLanguage());
        param.setCountryCode(RegionProvider.getLanguageCode());
        param.setDeviceType(1);
        ((SplashServiceNs) NS.get(SplashServiceNs.class)).getSplashConfig(param).subscribeOn(Schedulers.io()).subscribe(new Consumer<FlashListView>() {
            @Override
            public void accept(FlashListView flashListView) {
                LogUtil.info("SplashManager", "SplashManager " + "SplashActivity : accept flashListView size : " + (flashListView != null && flashListView.getFlashList() != null ? flashListView.getFlashList().size() : "null"));
                compareAndClearUnusable(flashListView);
                SplashConfigBean selectedBean = null;
                if (flashListView != null && flashListView.getFlashList() != null && flashListView.getFlashList().size() > 0) {
                    hasActiveSplash = true;
                    List operationList = new ArrayList();
                    List advertisementList = new ArrayList();
                    for (FlashView flashView : flashListView.getFlashList()) {
                        if (flashView == null) {
                            continue;
                        }

                        // Each server entry is copied into a fresh config with showTimes 0;
                        // earlier counters are picked up from the cache later, through
                        // findMatchingConfig.
                        SplashConfigBean config = new SplashConfigBean();
                        config.setAndroidFullPicture(flashView.androidFullPicture);
                        config.setAndroidPicture(flashView.androidPicture);
                        config.setContent(flashView.content);
                        config.setCountryCode(flashView.countryCode);
                        config.setEndTime(flashView.endTime);
                        config.setFlashId(flashView.flashId);
                        config.setIosFullPicture(flashView.iosFullPicture);
                        config.setIosPicture(flashView.iosPicture);
                        config.setLanguage(flashView.language);
                        config.setShowTimes(0);
                        config.setSkipType(flashView.skipType);
                        config.setStartTime(flashView.startTime);
                        config.setStatus(flashView.status);
                        config.setTerminalType(flashView.terminalType);
                        config.setTitle(flashView.title);
                        config.setUrl(flashView.url);
                        config.setType(flashView.type);
                        config.setStreamerIdList(flashView.streamerIdList);
                        config.setFrequencyLimit(flashView.frequencyLimit);
                        config.setPerMinute(flashView.timeLimit);
                        config.setPerMinuteShowTime(flashView.timesNumMax);
                        // Type 3 entries go to the advertisement pool with no eligibility check;
                        // any other type is kept only if isOperationCandidate passes now.
                        if (config.getType() == 3) {
                            advertisementList.add(config);
                        } else if (isOperationCandidate(config)) {
                            operationList.add(config);
                        }
                    }

                    // Shuffling gives eligible operation entries a random try order. One random
                    // advertisement becomes the fallback and is used as is, without downloading
                    // its image, when no operation entry yields a result.
                    Collections.shuffle(operationList);
                    if (!advertisementList.isEmpty()) {
                        SplashConfigBean ad = (SplashConfigBean) advertisementList.get(new Random().nextInt(advertisementList.size()));
                        selectedBean = ad;
                    }

                    selectFromCandidates(operationList, 0, selectedBean, callback);
                } else {
                    // A null or empty list posts null to the callback and a failure event. A
                    // non-null empty response has already removed every cached entry through
                    // compareAndClearUnusable above.
                    hasActiveSplash = false;
                    postResult(callback, null);
                    SplashDownloadSuccessEvent splashDownloadSuccessEvent = new SplashDownloadSuccessEvent(15, false);
                    splashDownloadSuccessEvent.setSuccess(false);
                    EventBusManager.postIfHasSubscriber(splashDownloadSuccessEvent);
                }
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) {
                onFlashViewsFailed(callback, throwable);
            }
        });
    }

}
