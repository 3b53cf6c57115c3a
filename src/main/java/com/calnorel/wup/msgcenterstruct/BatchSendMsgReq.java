package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BatchSendMsgReq extends JceStruct implements Cloneable, Parcelable {

    static MsgSendReq cache_tMsgReq;
    static ArrayList<Long> cache_vRcvrUids;

    public MsgSendReq tMsgReq = null;
    public ArrayList<Long> vRcvrUids = null;

    public BatchSendMsgReq() {
        setTMsgReq(this.tMsgReq);
        setVRcvrUids(this.vRcvrUids);
    }

    public BatchSendMsgReq(MsgSendReq tMsgReq, ArrayList<Long> vRcvrUids) {
        setTMsgReq(tMsgReq);
        setVRcvrUids(vRcvrUids);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BatchSendMsgReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.BatchSendMsgReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tMsgReq, "tMsgReq");
        displayer.display(this.vRcvrUids, "vRcvrUids");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BatchSendMsgReq that = (BatchSendMsgReq) o;
        return JceUtil.equals(this.tMsgReq, that.tMsgReq) && JceUtil.equals(this.vRcvrUids, that.vRcvrUids);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMsgReq), JceUtil.hashCode(this.vRcvrUids)});
    }

    public MsgSendReq getTMsgReq() {
        return this.tMsgReq;
    }

    public void setTMsgReq(MsgSendReq tMsgReq) {
        this.tMsgReq = tMsgReq;
    }

    public ArrayList<Long> getVRcvrUids() {
        return this.vRcvrUids;
    }

    public void setVRcvrUids(ArrayList<Long> vRcvrUids) {
        this.vRcvrUids = vRcvrUids;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tMsgReq != null) {
            _os.write(this.tMsgReq, 0);
        }
        if (this.vRcvrUids != null) {
            _os.write(this.vRcvrUids, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tMsgReq == null) {
            cache_tMsgReq = new MsgSendReq();
        }
        setTMsgReq((MsgSendReq) _is.read(cache_tMsgReq, 0, false));
        if (cache_vRcvrUids == null) {
            ArrayList<Long> __var = new ArrayList<>();
            __var.add(0L);
            cache_vRcvrUids = __var;
        }
        setVRcvrUids((ArrayList) _is.read(cache_vRcvrUids, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BatchSendMsgReq> CREATOR = new Parcelable.Creator<BatchSendMsgReq>() {
        public BatchSendMsgReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BatchSendMsgReq jceStruct = new BatchSendMsgReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BatchSendMsgReq[] newArray(int i) {
            return new BatchSendMsgReq[i];
        }
    };
}
