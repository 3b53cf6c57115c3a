/*
 * Carries a nested UserId struct and a numeric user id, and converts them between the JCE tagged
 * binary form and Android Parcels. writeTo and readFrom put the struct under tag 0 and the number
 * under tag 1, so both must change together. Reading the struct uses a static template instance
 * shared across all objects of this class, and CREATOR decodes the byte array from writeToParcel
 * through readFrom into a fresh default instance.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetUserLevelPageBylUidReq extends JceStruct
        implements Cloneable, Parcelable
{
    public UserId tUserId = null;
    public long lUid = 0;

    /**
     * Passes the initializers through the setters, leaving a null UserId and id 0.
     */
    public GetUserLevelPageBylUidReq()
    {
        setTUserId(this.tUserId);
        setLUid(this.lUid);
    }

    public GetUserLevelPageBylUidReq(UserId tUserId, long lUid)
    {
        setTUserId(tUserId);
        setLUid(lUid);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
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
        GetUserLevelPageBylUidReq t = (GetUserLevelPageBylUidReq)obj;
        // The nested UserId is compared through JceUtil.equals, so equality follows whatever
        // UserId itself defines.
        return (JceUtil.equals(this.tUserId, t.tUserId)) && (JceUtil.equals(this.lUid, t.lUid));
    }

    /**
     * Two elements a and b give (31 + a) * 31 + b, built from the same two fields equals checks.
     */
    public int hashCode() {
        int[] arr = new int[2];
        arr[0] = JceUtil.hashCode(this.tUserId);
        arr[1] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(arr);
    }

    public void writeTo(JceOutputStream _os) {
        // A null UserId is skipped, leaving tag 0 absent while tag 1 is still written.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lUid, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The struct reader is handed a UserId template; one is created on the first read and
        // reused after that.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId)_is.read(cache_tUserId, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lUid, "lUid");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores flags and writes the JCE bytes as a single array.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "Nimo.GetUserLevelPageBylUidReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.GetUserLevelPageBylUidReq";
    }
    /**
     * Set only by readFrom and shared by every instance; it is never serialized.
     */
    static UserId cache_tUserId;
    public static final Parcelable.Creator<GetUserLevelPageBylUidReq> CREATOR = new Parcelable.Creator() {
        public GetUserLevelPageBylUidReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetUserLevelPageBylUidReq msg = new GetUserLevelPageBylUidReq();
            msg.readFrom(jis);
            return msg;
        }

        public GetUserLevelPageBylUidReq[] newArray(int size) {
            return new GetUserLevelPageBylUidReq[size];
        }
    };
}
