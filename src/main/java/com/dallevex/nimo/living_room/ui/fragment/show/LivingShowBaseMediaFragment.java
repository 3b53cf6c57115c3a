/*
 * Keeps a show room's multi-seat link layout in step with link-mic, charm, mini-game, PK and
 * team-PK notices, and drives the viewer's own link application through the permission flow.
 * initViews reads the room arguments and a throttle value from dynamic config, obtains the view
 * models, and installs a seat adapter. That adapter chooses and binds seat widgets from the shared
 * AnchorLinkManager room status and the AudienceLinkManager link mode. Event-bus handlers update
 * those singletons and the fragment's TeamPkHelper, then rebind seats through linkContainer.
 * Camera permission callbacks resume a pending application or invite acceptance chosen by
 * pendingPermissionCode. linkContainer has to be injected through setLinkContainer before
 * initViews, which uses it without a null check.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.dialog.CommonPermissionDialog;
import com.dallevex.nimo.common.widget.dialog.PermissionDialogFactory;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.event.LivingShowLinkEvent;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.gift.GiftAnchorPkHelper;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.TeamPkHelper;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLinkViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.show.AudienceEmptySeat;
import com.dallevex.nimo.living_room.ui.widget.show.AudienceLinkSeat;
import com.dallevex.nimo.living_room.ui.widget.show.MultiLinkContainerLayout;
import com.dallevex.nimo.living_room.ui.widget.show.ShowRoomVideoContainerLayout;
import com.dallevex.nimo.living_room.ui.widget.show.TeamPkSeat;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.link.LinkConfig;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp;
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicInfo;
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicResultNotice;
import com.calnorel.wup.linkmicserverbase.GetLinkMicUserInfoByUIDRsp;
import com.calnorel.wup.linkmicserverbase.LinkMicClientDataChange;
import com.calnorel.wup.linkmicserverbase.LinkMicPosInfo;
import com.calnorel.wup.linkmicserverbase.LinkMicStatusChange;
import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfoChange;
import com.calnorel.wup.linkmicserverbase.LinkMicVirtualPropChangeNotify;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.calnorel.wup.nimo_buss.FollowStatusRsp;
import com.duowan.Nimo.NoticePresenterLinkNetworkQua;
import com.duowan.Nimo.NoticeUserEvent;
import com.calnorel.wup.pkbase.PKOver;
import com.calnorel.wup.pkbase.PKStart;
import com.duowan.Nimo.PKUserBase;
import com.calnorel.wup.pkbase.SyncTeamPKGifts;
import com.calnorel.wup.pkbase.TeamPKOver;
import com.calnorel.wup.pkbase.TeamPKShowResultOver;
import com.calnorel.wup.pkbase.TeamPKStart;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;

import huya.com.libagora.HyAgoraProxy;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.land.SensorManager;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base: a subclass supplies onCameraStateChanged and may override the empty hooks for
 * game results, box URLs, link-user changes and login state. No presenter is created, so all
 * server requests go through the view models obtained in initViews.
 */
public abstract class LivingShowBaseMediaFragment<T, R extends AbsBasePresenter<T>> extends LivingRoomBaseFragment<T, R> {

    /**
     * Injected through setVideoContainer. Only setVideoGravity uses it, and that method does
     * nothing while it is null.
     */
    protected ShowRoomVideoContainerLayout videoContainer;
    /**
     * Package-private seat layout, injected through setLinkContainer. Most callers check it for
     * null, but initViews, addMediaView and removeMediaView use it directly.
     */
    MultiLinkContainerLayout linkContainer;
    /**
     * Taken from the "roomId" argument. It filters room-scoped notices such as network quality,
     * client data, user-info changes and user events.
     */
    protected long roomId;
    protected long anchorId;
    /**
     * Taken from the "float" argument and false unless it is given.
     */
    protected boolean floatMode;
    /**
     * Taken from the "templateType" argument, with 2 as the default when the key is absent.
     */
    protected int templateType;

    /**
     * Taken from "room_type_list", with 42L as the default when the key is absent.
     */
    protected long roomTypeList;
    /**
     * Minimum gap in milliseconds between two link applications, read from dynamic config with a
     * default of 3000. applyForLink compares it with the time since the last recorded start.
     */
    private long linkUpIntervalLimit;

    /**
     * Holds 1000 or 1001 as set by requestLinkPermissionStatic. After a camera result, 1000
     * resumes applyForLink and 1001 accepts the pending invite.
     */
    protected int pendingPermissionCode;
    /**
     * hideMediaView does nothing at all while this is null. This class never assigns it, so a
     * subclass must set it.
     */
    protected ImageView backgroundImageView;

    /**
     * Follows the latest camera permission outcome. Every change is also passed to
     * AudienceLinkManager.setSessionReady.
     */
    protected boolean cameraEnabled = false;
    /**
     * Built in initListener. When run, it leaves every media channel.
     */
    protected Runnable leaveChannelTask;

    protected Runnable delayedTask;

    /**
     * Cached gravity, starting at top-centre, so setVideoGravity only touches the container when
     * the value really changes.
     */
    private int videoGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

    protected ShowLinkViewModel showLinkViewModel;
    protected ShowUserInfoViewModel showUserInfoViewModel;
    protected NiMoLivingRoomInfoViewModel roomInfoViewModel;
    protected TeamPkHelper teamPkHelper;

    /**
     * Cleared by hideMediaView when the media is hidden.
     */
    protected boolean mediaShowing = false;

    /**
     * Set by requestCameraPermission and cleared by the audio permission callbacks. The camera
     * callbacks resume a pending application only while it is true.
     */
    protected boolean waitingPermission = false;

    protected long checkIntervalMs = 100;
    protected long retryIntervalMs = 1000;
    /**
     * Created in initViews and removed from the link proxy's handlers in onDestroyView.
     */
    protected AgoraHandler agoraHandler;

    /**
     * Built lazily by schedulePollLinkState and then reused, so removeTask can cancel the earlier
     * post of the same instance.
     */
    protected Runnable pollLinkStateTask;


    /**
     * Returns no presenter. Data arrives through the view models and event-bus subscriptions
     * instead.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.living_show_content_media;
    }

    /**
     * Nothing is loaded up front. State arrives through notices and view-model observers.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Reads the arguments, builds the view models and the helper, and connects linkContainer to a
     * new adapter. It must run after setLinkContainer.
     */
    @Override
    protected void initViews() {

        // Without arguments the ids stay 0 and the other fields keep Java defaults (0 and false),
        // not the fallbacks written below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("roomId");
            anchorId = bundle.getLong("anchorId");
            roomTypeList = bundle.getLong("room_type_list", 42L);
            floatMode = bundle.getBoolean("float", false);
            templateType = bundle.getInt("templateType", 2);
        }

        linkUpIntervalLimit = DynamicConfigManager.getInstance().getLong("link_up_mc_interval_limit", 3000);

        // The link view model is scoped to this fragment. The user-info and room-info models are
        // scoped to the activity, so other fragments of the same activity share them.
        showLinkViewModel = ViewModelProviders.of(this).get(ShowLinkViewModel.class);
        showUserInfoViewModel = ViewModelProviders.of(getActivity()).get(ShowUserInfoViewModel.class);
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        teamPkHelper = new TeamPkHelper();
        agoraHandler = new AgoraHandler(this);
        // Registers the logged-in viewer's uid and the audience rectangle from LinkConfig as the
        // seat that belongs to this viewer.
        linkContainer.setMySeat(UserMgr.getInstance().getUdbUserId(), LinkConfig.getAudienceRect());
        linkContainer.setAdapter(createLinkAdapter());

