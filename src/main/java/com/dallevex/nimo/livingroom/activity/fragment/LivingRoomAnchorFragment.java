/*
 * Builds the anchor tab of a live room. It shows a header with the anchor info block, an
 * announcement notice and a horizontal row of playback videos, followed by a two-column grid of
 * recommended rooms. Room info, playback and recommendation data arrive through LiveData on two
 * activity-scoped view models, and the observers fill the two adapters' backing lists. The shared
 * fields roomBean, lastNotifiedRoomId, lastRecommendAnchorId and lastReportedAnchorId stop the
 * same room or anchor from being processed or reported twice. A sticky live-status event and the
 * gift-tab message bus feed the on/off-live flag and exposure tracking. Clicking a recommended
 * room reports the click, moves the highlight and switches rooms.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.Nimo.RoomScreenshotsView;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.serviceapi.response.DemandVideoInfoBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.event.LivingEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.presenter.impl.LivingRoomAnchorPresenterImpl;
import com.dallevex.nimo.livingroom.serviceapi.response.AnchorPlaybackRsp;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.dallevex.nimo.livingroom.view.ILivingRoomAnchorView;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.LivingRoomAnchorInfoBlockView;
import com.dallevex.nimo.livingroom.widget.LivingRoomNoticeBlockView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the anchor view interface, but showAnchorInfo is empty, so all content comes from the
 * view-model observers registered in initHeaderView.
 */
public class LivingRoomAnchorFragment extends BaseFragment implements ILivingRoomAnchorView {


    /**
     * Hosts both the inflated header (added with addHeaderView) and the recommended-room cells.
     */
    @BindView(R.id.rlv_anchor_tab)
    SnapPlayRecyclerView rlv_anchor_tab;

    private Context context;
    private RecommendAdapter recommendAdapter;
    /**
     * Backing list for RecommendAdapter; cleared and refilled on every recommendation update.
     */
    private List<LiveRoomView> recommendRooms = new ArrayList<>();
    /**
     * Backing list for PlayBackAdapter; replaced only when a non-empty playback response arrives.
     */
    private List<DemandVideoInfoBean> playbackVideos = new ArrayList<>();
    /**
     * Pixel gap put on the inner side of each grid cell so that the two columns are separated.
     */
    private int dividerMarginPx;
    /**
     * Room id whose header content was last applied; starts at 0, and ids of 0 or less never pass
     * the check that uses it.
     */
    private long lastNotifiedRoomId;
    private LivingRoomViewModel livingRoomViewModel;
    /**
     * Anchor for which recommendation exposure was last reported, so exposure events fire once per
     * anchor.
     */
    private long lastReportedAnchorId;
    /**
     * Anchor for which recommended rooms were last requested; a repeat request for the same anchor
     * only refreshes the highlight.
     */
    private long lastRecommendAnchorId;
    /**
     * True only while the gift panel reports tab value 1; gates exposure reporting when
     * recommendations arrive.
     */
    private boolean giftTabSelected;

    LivingRoomAnchorInfoBlockView anchorInfoBlock;
    LivingRoomNoticeBlockView noticeBlock;
    private PlayBackAdapter playbackAdapter;
    private RelativeLayout playbackContainer;
    private RoomBean roomBean;
    private FrameLayout playbackLayout;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    /**
     * Time of the last accepted recommended-room click, used for the 500 ms debounce across all
     * cells.
     */
    private long lastClickTime;
    /**
     * Also feeds the "status" parameter (on_live/off_live) of the recommendation tracking events.
     */
    private boolean anchorLive = true;// 主播是否开播
    /**
     * Once a non-empty recommendation list has arrived, later room-info updates stop calling
     * refreshRecommend.
     */
    private boolean hasRecommendRooms = false;

