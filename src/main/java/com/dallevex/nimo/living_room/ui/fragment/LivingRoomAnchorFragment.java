/*
 * Builds and drives the anchor page of a live room. The page is a two-column staggered list of
 * recommended cards under an inflated header. The header holds the anchor info, the announcement,
 * the video lists, and clip, follow-recommendation and notification-bubble views that are inflated
 * only when first needed. initViews wires the adapter and scroll tracking and posts
 * initHeaderView, which registers observers on activity-scoped view models and message-bus
 * channels. When the current room changes to a new positive id, the header is refilled and video
 * and game-recommend requests go out; their results come back through LiveData into bindRecommend
 * and the video observers. Fields such as roomBean, isOnLive, roomId, lastAnchorId and webTabShown
 * are shared by these callbacks and decide what is shown and which exposure events are tracked.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.component.utils.StringUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.decoration.NewStugAdapterItemDecoration;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FollowStatusCountEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemClickReport;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure;
import com.dallevex.nimo.homepage.listener.BaseLiveItemClickListener;
import com.dallevex.nimo.homepage.splash.SplashManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomAnchorRecommendAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomAnchorPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomAnchorView;
import com.dallevex.nimo.living_room.ui.widget.AnchorAdapter;
import com.dallevex.nimo.living_room.ui.widget.ClipView;
import com.dallevex.nimo.living_room.ui.widget.FollowRecommendedView;
import com.dallevex.nimo.living_room.ui.widget.LivingRoomAnchorInfoBlockView;
import com.dallevex.nimo.living_room.ui.widget.LivingRoomNoticeBlockView;
import com.dallevex.nimo.living_room.ui.widget.VideoListView;
import com.dallevex.nimo.living_room.ui.widget.VideoListViewForLoadMore;
import com.dallevex.nimo.livingroom.bean.RecommendRspBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.CardUtilKt;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.common.bean.FollowDataInfo;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.AggregateVideoList;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the ILivingRoomAnchorView of its presenter, which answers associate-recommendation
 * requests through onAnchorRecommend.
 */
public class LivingRoomAnchorFragment extends LivingRoomBaseFragment<ILivingRoomAnchorView, LivingRoomAnchorPresenterImpl> implements ILivingRoomAnchorView {

    private static final String TAG = "LivingRoomAnchorFragment";

    /**
     * Hosts both the header added in initHeaderView and the recommendation cards;
     * reportVisibleItems checks its header container to shift visible positions.
     */
    @BindView(R.id.rlv_anchor_tab)
    SnapPlayRecyclerView rlv_anchor_tab;
    LivingRoomAnchorInfoBlockView infoBlockView;
    private FollowRecommendedView followRecommendedView;
    LivingRoomNoticeBlockView noticeBlockView;


    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private StaggeredGridLayoutManager gridLayoutManager;
    private LivingRoomAnchorRecommendAdapter recommendAdapter;
    /**
     * Raw list of Card objects, refilled by each bindRecommend call and handed to the adapter
     * unless the web tab is showing; reportVisibleItems indexes it by visible position.
     */
    private List recommendCards = new ArrayList();

    /**
     * Starts true and is then set from the sticky living-status event: false for a null event,
     * Channel_Failed or GetLineFailed. Drives the on_live/off_live tracking value and whether a
     * clip may be shown.
     */
    private boolean isOnLive = true;
    private ClipView clipView;
    /**
     * Header view, inflated by the posted initHeaderView; it is null until that task runs, so the
     * stub-inflating helpers check it before use.
     */
    private View rootView5;

