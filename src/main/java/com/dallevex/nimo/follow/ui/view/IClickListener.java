/*
 * Declares the click callbacks for a feed item carried as an InformationFeedVo: avatar, video,
 * picture, post card, book and like. The int arguments pass status values alongside the item, and
 * onPictureClick also receives the picture list.
 */
package com.dallevex.nimo.follow.ui.view;

import com.calnorel.wup.nimo_buss.InformationFeedVo;

import java.util.ArrayList;

/**
 * @Description: 点击监听事件
 */
public interface IClickListener {
    /**
     * Feed item callbacks from FollowVideoAdapter. Each passes the item and its adapter position.
     */
    void onAvatarClick(InformationFeedVo feedVo, int neededRedPacketStatus, int needRegrowLive, int position);

    void onVideoClick(InformationFeedVo feedVo, int status, int position, int redPacketStatus, int needRegrowLive);

    void onPictureClick(InformationFeedVo feedVo, ArrayList<String> pictures, int position);

    void onPostCardClick(InformationFeedVo feedVo, int status, int position, int redPacketStatus);

    void onBookClick(InformationFeedVo feedVo, int position, int neededRedPacketStatus, int needRegrowLive);

    /**
     * Unlike the other callbacks, this one receives no position.
     */
    void onLikeClick(InformationFeedVo feedVo, int status, int redPacketStatus);
}
