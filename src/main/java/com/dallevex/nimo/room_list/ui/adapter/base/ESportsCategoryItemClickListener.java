/*
 * Callback contract for category list clicks, with one method per kind of clicked item: live room,
 * live video or anchor recommendation, each passed with its view and position.
 */
package com.dallevex.nimo.room_list.ui.adapter.base;

import android.view.View;

import com.calnorel.wup.nimo_buss.AnchorRecommendItem;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoView;

public interface ESportsCategoryItemClickListener {
    void onLiveRoomClick(View view, int position, LiveRoomView liveRoomView);
    void onLiveVideoClick(View view, int position, LiveVideoView liveVideoView);
    void onAnchorRecommendClick(View view, int position, AnchorRecommendItem anchorRecommendItem);
}
