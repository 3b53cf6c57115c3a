/*
 * Keeps gift-count goal records in step between the server, local edits and the registered
 * listeners. Once register has been called, server pushes arrive through distribute as
 * ItemTallyMessage. Each push replaces the indexed record map and is turned into a GiftCountInfo
 * list for every listener. refresh instead fetches the full list over HTTP and only notifies
 * listeners. Local edits are collected by queueAdd and queueDelete and sent by syncPending,
 * deletes first and adds after the delete call ends; release cancels requests, empties both queues
 * and unregisters.
 */
package com.dallevex.nimogameassist.live.giftcountsticker;

import com.duowan.NimoStreamer.ItemTallyMessage;
import com.duowan.NimoStreamer.ItemTallyRecord;
import com.duowan.NimoStreamer.ItemTallyRsp;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录礼物目标次数数据
 */

public class GiftCountManager implements IDistribute {
    public static final String TAG = "GiftCountManager ->";
    /**
     * Key in recordsByIndex that getCurrentCount reads; it starts at 0, the first record of the
     * last update.
     */
    private int currentIndex = 0;

    /**
     * Stores records from updateRecords by list position. getCurrentCount reads it under the
     * same lock.
     */
    private Map<Integer, ItemTallyRecord> recordsByIndex = new HashMap<>();
    private long lastUpdateTime = 0L;

    /**
     * Created lazily by addDisposable and set to null by release, so requests made after release
     * get a new container.
     */
    private CompositeDisposable disposables;

    private List<OnGiftCountEventListener> listeners = new ArrayList<>();
    // 本地未添加到服务器的状态
    private List<GiftCountInfo> pendingAdds = new ArrayList<>();
    // 本地待删除的状态
    private List<GiftCountInfo> pendingDeletes = new ArrayList<>();


    private static GiftCountManager instance;

