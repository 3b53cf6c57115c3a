/*
 * Shows the info panel under a video on the player page: author and live-room details, title, play
 * count, tags, like, comment, share and post actions, and a horizontal strip of related videos.
 * The one-argument constructor inflates the layout. View lookups, intent extras and view-model
 * observers are set up only on the first attach to a window. Each new video from the view model's
 * demandVideoInfo rebinds the panel and fires follow-up requests (relationship, like state,
 * comments, one related-video source), whose answers come back through separate LiveData
 * observers. All clicks go through one onClick switch, which mostly hands off to the hosting
 * player activity and sends tracking events.
 */
package com.dallevex.nimo.demand.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.TimePersonalityUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.component.utils.StringUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.activity.adapter.TabVideoListAdapter;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.personal.util.PersonalDataReport;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.AggregateVideoList;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.Tag;
import com.calnorel.wup.nimo_buss.ThumbsUpView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

@SuppressLint({"JceGetterSetter","JceConstructor"})
public class DemandInfoView extends LinearLayout implements View.OnClickListener{

    // Streamer id read from the intent extras. It feeds the aggregate-video request and the
    // tracking maps, and is kept apart from authorId.
    private long anchorId;
    // Author of the current video, set in bindLiveVideoInfo; it is the target of follow, unfollow
    // and profile navigation.
    private long authorId;
    private View anchorInfoLayout;
    private TextView anchorInfoView;
    private TextView anchorNameView;
    private TextView roomTypeView;
    private TextView fansCountView;
    private ImageView anchorAvatarView;
    private NiMoAnimationView liveStatusView;
    private NiMoShapeView avatarShapeView;
    private ImageView authorAvatarView;
    private TextView authorNameView;
    private TextView followerCountView;
    private TextView followButton;
    private TextView titleView;
    private TextView playNumView;
    private TextView timeView;
    private ImageView likeIconView;
    private TextView likeCountView;
    private ImageView commentIconView;
    private TextView commentCountView;
    private ImageView personalPostIconView;
    private TextView postButtonView;
    private ImageView shareIconView;
    private TextView moreText;
    private ViewGroup tabVideoContainer;
    private TextView tabNameView;
    private ImageView tabMoreIconView;
    private RecyclerView tabRecyclerView;
    // Filled by ButterKnife.bind in initRootView; shows the hashtag text inside flt_hashtag.
    @BindView(R.id.tv_hashtag)
    TextView tv_hashtag;
    // Flex row holding every non-hashtag tag; the video observer caps it at two lines.
    @BindView(R.id.fblt_video_tag)
    MaxLinesFlexBoxLayout fblt_video_tag;
    // Kind of list now shown in the related-video strip; it is passed to the adapter and decides
    // what the more icon opens.
    private TabVideoListType tabListType;
    // Numeric tab id parsed from the video. showTabVideoList resets it to 0, so non-tab lists
    // don't report or link a stale tab.
    private int tabId;
    // Id of the current video from the extras; like results and the strip's highlighted item are
    // matched against it.
    private String resourceId;
    private String videoAddress;
    private String title;
    private int businessType;
    private boolean followed;
    private DemandVideoInfoViewModel viewModel;
    private LinearLayoutManager tabLayoutManager;
    private TabVideoListAdapter tabVideoAdapter;
    // Entry-point label from the "from" extra, defaulting to "other". getBundleExtras rewrites
    // some values; it chooses the strip source and the scroll behaviour.
    private String fromSource;
    // 0 means no schedule; only a positive id triggers the recommended-video request.
    private long scheduleId = 0L;
    // The tag extras (id, name, type, search type) pick and parameterise the by-tag list when the
    // type is 12.
    private String tagId;
    private String tagName;
    private int tagType;
    private int searchType;
    // Tag the more icon opens when the strip shows a hashtag list; built from the intent tag
    // extras.
    private Tag currentTag;
    // Captured once at construction from the application's current activity. Observers, dialogs
    // and image loads all use it, and initViews does nothing when it is null.
    private final AppCompatActivity activity = (AppCompatActivity) NiMoApplication.getInstance().getCurrentActivity();
    // Lets initViews run only on the first attach, so a later reattach doesn't register the
    // observers twice.
    private boolean firstAttach = true;
    public View rootView;
    // Set from the "from" extra: 1 asks for the share dialog, 2 or 3 for the share tooltip. Each
    // path resets it to 0, so a prompt fires once per read of the extras.
    private int shareMode;
    // Non-null while the tooltip is open; dismissShareTooltip closes it and clears this field.
    private ViewTooltip shareTooltip;
    // Last post dialog created by the post buttons; the video observer hands it the id and
    // address.
    private PersonalPostVideoDialog personalPostDialog;
    // Latest non-empty video from demandVideoInfo; null until the first one arrives, so click
    // handlers check it.
    private LiveVideoView videoInfo;
    @BindView(R.id.llt_empty)
    LinearLayout llt_empty;
    // Pixel sizes derived in initViews from the dp8 and dp12 dimensions.
    private int tagIconPadding;
    private int tagPaddingHorizontal;
    private int tagPaddingVertical;
    private int tooltipPadding;
    @BindView(R.id.flt_hashtag)
    LinearLayout flt_hashtag;

    // Creates the view from code and inflates its layout.
    public DemandInfoView(Context context) {
        this(context, null);
        // Only this constructor inflates the layout and sets rootView. getView and initViews
        // depend on it, so the view has to be created through this constructor.
        rootView = initRootView(context);
    }

