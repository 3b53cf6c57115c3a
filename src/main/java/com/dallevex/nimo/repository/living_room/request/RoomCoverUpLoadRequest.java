/*
 * Room cover upload request with key type 1. The constructor takes the cover key and path, the
 * anchor id and the game type. putParams wraps the key and path in a single-entry list of DataBean
 * objects and sends it under roomScreenshots.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomCoverUpLoadRequest extends AccountBaseRequest {
    private String normalPath;
    private int normalKey;
    private String smallPath;
    private int smallKey;
    private long anchorId;
    private long gameType;


    public RoomCoverUpLoadRequest(int normalKey, String normalPath, long anchorId, long gameType) {
        this.normalKey = normalKey;
        this.normalPath = normalPath;
        this.anchorId = anchorId;
        this.gameType = gameType;
    }

    /**
     * Returns a new list with one DataBean built from normalKey and normalPath. If building it
     * throws, the stack trace is printed and the list comes back empty.
     */
    private List<DataBean> getShowScreenShotJson() {
        List<DataBean> dataBeanList = new ArrayList<>();
        try {
            dataBeanList.add(new DataBean(normalKey, normalPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataBeanList;
    }

    @Override
    protected void putParams(Map<String, Object> objectMap) {
        objectMap.put("roomScreenshots", getShowScreenShotJson());
        objectMap.put("anchorId", anchorId);
        // gameType is left out only when it equals 0; negative values are still sent.
        if(gameType != 0) {
            objectMap.put("gameType", gameType);
        }
    }

    @Override
    public int getKeyType() {
        return 1;
    }
    /**
     * Serializable pair of a key and a url, used as one screenshot entry in the roomScreenshots
     * list.
     */
    public static class DataBean implements Serializable {

        public int key;
        public String url;

        public DataBean(int key, String url) {
            this.key = key;
            this.url = url;
        }

        public int getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
