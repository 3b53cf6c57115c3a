/*
 * Takes each raw down packet, posts a copy of it under uri 301, then decodes the packet's inner
 * payload into the message struct registered for its uri. The decoded struct is posted under that
 * same uri. The constructor fills a uri-to-class table through registerMessageClass. handlePacket
 * hands the packet's uri to the inherited dispatch. The only two annotated methods, commonHandler
 * and defaultHandler, carry negative uris in their @AnalysisPacket marks rather than real message
 * uris; commonHandler does the decoding, while defaultHandler only logs.
 */
package com.dallevex.nimogameassist.websocket.handler.handlerpacket;

import android.util.Log;

import com.duowan.NimoStreamer.AnchorLevelUp;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.BSLotteryPopularityBoardcast;
import com.duowan.NimoStreamer.BSLotteryResultNotice;
import com.calnorel.wup.nimobase.BSLotteryStartBoardcast;
import com.calnorel.wup.nimobase.BSLotteryWinnerNotice;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.duowan.NimoStreamer.DiceGameRsp;
import com.duowan.NimoStreamer.FavorLiveNotice;
import com.duowan.NimoStreamer.FingerGuessingGameRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageNotice;
import com.duowan.NimoStreamer.ForceUserLogoutNotice;
import com.duowan.NimoStreamer.ItemTallyMessage;
import com.duowan.NimoStreamer.LiveEndNotice;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse;
import com.calnorel.wup.nimobase.MessageNotice;
import com.duowan.NimoStreamer.MsgMarkReadNotify;
import com.duowan.NimoStreamer.MsgSession;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.duowan.NimoStreamer.NoRankUserEnterRoomNotice;
import com.duowan.NimoStreamer.NoticeMcReqTimeout;
import com.duowan.NimoStreamer.NoticeMcResponse;
import com.duowan.NimoStreamer.NoticePresenterBeInvite;
import com.duowan.NimoStreamer.NoticePresenterCancelInvite;
import com.duowan.NimoStreamer.NoticePresenterInviteResult;
import com.duowan.NimoStreamer.NoticePresenterLinkChange;
import com.duowan.NimoStreamer.NoticeRoomConfigChange;
import com.duowan.NimoStreamer.NoticeRoomMcEvent;
import com.duowan.NimoStreamer.NoticeUserEvent;
import com.duowan.NimoStreamer.NotifyAnswerPK;
import com.duowan.NimoStreamer.NotifyAskPK;
import com.duowan.NimoStreamer.NotifyCancelPK;
import com.duowan.NimoStreamer.NotifyPKSituation;
import com.duowan.NimoStreamer.PKOver;
import com.duowan.NimoStreamer.PKOverCountDown;
import com.duowan.NimoStreamer.PKShowResultOver;
import com.duowan.NimoStreamer.PKStart;
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast;
import com.duowan.NimoStreamer.PickMeStartBroadcast;
import com.duowan.NimoStreamer.RoomAnimationNotice;
import com.duowan.NimoStreamer.RoomManagerNotice;
import com.duowan.NimoStreamer.RoomMsgBannerNotice;
import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice;
import com.duowan.NimoStreamer.SendGiftEffectBroadcastPacket;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.duowan.NimoStreamer.SyncPKGifts;
import com.duowan.NimoStreamer.SyncPKTop3Fans;
import com.duowan.NimoStreamer.ThirdMessageNotice;
import com.duowan.NimoStreamer.ThirdPartyPickMeInvite;
import com.duowan.NimoStreamer.UserEnterRoomNotice;
import com.duowan.NimoStreamer.VipBarListRsp;
import com.duowan.NimoStreamer.VoteBroadData;
import com.duowan.NimoStreamer.WS_JServerPacket;
import com.duowan.NimoStreamer.WS_NoticeBan;
import com.duowan.NimoStreamer.WS_NoticeBeKick;
import com.duowan.NimoStreamer.WS_RoomAttendeeChange;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.websocket.handler.annotation.AnalysisPacket;

import java.util.Map;

/**
 * The type parameter DOWN_PACKET is the outer wrapper; the per-uri classes registered below are
 * decoded from its payload bytes in commonHandler.
 */
public class DownPacketHandler extends BaseHandler<DOWN_PACKET> {
    private static final String TAG = "DownPacketHandler";

    private static final int MSG_SESSION_URI = 1702;