    private RoomBean roomBean;
    /**
     * True once a non-empty recommendation list has been bound; while true, a room change skips
     * updateRoomInfo. loadData resets it.
     */
    private boolean hasRecommend = false;
    private TextView recommendTitle;
    /**
     * Id of the room the header last showed; a room update refills the header only when its id is
     * positive and differs from this.
     */
    private long roomId;
    /**
     * True while web content replaces the recommendations; bindRecommend then keeps cards in
     * recommendCards without giving them to the adapter, and exposure reporting is skipped.
     */
    private boolean webTabShown = false;
    private LivingRoomViewModel livingRoomViewModel;
    /**
     * The stub is set to null after its single inflation; from then on noticeBubbleView is shown
     * or hidden directly.
     */
    private ViewStub noticeBubbleStub;
    private View noticeBubbleView;
    private LinearLayout videoListContainer;
    private VideoListViewForLoadMore videoListView;
    /**
     * Paging cursor for the room video list: null asks for the first page, and each result stores
     * the cursor that the next load-more sends.
     */
    private byte[] pageContext;
    private Context context;
    /**
     * Anchor id for which game recommendations were last requested, so repeated updates for the
     * same anchor only refresh the adapter instead of reloading.
     */
    private long lastAnchorId;
    /**
     * Time of the last accepted card click; clicks within 500 ms of it are dropped.
     */
    private long lastClickTime;
    /**
     * Turns true after an auto-play state emission has been handled; only emissions seen while it
     * is already true may load associate recommendations. resetFollowRecommend clears it on a room
     * change.
     */
    private boolean anchorDataReady;
    /**
     * True while the gift-tab index from the message bus is 1; a newly bound recommendation list
     * is then reported with a short delay.
     */
    private boolean giftTabActive;
    private String language = "";

    /**
     * Exposure reporter tagged with the same source string used for clicks and room openings.
     */
    private HomeLiveItemExposure itemExposure = new HomeLiveItemExposure("game_recommend");

