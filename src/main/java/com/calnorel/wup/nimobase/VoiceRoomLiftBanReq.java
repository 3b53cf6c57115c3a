/*
 * Describes a request to lift a ban in a voice room: the acting user, the room id and the banned
 * uid, at JCE tags 0, 1 and 2. writeTo and readFrom encode and decode these tags in that order.
 * writeToParcel and CREATOR move that JCE byte array through an Android Parcel, so both Parcel
 * directions rely on writeTo and readFrom staying matched. equals, hashCode and display cover the
 * same three fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomLiftBanReq extends JceStruct implements Cloneable, Parcelable {
    public long lBannedUid;
    public long lRoomId;
    public UserId tUser;
    /**
     * A static UserId shared by all instances. It is created on the first readFrom and passed to
     * the stream as the template for decoding tag 0.
     */
    static UserId cache_tUser = null;
    public static final Parcelable.Creator<VoiceRoomLiftBanReq> CREATOR = new Parcelable.Creator<VoiceRoomLiftBanReq>() {
        // Decodes the byte array written by writeToParcel into a fresh default instance, so
        // missing tags keep the defaults of no user and zero ids.
        public VoiceRoomLiftBanReq createFromParcel(Parcel parcel) {
            VoiceRoomLiftBanReq voiceRoomLiftBanReq = new VoiceRoomLiftBanReq();
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            voiceRoomLiftBanReq.readFrom(jceInputStream);
            return voiceRoomLiftBanReq;
        }

        public VoiceRoomLiftBanReq[] newArray(int size) {
            return new VoiceRoomLiftBanReq[size];
        }
    };

    /**
     * Starts with no user and both ids at 0.
     */
    public VoiceRoomLiftBanReq() {
        this.tUser = null;
        this.lRoomId = 0;
        this.lBannedUid = 0;
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
        setLBannedUid(this.lBannedUid);
    }

    public VoiceRoomLiftBanReq(UserId userId, long roomId, long bannedUid) {
        this.tUser = null;
        this.lRoomId = 0;
        this.lBannedUid = 0;
        setTUser(userId);
        setLRoomId(roomId);
        setLBannedUid(bannedUid);
    }

    public String className() {
        return "Nimo.VoiceRoomLiftBanReq";
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return (VoiceRoomLiftBanReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lBannedUid, "lBannedUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VoiceRoomLiftBanReq voiceRoomLiftBanReq = (VoiceRoomLiftBanReq) obj;
        // All three fields must match; the user is compared through JceUtil.equals rather than by
        // reference.
        if (JceUtil.equals(this.tUser, voiceRoomLiftBanReq.tUser) && JceUtil.equals(this.lRoomId, voiceRoomLiftBanReq.lRoomId) && JceUtil.equals(this.lBannedUid, voiceRoomLiftBanReq.lBannedUid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "VoiceRoomLiftBanReq";
    }

    public long getLBannedUid() {
        return this.lBannedUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Combines the JceUtil hashes of the three fields compared by equals, keeping hashCode
        // consistent with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tUser)), Integer.valueOf(JceUtil.hashCode(this.lRoomId)), Integer.valueOf(JceUtil.hashCode(this.lBannedUid))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Creates the UserId template only once, when it is first needed.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // Both ids are optional reads. The current field value, 0 on a fresh instance, is passed
        // as the fallback when a tag is missing.
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setLBannedUid(jceInputStream.read(this.lBannedUid, 2, false));
    }

    public void setLBannedUid(long bannedUid) {
        this.lBannedUid = bannedUid;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null user is left out, so tag 0 is absent from the output. Both ids are always
        // written, even when they are 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.lBannedUid, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the JCE bytes as one byte array in the Parcel; flags
        // are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
