/*
 * Holds one privilege record for a user card: a type, a value, an icon, a description, two owner
 * ids, a state, a weight and a string-to-string extras map. It moves that record through JCE
 * binary encoding under tags 0 to 8. writeTo and readFrom use the same tag for each field, so the
 * tag numbers must stay matched on both sides and with any peer that decodes the bytes. Android
 * parceling reuses that encoding: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR decodes them into a fresh default instance. equals and hashCode cover the same nine
 * fields, which keeps the two consistent.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CradPrivilegeInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding the extras map. It is built lazily on the first readFrom and then
     * shared by every instance, and it is passed to the stream only so the decoder knows the key
     * and value types.
     */
    static Map<String, String> cache_mExtraData;
    public int iType = 0;
    public long lValue = 0;
    public String sIcon = "";
    public String sDesc = "";
    public long lOwnerUDBId = 0;
    public long lOwnerNimoId = 0;
    public int iState = 0;
    public int iWeight = 0;
    /**
     * Stays null unless set or decoded, and while it is null writeTo leaves tag 8 out entirely.
     */
    public Map<String, String> mExtraData = null;

    /**
     * Each field's initializer already gives its default, so these calls only pass the same values
     * back through the setters: numbers start at zero, strings start empty and the extras map
     * starts null.
     */
    public CradPrivilegeInfo() {
        this.setIType(this.iType);
        this.setLValue(this.lValue);
        this.setSIcon(this.sIcon);
        this.setSDesc(this.sDesc);
        this.setLOwnerUDBId(this.lOwnerUDBId);
        this.setLOwnerNimoId(this.lOwnerNimoId);
        this.setIState(this.iState);
        this.setIWeight(this.iWeight);
        this.setMExtraData(this.mExtraData);
    }

    /**
     * Stores the arguments as given, with no checks; null strings or a null map are kept here and
     * later skipped by writeTo.
     */
    public CradPrivilegeInfo(int iType, long lValue, String sIcon, String sDesc, long lOwnerUDBId, long lOwnerNimoId, int iState, int iWeight, Map<String, String> mExtraData) {
        this.setIType(iType);
        this.setLValue(lValue);
        this.setSIcon(sIcon);
        this.setSDesc(sDesc);
        this.setLOwnerUDBId(lOwnerUDBId);
        this.setLOwnerNimoId(lOwnerNimoId);
        this.setIState(iState);
        this.setIWeight(iWeight);
        this.setMExtraData(mExtraData);
    }

    /**
     * Returns a fixed dotted type name, separate from fullClassName, which gives the Java class
     * path.
     */
    public String className() {
        return "Nimo.CradPrivilegeInfo";
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same mExtraData map with this
     * object; the catch leaves null as the result.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Appends each field to the builder at the given indent level, labelled with its name, in tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.lValue, "lValue");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.lOwnerUDBId, "lOwnerUDBId");
        _ds.display(this.lOwnerNimoId, "lOwnerNimoId");
        _ds.display(this.iState, "iState");
        _ds.display(this.iWeight, "iWeight");
        _ds.display(this.mExtraData, "mExtraData");
    }

    /**
     * Identity returns true at once; otherwise the runtime class must match exactly, so a subclass
     * instance never equals this class, and the fields are compared in tag order until the first
     * mismatch.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            CradPrivilegeInfo t = (CradPrivilegeInfo)o;
            return !JceUtil.equals(this.iType, t.iType)?false:(!JceUtil.equals(this.lValue, t.lValue)?false:(!JceUtil.equals(this.sIcon, t.sIcon)?false:(!JceUtil.equals(this.sDesc, t.sDesc)?false:(!JceUtil.equals(this.lOwnerUDBId, t.lOwnerUDBId)?false:(!JceUtil.equals(this.lOwnerNimoId, t.lOwnerNimoId)?false:(!JceUtil.equals(this.iState, t.iState)?false:(!JceUtil.equals(this.iWeight, t.iWeight)?false:JceUtil.equals(this.mExtraData, t.mExtraData))))))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.CradPrivilegeInfo";
    }

    public int getIState() {
        return this.iState;
    }

    public int getIType() {
        return this.iType;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public long getLOwnerNimoId() {
        return this.lOwnerNimoId;
    }

    public long getLOwnerUDBId() {
        return this.lOwnerUDBId;
    }

    public long getLValue() {
        return this.lValue;
    }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    /**
     * Combines the per-field hashes of the same nine fields that equals compares, so equal objects
     * hash alike; because the array order is fixed, the result depends on each value's position as
     * well as the value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lValue), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(
                this.sDesc), JceUtil.hashCode(this.lOwnerUDBId), JceUtil.hashCode(this.lOwnerNimoId), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.mExtraData)});
    }

    /**
     * Every tag is read as optional, and each numeric read passes the field's current value as the
     * fallback, so a missing tag keeps what the object already held. For example, decoding a
     * stream without tag 7 into a fresh instance leaves iWeight at 0, or at 5 if it had been set
     * to 5 first.
     */
    public void readFrom(JceInputStream _is) {
        this.setIType(_is.read(this.iType, 0, false));
        this.setLValue(_is.read(this.lValue, 1, false));
        this.setSIcon(_is.readString(2, false));
        this.setSDesc(_is.readString(3, false));
        this.setLOwnerUDBId(_is.read(this.lOwnerUDBId, 4, false));
        this.setLOwnerNimoId(_is.read(this.lOwnerNimoId, 5, false));
        this.setIState(_is.read(this.iState, 6, false));
        this.setIWeight(_is.read(this.iWeight, 7, false));
        // The shared template is created only while it is still null; its single entry exists to
        // give the decoder String key and value types.
        if(cache_mExtraData == null) {
            cache_mExtraData = new HashMap();
            cache_mExtraData.put("", "");
        }

        this.setMExtraData((Map) _is.read(cache_mExtraData, 8, false));
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public void setLOwnerNimoId(long lOwnerNimoId) {
        this.lOwnerNimoId = lOwnerNimoId;
    }

    public void setLOwnerUDBId(long lOwnerUDBId) {
        this.lOwnerUDBId = lOwnerUDBId;
    }

    public void setLValue(long lValue) {
        this.lValue = lValue;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    /**
     * Numeric fields are always written, even when zero. Null strings and a null map are skipped,
     * so their tags are absent and a reader falls back as described in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.lValue, 1);
        if(this.sIcon != null) {
            _os.write(this.sIcon, 2);
        }

        if(this.sDesc != null) {
            _os.write(this.sDesc, 3);
        }

        _os.write(this.lOwnerUDBId, 4);
        _os.write(this.lOwnerNimoId, 5);
        _os.write(this.iState, 6);
        _os.write(this.iWeight, 7);
        if(this.mExtraData != null) {
            _os.write(this.mExtraData, 8);
        }

    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh buffer and stores the result as one length-prefixed
     * byte array; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos=new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
    /**
     * Reverses writeToParcel: it reads the byte array back, wraps it in a JCE input stream and
     * decodes into a new default-built instance, so any numeric tag missing from the bytes leaves
     * that field at its constructor default.
     */
    public static final Parcelable.Creator<CradPrivilegeInfo> CREATOR = new Creator<CradPrivilegeInfo>() {
        @Override
        public CradPrivilegeInfo createFromParcel(Parcel source) {
            byte[] bs=source.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(bs);
            CradPrivilegeInfo addr=new CradPrivilegeInfo();
            addr.readFrom(jis);
            return addr;
        }
        @Override
        public CradPrivilegeInfo[] newArray(int size) {
            return new CradPrivilegeInfo[size];
        }
    };
}
