/*
 * Builds one game's esports category page, with a header player for the first live room, a grid of
 * the other live rooms, star anchors, match replays, featured videos and a schedule card list.
 * requestData starts five fetches on two view models. Each LiveData observer stops the refresh
 * spinner, fills or hides its own section and sets its empty flag. Each observer shows the shared
 * empty view only when its own section and the flags of the other three are empty. The header room
 * is kept in currentLiveRoom, and attachPlayer binds the shared main player into flt_player unless
 * the floating window is playing. playerActive records whether this screen owns playback, so that
 * onPause can leave the channels and onResume can reattach.
 */
package com.dallevex.nimo.room_list.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.common.subscribe.event.CloseFloatLivingEvent;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.pullrefreshview.RefreshLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.ui.adapter.MatchPlaybackAdapter;
import com.dallevex.nimo.room_list.ui.adapter.StarLiveAdapter;
import com.dallevex.nimo.room_list.ui.adapter.StarUserAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.ESportsCategoryItemClickListener;
import com.dallevex.nimo.room_list.ui.viewmodel.ESportsViewModel;
import com.dallevex.nimo.room_list.ui.viewmodel.MatchReplayViewModel;
import com.dallevex.nimo.room_list.ui.widget.ScheduleCardListView;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.calnorel.wup.nimo_buss.AnchorAndRecordView;
import com.calnorel.wup.nimo_buss.AnchorRecommendItem;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.ScheduleListView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import huya.com.libcommon.R;

/**
 * Acts as the click listener for all four adapters and as the status listener of the shared media
 * session while it owns the player; the views below are bound from the layout returned by
 * getLayoutId.
 */
public class ESportsCategoryActivity extends BaseActivityKt implements ESportsCategoryItemClickListener, VideoPlayerStatusListener {
    @BindView(R2.id.rlt_root)
    RelativeLayout rlt_root;
    @BindView(R2.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R2.id.srlt_content)
    RefreshLayout srlt_content;

    @BindView(R2.id.flt_media_info)
    FrameLayout flt_media_info;
    @BindView(R2.id.flt_player)
    FrameLayout flt_player;
    @BindView(R2.id.flt_player_bg)
    ImageView flt_player_bg;

    @BindView(R2.id.flt_player_root)
    FrameLayout flt_player_root;
    @BindView(R2.id.txt_player_title)
    TextView txt_player_title;
    @BindView(R2.id.txt_player_description)
    TextView txt_player_description;
    @BindView(R2.id.av_player)
    AvatarView av_player;
    @BindView(R2.id.tv_viewer_count)
    TextView tv_viewer_count;
    @BindView(R2.id.tv_live_status)
    TextView tv_live_status;
    @BindView(R2.id.txt_media_label)
    TextView txt_media_label;

    @BindView(R2.id.rlv_match_living)
    RecyclerView rlv_match_living;

    @BindView(R2.id.txt_title_star_user)
    TextView txt_title_star_user;

    @BindView(R2.id.rlv_match_star)
    RecyclerView rlv_match_star;

    @BindView(R2.id.txt_replay_title)
    TextView txt_replay_title;

    @BindView(R2.id.rlv_match_replay)
    RecyclerView rlv_match_replay;

    @BindView(R2.id.txt_featured_title)
    TextView txt_featured_title;

    @BindView(R2.id.rlv_match_featured)
    RecyclerView rlv_match_featured;

    @BindView(R2.id.flt_schedule)
    FrameLayout flt_schedule;
    @BindView(R2.id.flt_schedule_title)
    FrameLayout flt_schedule_title;
    @BindView(R2.id.txt_all_schedule)
    TextView txt_all_schedule;
    @BindView(R2.id.txt_title_schedule)
    TextView txt_title_schedule;


    /**
     * Game whose sections are fetched; every fetch and both "more" screens use it, and it is
     * restored only from savedInstanceState in initData3.
     */
    long gameId;
    /**
     * Shown as the toolbar title by initToolbar.
     */
    String gameName;

    /**
     * Created directly in initViews; its three LiveData streams (schedule, live rooms, anchors and
     * records) are observed in bindListeners.
     */
    ESportsViewModel esportsViewModel;
    /**
     * Supplies the featured video list observed in bindListeners.
     */
    MatchReplayViewModel matchReplayViewModel;

