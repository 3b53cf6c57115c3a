/*
 * Loads chat content for a live room as LivingRoomMessageEvent lists: recent room history, and
 * language-based scenarized chat prompts. Each public method builds a request with the user id and
 * calls the NS or RetrofitManager client depending on the "taf_signal_gray_release" check. It then
 * converts the reply with a private helper and replaces any error with an empty list, so
 * subscribers get a list rather than an error. History conversion looks gift items up in
 * GiftDataListManager, and scenarized conversion sends a tracking event through
 * DataTrackerManager.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.model.IChatRoomModel;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.request.GetByLanguageReq;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.ChatMsgEffect;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgInfo;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgReq;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.GiftEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;
import com.calnorel.wup.nimobase.SceneChat;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 聊天室模块业务逻辑层面
 */
public class ChatRoomModelImpl implements IChatRoomModel {
    /**
     * The two branches differ only in the client. Each subscribes on io, passes through
     * RxThreadComposeUtil.applySchedulers() and converts with convertHistoryMsgs. Any error is
     * logged and turned into an empty list.
     */
    @Override
    public Observable<List<LivingRoomMessageEvent>> getChatHistory(long roomId) {
        GetRoomHistoryMsgReq request = new GetRoomHistoryMsgReq();
        request.setLRoomId(roomId);
        request.setUser(UdbUtil.createRequestUserId());

        final Observable mapObservable;
        // Exactly 1 selects the NS client; any other value selects RetrofitManager.
        if (ABTestManager.a().b("taf_signal_gray_release") == 1) {
            mapObservable = NS.get(LivingRoomServiceNs.class)
                    .getRoomHistoryMsg(request)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .map(new Function<GetRoomHistoryMsgRsp, List<LivingRoomMessageEvent>>() {
                        @Override
                        public List<LivingRoomMessageEvent> apply(GetRoomHistoryMsgRsp response) throws Exception {
                            return convertHistoryMsgs(response);
                        }
                    }).onErrorReturn(new Function<Throwable, List<LivingRoomMessageEvent>>() {
                        @Override
                        public List<LivingRoomMessageEvent> apply(Throwable throwable) throws Exception {
                            // onErrorReturn follows map, so an exception thrown inside
                            // convertHistoryMsgs also lands here. The caller therefore cannot tell
                            // a failed request from a room with no history.
                            LogManager.d("getRoomHistoryMsgInfo", "=================fail");
                            return new ArrayList<LivingRoomMessageEvent>();
                        }
                    });
        } else {
            mapObservable = RetrofitManager.getInstance().get(LivingRoomService.class)
                    .getRoomHistoryMsg(request)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .map(new Function<GetRoomHistoryMsgRsp, List<LivingRoomMessageEvent>>() {
                        @Override
                        public List<LivingRoomMessageEvent> apply(GetRoomHistoryMsgRsp response) throws Exception {
                            return convertHistoryMsgs(response);
                        }
                    }).onErrorReturn(new Function<Throwable, List<LivingRoomMessageEvent>>() {
                        @Override
                        public List<LivingRoomMessageEvent> apply(Throwable throwable) throws Exception {
                            LogManager.d("getRoomHistoryMsgInfo", "=================fail");
                            return new ArrayList<LivingRoomMessageEvent>();
                        }
                    });
        }

        return mapObservable;
    }

    /**
     * Walks the history list in order and emits events by message type. Type 1 gives one event
     * with code 2 wrapping the text message. Type 2 gives one event with code 3 for each chat
     * effect of the gift, and other types are dropped. For example, a text message followed by a
     * gift whose item has two chat effects yields three events, in that order.
     */
    private List<LivingRoomMessageEvent> convertHistoryMsgs(GetRoomHistoryMsgRsp response) {
        List<LivingRoomMessageEvent> livingRoomMessageEvents = new ArrayList<>();
        // If the reply's content list is null, size() throws here, and the onErrorReturn in
        // getChatHistory turns that into an empty list.
        ArrayList<GetRoomHistoryMsgInfo> messages = response.getVContentList();
        for (int i = 0; i < messages.size(); i++) {
            GetRoomHistoryMsgInfo historyMsgInfo = messages.get(i);
            if (historyMsgInfo.getType() == 1) {
                LivingRoomMessageEvent livingRoomMessageEvent = new LivingRoomMessageEvent(2, historyMsgInfo.getTContentMsg());
                livingRoomMessageEvents.add(livingRoomMessageEvent);
            } else if (historyMsgInfo.getType() == 2) {
                // The gift item is looked up from GiftDataListManager by the message's item type.
                // If the lookup gives null, or the item has no effect or no chat effect list, the
                // message adds no event.
                GiftItem giftItem = GiftDataListManager.b().a(historyMsgInfo.getTContentGift().iItemType);
                if(giftItem != null){
                    GiftEffect giftEffect = giftItem.getTGiftResource().getTGiftEffect();
                    if ((giftEffect != null) && (giftEffect.getVChatMsgEffect() != null)) {
                        ArrayList<ChatMsgEffect> chatMsgEffects = giftEffect.getVChatMsgEffect();
                        for (int j = 0; j < chatMsgEffects.size(); j++) {
                            ChatMsgEffect chatMsgEffect = chatMsgEffects.get(j);
                            // Every event for one gift shares the same gift content and the item's
                            // coin cost, and differs only in the effect's resource string.
                            ChatGiftBean gift = new ChatGiftBean(historyMsgInfo.getTContentGift(), chatMsgEffect.sResource,giftItem.getICostCoin());
                            LivingRoomMessageEvent livingRoomMessageEvent = new LivingRoomMessageEvent(3, gift);
                            livingRoomMessageEvents.add(livingRoomMessageEvent);
                        }
                    }
                }
            }
        }
        LogManager.d("getRoomHistoryMsgInfo", "=================size:" + livingRoomMessageEvents.size());
        return livingRoomMessageEvents;
    }