    /**
     * Receives game recommendations from the shared LivingRoomViewModel. Each call clears
     * recommendCards first; a null or empty card list hides the title and only notifies the
     * adapter, without calling setData.
     */
    private void bindRecommend(RecommendRspBean bean) {
        ArrayList<Card> cards = bean.getGameRoomRecommend();
        recommendCards.clear();
        hasRecommend = cards != null && cards.size() > 0;
        if (recommendTitle != null) {
            recommendTitle.setVisibility(hasRecommend ? View.VISIBLE : View.GONE);
        }
        if (hasRecommend) {
            // Only cards passed by filterCardsByType are kept, so list positions refer to the
            // filtered list.
            recommendCards.addAll(CardUtilKt.filterCardsByType(cards));
            // While the web tab is shown, the cards are stored but not displayed; the web-switch
            // observer puts recommendCards back when it switches off.
            if (!webTabShown) {
                recommendAdapter.setData(recommendCards);
            }
            // Reports exposure 200 ms later rather than at once, after the adapter has received
            // the new data.
            if (hasRecommend && giftTabActive) {
                postDelayedTask(this::reportVisibleItems, 200L);
            }
            // Marks the current anchor on the adapter after the data is set.
            refreshRecommendAnchor(LivingRoomManager.getInstance().getCurrentAnchorId());
        } else {
            if (recommendAdapter != null) {
                recommendAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called for each value on the gift-tab channel; a null index clears the flag. Switching to
     * index 1 reports the visible cards at once.
     */
    private void onGiftTabSwitched(Integer tabIndex) {
        giftTabActive = tabIndex != null && tabIndex == 1;
        if (giftTabActive) {
            reportVisibleItems();
        }
    }

    /**
     * Click target of the notification bubble; opens the push settings page through the router by
     * class name.
     */
    private void openPushSettings(View view) {
        PageFly.startPage(getContext(), "com.dallevex.nimo.features.push.ui.PushSettingActivity");
    }

    public static LivingRoomAnchorFragment newInstance() {
        LivingRoomAnchorFragment fragment = new LivingRoomAnchorFragment();
        return fragment;
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    /**
     * Resets hasRecommend so the next room update requests recommendations again. If the page is
     * visible and shouldShowNoticeBubble agrees, the bubble is shown and hidden again after 3000
     * ms.
     */
    @Override
    protected void loadData() {
        LogUtil.debugWithTag(TAG, "onFirstUserVisible");
        hasRecommend = false;
        if (isVisibleToUser && shouldShowNoticeBubble()) {
            postTask(this::showNoticeBubble);
            postDelayedTask(this::hideNoticeBubble, 3000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.livingroom_anchor_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Opens a recommended room; a null bean does nothing. Both callers in this class pass null for
     * ivAvatar.
     */
    private void onRoomClicked(ImageView ivAvatar, LiveRoomView bean) {
        if (bean == null) {
            return;
        }
        long anchorId = bean.getAnchorId();
        long roomId = bean.getId();

        LivingTempUtil.recycleCaptureFrame(LivingRoomUtil.getBitmapFromView(ivAvatar), true);

        int templateType = bean.getTemplateType();
        // Template types 2 and 3 take the tracked open path with stream package and room type.
        // Every other type opens through the bean and registers its anchor id as pending on the
        // shared view model.
        if (templateType == 2 || templateType == 3) {
            GameRoomUtils.openGameLiveRoomWithTracking(getActivity(), roomId, anchorId, templateType, "game_recommend",
                    bean.getMStreamPkg(), bean.getRoomType());
        } else {
            GameRoomUtils.openNewGameLiveRoom(getActivity(), bean, "game_recommend");
            if (livingRoomViewModel != null) {
                livingRoomViewModel.addPendingId(bean.getAnchorId());
            }
        }

    }

    /**
     * Hides the follow-recommendation view and clears anchorDataReady, so the next auto-play
     * emission only re-arms the flag. Does nothing while roomId is still 0, as for the first room
     * after a new header.
     */
    private void resetFollowRecommend() {
        if (roomId > 0) {
            anchorDataReady = false;
            showFollowRecommend(null);
        }
    }

    /**
     * Shows the clip view only for a non-null video while the room is not live, inflating its stub
     * on first use; any other case hides an existing clip view. Nothing is inflated before the
     * header exists.
     */
    private void updateClipView(LiveVideoView liveVideoView) {
        if (liveVideoView != null && !isOnLive) {
            // The stub is inflated once; after that clipView is non-null and the stub is not
            // looked up again.
            if (clipView == null && rootView5 != null) {
                ViewStub stub = rootView5.findViewById(R.id.vs_clip);
                stub.inflate();
                clipView = rootView5.findViewById(R.id.clip_view);
            }
            if (clipView != null) {
                clipView.setData(liveVideoView);
                clipView.setVisibility(View.VISIBLE);
            }
        } else {
            if (clipView != null) {
                clipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A non-null response shows the follow-recommendation view, inflating its stub and installing
     * the listener only the first time; null hides an existing view. The anchor name falls back to
     * an empty string, and the live flag and lastAnchorId are set before the data.
     */
    private void showFollowRecommend(AnchorAssociateRecommendRsp anchorAssociateRecommendRsp) {
        if (anchorAssociateRecommendRsp != null) {
            if (followRecommendedView == null && rootView5 != null) {
                ViewStub stub = rootView5.findViewById(R.id.follow_rec);
                stub.inflate();
                followRecommendedView = rootView5.findViewById(R.id.follow_rec_view);
                followRecommendedView.setFollowListener(new AnchorAdapter.IFollowListener() {

                    @Override
                    public void onAnchorClicked(LiveRoomView anchorBean) {
                        // Opens the clicked anchor's room through onRoomClicked, with no avatar
                        // view to capture.
                        onRoomClicked(null, anchorBean);
                    }

                    @Override
                    public void onFollowChanged(FollowDataInfo followDataInfo) {
                        // Publishes the follow change on the bus; the result arrives on the
                        // ..._result channel observed in initViews, which updates this view's
                        // follow state.
                        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_follow_other_anchor",
                                FollowDataInfo.class).setValue(followDataInfo);
                    }
                });
            }
            if (followRecommendedView != null) {
                if (roomBean != null && !TextUtils.isEmpty(roomBean.anchorName)) {
                    followRecommendedView.setAnchorName(roomBean.anchorName);
                } else {
                    followRecommendedView.setAnchorName("");
                }
                followRecommendedView.setLiveStatus(isOnLive, lastAnchorId);
                followRecommendedView.setVisibility(View.VISIBLE);
                followRecommendedView.setViewData(anchorAssociateRecommendRsp);
            }
        } else if (followRecommendedView != null) {
            followRecommendedView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when not visible, without recording a time. The first call inflates the stub,
     * loads the anchor avatar if a room is known, and sets the text and click target; later calls
     * only make the view visible. Each call past the visibility check stores the current time,
     * which shouldShowNoticeBubble compares against.
     */
    private void showNoticeBubble() {
        if (!isVisibleToUser) {
            return;
        }
        if (noticeBubbleView != null) {
            noticeBubbleView.setVisibility(View.VISIBLE);
        } else if (noticeBubbleStub != null) {
            noticeBubbleView = noticeBubbleStub.inflate();
            // Set to null so the stub is never inflated twice; a ViewStub can inflate only once.
            noticeBubbleStub = null;
            noticeBubbleView.setVisibility(View.VISIBLE);

            TextView textView = noticeBubbleView.findViewById(R.id.tv_bubble);
            ImageView imageView = noticeBubbleView.findViewById(R.id.iv_bubble_avatar);

            if (roomBean != null) {
                ImageLoadManager.getInstance().with(getContext()).url(roomBean.anchorAvatarUrl).into(imageView);
            }
            textView.setText(ResourceUtils.getString2(R.string.not_open_notification_bubble_tips1));
            noticeBubbleView.setOnClickListener(this::openPushSettings);
        }

        SharedPreferenceManager.putLong("living_preference", "notice_permission_tips_time", System.currentTimeMillis());
    }

    /**
     * Does nothing until initViews has created the adapter.
     */
    private void refreshRecommendAnchor(long anchorId) {
        if (recommendAdapter != null) {
            recommendAdapter.setAnchorId(anchorId);
        }
    }

    /**
     * Tracks page-show events for the cards in the first span's visible range. Skipped when there
     * is no room, grid manager or card, or while the web tab is shown.
     */
    private void reportVisibleItems() {
        if (roomBean == null || gridLayoutManager == null || recommendCards.isEmpty() || webTabShown) {
            return;
        }

        // Passing null makes the manager allocate one entry per span; only index 0, the first
        // span, is used below.
        int[] firstPos = gridLayoutManager.findFirstVisibleItemPositions(null);
        int[] lastPos = gridLayoutManager.findLastVisibleItemPositions(null);
        if (firstPos.length <= 0 || lastPos.length <= 0) {
            return;
        }

        int start = firstPos[0];
        int end = lastPos[0];
        // Also stops when end is not greater than start, so equal first and last positions report
        // nothing.
        if (start == RecyclerView.NO_POSITION || end <= start) {
            return;
        }

        // Moves start back by one when the header container is not attached, never below 0.
        // Example: first 3, last 7 with the header detached gives i = 2..6; with it attached, i =
        // 3..6. The end position itself is never reported.
        start = Math.max(start - (rlv_anchor_tab.getHeaderContainer().isAttachedToWindow() ? 0 : 1), 0);
        for (int i = start; i < end; i++) {
            // A position past the card list ends the loop, because every later position is past it
            // too.
            if (i >= recommendCards.size()) {
                return;
            }

            Card card = (Card) recommendCards.get(i);
            Map<String, String> params = new HashMap<>();
            params.put("status", isOnLive ? "on_live" : "off_live");
            params.put("user_id", String.valueOf(roomBean.getAnchorId()));

            // Type 1 cards report a room page-show plus exposure for their first LiveRoomView;
            // type 2 cards report a video page-show for their first LiveVideoView; other types are
            // skipped. The map always carries status and the current room's anchor id.
            if (card.getCardType() == 1 &&
                    card.getLiveRoomView() != null) {
                LiveRoomView liveRoomView = card.getLiveRoomView().get(0);
                params.put("position", String.valueOf(i));
                params.put("recommenduser_id", String.valueOf(liveRoomView.getAnchorId()));
                params.put("category_id", String.valueOf(liveRoomView.getRoomType()));
                params.put("category_name", liveRoomView.getRoomTypeName());
                params.put("datasource", liveRoomView.getSource());
                DataTrackerManager.getInstance().track("sys/pageshow/recommend/room_me", params);

                if (itemExposure != null) {
                    itemExposure.reportExposureAt(liveRoomView, i);
                    itemExposure.reportExposure(liveRoomView);
                }
            } else if (card.getCardType() == 2 && card.getLiveVideoView() != null) {
                LiveVideoView liveVideoView = card.getLiveVideoView().get(0);
                params.put("position", String.valueOf(i));
                params.put("kind", "tab");
                params.put("vid", liveVideoView.getId());
                params.put("cid", String.valueOf(liveVideoView.getAuthorId()));
                DataTrackerManager.getInstance().track("sys/pageshow/video/room_me", params);
            }
        }
    }

    /**
     * True only when the activity is alive, the auto-play value is true, app notifications are
     * disabled, and the last bubble time is at least the interval ago. A time never stored reads
     * as 0, so the first check passes.
     */
    private boolean shouldShowNoticeBubble() {
        boolean shouldShow = false;
        if (!CommonViewUtil.isActivityAlive(getActivity())) {
            shouldShow = false;
        } else {
            // The property value is unboxed, so it must be a non-null Boolean here.
            if (!(Boolean) LivingRoomManager.getInstance().getAutoPlayState().getPropertiesValue()) {
                shouldShow = false;
            } else {
                if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
                    shouldShow = false;
                } else {
                    long lastTipsTime = SharedPreferenceManager.getLong("living_preference", "notice_permission_tips_time", 0L);
                    // at most once every five days
                    if (System.currentTimeMillis() - lastTipsTime >= 432000000L) {
                        shouldShow = true;
                    }
                }
            }
        }

        return shouldShow;
    }

    /**
     * Tracks that the share hint was shown in place of an empty announcement.
     */
    private void trackShareAnnouncement() {
        Map<String, String> params = new HashMap<>();
        params.put("screen", "1");
        params.put("livetype", "1");
        DataTrackerManager.getInstance().track("sys/show/share/announcement", params);
    }

    /**
     * Requests game recommendations when the room's lcid is numeric and its anchor differs from
     * lastAnchorId, then remembers that anchor. Otherwise only the adapter's anchor id is
     * refreshed, using the manager's current anchor when the room is null.
     */
    private void updateRoomInfo(RoomBean roomBean) {
        if (roomBean != null) {
            long anchorId = roomBean.getAnchorId();
            if (StringUtil.isNumeric(roomBean.getLcid()) && lastAnchorId != anchorId) {
                // Passes the language, anchor id, parsed lcid, a fixed 25, the room type as a
                // string and the room id.
                livingRoomViewModel.loadGameRecommend(language, anchorId, Long.parseLong(roomBean.getLcid()), 25, roomBean.getRoomType() + "", roomBean.getId());
                lastAnchorId = anchorId;
            } else {
                refreshRecommendAnchor(anchorId);
            }
        } else {
            refreshRecommendAnchor(LivingRoomManager.getInstance().getCurrentAnchorId());
        }
    }

    /**
     * Requests the next page of room videos with pageContext. It is skipped when the room is
     * unknown or its lcid is not numeric, which also keeps Integer.parseInt from throwing.
     */
    private void requestRoomVideos() {
        if (roomBean != null && StringUtil.isNumeric(roomBean.getLcid())) {
            roomInfoViewModel.fetchVideoListWithData(roomBean.getAnchorId(), (int) roomBean.getRoomType(), Integer.parseInt(roomBean.getLcid()), pageContext);
        }
    }

    private void hideNoticeBubble() {
        if (noticeBubbleView != null) {
            noticeBubbleView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs before the header exists. View models are scoped to the activity, so fragments of that
     * activity share them, and header-dependent setup is posted to initHeaderView.
     */
    @Override
    protected void initViews() {
        context = getContext();
        language = LanguageUtil.getCurrentLanguage();
        if (getActivity() != null) {
            livingRoomViewModel = ViewModelProviders.of(getActivity()).get(LivingRoomViewModel.class);
            roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        }
        recommendAdapter = new LivingRoomAnchorRecommendAdapter(context);
        recommendAdapter.setOnItemClickListener(new BaseLiveItemClickListener("game_recommend") {
            @Override
            public void onCardClick(View view, int position, Card card) {
                if (card == null) {
                    return;
                }
                // Drops a click within 500 ms of the last accepted one, e.g. a tap at 10 200 ms
                // after one at 9 800 ms. The time is updated only for clicks that pass this check.
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return;
                }

                lastClickTime = System.currentTimeMillis();
                Map<String, String> params = new HashMap<>();
                params.put("status", isOnLive ? "on_live" : "off_live");
                // Uses 0 as user_id when no room has arrived yet.
                params.put("user_id", String.valueOf(roomBean != null ? roomBean.getAnchorId() : 0L));
                // Only room cards open a room; other card types still count as accepted clicks for
                // the 500 ms window but do nothing more.
                if (card.getCardType() == 1 &&
                        card.getLiveRoomView() != null) {
                    LiveRoomView liveRoomView = card.getLiveRoomView().get(0);
                    params.put("position", String.valueOf(position));
                    params.put("recommenduser_id", String.valueOf(liveRoomView.getAnchorId()));
                    params.put("category_id", String.valueOf(liveRoomView.getRoomType()));
                    params.put("category_name", liveRoomView.getRoomTypeName());
                    params.put("datasource", liveRoomView.getSource());
                    DataTrackerManager.getInstance().track("usr/click/recommend/room_me", params);
                    // The room tag is set from the card's source before the room is opened.
                    LivingRoomManager.getInstance().setRoomTag(liveRoomView.getSource());
                    onRoomClicked(null, liveRoomView);

                    new HomeLiveItemClickReport(getFrom()).reportClick(liveRoomView, position);
                }
            }

            @Override
            public Activity getActivity() {
                return LivingRoomAnchorFragment.this.getActivity();
            }
        });

        // Two vertical columns; reportVisibleItems reads only the first span's positions.
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlv_anchor_tab.setLayoutManager(gridLayoutManager);
        rlv_anchor_tab.setRecycleViewAdapter(recommendAdapter);
        rlv_anchor_tab.addItemDecoration(new NewStugAdapterItemDecoration(
                DisplayUtil.a(context, 9f),
                DisplayUtil.a(context, 14f)));

        // Exposure is reported each time scrolling comes to rest.
        rlv_anchor_tab.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        });

        // Posted, so the header is built after initViews returns; until then rootView5,
        // infoBlockView and the header-bound observers do not exist.
        postTask(this::initHeaderView);
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_switch_tab", Integer.class)
                .observe(getViewLifecycleOwner(), this::onGiftTabSwitched);
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_follow_other_anchor_result",
                FollowDataInfo.class).observe(getViewLifecycleOwner(), new Observer<FollowDataInfo>() {
            @Override
            public void onChanged(FollowDataInfo followDataInfo) {
                if (followDataInfo != null && followRecommendedView!= null) {
                    followRecommendedView.updateFollowState(followDataInfo);
                }
            }
        });
    }

    /**
     * Builds the list header, then registers the observers and subscriptions that fill it from
     * room, video, recommendation and auto-play data.
     */
    private void initHeaderView() {
        rootView5 = LayoutInflater.from(context).inflate(R.layout.livingroom_anchor_header, null);
        infoBlockView = rootView5.findViewById(R.id.anchor_info_block);
        // A new header (the room's pager re-creates this page's view) holds no room yet.
        roomId = 0;
        noticeBubbleStub = rootView5.findViewById(R.id.vs_bubble);

        if (infoBlockView != null) {
            infoBlockView.setFragment(LivingRoomAnchorFragment.this);
        }

        if (infoBlockView != null && infoBlockView.getmIvAvatar() != null) {
            infoBlockView.getmIvAvatar().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the host room from the manager at click time, not from the roomBean
                    // field.
                    RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();

                    if (roomBean != null) {

                        if (!CommonViewUtil.isActivityFinishing(getActivity())) {
                            PersonalUtil.Companion.openPersonalPage(getContext(), roomBean.getAnchorId(), "VideoPage", PersonalUtil.FromEnum.FROM_LIVE.ordinal());
                            DataTrackerManager.getInstance().track("usr/click/head/streamertab", null);
                        }
                    }

                }
            });
        }

        ImageView iv_left_slide = rootView5.findViewById(R.id.iv_left_slide);

        // In right-to-left locales the slide hint uses a different drawable.
        if (CommonUtil.isRtlLocale()) {
            iv_left_slide.setImageResource(R.drawable.left_guide_click);
        }

        videoListContainer = rootView5.findViewById(R.id.ll_video_list_container);
        videoListView = rootView5.findViewById(R.id.videoListView);
        // Load-more pages through requestRoomVideos, which sends the stored pageContext.
        videoListView.setLoadMoreListener(new VideoListViewForLoadMore.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestRoomVideos();
            }
        });
        recommendTitle = rootView5.findViewById(R.id.tv_recommend_title);
        noticeBlockView = rootView5.findViewById(R.id.notice_block);
        noticeBlockView.setExpandContent("");

        rlv_anchor_tab.addHeaderView(rootView5);

        // A non-empty URL hides the notice block and title, puts a web fragment in flContent and
        // empties the adapter. An empty or null value removes the fragment and puts recommendCards
        // back. webTabShown mirrors the state for bindRecommend and reportVisibleItems.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_anchor_tab_web_switch", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    noticeBlockView.setVisibility(View.GONE);
                    recommendTitle.setVisibility(View.GONE);
                    WebViewFragment fragment = WebViewFragment.newInstance(s);
                    replaceFragment(R.id.flContent, fragment, "LivingWebFragment");
                    recommendAdapter.setData(null);
                    recommendAdapter.notifyDataSetChanged();
                    webTabShown = true;
                } else {
                    noticeBlockView.setVisibility(View.VISIBLE);
                    recommendTitle.setVisibility(View.VISIBLE);
                    removeFragmentAsync("LivingWebFragment");
                    recommendAdapter.setData(recommendCards);
                    recommendAdapter.notifyDataSetChanged();
                    webTabShown = false;
                }
            }
        });

