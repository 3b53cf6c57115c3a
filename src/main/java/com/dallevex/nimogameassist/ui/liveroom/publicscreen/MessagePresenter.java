/*
 * Turns live-room socket packets and app bus events into lines on the public chat screen. The
 * presenter registers itself with HandlerMessage for a fixed set of packet classes, and distribute
 * picks a branch by the euri value and the packet class. Most branches build a ViewerMessage and
 * post it to ChatMessageHandler, which hands it back through onMessageReady to the view and the
 * unread-count logic. setConfigId must run before the per-type display switches take effect, and
 * release undoes the registrations. Each packet is also forwarded to any added IMessageDimon
 * listeners, except on branches that return early.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.content.Intent;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AnchorLevelUp;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.duowan.NimoStreamer.FavorLiveNotice;
import com.calnorel.wup.nimobase.ForbidUserMessageNotice;
import com.calnorel.wup.nimobase.MessageNotice;
import com.duowan.NimoStreamer.NoticeUserEvent;
import com.duowan.NimoStreamer.RoomManagerNotice;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.duowan.NimoStreamer.ThirdMessageNotice;
import com.duowan.NimoStreamer.UserEnterRoomNotice;
import com.duowan.NimoStreamer.WS_RoomAttendeeChange;
import com.duowan.NimoStreamer.WinnerData;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.IsHaveFriendOnlineAndNotLinkRsp;
import com.dallevex.nimogameassist.bean.transparent.MicroNotifyUserRsp;
import com.dallevex.nimogameassist.bean.transparent.TransDownAnchorPacketRsp;
import com.dallevex.nimogameassist.bean.transparent.TransDownAnchorSubscritionRsp;
import com.dallevex.nimo.entity.transdown.TransDownRankChangeRsp;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.UserInfoDialog;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.floatscreen.IMessageDimon;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.GameAppLiveMessageProperty;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.GameFloatLiveMessageProperty;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.ILivePublicMessage;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.LiveMessageCallBack;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.LivePublicMessageManager;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.ShowLiveMessageProperty;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.calnorel.wup.front.TSubRsp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the packet sink (IDistribute), as the ready-message callback of its own
 * ChatMessageHandler, and as the emoticon fetch callback.
 */
public class MessagePresenter extends BasePresenter implements ChatMessageHandler.Callback, EmoticonManager.UpdateDownEmoticonCallback, IDistribute {

    /**
     * The screen that receives finished messages. release sets it to null, and every path that
     * adds a message checks it first.
     */
    protected MessageInterface messageView;
    /**
     * The switch-change listener registered by initCallBack. It is kept so that release can remove
     * it from the shared manager.
     */
    private LiveMessageCallBack callBack;
    /**
     * Live type chosen by setConfigId. Only the values 1, 2 and 3 load any switches or properties.
     */
    private int configId;

    private ChatMessageHandler chatMessageHandler;

    /**
     * Room-entry system line. It is shown at most once, on the first TSubRsp, guarded by
     * systemMessageSent.
     */
    private ViewerMessage.SystemMessage enterMessage = new ViewerMessage.SystemMessage(App.getResString(R.string.br_live_room_enter_msg), "");
    /**
     * Stays false until setActive(true). While it is false, half-hide events are ignored and the
     * unread count is never raised.
     */
    private boolean active = false;
    /**
     * True while the control bar is half hidden. Only then do new messages add to the unread
     * count.
     */
    private boolean halfHidden = false;
    /**
     * Keeps the entry line and the optional regional line from repeating on later TSubRsp packets.
     */
    protected boolean systemMessageSent = false;

    /**
     * Set by loadConfig from the live type and user id. In this class it is only written to the
     * log.
     */
    private String configTag = "";

    /**
     * These switches start as true, so messages show until loadConfig reads the saved values. The
     * enter and prop switches are only read for type 3, so types 1 and 2 keep their earlier
     * values.
     */
    private boolean followOpen = true;
    private boolean coinGiftOpen = true;
    private boolean enterNoticeOpen = true;
    //道具礼物消息配置
    private boolean propMessageOpen = true;

    /**
     * Extra listeners that receive each packet after this class has handled it, in the order they
     * were added.
     */
    private List<IMessageDimon> messageDimons = new ArrayList<>();

    /**
     * All wiring happens in initPresenter, so a subclass override of it replaces the whole set of
     * registrations.
     */
    public MessagePresenter(MessageInterface view) {
        initPresenter(view);
    }

