/*
 * Request body carrying a user identity and an anchor UID, Jce-encoded with the user at tag 0 and
 * the UID at tag 1. writeTo and readFrom must keep the same tag for each field. writeToParcel and
 * CREATOR wrap that Jce encoding in one byte array so the object can travel in an Android Parcel.
 * Every decode shares one static UserId template.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetMeetingInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetMeetingInfoReq> CREATOR;
    /**
     * Built on the first readFrom and reused by every later decode. It only tells the stream which
     * struct type to decode at tag 0.
     */
    static UserId cache_tUser;
    public long lAnchorUID = 0;
    public UserId tUser = null;

    static {
        CREATOR = new Creator<GetMeetingInfoReq>() {
            public GetMeetingInfoReq createFromParcel(Parcel _oReadIn) {
                // Must mirror writeToParcel: the parcel holds one byte array with the whole Jce
                // encoding, which is decoded into a fresh instance.
                byte[] bb = _oReadIn.createByteArray();
                JceInputStream is = new JceInputStream();
                is.warp(bb);
                GetMeetingInfoReq _oOut = new GetMeetingInfoReq();
                _oOut.readFrom(is);
                return _oOut;
            }

            public GetMeetingInfoReq[] newArray(int _iSize) {
                return new GetMeetingInfoReq[_iSize];
            }
        };
    }

    /**
     * Passes each field's declared default through its setter, leaving tUser null and lAnchorUID
     * 0.
     */
    public GetMeetingInfoReq() {
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    public GetMeetingInfoReq(UserId tUser, long lAnchorUID) {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }

    /**
     * Protocol-side struct name, separate from the Java name returned by fullClassName.
     */
    public String className() {
        return "Nimo.GetMeetingInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq";
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user is left out of the stream; readFrom reads tag 0 as optional, so the missing
        // tag is tolerated.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        // The UID is always written, so a value of 0 is sent and read back as 0.
        _os.write(this.lAnchorUID, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        // The current value is passed as the default, so a stream without tag 1 leaves lAnchorUID
        // unchanged.
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.lAnchorUID, "lAnchorUID");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass never equals one of this class.
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        GetMeetingInfoReq _o2 = (GetMeetingInfoReq) _o;
        if (!JceUtil.equals(this.tUser, _o2.tUser) || !JceUtil.equals(this.lAnchorUID, _o2.lAnchorUID)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes exactly the two fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID)});
    }

    public Object clone() {
        try {
            return (GetMeetingInfoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            // Gives null instead of throwing when cloning is refused.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _oWriteTo, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // flags is ignored; the parcel receives only the Jce bytes.
        _oWriteTo.writeByteArray(os.toByteArray());
    }
}
