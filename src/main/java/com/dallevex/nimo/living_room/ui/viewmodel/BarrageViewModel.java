/*
 * Validates, sends and tracks chat messages typed in a live room, then reacts to the server's
 * answer with toasts, bus events and analytics. There are two send paths: sendShowMessageWithType
 * passes its type straight through as the barrage type, while sendMessage maps a caller code to a
 * barrage type. Both check login, blank text and quick repeats, then remember the text in
 * BarrageDataMgr and either call sendPayChatMessage (code 6) or subscribe to
 * IBarrageModel.sendBarrage. Input state is shared through the LivingRoomManager,
 * LivingInputBarManager and BarrageDataMgr singletons. Every subscription is kept in one
 * CompositeDisposable, which is disposed in onCleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.BusinessExtensionsKt;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FromTypeEvent;
import com.dallevex.nimo.event.GuardianRemandCountEvent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.IBarrageModel;
import com.dallevex.nimo.repository.living_room.model.impl.BarrageModelImpl;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.duowan.NimoStreamer.BulletFormat;
import com.calnorel.wup.nimobase.ContentFormat;
import com.calnorel.wup.nimobase.EAuditTextCode;
import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.entity.jce.SendMessageRsp;
import com.dallevex.nimo.entity.jce.SenderInfo;
import com.calnorel.wup.paychat.PayChatOption;
import com.calnorel.wup.paychat.SendPayChatRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 房间内弹幕处理相关 ViewModel
 *
 */
public class BarrageViewModel extends ViewModel {

    /**
     * Log tag, used only for the debug line written when handleFollowOnlyLimit cannot parse the
     * limit value.
     */
    private static final String TAG = "BarrageViewModel";

    /**
     * Preference group name; it is passed together with KEY_BARRAGE to
     * SharedPreferenceManager.getInt in trackHeartGiftSent.
     */
    private static final String KEY_MSG = "heart_preference";

    /**
     * Preference key read in the KEY_MSG group, with 0 as the default.
     */
    private static final String KEY_BARRAGE = "key_heart_gift_send_message";

    /**
     * One model per ViewModel instance; both sendBarrage (for normal messages) and
     * sendBarrageSimple (for pay chat) go through it.
     */
    private IBarrageModel barrageModel = new BarrageModelImpl();

    /**
     * Each network subscription made in this class is added here, so that disposing it in
     * onCleared stops callbacks from running after the ViewModel is cleared.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Echoes text into the room as a type-2 LivingRoomMessageEvent without any network call; both
     * duplicate checks use it so that a blocked repeat still shows up locally. The cached
     * MessageNotice is reused when it belongs to the current room; otherwise a new notice is built
     * from the current user.
     */
    public static void postLocalBarrage(String content) {
        MessageNotice value = (MessageNotice) LivingRoomManager.getInstance().getMessageNoticeProperty().getPropertiesValue();
        final LivingRoomMessageEvent messageEvent;
        // The room ids must match exactly; a notice cached from another room falls through to the
        // freshly built notice below.
        if (value != null && value.getLRoomId() == LivingRoomManager
                .getInstance().getCurrentRoomId()) {
            // This sets the content on the object returned by the property, not on a new notice.
            value.sContent = content;
            messageEvent = new LivingRoomMessageEvent(2, value);
        } else {
            // Fallback notice: the sender uid and nickname come from UserMgr and the gender is
            // fixed at 0. The format objects use the fixed values below.
            MessageNotice messageNotice = new MessageNotice();
            SenderInfo senderInfo = new SenderInfo();
            senderInfo.setLUid(UserMgr.getInstance().getUdbUserId());
            // This assumes getUserInfo() returns non-null; otherwise the line throws
            // NullPointerException.
            senderInfo.setSNickName(UserMgr.getInstance().getUserInfo().nickName);
            senderInfo.setIGender(0);
            messageNotice.tUserInfo = senderInfo;
            messageNotice.lRoomId = LivingRoomManager.getInstance().getCurrentRoomId();
            messageNotice.sContent = content;
            messageNotice.tFormat = new ContentFormat(-1, 0x00000004, 0);
            messageNotice.tBulletFormat = new BulletFormat(-1, 4, 0, 1, 0, -1);
            messageEvent = new LivingRoomMessageEvent(2, messageNotice);
        }
        // The event is posted only when some subscriber is registered; otherwise the echo is
        // dropped.
        EventBusManager.postIfHasSubscriber(messageEvent);
        // The quick-chat text and the mentioned nicknames are reset after the echo, so the next
        // send starts from an empty input.
        LivingRoomManager.getInstance().setQuickChatText("");
        LivingInputBarManager.getInstance().getNickNames().clear();
    }

    /**
     * Game path with caller code 5; sendMessage maps this to barrage type 4 and tracks it as
     * "normal".
     */
    public void sendCommentMessage(Context context, String text, final long roomId) {
        sendMessage(context, text, roomId, 5, null, null);
    }

    /**
     * 发送“拍一拍”互动消息
     *
     * @param context  Context, 用于展示错误提示
     * @param roomId   发送消息的房间 ID
     */
    public void sendPatMessage(Context context, final long roomId) {
        // Code 15 is exempt from the blank-text and repeat checks in sendMessage, so an empty
        // string is a valid pat payload; it is sent as barrage type 15.
        sendMessage(context, "", roomId, 15, null, null);
    }

    /**
     * 发送"拍一拍"互动消息（带额外参数）
     *
     * @param context  Context, 用于展示错误提示
     * @param roomId   发送消息的房间 ID
     * @param extras   额外参数
     */
    public void sendPatMessageWithExtras(Context context, final long roomId, Map extras) {
        // The extras map reaches sendBarrage unchanged. If it contains the key SEND_HEART_CODE, a
        // successful pat is tracked with scene "liveroom_pat_follow".
        sendMessage(context, "", roomId, 15, null, extras);
    }