    /**
     * Marks this presenter as the visible one. Only an active presenter reacts to half-hide and
     * counts unread messages.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The order matters here: the property must be handed to the manager before loadConfig reads
     * the manager's cache. The change listener is registered last, so it only reloads switches
     * that have already been loaded once.
     */
    public void setConfigId(int configId) {
        this.configId = configId;
        addMessageProperty(configId);
        loadConfig(configId);
        LogUtils.b("dlee setFrom configId : " + configTag);
        initCallBack(configId);
    }

    /**
     * Subscribes to each packet class listed below. Every one of them is routed to distribute on
     * this instance.
     */
    protected void initPresenter(MessageInterface messageView) {
        LogUtils.b("dlee MessagePresenter override initPresenter");
        HandlerMessage.register(MessageNotice.class, this);
        HandlerMessage.register(WS_RoomAttendeeChange.class, this);
        HandlerMessage.register(TSubRsp.class, this);
        HandlerMessage.register(SendItemSubBroadcastPacket.class, this);
        HandlerMessage.register(TransDownAnchorPacketRsp.class, this);
        HandlerMessage.register(ForbidUserMessageNotice.class, this);
        HandlerMessage.register(BSLotteryEndBoardcast.class, this);
        HandlerMessage.register(RoomManagerNotice.class, this);
        HandlerMessage.register(TransDownRankChangeRsp.class, this);
        HandlerMessage.register(UserEnterRoomNotice.class, this);
        HandlerMessage.register(FavorLiveNotice.class, this);
        HandlerMessage.register(NoticeUserEvent.class, this);
        HandlerMessage.register(MicroNotifyUserRsp.class, this);
        HandlerMessage.register(IsHaveFriendOnlineAndNotLinkRsp.class, this);
        HandlerMessage.register(AnchorLevelUp.class, this);
        HandlerMessage.register(TransDownAnchorSubscritionRsp.class, this);
        HandlerMessage.register(ThirdMessageNotice.class, this);
        //监听tooHide事件
        EventBusUtil.register(this);
        // The handler queues posted messages and calls onMessageReady for each one, since
        // setCallback(this) is made right after.
        chatMessageHandler = new ChatMessageHandler();
        chatMessageHandler.setCallback(this);
        // Starts the emoticon download. Completion arrives in onFetched.
        EmoticonManager.getInstance().fetchEmoticons(this);
        // The view is assigned last. Until this line, onMessageReady drops any message because
        // messageView is still null.
        this.messageView = messageView;
    }

    /**
     * The listener fires for switch changes of every live type. Only changes whose idFrom matches
     * this presenter's type trigger a reload.
     */
    private void initCallBack(final int from) {
        callBack = new LiveMessageCallBack(from, new LivePublicMessageManager.ICallBack() {
            @Override
            public void onSwitchChanged(int idFrom, int configId, boolean value) {
                // Example: a presenter set up with type 3 ignores a change reported for type 1 and
                // reloads only on idFrom 3.
                if (from == idFrom) {
                    loadConfig(from);
                    LogUtils.b("dlee initConfigCallBack from : " + from);
                }
            }
        });
        LivePublicMessageManager.getInstance().addCallBack(callBack);
    }

    /**
     * Hands the current user's switch property of this live type to the manager, which reads its
     * saved switches (or writes the defaults) into the cache that loadConfig reads.
     */
    private void addMessageProperty(int from) {
        // The saved-switch keys are per user, so the udb user id is appended to each prefix.
        String uid = String.valueOf(UserMgr.getInstance().getUdbUserId());
        LivePublicMessageManager manager = LivePublicMessageManager.getInstance();
        // Any type other than 1, 2 or 3 adds no property, but the manager is still asked to
        // initialise its local data.
        if (from == 1) {
            String key = ILivePublicMessage.LiveMessageLocalKey.GAME_APP_LOCAL_PREFIX + uid;
            manager.addProperties(key, GameAppLiveMessageProperty.getInstance(key));
        } else if (from == 2) {
            String key = ILivePublicMessage.LiveMessageLocalKey.GAME_APP_FLOAT_PREFIX + uid;
            manager.addProperties(key, GameFloatLiveMessageProperty.getInstance(key));
        } else if (from == 3) {
            String key = ILivePublicMessage.LiveMessageLocalKey.SHOW_APP_LOCAL_PREFIX + uid;
            manager.addProperties(key, ShowLiveMessageProperty.getInstance(key));
        }
        manager.initLocalDataIfNeeded();
    }