    /**
     * Several uris share one class: 8000 and 1400 both decode to MessageNotice, and 9600, 9601 and
     * 9602 all decode to VoteBroadData. Because commonHandler posts each struct under the uri it
     * arrived with, receivers can still tell these apart.
     */
    public DownPacketHandler() {
        this.registerMessageClass(8000, MessageNotice.class);
        this.registerMessageClass(1400, MessageNotice.class); //聊天消息
        this.registerMessageClass(8003, WS_RoomAttendeeChange.class); //上下线更新
        this.registerMessageClass(9000, SendItemSubBroadcastPacket.class); //送礼单个消息
        this.registerMessageClass(8100, WS_NoticeBan.class); //禁言通知
        this.registerMessageClass(8101, WS_NoticeBeKick.class); //踢人
        this.registerMessageClass(1401, WS_JServerPacket.class);
        this.registerMessageClass(1500, ForbidUserMessageNotice.class); //用户禁言
        this.registerMessageClass(1700, MsgMarkReadNotify.class); //消息已读
        this.registerMessageClass(1702, MsgSession.class); //IM消息
        this.registerMessageClass(1701, MsgSession.class); //IM消息
        //货币抽奖
        this.registerMessageClass(1806, BSLotteryStartBoardcast.class); //抽奖活动开始广播
        this.registerMessageClass(1807, BSLotteryPopularityBoardcast.class); //人气值广播
        this.registerMessageClass(1808, BSLotteryEndBoardcast.class); //抽奖活动结束广播
        this.registerMessageClass(1803, BSLotteryResultNotice.class); //参与抽奖结果通知
        this.registerMessageClass(1809, BSLotteryWinnerNotice.class); //中奖者公告通知
        this.registerMessageClass(1511, RoomManagerNotice.class); //房管变更通知 room_manager
        this.registerMessageClass(9600, VoteBroadData.class); //投票数据
        this.registerMessageClass(9601, VoteBroadData.class); //投票数据
        this.registerMessageClass(9602, VoteBroadData.class); //投票数据

        this.registerMessageClass(2001, NoticeRoomMcEvent.class);
        this.registerMessageClass(2003, NoticeMcResponse.class);
        this.registerMessageClass(2004, NoticeMcReqTimeout.class);
        this.registerMessageClass(2008, NoticeUserEvent.class);
        this.registerMessageClass(2005, NoticeRoomConfigChange.class); //房间配置变更
        this.registerMessageClass(2009, RoomOnlineUsersChgNotice.class); //房间麦上用户信息改变通知
        this.registerMessageClass(10400, PickMeStartBroadcast.class); //PickMe开始
        this.registerMessageClass(10401, PickMeEndBroadcast.class); //PickMe结束
        this.registerMessageClass(1402, FavorLiveNotice.class);
        this.registerMessageClass(1516, UserEnterRoomNotice.class); //用户进入房间广播
        //主持连麦
        this.registerMessageClass(2011, NoticePresenterBeInvite.class);
        this.registerMessageClass(2012, NoticePresenterInviteResult.class);
        this.registerMessageClass(2013, NoticePresenterLinkChange.class);

        //PK
        this.registerMessageClass(9731, NotifyAskPK.class); //通知请求PK
        this.registerMessageClass(9732, NotifyAnswerPK.class); //通知回复PK
        this.registerMessageClass(9735, PKStart.class); //PK开始
        this.registerMessageClass(9733, SyncPKGifts.class); //PK同步礼物
        this.registerMessageClass(9734, SyncPKTop3Fans.class); //PK同步top3
        this.registerMessageClass(9736, PKOverCountDown.class); //PK结束倒计时
        this.registerMessageClass(9737, PKOver.class); //PK结束
        this.registerMessageClass(9738, PKShowResultOver.class); //PK结果展示完毕
        this.registerMessageClass(9739, NotifyCancelPK.class); //PK取消通知
        this.registerMessageClass(2014, NoticePresenterCancelInvite.class); //取消邀请通知
        this.registerMessageClass(9740, NotifyPKSituation.class); //PK状态通知

        this.registerMessageClass(9000, SendItemSubBroadcastPacket.class);
        this.registerMessageClass(9002, SendItemSubBroadcastPacket.class);

        //主播升级
        this.registerMessageClass(9701, AnchorLevelUp.class);
        this.registerMessageClass(9702, AnchorLevelUp.class);

        this.registerMessageClass(10300, ForceUserLogoutNotice.class);
        this.registerMessageClass(1518, NoRankUserEnterRoomNotice.class);
        //向房间发送通告
        this.registerMessageClass(1407, RoomAnimationNotice.class);
        this.registerMessageClass(1408, NewRoomAnimationNotice.class);
        //房间消息飘屏通知
        this.registerMessageClass(1403, RoomMsgBannerNotice.class);
        this.registerMessageClass(9001, SendGiftEffectBroadcastPacket.class);
        this.registerMessageClass(1410, VipBarListRsp.class);
        //第三方消息推送
        this.registerMessageClass(1411, ThirdMessageNotice.class);
        //下线消息
        this.registerMessageClass(8007, LiveEndNotice.class);
        this.registerMessageClass(2100, MeetingInfo.class);
        this.registerMessageClass(2102, MeetingInviteResponse.class);
        this.registerMessageClass(10600, ItemTallyMessage.class);

        this.registerMessageClass(2300, DiceGameRsp.class);//骰子游戏的返回结果
        this.registerMessageClass(2301, FingerGuessingGameRsp.class);//猜拳游戏的返回结果


        this.registerMessageClass(10502, ThirdPartyPickMeInvite.class);
        this.registerMessageClass(10503, ThirdPartyPickMeInvite.class);

    }


