/*
 * Keeps a live-room chat list for the UI: incoming notices go through addNotice into a
 * synchronized queue, and a handler loop started by startRefresh periodically moves the queued
 * batch into messagesLiveData. switchRoom must run first because it creates the model and the
 * disposable container, then either restores cached messages or loads room history, which is
 * placed ahead of any live notices already queued. Welcome notices are held in pendingNotices
 * until history has loaded. The loop also posts a tick time, raises a new-message flag while the
 * user is scrolled away from the bottom, and tracks how many messages the 300-entry cap has
 * dropped.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.Nimo.RoomWelcomeNotice;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.ChatMsgEffect;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgInfo;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.GiftEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.entity.jce.ScenarizedChatRsp;
import com.dallevex.nimo.entity.jce.SceneChat;
import com.duowan.NimoStreamer.WinnerData;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.IChatRoomModel;
import com.dallevex.nimo.repository.living_room.model.impl.ChatRoomModelImpl;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChatRoomViewModel extends ViewModel {
    private static final String TAG = ChatRoomViewModel.class.getSimpleName();

    private IChatRoomModel chatRoomModel;
    private CompositeDisposable disposables;
    /**
     * Receives each flushed batch; the list object is reused by the queue, so its contents only
     * hold until the next flush.
     */
    private MutableLiveData<List<AbsNotice>> messagesLiveData = new MutableLiveData<>();
    /**
     * Set true by the refresh loop when messages are waiting but the list is not at the bottom,
     * and back to false once they are flushed.
     */
    private MutableLiveData<Boolean> newMessageLiveData = new MutableLiveData<>();
    private MutableLiveData<Long> timeLiveData = new MutableLiveData<>();
    private RoomBean room;
    /**
     * Room whose history was last inserted; loadHistory skips a room equal to it, and
     * resetRoomState sets it back to 0 so the next load runs.
     */
    private long lastLoadedRoomId;
    /**
     * Becomes true only in startRefresh; until then welcome notices are parked in pendingNotices.
     */
    private boolean historyLoaded;
    private boolean welcomeShown;
    /**
     * Welcome notices (type 31) that arrived before history finished or for another room;
     * loadHistory drains this list.
     */
    private LinkedList<AbsNotice> pendingNotices = new LinkedList<>();
    private boolean useCachedMessages;
    private DoubleBufferQueue messageBuffer = new DoubleBufferQueue();
    /**
     * Starts true; the loop flushes only while this is true, and checkSelfMessage forces it true
     * when the user's own chat or gift arrives.
     */
    private boolean atBottom = true;
    private boolean flushEnabled = true;
    private Handler handler = new Handler();

    private long totalCount = 0;
    private volatile int removedCount = 0;
    private int maxMessages = 300;
    /**
     * Any non-zero value stops the loop from both flushing and raising the new-message flag.
     */
    private int lockState;
    public boolean hasSentChat = false;
    private ChatRoomMessageFilter messageFilter;
    /**
     * Tick period for the refresh loop: 500 ms below Android 5.0 (API 21), 100 ms from then on.
     */
    private long refreshIntervalMs = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 500 : 100;

    /**
     * Runs on the handler's thread and reposts itself every refreshIntervalMs until release or
     * resetRoomState removes all callbacks. setValue is used here, so the handler must belong to
     * the main looper, as the no-argument Handler takes the constructing thread's looper.
     */
    private Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            int writeSize = messageBuffer.getWriteSize();
            // Flush only when the user sees the bottom of the list, nothing locks it, flushing is
            // enabled and at least one notice is queued.
            boolean change = atBottom && lockState == 0 && writeSize > 0 && isFlushEnabled();
            if (change) {
                flushBuffer();
                newMessageLiveData.setValue(false);
            }
            // Same queue and lock conditions but scrolled up: keep messages queued and just signal
            // that new ones exist.
            if (!atBottom && lockState == 0 && writeSize > 0 && isFlushEnabled()) {
                newMessageLiveData.setValue(true);
            }

            // Posted on every tick, even with nothing to flush.
            timeLiveData.setValue(System.currentTimeMillis());
            handler.postDelayed(this, refreshIntervalMs);
        }
    };

    /**
     * Stops the refresh loop, drops queued notices and cancels pending history requests; the
     * container stays usable after clear.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        messageBuffer.clearWriteBuffer();
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * History requests pass true only when the A/B value for this key is exactly 1.
     */
    private boolean useTafSignal() {
        int useTaf = ABTestManager.getInstance().getValue("taf_signal_gray_release");
        return useTaf == 1;
    }

    /**
     * Rebuilds state when there is no room yet, when the current room has a non-empty anchor name,
     * or when the id changes. The first call creates the model and disposables; later calls reset
     * the previous room's state instead. With restoreCache the cached list is used and no history
     * is requested, even when restoreCachedMessages finds nothing and the buffer starts empty.
     */
    public synchronized void switchRoom(RoomBean newRoom, boolean restoreCache) {
        if (room == null || !CommonUtil.isEmpty(room.getAnchorName()) || room.getId() != newRoom.getId()) {

            //重置数据
            this.room = newRoom;
            this.useCachedMessages = restoreCache;
            if (messageFilter != null) {
                messageFilter.setRoom(room);
            }
            if (chatRoomModel == null) {
                chatRoomModel = new ChatRoomModelImpl();
                disposables = new CompositeDisposable();
            } else {
                resetRoomState();
            }

            historyLoaded = false;
            welcomeShown = false;

            // 加载历史数据
            if (useCachedMessages) {
                restoreCachedMessages();
                startRefresh();
            } else {
                loadHistory();
            }
        }
    }

    /**
     * Calls disposables.clear(), and disposables is only created by the first switchRoom, so this
     * must not run before that.
     */
    public void resetRoomState() {
        lastLoadedRoomId = 0;
        newMessageLiveData.setValue(false);
        // postValue(null) tells observers the list is empty; it is delivered later on the main
        // thread, unlike the setValue just above.
        messagesLiveData.postValue(null);
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
        messageBuffer.clearWriteBuffer();
        setAtBottom(true);
        totalCount = 0;
        hasSentChat = false;
    }

    public void setMessageFilter(ChatRoomMessageFilter filter) {
        this.messageFilter = filter;
    }

    /**
     * 添加处理过的消息
     *
     * @param notice
     */
    public void addNotice(AbsNotice notice) {
        // A notice the filter rejects is dropped before any side effect, including the
        // self-message and sensitive-word checks.
        if (notice != null &&
                (messageFilter == null || !messageFilter.isFiltered(notice))) {
            //查询消息是否是自己发的
            checkSelfMessage(notice);
            //用户输入了敏感词汇
            handleSensitiveWord(notice);
            //欢迎语
            if (deferWelcomeNotice(notice)) return;
            //聊天amd 礼物消息
            messageBuffer.addNotice(notice);
            //获取抽奖获奖信息
            handleLotteryWinner(notice);
        }
    }

    /**
     * Returns true when a welcome notice (type 31) must not be queued now: before history loads or
     * for another room it is parked in pendingNotices, and once one welcome has been let through
     * further ones are dropped. Its data is cast to RoomWelcomeNotice, so type 31 has to carry
     * that class.
     */
    private boolean deferWelcomeNotice(AbsNotice notice) {
        if (notice.messageType == 31) {
            if (!historyLoaded ||(room!=null && ((RoomWelcomeNotice) notice.getData()).getLRoomId() != room.getId())) {
                pendingNotices.add(notice);
                return true;
            } else if (welcomeShown) {
                return true;
            } else {
                welcomeShown = true;
            }
        }
        return false;
    }

    /**
     * Only rooms whose anchor country code is TH, in any case, get this system tip (type 17);
     * others get null.
     */
    private LivingRoomMessageEvent buildMusicTipEvent() {
        LivingRoomMessageEvent musicTipEvent = null;
        if ("TH".equalsIgnoreCase(room.getAnchorCountryCode())) {
            MessageNotice messageNotice = new MessageNotice();
            messageNotice.sContent = ResourceUtils.getString(R.string.room_sys_mes_music);
            musicTipEvent = new LivingRoomMessageEvent<>(17, messageNotice);
        }
        return musicTipEvent;
    }

    /**
     * Wraps the anchor name as a type 1 notice, which loadHistory puts at the top of the history.
     */
    private LivingRoomMessageEvent buildAnchorNameEvent() {
        MessageNotice messageNotice = new MessageNotice();
        messageNotice.sContent = room.getAnchorName();
        return new LivingRoomMessageEvent<>(1, messageNotice);
    }

    /**
     * Builds the first screen of a room: history is fetched, any fetch error becomes an empty
     * list, and the zip combines it with a start list and the room id. The refresh loop starts
     * once this settles, by success or error, which in turn lets welcome notices through.
     */
    private void loadHistory() {
        long roomId = room.getId();
        if (lastLoadedRoomId == roomId) return;
        LivingRoomMessageEvent musicTipEvent = buildMusicTipEvent();
        LivingRoomMessageEvent anchorNameEvent = buildAnchorNameEvent();
        // Always an empty list, so the combiner always takes its first branch.
        Observable<List<LivingRoomMessageEvent>> startHistory = Observable.just(new ArrayList());

        Observable<List<LivingRoomMessageEvent>> roomHistoryMsgInfo2 = chatRoomModel.getRoomHistoryMsg2(roomId, useTafSignal())
                .map(new Function<GetRoomHistoryMsgRsp, List<LivingRoomMessageEvent>>() {
                    @Override
                    public List<LivingRoomMessageEvent> apply(GetRoomHistoryMsgRsp getRoomHistoryMsgRsp) throws Exception {
                        return convertHistory(getRoomHistoryMsgRsp);
                    }
                }).onErrorReturn(new Function<Throwable, List<LivingRoomMessageEvent>>() {
                    @Override
                    public List<LivingRoomMessageEvent> apply(Throwable throwable) throws Exception {
                        LogUtil.log("getRoomHistoryMsgInfo", "=================fail");
                        return new ArrayList<LivingRoomMessageEvent>();
                    }
                });


        Disposable subscribe = Observable.zip(Observable.just(roomId), startHistory, roomHistoryMsgInfo2,
                new Function3<Long, List<LivingRoomMessageEvent>, List<LivingRoomMessageEvent>, List<LivingRoomMessageEvent>>() {
                    @Override
                    public List<LivingRoomMessageEvent> apply(Long aLong, List<LivingRoomMessageEvent> startList, List<LivingRoomMessageEvent> historyList) throws Exception {
                        List<LivingRoomMessageEvent> result;
                        // History [h1, h2] becomes [anchorName, h1, h2], then [musicTip,
                        // anchorName, h1, h2] for a TH room.
                        if (startList.size() == 0) {
                            result = historyList;
                            result.add(0, anchorNameEvent);
                        } else {
                            startList.addAll(historyList);
                            result = startList;
                        }
                        if (musicTipEvent != null)
                            result.add(0, musicTipEvent);

                        // Notices are popped and discarded until one is a welcome for this room;
                        // that one is appended at the end and the rest are cleared, so at most one
                        // welcome survives.
                        while (!pendingNotices.isEmpty()) {
                            AbsNotice notice = pendingNotices.pop();
                            if (notice.getMessageType() == 31) {
                                if (((RoomWelcomeNotice) notice.getData()).getLRoomId() == roomId) {
                                    result.add((LivingRoomMessageEvent) notice);
                                    pendingNotices.clear();
                                    break;
                                }
                            }
                        }
                        return result;
                    }
                }).subscribe(new Consumer<List<LivingRoomMessageEvent>>() {
                    @Override
                    public void accept(List<LivingRoomMessageEvent> messages) throws Exception {
                        // The anchor-name entry makes the list non-empty; the id check keeps the
                        // same room's history from being inserted twice.
                        if (messages.size() > 0 && roomId != lastLoadedRoomId) {
                            lastLoadedRoomId = roomId;
                            // Inserted at index 0 so history sits ahead of live notices queued
                            // while the request was running.
                            messageBuffer.insertAllNotices(0, messages);
                        }
                        startRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        startRefresh();
                    }
                });
        disposables.add(subscribe);
    }

    /**
     * 检查是否是自己的消息
     *
     * @param notice
     */
    private void checkSelfMessage(AbsNotice notice) {
        // A chat (type 2) or gift (type 3) sent by the logged-in user jumps the list to the bottom
        // so the user sees it on the next tick. Nothing happens while no user is logged in.
        boolean auto = false;
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo == null) return;
        if (notice.messageType == 2) {
            if (((MessageNotice) notice.getData()).tUserInfo.lUid == userInfo.udbUserId) {
                auto = true;
            }
            // Set for every type 2 notice that reaches this point, whatever its sender.
            hasSentChat = true;
        } else if (notice.messageType == 3) {
            if (((ChatGiftBean) notice.getData()).getGift().lSenderUid == userInfo.udbUserId) {
                auto = true;
            }
        }
        if (auto) {
            setAtBottom(true);
        }
    }

    /**
     * 处理非法消息
     *
     * @param notice
     */
    private void handleSensitiveWord(AbsNotice notice) {
        // For a chat flagged as containing a sensitive word: record the event, show a toast, and
        // queue a clone with the flag cleared. The clone goes in ahead of the original notice,
        // which addNotice queues right after this returns.
        if (notice.messageType == 2) {
            if (((MessageNotice) notice.getData()).bFindSWord) {
                Map<String, String> params = new HashMap<>();
                params.put("result", ((MessageNotice) notice.getData()).getSContent());
                DataTrackerManager.getInstance().trackEvent("room_besensitived", params);
                ToastUtil.show(R.string.sensitive_fail, 0);
                MessageNotice messageNotice = (MessageNotice) ((MessageNotice) notice.getData()).clone();
                messageNotice.bFindSWord = false;
                LivingRoomMessageEvent chatMessageEvents = new LivingRoomMessageEvent<>(2, messageNotice);
                messageBuffer.addNotice(chatMessageEvents);
            }
        }
    }

    /**
     * For a lottery-end broadcast (type 12) that lists the current user as a winner, queue a clone
     * with award type 1000 after the original; the break keeps it to one clone even if the user
     * appears twice.
     */
    private void handleLotteryWinner(AbsNotice notice) {
        if (notice.messageType == 12) {
            BSLotteryEndBoardcast bsLotteryEndBoardcast = (BSLotteryEndBoardcast) notice.getData();
            if (bsLotteryEndBoardcast != null && bsLotteryEndBoardcast.vWinners != null) {
                for (WinnerData data : bsLotteryEndBoardcast.vWinners) {
                    if (data.lUid == UserMgr.getInstance().getUserId()) {
                        BSLotteryEndBoardcast lotteryEndBoardcast = (BSLotteryEndBoardcast) ((BSLotteryEndBoardcast) notice.getData()).clone();
                        lotteryEndBoardcast.iAwardType = 1000;
                        LivingRoomMessageEvent chatMessageEvents = new LivingRoomMessageEvent<>(12, lotteryEndBoardcast);
                        messageBuffer.addNotice(chatMessageEvents);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Posting the task starts the loop; historyLoaded is raised here, so it holds on both the
     * cache path and after history settles.
     */
    private void startRefresh() {
        handler.post(refreshTask);
        historyLoaded = true;
    }


    /**
     * 尝试从LivingRoomManager中恢复消息
     */
    private void restoreCachedMessages() {
        if (useCachedMessages) {
            List<LivingRoomMessageEvent> messages = LivingRoomManager.getInstance().getCachedMessages();
            RoomBean roomInfo = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
            if (roomInfo != null && messages != null && messages.size() > 0) {
                messageBuffer.addAllNotices(messages);
            } else {
                useCachedMessages = false;
            }
        }
    }

    /**
     * Passes the list to LivingRoomManager only while it allows caching; switchRoom's restore path
     * reads it back.
     */
    public void reportMessages(List<LivingRoomMessageEvent> messages) {
        if (LivingRoomManager.getInstance().canCacheMessages()) {
            //通知LivingRoomManager缓存列表
            LivingRoomManager.getInstance().cacheMessages(messages);
        }
    }

    /**
     * Swaps the queue, so the posted batch holds only notices added since the last flush. When the
     * batch is over maxMessages the oldest entries at the front are cut: 350 queued keeps the last
     * 300.
     */
    private synchronized void flushBuffer() {
        messageBuffer.swapBuffers();
        List<AbsNotice> messages = messageBuffer.getReadBuffer();
        if (messages.size() > maxMessages) {
            //最多留maxMessages条消息
            List<AbsNotice> sub = messages.subList(0, messages.size() - maxMessages);
            sub.clear();
        }
        int size = messages.size();
        updateMessageCount(size);
        messagesLiveData.postValue(messages);
    }

    public MutableLiveData<Long> getTimeLiveData() {
        return timeLiveData;
    }

    public void setAtBottom(boolean atBottom) {
        this.atBottom = atBottom;
    }

    public boolean isAtBottom() {
        return atBottom;
    }

    public boolean isFlushEnabled() {
        return flushEnabled;
    }

    public void setFlushEnabled(boolean enabled) {
        flushEnabled = enabled;
    }

    public MutableLiveData<Boolean> getNewMessageLiveData() {
        return newMessageLiveData;
    }

    public MutableLiveData<List<AbsNotice>> getMessagesLiveData() {
        return messagesLiveData;
    }

    /**
     * 更新消息总数
     *
     * @param messageCount
     */
    private void updateMessageCount(int messageCount) {
        //计算被清理掉的消息数
        if (totalCount > maxMessages) {
            removedCount = messageCount;
        } else if (totalCount + messageCount <= maxMessages) {
            removedCount = 0;
        } else if (totalCount + messageCount > maxMessages) {
            removedCount = (int) (totalCount + messageCount - maxMessages);
        }
        totalCount += messageCount;
    }

    public int getRemovedCount() {
        return removedCount;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    /**
     * @brief 转换历史消息
     * @param rsp 历史消息对象
     */
    private List<LivingRoomMessageEvent> convertHistory(GetRoomHistoryMsgRsp rsp) {
        List<LivingRoomMessageEvent> messages = new ArrayList<>();
        ArrayList<GetRoomHistoryMsgInfo> vContentList = rsp.getVContentList();
        for (int i = 0; i < vContentList.size(); i++) {
            GetRoomHistoryMsgInfo getRoomHistoryMsgInfo = vContentList.get(i);
            if (getRoomHistoryMsgInfo.getType() == 1) {
                LivingRoomMessageEvent event = new LivingRoomMessageEvent<>(2, getRoomHistoryMsgInfo.getTContentMsg());
                messages.add(event);
            } else if (getRoomHistoryMsgInfo.getType() == 2) {
                GiftItem giftItems = GiftDataListManager.getInstance().getGiftItem(getRoomHistoryMsgInfo.getTContentGift().iItemType);
                if (giftItems != null) {
                    GiftEffect giftEffect = giftItems.getTGiftResource().getTGiftEffect();
                    if (giftEffect != null && giftEffect.getVChatMsgEffect() != null) {
                        ArrayList<ChatMsgEffect> vChatMsgEfecet = giftEffect.getVChatMsgEffect();
                        for (int j = 0; j < vChatMsgEfecet.size(); j++) {
                            ChatMsgEffect effectVO = vChatMsgEfecet.get(j);
                            ChatGiftBean chatGift = new ChatGiftBean(getRoomHistoryMsgInfo.getTContentGift(), effectVO.sResource, giftItems.getICostCoin());
                            LivingRoomMessageEvent event = new LivingRoomMessageEvent<>(3, chatGift);
                            messages.add(event);
                        }
                    }
                }
            }
        }
        LogUtil.log("getRoomHistoryMsgInfo", "=================size:" + messages.size());
        return messages;
    }

    /**
     * A response with scenes yields one type 14 notice holding the whole response and records the
     * first scene's text and two options; a null or empty scene list gives an empty list.
     */
    private List<LivingRoomMessageEvent> convertGreeting(ScenarizedChatRsp greetingRsp) {
        List<LivingRoomMessageEvent> messages = new ArrayList<>();
        if (greetingRsp.vScenarizedChat != null && greetingRsp.vScenarizedChat.size() > 0) {
            messages.add(new LivingRoomMessageEvent(14, greetingRsp));
            SceneChat scenarizedChatVO = greetingRsp.vScenarizedChat.get(0);
            Map<String, String> params = new HashMap<>();
            params.put("content", scenarizedChatVO.sContent);
            params.put("option_content1", scenarizedChatVO.sOption_1);
            params.put("option_content2", scenarizedChatVO.sOption_2);
            DataTrackerManager.getInstance().trackEvent("live_talk_option_show", params);
            LogUtil.log("getGreetingMsg", "=================success");
        }
        LogUtil.log("getGreetingMsg", "=================size:" + messages.size());
        return messages;
    }

    /**
     * 双缓冲队列，保证读写的安全性
     *
     */
    private static class DoubleBufferQueue {

        private List<AbsNotice> writeBuffer = new ArrayList<>();
        private List<AbsNotice> readBuffer = new ArrayList<>();

        public void addNotice(AbsNotice notice) {
            synchronized (this) {
                readBuffer.add(notice);
            }
        }

        public void insertNotice(int index, AbsNotice notice) {
            synchronized (this) {
                readBuffer.add(index, notice);
            }
        }

        public void addAllNotices(List<? extends AbsNotice> notices) {
            synchronized (this) {
                readBuffer.addAll(notices);
            }
        }

        /**
         * Empties the intake list only; the last swapped-out batch is left as it is.
         */
        public void clearWriteBuffer() {
            synchronized (this) {
                readBuffer.clear();
            }
        }

        public void insertAllNotices(int index, List<? extends AbsNotice> notices) {
            synchronized (this) {
                readBuffer.addAll(index, notices);
            }
        }

        /**
         * Counts notices waiting for the next swap, not those already handed out.
         */
        public int getWriteSize() {
            synchronized (this) {
                return readBuffer.size();
            }
        }

        public List<AbsNotice> getReadBuffer() {
            return writeBuffer;
        }

        /**
         * 交换两个缓冲区，并清空新的写入缓冲区
         */
        public void swapBuffers() {
            synchronized (this) {
                List tmp = writeBuffer;
                writeBuffer = readBuffer;
                readBuffer = tmp;
                readBuffer.clear();
            }
        }
    }
}
