/*
 * Request carrying one optional user value, encoded as a JCE struct at tag 0 and passed through
 * Android parcels as a byte array of that encoding. writeTo and readFrom agree on that tag, and
 * writeToParcel and CREATOR delegate to them. readFrom decodes through a lazily built static
 * UserId that serves as the type template and is shared by all instances.
 */
package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetVoiceRoomGradeConfigReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default, and while it is null writeTo emits nothing, which gives an empty encoding.
     */
    public UserId tUser = null;

    public GetVoiceRoomGradeConfigReq() {
        this.setTUser(this.tUser);
    }

    public String className() {
        return "Nimo.GetVoiceRoomGradeConfigReq";
    }

    /**
     * Shallow copy, so the clone and the original share the same UserId object.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUser, "tUser");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            GetVoiceRoomGradeConfigReq other = (GetVoiceRoomGradeConfigReq)obj;
            return JceUtil.equals(this.tUser, other.tUser);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        int[] iResult = new int[]{JceUtil.hashCode(this.tUser)};
        return Arrays.hashCode(iResult);
    }

    public void readFrom(JceInputStream _is) {
        // The template is built on the first decode and reused afterwards, because the stream read
        // needs a UserId instance to know which struct to decode.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }

        // With required false, a missing tag 0 does not throw, and the field takes whatever the
        // stream returns for an absent struct.
        this.setTUser((UserId)_is.read(cache_tUser, 0, false));
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only the JCE bytes, so an instance whose tUser is null travels as an empty
     * byte array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public GetVoiceRoomGradeConfigReq(UserId tUser) {
        this.setTUser(tUser);
    }

    public static final Creator<GetVoiceRoomGradeConfigReq> CREATOR = new Creator<GetVoiceRoomGradeConfigReq>() {
        // Decoding goes through the no-arg constructor and readFrom, so parcel contents follow the
        // same tag 0 layout that writeTo produces.
        public GetVoiceRoomGradeConfigReq createFromParcel(Parcel parcel) {
            byte[] tmp = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(tmp);
            GetVoiceRoomGradeConfigReq _jce = new GetVoiceRoomGradeConfigReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetVoiceRoomGradeConfigReq[] newArray(int size) {
            return new GetVoiceRoomGradeConfigReq[size];
        }
    };
    /**
     * Static and shared by every instance; only readFrom sets it, and nothing clears it.
     */
    static UserId cache_tUser;
}
