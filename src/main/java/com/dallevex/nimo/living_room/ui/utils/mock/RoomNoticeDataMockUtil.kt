/*
 * Generates fake live-room notices and chat messages. Most go to a registered MockChatMsgListener;
 * gift banners go to EventBusManager instead. The single instance from sharedInstance owns a
 * main-looper Handler, and every delivery is posted through it. So listener callbacks and EventBus
 * posts land on the main thread, even though the producing loops are handed to
 * ThreadUtils.runAsync and block in SystemClock.sleep. start stores the listener, resets the
 * shared noticeCount and raises isRunning, which the open-ended loops poll. The companion builders
 * fill notice objects with fixed ids and names, random numbers and prefixes of mockContent,
 * sharing the mutable textLength between calls.
 */
package com.dallevex.nimo.living_room.ui.utils.mock

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.duowan.Nimo.AnchorLevelUp
import com.duowan.Nimo.FansLevelUpNotice
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.duowan.Nimo.LuckyWinnerTips
import com.dallevex.mtp.utils.ThreadUtils
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.websocket.bean.notice.ChatForbidBean
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp
import com.calnorel.wup.nimobase.BGWinnerNotice
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast
import com.duowan.NimoStreamer.BulletFormat
import com.calnorel.wup.nimobase.GiftItem
import com.dallevex.nimo.entity.jce.GiftResource
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice
import com.dallevex.nimo.entity.jce.RoomManagerNotice
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket
import com.dallevex.nimo.entity.jce.SenderInfo
import com.dallevex.nimo.entity.jce.StreamerEffect
import com.dallevex.nimo.event.AbsNotice
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.event.PublicGiftBannerEvent
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.repository.common.bean.TransDownAnchorPacketRsp
import com.dallevex.nimo.repository.common.bean.TransDownGuessRecordPacketRsp
import com.dallevex.nimo.repository.common.bean.TransDownGuessTopPacketRsp
import com.dallevex.nimo.repository.common.bean.TransDownResRankUpRsp
import java.util.Random
import kotlin.jvm.JvmStatic

/**
 * 系统公告数据模拟器
 * */
class RoomNoticeDataMockUtil private constructor() {

    /**
     * Bound to the main looper, so every dispatchNotice and postMessage call reaches its receiver
     * on the main thread, whichever thread called it.
     */
    private val handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * 消息序号
     */
    @Volatile
    private var eventSeq = 1

    /**
     * Shared progress counter for the burst and batch loops; both compare it against their own
     * bound, so running them together makes each one stop earlier.
     */
    private var noticeCount = 0

    /**
     * Read on the main thread inside each posted runnable, so a listener replaced by start takes
     * effect for notices posted before the swap as well.
     */
    private var listener: MockChatMsgListener? = null

    /**
     * Polled by the room, gift and chat loops on each pass; those loops run only while it is true.
     */
    var isRunning = false

    /**
     * Must be called before any loop so that noticeCount starts from zero and the isRunning-driven
     * loops do not exit at once.
     */
    fun start(listener: MockChatMsgListener?) {
        this@RoomNoticeDataMockUtil.listener = listener
        noticeCount = 0
        isRunning = true
    }

    /**
     * Sends one round of every common notice type, followed by an empty-list update, then waits
     * 3000–3999 ms.
     */
    private fun startBurstLoop() {
        ThreadUtils.runAsync(Runnable {

            // With noticeCount reset to 0 by start, the body runs exactly once, because it
            // increments the counter to 1 at the end.
            while (noticeCount < 1) {
                val list = mutableListOf<Any?>()

                dispatchNotice(null, buildBgWinner())

                dispatchNotice(null, buildAnchorPacket())
                dispatchNotice(null, buildPlainMessage())

                dispatchNotice(null, buildGiftNotice())
                dispatchNotice(null, buildSystemNotice())
                dispatchNotice(null, buildForbidNotice())

                dispatchNotice(null, buildManagerNotice())
                dispatchNotice(null, buildNewUserEnter())

                dispatchNotice(null, buildAnchorLevelUp())
                dispatchNotice(null, buildFansLevelUp())
                dispatchNotice(null, buildResRankUp())
                dispatchNotice(null, buildLuckyWinner())

                // An empty list with a null notice exercises the listener's list branch; the list
                // is created empty and nothing is added to it.
                dispatchNotice(list, null)

                sleepRandom(3000)

                noticeCount++
            }
        }, 1000L)
    }