    /**
     * Maps the outer uri 301 to DOWN_PACKET in the pool's shared table. handlePacket posts the raw
     * packet under the same 301, so the two numbers must stay in step.
     */
    @Override
    public void registerMessageClasses(Map<Integer, Class> map) {
        map.put(301, DOWN_PACKET.class);
    }

    /**
     * 下行包的统一入口：先转发包的副本（复制失败则转发原包），再按uri分发
     */
    @Override
    public void handlePacket(final DOWN_PACKET packet) {
        // The original is kept for dispatch below, so decoding works on a packet separate from the
        // one posted. The exception is when clone fails, in which case both are the same object.
        DOWN_PACKET msg;
        try {
            msg = (DOWN_PACKET) packet.clone();
        } catch (Throwable t) {
            msg = packet;
        }
        // Posting happens before the uri is read or the payload decoded, so the raw packet goes
        // out even if decoding later fails.
        sendOnMain(301, msg);
        // The uri is read from the original packet and picks the payload class; for example, uri
        // 1702 selects MsgSession.
        final long iUri = packet.getIUri();
        LogManager.info(3, TAG, "------DownPacketHandler -commonHandler: uri=" + iUri);
        dispatch(iUri, packet);

    }

    /**
     * Decodes the packet's payload bytes into a fresh instance of the given class and posts it
     * under iUri. For example, uri 9000 with SendItemSubBroadcastPacket goes to sendInBackground,
     * while uri 9735 with PKStart goes to sendOnMain.
     */
    @AnalysisPacket(uri = -998)
    public void commonHandler(final long iUri, final Class listener, final DOWN_PACKET packet) {
        // 注册的消息类须为JceStruct的子类
        Class<?> _cls = listener;
        // Guards the cast below: a class that is not a JceStruct is logged and its packet is
        // dropped without decoding.
        if (!JceStruct.class.isAssignableFrom(_cls)) {
            LogManager.info(3, TAG, "---------------------------------onPushMessage: class handler is not derived from JceStruct");
            return;
        }

        JceInputStream in;
        try
        {
            // newInstance needs an accessible no-argument constructor. If it fails, or readFrom
            // throws on malformed bytes, the catch logs the uri and class and the message is
            // dropped. Throwables that are not Exceptions are not caught here.
            JceStruct req = (JceStruct) (_cls.newInstance());
            in = new JceInputStream(packet.getSMsg());
            // readFrom fills the struct only from the bytes returned by getSMsg; no other field of
            // the outer packet is used in decoding.
            req.readFrom(in);

            // instanceof also matches subclasses of these two types, so any registered subclass
            // would take the background path as well.
            if (req instanceof MessageNotice || req instanceof SendItemSubBroadcastPacket) {
                sendInBackground(iUri, req);
            } else {
                sendOnMain(iUri, req);
            }
        } catch (Exception e) {
            Log.e(TAG, "commonHandler: failed to decode uri=" + iUri + " into " + _cls.getName(), e);
        }
    }

    /**
     * Fallback target that only logs the uri; the payload stays undecoded and nothing is posted.
     */
    @AnalysisPacket(uri = -999)
    public void defaultHandler(final long iUri, final Class listener, final DOWN_PACKET packet) {
        android.util.Log.i("DownPacketHandler", "---------------------------------defaultHandler: uri=" + iUri);
    }
}
