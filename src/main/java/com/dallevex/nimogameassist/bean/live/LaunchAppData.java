package com.dallevex.nimogameassist.bean.live;

import java.io.Serializable;

/**
 * An app that the streamer can launch from the live room's launch list: its label, its package,
 * and how often it was launched from there (the list is sorted by that count).
 */
public class LaunchAppData implements Serializable {
    private String appName;
    private String appPackage;
    private int numberOfTimes;

    public LaunchAppData(String appName, String appPackage, int numberOfTimes) {
        this.appName = appName;
        this.appPackage = appPackage;
        this.numberOfTimes = numberOfTimes;
    }

    public String getName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public int getNumberOfTimes() {
        return numberOfTimes;
    }

    public void setNumberOfTimes(int numberOfTimes) {
        this.numberOfTimes = numberOfTimes;
    }
}
