/*
 * Sends one nested UserId struct, tUser, as the only JCE field at tag 0, and is Parcelable through
 * a byte array holding its JCE encoding. tUser starts null, so writeTo emits nothing until it is
 * set. readFrom decodes tag 0 with a UserId template kept in a static field, created on first use
 * and shared by every instance of this class.
 */
package com.calnorel.wup.audiencestartpopupbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetAudienceStartPopupReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetAudienceStartPopupReq> CREATOR = new Parcelable.Creator<GetAudienceStartPopupReq>() {
        @Override // android.os.Parcelable.Creator
        public GetAudienceStartPopupReq createFromParcel(Parcel p) {
            // Rebuilds the request from the byte array written by writeToParcel, decoding through
            // readFrom.
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetAudienceStartPopupReq tmp = new GetAudienceStartPopupReq();
            tmp.readFrom(is);
            return tmp;
        }

        @Override // android.os.Parcelable.Creator
        public GetAudienceStartPopupReq[] newArray(int size) {
            return new GetAudienceStartPopupReq[size];
        }
    };
    /**
     * This static template is passed to the stream to mark tag 0 as a UserId struct. It is created
     * lazily in readFrom and shared across all instances.
     */
    static UserId cache_tUser;
    /**
     * A null value means no user is sent, because writeTo then skips tag 0.
     */
    public UserId tUser = null;

    public GetAudienceStartPopupReq() {
        setTUser(this.tUser);
    }

    public GetAudienceStartPopupReq(UserId tUser) {
        setTUser(tUser);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "Nimo.GetAudienceStartPopupReq";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUser, "tUser");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Equality needs the same runtime class and tUser values that JceUtil.equals accepts as
        // equal.
        return JceUtil.equals(this.tUser, ((GetAudienceStartPopupReq) o).tUser);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.calnorel.wup.audiencestartpopupbase.GetAudienceStartPopupReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the single tUser value, giving 31 + h for its JceUtil hash h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // The template is built once, on the first decode, and every later call reuses it.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Tag 0 is optional, and the struct the stream returns is cast back to UserId and stored.
        setTUser((UserId) is.read(cache_tUser, 0, false));
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        UserId userId = this.tUser;
        // With tUser null no tag is written, so the encoded request has no fields at all.
        if (userId != null) {
            os.write(userId, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int f) {
        // The flags are ignored. The parcel holds the JCE bytes that CREATOR decodes.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }
}
