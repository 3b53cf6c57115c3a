/*
 * Carries a request to read a user's settings: a user id, a business id and a list of setting
 * keys, under JCE tags 0, 1 and 2. writeTo and readFrom form the two halves of that tag layout.
 * The Parcelable methods reuse them by wrapping the JCE bytes in one byte array, so Parcel
 * transport and stream encoding stay in step. readFrom decodes the user and the key list against
 * static prototype objects that every instance shares and that are created on first use.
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

public class GetUserSettingReq extends JceStruct implements Cloneable, Parcelable {
    public int iBizID;
    public UserId tUser;
    public ArrayList<String> vKeys;

    /**
     * Both constructors route values through the setters, which only assign, so a default instance
     * has a null user, biz id 0 and a null key list.
     */
    public GetUserSettingReq() {
        this.tUser = null;
        this.iBizID = 0;
        this.vKeys = null;
        setTUser(this.tUser);
        setIBizID(this.iBizID);
        setVKeys(this.vKeys);
    }

    public GetUserSettingReq(UserId tUser, int iBizID, ArrayList<String> vKeys) {
        this.tUser = null;
        this.iBizID = 0;
        this.vKeys = null;
        setTUser(tUser);
        setIBizID(iBizID);
        setVKeys(vKeys);
    }

    public String className() {
        return "Nimo.GetUserSettingReq";
    }

    @Override
    public Object clone() {
        // Object.clone is shallow, so the copy shares the same UserId and key list, and a change
        // to that list shows in both objects; returns null if super.clone throws.
        try {
            return (GetUserSettingReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.iBizID, "iBizID");
        jceDisplayer.display(this.vKeys, "vKeys");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetUserSettingReq getUserSettingReq = (GetUserSettingReq) obj;
        // Compares the same three fields that hashCode mixes, so equal requests hash alike.
        return JceUtil.equals(this.tUser, getUserSettingReq.tUser) && JceUtil.equals(this.iBizID, getUserSettingReq.iBizID) && JceUtil.equals(this.vKeys, getUserSettingReq.vKeys);
    }

    public String fullClassName() {
        return "com.calnorel.wup.usersettingbase.GetUserSettingReq";
    }

    public int getIBizID() {
        return this.iBizID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public ArrayList<String> getVKeys() {
        return this.vKeys;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.iBizID), JceUtil.hashCode(this.vKeys)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The UserId prototype is built once for the class and reused by every later readFrom on
        // any instance.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // The current iBizID is passed as the fallback, so a stream with no tag 1 leaves the field
        // as it was (0 on a fresh instance).
        setIBizID(jceInputStream.read(this.iBizID, 1, false));
        if (cache_vKeys == null) {
            // the sample element tells the stream which element type to decode
            cache_vKeys = new ArrayList<>();
            cache_vKeys.add("");
        }
        setVKeys((ArrayList) jceInputStream.read(cache_vKeys, 2, false));
    }

    public void setIBizID(int i) {
        this.iBizID = i;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public void setVKeys(ArrayList<String> arrayList) {
        this.vKeys = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are left out of the stream, so a request with no user and no keys carries
        // only tag 1; iBizID is always written.
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iBizID, 1);
        ArrayList<String> arrayList = this.vKeys;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole JCE encoding goes in as one byte array, which createFromParcel reads back with
        // createByteArray at the same position.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static UserId cache_tUser;
    static ArrayList<String> cache_vKeys;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetUserSettingReq> CREATOR = new Parcelable.Creator<GetUserSettingReq>() {
        @Override
        public GetUserSettingReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes into a default instance, so any tag absent from the bytes keeps its
            // constructor default.
            jceInputStream.warp(createByteArray);
            GetUserSettingReq getUserSettingReq = new GetUserSettingReq();
            getUserSettingReq.readFrom(jceInputStream);
            return getUserSettingReq;
        }

        @Override
        public GetUserSettingReq[] newArray(int i) {
            return new GetUserSettingReq[i];
        }
    };
}