    public DemandInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemandInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Gives a tag view its flex layout and text style, attaches the click listener, appends it to
    // fblt_video_tag and makes that row visible.
    private void addTagTextView(TextView textView, String text, OnClickListener listener) {
        FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.setWrapBefore(false);
        layoutParam.topMargin = tagPaddingHorizontal;
        layoutParam.setMarginEnd(tagPaddingHorizontal);
        // A shrink factor of 0 keeps each tag at its natural width, so the flexbox wraps it to the
        // next line instead of squeezing it.
        layoutParam.setFlexShrink(0f);
        textView.setLayoutParams(layoutParam);

        textView.setTypeface(null, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // One line with an end ellipsis, plus the 20-em cap set in addTagView, limits the width of
        // a single long tag.
        textView.setLines(1);
        textView.setText(text);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        textView.setOnClickListener(listener);

        fblt_video_tag.addView(textView);
        fblt_video_tag.setVisibility(View.VISIBLE);
    }
    // Fills the author, title, counts and live-room parts from videoInfo. It also asks for the
    // follow relationship, so videoInfo must be set first.
    private void bindLiveVideoInfo() {
        LiveVideoView liveVideoView = this.videoInfo;
        authorNameView.setText(liveVideoView.getAuthor());
        ImageLoadManager.getInstance().with(activity)
                .asCircle()
                .url(liveVideoView.getAuthorAvatarUrl())
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .into(authorAvatarView);
        titleView.setText(liveVideoView.getTitle());
        playNumView.setText(NumberConvertUtil.formatShortCountWithBillions(liveVideoView.getPlayNum()));
        timeView.setText(TimePersonalityUtil.getRelativeTimeText(liveVideoView.getCreatedTime()));
        // A like count of zero shows the like label instead of "0"; updateLikeState uses the same
        // rule.
        if (liveVideoView.getUpNum() > 0) {
            likeCountView.setText(String.valueOf(liveVideoView.getUpNum()));
        } else {
            likeCountView.setText(com.dallevex.nimo.libpayment.R.string.im_like);
        }

        authorId = liveVideoView.getAuthorId();
        // Follower count and follow state come back through the relationShipAndFanCount observer,
        // which calls updateFollowState.
        viewModel.getRelationShipAndFanCount(authorId);
        // When the author's own room has status 1, the live animation and a two-colour ring are
        // shown; otherwise both borders are made transparent, so a ring from the previous video is
        // cleared.
        if (liveVideoView.getAuthorLiveRoomInfo() != null && liveVideoView.getAuthorLiveRoomInfo().getLiveStreamStatus() == 1) {
            liveStatusView.setVisibility(View.VISIBLE);
            avatarShapeView.setBorderColor(ResourceUtils.getColor2(R.color.color_e6175c));
            avatarShapeView.setSecondBorderColor(ResourceUtils.getColor2(R.color.white));
        } else {
            liveStatusView.setVisibility(View.GONE);
            avatarShapeView.setBorderColor(ResourceUtils.getColor2(R.color.color_transparent));
            avatarShapeView.setSecondBorderColor(ResourceUtils.getColor2(R.color.color_transparent));
        }
        if (liveVideoView.getOnlineLiveRoomInfo() != null && liveVideoView.getOnlineLiveRoomInfo() != null &&
                liveVideoView.getOnlineLiveRoomInfo().getLiveStreamStatus() == 1)
        {
            // The anchor row appears only when a live room belongs to someone other than the
            // author. When the author is the one streaming, only the avatar ring shows.
            if (liveVideoView.getOnlineLiveRoomInfo().getAnchorId() != liveVideoView.getAuthorId()){
                anchorInfoLayout.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(activity)
                        .asCircle()
                        .url(liveVideoView.getAnchorAvatarUrl())
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .into(anchorAvatarView);
                roomTypeView.setText(liveVideoView.getOnlineLiveRoomInfo().getRoomTypeName());
                fansCountView.setText(ResourceUtils.getFormattedString(com.dallevex.nimo.libpayment.R.string.inlive_info, liveVideoView.getOnlineLiveRoomInfo().getFansCount()));
                anchorNameView.setText(liveVideoView.getAnchorName());
                // The show event is reported only when the anchor row actually becomes visible.
                VideoReporter.Companion.reportStreamerIncludedShow(liveVideoView);
            }
            else {
                anchorInfoLayout.setVisibility(View.GONE);
            }
        } else {
            anchorInfoLayout.setVisibility(View.GONE);
        }
    }
    // Builds one styled tag chip, reports its show event and sets its click to open the tag page.
    private void addTagView(Tag tag, String from_vid_) {
        // Tags without a name are skipped before tracking, so they send no show event.
        if (tag == null || TextUtils.isEmpty(tag.tagName)) {
            return;
        }
        // The same map is used for the show event now and, with uid added, for every later click
        // event.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", tag.tagName);
        params.put("id", tag.tagId);
        params.put("page_vid", from_vid_);
        params.put("tagtype", String.valueOf(tag.tagType));
        DataTrackerManager.getInstance().track("sys/show/video_page/tags", params);

        String tagNameText = tag.tagName;

        TextView tagTextView = new TextView(activity);

        // Types 13 and 4 get their own colours, background and a leading icon spaced by
        // tagIconPadding. Every other type is plain text on the default background; type 12 is
        // sent to bindHashTag instead.
        switch (tag.tagType) {
            case 13:
                tagTextView.setMaxEms(20);
                tagTextView.setTextColor(getResources().getColor(R.color.common_text_level3));
                tagTextView.setBackgroundResource(R.drawable.bg_video_tag);
                tagTextView.setCompoundDrawablePadding(tagIconPadding);
                tagTextView.setCompoundDrawablesWithIntrinsicBounds(com.dallevex.nimo.libpayment.R.drawable.ic_video_tag_classify, 0, 0, 0);
                break;
            case 4:
                tagTextView.setMaxEms(20);
                tagTextView.setTextColor(getResources().getColor(R.color.common_text_purple));
                tagTextView.setBackgroundResource(R.drawable.bg_video_tag_purple);
                tagTextView.setCompoundDrawablePadding(tagIconPadding);
                tagTextView.setCompoundDrawablesWithIntrinsicBounds(com.dallevex.nimo.libpayment.R.drawable.ic_video_tag_anchor, 0, 0, 0);
                break;
            default:
                tagTextView.setMaxEms(20);
                tagTextView.setTextColor(getResources().getColor(R.color.common_text_level3));
                tagTextView.setBackgroundResource(R.drawable.bg_video_tag);
                break;
        }

        addTagTextView(tagTextView, tagNameText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page opens only when the remote config value "video_player_tag" is 1; the
                // click is tracked either way.
                if (ABTestManager.getInstance().getConfigInt("video_player_tag") == 1) {
                    // Example: tagId "55", type 13 and a name give
                    // TAG_VIDEO_URL?_tagId=55&_tagType=13&_title=<encoded name>&_layout=1, with
                    // app parameters appended next.
                    String url = Constant.TAG_VIDEO_URL + "?_tagId=" + tag.tagId + "&_tagType=" + tag.tagType +
                            "&_title=" + UrlUtil.encodeUrl(tag.tagName) + "&_layout=1";
                    url = UrlUtil.appendAppParams(url);
                    WebBrowserActivity.openUrl(activity, url, "");
                }

                // The uid is read at click time, so a login after the tag appeared is included.
                params.put("uid", String.valueOf(UserMgr.getInstance().getUdbUserId()));
                DataTrackerManager.getInstance().track("usr/click/video_page/tags", params);
            }
        });
    }

    /**
     * 绑定热门话题tag
     * @param tag
     */
    private void bindHashTag(Tag tag, String from_vid_) {
        // Fills the single hashtag row. Only type 12 with a name is accepted, and a later type-12
        // tag in the same list overwrites the text and listener of an earlier one.
        if (tag == null || TextUtils.isEmpty(tag.tagName) || tag.tagType != 12) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("name", tag.tagName);
        params.put("id", tag.tagId);
        params.put("page_vid", from_vid_);
        params.put("tagtype", String.valueOf(tag.tagType));
        DataTrackerManager.getInstance().track("sys/show/video_page/tags", params);

        // Drops the first character of the name, so "#dance" shows as "dance"; a one-character
        // name shows as empty text.
        String tagNameText = tag.tagName.substring(1);

        tv_hashtag.setText(tagNameText);

        flt_hashtag.setOnClickListener(v->{
            if (ABTestManager.getInstance().getConfigInt("video_player_tag") == 1) {
                String url = Constant.TAG_VIDEO_URL + "?_tagId=" + tag.tagId + "&_tagType=" + tag.tagType +
                        "&_title=" + UrlUtil.encodeUrl(tag.tagName) + "&_layout=1";
                url = UrlUtil.appendAppParams(url);
                WebBrowserActivity.openUrl(activity, url, "");
            }
            params.put("uid", String.valueOf(UserMgr.getInstance().getUdbUserId()));
            DataTrackerManager.getInstance().track("usr/click/video_page/tags", params);
        });
        flt_hashtag.setVisibility(VISIBLE);
    }
    // Closes any open share tooltip and clears the reference, so showShareTooltip can build a new
    // one.
    private void dismissShareTooltip() {
        if (shareTooltip != null) {
            shareTooltip.close();
            shareTooltip = null;
        }
    }

    // Inflates the layout into this view itself, so the returned view is this LinearLayout.
    // ButterKnife.bind must come after inflation for the @BindView fields to resolve.
    private View initRootView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        View rootView = View.inflate(context, R.layout.demand_info_view_layout, this);
        ButterKnife.bind(this);
        LogUtil.debugWithTag("DemandInfoViewTest", "inflated layout.");
        return rootView;
    }

    // Registers every LiveData and message-bus observer against the activity's lifecycle. It is
    // called once from initViews, so the observers live as long as the activity, not as long as
    // this view.
    private void observeViewModel() {
        viewModel.demandVideoInfo.observe(activity, new Observer<LiveVideoView>() {
            @Override
            public void onChanged(LiveVideoView liveVideoView) {
                // Results without a resource id are ignored, and the previous binding stays on
                // screen.
                if (liveVideoView == null || TextUtils.isEmpty(liveVideoView.getResourceId())) return;
                videoInfo = liveVideoView;

                // Logged in: the share icon's end is constrained to the post icon. Logged out: -1
                // unsets that link and 0 pins the end to the parent, filling the space of the
                // hidden post buttons.
                ConstraintLayout.LayoutParams shareLayoutParams = (ConstraintLayout.LayoutParams)shareIconView.getLayoutParams();
                if (UserMgr.getInstance().hasUserInfo()) {
                    personalPostIconView.setVisibility(VISIBLE);
                    postButtonView.setVisibility(View.VISIBLE);

                    // Shows "my post" when the video's anchor is the logged-in user, otherwise
                    // "repost".
                    if (liveVideoView.getAnchorId() == UserMgr.getInstance().getUdbUserId()) {
                        postButtonView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_profile_post_mypost));
                    } else {
                        postButtonView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_profile_post_repost));
                    }
                    shareLayoutParams.endToStart = R.id.ic_personal_post;
                    shareLayoutParams.endToEnd = -1;
                } else {
                    personalPostIconView.setVisibility(GONE);
                    postButtonView.setVisibility(View.GONE);

                    shareLayoutParams.endToStart = -1;
                    shareLayoutParams.endToEnd = 0;
                }

                shareIconView.setLayoutParams(shareLayoutParams);
                // An open post dialog gets the id and address when either the address or the title
                // extra is empty and the stream status is 5.
                if ((CommonUtil.isEmptyString(videoAddress) || CommonUtil.isEmptyString(title)) && liveVideoView.getVideoStreamStatus() == 5
                        && personalPostDialog != null) {
                    personalPostDialog.setVideoInfo(resourceId, videoAddress);
                }

                // Strips a "v-" or "V-" prefix, so "v-10234" becomes "10234". A bare "v-" is too
                // short to strip, and the numeric checks below then fail.
                String vid = liveVideoView.getResourceId();
                if (vid != null && vid.length() > 2 && (vid.startsWith("v-") || vid.startsWith("V-"))) {
                    vid = vid.substring(2);
                }
                if (personalPostIconView != null && personalPostIconView.getVisibility() == VISIBLE) {
                    String source = null;
                    // An extraLiveData value of 4 sets the reported source; null or any other
                    // value leaves it null.
                    if (viewModel != null && viewModel.extraLiveData.getValue() != null && (int)viewModel.extraLiveData.getValue() == 4) {
                        source = "vertical_video_fullpage_end";
                    }
                    PersonalDataReport.Companion.reportVidCreator("sys/pageshow/post/videopage", source,
                            UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().isAnchor(),
                            vid, String.valueOf(liveVideoView.getAuthorId()));
                }

                // Clears child views and cached flex lines, then hides both tag containers.
                // addTagTextView and bindHashTag show them again only when a tag is actually
                // added.
                fblt_video_tag.removeAllViews();
                fblt_video_tag.getFlexLinesInternal().clear();

                fblt_video_tag.setVisibility(View.GONE);
                flt_hashtag.setVisibility(View.GONE);
                bindLiveVideoInfo();
                fblt_video_tag.setMaxLine(2);
                // Tags are handled in list order: type 12 goes to the hashtag row, every other
                // type to the flex row.
                if (liveVideoView.getTagList() != null) {
                    for (Tag tag : liveVideoView.getTagList()) {
                        if(tag.tagType==12) { // 热门话题
                            bindHashTag(tag,vid);
                        }
                        else {
                            addTagView(tag, vid );
                        }
                    }
                    fblt_video_tag.setMaxLine(2);
                }

                // Picks one related-video source, first match wins. In order: the manager's stored
                // primary list when selectVideo accepts resourceId; the trending series when
                // fromSource starts with "trending_video"; a hashtag list when the tag extra type
                // is 12; a recommendation when scheduleId is positive; the author's tab list when
                // the video's tab id is numeric. Every request branch needs a numeric vid, and
                // when nothing matches the strip is hidden.
                if (DemandPlayerManager.getInstance().selectVideo(resourceId)) {//Tab视频列表
                    AggregateVideoList aggregateVideoList = new AggregateVideoList();
                    // This branch fills the strip at once from the stored list and leaves
                    // tabListType as it was.
                    aggregateVideoList.setLiveVideoViewList((ArrayList<LiveVideoView>) DemandPlayerManager.getInstance().getPrimaryList());
                    setTabVideoVisible(aggregateVideoList);
                } else if (fromSource.startsWith("trending_video") && vid != null && StringUtil.isNumeric(vid)) {//系列视频对应的视频列表
                    viewModel.getSeriesVideos(Long.parseLong(vid));
                } else if (tagType == 12 && vid != null && StringUtil.isNumeric(vid)) {//Hash Tag视频列表
                    currentTag = new Tag(tagId, tagType, tagName);
                    viewModel.getVideosByTag(Long.parseLong(vid), tagId, searchType);
                } else if (scheduleId > 0 && vid != null && StringUtil.isNumeric(vid)) {// 预约推荐视频
                    viewModel.getRecommendVideos(Long.parseLong(vid), scheduleId);
                } else if (liveVideoView.getTabId() != null && StringUtil.isNumeric(liveVideoView.getTabId())
                        && vid != null && StringUtil.isNumeric(vid)) {
                    tabId = Integer.parseInt(liveVideoView.getTabId());
                    viewModel.getAggregateVideos(anchorId, Long.parseLong(vid), tabId);
                } else {
                    tabVideoContainer.setVisibility(View.GONE);
                }
                // Like state is requested only for logged-in users and answers through likeResult.
                // The comment count is requested for every video.
                if (UserMgr.getInstance().hasUserInfo()) {
                    viewModel.likeVideo(resourceId);
                }
                viewModel.getCommentList(vid);

                // The two prompts test different shareMode values and each resets it to 0, so at
                // most one of them fires per bind.
                showShareTipsDialog();
                showShareTooltip();
            }
        });

        // Only the first aggregate list is used; a missing or empty list hides the strip.
        viewModel.aggregateVideos.observe(activity, new Observer<AggregateVideosView>() {
            @Override
            public void onChanged(AggregateVideosView aggregateVideosView) {
                if (aggregateVideosView != null && aggregateVideosView.getAggregateVideoLists() != null &&
                        !aggregateVideosView.getAggregateVideoLists().isEmpty()) {
                    AggregateVideoList aggregateVideoList = aggregateVideosView.getAggregateVideoLists().get(0);
                    if (aggregateVideoList != null && aggregateVideoList.getLiveVideoViewList() != null &&
                            !aggregateVideoList.getLiveVideoViewList().isEmpty()) {// 主播Tab视频列表
                        tabListType = TabVideoListType.TYPE_TAB_ID;
                        setTabVideoVisible(aggregateVideoList);
                        tabMoreIconView.setVisibility(VISIBLE);
                    } else {
                        tabVideoContainer.setVisibility(View.GONE);
                    }
                } else {
                    tabVideoContainer.setVisibility(View.GONE);
                }
            }
        });

        viewModel.recommendVideos.observe(activity, new Observer<LiveVideoListView>() {
            @Override
            public void onChanged(LiveVideoListView liveVideoViewListView) {
                // The title extra becomes the strip name. TYPE_SCHEDULE also makes
                // showTabVideoList hide the more icon.
                showTabVideoList(liveVideoViewListView, title, TabVideoListType.TYPE_SCHEDULE);
            }
        });

        viewModel.seriesVideos.observe(activity, new Observer<LiveVideoListView>() {
            @Override
            public void onChanged(LiveVideoListView liveVideoViewListView) {
                showTabVideoList(liveVideoViewListView, "Trending video", TabVideoListType.TYPE_HOT_VIDEO);
            }
        });

        viewModel.videoListByTag.observe(activity, new Observer<LiveVideoListView>() {
            @Override
            public void onChanged(LiveVideoListView liveVideoViewListView) {
                showTabVideoList(liveVideoViewListView, tagName, TabVideoListType.TYPE_HASH_TAG);
            }
        });

        // A relationship value above 0 counts as followed; the follower count goes into a "label:
        // number" line.
        viewModel.relationShipAndFanCount.observe(activity, new Observer<GetRelationShipAndFanCountRsp>() {
            @Override
            public void onChanged(GetRelationShipAndFanCountRsp rsp) {
                if (rsp != null) {
                    followerCountView.setText(String.format(Locale.getDefault(), "%s: %d", ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.follower), rsp.followCount));
                    updateFollowState(rsp.relationship > 0);
                }
            }
        });

        viewModel.followResult.observe(activity, new Observer<FollowResult>() {
            @Override
            public void onChanged(FollowResult followResult) {
                // A null or unsuccessful result shows the not-followed state.
                updateFollowState(followResult != null && followResult.isSuccess() && followResult.getRelationShip() > 0);
            }
        });

        viewModel.likeResult.observe(activity, new Observer<ThumbsUpView>() {
            @Override
            public void onChanged(ThumbsUpView thumbsUpView) {
                // Answers for other ids are dropped, so a late reply for a previous video can't
                // overwrite the current counts.
                if (thumbsUpView != null && resourceId.equals(thumbsUpView.getResourceId())) {
                    updateLikeState(thumbsUpView.getCount(), thumbsUpView.isFavor == 1);
                }
            }
        });
        viewModel.favorResult.observe(activity, new Observer<ThumbsUpView>() {
            @Override
            public void onChanged(ThumbsUpView thumbsUpView) {
                if (thumbsUpView != null && resourceId.equals(thumbsUpView.getResourceId())) {
                    updateLikeState(thumbsUpView.getCount(), thumbsUpView.isFavor == 1);
                    // Only favorResult plays the pop-in animation, and only when the new state is
                    // liked.
                    playShareScaleAnimation(thumbsUpView.isFavor == 1);
                }
            }
        });
        viewModel.commentList.observe(activity, new Observer<NimoGetCommentListRsp>() {
            @Override
            public void onChanged(NimoGetCommentListRsp nimoGetCommentListRsp) {
                if (nimoGetCommentListRsp != null) {
                    // A total of zero shows the comment label instead of a number.
                    if (nimoGetCommentListRsp.getITotalCount() > 0) {
                        commentCountView.setText(String.valueOf(nimoGetCommentListRsp.getITotalCount()));
                    } else {
                        commentCountView.setText(com.dallevex.nimo.libpayment.R.string.videopage_comment);
                    }
                }
            }
        });

        // A bus value of 1 shakes the like icon and tracks the tip's show event; other values are
        // ignored.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_like_guide_anim", Integer.class)
                .observe(activity, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer status) {
                        if (status != null && status == 1){
                            shakeLikeIcon();
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("status", "notfullscreen");
                            DataTrackerManager.getInstance().track("sys/show/goodtips/videopage", map);
                        }
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_close_owner_tips", Integer.class).observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A value of 1 reads the intent extras again, which sets shareMode again from the
                // "from" extra. The tooltip is closed for any value.
                if (integer == 1)
                {
                    getBundleExtras();
                }
                dismissShareTooltip();
            }
        });
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_no_show_info", Boolean.class).observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Toggles the empty placeholder from a flag the bus sends.
                if (show){
                    llt_empty.setVisibility(VISIBLE);
                }else {
                    llt_empty.setVisibility(GONE);
                }
            }
        });
    }

    // Scales the like icon from 0 to full size on both axes over 300 ms; when passed false it does
    // nothing.
    private void playShareScaleAnimation(boolean show) {
        if (show) {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(likeIconView, View.SCALE_X, 0f, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(likeIconView, View.SCALE_Y, 0f, 1f);
            AnimatorSet scaleAnimatorSet = new AnimatorSet();
            scaleAnimatorSet.playTogether(animatorX, animatorY);
            scaleAnimatorSet.setDuration(300);
            scaleAnimatorSet.start();
        }
    }

    // Moves the like icon -6, +6, -6 px in 500 ms and repeats 4 more times, 2500 ms in all. The
    // end listener resets the offset to 0 so the icon stops centred.
    private void shakeLikeIcon() {
        ObjectAnimator rightAnim = ObjectAnimator.ofFloat(likeIconView, View.TRANSLATION_X, -6f, 6f, -6f);
        rightAnim.setDuration(500);
        rightAnim.setRepeatCount(4);
        rightAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                likeIconView.setTranslationX(0);
            }
        });
        rightAnim.start();
    }

    // True when more than 24 hours (3600 × 1000 × 24 = 86,400,000 ms) have passed since the stored
    // time. With nothing stored, the default of 0 makes it true. Shown 10 hours ago, the gap is
    // 36,000,000 ms, so it returns false.
    private boolean isShareTipsExpired(){
        long lastTipsShownTime = SharedPreferenceManager.getLong("living_preference", "video_share_tips", 0L);
        long diffTime = System.currentTimeMillis() - lastTipsShownTime;
        return diffTime > (3600L * 1000 * 24);
    }

    // Shows the one-time share guide for shareMode 1; its button opens the player activity's share
    // dialog with 4.
    private void showShareTipsDialog() {
        if (shareMode == 1) {
            ShareTipsDialog dialog = ShareTipsDialog.newInstance();
            dialog.setClickCallBack(new ShareTipsDialog.ClickCallBack() {
                @Override
                public void onClick() {
                    if (activity instanceof DemandPlayerActivity) {
                        ((DemandPlayerActivity)activity).showShareDialog(4);

                    }
                    DataTrackerManager.getInstance().track("usr/click/clip_share_guide_popup_button", null);
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "ShareTipsDialog");

            DataTrackerManager.getInstance().track("sys/show/clip_share_guide_popup", null);

            // Reset so the guide doesn't show again when the next video is bound.
            shareMode = 0;
        }
    }

    // The positive "never mind" button only closes the dialog. The negative "unfollow" button
    // sends the request, whose outcome comes back through followResult.
    private void showUnfollowDialog(long authorId) {
        new CommonTextDialog(activity)
                .setPositiveText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.never_mind))
                .setNegativeText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.unfollow))
                .setMessage(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog baseCommonDialog, View view) {
                        baseCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog baseCommonDialog, View view) {
                        viewModel.unfollowVideo(authorId, "video_info");
                        baseCommonDialog.dismiss();
                    }
                }).show();
    }

    // Shows the share tooltip for shareMode 2 or 3 when the 24-hour window has passed and the
    // logged-in user is the video's author.
    private void showShareTooltip() {
        if ((shareMode == 2 || shareMode == 3) && isShareTipsExpired()) {
            if (videoInfo != null && videoInfo.getAuthorId() == UserMgr.getInstance().getUdbUserId()) {
                // An open tooltip is reused instead of stacked, but the timestamp and mode below
                // are still updated.
                if (shareTooltip == null) {
                    shareTooltip = ViewTooltip.on(shareIconView).autoHide(false, 0L)
                            .clickToHide(true)
                            .align(ViewTooltip.ALIGN.START)
                            .maxWidth(tooltipPadding * 11)
                            .padding(tooltipPadding, tagPaddingVertical, tooltipPadding, tagPaddingVertical)
                            .textSize(TypedValue.COMPLEX_UNIT_SP, 13)
                            .position(ViewTooltip.Position.TOP)
                            .color(ResourceUtils.getColor2(R.color.color_1a1a1a))
                            .textColor(Color.WHITE)
                            .text(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.video_publisher_share3))
                            .corner(tooltipPadding)
                            .withShadow(false);

                    shareTooltip.show();
                    DataTrackerManager.getInstance().track("sys/show/clip_share_floating", null);
                }

                // Storing now starts a new 24-hour window for isShareTipsExpired.
                SharedPreferenceManager.putLong("living_preference", "video_share_tips", System.currentTimeMillis());

                shareMode = 0;
            }
        }
    }

    // Passes the event name to the player activity's trackSimpleEvent; in any other activity it
    // does nothing.
    private void showPlayerPanel(String from) {
        if (activity instanceof DemandPlayerActivity) {
            ((DemandPlayerActivity) activity).trackSimpleEvent(from, true);
        }
    }

    // Stores the follow flag and restyles the always-visible follow button.
    private void updateFollowState(boolean followed) {
        this.followed = followed;
        followButton.setVisibility(View.VISIBLE);
        // The followed style needs a logged-in user; logged-out users see the follow style even
        // when followed is true. The field keeps the raw flag, and onClick uses it to choose
        // between the unfollow dialog and a follow request.
        if (UserMgr.getInstance().hasUserInfo() && followed) {
            followButton.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.has_follow));
            followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            followButton.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_gray);
        } else {
            followButton.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.follow));
            followButton.setCompoundDrawablesWithIntrinsicBounds(com.dallevex.nimo.libpayment.R.drawable.ic_video_follow_add, 0, 0, 0);
            followButton.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_purple_radius4);
            // The show event is tracked each time the not-followed state is drawn, and only once
            // videoInfo is set.
            trackFollowButtonShow();
        }
    }

    // Red icon and red count when liked, grey otherwise. A count of zero shows the like label.
    private void updateLikeState(long likeCount, boolean isLike) {
        likeIconView.setImageResource(isLike ? com.dallevex.nimo.libpayment.R.drawable.ic_video_like_red : com.dallevex.nimo.libpayment.R.drawable.ic_video_like_gray);
        likeCountView.setTextColor(ResourceUtils.getColorOrDefault(activity, isLike ?
                huya.com.libcommon.R.color.color_ff4040 : huya.com.libcommon.R.color.common_text_color_light_grey));
        if (likeCount > 0) {
            likeCountView.setText(String.valueOf(likeCount));
        } else {
            likeCountView.setText(com.dallevex.nimo.libpayment.R.string.im_like);
        }
    }

    // Reads only a DemandPlayerActivity intent that has extras; otherwise every field keeps its
    // current value.
    private void getBundleExtras() {
        if (activity != null && activity.getIntent() != null && activity instanceof DemandPlayerActivity
                && activity.getIntent().getExtras() != null) {
            Bundle b = activity.getIntent().getExtras();
            videoAddress = b.getString("videoAddress");
            resourceId = b.getString("resourceId");
            title = b.getString("title");
            LogUtil.debugWithTag("DemandInfoViewTest", "mResourceId:" + resourceId + ", title:" + title);

            businessType = b.getInt("businessType", 0);
            anchorId = b.getLong("anchorId", 0L);
            scheduleId = b.getLong("scheduleId", 0L);
            fromSource = b.getString("from", "other");
            tagId = b.getString("tagId", "");
            tagName = b.getString("tagName", "");
            tagType = b.getInt("tagType", 0);
            searchType = b.getInt("searchType", 0);

            // "clip" selects the share dialog; "my_videos" and "commend_and_like" select the
            // tooltip and then rewrite fromSource. Other sources leave shareMode unchanged.
            if ("clip".equals(fromSource)) {
                shareMode = 1;
            } else if ("my_videos".equals(fromSource)) {
                shareMode = 2;
                fromSource = "h5";
            } else if ("commend_and_like".equals(fromSource)) {
                shareMode = 2;
                fromSource = "other";
            }
        }
    }

    // Returns rootView, which after inflation is this view itself.
    private View getView() {
        return rootView;
    }

    // Extras are read first so resourceId and the source fields are ready, then sizes, lookups and
    // listeners. Observers are registered last, so a LiveData value delivered at registration
    // finds every view already found.
    protected void initViews() {
        if (activity == null) return;

        getBundleExtras();

        // Where dp8 is 16 px and dp12 is 24 px, the icon padding is 8 px and the vertical padding
        // is 12 px.
        tagPaddingHorizontal = (int) getResources().getDimension(R.dimen.dp8);
        tooltipPadding = (int) getResources().getDimension(R.dimen.dp12);
        tagIconPadding = tagPaddingHorizontal / 2;
        tagPaddingVertical = tooltipPadding / 2;

        viewModel = ViewModelProviders.of(activity).get(DemandVideoInfoViewModel.class);
        authorAvatarView = (ImageView) getView().findViewById(R.id.author_avatar);
        liveStatusView = (NiMoAnimationView) getView().findViewById(R.id.view_live_status);
        avatarShapeView = (NiMoShapeView) getView().findViewById(R.id.nsv_author_avatar);
        authorNameView = (TextView) getView().findViewById(R.id.author_name);
        followerCountView = (TextView) getView().findViewById(R.id.tv_follower_count);
        followButton = (TextView) getView().findViewById(R.id.tv_follow_button);
        titleView = (TextView) getView().findViewById(R.id.video_title);
        playNumView = (TextView) getView().findViewById(R.id.play_num);
        timeView = (TextView) getView().findViewById(R.id.publish_time);
        likeIconView = (ImageView) getView().findViewById(R.id.like_icon);
        likeCountView = (TextView) getView().findViewById(R.id.like_count);
        personalPostIconView = (ImageView) getView().findViewById(R.id.ic_personal_post);
        postButtonView = (TextView) getView().findViewById(R.id.tv_personal_post);
        commentIconView = (ImageView) getView().findViewById(R.id.comment_icon);
        commentCountView = (TextView) getView().findViewById(R.id.comment_count);
        shareIconView = (ImageView) getView().findViewById(R.id.share_icon);
        moreText = (TextView) getView().findViewById(R.id.video_more_text);
        tabVideoContainer = (ViewGroup) getView().findViewById(R.id.rlt_tab_videos);
        tabNameView = (TextView) getView().findViewById(R.id.tv_tab_name);
        tabMoreIconView = (ImageView) getView().findViewById(R.id.iv_tab_more);
        tabRecyclerView = (RecyclerView) getView().findViewById(R.id.rcv_tab_videos);
        anchorInfoLayout = getView().findViewById(R.id.clt_anchor_info);
        anchorAvatarView = (ImageView) getView().findViewById(R.id.anchor_avatar);
        anchorNameView = (TextView) getView().findViewById(R.id.tv_anchor_name);
        roomTypeView = (TextView) getView().findViewById(R.id.tv_anchor_room_type);
        fansCountView = (TextView) getView().findViewById(R.id.tv_anchor_fans_count);
        anchorInfoView = (TextView) getView().findViewById(R.id.tv_anchor_info);

        authorAvatarView.setOnClickListener(this);
        followButton.setOnClickListener(this);
        likeIconView.setOnClickListener(this);
        commentIconView.setOnClickListener(this);
        commentCountView.setOnClickListener(this);
        shareIconView.setOnClickListener(this);
        moreText.setOnClickListener(this);
        personalPostIconView.setOnClickListener(this);
        postButtonView.setOnClickListener(this);
        tabMoreIconView.setOnClickListener(this);
        anchorInfoLayout.setOnClickListener(this);

        observeViewModel();
    }

    // Wraps a non-empty list into an AggregateVideoList with the given name, records its type and
    // zeroes tabId before filling the strip. A null or empty list hides the strip.
    public void showTabVideoList(LiveVideoListView liveVideoViewListView, String tabName, TabVideoListType tabListType) {
        if (liveVideoViewListView != null && liveVideoViewListView.getLiveVideoViewList() != null &&
                !liveVideoViewListView.getLiveVideoViewList().isEmpty()) {
            AggregateVideoList aggregateVideoList = new AggregateVideoList();
            aggregateVideoList.setLiveVideoViewList(liveVideoViewListView.getLiveVideoViewList());
            aggregateVideoList.setTabName(tabName);
            this.tabListType = tabListType;
            tabId = 0;
            setTabVideoVisible(aggregateVideoList);
            tabMoreIconView.setVisibility(tabListType == TabVideoListType.TYPE_SCHEDULE ? GONE : VISIBLE);
        } else {
            tabVideoContainer.setVisibility(View.GONE);
        }
    }

    // Tracks that the follow button was shown, using the intent's anchorId and the current video's
    // game and id.
    public void trackFollowButtonShow() {
        if (videoInfo != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("anchorid_", String.valueOf(anchorId));
            map.put("gameid_", String.valueOf(videoInfo.getGameId()));
            map.put("vid_", videoInfo.getResourceId());
            DataTrackerManager.getInstance().track("sys/show/videopage_follow_button", map);
        }
    }
    // Runs initViews on the first attach only, since the activity and layout are needed before the
    // views can be found.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (firstAttach) {
            firstAttach = false;
            initViews();
            LogUtil.debugWithTag("DemandInfoViewTest", "onAttachedToWindow invoke initViewsAndEvents(), mFirst:" + firstAttach);
        }
        LogUtil.debugWithTag("DemandInfoViewTest", "onAttachedToWindow");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.author_avatar: {
                // If the author's room has status 1, it opens that live room; otherwise it opens
                // the author's profile and tracks the creator click. The upload-user click is
                // reported in both cases when a video is known.
                if (videoInfo != null && videoInfo.getAuthorLiveRoomInfo() != null &&
                        videoInfo.getAuthorLiveRoomInfo().getLiveStreamStatus() ==1) {
                    LivingFloatingVideoUtil.startLivingRoom(getContext(),
                            videoInfo.getAuthorLiveRoomInfo().getAnchorId(),
                            videoInfo.getAuthorLiveRoomInfo().getId(),
                            videoInfo.getAuthorLiveRoomInfo().getTemplateType(),
                            "videopage_upload_streamer");
                } else {
                    PersonalUtil.Companion.launchByUserId(activity, authorId, PersonalUtil.FromEnum.FROM_REPLAY.ordinal());
                    showPlayerPanel("usr/click/videopage/creator");
                }

                if (videoInfo != null) {
                    VideoReporter.Companion.reportUploadUserClick(videoInfo);
                }
                break;
            }
            case R.id.tv_follow_button: {
                // Follow or unfollow happens only in the player activity when its login check
                // passes. The tracking below runs regardless, and result_ reflects the state
                // before the request.
                if (activity instanceof DemandPlayerActivity && ((DemandPlayerActivity)activity).ensureLoginDefault()) {
                    if (followed) {
                        showUnfollowDialog(authorId);
                    } else {
                        String followLocation = "video_info";
                        if (viewModel != null && viewModel.extraLiveData.getValue() != null && (int)viewModel.extraLiveData.getValue() == 4) {
                            followLocation = "vertical_video_fullpage_end";
                        }
                        if (viewModel != null) {
                            viewModel.followVideo(authorId, followLocation);
                        }
                    }
                }

                if (videoInfo != null) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("guide_type", "without_floating");
                    map.put("anchorid_", String.valueOf(anchorId));
                    map.put("gameid_", String.valueOf(videoInfo.getGameId()));
                    map.put("vid_", videoInfo.getResourceId());
                    map.put("result_", followed? "unfollow" : "follow");
                    DataTrackerManager.getInstance().track("usr/click/videopage_follow_button", map);
                }

                // The extra bundle comes from NiMoBundlePool and carries the video, game and
                // author ids for the view model's event.
                Bundle b = NiMoBundlePool.obtain();
                b.putString("vid_", resourceId);
                if (videoInfo != null) {
                    b.putString("gameid_", videoInfo.getGameId() + "");
                }
                b.putString("anchorid_", authorId + "");
                viewModel.trackEvent("videopage_follow,_click", b);
                break;
            }
            case R.id.like_icon: {
                if (activity instanceof DemandPlayerActivity) {
                    ((DemandPlayerActivity)activity).requestLike();
                }

                break;
            }
            case R.id.ic_personal_post:
            case R.id.tv_personal_post: {
                if (activity instanceof DemandPlayerActivity) {
                    // An already-open post dialog is shown again instead of creating a second one;
                    // break leaves the switch.
                    if (((DemandPlayerActivity)activity).showExistingFragment("PersonalPostDialog")) {
                        break;
                    }

                    if (videoInfo != null) {
                        // It counts as a repost when the video's author isn't the logged-in user.
                        boolean isRepost = videoInfo.getAuthorId() != UserMgr.getInstance().getUdbUserId();
                        personalPostDialog = PersonalPostVideoDialog.Companion.newInstance(isRepost, UserMgr.getInstance().getUdbUserId(), resourceId, videoAddress, videoInfo.getAuthorId());
                        ((DemandPlayerActivity)activity).showDialogFragment(personalPostDialog, "PersonalPostDialog");

                        if (videoInfo != null) {
                            String vid = videoInfo.getResourceId();
                            if (vid != null && vid.length() > 2 && (vid.startsWith("v-") || vid.startsWith("V-"))) {
                                vid = vid.substring(2);
                            }

                            String source = null;
                            if (viewModel != null && viewModel.extraLiveData.getValue() != null && (int)viewModel.extraLiveData.getValue() == 4) {
                                source = "vertical_video_fullpage_end";
                            }
                            PersonalDataReport.Companion.reportVidCreator("usr/click/post_button/videopage", source,
                                    UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().isAnchor(),
                                    vid, String.valueOf(videoInfo.getAuthorId()));
                        }
                    }
                }

                break;
            }
            case R.id.comment_icon:
            case R.id.comment_count: {
                // Switches the player activity to tab 1, then tracks the comment click.
                if (activity instanceof DemandPlayerActivity) {
                    ((DemandPlayerActivity)activity).setCurrentTab(1);
                }

                showPlayerPanel("usr/click/videopage/comment");

                break;
            }
            case R.id.share_icon:
            case R.id.video_more_text: {
                if (activity instanceof DemandPlayerActivity) {
                    ((DemandPlayerActivity)activity).showShareDialog(0);
                }
                break;
            }
            case R.id.clt_anchor_info: {
                if (videoInfo != null && videoInfo.getOnlineLiveRoomInfo() != null) {
                    LivingFloatingVideoUtil.startLivingRoom( getContext(),
                            videoInfo.getOnlineLiveRoomInfo().getAnchorId(),
                            videoInfo.getOnlineLiveRoomInfo().getId(),
                            videoInfo.getOnlineLiveRoomInfo().getTemplateType(),
                            "videopage_streamer_included");

                    VideoReporter.Companion.reportStreamerIncludedClick(videoInfo);
                }
                break;
            }
            case R.id.iv_tab_more: {
                // What the more icon opens depends on tabListType; TYPE_SCHEDULE has no action
                // here, and showTabVideoList hides the icon for it.
                if (tabListType == TabVideoListType.TYPE_TAB_ID) {
                    long authorId = 0;
                    // Uses the video's anchor id when it is positive, otherwise the author id.
                    if (videoInfo != null && videoInfo.getAnchorId() > 0) {
                        authorId = videoInfo.getAnchorId();
                    } else {
                        authorId = this.authorId;
                    }
                    // Example: streamer 1001, tab 7 and the strip name give
                    // TAG_VIDEO_URL?_streamerId=1001&_tabId=7&_title=<encoded
                    // name>&_layout=0&_rank=2, with locale parameters appended.
                    String url = Constant.TAG_VIDEO_URL + "?_streamerId=" + authorId + "&_tabId=" + tabId +
                            "&_title=" + UrlUtil.encodeUrl(tabNameView.getText().toString()) + "&_layout=0&_rank=2";
                    url = UrlUtil.appendLocaleParams(url, false);
                    WebBrowserActivity.openUrl(activity, url, "");

                } else if (tabListType == TabVideoListType.TYPE_HASH_TAG) {
                    if (ABTestManager.getInstance().getConfigInt("video_player_tag") == 1) {
                        if (currentTag != null) {
                            String url = Constant.TAG_VIDEO_URL + "?_tagId=" + currentTag.tagId + "&_tagType=" + currentTag.tagType +
                                    "&_title=" + UrlUtil.encodeUrl(currentTag.tagName) + "&_layout=1";
                            url = UrlUtil.appendAppParams(url);
                            WebBrowserActivity.openUrl(activity, url, "");
                        }
                    }
                } else if (tabListType == TabVideoListType.TYPE_HOT_VIDEO) {
                    PageFly.startPage(getContext(), "com.dallevex.nimo.videos.HotVideosActivity");
                }
                // Reported for every list type, including those that open nothing.
                VideoReporter.Companion.reportTabMore();
                break;
            }
        }
    }

    // The observers are bound to the activity's lifecycle, so nothing is released here.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LogUtil.debugWithTag("DemandInfoViewTest", "onFinishInflate");
    }

    // Shows the strip and replaces its items with the given list. It stores the list as the
    // manager's primary list, which the video observer reads back through getPrimaryList when
    // selectVideo accepts a later id.
    public void setTabVideoVisible(AggregateVideoList aggregateVideoList) {
        tabVideoContainer.setVisibility(View.VISIBLE);
        // An empty name keeps whatever name the strip showed before.
        if (!TextUtils.isEmpty(aggregateVideoList.getTabName())) {
            tabNameView.setText(aggregateVideoList.getTabName());
        }
        // The adapter and the horizontal layout manager are created once and reused for every
        // later list.
        if (tabVideoAdapter == null || tabLayoutManager == null) {
            tabVideoAdapter = new TabVideoListAdapter(activity);
            tabLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            tabRecyclerView.setAdapter(tabVideoAdapter);
            tabRecyclerView.setLayoutManager(tabLayoutManager);
        }
        tabVideoAdapter.setCurrentVid(resourceId);
        tabVideoAdapter.setTabType(tabListType);
        // Clearing before appending makes the new list replace the old one instead of adding to
        // it.
        tabVideoAdapter.clearVideos();
        ArrayList<LiveVideoView> list = aggregateVideoList.getLiveVideoViewList();
        tabVideoAdapter.appendVideos(list);

        // Index of the current video in the list, or -1 when it isn't there.
        int primaryIndex = -1;
        for (int i =0; i<list.size(); i++) {
            if (list.get(i) != null && TextUtils.equals(list.get(i).resourceId, resourceId)) {
                primaryIndex = i;
                break;
            }
        }
        DemandPlayerManager.getInstance().setPrimaryList(list, primaryIndex);
        // Scrolls only when arriving from the next-video flow and the current video isn't first.
        // For example, index 3 is scrolled into view with a dp48 offset, while 0 or -1 leaves the
        // position alone.
        if (primaryIndex > 0 && TextUtils.equals(fromSource, "video_page_nextvideo")) {
            tabLayoutManager.scrollToPositionWithOffset(primaryIndex, ResourceUtils.getDimensionPixelSize2(R.dimen.dp48));
        }

        // Reported after every fill; non-tab lists report tabId 0.
        VideoReporter.Companion.reportTabClick(tabId, resourceId, authorId, list.size());
    }
    // Set by each list source and passed to the adapter; onClick uses it to decide what the more
    // icon opens.
    public enum TabVideoListType {
        TYPE_TAB_ID, TYPE_SCHEDULE, TYPE_HASH_TAG, TYPE_HOT_VIDEO
    }
}
