/*
 * Buffers incoming chat notices and publishes them to the UI in batches on a repeating handler
 * tick. onNewMessage filters each notice, reacts to the user's own, sensitive and lottery
 * messages, and appends to the write side of a DoubleBufferQueue. refreshTask runs every
 * refreshInterval ms. When auto-scroll and polling are on and displayLock is zero, it swaps the
 * buffers and posts the batch; when auto-scroll is off, it raises the new-message hint instead.
 * enterRoom must come first: it creates the model and disposables, then fills the queue from the
 * room cache or from loaded history. Both paths start the tick. release stops the tick and drops
 * pending writes.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Build;
import android.os.Handler;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.model.IChatRoomModel;
import com.dallevex.nimo.livingroom.model.impl.ChatRoomModelImpl;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.udb.bean.UserInfo;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.MessageNotice;
import com.duowan.NimoStreamer.WinnerData;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomViewModel extends ViewModel {


    private static final String TAG = "ChatRoomViewModel";
    // Binding
    private MutableLiveData<List<AbsNotice>> messagesLiveData = new MutableLiveData<>();
    /**
     * True while messages are waiting and auto-scroll is off; false after a publish or a room
     * reset.
     */
    private MutableLiveData<Boolean> newMessageHintData = new MutableLiveData<>();
    /**
     * Set to the current time on every tick, whether or not anything was published.
     */
    private MutableLiveData<Long> tickLiveData = new MutableLiveData<>();
    // Polling
    private DoubleBufferQueue messageQueue = new DoubleBufferQueue();

    private RoomBean room;
    private long currentRoomId;
    private boolean fromCache;
    private boolean autoScroll = true;
    private boolean polling = true;
    private CompositeDisposable disposables;

    private IChatRoomModel chatRoomModel;
    private ChatRoomMessageFilter messageFilter;

    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so refreshTask
     * and its setValue calls run on that thread.
     */
    private Handler uiHandler = new Handler();

    private long totalMessageCount = 0;
    /**
     * Written by updateOverflow, read through getOverflowCount.
     */
    private volatile int overflowCount = 0;
    /**
     * Caps the size of each published batch and is the threshold used by updateOverflow.
     */
    private int maxMessages = 300;
    public boolean ownMessageSent = false;
    /**
     * Any nonzero value pauses both publishing and the new-message hint.
     */
    private int displayLock;
    /**
     * Tick period in milliseconds: 500 below API 21 (Lollipop), 100 otherwise.
     */
    private long refreshInterval = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP ? 500 : 100;

    /**
     * The task always reschedules itself, so once posted it keeps ticking until the handler's
     * callbacks are removed by release or resetRoomState.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            int size = messageQueue.getWriteSize();
            if (autoScroll && displayLock == 0 && size > 0 && getPolling()) {
                publishMessages();
                newMessageHintData.setValue(false);
            }
            // With auto-scroll off, waiting messages stay in the write list and keep growing until
            // a later tick publishes them.
            if (!autoScroll && displayLock == 0 && size > 0 && getPolling()) {
                newMessageHintData.setValue(true);
            }
            tickLiveData.setValue(System.currentTimeMillis());
            uiHandler.postDelayed(this, refreshInterval);
        }
    };

    /**
     * clear2 empties only the write side; the read list last published is left as it is.
     */
    public void release() {
        uiHandler.removeCallbacksAndMessages(null);
        messageQueue.clear2();
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Re-entering the same room id is ignored when the stored room has an empty anchor name. For
     * example, stored id 5 with no name plus a new call for id 5 returns with nothing reset.
     */
    public synchronized void enterRoom(RoomBean bean, boolean fromCache) {
        if (room != null && CommonUtil.isEmpty(room.getAnchorName()) && room.getId() == bean.getId()) {
            return;
        }
        room = bean;
        this.fromCache = fromCache;
        if (messageFilter != null) {
            messageFilter.setRoom(room);
        }
        // The first entry creates the model and disposables. Later entries cancel in-flight
        // history loads and reset state before the new room loads.
        if (chatRoomModel == null) {
            chatRoomModel = new ChatRoomModelImpl();
            disposables = new CompositeDisposable();
        } else {
            disposables.clear();
            resetRoomState();
        }
        // The cache path posts the tick right away; the history path posts it from its
        // subscription callbacks.
        if (this.fromCache) {
            restoreCachedMessages();
            postRefresh();
        } else {
            loadRoomHistory();
        }
    }

    /**
     * Zeroing currentRoomId lets loadRoomHistory run again for any id. The null list is delivered
     * later through postValue, not at once.
     */
    public void resetRoomState() {
        currentRoomId = 0;
        newMessageHintData.setValue(false);
        messagesLiveData.postValue(null);
        uiHandler.removeCallbacksAndMessages(null);
        messageQueue.clear2();
        setAutoScroll(true);
        totalMessageCount = 0;
        ownMessageSent = false;
    }

    public void setMessageFilter(ChatRoomMessageFilter messageFilter) {
        this.messageFilter = messageFilter;
    }

    /**
     * Order matters: a sensitive-word copy is queued before the original notice, and a lottery-win
     * copy after it.
     */
    public void onNewMessage(AbsNotice msg) {

        if (msg == null) {
            return;
        }
        //过滤不合规的消息
        if (messageFilter != null && messageFilter.shouldFilter(msg)) {
            return;
        }
        handleOwnMessage(msg);
        handleSensitiveMessage(msg);
        messageQueue.add(msg);

        handleLotteryWinner(msg);
    }

    /**
     * Only anchors whose country code is TH get a type-17 system notice; for any other code this
     * returns null, which loadRoomHistory skips.
     */
    private LivingRoomMessageEvent buildMusicTipEvent() {
        LivingRoomMessageEvent res = null;
        if ("TH".equalsIgnoreCase(room.getAnchorCountryCode())) {
            MessageNotice msg = new MessageNotice();
            msg.sContent = ResourceUtils.getString(R.string.room_sys_mes_music);
            res = new LivingRoomMessageEvent<>(17, msg);
        }
        return res;
    }

    /**
     * A type-1 event whose content is the anchor name.
     */
    private LivingRoomMessageEvent buildAnchorWelcomeEvent() {
        MessageNotice messageNotice = new MessageNotice();
        messageNotice.sContent = room.getAnchorName();
        LivingRoomMessageEvent welcomeEvent = new LivingRoomMessageEvent<>(1, messageNotice);
        return welcomeEvent;
    }

    /**
     * Does nothing if history was already loaded for this room id. The zip joins the id, an
     * always-empty local list and the remote history.
     */
    private void loadRoomHistory() {
        final long id = room.getId();
        if (currentRoomId == id) {
            return;
        }
        final LivingRoomMessageEvent musicTipEvent = buildMusicTipEvent();
        final LivingRoomMessageEvent welcomeEvent = buildAnchorWelcomeEvent();
        Observable<List<LivingRoomMessageEvent>> local = Observable.just(new ArrayList<LivingRoomMessageEvent>());
        Observable<List<LivingRoomMessageEvent>> remote = chatRoomModel.getChatHistory(id);
        Disposable disposable = Observable.zip(Observable.just(id), local, remote, new Function3<Long, List<LivingRoomMessageEvent>, List<LivingRoomMessageEvent>, List<LivingRoomMessageEvent>>() {
            @Override
            public List<LivingRoomMessageEvent> apply(Long aLong, List<LivingRoomMessageEvent> list, List<LivingRoomMessageEvent> list2) throws Exception {
                // Because local is always empty, this branch always runs: the welcome goes in
                // front of the remote list. With a TH anchor and remote [a, b], the result is
                // [music, welcome, a, b].
                if (list.size() == 0) {
                    list2.add(0, welcomeEvent);
                    list = list2;
                } else {
                    list.addAll(list2);
                }
                if (musicTipEvent != null) {
                    list.add(0, musicTipEvent);
                }
                return list;
            }
        }).subscribe(new Consumer<List<LivingRoomMessageEvent>>() {
            @Override
            public void accept(List<LivingRoomMessageEvent> list) throws Exception {
                // currentRoomId is set only here, on success; inserting at index 0 puts the
                // history ahead of live messages queued while it loaded.
                if (list.size() > 0 && id != currentRoomId) {
                    currentRoomId = id;
                    messageQueue.insertAll(0, list);
                }
                postRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error the tick still starts, so live messages flow; currentRoomId stays
                // unchanged, so a later entry can load again.
                postRefresh();
            }
        });
        // Tracking it lets the next enterRoom or release cancel a load that is still in progress.
        disposables.add(disposable);
    }

    /**
     * Returns early when no user is logged in. A type-2 chat or type-3 gift from the logged-in
     * user turns auto-scroll back on, so the user's own output is shown. ownMessageSent is set for
     * every type-2 message, whatever its sender.
     */
    private void handleOwnMessage(AbsNotice msg) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        boolean isOwn = false;
        if (msg.messageType == 2) {
            MessageNotice notice = (MessageNotice) msg.getData();
            if (notice.tUserInfo.lUid == userInfo.udbUserId) {
                isOwn = true;
            }
            ownMessageSent = true;
        } else if (msg.messageType == 3) {
            ChatGiftBean eventBean = (ChatGiftBean) msg.getData();
            if (eventBean.getGiftInfo().lSenderUid == userInfo.udbUserId) {
                isOwn = true;
            }
        }

        if (isOwn) {
            setAutoScroll(true);
        }
    }

    /**
     * For a type-2 message flagged bFindSWord, this logs a tracking event with the content and
     * shows a toast. It then queues a cloned type-2 event with the flag cleared; the original
     * notice is not changed.
     */
    private void handleSensitiveMessage(AbsNotice msg) {
        //如果有敏感词则进行提醒
        if (msg.messageType == 2
                && ((MessageNotice) msg.getData()).bFindSWord) {
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("result", ((MessageNotice) msg.getData()).getSContent());
            DataTrackerManager.getInstance().onEvent("room_besensitived", dataMap);
            ToastUtil.show(R.string.sensitive_fail, 0);
            //修改消息内容  灰色显示
            MessageNotice match = (MessageNotice) ((MessageNotice) msg.getData()).clone();
            match.bFindSWord = false;
            LivingRoomMessageEvent updateEvent = new LivingRoomMessageEvent<>(2, match);
            messageQueue.add(updateEvent);
        }
    }

    /**
     * If the current user's uid appears among a type-12 lottery broadcast's winners, a clone with
     * iAwardType 1000 is queued; break keeps it to one copy per broadcast.
     */
    private void handleLotteryWinner(AbsNotice msg) {
        if (msg.messageType == 12) {
            BSLotteryEndBoardcast result = (BSLotteryEndBoardcast) msg.getData();
            if (result != null && result.vWinners != null) {
                for (WinnerData item : result.vWinners) {
                    if (item.lUid == UserMgr.getInstance().getUdbUserId()) {
                        //修改对应的抽奖结果中奖
                        BSLotteryEndBoardcast match = (BSLotteryEndBoardcast) ((BSLotteryEndBoardcast) msg.getData()).clone();
                        match.iAwardType = 1000;
                        LivingRoomMessageEvent updateEvent = new LivingRoomMessageEvent<>(12, match);
                        messageQueue.add(updateEvent);
                        break;
                    }
                }
            }
        }
    }

    private void postRefresh() {
        uiHandler.post(refreshTask);
    }

    /**
     * The cache is used only when the room property value is set and the cached list is non-empty;
     * otherwise fromCache is turned off.
     */
    private void restoreCachedMessages() {
        if (fromCache) {
            List<LivingRoomMessageEvent> cached = LivingRoomManager.getInstance().getCachedMessages();
            if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue() == null || cached == null || cached.size() <= 0) {
                fromCache = false;
            } else {
                messageQueue.addAll(cached);
            }
        }
    }


    /**
     * Producers append to writeList under the queue's own lock. publishMessages swaps the lists,
     * so the UI reads the former write list while new messages go into the other one.
     */
    private static class DoubleBufferQueue {
        private List<AbsNotice> readList = new ArrayList<>();
        private List<AbsNotice> writeList = new ArrayList<>();

        public void add(AbsNotice msg) {
            synchronized (this) {
                writeList.add(msg);
            }
        }

        public void insert(int index, AbsNotice msg) {
            synchronized (this) {
                writeList.add(index, msg);
            }
        }

        public void addAll(List<? extends AbsNotice> list) {
            synchronized (this) {
                writeList.addAll(list);
            }
        }

        public void clear2() {
            synchronized (this) {
                writeList.clear();
            }
        }

        public void insertAll(int index, List<? extends AbsNotice> list) {
            synchronized (this) {
                writeList.addAll(index, list);
            }
        }

        public int getWriteSize() {
            synchronized (this) {
                return writeList.size();
            }
        }

        /**
         * Unsynchronized; publishMessages reads it right after swapBuffers in the same call.
         */
        public List<AbsNotice> getReadList() {
            return readList;
        }

        /**
         * With write [m1, m2] and read [old], after the swap read is [m1, m2] and write is the
         * former read list, now emptied.
         */
        public void swapBuffers() {
            synchronized (this) {
                List<AbsNotice> tmpList = readList;
                readList = writeList;
                writeList = tmpList;
                writeList.clear();
            }
        }
    }


    /**
     * Only passes the list to the room cache when caching is on; nothing goes into the queue.
     */
    public void sendMessages(List<LivingRoomMessageEvent> list) {
        if (LivingRoomManager.getInstance().isChatCacheEnabled()) {
            LivingRoomManager.getInstance().cacheMessages(list);
        }
    }

    /**
     * Keeps the newest maxMessages by trimming from the front: 350 waiting messages lose the first
     * 50, and 300 are posted.
     */
    private synchronized void publishMessages() {
        messageQueue.swapBuffers();
        List<AbsNotice> list = messageQueue.getReadList();
        if (list.size() > maxMessages) {
            list.subList(0, list.size() - maxMessages).clear();
        }
        updateOverflow(list.size());
        messagesLiveData.postValue(list);
    }

    public MutableLiveData<Long> getTickLiveData() {
        return tickLiveData;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public boolean getAutoScroll() {
        return this.autoScroll;
    }

    public boolean getPolling() {
        return this.polling;
    }

    public void setPolling(boolean polling) {
        this.polling = polling;
    }

    public MutableLiveData<Boolean> getNewMessageHintData() {
        return newMessageHintData;
    }

    public MutableLiveData<List<AbsNotice>> getMessagesLiveData() {
        return messagesLiveData;
    }

    /**
     * Counts how far the running total passes maxMessages. With total 250 and 80 added, 330 is
     * over 300, so overflow is 30 and total becomes 330. Adding 10 next gives overflow 10, since
     * the total already exceeds 300. With total 100 and 50 added, overflow is 0.
     */
    private void updateOverflow(int added) {
        if (totalMessageCount > maxMessages) {
            overflowCount = added;
        } else if (totalMessageCount + added <= maxMessages) {
            overflowCount = 0;
        } else if (totalMessageCount + added > maxMessages) {
            overflowCount = (int) (totalMessageCount + added - maxMessages);
        }
        totalMessageCount += added;
    }

    public int getOverflowCount() {
        return overflowCount;
    }

    public void setDisplayLock(int count) {
        this.displayLock = count;
    }
}
