/*
 * A Jce request struct holding a nested UserId plus two long ids, lOwnerUid and lMemberUid,
 * encoded under tags 0, 1 and 2. writeTo skips the UserId when it is null. readFrom decodes the
 * UserId by handing the Jce stream a class-wide UserId instance kept in a static field. Parcel
 * transport reuses the Jce encoding: writeToParcel stores it as one byte array and CREATOR decodes
 * it into a new instance.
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

public class RemoveRoomMemberReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared by every instance of this class. It is created on the first readFrom and then passed
     * to every later read of tag 0 as the UserId argument.
     */
    static UserId cachedTUser;

    public UserId tUser = null;
    public long lOwnerUid = 0L;     /// 房间主播
    public long lMemberUid = 0L;    /// 被移出俱乐部成员

    /**
     * tUser stays null and both ids stay 0, so a default-built request writes only tags 1 and 2.
     */
    public RemoveRoomMemberReq()
    {
        this.setTUser(tUser);
        this.setLOwnerUid(lOwnerUid);
        this.setLMemberUid(lMemberUid);
    }

    public RemoveRoomMemberReq(UserId tUser, long lOwnerUid, long lMemberUid)
    {
        this.setTUser(tUser);
        this.setLOwnerUid(lOwnerUid);
        this.setLMemberUid(lMemberUid);
    }

    public String className()
    {
        return "Nimo.RemoveRoomMemberReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomclub.RemoveRoomMemberReq";
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setLOwnerUid(long lOwnerUid)
    {
        this.lOwnerUid = lOwnerUid;
    }

    public long getLOwnerUid()
    {
        return lOwnerUid;
    }

    public void setLMemberUid(long lMemberUid)
    {
        this.lMemberUid = lMemberUid;
    }

    public long getLMemberUid()
    {
        return lMemberUid;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUser, "tUser");
        _ds.display(lOwnerUid, "lOwnerUid");
        _ds.display(lMemberUid, "lMemberUid");
    }

    /**
     * Requires the exact same class, then compares tUser and both ids through JceUtil.equals in
     * tag order.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        RemoveRoomMemberReq other = (RemoveRoomMemberReq) o;
        return true
                && JceUtil.equals(tUser, other.tUser)
                && JceUtil.equals(lOwnerUid, other.lOwnerUid)
                && JceUtil.equals(lMemberUid, other.lMemberUid);
    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(new int[]{
            JceUtil.hashCode(tUser),
            JceUtil.hashCode(lOwnerUid),
            JceUtil.hashCode(lMemberUid)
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
     * With tUser null, tag 0 is omitted. For example, new RemoveRoomMemberReq(null, 5, 9) encodes
     * only 5 at tag 1 and 9 at tag 2.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != tUser)
        {
            _os.write(tUser, 0);
        }
        _os.write(lOwnerUid, 1);
        _os.write(lMemberUid, 2);
    }

    /**
     * Tags are read in the same ascending order that writeTo writes them. The long reads pass the
     * current field values as fallbacks for absent tags.
     */
    public void readFrom(JceInputStream _is)
    {
        if (cachedTUser == null)
        {
            cachedTUser = new UserId();
        }
        this.setTUser((UserId) _is.read(cachedTUser, 0, false));
        this.setLOwnerUid(_is.read(lOwnerUid, 1, false));
        this.setLMemberUid(_is.read(lMemberUid, 2, false));
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    public static final Creator<RemoveRoomMemberReq> CREATOR = new Creator<RemoveRoomMemberReq>()
    {
        // Decodes the parcelled byte array into a default-built request. A parcel written with
        // tUser null therefore reaches readFrom without tag 0.
        public RemoveRoomMemberReq createFromParcel(Parcel parcel)
        {
            byte[] _buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_buf);
            RemoveRoomMemberReq _jceStruct = new RemoveRoomMemberReq();
            _jceStruct.readFrom(jis);
            return _jceStruct;
        }

        public RemoveRoomMemberReq[] newArray(int size)
        {
            return new RemoveRoomMemberReq[size];
        }
    };
}
