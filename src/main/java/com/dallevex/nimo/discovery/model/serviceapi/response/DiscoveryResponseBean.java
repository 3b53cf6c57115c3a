/*
 * Holds per-screen state for a discovery list: auto-play flag and position, follow-related values,
 * a live mode, a card flag, the nested NewDiscoveryResponseBean, and a RecyclerView view pool. The
 * bean is Java-serializable. The view pool is left out of serialization, so it is rebuilt on
 * demand after the bean is read back.
 */
package com.dallevex.nimo.discovery.model.serviceapi.response;

import android.support.v7.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

public class DiscoveryResponseBean implements Serializable {
    private static final long serialVersionUID = -4255397228112292840L;

    private boolean shouldAutoPlay;
    /**
     * Starts at -1 rather than 0, so a new bean names no adapter position until a setter stores
     * one; 0 would mean the first item.
     */
    private int autoPlayAdapterPosition = -1;
    private List<Long> followRequestStatusBeanList;
    private int liveMode;
    private boolean isFollowing;
    private boolean isContainCard;
    private NewDiscoveryResponseBean newDiscoveryResponseBean;

    /**
     * Transient, so Java serialization skips it. After deserialization it is null, because field
     * initializers of a Serializable class do not run then, which is why the getter checks for
     * null.
     */
    private transient RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    public boolean isShouldAutoPlay() {
        return shouldAutoPlay;
    }

    public void setShouldAutoPlay(boolean shouldAutoPlay) {
        this.shouldAutoPlay = shouldAutoPlay;
    }

    public int getAutoPlayAdapterPosition() {
        return autoPlayAdapterPosition;
    }

    public void setAutoPlayAdapterPosition(int autoPlayAdapterPosition) {
        this.autoPlayAdapterPosition = autoPlayAdapterPosition;
    }

    public List<Long> getFollowRequestStatusBeanList() {
        return followRequestStatusBeanList;
    }

    public void setFollowRequestStatusBeanList(List<Long> followRequestStatusBeanList) {
        this.followRequestStatusBeanList = followRequestStatusBeanList;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public boolean isFollowing() {
        return isFollowing;
    }


    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public boolean isContainCard() {
        return isContainCard;
    }

    public void setContainCard(boolean containCard) {
        isContainCard = containCard;
    }

    /**
     * Recreates the pool when it is null, so callers get a pool even on a deserialized copy; later
     * calls return that same pool object.
     */
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        if (recycledViewPool == null) {
            recycledViewPool = new RecyclerView.RecycledViewPool();
        }
        return recycledViewPool;
    }

    public NewDiscoveryResponseBean getFindRecommendedInfoListBean() {
        return newDiscoveryResponseBean;
    }

    public void setFindRecommendedInfoListBean(NewDiscoveryResponseBean findRecommendedInfoListBean) {
        this.newDiscoveryResponseBean = findRecommendedInfoListBean;
    }
}
