/*
 * Request holding one user id struct under JCE tag 0, convertible to and from the tagged binary
 * form and, through that binary form, to an Android Parcel. writeToParcel encodes through writeTo
 * into a byte array, and CREATOR decodes that array through readFrom on a new instance, so both
 * directions share one tag layout.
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

public class GetAnchorAssistConfigReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype created on the first readFrom and shared by every instance; it tells the stream
     * which struct type to decode at tag 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    /**
     * A default request has no user, so its encoded form and its Parcel byte array carry no tags
     * at all.
     */
    public GetAnchorAssistConfigReq() {
        setTUser((UserId) null);
    }

    public GetAnchorAssistConfigReq(UserId tUser) {
        setTUser(tUser);
    }

    public String className() {
        return "Nimo.GetAnchorAssistConfigReq";
    }

    public String fullClassName() {
        return "GetAnchorAssistConfigReq";
    }

    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.tUser, "tUser");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        if (!JceUtil.equals((Object) this.tUser, (Object) ((GetAnchorAssistConfigReq) obj).tUser)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tUser)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read((JceStruct) cache_tUser, 0, false));
    }

    /**
     * Writes nothing when tUser is null, which leaves the stream empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write((JceStruct) this.tUser, 0);
        }
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Reads the byte array written by writeToParcel, wraps it with warp and decodes it through
     * readFrom into a default-constructed request.
     */
    public static final Parcelable.Creator<GetAnchorAssistConfigReq> CREATOR = new Parcelable.Creator<GetAnchorAssistConfigReq>() {
        public GetAnchorAssistConfigReq createFromParcel(Parcel source) {
            byte[] _buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            GetAnchorAssistConfigReq ret = new GetAnchorAssistConfigReq();
            ret.readFrom(_is);
            return ret;
        }

        public GetAnchorAssistConfigReq[] newArray(int size) {
            return new GetAnchorAssistConfigReq[size];
        }
    };
}
