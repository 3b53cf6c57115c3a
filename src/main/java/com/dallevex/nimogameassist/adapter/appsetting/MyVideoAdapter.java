/*
 * Shows a user's recorded clips, each with cover, title, duration, date and a state label chosen
 * by videoStreamStatus, and forwards actions to a VideoOperationListener. The adapter owns one
 * list. setVideos replaces its contents, addVideos and addVideo append, removeVideo and
 * updateVideo find a stored entry by equality or id, and every change redraws the whole list. A
 * row holder formats its own fields and, on a tap, looks up the clip by adapter position. The more
 * button opens a choice dialog whose entries depend on the clip's status and whose choice goes to
 * the listener.
 */
package com.dallevex.nimogameassist.adapter.appsetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.CutPointListRsp;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.ChooiseItemDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyVideoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CutPointListRsp.LiveVideoInfo> videos;
    private SimpleDateFormat dateFormat;

    private VideoOperationListener operationListener;

    public MyVideoAdapter(Context context, VideoOperationListener listener) {
        this.context = context;
        this.operationListener = listener;
        // Created empty and never reassigned, so it is never null; setVideos and addVideos copy
        // the given items into it.
        this.videos = new ArrayList<>();
        this.dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    }

    /**
     * 设置视频列表
     * @param videos
     */
    public void setVideos(List<CutPointListRsp.LiveVideoInfo> videos) {
        this.videos.clear();
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    /**
     * 添加视频列表
     * @param videos
     */
    public void addVideos(List<CutPointListRsp.LiveVideoInfo> videos) {
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    /**
     * Matches by equals or by equal id, and removes only the first stored entry that matches;
     * nothing happens when none does.
     */
    public void removeVideo(CutPointListRsp.LiveVideoInfo vid) {
        CutPointListRsp.LiveVideoInfo realVideo = null;
        for (CutPointListRsp.LiveVideoInfo video : videos) {
            if (video.equals(vid) || video.getId().equals(vid.getId())) {
                realVideo = video;
                break;
            }
        }

        if (realVideo != null) {
            videos.remove(realVideo);
            notifyDataSetChanged();
        }
    }

    /**
     * Only status and title are copied onto the stored entry; its other fields keep their old
     * values.
     */
    public void updateVideo(CutPointListRsp.LiveVideoInfo vid) {
        CutPointListRsp.LiveVideoInfo realVideo = null;
        for (CutPointListRsp.LiveVideoInfo video : videos) {
            if (video.equals(vid) || video.getId().equals(vid.getId())) {
                realVideo = video;
                break;
            }
        }

        if (realVideo != null) {
            realVideo.setVideoStreamStatus(vid.getVideoStreamStatus());
            realVideo.setTitle(vid.getTitle());
            notifyDataSetChanged();
        }
    }

    /**
     * 添加一个视频
     * @param video
     */
    public void addVideo(CutPointListRsp.LiveVideoInfo video) {
        this.videos.add(video);
        notifyDataSetChanged();
    }

    /**
     * Forwards a row tap; with no listener the tap is ignored.
     */
    public void onItemClick(CutPointListRsp.LiveVideoInfo video) {
        if (operationListener != null) {
            operationListener.onItemClick(video);
        }
    }

    /**
     * “更多”按钮点击事件
     * 弹出更多操作弹窗
     * @param video
     */
    private void showMoreDialog(final CutPointListRsp.LiveVideoInfo video) {
        List<ChooiseItemDialog.ChooiseItemInfo> items = new ArrayList<>();

        // Status 4 offers publish, save, delete; status 5 offers share, save, delete; any other
        // status offers delete alone.
        if (video.getVideoStreamStatus() == 4 || video.getVideoStreamStatus() == 5) {
            // 可以分享或发布
            if (video.getVideoStreamStatus() == 4) {
                // 发布
                items.add(new ChooiseItemDialog.ChooiseItemInfo(context.getResources().getString(R.string.br_video_publishvideo), 0L));
            } else {
                // 分享
                items.add(new ChooiseItemDialog.ChooiseItemInfo(context.getResources().getString(R.string.br_app_clip_share), 0L));
            }
            // Dialog ids are 0 for publish or share, 1 for save and 2 for delete; the listener
            // below dispatches on these ids.
            items.add(new ChooiseItemDialog.ChooiseItemInfo(context.getResources().getString(R.string.br_app_clip_save), 1L));
        }

        // 删除（任何时候都可以删除）
        items.add(new ChooiseItemDialog.ChooiseItemInfo(context.getResources().getString(R.string.br_app_clip_delete), 2L));

        ChooiseItemDialog.ChooiseItemParams params = new ChooiseItemDialog.ChooiseItemParams();
        params.setItems(items);
        params.setData(video);
        params.setListener(new ChooiseItemDialog.OnChooiseItemListener() {
            @Override
            public void onChooiseItem(ChooiseItemDialog.ChooiseItemParams params, ChooiseItemDialog.ChooiseItemInfo item, int position) {
                if (operationListener != null) {
                    // Id 0 calls onShare for both the publish entry of status 4 and the share
                    // entry of status 5, so the receiver tells them apart by the clip's status.
                    if (item.getId() == 0L) {
                        // 分享
                        operationListener.onShare((CutPointListRsp.LiveVideoInfo) params.getData());
                    } else if (item.getId() == 1L) {
                        operationListener.onSave((CutPointListRsp.LiveVideoInfo) params.getData());
                    } else {
                        // Every id other than 0 and 1, which here means 2, goes to onDelete.
                        operationListener.onDelete((CutPointListRsp.LiveVideoInfo) params.getData());
                    }
                }
            }
        });
        DialogBuild.with(context).setDialogClass(ChooiseItemDialog.class, params).show();

        // After showing the dialog, reports a more-button click event carrying the clip id and
        // game id under the current user id.
        HashMap<String, String> map = new HashMap<>();
        map.put("vid", video.getId());
        map.put("gameid", String.valueOf(video.getGameId()));
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "myvideo_video_more_click", map);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the row's root in XML are not
        // applied and RecyclerView gives the row its default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.br_myvideo_item_info, null);

        return new MyVideoAdapter.VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyVideoAdapter.VideoViewHolder) {
            ((VideoViewHolder) holder).bind(videos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * Receives row taps and the choice made in the more dialog; every callback gets the clip the
     * row showed.
     */
    public interface VideoOperationListener {
        void onShare(CutPointListRsp.LiveVideoInfo video);
        void onSave(CutPointListRsp.LiveVideoInfo video);
        void onDelete(CutPointListRsp.LiveVideoInfo video);
        void onItemClick(CutPointListRsp.LiveVideoInfo video);
    }

    /**
     * Acts as the click listener for both the row and its more button, and builds its own pair of
     * formatters per holder.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView coverImage;
        private TextView playCountText;
        private TextView durationText;
        private TextView nameText;
        private TextView dateText;
        private TextView stateText;
        private View releaseView;
        private View moreButton;
        private View playCountIcon;

        // 视频时长显示（分:秒）
        private SimpleDateFormat durationFormat;
        // 视频时间显示（年/月/日）
        private SimpleDateFormat dateFormat;


        public VideoViewHolder(View itemView) {
            super(itemView);

            initFormatters();
            bindViews(itemView);
        }

        private void initFormatters() {
            // Formatting a duration as time since epoch in UTC yields minutes:seconds:
            // playDuration 125 becomes 125000 ms and shows 02:05.
            durationFormat = new SimpleDateFormat("mm:ss", Locale.US);
            durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // No time zone is set, so dates show in the device's default zone.
            dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        }

        private void bindViews(View itemView) {
            coverImage = itemView.findViewById(R.id.item_video_iv);
            playCountText = itemView.findViewById(R.id.item_video_player_count_tv);
            durationText = itemView.findViewById(R.id.item_video_player_time_tv);
            nameText = itemView.findViewById(R.id.item_video_name_tv);
            dateText = itemView.findViewById(R.id.item_video_date_tv);
            stateText = itemView.findViewById(R.id.item_video_state_tv);
            releaseView = itemView.findViewById(R.id.item_video_release);
            moreButton = itemView.findViewById(R.id.item_video_date_more_iv);
            playCountIcon = itemView.findViewById(R.id.item_video_player_count_iv);

            moreButton.setOnClickListener(this);
            itemView.findViewById(R.id.item_video_layout).setOnClickListener(this);
        }

        /**
         * 绑定界面数据
         * @param video
         */
        public void bind(CutPointListRsp.LiveVideoInfo video) {

            if (video == null) {
                return;
            }

            // Holders are recycled, so text and visibilities that some statuses change are reset
            // first; only status 5 refills the play count and shows its icon.
            playCountText.setText("");
            nameText.setText(video.getTitle() + "");
            // getPlayDuration is taken as seconds and scaled to milliseconds for the formatter.
            durationText.setText(durationFormat.format(new Date(video.getPlayDuration() * 1000L)));
            long date = video.getUpdatedTime();
            // An update time of 0 falls back to the creation time; both are treated as
            // milliseconds since epoch.
            if (date == 0) {
                date = video.getCreatedTime();
            }
            dateText.setText(dateFormat.format(new Date(date)));
            moreButton.setVisibility(View.VISIBLE);
            playCountIcon.setVisibility(View.GONE);

            // A status outside 0 to 5 leaves stateText and releaseView as the previous binding
            // left them.
            switch (video.getVideoStreamStatus()) {
                case 0:
                    // 视频生成中
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText(R.string.br_video_generating);
                    releaseView.setVisibility(View.GONE);
                    // While a clip is generating or verifying, the more button is hidden; failed
                    // clips (1 and 3) keep it, but their dialog offers only delete.
                    moreButton.setVisibility(View.GONE);
                    break;
                case 1:
                    // 视频生成失败
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText(R.string.br_video_fail);
                    releaseView.setVisibility(View.GONE);
                    break;
                case 2:
                    // 视频验证中
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText(R.string.br_video_verifying);
                    releaseView.setVisibility(View.GONE);
                    moreButton.setVisibility(View.GONE);
                    break;
                case 3:
                    // 视频验证失败
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText(R.string.br_video_verifyfail);
                    releaseView.setVisibility(View.GONE);
                    break;
                case 4:
                    // 视频生成成功
                    stateText.setVisibility(View.GONE);
                    // Only a successfully generated clip shows releaseView, and its more dialog
                    // offers publish.
                    releaseView.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    playCountText.setText(String.valueOf(video.getPlayNum()));

                    stateText.setVisibility(View.GONE);
                    releaseView.setVisibility(View.GONE);
                    playCountIcon.setVisibility(View.VISIBLE);
                    // 视频审核成功
                    break;
            }

            // 获取截图
            PicassoUtils.loadRoundedImage(video.getShowScreenshots(), coverImage, 4, 2, R.drawable.br_video_place_bg);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // getAdapterPosition is negative (NO_POSITION) when the holder has no current adapter
            // position, for example while it is being removed; such taps are logged and dropped.
            int position = getAdapterPosition();
            if (position < 0) {
                LogManager.error(6, "MyVideoAdapter onClick position < 0");
                return;
            }
            // Both branches read videos at this position, so the clip is whichever one is at that
            // index when the tap happens.
            if (id == R.id.item_video_date_more_iv) {
                // 更多
                showMoreDialog(videos.get(position));
            } else if (id == R.id.item_video_layout) {
                onItemClick(videos.get(position));
            }
        }
    }

}
