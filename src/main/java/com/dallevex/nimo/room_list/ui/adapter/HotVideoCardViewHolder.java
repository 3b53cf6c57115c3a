/*
 * Turns the first video list of a Card into a paged, auto-playing banner, and wires the "more"
 * text to open the hot videos page. Each banner page pairs two consecutive videos. The constructor
 * looks up the banner container and the more text once. bind then rebuilds the banner's page list
 * from the card on every call.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;
import com.dallevex.nimo.room_list.ui.widget.hotvideobanner.HotVideoBannerContainer;
import com.dallevex.nimo.room_list.ui.widget.hotvideobanner.HotVideoBannerData;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.ArrayList;
import java.util.List;

import huya.com.libcommon.R;

public class HotVideoCardViewHolder extends BaseViewHolder<Card> {

    private HotVideoBannerContainer bannerContainer;
    private TextView moreText;

    public HotVideoCardViewHolder(View itemView) {
        super(itemView);
        bannerContainer = itemView.findViewById(R.id.vp_hot_video_banner);
        moreText = itemView.findViewById(R.id.txt_more);
    }

    @Override
    public void bind(Card data, int position) {
        // Returns without touching any view unless the card has at least one video list and the
        // first list holds at least one video.
        if (null == data || null == data.liveVideoListView || data.liveVideoListView.size() < 1 || null == data.liveVideoListView.get(0).liveVideoViewList || data.liveVideoListView.get(0).liveVideoViewList.size() < 1)
            return;

        LiveVideoListView liveVideoListView = data.liveVideoListView.get(0);

        // each banner page holds two consecutive videos
        List<HotVideoBannerData> bannerData = new ArrayList<>();
        // The loop has no update clause: i moves forward by two inside the constructor call below.
        for (int i=0; i<liveVideoListView.liveVideoViewList.size(); ) {
            LiveVideoView liveVideoViewA = liveVideoListView.liveVideoViewList.get(i);
            LiveVideoView liveVideoViewB = i+1 < liveVideoListView.liveVideoViewList.size() ? liveVideoListView.liveVideoViewList.get(i+1) : null;
            // Arguments are evaluated left to right, so i+1 uses the old i and i+=2 yields the new
            // one. With three videos the pages are (v0, 1, v1, 2) then (v2, 3, null, 4), and the
            // loop stops at i = 4.
            bannerData.add(new HotVideoBannerData(liveVideoViewA, i+1, liveVideoViewB, i+=2));
        }

        bannerContainer.setData(bannerData, false);
        bannerContainer.setIndicator(ResourceUtils.getDrawable2(2131236719));
        bannerContainer.setIndicatorPosition(0);
        bannerContainer.setAutoPlay(true);

        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "discover");
                // The target page is named by its class name string, and the extra from=discover
                // travels in the bundle.
                PageFly.startPageWithExtras(itemView.getContext(), "com.dallevex.nimo.videos.HotVideosActivity", bundle);
            }
        });
    }
}
