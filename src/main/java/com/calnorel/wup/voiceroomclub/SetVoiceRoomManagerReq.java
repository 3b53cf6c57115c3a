/*
 * A Jce request struct with an optional nested UserId at tag 0 and two longs, lUid at tag 1 and
 * lOwnerUid at tag 2. Decoding of the UserId goes through a static UserId instance shared by the
 * whole class. Parcel transport wraps the same Jce encoding in one byte array, so the tag numbers
 * in writeTo and readFrom must stay in step.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public class SetVoiceRoomManagerReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Created lazily on the first readFrom, then reused by every later readFrom of any instance as
     * the argument for decoding tag 0.
     */
    static UserId cachedTUser;

    public UserId tUser = null;
    public long lUid = 0L;
    public long lOwnerUid = 0L;

    public SetVoiceRoomManagerReq()
    {
        this.setTUser(tUser);
        this.setLUid(lUid);
        this.setLOwnerUid(lOwnerUid);
    }

    /**
     * tUser may be null; writeTo then leaves tag 0 out.
     */
    public SetVoiceRoomManagerReq(UserId tUser, long lUid, long lOwnerUid)
    {
        this.setTUser(tUser);
        this.setLUid(lUid);
        this.setLOwnerUid(lOwnerUid);
    }

    public String className()
    {
        return "Nimo.SetVoiceRoomManagerReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerReq";
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLOwnerUid(long lOwnerUid)
    {
        this.lOwnerUid = lOwnerUid;
    }

    public long getLOwnerUid()
    {
        return lOwnerUid;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUser, "tUser");
        _ds.display(lUid, "lUid");
        _ds.display(lOwnerUid, "lOwnerUid");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        SetVoiceRoomManagerReq other = (SetVoiceRoomManagerReq) o;
        return true
                && JceUtil.equals(tUser, other.tUser)
                && JceUtil.equals(lUid, other.lUid)
                && JceUtil.equals(lOwnerUid, other.lOwnerUid);
    }

    /**
     * Hashes tUser, lUid and lOwnerUid in the order equals compares them, so equal requests get
     * equal hash codes.
     */
    public int hashCode()
    {
        return java.util.Arrays.hashCode(new int[]{
            JceUtil.hashCode(tUser),
            JceUtil.hashCode(lUid),
            JceUtil.hashCode(lOwnerUid)
        });
    }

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
     * Example: with tUser null, lUid 3 and lOwnerUid 7, the request encodes as 3 at tag 1 and 7 at
     * tag 2, with no tag 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != tUser)
        {
            _os.write(tUser, 0);
        }
        _os.write(lUid, 1);
        _os.write(lOwnerUid, 2);
    }

    /**
     * Reads tags 0, 1 and 2 in the order writeTo writes them. All are optional, and the long reads
     * fall back to the current field values when their tags are absent.
     */
    public void readFrom(JceInputStream _is)
    {
        if (cachedTUser == null)
        {
            cachedTUser = new UserId();
        }
        this.setTUser((UserId) _is.read(cachedTUser, 0, false));
        this.setLUid(_is.read(lUid, 1, false));
        this.setLOwnerUid(_is.read(lOwnerUid, 2, false));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored; the parcel holds only the Jce bytes, as one array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    public static final Creator<SetVoiceRoomManagerReq> CREATOR = new Creator<SetVoiceRoomManagerReq>()
    {
        public SetVoiceRoomManagerReq createFromParcel(Parcel parcel)
        {
            byte[] _buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_buf);
            SetVoiceRoomManagerReq _jceStruct = new SetVoiceRoomManagerReq();
            _jceStruct.readFrom(jis);
            return _jceStruct;
        }

        public SetVoiceRoomManagerReq[] newArray(int size)
        {
            return new SetVoiceRoomManagerReq[size];
        }
    };
}
