/*
 * Pairs a UserId with a long and carries them both through the JCE stream classes and through an
 * Android Parcel. writeToParcel serializes the object with writeTo into a JceOutputStream and
 * writes the resulting bytes to the parcel as one array. CREATOR reverses this: it reads that
 * array, loads it into a JceInputStream and calls readFrom on a fresh instance. readFrom relies on
 * a static UserId, cache_tUser, that is shared by all instances.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class GetMeetingInfoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Must read exactly what writeToParcel writes, one byte array; the array goes into a new input
     * stream through its a method before readFrom runs on a default-constructed object.
     */
    public static final Parcelable.Creator<GetMeetingInfoReq> CREATOR = new Parcelable.Creator<GetMeetingInfoReq>() {
        public GetMeetingInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetMeetingInfoReq getMeetingInfoReq = new GetMeetingInfoReq();
            getMeetingInfoReq.readFrom(jceInputStream);
            return getMeetingInfoReq;
        }

        public GetMeetingInfoReq[] newArray(int i) {
            return new GetMeetingInfoReq[i];
        }
    };
    /**
     * Created on the first readFrom and then reused by every later readFrom of any instance,
     * passed to the stream's b method with number 0.
     */
    static UserId cache_tUser;
    public long lAnchorUID = 0;
    public UserId tUser = null;

    /**
     * tUser starts null, and writeTo leaves out a null tUser.
     */
    public GetMeetingInfoReq() {
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    public GetMeetingInfoReq(UserId userId, long lAnchorUID2) {
        setTUser(userId);
        setLAnchorUID(lAnchorUID2);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID2) {
        this.lAnchorUID = lAnchorUID2;
    }

    public String className() {
        return "Nimo.GetMeetingInfoReq";
    }

    public String fullClassName() {
        // Unlike className, this carries the com.duowan. prefix, like the other structs here.
        return "com.duowan.Nimo.GetMeetingInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Feeds both fields through JceUtil.a and combines the two results with Arrays.hashCode, so
     * the hash depends on the same two fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a((Object) this.tUser)), Integer.valueOf(JceUtil.a(this.lAnchorUID))});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a((JceStruct) this.tUser, "tUser");
        jceDisplayer.a(this.lAnchorUID, "lAnchorUID");
    }

    /**
     * The class is not final; because runtime classes must match, a subclass instance never equals
     * a plain GetMeetingInfoReq.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetMeetingInfoReq getMeetingInfoReq = (GetMeetingInfoReq) obj;
        if (JceUtil.a((Object) this.tUser, (Object) getMeetingInfoReq.tUser) && JceUtil.a(this.lAnchorUID, getMeetingInfoReq.lAnchorUID)) {
            return true;
        }
        return false;
    }

    /**
     * A null tUser sends nothing for number 0, while lAnchorUID goes out as number 1 on every
     * call.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lAnchorUID, 1);
    }

    /**
     * The b call receives the shared cache_tUser and number 0; its result is cast to UserId and
     * stored, so tUser becomes whatever object b returns.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setLAnchorUID(jceInputStream.a(this.lAnchorUID, 1, false));
    }

    /**
     * The flags argument is unused; the whole object becomes one byte array, which
     * CREATOR.createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
