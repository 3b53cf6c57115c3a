/*
 * Request message carrying an optional user identity, a target user id and an optional message
 * string, in the JCE tagged format. writeTo uses tag 0 for tUser, tag 1 for lTargetUID and tag 2
 * for sAirRaidMessage; AirRaidPreviewRsp puts its field of the same name at tag 3. readFrom reads
 * the same three tags back, all optional. Parcelable transport wraps that encoding in one byte
 * array, and CREATOR decodes it into a new instance. equals and hashCode cover all three fields.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class AirRaidStartReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static template shared by all instances and created on the first readFrom; it tells the
     * stream which struct type to build for tag 0.
     */
    static UserId cache_tUser;
    public static final Creator<AirRaidStartReq> CREATOR = new Creator<AirRaidStartReq>() {
        @Override
        public AirRaidStartReq createFromParcel(Parcel source) {
            // Mirrors writeToParcel: one byte array holding the complete JCE encoding, decoded by
            // readFrom into a default-constructed request.
            JceInputStream is = new JceInputStream();
            is.warp(source.createByteArray());
            AirRaidStartReq object = new AirRaidStartReq();
            object.readFrom(is);
            return object;
        }

        @Override
        public AirRaidStartReq[] newArray(int size) {
            return new AirRaidStartReq[size];
        }
    };
    public long lTargetUID = 0L;
    public String sAirRaidMessage = "";
    public UserId tUser = null;

    /**
     * The setters only assign, giving no user, target 0 and an empty message.
     */
    public AirRaidStartReq() {
        setTUser(null);
        setLTargetUID(this.lTargetUID);
        setSAirRaidMessage(this.sAirRaidMessage);
    }

    /**
     * A null user or message is accepted here; writeTo then leaves that tag out.
     */
    public AirRaidStartReq(UserId userId, long lTargetUID, String sAirRaidMessage) {
        setTUser(userId);
        setLTargetUID(lTargetUID);
        setSAirRaidMessage(sAirRaidMessage);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the struct fully, then hands the parcel a single byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Nimo.AirRaidStartReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.AirRaidStartReq";
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLTargetUID(long lTargetUID) {
        this.lTargetUID = lTargetUID;
    }

    public long getLTargetUID() {
        return this.lTargetUID;
    }

    public void setSAirRaidMessage(String sAirRaidMessage) {
        this.sAirRaidMessage = sAirRaidMessage;
    }

    public String getSAirRaidMessage() {
        return this.sAirRaidMessage;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // A null user is omitted, so the reader sees tag 0 as absent.
        if (this.tUser != null) {
            os.write(this.tUser, 0);
        }
        // lTargetUID is a primitive and always goes out at tag 1, even when it is 0.
        os.write(this.lTargetUID, 1);
        // The message is written only when non-null; an empty string is still written.
        if (this.sAirRaidMessage != null) {
            os.write(this.sAirRaidMessage, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Created once on the first decode and reused by all later reads.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Tag numbers must match writeTo; false marks each tag as optional.
        setTUser((UserId) is.read(cache_tUser, 0, false));
        // The current lTargetUID is the fallback value if tag 1 is missing.
        setLTargetUID(is.read(this.lTargetUID, 1, false));
        setSAirRaidMessage(is.readString(2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUser, "tUser");
        jd.display(this.lTargetUID, "lTargetUID");
        jd.display(this.sAirRaidMessage, "sAirRaidMessage");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact same runtime class can compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AirRaidStartReq other = (AirRaidStartReq) o;
        // The user, the target id and the message must all match.
        if (!JceUtil.equals(this.tUser, other.tUser) || !JceUtil.equals(this.lTargetUID, other.lTargetUID) || !JceUtil.equals(this.sAirRaidMessage, other.sAirRaidMessage)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the three fields in tag order, the same fields equals uses, so equal requests
        // hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lTargetUID), JceUtil.hashCode(this.sAirRaidMessage)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Cloneable is declared, so the catch should not run; if it did, the caller would get
            // null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
