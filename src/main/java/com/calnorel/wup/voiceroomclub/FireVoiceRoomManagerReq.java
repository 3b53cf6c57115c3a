/*
 * Holds a three-field request, a user identity struct plus two long ids, and converts it to and
 * from the tagged Jce binary form. writeTo and readFrom use tags 0, 1 and 2 in ascending order, so
 * adding a field means taking a new tag rather than renumbering. Parceling wraps the same bytes:
 * writeToParcel stores writeTo's output as one array, and CREATOR feeds that array to readFrom on
 * a new default instance. equals, hashCode and display each cover all three fields.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class FireVoiceRoomManagerReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created and shared by every instance; the stream uses it only as the struct type to
     * decode at tag 0, and the result lands in tUser.
     */
    static UserId cache_tUser;
    public long lOwnerUid = 0;
    public long lUid = 0;
    public UserId tUser = null;

    public String className() {
        return "Nimo.FireVoiceRoomManagerReq";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Each read is optional, so a message lacking a tag still decodes, with the passed value
        // returned as the fallback for the numeric tags.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // When tUser is null, tag 0 is skipped instead of written, so a round trip through writeTo
        // and readFrom depends on what the stream returns for a missing struct.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lOwnerUid, 2);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lOwnerUid, "lOwnerUid");
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            // Using getClass rather than instanceof means a subclass instance never equals an
            // instance of this class.
            return false;
        }
        FireVoiceRoomManagerReq fireVoiceRoomManagerReq = (FireVoiceRoomManagerReq) obj;
        return JceUtil.equals(this.tUser, fireVoiceRoomManagerReq.tUser) && JceUtil.equals(this.lUid, fireVoiceRoomManagerReq.lUid) && JceUtil.equals(this.lOwnerUid, fireVoiceRoomManagerReq.lOwnerUid);
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerReq";
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode computes ((31+a)*31+b)*31+c over the three field hashes, so 1, 2 and 3
        // give 30817; the field order matters to the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lOwnerUid)});
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public FireVoiceRoomManagerReq() {
        // The other two setters re-store the initializer value 0.
        setTUser(null);
        setLUid(this.lUid);
        setLOwnerUid(this.lOwnerUid);
    }

    public FireVoiceRoomManagerReq(UserId t_user, long l_uid, long l_owner_uid) {
        setTUser(t_user);
        setLUid(l_uid);
        setLOwnerUid(l_owner_uid);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // The whole encoding goes in as one array, which createFromParcel reads back with
        // createByteArray.
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<FireVoiceRoomManagerReq> CREATOR = new Creator<FireVoiceRoomManagerReq>() {
        @Override // android.os.Parcelable.Creator
        public FireVoiceRoomManagerReq createFromParcel(Parcel source) {
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(source.createByteArray());
            // The new instance's zero ids serve as readFrom's fallbacks for tags 1 and 2.
            FireVoiceRoomManagerReq req = new FireVoiceRoomManagerReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public FireVoiceRoomManagerReq[] newArray(int size) {
            return new FireVoiceRoomManagerReq[size];
        }
    };
}