        // If AudienceLinkManager already holds link users, the seats are bound straight away
        // instead of waiting for the next notice that would rebind them.
        if (!AudienceLinkManager.Companion.getInstance().getUserMap().isEmpty()) {
            linkContainer.rebindAllViews();
        }
    }

    /**
     * Handler for the interactive-live proxy that holds the fragment only through a WeakReference,
     * so the proxy's handler list does not keep a destroyed fragment reachable. Most callbacks
     * only log. Join and volume callbacks are forwarded only when the referenced fragment is the
     * concrete subclass each one tests for.
     */
    private static class AgoraHandler extends HYInteractiveLiveProxy.EventHandler {
        private WeakReference fragmentRef;

        AgoraHandler(LivingShowBaseMediaFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Cloud stream task results go to AudienceLinkManager whether or not the fragment still
         * exists.
         */
        @Override
        public void onCloudStreamTaskRes(String taskName, int state, int errorCode, Map extra) {
            super.onCloudStreamTaskRes(taskName, state, errorCode, extra);
            AudienceLinkManager.Companion.getInstance().notifyCloudStreamTaskRes(taskName, state, errorCode, extra);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            LogUtil.debugFormat("LivingShowBaseMediaFragment", "onConnectionStateChanged state:%d reaseon:%d", state, reason);
        }

        /**
         * Only a LivingShowMediaFragment receives onJoinChannelSuccess2. A cleared reference
         * yields null, which fails the instanceof test, so the callback is dropped.
         */
        @Override
        public void onJoinChannelSuccess(String channel, long uid) {
            super.onJoinChannelSuccess(channel, uid);
            LogUtil.debugFormat("LivingShowBaseMediaFragment", "onJoinChannelSuccess userId:%s", uid);
            if (fragmentRef.get() instanceof LivingShowMediaFragment) {
                ((LivingShowMediaFragment) fragmentRef.get()).onJoinChannelSuccess2(channel, uid);
            }
        }

        @Override
        public void onRemoteVideoStateChanged(long uid, int state) {
            super.onRemoteVideoStateChanged(uid, state);
            LogUtil.debugFormat("LivingShowBaseMediaFragment", "onRemoteVideoStateChanged uid:%d state:%d", uid, state);
        }

        @Override
        public void onStreamError(long roomId, int errorCode) {
            LogUtil.debugFormat("LivingShowBaseMediaFragment", "onStreamError roomId:%d", roomId);
        }

        @Override
        public void onUserFirstVideoFrame(long uid) {
            super.onUserFirstVideoFrame(uid);
            LogUtil.debugFormat("LivingShowBaseMediaFragment", "onUserFirstVideoFrame uid:%d", uid);
        }

        @Override
        public void onUserOffline(long uid) {
            LogUtil.debugFormat("LivingShowBaseMediaFragment", "onUserOffline uid:%d", uid);
        }

        /**
         * Volume reports reach only a LivingShowLinkerFragment, with one onLinkedUserChanged call
         * per speaker entry giving that entry's uid and volume.
         */
        @Override
        public void onVolumeIndication(HYInteractiveLiveProxy.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onVolumeIndication(speakers, totalVolume);
            if (fragmentRef.get() instanceof LivingShowLinkerFragment) {
                for (HYInteractiveLiveProxy.AudioVolumeInfo item : speakers) {
                    ((LivingShowLinkerFragment) fragmentRef.get()).onLinkedUserChanged(item.uid, item.volume);
                }
            }
        }


    }

    /**
     * Builds the adapter that MultiLinkContainerLayout uses to create, bind and unbind seat views.
     * Every choice reads the live singleton and helper state at bind time, which is why each state
     * change elsewhere in this class is followed by rebindAllViews or rebindViews.
     */
    private MultiLinkContainerLayout.Adapter createLinkAdapter() {
        return new MultiLinkContainerLayout.Adapter() {
            // Buffer reused by every getLocationInWindow call, so binding the anchor seat does not
            // allocate an array each time.
            private final int[] location = new int[2];

            // Room status 5 or 6 always gives a TeamPkSeat. Otherwise link mode 0 or 3 returns
            // null for that empty position, and any other mode gives an AudienceEmptySeat.
            @Override
            public View createEmptySeatView(ViewGroup parent, LayoutInflater inflater, int position) {
                if (AnchorLinkManager.getInstance().getRoomStatus() == 6
                        || AnchorLinkManager.getInstance().getRoomStatus() == 5) {
                    return new TeamPkSeat(parent.getContext());
                }
                if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 3
                        || AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 0) {
                    return null;
                }
                return new AudienceEmptySeat(parent.getContext());
            }

            // Same room-status test as for empty seats, so all seats in one layout use the same
            // widget family: TeamPkSeat in status 5 or 6, AudienceLinkSeat otherwise.
            @Override
            public View createLinkItemView(ViewGroup parent, LayoutInflater inflater, long uid) {
                if (AnchorLinkManager.getInstance().getRoomStatus() == 6
                        || AnchorLinkManager.getInstance().getRoomStatus() == 5) {
                    return new TeamPkSeat(parent.getContext());
                }
                return new AudienceLinkSeat(parent.getContext());
            }

            // An AudienceEmptySeat only gets a click listener. An empty TeamPkSeat is marked with
            // setLeaveState(true, ...) and is still filled from the PK user that teamPkHelper
            // holds for uid.
            @Override
            public void bindEmptySeat(View view, long uid, int position) {
                if (view instanceof AudienceEmptySeat) {
                    ((AudienceEmptySeat) view).setOnClickListener(v -> onEmptySeatClick(position, v));
                } else if (view instanceof TeamPkSeat) {
                    TeamPkSeat seat = (TeamPkSeat) view;
                    // base is null when teamPkHelper knows no PK user for uid. The seat then keeps
                    // only its leave state and gets no listener or data.
                    PKUserBase base = teamPkHelper.findPkUser(uid);
                    seat.setLeaveState(true, AnchorLinkManager.getInstance().getRoomStatus() == 5);
                    if (base != null) {
                        // All three clicks send a tracking event carrying the PK uid before they
                        // act: open the user card, follow, or jump to that user's room.
                        seat.setOnItemClickListener(new TeamPkSeat.ItemClickListener() {
                            @Override
                            public void onSeatClick() {
                                Map<String, String> mapData = new HashMap<>();
                                mapData.put("pk_uid", "" + base.lUid);
                                DataTrackerManager.getInstance().track("click/team_pk_frame", mapData);
                                showUserCardDialog(base.lUid);
                            }

                            @Override
                            public void onFollowClick() {
                                Map<String, String> mapData = new HashMap<>();
                                mapData.put("pk_uid", "" + base.lUid);
                                DataTrackerManager.getInstance().track("click/team_pk_subscribe", mapData);
                                // A viewer who is not logged in is sent to login with from=team_pk
                                // instead. Only a successful follow result updates both the
                                // helper's follow map and this seat, so later rebinds keep the
                                // followed state.
                                if (UserMgr.getInstance().hasUserInfo()) {
                                    LivingRoomUtil.followAnchor(base.lUid, base.lRoomId, LivingRoomUtil.ContentType.OTHER, "TeamPk", new Consumer<FollowResult>() {
                                        @Override
                                        public void accept(FollowResult result) {
                                            if (result.isSuccess()) {
                                                teamPkHelper.putFollow(base.lUid, true);
                                                seat.setFollowed(true);
                                            }
                                        }
                                    });
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", "team_pk");
                                    LoginUtil.openLoginFromContext(getActivity(), bundle);
                                }
                            }

                            @Override
                            public void onNickClick() {
                                Map<String, String> mapData = new HashMap<>();
                                mapData.put("pk_uid", "" + base.lUid);
                                DataTrackerManager.getInstance().track("click/team_pk_nick", mapData);
                                openPkRoom(base.lUid, base.lRoomId);
                            }
                        });
                        seat.bindPkUser(base);
                        // Follow state, top-giver flag and gift count come from teamPkHelper's
                        // cached data. The last setScore argument is always false for empty seats,
                        // while occupied seats pass isLinkMicOn().
                        seat.setFollowed(teamPkHelper.isFollowing(base.lUid));
                        seat.setScore(teamPkHelper.isTopGiver(base.lUid), teamPkHelper.getGiftCount(base.lUid), false);
                        // The result badge is shown only while the helper marks the PK active and
                        // the room status is exactly 5. In every other case it is reset with false
                        // and side 2.
                        if (teamPkHelper.isPkActive() && AnchorLinkManager.getInstance().getRoomStatus() == 5) {
                            seat.setPkResult(true, teamPkHelper.getUserTeamSide(base.lUid));
                        } else {
                            seat.setPkResult(false, 2);
                        }
                    }
                }
            }

            // A payload list containing "linkDecorate" marks a decoration-only rebind, sent after
            // box info changes. It refreshes user info and returns early, so listeners, charm
            // display and score state stay as they were last bound.
            @Override
            public void bindLinkItem(View view, long uid, int position, List payloads) {
                if (view instanceof AudienceLinkSeat) {
                    if (payloads != null && payloads.contains("linkDecorate")) {
                        ((AudienceLinkSeat) view).setUserInfo(AudienceLinkManager.Companion.getInstance().getLinkMicUser(uid));
                        return;
                    }
                    AudienceLinkSeat seat = (AudienceLinkSeat) view;
                    seat.setUserInfo(AudienceLinkManager.Companion.getInstance().getLinkMicUser(uid));

                    // Charm is displayed only while the charm manager has operations. The anchor's
                    // own seat in link mode 3 is always shown without charm.
                    if (AudienceLinkManager.Companion.getInstance().getCharmManager().hasOperations()) {
                        //主播位置隐藏魅力值
                        if (uid == anchorId && AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 3) {
                            seat.updateCharm(false, false, 0);
                        } else {
                            // A seat is flagged as top when its charm equals the top value and is
                            // positive. Ties are all flagged, and zero never is: with top 120,
                            // seats at 120 are flagged; with top 0, no seat is.
                            long charmValue = AudienceLinkManager.Companion.getInstance().getCharmManager().getGuestCharmValue(uid);
                            seat.updateCharm(true, AudienceLinkManager.Companion.getInstance().getCharmManager().getTopCharmValue() == charmValue && charmValue > 0, charmValue);
                        }
                    } else {
                        seat.updateCharm(false, false, 0);
                    }
                    // The anchor's seat in link mode 3 gets no click listener. Every other seat
                    // routes clicks to onLinkSeatClick.
                    if (uid != anchorId || AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() != 3) {
                        seat.setOnClickListener(v -> onLinkSeatClick(uid, v));
                    }
                } else if (view instanceof TeamPkSeat) {
                    TeamPkSeat seat = (TeamPkSeat) view;
                    // Occupied team seats take their user data from teamPkHelper, not from
                    // AudienceLinkManager.
                    LinkMicUserInfo info = teamPkHelper.findLinkMicUserInfo(uid);
                    seat.setLeaveState(false, AnchorLinkManager.getInstance().getRoomStatus() == 5);
                    // A decoration-only rebind updates the bound user and returns. That also skips
                    // the listener, the scores and the anchor-centre recording below.
                    if (payloads != null && payloads.contains("linkDecorate")) {
                        if (info != null) {
                            seat.bindLinkUser(teamPkHelper.findLinkMicUserInfo(info.lUID));
                        }
                        return;
                    }
                    if (info != null) {
                        seat.setOnItemClickListener(new TeamPkSeat.ItemClickListener() {
                            @Override
                            public void onSeatClick() {
                                Map<String, String> mapData = new HashMap<>();
                                mapData.put("pk_uid", "" + info.lUID);
                                DataTrackerManager.getInstance().track("click/team_pk_frame", mapData);
                                showUserCardDialog(info.lUID);
                            }

                            @Override
                            public void onFollowClick() {
                                Map<String, String> mapData = new HashMap<>();
                                mapData.put("pk_uid", "" + info.lUID);
                                DataTrackerManager.getInstance().track("click/team_pk_subscribe", mapData);
                                if (UserMgr.getInstance().hasUserInfo()) {
                                    LivingRoomUtil.followAnchor(info.lUID, info.lRoomID, LivingRoomUtil.ContentType.OTHER, "TeamPk", new Consumer<FollowResult>() {
                                        @Override
                                        public void accept(FollowResult result) {
                                            if (result.isSuccess()) {
                                                teamPkHelper.putFollow(info.lUID, true);
                                                seat.setFollowed(true);
                                            }
                                        }
                                    });
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", "team_pk");
                                    LoginUtil.openLoginFromContext(getActivity(), bundle);
                                }
                            }

                            @Override
                            public void onNickClick() {
                                Map<String, String> mapData = new HashMap<>();
                                mapData.put("pk_uid", "" + info.lUID);
                                DataTrackerManager.getInstance().track("click/team_pk_nick", mapData);
                                openPkRoom(info.lUID, info.lRoomID);
                            }
                        });
                        seat.bindLinkUser(info);
                        seat.setFollowed(teamPkHelper.isFollowing(info.lUID));
                        seat.setScore(teamPkHelper.isTopGiver(info.lUID), teamPkHelper.getGiftCount(info.lUID), teamPkHelper.isLinkMicOn());
                        if (teamPkHelper.isPkActive() && AnchorLinkManager.getInstance().getRoomStatus() == 5) {
                            seat.setPkResult(true, teamPkHelper.getUserTeamSide(info.lUID));
                        } else {
                            seat.setPkResult(false, 2);
                        }
                    }

                    // Stores the centre of the anchor's seat in window coordinates in
                    // showUserInfoViewModel.pageNo and pageSize. A seat at x=100, y=400 that is
                    // 200 wide and 300 high stores 200 and 550. Only TeamPkSeat views reach this
                    // step.
                    if (anchorId == uid) {
                        view.getLocationInWindow(location);
                        //记录主播座位的中心点位置
                        showUserInfoViewModel.pageNo = location[0] + view.getWidth() / 2;
                        showUserInfoViewModel.pageSize = location[1] + view.getHeight() / 2;
                    }
                }
            }

            // Unbinding a TeamPkSeat resets its score animation, so a view that is reused or
            // removed does not keep animating a previous score.
            @Override
            public void unbindEmptySeat(View view, int position) {
                if (view instanceof TeamPkSeat) {
                    ((TeamPkSeat) view).resetPkScoreAnim();
                }
            }

            @Override
            public void unbindLinkItem(View view, long uid) {
                if (view instanceof TeamPkSeat) {
                    ((TeamPkSeat) view).resetPkScoreAnim();
                }
            }

            // Stores the tapped position with setUserCount first. A viewer already in a link moves
            // to that position unless the layout is not fixed and the link mode is 9. A viewer not
            // in a link either posts LinkFragmentEvent 101 when auto up-mic is on, or opens the
            // waiting dialog.
            private void onEmptySeatClick(int position, View view) {
                AudienceLinkManager.Companion.getInstance().setUserCount(position);
                if (AudienceLinkManager.Companion.getInstance().isInLink()) {
                    if (AudienceLinkManager.Companion.getInstance().isFixedLayout() ||
                            AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() != 9) {
                        AudienceLinkManager.Companion.getInstance().changeLinkMicPosition(UserMgr.getInstance().getUdbUserId(), position);
                    }
                } else {
                    if (AudienceLinkManager.Companion.getInstance().isAutoUpMic()) {
                        EventBusManager.postIfHasSubscriber(new LinkFragmentEvent<>(101));
                    } else {
                        addDialogFragmentSafely(new LinkWaitingDialogFragment(), "LinkWaitingDialogFragment");
                    }
                }
            }

            // Tapping one's own seat while linked opens the link operation dialog. Any other seat,
            // or any seat while not linked, opens the gift dialog aimed at that uid.
            private void onLinkSeatClick(long uid, View view) {
                if ((AudienceLinkManager.Companion.getInstance().isInLink() && uid == UserMgr.getInstance().getUdbUserId())) {
                    showLinkOperationDialog();
                } else {
                    openTargetUserGiftDialog(uid);
                }
            }
        };
    }

    /**
     * Must run after initViews, because it observes showLinkViewModel and showUserInfoViewModel,
     * which initViews creates. The observers are tied to this fragment's lifecycle.
     */
    protected void initListener() {
        leaveChannelTask = new Runnable() {
            @Override
            public void run() {
                LogUtil.debug("leaveChannel", "leaveChannel");
                LivingMediaSessionManager.getInstance().leaveAllChannel();
            }
        };
        // Handles the reply to inviteToLink. Any server message is shown as a toast, and a
        // waitlist reply also toasts and starts the heartbeat. A non-zero iCode clears the pending
        // flag that applyForLink set, so a failed application does not stay pending.
        showLinkViewModel.micInviteResult.observe(this, new Observer<AskAudienceLinkMicUpRsp>() {
            @Override
            public void onChanged(AskAudienceLinkMicUpRsp upMcRsp) {
                if (upMcRsp != null) {
                    LogUtil.debug("LivingShowBaseMediaFragment", "upMcRsp============iCode: " + upMcRsp.iCode + ", iPos: " + upMcRsp.iPos + ", iInWait: " + upMcRsp.iBeInWaitlist + ", sMessage: " + upMcRsp.sMessage);
                    if (!TextUtils.isEmpty(upMcRsp.sMessage)) {
                        ToastUtil.showShortText(upMcRsp.sMessage);
                    }
                    if (upMcRsp.iBeInWaitlist > 0) {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.viewer_connection_waitinglist_applied);
                        AudienceLinkManager.Companion.getInstance().startBeatHeart();
                    }
                    if (upMcRsp.iCode != 0) {
                        AudienceLinkManager.Companion.getInstance().setPendingUpMc(false);
                    }
                } else {
                    LogUtil.debug("LivingShowBaseMediaFragment", "upMcRsp============ret: null");
                }
            }
        });
        // Any non-null reply cancels the waiting heartbeat, whatever its code.
        showLinkViewModel.micUpResult.observe(this, new Observer<AskAudienceLinkMicUpRsp>() {
            @Override
            public void onChanged(AskAudienceLinkMicUpRsp upMcRsp) {
                if (upMcRsp != null) {
                    LogUtil.debug("LivingShowBaseMediaFragment", "requestStopWaitMc============iCode: " + upMcRsp.iCode + ", iPos: " + upMcRsp.iPos + ", iInWait: " + upMcRsp.iBeInWaitlist + ", sMessage: " + upMcRsp.sMessage);
                    if (!TextUtils.isEmpty(upMcRsp.sMessage)) {
                        ToastUtil.showShortText(upMcRsp.sMessage);
                    }
                    AudienceLinkManager.Companion.getInstance().cancelBeatHeart();
                } else {
                    LogUtil.debug("LivingShowBaseMediaFragment", "requestStopWaitMc============ret: null");
                }
            }
        });
        // Each entry stores followed==1 as true and anything else as false in teamPkHelper. All
        // seats are then rebound, so follow buttons pick up the new state.
        showLinkViewModel.followStatusLiveData.observe(this, new Observer<FollowStatusRsp>() {
            @Override
            public void onChanged(FollowStatusRsp followStatusRsp) {
                if (followStatusRsp != null) {
                    for (FollowStatusAndCount item : followStatusRsp.followStatusAndConts) {
                        teamPkHelper.putFollow(item.anchorId, item.followed == 1);
                    }
                    if (linkContainer != null) {
                        linkContainer.rebindAllViews();
                    }

                }
            }
        });
        // The box info returned is copied onto the user objects that the manager for the current
        // room status already holds, so later binds see it. Status 1 or 2 forwards the two link
        // users' box URLs to onBoxUrlsUpdated. Status 4 and status 5 or 6 trigger a "linkDecorate"
        // rebind. Any other status ignores the reply.
        showUserInfoViewModel.linkMicUserInfoLiveData.observe(this, new Observer<GetLinkMicUserInfoByUIDRsp>() {
            @Override
            public void onChanged(GetLinkMicUserInfoByUIDRsp getLinkMicUserInfoByUIDRsp) {
                if (getLinkMicUserInfoByUIDRsp != null) {
                    LogUtil.info("LivingShowBaseMediaFragment", "GetLinkMicUserInfoByUIDRsp rsp");
                    if (AnchorLinkManager.getInstance().getRoomStatus() == 1 ||
                            AnchorLinkManager.getInstance().getRoomStatus() == 2) {
                        boolean change = false;
                        LinkMicUserInfo secondLinkUserInfo = AnchorLinkManager.getInstance().getSecondLinkUser();
                        LinkMicUserInfo firstLinkUserInfo = AnchorLinkManager.getInstance().getFirstLinkUser();
                        // Each entry is checked against the first link user, then the second. An
                        // entry that matches neither is ignored and does not count as a change.
                        for (LinkMicUserInfo info : getLinkMicUserInfoByUIDRsp.vInfo) {
                            if (firstLinkUserInfo != null && info.lUID == firstLinkUserInfo.lUID) {
                                firstLinkUserInfo.tBoxInfo = info.tBoxInfo;
                                change = true;
                            } else if (secondLinkUserInfo != null && info.lUID == secondLinkUserInfo.lUID) {
                                secondLinkUserInfo.tBoxInfo = info.tBoxInfo;
                                change = true;
                            }
                        }
                        LogUtil.info("LivingShowBaseMediaFragment", "GetLinkMicUserInfoByUIDRsp anchor link, match:" + change);
                        if (change) {
                            // A missing user or missing box info leaves that side as an empty
                            // string.
                            String firstBoxInfo = "";
                            if (firstLinkUserInfo != null && firstLinkUserInfo.tBoxInfo != null) {
                                firstBoxInfo = firstLinkUserInfo.tBoxInfo.sBoxUrl_2_3;
                            }

                            String secondBoxInfo = "";
                            if (secondLinkUserInfo != null && secondLinkUserInfo.tBoxInfo != null) {
                                secondBoxInfo = secondLinkUserInfo.tBoxInfo.sBoxUrl_2_3;
                            }

                            onBoxUrlsUpdated(firstBoxInfo, secondBoxInfo);
                        }
                    } else if (AnchorLinkManager.getInstance().getRoomStatus() == 4) {
                        boolean change = false;
                        for (LinkMicUserInfo info : getLinkMicUserInfoByUIDRsp.vInfo) {
                            LinkMicUserInfo user = AudienceLinkManager.Companion.getInstance().getLinkMicUser(info.lUID);
                            if (user != null) {
                                user.tBoxInfo = info.tBoxInfo;
                                change = true;
                            }
                        }
                        LogUtil.info("LivingShowBaseMediaFragment", "GetLinkMicUserInfoByUIDRsp audience link, match:" + change);
                        if (change && linkContainer != null) {
                            // The "linkDecorate" payload makes bindLinkItem refresh only user info
                            // instead of rebinding the whole seat.
                            ArrayList<String> payloads = new ArrayList<>();
                            payloads.add("linkDecorate");
                            linkContainer.rebindViews(payloads);
                        }
                    } else if (AnchorLinkManager.getInstance().getRoomStatus() == 6
                            || AnchorLinkManager.getInstance().getRoomStatus() == 5) {
                        boolean change = false;
                        for (LinkMicUserInfo info : getLinkMicUserInfoByUIDRsp.vInfo) {
                            LinkMicUserInfo user = teamPkHelper.findLinkMicUserInfo(info.lUID);
                            if (user != null) {
                                user.tBoxInfo = info.tBoxInfo;
                                change = true;
                            }
                        }
                        LogUtil.info("LivingShowBaseMediaFragment", "GetLinkMicUserInfoByUIDRsp team link, match:" + change);
                        if (change && linkContainer != null) {
                            ArrayList<String> payloads = new ArrayList<>();
                            payloads.add("linkDecorate");
                            linkContainer.rebindViews(payloads);
                        }
                    }
                }
            }
        });

    }

    /**
     * Clears the waiting flag and explains the denial. No link application resumes on the
     * audio-denied path.
     */
    protected void onRecordAudioPermissionDenied() {
        waitingPermission = false;
        ToastUtil.showLongTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.starshow_powerrequire_recordios));
    }

    /**
     * Shows the microphone dialog with the viewer's and the anchor's avatars. Confirming opens the
     * app details screen with request code -1 and a tips string. It needs non-null user info and a
     * RoomBean as the room property value.
     */
    protected void onRecordAudioPermissionNeverAskAgain() {
        waitingPermission = false;
        PermissionDialogFactory.microphonePermissionDialog(getActivity())
                .setTopAvatar(UserMgr.getInstance().getUserInfo().avatarUrl, "")
                .setBottomAvatar(((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getAnchorAvatarUrl(), "")
                .setButtonClickListener(new CommonPermissionDialog.DialogButtonClickListener() {
                    @Override
                    public void onConfirmClick(CommonPermissionDialog dialog, View view, int which) {
                        super.onConfirmClick(dialog, view, which);
                        PermissionUtils.openAppDetailsForResult(getActivity(), -1,
                                AppProvider.getApplication().getResources()
                                        .getString(com.dallevex.nimo.libpayment.R.string.common_living_float_fail_tips));
                    }
                }).show();
    }

    /**
     * Only clears the flag. Resuming the link request is left to the camera permission callbacks.
     */
    protected void onRecordAudioPermissionGranted() {
        waitingPermission = false;
    }

    /**
     * During an active link, the new camera state goes to onCameraStateChanged with whether video
     * linking is allowed. Otherwise, if a request is waiting, pendingPermissionCode decides
     * between applying and accepting the invite.
     */
    protected void onCameraPermissionGranted() {
        cameraEnabled = true;
        AudienceLinkManager.Companion.getInstance().setSessionReady(cameraEnabled);
        if (AudienceLinkManager.Companion.getInstance().isInLink()) {
            onCameraStateChanged(AudienceLinkManager.Companion.getInstance().isVideoLinkAllowed());
        } else if (waitingPermission) {
            if (pendingPermissionCode == 1000) {
                applyForLink();
            } else if (pendingPermissionCode == 1001) {
                AudienceLinkManager.Companion.getInstance().acceptInvite();
            }
        }
    }

    /**
     * Even without the camera, a pending application or invite acceptance still goes ahead, with
     * the session marked not ready.
     */
    protected void onCameraPermissionDenied() {
        cameraEnabled = false;
        AudienceLinkManager.Companion.getInstance().setSessionReady(cameraEnabled);
        ToastUtil.showLongTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.starshow_powerrequire_camera));
        if (!AudienceLinkManager.Companion.getInstance().isInLink() && waitingPermission) {
            if (pendingPermissionCode == 1000) {
                applyForLink();
            } else if (pendingPermissionCode == 1001) {
                AudienceLinkManager.Companion.getInstance().acceptInvite();
            }
        }
    }

    /**
     * Shows the settings dialog and, without waiting for the user's answer, still resumes a
     * pending application or invite acceptance with the session marked not ready.
     */
    protected void onCameraPermissionNeverAskAgain() {
        cameraEnabled = false;
        AudienceLinkManager.Companion.getInstance().setSessionReady(cameraEnabled);
        PermissionDialogFactory.cameraPermissionDialog(getActivity())
                .setTopAvatar(UserMgr.getInstance().getUserInfo().avatarUrl, "")
                .setBottomAvatar(((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getAnchorAvatarUrl(), "")
                .setButtonClickListener(new CommonPermissionDialog.DialogButtonClickListener() {
                    @Override
                    public void onConfirmClick(CommonPermissionDialog dialog, View view, int which) {
                        super.onConfirmClick(dialog, view, which);
                        PermissionUtils.openAppDetailsForResult(getActivity(), -1,
                                AppProvider.getApplication().getResources()
                                        .getString(com.dallevex.nimo.libpayment.R.string.common_living_float_fail_tips));
                    }
                }).show();
        if (!AudienceLinkManager.Companion.getInstance().isInLink() && waitingPermission) {
            if (pendingPermissionCode == 1000) {
                applyForLink();
            } else if (pendingPermissionCode == 1001) {
                AudienceLinkManager.Companion.getInstance().acceptInvite();
            }
        }
    }

    /**
     * Treated like a camera denial: the session is marked not ready, and a pending request still
     * resumes.
     */
    protected void onMicPermissionDismissed() {
        cameraEnabled = false;
        AudienceLinkManager.Companion.getInstance().setSessionReady(cameraEnabled);
        if (!AudienceLinkManager.Companion.getInstance().isInLink() && waitingPermission) {
            if (pendingPermissionCode == 1000) {
                applyForLink();
            } else if (pendingPermissionCode == 1001) {
                AudienceLinkManager.Companion.getInstance().acceptInvite();
            }
        }
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    /**
     * An A/B switch decides whether the base class clears view models.
     */
    @Override
    protected boolean shouldClearViewModel() {
        return ABTestManager.getInstance().isClearViewModelQuickEnabled();
    }

    /**
     * Called with isVideoLinkAllowed() when camera permission is granted while the viewer is
     * already linked.
     */
    abstract void onCameraStateChanged(boolean enable);

    /**
     * Clears all seat views and removes agoraHandler from the link proxy, so proxy callbacks stop
     * arriving once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (linkContainer != null) {
            linkContainer.clearAllLinkViews();
        }
        HyAgoraProxy.getInstance().getHyLink().removeHandler(agoraHandler);
    }

    /**
     * Events are ignored once the fragment is detached. Code 1052 (DiceGameRsp) maps to game type
     * 1 and code 1053 (FingerGuessingGameRsp) to type 2. Status 1 or 2 calls onAnchorGameResult
     * with whether the player is this anchor. Status 4 animates that user's seat. Any other status
     * reacts only to the anchor's own result.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        int eventCode = eventCenter.getCode();
        if (!isAdded()) {
            return;
        }
        switch (eventCode) {
            case 1052:
                DiceGameRsp diceGameRsp = (DiceGameRsp) eventCenter.getData();
                if (AnchorLinkManager.getInstance().getRoomStatus() == 1 ||
                        AnchorLinkManager.getInstance().getRoomStatus() == 2) {
                    onAnchorGameResult(diceGameRsp.lUID == anchorId, 1, diceGameRsp.iValue);
                } else if (AnchorLinkManager.getInstance().getRoomStatus() == 4) {
                    updateAudienceSeatGame(diceGameRsp.lUID, 1, diceGameRsp.iValue);
                } else {
                    if (diceGameRsp.lUID == anchorId) {
                        onHostGameResult(1, diceGameRsp.iValue);
                    } else {
                        return;
                    }
                }
                break;
            case 1053:
                FingerGuessingGameRsp rsp = (FingerGuessingGameRsp) eventCenter.getData();
                if (AnchorLinkManager.getInstance().getRoomStatus() == 1 ||
                        AnchorLinkManager.getInstance().getRoomStatus() == 2) {
                    onAnchorGameResult(rsp.lUID == anchorId, 2, rsp.iValue);
                } else if (AnchorLinkManager.getInstance().getRoomStatus() == 4) {
                    updateAudienceSeatGame(rsp.lUID, 2, rsp.iValue);
                } else {
                    if (rsp.lUID == anchorId) {
                        onHostGameResult(2, rsp.iValue);
                    } else {
                        return;
                    }
                }
                break;
        }
    }

    /**
     * 游戏结果
     *
     * @param isAnchor
     * @param gameType
     * @param value
     */
    protected void onAnchorGameResult(boolean isAnchor, int gameType, int value) {

    }

    /**
     * 游戏结果
     *
     * @param gameType
     * @param value
     */
    protected void onHostGameResult(int gameType, int value) {

    }

    /**
     * 游戏结果
     *
     * @param lUid
     * @param gameType
     * @param value
     */
    protected void updateAudienceSeatGame(long lUid, int gameType, int value) {
        // The animation plays only on an AudienceLinkSeat currently bound to lUid. A missing seat
        // or a TeamPkSeat is skipped.
        if (linkContainer != null && linkContainer.findViewByUid(lUid) instanceof AudienceLinkSeat) {
            ((AudienceLinkSeat) linkContainer.findViewByUid(lUid)).playSeatAnimation(gameType, value);
        }
    }


    /**
     * Handles type 2104 for this room's anchor only. The enabled state is read before
     * updateGuestCharmValues, so toasts follow the transition: enabled to 0 is close, disabled to
     * 1 is open, and 2 otherwise is reset. Seats are rebound if charm was on before or after,
     * which covers both switching off and value updates; charm that stays off rebinds nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCharmEvent(LivingVoiceFragmentEvent example) {
        if (example.getType() == 2104) {
            CharmValueRsq rsp = (CharmValueRsq) example.getData();
            if (rsp.lAnchorUid == anchorId) {
                boolean oldCharmEnable = AudienceLinkManager.Companion.getInstance().getCharmManager().hasOperations();
                if (oldCharmEnable && rsp.getIOperations() == 0) {
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.streamer_charm_close_toast);
                } else if (!oldCharmEnable && rsp.getIOperations() == 1) {
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.streamer_charm_open_toast);
                } else if (rsp.iOperations == 2) {
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.streamer_charm_reset_toast);
                }
                LogUtil.info("LivingShowBaseMediaFragment", "update CharmValue by notify");
                AudienceLinkManager.Companion.getInstance().getCharmManager().updateGuestCharmValues(rsp);
                boolean nowCharmEnable = AudienceLinkManager.Companion.getInstance().getCharmManager().hasOperations();

                //魅力值开放或关闭 刷新 linkcontainer
                if (oldCharmEnable || nowCharmEnable) {
                    refreshLinkContainer();
                }
            }
        }
    }


    /**
     * Dispatches link-mic notices by type. Most branches first check that the notice belongs to
     * this room and then update AudienceLinkManager or AnchorLinkManager before rebinding seats.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkNotice(LivingShowLinkEvent example) {
        LogUtil.debug("LivingShowBaseMediaFragment", "onLinkNotice:" + example.getType());
        switch (example.getType()) {
            case 2015:
                handleNetworkQuality((NoticePresenterLinkNetworkQua) example.getData());
                break;
            case 2008:
                NoticeUserEvent event = (NoticeUserEvent) example.getData();
                LogUtil.debugFormat("LivingShowBaseMediaFragment", "NoticeUserEvent type: %d, uid: %d, roomId: %d", event.iType, event.lUid, event.lRoomId);
                // A type-5 user event for this room closes the link fragment (event 109) and stops
                // the session and heartbeat. stopLinkTask is removed and then queued again with a
                // 500 ms delay, so a burst of such notices runs the teardown once. The media view
                // is hidden straight away.
                if (event.iType == 5 && event.lRoomId == roomId) {
                    EventBusManager.postIfHasSubscriber(new LinkFragmentEvent<>(109, null));
                    AudienceLinkManager.Companion.getInstance().stopLinkSession();
                    AudienceLinkManager.Companion.getInstance().cancelBeatHeart();
                    NiMoLoaderManager.getInstance().removeRunAsync(stopLinkTask);
                    NiMoLoaderManager.getInstance().execute(stopLinkTask, 500);
                    hideMediaView();
                }
                break;
            case 2205:
                // Status changes are matched against LivingRoomManager's current room id, not
                // against roomId.
                LinkMicStatusChange change = (LinkMicStatusChange) example.getData();
                if (change.lRoomID == LivingRoomManager.getInstance().getCurrentRoomId()) {
                    LogUtil.info("LivingShowBaseMediaFragment", "_EUriLinkMicStatusChange, iLinkMicType:" + change.iLinkMicType + ",iStatus:" + change.iStatus);
                    // For link type 5, iStatus 1 sets room status 4. iStatus 0 moves video back to
                    // top-centre in link mode 3, resets the status to 0, clears the link session
                    // and its info, and rebinds the seats.
                    if (change.iLinkMicType == 5) {
                        if (change.iStatus == 1) {
                            // 主播开始上麦
                            AnchorLinkManager.getInstance().setRoomStatus(4);
                        } else if (change.iStatus == 0) {
                            if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 3) {
                                setVideoGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                            }
                            LogUtil.info("LivingShowBaseMediaFragment", "anchor stop link");
                            AnchorLinkManager.getInstance().setRoomStatus(0);
                            EventBusManager.postIfHasSubscriber(new LinkFragmentEvent<>(109, null));
                            AudienceLinkManager.Companion.getInstance().stopLinkSession();
                            AudienceLinkManager.Companion.getInstance().setLinkMicInfo(null);
                            if (linkContainer != null) {
                                linkContainer.rebindAllViews();
                            }
                        }
                    } else if (change.iLinkMicType == 6) {
                        // A start whose client data names the second team-PK key sets status 1
                        // unless it is already 2. Any other start sets 6 unless it is already 5. A
                        // status already raised by a PK start notice is therefore kept.
                        if (change.iStatus == 1) {
                            if (change.mpClientData != null && TeamPkHelper.Companion.getTeamPkTwoKey().equals(change.mpClientData.get(TeamPkHelper.Companion.getLinkModeKey()))) {
                                if (AnchorLinkManager.getInstance().getRoomStatus() != 2) {
                                    AnchorLinkManager.getInstance().setRoomStatus(1);
                                }
                            } else {
                                if (AnchorLinkManager.getInstance().getRoomStatus() != 5) {
                                    AnchorLinkManager.getInstance().setRoomStatus(6);
                                }
                            }
                            if (linkContainer != null) {
                                linkContainer.rebindAllViews();
                            }
                        } else if (change.iStatus == 0) {
                            // Ending a type-6 link resets the status to 0 and removes all seat
                            // views, not just rebinding them.
                            LogUtil.info("LivingShowBaseMediaFragment", "anchor stop teamlink");
                            AnchorLinkManager.getInstance().setRoomStatus(0);
                            if (linkContainer != null) {
                                linkContainer.clearAllLinkViews();
                            }
                        }
                    }
                }
                break;
            case 2204:
                // For link type 5 in this room, the client data is wrapped in a fresh
                // AudienceLinkMicInfo. In link mode 3 the video moves to top-end; the type-5 stop
                // branch above moves it back to top-centre.
                LinkMicClientDataChange dataChange = (LinkMicClientDataChange) example.getData();
                if (dataChange.lRoomID == roomId) {
                    if (dataChange.iLinkMicType == 5) {
                        AudienceLinkMicInfo info = new AudienceLinkMicInfo();
                        info.mData = dataChange.mData;
                        AudienceLinkManager.Companion.getInstance().setLinkMicInfo(info);
                        if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 3) {
                            setVideoGravity(Gravity.TOP | Gravity.END);
                        }
                    }
                }
                break;
            case 2208:
                // Virtual prop changes lead to a user-info query, applied later by the
                // linkMicUserInfoLiveData observer.
                handleVirtualPropChange((LinkMicVirtualPropChangeNotify) example.getData());
                break;
            case 2206:
                // A result of 0 aimed at this viewer in the current room cancels the heartbeat,
                // shows the rejection toast and closes the waiting dialog.
                AudienceLinkMicResultNotice notice = (AudienceLinkMicResultNotice) example.getData();
                if (notice.lRoomID == LivingRoomManager.getInstance().getCurrentRoomId() &&
                        notice.lAudienceUID == UserMgr.getInstance().getUdbUserId() &&
                        notice.iResult == 0) {
                    AudienceLinkManager.Companion.getInstance().cancelBeatHeart();
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.viewer_connection_application_rejected);
                    dismissFragmentByTag("LinkWaitingDialogFragment");
                }
                break;
            case 2207:
                // Only type-5 changes for this room replace the link users, rebind the seats and
                // call onLinkUserInfoChanged. The notice is forwarded as the gift module's
                // LivingShowLinkEvent for every 2207, even from other rooms or link types.
                LinkMicUserInfoChange infoChange = (LinkMicUserInfoChange) example.getData();
                if (infoChange.lRoomID == roomId && infoChange.iLinkMicType == 5) {
                    AudienceLinkManager.Companion.getInstance().setLinkMicUsers(infoChange.mUserInfo);
                    if (linkContainer != null) {
                        linkContainer.rebindAllViews();
                    }
                    onLinkUserInfoChanged();
                }
                EventBusManager.postIfHasSubscriber(new com.dallevex.nimo.gift.event.LivingShowLinkEvent<>(2207, example.getData()));
                break;
        }
    }


    /**
     * Each PK notice first reschedules the summary poll using the room status from before this
     * notice is handled. A first PKStart therefore schedules no poll, because the status only
     * becomes 2 afterwards; the next notice starts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkNotice(LivingShowPkEvent example) {
        LogUtil.debug("LivingShowBaseMediaFragment", "onTeamPkNotice:" + example.getType());
        schedulePollLinkState();
        switch (example.getType()) {
            case 9735:
                handlePkStart(example);
                break;
            case 9754:
                handleTeamPkGifts(example);
                break;
            case 9737:
                handlePkOver(example);
                break;
            case 9753:
                handleTeamPkShowResult(example);
                break;
            case 9751:
                handleTeamPkOver(example);
                break;
            case 9750:
                handleTeamPkStart(example);
                break;
        }
    }

    /**
     * Queries user info for the changed uid only in statuses 1, 2, 4, 5 and 6, which are the
     * statuses the linkMicUserInfoLiveData observer applies.
     */
    protected void handleVirtualPropChange(LinkMicVirtualPropChangeNotify example) {
        LogUtil.info("LivingShowBaseMediaFragment", "handleLinkMicVirtualPropChange");
        if (AnchorLinkManager.getInstance().getRoomStatus() == 1 ||
                AnchorLinkManager.getInstance().getRoomStatus() == 2 ||
                AnchorLinkManager.getInstance().getRoomStatus() == 6 ||
                AnchorLinkManager.getInstance().getRoomStatus() == 5 ||
                AnchorLinkManager.getInstance().getRoomStatus() == 4) {
            showUserInfoViewModel.queryLinkMicUserInfo(example.lUid);
        }
    }

    /**
     * 收到连麦用户信息变化回调
     */
    protected void onLinkUserInfoChanged() {

    }

    /**
     * Hook for a change of the viewer's login state; the linker fragment overrides it.
     */
    protected void onLoginStateChanged() {
    }

    /**
     * 更新直播状态
     */
    protected void updateLivingStatus(LivingStatus newStatus, String newStatusTime, boolean forceLand) {
        // Posts the status change first. In landscape it then also closes the full-screen web view
        // fragment and the landscape input-bar dialog.
        LivingUtils.postLivingStatusChanged(newStatus, forceLand, newStatusTime);
        if (CommonViewUtil.isLandscape(getActivity())) {
            LivingWebViewDialogManager.getInstance().removeDialogFragment(getActivity().getSupportFragmentManager(), "yellow_cart_full_screen_web_view_fragment");
            LivingInputBarManager.getInstance().dismissLandDialog(getActivity().getSupportFragmentManager());
        }

    }

    /**
     * Full link teardown: leave all channels, clear seats, release all link state, and mark the
     * live as stopped with time "0". onLinkNotice runs it 500 ms after a type-5 user event.
     */
    protected Runnable stopLinkTask = new Runnable() {
        @Override
        public void run() {
            LivingMediaSessionManager.getInstance().leaveAllChannel();
            if (linkContainer != null) {
                linkContainer.clearAllLinkViews();
            }
            AudienceLinkManager.Companion.getInstance().releaseAll();
            updateLivingStatus(LivingStatus.Live_Stopped, "0", false);
        }
    };


    /**
     * Hook for the box URLs of the first and second anchor link users. A side is an empty string
     * when that user or its box info is missing.
     */
    protected void onBoxUrlsUpdated(String firstBoxUrl, String secondBoxUrl) {

    }

    /**
     * Skipped completely while backgroundImageView is null, so mediaShowing and the sensor then
     * stay as they were.
     */
    protected void hideMediaView() {
        if (backgroundImageView != null) {
            backgroundImageView.setVisibility(View.INVISIBLE);
            SensorManager.getInstance().disableSensor();
            applyDisplayMode(false, false, false);
            mediaShowing = false;
        }
    }

    /**
     * Adds the view at index 0, so it is drawn beneath other children of the viewer's own seat
     * container and fills it. It also sets a fixed background resource on that container.
     */
    protected void addMediaView(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linkContainer.getMyMediaContainView().addView(mediaView, 0, params);
        linkContainer.getMyMediaContainView().setBackgroundResource(2131234933);
    }

    /**
     * Removing the view also clears the container's background by setting resource 0.
     */
    protected void removeMediaView(View mediaView) {
        linkContainer.getMyMediaContainView().removeView(mediaView);
        linkContainer.getMyMediaContainView().setBackgroundResource(0);
    }

    /**
     * Requests the anchor's charm value through the user-info view model.
     */
    protected void loadAnchorUserInfo() {
        showUserInfoViewModel.queryCharmValue(anchorId);
    }

    /**
     * Sends requestMicUp for the anchor and clears the pending flag straight away, without waiting
     * for the reply.
     */
    protected void requestFollowAnchor() {
        showLinkViewModel.requestMicUp(anchorId);
        AudienceLinkManager.Companion.getInstance().setPendingUpMc(false);
    }

    /**
     * Sets the waiting flag before the request, so the camera result callbacks know a link request
     * is waiting to resume.
     */
    protected void requestCameraPermission() {
        waitingPermission = true;
        PermissionCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA});
    }


    /**
     * Null notices and notices for another room are ignored. Otherwise the quality value iQuaY is
     * recorded in the room info model.
     */
    private void handleNetworkQuality(NoticePresenterLinkNetworkQua example) {
        if (example != null) {
            if (example.lRoomIdX != roomId) {
                return;
            }
            int value = example.iQuaY;
            roomInfoViewModel.recordNetworkQuality(value);
        }
    }

    /**
     * Notices with bToAnchor set are ignored. Status 2 drops back to 1, and every other status is
     * left as it is.
     */
    private void handlePkOver(LivingShowPkEvent example) {
        PKOver res = (PKOver) example.getData();
        if (res.bToAnchor) {
            return;
        }
        if (AnchorLinkManager.getInstance().getRoomStatus() == 2) {
            AnchorLinkManager.getInstance().setRoomStatus(1);
        }
    }

    /**
     * Notices with bToAnchor set are ignored. Every other PK start sets status 2 unconditionally.
     */
    private void handlePkStart(LivingShowPkEvent example) {
        PKStart res = (PKStart) example.getData();
        if (res.bToAnchor) {
            return;
        }
        AnchorLinkManager.getInstance().setRoomStatus(2);
    }

    /**
     * Notices with iToAnchor 1 are ignored. When isTeamPk holds, the gift helper's seat uids are
     * cleared, its teams are set and status becomes 2. Otherwise status becomes 5 with the PK
     * inactive and link mic off, the positions are loaded and the seats rebound.
     */
    private void handleTeamPkStart(LivingShowPkEvent example) {
        TeamPKStart res = (TeamPKStart) example.getData();
        if (res.iToAnchor == 1) {
            return;
        }
        if (TeamPkHelper.Companion.isTeamPk(res.pk)) {
            GiftAnchorPkHelper.INSTANCE.setSeatUids(null);
            GiftAnchorPkHelper.INSTANCE.setPkTeams(res.tTeamPKPosInfo);
            AnchorLinkManager.getInstance().setRoomStatus(2);
        } else {
            AnchorLinkManager.getInstance().setRoomStatus(5);
            teamPkHelper.setPkActive(false);
            teamPkHelper.setLinkMicOn(false);
            teamPkHelper.updateTeamPkInfo(res.tTeamPKPosInfo);
            if (linkContainer != null) {
                linkContainer.rebindAllViews();
            }
        }
    }

    /**
     * Notices with iToAnchor 1 are ignored, and link mic is switched off for every other
     * non-isTeamPk end. iResult 3 or 4 counts as a normal end: status 0, helper reset, seats
     * cleared. Any other result sets status 5 with the PK active and the mode taken from iResult,
     * which is exactly what bind needs to show result badges.
     */
    private void handleTeamPkOver(LivingShowPkEvent example) {
        TeamPKOver res = (TeamPKOver) example.getData();
        if (res.iToAnchor == 1) {
            return;
        }
        if (TeamPkHelper.Companion.isTeamPk(res.pk)) {
            if (AnchorLinkManager.getInstance().getRoomStatus() == 2) {
                AnchorLinkManager.getInstance().setRoomStatus(1);
            }
        } else {
            boolean isNormalOver = res.iResult == 4 || res.iResult == 3;
            LogUtil.debug("TeamPK", "teamPkOver :" + res.iResult);
            teamPkHelper.setLinkMicOn(false);
            if (isNormalOver) {
                AnchorLinkManager.getInstance().setRoomStatus(0);
                teamPkHelper.reset();
                if (linkContainer != null) {
                    linkContainer.clearAllLinkViews();
                }
            } else {
                AnchorLinkManager.getInstance().setRoomStatus(5);
                teamPkHelper.setPkActive(true);
                teamPkHelper.setPkMode(res.iResult);
                teamPkHelper.updateTeamPkInfo(res.tTeamPKPosInfo);
                if (linkContainer != null) {
                    linkContainer.rebindAllViews();
                }
            }

        }
    }

    /**
     * For the non-isTeamPk case, status 5 becomes 6, the helper is reset and the seats are
     * rebound. For isTeamPk, only status 2 drops back to 1.
     */
    private void handleTeamPkShowResult(LivingShowPkEvent example) {
        TeamPKShowResultOver res = (TeamPKShowResultOver) example.getData();
        if (res.iToAnchor == 1) {
            return;
        }
        if (TeamPkHelper.Companion.isTeamPk(res.pk)) {
            if (AnchorLinkManager.getInstance().getRoomStatus() == 2) {
                AnchorLinkManager.getInstance().setRoomStatus(1);
            }
        } else {
            if (AnchorLinkManager.getInstance().getRoomStatus() == 5) {
                AnchorLinkManager.getInstance().setRoomStatus(6);
            }
            teamPkHelper.reset();
            if (linkContainer != null) {
                linkContainer.rebindAllViews();
            }
        }
    }

    /**
     * Only non-isTeamPk gift syncs are stored. They also switch link mic on, so occupied team
     * seats pass true as setScore's last argument on the following rebind.
     */
    private void handleTeamPkGifts(LivingShowPkEvent example) {
        SyncTeamPKGifts res = (SyncTeamPKGifts) example.getData();
        if (!TeamPkHelper.Companion.isTeamPk(res.pk)) {
            teamPkHelper.setTeamPkGifts(res);
            teamPkHelper.setLinkMicOn(true);
            if (linkContainer != null) {
                linkContainer.rebindAllViews();
            }
        }
    }

    /**
     * Ignores non-positive ids and the anchor already being watched. Otherwise it opens that
     * anchor's room through LivingFloatingVideoUtil with from=team_pk.
     */
    private void openPkRoom(long anchorUidPk, long roomIdPk) {
        if (anchorUidPk <= 0 || roomIdPk <= 0) {
            return;
        }
        long curAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
        if (curAnchorId == anchorUidPk) {
            return;
        }
        Intent intentRoom = new Intent(getContext(), LivingRoomActivity.class);
        intentRoom.putExtra("from", "team_pk");
        intentRoom.putExtra("roomId", roomIdPk);
        intentRoom.putExtra("anchorId", anchorUidPk);
        LivingFloatingVideoUtil.gotoLivingRoom(getContext(), intentRoom);
    }

    /**
     * Throttle: with a limit of 3000 ms and a last start 1000 ms ago, 1000 < 3000, so only a toast
     * is shown. Otherwise the start time is stamped before the request is sent, so even a failed
     * request blocks a retry for the full interval.
     */
    protected void applyForLink() {
        if (System.currentTimeMillis() - AudienceLinkManager.Companion.getInstance().getLinkStartTime() < linkUpIntervalLimit) {
            ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voice_emoji_fast));
        } else {
            AudienceLinkManager.Companion.getInstance().setLinkStartTime(System.currentTimeMillis());
            showLinkViewModel.inviteToLink(anchorId);
            AudienceLinkManager.Companion.getInstance().setPendingUpMc(true);
        }
    }

    /**
     * Codes 1000 and 1001 both request the audio permissions and remember the code for the camera
     * callbacks. Code 1002 rejects the invite without any permission request. Other codes do
     * nothing.
     */
    protected void requestLinkPermissionStatic(int code) {
        if (code == 1000) {
            pendingPermissionCode = 1000;
            PermissionCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.MODIFY_AUDIO_SETTINGS});
        } else if (code == 1001) {
            pendingPermissionCode = 1001;
            PermissionCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.MODIFY_AUDIO_SETTINGS});
        } else if (code == 1002) {
            AudienceLinkManager.Companion.getInstance().rejectInvite();
        }
    }

    /**
     * Permissions are requested only once a push stream name exists. Without one, stream names are
     * requested for roomId first. On error the attempt is only logged and then dropped.
     */
    protected void startLinkWithPermission(int code, LinkUser user) {
        if (!TextUtils.isEmpty(AudienceLinkManager.Companion.getInstance().getPushStreamName())) {
            requestLinkPermissionStatic(code);
        } else {
            HyAgoraProxy.getInstance().getHyLink().requestStreamNameOnly(String.valueOf(roomId),
                    "", 0, new HYInteractiveLiveProxy.RequestStreamNameCallBack() {
                        @Override
                        public void onError(int error) {
                            LogUtil.error("LivingShowBaseMediaFragment", "requestStreamName: onError" + error);
                        }

                        @Override
                        public void onSuccess(String pushStreamName, String pullStreamName, String nickName) {
                            LogUtil.debug("LivingShowBaseMediaFragment", "requestStreamName:" + pushStreamName + " --- " + pullStreamName);
                            // postTask carries the name storage and the permission request from
                            // the proxy callback into the fragment's own task queue, so they run
                            // in order.
                            postTask(new Runnable() {
                                @Override
                                public void run() {
                                    AudienceLinkManager.Companion.getInstance().setStreamNames(pushStreamName, pullStreamName);
                                    requestLinkPermissionStatic(code);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Runs only in status 2 or 5. Each call cancels the previous post and restarts the 15 s timer,
     * so notices arriving more often than every 15 s keep pushing the fetch back. The runnable
     * checks the status again when it runs, because it may have changed in the meantime.
     */
    protected void schedulePollLinkState() {
        if (AnchorLinkManager.getInstance().getRoomStatus() != 2
                && AnchorLinkManager.getInstance().getRoomStatus() != 5) {
            return;
        }
        if (pollLinkStateTask == null) {
            pollLinkStateTask = new Runnable() {
                @Override
                public void run() {
                    if (AnchorLinkManager.getInstance().getRoomStatus() == 2 ||
                            AnchorLinkManager.getInstance().getRoomStatus() == 5) {
                        roomInfoViewModel.fetchPkSummary(anchorId);
                    }
                }
            };
        }
        removeTask(pollLinkStateTask);
        postDelayedTask(pollLinkStateTask, 15000L);
    }


    /**
     * Collects the uid of every user in info.mUserInfo and asks for their follow status. The
     * followStatusLiveData observer then rebinds the seats. A null view model or a null info skips
     * the request.
     */
    protected void refreshLinkUserIds(LinkMicPosInfo info) {
        if (showLinkViewModel != null && info != null) {
            ArrayList<Long> uids = new ArrayList<>();
            for (LinkMicUserInfo user : info.mUserInfo.values()) {
                uids.add(user.lUID);
            }
            showLinkViewModel.fetchFollowStatus(uids);
        }
    }

    /**
     * Posts the uid on the "open_target_user_gift_dialog" message-bus channel. Whoever listens
     * there opens the dialog.
     */
    protected void openTargetUserGiftDialog(long lUid) {
        NiMoMessageBus.getInstance().getOrCreateObservable("open_target_user_gift_dialog", Long.class).post(lUid);
    }

    /**
     * 显示操作切换视频底板
     */
    protected void showLinkOperationDialog() {
        // Does nothing when the activity is invalid, so no dialog is added to a finishing
        // activity.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        addDialogFragmentSafely(new LinkOperationDialogFragment(), "LinkOperationDialogFragment");
    }

    /**
     * 重新加载连麦本地视图
     */
    protected void refreshLinkContainer() {
        // Full rebind of every seat. Unlike rebindViews with "linkDecorate", it refreshes
        // listeners, charm and scores as well.
        if (linkContainer != null) {
            linkContainer.rebindAllViews();
        }
    }

    /**
     * Must be called before initViews, which uses the container without a null check.
     */
    public void setLinkContainer(MultiLinkContainerLayout linkContainer) {
        this.linkContainer = linkContainer;
    }

    public void setVideoContainer(ShowRoomVideoContainerLayout videoContainer) {
        this.videoContainer = videoContainer;
    }

    /**
     * 设置显示开播容器
     */
    protected void setVideoGravity(int videoGravity) {
        // Compared with the cached value, so two calls with TOP|END reach the container once. With
        // no container the cache is not updated either, and a later call with a container still
        // applies the value.
        if (videoContainer != null && this.videoGravity != videoGravity) {
            this.videoGravity = videoGravity;
            videoContainer.setGravity(videoGravity);
        }
    }

    /**
     * Opens the audience user card tagged from_team_pk, but only while the activity is valid and
     * the dialog reports it can be shown there.
     */
    protected void showUserCardDialog(long lUid) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        UserCardDialog dialog = new UserCardDialog.AudienceUserCardBuilder(lUid).setFrom("from_team_pk").build();
        if (dialog.canShowDialog(getActivity())) {
            dialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }
}
