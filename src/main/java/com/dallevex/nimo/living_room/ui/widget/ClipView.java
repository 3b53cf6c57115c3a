/*
 * Card for one recommended clip. setData stores the LiveVideoView, records a show event and fills
 * in the cover, title, avatar, author, counts and duration. Tapping the card opens the clip in
 * DemandPlayerActivity using the stored video's fields, and tapping the "more" area opens a web
 * page of the current anchor's popular clips. Both taps do nothing until setData has stored a
 * video, and each records a click event keyed by the video's resourceId.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.TimeUtil;

import java.util.HashMap;

public class ClipView extends FrameLayout {
    private LiveVideoView videoInfo;
    private ImageView coverImage;
    private TextView titleView;
    private ImageView avatarImage;
    private TextView authorView;
    private TextView playCountView;
    private TextView commentCountView;
    private TextView durationView;

    public ClipView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ClipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(final Context context) {
        // With this view as root, inflate attaches the layout and returns this ClipView itself.
        // The first listener therefore covers the whole card.
        View view = LayoutInflater.from(context).inflate(R.layout.single_layout_clip, this);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoInfo != null) {
                    String vid = videoInfo.resourceId;
                    String videoUrl = videoInfo.videoUrl;
                    int businessType = videoInfo.businessType;
                    String title = videoInfo.title;
                    String videoResolution = videoInfo.videoResolution;
                    int cdnFlag = videoInfo.cdnFlag;
                    long gId = videoInfo.roomId;
                    long uId = videoInfo.anchorId;
                    trackEvent(videoInfo, "usr/click/liveroom_popular_clip");
                    // Uses the application context and passes the fixed source tag
                    // "liveroom_recommend" along with the clip's room and anchor ids.
                    DemandPlayerActivity.launchSimple(CommonApplication.getContext(), videoUrl, vid,
                            title, businessType, cdnFlag, videoResolution, gId, uId, "liveroom_recommend", 0);
                }
            }
        });
        view.findViewById(R.id.rl_clip_discovery_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoInfo != null) {
                    trackEvent(videoInfo, "usr/click/liveroom_popular_clip_more");
                    // The page URL uses the current anchor id from LivingRoomManager, not the
                    // clip's anchorId. It adds tab 3, the localized popular-clip title, layout 0
                    // and rank 3, and locale parameters are appended afterwards.
                    String url = Constant.TAG_VIDEO_URL + "?_streamerId=" +
                            LivingRoomManager.getInstance().getCurrentAnchorId() + "&_tabId=3" +
                            "&_title=" + ResourceUtils.getString2(R.string.popular_clip) + "&_layout=0&_rank=3";
                    url = UrlUtil.appendLocaleParams(url, false);
                    WebBrowserActivity.launch(context, url, "");
                }
            }
        });
        coverImage = view.findViewById(R.id.iv_clip_cover);
        titleView = view.findViewById(R.id.tv_clip_discovery_title);
        avatarImage = view.findViewById(R.id.iv_clip_discovery_avatar);
        authorView = view.findViewById(R.id.tv_clip_discovery_author);
        playCountView = view.findViewById(R.id.tv_clip_dicovery_play_count);
        commentCountView = view.findViewById(R.id.tv_clip_dicovery_comment);
        durationView = view.findViewById(R.id.tv_clip_discovery_duration);
        // Gives the duration label a black background with dp4 rounded corners.
        CornersDrawable commentDrawable = new CornersDrawable(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_000000),
                CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4));
        durationView.setBackground(commentDrawable);
    }

    /**
     * Events are dropped when the video has no resourceId. The map carries only "vid".
     */
    private void trackEvent(LiveVideoView videos, String event) {
        if (TextUtils.isEmpty(videos.resourceId)) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("vid", videos.resourceId);
        DataTrackerManager.getInstance().track(event, map);
    }

    /**
     * A null video is ignored and the previous one is kept. Every other call records a show event,
     * even when the same video is set again.
     */
    public void setData(LiveVideoView video) {
        if (video == null) return;
        videoInfo = video;
        trackEvent(videoInfo, "sys/show/liveroom_popular_clip");
        String cover = video.showScreenshots;
        // An empty cover or avatar URL skips the load, so an image from an earlier setData stays.
        // An empty author name likewise leaves the old text.
        if (!TextUtils.isEmpty(cover)) {
            ImageLoadManager.getInstance().with(getContext()).url(cover).into(coverImage);
        }
        titleView.setText(video.title);
        String avatar = video.authorAvatarUrl;
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoadManager.getInstance().with(getContext()).asCircle().
                    placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle).url(avatar).into(avatarImage);
        }
        if (!TextUtils.isEmpty(video.author)) {
            authorView.setText(video.author);
        }
        playCountView.setText(String.valueOf(video.playNum));
        commentCountView.setText(String.valueOf(video.commentCount));
        // playDuration is in seconds and is cast to long before multiplying by 1000, so the
        // millisecond value cannot overflow int. For example, 125 s becomes 125000 ms, and
        // TimeUtil picks the display format from that value.
        String formatter = TimeUtil.getFormat((long) video.playDuration * 1000);
        durationView.setText(TimeUtil.getTime(formatter, (long) video.playDuration * 1000));
    }
}