    /**
     * Type 6 makes sendShowMessageWithType divert to sendPayChatMessage with isGameRoom false.
     */
    public void sendPayChatTalk(Context context, String text, final long roomId) {
        sendShowMessageWithType(context, text, roomId, 6);
    }

    /**
     * Type 1 is passed to sendBarrage as is, with no remapping.
     */
    public void sendShowMessage(Context context, String text, final long roomId) {
        sendShowMessageWithType(context, text, roomId, 1);
    }

    /**
     * Show-room send. The same type is used both as the barrage type and as the tracking type. The
     * steps run in order: login, blank text, repeat check, remember the text, send. Any early exit
     * returns before BarrageDataMgr stores the text.
     */
    public void sendShowMessageWithType(
            Context context,
            String text,
            final long roomId,
            int type) {
        // Passes false where sendMessage passes true for the same flag. trackSendFail records only
        // for type 6, so for other types a failed login check just returns.
        if (!LivingRoomUtil.ensureLoggedIn(context, "live_talk", false, 4005)) {
            trackSendFail(type, false, 306);
            return;
        }

        // Rejects null, empty and whitespace-only text. For example, "   " trims to "" and is
        // refused with a toast and a "no_content" event.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            ToastUtil.showShortResource(R.string.not_send_blank_messages);
            HashMap hashMap = new HashMap();
            hashMap.put("result", "no_content");
            DataTrackerManager.getInstance().track("live_talk_click", hashMap);
            trackSendFail(type, false, 306);
            return;
        }

        // Read here because quick chat suppresses the repeat block in the check below.
        Boolean quickChatEnabled = ((Boolean) LivingRoomManager.getInstance().getQuickChatEnabledProperty().getPropertiesValue());
        boolean withinTwoSeconds = BarrageDataMgr.getInstance().isRecentlyActive();
        MessageNotice localMsg = (MessageNotice) LivingRoomManager.getInstance().getMessageNoticeProperty().getPropertiesValue();
        // True only when the cached notice belongs to the current room, the main-count property is
        // 0 and BarrageDataMgr reports recent activity.
        boolean senderIsSelf = (localMsg != null
                && localMsg.getLRoomId() == LivingRoomManager.getInstance().getCurrentRoomId()
                && ((Integer) LivingRoomManager.getInstance().getMainCountProperty().getPropertiesValue()) == 0
                && withinTwoSeconds);
        // A repeat of the previous text under senderIsSelf, with quick chat off, is never sent. It
        // is echoed locally and a spam toast is shown. For example, sending "hi" twice in a row
        // under those conditions leaves the second "hi" local only.
        if (senderIsSelf && BarrageDataMgr.getInstance().getText().equals(text) && !quickChatEnabled) {
            HashMap hashMap = new HashMap();
            hashMap.put("result", "repeat");
            DataTrackerManager.getInstance().track("live_talk_click", hashMap);
            postLocalBarrage(text);
            ToastUtil.showResToast(R.string.spam_samemsg, Toast.LENGTH_SHORT);
            trackSendFail(type, false, 306);
            return;
        }

        // The text is stored before the request so that the next call compares against it. A 303
        // error later resets it to "", so an identical retry passes the repeat check.
        BarrageDataMgr.getInstance().setText(text);

