/*
 * Holds an int code, a string message and a long id, and converts them to and from a
 * numbered-field stream. writeTo and readFrom pair each field with the same number, 0 to 2.
 * writeToParcel and CREATOR reuse those two methods, so a Parcel carries the same encoded bytes as
 * the stream. equals, hashCode and display each cover all three fields in the same order.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CreateMsgGroupRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;

    public String sErrMsg = "";

    public long lMsgGroupId = 0;

    /**
     * Calls each setter with the field's own initial value, so a new instance keeps iCode 0,
     * sErrMsg empty and lMsgGroupId 0; CREATOR builds this instance and then fills it with
     * readFrom.
     */
    public CreateMsgGroupRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLMsgGroupId(this.lMsgGroupId);
    }

    public CreateMsgGroupRsp(int iCode, String sErrMsg, long lMsgGroupId) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLMsgGroupId(lMsgGroupId);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int value) {
        iCode = value;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String value) {
        sErrMsg = value;
    }

    public long getLMsgGroupId() {
        return lMsgGroupId;
    }

    public void setLMsgGroupId(long value) {
        lMsgGroupId = value;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // plain CreateMsgGroupRsp.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        CreateMsgGroupRsp lTmp = (CreateMsgGroupRsp) o;
        return (JceUtil.a(this.iCode, lTmp.iCode) &&
                JceUtil.a((Object) this.sErrMsg, (Object) lTmp.sErrMsg) &&
                JceUtil.a(this.lMsgGroupId, lTmp.lMsgGroupId));
    }

    /**
     * Combines one int per field, in the order equals compares them; a field added to one of these
     * methods must go into the other so that equal objects keep equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iCode), JceUtil.a(sErrMsg), JceUtil.a(lMsgGroupId)});
    }

    /**
     * super.clone copies field by field, so the clone shares the same sErrMsg String; on
     * CloneNotSupportedException the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (CreateMsgGroupRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The number passed with each field must match the one readFrom uses for it; a null sErrMsg is
     * skipped rather than written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        if (null != sErrMsg) {
            _os.c(sErrMsg, 1);
        }
        _os.a(lMsgGroupId, 2);
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        setSErrMsg(_is.a(1, false));
        setLMsgGroupId(_is.a(this.lMsgGroupId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sErrMsg, "sErrMsg");
        _ds.a(lMsgGroupId, "lMsgGroupId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the struct is encoded with writeTo and stored as one byte
     * array, which CREATOR reads back.
     */
    public void writeToParcel(Parcel d, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        d.writeByteArray(_os.b());
    }

    public static final Creator<CreateMsgGroupRsp> CREATOR = new Creator() {
        public CreateMsgGroupRsp createFromParcel(Parcel p) {
            byte[] vec_tmp = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(vec_tmp);
            CreateMsgGroupRsp _tmp = new CreateMsgGroupRsp();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public CreateMsgGroupRsp[] newArray(int size) {
            return new CreateMsgGroupRsp[size];
        }
    };

    public String className() {
        return "Nimo.CreateMsgGroupRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CreateMsgGroupRsp";
    }
}
