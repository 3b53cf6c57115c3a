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

public class MarkReadReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUserId;

    public long lId = 0;
    public long lLatestMsgId = 0;
    public UserId tUserId = null;

    public MarkReadReq() {
        setLId(this.lId);
        setLLatestMsgId(this.lLatestMsgId);
        setTUserId(this.tUserId);
    }

    public MarkReadReq(long lId, long lLatestMsgId, UserId tUserId) {
        setLId(lId);
        setLLatestMsgId(lLatestMsgId);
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
        return "Nimo.MarkReadReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MarkReadReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lId, "lId");
        displayer.display(this.lLatestMsgId, "lLatestMsgId");
        displayer.display(this.tUserId, "tUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MarkReadReq that = (MarkReadReq) o;
        return JceUtil.equals(this.lId, that.lId) && JceUtil.equals(this.lLatestMsgId, that.lLatestMsgId) && JceUtil.equals(this.tUserId, that.tUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.lLatestMsgId), JceUtil.hashCode(this.tUserId)});
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public long getLLatestMsgId() {
        return this.lLatestMsgId;
    }

    public void setLLatestMsgId(long lLatestMsgId) {
        this.lLatestMsgId = lLatestMsgId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lId, 0);
        _os.write(this.lLatestMsgId, 1);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLId(_is.read(this.lId, 0, false));
        setLLatestMsgId(_is.read(this.lLatestMsgId, 1, false));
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

    public static final Parcelable.Creator<MarkReadReq> CREATOR = new Parcelable.Creator<MarkReadReq>() {
        public MarkReadReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MarkReadReq jceStruct = new MarkReadReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MarkReadReq[] newArray(int i) {
            return new MarkReadReq[i];
        }
    };
}