    /**
     * Double-checked creation: only the first caller that gets past the class lock builds the
     * instance.
     */
    public static GiftCountManager getInstance() {
        if (instance == null) {
            synchronized (GiftCountManager.class) {
                if (instance == null) {
                    instance = new GiftCountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before server pushes can reach distribute.
     */
    public void register() {
        HandlerMessage.register(ItemTallyMessage.class, this);
    }

    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void updateRecords(List<ItemTallyRecord> records) {
        synchronized (this) {
            // The map is cleared before the empty check, so a null or empty list leaves no records
            // and getCurrentCount then returns 0.
            recordsByIndex.clear();
            if (FP.empty((Collection<?>) records)) {
                return;
            }
            // Keys are list positions: for records [a, b, c] the map holds 0 to a, 1 to b and 2 to
            // c.
            int index = 0;
            for (ItemTallyRecord record : records) {
                recordsByIndex.put(index++, record);
            }
        }
    }

    public synchronized int getCurrentCount() {
        ItemTallyRecord record = recordsByIndex.get(currentIndex);
        return (record == null) ? 0 : record.iItemCount;
    }

    /**
     * 获取全部礼物目标状态送到listener
     */
    public void refresh() {
        fetchAllRecords();
    }


    private void handleItemTallyMessage(ItemTallyMessage msg) {
        KLog.info(TAG, "onItemTallyNotify " + msg.toString());
        // Pushes with no records are logged and dropped, so both the map and the listeners keep
        // their last state.
        if (msg == null || FP.empty((Collection<?>) msg.vRecord)) {
            KLog.error(TAG, "msg == null || FP.empty(msg.vRecord)");
            return;
        }
        updateRecords(msg.vRecord);
        notifyListeners(msg.vRecord);
    }

    /**
     * 通知listener更新状态，所有状态都setStatusSave(true)
     */
    private void notifyListeners(List<ItemTallyRecord> records) {
        // Null is passed on to every listener as the signal for the empty state.
        if (records == null) {
            KLog.info(TAG, "records == null");
            if (listeners != null) {
                for (OnGiftCountEventListener listener : listeners) {
                    listener.onGiftCountChanged(null);
                }
            }
            return;
        }
        List<GiftCountInfo> list = new ArrayList<>();
        for (ItemTallyRecord record : records) {
            GiftCountInfo ret = new GiftCountInfo();
            ret.itemId = record.iItemID;
            ret.title = record.sTitle;
            ret.itemCount = record.iItemCount;
            ret.targetCount = record.iItemTargetCount;
            // Marked saved because these entries come from the server rather than from a local
            // edit.
            ret.setStatusSave(true);
            list.add(ret);
        }
        if (listeners != null) {
            for (OnGiftCountEventListener listener : listeners) {
                listener.onGiftCountChanged(list);
            }
        }
    }

    /**
     * Only listeners are updated here; unlike the push path, recordsByIndex is left unchanged. A
     * failed request is logged and no listener is called.
     */
    private void fetchAllRecords() {
        addDisposable(GiftCountApi.getAllItemTally2().subscribe(new Consumer<ItemTallyRsp>() {
            @Override
            public void accept(ItemTallyRsp msg) throws Exception {
                if (msg != null && msg.vRecord != null && msg.vRecord.size() > 0) {
                    KLog.info(TAG, "getAllItemTally " + msg.toString());
                    notifyListeners(msg.vRecord);
                } else {
                    // Any empty reply (no response, no list or a zero-size list) reaches listeners
                    // as null.
                    if (msg == null || msg.vRecord == null || msg.vRecord.size() == 0) {
                        notifyListeners(null); // 设置空状态
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.error(TAG, throwable);
            }
        }));
    }

    public void syncPending() {
        // Deletes take priority; deleteTallies sends the queued adds from its own callbacks, so
        // the adds wait until the delete call has ended.
        if (pendingDeletes.size() > 0) {
            deleteTallies(pendingDeletes);
        } else if (pendingAdds.size() > 0) {
            addTallies(pendingAdds);
        }
    }

    private void addTallies(final List<GiftCountInfo> records) {
        ArrayList<ItemTallyRecord> items = new ArrayList<>();
        for (GiftCountInfo one : records) {
            // Entries without a positive item id are skipped and never sent.
            if (one.itemId <= 0) {
                continue;
            }
            ItemTallyRecord record = new ItemTallyRecord();
            record.iItemID = one.itemId;
            record.iItemCount = one.itemCount;
            record.iItemTargetCount = one.targetCount;
            record.sTitle = one.title;
            items.add(record);
            KLog.info(TAG, "addItemTally record---->" + record.toString());
        }
        // When no valid entry remains, no request is made and pendingAdds keeps its contents.
        if (items.size() < 1) {
            return;
        }
        addDisposable(GiftCountApi.addItemTally2(items).subscribe(new Consumer<ItemTallyRsp>() {
                @Override
                public void accept(ItemTallyRsp msg) throws Exception {
                    KLog.info(TAG, "addItemTally suc");
                    // The queue is emptied on success and on failure alike, so a failed add is not
                    // sent again.
                    pendingAdds.clear();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    KLog.error(TAG, throwable);
                    pendingAdds.clear();
                }
            }));
    }

    public void deleteTallies(final List<GiftCountInfo> records) {
        KLog.info(TAG, "delItemTally " + records.size());
        ArrayList<ItemTallyRecord> items = new ArrayList<>();
        // The input is copied into items at once, so clearing pendingDeletes in a callback does
        // not change this request.
        for (GiftCountInfo one : records) {
            if (one.itemId <= 0) {
                continue;
            }
            ItemTallyRecord record = new ItemTallyRecord();
            record.iItemID = one.itemId;
            record.iItemCount = one.itemCount;
            record.iItemTargetCount = one.targetCount;
            record.sTitle = one.title;
            items.add(record);
            KLog.info(TAG, "delItemTally record---->" + record.toString());
        }
        if (items.size() < 1) {
            return;
        }
        addDisposable(GiftCountApi.delItemTally2(items).subscribe(new Consumer<ItemTallyRsp>() {
            @Override
            public void accept(ItemTallyRsp msg) throws Exception {
                KLog.info(TAG, "delItemTally suc");
                // On success or failure the delete queue is emptied and any queued adds are sent
                // next.
                pendingDeletes.clear();
                if (pendingAdds.size() > 0) {
                    addTallies(pendingAdds);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.error(TAG, throwable);
                pendingDeletes.clear();
                if (pendingAdds.size() > 0) {
                    addTallies(pendingAdds);
                }
            }
        }));
    }

    public void deleteAndReset(final List<GiftCountInfo> records) {
        deleteTallies(records);
        // Both queues are emptied right after the delete request is issued, so a later syncPending
        // has nothing left to send.
        pendingAdds.clear();
        pendingDeletes.clear();
    }

    /**
     * 本地队列操作
     *
     * @param record 待删除的礼物目标次数状态
     */
    public void queueDelete(GiftCountInfo record) {
        // Duplicates are judged by GiftCountInfo.equals; records without a positive item id are
        // not queued.
        if (pendingDeletes.contains(record)) {
            return;
        }
        if (record.itemId <= 0) {
            return;
        }
        pendingDeletes.add(record);
    }

    /**
     * 本地队列操作
     *
     * @param record 待添加的礼物目标次数状态
     */
    public void queueAdd(GiftCountInfo record) {
        if (pendingAdds.contains(record)) {
            return;
        }
        if (record.itemId <= 0) {
            return;
        }
        pendingAdds.add(record);
    }

    /**
     * Returns the live queue, not a copy, so changes made by the caller change what syncPending
     * sends.
     */
    public List<GiftCountInfo> getPendingAdds() {
        return pendingAdds;
    }

    @Override
    public int getPriority(String name) {
        return 0;
    }

    @Override
    public void distribute(long from, Object msg, Result result) {
        if (msg instanceof ItemTallyMessage) {
            handleItemTallyMessage((ItemTallyMessage) msg);
        }
    }

    public synchronized void addListener(OnGiftCountEventListener listener) {
        // Null and already-registered listeners are ignored, so each listener receives a change
        // once.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    public synchronized void removeListener(OnGiftCountEventListener listener) {
        if (listener == null) {
            return;
        }
        this.listeners.remove(listener);
    }

    public void release() {
        // Disposing cancels requests still in flight so their callbacks no longer run; listeners
        // stay registered.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        pendingDeletes.clear();
        pendingAdds.clear();
        HandlerMessage.unregister(this);
    }
}
