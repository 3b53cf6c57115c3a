/*
 * Shows one tab's video list, highlighting the video whose resourceId equals currentVid and
 * marking authors whose room is live. Each bind loads the images, sets the dot, the highlight, the
 * live-ring state and a 16dp start margin on the first row only, then reports a page show. Tapping
 * the card opens the player, while tapping the avatar, author name or date opens the author's live
 * room or personal page. The source label used in reports and launches comes from tabType via
 * resolveSource, which is read at bind and click time, so setTabType and setCurrentVid belong
 * before binding.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.widget.DemandInfoView;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.SimpleLiveRoomView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TabVideoListAdapter extends RecyclerView.Adapter<AbsViewHolder> {
    private Context context;
    private List videoList;
    private String currentVid;
    /**
     * In resolveSource, a null or unlisted type maps to "video_page_tabs".
     */
    private DemandInfoView.TabVideoListType tabType;

    public TabVideoListAdapter(Context context) {
        this.context = context;
        this.videoList = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * For example, 4 existing and 6 new items give notifyItemRangeInserted(4, 6); an empty list or
     * an empty batch gives notifyDataSetChanged.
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
        // Out-of-range positions and other holder types are skipped instead of being cast.
        if (position >= videoList.size() || !(holder instanceof VideoItemViewHolder)) {
            return;
        }
        final VideoItemViewHolder viewHolder = (VideoItemViewHolder) holder;
        final LiveVideoView video = (LiveVideoView) videoList.get(position);
        if (null == video) {
            return;
        }
        // The cover is only requested when a screenshot URL exists; otherwise a recycled row keeps
        // its previous image.
        if (!TextUtils.isEmpty(video.showScreenshots)) {
            ImageLoadManager.getInstance().with(context)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize2(R.dimen.dp4), 1001)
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
        // A dotType of 1 shows the dot and any other value hides it; both cases set visibility, so
        // recycled rows never keep a stale dot.
        viewHolder.dotView.setVisibility(video.dotType == 1 ? View.VISIBLE : View.GONE);

        // Each branch resets the animation, colour and margin, so recycled rows cannot keep
        // another row's highlight. TextUtils.equals also matches two nulls, so while currentVid is
        // unset, a video with a null resourceId is highlighted.
        if (TextUtils.equals(video.resourceId, currentVid)) {
            viewHolder.playingAnim.setVisibility(View.VISIBLE);
            viewHolder.titleText.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.common_text_purple));
            ((FrameLayout.LayoutParams) viewHolder.titleText.getLayoutParams()).setMarginStart(ResourceUtils.getDimensionPixelSize2(R.dimen.dp16));
        } else {
            viewHolder.playingAnim.setVisibility(View.GONE);
            viewHolder.titleText.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.common_text_level1));
            ((FrameLayout.LayoutParams) viewHolder.titleText.getLayoutParams()).setMarginStart(0);
        }
        viewHolder.titleText.setText(video.title);
        viewHolder.authorText.setText(video.author);
        viewHolder.playNumText.setText(NumberConvertUtil.formatPlayCount(video.playNum));
        // The int duration is widened to long before the multiplication by 1000; for example, 3700
        // becomes 3700000, which chooses the pattern and is formatted with it.
        String format1 = TimeUtil.getFormatPattern(((long) video.playDuration) * 1000);
        String time = TimeUtil.formatWithPattern(format1, ((long) video.playDuration) * 1000);
        viewHolder.durationText.setText(time);
        // A non-positive updatedTime falls back to createdTime, which is shown as yyyy/MM/dd with
        // English locale rules.
        viewHolder.updatedTimeText.setText(TimeUtils.formatWithLocalZone(video.updatedTime <= 0 ? video.createdTime : video.updatedTime, new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)));

        SimpleLiveRoomView room = video.authorLiveRoomInfo;
        // Only liveStreamStatus 1 turns on the streaming animation and the two-colour avatar
        // border; otherwise both borders are set transparent, clearing any ring left on a recycled
        // row.
        if (room != null && room.liveStreamStatus == 1) {
            viewHolder.streamingAnim.setVisibility(View.VISIBLE);
            viewHolder.avatarShape.setBorderColor(ResourceUtils.getColor2(R.color.color_e6175c));
            viewHolder.avatarShape.setSecondBorderColor(ResourceUtils.getColor2(R.color.white));
        } else {
            viewHolder.streamingAnim.setVisibility(View.GONE);
            viewHolder.avatarShape.setBorderColor(ResourceUtils.getColor2(R.color.color_transparent));
            viewHolder.avatarShape.setSecondBorderColor(ResourceUtils.getColor2(R.color.color_transparent));
        }
        ((RecyclerView.LayoutParams)viewHolder.itemView.getLayoutParams()).setMarginStart(position == 0 ? ResourceUtils.getDimensionPixelSize2(R.dimen.dp16) : 0);
        // The click reports the tab click and a card-area click (flag false), then launches the
        // player with the same source label.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                VideoReporter.Companion.reportVideoTabClick(position, video.resourceId, String.valueOf(video.authorId));
                VideoReporter.Companion.reportPageClickWithArea(position, resolveSource() , video, false);

                DemandPlayerActivity.launchSimple(context,
                        video.videoUrl,
                        video.resourceId,
                        video.title,
                        video.businessType,
                        video.cdnFlag,
                        video.videoResolution,
                        video.roomId,
                        video.anchorId,
                        resolveSource(),
                        video.loopTime);
            }
        });


        // This one listener is shared by the avatar shape, avatar image, author name and date. It
        // re-reads the room at click time and reports with the area flag true.
        View.OnClickListener jumpListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleLiveRoomView room = video.authorLiveRoomInfo;
                // The live room opens only when the author is live and both the room id and anchor
                // id are positive; any other case opens the author's personal page by authorId.
                if (room != null && room.liveStreamStatus == 1 && room.id > 0 && room.anchorId > 0) {
                    LivingFloatingVideoUtil.startLivingRoom(context,
                            room.anchorId, room.id, room.templateType, "videocard_trendingvideo");
                } else {
                    PersonalUtil.Companion.launchByUserId(context, video.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal());
                }

                VideoReporter.Companion.reportPageClickWithArea(position, resolveSource() , video, true);
            }
        };

        viewHolder.avatarShape.setOnClickListener(jumpListener);
        viewHolder.avatarImage.setOnClickListener(jumpListener);
        viewHolder.authorText.setOnClickListener(jumpListener);
        viewHolder.updatedTimeText.setOnClickListener(jumpListener);

        // The show is reported on every bind, including rebinds after scrolling.
        VideoReporter.Companion.reportPageShow(position, resolveSource(), video);
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_demand_related_video, parent, false)
        );
    }

    /**
     * Does not notify; the next appendVideos starts from zero items and so does a full refresh.
     */
    public void clearVideos() {
        videoList.clear();
    }

    public void setCurrentVid(String currentVid) {
        this.currentVid = currentVid;
    }

    /**
     * A change here applies to later binds and to later taps on rows already on screen, because
     * resolveSource reads the field each time.
     */
    public void setTabType(DemandInfoView.TabVideoListType tabType) {
        this.tabType = tabType;
    }

    /**
     * 视频列表Item的ViewHolder
     */
    static final class VideoItemViewHolder extends AbsViewHolder {
        ImageView coverImage;
        ImageView avatarImage;
        NiMoShapeView avatarShape;
        TextView durationText;
        TextView updatedTimeText;
        TextView titleText;
        TextView authorText;
        TextView playNumText;
        TextView dotView;
        NiMoAnimationView playingAnim;
        NiMoAnimationView streamingAnim;

        private VideoItemViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cover_img);
            avatarImage = itemView.findViewById(R.id.avatar_img);
            durationText = itemView.findViewById(R.id.duration_text);
            updatedTimeText = itemView.findViewById(R.id.updated_time_text);
            titleText = itemView.findViewById(R.id.title_text);
            authorText = itemView.findViewById(R.id.author_text);
            playNumText = itemView.findViewById(R.id.play_num_text);
            dotView = itemView.findViewById(R.id.dot_view);
            playingAnim = itemView.findViewById(R.id.anim_playing);
            // These two ids come from the libpayment R class, unlike the others, which use the
            // imported libcommon R.
            avatarShape = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.shape_avatar);
            streamingAnim = itemView.findViewById(com.dallevex.nimo.libpayment.R.id.anim_streaming);
        }
    }

    /**
     * TYPE_TAB_ID maps to "video_page_tabs", TYPE_HASH_TAG to "video_page_hastag", TYPE_HOT_VIDEO
     * to "video_page_trending", and null or any other type to "video_page_tabs".
     */
    private String resolveSource() {
        if (tabType == DemandInfoView.TabVideoListType.TYPE_TAB_ID) {
            return "video_page_tabs";
        }
        if (tabType == DemandInfoView.TabVideoListType.TYPE_HASH_TAG) {
            return "video_page_hastag";
        }
        if (tabType == DemandInfoView.TabVideoListType.TYPE_HOT_VIDEO) {
            return "video_page_trending";
        }
        return "video_page_tabs";
    }
}