    /**
     * Holds at most four anchor items, capped by the anchor observer.
     */
    StarUserAdapter starUserAdapter;
    /**
     * Holds the live rooms after the first one, which is taken out of the list for the header
     * player.
     */
    StarLiveAdapter starLiveAdapter;
    /**
     * Room played in the header; null until the first non-empty live fetch and reset to null when
     * a later fetch is empty, which makes onResume reload everything.
     */
    LiveRoomView currentLiveRoom;

    /**
     * Shows at most four replay videos from the anchor-and-record response.
     */
    MatchPlaybackAdapter replayAdapter;

    // Empty state of each section; the empty view is shown only when all of them are empty.
    boolean liveEmpty = false;
    /**
     * Set true only when both the star and replay parts of one response are empty, and set false
     * as soon as either has data.
     */
    boolean starAndReplayEmpty = false;
    boolean scheduleEmpty = false;
    /**
     * Starts true, unlike the other flags, and requestData does not reset it, so until the
     * featured list first arrives it counts as empty for the other observers' empty-view checks.
     */
    boolean featuredEmpty = true;

    /**
     * True only after attachPlayer has bound the main player here; onPause and onResume check it
     * before touching the session, and onPlayStateChanged ignores callbacks while it is false.
     */
    boolean playerActive = false;

    /**
     * Second playback adapter for the featured list, separate from replayAdapter so the two
     * sections can be filled independently.
     */
    MatchPlaybackAdapter featuredAdapter;

