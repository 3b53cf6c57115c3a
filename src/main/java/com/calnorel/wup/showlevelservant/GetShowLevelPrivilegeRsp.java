/*
 * Carries one optional ShowLevelPrivilegeInfo and converts it to and from JCE bytes and Android
 * Parcels. writeTo and readFrom both use tag 0 for that field. The Parcel path reuses them:
 * writeToParcel stores the JCE encoding as one byte array, and CREATOR decodes that array back
 * through readFrom. equals and hashCode both look only at privilegeInfo.
 */
package com.calnorel.wup.showlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 服务器返回秀场等级特权响应
 */
public class GetShowLevelPrivilegeRsp extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Stays null until it is set or read, and a null value is not written by writeTo.
     */
    public ShowLevelPrivilegeInfo privilegeInfo = null;

    public GetShowLevelPrivilegeRsp() {
        setPrivilegeInfo(privilegeInfo);
    }

    public GetShowLevelPrivilegeRsp(ShowLevelPrivilegeInfo privilegeInfo) {
        setPrivilegeInfo(privilegeInfo);
    }

    public void setPrivilegeInfo(ShowLevelPrivilegeInfo privilegeInfo) {
        this.privilegeInfo = privilegeInfo;
    }

    public ShowLevelPrivilegeInfo getPrivilegeInfo() {
        return privilegeInfo;
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "NimoSailTaf.GetShowLevelPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.showlevelservant.GetShowLevelPrivilegeRsp";
    }

    /**
     * flags is not used; the whole struct goes into the Parcel as a single JCE-encoded byte array.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetShowLevelPrivilegeRsp> CREATOR = new Parcelable.Creator()
    {
        public GetShowLevelPrivilegeRsp createFromParcel(Parcel source) {
            byte[] ss = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ss);
            GetShowLevelPrivilegeRsp gss = new GetShowLevelPrivilegeRsp();
            gss.readFrom(jis);
            return gss;
        }

        public GetShowLevelPrivilegeRsp[] newArray(int size)
        {
            return new GetShowLevelPrivilegeRsp[size];
        }
    };

    /**
     * Tag 0 must match readFrom. A null privilegeInfo writes nothing, so a reader sees the tag as
     * absent.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != privilegeInfo) {
            _os.write(privilegeInfo, 0);
        }
    }

    /**
     * Shared by every instance and created on the first readFrom call; it is passed to the stream
     * as the template for decoding tag 0.
     */
    static ShowLevelPrivilegeInfo cache_privilegeInfo;

    public void readFrom(JceInputStream _is) {
        if (null == cache_privilegeInfo) {
            cache_privilegeInfo = new ShowLevelPrivilegeInfo();
        }
        // The false flag marks tag 0 as optional, so a missing tag does not throw.
        setPrivilegeInfo((ShowLevelPrivilegeInfo)_is.read(cache_privilegeInfo, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(privilegeInfo, "privilegeInfo");
    }

    /**
     * Hashes the same single field that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        int[] elems = new int[1];
        elems[0] = JceUtil.hashCode(privilegeInfo);
        return Arrays.hashCode(elems);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if ((null == o) || (getClass() != o.getClass())) return false;
        GetShowLevelPrivilegeRsp bean = (GetShowLevelPrivilegeRsp)o;
        return JceUtil.equals(privilegeInfo, bean.privilegeInfo);
    }
}
