/*
 * Carries one page of gift journal results: a list of GiftJournalItem under JCE tag 0 and a long
 * pageCursor under tag 1. writeTo encodes each list element through that item's own JCE encoding,
 * and readFrom rebuilds the items using a shared static template list. The tag layout in
 * GiftJournalItem is therefore part of this message's format too. Parcelling stores the JCE bytes,
 * and CREATOR decodes them back through readFrom.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GiftJournalRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom of any instance and shared afterwards; its single empty
     * GiftJournalItem only tells the stream which struct type the list holds.
     */
    static ArrayList<GiftJournalItem> cache_items;
    public static final Parcelable.Creator<GiftJournalRsp> CREATOR = new Parcelable.Creator<GiftJournalRsp>() {
        @Override
        public GiftJournalRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GiftJournalRsp giftJournalRsp = new GiftJournalRsp();
            giftJournalRsp.readFrom(jceInputStream);
            return giftJournalRsp;
        }

        @Override
        public GiftJournalRsp[] newArray(int size) {
            return new GiftJournalRsp[size];
        }
    };
    public ArrayList<GiftJournalItem> items = null;
    public long pageCursor = 0;

    /**
     * items stays null by default, so a default reply writes only the pageCursor tag.
     */
    public GiftJournalRsp() {
        setItems(this.items);
        setPageCursor(this.pageCursor);
    }

    public String className() {
        return "NimoBuss.GiftJournalRsp";
    }

    /**
     * The clone shares the same items list and the same GiftJournalItem objects with the original,
     * so editing an item through either one is visible in both.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.items, "items");
        jceDisplayer.display(this.pageCursor, "pageCursor");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GiftJournalRsp giftJournalRsp = (GiftJournalRsp) obj;
        return JceUtil.equals(this.items, giftJournalRsp.items) && JceUtil.equals(this.pageCursor, giftJournalRsp.pageCursor);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.GiftJournalRsp";
    }

    public ArrayList<GiftJournalItem> getItems() {
        return this.items;
    }

    public long getPageCursor() {
        return this.pageCursor;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.items), JceUtil.hashCode(this.pageCursor)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_items == null) {
            ArrayList<GiftJournalItem> arrayList = new ArrayList<>();
            cache_items = arrayList;
            arrayList.add(new GiftJournalItem());
        }
        // The raw ArrayList cast relies on the template above for the element type, and reading
        // tag 0 before tag 1 matches the order writeTo uses.
        setItems((ArrayList) jceInputStream.read(cache_items, 0, false));
        setPageCursor(jceInputStream.read(this.pageCursor, 1, false));
    }

    public void setItems(ArrayList<GiftJournalItem> arrayList) {
        this.items = arrayList;
    }

    public void setPageCursor(long pageCursor) {
        this.pageCursor = pageCursor;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<GiftJournalItem> arrayList = this.items;
        // A null list skips tag 0, so a page sent with null items and one sent with an empty list
        // differ on the wire.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        jceOutputStream.write(this.pageCursor, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The list is kept by reference, not copied, so the caller and this reply see the same items.
     */
    public GiftJournalRsp(ArrayList<GiftJournalItem> arrayList, long pageCursor) {
        setItems(arrayList);
        setPageCursor(pageCursor);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