    /**
     * Starts this screen with the game id and name under the keys "gameId" and "gameName", the
     * same keys initData3 reads back.
     */
    public static void launch(Context context, long gameId, String gameName) {
        Bundle bundle = new Bundle();
        bundle.putLong("gameId", gameId);
        bundle.putString("gameName", gameName);

        Intent intent = new Intent(context, ESportsCategoryActivity.class);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // A null bundle leaves gameId and gameName as they are; a non-null one overwrites both,
        // and a missing key yields 0 or null.
        if (savedInstanceState != null) {
            gameId = savedInstanceState.getLong("gameId");
            gameName = savedInstanceState.getString("gameName");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sports_category_layout;
    }

    /**
     * The root layout is returned as the view that the base class's loading state covers, which
     * toggleLoading and dismissLoading3 act on.
     */
    @Override
    protected View getLoadingTargetView() {
        return rlt_root;
    }

    /**
     * Order matters here: initViews creates the view models and adapters that bindListeners then
     * registers on, so swapping the calls would dereference null fields.
     */
    @Override
    protected void initView() {
        initToolbar();

        initViews();

        bindListeners();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Only code 1 is handled, and it refetches just the schedule; the other sections and the
     * refresh spinner are left alone.
     */
    @Override
    protected void onEventReceived(EventCenter event) {
        if (event.getCode() == 1) {
            esportsViewModel.fetchScheduleList(gameId);
        }
    }

    /**
     * Hides the cover image over the player once the session reports status 101, but only while
     * this screen owns the player and the cover is still visible. post queues the change on the
     * view's message queue, so it runs on the UI thread whatever thread delivers the callback.
     */
    @Override
    public void onPlayStateChanged(NiMoPlayState playState) {
        if (playerActive && flt_player_bg != null) {
            if (flt_player_bg.getVisibility() == View.VISIBLE) {
                if (playState != null) {
                    if (playState.status == 101) {
                        flt_player_bg.post(new Runnable() {
                            @Override
                            public void run() {
                                flt_player_bg.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. A status of 1 reattaches the header room's stream here,
     * rebuilding the RoomBean from currentLiveRoom; without a header room nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatLivingState(CloseFloatLivingEvent event) {
        if (event.status == 1) {
            if (currentLiveRoom != null) {
                RoomBean roomBean = GameRoomUtils.liveRoomViewToRoomBean(currentLiveRoom);
                attachPlayer(roomBean);
            }
        }
    }


    /**
     * Leaves every channel and drops the status listener before the activity pauses, so a paused
     * screen keeps no stream running and gets no play-state callbacks. playerActive is kept, so
     * onResume knows to reattach.
     */
    @Override
    protected void onPause() {
        if (playerActive) {
            LivingMediaSessionManager.getInstance().leaveAllChannel();
            LivingMediaSessionManager.getInstance().setStatusListener(null);
        }
        super.onPause();
    }

    /**
     * Runs before super.onResume. With a header room that owned the player, only the stream is
     * reattached and nothing is refetched. With no header room (first open, or the last live fetch
     * was empty) the whole page is reloaded through initData. With a header room but playerActive
     * false, nothing happens.
     */
    @Override
    protected void onResume() {
        LogUtil.debugWithTag("RxBaseActivity", "onResume");

        if (currentLiveRoom != null) {
            if (playerActive) {
                RoomBean roomBean = GameRoomUtils.liveRoomViewToRoomBean(currentLiveRoom);
                attachPlayer(roomBean);
            }
        } else {
            initData();
        }

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Opens the living-room screen for a grid room. A null room builds an intent but starts and
     * tracks nothing.
     */
    @Override
    public void onLiveRoomClick(View v, int position, LiveRoomView liveRoomView) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        if (liveRoomView != null) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "matchcenter_live");
            bundle.putLong("roomId", liveRoomView.getId());
            bundle.putLong("anchorId", liveRoomView.getAnchorId());
            bundle.putInt("templateType", liveRoomView.getTemplateType());
            bundle.putInt("businessType", liveRoomView.getBusinessType());
            bundle.putLong("room_type_list", liveRoomView.getRoomType());
            // The loading picture is the URL of the first screenshot whose key is 2; later matches
            // are ignored because of the break, and no extra is put when none matches.
            List<RoomScreenshotsView> screenshotsViewList = liveRoomView.getRoomScreenshots();

            if (screenshotsViewList != null) {
                for (RoomScreenshotsView roomScreenshotsView : screenshotsViewList) {
                    if (roomScreenshotsView.getScreenshotKey() == 2) {
                        bundle.putString("loading_pic_url", roomScreenshotsView.getUrl());
                        break;
                    }
                }
            }

            intent.putExtras(bundle);
            // Navigation goes through LivingFloatingVideoUtil with a RoomBean that carries the
            // same room, anchor, template, business and room-type values as the bundle.
            RoomBean roomBean = new RoomBean();
            roomBean.setRoomType(liveRoomView.getRoomType());
            roomBean.setTemplateType(liveRoomView.getTemplateType());
            roomBean.setBusinessType(liveRoomView.getBusinessType());
            roomBean.setId(liveRoomView.getId());
            roomBean.setAnchorId(liveRoomView.getAnchorId());
            LivingFloatingVideoUtil.gotoLivingRoomWithRoom(this, intent, roomBean);

            Map<String, String> trackerMap = new HashMap<>();
            // Grid positions are shifted by two because the header room is tracked as position 1;
            // adapter position 0 is reported as 2, matching the show events in the live observer.
            trackerMap.put("position", String.valueOf(position + 2));
            trackerMap.put("uid", liveRoomView.anchorId + "");
            DataTrackerManager.getInstance().track("usr/click/matchcenter/category_live_secpage", trackerMap);
        }
    }

    /**
     * Same flow as onLiveRoomClick, but the room id comes from getRoomId, the anchor id from
     * getUid and the source is "matchcenter_starplayer".
     */
    @Override
    public void onAnchorRecommendClick(View v, int position, AnchorRecommendItem anchorRecommendItem) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        if (anchorRecommendItem != null) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "matchcenter_starplayer");
            bundle.putLong("roomId", anchorRecommendItem.getRoomId());
            bundle.putLong("anchorId", anchorRecommendItem.getUid());
            bundle.putInt("templateType", anchorRecommendItem.getTemplateType());
            bundle.putInt("businessType", anchorRecommendItem.getBusinessType());
            bundle.putLong("room_type_list", anchorRecommendItem.getRoomType());
            List<RoomScreenshotsView> screenshotsViewList = anchorRecommendItem.getRoomScreenshots();

            if (screenshotsViewList != null) {
                for (RoomScreenshotsView roomScreenshotsView : screenshotsViewList) {
                    if (roomScreenshotsView.getScreenshotKey() == 2) {
                        bundle.putString("loading_pic_url", roomScreenshotsView.getUrl());
                        break;
                    }
                }
            }

            intent.putExtras(bundle);
            RoomBean roomBean = new RoomBean();
            roomBean.setRoomType(anchorRecommendItem.getRoomType());
            roomBean.setTemplateType(anchorRecommendItem.getTemplateType());
            roomBean.setBusinessType(anchorRecommendItem.getBusinessType());
            roomBean.setId(anchorRecommendItem.getRoomId());
            roomBean.setAnchorId(anchorRecommendItem.getUid());
            LivingFloatingVideoUtil.gotoLivingRoomWithRoom(this, intent, roomBean);

            Map<String, String> trackerMap = new HashMap<>();
            // Anchors have no header entry, so adapter position 0 is reported as 1.
            trackerMap.put("position", String.valueOf(position + 1));
            trackerMap.put("uid", anchorRecommendItem.uid + "");
            DataTrackerManager.getInstance().track("usr/click/matchcenter/category_starplayer_secpage", trackerMap);
        }
    }

    /**
     * Opens the video player with source "esport", reports the click, then tracks the 1-based
     * position with the video id. There is no null check here, unlike the two room handlers.
     */
    @Override
    public void onLiveVideoClick(View v, int position, LiveVideoView liveVideoView) {
        DemandPlayerActivity.launchFromVideo(this, liveVideoView, "esport");
        VideoReporter.Companion.reportVideoClick(position, "esport", liveVideoView, false);

        Map<String, String> trackerMap = new HashMap<>();
        trackerMap.put("position", String.valueOf(position + 1));
        trackerMap.put("vid", liveVideoView.id + "");
        DataTrackerManager.getInstance().track("usr/click/matchcenter/category_replay_secpage", trackerMap);
    }

    /**
     * Offline, the loading view is shown with a retry listener instead of fetching, and the
     * refresh spinner is not started.
     */
    private void initData() {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            toggleLoading(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry tap fetches only when Lock.tryAcquire returns true; other taps do
                    // nothing.
                    if (Lock.tryAcquire()) {
                        ESportsCategoryActivity.this.requestData();
                    }
                }
            });
        } else {
            requestData();
        }
    }

    /**
     * Starts the spinner, which each observer stops when its data arrives, and resets three empty
     * flags so the previous load's results don't trigger the empty view. featuredEmpty is not
     * reset here.
     */
    private void requestData() {
        srlt_content.setRefreshing(true);
        liveEmpty = false;
        starAndReplayEmpty = false;
        scheduleEmpty = false;
        // The live room list is fetched with the arguments 50 and 0.
        esportsViewModel.fetchLiveRoomList(gameId, 50, 0);
        esportsViewModel.fetchAnchorAndRecord(gameId);
        esportsViewModel.fetchScheduleList(gameId);
        // matchTypes is a reused field, so it is cleared first; without the clear a second refresh
        // would send [2, 8, 2, 8].
        matchTypes.clear();
        matchTypes.add(2);
        matchTypes.add(8);
        matchReplayViewModel.fetchVideoList(1, "playNum", matchTypes, 4, gameId);
    }

    /**
     * Registers click and refresh handlers and the four LiveData observers; the observers are tied
     * to this activity's lifecycle through observe(this, ...).
     */
    private void bindListeners() {
        starUserAdapter.setOnItemClickListener(this);
        starLiveAdapter.setOnItemClickListener(this);
        replayAdapter.setOnItemClickListener(this);
        featuredAdapter.setOnItemClickListener(this);

        // Pull-to-refresh goes through initData, so the network check applies to refreshes as
        // well.
        srlt_content.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ESportsCategoryActivity.this.initData();
            }

        });