    /**
     * Sends royal-level chat messages for levels 1 through 5, one every 3000–3999 ms, then a
     * manager notice and a plain message.
     */
    private fun startBatchLoop() {
        ThreadUtils.runAsync(Runnable {
            // The inner loop adds 5 to noticeCount per pass, so from 0 the count reaches 5 after
            // one pass and the outer loop ends.
            while (noticeCount < 2) {
                val list = mutableListOf<Any?>().apply {

                    for (i in 1..5) {
                        dispatchNotice(null, buildRoyalMessage(i))
                        sleepRandom(3000)

                        // Increments inside the for loop, not once per outer pass, which is why
                        // the outer bound of 2 is passed after a single round.
                        noticeCount++
                    }

                    dispatchNotice(null, buildManagerNotice())
                    dispatchNotice(null, buildPlainMessage())
                }


            }
        }, 1000L)
    }

    /**
     * Produces gift banners in pairs: one, a 1000–1999 ms pause, another, then a 2000–2999 ms
     * pause.
     */
    private fun startRoomLoop() {
        ThreadUtils.runAsync(Runnable {
            // buildGiftBanner posts to EventBus itself, so its return value is not needed here.
            while (isRunning) {
                // 礼物
                buildGiftBanner()
                sleepRandom(1000)
                buildGiftBanner()

                sleepRandom(2000)
            }
        }, 2000L)
    }

    /**
     * Floods the listener with a chat message, a user-enter notice and an anchor packet roughly
     * every 200–1199 ms.
     */
    private fun startGiftLoop() {
        ThreadUtils.runAsync(Runnable {
            while (isRunning) {
                dispatchNotice(null, buildPlainMessage())
                dispatchNotice(null, buildNewUserEnter())
                dispatchNotice(null, buildAnchorPacket())

                sleepRandom(200)
            }
        }, 1500L)
    }

    /**
     * Sends one pick-me chat message every 2000–2999 ms while isRunning holds.
     */
    private fun startChatLoop() {
        ThreadUtils.runAsync(Runnable {
            while (isRunning) {
                dispatchNotice(null, buildPickMeMessage())

                sleepRandom(2000)
            }
        }, 1500L)
    }

