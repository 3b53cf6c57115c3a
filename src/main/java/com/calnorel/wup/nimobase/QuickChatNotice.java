/*
 * Wraps a list of QuickChatItem entries as a one-field struct under tag 0, and converts it to and
 * from JCE bytes and Android Parcels. Each entry is encoded through its own writeTo. Decoding uses
 * the shared cache_vQuickChatItem template, which holds one default QuickChatItem and is built on
 * the first readFrom. A null list writes nothing, so the encoded struct then has no fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QuickChatNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static list template shared by all instances and assigned only in readFrom.
     */
    static ArrayList<QuickChatItem> cache_vQuickChatItem;
    public ArrayList<QuickChatItem> vQuickChatItem = null;

    public QuickChatNotice() {
        setVQuickChatItem(this.vQuickChatItem);
    }

    public QuickChatNotice(ArrayList<QuickChatItem> arrayList) {
        setVQuickChatItem(arrayList);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Prints the list under its field name, with i as the indent level passed to JceDisplayer.
        new JceDisplayer(sb, i).display(this.vQuickChatItem, "vQuickChatItem");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The only state is the list, so equality is just JceUtil.equals on the two lists.
        return JceUtil.equals(this.vQuickChatItem, ((QuickChatNotice) obj).vQuickChatItem);
    }

    public String className() {
        return "Nimo.QuickChatNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QuickChatNotice";
    }

    public ArrayList<QuickChatItem> getVQuickChatItem() {
        return this.vQuickChatItem;
    }

    public int hashCode() {
        // With one value, Arrays.hashCode gives 31*1 + h, i.e. 31 plus the list's JceUtil hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vQuickChatItem)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Created once; the one default QuickChatItem gives the reader the struct type to decode
        // each list entry as.
        if (cache_vQuickChatItem == null) {
            cache_vQuickChatItem = new ArrayList<>();
            cache_vQuickChatItem.add(new QuickChatItem());
        }
        setVQuickChatItem((ArrayList) jceInputStream.read(cache_vQuickChatItem, 0, false));
    }

    public void setVQuickChatItem(ArrayList<QuickChatItem> arrayList) {
        this.vQuickChatItem = arrayList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only a non-null list is written, which makes an instance with a null list encode to an
        // empty struct.
        if (this.vQuickChatItem != null) {
            jceOutputStream.write(this.vQuickChatItem, 0);
        }
    }

    public Object clone() {
        try {
            // Object.clone is shallow, so the clone shares the same list and the same
            // QuickChatItem objects.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as a single array in the parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<QuickChatNotice> CREATOR = new Creator<QuickChatNotice>() {
        @Override
        public QuickChatNotice createFromParcel(Parcel parcel) {
            // Wraps the byte array from writeToParcel and decodes it into a fresh notice through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QuickChatNotice quickChatNotice = new QuickChatNotice();
            quickChatNotice.readFrom(jceInputStream);
            return quickChatNotice;
        }

        @Override
        public QuickChatNotice[] newArray(int i) {
            return new QuickChatNotice[i];
        }
    };
}