        // Opens the full replay list with videoListType 1; the featured title below opens the same
        // screen with videoListType 2, and both send the same tracking event name.
        txt_replay_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ESportsCategoryActivity.this, MatchReplayActivity.class);
                intent.putExtra("gameId", gameId);
                intent.putExtra("videoListType", 1);
                startActivity(intent);

                Map<String, String> trackerMap = new HashMap<>();
                trackerMap.put("gameid", gameId + "");
                DataTrackerManager.getInstance().track("usr/click/matchcenter/category_replay_secpage_more", trackerMap);
            }
        });

        txt_featured_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ESportsCategoryActivity.this, MatchReplayActivity.class);
                intent.putExtra("gameId", gameId);
                intent.putExtra("videoListType", 2);
                startActivity(intent);

                Map<String, String> trackerMap = new HashMap<>();
                trackerMap.put("gameid", gameId + "");
                DataTrackerManager.getInstance().track("usr/click/matchcenter/category_replay_secpage_more", trackerMap);
            }
        });

        // Tapping the header player opens the living room for currentLiveRoom with the same bundle
        // as a grid click, tracked at fixed position 1. It does nothing when there is no header
        // room.
        flt_player_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(ESportsCategoryActivity.this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                if (currentLiveRoom != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "matchcenter_live");
                    bundle.putLong("roomId", currentLiveRoom.getId());
                    bundle.putLong("anchorId", currentLiveRoom.getAnchorId());
                    bundle.putInt("templateType", currentLiveRoom.getTemplateType());
                    bundle.putInt("businessType", currentLiveRoom.getBusinessType());
                    bundle.putLong("room_type_list", currentLiveRoom.getRoomType());
                    List<RoomScreenshotsView> screenshotsViewList = currentLiveRoom.getRoomScreenshots();

                    if (screenshotsViewList != null) {
                        for (RoomScreenshotsView roomScreenshotsView : screenshotsViewList) {
                            if (roomScreenshotsView.getScreenshotKey() == 2) {
                                bundle.putString("loading_pic_url", roomScreenshotsView.getUrl());
                                break;
                            }
                        }
                    }

                    intent.putExtras(bundle);
                    RoomBean roomBean = new RoomBean();
                    roomBean.setRoomType(currentLiveRoom.getRoomType());
                    roomBean.setTemplateType(currentLiveRoom.getTemplateType());
                    roomBean.setBusinessType(currentLiveRoom.getBusinessType());
                    roomBean.setId(currentLiveRoom.getId());
                    roomBean.setAnchorId(currentLiveRoom.getAnchorId());
                    LivingFloatingVideoUtil.gotoLivingRoomWithRoom(ESportsCategoryActivity.this, intent, roomBean);

                    Map<String, String> trackerMap = new HashMap<>();
                    trackerMap.put("position", String.valueOf(1));
                    trackerMap.put("uid", currentLiveRoom.anchorId + "");
                    DataTrackerManager.getInstance().track("usr/click/matchcenter/category_live_secpage", trackerMap);
                }
            }
        });

        // Opens the competition center page through PageFly with the source
        // "matchcenter_schedule"; no game id is passed.
        txt_all_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "matchcenter_schedule");
                PageFly.startPageWithExtras(ESportsCategoryActivity.this, "com.dallevex.nimo.mine.ui.CompetitionCenterActivity", bundle);
            }
        });

        esportsViewModel.scheduleListLiveData.observe(this, new Observer<ScheduleListView>() {
            @Override
            public void onChanged(ScheduleListView scheduleListView) {
                srlt_content.setRefreshing(false);
                dismissLoading3();

                // A null response, a null list and an empty list are all treated alike as an empty
                // schedule.
                if (scheduleListView == null || scheduleListView.scheduleViewList == null || scheduleListView.scheduleViewList.size() <= 0) {
                    flt_schedule_title.setVisibility(View.GONE);
                    flt_schedule.setVisibility(View.GONE);

                    scheduleEmpty = true;
                    if (liveEmpty && starAndReplayEmpty && featuredEmpty) {
                        layout_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    scheduleEmpty = false;
                    layout_empty.setVisibility(View.GONE);

                    flt_schedule_title.setVisibility(View.VISIBLE);
                    // Old cards are removed before a new ScheduleCardListView is added, so
                    // repeated refreshes or code-1 events don't stack several card lists.
                    flt_schedule.removeAllViews();
                    flt_schedule.setVisibility(View.VISIBLE);

                    ScheduleCardListView cardListView = new ScheduleCardListView(ESportsCategoryActivity.this);
                    flt_schedule.addView(cardListView);
                    cardListView.setData(scheduleListView);
                }
            }
        });

        esportsViewModel.liveRoomPageLiveData.observe(this, new Observer<LiveRoomPageView>() {
            @Override
            public void onChanged(LiveRoomPageView liveRoomPageView) {
                srlt_content.setRefreshing(false);
                dismissLoading3();

                // An empty live result clears the grid, hides the header and grid, and nulls
                // currentLiveRoom. The player already attached is not detached here.
                if (liveRoomPageView == null || liveRoomPageView.liveRoomViewList == null || liveRoomPageView.liveRoomViewList.size() <= 0) {
                    starLiveAdapter.setData(new ArrayList<>());

                    flt_media_info.setVisibility(View.GONE);
                    txt_media_label.setVisibility(View.GONE);
                    rlv_match_living.setVisibility(View.GONE);
                    currentLiveRoom = null;

                    liveEmpty = true;
                    if (starAndReplayEmpty && scheduleEmpty && featuredEmpty) {
                        layout_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The cover is shown before the player is attached, so it hides the video area
                    // until onPlayStateChanged sees status 101.
                    flt_player_bg.setVisibility(View.VISIBLE);

                    liveEmpty = false;
                    // The first room is played in the header; the rest go to the list.
                    currentLiveRoom = liveRoomPageView.liveRoomViewList.get(0);
                    // Removing index 0 changes the list held by the LiveData value itself. With 5
                    // rooms, room 0 goes to the header and rooms 1 to 4 go to the grid, tracked as
                    // positions 2 to 5.
                    liveRoomPageView.liveRoomViewList.remove(0);

                    txt_player_title.setText(currentLiveRoom.anchorName);
                    CommonUtil.setTextDirectionForLocale(txt_player_description);
                    txt_player_description.setText(currentLiveRoom.roomTheme);
                    av_player.setAvatar(currentLiveRoom.anchorAvatarUrl);
                    tv_viewer_count.setText(currentLiveRoom.viewerNum + "");

                    // Any positive playback value selects the replay label and its background;
                    // zero or below selects the live label.
                    if (currentLiveRoom.getIsPlayback() > 0) {
                        tv_live_status.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.matchcenter_replay_tag));
                        tv_live_status.setBackgroundResource(2131235310);
                    } else {
                        tv_live_status.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.matchcenter_live));
                        tv_live_status.setBackgroundResource(2131235309);
                    }

                    // The cover URL uses the same first-screenshot-with-key-2 rule as the click
                    // handlers.
                    String bgUrl = "";
                    List<RoomScreenshotsView> screenshotsViewList = currentLiveRoom.getRoomScreenshots();

                    if (screenshotsViewList != null) {
                        for (RoomScreenshotsView roomScreenshotsView : screenshotsViewList) {
                            if (roomScreenshotsView.getScreenshotKey() == 2) {
                                bgUrl = roomScreenshotsView.getUrl();
                                break;
                            }
                        }
                    }

                    layout_empty.setVisibility(View.GONE);
                    flt_media_info.setVisibility(View.VISIBLE);
                    txt_media_label.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().with(ESportsCategoryActivity.this).url(bgUrl).into(flt_player_bg);
                    // The header room starts playing as soon as the list arrives; attachPlayer may
                    // show only the cover if the floating window is active.
                    RoomBean roomBean = GameRoomUtils.liveRoomViewToRoomBean(currentLiveRoom);
                    attachPlayer(roomBean);

                    Map<String, String> roomTrackerMap = new HashMap<>();
                    roomTrackerMap.put("position", "1");
                    roomTrackerMap.put("uid", currentLiveRoom.anchorId + "");
                    DataTrackerManager.getInstance().track("sys/show/matchcenter/category_live_secpage", roomTrackerMap);

                    // With a single room the grid is hidden and emptied, so only the header
                    // remains.
                    if (liveRoomPageView.liveRoomViewList.size() > 0) {
                        rlv_match_living.setVisibility(View.VISIBLE);
                        starLiveAdapter.setData(liveRoomPageView.liveRoomViewList);

                        for (int i = 0; i < liveRoomPageView.liveRoomViewList.size(); i++) {
                            LiveRoomView liveRoomView = liveRoomPageView.liveRoomViewList.get(i);
                            Map<String, String> trackerMap = new HashMap<>();
                            trackerMap.put("position", String.valueOf(i + 2));
                            trackerMap.put("uid", liveRoomView.anchorId + "");
                            DataTrackerManager.getInstance().track("sys/show/matchcenter/category_live_secpage", trackerMap);
                        }
                    } else {
                        starLiveAdapter.setData(new ArrayList<>());
                        rlv_match_living.setVisibility(View.GONE);
                    }
                }
            }
        });


        esportsViewModel.anchorAndRecordLiveData.observe(this, new Observer<AnchorAndRecordView>() {
            @Override
            public void onChanged(AnchorAndRecordView anchorAndRecordView) {
                srlt_content.setRefreshing(false);
                dismissLoading3();

                // Local flags for the two parts of one response; starAndReplayEmpty is set true
                // only when both end up true.
                boolean starEmpty = false;
                boolean replayEmpty = false;

                if (anchorAndRecordView == null
                        || anchorAndRecordView.anchorRecommendItemList == null
                        || anchorAndRecordView.anchorRecommendItemList.size() <= 0) {
                    starUserAdapter.setData(new ArrayList<>());
                    txt_title_star_user.setVisibility(View.GONE);
                    rlv_match_star.setVisibility(View.GONE);

                    starEmpty = true;
                } else {
                    layout_empty.setVisibility(View.GONE);
                    txt_title_star_user.setVisibility(View.VISIBLE);
                    rlv_match_star.setVisibility(View.VISIBLE);

                    // At most four anchors are shown; with 7, subList(0, 4) keeps the first four,
                    // which are tracked as positions 1 to 4.
                    if (anchorAndRecordView.anchorRecommendItemList.size() > 4) {
                        starUserAdapter.setData(anchorAndRecordView.anchorRecommendItemList.subList(0, 4));
                    } else {
                        starUserAdapter.setData(anchorAndRecordView.anchorRecommendItemList);
                    }
                    starAndReplayEmpty = false;

                    for (int i = 0; i < starUserAdapter.getData().size() && i < 4; i++) {
                        AnchorRecommendItem anchorRecommendItem = starUserAdapter.getData().get(i);
                        Map<String, String> trackerMap = new HashMap<>();
                        trackerMap.put("position", String.valueOf(i + 1));
                        trackerMap.put("uid", anchorRecommendItem.uid + "");
                        DataTrackerManager.getInstance().track("sys/show/matchcenter/category_starplayer_secpage", trackerMap);
                    }
                }

                // The replay part is judged on its own, so a response with anchors but no videos
                // still hides the replay section.
                if (anchorAndRecordView == null
                        || anchorAndRecordView.liveVideoViewList == null
                        || anchorAndRecordView.liveVideoViewList.size() <= 0) {
                    replayAdapter.setItems(new ArrayList<>());
                    txt_replay_title.setVisibility(View.GONE);
                    rlv_match_replay.setVisibility(View.GONE);

                    replayEmpty = true;
                } else {
                    layout_empty.setVisibility(View.GONE);
                    txt_replay_title.setVisibility(View.VISIBLE);
                    rlv_match_replay.setVisibility(View.VISIBLE);

                    // Replays are capped at four the same way, and each shown one is tracked with
                    // its anchor id as "uid".
                    if (anchorAndRecordView.liveVideoViewList.size() > 4) {
                        replayAdapter.setItems(anchorAndRecordView.liveVideoViewList.subList(0, 4));
                    } else {
                        replayAdapter.setItems(anchorAndRecordView.liveVideoViewList);
                    }
                    starAndReplayEmpty = false;

                    for (int i = 0; i < replayAdapter.getItems().size() && i < 4; i++) {
                        LiveVideoView liveVideoView = replayAdapter.getItems().get(i);
                        Map<String, String> trackerMap = new HashMap<>();
                        trackerMap.put("position", String.valueOf(i + 1));
                        trackerMap.put("uid", liveVideoView.anchorId + "");
                        DataTrackerManager.getInstance().track("sys/show/matchcenter/category_replay_secpage", trackerMap);
                    }
                }

                // Only here does starAndReplayEmpty become true; the empty view then also needs
                // the live, schedule and featured flags.
                if (starEmpty && replayEmpty) {
                    starAndReplayEmpty = true;

                    if (liveEmpty && scheduleEmpty && featuredEmpty) {
                        layout_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The featured list is capped at four and tracked under the same show event name as the
        // replays, with 1-based positions.
        matchReplayViewModel.getLiveVideoList().observe(this, new Observer<List<LiveVideoView>>() {
            @Override
            public void onChanged(List<LiveVideoView> videoListWithCursor) {
                srlt_content.setRefreshing(false);
                dismissLoading3();

                // Empty here means null or no items; featuredEmpty is then kept true and checked
                // against the other three flags.
                if (videoListWithCursor == null || videoListWithCursor.size() <= 0) {
                    featuredEmpty = true;
                    featuredAdapter.setItems(new ArrayList<>());

                    txt_featured_title.setVisibility(View.GONE);
                    rlv_match_featured.setVisibility(View.GONE);

                    if (liveEmpty && scheduleEmpty && starAndReplayEmpty) {
                        layout_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_empty.setVisibility(View.GONE);
                    txt_featured_title.setVisibility(View.VISIBLE);
                    rlv_match_featured.setVisibility(View.VISIBLE);

                    if (videoListWithCursor.size() > 4) {
                        featuredAdapter.setItems(videoListWithCursor.subList(0, 4));
                    } else {
                        featuredAdapter.setItems(videoListWithCursor);
                    }
                    featuredEmpty = false;

                    for (int i = 0; i < featuredAdapter.getItems().size() && i < 4; i++) {
                        LiveVideoView liveVideoView = featuredAdapter.getItems().get(i);
                        Map<String, String> trackerMap = new HashMap<>();
                        trackerMap.put("position", String.valueOf(i + 1));
                        trackerMap.put("uid", liveVideoView.anchorId + "");
                        DataTrackerManager.getInstance().track("sys/show/matchcenter/category_replay_secpage", trackerMap);
                    }
                }
            }
        });
    }

    /**
     * With no toolbar, the title, the right icon and the back handler are all skipped.
     */
    private void initToolbar() {
        if (toolbar != null) {
            setTitleText(gameName);

            toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.iv_common_right).setVisibility(View.GONE);
            toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Both live sections use two-column grids, with spacing given in dp and converted to pixels;
     * replay and featured lists are vertical. Nested scrolling is turned off on each list, so none
     * of them starts a nested scroll of its own.
     */
    private void initViews() {
        esportsViewModel = new ESportsViewModel();
        matchReplayViewModel = new MatchReplayViewModel();

        starUserAdapter = new StarUserAdapter(this);
        starLiveAdapter = new StarLiveAdapter(this);
        replayAdapter = new MatchPlaybackAdapter(new ArrayList<LiveVideoView>());
        featuredAdapter = new MatchPlaybackAdapter(new ArrayList<LiveVideoView>());

        rlv_match_living.setLayoutManager(new GridLayoutManager(this, 2));
        rlv_match_living.setNestedScrollingEnabled(false);
        rlv_match_living.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dip2px(this,3), DensityUtil.dip2px(this,5)));
        rlv_match_living.setAdapter(starLiveAdapter);

        rlv_match_star.setLayoutManager(new GridLayoutManager(this, 2));
        rlv_match_star.setNestedScrollingEnabled(false);
        rlv_match_star.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dip2px(this,6), DensityUtil.dip2px(this,5)));
        rlv_match_star.setAdapter(starUserAdapter);

        rlv_match_replay.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlv_match_replay.setNestedScrollingEnabled(false);
        rlv_match_replay.setAdapter(replayAdapter);

        rlv_match_featured.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlv_match_featured.setNestedScrollingEnabled(false);
        rlv_match_featured.setAdapter(featuredAdapter);
    }

    /**
     * Match types sent with the featured request; refilled in requestData on every load.
     */
    private final ArrayList<Integer> matchTypes = new ArrayList<Integer>();

    /**
     * Clearing playerActive first means it ends true only if this call actually binds the player.
     * When the floating window is playing, or roomBean is null, onPause and onResume will then
     * leave the session alone.
     */
    private void attachPlayer(RoomBean roomBean) {
        playerActive = false;

        // While the floating window is playing, only the cover is shown here.
        if (LivingFloatingMediaManager.getInstance().checkFloatPermission2() && LivingFloatingMediaManager.getInstance().isFloatingEnabled() && LivingFloatingMediaManager.getInstance().isActive()) {
            flt_player_bg.setVisibility(View.VISIBLE);
        } else if (roomBean != null) {
            // Leaving all channels and clearing the container before the new layout is attached
            // stops the previous stream and removes its old view from flt_player.
            LivingMediaSessionManager.getInstance().leaveAllChannel();
            flt_player.removeAllViews();
            HYMVideoLayout videoLayout = LivingMediaSessionManager.getInstance().createVideoLayout();
            LivingMediaSessionManager.getInstance().getMainPlayer().setVideoLayout(videoLayout);
            LivingMediaSessionManager.getInstance().getMainPlayer().attachToContainer(flt_player);

            LivingFloatingVideoUtil.startMediaSession(roomBean, false, "matchcenter_live");
            // The stream starts with source "matchcenter_live" and is set to preview mode. This
            // screen registers as status listener so the cover can be hidden on status 101.
            LivingMediaSessionManager.getInstance().getMainPlayer().setPreviewMode(true);
            LivingMediaSessionManager.getInstance().setStatusListener(this);

            playerActive = true;
        }
    }
}
