/*
 * Serializable discovery-feed item that wraps a NewDiscoveryResponseBean and adds per-item UI
 * state: follow, card and live-mode values, a list of ids and auto-play settings.
 */
package com.dallevex.nimo.repository.room_list.bean;

import java.io.Serializable;
import java.util.List;

public class DiscoveryResponseBean implements Serializable
{
	
	private static final long serialVersionUID = -4255397228112292840L;
	
	private NewDiscoveryResponseBean newDiscoveryResponseBean;

	private boolean isFollowing; // 是否关注
	private boolean isContainCard;
	private int liveMode;

	/**
	 * Holds Long values despite the name and is null until set.
	 */
	private List<Long> followRequestStatusBeanList;
	private boolean shouldAutoPlay;
	/**
	 * Starts at -1, which no adapter index can equal, so readers can tell that no auto-play
	 * position has been chosen yet.
	 */
	private int autoPlayAdapterPosition = -1;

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
	 * The getter and setter names differ from the field they use; both read and write
	 * newDiscoveryResponseBean.
	 */
	public NewDiscoveryResponseBean getFindRecommendedInfoListBean() {
		return newDiscoveryResponseBean;
	}

	public void setFindRecommendedInfoListBean(NewDiscoveryResponseBean newDiscoveryResponseBean) {
		this.newDiscoveryResponseBean = newDiscoveryResponseBean;
	}
}
