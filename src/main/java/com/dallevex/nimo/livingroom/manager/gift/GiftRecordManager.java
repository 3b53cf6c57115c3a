/*
 * Keeps a running record of gifts sent to the logged-in user, merging combo updates of the same
 * gift into one row and summing their value. onGiftReceived filters packets and builds a
 * GiftRecordItem. addOrMergeRecord then either raises the combo of a matching recent row or
 * appends a new one, dropping the oldest row at maxSize. itemsByKey and keysByItem map sender,
 * item type and count keys to rows and back. Listeners hear about each add, update, clear and
 * total change, and rows reset whenever the room id differs from the last one seen.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.impl.notice.ChatGiftBean;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.GiftRecordItem;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 声声房的礼物战况
 */
public class GiftRecordManager {
    //HashMap：用于快速建立索引,加快查找
    private Map<String, GiftRecordItem> itemsByKey;
    /**
     * Reverse of itemsByKey, so trimming can find the key of the row it drops.
     */
    private Map<GiftRecordItem, String> keysByItem;
    private List<GiftRecordItem> records;
    private List<RecordDataChangeListener> listeners;
    //最大条数
    private int maxSize;
    //总礼物金额
    private long totalPrice = 0;
    //连击判定的时间窗口,默认20s
    private long comboWindowMillis;
    //当前房间id
    private long currentRoomId;

    public GiftRecordManager() {
        // Remote config; zero or less falls back to 1000.
        maxSize = ABTestManager.getInstance().getConfigIntWithDefault(
                "audio_gift_record_max_size", 0);
        if (maxSize <= 0) {
            maxSize = 1000;
        }

        // The countdown is multiplied by 1000: 15 gives 15000 ms, and 0 or less falls back to
        // 20000 ms.
        comboWindowMillis = GiftDataListManager.getInstance().getComboCountDown() * 1000;
        if (comboWindowMillis <= 0) {
            comboWindowMillis = 20 * 1000;
        }

        this.itemsByKey = new HashMap<>();
        this.keysByItem = new HashMap<>();
        this.records = new ArrayList<>();
        this.listeners = new ArrayList<>();
    }

    private abstract static class SingletonHolder {
        private static final GiftRecordManager INSTANCE = new GiftRecordManager();

        static GiftRecordManager getInstance() {
            return INSTANCE;
        }
    }