    /**
     * Reads the display switches for the live type. Each type has its own group of switch ids.
     * Types outside 1 to 3 leave configTag and every flag unchanged.
     */
    private void loadConfig(int from) {
        if (from == 1) {
            configTag = "game_app_local_" + UserMgr.getInstance().getUdbUserId();
            followOpen = LivePublicMessageManager.getInstance().isMessageEnabled(10000);
            coinGiftOpen = LivePublicMessageManager.getInstance().isMessageEnabled(10001);
            LogUtils.b("dlee initConfigCallBack isFollowOpen : " + followOpen + "      isCoinGiftOpen : " + coinGiftOpen);
        } else if (from == 2) {
            configTag = "game_app_float_" + UserMgr.getInstance().getUdbUserId();
            followOpen = LivePublicMessageManager.getInstance().isMessageEnabled(20000);
            coinGiftOpen = LivePublicMessageManager.getInstance().isMessageEnabled(20001);
        } else if (from == 3) {
            configTag = "show_app_local_" + UserMgr.getInstance().getUdbUserId();
            followOpen = LivePublicMessageManager.getInstance().isMessageEnabled(50000);
            coinGiftOpen = LivePublicMessageManager.getInstance().isMessageEnabled(50001);
            // Only type 3 reads the enter-notice and prop-message switches.
            enterNoticeOpen = LivePublicMessageManager.getInstance().isMessageEnabled(50002);
            propMessageOpen = LivePublicMessageManager.getInstance().isMessageEnabled(50005);
        }
    }

