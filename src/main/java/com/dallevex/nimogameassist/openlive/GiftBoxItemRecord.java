/*
 * Keeps a newest-first, size-capped list of gift records built from gift broadcast packets, with
 * at most one record per consume index. The list and two maps, index to record and record to
 * index, are updated together under this object's lock, so a record can be found either way until
 * it is evicted. recordPacket filters and converts a packet, then mergeOrAdd either updates an
 * existing record or evicts and inserts. getItems and getTotalScore read the list.
 */
package com.dallevex.nimogameassist.openlive;

import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.view.gift.manager.GiftDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftBoxItemRecord
{
    private static final int  DEFAULT_MAX_NUM       = 1000;
    private static final long DEFAULT_EXPIRE_MILLIS = 20000;

    private List<GiftBoxItem>             items;
    private Map<String, GiftBoxItem>      itemsByConsumeIndex;
    private Map<GiftBoxItem, String>      consumeIndexByItem;
    private String                        KEY_FORMAT;
    private long                          expireMillis;
    private int                           maxNum;

    public GiftBoxItemRecord()
    {
        KEY_FORMAT = "%s_%s_%d";
        items = new ArrayList<>();
        itemsByConsumeIndex = new HashMap<>();
        consumeIndexByItem = new HashMap<>();
        expireMillis = 0;
        // A non-positive configured limit falls back to 1000 records.
        maxNum = SreManager.getInstance().getIntConfig("streamer_gift_box_list_max_num", DEFAULT_MAX_NUM);
        if(maxNum <= 0) maxNum = DEFAULT_MAX_NUM;
        expireMillis = GiftDataManager.getInstance().getComboCountDown();
        // The combo countdown is multiplied by 1000, so 5 becomes 5000; zero or less falls back to
        // 20000.
        expireMillis = expireMillis * 1000;
        if(expireMillis <= 0) expireMillis = DEFAULT_EXPIRE_MILLIS;
    }

    public static class GiftBoxItem
    {
        public int                 count;
        public float               price;
        public int                 comboScore;
        public String              senderNick;
        public String              icon;
        private String             label;
        public long                senderUid;
        public long                activityId;
        public long                timestamp;
    }


    public synchronized void recordPacket(SendItemSubBroadcastPacket packet)
    {
        GiftBoxItem item = new GiftBoxItem();
        item.price = packet.fItemPrice;
        item.comboScore = packet.iComboScore;
        item.senderNick = packet.sSenderNick;
        item.count = packet.iItemCount;
        item.timestamp = System.currentTimeMillis();
        item.senderUid = packet.lSenderUid;
        item.activityId = packet.iActivityId;
        // Gifts with zero or negative price are dropped before the gift lookup.
        if (item.price <= 0) return;

        GiftItem giftItem = GiftDataManager.getInstance().getGift(packet.iItemType);
        if (giftItem != null && giftItem.getTGiftResource() != null)
        {
            item.icon = giftItem.getTGiftResource().getSIcon();
        }

        // Packets without a consume index are dropped, because that index is the key used for
        // merging.
        String consumeIndex = packet.sConsumeIndex;
        if (consumeIndex == null)
        {
            return;
        }
        mergeOrAdd(item, consumeIndex);
    }

    private void mergeOrAdd(GiftBoxItem item, String consumeIndex)
    {
        boolean isNew = true;
        if (itemsByConsumeIndex.containsKey(consumeIndex))
        {
            GiftBoxItem oldItem = itemsByConsumeIndex.get(consumeIndex);
            // A repeated consume index only raises comboScore and refreshes timestamp when the new
            // score is higher: old 3 and new 5 gives 5, while new 2 leaves 3. Count, price and
            // list position stay as first recorded.
            if (oldItem != null && oldItem.comboScore < item.comboScore)
            {
                oldItem.timestamp = item.timestamp;
                oldItem.comboScore = item.comboScore;
            }
            isNew = false;
        }

        if (isNew)
        {
            // Eviction runs before the insert at the front, so the list never grows past maxNum.
            evictOldest();
            itemsByConsumeIndex.put(consumeIndex, item);
            consumeIndexByItem.put(item, consumeIndex);
            items.add(0, item);
        }
    }

    private void evictOldest()
    {
        if (items.size() >= maxNum)
        {
            // The list never exceeds maxNum, so index maxNum - 1 is the last and oldest record.
            // With maxNum 1000 and 1000 records it removes index 999, and the insert then brings
            // the size back to 1000.
            GiftBoxItem last = items.get(maxNum - 1);
            items.remove(maxNum - 1);
            // GiftBoxItem does not override equals or hashCode, so this reverse map is keyed by
            // record identity.
            if (consumeIndexByItem.containsKey(last))
            {
                String consumeIndex = consumeIndexByItem.get(last);
                if (consumeIndex != null && itemsByConsumeIndex.containsKey(consumeIndex))
                {
                    itemsByConsumeIndex.remove(consumeIndex);
                }
                consumeIndexByItem.remove(last);
            }
        }

    }

    public synchronized List<GiftBoxItem> getItems()
    {
        // Returns a snapshot copy; later records do not change what the caller holds.
        return new ArrayList<>(items);
    }

    public float getTotalScore()
    {
        float result = 0;
        synchronized (this)
        {
            for (GiftBoxItem item : items)
            {
                // Each record adds price times count times comboScore, for example 2.5 x 2 x 3 =
                // 15.
                result += item.price * item.count * item.comboScore;
            }

        }

        return result;
    }
}
