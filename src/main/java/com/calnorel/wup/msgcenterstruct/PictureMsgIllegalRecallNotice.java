package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class PictureMsgIllegalRecallNotice extends JceStruct implements Cloneable, Parcelable {

    // Fields read by the chat screen; their tags are not given by the code (guessed, in the order of use).
    public long lSessionId = 0;
    public long lMsgId = 0;
    public MsgItem tMsgItem = null;
    static MsgItem cache_tMsgItem = new MsgItem();

    public PictureMsgIllegalRecallNotice() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.PictureMsgIllegalRecallNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.PictureMsgIllegalRecallNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lSessionId, 0);
        _os.write(this.lMsgId, 1);
        if (this.tMsgItem != null) {
            _os.a(this.tMsgItem, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.lSessionId = _is.read(this.lSessionId, 0, false);
        this.lMsgId = _is.read(this.lMsgId, 1, false);
        this.tMsgItem = (MsgItem) _is.read(cache_tMsgItem, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PictureMsgIllegalRecallNotice> CREATOR = new Parcelable.Creator<PictureMsgIllegalRecallNotice>() {
        public PictureMsgIllegalRecallNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PictureMsgIllegalRecallNotice jceStruct = new PictureMsgIllegalRecallNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PictureMsgIllegalRecallNotice[] newArray(int i) {
            return new PictureMsgIllegalRecallNotice[i];
        }
    };
}
