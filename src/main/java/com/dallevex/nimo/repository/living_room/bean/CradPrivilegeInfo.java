/*
 * Carries eight fields of one struct and moves them between three forms. writeTo and readFrom
 * exchange them with a JCE stream, tying each field to a tag from 0 to 7. writeToParcel and
 * CREATOR carry those same JCE bytes in an Android Parcel as a single byte array, and display
 * renders the fields as text. Parceling always passes through writeTo and readFrom, so those two
 * must stay matched for a parcel to round-trip. The getters and setters only read and assign.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 卡片权益信息
 */
public class CradPrivilegeInfo extends JceStruct implements Parcelable,Cloneable {
    /**
     * Reverses writeToParcel: it reads back the parcel's byte array, hands it to a fresh
     * JceInputStream, and fills a default instance through readFrom.
     */
    public static final Creator<CradPrivilegeInfo> CREATOR = new Creator<CradPrivilegeInfo>() {
        @Override
        public CradPrivilegeInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(data);
            CradPrivilegeInfo value = new CradPrivilegeInfo();
            value.readFrom(inputStream);
            return value;
        }

        @Override
        public CradPrivilegeInfo[] newArray(int size) {
            return new CradPrivilegeInfo[size];
        }
    };
    public int iType = 0;
    public long lValue = 0;
    public String sIcon = "";
    public String sDesc = "";
    public long lOwnerUDBId = 0;
    public long lOwnerNimoId = 0;
    public int iState = 0;
    public int iWeight = 0;

    /**
     * Routes each field initializer through its setter, which only assigns, so a new instance
     * starts with zero numbers and empty strings.
     */
    public CradPrivilegeInfo() {
        setIType(this.iType);
        setLValue(this.lValue);
        setSIcon(this.sIcon);
        setSDesc(this.sDesc);
        setLOwnerUDBId(this.lOwnerUDBId);
        setLOwnerNimoId(this.lOwnerNimoId);
        setIState(this.iState);
        setIWeight(this.iWeight);
    }

    /**
     * Arguments follow field order. lOwnerUDBId and lOwnerNimoId sit side by side with the same
     * type, as do iState and iWeight, so swapping either pair still compiles.
     */
    public CradPrivilegeInfo(int iType, long lValue, String sIcon, String sDesc, long lOwnerUDBId,
                             long lOwnerNimoId, int iState, int iWeight) {
        setIType(iType);
        setLValue(lValue);
        setSIcon(sIcon);
        setSDesc(sDesc);
        setLOwnerUDBId(lOwnerUDBId);
        setLOwnerNimoId(lOwnerNimoId);
        setIState(iState);
        setIWeight(iWeight);
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLValue() {
        return this.lValue;
    }

    public void setLValue(long lValue) {
        this.lValue = lValue;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public long getLOwnerUDBId() {
        return this.lOwnerUDBId;
    }

    public void setLOwnerUDBId(long lOwnerUDBId) {
        this.lOwnerUDBId = lOwnerUDBId;
    }

    public long getLOwnerNimoId() {
        return this.lOwnerNimoId;
    }

    public void setLOwnerNimoId(long lOwnerNimoId) {
        this.lOwnerNimoId = lOwnerNimoId;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass exactly means a subclass instance never equals a plain
        // CradPrivilegeInfo.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        CradPrivilegeInfo p = (CradPrivilegeInfo) obj;
        // All eight fields must match through JceUtil.a, and the strings are cast to Object for
        // that call. Keep this list in step with hashCode so equal objects hash alike.
        return (JceUtil.a(this.iType, p.iType)) && (JceUtil.a(this.lValue, p.lValue)) && (JceUtil.a((Object) this.sIcon, (Object) p.sIcon)) && (JceUtil.a((Object) this.sDesc, (Object) p.sDesc)) && (JceUtil.a(this.lOwnerUDBId, p.lOwnerUDBId)) && (JceUtil.a(this.lOwnerNimoId, p.lOwnerNimoId)) && (JceUtil.a(this.iState, p.iState)) && (JceUtil.a(this.iWeight, p.iWeight));
    }

    public int hashCode() {
        // Combines one int per field from JceUtil.a, in declaration order, with Arrays.hashCode,
        // so reordering the array changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iType), JceUtil.a(this.lValue), JceUtil.a(this.sIcon), JceUtil.a(this.sDesc), JceUtil.a(this.lOwnerUDBId), JceUtil.a(this.lOwnerNimoId), JceUtil.a(this.iState), JceUtil.a(this.iWeight)});
    }

    /**
     * Swallows CloneNotSupportedException and returns null, so a caller has to handle a null
     * result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Tags follow declaration order from 0 to 7. The numbers are always passed, but sIcon and
     * sDesc are left out when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iType, 0);
        _os.a(this.lValue, 1);
        if (this.sIcon != null) {
            _os.c(this.sIcon, 2);
        }
        if (this.sDesc != null) {
            _os.c(this.sDesc, 3);
        }
        _os.a(this.lOwnerUDBId, 4);
        _os.a(this.lOwnerNimoId, 5);
        _os.a(this.iState, 6);
        _os.a(this.iWeight, 7);
    }

    /**
     * Reads each field at the same tag writeTo uses. Changing a tag on one side only would put
     * values into the wrong fields.
     */
    public void readFrom(JceInputStream _is) {
        setIType(_is.a(this.iType, 0, false));
        setLValue(_is.a(this.lValue, 1, false));
        setSIcon(_is.a(2, false));
        setSDesc(_is.a(3, false));
        setLOwnerUDBId(_is.a(this.lOwnerUDBId, 4, false));
        setLOwnerNimoId(_is.a(this.lOwnerNimoId, 5, false));
        setIState(_is.a(this.iState, 6, false));
        setIWeight(_is.a(this.iWeight, 7, false));
    }

    /**
     * Passes every field with its name as the label to a JceDisplayer built on the given builder
     * and indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iType, "iType");
        _ds.a(this.lValue, "lValue");
        _ds.a(this.sIcon, "sIcon");
        _ds.a(this.sDesc, "sDesc");
        _ds.a(this.lOwnerUDBId, "lOwnerUDBId");
        _ds.a(this.lOwnerNimoId, "lOwnerNimoId");
        _ds.a(this.iState, "iState");
        _ds.a(this.iWeight, "iWeight");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Runs writeTo on a new stream, then writes the array taken from that stream with
     * writeByteArray, which CREATOR reads back with createByteArray. flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.b();
        dest.writeByteArray(bytes);
    }

    /**
     * className and fullClassName return fixed names that do not follow this Java package, so
     * renaming or moving the class leaves them unchanged.
     */
    public String className() {
        return "Nimo.CradPrivilegeInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CradPrivilegeInfo";
    }
}
