/*
 * Tracks, per ad uuid, how each click moves through a download funnel and reports each step; the
 * states are 0 click, 1 start, 2 download complete and 3 install complete. recordClick seeds a
 * click. startDownLoad, completeDownLoad and completeInstallApk each parse the ad JSON, hand
 * presenter ads to AdAnchorOrderManager, ignore non-download ads, then report through
 * DownloadHttpManager. For isGDTAd configs a step is reported only when isStateReached can move
 * some stored click exactly one state forward, so the steps must arrive in order. isTTAd and
 * isRTBType configs are reported without that check. All state lives in cacheMap, which is guarded
 * by synchronizing on the map and capped at 100 uuids.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.download.DownloadHttpManager;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载统计
 */
public abstract class AdDownLoadManager {

    /**
     * Maps uuid to AdDownLoadCacheBean in insertion order, not access order, so the first entry is
     * the longest-held uuid and is the one evicted. Every read and write happens inside
     * synchronized (cacheMap).
     */
    private static final LinkedHashMap cacheMap = new LinkedHashMap<>();

    /**
     * Stores state 0 for the click. A click id already known for the uuid is left untouched:
     * recording 0 over a saved 2 fails the one-step rule, so the click stays at 2.
     */
    static void recordClick(String uuid, String clickId) {
        recordState(uuid, 0, clickId);
    }

    /*+
     * 下载apk完成
     * */
    static void completeDownLoad(final String adConfig, final int progress, Map extMap) {
        AdConfig config = AdJsonUtil.parseAdConfig(adConfig);
        if (config == null) {
            return;
        }
        if (config.isPresenterAd()) {
            // Presenter ads send anchor event 1, 2 or 3 for start, download complete and install
            // complete, and they skip the funnel cache entirely.
            AdAnchorOrderManager.reportAnchorEvent(2, adConfig);
            return;
        }

        if (!config.isTypeDownload()) {
            return;
        }
        AdStatsUtil.reportStatus(3007);
        AdLogUtil.info("AdDownLoadManager", "completeDownLoad config id " + config.getId() + " -- uuid = " + config.getUuid() + " view id = " + config.getViewid());

        // The click id is looked up before isStateReached runs, because that call moves the click
        // from state 1 to 2 and a later lookup would miss it. The result can be null, for example
        // when no click was recorded.
        String clickId = findClickIdByState(config.getUuid(), 2);
        if (config.isGDTAd()) {
            if (isStateReached(config, 2)) {
                DownloadHttpManager.reportDownloadState(config, 2, progress, clickId, extMap);
            }
        } else if (config.isTTAd()) {
            // TT and RTB ads report with whatever click id was found, possibly null, and their
            // cached states are never advanced here.
            DownloadHttpManager.reportDownloadState(config, 2, progress, clickId, extMap);
        } else if (config.isRTBType()) {
            DownloadHttpManager.reportDownloadState(config, 2, progress, clickId, extMap);
        }
    }

    /*+
     * 安装完成
     * */
    static void completeInstallApk(final String adConfig, final int progress, Map extMap) {
        AdConfig config = AdJsonUtil.parseAdConfig(adConfig);
        if (config == null) {
            return;
        }
        if (config.isPresenterAd()) {
            AdAnchorOrderManager.reportAnchorEvent(3, adConfig);
            return;
        }
        if (!config.isTypeDownload()) {
            return;
        }
        AdLogUtil.info("AdDownLoadManager", "completeInstallApk config id " + config.getId() + " -- uuid = " + config.getUuid() + " view id = " + config.getViewid());
        String uuid = config.getUuid();
        // With an empty uuid this returns before status 3008 is reported. completeDownLoad, by
        // contrast, reports 3007 first.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        AdStatsUtil.reportStatus(3008);

        String clickId = findClickIdByState(config.getUuid(), 3);
        // GDT installs are reported only if isStateReached advances a click from 2 to 3. Either
        // way, finishInstall then drops the click found at state 2, or the whole uuid entry when
        // none was found.
        if (config.isGDTAd()) {
            if (isStateReached(config, 3)) {
                DownloadHttpManager.reportDownloadState(config, 3, progress, clickId,extMap);
            }
            //清除配置
            finishInstall(uuid, clickId);
        } else if (config.isTTAd()) {
            DownloadHttpManager.reportDownloadState(config, 3, progress, clickId,extMap);
        } else if (config.isRTBType()) {
            DownloadHttpManager.reportDownloadState(config, 3, progress, clickId,extMap);
        }
    }