    /**
     * Same branching and error handling as getChatHistory, but the request is keyed by language id
     * and converted by convertScenarizedChat. The failure log here also includes the throwable's
     * message.
     */
    @Override
    public Observable<List<LivingRoomMessageEvent>> getChatMessages(long langId) {
        GetByLanguageReq request = new GetByLanguageReq();
        request.setILangId(langId);
        request.setUser(UdbUtil.createRequestUserId());
        final Observable mapObservable;
        if (ABTestManager.a().b("taf_signal_gray_release") == 1) {
            mapObservable = NS.get(LivingRoomServiceNs.class)
                    .getScenarizedChat(request)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .map(new Function<ScenarizedChatRsp, List<LivingRoomMessageEvent>>() {
                        @Override
                        public List<LivingRoomMessageEvent> apply(ScenarizedChatRsp scenarizedChatRsp) throws Exception {
                            return convertScenarizedChat(scenarizedChatRsp);
                        }
                    }).onErrorReturn(new Function<Throwable, List<LivingRoomMessageEvent>>() {
                        @Override
                        public List<LivingRoomMessageEvent> apply(Throwable throwable) throws Exception {
                            LogManager.d("getGreetingMsg", "=================fail:" + throwable.getMessage());
                            return new ArrayList<LivingRoomMessageEvent>();
                        }
                    });
        } else {
            mapObservable = RetrofitManager.getInstance().get(LivingRoomService.class)
                    .getScenarizedChat(request)
                    .subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .map(new Function<ScenarizedChatRsp, List<LivingRoomMessageEvent>>() {
                        @Override
                        public List<LivingRoomMessageEvent> apply(ScenarizedChatRsp scenarizedChatRsp) throws Exception {
                            return convertScenarizedChat(scenarizedChatRsp);
                        }
                    }).onErrorReturn(new Function<Throwable, List<LivingRoomMessageEvent>>() {
                        @Override
                        public List<LivingRoomMessageEvent> apply(Throwable throwable) throws Exception {
                            LogManager.d("getGreetingMsg", "=================fail:" + throwable.getMessage());
                            return new ArrayList<LivingRoomMessageEvent>();
                        }
                    });
        }

        return mapObservable;
    }

    /**
     * Returns at most one event. When vScenarizedChat has entries, a single code 14 event wraps
     * the whole reply rather than each scene. A null or empty list gives an empty result and sends
     * no tracking event.
     */
    private List<LivingRoomMessageEvent> convertScenarizedChat(ScenarizedChatRsp response) {
        List<LivingRoomMessageEvent> livingRoomMessageEvents = new ArrayList<>();
        if ((response.vScenarizedChat != null) && (response.vScenarizedChat.size() > 0)) {
            LivingRoomMessageEvent livingRoomMessageEvent = new LivingRoomMessageEvent(14, response);
            livingRoomMessageEvents.add(livingRoomMessageEvent);
            // Only the first scene feeds the "live_talk_option_show" tracking event, with its
            // content and first two options under fixed keys. Later scenes are not tracked.
            SceneChat sceneChat = response.vScenarizedChat.get(0);
            HashMap<String, String> newHashMap = new HashMap<>();
            newHashMap.put("content", sceneChat.sContent);
            newHashMap.put("option_content1", sceneChat.sOption_1);
            newHashMap.put("option_content2", sceneChat.sOption_2);
            DataTrackerManager.getInstance().onEvent("live_talk_option_show", newHashMap);
            LogManager.d("getGreetingMsg", "=================success");
        }
        LogManager.d("getGreetingMsg", "=================size:" + livingRoomMessageEvents.size());
        return livingRoomMessageEvents;
    }
}
