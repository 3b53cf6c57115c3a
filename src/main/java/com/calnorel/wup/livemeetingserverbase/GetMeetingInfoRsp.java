/*
 * Response to a meeting-info request: a status code, a message and an optional MeetingInfo,
 * Jce-encoded at tags 0, 1 and 2. writeTo skips a null message or info, and readFrom reads every
 * tag as optional, so a stream that omits them still decodes. Parcel support stores the whole Jce
 * encoding as one byte array and reads it back through CREATOR. Every decode shares one static
 * MeetingInfo template.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMeetingInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetMeetingInfoRsp> CREATOR;
    /**
     * Built lazily by readFrom and shared by all instances, so the stream knows which struct type
     * to decode at tag 2.
     */
    static MeetingInfo cache_tInfo;
    public int iCode = 0;
    public String sMessage = "";
    public MeetingInfo tInfo = null;

    static {
        CREATOR = new Creator<GetMeetingInfoRsp>() {
            public GetMeetingInfoRsp createFromParcel(Parcel _oReadIn) {
                // Reads the single byte array that writeToParcel wrote, then decodes it with
                // readFrom.
                byte[] bb = _oReadIn.createByteArray();
                JceInputStream is = new JceInputStream();
                is.warp(bb);
                GetMeetingInfoRsp _oOut = new GetMeetingInfoRsp();
                _oOut.readFrom(is);
                return _oOut;
            }

            public GetMeetingInfoRsp[] newArray(int _iSize) {
                return new GetMeetingInfoRsp[_iSize];
            }
        };
    }

    /**
     * Starts with iCode 0, an empty message and no info.
     */
    public GetMeetingInfoRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTInfo(this.tInfo);
    }

    public GetMeetingInfoRsp(int iCode, String sMessage, MeetingInfo tInfo) {
        setICode(iCode);
        setSMessage(sMessage);
        setTInfo(tInfo);
    }

    public String className() {
        // Protocol-side struct name; fullClassName gives the Java one.
        return "Nimo.GetMeetingInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp";
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setTInfo(MeetingInfo tInfo) {
        this.tInfo = tInfo;
    }

    public MeetingInfo getTInfo() {
        return this.tInfo;
    }

    public void writeTo(JceOutputStream _os) {
        // The code is always written, even when it is 0.
        _os.write(this.iCode, 0);
        // A null message is simply not written, so the peer sees tag 1 as absent.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
        if (this.tInfo != null) {
            _os.write(this.tInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Keeps the current iCode when tag 0 is missing from the stream.
        setICode(_is.read(this.iCode, 0, false));
        // No current value is passed here, so sMessage is replaced by whatever readString returns
        // for tag 1.
        setSMessage(_is.readString(1, false));
        if (cache_tInfo == null) {
            cache_tInfo = new MeetingInfo();
        }
        setTInfo((MeetingInfo) _is.read(cache_tInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.tInfo, "tInfo");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        GetMeetingInfoRsp _o2 = (GetMeetingInfoRsp) _o;
        // The response counts as equal only if all three fields match under JceUtil.equals.
        if (!JceUtil.equals(this.iCode, _o2.iCode) || !JceUtil.equals(this.sMessage, _o2.sMessage) || !JceUtil.equals(this.tInfo, _o2.tInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines hashes of the same three fields equals checks.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.tInfo)
        });
    }

    public Object clone() {
        try {
            return (GetMeetingInfoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null if cloning is refused, so callers must handle a null copy.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _oWriteTo, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // Writes only the Jce bytes; flags plays no part.
        _oWriteTo.writeByteArray(os.toByteArray());
    }
}
