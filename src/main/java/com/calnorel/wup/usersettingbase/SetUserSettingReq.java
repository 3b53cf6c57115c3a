/*
 * Carries a request to store settings: a user id, a business id, a list of UserSettingItem entries
 * and an iCheckKey value, under JCE tags 0 to 3. writeTo emits the tags in ascending order and
 * readFrom reads them back in that same order. The Parcelable methods wrap that encoding in one
 * byte array. The user and the item list decode against static prototypes that all instances
 * share. iCheckKey is the only field whose default is neither zero nor null.
 */
package com.calnorel.wup.usersettingbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class SetUserSettingReq extends JceStruct implements Cloneable, Parcelable {
    public int iBizID;
    public int iCheckKey;
    public UserId tUser;
    public ArrayList<UserSettingItem> vItems;

    public SetUserSettingReq() {
        this.tUser = null;
        this.iBizID = 0;
        this.vItems = null;
        // iCheckKey starts at 1, unlike the other fields, and the second constructor then
        // overwrites it with its argument.
        this.iCheckKey = 1;
        setTUser(this.tUser);
        setIBizID(this.iBizID);
        setVItems(this.vItems);
        setICheckKey(this.iCheckKey);
    }

    public SetUserSettingReq(UserId tUser, int iBizID, ArrayList<UserSettingItem> vItems, int iCheckKey) {
        this.tUser = null;
        this.iBizID = 0;
        this.vItems = null;
        this.iCheckKey = 1;
        setTUser(tUser);
        setIBizID(iBizID);
        setVItems(vItems);
        setICheckKey(iCheckKey);
    }

    public String className() {
        return "Nimo.SetUserSettingReq";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares the UserId and the item list with the
            // original. Returns null if super.clone throws.
            return (SetUserSettingReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.iBizID, "iBizID");
        jceDisplayer.display(this.vItems, "vItems");
        jceDisplayer.display(this.iCheckKey, "iCheckKey");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetUserSettingReq setUserSettingReq = (SetUserSettingReq) obj;
        // Checks all four fields, including iCheckKey, so two requests that differ only in that
        // value are not equal.
        return JceUtil.equals(this.tUser, setUserSettingReq.tUser) && JceUtil.equals(this.iBizID, setUserSettingReq.iBizID) && JceUtil.equals(this.vItems, setUserSettingReq.vItems) && JceUtil.equals(this.iCheckKey, setUserSettingReq.iCheckKey);
    }

    public String fullClassName() {
        return "com.calnorel.wup.usersettingbase.SetUserSettingReq";
    }

    public int getIBizID() {
        return this.iBizID;
    }

    public int getICheckKey() {
        return this.iCheckKey;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public ArrayList<UserSettingItem> getVItems() {
        return this.vItems;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.iBizID), JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iCheckKey)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The UserId prototype is created on the first decode and reused by every later one on any
        // instance.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setIBizID(jceInputStream.read(this.iBizID, 1, false));
        if (cache_vItems == null) {
            // the sample element tells the stream which element type to decode
            cache_vItems = new ArrayList<>();
            cache_vItems.add(new UserSettingItem());
        }
        setVItems((ArrayList) jceInputStream.read(cache_vItems, 2, false));
        // The current iCheckKey is the fallback, so decoding into a fresh instance from bytes
        // without tag 3 yields 1, not 0. For example, createFromParcel on bytes holding only tags
        // 1 and 2 gives iCheckKey 1.
        setICheckKey(jceInputStream.read(this.iCheckKey, 3, false));
    }

    public void setIBizID(int i) {
        this.iBizID = i;
    }

    public void setICheckKey(int i) {
        this.iCheckKey = i;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public void setVItems(ArrayList<UserSettingItem> arrayList) {
        this.vItems = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user or a null item list is omitted from the stream, while iBizID and iCheckKey
        // are always written.
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iBizID, 1);
        ArrayList<UserSettingItem> arrayList = this.vItems;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
        // Tag 3 is written after tag 2, matching the order in which readFrom reads it.
        jceOutputStream.write(this.iCheckKey, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole encoding goes in as one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static UserId cache_tUser;
    static ArrayList<UserSettingItem> cache_vItems;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SetUserSettingReq> CREATOR = new Parcelable.Creator<SetUserSettingReq>() {
        @Override
        public SetUserSettingReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetUserSettingReq setUserSettingReq = new SetUserSettingReq();
            // Starts from a default instance, so its iCheckKey of 1 survives when the bytes carry
            // no tag 3.
            setUserSettingReq.readFrom(jceInputStream);
            return setUserSettingReq;
        }

        @Override
        public SetUserSettingReq[] newArray(int i) {
            return new SetUserSettingReq[i];
        }
    };
}