        // Type 6 never reaches sendBarrage on this path.
        if (type == 6)
            sendPayChatMessage(text, roomId, false);
        else
            disposables.add(((Observable<SendMessageRsp>) barrageModel.sendBarrage(roomId, text, type, LivingInputBarManager.getInstance().getNickNames(), null)).subscribe(
                    sendPayChatMessageRsp -> {
                        // Logged at error level on every response, including successful ones.
                        LogUtil.error("LivingRoomManager", "show SendMessageRsp:" + sendPayChatMessageRsp.toString());
                        // iCode selects the branch below. iLimitTime is the interval used by the
                        // rate-limit toasts and events.
                        int errorCode = sendPayChatMessageRsp.iCode;
                        int interval = sendPayChatMessageRsp.iLimitTime;
                        // Cleared on every response, before any branch runs.
                        LivingRoomManager.getInstance().setQuickChatText("");
                        LivingInputBarManager.getInstance().getNickNames().clear();

                        // The audit reason is checked before iCode, so BAN or ILL_WORD takes
                        // priority over any error code; retTime is forwarded in a LivingSequence
                        // of kind 3.
                        if (sendPayChatMessageRsp.reason == EAuditTextCode.BAN.getValue()
                                || sendPayChatMessageRsp.reason == EAuditTextCode.ILL_WORD.getValue()) {
                            //弹幕内容检测
                            EventBusManager.postIfHasSubscriber(new LivingSequence(3,
                                    sendPayChatMessageRsp.retTime));
                        } else if (errorCode == 7 && interval > 0) {
                            // Code 7 goes here only when the interval is positive.
                            onSendTooFast(interval);
                        } else if (errorCode == 308) {
                            // Code 308: the response's extra data supplies the limit value used in
                            // the toast.
                            handleFollowOnlyLimit(errorCode, interval, sendPayChatMessageRsp.mExtraData);
                        } else if (errorCode == 309) {
                            // Code 309 sends the same three notifications as onSendTooFast (toast,
                            // EventCenter 20, "chat_send_msg_limited" bus post) but with a
                            // different string. The interval fills the %d-style placeholder.
                            ToastUtil.showLongTextToast(String.format(ResourceUtils.getString2(R.string.slowmode_unsuccessfully_comment), interval));
                            EventBusManager.postIfHasSubscriber(new EventCenter(20, interval));
                            NiMoMessageBus.getInstance().getObservable("chat_send_msg_limited").post(interval);
                            LogUtil.error("LivingRoomManager", "send fail by slow mode");
                        } else if (errorCode == 318) {
                            // Code 318 shows the server's own message and records an intercept
                            // event. The current anchor id goes under "udbid" and the pending
                            // anchor id under "category_id".
                            ToastUtil.showShortTextAlias(sendPayChatMessageRsp.sErrorMsg);
                            LivingRoomManager.getInstance().setQuickChatText("");
                            LivingInputBarManager.getInstance().getNickNames().clear();
                            HashMap hashMap1 = new HashMap();
                            hashMap1.put("udbid", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
                            hashMap1.put("category_id", LivingRoomManager.getInstance().getPendingAnchorId() + "");
                            DataTrackerManager.getInstance().track("show/liveroom_speech_intercept_toast", hashMap1);

                        } else {
                            // Any other code, including 0, is treated as success: it subscribes to
                            // the comment push topic and records several success events.
                            TopicSubscribe.getInstance().subscribe("android_push_theme_comment");
                            HashMap hashMap1 = new HashMap();
                            // Room status 0, 1 and 2 map to normal, connect and pk; any other
                            // status leaves the "situation" key absent.
                            if (AnchorLinkManager.getInstance().getRoomStatus() == 0) {
                                hashMap1.put("situation", "normal");
                            } else if (AnchorLinkManager.getInstance().getRoomStatus() == 1) {
                                hashMap1.put("situation", "connect");
                            } else if (AnchorLinkManager.getInstance().getRoomStatus() == 2) {
                                hashMap1.put("situation", "pk");
                            }

                            // "1" when the user's badge is worn, otherwise "2".
                            if (UserMgr.getInstance().getBadgeInfo().wear == 1) {
                                hashMap1.put("fan", "1");
                            } else {
                                hashMap1.put("fan", "2");
                            }

                            // The award status is appended to "" to turn it into a string.
                            hashMap1.put("effect", UserMgr.getInstance().getAwardStatus() + "");
                            DataTrackerManager.getInstance().track("starshow_talk_success", hashMap1);

                            HashMap hashMap2 = new HashMap();
                            hashMap2.put("result", "talk_success");
                            DataTrackerManager.getInstance().track("live_talk_click", hashMap2);
                            DataTrackerManager.getInstance().trackAll("send_barrage_liveshow", null);

                            // This is the main success event, built with "way" set to "starshow"
                            // to tell it apart from the game path's "game".
                            Map hashMap3 = new HashMap();
                            hashMap3.put("type", "normal");
                            hashMap3.put("way", "starshow");
                            hashMap3.put("fan", UserMgr.getInstance().getBadgeInfo().wear == 1 ? "1" : "2");
                            hashMap3.put("effect", UserMgr.getInstance().getAwardStatus() + "");
                            hashMap3.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                            hashMap3.put("datasource", LivingRoomManager.getInstance().getRoomTag());
                            hashMap3.put("category_id", String.valueOf(LivingRoomManager.getInstance().getPendingAnchorId()));
                            hashMap3.put("stream_uid", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()));
                            // The sticker flag is consumed here: it is reported once and then
                            // cleared, so only the first successful send after it is set carries
                            // "is_sticker".
                            if (LivingRoomManager.getInstance().isActive()) {
                                hashMap3.put("is_sticker", "1");
                                LivingRoomManager.getInstance().setActive(false);
                            }
                            DataTrackerManager.getInstance().track("live_talk_success", hashMap3);
                            // If the text exactly equals the non-empty room title property, a
                            // prize-list join success is also recorded.
                            if (!CommonUtil.isEmptyString(((String) LivingRoomManager.getInstance().getTitleProperty().getPropertiesValue()))
                                    && ((String) LivingRoomManager.getInstance().getTitleProperty().getPropertiesValue()).equals(text)) {
                                Map hashMap4 = new HashMap();
                                hashMap4.put("result", "success");
                                hashMap4.put("activity", "normal");
                                DataTrackerManager.getInstance().track("live_prizelist_commentjoin", hashMap4);
                            }
                        }
                    }, throwable -> {
                        // The error code is taken from the throwable. Codes 303, 305, 314 and 318
                        // have specific handling; every code also reaches the result tracking
                        // below.
                        int errorCode = ErrorCode.fromThrowable(throwable);
                        LogUtil.errorFormat("dq-chat", "send msg2 error %s,errorCode=%s", throwable, errorCode);
                        // Code 303 forgets the remembered text, so resending the same words is not
                        // blocked as a repeat.
                        if (errorCode == 303) {
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.fan_noemo_tip));
                            BarrageDataMgr.getInstance().setText("");
                        } else if (errorCode == 305) {
                            // EventCenter 1059 carries the error code, the same event
                            // handleFollowOnlyLimit posts when no interval is given.
                            EventBusManager.postIfHasSubscriber(new EventCenter(1059, errorCode));
                            LivingRoomDataTracker.trackFanOnlyChat();
                        } else if (errorCode == 314) {
                            // 屏蔽状态不能发送弹幕
                            LivingRoomManager.getInstance().setQuickChatText("");
                            // A failed send also clears the quick-chat text and nicknames for 314
                            // and 318, but keeps them for other codes.
                            LivingInputBarManager.getInstance().getNickNames().clear();
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.block_08));
                        } else if (errorCode == 318) {
                            LivingRoomManager.getInstance().setQuickChatText("");
                            LivingInputBarManager.getInstance().getNickNames().clear();
                            // formatSafely fills the string with the pending-count property turned
                            // into a string.
                            ToastUtil.showShortText(CommonExtensionsKt.formatSafely(ResourceUtils.getString2(R.string.chatmode_level_5), LivingRoomManager.getInstance().getPendingCountProperty().getPropertiesValue() + ""));
                            HashMap hashMap = new HashMap();
                            hashMap.put("udbid", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
                            hashMap.put("category_id", LivingRoomManager.getInstance().getPendingAnchorId() + "");
                            DataTrackerManager.getInstance().track("show/liveroom_speech_intercept_toast", hashMap);
                        }
                        // trackSendResult reports 50003 as "network_anomaly" and any other code as
                        // "other[code]".
                        callTrackSendResult("live_talk_click", errorCode);
                        // This mirrors the success-side title check, with result "fail".
                        if (!CommonUtil.isEmptyString(((String) LivingRoomManager.getInstance().getTitleProperty().getPropertiesValue()))
                                && ((String) LivingRoomManager.getInstance().getTitleProperty().getPropertiesValue()).equals(text)) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("result", "fail");
                            hashMap.put("activity", "normal");
                            DataTrackerManager.getInstance().track("live_prizelist_commentjoin", hashMap);
                        }
                    }
            ));
    }

    /**
     * 线上直播间发包
     *
     * @param text       输入框的内容
     * @param roomId     发送消息的房间 ID
     * @param msgHUYAFrom 消息来源
     * @param optionText 选项卡消息的内容
     */
    private void sendMessage(
            Context context,
            String text,
            final long roomId,
            int msgHUYAFrom,
            String optionText,
            Map extras) {

        // This is the same login check as the show path, but with the flag set to true; 306 is the
        // code recorded for pay-chat tracking.
        if (!LivingRoomUtil.ensureLoggedIn(context, "live_talk", true, 4005)) {
            trackSendFail(msgHUYAFrom, true, 306);
            return;
        }

        // Pats (15) skip the blank check, so their empty text is allowed.
        if (msgHUYAFrom != 15)//不是发"拍一拍"消息，检查文本
        {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                ToastUtil.showShortResource(R.string.not_send_blank_messages);
                HashMap hashMap = new HashMap();
                hashMap.put("result", "no_content");
                DataTrackerManager.getInstance().track("live_talk_click", hashMap);
                trackSendFail(msgHUYAFrom, true, 306);
                return;
            }
        }

        // Read here for the quick-chat exemption in the repeat check.
        Boolean quickChatEnabled = ((Boolean) LivingRoomManager.getInstance().getQuickChatEnabledProperty().getPropertiesValue());
        // While a vote is active, each attempt is recorded with its text under "contect". This
        // happens before the repeat check, so blocked repeats and later failures are recorded too.
        boolean voteIsOpen = LivingRoomManager.getInstance().isVoteActive();
        if (voteIsOpen) {
            Map hashMap1 = new HashMap();
            hashMap1.put("contect", text);
            DataTrackerManager.getInstance().track("live_vote_sent", hashMap1);
        }

        MessageNotice localMsg = (MessageNotice) LivingRoomManager.getInstance().getMessageNoticeProperty().getPropertiesValue();
        boolean withinTwoSeconds = BarrageDataMgr.getInstance().isRecentlyActive();
        // The repeat check applies to everything except pats.
        if (msgHUYAFrom != 15) {
            //不是发"拍一拍"消息，检查是否重复发送
            boolean exceedRateLimit = (localMsg != null
                    && localMsg.getLRoomId() == LivingRoomManager.getInstance().getCurrentRoomId()
                    && ((Integer) LivingRoomManager.getInstance().getMainCountProperty().getPropertiesValue()) == 0
                    && withinTwoSeconds);
            // Same repeat rule as the show path, with two extra exemptions: quick chat is on and
            // the text equals the room title, or a vote is active and the text is a vote option.
            // For example, during a vote, sending "2" twice in quick succession reaches the server
            // both times.
            if (exceedRateLimit
                    && BarrageDataMgr.getInstance().getText().equals(text)
                    && !(quickChatEnabled && text.equals(LivingRoomManager.getInstance().getTitleProperty().getPropertiesValue()))
                    && !(voteIsOpen && isVoteOption(text))) {
                LogUtil.error("LivingRoomManager", "send self");
                HashMap hashMap = new HashMap();
                hashMap.put("result", "repeat");
                DataTrackerManager.getInstance().track("live_talk_click", hashMap);
                postLocalBarrage(text);
                ToastUtil.showResToast(R.string.spam_samemsg, Toast.LENGTH_SHORT);
                trackSendFail(msgHUYAFrom, true, 306);
                return;
            }
        }

        // Runs for pats too, which stores "".
        BarrageDataMgr.getInstance().setText(text);

        // Code 6 goes to pay chat with isGameRoom true.
        if (msgHUYAFrom == 6)
            sendPayChatMessage(text, roomId, true);
        else {
            // Caller codes map to barrage types: 5→4, 2→2, 4→1, 15→15. Any other code, such as 1
            // from sendNormalMessage, keeps the default 0.
            int type = 0;
            switch (msgHUYAFrom) {
                case 5:
                    type = 4;
                    break;
                case 2:
                    type = 2;
                    break;
                case 4:
                    type = 1;
                    break;
                case 15:
                    type = 15;
                    break;
            }
            disposables.add(barrageModel.sendBarrage(
                    roomId,
                    text,
                    type,
                    LivingInputBarManager.getInstance().getNickNames(),
                    extras)
                    .subscribe(new Consumer<SendMessageRsp>() {
                                   @Override
                                   public void accept(SendMessageRsp sendMessageRsp) {
                                       // Logged at error level for every response.
                                       LogUtil.error("LivingRoomManager", "game SendMessageRsp:" + sendMessageRsp);
                                       int errorCode = sendMessageRsp.iCode;
                                       // A non-zero code with a server message shows that message
                                       // before the branch handling below. A 309, for example, can
                                       // therefore show both this toast and the slow-mode toast.
                                       if (errorCode != 0) {
                                           //send message fail
                                           if (!TextUtils.isEmpty(sendMessageRsp.sErrorMsg)) {
                                               ToastUtil.showShortTextAlias(sendMessageRsp.sErrorMsg);
                                           }
                                       }

                                       // 追踪拍一拍事件
                                       boolean hasSendHeartCode = (extras != null)
                                               && extras.containsKey("SEND_HEART_CODE");
                                       callTrackHeartGift(errorCode, msgHUYAFrom, hasSendHeartCode);

                                       // The interval is used only by the rate-limit branches.
                                       int interval = sendMessageRsp.iLimitTime;
                                       LivingRoomManager.getInstance().setQuickChatText("");
                                       LivingInputBarManager.getInstance().getNickNames().clear();

                                       // As on the show path, the audit reason takes priority over
                                       // every iCode branch.
                                       if (sendMessageRsp.reason == EAuditTextCode.BAN.getValue()
                                               || sendMessageRsp.reason == EAuditTextCode.ILL_WORD.getValue()) {
                                           //弹幕内容检测
                                           EventBusManager.postIfHasSubscriber(new LivingSequence(3,
                                                   sendMessageRsp.retTime));
                                       } else if (errorCode == 7 && interval > 0) {
                                           //send too fast
                                           onSendTooFast(interval);
                                       } else if (errorCode == 308) {
                                           //粉丝模式
                                           handleFollowOnlyLimit(errorCode, interval, sendMessageRsp.mExtraData);
                                       } else if (errorCode == 104
                                               || errorCode == 107
                                               || errorCode == 105
                                               || errorCode == 103
                                               || errorCode == 101) {
                                           // Each of these five codes shows a fixed "Token
                                           // expired" toast and logs the account out through
                                           // AccountMgr.
                                           ToastUtil.showShortText("Token expired");
                                           AccountMgr.getInstance().logout();
                                       } else if (errorCode == 318) {
                                           // Here 318 clears the input and records the intercept;
                                           // its only visible message is the server toast at the
                                           // top of this handler, when sErrorMsg is present.
                                           LivingRoomManager.getInstance().setQuickChatText("");
                                           LivingInputBarManager.getInstance().getNickNames().clear();
                                           Map hashMap2 = new HashMap();
                                           hashMap2.put("udbid", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
                                           hashMap2.put("category_id", LivingRoomManager.getInstance().getPendingAnchorId() + "");
                                           DataTrackerManager.getInstance().track("show/liveroom_speech_intercept_toast", hashMap2);
                                       } else if (errorCode == 309) {
                                           // Slow mode: the toast, event and bus post match the
                                           // show path.
                                           ToastUtil.showLongTextToast(String.format(ResourceUtils.getString2(R.string.slowmode_unsuccessfully_comment), interval));
                                           EventBusManager.postIfHasSubscriber(new EventCenter(20, interval));
                                           NiMoMessageBus.getInstance().getObservable("chat_send_msg_limited").post(interval);
                                           LogUtil.error("LivingRoomManager", "send fail by slow mode");
                                       } else {
                                           // Reached for code 0 and for any code not handled
                                           // above.
                                           TopicSubscribe.getInstance().subscribe("android_push_theme_comment");

                                           HashMap hashMap = new HashMap();
                                           hashMap.put("result", "talk_success");
                                           DataTrackerManager.getInstance().track("live_talk_click", hashMap);
                                           DataTrackerManager.getInstance().trackAll("market_send_barrage", null);
                                           // This local String shadows the outer int type and
                                           // holds the tracking label derived from the caller
                                           // code. Codes without a case keep "normal".
                                           String type = "normal";
                                           Map hashMap1 = new HashMap();
                                           switch (msgHUYAFrom) {
                                               case 5:
                                                   type = "normal";
                                                   break;
                                               case 2:

                                                   // Hot messages (code 2) record an extra event with
                                                   // the text and the screen mode.
                                                   HashMap hashMap7 = new HashMap();

                                                   // Landscape orientation is reported as "full"; any
                                                   // other orientation as "non-full".
                                                   if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                       hashMap7.put("screen", "full");
                                                   } else {
                                                       hashMap7.put("screen", "non-full");
                                                   }
                                                   hashMap7.put("content", text);

                                                   DataTrackerManager.getInstance().track("live_hot_sent", hashMap7);

                                                   type = "hot";
                                                   break;
                                               case 3:
                                                   type = "copy";
                                                   break;
                                               case 4:
                                                   type = "card";
                                                   // Only sendOptionMessage passes optionText; the
                                                   // option event is recorded only when it is
                                                   // non-empty.
                                                   if (!StringUtil.isEmpty(optionText)) {
                                                       HashMap hashMap9 = new HashMap();
                                                       hashMap9.put("content", optionText);
                                                       hashMap9.put("option_content", text);
                                                       DataTrackerManager.getInstance().track("live_talk_option_sent", hashMap9);
                                                   }
                                                   break;
                                               case 1:
                                                   // For code 1, vote handling runs after success;
                                                   // sendVoteMessage does nothing unless a vote is
                                                   // still active.
                                                   callSendVote(text);
                                                   type = "normal";
                                                   break;
                                           }

                                           hashMap1.put("type", type);
                                           hashMap1.put("way", "game");

                                           // The same badge rule as the show path: "1" when worn,
                                           // otherwise "2".
                                           if (UserMgr.getInstance().getBadgeInfo().wear == 1) {
                                               hashMap1.put("fan", "1");
                                           } else {
                                               hashMap1.put("fan", "2");
                                           }

                                           hashMap1.put("effect", UserMgr.getInstance().getAwardStatus() + "");

                                           hashMap1.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                                           hashMap1.put("datasource", LivingRoomManager.getInstance().getRoomTag());
                                           hashMap1.put("category_id", LivingRoomManager.getInstance().getPendingAnchorId() + "");
                                           hashMap1.put("stream_uid", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
                                           // This consumes the sticker flag exactly as the show
                                           // path does.
                                           if (LivingRoomManager.getInstance().isActive()) {
                                               hashMap1.put("is_sticker", "1");
                                               LivingRoomManager.getInstance().setActive(false);
                                           }
                                           DataTrackerManager.getInstance().track("live_talk_success", hashMap1);
                                           if (!CommonUtil.isEmptyString(((String) LivingRoomManager.getInstance().getTitleProperty().getPropertiesValue()))
                                                   && ((String) LivingRoomManager.getInstance().getTitleProperty().getPropertiesValue()).equals(text)) {
                                               HashMap hashMap4 = new HashMap();
                                               hashMap4.put("result", "success");
                                               // The mic-on property is unboxed here, so it must
                                               // hold a Boolean; when it is true, the activity
                                               // becomes "multinode".
                                               boolean isMultiline = ((boolean) LivingRoomManager.getInstance().getMicOnProperty().getPropertiesValue());
                                               hashMap4.put("activity", isMultiline ? "multinode" : "normal");
                                               DataTrackerManager.getInstance().track("live_prizelist_commentjoin", hashMap4);
                                           }
                                       }
                                   }
                               }

                    , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // This uses the same code handling as the show path's error consumer.
                            int errorCode = ErrorCode.fromThrowable(throwable);
                            LogUtil.errorFormat("dq-chat", "send msg error %s,errorCode=%s", throwable, errorCode);
                            if (errorCode == 303) {
                                ToastUtil.showShortText(ResourceUtils.getString2(R.string.fan_noemo_tip));
                                BarrageDataMgr.getInstance().setText("");
                            } else if (errorCode == 305) {
                                //关注模式
                                EventBusManager.postIfHasSubscriber(new EventCenter(1059, errorCode));
                                LivingRoomDataTracker.trackFanOnlyChat();
                            } else if (errorCode == 314) {
                                // 屏蔽状态不能发送弹幕
                                LivingRoomManager.getInstance().setQuickChatText("");
                                LivingInputBarManager.getInstance().getNickNames().clear();
                                ToastUtil.showShortText(ResourceUtils.getString2(R.string.block_08));
                            } else if (errorCode == 318) {
                                LivingRoomManager.getInstance().setQuickChatText("");
                                LivingInputBarManager.getInstance().getNickNames().clear();
                                ToastUtil.showShortText(CommonExtensionsKt.formatSafely(ResourceUtils.getString2(R.string.chatmode_level_5), LivingRoomManager.getInstance().getPendingCountProperty().getPropertiesValue() + ""));
                                HashMap hashMap = new HashMap();
                                hashMap.put("udbid", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
                                hashMap.put("category_id", LivingRoomManager.getInstance().getPendingAnchorId() + "");
                                DataTrackerManager.getInstance().track("show/liveroom_speech_intercept_toast", hashMap);
                            }
                            // The code is read again from the same throwable for the result event.
                            callTrackSendResult("live_talk_click", ErrorCode.fromThrowable(throwable));
                            if (!CommonUtil.isEmptyString(((String) LivingRoomManager.getInstance().getTitleProperty().getPropertiesValue()))
                                    && ((String) LivingRoomManager.getInstance().getTitleProperty().getPropertiesValue()).equals(text)) {
                                HashMap hashMap = new HashMap();
                                hashMap.put("result", "fail");
                                // The activity label follows the same mic-on rule as on success.
                                boolean isMultiline = ((boolean) LivingRoomManager.getInstance().getMicOnProperty().getPropertiesValue());
                                hashMap.put("activity", isMultiline ? "multinode" : "normal");
                                DataTrackerManager.getInstance().track("live_prizelist_commentjoin", hashMap);
                            }
                        }
                    }
            ));
        }
    }

    /**
     * A one-line forward to sendVoteMessage.
     */
    private void callSendVote(String text) {
        sendVoteMessage(text);
    }

    /**
     * A one-line forward to trackSendResult.
     */
    private void callTrackSendResult(String eventId, int value) {
        trackSendResult(eventId, value);
    }

    /**
     * With a positive interval, reads the "FOLLOW_ONLY_LIMIT" string from map, turns it into a
     * label and formats the remaining time into a toast. With an interval of 0 or less, it posts
     * EventCenter 1059 carrying errorCode instead.
     */
    private void handleFollowOnlyLimit(int errorCode, int interval, Map map) {
        if (interval > 0) {
            // 房间内的粉丝模式时间限制
            try {
                // If the key is missing, Long.parseLong(null) throws NumberFormatException; so
                // does a non-numeric string. Both are caught below, so no toast is shown.
                String seconds = (String) map.get("FOLLOW_ONLY_LIMIT");
                String label = BusinessExtensionsKt.getFollowerModeLabel(Long.parseLong(seconds));
                String timeRemaining = BusinessExtensionsKt.formatDuration(interval);
                ToastUtil.showShortText(String.format(ResourceUtils.getString2(R.string.follower_only_chat_durationtoast), label, timeRemaining));
            } catch (NumberFormatException e) {
                LogUtil.debugWithTag(TAG, e.getMessage());
            }
        } else
            // 房间内的粉丝模式
            EventBusManager.postIfHasSubscriber(new EventCenter(1059, errorCode));
    }

    private void onSendTooFast(int interval) {
        // The interval fills the placeholder in the rate-limit string.
        ToastUtil.showLongTextToast(String.format(ResourceUtils.getString2(R.string.gongping1_1), interval));
        // The UI is told through the event bus and through the "chat_send_msg_limited" bus
        // channel, in that order.
        EventBusManager.postIfHasSubscriber(new EventCenter(20, interval));
        NiMoMessageBus.getInstance().getObservable("chat_send_msg_limited").post(interval);
        LogUtil.error("LivingRoomManager", "send msg too fast");
    }

    /**
     * Maps a failure code to a result label. For example, 50003 becomes "network_anomaly", and 314
     * becomes "other[314]".
     */
    private void trackSendResult(String eventId, int code) {
        String result;
        if (code == 50003) {
            result = "network_anomaly";
        } else {
            result = String.format("other[%d]", code);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("result", result);
        DataTrackerManager.getInstance().track(eventId, hashMap);
    }

    /**
     * 检测到金币不足，发对应提示语
     */
    private void postLackOfMoneyEvent(int goldHUYAFrom) {
        // EventCenter 3007 wraps a FromTypeEvent carrying the source value and the charge tag; it
        // is called only with 1, from onSendPayChatResponse on code 307.
        EventBusManager.postIfHasSubscriber(new EventCenter<>(3007,
                new FromTypeEvent(goldHUYAFrom, "pay_chat_lack_of_money_charge")));
    }

    /**
     * Acts only while a vote is active. The screen value comes from the live-playing property. A
     * vote option ("1" to "3") triggers the overlay handling and is recorded as its own text; any
     * other text is recorded as "other".
     */
    private void sendVoteMessage(String text) {
        if (LivingRoomManager.getInstance().isVoteActive()) {
            Map hashMap1 = new HashMap();
            boolean isHorizontal = ((boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue());
            hashMap1.put("screen", isHorizontal ? "full" : "non-full");
            if (isVoteOption(text)) {
                // The toast appears only the first time, because the overlay flag is set right
                // after it.
                if (!LivingRoomManager.getInstance().isOverlayShown()) {
                    ToastUtil.showShortResource(R.string.liveroom_votetalk_repeat);
                }
                LivingRoomManager.getInstance().setOverlayShown(true);
                // EventCenter 1029 carries the chosen option text.
                EventBusManager.postIfHasSubscriber(new EventCenter(1029, text));

                hashMap1.put("contect", text);
            } else {
                hashMap1.put("contect", "other");
            }

            DataTrackerManager.getInstance().track("live_vote_sent_success", hashMap1);
        }
    }

    /**
     * Matches exactly "1", "2" or "3"; " 1" and "01" do not match, and null returns false.
     */
    private boolean isVoteOption(String text) {
        return "1".equals(text) || "2".equals(text) || "3".equals(text);
    }

    /**
     * 付费弹幕发送结果处理
     */
    private void onSendPayChatResponse(
            boolean isGuardianType,
            int type,
            boolean isGameRoom,
            SendPayChatRsp sendPayChatMessageRsp) {
        // The first branch records success or failure. Code 0 also posts
        // GuardianRemandCountEvent(true) for guardian options, and 316 posts it with false. A
        // second, independent chain follows.
        int errorCode = sendPayChatMessageRsp.iCode;
        LogUtil.info("sendPayChatMessage", "isGuardianType=" + isGuardianType);
        if (errorCode == 0) {
            trackSendSuccess(type, isGameRoom);
            //更新付费守护提醒次数
            if (isGuardianType) {
                EventBusManager.postIfHasSubscriber(new GuardianRemandCountEvent(true));
            }
        } else {
            trackSendFail(type, isGameRoom, errorCode);
            if (errorCode == 316)
                EventBusManager.postIfHasSubscriber(new GuardianRemandCountEvent(false));
        }
        // 307 asks the user to recharge, and the four listed codes show the server message. Every
        // other code, including 0, logs the response and clears the input, so the typed text is
        // kept for 307 and the listed codes.
        if (errorCode == 307) {
            //余额不足，发起充值提示
            postLackOfMoneyEvent(1);
        } else if (errorCode == 311 || errorCode == 310 || errorCode == 306 || errorCode == 312) {
            // The server message is shown only when it is non-empty.
            if (!TextUtils.isEmpty(sendPayChatMessageRsp.sErrMsg))
                ToastUtil.showShortText(sendPayChatMessageRsp.sErrMsg);
        } else {
            LogUtil.error("LivingRoomManager", "isGameRoom " + isGameRoom + " ;SendPayChatMessageRsp:" + sendPayChatMessageRsp);
            LivingRoomManager.getInstance().setQuickChatText("");
            LivingInputBarManager.getInstance().getNickNames().clear();
        }
    }

    /**
     * Only 314 gets a toast and clears the input. Every error is logged and recorded as a failure
     * with its code.
     */
    private void onSendPayChatError(boolean isGameRoom, int type, Throwable throwable) {
        int errorCode = ErrorCode.fromThrowable(throwable);
        if (errorCode == 314) {
            //屏蔽状态不能发送弹幕
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.block_08));
            LivingRoomManager.getInstance().setQuickChatText("");
            LivingInputBarManager.getInstance().getNickNames().clear();
        }
        LogUtil.error("LivingRoomManager", "isGameRoom " + isGameRoom + " ;SendPayChatMessage errorCode:" + errorCode + " throw " + throwable);
        trackSendFail(type, isGameRoom, errorCode);
    }

    /**
     * Records only for type 6. In a game room the option is "10" followed by the pay-chat iType,
     * or "101" when no option is set; iType 3, for example, gives "103". A show room always gives
     * "201".
     */
    private void trackSendFail(int type, boolean isGameRoom, int errorCode) {
        if (type == 6) {
            Map hashMap = new HashMap();
            hashMap.put("error", String.valueOf(errorCode));
            hashMap.put("option", isGameRoom ? "10" + ((LivingRoomManager.getInstance().getPayChatOption() != null) ? LivingRoomManager.getInstance().getPayChatOption().iType : 1) : "201");
            trackEvent("usr/click/pay-speech/send-fail", hashMap);
        }
    }

    /**
     * Records only for type 6. "type" is "1" for a game room and "2" for a show room. A game room
     * also hides the cover after a successful send.
     */
    private void trackSendSuccess(int type, boolean isGameRoom) {
        if (type == 6) {
            HashMap hashMap = new HashMap();
            hashMap.put("type", isGameRoom ? "1" : "2");
            hashMap.put("option", isGameRoom ? "10" + ((LivingRoomManager.getInstance().getPayChatOption() != null) ? LivingRoomManager.getInstance().getPayChatOption().iType : 1) : "201");
            trackEvent("usr/click/pay-speech/send-success", hashMap);
            if (isGameRoom)
                LivingRoomManager.getInstance().setCoverShown(false);
        }
    }

    /**
     * Single point where the pay-chat tracking events are recorded.
     */
    private void trackEvent(String dp, Map map) {
        DataTrackerManager.getInstance().track(dp, map);
    }

    /**
     * Builds a pay-chat request from the current PayChatOption and the current anchor id from
     * LivingRoomManager, then routes the response and error to the two handlers above.
     */
    private void sendPayChatMessage(String content, final long roomId, boolean isGameRoom) {
        PayChatOption payChatOption = LivingRoomManager.getInstance().getPayChatOption();
        //策略未下发默认为类型1
        int type = payChatOption == null ? 1 : LivingRoomManager.getInstance().getPayChatOption().iType;
        // Guardian handling applies only when an option exists and its iIsGuardian is 1.
        boolean isGuardianType = payChatOption != null
                && payChatOption.iIsGuardian == 1;
        // Fixed at 6 so that the success and failure tracking, which record only type 6, run for
        // every pay-chat result.
        final int osType = 6;
        LogUtil.infoFormat("BarrageViewModel", "sendPayChatMessage: isGuardianType=%s, payChatOptionType=%s , msg=%s", isGuardianType, type, content);

        disposables.add(((Observable<SendPayChatRsp>) barrageModel.sendBarrageSimple(LivingRoomManager.getInstance().getCurrentAnchorId(), content, type, LivingInputBarManager.getInstance().getNickNames()))
                .subscribe(sendPayChatMessageRsp -> onSendPayChatResponse(isGuardianType, osType, isGameRoom, sendPayChatMessageRsp), throwable -> onSendPayChatError(isGameRoom, osType, throwable)));
    }

    /**
     * Show path with type 5, which sendBarrage receives unchanged.
     */
    public void sendLinkShowMessage(Context appContext, String comment, long roomId) {
        sendShowMessageWithType(appContext, comment, roomId, 5);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels any requests still pending, so their toasts and events no longer run.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 选项卡
     */
    public void sendOptionMessage(
            Context context,
            String comment,
            long roomId,
            String optionText) {
        // Caller code 4 becomes barrage type 1 and is tracked as "card"; optionText feeds the
        // option-sent event.
        sendMessage(context, comment, roomId, 4, optionText, null);
    }

    /**
     * 口令
     *
     * @param comment 弹幕内容
     * @param roomId  房间id
     */
    public void sendPayChatComment(Context appContext, String comment, long roomId) {
        // Caller code 6 goes through the game-path checks, then to sendPayChatMessage with
        // isGameRoom true.
        sendMessage(appContext, comment, roomId, 6, null, null);
    }

    /**
     * 普通弹幕
     *
     * @param comment 弹幕内容
     * @param roomId  房间id
     */
    public void sendNormalMessage(Context appContext, String comment, long roomId) {
        // Caller code 1 has no case in the type switch, so it is sent as barrage type 0; on
        // success it also runs the vote handling.
        sendMessage(appContext, comment, roomId, 1, null, null);
    }

    /**
     * A one-line forward to trackHeartGiftSent.
     */
    private void callTrackHeartGift(int errorCode, int msgHUYAFrom, boolean hasSendHeartCode) {
        trackHeartGiftSent(errorCode, msgHUYAFrom, hasSendHeartCode);
    }

    /**
     * 发送弹幕爱心赠礼埋点上报
     *
     * @param code         result code
     * @param msgHUYAFrom   callsite of sending barrage
     * @param hasSendHeartCode whether barrage carry valid heart effect code
     */
    private static void trackHeartGiftSent(int code, int msgHUYAFrom, boolean hasSendHeartCode) {
        // Failed sends are never recorded here.
        if (code != 0)
            return;

        SharedPreferenceManager.getInt(KEY_MSG, KEY_BARRAGE, 0);

        // Only pats (code 15) are recorded, and only when the host-room property holds a value.
        // The category comes from its roomType, and the scene stays "" unless the heart code was
        // sent.
        if (msgHUYAFrom == 15) {
            String scene = hasSendHeartCode ? "liveroom_pat_follow" : "";
            if (LivingRoomManager.getInstance().getHostRoomProperty().getValue() != null) {
                HashMap hashMap = new HashMap();
                hashMap.put("udbid_", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
                hashMap.put("category_id_", ((RoomBean) LivingRoomManager.getInstance()
                        .getHostRoomProperty().getValue()).roomType
                        + "");
                hashMap.put("scene", scene);
                DataTrackerManager.getInstance().track("state/liveroom_love_heart_success", hashMap);
            }
        }
    }
}
