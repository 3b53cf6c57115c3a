/*
 * Generates fake live-room notices (chat lines, gift banners, user entries, level-ups, winners and
 * similar) and delivers them to the UI through two paths. dispatchToView posts each notice to the
 * main looper, where the single registered MockChatMsgListener receives it. postOnMain instead
 * hands gift banner events to EventBusManager on the main looper. The loops block in
 * SystemClock.sleep between rounds and are handed to ThreadUtils.runAsyncDelayed with a start
 * delay in milliseconds. The chat and gift loops stop on the shared running flag, the mix and set
 * loops on the shared cycleCount counter, and setListener resets both.
 */
package com.dallevex.nimo.livingroom.utils.mock;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.duowan.Nimo.AnchorLevelUp;
import com.duowan.Nimo.FansLevelUpNotice;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.Nimo.LuckyWinnerTips;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.nimo.common.bean.TransDownAnchorPacketRsp;
import com.dallevex.nimo.entity.transdown.TransDownGuessRecordPacketRsp;
import com.dallevex.nimo.entity.transdown.TransDownGuessTopPacketRsp;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.common.bean.TransDownResRankUpRsp;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.websocket.bean.PublicGiftBannerEvent;
import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.common.websocket.bean.notice.ChatForbidBean;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.udb.bean.UserInfo;
import com.calnorel.wup.nimobase.BGWinnerNotice;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.duowan.NimoStreamer.BulletFormat;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.entity.jce.GiftResource;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import huya.com.libcommon.udb.bean.taf.RoomManagerNotice;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.dallevex.nimo.entity.jce.SenderInfo;
import com.calnorel.wup.nimobase.StreamerEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class RoomNoticeDataMockUtil {
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    private static volatile RoomNoticeDataMockUtil instance;
    /**
     * Read when each posted runnable runs, not when it is posted; while it is null, dispatched
     * notices are dropped.
     */
    private MockChatMsgListener listener;
    /**
     * Shared by three loops: the gift loop adds one per round, the mix loop adds one per royal
     * notice and stops at 2, and the set loop stops at 1. Progress in one loop can therefore end
     * another.
     */
    private int cycleCount = 0;
    /**
     * Bound to the main looper, so both delivery paths reach the UI thread whatever thread builds
     * the notice.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only the chat and gift loops check this, once per round; the mix and set loops stop on
     * cycleCount instead.
     */
    public boolean running = true;
    /**
     * Static copy refreshed by getInstance and getLocalUid; buildGiftBanner declares a local
     * variable of the same name that shadows it.
     */
    private static UserInfo userInfo = new UserInfo();
    /**
     * Fallback uid returned by getLocalUid when no user id is available.
     */
    private static final long defaultUid = 1599511716529l;
    /**
     * Fixed room id put into most of the static notices, and used as the uid in
     * buildAnchorLevelUpNotice.
     */
    private static final long roomId = 2828555497l;
    private static final String longNickName = "长昵称-测试员tester1@mail.example,666,测试员";
    /**
     * Incremented once per banner inside synchronized buildGiftBanner and copied into comboScore,
     * so successive banners get 2, 3, 4 and so on.
     */
    private volatile int eventSeq = 1;
    private String effectImageUrl = "https://static.example/test/effect/effect.png";
    private String avatarUrl = "https://static.example/test/avatar.png";

    /**
     * Reassigned just before each slice of sampleText: 10..19 in most builders, 10..29 in
     * buildNewUserEnterNotice. sampleText must therefore stay at least 30 characters long, or
     * substring throws StringIndexOutOfBoundsException.
     */
    private static int textLength = 2;
    private static final String sampleText = "tester1@mail.example,666,测试员，模拟公屏信息,80098653vcsasdfghjklcvbnm.tester1@mail.example,666,测试员，模拟公屏信息";


    private RoomNoticeDataMockUtil() {
    }

    /**
     * Creates the singleton once, but refreshes the static userInfo from UserMgr on every call,
     * even when the instance already exists.
     */
    public static RoomNoticeDataMockUtil getInstance() {
        if (instance == null) {
            synchronized (RoomNoticeDataMockUtil.class) {
                if (instance == null) {
                    instance = new RoomNoticeDataMockUtil();
                }
            }
        }
        userInfo = UserMgr.getInstance().getUserInfo();
        return instance;
    }

    /**
     * Replaces any earlier listener, so only one view receives updates, and re-arms the loops by
     * zeroing cycleCount and setting running to true.
     */
    public void setListener(MockChatMsgListener mListener) {
        this.listener = mListener;
        cycleCount = 0;
        running = true;
    }


    /**
     * Called on the main thread. Each call here passes either a null list with one notice, or a
     * list with a null notice.
     */
    public interface MockChatMsgListener {
        void onUpdateView(List chatMsgList, AbsNotice chatGiftBean);
    }

    private void startChatLoop() {
        // Starts the chat loop after a 1500 ms delay.
        ThreadUtils.runAsyncDelayed(() -> runChatLoop(), 1500);
    }

    /**
     * Each round sends a plain chat message, a new-user-enter notice and an anchor notice, then
     * pauses 200–1199 ms, until running turns false.
     */
    private void runChatLoop() {
        while (running) {
            dispatchToView(null, buildPlainMessageNotice());
            dispatchToView(null, buildNewUserEnterNotice());
            dispatchToView(null, buildAnchorNotice());

            randomSleep(200);
        }

    }

    private void startGiftLoop() {
        ThreadUtils.runAsyncDelayed(() -> runGiftLoop(), 2000);
    }


    /**
     * A round sends three banners separated by pauses of 1000–1999, 2000–2999 and 1000–1999 ms, so
     * it lasts about 4–7 s, and counts as one cycle.
     */
    private void runGiftLoop() {
        while (running) {
            buildGiftBanner();
            randomSleep(1000);
            buildGiftBanner();
            randomSleep(2000);
            buildGiftBanner();
            cycleCount++;
            randomSleep(1000);
        }
    }

    /**
     * Synchronized so that concurrent callers cannot interleave the eventSeq increment with the
     * comboScore read. It builds a randomized banner, queues it for the event bus and returns it.
     */
    private synchronized PublicGiftBannerEvent buildGiftBanner() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        long anchorUid = LivingRoomManager.getInstance().getAnchorUid();
        Random random = new Random();
        PublicGiftBannerEvent publicGiftBannerEvent = new PublicGiftBannerEvent();
        GiftItem giftItem = new GiftItem();
        // Gift id falls in 1000..1009.
        giftItem.iGiftId = random.nextInt(10) + 1000;

        GiftResource giftResource = new GiftResource();
        giftResource.sIcon = avatarUrl;

        giftItem.tGiftResource = giftResource;
        // Writes into the GiftResource object assigned just above.
        giftItem.tGiftResource.sDynamicResource = "https://static.example/test/gift/app_like_gif.zip";

        // nameNum falls in 10000..109999.
        int nameNum = new Random().nextInt(100000) + 10000;

        textLength = new Random().nextInt(10) + 10;
        // With nameNum 12345 and textLength 10, nameStr is "12345" followed by the first 10
        // characters of sampleText.
        String nameStr = nameNum + sampleText.substring(0, textLength);
        giftItem.sGiftName = "gift " + nameStr;
        publicGiftBannerEvent.propsItem = giftItem;
        publicGiftBannerEvent.senderName = "tester-" + nameStr;
        publicGiftBannerEvent.giftCount = 66;
        // Even odds between another user's uid (anchorUid + 11 to anchorUid + 1010) and the local
        // uid, so banners cover both the other-sender and the self-sent cases.
        publicGiftBannerEvent.senderUid = (random.nextBoolean() ? random.nextInt(1000) + anchorUid + 11 : getLocalUid());
        // Holds the current user's avatar URL, or avatarUrl when UserMgr returns no user.
        publicGiftBannerEvent.receiverName = (userInfo == null ? avatarUrl : userInfo.avatarUrl);
        publicGiftBannerEvent.animationUrl = effectImageUrl;
        eventSeq++;
        publicGiftBannerEvent.comboScore = eventSeq;
        // Duration is 2 or 3.
        publicGiftBannerEvent.duration = random.nextInt(2) + 2;
        HashMap<Integer, StreamerEffect> map = new HashMap<>();
        StreamerEffect streamerEffect = new StreamerEffect();
        // Level 0 half the time; otherwise 1 or 2, a quarter each.
        streamerEffect.iLevel = (random.nextBoolean() ? 0 : random.nextInt(2) + 1);
        map.put(1, streamerEffect);
        publicGiftBannerEvent.streamerEffects = map;
        publicGiftBannerEvent.giftCount = 66;
        postOnMain(publicGiftBannerEvent);
        return publicGiftBannerEvent;
    }

    /**
     * Defers EventBusManager.post to the main looper, so subscribers receive banners on the UI
     * thread.
     */
    private void postOnMain(final Object o) {
        if (mainHandler != null) {
            mainHandler.post(() -> postToEventBus(o));
        }
    }

    private static void postToEventBus(Object o) {
        EventBusManager.post(o);
    }

    private void startMixLoop() {
        ThreadUtils.runAsyncDelayed(() -> runMixLoop(), 1000);
    }


    /**
     * cycleCount is checked only at the top of the while loop, and each pass adds 5. Starting from
     * 0, exactly one pass runs: royal levels 1 through 5, each followed by a 3000–3999 ms pause,
     * then a room-manager notice and a plain message. If cycleCount is already 2 or more, nothing
     * is sent.
     */
    private void runMixLoop() {
        while (cycleCount < 2) {
            List list = new ArrayList<>();
            for (int i = 1; i < 6; i++) {
                dispatchToView(null, buildRoyalNotice(i));
                randomSleep(3000);
                cycleCount++;
            }

            dispatchToView(null, buildRoomManagerNotice());
            dispatchToView(null, buildPlainMessageNotice());
        }
    }

    /**
     * Same tag 2 wrapper as buildPlainMessageNotice; only iRoyalLevel differs.
     */
    private static AbsNotice buildRoyalNotice(int royalLevel) {
        MessageNotice messageNotice = buildMessageNotice();
        messageNotice.iRoyalLevel = royalLevel;
        LivingRoomMessageEvent<MessageNotice> event = new LivingRoomMessageEvent(2, messageNotice);
        return event;
    }

    private void startSetLoop() {
        ThreadUtils.runAsyncDelayed(() -> runSetLoop(), 1000);
    }

    /**
     * Starting from cycleCount 0, one round runs. It sends one notice of each listed kind, then an
     * empty list with no notice, and pauses 3000–3999 ms.
     */
    private void runSetLoop() {

        while (cycleCount < 1) {
            List itemList = new ArrayList<>();
            dispatchToView(null, buildAnchorNotice());
            dispatchToView(null, buildPlainMessageNotice());
            dispatchToView(null, buildGiftNotice());
            dispatchToView(null, buildSystemNotice());
            dispatchToView(null, buildForbidNotice());
            dispatchToView(null, buildRoomManagerNotice());
            dispatchToView(null, buildNewUserEnterNotice());
            dispatchToView(null, buildAnchorLevelUpNotice());
            dispatchToView(null, buildBgWinnerNotice());
            dispatchToView(null, buildFansLevelUpNotice());
            dispatchToView(null, buildResRankUpNotice());
            dispatchToView(null, buildLuckyWinnerNotice());

            // Exercises the listener's list path: an empty list and a null notice.
            dispatchToView(itemList, null);

            randomSleep(3000);
            cycleCount++;
        }
    }

    // Sleeps for baseTime plus up to one extra second and returns the time slept
    private int randomSleep(int baseTime) {
        Random random = new Random();
        // For baseTime 200, nextInt(1000) adds 0..999, so the sleep lasts 200..1199 ms.
        int sleep = baseTime + random.nextInt(1000);
        SystemClock.sleep(sleep);
        return sleep;
    }


    /**
     * The listener is looked up when the runnable runs, so a listener set after posting still
     * receives the notice.
     */
    private void dispatchToView(final List chatMsgList, final AbsNotice chatGiftBean) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateView(chatMsgList, chatGiftBean);
                }
            }
        });
    }

    // 模拟 公屏插件event
    public static MessageNotice buildMessageNotice() {
        MessageNotice messageNotice = new MessageNotice();
        textLength = new Random().nextInt(10) + 10;
        String result = "test:" + sampleText.substring(0, textLength);
        messageNotice.setSContent(result);
        SenderInfo senderInfo = new SenderInfo();
        senderInfo.sNickName = "tester" + textLength;
        senderInfo.lUid = LivingRoomManager.getInstance().getAnchorUid();
        messageNotice.setTUserInfo(senderInfo);
        messageNotice.tBulletFormat = new BulletFormat();
        messageNotice.bIsVIP = new Random().nextBoolean();
        return messageNotice;
    }

    /**
     * The ids are fixed and num varies the text and the viewer count; for example, num 3 gives
     * viewerNum 10029.
     */
    public static LiveRoomView buildLiveRoomView(int num) {
        LiveRoomView liveRoomView = new LiveRoomView();
        liveRoomView.id = 6173062192l;
        liveRoomView.anchorId = 2399511787339l;
        liveRoomView.roomTypeName = "王者荣耀屠宰场" + num;
        liveRoomView.anchorName = "测试员666-" + num;
        liveRoomView.viewerNum = num * 10 + 9999;
        liveRoomView.roomTheme = "测试员在线养猪，求围观啦66666" + num;
        return liveRoomView;
    }


    /**
     * Refreshes the static userInfo, then returns its udbUserId when both are non-null, otherwise
     * defaultUid; the boxed id is unboxed on return.
     */
    private static long getLocalUid() {
        userInfo = UserMgr.getInstance().getUserInfo();
        long tempUid = defaultUid;
        if (null != userInfo && userInfo.udbUserId != null) {
            tempUid = userInfo.udbUserId;
        }
        return tempUid;
    }

    /**
     * Fixed gift packet sent as the anchor, wrapped in a ChatGiftBean with tag 3.
     */
    private static AbsNotice buildGiftNotice() {
        SendItemSubBroadcastPacket packet = new SendItemSubBroadcastPacket();
        packet.sSenderNick = "tester-gift";
        packet.iComboScore = 100;
        packet.setIItemCount(5);
        packet.setIColorEffectType(1);
        packet.setIPayType(2);
        packet.setLSenderUid(LivingRoomManager.getInstance().getAnchorUid());
        ChatGiftBean bean = new ChatGiftBean(packet, "castle", 30.5f);
        LivingRoomMessageEvent<ChatGiftBean> event = new LivingRoomMessageEvent(3, bean);
        return event;
    }

    /**
     * Anchor name and fan name share one random nameNum; the fan id is the anchor uid. Tag 7.
     */
    private static AbsNotice buildAnchorNotice() {
        TransDownAnchorPacketRsp transDownAnchorPacketRsp = new TransDownAnchorPacketRsp();
        int nameNum = new Random().nextInt(100000) + 10000;
        textLength = new Random().nextInt(10) + 10;
        transDownAnchorPacketRsp.setAnchorName("测试员" + nameNum);
        transDownAnchorPacketRsp.setFanId(LivingRoomManager.getInstance().getAnchorUid());
        transDownAnchorPacketRsp.setFanName("fan" + nameNum + sampleText.substring(0, textLength));
        LivingRoomMessageEvent<TransDownAnchorPacketRsp> event = new LivingRoomMessageEvent(7, transDownAnchorPacketRsp);
        return event;
    }

    /**
     * Fixed system text, tag 1.
     */
    private static AbsNotice buildSystemNotice() {
        MessageNotice sysMsgBean = new MessageNotice();
        sysMsgBean.sContent = "模拟系统信息," + "测试员，666666666666098u09234hdfasbdgfbajsdkgasdgagf";
        LivingRoomMessageEvent<MessageNotice> event = new LivingRoomMessageEvent(1, sysMsgBean);
        return event;
    }

    /**
     * Fixed forbid values, tag 8.
     */
    private static AbsNotice buildForbidNotice() {
        ChatForbidBean chatForbidBean = new ChatForbidBean(172800L, "tester-forbid", "operator-tester", true);
        LivingRoomMessageEvent<ChatForbidBean> event = new LivingRoomMessageEvent(8, chatForbidBean);
        return event;
    }

    /**
     * Uses the local uid, tag 11.
     */
    private static AbsNotice buildRankUpNotice() {
        TransDownRankUpRsp rankUpRsp = new TransDownRankUpRsp(getLocalUid(), "tester-forbid", 3);
        LivingRoomMessageEvent<TransDownRankUpRsp> event = new LivingRoomMessageEvent(11, rankUpRsp);
        return event;
    }

    /**
     * Lottery-end broadcast with fixed award values, tag 12.
     */
    private static AbsNotice buildLotteryEndNotice() {
        BSLotteryEndBoardcast lotteryEndNotify = new BSLotteryEndBoardcast();
        lotteryEndNotify.setIAwardType(2);
        lotteryEndNotify.setLAwardAmount(666111L);
        lotteryEndNotify.setSCustomAwardDesc("CustomAwardDesc:6666");

        LivingRoomMessageEvent<BSLotteryEndBoardcast> event = new LivingRoomMessageEvent(12, lotteryEndNotify);
        return event;
    }

    /**
     * Room-manager notice with operation type 1 and the long nickname, tag 13.
     */
    private static AbsNotice buildRoomManagerNotice() {
        RoomManagerNotice baseNotice = new RoomManagerNotice();
        baseNotice.iOperType = 1;
        baseNotice.lRoomId = roomId;
        baseNotice.sUserName = longNickName;
        LivingRoomMessageEvent<RoomManagerNotice> event = new LivingRoomMessageEvent(13, baseNotice);
        return event;
    }

    /**
     * Builds the same notice as buildRoomManagerNotice.
     */
    private static AbsNotice buildRoomManagerNoticeCopy() {
        RoomManagerNotice baseNotice = new RoomManagerNotice();
        baseNotice.iOperType = 1;
        baseNotice.lRoomId = roomId;
        baseNotice.sUserName = longNickName;
        LivingRoomMessageEvent<RoomManagerNotice> event = new LivingRoomMessageEvent(13, baseNotice);
        return event;
    }

    /**
     * This builder uses the widest slice, 10..29 characters. lUserId is textLength + 10000, so it
     * falls in 10010..10029. Tag 16.
     */
    private static AbsNotice buildNewUserEnterNotice() {
        NewUserEnterRoomNotice newUserEnterRoomNotice = new NewUserEnterRoomNotice();
        newUserEnterRoomNotice.lRoomId = LivingRoomManager.getInstance().getRoomId();
        newUserEnterRoomNotice.iRank = 5;
        int nameNum = new Random().nextInt(100000) + 10000;
        textLength = new Random().nextInt(20) + 10;
        newUserEnterRoomNotice.sNick = "测试员" + nameNum;
        newUserEnterRoomNotice.sNick = "tester" + nameNum + sampleText.substring(0, textLength);
        newUserEnterRoomNotice.lUserId = textLength + 10000;
        LivingRoomMessageEvent<NewUserEnterRoomNotice> event = new LivingRoomMessageEvent(16, newUserEnterRoomNotice);
        return event;
    }

    /**
     * Level 20 to 30 with fixed experience; tag 20.
     */
    private static AbsNotice buildAnchorLevelUpNotice() {
        AnchorLevelUp anchorLevelUp = new AnchorLevelUp();
        anchorLevelUp.iCurrentExp = 34565;
        anchorLevelUp.iFromLevel = 20;
        anchorLevelUp.iToLevel = 30;
        anchorLevelUp.lUid = roomId;
        LivingRoomMessageEvent<AnchorLevelUp> event = new LivingRoomMessageEvent(20, anchorLevelUp);
        return event;
    }

    /**
     * Winner notice with the long nickname as receiver, tag 21.
     */
    private static AbsNotice buildBgWinnerNotice() {
        BGWinnerNotice bgWinnerNotice = new BGWinnerNotice();
        bgWinnerNotice.iAwardNum = 34565;
        bgWinnerNotice.iAwardType = 1;
        bgWinnerNotice.lRoomId = roomId;
        bgWinnerNotice.sGeterName = longNickName;
        bgWinnerNotice.sSenderName = "sender tester";
        bgWinnerNotice.sAwardNameLang = "award name long";
        LivingRoomMessageEvent<BGWinnerNotice> event = new LivingRoomMessageEvent(21, bgWinnerNotice);
        return event;
    }

    /**
     * Bet record with fixed item and amount, tag 22.
     */
    private static AbsNotice buildGuessRecordNotice() {
        TransDownGuessRecordPacketRsp guessRecord = new TransDownGuessRecordPacketRsp();
        guessRecord.setBetItem("bet item");
        guessRecord.setBetNum(6688L);
        guessRecord.setRoomId(roomId);
        guessRecord.setUserNickName(longNickName);
        LivingRoomMessageEvent<TransDownGuessRecordPacketRsp> event = new LivingRoomMessageEvent(22, guessRecord);
        return event;
    }

    /**
     * Top-winner bet with fixed gain, tag 23.
     */
    private static AbsNotice buildGuessTopNotice() {
        TransDownGuessTopPacketRsp guessTop = new TransDownGuessTopPacketRsp();
        guessTop.setBetItem("bet winner item");
        guessTop.setRoomId(roomId);
        guessTop.setGain(367986L);
        guessTop.setUserNickName(longNickName);
        LivingRoomMessageEvent<TransDownGuessTopPacketRsp> event = new LivingRoomMessageEvent(23, guessTop);
        return event;
    }

    /**
     * Fans level 2 for the long nickname, tag 24.
     */
    private static AbsNotice buildFansLevelUpNotice() {
        FansLevelUpNotice sFansLevelUpNotice = new FansLevelUpNotice();
        sFansLevelUpNotice.lRoomId = roomId;
        sFansLevelUpNotice.iFansLevel = 2;
        sFansLevelUpNotice.setSUserNick(longNickName);
        LivingRoomMessageEvent<FansLevelUpNotice> event = new LivingRoomMessageEvent(24, sFansLevelUpNotice);
        return event;
    }

    /**
     * Rank 20 with a nested fan card at badge level 56, tag 25.
     */
    private static AbsNotice buildResRankUpNotice() {
        TransDownResRankUpRsp rsp = new TransDownResRankUpRsp();
        rsp.roomId = roomId;
        rsp.rank = 20;
        rsp.nickName = longNickName;
        TransDownResRankUpRsp.FanCardBean fanCardBean = new TransDownResRankUpRsp.FanCardBean();
        fanCardBean.setBadgeName("Tester");
        fanCardBean.setLevel(56);
        rsp.fanCard = fanCardBean;
        LivingRoomMessageEvent<TransDownResRankUpRsp> event = new LivingRoomMessageEvent(25, rsp);
        return event;
    }

    /**
     * Winner uid is the local uid, so the notice targets the current user; tag 26.
     */
    private static AbsNotice buildLuckyWinnerNotice() {
        LuckyWinnerTips luckyWinnerTips = new LuckyWinnerTips();
        luckyWinnerTips.iAwardPayType = 1002;
        luckyWinnerTips.iLuckyGiftType = 1;
        luckyWinnerTips.iAwardCount = 20;
        luckyWinnerTips.lRoomId = roomId;
        luckyWinnerTips.lUid = getLocalUid();
        luckyWinnerTips.sSenderName = longNickName;
        luckyWinnerTips.sPresenterName = "presenter " + longNickName;
        luckyWinnerTips.iPropsId = 77;
        LivingRoomMessageEvent<LuckyWinnerTips> event = new LivingRoomMessageEvent(26, luckyWinnerTips);
        return event;
    }

    /**
     * Wraps a fresh buildMessageNotice result with tag 2.
     */
    private static AbsNotice buildPlainMessageNotice() {
        MessageNotice messageNotice = buildMessageNotice();
        LivingRoomMessageEvent<MessageNotice> event = new LivingRoomMessageEvent(2, messageNotice);
        return event;
    }

}