        // Applies the current auto-play value once; the subscription below applies each change.
        infoBlockView.setFollowStatus((Boolean) LivingRoomManager.getInstance().getAutoPlayState().getPropertiesValue());
        infoBlockView.refreshPushStatus();

        // An emission while detached or finishing, or while anchorDataReady is false, only sets
        // the flag. Later true emissions load associate recommendations for a known room with a
        // positive room type, and the presenter answers through onAnchorRecommend.
        addDisposable(LivingRoomManager.getInstance().getAutoPlayState().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!isAdded() || CommonViewUtil.isActivityFinishing(getActivity())) {
                    anchorDataReady = true;
                    return;
                }

                if (infoBlockView != null) {
                    infoBlockView.setFollowStatus(aBoolean);
                    infoBlockView.refreshPushStatus();
                    if (anchorDataReady && aBoolean && roomBean != null &&
                            roomBean.roomType > 0) {
                        presenter.loadAssociateRecommend(roomBean.anchorId,
                                roomBean.id, roomBean.roomType);
                    }
                }

                anchorDataReady = true;
            }
        }));

        if (roomInfoViewModel != null) {
            // Each non-null update replaces roomBean and refreshes the adapter's anchor; the full
            // reload below runs only when the id is positive and differs from roomId.
            roomInfoViewModel.currentRoomLiveData.observe(getViewLifecycleOwner(), new Observer<RoomBean>() {
                @Override
                public void onChanged(RoomBean data) {
                    if (!isAdded()) {
                        return;
                    }

                    if (data != null) {
                        roomBean = data;
                        long id = roomBean.getId();
                        if (id > 0 && roomId != id) {
                            if (infoBlockView != null) {
                                infoBlockView.setRoomBean(data);
                            }

                            // Recommendations are requested only until a non-empty list has been
                            // bound.
                            if (!hasRecommend) {
                                updateRoomInfo(data);
                            }

                            if (roomInfoViewModel != null) {
                                // Empties the aggregate lists before refetching them. It also
                                // resets pageContext, so the video request and its result are
                                // treated as a first page.
                                videoListContainer.removeAllViews();
                                videoListContainer.setVisibility(View.GONE);
                                roomInfoViewModel.fetchAggregateVideos(data.getAnchorId(), data.roomType);
                                pageContext = null;
                                requestRoomVideos();
                            }

                            // An empty announcement shows the share hint and tracks it; otherwise
                            // the announcement text is shown.
                            if (CommonUtil.isEmptyString(roomBean.getAnchorAnnouncement())) {
                                String expandContent = ResourceUtils.getString2(R.string.share_tips);
                                noticeBlockView.setExpandContent(expandContent);
                                trackShareAnnouncement();
                            } else {
                                String announcement = roomBean.getAnchorAnnouncement();
                                noticeBlockView.setExpandContent(announcement);
                            }
                            // Must run before roomId is updated, because it checks the previous
                            // room id.
                            resetFollowRecommend();

                            roomId = id;
                            maybeShowSplash(roomBean);
                        }

                        refreshRecommendAnchor(roomBean.getAnchorId());
                    }
                }
            });

            // pageContext being null at bind time tells the view this is a first page; the
            // returned cursor is stored afterwards for the next load-more. A null result or
            // unknown room hides the list.
            roomInfoViewModel.videoListResult.observe(getViewLifecycleOwner(), new Observer<LiveVideoListView>() {
                @Override
                public void onChanged(LiveVideoListView liveVideoListView) {
                    if (liveVideoListView != null && roomBean != null) {
                        videoListView.bindData(roomBean, liveVideoListView.tabId, liveVideoListView.liveVideoViewList, liveVideoListView.iHasMore == 1, pageContext == null);
                        pageContext = liveVideoListView.pageContext;
                    } else {
                        videoListView.setVisibility(View.GONE);
                    }
                }
            });
            roomInfoViewModel.videoViewLiveData.observe(getViewLifecycleOwner(), new Observer<LiveVideoView>() {
                @Override
                public void onChanged(LiveVideoView liveVideoView) {
                    updateClipView(liveVideoView);
                }
            });
            // Adds one VideoListView per aggregate list whose dotType is not 1 and which has
            // videos, tracking a show event for each. The container was emptied on the room
            // change, so lists do not pile up across rooms.
            roomInfoViewModel.aggregateVideosLiveData.observe(getViewLifecycleOwner(), new Observer<AggregateVideosView>() {
                @Override
                public void onChanged(AggregateVideosView aggregateVideosView) {
                    if (aggregateVideosView != null && aggregateVideosView.aggregateVideoLists != null && roomBean != null) {
                        for (int i = 0; i < aggregateVideosView.aggregateVideoLists.size(); i++) {
                            AggregateVideoList aggregateVideoList = aggregateVideosView.aggregateVideoLists.get(i);
                            if (aggregateVideoList.dotType != 1 &&
                                    aggregateVideoList.liveVideoViewList != null &&
                                    aggregateVideoList.liveVideoViewList.size() > 0) {
                                videoListContainer.setVisibility(View.VISIBLE);
                                VideoListView listView = new VideoListView(context);
                                videoListContainer.addView(listView);
                                listView.bindData(roomBean, aggregateVideoList);

                                Map<String, String> params = new HashMap<>();
                                params.put("videotype", String.valueOf(aggregateVideoList.tabId));
                                params.put("roomid", String.valueOf(roomBean.getId()));
                                DataTrackerManager.getInstance().track("sys/show/room-videolist", params);
                            }
                        }
                    }
                }
            });
        }

        // Game-recommendation results flow into bindRecommend.
        livingRoomViewModel.gameRecommendData.observe(getViewLifecycleOwner(), this::bindRecommend);
    }

    /**
     * While offline, fetches aggregate videos when the offline-clip switch is on, the splash score
     * is ready and the room's eventId is 0. While live, hides the clip view.
     */
    public void maybeShowSplash(RoomBean roomBean) {
        if (!isOnLive) {
            if (ABTestManager.getInstance().isOfflineClipEnabled() && SplashManager.getInstance().isScoreReady()) {
                if (roomInfoViewModel != null && roomBean != null) {
                    if (roomBean.eventId == 0) {
                        roomInfoViewModel.fetchVideoListForAgg(roomBean.id, roomBean.anchorId);
                    }
                }
            }
        } else {
            updateClipView(null);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Unless isLandscape is set, reapplies updateRoomInfo, which reloads recommendations only if
     * the anchor changed since the last request.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isLandscape) {
            updateRoomInfo(roomBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.debugWithTag(TAG, "game onDestroyView");
        // The activity-scoped view model outlives this view, so its recommendations are cleared
        // here.
        if (livingRoomViewModel != null) {
            livingRoomViewModel.clearRecommend(true);
        }
    }

    /**
     * Applies follow-count events to the info block only while attached and the activity is not
     * finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(FollowStatusCountEvent event) {
        LogUtil.debugWithTag(TAG, "huehn LivingRoomAnchorFragment : FollowStatusCountEvent ");
        if (event != null && infoBlockView != null) {
            if (isAdded() && !CommonViewUtil.isActivityFinishing(getActivity())) {
                infoBlockView.setFollowStatus(event.followed);
            }
        }
    }

    /**
     * Sticky, so the latest living status is also delivered when the subscriber registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        isOnLive = event != null && event.status != LivingStatus.Channel_Failed
                && event.status != LivingStatus.GetLineFailed;
        if (isOnLive && clipView != null) {
            clipView.setVisibility(View.GONE);
        }
    }

    @Override
    public LivingRoomAnchorPresenterImpl createPresenter() {
        return new LivingRoomAnchorPresenterImpl();
    }

    /**
     * Shows associate recommendations only while the info block reports following; otherwise the
     * response is dropped.
     */
    @Override
    public void onAnchorRecommend(AnchorAssociateRecommendRsp anchorAssociateRecommendRsp) {
        if (infoBlockView != null && infoBlockView.isFollowing()) {
            showFollowRecommend(anchorAssociateRecommendRsp);
        }
    }

    /**
     * Each time the page becomes visible, starts video tracking on the list. It may also show the
     * notification bubble for 3000 ms, using the same check as loadData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && videoListView != null) {
            videoListView.startTracking();
        }
        if (isVisibleToUser && shouldShowNoticeBubble()) {
            postTask(this::showNoticeBubble);
            postDelayedTask(this::hideNoticeBubble, 3000);
        }
    }
}
