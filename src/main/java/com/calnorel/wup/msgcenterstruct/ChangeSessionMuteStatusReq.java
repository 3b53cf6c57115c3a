package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChangeSessionMuteStatusReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUserId;

    public long lSessionId = 0;
    public int iNewMuteStatus = 0;
    public UserId tUserId = null;

    public ChangeSessionMuteStatusReq() {
        setLSessionId(this.lSessionId);
        setINewMuteStatus(this.iNewMuteStatus);
        setTUserId(this.tUserId);
    }

    public ChangeSessionMuteStatusReq(long lSessionId, int iNewMuteStatus, UserId tUserId) {
        setLSessionId(lSessionId);
        setINewMuteStatus(iNewMuteStatus);
        setTUserId(tUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ChangeSessionMuteStatusReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lSessionId, "lSessionId");
        displayer.display(this.iNewMuteStatus, "iNewMuteStatus");
        displayer.display(this.tUserId, "tUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChangeSessionMuteStatusReq that = (ChangeSessionMuteStatusReq) o;
        return JceUtil.equals(this.lSessionId, that.lSessionId) && JceUtil.equals(this.iNewMuteStatus, that.iNewMuteStatus) && JceUtil.equals(this.tUserId, that.tUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.iNewMuteStatus), JceUtil.hashCode(this.tUserId)});
    }

    public long getLSessionId() {
        return this.lSessionId;
    }

    public void setLSessionId(long lSessionId) {
        this.lSessionId = lSessionId;
    }

    public int getINewMuteStatus() {
        return this.iNewMuteStatus;
    }

    public void setINewMuteStatus(int iNewMuteStatus) {
        this.iNewMuteStatus = iNewMuteStatus;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lSessionId, 0);
        _os.write(this.iNewMuteStatus, 1);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLSessionId(_is.read(this.lSessionId, 0, false));
        setINewMuteStatus(_is.read(this.iNewMuteStatus, 1, false));
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ChangeSessionMuteStatusReq> CREATOR = new Parcelable.Creator<ChangeSessionMuteStatusReq>() {
        public ChangeSessionMuteStatusReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ChangeSessionMuteStatusReq jceStruct = new ChangeSessionMuteStatusReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ChangeSessionMuteStatusReq[] newArray(int i) {
            return new ChangeSessionMuteStatusReq[i];
        }
    };
}
