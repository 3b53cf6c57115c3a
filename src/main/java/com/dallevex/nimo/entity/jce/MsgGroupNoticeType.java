/*
 * Holds one group notice, made of an operator's nickname, a list of user nicknames and a type, as
 * a JceStruct under tags 0, 1 and 2. writeTo and readFrom share those tags. The Parcelable methods
 * wrap writeTo's bytes in one byte array and rebuild the object by running readFrom on a default
 * instance. Every readFrom call passes one static, lazily built list for tag 1.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MsgGroupNoticeType extends JceStruct implements Parcelable, Cloneable {

    public String sOpNick   = "";
    /**
     * Null by default. writeTo leaves tag 1 out while it stays null, and the setter stores the
     * caller's list reference itself.
     */
    public ArrayList<String> vUserNick = null;
    public int    iType     = 0;

    /**
     * Each setter reassigns the field its own initializer, leaving an empty nickname, a null list
     * and type 0.
     */
    public MsgGroupNoticeType() {
        this.setSOpNick(sOpNick);
        this.setVUserNick(vUserNick);
        this.setIType(iType);
    }

    public MsgGroupNoticeType(String sOpNick, ArrayList<String> vUserNick, int iType) {
        this.setSOpNick(sOpNick);
        this.setVUserNick(vUserNick);
        this.setIType(iType);
    }

    public String getSOpNick() {
        return sOpNick;
    }

    public void setSOpNick(String sOpNick) {
        this.sOpNick = sOpNick;
    }

    public ArrayList<String> getVUserNick() {
        return vUserNick;
    }

    public void setVUserNick(ArrayList<String> vUserNick) {
        this.vUserNick = vUserNick;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MsgGroupNoticeType that = (MsgGroupNoticeType) o;

        // Compares the three fields in order and stops at the first difference; getClass() is
        // compared first, so subclasses never match.
        if (!JceUtil.a((Object)sOpNick, (Object)that.sOpNick)) return false;
        if (!JceUtil.a((Object)vUserNick, (Object)that.vUserNick)) return false;
        if (!JceUtil.a(iType, that.iType)) return false;

        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the three values as ((31 + a) * 31 + b) * 31 + c. If all three
        // were 0 the result would be 31^3 = 29791. Reordering the entries changes every hash.
        return Arrays.hashCode(new int[]{
                JceUtil.a(sOpNick),
                JceUtil.a(vUserNick),
                JceUtil.a(iType)
        });
    }

    /**
     * A CloneNotSupportedException from super.clone() is swallowed and the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }catch(CloneNotSupportedException e) { }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if(null != this.sOpNick) {
            _os.c(this.sOpNick, 0);
        }
        // Only the list is conditional besides sOpNick; iType at tag 2 is always written.
        if(null != this.vUserNick) {
            _os.a(this.vUserNick, 1);
        }
        _os.a(this.iType, 2);
    }

    /**
     * Static and shared by all instances; built on the first readFrom as a one-element list
     * holding "" and reused afterward.
     */
    static ArrayList<String> cache_vUserNick;
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.setSOpNick(_is.a(0, false));
        if (null == MsgGroupNoticeType.cache_vUserNick) {
            MsgGroupNoticeType.cache_vUserNick = new ArrayList<String>();
            MsgGroupNoticeType.cache_vUserNick.add("");
        }
        // Unchecked cast of the tag 1 result, which the @SuppressWarnings on readFrom covers.
        this.setVUserNick((ArrayList<String>)_is.a((Object) MsgGroupNoticeType.cache_vUserNick, 1, false));
        this.setIType(_is.a(this.iType, 2, false));
    }

    /**
     * Prints all three fields, each under its field name, at the given indentation level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sOpNick, "sOpNick");
        _ds.a(this.vUserNick, "vUserNick");
        _ds.a(this.iType, "iType");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Puts the whole writeTo output into the parcel as a single byte array; the flags argument i
     * is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<MsgGroupNoticeType> CREATOR = new Parcelable.Creator<MsgGroupNoticeType>() {
        // Reads the one byte array back and loads it into a new stream, then fills a default
        // instance through readFrom.
        public MsgGroupNoticeType createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            MsgGroupNoticeType jceStruct = new MsgGroupNoticeType();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public MsgGroupNoticeType[] newArray(int size) {
            return new MsgGroupNoticeType[size];
        }
    };

    public String className() {
        return "Nimo.MsgGroupNoticeType";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MsgGroupNoticeType";
    }

}
