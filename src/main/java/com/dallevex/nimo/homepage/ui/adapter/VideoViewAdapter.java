/*
 * Shows a list of LiveVideoViewBean items in a RecyclerView. Each row has a cover image, a title,
 * a formatted duration, an update time, a play count and a rounded badge, and tapping a row opens
 * DemandPlayerActivity. setVideoList replaces the backing list and refreshes the view, while
 * getItemCount and onBindViewHolder read that same list. The badge corner radii are computed once
 * in the constructor and mirrored for right-to-left layouts.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimePersonalityUtil;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.repository.home.bean.LiveVideoViewBean;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.List;

public class VideoViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Four pairs of radii, one pair per corner. Left-to-right layouts round the first and third
     * pairs, right-to-left layouts round the second and fourth, so the badge shape flips with the
     * layout direction.
     */
    private float[] cornerRadii;
    /**
     * Stays null until setVideoList receives a non-empty list; getItemCount then reports 0.
     */
    public List<LiveVideoViewBean> videoList;
    private View inflatedView;

    public VideoViewAdapter(Context context) {
        this.context = context;
        float gameNameBgRadius = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4);
        if (CommonUtil.isLayoutRTL()) {
            cornerRadii = new float[]{0, 0, gameNameBgRadius, gameNameBgRadius, 0, 0, gameNameBgRadius, gameNameBgRadius};
        } else {
            cornerRadii = new float[]{gameNameBgRadius, gameNameBgRadius, 0, 0, gameNameBgRadius, gameNameBgRadius, 0, 0};
        }
    }

    /**
     * A null or empty list is ignored, so the previous list keeps showing; this method cannot
     * clear the adapter.
     */
    public void setVideoList(List<LiveVideoViewBean> list) {
        if (list != null && list.size() > 0) {
            videoList = list;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.game_region_video_item_layout, null);
        return new videoViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Guards against binding before any list has been set.
        if (videoList == null || videoList.size() == 0) {
            return;
        }
        final LiveVideoViewBean video = videoList.get(position);
        videoViewHolder holder = ((videoViewHolder) viewHolder);
        holder.titleView.setText(video.getTitle());
        // getPlayDuration() must be non-null, because longValue() is called on it directly.
        holder.durationView.setText("" + TimeUtils.formatDuration(video.getPlayDuration().longValue()));
        holder.playTimeView.setText("" + TimePersonalityUtil.formatTime(video.getUpdatedTime()));
        holder.playNumView.setText("" + video.getPlayNum());

        // Clearing the drawable when there is no screenshot URL stops a recycled holder from
        // showing the cover of the row it last displayed.
        if (!CommonUtil.isEmpty(video.getShowScreenshots())) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(video.getShowScreenshots()).into(holder.cover);
        } else {
            holder.cover.setImageDrawable(null);
        }
        CommonUtil.setRoundRectDrawable(holder.gameName, cornerRadii, context.getResources().getColor(R.color.color_ffc000));

        // The listener is set again on every bind and captures this position's bean, so a recycled
        // row opens the video it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DemandPlayerActivity.start(context, video.getVideoUrl(), video.getResourceId(),
                        video.getTitle(), video.getBusinessType());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (videoList != null) {
            return videoList.size();
        }
        return 0;
    }

    /**
     * Looks up each child view once, when the holder is created, so binding does no view searches.
     */
    public static class videoViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView gameName;
        public TextView titleView;
        public TextView durationView;
        public TextView playTimeView;
        public TextView playNumView;

        public videoViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.game_cover);
            gameName = (TextView) itemView.findViewById(R.id.game_name);
            titleView = (TextView) itemView.findViewById(R.id.tv_game_zoom_title);
            durationView = (TextView) itemView.findViewById(R.id.game_video_dur_time);
            playTimeView = (TextView) itemView.findViewById(R.id.tv_game_play_time);
            playNumView = (TextView) itemView.findViewById(R.id.tv_game_play_num);
        }
    }
}
