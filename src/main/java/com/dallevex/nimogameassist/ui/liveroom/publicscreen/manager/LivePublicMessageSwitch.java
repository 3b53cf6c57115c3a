/*
 * Holds one live type together with its list of per-message switch entries, as the data a property
 * persists. getId returns the live type, which the manager uses to pick callbacks.
 * getMessageSwitchDataList returns the same list object as getSwitchDataList, so edits through
 * either one change this object. getIsOpen returns false whatever the entries hold.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager;

import java.util.ArrayList;
import java.util.List;

public class LivePublicMessageSwitch implements ILivePublicMessageSwitchData {

    private int liveType;

    private List<LivePublicMessageSwitchData> switchDataList = new ArrayList<>();

    /**
     * Replaces the default empty list with the argument, so passing null leaves the list null and
     * addPropertyDataToCache then adds nothing.
     */
    public LivePublicMessageSwitch(int liveType, List<LivePublicMessageSwitchData> switchDataList) {
        this.liveType = liveType;
        this.switchDataList = switchDataList;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public List<LivePublicMessageSwitchData> getSwitchDataList() {
        return switchDataList;
    }

    public void setSwitchDataList(List<LivePublicMessageSwitchData> switchDataList) {
        this.switchDataList = switchDataList;
    }

    @Override
    public List<LivePublicMessageSwitchData> getMessageSwitchDataList() {
        return switchDataList;
    }

    @Override
    public int getId() {
        return liveType;
    }

    @Override
    public boolean getIsOpen() {
        return false;
    }
}