    /**
     * Removes only the first entry the iterator yields, then stops, because the flag breaks the
     * loop before a second next(). The caller must hold the cacheMap lock, since the removal goes
     * through the map's iterator.
     */
    private static void removeFirstEntry(Iterator iterator) {
        if (iterator == null) {
            return;
        }
        boolean removeCache = false;
        while (iterator.hasNext()) {
            if (removeCache) {
                break;
            }
            iterator.next();
            iterator.remove();
            removeCache = true;
        }
    }

    /**
     * 清除记录
     */
    private static void finishInstall(String uuid, String clickId) {
        // An empty click id, a null bean, or an empty list or map drops the whole uuid. Otherwise
        // only the click id's entries in the list and the state map are removed, and the uuid
        // stays even if both become empty. A later call for that uuid then removes it through the
        // empty-list check.
        if (TextUtils.isEmpty(uuid)) {
            AdLogUtil.info("AdDownLoadManager", "finishInstall uuid = " + uuid);
            return;
        }
        synchronized (cacheMap) {
            Iterator iterator = cacheMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry<String, AdDownLoadCacheBean>) iterator.next();
                String cacheUuid = (String) entry.getKey();
                if (uuid.equals(cacheUuid)) {
                    if (TextUtils.isEmpty(clickId)) {
                        iterator.remove();
                        break;
                    }
                    AdDownLoadCacheBean mCacheBean = (AdDownLoadCacheBean) entry.getValue();
                    if (mCacheBean == null) {
                        iterator.remove();
                        break;
                    }
                    List mClickIdList = mCacheBean.getClickIds();
                    Map mClickStateMap = mCacheBean.getClickStateMap();
                    if (mClickIdList == null || mClickIdList.size() == 0 || mClickStateMap == null || mClickStateMap.size() == 0) {
                        iterator.remove();
                        break;
                    }
                    Iterator mClickIdsIt = mClickIdList.iterator();
                    while (mClickIdsIt.hasNext()) {
                        String mClickId = (String) mClickIdsIt.next();
                        if (clickId.equals(mClickId)) {
                            mClickIdsIt.remove();
                            break;
                        }
                    }
                    Iterator mClickStateMapIt = mClickStateMap.entrySet().iterator();
                    while (mClickStateMapIt.hasNext()) {
                        Map.Entry entryTemp = (Map.Entry<String, Integer>) mClickStateMapIt.next();
                        String mClickId = (String) entryTemp.getKey();
                        if (clickId.equals(mClickId)) {
                            mClickStateMapIt.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 通过状态值找到对应的clickId
     */
    private static String findClickIdByState(String uuid, int curState) {
        // Returns the first click id, in insertion order, whose saved state is exactly one below
        // curState, or null if there is none. Example: saved {c1: 2, c2: 1} with curState 2 gives
        // c2, since 2-2 is 0 but 2-1 is 1.
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        synchronized (cacheMap) {
            AdDownLoadCacheBean mCacheBean = (AdDownLoadCacheBean) cacheMap.get(uuid);
            if (mCacheBean == null) {
                return null;
            }
            Map mClickStateMap = mCacheBean.getClickStateMap();
            if (mClickStateMap == null) {
                return null;
            }
            Iterator curIt = mClickStateMap.entrySet().iterator();
            while (curIt.hasNext()) {
                Map.Entry entry = (Map.Entry<String, Integer>) curIt.next();
                if (entry == null) {
                    continue;
                }
                String curClickId = (String) entry.getKey();
                int saveState = (int) entry.getValue();
                if (curState - saveState == 1) {
                    return curClickId;
                }
            }
        }
        return null;
    }

    /*+
     * 开始下载
     * */
    static void startDownLoad(final String adConfig, final int progress, Map extMap) {
        final AdConfig config = AdJsonUtil.parseAdConfig(adConfig);

        if (config == null) {
            AdLogUtil.info("AdDownLoadManager", "config == null");
            return;
        }
        if (config.isPresenterAd()) {
            AdAnchorOrderManager.reportAnchorEvent(1, adConfig);
            return;
        }
        if (!config.isTypeDownload()) {
            return;
        }
        AdStatsUtil.reportStatus(3000);
        AdLogUtil.info("AdDownLoadManager", "startDownLoad config id " + config.getId() + " -- uuid = " + config.getUuid() + " view id = " + config.getViewid());
        if (config.isTTAd()) {
            // TT and RTB starts are reported without a click id or a cache check. Only GDT starts
            // look up a click at state 0 and must advance it.
            DownloadHttpManager.reportDownloadStateSimple(config, 1, progress,extMap);
        } else if (config.isGDTAd()) {
            String clickId = findClickIdByState(config.getUuid(), 1);
            if (isStateReached(config, 1)) {
                DownloadHttpManager.reportDownloadState(config, 1, progress, clickId,extMap);
            }
        } else if (config.isRTBType()) {
            DownloadHttpManager.reportDownloadStateSimple(config, 1, progress,extMap);
        }
    }

    /**
     * This is not a pure check: it advances the first click id, in list order, that recordState
     * accepts for this state and then returns true, so at most one click moves per call. With c1
     * and c2 both at 0, two start events move c1 and then c2. The nested lock taken in recordState
     * is the same monitor, which Java re-enters.
     */
    private static boolean isStateReached(AdConfig config, int state) {
        String uuid = config.getUuid();
        if (uuid == null) {
            return false;
        }

        synchronized (cacheMap) {
            // 当点击开始下载才上报
            AdDownLoadCacheBean mCache = (AdDownLoadCacheBean) cacheMap.get(uuid);
            if (mCache == null) {
                return false;
            }
            List mClickIdList = mCache.getClickIds();
            if (mClickIdList == null || mClickIdList.size() == 0) {
                return false;
            }

            int size = mClickIdList.size();
            for (int i = 0; i < size; i++) {
                String mClickId = (String) mClickIdList.get(i);
                boolean isRecord = recordState(uuid, state, mClickId);
                if (isRecord) {
                    return true;
                }
            }

        }

        return false;
    }
/**
 * 状态 0：点击
 *1：开始下载
 *2：下载完成
 *3：安装完成
 * */
    /**
     * @return true 完成记录 false未完成记录
     */
    private static boolean recordState(String uuid, int curState, String clickId) {
        // Negative states and empty ids are refused. There is no upper bound on curState.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(clickId) || curState < 0) {
            AdLogUtil.info("AdDownLoadManager", "uuid = " + uuid + "-- curState " + curState + " -- clickId = " + clickId);
            return false;
        }

        synchronized (cacheMap) {
            // At 100 uuids the oldest is evicted before a new uuid is added, so the map never
            // exceeds 100 entries.
            if (cacheMap.size() >= 100 && !cacheMap.containsKey(uuid)) {
                removeFirstEntry(cacheMap.entrySet().iterator());
            }
            AdDownLoadCacheBean mCacheBean = (AdDownLoadCacheBean) cacheMap.get(uuid);
            // A new uuid is stored with whatever curState was passed. isStateReached only calls
            // this for uuids already present, so new entries come from recordClick.
            if (mCacheBean == null) {
                AdDownLoadCacheBean result = new AdDownLoadCacheBean();
                result.getClickIds().add(clickId);
                result.getClickStateMap().put(clickId, curState);
                cacheMap.put(uuid, result);
                return true;
            } else {
                if (mCacheBean.getClickStateMap() == null || mCacheBean.getClickIds() == null) {
                    AdLogUtil.info("AdDownLoadManager", "cache.getClickStateMap()  cache.getClickIds() ");
                    return false;
                }
                boolean isClickIdContained = mCacheBean.getClickIds().contains(clickId);
                Integer savedState = (Integer) mCacheBean.getClickStateMap().get(clickId);
                // An unknown click on a known uuid is added only as a click (state 0). Later
                // states for that click are refused.
                if (!isClickIdContained) {
                    if (curState == 0) {
                        mCacheBean.getClickIds().add(clickId);
                        mCacheBean.getClickStateMap().put(clickId, curState);
                        return true;
                    } else {
                        return false;
                    }
                }
                if (savedState != null) {
                    // curState-savedState 差值为1
                    if (curState - savedState == 1) {
                        // Example: saved 1 and cur 2 stores 2 and returns true. Cur 3 skips a step
                        // and returns false, and repeating 1 also returns false.
                        mCacheBean.getClickStateMap().put(clickId, curState);
                        return true;
                    }
                }
            }
        }
        return false;
    }


}
