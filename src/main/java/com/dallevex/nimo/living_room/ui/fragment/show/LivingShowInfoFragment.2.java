package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.PkMessageManager;
import com.dallevex.nimo.living_room.ui.manager.TeamPkHelper;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.shortplay.ShortPlayRoomViewModel;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.widget.NewPkRankQualifyingShowDialog;
import com.dallevex.nimo.living_room.ui.widget.NewPkRankShowDialog;
import com.dallevex.nimo.living_room.ui.widget.PkRankQualifyingShowDialog;
import com.dallevex.nimo.living_room.ui.widget.PkRankShowDialog;
import com.dallevex.nimo.living_room.ui.widget.PunishmentTipsView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.calnorel.wup.nimobase.GetRoomAudienceListRsp;
import com.calnorel.wup.nimobase.UserInfo;
import com.calnorel.wup.pkbase.PKOver;
import com.calnorel.wup.pkbase.PKRecord;
import com.calnorel.wup.pkbase.PKUserBase;
import com.calnorel.wup.pkbase.TeamPKOver;
import com.calnorel.wup.pkbase.TeamPKShowResultOver;
import com.calnorel.wup.pkbase.TeamPKStart;
import huya.com.libcommon.utils.SystemUI;
import java.util.HashMap;

/**
 * Info layer of a show room: audience list, follow state, penalty tips, user cards, and team PK
 * start, over and result events for the room in roomBean.
 */
