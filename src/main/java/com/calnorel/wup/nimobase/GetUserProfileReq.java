/*
 * Carries a profile request as a JCE struct with an optional UserId at tag 0 and an optional list
 * of strings at tag 1. writeTo skips whichever field is null. readFrom decodes using static
 * prototypes that tell the decoder what types to build. Parceling stores the encoded bytes as one
 * byte array and rebuilds a fresh instance from them.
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

public class GetUserProfileReq extends JceStruct implements Cloneable, Parcelable {
    static UserId cache_tUserId;
    /**
     * Prototype list for tag 1, shared across all instances. Its one empty-string entry is there
     * only to give the decoder a String element type.
     */
    static ArrayList<String> cache_vArgs;
    public static final Parcelable.Creator<GetUserProfileReq> CREATOR = new Parcelable.Creator<GetUserProfileReq>() {
        @Override
        public GetUserProfileReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetUserProfileReq result = new GetUserProfileReq();
            result.readFrom(jis);
            return result;
        }
        public GetUserProfileReq[] newArray(int size) {
            return new GetUserProfileReq[size];
        }
    };
    public UserId tUserId;
    public ArrayList<String> vArgs;

    /**
     * Both fields start null, so an unchanged instance encodes to no tags at all.
     */
    public GetUserProfileReq() {
        this.tUserId = null;
        this.vArgs = null;
        setTUserId(this.tUserId);
        setVArgs(this.vArgs);
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up in this
     * request.
     */
    public GetUserProfileReq(UserId tUserId, ArrayList<String> vArgs) {
        this.tUserId = null;
        this.vArgs = null;
        setTUserId(tUserId);
        setVArgs(vArgs);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetUserProfileReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserProfileReq";
    }

    /**
     * Nothing is written for a null field, but an empty non-null list is still written under tag
     * 1.
     */
    public void writeTo(JceOutputStream jos) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jos.write(userId, 0);
        }
        ArrayList<String> arrayList = this.vArgs;
        if (arrayList != null) {
            jos.write(arrayList, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUserId, "tUserId");
        jd.display(this.vArgs, "vArgs");
    }

    /**
     * Matches on class and then on both fields through JceUtil; hashCode combines the same two
     * fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserProfileReq that = (GetUserProfileReq) o;
        if (!JceUtil.equals(this.tUserId, that.tUserId) || !JceUtil.equals(this.vArgs, that.vArgs)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vArgs)});
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setVArgs(ArrayList<String> vArgs) {
        this.vArgs = vArgs;
    }

    public ArrayList<String> getVArgs() {
        return this.vArgs;
    }

    /**
     * Each prototype is built before its tag is read, since the decoder needs a sample of the
     * type. Both tags are optional.
     */
    public void readFrom(JceInputStream jis) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jis.read(cache_tUserId, 0, false));
        if (cache_vArgs == null) {
            cache_vArgs = new ArrayList<>();
            cache_vArgs.add("");
        }
        setVArgs((ArrayList) jis.read(cache_vArgs, 1, false));
    }
}
