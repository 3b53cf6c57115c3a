/*
 * A singleton holds one DemandPlayer per integer position, created on first request, along with
 * playlist navigation state built from two lists. The primary list is paired with an offset set by
 * the caller; the secondary list is paired with an index that selectVideo moves. getNextVideo and
 * getCurrentPosition both read offset and index, so setPrimaryList, setSecondaryList and
 * selectVideo must be called before they give useful answers. The current key, id and page index
 * are plain stored values, and reset clears the key and page along with player 0.
 */
package com.dallevex.nimo.demand.manager;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback.PlayCallBackManager;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.List;

public class DemandPlayerManager {

    private static volatile DemandPlayerManager instance;
    private boolean autoPlay = true;
    private int offset = 0;
    private int index;
    private int pageIndex;
    private String currentKey = "";
    private String currentId;
    private List<LiveVideoView> primaryList;
    private List<LiveVideoView> secondaryList;
    /**
     * This one static cache is shared by all callers. Only creation happens under the class lock;
     * lookups and removals do not take it.
     */
    private static volatile SparseArray<DemandPlayer> playerCache = new SparseArray<DemandPlayer>();

    public static DemandPlayerManager getInstance() {
        if (instance == null) {
            synchronized (DemandPlayerManager.class) {
                if (instance == null) {
                    instance = new DemandPlayerManager();
                }
            }
        }
        return instance;
    }


    /**
     * Repeated calls for the same position return the same player until releasePlayer removes it.
     * For example, getPlayerAt(3) twice gives one object, and after releasePlayer(3) the next call
     * creates a new one.
     */
    private DemandPlayer getPlayer(int position) {
        if (playerCache.get(position) == null) {
            synchronized (DemandPlayerManager.class) {
                if (playerCache.get(position) == null) {
                    DemandPlayer player = new DemandPlayer();
                    playerCache.put(position, player);
                }
            }
        }
        return playerCache.get(position);
    }

    public DemandPlayer getDefaultPlayer() {
        return getPlayer(0);
    }

    public DemandPlayer getPlayerAt(int position) {
        return getPlayer(position);
    }

    public void clearCallbacks() {
        PlayCallBackManager.clearAll();
    }

    /**
     * Only the player at position 0 is released. Players at other positions, the lists, the offset
     * and the index are left as they are.
     */
    public void reset() {
        releasePlayer(0);
        currentKey = "";
        pageIndex = 0;
    }

    /**
     * The entry is removed whatever release returns, so the next request for this position builds
     * a fresh player.
     */
    public void releasePlayer(int position) {
        if (playerCache.get(position) != null) {
            playerCache.get(position).release();
            playerCache.remove(position);
        }

    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void recordPlayback(DataSource dataSource) {
        PlayCallBackManager.record(dataSource);
    }

    public void clearLists() {
        this.primaryList = null;
        this.secondaryList = null;
    }

    /**
     * The result is offset plus index. For example, with offset 4 and index 0 it is 4; after
     * selecting the third secondary item, index is 3 and the result is 7.
     */
    public int getCurrentPosition() {
        return index + offset;
    }

    public List<LiveVideoView> getSecondaryList() {
        return secondaryList;
    }

    public List<LiveVideoView> getPrimaryList() {
        return primaryList;
    }

    /**
     * The primary entry after the offset comes first, and the secondary list at index is the
     * fallback. For example, with a primary list of size 5, offset 3 returns primary[4], while
     * offset 4 falls through to secondary[index]. Null is returned when neither list has a
     * candidate.
     */
    public LiveVideoView getNextVideo() {
        if (primaryList != null
                && !primaryList.isEmpty()
                && (offset + 1) < primaryList.size()) {
            return primaryList.get(offset + 1);
        } else if (secondaryList != null
                && !secondaryList.isEmpty()
                && index < secondaryList.size()) {
            return secondaryList.get(index);
        }
        return null;
    }

    public String getCurrentId() {
        return currentId;
    }

    public String getCurrentKey() {
        return currentKey;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns true only for a match in the primary list, which sets index to 0 and leaves offset
     * unchanged. A match at secondary position i sets index to i + 1, so the next video is the
     * following item, but still returns false. With no match, index is unchanged. TextUtils.equals
     * lets a null id match a null resourceId.
     */
    public boolean selectVideo(String currentId) {
        if (primaryList != null && !primaryList.isEmpty()) {
            for (LiveVideoView liveVideoView : primaryList) {
                if (liveVideoView != null &&
                        TextUtils.equals(liveVideoView.resourceId, currentId)) {
                    index = 0;
                    return true;
                }
            }
        }

        if (secondaryList != null && !secondaryList.isEmpty()) {
            for (int i = 0; i < secondaryList.size(); i++) {
                LiveVideoView liveVideoView = secondaryList.get(i);
                if (liveVideoView != null &&
                        TextUtils.equals(liveVideoView.resourceId, currentId)) {
                    index = i + 1;
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * The position is stored as the offset without checking it against the list size.
     */
    public void setPrimaryList(List<LiveVideoView> list, int position) {
        this.primaryList = list;
        this.offset = position;
    }

    public void setCurrentKey(String currentKey) {
        this.currentKey = currentKey;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * The list is stored only when none is held; further calls are ignored until clearLists. When
     * it is stored, index goes back to 0.
     */
    public void setSecondaryList(List<LiveVideoView> list) {
        if (secondaryList == null) {
            this.secondaryList = list;
            this.index = 0;
        }
    }
}