    public static GiftRecordManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public synchronized void addListener(RecordDataChangeListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public synchronized void removeListener(RecordDataChangeListener listener) {
        this.listeners.remove(listener);
    }

    public List<GiftRecordItem> getRecords() {
        // Checks the room first, so a caller in a new room gets an empty list; the returned list
        // is the live one.
        checkRoomChange();
        return this.records;
    }

    public long getTotalPrice() {
        return this.totalPrice;
    }

    public void onRoomSwitched(long newRoomId, String productId) {
        if (newRoomId != currentRoomId) {
            clearRecords();
        }

        currentRoomId = newRoomId;
    }

    public void onRoomChanged(long roomId) {
        LogUtil.debugWithTag("yww", "onRoomChange:" + roomId);
        if (roomId != currentRoomId) {
            clearRecords();
        }

        currentRoomId = roomId;
    }

    public void resetRecords() {
        clearRecords();
    }

    /**
     * Every check must pass: room type index 3, a logged-in user, active voice, pay type 1002 and
     * the current user as recipient.
     */
    public synchronized void onGiftReceived(ChatGiftBean gift) {
        if (gift == null || gift.getPacket() == null) {
            return;
        }

        if (LivingRoomManager.getInstance().getRoomTypeIndex() != 3) {
            return;
        }

        if (!UserMgr.getInstance().hasUserInfo()) {
            return;
        }

        if (!LivingAudioManager.getInstance().isVoiceActive()) {
            return;
        }

        if (gift.getPacket().iPayType != 1002) {
            return;
        }

        if (gift.getPacket().lRecipientId != UserMgr.getInstance().getUdbUserId()) {
            return;
        }

        checkRoomChange();
        SendItemSubBroadcastPacket product = gift.getPacket();

        GiftRecordItem item = new GiftRecordItem();
        item.setItemPrice(product.fItemPrice);
        item.setComboScore(product.iComboScore);
        item.setSenderNickname(product.sSenderNick);
        item.setItemCount(product.iItemCount);
        item.setCurTime(System.currentTimeMillis());
        item.setGiftIconPath(gift.getIcon());
        // Row value is price × count × combo, e.g. 10.0 × 2 × 3 = 60, cut to a long.
        item.setTotalPrice((long) (product.fItemPrice * product.iItemCount * product.iComboScore));

        // Same sender, item type and count share a key, so the same gift sent in another count
        // starts its own row.
        String key = String.format(Locale.US, "%s_%s_%d", product.getLSenderUid(), product.getIItemType(), product.iItemCount);
        this.addOrMergeRecord(item, key);
    }

    private void checkRoomChange() {
        if (LivingRoomManager.getInstance().getCurrentRoomId() != currentRoomId) {
            currentRoomId = LivingRoomManager.getInstance().getCurrentRoomId();
            clearRecords();
        }
    }

    private void dispatchRecordsCleared() {
        for (RecordDataChangeListener listener : this.listeners) {
            listener.onRecordsCleared();
        }
    }

    private void dispatchRecordUpdated(GiftRecordItem record) {
        for (RecordDataChangeListener listener : this.listeners) {
            // Passes the row's current position, found by scanning from the newest end.
            listener.onRecordUpdated(this.indexOfRecord(record));
        }
    }

    private void dispatchRecordAdded() {
        for (RecordDataChangeListener listener : this.listeners) {
            listener.onRecordAdded();
        }
    }

    private void dispatchTotalChanged() {
        for (RecordDataChangeListener listener : this.listeners) {
            listener.onTotalChanged(this.totalPrice);
        }
    }

    private int indexOfRecord(GiftRecordItem item) {
        for (int i = this.records.size() - 1; i >= 0; --i) {
            // Rows are matched by reference, not by equals.
            if (this.records.get(i) == item) {
                return i;
            }
        }

        return -1;
    }

    private void addOrMergeRecord(GiftRecordItem item, String key) {
        if (itemsByKey.containsKey(key)) {
            GiftRecordItem oldItem = itemsByKey.get(key);
            // A merge needs a strictly higher combo within comboWindowMillis of the row's last
            // update: row at combo 3 and packet at combo 5 within 20 s adds price × count × 2 to
            // the total, and the row becomes combo 5.
            if (oldItem != null && oldItem.getComboScore() < item.getComboScore()) {
                long curTime = item.getCurTime();
                long diffTime = curTime - oldItem.getCurTime();
                if (diffTime < comboWindowMillis) {
                    totalPrice = (long) (totalPrice + oldItem.getItemPrice() * oldItem.getItemCount() * (item.getComboScore() - oldItem.getComboScore()));
                    // Refreshing the time restarts the window from this update, so a long combo
                    // stays on one row.
                    oldItem.setCurTime(curTime);
                    oldItem.setComboScore(item.getComboScore());
                    oldItem.setTotalPrice((long) (item.getItemPrice() * item.getItemCount() * item.getComboScore()));

                    dispatchRecordUpdated(oldItem);
                    dispatchTotalChanged();
                    return;
                }
            }
        }

        // No merge: the packet's full value is added and it becomes a new row.
        totalPrice += item.getTotalPrice();

        // Trimming before the add keeps the size at most maxSize: at 1000 of 1000, index 0 (the
        // oldest) is removed, then the new item makes 1000.
        trimRecords();
        // An existing key is overwritten, so only the newest row for a key can be merged into.
        itemsByKey.put(key, item);
        keysByItem.put(item, key);
        records.add(item);

        dispatchRecordAdded();
        dispatchTotalChanged();
    }

    /**
     * 当数据量大于设置的阈值时,减少数据量
     */
    private void trimRecords() {
        // Drops at most one row; since each add calls this once, the size stays at most maxSize.
        if (this.records.size() >= maxSize) {
            GiftRecordItem item = this.records.get(0);
            this.records.remove(0);

            if (keysByItem.containsKey(item)) {
                String key = keysByItem.get(item);
                // Removes the key only if it still points to this row; a newer row with the same
                // key keeps its mapping.
                if (key != null && itemsByKey.get(key) == item) {
                    itemsByKey.remove(key);
                }

                keysByItem.remove(item);
            }
        }
    }

    public synchronized void clearRecords() {
        itemsByKey.clear();
        keysByItem.clear();
        records.clear();
        // The total is reset together with the rows, and listeners are told both.
        totalPrice = 0;

        dispatchRecordsCleared();
        dispatchTotalChanged();
    }

    public interface RecordDataChangeListener {
        void onRecordAdded();

        void onRecordUpdated(int position);

        void onTotalChanged(long totalPrice);

        void onRecordsCleared();
    }
}
