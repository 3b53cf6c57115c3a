/*
 * Heartbeat response holding a result code under tag 0 and a message under tag 1 as a Jce struct.
 * The Parcelable members reuse that encoding: writeToParcel stores writeTo's output as one byte
 * array, and CREATOR decodes it with readFrom into a fresh instance. equals and hashCode both
 * cover both fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 上报观众连麦心跳响应
public class AudienceLinkMicWaitHeartbeatRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    public String sMessage = "";

    public String className() {
        return "Nimo.AudienceLinkMicWaitHeartbeatRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sMessage, "sMessage");
    }

    /**
     * iCode is always written. A null sMessage is skipped, so tag 1 can be missing from the bytes.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);
        if (sMessage != null) {
            _os.write(sMessage, 1);
        }
    }

    public int hashCode() {
        // Combines the JceUtil hashes of iCode and sMessage with Arrays.hashCode, so equal
        // instances hash alike.
        final int[] _h_ = { JceUtil.hashCode(iCode),
                JceUtil.hashCode(sMessage) };
        return Arrays.hashCode(_h_);
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatRsp";
    }

    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        // Uses an exact class match, so subclasses are never equal to this type.
        if (rhs == null || this.getClass() != rhs.getClass()) {
            return false;
        }

        AudienceLinkMicWaitHeartbeatRsp value = (AudienceLinkMicWaitHeartbeatRsp) rhs;
        return JceUtil.equals(this.iCode, value.iCode)&&
                JceUtil.equals(this.sMessage, value.sMessage);
    }

    public Object clone() {
        Object o = null;
        try {
            // Yields null instead of a copy if super.clone throws.
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Keeps the defaults, iCode 0 and an empty sMessage.
     */
    public AudienceLinkMicWaitHeartbeatRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
    }

    public AudienceLinkMicWaitHeartbeatRsp(int i_code, String s_message) {
        this.setICode(i_code);
        this.setSMessage(s_message);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int i_code) {
        this.iCode = i_code;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String s_message) {
        this.sMessage = s_message;
    }

    /**
     * Both tags are optional. iCode's current value is the fallback, so a fresh instance keeps 0
     * when tag 0 is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSMessage(_is.readString(1, false));
    }

	@Override
	public int describeContents() {
		 return 0;
	}
	
	public static final Creator<AudienceLinkMicWaitHeartbeatRsp> CREATOR = new Creator<AudienceLinkMicWaitHeartbeatRsp>() {
        @Override
        public AudienceLinkMicWaitHeartbeatRsp createFromParcel(Parcel source) {
            byte[] bt = source.createByteArray();
            JceInputStream st = new JceInputStream();
            st.warp(bt);

            AudienceLinkMicWaitHeartbeatRsp tmp = new AudienceLinkMicWaitHeartbeatRsp();
            tmp.readFrom(st);
            return tmp;
        }

        @Override
        public AudienceLinkMicWaitHeartbeatRsp[] newArray(int size) {
            return new AudienceLinkMicWaitHeartbeatRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are unused; the Parcel gets the Jce bytes as one array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        byte[] tmp = _os.toByteArray();
        dest.writeByteArray(tmp);
    }
}