public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {
    private LivingShowTopViewModel topViewModel;
    private RoomBean roomBean;
    private UserCardDialog userCardDialog;
    @BindView(R.id.imv_mute)
    ImageView imv_mute;
    //处罚提醒弹框
    @BindView(R.id.view_stub_penalties)
    ViewStub view_stub_penalties;
    PunishmentTipsView punishmentTipsView;
    NiMoAnimationView animationView;
    private LivingShowPkProgressFragment pkProgressFragment;
    private boolean isBottomPanelVisible = false;
    private long lastClickTime;
    private int consecutiveWins;

    private void observeRoomData(RoomBean bean) {
        topViewModel.loadAudienceList(bean.getId()).observe(this, new Observer<GetRoomAudienceListRsp>() {
            @Override
            public void onChanged(GetRoomAudienceListRsp rsp) {
                // Responses without a user list are dropped, leaving the last forwarded list in
                // place.
                if (rsp == null || rsp.getVUserList() == null) {
                    return;
                }
                forwardAudienceList(LivingShowInfoFragment.this, rsp.getVUserList());
            }
        });
        topViewModel.observeFollowStatus(bean.getAnchorId()).observe(this, new Observer<FollowStatusAndCount>() {
            @Override
            public void onChanged(FollowStatusAndCount followStatusAndCount) {
                if (followStatusAndCount != null) {
                    // followed equal to 1 maps to true; any other value maps to false.
                    forwardFollowState(LivingShowInfoFragment.this, followStatusAndCount.followed == 1, followStatusAndCount.fanCount);
                }
            }
        });
    }

    private void showPenaltyTips(boolean showTips) {
        // This is a no-op while the fragment is not attached, since it inflates and changes views.
        if (!isAdded()) {
            return;
        }
        if (view_stub_penalties != null && showTips) {
            punishmentTipsView = (PunishmentTipsView) view_stub_penalties.inflate();
            CommonUtil.adjustLayoutDirection(punishmentTipsView, true);
            ViewGroup.LayoutParams layoutParams = punishmentTipsView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // The status bar height is added so the tips sit below the system bar.
                marginLayoutParams.topMargin = ResourceUtils.getDimensionPixelSize(2131169375) + SystemUI.getStatusBarHeight();
            }
            punishmentTipsView.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                    if (roomBean != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("category_id", roomBean.roomType + "");
                        map.put("udbid", roomBean.anchorId + "");
                        DataTrackerManager.getInstance().onEvent("click/live_violation_tips_close", map);
                    }
                    punishmentTipsView.setVisibility(View.GONE);
                }
            });
            // The view starts hidden so that the check below sees it as not visible and sends the
            // show event on first display.
            punishmentTipsView.setVisibility(View.GONE);
            // A ViewStub can be inflated only once, so clearing it makes later calls reuse
            // punishmentTipsView instead of inflating again.
            view_stub_penalties = null;
        }
        if (punishmentTipsView != null) {
            if (showTips) {
                // The show event is tracked only when the tips go from hidden to visible, so
                // repeated calls with showTips true log it once.
                if (punishmentTipsView.getVisibility() != View.VISIBLE) {
                    RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                    if (roomBean != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("category_id", roomBean.roomType + "");
                        map.put("udbid", roomBean.anchorId + "");
                        DataTrackerManager.getInstance().onEvent("show/live_violation_tips", map);
                    }
                }
                punishmentTipsView.setVisibility(View.VISIBLE);
            } else {
                punishmentTipsView.setVisibility(View.GONE);
            }
        }
    }

    static NiMoLikeProxy getLikeProxy(LivingShowInfoFragment fragment) {
        return fragment.likeProxy;
    }

    static void callRefreshRoomViews(LivingShowInfoFragment fragment) {
        fragment.refreshRoomViews();
    }

    private void handleTeamPkOver(LivingShowPkEvent livingShowPkEvent) {
        TeamPKOver pkOver = (TeamPKOver) livingShowPkEvent.getData();
        LogUtil.log("TeamPk", "handleTeamPkOver, pkId:" + pkOver.lPKID);
        // Events with iToAnchor equal to 1 are not handled by this fragment.
        if (pkOver.iToAnchor == 1) {
            return;
        }

        // A running animation is cancelled and hidden before any result handling so it does not
        // overlap the result UI.
        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
        }
        //主播间pk
        if (TeamPkHelper.INSTANCE.updateTeamPkInfo(pkOver.pk)) {
            handleAnchorPkOver(pkOver);
        } else {
            //正常team pk
            handleTeamPkResult(pkOver);
        }
    }

    private TurntableManager turntableManager;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private NiMoLikeProxy likeProxy;

    private void setConsecutiveWins(int consecutiveWins) {
        this.consecutiveWins = consecutiveWins;
        // The count is stored before posting so pkWinsRunnable reads it when it runs 5000 ms
        // later; every call posts another run.
        postDelayedTask(pkWinsRunnable, 5000L);
    }

    static long getLastClickTime(LivingShowInfoFragment fragment) {
        return fragment.lastClickTime;
    }

    static void callStopScreenRecord(LivingShowInfoFragment fragment, boolean show) {
        fragment.stopScreenRecord(show);
    }

    private void handleAnchorPkOver(TeamPKOver pkOver) {
        PKRecord record = null;
        if (pkProgressFragment != null) {
            // Any value other than -1 hands the result to the progress fragment; -1 tears the PK
            // view down at once.
            if (pkOver.iShowResultRestSeconds != -1) {
                pkProgressFragment.onTeamPkOver(pkOver);
            } else {
                pkProgressFragment.resetPkView();
                removeFragmentAsync(LivingShowPkProgressFragment.class.getSimpleName());
                // Nulled after removal so later PK events do not call into the removed fragment.
                pkProgressFragment = null;
                PkMessageManager.getInstance().removeMessageId(pkOver.lPKID);
                setPkLayoutVisible(false);
                // Posts 0 on the send-gift channel, the same value every PK teardown path posts.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
                updateLivingState(0);
                imv_mute.setVisibility(View.GONE);
            }
        }

        if (pkOver.iShowPKWins == 1) {
            if (roomBean != null) {
                PKUserBase fT1 = pkOver.tTeamPKPosInfo.fromTeam.get(1);
                PKUserBase pT1 = pkOver.tTeamPKPosInfo.toTeam.get(2);
                if (fT1 != null && fT1.lUid == roomBean.anchorId) {
                    record = fT1.user.tPKRecord;
                }
                // If the anchor matches both entries, the toTeam record wins because it is checked
                // last.
                if (pT1 != null && pT1.lUid == roomBean.anchorId) {
                    record = pT1.user.tPKRecord;
                }
                if (record != null) {
                    int row = record.iConsecutiveWins;
                    // Only a positive streak schedules the wins display.
                    if (row > 0) {
                        setConsecutiveWins(row);
                    }
                }
            }
        }
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && roomBean != null) {
            //中止的不弹框
            if (pkOver.iResult != 4 && pkOver.iResult != 3) {
                showNewPkRankDialog(pkOver);
                // Returning here means the result is logged below only when no dialog was shown.
                return;
            }
        }
        LogUtil.logFormat("LivingShowInfoFragment", "AnchorPK pkOver.iResult=%s", pkOver.iResult);
    }

    private void showPkRankDialog(PKOver info) {
        if (roomBean == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // While loadingLiveData is true, the rank dialog is skipped so it does not stack on the
        // question already showing.
        if (roomInfoViewModel != null && roomInfoViewModel.loadingLiveData.getValue()) {
            LogUtil.log("LivingShowInfoFragment", "LivingShowInfoFragment : pk showPkRankDialog question is showing");
            return;
        }
        BaseDialog dialog;
        // iStatus 1 in tFromRank selects the qualifying dialog; otherwise the regular dialog gets
        // the PK mode, which is 0 when the summary has no PK.
        if (info.tFromRank != null && info.tFromRank.iStatus == 1) {
            dialog = new PkRankQualifyingShowDialog(getActivity(), info, roomBean.getAnchorId(), roomBean.getId());
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            int pkMode = 0;
            NiMoLivingRoomInfoViewModel viewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            if (viewModel.pkSummaryLiveData != null && viewModel.pkSummaryLiveData.getValue() != null && viewModel.pkSummaryLiveData.getValue().pk != null) {
                pkMode = viewModel.pkSummaryLiveData.getValue().pk.iPKMode;
            }
            dialog = new PkRankShowDialog(getActivity(), info, roomBean.getAnchorId(), false, pkMode);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    static ShortPlayRoomViewModel getShortPlayRoomViewModel(LivingShowInfoFragment fragment) {
        return fragment.shortPlayRoomViewModel;
    }

    static void callRefreshAnchorSticker(LivingShowInfoFragment fragment) {
        fragment.refreshAnchorSticker();
    }

    private ShortPlayRoomViewModel shortPlayRoomViewModel;

    private void handleTeamPkResult(TeamPKOver pkOver) {
        // For results 3 and 4, the erase item and living state are reset even when no progress
        // fragment exists.
        if (pkOver.iResult == 4 || pkOver.iResult == 3) {//中止的不弹框
            if (pkProgressFragment != null) {
                pkProgressFragment.resetPkView();
                removeFragmentAsync(LivingShowPkProgressFragment.class.getSimpleName());
                pkProgressFragment = null;
                PkMessageManager.getInstance().removeMessageId(pkOver.lPKID);
                setPkLayoutVisible(false);
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
            }
            imv_mute.setVisibility(View.GONE);
            roomInfoViewModel.pkEraseItemLiveData.setValue(null);
            updateLivingState(0);
        } else {
            if (pkProgressFragment != null) {
                pkProgressFragment.onTeamPkOver(pkOver);
            }
            showTeamPkResult(pkOver);//显示pk结果展示框
        }
    }


    private void showNewPkRankDialog(TeamPKOver info) {
        if (roomBean == null)
            return;

        if (getActivity() == null)
            return;

        if (roomInfoViewModel != null && roomInfoViewModel.loadingLiveData.getValue() != null && roomInfoViewModel.loadingLiveData.getValue()) {
            LogUtil.log("LivingShowInfoFragment", "LivingShowInfoFragment : pk showPkRankDialog question is showing");
            return;
        }
        BaseDialog dialog;
        // Same choice as showPkRankDialog, but for the team PK over event.
        if (info.tFromRank != null && info.tFromRank.iStatus == 1) {
            dialog = new NewPkRankQualifyingShowDialog(getActivity(), info, roomBean.getAnchorId(), roomBean.getId());
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            int pkMode = 0;
            // Here the mode comes from the event itself and defaults to 0 when it carries no pk.
            if (info.pk != null) {
                pkMode = info.pk.iPKMode;
            }
            dialog = new NewPkRankShowDialog(getActivity(), info, roomBean.getAnchorId(), false, pkMode);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    static boolean isBottomPanelVisible(LivingShowInfoFragment fragment) {
        return fragment.isBottomPanelVisible;
    }

    static void callResetTopView(LivingShowInfoFragment fragment) {
        fragment.resetTopView();
    }

    private void handleTeamPkShowResultOver(LivingShowPkEvent livingShowPkEvent) {
        TeamPKShowResultOver pkOver = (TeamPKShowResultOver) livingShowPkEvent.getData();
        LogUtil.log("TeamPk", "handleTeamPkOverFinally, pkId:" + pkOver.lPKID);
        // Same filter as handleTeamPkOver: iToAnchor 1 is ignored.
        if (pkOver.iToAnchor == 1) {
            return;
        }

        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
        }
        // This final event always tears down the PK view, unlike handleTeamPkOver, which may keep
        // it for the result phase.
        if (pkProgressFragment != null) {
            pkProgressFragment.resetPkView();
            removeFragmentAsync(LivingShowPkProgressFragment.class.getSimpleName());
            pkProgressFragment = null;
            PkMessageManager.getInstance().removeMessageId(pkOver.lPKID);
            setPkLayoutVisible(false);
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_show_send_gift", Integer.class).setValue(0);
        }
        imv_mute.setVisibility(View.GONE);
        roomInfoViewModel.pkEraseItemLiveData.setValue(null);
        updateLivingState(0);
    }

    private void showUserCard(UserInfo userInfo, String from, Boolean bit) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (userInfo == null) {
            return;
        }

        if (null == roomBean) {
            return;
        }
        // Only one user card at a time: an open dialog, or a fragment already under the tag,
        // blocks a new one.
        if (null != userCardDialog && userCardDialog.isDialogShowing()) {
            return;
        }
        if (getCompatFragmentManager().findFragmentByTag(UserCardDialog.class.getName()) == null) {
            UserCardDialog.AudienceUserCardBuilder builder = new UserCardDialog.AudienceUserCardBuilder(userInfo.lUserId);
            userCardDialog = builder.setAnchorId(roomBean.getAnchorId()).setRoomManager(userInfo.bIsRoomManager).setFrom(from).setMysteryUser(bit).build();
            userCardDialog.setForbidClickListener(new UserCardDialog.OnForbidClick() {
                @Override
                public void onBlock(long lUserId) {
                    forwardBlockUser(LivingShowInfoFragment.this, lUserId);
                }

                @Override
                public void onForbidChat(boolean isPass, long data, String time) {
                    forwardForbidChat(LivingShowInfoFragment.this, isPass, data, time);
                }
            });
            // Exceptions from showing are caught and printed, so the tracking event below is still
            // sent.
            try {
                if (userCardDialog.canShowDialog(getActivity())) {
                    userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Tracking also runs when no card was shown because one already exists under the tag.
        HashMap<String, String> map = new HashMap<>();
        // Presenter takes precedence over manager when both flags are set.
        if (userInfo.bIsPresentner) {
            map.put("type", "streamer");
        } else if (userInfo.bIsRoomManager) {
            map.put("type", "manager");
        } else {
            map.put("type", "audience");
        }
        DataTrackerManager.getInstance().onEvent("live_userdetails_up", map);
    }

    static TurntableManager getTurntableManager(LivingShowInfoFragment fragment) {
        return fragment.turntableManager;
    }

    static void callPostTreasureUpdate(LivingShowInfoFragment fragment) {
        fragment.postTreasureUpdate();
    }

    private void handleTeamPkStart(LivingShowPkEvent livingShowPkEvent) {
        TeamPKStart pkStart = (TeamPKStart) livingShowPkEvent.getData();
        LogUtil.log("TeamPk", "handleTeamPkStart, pkId:" + pkStart.lPKID);
        // Start events with iToAnchor 1, or arriving before roomBean is set, only reach the log
        // below.
        if (pkStart.iToAnchor != 1 && roomBean != null) {
            //主播间pk
            if (TeamPkHelper.INSTANCE.updateTeamPkInfo(pkStart.pk)) {
                showPkStart(pkStart);
            } else if (pkStart.pk.iPKSourceType == 3) {
                handleTeamPkStartBySource(pkStart);
            }
            return;
        }
        LogUtil.log("TeamPk", "handleTeamPkStart return :" + pkStart.iToAnchor);
    }
}
