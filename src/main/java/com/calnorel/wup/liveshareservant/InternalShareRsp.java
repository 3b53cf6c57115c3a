/*
 * Holds a result code, an error message and a list of MsgSendRsp entries as JCE tags 0, 1 and 2,
 * and travels through Android Parcels as those encoded bytes. writeTo and readFrom must keep the
 * same tag numbers. The list is decoded with the help of a static one-element prototype list built
 * on the first read.
 */
package com.calnorel.wup.liveshareservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoStreamer.MsgSendRsp;

import java.util.ArrayList;
import java.util.Arrays;

public class InternalShareRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for tag 2, shared by all instances and built once, the first time any instance
     * reads from a stream.
     */
    static ArrayList<MsgSendRsp> cache_vMsgSendRsp = null;
    public int iCode = 0;
    public String sErrMsg = "";
    /**
     * Null until set or decoded, and skipped by writeTo while null, so a freshly constructed
     * response encodes only iCode and sErrMsg.
     */
    public ArrayList<MsgSendRsp> vMsgSendRsp = null;

    public String className() {
        return "Nimo.InternalShareRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.vMsgSendRsp, "vMsgSendRsp");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            InternalShareRsp other = (InternalShareRsp)o;
            // Equality needs the same runtime class plus matching code, message and list through
            // JceUtil.equals; hashCode uses the same three fields in the same order.
            return JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg) && JceUtil.equals(this.vMsgSendRsp, other.vMsgSendRsp);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveshareservant.InternalShareRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public ArrayList<MsgSendRsp> getVMsgSendRsp() {
        return this.vMsgSendRsp;
    }

    public int hashCode() {
        int[] hexInt = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.vMsgSendRsp)};
        return Arrays.hashCode(hexInt);
    }
    public void readFrom(JceInputStream stream) {
        setICode(stream.read(this.iCode, 0, false));
        setSErrMsg(stream.readString(1, false));
        // The default MsgSendRsp placed in the prototype is the element template for decoding each
        // entry of the tag-2 list.
        if(cache_vMsgSendRsp == null) {
            cache_vMsgSendRsp = new ArrayList();
            MsgSendRsp rsp = new MsgSendRsp();
            cache_vMsgSendRsp.add(rsp);
        }

        setVMsgSendRsp((ArrayList)stream.read(cache_vMsgSendRsp, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void setVMsgSendRsp(ArrayList<MsgSendRsp> vMsgSendRsp) {
        this.vMsgSendRsp = vMsgSendRsp;
    }

    /**
     * iCode is always written; the message and the list are written only when non-null, in
     * ascending tag order 0, 1, 2.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        if(this.sErrMsg != null) {
            stream.write(this.sErrMsg, 1);
        }

        if(this.vMsgSendRsp != null) {
            stream.write(this.vMsgSendRsp, 2);
        }
    }

    /**
     * The Parcel receives one byte array holding the whole encoding, and the flags argument is not
     * consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<InternalShareRsp> CREATOR = new Creator<InternalShareRsp>() {
        // Reads back the byte array written by writeToParcel and decodes it into a new instance
        // through readFrom.
        public InternalShareRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            InternalShareRsp string = new InternalShareRsp();
            string.readFrom(in);
            return string;
        }
        public InternalShareRsp[] newArray(int size) {
            return new InternalShareRsp[size];
        }
    };
    public InternalShareRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setVMsgSendRsp(this.vMsgSendRsp);
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through in this
     * response.
     */
    public InternalShareRsp(int iCode, String sErrMsg, ArrayList<MsgSendRsp> vMsgSendRsp) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setVMsgSendRsp(vMsgSendRsp);
    }
}