    /**
     * Holds the singleton plus all notice builders, so builders can be called without an instance.
     */
    companion object {

        @Volatile
        private var instance: RoomNoticeDataMockUtil? = null

        /**
         * Starts as an empty UserInfo, then is replaced with whatever UserMgr holds on each
         * sharedInstance or getUdbUserId call; that value may be null.
         */
        private var mockUserInfo: UserInfo? = UserInfo()

        /**
         * Scratch length for slicing mockContent, overwritten by each builder before use. Every
         * range assigned to it (at most 10–29) fits inside mockContent.
         */
        private var textLength = 2

        private const val mockRoomId = 2828555497L
        private const val mockUdbUserId = 1599511716529L

        private const val mockNickName = "长昵称-测试员tester@example.com,666,测试员"
        private const val mockContent =
            "tester@example.com,666,测试员，模拟公屏信息,80098653vcsasdfghjklcvbnm.tester@example.com,666,测试员，模拟公屏信息"

        // Lazily creates the singleton and refreshes the cached user info on every access
        @JvmStatic
        val sharedInstance: RoomNoticeDataMockUtil?
            get() {
                // Double-checked locking: the unsynchronized check skips the lock once created,
                // and the second check stops two threads that both saw null from each creating an
                // instance.
                if (instance == null) {
                    synchronized(RoomNoticeDataMockUtil::class.java) {
                        if (instance == null) {
                            instance = RoomNoticeDataMockUtil()
                        }
                    }
                }

                mockUserInfo = UserMgr.getInstance().userInfo

                return instance
            }

        /**
         * Re-reads the current user on each call, so the id tracks login changes.
         */
        private fun getUdbUserId(): Long {
            mockUserInfo = UserMgr.getInstance().userInfo
            // Falls back to mockUdbUserId when no user info is available.
            return mockUserInfo?.udbUserId ?: mockUdbUserId
        }

        /**
         * Fills a lottery-end broadcast with fixed award values and wraps it under event type 12.
         */
        private fun buildLotteryEnd(): AbsNotice<*>? {
            val sqMsg = BSLotteryEndBoardcast()
            sqMsg.setIAwardType(2)
            sqMsg.setLAwardAmount(666111L)

            sqMsg.setSCustomAwardDesc("CustomAwardDesc:6666")

            return LivingRoomMessageEvent(12, sqMsg)
        }

        /**
         * Builds a room-manager notice for mockRoomId under type 13.
         */
        private fun buildManagerNotice(): AbsNotice<*>? {
            val sqMsg = RoomManagerNotice()
            sqMsg.iOperType = 1
            sqMsg.lRoomId = mockRoomId
            sqMsg.sUserName = mockNickName

            return LivingRoomMessageEvent(13, sqMsg)
        }

        /**
         * Builds the same type-13 room-manager notice with the same fields as buildManagerNotice.
         */
        private fun buildManagerNoticeAlt(): AbsNotice<*>? {
            val sqMsg = RoomManagerNotice()
            sqMsg.iOperType = 1
            sqMsg.lRoomId = mockRoomId
            sqMsg.sUserName = mockNickName

            return LivingRoomMessageEvent(13, sqMsg)
        }

        /**
         * Builds a type-16 user-enter notice whose nickname and user id both come from a random
         * textLength.
         */
        private fun buildNewUserEnter(): AbsNotice<*>? {
            val notice = NewUserEnterRoomNotice()
            notice.lRoomId = LivingRoomManager.getInstance().roomId
            notice.iRank = 5
            // num falls in 10000–109999.
            val num = Random().nextInt(100000) + 10000

            // textLength is 10–29 here, the widest range any builder uses.
            textLength = Random().nextInt(20) + 10
            notice.sNick = "测试员$num"
            // Replaces the nickname set just above. Example: num 12345 and textLength 12 give
            // "ts12345" followed by the first 12 characters of mockContent.
            notice.sNick = "ts$num" + mockContent.substring(
                0,
                textLength
            )

            // Derived from textLength, so user ids fall in 10010–10029; the same length gives the
            // same id.
            notice.lUserId = textLength + 10000L

            return LivingRoomMessageEvent(16, notice)
        }

        /**
         * Builds a type-20 anchor level-up from 20 to 30, using mockRoomId as the uid.
         */
        private fun buildAnchorLevelUp(): AbsNotice<*>? {
            val anchorLevelUp = AnchorLevelUp()
            anchorLevelUp.iCurrentExp = 34565
            anchorLevelUp.iFromLevel = 20
            anchorLevelUp.iToLevel = 30
            anchorLevelUp.lUid = mockRoomId

            return LivingRoomMessageEvent(20, anchorLevelUp)
        }

        /**
         * Builds a type-21 winner notice with fixed award values and names.
         */
        private fun buildBgWinner(): AbsNotice<*>? {
            val bgWinnerNotice = BGWinnerNotice()
            bgWinnerNotice.iAwardNum = 34565
            bgWinnerNotice.iAwardType = 1
            bgWinnerNotice.lRoomId = mockRoomId
            bgWinnerNotice.sGeterName = mockNickName
            bgWinnerNotice.sSenderName = "sender tester"
            bgWinnerNotice.sAwardNameLang = "award name long"

            return LivingRoomMessageEvent(21, bgWinnerNotice)
        }

        private fun buildGuessRecord(): AbsNotice<*>? {
            val guessRecord = TransDownGuessRecordPacketRsp()
            guessRecord.setBetItem("bet item")
            guessRecord.setBetNum(6688L)
            guessRecord.setRoomId(mockRoomId)
            guessRecord.setUserNickName(mockNickName)

            return LivingRoomMessageEvent(22, guessRecord)
        }

        private fun buildGuessTop(): AbsNotice<*>? {
            val guessTop = TransDownGuessTopPacketRsp()
            guessTop.setBetItem("bet winner item")
            guessTop.setRoomId(mockRoomId)
            guessTop.setGain(367986L)
            guessTop.setUserNickName(mockNickName)

            return LivingRoomMessageEvent(23, guessTop)
        }

        private fun buildFansLevelUp(): AbsNotice<*>? {
            val fansLevelUpNotice = FansLevelUpNotice()
            fansLevelUpNotice.lRoomId = mockRoomId
            fansLevelUpNotice.iFansLevel = 2
            fansLevelUpNotice.setSUserNick(mockNickName)

            return LivingRoomMessageEvent(24, fansLevelUpNotice)
        }

        /**
         * Builds a type-25 rank-up carrying a nested fan card with badge "Tester" at level 56.
         */
        private fun buildResRankUp(): AbsNotice<*>? {
            val rankUpRsp = TransDownResRankUpRsp()
            rankUpRsp.roomId = mockRoomId
            rankUpRsp.rank = 20
            rankUpRsp.nickName = mockNickName
            val fanCardBean = TransDownResRankUpRsp.FanCardBean()
            fanCardBean.setBadgeName("Tester")
            fanCardBean.setLevel(56)
            rankUpRsp.fanCard = fanCardBean

            return LivingRoomMessageEvent(25, rankUpRsp)
        }

        /**
         * Builds a type-26 lucky-winner tip. Unlike most builders, its uid follows the logged-in
         * user through getUdbUserId.
         */
        private fun buildLuckyWinner(): AbsNotice<*>? {
            val luckyWinner = LuckyWinnerTips()
            luckyWinner.iAwardPayType = 1002
            luckyWinner.iLuckyGiftType = 1
            luckyWinner.iAwardCount = 20
            luckyWinner.lRoomId = mockRoomId
            luckyWinner.lUid = getUdbUserId()
            luckyWinner.sSenderName = mockNickName
            luckyWinner.sPresenterName = "presenter $mockNickName"
            luckyWinner.iPropsId = 77

            return LivingRoomMessageEvent(26, luckyWinner)
        }

        /**
         * Wraps a combo gift broadcast of 5 items in a ChatGiftBean under type 3. The sender uid
         * is the current anchor id.
         */
        private fun buildGiftNotice(): AbsNotice<*>? {

            val message = SendItemSubBroadcastPacket()
            message.sSenderNick = "TS-gift"
            message.iComboScore = 100
            message.setIItemCount(5)
            message.setIColorEffectType(1)
            message.setIPayType(2)
            message.setLSenderUid(LivingRoomManager.getInstance().anchorId)

            val bean = ChatGiftBean(
                message, "castle", 30.5f
            )

            return LivingRoomMessageEvent(
                3,
                bean
            )
        }

        /**
         * Builds a type-11 rank-up for the current user's id, at rank 3.
         */
        private fun buildRankUpNotice(): AbsNotice<*>? {
            val rankupBean = TransDownRankUpRsp(
                getUdbUserId(),
                "tester-forbid",
                3
            )

            return LivingRoomMessageEvent(11, rankupBean)
        }

        /**
         * Builds a type-8 chat-forbid notice from fixed constructor arguments.
         */
        private fun buildForbidNotice(): AbsNotice<*>? {
            val chatForbidBean =
                ChatForbidBean(172800, "tester-forbid", "operator-ts", true)

            return LivingRoomMessageEvent(8, chatForbidBean)
        }

        /**
         * Builds a type-1 system message with fixed text.
         */
        private fun buildSystemNotice(): AbsNotice<*>? {
            val noticeText = MessageNotice()

            noticeText.sContent = "模拟系统信息,测试员，666666666666098u09234hdfasbdgfbajsdkgasdgagf"

            return LivingRoomMessageEvent(1, noticeText)
        }

        /**
         * Builds a type-7 anchor packet whose fan id is the current anchor id and whose fan name
         * carries a random suffix.
         */
        private fun buildAnchorPacket(): AbsNotice<*>? {
            val anchor = TransDownAnchorPacketRsp()
            val num = Random().nextInt(100000) + 10000
            // Range 10–19. Example: num 20000 and textLength 15 produce "fan20000" plus the first
            // 15 characters of mockContent.
            textLength = Random().nextInt(10) + 10

            anchor.setAnchorName(
                "测试员$num"
            )
            anchor.setFanId(
                LivingRoomManager.getInstance().anchorId
            )
            anchor.setFanName("fan$num${mockContent.substring(0, textLength)}")
            return LivingRoomMessageEvent(7, anchor)
        }

        /**
         * Builds a room-list item whose name, theme and viewer count vary with index. For example,
         * index 3 gives viewerNum 3*10+9999 = 10029.
         */
        fun buildLiveRoomView(index: Int): LiveRoomView {
            val liveRoomView = LiveRoomView()
            liveRoomView.id = 6173062192
            liveRoomView.anchorId = 2399511787339
            liveRoomView.roomTypeName = "王者荣耀屠宰场$index"
            liveRoomView.anchorName = "测试员666-$index"
            liveRoomView.viewerNum = index * 10 + 9999
            liveRoomView.roomTheme = "测试员在线养猪，求围观啦66666$index"
            return liveRoomView
        }

        /**
         * Shared by the royal, plain and pick-me builders. Each call draws a fresh textLength of
         * 10–19, so the content and nickname change together.
         */
        @JvmStatic
        fun buildMessageNotice(): MessageNotice {

            val notice = MessageNotice()

            textLength = Random().nextInt(10) + 10

            notice.setSContent(
                "test:${mockContent.substring(
                    0,
                    textLength
                )}"
            )
            val messageUser = SenderInfo()
            // The nickname reuses textLength, e.g. "tester14" when 14 characters of mockContent
            // were used.
            messageUser.sNickName = "tester${textLength}"
            messageUser.lUid = LivingRoomManager.getInstance().anchorId