    /**
     * Returns a new presenter from createAnchorPresenter on each call.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return createAnchorPresenter();
    }

    public static LivingRoomAnchorFragment newInstance() {
        return new LivingRoomAnchorFragment();
    }

    public LivingRoomAnchorPresenterImpl createAnchorPresenter() {
        return new LivingRoomAnchorPresenterImpl();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_anchor_layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        LogManager.d("anchor fg", "onFirstUserVisible");
        // Clearing the flag lets the next room-info update request recommendations again.
        hasRecommendRooms = false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @Override
    protected void onNetworkConnected(int type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Cached because both adapters and the header inflation read this field later.
        context = getContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rlv_anchor_tab.setLayoutManager(gridLayoutManager);
        recommendAdapter = new RecommendAdapter();
        rlv_anchor_tab.setRecycleViewAdapter(recommendAdapter);
        // The dimension resource is converted to pixels and truncated to int.
        dividerMarginPx = (int) getResources().getDimension(R.dimen.dp3_half);

        // The view models are scoped to the activity, so other fragments of the same activity
        // share them; if there is no activity they stay null and the room-info observers are
        // skipped.
        if(null != getActivity()){
            livingRoomViewModel = ViewModelProviders.of(getActivity()).get(LivingRoomViewModel.class);
            roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        }
        // Must come after the view-model lookup, because it registers observers on those view
        // models.
        initHeaderView();
        // 礼物面板tab切换
        final LivingRoomAnchorFragment fragment = LivingRoomAnchorFragment.this;
        // Observed with this fragment as owner; each posted tab value is handed to
        // onGiftSwitchTab.
        NiMoMessageBus.getInstance().with("messagebus_gift_switch_tab", Integer.class)
                .observe(LivingRoomAnchorFragment.this, (tabInfo) -> fragment.onGiftSwitchTab(tabInfo));
    }

    private void onGiftSwitchTab(Integer tabInfo) {
        // A null value or any value other than 1 clears the flag; for example, 1 sets it and 0
        // clears it.
        giftTabSelected = tabInfo != null && tabInfo == 1;
        if (giftTabSelected) {
            // Safe to call repeatedly, because reportRecommendExposure skips an anchor already
            // reported.
            reportRecommendExposure();
        }
    }


    /**
     * Sticky delivery hands over the last posted status when the subscriber registers, and MAIN
     * mode runs the handler on the UI thread so it may touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        // A null event or either failure status counts as offline; every other status counts as
        // live. The playback section is shown only while offline.
        anchorLive = event != null && event.status != LivingStatus.Channel_Failed && event.status != LivingStatus.GET_LINE_FAILED;
        if (playbackLayout != null) {
            if (anchorLive) {
                playbackLayout.setVisibility(View.GONE);
            } else {
                playbackLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void initHeaderView() {

        // Inflated with no parent, so the header is attached later through addHeaderView.
        View headerView = LayoutInflater.from(context).inflate(R.layout.living_room_anchor_tab_header, null);
        anchorInfoBlock = headerView.findViewById(R.id.living_room_anchor_info_block);
        anchorInfoBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current room from LivingRoomManager at click time rather than from the
                // roomBean field.
                RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getLivingRoomInfo().getPropertiesValue();
                if (null != roomBean) {
                    if (CommonViewUtil.isValidActivity(getActivity())) {
                        // The anchor page URL is the constant prefix followed by the room id.
                        WebBrowserActivity.start(context, Constant.USER_PAGER_ANCHOR_URL + roomBean.getId(), "");
                    }
                }
            }
        });
        ImageView imv_guide_click = headerView.findViewById(R.id.imv_guide_click);
        // In right-to-left layouts the guide arrow is swapped for the left-pointing drawable.
        if (CommonUtil.isLayoutRTL()) {
            imv_guide_click.setImageResource(R.drawable.left_guide_click);
        }
        playbackLayout = headerView.findViewById(R.id.flt_playback);
        playbackContainer = headerView.findViewById(R.id.rlt_playback);
        TextView txt_playback_more = headerView.findViewById(R.id.txt_playback_more);
        if (CommonUtil.isLayoutRTL()) {
            CommonUtil.setCompoundDrawable(txt_playback_more, R.drawable.left_guide_click, 0, 0, 0);
        }
        txt_playback_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomBean dataBean = (RoomBean) LivingRoomManager.getInstance().getLivingRoomInfo().getPropertiesValue();
                if (dataBean != null) {
                    // For room id 42, the URL built from the person-video prefix plus "42" is
                    // passed through buildUrl and formatUrl, then "&label=replay" is appended.
                    String url = UrlUtil.formatUrl(UrlUtil.buildUrl(Constant.PERSON_VIDEO_URL + dataBean.getId(), false)) + "&label=replay";
                    WebBrowserActivity.start(context, url, "");
                    DataTrackerManager.getInstance().onEvent("usr/click/liveroom_reply_more", null);
                }
            }
        });

        SnapPlayRecyclerView rlv_playback_tab = headerView.findViewById(R.id.rv_playback);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_playback_tab.setLayoutManager(linearLayoutManager);
        playbackAdapter = new PlayBackAdapter();
        rlv_playback_tab.setAdapter(playbackAdapter);

        TextView txt_recommend_title = headerView.findViewById(R.id.txt_recommend_title);

        noticeBlock = headerView.findViewById(R.id.living_room_notice_block);
        // Starts empty until the first room-info update sets the announcement or the share tip.
        noticeBlock.setExpandContent("");
        // Adding the header to the grid makes it scroll together with the recommended rooms.
        rlv_anchor_tab.addHeaderView(headerView);

        // Both observers are registered only when the activity view model was obtained.
        if (roomInfoViewModel != null) {
            roomInfoViewModel.roomInfoData.observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object t) {
                    onRoomChanged((RoomBean) t);
                }

                public void onRoomChanged(@Nullable RoomBean data) {
                    // Ignores callbacks delivered while the fragment is not attached.
                    if (!isAdded()) {
                        return;
                    }
                    if (data != null) {
                        // roomBean is refreshed on every non-null update, even when the room id is
                        // unchanged.
                        roomBean = data;
                        long roomId = data.getId();
                        // Example: with lastNotifiedRoomId 0, an update for room 100 runs this
                        // block and stores 100; a second update for 100 skips it; room id 0 never
                        // enters.
                        if (roomId > 0 && lastNotifiedRoomId != roomId) {
                            // Recommendations are requested only until a non-empty list has been
                            // received.
                            if (!hasRecommendRooms) {
                                refreshRecommend(data);
                            }
                            // Anchor data is requested for every room sort except 1.
                            if (roomInfoViewModel != null && data.getRoomSort() != 1) {
                                roomInfoViewModel.requestAnchorData(data.getAnchorId());
                            }
                            // An empty announcement shows the share tip and reports a live-show
                            // event; otherwise the announcement text is shown as is.
                            if (CommonUtil.isEmpty(data.getAnchorAnnouncement())) {
                                String shareTips = ResourceUtils.getString(R.string.share_tips);
                                noticeBlock.setExpandContent(shareTips);
                                reportLiveShow();
                            } else {
                                String content = data.getAnchorAnnouncement();
                                noticeBlock.setExpandContent(content);
                            }

                            lastNotifiedRoomId = roomId;
                        }
                        // Runs for every non-null update, so the grid highlight follows the
                        // current anchor even when the room is unchanged.
                        updateRecommendAnchor(roomBean.getAnchorId());
                    }
                }
            });

            roomInfoViewModel.playbackData.observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    onPlaybackChanged((AnchorPlaybackRsp) o);
                }

                public void onPlaybackChanged(@Nullable AnchorPlaybackRsp rsp) {
                    // A null response, missing data or an empty list hides the playback container
                    // and leaves the previous list in place.
                    if (rsp!=null && rsp.data!=null && rsp.data.liveVideoViewList != null && rsp.data.liveVideoViewList.size() > 0) {
                        playbackVideos.clear();
                        playbackVideos.addAll(rsp.data.liveVideoViewList);
                        playbackAdapter.notifyDataSetChanged();
                        playbackContainer.setVisibility(View.VISIBLE);

                        if (roomBean != null) {
                            // One "sys/show/liveroom_reply" event per video with 1-based
                            // positions, e.g. three videos give positions 1, 2 and 3; skipped when
                            // no room is known.
                            for (int i = 1; i <= rsp.data.liveVideoViewList.size(); i++) {
                                Map<String, String> params = new HashMap<>();
                                params.put("position", "" + i);
                                params.put("streameruid", "" + roomBean.getAnchorId());
                                params.put("gameid", "" + roomBean.getRoomType());
                                DataTrackerManager.getInstance().onEvent("sys/show/liveroom_reply", params);
                            }
                        }
                    } else {
                        playbackContainer.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Recommendation results go to updateRecommendRooms together with the header's title view.
        livingRoomViewModel.recommendData.observe(this, recommendAnchors -> updateRecommendRooms(txt_recommend_title, recommendAnchors));

    }

    /**
     * Replaces the grid contents, toggles the recommendation title and updates hasRecommendRooms,
     * which refreshRecommend's caller checks.
     */
    private void updateRecommendRooms(TextView txt_recommend_title, ArrayList recommendAnchors) {
        recommendRooms.clear();
        // A null or empty list hides the title and leaves the grid empty.
        hasRecommendRooms = recommendAnchors != null && recommendAnchors.size() > 0;
        if (txt_recommend_title != null) {
            txt_recommend_title.setVisibility(hasRecommendRooms ? View.VISIBLE : View.GONE);
        }
        if (hasRecommendRooms) {
            recommendRooms.addAll(recommendAnchors);
            // Exposure is reported only if the gift tab (value 1) is already selected; otherwise
            // onGiftSwitchTab reports it later.
            if (hasRecommendRooms && giftTabSelected) {
                reportRecommendExposure();
            }
            // setAnchorId calls notifyDataSetChanged, so this also redraws the newly filled list
            // with the current anchor highlighted.
            updateRecommendAnchor(LivingRoomManager.getInstance().getCurrentAnchorId());
        } else if (recommendAdapter != null) {
            // The list was cleared above, so the adapter must be told explicitly that it is now
            // empty.
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one "sys/pageshow/recommend/room_me" event per recommended room with 1-based
     * positions; e.g. four rooms for anchor 7 give four events, and further calls send nothing
     * until the anchor changes. Nothing is sent without a room or with an empty list.
     */
    private void reportRecommendExposure() {
        if (roomBean != null && recommendRooms.size() > 0 && lastReportedAnchorId != roomBean.getAnchorId()) {
            for (int i = 0; i < recommendRooms.size(); i++) {
                Map<String, String> params = new HashMap<>();
                params.put("position", "" + (i + 1));
                params.put("status", anchorLive ? "on_live" : "off_live");
                long anchorId = roomBean.getAnchorId();
                params.put("user_id", "" + anchorId);
                LiveRoomView liveRoomView = recommendRooms.get(i);
                params.put("recommenduser_id", "" + liveRoomView.getAnchorId());
                params.put("category_id", String.valueOf(liveRoomView.getRoomType()));
                params.put("category_name", liveRoomView.getRoomTypeName());
                DataTrackerManager.getInstance().onEvent("sys/pageshow/recommend/room_me", params);
                // Set inside the loop, but the dedupe check runs only before the loop, so all
                // rooms are still reported.
                lastReportedAnchorId = anchorId;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogManager.d("dq-rec", "game onDestroyView");
        if (livingRoomViewModel != null) {
            // Tells the shared view model that this fragment's view is gone.
            livingRoomViewModel.setViewDestroyed(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mIslandScape comes from the base class; recommendations are refreshed only when it is
        // false.
        if (!mIslandScape) {
            refreshRecommend(roomBean);
        }
    }

    /**
     * With a room, it either only refreshes the highlight or requests 20 recommended rooms using
     * the anchor id, the numeric lcid and the room type as a string; without a room, it highlights
     * the manager's current anchor.
     */
    private void refreshRecommend(RoomBean data) {
        if (data != null) {
            long anchorId = data.getAnchorId();
            // Example: lcid "abc", or an anchor already requested, only refreshes the highlight;
            // lcid "5" with a new anchor parses 5 and sends a request.
            if (!StringUtil.isNumeric(data.getLcid()) || lastRecommendAnchorId == anchorId) {
                updateRecommendAnchor(anchorId);
            } else {
                long lcid = Long.parseLong(data.getLcid());
                livingRoomViewModel.requestRecommendRooms(anchorId, lcid, 20, data.getRoomType() + "");
                lastRecommendAnchorId = anchorId;
            }

        } else {
            updateRecommendAnchor(LivingRoomManager.getInstance().getCurrentAnchorId());
        }
    }

    /**
     * Reports the live-show event with the fixed parameters screen=1 and livetype=1.
     */
    private void reportLiveShow() {
        Map<String, String> params = new HashMap<>();
        params.put("screen", "1");
        params.put("livetype", "1");
        DataTrackerManager.getInstance().onEvent(LivingConstant.LIVE_SHOW, params);
    }

    /**
     * Skipped before initViewsAndEvents has created the adapter.
     */
    private void updateRecommendAnchor(long anchorId) {
        if (recommendAdapter != null) {
            recommendAdapter.setAnchorId(anchorId);
        }
    }

    /**
     * Captures the clicked cell's image as a bitmap before leaving. Business type 2 caches the
     * bitmap and starts a room through startLivingRoom; every other type switches room in place
     * through enterGameRoom.
     */
    private void openRecommendRoom(ImageView imageView, LiveRoomView liveRoomView) {
        if (liveRoomView == null) {
            return;
        }
        long anchorId = liveRoomView.getAnchorId();
        long roomId = liveRoomView.getId();
        Bitmap capture = LivingRoomUtil.getViewBitmap(imageView);
        int bean = liveRoomView.getBusinessType();
        if (bean == 2) {
            LivingRoomUtil.cacheBitmap(capture);
            GameRoomUtils.startLivingRoom(getActivity(), roomId, anchorId, bean,
                    "game_recommend");
        }else {
            enterGameRoom(capture, roomId, anchorId);
        }
    }

    /**
     * Passes the captured bitmap to the fragment tagged "LivingLoadingStatusFragment", switches
     * the room, then tells the view model about the new anchor; does nothing without the view
     * model.
     */
    private void enterGameRoom(Bitmap capture, long roomId, long anchorId) {
        if (livingRoomViewModel == null) {
            return;
        }
        GameRoomUtils.setLoadingBitmap(findFragmentByTag("LivingLoadingStatusFragment"), capture);

        GameRoomUtils.switchGameRoom(getActivity(), roomId, anchorId, "game_recommend");
        livingRoomViewModel.switchAnchor(anchorId);
    }

    @Override
    public void showAnchorInfo(UserInfo userInfo) {
    }

    /**
     * Holds the views of one recommended-room cell, looked up once per created holder.
     */
    static class VH extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView roomTypeText;
        TextView roomNameText;
        TextView viewerCountText;
        TextView anchorNameText;
        NiMoShapeView shapeView;
        RelativeLayout rootLayout;

        VH(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_port_live_recommend_root);
            headImage = itemView.findViewById(R.id.imv_room_head);
            roomNameText = itemView.findViewById(R.id.txt_room_name);
            roomTypeText = itemView.findViewById(R.id.txt_room_type);
            viewerCountText = itemView.findViewById(R.id.txt_viewer_count);
            anchorNameText = itemView.findViewById(R.id.txt_anchor_name);
            shapeView = itemView.findViewById(R.id.shape_view);
        }
    }

    /**
     * Holds the views of one playback card.
     */
    class VH_PlayBack extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView headImage;
        TextView roomNameText;
        TextView playTimesText;
        TextView dateText;
        TextView durationText;

        VH_PlayBack(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rlt_playback_item);
            headImage = itemView.findViewById(R.id.imv_room_head);
            roomNameText = itemView.findViewById(R.id.txt_room_name);
            durationText = itemView.findViewById(R.id.txt_time);
            dateText = itemView.findViewById(R.id.txt_date);
            playTimesText = itemView.findViewById(R.id.txt_play_times);
        }
    }

    class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rebuilt on every bind and used straight away for the room-type label of the same cell.
         */
        private float[] cornerRadii;
        private float cornerRadiusPx;
        /**
         * Anchor whose cell gets the highlight border; 0 or less highlights nothing.
         */
        private long currentAnchorId;

        RecommendAdapter() {
            // Corner radius in pixels, shared by the image loader's rounded corners and the
            // room-type label.
            cornerRadiusPx = getResources().getDimension(R.dimen.dp4);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.living_anchor_recommend_item, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final LiveRoomView liveRoomView = recommendRooms.get(position);
            if (holder instanceof VH) {
                final VH vh = (VH) holder;

                // The two negations make even positions true: position 0 gives (1 % 2 == 0) false,
                // then true; position 1 gives false. In right-to-left layouts the result is
                // flipped once more.
                boolean margin = ((position + 1) % 2 == 0);
                margin = !margin;

                boolean rtl = CommonUtil.isLayoutRTL();
                if (rtl) {
                    CommonUtil.setTextViewRTL(vh.roomNameText);
                    margin = !margin;
                }

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                int textBackground;
                int placeholder;
                int cornerType;
                // True cells get the end margin (the start margin in right-to-left), the "left"
                // text background and placeholder, and corner type 1009; the others get the
                // mirrored margin, the "right" drawables and 1010.
                if (margin) {
                    if (!rtl) {
                        lp.setMarginStart(0);
                        lp.setMarginEnd(dividerMarginPx);
                        cornerRadii = new float[]{0, 0, 0, 0, cornerRadiusPx, cornerRadiusPx, 0, 0};
                    } else {
                        lp.setMarginStart(dividerMarginPx);
                        lp.setMarginEnd(0);
                        cornerRadii = new float[]{0, 0, cornerRadiusPx, cornerRadiusPx, 0, 0, cornerRadiusPx, cornerRadiusPx};
                    }
                    textBackground = R.drawable.bg_text_discovery_left;
                    cornerType = 1009;
                    placeholder = R.drawable.place_holder_discovery_left;
                } else {
                    cornerType = 1010;
                    if (rtl) {
                        lp.setMarginStart(0);
                        lp.setMarginEnd(dividerMarginPx);
                        cornerRadii = new float[]{0, 0, 0, 0, 0, 0, cornerRadiusPx, cornerRadiusPx};
                    } else {
                        lp.setMarginStart(dividerMarginPx);
                        lp.setMarginEnd(0);
                        cornerRadii = new float[]{cornerRadiusPx, cornerRadiusPx, 0, 0, cornerRadiusPx, cornerRadiusPx, 0, 0};
                    }
                    textBackground = R.drawable.bg_text_discovery_right;
                    placeholder = R.drawable.place_holder_discovery_right;
                }
                vh.roomNameText.setBackgroundResource(textBackground);

                // Every screenshot entry with key 2 starts a load into the same image view, using
                // the side-specific placeholder for both loading and error.
                if (liveRoomView.getRoomScreenshots() != null) {
                    for (RoomScreenshotsView roomScreenshotsView : liveRoomView.getRoomScreenshots()) {
                        if (roomScreenshotsView.getScreenshotKey() == 2) {
                            ImageLoadManager.getInstance().with(context)
                                    .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl())
                                    .url(roomScreenshotsView.getUrl())
                                    .rectRoundCorner((int) cornerRadiusPx, cornerType)
                                    .placeHolder(placeholder)
                                    .error(placeholder)
                                    .into(vh.headImage);
                        }
                    }
                }
                vh.anchorNameText.setText(liveRoomView.getAnchorName());
                vh.viewerCountText.setText(liveRoomView.getViewerNum() + "");
                vh.roomNameText.setText(liveRoomView.getRoomTheme());
                // The label colour is 70 % transparent black, drawn with the radii chosen above.
                CommonUtil.setRoundRectDrawable(vh.roomTypeText, cornerRadii, getResources().getColor(R.color.black_transparency_70_percent));
                vh.roomTypeText.setText(liveRoomView.getRoomTypeName());
                // Captures this bind's position and room, so tracking reports the position the
                // cell had when it was bound.
                vh.rootLayout.setOnClickListener(view -> onItemClick(position, liveRoomView, vh, view));

                long anchorId = liveRoomView.anchorId;
                // Gives a 2 dp border only when the cell's anchor equals the highlighted positive
                // anchor id; other cells are reset to 0 so recycled holders lose an old border.
                boolean hasPlayingIcon = currentAnchorId == anchorId && currentAnchorId > 0;
                if (hasPlayingIcon) {
                    int borderWidth = DensityUtil.dip2px(context, 2.0F);
                    vh.shapeView.setBorderWidthPx(borderWidth);
                } else {
                    vh.shapeView.setBorderWidthPx(0);
                }
            }
        }

        /**
         * Debounced through the fragment-wide lastClickTime: a click at 1000 ms followed by one at
         * 1300 ms ignores the second, while one at 1600 ms is accepted (600 ≥ 500). Only accepted
         * clicks update the timestamp.
         */
        private void onItemClick(int position, LiveRoomView liveRoomView, VH vh, View view) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime < 500) {
                return;
            }
            lastClickTime = currentClickTime;
            // With a known room, reports the click and moves the highlight at once; the room is
            // opened either way.
            if (roomBean != null) {
                Map<String, String> params = new HashMap<>();
                params.put("position", "" + (position + 1));
                params.put("status", anchorLive ? "on_live" : "off_live");
                params.put("user_id", "" + roomBean.getAnchorId());
                long anchorId = liveRoomView.getAnchorId();
                params.put("recommenduser_id", "" + anchorId);
                params.put("category_id", String.valueOf(liveRoomView.getRoomType()));
                params.put("category_name", liveRoomView.getRoomTypeName());
                DataTrackerManager.getInstance().onEvent("usr/click/recommend/room_me", params);
                setAnchorId(anchorId);
            }
            openRecommendRoom(vh.headImage, liveRoomView);
        }

        @Override
        public int getItemCount() {
            return recommendRooms.size();
        }

        /**
         * Rebinds every cell so that only the new anchor's cell keeps the border.
         */
        public void setAnchorId(long anchorId) {
            this.currentAnchorId = anchorId;
            notifyDataSetChanged();
        }
    }

    /**
     * Binds playbackVideos into the horizontal playback row of the header.
     */
    class PlayBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.living_playback_item, parent, false);
            return new VH_PlayBack(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final DemandVideoInfoBean data = playbackVideos.get(position);
            if (holder instanceof VH_PlayBack) {
                VH_PlayBack vh = (VH_PlayBack) holder;
                ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl())
                        .url(data.getShowScreenshots()).placeHolder(R.drawable.place_holder_banner).into(vh.headImage);
                vh.roomNameText.setText(data.getTitle());
                vh.playTimesText.setText(data.getPlayNum() + "");

                // A new formatter is made per bind; the English locale fixes the output to the
                // yyyy/MM/dd pattern.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                String dateStr;
                // Uses the updated time when it is present, otherwise the created time; the chosen
                // string is parsed as a long before formatting.
                if (CommonUtil.isEmpty(data.getUpdatedTime())) {
                    dateStr = TimeUtils.formatDate(Long.parseLong(data.getCreatedTime()), sdf);
                } else {
                    dateStr = TimeUtils.formatDate(Long.parseLong(data.getUpdatedTime()), sdf);
                }

                vh.dateText.setText(dateStr);
                // Minutes and seconds are joined without zero padding, e.g. a duration of 125
                // gives "2:5".
                String videoDurationStr = data.getPlayDuration() / 60 + ":" + data.getPlayDuration() % 60;
                vh.durationText.setText(videoDurationStr);

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) vh.itemLayout.getLayoutParams();
                // The first card gets the wider dp12 start margin and later cards get dp5, so the
                // row starts with a larger inset.
                if (position == 0) {
                    lp.setMarginStart((int) getResources().getDimension(R.dimen.dp12));
                } else {
                    lp.setMarginStart((int) getResources().getDimension(R.dimen.dp5));
                }
                vh.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the player for this video, then reports the click with a 1-based
                        // position when a room is known.
                        DemandPlayerActivity.start(context, data.getVideoUrl(), data.getResourceId(), data.getTitle(), data.getBusinessType());
                        if (roomBean != null) {
                            Map<String, String> params = new HashMap<>();
                            params.put("position", "" + (position + 1));
                            params.put("streameruid", "" + roomBean.getAnchorId());
                            params.put("gameid", "" + roomBean.getRoomType());
                            DataTrackerManager.getInstance().onEvent("usr/click/liveroom_reply", params);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return playbackVideos.size();
        }
    }


}
