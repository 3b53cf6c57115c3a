/*
 * A three-field Jce struct, an int and two strings, encoded under tags 0 to 2 and carried across
 * Android Parcels as its Jce byte encoding. writeTo and readFrom must keep the same tag numbers,
 * and equals, hashCode and display cover the same three fields in the same order.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MemberPrivilege extends JceStruct implements Cloneable, Parcelable
{
    public int iId = 0;
    public String sDesc = "";
    public String sIcon = "";

    /**
     * Leaves iId at 0 and both strings empty, since each setter is given the field's initializer
     * value.
     */
    public MemberPrivilege()
    {
        this.setIId(iId);
        this.setSDesc(sDesc);
        this.setSIcon(sIcon);
    }

    public MemberPrivilege(int iId, String sDesc, String sIcon)
    {
        this.setIId(iId);
        this.setSDesc(sDesc);
        this.setSIcon(sIcon);
    }

    public String className()
    {
        return "Nimo.MemberPrivilege";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomclub.MemberPrivilege";
    }

    public void setIId(int iId)
    {
        this.iId = iId;
    }

    public int getIId()
    {
        return iId;
    }

    public void setSDesc(String sDesc)
    {
        this.sDesc = sDesc;
    }

    public String getSDesc()
    {
        return sDesc;
    }

    public void setSIcon(String sIcon)
    {
        this.sIcon = sIcon;
    }

    public String getSIcon()
    {
        return sIcon;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iId, "iId");
        _ds.display(sDesc, "sDesc");
        _ds.display(sIcon, "sIcon");
    }

    /**
     * Requires the exact same class, then compares iId, sDesc and sIcon through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        MemberPrivilege other = (MemberPrivilege) o;
        return true
                && JceUtil.equals(iId, other.iId)
                && JceUtil.equals(sDesc, other.sDesc)
                && JceUtil.equals(sIcon, other.sIcon);
    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(new int[]{
            JceUtil.hashCode(iId),
            JceUtil.hashCode(sDesc),
            JceUtil.hashCode(sIcon)
        });
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * A null sDesc or sIcon is left out. For example, an instance with sDesc null and sIcon "x"
     * writes only tags 0 and 2.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iId, 0);
        if (null != sDesc)
        {
            _os.write(sDesc, 1);
        }
        if (null != sIcon)
        {
            _os.write(sIcon, 2);
        }
    }

    /**
     * All three tags are optional. iId falls back to its current value when tag 0 is absent, while
     * each string takes whatever readString returns.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setIId(_is.read(iId, 0, false));
        this.setSDesc(_is.readString(1, false));
        this.setSIcon(_is.readString(2, false));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the Jce encoding as a single byte array; CREATOR reads it back with createByteArray
     * in the same way.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    public static final Creator<MemberPrivilege> CREATOR = new Creator<MemberPrivilege>()
    {
        // Builds a default instance and fills it from the unwrapped bytes through readFrom.
        public MemberPrivilege createFromParcel(Parcel parcel)
        {
            byte[] _buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_buf);
            MemberPrivilege _jceStruct = new MemberPrivilege();
            _jceStruct.readFrom(jis);
            return _jceStruct;
        }

        public MemberPrivilege[] newArray(int size)
        {
            return new MemberPrivilege[size];
        }
    };
}
