/*
 * Carries the reply to a settings read: a result code, a message and a list of UserSettingItem
 * entries, under JCE tags 0, 1 and 2. readFrom and writeTo define that tag layout, and the Parcel
 * methods pass the same encoding through one byte array. Decoding the list relies on a static
 * single-element prototype list that all instances share and that the first readFrom creates.
 */
package com.calnorel.wup.usersettingbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserSettingRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage;
    public ArrayList<UserSettingItem> vItems;
    public int iCode;

    /**
     * A default reply has code 0, an empty message rather than null, and no item list.
     */
    public GetUserSettingRsp() {
        this.iCode = 0;
        this.vItems = null;
        this.sMessage = "";
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setVItems(this.vItems);
    }

    public GetUserSettingRsp(int i, String str, ArrayList<UserSettingItem> arrayList) {
        this.iCode = 0;
        this.vItems = null;
        this.sMessage = "";
        setICode(i);
        setSMessage(str);
        setVItems(arrayList);
    }

    public String className() {
        return "Nimo.GetUserSettingRsp";
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: it shares the same vItems list and the same UserSettingItem
            // objects as the original. Returns null if super.clone throws.
            return (GetUserSettingRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vItems, "vItems");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetUserSettingRsp getUserSettingRsp = (GetUserSettingRsp) obj;
        return JceUtil.equals(this.iCode, getUserSettingRsp.iCode) && JceUtil.equals(this.sMessage, getUserSettingRsp.sMessage) && JceUtil.equals(this.vItems, getUserSettingRsp.vItems);
    }

    public String fullClassName() {
        return "com.calnorel.wup.usersettingbase.GetUserSettingRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<UserSettingItem> getVItems() {
        return this.vItems;
    }

    @Override
    public int hashCode() {
        // Mixes the three field hashes in the order iCode, sMessage, vItems, which are the same
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vItems)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is the fallback, so bytes without tag 0 leave the code at 0 on a fresh
        // instance.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        if (cache_vItems == null) {
            // the sample element tells the stream which element type to decode
            cache_vItems = new ArrayList<>();
            // Built only once; this same prototype list serves every decode of every
            // GetUserSettingRsp.
            cache_vItems.add(new UserSettingItem());
        }
        setVItems((ArrayList) jceInputStream.read(cache_vItems, 2, false));
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    public void setVItems(ArrayList<UserSettingItem> arrayList) {
        this.vItems = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is always written, while a null message or a null item list is omitted; readFrom
        // reads tags 1 and 2 with the optional flag, so such streams still decode.
        jceOutputStream.write(this.iCode, 0);
        String str = this.sMessage;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        ArrayList<UserSettingItem> arrayList = this.vItems;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoding travels as a single byte array, which createFromParcel must read back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static ArrayList<UserSettingItem> cache_vItems;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetUserSettingRsp> CREATOR = new Parcelable.Creator<GetUserSettingRsp>() {
        @Override
        public GetUserSettingRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetUserSettingRsp getUserSettingRsp = new GetUserSettingRsp();
            // Fills a default instance, so any tag missing from the bytes keeps its constructor
            // default, such as the empty message.
            getUserSettingRsp.readFrom(jceInputStream);
            return getUserSettingRsp;
        }

        @Override
        public GetUserSettingRsp[] newArray(int i) {
            return new GetUserSettingRsp[i];
        }
    };
}
