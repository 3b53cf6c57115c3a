/*
 * Shows related videos on the video page and opens the player when one is tapped. appendVideos
 * adds videos and clearVideos empties the list, while currentVid only feeds the click tracking
 * event. Each bind loads the cover and avatar, fills the text fields, marks the video URL with
 * VideoAntiTimeTracker and reports a page show. The click listener notifies the optional item
 * listener, launches the player with source "video_page_related", then sends a tracking event and
 * a click report.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.widget.DemandShowLandView;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.VideoAntiTimeTracker;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DemandVideoListAdapter extends RecyclerView.Adapter<AbsViewHolder> {
    private Context context;
    /**
     * A raw list cast to LiveVideoView on bind; null elements are allowed and are skipped after
     * the title colour is set.
     */
    private List videoList;
    private String currentVid;
    private DemandShowLandView.IOnClickListener onItemClickListener = null;

    /**
     * This is a one-way switch: once setWhiteText is called, every later bind paints the title
     * white, and nothing turns it back off.
     */
    private boolean useWhiteText = false;

    public DemandVideoListAdapter(Context context) {
        this.context = context;
        this.videoList = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * With 10 existing and 5 new items this calls notifyItemRangeInserted(10, 5); an empty list or
     * an empty batch triggers notifyDataSetChanged.
     */
    public void appendVideos(List newList) {
        int startPosition = videoList.size();
        int size = newList.size();
        videoList.addAll(newList);
        if (startPosition > 0 && size > 0) {
            notifyItemRangeInserted(startPosition, size);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        if (position >= videoList.size() || !(holder instanceof VideoItemViewHolder)) {
            return;
        }
        VideoItemViewHolder viewHolder = (VideoItemViewHolder) holder;
        final LiveVideoView video = (LiveVideoView) videoList.get(position);
        if (useWhiteText) {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (null == video) {
            return;
        }
        // Images are only requested when a URL is present, so without one a recycled holder keeps
        // the previous video's image.
        if (!TextUtils.isEmpty(video.showScreenshots)) {
            ImageLoadManager.getInstance().with(context)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize2(R.dimen.dp4))
                    .placeHolder(R.drawable.place_holder_list)
                    .url(video.showScreenshots)
                    .into(viewHolder.coverImage);
        }
        if (!TextUtils.isEmpty(video.authorAvatarUrl)) {
            ImageLoadManager.getInstance().with(context)
                    .asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .url(video.authorAvatarUrl)
                    .into(viewHolder.avatarImage);
        }

        viewHolder.titleText.setText(video.title);
        viewHolder.authorText.setText(video.author);
        viewHolder.playNumText.setText(NumberConvertUtil.formatCount(video.playNum));
        viewHolder.upNumText.setText(String.valueOf(video.upNum));
        viewHolder.commentCountText.setText(String.valueOf(video.commentCount));
        // playDuration is widened to long before multiplying by 1000, so large values cannot
        // overflow int. For example, 125 becomes 125000, which both chooses the pattern and is
        // formatted with it.
        String format1 = TimeUtil.getFormatPattern(((long) video.playDuration) * 1000);
        String time = TimeUtil.formatWithPattern(format1, ((long) video.playDuration) * 1000);
        viewHolder.durationText.setText(time);
        // A non-positive updatedTime falls back to createdTime, which is formatted as yyyy/MM/dd
        // with English locale rules.
        viewHolder.updatedTimeText.setText(TimeUtils.formatWithLocalZone(video.updatedTime <= 0 ? video.createdTime : video.updatedTime, new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)));

        // This runs on every bind, so a row scrolled back into view marks its URL again.
        VideoAntiTimeTracker.getInstance().markTime(video.videoUrl);

        // A new listener is built on each bind and captures that bind's position and video; this
        // position is what both tracking calls report.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onVideoBind(video);
                }
                DemandPlayerActivity.launchSimple(context,
                        video.videoUrl,
                        video.resourceId,
                        video.title,
                        video.businessType,
                        video.cdnFlag,
                        video.videoResolution,
                        video.roomId,
                        video.anchorId,
                        "video_page_related",
                        video.loopTime);

                // Sends the list position, the author id under "roomid", the current video id and
                // the tapped video's resourceId; "vid" is null until setCurrentVid is called.
                HashMap<String, String> params = new HashMap<>();
                params.put("position", String.valueOf(position));
                params.put("roomid", String.valueOf(video.authorId));
                params.put("vid", currentVid);
                params.put("jumpvid", video.resourceId);
                DataTrackerManager.getInstance().track("usr/click/videorecommend", params);

                VideoReporter.Companion.reportPageClickWithArea(position, "video_page_related", video, false);
            }
        });

        // The show is reported on every bind, so a row that leaves and re-enters the screen is
        // reported again.
        VideoReporter.Companion.reportPageShow(position, "video_page_related", video);
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_demand_video_item, parent, false)
        );
    }

    /**
     * Does not notify the RecyclerView; the next appendVideos starts from an empty list and so
     * takes the full-refresh path.
     */
    public void clearVideos() {
        videoList.clear();
    }

    public void setCurrentVid(String currentVid) {
        this.currentVid = currentVid;
    }

    /**
     * 视频列表Item的ViewHolder
     */
    static final class VideoItemViewHolder extends AbsViewHolder {
        ImageView coverImage;
        ImageView avatarImage;
        TextView durationText;
        TextView updatedTimeText;
        TextView titleText;
        TextView authorText;
        TextView playNumText;
        TextView upNumText;
        TextView commentCountText;

        private VideoItemViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cover_img);
            avatarImage = itemView.findViewById(R.id.avatar_img);
            durationText = itemView.findViewById(R.id.duration_text);
            updatedTimeText = itemView.findViewById(R.id.updated_time_text);
            titleText = itemView.findViewById(R.id.title_text);
            authorText = itemView.findViewById(R.id.author_text);
            playNumText = itemView.findViewById(R.id.play_num_text);
            upNumText = itemView.findViewById(R.id.up_num_text);
            commentCountText = itemView.findViewById(R.id.comment_num_text);
        }
    }

    public void setOnItemClickListener(DemandShowLandView.IOnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setWhiteText() {
        this.useWhiteText = true;
    }
}
