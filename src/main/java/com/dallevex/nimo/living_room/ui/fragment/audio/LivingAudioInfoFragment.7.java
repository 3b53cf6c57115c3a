package com.dallevex.nimo.living_room.ui.fragment.audio;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.LiveData;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;
import com.dallevex.nimo.entity.transdown.TransDownGiftsChangeRsp;
import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5PublicInputEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingNotFilterGiftEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.event.VoiceRoomLevelChangeEvent;
import com.dallevex.nimo.event.VoiceRoomMemberCountChangeEvent;
import com.dallevex.nimo.impl.event.LivingPublicAtEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.ChatForbidBean;
import com.dallevex.nimo.impl.notice.ChatGiftBean;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.GiftWallLightDialog;
import com.dallevex.nimo.living_room.ui.fragment.PickMeWebDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.VoiceRoomLevelUpgradeDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceRoomInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.voice.NiMoVoiceTopView;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.share.event.ShareReportData;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;
import com.calnorel.wup.nimo_buss.DeliverAnchorAnnouncementByRoomMsg;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.RoomManagerNotice;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPopupNoticeRsp;
import com.calnorel.wup.pairingv2servant.PairingRoomInfo;
import com.calnorel.wup.roomlevelservant.RoomLevelUpNotice;
import com.calnorel.wup.voiceroomclub.VoiceRoomMemCountChg;
import huya.com.libcommon.utils.Constant;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Audio-room counterpart of the living-room info fragment. It routes EventCenter codes and
 * EventBus events to the top view, the web containers (task, pick-me, full-screen), the like proxy
 * and dialogs.
 */
public class LivingAudioInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {


    @BindView(R.id.fragment_full_web_view)
    FrameLayout fragmentFullWebView;
    @BindView(R.id.top_view)
    NiMoVoiceTopView mTopView;

    @BindView(R.id.giftBannerEffectView)
    WorldGiftEffectView giftBannerEffectView; // 礼物横幅动画
    @BindView(R.id.fragment_task_web_view)
    FrameLayout fragmentTaskWebView;
    @BindView(R.id.fragment_pick_me_web_view)
    FrameLayout fragmentPickMeWebView;
    private FragmentTaskFullFragment fullTaskFragment;

    private VoiceRoomInfoViewModel voiceRoomInfoViewModel;
    private VoiceManagerViewModel voiceManagerViewModel;
    private PickupViewModel pickupViewModel;
    private NiMoLivingRoomInfoViewModel livingRoomInfoViewModel;
    private RoomBean roomBean;

    private boolean hasShownFirstPay = false;

    private long roomId2;
    private WeakReference activityRef;
    private LivingEnveloperHelper enveloperHelper;
    private LivingShowFloatViewFragment floatViewFragment;
    private Runnable delayRunnable;
    NiMoLikeProxy likeProxy;

