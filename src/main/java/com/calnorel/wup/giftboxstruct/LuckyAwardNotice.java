/*
 * Pairs two long ids and an int count with one nested GiftItemInfo, and converts the whole record
 * to and from the JCE tagged binary format using tags 0 to 3. The nested item is written through
 * its own writeTo under tag 2. It is read back using a static GiftItemInfo prototype that every
 * instance shares. The Parcelable methods carry the JCE bytes as a single byte array, so the
 * parcel form and the JCE stream form hold the same bytes.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LuckyAwardNotice extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;
    public long lRoomId = 0L;
    public GiftItemInfo tItem = null;
    public int iSendItemCount = 0;

    /**
     * Routes the initializer values, including a null tItem, through the setters. A default
     * instance therefore has no nested item until readFrom or setTItem supplies one.
     */
    public LuckyAwardNotice() {
        this.setLUid(lUid);
        this.setLRoomId(lRoomId);
        this.setTItem(tItem);
        this.setISendItemCount(iSendItemCount);
    }

    public LuckyAwardNotice(long lUid, long lRoomId, GiftItemInfo tItem, int iSendItemCount) {
        this.setLUid(lUid);
        this.setLRoomId(lRoomId);
        this.setTItem(tItem);
        this.setISendItemCount(iSendItemCount);
    }

    public String className() {
        return "Nimo.LuckyAwardNotice";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(lUid, "lUid");
        jceDisplayer.display(lRoomId, "lRoomId");
        jceDisplayer.display(tItem, "tItem");
        jceDisplayer.display(iSendItemCount, "iSendItemCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        } else {
            LuckyAwardNotice that = (LuckyAwardNotice)o;
            // The four fields compared here are the four that writeTo serializes, and hashCode
            // hashes the same four in the same order.
            return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.tItem, that.tItem) && JceUtil.equals(this.iSendItemCount, that.iSendItemCount);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.LuckyAwardNotice";
    }

    public int getISendItemCount() {
        return this.iSendItemCount;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public GiftItemInfo getTItem() {
        return this.tItem;
    }

    @Override
    public int hashCode() {
        int[] arrayInt = new int[4];
        arrayInt[0] = JceUtil.hashCode(this.lUid);
        arrayInt[1] = JceUtil.hashCode(this.lRoomId);
        arrayInt[2] = JceUtil.hashCode(this.tItem);
        arrayInt[3] = JceUtil.hashCode(this.iSendItemCount);
        return Arrays.hashCode(arrayInt);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setLUid(jceInputStream.read(this.lUid, 0, false));
        this.setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        // The prototype is created once, on the first readFrom of any instance. On that read and
        // every later one it is passed to the stream as the template for tag 2, and the returned
        // object is cast and stored in tItem.
        if (null == cache_tItem) {
            cache_tItem = new GiftItemInfo();
        }
        this.setTItem((GiftItemInfo)jceInputStream.read(cache_tItem, 2, false));
        this.setISendItemCount(jceInputStream.read(this.iSendItemCount, 3, false));
    }

    public void setISendItemCount(int iSendItemCount) {
        this.iSendItemCount = iSendItemCount;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTItem(GiftItemInfo tItem) {
        this.tItem = tItem;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lRoomId, 1);
        // A null item is left out of the stream, so tag 2 is optional on the wire as well as in
        // readFrom.
        GiftItemInfo giftItemInfo = this.tItem;
        if (null != giftItemInfo) {
            jceOutputStream.write(giftItemInfo, 2);
        }
        jceOutputStream.write(this.iSendItemCount, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Static, so it is shared across all LuckyAwardNotice instances; it is only assigned inside
     * readFrom.
     */
    static GiftItemInfo cache_tItem;

    public static final Parcelable.Creator<LuckyAwardNotice> CREATOR = new Parcelable.Creator<LuckyAwardNotice>() {
        @Override
        public LuckyAwardNotice createFromParcel(Parcel p) {
            // Builds a default instance, then fills it from the byte array written by
            // writeToParcel.
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            LuckyAwardNotice notice = new LuckyAwardNotice();
            notice.readFrom(is);
            return notice;
        }

        @Override
        public LuckyAwardNotice[] newArray(int size) {
            return new LuckyAwardNotice[size];
        }
    };
}
