/*
 * Drives a live room's chat list. Incoming notices and fetched history are gathered into a locked
 * double buffer, and a main-thread task repeating every refreshInterval milliseconds swaps that
 * buffer and posts the newest messages through LiveData. setRoom picks the path: it either
 * prepends the room bean's cached messages or fetches history, which is then replayed one message
 * per tick while live notices queue behind it. onNotice filters, reports and deduplicates each
 * live notice before queuing it, and welcome notices that arrive before history loads are held
 * until the history result is combined. release stops the ticking and drops pending work, and
 * reset also clears the shown list and room tracking.
 */
package com.dallevex.nimo.impl.viewmodel;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.gift.api.IGiftApi;
import com.dallevex.nimo.gift.api.IGiftEvent;
import com.dallevex.nimo.impl.ChatRoomMessageFilter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.bean.ChatRoomBean;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.AbsNotice;
import com.dallevex.nimo.impl.notice.ChatGiftBean;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgInfo;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.ChatMsgEffect;
import com.calnorel.wup.nimobase.GiftEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.MessageNotice;
import com.duowan.NimoStreamer.WinnerData;
import com.duowan.Nimo.RoomWelcomeNotice;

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

    /**
     * Static, so every instance shares this flag. While it is false the refresh task stops
     * flushing and sets loading to true instead; a message or gift sent by the current user, or a
     * reset, turns it back on.
     */
    private static boolean sPublicScreenEnabled = true;

    /**
     * Receives the trimmed front buffer on every flush, and null on reset.
     */
    private MutableLiveData messageList = new MutableLiveData();
    /**
     * True while the public screen is off and buffered messages are waiting; false after a flush
     * or a reset.
     */
    private MutableLiveData loadingState = new MutableLiveData();
    /**
     * Set to the current time on every tick, giving observers a heartbeat every refreshInterval.
     */
    private MutableLiveData timeLive = new MutableLiveData();
    /**
     * Holds welcome notices deferred by deferWelcomeNotice until loadHistory's combining step
     * drains them.
     */
    private LinkedList<AbsNotice> pendingNotices = new LinkedList<>();
    /**
     * Producers write to its back list; flushMessages swaps the lists and publishes the front.
     */
    private DoubleBufferQueue messageBuffer = new DoubleBufferQueue();

    /**
     * Holds history events still to replay. It is non-null only from an adopted loadHistory result
     * until the tick that empties it, and while it holds entries, live notices are appended here
     * instead of to the buffer.
     */
    private List historyMessages = null;
    /**
     * Size of the history list when it was adopted. Replay moves one event per tick until
     * historyIndex reaches this size, then dumps whatever remains, including live notices appended
     * meanwhile.
     */
    private int historySize = 0;
    private int historyIndex = 0;

    /**
     * True when setRoom is called for a preview; cleared if the bean carries no cached messages.
     */
    private boolean needPreload;
    private boolean autoScrollEnabled = true;
    /**
     * Set by startRefresh; until then, welcome notices are deferred.
     */
    private boolean historyLoaded;
    /**
     * Lets only the first matching welcome notice through for each room.
     */
    private boolean welcomeShown;

    /**
     * Bound to the looper of the thread that creates the view model. The refresh task runs there
     * and calls LiveData setValue, which LiveData only allows on the main thread.
     */
    private Handler uiHandler = new Handler();

    /**
     * Total number of messages flushed since the last reset; compared with maxMessageCount to
     * derive overflowCount.
     */
    private long receivedCount = 0;
    private volatile int overflowCount = 0;

    /**
     * Upper bound on the number of messages in each posted list; older entries beyond it are
     * dropped at flush.
     */
    private int maxMessageCount = 300;

    /**
     * Set when a type 2 notice passes checkSelfMessage with a logged-in user; cleared only by
     * reset.
     */
    public boolean hasNewMessage = false;

    public List cachedMessages = null;

    private IChatRoomModel chatRoomModel;
    private ChatRoomBean roomBean;
    /**
     * The room whose history list was last adopted. loadHistory skips a room equal to it, and
     * reset zeroes it so the next load fetches again.
     */
    private long lastRoomId;
    /**
     * Optional; any notice it matches is dropped before any other handling.
     */
    private ChatRoomMessageFilter messageFilter;
    private CompositeDisposable disposables;

    /**
     * Flushing happens only while this is 0.
     */
    private int scrollState;

    /**
     * Delay in milliseconds between ticks. It also paces history replay: unless the template type
     * is 1, 20 history messages take about 20 ticks, roughly 10 seconds.
     */
    private long refreshInterval = 500;

    // Feeds history messages into the buffer one per tick, then flushes the buffer to the UI.
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Replay moves one history event per tick while fewer than historySize have been moved
            // and the current room's template type is not 1. Otherwise the remaining list is
            // appended to the buffer in one go and replay ends.
            if (historyMessages != null && !historyMessages.isEmpty()) {
                if (historyIndex < historySize && roomBean != null && roomBean.getTemplateType() != 1) {
                    historyIndex++;
                    messageBuffer.addNotice((AbsNotice) historyMessages.remove(0));
                } else {
                    messageBuffer.addAllNotices(historyMessages);
                    historyMessages.clear();
                    historyMessages = null;
                }
            }

            // Flushing waits until the list is idle, auto-scroll is on and something is buffered.
            // While the public screen is off, messages keep accumulating in the back buffer and
            // only the loading flag is raised.
            if (scrollState == 0 &&
                    messageBuffer.getBackSize() > 0 &&
                    isAutoScrollEnabled()) {
                if (sPublicScreenEnabled) {
                    flushMessages();
                    loadingState.setValue(false);
                } else {
                    loadingState.setValue(true);
                }
            }

            timeLive.setValue(System.currentTimeMillis());
            // The task reposts itself, so it keeps running until release removes the handler's
            // callbacks.
            uiHandler.postDelayed(this, refreshInterval);
        }
    };

    public synchronized void setRoom(ChatRoomBean curRoomInfo, boolean isPreview) {
        // A repeated call for the same room is ignored when CommonUtil.isEmptyString reports the
        // new bean's anchor name, leaving the current list and buffers untouched.
        if (curRoomInfo != null
                && CommonUtil.isEmptyString(curRoomInfo.getAnchorName())
                && roomBean != null && curRoomInfo.getId() == roomBean.getId()) {
            return;
        }

        roomBean = curRoomInfo;
        needPreload = isPreview;

        // The first call creates the model and the disposable container. Later calls reset the
        // previous room's state instead, which also zeroes lastRoomId so that loadHistory fetches
        // again.
        if (chatRoomModel == null) {
            chatRoomModel = new ChatRoomModelImpl();
            disposables = new CompositeDisposable();
        } else {
            reset();
        }

        historyLoaded = false;
        welcomeShown = false;

        // A preview shows the bean's cached messages right away and skips the history fetch;
        // otherwise ticking starts only once the history request completes or fails.
        if (needPreload) {
            preloadCachedMessages();
            startRefresh();
        } else {
            loadHistory();
        }
    }

    private void preloadCachedMessages() {
        if (!needPreload) {
            return;
        }

        // Cached messages are placed ahead of anything already buffered; an absent or empty list
        // turns preloading off.
        List cachedList = roomBean == null ? null : roomBean.getMessageList();
        if (cachedList == null || cachedList.size() <= 0) {
            needPreload = false;
            return;
        }
        messageBuffer.prependAll(cachedList);
    }

    public boolean isAutoScrollEnabled() {
        return autoScrollEnabled;
    }

    private void startRefresh() {
        uiHandler.post(refreshTask);
        // Marks history as loaded on the failure path too, so welcome notices for this room stop
        // being deferred from here on.
        historyLoaded = true;
    }

    public void release() {
        // Removes every pending callback, which stops the refresh loop.
        uiHandler.removeCallbacksAndMessages(null);

        if (historyMessages != null) {
            historyMessages.clear();
            historyMessages = null;
            historySize = 0;
            historyIndex = 0;
        }

        messageBuffer.clearBack();

        // clear disposes an in-flight history request while keeping the container usable for the
        // next room.
        if (disposables != null) {
            disposables.clear();
        }
    }

    public void reset() {
        lastRoomId = 0;
        loadingState.setValue(false);
        // The shown list is emptied by posting null, the public screen is re-enabled and the flush
        // counters restart, so overflowCount is measured from zero again.
        messageList.postValue(null);

        release();
        setPublicScreenEnabled(true);
        receivedCount = 0;
        hasNewMessage = false;
    }

    private void loadHistory() {
        // A room whose history was already adopted is not fetched again.
        long roomId = roomBean.getId();
        if (lastRoomId == roomId) {
            return;
        }

        // These events are built before the request, from the room bean as it is at this moment,
        // and are captured by the combining function.
        LivingRoomMessageEvent systemMessageEvent = createNoServiceEvent();
        LivingRoomMessageEvent liveStartMessageEvent = createLiveStartEvent();
        LivingRoomMessageEvent announcementMessageEvent = createAnnouncementEvent();

        Observable observable = Observable.just(new ArrayList());
        // A failed fetch becomes an empty list, so zip still emits and refreshing still starts.
        Observable<List<LivingRoomMessageEvent<?>>> observable1 = chatRoomModel.fetchRoomHistory(roomId).map(new Function<GetRoomHistoryMsgRsp, List<LivingRoomMessageEvent<?>>>() {
            @Override
            public List apply(GetRoomHistoryMsgRsp getRoomHistoryMsgRsp) {
                return parseHistory(getRoomHistoryMsgRsp);
            }
        }).onErrorReturn(new Function<Throwable, List<LivingRoomMessageEvent<?>>>() {
            @Override
            public List apply(Throwable throwable) {
                LogUtil.debugWithTag("getRoomHistoryMsgInfo", "=================fail");
                return new ArrayList();
            }
        });

        // zip emits once all three sources have emitted. Because the history stream delivers on
        // the main thread, the combining function and the subscriber run there too.
        Disposable disposable = Observable.zip(Observable.just(roomId), observable, observable1, new Function3<Long, List<LivingRoomMessageEvent<?>>, List<LivingRoomMessageEvent<?>>, List<LivingRoomMessageEvent<?>>>() {
            @Override
            public List apply(Long id, List old, List rs) {
                // With the empty seed list, the result is built around the history. For history
                // h1, h2, h3 with both optional events present, it becomes [system notice,
                // announcement, h1, h2, h3, live start].
                if (old.size() == 0) {
                    rs.add(liveStartMessageEvent);
                    if (announcementMessageEvent != null) {
                        rs.add(0, announcementMessageEvent);
                    }
                    old = rs;
                } else {
                    old.addAll(rs);
                }

                if (systemMessageEvent != null) {
                    old.add(0, systemMessageEvent);
                }

                // Held notices are popped in arrival order up to the first welcome notice for this
                // room, which is appended last; every other held notice is discarded.
                while (!pendingNotices.isEmpty()) {
                    AbsNotice notice = pendingNotices.pop();
                    if (notice.getMessageType() == 31 &&
                            ((RoomWelcomeNotice) notice.getData()).getLRoomId() == roomId) {
                        old.add((LivingRoomMessageEvent) notice);
                        pendingNotices.clear();
                        break;
                    }
                }
                return old;
            }
        }).subscribe(new Consumer<List<LivingRoomMessageEvent<?>>>() {
            @Override
            public void accept(List t) {
                // An empty result, or a room already adopted, leaves replay state unchanged, but
                // refreshing starts either way.
                if (t.size() > 0 && roomId != lastRoomId) {
                    lastRoomId = roomId;
                    historyMessages = t;
                    historySize = t.size();
                    historyIndex = 0;
                }

                startRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                startRefresh();
            }
        });

        disposables.add(disposable);
    }

    private LivingRoomMessageEvent createLiveStartEvent() {
        MessageNotice livingNotice = new MessageNotice();
        // The live-start notice carries the anchor name as its content.
        livingNotice.sContent = roomBean.getAnchorName();
        return new LivingRoomMessageEvent<MessageNotice>(1, livingNotice);
    }

    private LivingRoomMessageEvent createNoServiceEvent() {
        LivingRoomMessageEvent result = null;
        String anchorCountryCode = roomBean.getAnchorCountryCode();
        // A localized system notice is produced only when the anchor country code equals "TH",
        // ignoring case; otherwise the result is null and nothing is prepended.
        if ("TH".equalsIgnoreCase(anchorCountryCode)) {
            MessageNotice noServiceNotice = new MessageNotice();
            noServiceNotice.sContent = ResourceUtils.getString2(R.string.room_sys_mes_music);
            result = new LivingRoomMessageEvent<MessageNotice>(17, noServiceNotice);
        }
        return result;
    }

    private LivingRoomMessageEvent createAnnouncementEvent() {
        LivingRoomMessageEvent announcementEvent = null;
        String announcement = roomBean.getAnchorAnnouncement();
        // An announcement event exists only for a non-empty announcement with template type 3.
        if (!TextUtils.isEmpty(announcement) && roomBean.getTemplateType() == 3) {
            announcementEvent = new LivingRoomMessageEvent<String>(39, announcement);
        }

        return announcementEvent;
    }

    private List parseHistory(GetRoomHistoryMsgRsp rsp) {
        List rs = new ArrayList();
        ArrayList<GetRoomHistoryMsgInfo> contentList = rsp.getVContentList();
        // Type 1 entries are kept unless their business info flags pay chat or has a positive
        // voice-emoji count. Type 2 entries are expanded into gift events, and all other types are
        // dropped.
        for (int i = 0; i < contentList.size(); i++) {
            GetRoomHistoryMsgInfo curMsg = contentList.get(i);
            if (curMsg.getType() == 1) {
                if (curMsg.getTContentMsg().tMessageBussInfo == null ||
                        (curMsg.getTContentMsg().tMessageBussInfo.iIsPayChat != 1 &&
                                curMsg.getTContentMsg().tMessageBussInfo.iIsVoiceEmoji <= 0)) {
                    rs.add(new LivingRoomMessageEvent(2, curMsg.getTContentMsg()));
                }
            } else if (curMsg.getType() == 2) {
                // A gift entry is skipped when the gift feature, the gift itself or its chat
                // effects are unavailable.
                IGiftApi giftApi = (IGiftApi) FeatureManager.getFeature(IGiftEvent.class);
                if (giftApi == null) {
                    continue;
                }
                GiftItem tGiftItem = giftApi.getGiftById(curMsg.getTContentGift().iItemType);
                if (tGiftItem == null) {
                    continue;
                }
                GiftEffect tGiftEffect = tGiftItem.getTGiftResource().getTGiftEffect();
                if (tGiftEffect == null || tGiftEffect.getVChatMsgEffect() == null) {
                    continue;
                }
                ArrayList<ChatMsgEffect> vChatMsgEffect = tGiftEffect.getVChatMsgEffect();
                // One event is created per chat-message effect, so a gift with two effects yields
                // two gift events.
                for (int index = 0; index < vChatMsgEffect.size(); index++) {
                    ChatMsgEffect curChatMsgEffect = vChatMsgEffect.get(index);
                    ChatGiftBean chatGiftBean = new ChatGiftBean(curMsg.getTContentGift(), curChatMsgEffect.sResource, tGiftItem.getICostCoin());
                    LivingRoomMessageEvent rsMessage = new LivingRoomMessageEvent<ChatGiftBean>(3, chatGiftBean);
                    rs.add(rsMessage);
                }
            }

        }
        LogUtil.debugWithTag("getRoomHistoryMsgInfo", "=================size:" + rs.size());
        return rs;

    }

    private boolean deferWelcomeNotice(AbsNotice addItem) {
        // Type 31 notices are held while history is not loaded, or while they name a room other
        // than the current bean; with a null bean, only the first check applies.
        if (addItem.messageType == 31) {
            if (!historyLoaded || ((roomBean != null) &&
                    ((RoomWelcomeNotice) addItem.getData()).getLRoomId() != roomBean.getId())) {
                pendingNotices.add(addItem);
                return true;
            }

            // After the first welcome notice for this room passes, later ones are dropped until
            // setRoom clears the flag.
            if (welcomeShown) {
                return true;
            }

            welcomeShown = true;
        }

        return false;
    }

    public void setAutoScrollEnabled(boolean enabled) {
        autoScrollEnabled = enabled;
    }

    public void setMessageFilter(ChatRoomMessageFilter filter) {
        messageFilter = filter;
    }

    public MutableLiveData getMessageListData() {
        return messageList;
    }

    public MutableLiveData getTimeLiveData() {
        return timeLive;
    }

    public MutableLiveData getLoadingStateData() {
        return loadingState;
    }

    public void setScrollState(int newState) {
        scrollState = newState;
    }

    public void onNotice(AbsNotice addItem) {
        if (addItem == null) {
            return;
        }

        // Steps run in order: filter, self-message check, sensitive-word handling, welcome
        // deferral, queuing, then the lottery copy.
        if (messageFilter != null && messageFilter.matches(addItem)) {
            return;
        }

        checkSelfMessage(addItem);
        handleSensitiveWord(addItem);
        if (deferWelcomeNotice(addItem)) {
            return;
        }

        enqueueNotice(addItem);
        handleLotteryWinner(addItem);
    }

    public static boolean isPublicScreenEnabled() {
        return sPublicScreenEnabled;
    }

    public void setPublicScreenEnabled(boolean enabled) {
        sPublicScreenEnabled = enabled;
    }

    private void handleLotteryWinner(AbsNotice addItem) {
        if (addItem.messageType == 12) {
            BSLotteryEndBoardcast bsLotteryEndBoardcast = (BSLotteryEndBoardcast) addItem.getData();
            if (bsLotteryEndBoardcast == null || bsLotteryEndBoardcast.vWinners == null) {
                return;
            }

            // If the current user's id appears among the winners, a cloned broadcast with
            // iAwardType 1000 is queued in addition to the original; only the first match counts.
            for (WinnerData data : bsLotteryEndBoardcast.vWinners) {
                if (data.lUid == UserMgr.getInstance().getUdbUserId()) {
                    addItem = new LivingRoomMessageEvent(12, ((BSLotteryEndBoardcast) addItem.getData()).clone());
                    ((BSLotteryEndBoardcast) ((LivingRoomMessageEvent) addItem).getData()).iAwardType = 1000;
                    enqueueNotice((LivingRoomMessageEvent) addItem);
                    break;
                }
            }
        }
    }

    private void handleSensitiveWord(AbsNotice addItem) {
        if (addItem.messageType == 2) {
            // Reports the content, shows a toast and queues a copy with the flag cleared; the
            // original notice then continues through onNotice.
            if (((MessageNotice) addItem.getData()).bFindSWord) {
                Map<String, String> param = new HashMap<>();
                param.put("result", ((MessageNotice) addItem.getData()).getSContent());
                DataReportManager.getInstance().reportEvent("room_besensitived", param);
                ToastUtil.showResToast(R.string.sensitive_fail, Toast.LENGTH_SHORT);
                MessageNotice clone = (MessageNotice) ((MessageNotice) addItem.getData()).clone();
                clone.bFindSWord = false;
                enqueueNotice(new LivingRoomMessageEvent(2, clone));
            }
        }
    }

    private void checkSelfMessage(AbsNotice addItem) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        // Without a logged-in user nothing is checked, and hasNewMessage is not set either.
        if (userInfo == null) {
            return;
        }

        boolean selfMessage = false;

        if (addItem.messageType == 2) {
            selfMessage = ((MessageNotice) addItem.getData()).tUserInfo.lUid == userInfo.udbUserId;

            hasNewMessage = true;
        } else if (addItem.messageType == 3) {
            selfMessage = ((ChatGiftBean) addItem.getData()).getPacket().lSenderUid == userInfo.udbUserId;
        }

        // Sending a message or gift yourself re-enables the public screen, so the next tick
        // flushes again.
        if (selfMessage) {
            setPublicScreenEnabled(true);
        }
    }

    private synchronized void flushMessages() {
        // After the swap, the front holds everything produced since the last flush and the back is
        // empty for producers.
        messageBuffer.swap();

        List rs = messageBuffer.getFront();
        // Only the newest maxMessageCount entries are kept: with 350 buffered and a limit of 300,
        // the first 50 are removed.
        if (rs.size() > maxMessageCount) {
            rs.subList(0, rs.size() - maxMessageCount).clear();
        }

        updateReceivedCount(rs.size());
        messageList.postValue(rs);
    }

    private void enqueueNotice(AbsNotice notice) {
        // While history replay is pending, live notices go to the end of the history list so that
        // they follow it; the cast requires each one to be a LivingRoomMessageEvent.
        if (historyMessages != null && !historyMessages.isEmpty()) {
            historyMessages.add((LivingRoomMessageEvent) notice);
        } else {
            messageBuffer.addNotice(notice);
        }
    }

    // Tracks how many of the flushed messages go beyond the display limit.
    private void updateReceivedCount(int size) {
        // Example with a limit of 300: 250 received, then a flush of 80, gives 250 + 80 - 300 =
        // 30. A later flush of 20 finds 330 received, so all 20 count. With exactly 300 received,
        // any non-empty flush also counts in full.
        if (receivedCount > maxMessageCount) {
            overflowCount = size;
        } else if (receivedCount + size <= maxMessageCount) {
            overflowCount = 0;
        } else if (receivedCount + size > maxMessageCount) {
            overflowCount = (int) (receivedCount + size - maxMessageCount);
        }

        receivedCount += size;
    }

    public int getOverflowCount() {
        return overflowCount;
    }

    /**
     * Both lists are guarded by the queue's own lock. Producers touch only the back list, and the
     * front list is read without locking after a swap.
     */
    private static class DoubleBufferQueue {
        // List<AbsNotice>
        private List frontBuffer = new ArrayList<>();
        // List<AbsNotice>
        private List backBuffer = new ArrayList<>();

        public void clearBack() {
            synchronized (this) {
                backBuffer.clear();
            }
        }

        // List<AbsNotice>
        public List getFront() {
            return frontBuffer;
        }

        public int getBackSize() {
            synchronized (this) {
                return backBuffer.size();
            }
        }

        public void addNotice(AbsNotice notice) {
            synchronized (this) {
                backBuffer.add(notice);
            }
        }

        public void addAllNotices(List l) {
            synchronized (this) {
                backBuffer.addAll(l);
            }
        }

        /**
         * Inserts at index 0, keeping the given order ahead of existing entries.
         */
        public void prependAll(List l) {
            synchronized (this) {
                backBuffer.addAll(0, l);
            }
        }

        // 交换前后缓冲区
        public void swap() {
            // The former front becomes the new back and is emptied, so each swap starts a fresh
            // accumulation.
            synchronized (this) {
                List t = frontBuffer;
                frontBuffer = backBuffer;
                backBuffer = t;

                t.clear();
            }
        }
    }
}
