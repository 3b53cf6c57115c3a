package com.duowan.live.anchor.uploadvideo.sdk.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters the editor ships, as its filters.json lists them.
 */
public class FilterConfigList {
    private List<FilterConfig> filterList = new ArrayList<>();

    public List<FilterConfig> getFilterList() {
        return filterList;
    }
}
