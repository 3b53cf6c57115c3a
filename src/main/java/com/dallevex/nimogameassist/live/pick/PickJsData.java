package com.dallevex.nimogameassist.live.pick;

import java.util.List;

/**
 * The choices that the Pick Me page hands to the chooser.
 */
public class PickJsData {
    private List<PickJsDataItem> pickJsDataItemList;

    public List<PickJsDataItem> getPickJsDataItemList() {
        return pickJsDataItemList;
    }

    public void setPickJsDataItemList(List<PickJsDataItem> pickJsDataItemList) {
        this.pickJsDataItemList = pickJsDataItemList;
    }
}
