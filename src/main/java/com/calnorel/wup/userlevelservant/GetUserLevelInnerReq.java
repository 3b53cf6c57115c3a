/*
 * Carries a single user id and converts it between the JCE tagged binary form, where it sits under
 * tag 0, and Android Parcels. writeToParcel stores the writeTo output as one byte array, and
 * CREATOR decodes that array through readFrom into a fresh default instance.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserLevelInnerReq extends JceStruct
        implements Cloneable, Parcelable
{
    public long lUid = 0;

    /**
     * Passes the initializer through setLUid, so a new request starts with id 0.
     */
    public GetUserLevelInnerReq()
    {
        setLUid(this.lUid);
    }

    public GetUserLevelInnerReq(long lUid)
    {
        setLUid(lUid);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * Delegates to super.clone(); a CloneNotSupportedException yields null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        GetUserLevelInnerReq t = (GetUserLevelInnerReq)obj;
        return (JceUtil.equals(this.lUid, t.lUid));
    }

    /**
     * With one element h, Arrays.hashCode returns 31 * 1 + h, that is 31 plus the id's hash, which
     * matches equals since both use only lUid.
     */
    public int hashCode() {
        int[] arr = new int[1];
        arr[0] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(arr);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The current id is the fallback, so a stream without tag 0 leaves it unchanged.
        setLUid(_is.read(this.lUid, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores flags; the whole JCE encoding goes into the Parcel as one byte array.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "Nimo.GetUserLevelInnerReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.GetUserLevelInnerReq";
    }

    public static final Parcelable.Creator<GetUserLevelInnerReq> CREATOR = new Parcelable.Creator() {
        public GetUserLevelInnerReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetUserLevelInnerReq msg = new GetUserLevelInnerReq();
            msg.readFrom(jis);
            return msg;
        }

        public GetUserLevelInnerReq[] newArray(int size) {
            return new GetUserLevelInnerReq[size];
        }
    };
}
