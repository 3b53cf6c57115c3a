/*
 * Turns a downlink penalty packet into user-facing feedback through a singleton that is created on
 * first use by getInstance. handlePacket stores the activity weakly, sorts the packet's entries by
 * priority and handles only the first one. An entry whose getPenaltyInformationIdV2 is 18 or 19
 * gets a detailed dialog built from OrderConstant text. Any other entry goes to handlePenalty,
 * which may reset the user's and host room's avatar, nickname, announcement or room title, shows a
 * toast and posts a LivingSequence event. The penaltyId field and the activity reference are
 * shared state replaced on each packet, and every dialog path needs that activity to still be
 * alive.
 */
package com.dallevex.nimo.common.order;

import android.app.Activity;
import android.view.View;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.OrderDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.entity.transdown.TransDownPacketRspContent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ApplicationOrder{

    /**
     * Weak so this long-lived singleton does not keep an Activity alive; every dialog path checks
     * get() for null before showing. It stays null until handlePacket or setActivity runs.
     */
    private WeakReference activityRef;
    /**
     * Penalty id of the top-priority entry from the latest packet; handlePenalty reads this field,
     * not its own local, for the logout check and the posted event.
     */
    private int penaltyId;

    private void showPenaltyDialog(final TransDownPacketRspContent content) {

        int creditValue = content.getPenaltyInformationIdV2();
        // Only ids 18 and 19 take the detailed-dialog path; every other value is handed to
        // handlePenalty.
        if (creditValue == 18 || creditValue == 19) {
            OrderConstant orderConstant = new OrderConstant();
            if (content.getPenaltiesType() == 3) {
                //封号处罚立刻退出登录
                AccountMgr.getInstance().logout();
            }
            // Keys are built from OrderConstant field names, e.g. reason "A8001" gives
            // "REASON_A8001", type 3 gives "TYPE_3" and a level of A gives "LEVEL_A"; an unknown
            // key yields an empty string rather than an exception.
            String reason = orderConstant.getValue(orderConstant.REASON_TAG + content.getPenaltiesReason());
            String type = orderConstant.getValue("TYPE_" + content.getPenaltiesType());
            String level = orderConstant.getValue("LEVEL_" + content.getPenaltiesLevel());

            String contentStr = String.format(ResourceUtils.getString2(R.string.convention_template1), reason, ResourceUtils.getString2(R.string.convention_regulation), level, type);
            String deadline = null;
            // The end time is multiplied by 1000 before TimeUtils formats it, e.g. 90 becomes
            // 90000, and the result is reshaped to yyyy/MM/dd HH:mm when TimeUtils can parse it;
            // an end time of 0 is shown as the literal "0".
            if (content.getPenaltiesEndTimeForSecond() != 0) {
                SimpleDateFormat resultFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                deadline = TimeUtils.formatDefaultTime(content.getPenaltiesEndTimeForSecond() * 1000);
                deadline = TimeUtils.reformatIfParsable(deadline, resultFormat);
            } else {
                deadline = "0";
            }

            // If the activity has been collected, the dialog is skipped without any other
            // feedback.
            if (!CommonUtil.isEmptyString(contentStr) && activityRef.get() != null) {
                OrderDialog orderDialog = new OrderDialog((Activity) activityRef.get());
                // The reason string is highlighted, and only the positive button is visible, which
                // just dismisses the dialog.
                orderDialog.setDateText(deadline).setConventionText(contentStr).setAmountText(ResourceUtils.getString2(R.string.feedback_email))
                        .setHighlightText(reason).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {

                    }
                }).setNegativeVisible(false);
                orderDialog.show();
            }
        } else {
            handlePenalty(content);
        }
    }

    /**
     * Maps the entry's getPenaltyInformationId to a local reset plus a toast message; an empty
     * message means no toast and no logout, but the LivingSequence event is still posted unless
     * the anchor guard returned early.
     */
    private void handlePenalty(TransDownPacketRspContent orderNotice) {
        String toastMessage = "";
        int penaltyID = orderNotice.getPenaltyInformationId();
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        long currenAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();

        // For the profile-reset ids, return without toast or event when a current anchor is set
        // (nonzero) and is not this user, so only this user's own room, or no room at all, is
        // touched.
        if (penaltyID == 5 || penaltyID == 12 || penaltyID == 6 || penaltyID == 13 || penaltyID == 9 || penaltyID == 15 || penaltyID == 14) {
            if (currenAnchorId != 0 && currenAnchorId != UserMgr.getInstance().getUdbUserId()) return;
        }
        switch (penaltyID) {
            case 1:
                toastMessage = ResourceUtils.getString2(R.string.sequence_closure_desc);
                break;
            case 2:
                toastMessage = String.format(ResourceUtils.getString2(R.string.cannot_stream_text), orderNotice.getPenaltiesEndTime());
                // Case 2 also reports the stream as stopped through LivingUtils.
                LivingUtils.postLivingStatusChanged(LivingStatus.Live_Stopped, false, "0");
                break;
            case 5:
            case 12:
                // Each reset runs only when Lock grants its key (5, 6 or 9) with interval 8000;
                // when refused, toastMessage stays empty, so a repeated notice inside that window
                // neither resets again nor toasts. Case 14 has no such gate.
                if (Lock.tryAcquireForKeyWithInterval(5, 8000)) {
                    UserMgr.getInstance().getUserInfo().avatarUrl = "";
                    roomBean.setAnchorAvatarUrl("");
                    updateRoomInfo(roomBean);
                    toastMessage = ResourceUtils.getString2(R.string.reset_avatar_popup);
                }
                break;
            case 6:
            case 13:
                if (Lock.tryAcquireForKeyWithInterval(6, 8000)) {
                    // The nickname falls back to the numeric user id and the room's anchor name to
                    // the anchor id, e.g. id 1024 gives "1024".
                    UserMgr.getInstance().getUserInfo().nickName = String.valueOf(UserMgr.getInstance().getUserInfo().userId);
                    roomBean.setAnchorName(String.valueOf(roomBean.getAnchorId()));
                    updateRoomInfo(roomBean);
                    toastMessage = ResourceUtils.getString2(R.string.reset_nickname_popup);
                }
                break;
            case 9:
            case 15:
                if (Lock.tryAcquireForKeyWithInterval(9, 8000)) {
                    roomBean.setAnchorAnnouncement(ResourceUtils.getString2(R.string.mine_announcement_default_txt));
                    updateRoomInfo(roomBean);
                    toastMessage = ResourceUtils.getString2(R.string.reset_liveannouce_popup);
                }
                break;
            case 14:
                // The title is the default channel template filled with the anchor id.
                roomBean.setRoomTheme(String.format(ResourceUtils.getString2(R.string.stream_default_channel_title), roomBean.getAnchorId()));
                updateRoomInfo(roomBean);
                toastMessage = ResourceUtils.getString2(R.string.reset_roomname_popup);
                break;
            case 11:
                toastMessage = ResourceUtils.getString2(R.string.sequence_account_not_closure);
                break;
            default:
                break;
        }
        if (!CommonUtil.isEmptyString(toastMessage)) {
            // This uses the field penaltyId, which handlePacket set from the same entry that
            // reached here, so it equals the local penaltyID.
            if (penaltyId == 1) {
                //封号处罚立刻退出登录
                AccountMgr.getInstance().logout();
            }
            ToastUtil.showShortText(toastMessage);
        }
        // Posted for every id that passes the anchor guard, including ids that produce no toast.
        EventBusManager.postIfHasSubscriber(new LivingSequence(penaltyId));
    }

    /**
     * The holder class is loaded, and the instance built, on the first getInstance call; JVM class
     * initialization makes that creation happen exactly once.
     */
    private abstract static class SingletonHolder {
        private static final ApplicationOrder instance = new ApplicationOrder();

        static ApplicationOrder getInstance() {
            return instance;
        }
    }

    public static ApplicationOrder getInstance() {
        return SingletonHolder.getInstance();
    }

    private ApplicationOrder() {

    }

    /**
     * Writes the edited room back so the host room property holds the changed name, avatar,
     * announcement or title; a null room is logged and still written.
     */
    private void updateRoomInfo(RoomBean roomBean) {
        if (roomBean != null)
            LogUtil.warn("ApplicationOrder", "updateRoomInfo:" + roomBean.getId());
        else
            LogUtil.warn("ApplicationOrder", "updateRoomInfo is null");
        LivingRoomManager.getInstance().getHostRoomProperty().setPropertiesValue(roomBean, true);
    }

    /**
     * The activity reference is replaced on every packet. Entries are sorted in place by ascending
     * priority, so the smallest value wins, e.g. priorities 3, 1, 2 put the 1 first, and equal
     * priorities keep their order because Collections.sort is stable. A null or empty list does
     * nothing, and only the first entry is handled.
     */
    public void handlePacket(Activity activity, TransDownPacketRsp response) {
        this.activityRef = new WeakReference(activity);
        final List<TransDownPacketRspContent> orderList = response.getTransDownPacketRspContent();
        if (orderList != null) Collections.sort(orderList, new Comparator<TransDownPacketRspContent>() {
            @Override
            public int compare(TransDownPacketRspContent o1, TransDownPacketRspContent o2) {
                if (o1.getPriority() > o2.getPriority()) {
                    return 1;
                } else if (o1.getPriority() < o2.getPriority()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        if (orderList != null && !orderList.isEmpty()) {
            this.penaltyId = orderList.get(0).getPenaltyInformationId();
            showPenaltyDialog(orderList.get(0));
        }
    }

    /**
     * Only code 3 is handled. Its data must be an Integer for formatBanNotice, and activityRef
     * must already be set by handlePacket or setActivity because it is dereferenced without a null
     * check.
     */
    public void onLivingSequence(LivingSequence livingSequence) {
        if (livingSequence.getCode() == 3 && activityRef.get() != null) {
            CommonTextDialog textDialog = new CommonTextDialog((Activity) activityRef.get());
            textDialog.setMessage(TimeUtils.formatBanNotice((Integer) livingSequence.getData())).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View view) {

                }
            }).setNegativeVisible(false);
            textDialog.show();
        }

    }

    /**
     * Lets callers rebind the dialog host without a packet, e.g. before onLivingSequence runs.
     */
    public void setActivity(Activity activity) {
        activityRef = new WeakReference(activity);
    }

}
