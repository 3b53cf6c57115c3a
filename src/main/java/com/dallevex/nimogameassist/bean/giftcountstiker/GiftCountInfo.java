/*
 * Describes one gift countdown entry: the gift id, a title, the count sent so far, a target count
 * and a bit-flag status. The status bits are set and tested separately, and only itemId takes part
 * in equals and hashCode. Only itemId, title, itemCount and targetCount travel through a parcel.
 */
package com.dallevex.nimogameassist.bean.giftcountstiker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 对应于礼物倒计时贴纸的数据，修改的时候需要注意下数据结构
 */
public class GiftCountInfo implements Parcelable {

    /**
     * These are distinct bits, so both can be set together. For example, a saveStatus of 3 reads
     * as saved and deleted at once.
     */
    public static final int STATUS_SAVED = 1;
    public static final int STATUS_DELETED = 2;

    /** 礼物id */
    public int itemId;
    /** 礼物正在倒计时其描述 */
    public String title;
    /** 礼物送出的个数 */
    public int itemCount;
    /** 目标值 */
    public int targetCount;

    /**
     * 0 ： 缺省 ；
     * 1 ：已保存到本地;
     * 2 ：已删除
     */
    public int saveStatus = 0;
    public String giftIconUrl;

    public GiftCountInfo() {

    }

    /**
     * Only four fields are read, so an unparceled object has saveStatus 0 and a null giftIconUrl.
     */
    protected GiftCountInfo(Parcel in) {
        itemId = in.readInt();
        title = in.readString();
        itemCount = in.readInt();
        targetCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeString(title);
        dest.writeInt(itemCount);
        dest.writeInt(targetCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftCountInfo> CREATOR = new Creator<GiftCountInfo>() {
        @Override
        public GiftCountInfo createFromParcel(Parcel in) {
            return new GiftCountInfo(in);
        }

        @Override
        public GiftCountInfo[] newArray(int size) {
            return new GiftCountInfo[size];
        }
    };

    /**
     * Tests a single bit. With saveStatus 2 the check is 2 & 1 = 0, so the result is false.
     */
    public boolean isStatusSaved() {
        return (saveStatus & STATUS_SAVED) == STATUS_SAVED;
    }

    public boolean isStatusDelete() {
        return (saveStatus & STATUS_DELETED) == STATUS_DELETED;
    }

    /**
     * Touches only the saved bit and leaves the deleted bit as it is. For example, 2 becomes 3
     * when saved is true, and 3 becomes 2 when it is false.
     */
    public void setStatusSave(boolean saved) {
        if (saved)
            saveStatus |= STATUS_SAVED;
        else
            saveStatus &= ~STATUS_SAVED;
    }

    /**
     * Touches only the deleted bit. For example, 1 becomes 3 when deleted is true, and 3 becomes 1
     * when it is false.
     */
    public void setStatusDeleted(boolean deleted) {
        if (deleted)
            saveStatus |= STATUS_DELETED;
        else
            saveStatus &= ~STATUS_DELETED;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;

        GiftCountInfo other = null;
        if (obj instanceof GiftCountInfo) {
            other = (GiftCountInfo) obj;
        } else {
            return false;
        }

        // Identity is itemId alone. An itemId of 0 never matches another instance.
        return itemId != 0 && other.itemId != 0 && itemId == other.itemId;
    }

    /**
     * This matches equals: equal objects share an itemId and so share a hash. Instances with
     * itemId 0 share hash 0 but are never equal to each other.
     */
    @Override
    public int hashCode() {
        return itemId;
    }
}
