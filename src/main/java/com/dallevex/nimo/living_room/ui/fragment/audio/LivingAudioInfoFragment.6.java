package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.component.music_impl.manager.MusicManager;
import com.dallevex.nimo.component.music_impl.manager.SoundEffectManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.LivingAudioAssemblyEvent;
import com.dallevex.nimo.event.LivingRoomFloatChangeEvent;
import com.dallevex.nimo.gifteffect.event.EnvelopeShowEvent;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.viewmodel.FallGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioAssemblyDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.fallgift.FallGiftLooper;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.RoomOnlineUsersChgNotice;
import com.calnorel.wup.nimotransdown.TDFirstPayGuideSGiftRsp;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overlay fragment for the audio living room; it handles first-pay guides, envelopes, fan tips,
 * audience list updates and cleanup of room-wide players.
 */
public class LivingAudioInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    @BindView(R.id.envelopLayout)
    FrameLayout envelopLayout;

    @BindView(R.id.enter_room_effect)
    EnterRoomEffectView mEnterRoomEffectView;

    View fanUpgradeTipsView;

    private FansViewModel fansViewModel;
    private FallGiftViewModel fallGiftViewModel;
    LazyLoadWorker lazyLoadWorker;
    NiMoLikeProxy likeProxy;
    private LivingEnveloperHelper enveloperHelper;
    private FallGiftLooper fallGiftLooper;
    private RewardReminderPop rewardReminderPop;
    private WeakReference activityRef;
    private RoomBean roomBean;
    private LivingShowFirstPayDialog firstPayDialog;
    private int firstPayGroup = 1;
    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;

    /**
     * 处理首充引导事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstGift(FirstPayGift firstPayGift) {
        LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show");
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show activity null");
            return;
        }

        // A dialog that is already added and visible wins; a later guide event is dropped and not
        // queued.
        if (firstPayDialog != null && firstPayDialog.isAdded() && firstPayDialog.isVisible()) {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show has show");
            return;
        }

        // Only switch values 1 and 2 show the guide; any other value returns before the event is
        // read, and firstPayGroup keeps its previous value.
        int ab = ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey");
        if (ab == 1) {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show group 1");
            firstPayGroup = 1;
        } else if (ab == 2) {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show group 2");
            firstPayGroup = 2;
        } else {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show group other : " + ab);
            return;
        }

        // Events that arrive while this fragment is not visible, or whose payload is not a
        // TDFirstPayGuideSGiftRsp, are ignored.
        if (isVisible() && firstPayGift != null && firstPayGift.getData() != null && firstPayGift.getData() instanceof TDFirstPayGuideSGiftRsp) {
            LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift from show in");
            TDFirstPayGuideSGiftRsp tdFirstPayGuideSGiftRsp = (TDFirstPayGuideSGiftRsp) firstPayGift.getData();
            int itemId = tdFirstPayGuideSGiftRsp.getGiftId();
            long roomId = tdFirstPayGuideSGiftRsp.getLRoomId();

            // 只处理当前直播间的首充引导
            if (LivingRoomManager.getInstance().getCurrentRoomId() != roomId) {
                LogUtil.info("LivingAudioInfoFragment", "jdoe firstGift roomId diff");
                return;
            }

            GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(itemId);
            // With an unknown gift id no dialog is shown, but the group exposure below is still
            // tracked.
            if (giftItem != null) {
                // The listener is built once and shared by every dialog this fragment creates.
                if (firstPayListener == null) {
                    createFirstPayListener();
                }
                // The group is passed through so the dialog variant matches the "firstpaya" or
                // "firstpayb" path tracked below.
                firstPayDialog = LivingShowFirstPayDialog.newInstance(giftItem, 2, firstPayGroup, false);
                firstPayDialog.setPayListener(firstPayListener);
                addDialogFragmentSafely(firstPayDialog, "LivingShowFirstPayDialog");
            }
            if (firstPayGroup == 1) {
                DataTrackerManager.getInstance().track("sys/show/firstpaya/liveroom", null);
            } else if (firstPayGroup == 2) {
                DataTrackerManager.getInstance().track("sys/show/firstpayb/liveroom", null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatViewChangeEvent(LivingRoomFloatChangeEvent event) {
        if (event != null) {
            postMessage("float change: " + event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftRedBagAwardNotice(GiftRedBagAwardNotice awardNotice) {
        if (awardNotice != null && enveloperHelper != null) {
            enveloperHelper.showAwardNotice(false, awardNotice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(JoinFansEvent event) {
        notifyRoomActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideRewardPop(HideRewardPopEvent event) {
        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true opts this fragment into event bus delivery for its @Subscribe handlers.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudienceListChange(RoomOnlineUsersChgNotice roomOnlineUsersChgNotice) {
        // roomBean is null until the room is set, and notices for any other room id are ignored.
        if (roomBean != null && isAdded() && roomOnlineUsersChgNotice.lRoomId == roomBean.getId() && roomOnlineUsersChgNotice.getVUserList() != null) {
            updateTopList(roomOnlineUsersChgNotice.getVUserList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioAssemblyEvent(LivingAudioAssemblyEvent event) {
        // The dialog is only added while the activity is valid and the fragment is attached,
        // because it needs the fragment's host.
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && isAdded() && roomBean != null) {
            addDialogFragmentSafely(
                    LivingAudioAssemblyDialog
                            .Companion
                            .newInstance(roomBean.id, roomBean.anchorId, 3),
                    "LivingAudioAssemblyDialog");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_fan_upgrade_tips:
                fanUpgradeTipsView.setVisibility(View.GONE);
                // Requires badgeBaseInfoData to already hold a BadgeBaseInfoView, because the
                // level is read here without a null check.
                LivingRoomDataTracker.trackFanJoinCloseClick(((BadgeBaseInfoView) fansViewModel.badgeBaseInfoData.getValue()).level);
                break;
            case R.id.tv_go_upgrade_and_join:
                fanUpgradeTipsView.setVisibility(View.GONE);
                notifyRoomActivity();
                LivingRoomDataTracker.trackFanJoinUpgradeClick(((BadgeBaseInfoView) fansViewModel.badgeBaseInfoData.getValue()).level);
                break;

            case R.id.tv_first_charge:
                fanUpgradeTipsView.setVisibility(View.GONE);
                EventBusManager.postIfHasSubscriber(new FansFirstChargeEvent());
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/get", null);
                break;
            case R.id.iv_first_charge_close:
                fanUpgradeTipsView.setVisibility(View.GONE);
                DataTrackerManager.getInstance().track("usr/click/fancharge/popup/close", null);
                break;
            case R.id.iv_float_close:
                // This only posts TRUE on the shared "messagebus_show_room_close" key; any closing
                // is left to observers of that key.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_room_close", Boolean.class).setValue(Boolean.TRUE);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Super runs first, then every helper tied to this view is stopped or released.
        super.onDestroyView();
        if (fallGiftLooper != null) {
            fallGiftLooper.release();
        }
        if (mEnterRoomEffectView != null) {
            mEnterRoomEffectView.clearAnimation();
        }
        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }
        // Clearing the award value keeps a later observer of fallGiftViewModel from receiving an
        // award left over from this view.
        if (fallGiftViewModel != null && fallGiftViewModel.getFallGiftAwardData().getValue() != null) {
            fallGiftViewModel.getFallGiftAwardData().setValue(null);
        }
        if (lazyLoadWorker != null) {
            lazyLoadWorker.cancel();
        }

        if (enveloperHelper != null) {
            enveloperHelper.hideEnvelopes();
        }
        // likeProxy has no null check, so it must be set before the view is destroyed.
        likeProxy.release();
        // These are process-wide singletons, so leaving this view stops music and sound effects
        // for the whole app.
        MusicManager.getInstance().destroy();
        SoundEffectManager.getInstance().release();
        if (activityRef != null) {
            activityRef = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnvelopeShowEvent(EnvelopeShowEvent envelopeShowEvent) {
        if (envelopeShowEvent != null) {
            // Only type 1 envelopes are shown here, and only once the layout is bound and the
            // helper exists.
            if (envelopLayout != null && enveloperHelper != null && envelopeShowEvent.mType == 1) {
                enveloperHelper.onEnvelopeShow(envelopeShowEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter eventCenter) {
        if (eventCenter == null) {
            return;
        }
        int code = eventCenter.getCode();
        if (code == 49) {
            // hideRewardPop never reads its argument, so passing null is enough to dismiss the
            // pop.
            hideRewardPop(null);
            trackTreasureShow();
        } else if (code == 1074) {
            hideOverlayView();
        }
    }

}
