/*
 * Holds a result code, a message and a session identifier and serializes them with numbers 0 to 2,
 * skipping either string when it is null. The Parcelable side routes through the same writeTo and
 * readFrom: writeToParcel stores the stream's bytes as one array and CREATOR reads that array back
 * into a new object. It has no nested objects or lists, so readFrom needs no cached prototypes.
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

public class BeginMeetingRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<BeginMeetingRsp> CREATOR = new Creator<BeginMeetingRsp>() {
        public BeginMeetingRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            BeginMeetingRsp _bean = new BeginMeetingRsp();
            _bean.readFrom(is);
            return _bean;
        }

        public BeginMeetingRsp[] newArray(int size) {
            return new BeginMeetingRsp[size];
        }
    };
    public int iCode = 0;
    public String sMessage = "";
    public String sSessionID = "";

    /**
     * Re-applies the initializers, leaving iCode 0 and both strings empty rather than null, so a
     * default object writes all three numbers.
     */
    public BeginMeetingRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setSSessionID(this.sSessionID);
    }

    public BeginMeetingRsp(int iCode, String sMessage, String sSessionID) {
        setICode(iCode);
        setSMessage(sMessage);
        setSSessionID(sSessionID);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSSessionID() {
        return this.sSessionID;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    /**
     * getClass equality excludes subclasses; the three fields are compared in declaration order,
     * the same order hashCode uses.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BeginMeetingRsp t = (BeginMeetingRsp) o;
        if (!(JceUtil.a(this.iCode, t.iCode) && JceUtil.a((Object) this.sMessage, (Object) t.sMessage) && JceUtil.a((Object) this.sSessionID, (Object) t.sSessionID))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.sSessionID)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BeginMeetingRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BeginMeetingRsp";
    }

    /**
     * Example: new BeginMeetingRsp(5, null, "x") produces calls for numbers 0 and 2 only, since
     * the null message is skipped.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if (this.sMessage != null) {
            _os.c(this.sMessage, 1);
        }
        if (this.sSessionID != null) {
            _os.c(this.sSessionID, 2);
        }
    }

    /**
     * Numbers here must mirror writeTo; iCode also receives its current value alongside its
     * number.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        setSMessage(_is.a(1, false));
        setSSessionID(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
        _ds.a(this.sSessionID, "sSessionID");
    }

    /**
     * 0 tells Android the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.b());
    }
}
