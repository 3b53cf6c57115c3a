/*
 * Serializable wrapper around a list of LaunchAppData. The constructor replaces the inline empty
 * list with its argument, so passing null leaves the field null. The getter returns the stored
 * list itself, not a copy.
 */
package com.dallevex.nimogameassist.bean.live;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LaunchAppDataList implements Serializable{
    private List<LaunchAppData> launchAppDataList = new ArrayList<>();

    public LaunchAppDataList(List<LaunchAppData> launchAppDataList){
        this.launchAppDataList = launchAppDataList;
    }
    public List<LaunchAppData> getLaunchAppDataList() {
        return launchAppDataList;
    }

    public void setLaunchAppDataList(List<LaunchAppData> launchAppDataList) {
        this.launchAppDataList = launchAppDataList;
    }
}
