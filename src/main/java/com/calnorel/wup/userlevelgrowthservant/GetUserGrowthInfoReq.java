/*
 * Carries a request made of a user and a list of integer types, encoded in Jce form under tags 0
 * and 1. Both fields are optional in each direction: writeTo skips whichever is null, and readFrom
 * decodes each as optional. Parcelling stores the Jce bytes as one byte array, and CREATOR decodes
 * them into a new instance.
 */
package com.calnorel.wup.userlevelgrowthservant;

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

public class GetUserGrowthInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both templates are shared across instances and built on the first readFrom; the UserId one
     * makes tag 0 decode as that struct.
     */
    static UserId cache_tUser;
    static ArrayList<Integer> cache_vTypes;
    public UserId tUser = null;
    /**
     * Null by default, which leaves tag 1 out of the encoding entirely.
     */
    public ArrayList<Integer> vTypes = null;

    /**
     * A default request has a null user and a null type list, so writeTo on it writes no fields at
     * all.
     */
    public GetUserGrowthInfoReq() {
        setTUser(this.tUser);
        setVTypes(this.vTypes);
    }

    public GetUserGrowthInfoReq(UserId tUser, ArrayList<Integer> vTypes) {
        setTUser(tUser);
        setVTypes(vTypes);
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoReq";
    }

    public String className() {
        return "Nimo.GetUserGrowthInfoReq";
    }

    public static final Creator<GetUserGrowthInfoReq> CREATOR = new Creator<GetUserGrowthInfoReq>() {
        public GetUserGrowthInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserGrowthInfoReq req = new GetUserGrowthInfoReq();
            req.readFrom(stream);
            return req;
        }

        public GetUserGrowthInfoReq[] newArray(int size) {
            return new GetUserGrowthInfoReq[size];
        }
    };

    /**
     * The shallow copy from Object.clone shares the UserId and the type list with the source, so
     * changing the list through one also changes it for the other.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GetUserGrowthInfoReq req = (GetUserGrowthInfoReq) o;
        return (JceUtil.equals(this.tUser, req.tUser)) && (JceUtil.equals(this.vTypes, req.vTypes));
    }

    /**
     * Two slots, one for each field compared in equals, folded by Arrays.hashCode.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.tUser);
        hashes[1] = JceUtil.hashCode(this.vTypes);
        return Arrays.hashCode(hashes);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fields are read in tag order, and each template is created lazily before its field is
     * decoded.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) stream.read(cache_tUser, 0, false));

        // the cached list's sample element tells the stream which element type to read
        if (cache_vTypes == null) {
            cache_vTypes = new ArrayList<Integer>();
            Integer sample = Integer.valueOf(0);
            cache_vTypes.add(sample);
        }
        setVTypes((ArrayList) stream.read(cache_vTypes, 1, false));
    }

    /**
     * Each field is written only when it is non-null; a request with a user but null vTypes
     * encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tUser != null) {
            stream.write(this.tUser, 0);
        }
        if (this.vTypes != null) {
            stream.write(this.vTypes, 1);
        }
    }

    /**
     * flags is unused; the whole Jce encoding is stored as one byte array, which createFromParcel
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.vTypes, "vTypes");
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public ArrayList<Integer> getVTypes() {
        return this.vTypes;
    }

    public void setVTypes(ArrayList<Integer> vTypes) {
        this.vTypes = vTypes;
    }
}