    @Override
    protected void onEventComing(EventCenter center) {
        // Every branch below uses the child fragment manager, views or the activity, so all codes
        // are dropped once the fragment is detached.
        if (!isAdded()) {
            return;
        }
        if (center.getCode() == 6) {
            final TransDownPacketRsp rsp = (TransDownPacketRsp) TransDownPacketUtils.getTransDownResponse(center);
            ApplicationOrder.getInstance().handlePacket(getActivity(), rsp);
        } else if (center.getCode() == 70) {
            DeliverAnchorAnnouncementByRoomMsg msg = (DeliverAnchorAnnouncementByRoomMsg) center.getData();
            // Announcements for other channels are ignored. The text is also stored on roomBean so
            // that later refreshes show the latest one.
            if (msg.channelId == roomId2 && roomBean != null) {
                roomBean.anchorAnnouncement = msg.anchorAnnouncement;
                mTopView.setAnnouncement(msg.anchorAnnouncement);
            }
        } else if (center.getCode() == 10003) {
            String message = (String) center.getData();
            if (mTopView != null) {
                mTopView.showMessage(message);
            }
        } else if (center.getCode() == 1022) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            if (roomBean == null) {
                return;
            }
            // The instanceof test already rejects null data.
            if (center.getData() != null && center.getData() instanceof ShareReportData) {
                int mShareType = ((ShareReportData) center.getData()).getShareType();
                int mShareFrom = ((ShareReportData) center.getData()).getShareFrom();
                livingRoomInfoViewModel.reportShare(roomBean.getId(), mShareType, mShareFrom);
            }
        } else if (center.getCode() == 18) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            if (roomBean == null) {
                return;
            }
            RoomManagerNotice notice = (RoomManagerNotice) center.getData();
            // Notices for another room stop here. Inside this room, only a notice about the
            // current user toggles live-playing (iOperType 1 means playing) and refetches pairing
            // info.
            if (notice.lRoomId != roomBean.getId()) {
                return;
            }
            if (notice.getLUid() == UserMgr.getInstance().getUdbUserId()) {
                int type = notice.iOperType;
                LivingRoomManager.getInstance().setLivePlaying(type == 1);
                if (pickupViewModel != null) {
                    pickupViewModel.getPairingRoomInfo2(roomBean.anchorId);
                }
                if (mTopView != null) {
                    mTopView.setAnnouncement(roomBean.anchorAnnouncement);
                }
                EventBusManager.postIfHasSubscriber(new EventCenter<>(80));
            }
            // Posted for every notice in this room, not only the current user's. Code 13 is the
            // one onEventMainThread answers with refreshRightButton.
            EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(13, notice));
        } else if (center.getCode() == 66) {
            ChatBotMessageNotice notice = (ChatBotMessageNotice) center.getData();
            if (notice.lRoomId == roomId2) {
                EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent<>(36, notice));
            }
        } else if (center.getCode() == 22) {
            TransDownGiftsChangeRsp rsp = (TransDownGiftsChangeRsp) center.getData();
            mTopView.setRankTotal(String.valueOf(rsp.getGifts()));
        } else if (center.getCode() == 1021) {
            if (center.getData() == null || !(center.getData() instanceof LotteryEventData)) {
                return;
            }
            showLotteryDialog(((LotteryEventData) center.getData()));
        } else if (center.getCode() == 1032) {
            dismissFragmentByTag("LotteryDialogFragment");
        } else if (center.getCode() == 8001) {
            if (FragmentTaskManager.getInstance().shouldShowFragmentTask()) {
                BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
                if (fragment instanceof LivingShowFloatViewFragment) {
                    ((LivingShowFloatViewFragment) fragment).dismissDailyReward();
                }
                FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
                fragmentTaskFullFragment.enableCloseOnSingleTap();
                fragmentTaskFullFragment.setHeightDp(400);
                fragmentTaskFullFragment.enableFragmentMode();
                fragmentTaskFullFragment.setUrl(Constant.WEB_TASK_UEL);
                replaceFragment(R.id.fragment_task_web_view, fragmentTaskFullFragment, "FragmentTaskFullFragment");
                fragmentTaskWebView.setVisibility(View.VISIBLE);
            }
        } else if (center.getCode() == 46) {
            String url = (String) center.getData();
            // The lookup only feeds the log line. show3 is called whether or not a pick-me dialog
            // already exists.
            boolean hasPickMeDialog = getChildFragmentManager().findFragmentByTag("PickMeWebDialogFragment") != null;
            LogUtil.infoFormat("PickMeChain", "LivingAudioInfoFragment open pickMe dialog url=%s hasDialog=%s containerVisibility=%s",
                    url, hasPickMeDialog, fragmentPickMeWebView != null ? fragmentPickMeWebView.getVisibility() : -1);
            PickMeWebDialogFragment.show3(getChildFragmentManager(), url);
        } else if (center.getCode() == 56) {
            String url = (String) center.getData();
            // String.replace swaps every occurrence. For example, "...?r=[RoomId]&a=[AnchorUid]"
            // with roomId2 123 and anchorId 456 becomes "...?r=123&a=456".
            url = url.replace("[RoomId]", String.valueOf(roomId2)).
                    replace("[AnchorUid]", String.valueOf(roomBean.anchorId));
            FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
            fragmentTaskFullFragment.enableCloseOnSingleTap();
            fragmentTaskFullFragment.enableFragmentMode();
            fragmentTaskFullFragment.setHeightDp(373);
            fragmentTaskFullFragment.setBackgroundRes(0);
            fragmentTaskFullFragment.setUrl(url);
            replaceFragment(R.id.fragment_pick_me_web_view, fragmentTaskFullFragment, "FragmentTaskFullFragment");
            fragmentPickMeWebView.setVisibility(View.VISIBLE);
        } else if (center.getCode() == 1038) {
            if (center.getData() == null) {
                return;
            }
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            // Follow requests are sent only while the LivingRoomActivity is resumed. A uid of 0 or
            // below is ignored.
            if (!(getActivity() instanceof LivingRoomActivity) || !((LivingRoomActivity) getActivity()).isResumed) {
                return;
            }
            UserInfoEvent.UserInfoData userData = (UserInfoEvent.UserInfoData) ((UserInfoEvent) center).getData();
            long uid = userData.userId;
            boolean follow = userData.loggedIn;
            if (uid > 0) {
                followUser(uid, follow);
            }
        } else if (center.getCode() == 47) {
            QuickChatEvent chatEvent = (QuickChatEvent) center.getData();
            if (chatEvent.messages == null || chatEvent.messages.isEmpty()) {
                return;
            }
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class).setValue(chatEvent.messages);
            // Removing first keeps at most one pending delayRunnable, so each new quick-chat list
            // restarts the timer. userId is taken as seconds: 5 gives 5000 ms.
            removeTask(delayRunnable);
            postDelayedTask(delayRunnable, chatEvent.userId * 1000L);
        } else if (center.getCode() == 9001) {
            BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
            if (fragment instanceof LivingShowFloatViewFragment) {
                ((LivingShowFloatViewFragment) fragment).dismissDailyReward();
            }
            // The daily reward is dismissed first. Code 5001 with data 0 follows 700 ms later.
            postDelayedTask(new Runnable() {

                @Override
                public void run() {
                    EventBusManager.postIfHasSubscriber(new EventCenter<>(5001,
                            0));

                }
            }, 700);
        } else if (center.getCode() == 48) {
            String url = (String) center.getData();
            // One full-screen web fragment is kept and reused. On first use it is configured and
            // attached. If it is still added, only the URL is reloaded. If it was removed, the new
            // URL is set and it is attached again under the same tag.
            if (fullTaskFragment == null) {
                fullTaskFragment = new FragmentTaskFullFragment();
                fullTaskFragment.enableCloseOnSingleTap();
                fullTaskFragment.enableFragmentMode();
                fullTaskFragment.setUrl(url);
                fullTaskFragment.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
                fullTaskFragment.setJustHide();
                fullTaskFragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                    @Override
                    public void onOpenFragment(String url) {
                        // Only the URL "01" notifies the room activity. Any other value does
                        // nothing here.
                        if (TextUtils.equals("01", url)) {
                            runNotifyRoomActivity(LivingAudioInfoFragment.this);
                        }
                    }

                    @Override
                    public void onGiftPanelOpened(int giftCount) {
                        LivingAudioInfoFragment.this.openGiftPanelWithCount(giftCount);
                    }

                    @Override
                    public void onGiftPanelClosed(int giftCount) {
                        LivingAudioInfoFragment.this.openGiftPanelAtIndex(false, giftCount);
                    }

                    @Override
                    public void onOpenDialog(String dialogId, String roomId, String anchorId) {

                    }
                });
                replaceFragment(R.id.fragment_full_web_view, fullTaskFragment, "FragmentTaskFullFragmentForFull");
            } else if (fullTaskFragment.isAdded()) {
                fullTaskFragment.setUrlAndLoad(url);
            } else {
                fullTaskFragment.setUrl(url);
                replaceFragment(R.id.fragment_full_web_view, fullTaskFragment, "FragmentTaskFullFragmentForFull");
            }
            fragmentFullWebView.setVisibility(View.VISIBLE);
        } else if (center.getCode() == 74) {
            PairingRoomInfo pairingRoomInfo = (PairingRoomInfo) center.getData();
            if (pickupViewModel != null) {
                pickupViewModel.updateRoomInfo(pairingRoomInfo);
            }
        } else if (center.getCode() == 1036) {
            if (isAdded()) {
                FavorLiveNotice notice = (FavorLiveNotice) center.getData();
                // Favor notices sent by the current uid are skipped, so likeProxy only sees other
                // users' likes.
                if (notice.getTUserInfo().lUid != UserMgr.getInstance().getCurrentUid()) {
                    likeProxy.onFavorLive(notice);
                }

            }
        } else if (center.getCode() == 1046) {
            FavorResChg rsp = (FavorResChg) center.getData();
            likeProxy.onFavorResChanged(rsp);
        } else if (center.getCode() == 12001) {
            VoiceRoomMemCountChg rsp = (VoiceRoomMemCountChg) center.getData();
            // A missing view model or an unset count counts as 0. Then any nonzero member count in
            // the notice differs and is posted.
            int memberCount = voiceRoomInfoViewModel == null || voiceRoomInfoViewModel.getCount().getValue() == null ? 0 : (Integer) voiceRoomInfoViewModel.getCount().getValue();
            // The change is posted only for the current anchor's room and only when the count
            // actually differs.
            if (LivingRoomManager.getInstance().getCurrentAnchorId() == rsp.lOwnerUid && memberCount != rsp.getIMemberCount()) {
                EventBusManager.postIfHasSubscriber(new VoiceRoomMemberCountChangeEvent(rsp.iMemberCount));
            }
        } else if (center.getCode() == 12000) {
            if (!(center.getData() instanceof RoomLevelUpNotice)) {
                return;
            }
            int level = ((RoomLevelUpNotice) center.getData()).getICurLevel();
            final LiveData liveData = voiceRoomInfoViewModel.getRoomLevel();
            // curLevel falls back to 0 when voiceManagerViewModel is null or the room level is
            // unset.
            int curLevel = voiceManagerViewModel == null || liveData.getValue() == null ? 0 : (Integer) liveData.getValue();
            LogUtil.info("LivingAudioInfoFragment", "level=" + level + " curLevel=" + curLevel);
            // Only a strict raise is accepted. With curLevel 3, a notice for 3 or lower is
            // dropped, and one for 4 goes on.
            if (level <= 0 || level <= curLevel) {
                LogUtil.warn("LivingAudioInfoFragment", "level invalid , level=" + level + " , curLevel=" + curLevel);
                return;
            }
            if (voiceManagerViewModel != null) {
                EventBusManager.postIfHasSubscriber(new VoiceRoomLevelChangeEvent(level));
            }
            // Any exception while showing the dialog is logged and swallowed, so event handling
            // continues.
            try {
                if (CommonViewUtil.isActivityInvalid(getActivity())) {
                    return;
                }

                // activityRef weakly holds the last upgrade dialog shown. While it is still
                // showing, its level is updated instead of stacking a second dialog. The weak
                // reference lets a dismissed dialog be collected.
                VoiceRoomLevelUpgradeDialog dialog = activityRef != null ? (VoiceRoomLevelUpgradeDialog) activityRef.get() : null;
                if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                    dialog.updateLevel(level);
                    return;
                }

                BaseDialogFragment fragment = VoiceRoomLevelUpgradeDialog.newInstance(level);
                fragment.show(getChildFragmentManager(), "VoiceRoomLevelUpgradeDialog");
                activityRef = new WeakReference<>(fragment);
            } catch (Exception e) {
                LogUtil.warnFormat("LivingAudioInfoFragment", "show voiceRoomLevelUpgradeDialog error, see error below:", e);
            }
        } else if (center.getCode() == 83) {
            if (!(center.getData() instanceof GiftWallGiftUnlockPopupNoticeRsp)) {
                return;
            }
            // The gift-wall unlock popup appears only when the current user is the anchor of this
            // room.
            if (LivingRoomManager.getInstance().getCurrentAnchorId() !=
                    UserMgr.getInstance().getUdbUserId()) return;
            GiftWallGiftUnlockPopupNoticeRsp rsp = (GiftWallGiftUnlockPopupNoticeRsp) center.getData();
            GiftWallLightDialog.newInstance(rsp).show(getChildFragmentManager(), "GiftWallLightDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        if (event.getCode() == 3) {
            ChatGiftBean giftBean = (ChatGiftBean) event.getData();
            GiftRecordManager.getInstance().onGiftReceived(giftBean);
        } else if (event.getCode() == 13) {
            refreshRightButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatus(LivingFollowStatusEvent event) {
        // 检查Fragment状态
        if (!isAdded() || event == null) {
            return;
        }
        
        // 检查主播ID是否匹配
        if (roomBean == null || event.anchorUid != roomBean.getAnchorId()) {
            return;
        }
        
        // 根据状态更新关注状态和粉丝数
        boolean isFollowed = (event.status == 1 || event.status == 2);
        long currentFanCount = roomBean.getFanCount();
        updateFollowState(isFollowed, isFollowed ? currentFanCount + 1 : currentFanCount - 1);
    }

    /**
     * 礼物横幅动画事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEventReceived(WorldGiftBannerEvent event) {
        // The banner is tracked only when it could be shown, that is, while the view is bound.
        if (giftBannerEffectView != null) {
            giftBannerEffectView.showBanner(event);
            trackGiftBannerShown(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(LivingNotFilterGiftEvent event) {
        int type = event.getType();
        LogUtil.info("LivingAudioInfoFragment", "Notice=========event type:" + type);
        if (type == 136) {
            LivingAudioMcFragment fragment = findMcFragment();
            // The flower count refreshes only if the mic fragment is found. The animation plays
            // either way.
            if (fragment != null) {
                fragment.refreshFlowerGift();
            }
            playFlowerGiftAnimation(event.getCount(), event.getGiftItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5PublicInput(H5PublicInputEvent event) {
        // The public input dialog opens only in landscape. The toast appears only when the room
        // category is non-empty.
        if (isAdded() && CommonViewUtil.isLandscape(getActivity())) {
            LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 1, false);
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
                ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkNotice(LivingRoomMessageEvent event) {
        if (event.code == 9) {
            final ChatForbidBean cfb = (ChatForbidBean) event.getData();
            // The forbid time is narrowed to int before formatting.
            String text = TimeUtils.formatVoiceBanToast((int) cfb.getForbidTime());
            // sameUser requires stored user info, an active voice session and a matching uid.
            // isInCurAudioRoom further requires the current room id, so the check below equals
            // isInCurAudioRoom.
            boolean sameUser = UserMgr.getInstance().hasUserInfo() && LivingAudioManager.getInstance().isVoiceActive() && UserMgr.getInstance().getUserInfo().udbUserId.longValue() == cfb.userId;
            boolean isInCurAudioRoom = sameUser && LivingRoomManager.getInstance().getCurrentRoomId() == cfb.roomId;
            LogUtil.error("Xd.onLinkNotice", UserMgr.getInstance().getUserInfo().udbUserId + " from LivingShowInfoFragment line:1225");
            if (sameUser && isInCurAudioRoom) {
                new CommonTextDialog(requireActivity())
                        .setMessage(text)
                        .setPositiveText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.confirm))
                        .setNegativeVisible(false)
                        .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingPublicAtEvent(LivingPublicAtEvent livingPublicTipEvent) {
        // The @-mention is added and the input dialog opened only while this fragment is visible.
        if (this.isVisible() && livingPublicTipEvent != null) {
            LivingInputBarManager.getInstance().addNickName(livingPublicTipEvent.atUser);
            LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(), 3, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomStreamNotice notice) {
        if (!isAdded()) {
            return;
        }
        if (notice == null) {
            return;
        }
        if (notice.getType() == 4) {
            WS_RoomAttendeeChange data = (WS_RoomAttendeeChange) notice.getData();
            // Only attendee changes flagged as fan changes update the fan count, and only once
            // roomBean is set.
            if (!data.bIfFansChange) {
                return;
            }
            if (roomBean == null) {
                return;
            }
            setFanCount(data.getIFans());
        }
    }

}
