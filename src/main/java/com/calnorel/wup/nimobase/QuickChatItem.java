/*
 * Holds one quick-chat entry, made of a long iCD value, a list of strings and an int weight, and
 * converts it to and from JCE bytes and Android Parcels. Tags 0, 1 and 2 are used in the same
 * order by readFrom and writeTo. readFrom decodes the string list with a shared static template
 * holding one empty string, built on first use, and writeTo omits the list when it is null. Parcel
 * transfer reuses writeTo and readFrom through a single byte array.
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

public class QuickChatItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and assigned only in readFrom.
     */
    static ArrayList<String> cache_vQuickChat;
    public long iCD = 0;
    public ArrayList<String> vQuickChat = null;
    public int iWeight = 0;

    /**
     * Passes each field's initial value through its setter, leaving zeros and a null list.
     */
    public QuickChatItem() {
        setICD(this.iCD);
        setVQuickChat(this.vQuickChat);
        setIWeight(this.iWeight);
    }

    public QuickChatItem(long iCD, ArrayList<String> vQuickChat, int iWeight) {
        setICD(iCD);
        setVQuickChat(vQuickChat);
        setIWeight(iWeight);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCD, "iCD");
        jceDisplayer.display(this.vQuickChat, "vQuickChat");
        jceDisplayer.display(this.iWeight, "iWeight");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QuickChatItem quickChatItem = (QuickChatItem) obj;
        // Compares iCD, the string list and iWeight; hashCode uses the same three, so equal items
        // hash alike.
        return JceUtil.equals(this.iCD, quickChatItem.iCD) && JceUtil.equals(this.vQuickChat, quickChatItem.vQuickChat) && JceUtil.equals(this.iWeight, quickChatItem.iWeight);
    }

    public String className() {
        return "Nimo.QuickChatItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QuickChatItem";
    }

    public long getICD() {
        return this.iCD;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public ArrayList<String> getVQuickChat() {
        return this.vQuickChat;
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and does 31*acc + h per value, so for three hashes the
        // result is 29791 + 961*h0 + 31*h1 + h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCD), JceUtil.hashCode(this.vQuickChat), JceUtil.hashCode(this.iWeight)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as fallback, so an absent tag 0 or 2 leaves iCD or iWeight
        // as they were.
        setICD(jceInputStream.read(this.iCD, 0, false));
        // Built once; its single empty string gives the reader String as the element type for tag
        // 1.
        if (cache_vQuickChat == null) {
            cache_vQuickChat = new ArrayList<>();
            cache_vQuickChat.add("");
        }
        setVQuickChat((ArrayList) jceInputStream.read(cache_vQuickChat, 1, false));
        setIWeight(jceInputStream.read(this.iWeight, 2, false));
    }

    public void setICD(long iCD) {
        this.iCD = iCD;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public void setVQuickChat(ArrayList<String> arrayList) {
        this.vQuickChat = arrayList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCD, 0);
        // A null list is omitted, so tag 1 is absent and only the two numbers are written.
        if (this.vQuickChat != null) {
            jceOutputStream.write(this.vQuickChat, 1);
        }
        jceOutputStream.write(this.iWeight, 2);
    }

    public Object clone() {
        try {
            // Shallow copy: the clone shares the same vQuickChat list.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcels the JCE encoding as one byte array, read back by createByteArray in CREATOR.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<QuickChatItem> CREATOR = new Creator<QuickChatItem>() {
        @Override
        public QuickChatItem createFromParcel(Parcel parcel) {
            // Decodes the parcel's byte array into a new default item through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QuickChatItem quickChatItem = new QuickChatItem();
            quickChatItem.readFrom(jceInputStream);
            return quickChatItem;
        }

        @Override
        public QuickChatItem[] newArray(int i) {
            return new QuickChatItem[i];
        }
    };
}
