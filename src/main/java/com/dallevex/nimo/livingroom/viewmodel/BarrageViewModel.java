/*
 * Sends chat barrage messages for game rooms and show rooms. Each send first checks login and
 * rejects blank text. It then compares the text with the last content recorded in BarrageDataMgr;
 * a repeat is not sent but replayed locally through postLocalBarrage. Otherwise the text is
 * recorded and IBarrageModel.sendBarrage is called. Its success consumer handles audit bans, rate
 * limits (code 7), a one-time push topic subscription and analytics. Its error consumer maps the
 * error code to a BarrageDataMgr state update and a tracking event. Both paths set the shared
 * state property, so callers reading it see the outcome of the latest attempt.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.duowan.monitor.utility.StringUtil;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.event.LivingSequence;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.chatGreetManager.ChatGreetRoomManager;
import com.dallevex.nimo.livingroom.model.IBarrageModel;
import com.dallevex.nimo.livingroom.utils.BarrageDataMgr;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.duowan.NimoStreamer.BulletFormat;
import com.calnorel.wup.nimobase.ContentFormat;
import com.dallevex.nimo.entity.jce.EAuditTextCode;
import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.entity.jce.SendMessageRsp;
import com.dallevex.nimo.entity.jce.SenderInfo;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.network.api.ErrorCode;
import huya.com.nimoarch.base.BaseViewModel;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class BarrageViewModel extends BaseViewModel {

    /**
     * The TYPE_ values are passed to sendBarrage as the message type and also pick the "type"
     * label in the game success tracking; TYPE_SPECIAL has no case there and is reported as
     * "normal".
     */
    public static final int TYPE_NORMAL = 1;

    public static final int TYPE_HOT  = 2;

    public static final int TYPE_COPY = 3;

    public static final int TYPE_CARD = 4;

    public static final int TYPE_SPECIAL = 5;

    public void sendHotBarrage(Context cxt,String content,long presenterId){
        sendGameBarrage(cxt, content, presenterId, TYPE_HOT, null);
    }

    public void sendCardBarrage(Context cxt,String content,long presenterId, String contentOption) {
        sendGameBarrage(cxt, content, presenterId, TYPE_CARD, contentOption);
    }

    public void sendCopyBarrage(Context cxt,String content,long presenterId) {
        sendGameBarrage(cxt, content, presenterId, TYPE_COPY, null);
    }
    
    public void sendSpecialGameBarrage(Context cxt,String content,long presenterId) {
        sendGameBarrage(cxt, content, presenterId, TYPE_SPECIAL, null);
    }

    public void sendNormalBarrage(Context cxt,String content,long presenterId) {
        sendGameBarrage(cxt, content, presenterId, TYPE_NORMAL, null);
    }

    /**
     * Every public game sender funnels into this method and differs only in type and
     * contentOption, which is null except for card barrages.
     */
    private void sendGameBarrage(final Context cxt, final String content, final long nPresenterId, final int type, final String contentOption){
        if (!LivingRoomUtil.checkLogin(cxt, "live_talk", true, 51)) {
            return;
        }
        // The isEmpty check runs before trim, so null content is rejected without calling trim on
        // it; whitespace-only text such as "   " is rejected by the second check.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtil.showShort(R.string.not_send_blank_messages);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("result", "no_content");
            DataTrackerManager.getInstance().onEvent("live_talk_click", map);
            return;
        }
        Boolean isHot = LivingRoomManager.getInstance().getPrizeBarrageOpenProperty().getPropertiesValue();
        // Vote tracking fires on every attempt while voting, before the repeat check, so it also
        // counts attempts that end up replayed locally instead of sent.
        boolean isVoteTalking = LivingRoomManager.getInstance().isVoting();
        if (isVoteTalking) {
            Map<String, String> map = new HashMap<>();
            map.put("contect", content);
            DataTrackerManager.getInstance().onEvent("live_vote_sent", map);
        }
        MessageNotice lastNotice = LivingRoomManager.getInstance().getLastMessageNoticeProperty().getPropertiesValue();
        // A send counts as a repeat only if a last notice exists, it belongs to the current room,
        // and the content last recorded by setRoomId equals this text; sending "hi" twice in a row
        // in the same room hits this branch.
        if (lastNotice != null && (lastNotice.getLRoomId() == LivingRoomManager.getInstance().getRoomId()) && BarrageDataMgr.getInstance().getRoomId().equals(content) ) {
            // isHot is only unboxed when the outer repeat condition holds. Two kinds of repeat
            // still go to the server: the prize barrage text while the prize barrage is open, and
            // "1", "2" or "3" during a vote.
            if (isHot && content.equals(LivingRoomManager.getInstance().getPrizeBarrageContentProperty().getPropertiesValue())) {
                // the prize barrage content may be sent again
            } else if (isVoteTalking && isVoteKeyword(content)) {
                // vote keywords may be sent again

            } else {
                LogManager.e("LivingRoomManager", "send self");
                // State is set false here and then back to true at the end of postLocalBarrage, so
                // it ends true once the local replay is posted.
                BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(false, true);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("result", "repeat");
                DataTrackerManager.getInstance().onEvent("live_talk_click", map);
                postLocalBarrage(content);
                return;
            }
        }

        // The content is recorded before the request so that the next call can detect an immediate
        // repeat; error 303 later resets it to "" so the same text is no longer treated as a
        // repeat.
        BarrageDataMgr.getInstance().setRoomId(content);

        getModule(IBarrageModel.class).sendBarrage(nPresenterId, UserMgr.getInstance().getUserInfo(), content, type, new Consumer<SendMessageRsp>() {
            @Override
            public void accept(SendMessageRsp rsp) throws Exception {
                LogManager.e("LivingRoomManager", "game SendMessageRsp:" + rsp);
                int code = rsp.iCode;
                int limit = rsp.iLimitTime;
                // State is set true for every response, including audit rejections and rate
                // limits, before the branches below run.
                BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(true, true);
                // An audit ban or ill-word result takes priority over the rate limit and success
                // branches; retTime is forwarded in a LivingSequence event with code 3.
                if (rsp.reason == EAuditTextCode.kAuditTextBan.value() || rsp.reason == EAuditTextCode.kAuditTextIllWord.value()) {
                    EventBusManager.post(new LivingSequence(3, Integer.valueOf(rsp.retTime)));
                } else if (code == 7 && limit > 0) {
                    showRateLimitTip(limit);
                } else {
                    // Subscribes to the comment push topic and writes the matching preference
                    // flag; this runs on every success for which the config check returns false.
                    if (!TopSubscriptionConfig.isCommentThemeEnabled()){
                        FirebaseMessaging.getInstance().subscribeToTopic("android_push_theme_comment");
                        SharedPreferenceManager.WriteBooleanPreferences("android_push_theme", "android_push_theme_comment", true);
                    }

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("result", "talk_success");
                    DataTrackerManager.getInstance().onEvent("live_talk_click", map);
                    DataTrackerManager.getInstance().onEventAd("market_send_barrage", null);
                    Map<String, String> params = new HashMap<String, String>();
                    switch (type){
                        // Only normal barrages go through voteTalk, so a vote keyword sent as a
                        // hot, card or copy barrage does not count as a vote talk.
                        case TYPE_NORMAL:
                            voteTalk(content);
                            params.put("type", "normal");
                            break;
                        case TYPE_HOT:
                            HashMap<String, String> data = new HashMap<String, String>();
                            // The screen label comes from the orientation of the Context that was
                            // passed in: landscape is reported as "full" and anything else as
                            // "non-full".
                            if (cxt.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                data.put("screen", "full");
                            } else {
                                data.put("screen", "non-full");
                            }
                            data.put("content", content);
                            DataTrackerManager.getInstance().onEvent("live_hot_sent", data);
                            params.put("type", "hot");
                            break;
                        case TYPE_CARD:
                            // The option event is sent only when a contentOption was supplied; the
                            // card "type" label is recorded either way.
                            if (!StringUtil.isEmpty((CharSequence) contentOption)) {
                                HashMap<String, String> cardData = new HashMap<String, String>();
                                cardData.put("content", contentOption);
                                cardData.put("option_content", content);
                                DataTrackerManager.getInstance().onEvent("live_talk_option_sent", cardData);
                            }
                            params.put("type", "card");
                            break;
                        case TYPE_COPY:
                            params.put("type", "copy");
                            break;
                        default:
                            params.put("type", "normal");
                            break;
                    }

                    params.put("way", "game");
                    // The fan field is "1" when the user wears a badge and "2" otherwise; effect
                    // is the user status written as a string.
                    params.put("fan", UserMgr.getInstance().getBadgeBean().wear ? "1" : "2");
                    params.put("effect", UserMgr.getInstance().getStatus()+"");
                    DataTrackerManager.getInstance().onEvent("live_talk_success", params);
                    // The prize-list join event is sent only when the prize barrage content is
                    // non-empty and equals this text; the activity label depends on the multi-node
                    // property.
                    if (!CommonUtil.isEmpty(LivingRoomManager.getInstance().getPrizeBarrageContentProperty().getPropertiesValue())
                            && LivingRoomManager.getInstance().getPrizeBarrageContentProperty().getPropertiesValue().equals(content)) {
                        Map<String, String> repoetParams = new HashMap<String, String>();
                        repoetParams.put("result", "success");
                        repoetParams.put("activity", LivingRoomManager.getInstance().getPrizeMultiNodeProperty().getPropertiesValue() ?
                                "multinode" : "normal");
                        DataTrackerManager.getInstance().onEvent("live_prizelist_commentjoin", repoetParams);
                    }
                }
                // Speak status is saved for every server response in game rooms, whatever branch
                // ran above; the show path does not call it.
                ChatGreetRoomManager.saveSpeakStatus(nPresenterId, true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Error 303 shows a toast and clears the recorded content but leaves the state
                // untouched. Error 301 sets the state true, and every other code sets it false.
                switch (ErrorCode.fromThrowable(throwable)) {
                    case 303:
                        ToastUtil.showShort(ResourceUtils.getString(R.string.fan_noemo_tip));
                        BarrageDataMgr.getInstance().setRoomId("");
                        break;
                    case 301:
                        BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(true, true);
                        break;
                    default:
                        BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(false, true);
                }
                // The error code is read again from the same throwable, so the reported code is
                // the one the switch used.
                reportSendResult("live_talk_click", ErrorCode.fromThrowable(throwable));
                if (!CommonUtil.isEmpty(LivingRoomManager.getInstance().getPrizeBarrageContentProperty().getPropertiesValue())
                        && LivingRoomManager.getInstance().getPrizeBarrageContentProperty().getPropertiesValue().equals(content)) {
                    Map<String, String> repoetParams = new HashMap<String, String>();
                    repoetParams.put("result", "fail");
                    repoetParams.put("activity", LivingRoomManager.getInstance().getPrizeMultiNodeProperty().getPropertiesValue() ?
                            "multinode" : "normal");
                    DataTrackerManager.getInstance().onEvent("live_prizelist_commentjoin", repoetParams);
                }
            }
        });
    }

    /**
     * limit is formatted into the toast text and also broadcast two ways: as EventCenter code 20
     * on the event bus, and on the "chat_send_msg_limited" channel of NiMoMessageBus.
     */
    private void showRateLimitTip(int limit) {
        ToastUtil.showLong(String.format(ResourceUtils.getString(R.string.gongping1_1), limit));
        EventBusManager.post(new EventCenter<>(20, limit));
        NiMoMessageBus.getInstance().with("chat_send_msg_limited").post(limit);
        LogManager.e("LivingRoomManager", "send msg too fast");
    }

    public void sendSpecialShowBarrage(Context cxt,String content,long presenterId) {
        sendShowBarrage(cxt, content, presenterId, TYPE_SPECIAL);
    }

    public void sendNormalShowBarrage(Context cxt,String content,long presenterId) {
        sendShowBarrage(cxt, content, presenterId, TYPE_NORMAL);
    }


    /**
     * Show-room counterpart of sendGameBarrage. It passes false instead of true to checkLogin, has
     * no vote handling, and reports every success as type "normal" on the "starshow" way.
     */
    public void sendShowBarrage(final Context cxt, final String content, final long nPresenterId, final int type) {
        if (!LivingRoomUtil.checkLogin(cxt, "live_talk", false, 51)) {
            return;
        }
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtil.showShort(R.string.not_send_blank_messages);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("result", "no_content");
            DataTrackerManager.getInstance().onEvent("live_talk_click", map);
            return;
        }


        Boolean isHot = LivingRoomManager.getInstance().getPrizeBarrageOpenProperty().getPropertiesValue();
        MessageNotice lastNotice = LivingRoomManager.getInstance().getLastMessageNoticeProperty().getPropertiesValue();
        // In show rooms, an open prize barrage turns off the repeat check for all content, not
        // just the prize text; there is no vote keyword exception.
        if (lastNotice != null && (lastNotice.getLRoomId() == LivingRoomManager.getInstance().getRoomId()) && BarrageDataMgr.getInstance().getRoomId().equals(content)
                && !isHot) {
            BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(false, true);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("result", "repeat");
            DataTrackerManager.getInstance().onEvent("live_talk_click", map);
            postLocalBarrage(content);
            return;
        }

        BarrageDataMgr.getInstance().setRoomId(content);

        getModule(IBarrageModel.class).sendBarrage(nPresenterId, UserMgr.getInstance().getUserInfo(), content, type, new Consumer<SendMessageRsp>() {
            @Override
            public void accept(SendMessageRsp rsp) throws Exception {
                LogManager.e("LivingRoomManager", "show SendMessageRsp:" + rsp.toString());
                int code = rsp.iCode;
                int limit = rsp.iLimitTime;
                BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(true, true);
                if (rsp.reason == EAuditTextCode.kAuditTextBan.value() || rsp.reason == EAuditTextCode.kAuditTextIllWord.value()) {
                    EventBusManager.post(new LivingSequence(3, Integer.valueOf(rsp.retTime)));
                } else if (code == 7 && limit > 0) {
                    showRateLimitTip(limit);
                } else {
                    if (!TopSubscriptionConfig.isCommentThemeEnabled()){
                        FirebaseMessaging.getInstance().subscribeToTopic("android_push_theme_comment");
                        SharedPreferenceManager.WriteBooleanPreferences("android_push_theme", "android_push_theme_comment", true);
                    }

                    HashMap<String, String> map1 = new HashMap<String, String>();
                    // Link type 0, 1 and 2 map to normal, connect and pk; any other value leaves
                    // the situation key out of the event.
                    if (LivingShowLinkManager.getInstance().getLinkType() == 0) {
                        map1.put("situation", "normal");
                    } else if (LivingShowLinkManager.getInstance().getLinkType() == 1) {
                        map1.put("situation", "connect");
                    } else if (LivingShowLinkManager.getInstance().getLinkType() == 2) {
                        map1.put("situation", "pk");
                    }
                    map1.put("fan", UserMgr.getInstance().getBadgeBean().wear ? "1" : "2");
                    map1.put("effect", UserMgr.getInstance().getStatus()+"");
                    DataTrackerManager.getInstance().onEvent("starshow_talk_success", map1);

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("result", "talk_success");
                    DataTrackerManager.getInstance().onEvent("live_talk_click", map);
                    DataTrackerManager.getInstance().onEventAd("send_barrage_liveshow", null);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("type", "normal");
                    params.put("way", "starshow");
                    params.put("fan", UserMgr.getInstance().getBadgeBean().wear ? "1" : "2");
                    params.put("effect", UserMgr.getInstance().getStatus()+"");
                    DataTrackerManager.getInstance().onEvent("live_talk_success", params);
                    if (!CommonUtil.isEmpty(LivingRoomManager.getInstance().getPrizeBarrageContentProperty().getPropertiesValue())
                            && LivingRoomManager.getInstance().getPrizeBarrageContentProperty().getPropertiesValue().equals(content)) {
                        Map<String, String> repoetParams = new HashMap<String, String>();
                        repoetParams.put("result", "success");
                        // Unlike the game path, the activity label here is always "normal",
                        // whatever the multi-node property holds.
                        repoetParams.put("activity", "normal");
                        DataTrackerManager.getInstance().onEvent("live_prizelist_commentjoin", repoetParams);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The switch has no default; the check after it sets the state for every code
                // other than 301.
                switch (ErrorCode.fromThrowable(throwable)) {
                    case 303:
                        ToastUtil.showShort(ResourceUtils.getString(R.string.fan_noemo_tip));
                        BarrageDataMgr.getInstance().setRoomId("");
                        break;
                    case 301:
                        BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(true, true);
                        break;
                }
                // Runs after the switch, so state ends false for every error code except 301.
                if (ErrorCode.fromThrowable(throwable) != 301) {
                    BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(false, true);
                }
                reportSendResult("live_talk_click", ErrorCode.fromThrowable(throwable));
                if (!CommonUtil.isEmpty(LivingRoomManager.getInstance().getPrizeBarrageContentProperty().getPropertiesValue())
                        && LivingRoomManager.getInstance().getPrizeBarrageContentProperty().getPropertiesValue().equals(content)) {
                    Map<String, String> repoetParams = new HashMap<String, String>();
                    repoetParams.put("result", "fail");
                    repoetParams.put("activity", "normal");
                    DataTrackerManager.getInstance().onEvent("live_prizelist_commentjoin", repoetParams);
                }
            }
        });
    }

    /**
     * Error 50003 becomes "network_anomaly", and any other code is formatted into the label; for
     * example, 303 is reported as "other[303]".
     */
    private void reportSendResult(String event, int err) {
        String result;
        switch (err) {
            case 50003:
                result = "network_anomaly";
                break;
            default:
                result = String.format("other[%d]", err);
                break;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("result", result);
        DataTrackerManager.getInstance().onEvent(event, map);
    }

    /**
     * Posts the text to the room's message stream as event type 2 without any network call, so a
     * repeated message still appears in the chat.
     */
    private static void postLocalBarrage(String content) {
        LivingRoomMessageEvent event;
        MessageNotice lastNotice = LivingRoomManager.getInstance().getLastMessageNoticeProperty().getPropertiesValue();
        // When a notice from the current room exists, it is reused with its content overwritten,
        // so the replay keeps that notice's sender and formatting.
        if (lastNotice != null && (lastNotice.getLRoomId() == LivingRoomManager.getInstance().getRoomId())){
            lastNotice.sContent = content;
            event = new LivingRoomMessageEvent<MessageNotice>(
                    2,
                    lastNotice
                    );
        }else{
            // Otherwise a fresh notice is built from the logged-in user's id and nickname and the
            // current room id.
            MessageNotice localNotice = new MessageNotice();
            localNotice.tUserInfo = new SenderInfo(
                    UserMgr.getInstance().getUdbUserId(),
                    UserMgr.getInstance().getUserInfo().nickName,
                    0);
            localNotice.lRoomId = LivingRoomManager.getInstance().getRoomId();
            localNotice.sContent = content;
            localNotice.tFormat = new ContentFormat(-1, 4, 0);
            localNotice.tBulletFormat = new BulletFormat(-1, 4, 0, 1, 0, -1);
            event = new LivingRoomMessageEvent<MessageNotice>(
                    2,
                    localNotice
            );
        }

        EventBusManager.post(event);
        BarrageDataMgr.getInstance().getStateProperty().setPropertiesValue(true, true);
    }

    /**
     * Does nothing unless a vote is running, and is only reached after a normal barrage was
     * accepted.
     */
    private void voteTalk(String content) {
        if (LivingRoomManager.getInstance().isVoting()) {
            Map<String, String> map = new HashMap<>();
            map.put("screen", LivingRoomManager.getInstance().getFullScreenProperty().getPropertiesValue() ? "full" : "non-full");
            if(isVoteKeyword(content)) {
                // The toast only shows on the first keyword vote talk, because hasVoteTalked is
                // checked before the flag is set true on the next line.
                if (!LivingRoomManager.getInstance().hasVoteTalked()) {
                    ToastUtil.showShort(R.string.liveroom_votetalk_repeat);
                }
                LivingRoomManager.getInstance().setVoteTalked(true);
                // EventCenter code 1029 carries the keyword that was sent, so listeners receive
                // "1", "2" or "3".
                EventBusManager.post(new EventCenter<>(1029, content));
                map.put("contect", content);
            } else {
                map.put("contect", "other");
            }
            DataTrackerManager.getInstance().onEvent("live_vote_sent_success", map);
        }
    }

    private boolean isVoteKeyword(String content) {
        // Only the exact strings "1", "2" and "3" match; there is no trimming, so " 1" or "01" are
        // not keywords.
        return "1".equals(content) || "2".equals(content) || "3".equals(content);
    }
}
