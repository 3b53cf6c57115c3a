/*
 * Holds the last home feed reply and home bean in one process-wide instance that HomeDataHelper
 * uses. Reads return null once more than 300000 ms (five minutes) have passed since the last
 * setFeedHomeList, and clear empties both fields and resets the time.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;

final class HomeDataCache {

    private static HomeDataCache instance = null;
    private HomeDataBean homeData = null;
    private GetFeedHomeListRsp feedHomeList = null;
    private long lastUpdateTime;


    private HomeDataCache() {

    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both passed the first check from creating two instances.
     */
    static HomeDataCache getInstance() {
        if (instance == null) {
            synchronized (HomeDataCache.class) {
                if (instance == null) {
                    instance = new HomeDataCache();
                }
            }
        }
        return instance;
    }

    void clear() {
        homeData = null;
        feedHomeList = null;
        lastUpdateTime = 0;
    }

    HomeDataBean getHomeData() {
        if (isExpired()) {
            return null;
        }
        return homeData;
    }


    GetFeedHomeListRsp getFeedHomeList() {
        if (isExpired()) {
            return null;
        }
        return feedHomeList;
    }

    /**
     * lastUpdateTime starts at 0 and clear puts it back to 0, so a new or cleared cache always
     * counts as expired.
     */
    boolean isExpired() {
        return System.currentTimeMillis() - lastUpdateTime > 300000;
    }

    void setFeedHomeList(GetFeedHomeListRsp feedHomeList) {
        this.feedHomeList = feedHomeList;
        lastUpdateTime = System.currentTimeMillis();
    }
}
