package com.dallevex.nimo.follow.ui.view;

import com.calnorel.wup.nimo_buss.InformationFeedVo;

import java.util.ArrayList;

/**
 * @Description: 点击监听事件
 */
public interface IClickListener {
    /**
     * Feed item callbacks. Each passes the item, its list and feed type, and its adapter position.
     */
    void onClick(InformationFeedVo mData, int mListType, int mFeedType, int position);

    void onPlay(InformationFeedVo mData, int mListType, int mFeedType, int position, int playStatus);

    void onImagesClick(InformationFeedVo mData, ArrayList list, int position);

    void onLike(InformationFeedVo informationFeedVo, int mListType, int mFeedType, int position);

    void onShare(InformationFeedVo informationFeedVo, int mListType, int mFeedType, int position);

    void onComment(InformationFeedVo mData, int mFeedType, int position);
}