    /**
     * Tracks whether the control bar is half hidden, which decides whether new messages count as
     * unread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ToolhalfHide isHalfHide) {
        LogUtils.b("dlee onEventMainThread toolhalfHide class : " + getClass().getSimpleName());
        // Inactive presenters ignore the event, so only the visible screen changes the shared
        // count.
        if (!active) {
            return;
        }
        halfHidden = isHalfHide.ismHalfHide();
        // When the bar is shown again, the unread bubble is hidden and the shared count goes back
        // to zero.
        if (!halfHidden) {
            //展示半层控制栏时，收起未读消息提示气泡
            EventBusUtil.post(new EBMessage.HideMsgNumber());
            Properties.count.reset();
        }
    }

    /**
     * Each tip type from 1 to 3 picks its own text. Null events and any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LinkFiveMinTips event) {
        if (event == null) {
            return;
        }
        LogUtils.b("dlee fiveMinPost onEventMainThread in : " + event.getType());
        if (event.getType() == 1) {
            chatMessageHandler.postMessage(new ViewerMessage.FiveMinMessage(
                    App.getContext().getString(R.string.br_starshow_pkiing_guideclose), ""));
        } else if (event.getType() == 2) {
            chatMessageHandler.postMessage(new ViewerMessage.FiveMinMessage(
                    App.getContext().getString(R.string.br_starshow_pking_guideahead), ""));
        } else if (event.getType() == 3) {
            chatMessageHandler.postMessage(new ViewerMessage.FiveMinMessage(
                    App.getContext().getString(R.string.br_starshow_pking_guidebehind), ""));
        }
    }

    /**
     * The euri checks for 1400 and 8003 come before the class checks. A packet with euri 1400 that
     * is not a MessageNotice therefore matches no branch, and is only forwarded to the dimons at
     * the end.
     */
    @Override
    public void distribute(long euri, Object packet, Result result) {
        LogUtils.b("dlee handlerPacket message class : " + "messagePresenter");
        if (euri == 1400L) {
            if (packet instanceof MessageNotice) {
                MessageNotice messageNotice = (MessageNotice) packet;
                LogUtils.b("dlee handlerPacket EURI._EUriMessageNotice");
                // When a chat message is flagged as having a sensitive word, a warning is shown
                // instead of its content.
                if (messageNotice.bFindSWord) {
                    showSensitiveAlert();
                } else {
                    showChatNotice(messageNotice);
                }
            }
        } else if (euri == 8003L) {
            //房间的人数变化
            WS_RoomAttendeeChange notice = (WS_RoomAttendeeChange) packet;
            EventBus.getDefault().postSticky(notice);
            LogManager.info(6, "MessagePresenter", "WS_RoomAttendeeChange =" + notice);
        } else if (packet instanceof TSubRsp) {
            LogUtils.c("---------systemMessage:" + enterMessage.content);
            if (!systemMessageSent && messageView != null) {
                messageView.addMessage(enterMessage);
                // The extra line needs user info and a non-empty country code. The check then
                // compares the trimmed, upper-cased countryCode field of the user info with "TH".
                if (UserMgr.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserMgr.getInstance().getCountryCode()) && ("TH".equals(UserMgr.getInstance().getUserInfo().countryCode.trim().toUpperCase()))) {
                    messageView.addMessage(new ViewerMessage.SystemMessage(App.getContext().getString(R.string.br_room_sys_mes_music), ""));
                }
                systemMessageSent = true;
            }
        } else if (packet instanceof SendItemSubBroadcastPacket) {
            // With the prop switch off, every item broadcast is dropped. The early return also
            // skips forwarding the packet to the dimons.
            if (!propMessageOpen) {
                return;
            }
            SendItemSubBroadcastPacket sendItemMessage = (SendItemSubBroadcastPacket) packet;
            // Items paid with type 1003 also need coinGiftOpen. Example: iPayType 1003 with
            // coinGiftOpen false shows nothing, while any other pay type passes this check.
            if (sendItemMessage.iPayType != 1003 || coinGiftOpen) {
                // The same packet class arrives under two euri values. With level 2, only 9002 is
                // shown, and otherwise only 9000, so each broadcast appears once.
                if (Properties.level.getValue().intValue() == 2) {
                    if (euri == 9002L) {
                        showPropMessage(sendItemMessage);
                    }
                } else {
                    if (euri == 9000L) {
                        showPropMessage(sendItemMessage);
                    }
                }
            }
            LogUtils.c("---------sPresenterNick:" + sendItemMessage.sPresenterNick + "  sSenderNick:" + sendItemMessage.sSenderNick + "  iItemType:" + sendItemMessage.iItemType);
        } else if (packet instanceof TransDownAnchorPacketRsp) {
            // Shown only while the follow switch is on.
            if (followOpen) {
                TransDownAnchorPacketRsp transDownAnchorRsp = (TransDownAnchorPacketRsp) packet;
                LogUtils.c("---" + transDownAnchorRsp.getFanName());
                chatMessageHandler.postMessage(new ViewerMessage.SystemMessage(
                        App.getResString(R.string.br_live_room_streamer, transDownAnchorRsp.getFanName() + ": "), ""));
            }
        } else if (packet instanceof TransDownAnchorSubscritionRsp) {
            TransDownAnchorSubscritionRsp subscription = (TransDownAnchorSubscritionRsp) packet;
            if (subscription != null) {
                chatMessageHandler.postMessage(new ViewerMessage.SystemMessage(
                        SystemUtil.formatString(App.getResString(R.string.br_subscribe_room_tips), subscription.getFanName(), subscription.getAnchorName())));
            }
        } else if (packet instanceof ForbidUserMessageNotice) {
            // The mute length is divided from seconds into whole minutes with integer division.
            // Example: 7200 s gives 120 minutes.
            long time = ((ForbidUserMessageNotice) packet).getLTimeS() / 60;
            String str = "";
            try {
                // A mute issued by the current user uses the streamer wording. Any other operator
                // uses the manager wording and also names that operator.
                if (((ForbidUserMessageNotice) packet).lOperateUid == UserMgr.getInstance().getUdbUserId()) {
                    StatisticsEvent.reportEventWithTypeAndPair(0L, "notalk_conpleted", "", "type", "streamer");
                    // Streamer wording has only minute and hour forms. Example: 120 minutes is at
                    // least 60, so it becomes 2 with the hour text.
                    if (time < 60) {
                        str = App.getContext().getResources().getString(R.string.br_system_message_notalking_by_streamer);
                    } else {
                        time = time / 60;
                        str = App.getContext().getResources().getString(R.string.br_system_message_notalking_by_streamer_hour);
                    }
                    str = SystemUtil.formatString(str, ((ForbidUserMessageNotice) packet).getSForbidNick(), String.valueOf(time));
                } else {
                    StatisticsEvent.reportEventWithTypeAndPair(0L, "notalk_conpleted", "", "type", "manager");
                    // Manager wording adds a day form. Example: 100000 s gives 1666 minutes, which
                    // is 27 hours, and 27 / 24 = 1, so it reads as 1 day.
                    if (time < 60) {
                        str = App.getContext().getResources().getString(R.string.br_live_manager_notalk_min);
                    } else if (((time / 60) / 24) < 1) {
                        time = (time / 60);
                        str = App.getContext().getResources().getString(R.string.br_live_manager_notalk_hour);
                    } else {
                        time = ((time / 60) / 24);
                        str = App.getContext().getResources().getString(R.string.br_forbid_notice_manager_day);
                    }
                    str = SystemUtil.formatString(str, ((ForbidUserMessageNotice) packet).getSForbidNick(), ((ForbidUserMessageNotice) packet).getSOperateNick(), String.valueOf(time));
                }
            } catch (Exception e) {
                e.printStackTrace();
                str = "";
            }
            ViewerMessage.SystemMessage systemMessage = new ViewerMessage.SystemMessage(str, "");
            if (messageView != null) {
                messageView.addMessage(systemMessage);
            }
        } else if (packet instanceof BSLotteryEndBoardcast) {
            // Nothing is shown when the winner list is null or empty.
            BSLotteryEndBoardcast bSLotteryEndBoardcast = (BSLotteryEndBoardcast) packet;
            List<WinnerData> winnerDataList = bSLotteryEndBoardcast.getVWinners();
            if (winnerDataList != null && winnerDataList.size() > 0) {
                String sysContent = "";
                String str1 = App.getResString(R.string.br_live_draw_commentwinlist);
                String str2 = "";
                // Award type 1 reads as diamonds and 2 as coins, each written as "x amount". Any
                // other type uses the custom description from the packet.
                if (bSLotteryEndBoardcast.getIAwardType() == 1) {
                    str2 = App.getResString(R.string.br_app_draw_diamonds) + " x " + bSLotteryEndBoardcast.getLAwardAmount();
                } else if (bSLotteryEndBoardcast.getIAwardType() == 2) {
                    str2 = App.getResString(R.string.br_account_unit_coin) + " x " + bSLotteryEndBoardcast.getLAwardAmount();
                } else {
                    str2 = bSLotteryEndBoardcast.getSCustomAwardDesc();
                }
                // Names are joined with a comma after each one, then the last comma is cut.
                // Example: A and B give "A,B," and then "A,B".
                for (WinnerData winnerData : winnerDataList) {
                    sysContent += winnerData.getSNickName() + ",";
                }
                if (sysContent.length() > 0) {
                    sysContent = sysContent.substring(0, sysContent.length() - 1);
                }
                sysContent = SystemUtil.formatString(str1, sysContent, str2);
                chatMessageHandler.postMessage(new ViewerMessage.SystemMessage(sysContent));
            }
        } else if (packet instanceof RoomManagerNotice) {
            // Besides the chat line, the shared static managerStatusMap is updated by uid. Other
            // operation types change nothing.
            RoomManagerNotice roomManagerNotice = (RoomManagerNotice) packet;
            //1:通知被设置为管理员
            //2:通知被取消管理员身份
            if (roomManagerNotice.iOperType == 1) {
                chatMessageHandler.postMessage(new ViewerMessage.SystemMessage(SystemUtil.formatString(App.getResString(R.string.br_live_manager_set_text), roomManagerNotice.sUserName)));
                UserInfoDialog.managerStatusMap.put(roomManagerNotice.lUid, true);
            } else if (roomManagerNotice.iOperType == 2) {
                chatMessageHandler.postMessage(new ViewerMessage.SystemMessage(App.getResString(R.string.br_streamer_center_cancelmanager_popup)));
                UserInfoDialog.managerStatusMap.put(roomManagerNotice.lUid, false);
            }
        } else if (packet instanceof TransDownRankChangeRsp) {
            // Rank changes produce no chat line here. The packet is still forwarded to the dimons.
            TransDownRankChangeRsp transDownRankChangeRsp = (TransDownRankChangeRsp) packet;
        } else if (packet instanceof UserEnterRoomNotice) {

            // The saved "open_live_views_message" setting and the enter-notice switch both
            // suppress entry notices. Returning here also skips the dimons.
            if (SharedConfig.getInstance(App.getContext()).getBoolean("open_live_views_message", false) || !enterNoticeOpen) {
                return;
            }
            UserEnterRoomNotice enterRoom = (UserEnterRoomNotice) packet;
            //忽略自己进入直播间的通知
            if (enterRoom.getLUserId() == UserMgr.getInstance().getUdbUserId()) {
                return;
            }
            String sNick = enterRoom.getSNick();
            // A ranked viewer gets a rank-top line. Example: iRank 3 gives the label "No.3". The
            // return skips the dimons.
            if (enterRoom.getIRank() > 0) {
                String comingTips2 = App.getContext().getString(R.string.br_news_vip_coming);
                String rank = "No." + enterRoom.getIRank();
                String message = SystemUtil.formatString(comingTips2, rank, sNick);
                ViewerMessage.RankTopMessage rankTopMessage = new ViewerMessage.RankTopMessage(message, enterRoom.getSNick(), rank);
                chatMessageHandler.postMessage(rankTopMessage);
                return;
            } else {
                String messageTemplate = App.getContext().getString(R.string.br_news_audience_coming);
                // A room manager's line is prefixed with the bracketed manager title and also
                // returns before the dimons. Ordinary viewers fall through to onPacket.
                if (enterRoom.bIsManager) {
                    // 房管
                    String managerTitle = "[" + App.getContext().getString(R.string.br_live_manager_title) + "]";
                    String message = managerTitle + SystemUtil.formatString(messageTemplate, sNick);
                    ViewerMessage.RoomManagerMessage roomManagerMessage = new ViewerMessage.RoomManagerMessage(message, enterRoom.getSNick(), managerTitle);
                    chatMessageHandler.postMessage(roomManagerMessage);
                    return;
                } else {
                    // 普通观众
                    String message = SystemUtil.formatString(messageTemplate, sNick);
                    ViewerMessage.SystemMessage welcome = new ViewerMessage.SystemMessage(message);
                    chatMessageHandler.postMessage(welcome);
                }
            }
        } else if (packet instanceof FavorLiveNotice) {
            // The same saved setting that hides entry notices also hides favor notices.
            if (SharedConfig.getInstance(App.getContext()).getBoolean("open_live_views_message", false)) {
                return;
            }
            FavorLiveNotice favorLiveNotice = (FavorLiveNotice) packet;
            // Favors with no user info, or sent by the current user, are dropped.
            if (favorLiveNotice.getTUserInfo() == null || (favorLiveNotice.getTUserInfo().getLUid() == UserMgr.getInstance().getUdbUserId())) {
                return;
            }
            // Only show mode 1 is turned into a chat line.
            if (favorLiveNotice.iShowMode == 1) {
                showFavorMessage(favorLiveNotice);
            }
        } else if (packet instanceof NoticeUserEvent) {
            NoticeUserEvent noticeUserEvent = (NoticeUserEvent) packet;
            // Type 1 announces that the streamer left and type 2 that the streamer came back.
            // Other types are ignored.
            if (noticeUserEvent.getIType() == 1) {
                chatMessageHandler.postMessage(new ViewerMessage.SystemMessage(App.getContext().getString(R.string.br_news_streamer_leave)));
            } else if (noticeUserEvent.getIType() == 2) {
                chatMessageHandler.postMessage(new ViewerMessage.SystemMessage(App.getContext().getString(R.string.br_news_streamer_cameback)));
            }
        } else if (packet instanceof MicroNotifyUserRsp) {
            //提示主播开始直播
            MicroNotifyUserRsp mMicroNotifyUserRsp = (MicroNotifyUserRsp) packet;
            // A failure while building the text is logged, and no message is posted.
            try {
                String messageTemplate = App.getContext().getString(R.string.br_starshow_streamerlive_tip1);
                String message = SystemUtil.formatString(messageTemplate, mMicroNotifyUserRsp.getNickName());
                chatMessageHandler.postMessage(new ViewerMessage.SystemMessage(message));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (packet instanceof IsHaveFriendOnlineAndNotLinkRsp) {
            IsHaveFriendOnlineAndNotLinkRsp mIsHaveFriendOnlineAndNotLinkRsp = (IsHaveFriendOnlineAndNotLinkRsp) packet;
            // Each level of the response is null-checked. The hint is posted only when a friend
            // can be linked.
            if (mIsHaveFriendOnlineAndNotLinkRsp.getData() != null && mIsHaveFriendOnlineAndNotLinkRsp.getData().getResult() != null && mIsHaveFriendOnlineAndNotLinkRsp.getData().getResult().isFriendCanLink()) {
                chatMessageHandler.postMessage(new ViewerMessage.SystemMessage(App.getContext().getString(R.string.br_starshow_streamerlive_tip2)));
            }
        } else if (euri == 9701L) {
            //主播升级提示的消息
            if (packet instanceof AnchorLevelUp) {
                AnchorLevelUp mAnchorLevelUp = (AnchorLevelUp) packet;
                LogUtils.b("dlee levelManager notice in room : iToLevel : " + mAnchorLevelUp.iToLevel
                        + "   iFromLevel : " + mAnchorLevelUp.iFromLevel);
                // The line uses the current user's nickname, or an empty string when there is no
                // user info, along with the new level.
                chatMessageHandler.postMessage(new ViewerMessage.LevelUpTipsMessage(
                        App.getContext().getResources().getString(R.string.br_levelup_pop_comment),
                        (UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : ""),
                        App.getContext().getResources().getString(R.string.br_levelup_pop_comment1),
                        String.valueOf(mAnchorLevelUp.iToLevel)));
            }
        } else if (packet instanceof ThirdMessageNotice) {
            ThirdMessageNotice noticeMsg = (ThirdMessageNotice) packet;
            // Third-party platform messages keep their platform, nick, room, content and badge,
            // and are passed through as they are.
            ViewerMessage.ThirdMessage thirdMessage = new ViewerMessage.ThirdMessage(noticeMsg.iPlatform, noticeMsg.sNickName,
                    noticeMsg.lRoomId, noticeMsg.sContent, noticeMsg.sBadgeIcon);
            chatMessageHandler.postMessage(thirdMessage);
        }


        // Runs after every branch that did not return early, and passes the same arguments to each
        // dimon.
        onPacket(euri, packet, result);
    }

    /**
     * Receives this packet type from the event bus and does nothing with it. The chat line for it
     * comes from distribute.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TransDownAnchorPacketRsp transDownAnchorPacketRsp) {
    }

    /**
     * Null listeners are ignored. Returning this lets calls be chained after construction.
     */
    public MessagePresenter addDimon(IMessageDimon messageDimon) {
        if (messageDimon != null && messageDimons != null) {
            messageDimons.add(messageDimon);
        }
        return this;
    }

    /**
     * Calls the listeners in the order they were added and skips any null entry.
     */
    private void onPacket(long euri, Object packet, Result result) {
        for (int i = 0; i < messageDimons.size(); i++) {
            if (messageDimons.get(i) != null) {
                messageDimons.get(i).onPacket(euri, packet, result);
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    /**
     * Attaching to a screen clears the shared unread count.
     */
    @Override
    public void onAttach() {
        LogUtils.c("---tko---状态不准");
        Properties.count.set(0);
    }

    /**
     * The view is cleared first, so messages the handler delivers after this point are dropped by
     * the null check in onMessageReady. The switch listener is removed from the shared manager and
     * then forgotten.
     */
    @Override
    public void release() {
        messageView = null;
        HandlerMessage.unregister(this);
        EventBusUtil.unregister(this);
        if (chatMessageHandler != null) {
            chatMessageHandler.quit();
        }
        if (callBack != null) {
            LivePublicMessageManager.getInstance().removeCallBack(callBack);
            callBack = null;
        }
    }

    private void showChatNotice(MessageNotice messageNotice) {
        // A uid of -1 marks a system-style line: the nick, then ": ", then the content. When
        // sNickName is empty, the separator is left out.
        if (messageNotice.tUserInfo.lUid == -1) {
            ViewerMessage.SystemMessage message = new ViewerMessage.SystemMessage(
                    messageNotice.tUserInfo.getSNickName() + (TextUtils.isEmpty(messageNotice.tUserInfo.sNickName) ? "" : ": ") + messageNotice.sContent);
            chatMessageHandler.postMessage(message);
        } else {
            String sContent = messageNotice.sContent;

            // The self flag compares the sender with the current user. A negative font colour is
            // clamped to 0, so -1 becomes 0.
            ViewerMessage.ChatMessage chat = new ViewerMessage.ChatMessage(messageNotice.tUserInfo.sNickName, "",
                    System.currentTimeMillis(), sContent, messageNotice.tUserInfo.lUid == UserMgr.getInstance().getUdbUserId(),
                    Math.max(messageNotice.tFormat.iFontColor, 0), false, messageNotice.tUserInfo.lUid, 0, 0, 0, 0, "", null, null,
                    messageNotice.getVDecorationPrefix(), messageNotice.vDecorationSuffix, messageNotice.bIsPickMe, messageNotice.iRoyalLevel);
            chatMessageHandler.postMessage(chat);
        }
    }

    private void showPropMessage(SendItemSubBroadcastPacket sendItemMessage) {

        // Maps the broadcast fields onto a PropMessage: sender uid and nick, receiver nick, item
        // type, count, combo score and decoration prefix.
        ViewerMessage.PropMessage pm = new ViewerMessage.PropMessage(sendItemMessage.getLSenderUid(),
                sendItemMessage.getSSenderNick(), sendItemMessage.getSPresenterNick(), sendItemMessage.getIItemType(), sendItemMessage.getIItemCount(), "", 0,
                sendItemMessage.getIComboScore(), sendItemMessage.vDecorationPrefix);
        chatMessageHandler.postMessage(pm);
    }

    private void showFavorMessage(FavorLiveNotice favorLiveNotice) {

        // A favor reuses PropMessage, with the favor number as its count and type 1 set
        // afterwards, so that the view can tell the two apart.
        ViewerMessage.PropMessage pm = new ViewerMessage.PropMessage(favorLiveNotice.getTUserInfo().getLUid(),
                favorLiveNotice.getTUserInfo().getSNickName(), "", 0,
                favorLiveNotice.getIFavorNum(), "", 0, 0, null);
        pm.setType(1);
        chatMessageHandler.postMessage(pm);
    }

    /**
     * Only the active, half-hidden presenter counts. Example: a count of 4 plus 1 gives 5, and the
     * bubble event is posted so it shows the new number.
     */
    protected void increaseHiddenCount(int count) {
        if (active && halfHidden) {
            Properties.count.set(Properties.count.getValue() + count);
            EventBusUtil.post(new EBMessage.HideMsgNumber());
        }
    }

    private void showSensitiveAlert() {
        // This replaces the flagged chat line with a fixed warning text.
        String sensitiveNotes = App.getContext().getResources().getString(R.string.br_sensitive_alert_notes);
        ViewerMessage.SystemMessage systemMessage = new ViewerMessage.SystemMessage(sensitiveNotes);
        chatMessageHandler.postMessage(systemMessage);
    }

    /**
     * Each known message type is added to the view through its own overload and counts as one
     * unread message. Any other type, or a null view, is dropped.
     */
    @Override
    public void onMessageReady(ViewerMessage.Message message) {
        if (messageView == null) {
            return;
        }
        if (message instanceof ViewerMessage.PropMessage) {
            messageView.addMessage((ViewerMessage.PropMessage) message);
            increaseHiddenCount(1);
        } else if (message instanceof ViewerMessage.ChatMessage) {
            messageView.addMessage((ViewerMessage.ChatMessage) message);
            increaseHiddenCount(1);
        } else if (message instanceof ViewerMessage.SystemMessage) {
            messageView.addMessage((ViewerMessage.SystemMessage) message);
            increaseHiddenCount(1);
        } else if (message instanceof ViewerMessage.RankTopMessage) {
            messageView.addMessage((ViewerMessage.RankTopMessage) message);
            increaseHiddenCount(1);
        } else if (message instanceof ViewerMessage.RoomManagerMessage) {
            messageView.addMessage((ViewerMessage.RoomManagerMessage) message);
            increaseHiddenCount(1);
        } else if (message instanceof ViewerMessage.FiveMinMessage) {
            messageView.addMessage((ViewerMessage.FiveMinMessage) message);
            increaseHiddenCount(1);
        } else if (message instanceof ViewerMessage.LevelUpTipsMessage) {
            messageView.addMessage((ViewerMessage.LevelUpTipsMessage) message);
            increaseHiddenCount(1);
        } else if (message instanceof ViewerMessage.ThirdMessage) {
            messageView.addMessage((ViewerMessage.ThirdMessage) message);
            increaseHiddenCount(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onFetched(int tag) {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public int getPriority(String priority) {
        // Returns 0 whatever key is given.
        return 0;
    }

    /**
     * Reports the prop switch last read by loadConfig, which is true unless a type 3 load turned
     * it off.
     */
    public boolean isPropMessageOpen() {
        return propMessageOpen;
    }
}
