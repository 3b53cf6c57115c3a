package com.dallevex.nimo.livingroom.view;

import com.calnorel.wup.nimo_buss.InformationFeedVo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Most callbacks pass back the item's mapIndex, position and feedType. onFeedLike has no
 * mapIndex, and onFeedExpose adds an extra type.
 */
public interface IClickListener {
    void onFeedImagesClick(InformationFeedVo informationFeedVo, ArrayList<String> images, int index);

    void onFeedClick(InformationFeedVo informationFeedVo, int mapIndex, int position, int feedType);

    void onFeedLike(InformationFeedVo informationFeedVo, int position, int feedType);

    void onFeedShare(InformationFeedVo informationFeedVo, int mapIndex, int position, int feedType);

    void onFeedComment(InformationFeedVo informationFeedVo, int mapIndex, int position, int feedType);

    void onReportTrack(int type, HashMap<String, String> data);

    void onFeedExpose(InformationFeedVo informationFeedVo, int mapIndex, int position, int feedType, int type);
}