            notice.setTUserInfo(messageUser)

            // Gives each message an empty BulletFormat, so the field is never null.
            notice.tBulletFormat = BulletFormat()

            // Each message is VIP with even odds.
            notice.bIsVIP = Random().nextBoolean()

            return notice
        }

        /**
         * Adds a royal level to an ordinary chat message; the batch loop passes levels 1–5.
         */
        private fun buildRoyalMessage(iRoyalLevel: Int): AbsNotice<*>? {
            val msg = buildMessageNotice()
            msg.iRoyalLevel = iRoyalLevel

            return LivingRoomMessageEvent(2, msg)
        }

        /**
         * Plain chat message under type 2, with no extra fields.
         */
        private fun buildPlainMessage(): AbsNotice<*>? {

            val msg = buildMessageNotice()
            return LivingRoomMessageEvent(2, msg)
        }

        /**
         * Also type 2, but marked with extra style 2 and a random pick-me flag.
         */
        private fun buildPickMeMessage(): AbsNotice<*>? {

            val msg = buildMessageNotice()
            // Each message is a pick-me with even odds.
            msg.bIsPickMe = Random().nextBoolean()
            msg.iExtraStyle = 2

            return LivingRoomMessageEvent(2, msg)

        }
    }

    /**
     * Used both as the gift icon and as the avatar fallback when no user is logged in.
     */
    private val avatarUrl =
        "https://static.example/test/avatar.png"

    /**
     * Locked on the instance so that concurrent room loops cannot interleave the eventSeq
     * increment.
     */
    @Synchronized
    private fun buildGiftBanner(): PublicGiftBannerEvent {
        val userInfo = UserMgr.getInstance().userInfo

        // Uses the anchor id, not the room id, as the base for senderUid.
        val curRoomId = LivingRoomManager.getInstance().anchorId

        val mockRandom = Random()

        val bean = PublicGiftBannerEvent()

        val item = GiftItem()
        // Gift ids fall in 1000–1009.
        item.iGiftId = 1000 + mockRandom.nextInt(10)
        item.tGiftResource = GiftResource()
        item.tGiftResource.sIcon = avatarUrl

        //动态礼物
        item.tGiftResource.sDynamicResource =
            "https://static.example/test/gift/BBE01C44BB5E04A0DC3A63D81AF7C9BB_app_like_gif.zip"


        // Same 10000–109999 number and 10–19 length scheme as the chat builders; both the gift
        // name and the sender name below reuse them.
        val num = Random().nextInt(100000) + 10000
        textLength = Random().nextInt(10) + 10
        item.sGiftName = "gift $num${mockContent.substring(0, textLength)}"

        bean.propsItem = item

        bean.senderName = "TS-$num${mockContent.substring(0, textLength)}"
        bean.count = 66

        // Gives anchorId + 11 through anchorId + 1010, so banners appear to come from different
        // senders.
        bean.senderUid =
            (curRoomId + mockRandom.nextInt(1000) + 11)

        // Prefers the logged-in user's avatar and falls back to the static URL.
        bean.senderAvatarUrl = if (userInfo != null) userInfo.avatarUrl else avatarUrl


        // effectIconUrl is declared further down but is a property initialised during
        // construction, so it is set before any banner is built.
        bean.animationResource = effectIconUrl

        // Incremented before use, so the first banner gets comboScore 2 because eventSeq starts at
        // 1.
        eventSeq++

        bean.comboScore = eventSeq.toInt()

        // durationMs is 2 or 3.
        bean.durationMs = mockRandom.nextInt(2) + 2

        val effect = HashMap<Int, StreamerEffect>()
        val streamerEffect = StreamerEffect()
        // When nextBoolean returns false, the level is 1 or 2; otherwise it is 0, so about half
        // the banners carry no streamer level.
        streamerEffect.iLevel = if (!mockRandom.nextBoolean()) mockRandom.nextInt(2) + 1 else 0
        effect[1] = streamerEffect
        bean.streamerEffects = effect

        bean.count = 66

        // Posts to EventBus as well as returning the bean.
        postMessage(bean)

        return bean
    }

    /**
     * Fixed animation resource shared by every gift banner.
     */
    private val effectIconUrl =
        "https://static.example/test/effect/5C2CB25777C3933E6FCF90353219949E_02b7551b9250219da84e84f3f8fefda5.png"

    /**
     * Uses the main-thread handler before calling EventBusManager.post, so subscribers receive the
     * event on the main thread.
     */
    private fun postMessage(o: Any) {
        handler?.post { EventBusManager.post(o) }
    }

    /**
     * Blocks the calling loop thread for the base time plus 0–999 ms and returns the actual wait.
     * For example, base 2000 and a draw of 437 sleep 2437 ms.
     */
    private fun sleepRandom(baseTimeMs: Int): Int {
        var timeMs = baseTimeMs
        val random = Random().nextInt(1000)
        timeMs += random

        // Uses SystemClock.sleep, which waits without throwing when the thread is interrupted.
        SystemClock.sleep(timeMs.toLong())

        return timeMs
    }

    /**
     * 如果要测试多类型的数据，请用这里
     * */
    private fun dispatchNotice(list: List<Any?>?, notice: AbsNotice<*>?) {
        // Posts to the main thread rather than calling the listener directly; a null listener at
        // run time simply drops the notice.
        handler!!.post {
            listener?.onUpdateView(list, notice)
        }
    }

    /**
     * Receives mock output: a list (possibly empty) with a null notice, or a null list with a
     * single notice.
     */
    interface MockChatMsgListener {

        fun onUpdateView(list: List<Any?>?, notice: AbsNotice<*>?)
    }
}
