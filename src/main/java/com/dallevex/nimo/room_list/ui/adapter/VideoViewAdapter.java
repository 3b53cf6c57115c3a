/*
 * Shows a list of video cards in a RecyclerView, with setVideos supplying the data.
 * onBindViewHolder fills each card's title, duration, relative update time, play count and cover,
 * and a tap opens DemandPlayerActivity for that video. Each bind and each tap is also reported
 * through VideoReporter with the position and the "other" source tag. A corner-radius array, built
 * once in the constructor from the layout direction, rounds the background of each card's
 * container view.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TimePersonalityUtil;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.repository.home.bean.LiveVideoViewBean;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.List;

public class VideoViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and held by reference; null until the first non-empty setVideos call.
     */
    public List<LiveVideoViewBean> videos;
    /**
     * Overwritten on every onCreateViewHolder call, so it only refers to the most recently
     * inflated card.
     */
    private View itemLayout;
    private Context context;

    /**
     * Eight values, one x/y pair per corner, filled once per adapter from the locale direction.
     */
    private float[] cornerRadii;

    public VideoViewAdapter(Context context) {
        this.context = context;
        float dimension = CommonApplication.getContext().getResources().getDimension(R.dimen.dp4);
        // Right-to-left locales round the second and fourth corner pairs instead of the first and
        // third, mirroring the shape. Example: if the dimension is 8 px, the left-to-right array
        // is {8, 8, 0, 0, 8, 8, 0, 0}.
        if(CommonUtil.isRtlLocale()){
            cornerRadii = new float[]{
                    0, 0,
                    dimension, dimension,
                    0, 0,
                    dimension, dimension};
        }else{
            cornerRadii = new float[]{
                    dimension, dimension,
                    0, 0,
                    dimension, dimension,
                    0, 0};
        }

    }

    @Override
    public int getItemCount() {
        if (videos != null) {
            return videos.size();
        }
        return 0;
    }

    public void setVideos(List<LiveVideoViewBean> videoList) {
        // Null or empty lists are ignored, so the previous videos stay shown and no rebind
        // happens.
        if (videoList != null && videoList.size() > 0) {
            this.videos = videoList;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Guards binding before any videos have been set.
        if (videos == null || videos.size() == 0) {
            return;
        }
        final LiveVideoViewBean video = videos.get(position);
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        videoViewHolder.titleView.setText(video.getTitle());
        // Appending to an empty builder just turns each formatted value, and the numeric play
        // count below, into a String.
        videoViewHolder.durationView.setText(new StringBuilder().append("").append(TimeUtils.formatMinutesSecondsLong(video.getPlayDuration())).toString());
        videoViewHolder.timeView.setText(new StringBuilder().append("").append(TimePersonalityUtil.getRelativeTimeText(video.getUpdatedTime())).toString());
        videoViewHolder.playNumView.setText(new StringBuilder().append("").append(video.getPlayNum()).toString());
        // A missing screenshot clears the cover so a recycled card does not show another video's
        // image.
        if (!CommonUtil.isEmptyString(video.getShowScreenshots())) {
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(video.getShowScreenshots()).into(videoViewHolder.coverView);
        } else {
            videoViewHolder.coverView.setImageDrawable(null);
        }

        // The rounded coloured background is rebuilt on every bind using the same shared corner
        // array.
        CommonUtil.setRoundedBackground(videoViewHolder.containerView, cornerRadii, this.context.getResources().getColor(R.color.color_ffc000));
        videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nullable business type, room id and anchor id are passed as 0 when absent.
                DemandPlayerActivity.launchBasic(getContext(),
                        video.getVideoUrl(),
                        video.getResourceId(),
                        video.getTitle(),
                        (video.getBusinessType() == null ? 0 : video.getBusinessType()),
                        video.getRoomId() == null ? 0 : video.getRoomId(),
                        video.getAnchorId() == null ? 0 : video.getAnchorId(),
                       "other",0);
                VideoReporter.Companion.reportVideoClick(position,"other",video);
            }
        });
        // Runs on every bind, so a card scrolled out of view and back in is reported again.
        VideoReporter.Companion.reportVideoShow(position,"other",video);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent view, using the adapter's context.
        itemLayout = LayoutInflater.from(context).inflate(R.layout.rv_item_video_new, null);
        return new VideoViewHolder(itemLayout);
    }

    /**
     * Used inside the click listener, where this refers to the anonymous listener instead of the
     * adapter.
     */
    private Context getContext() {
        return this.context;
    }

    /**
     * Caches the card's views; the container is looked up as a TextView and receives the rounded
     * background.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView titleView;
        public TextView durationView;
        public TextView timeView;
        public TextView playNumView;
        public TextView containerView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
            containerView = (TextView) itemView.findViewById(R.id.container);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            playNumView = (TextView) itemView.findViewById(R.id.tv_play_num);
        }
    }
}
