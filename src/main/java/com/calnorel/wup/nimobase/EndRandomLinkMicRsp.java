/*
 * Carries a return code at tag 0 and an error message at tag 1, encoded and decoded in the JCE
 * tagged format. readFrom and writeTo must use the same tags. writeToParcel sends the writeTo
 * bytes as one Parcel byte array, and CREATOR rebuilds a new instance from them through readFrom.
 * equals and hashCode cover the same two fields.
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

//结束随机连麦返回
public class EndRandomLinkMicRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0; //返回码

    public String sMessage = ""; //错误信息

    /**
     * Keeps the declared defaults, code 0 and an empty message.
     */
    public EndRandomLinkMicRsp() {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    public EndRandomLinkMicRsp(int iCode, String sMessage) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    public String className() {
        return "Nimo.EndRandomLinkMicRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.EndRandomLinkMicRsp";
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.sMessage, "sMessage");
    }

    /**
     * Only an object of exactly this class can be equal, and both fields are compared with
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        EndRandomLinkMicRsp t = (EndRandomLinkMicRsp) o;
        return (JceUtil.equals(this.iCode, t.iCode))
                && (JceUtil.equals(this.sMessage, t.sMessage));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.sMessage) });
    }

    /**
     * Returns the result of super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * Passing the current iCode as the fallback means a missing tag 0 leaves 0 on a new instance;
     * for example, bytes holding only a message decode to code 0 with that message.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSMessage(_is.readString(1, false));
    }

    /**
     * The code is always written; the message is written only when it is not null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] data = output.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Parcelable.Creator<EndRandomLinkMicRsp> CREATOR = new Parcelable.Creator<EndRandomLinkMicRsp>() {
        @Override
        public EndRandomLinkMicRsp createFromParcel(Parcel parcel) {
            // Reads the byte array from writeToParcel and decodes it into a new default instance,
            // so a missing tag keeps its default.
            byte[] data = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            EndRandomLinkMicRsp struct = new EndRandomLinkMicRsp();
            struct.readFrom(input);
            return struct;
        }

        @Override
        public EndRandomLinkMicRsp[] newArray(int size) {
            return new EndRandomLinkMicRsp[size];
        }
    };
}
