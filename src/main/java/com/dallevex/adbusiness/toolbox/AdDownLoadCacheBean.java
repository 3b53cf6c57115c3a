/*
 * Holds the download record for one uuid: click ids in the order first seen, plus each click id's
 * last recorded state, also kept in insertion order.
 */
package com.dallevex.adbusiness.toolbox;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AdDownLoadCacheBean {
    private List clickIds;
    private Map clickStateMap;
    public AdDownLoadCacheBean() {
        clickIds = new LinkedList<>();
        clickStateMap = new LinkedHashMap<>();
    }

    public List getClickIds() {
        return clickIds;
    }

    public Map getClickStateMap() {
        return clickStateMap;
    }
}
