package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoStreamer.MsgSession;

import java.util.ArrayList;

public class RecentContactsRsp extends JceStruct implements Cloneable, Parcelable {

    /** The recent sessions, tag 0, as SessionHistoryRsp carries its sessions. */
    public ArrayList<MsgSession> vMsgSessions = null;

    static ArrayList<MsgSession> cache_vMsgSessions;

    public RecentContactsRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.RecentContactsRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.RecentContactsRsp";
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
        if (this.vMsgSessions != null) {
            _os.write(this.vMsgSessions, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vMsgSessions == null) {
            cache_vMsgSessions = new ArrayList<>();
            cache_vMsgSessions.add(new MsgSession());
        }
        this.vMsgSessions = (ArrayList<MsgSession>) _is.read(cache_vMsgSessions, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RecentContactsRsp> CREATOR = new Parcelable.Creator<RecentContactsRsp>() {
        public RecentContactsRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RecentContactsRsp jceStruct = new RecentContactsRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RecentContactsRsp[] newArray(int i) {
            return new RecentContactsRsp[i];
        }
    };
}
