/*
 * Opens the send-pat dialog when a pat effect animation finishes, then answers that dialog's
 * clicks. At the end of the animation it hides the fragment's floating container, tip view and
 * effect view and strips the effect view's listeners. If the fragment still has a room bean, it
 * then builds a SendPatDialogFragment for the current user and the room's anchor. The dialog
 * callbacks send a gift through GiftViewModel, close the pat through the fragment's send-pat view
 * model, or send a pat message and follow the anchor, each with a tracking event. The notify given
 * at construction supplies the flags and codes they read.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.animation.Animator;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.SendPatDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.sendpat.SendPatGiftInfo;
import com.calnorel.wup.sendpat.SendPatNotify;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Only onAnimationEnd does work; the other three animator callbacks are empty.
 */
class SendPatAnimatorListener implements Animator.AnimatorListener {

    /**
     * May be null; the dialog callbacks check it before reading iAuto, iPatAction or
     * sSendHeartCode.
     */
    final SendPatNotify notify;
    final LivingShowInfoFragment fragment;

    SendPatAnimatorListener(LivingShowInfoFragment fragment, SendPatNotify notify) {
        this.fragment = fragment;
        this.notify = notify;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // If any of the three views is missing, nothing is hidden and no dialog opens.
        if (fragment.floatingContainer == null || fragment.pkTipView == null || fragment.effectAnimationView == null) {
            return;
        }
        fragment.floatingContainer.setVisibility(View.GONE);
        fragment.pkTipView.setVisibility(View.GONE);
        fragment.effectAnimationView.setVisibility(View.GONE);
        // Clears every update and animator listener on the effect view, so none registered for
        // this run carries over to its next playback.
        fragment.effectAnimationView.removeAllUpdateListeners();
        fragment.effectAnimationView.removeAllAnimatorListeners();
        // The room bean supplies the anchor id and follow state; without it no dialog is built,
        // though the views stay hidden.
        if (LivingShowInfoFragment.getRoomBean(fragment) == null) {
            return;
        }
        SendPatDialogFragment dialogFragment = SendPatDialogFragment.Companion.newInstance(UserMgr.getInstance().getUdbUserId(), LivingShowInfoFragment.getRoomBean(fragment).anchorId);
        // Each callback below fetches the room bean again instead of reusing the one read here,
        // because they run later, on user clicks, when the fragment may no longer have one.
        dialogFragment.setData(LivingShowInfoFragment.getRoomBean(fragment).isFollow(), notify, new SendPatDialogFragment.IOnClickListener() {
            @Override
            public void onGiftSent(SendPatGiftInfo giftInfo, boolean fromCarouselTeach) {
                if (null == giftInfo || LivingShowInfoFragment.getRoomBean(fragment) == null) {
                    LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : click gift data is null");
                } else {
                    LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : click gift is id: " + giftInfo.getIGiftID());
                    // The dialog only gives a gift id, so the full GiftItem comes from
                    // GiftDataListManager; an unknown id is logged and nothing is sent.
                    GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(giftInfo.iGiftID);
                    if (giftItem != null) {
                        // requireActivity throws if the fragment is detached by the time the click
                        // arrives.
                        ViewModelProviders.of(fragment.requireActivity()).get(GiftViewModel.class).sendGiftWithSource(fragment.getActivity(), LivingShowInfoFragment.getRoomBean(fragment), giftItem, "", 1, 11, false, null, null);
                        LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : click gift is id: " + giftInfo.iGiftID);
                    } else {
                        LogUtil.info("LivingShowInfoFragment", "LivingShowInfoFragment : click gift is null: id: " + giftInfo.iGiftID);
                    }
                }
                // Tracked whether or not the gift item was found, as long as room bean, notify and
                // gift info all exist.
                if (LivingShowInfoFragment.getRoomBean(fragment) != null && notify != null && giftInfo != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("udbid", String.valueOf(LivingShowInfoFragment.getRoomBean(fragment).anchorId));
                    params.put("is_auto", String.valueOf(notify.iAuto));
                    params.put("gift_id", String.valueOf(giftInfo.iGiftID));
                    DataTrackerManager.getInstance().track("click/liveroom_patsend_popup", params);
                }
            }

            @Override
            public void onGiftSelected(long uid, int giftId) {
                // Going by the code, this callback closes the pat: closePat runs with the given
                // uid and a close event is tracked.
                if (LivingShowInfoFragment.getSendPatViewModel(fragment) == null || LivingShowInfoFragment.getRoomBean(fragment) == null) {
                    return;
                }
                if (notify != null) {
                    LivingShowInfoFragment.getSendPatViewModel(fragment).closePat(uid);
                    // iPatAction 1 reports the follow popup's close event; any other value reports
                    // the send popup's close, with giftId added.
                    if (notify.iPatAction == 1) {
                        Map<String, String> params = new HashMap<>();
                        params.put("udbid", String.valueOf(LivingShowInfoFragment.getRoomBean(fragment).anchorId));
                        params.put("is_auto", String.valueOf(notify.iAuto));

                        //点击关闭向主播拍一拍关注浮层
                        DataTrackerManager.getInstance().track("click/liveroom_patfollow_popup_close", params);
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("udbid", String.valueOf(LivingShowInfoFragment.getRoomBean(fragment).anchorId));
                        params.put("is_auto", String.valueOf(notify.iAuto));
                        params.put("gift_id", String.valueOf(giftId));
                        DataTrackerManager.getInstance().track("click/liveroom_patsend_popup_close", params);
                    }
                }
            }

            @Override
            public void onFollowClicked() {
                if (LivingShowInfoFragment.getRoomBean(fragment) == null) {
                    return;
                }
                if (notify != null) {
                    Map<String, String> params = new HashMap<>();
                    // The pat message carries the notify's heart code as its SEND_HEART_CODE
                    // extra.
                    params.put("SEND_HEART_CODE", notify.sSendHeartCode);
                    ViewModelProviders.of(fragment.getActivity()).get(BarrageViewModel.class).sendPatMessageWithExtras(fragment.getContext(), LivingShowInfoFragment.getRoomBean(fragment).getId(), params);

                    Map<String, String> tparam = new HashMap<>();
                    tparam.put("udbid", String.valueOf(LivingShowInfoFragment.getRoomBean(fragment).anchorId));
                    tparam.put("is_auto", String.valueOf(notify.iAuto));
                    DataTrackerManager.getInstance().track("click/liveroom_patfollow_popup", tparam);

                    // Follow request tagged liveroom_pat_follow; its result is received and
                    // ignored.
                    LivingRoomUtil.followAnchor(LivingShowInfoFragment.getRoomBean(fragment).anchorId, LivingShowInfoFragment.getRoomBean(fragment).id, LivingRoomUtil.ContentType.OTHER, "liveroom_pat_follow", new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult result) throws Exception {
                            //this function need do nothing
                        }
                    });
                }
            }
        });
        // Shown on the fragment's child fragment manager, and only when CommonViewUtil does not
        // flag the activity as invalid; otherwise the built dialog is dropped unshown.
        if (!CommonViewUtil.isInvalidActivity(fragment.getActivity())) dialogFragment.show(fragment.getChildFragmentManager(), "ShowKissGiftDialogFragment");
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
