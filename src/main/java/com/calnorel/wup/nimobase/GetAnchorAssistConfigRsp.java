/*
 * Response with a result code, a message string and two int settings, encoded under JCE tags 0 to
 * 3 and carried through an Android Parcel as the byte array that writeTo produces. The tag order
 * is iCode, sMessage, iPermission, iShowMode, which differs from the order in which the fields are
 * declared. The constructor, display, equals, hashCode, readFrom and writeTo all follow the tag
 * order.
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

public class GetAnchorAssistConfigRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public int iPermission = 0;
    public int iShowMode = 0;
    public String sMessage = "";

    /**
     * Setters receive the already-initialized field values, so a new response holds zeros and the
     * declared message default.
     */
    public GetAnchorAssistConfigRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIPermission(this.iPermission);
        setIShowMode(this.iShowMode);
    }

    /**
     * Parameters follow tag order rather than field declaration order, so the message comes
     * second, before the two ints.
     */
    public GetAnchorAssistConfigRsp(int iCode, String sMessage, int iPermission, int iShowMode) {
        setICode(iCode);
        setSMessage(sMessage);
        setIPermission(iPermission);
        setIShowMode(iShowMode);
    }

    public String className() {
        return "Nimo.GetAnchorAssistConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetAnchorAssistConfigRsp";
    }

    /**
     * Falls back to null if the superclass rejects cloning.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iPermission, "iPermission");
        _ds.display(this.iShowMode, "iShowMode");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        // All four fields must match and the classes must be identical, so a subclass never equals
        // this type.
        GetAnchorAssistConfigRsp asInfo = (GetAnchorAssistConfigRsp) obj;
        if (!JceUtil.equals(this.iCode, asInfo.iCode) || !JceUtil.equals((Object) this.sMessage, (Object) asInfo.sMessage) || !JceUtil.equals(this.iPermission, asInfo.iPermission) || !JceUtil.equals(this.iShowMode, asInfo.iShowMode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode((Object) this.sMessage), JceUtil.hashCode(this.iPermission), JceUtil.hashCode(this.iShowMode)});
    }

    /**
     * Each int passes its current value with the tag, and false marks every tag as optional; the
     * message is read by tag alone.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
        setIPermission(_is.read(this.iPermission, 2, false));
        setIShowMode(_is.read(this.iShowMode, 3, false));
    }

    /**
     * Only sMessage can be left out of the output, when it is null; the three ints are always
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
        _os.write(this.iPermission, 2);
        _os.write(this.iShowMode, 3);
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

    public int getIPermission() {
        return this.iPermission;
    }

    public void setIPermission(int iPermission) {
        this.iPermission = iPermission;
    }

    public int getIShowMode() {
        return this.iShowMode;
    }

    public void setIShowMode(int iShowMode) {
        this.iShowMode = iShowMode;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo first, so the Parcel holds exactly the JCE bytes and any tag change
     * applies here too.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Mirrors writeToParcel: it unwraps the byte array and decodes it with readFrom into a
     * default-constructed response.
     */
    public static final Parcelable.Creator<GetAnchorAssistConfigRsp> CREATOR = new Parcelable.Creator<GetAnchorAssistConfigRsp>() {
        public GetAnchorAssistConfigRsp createFromParcel(Parcel source) {
            byte[] _buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            GetAnchorAssistConfigRsp ret = new GetAnchorAssistConfigRsp();
            ret.readFrom(_is);
            return ret;
        }

        public GetAnchorAssistConfigRsp[] newArray(int size) {
            return new GetAnchorAssistConfigRsp[size];
        }
    };
}
