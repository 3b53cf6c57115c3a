/*
 * Holds a request of five fields, a user plus three long ids and an int camp, and converts it to
 * and from the JCE tagged binary format. writeTo emits each field under a fixed tag from 0 to 4,
 * and readFrom reads the same tags back, so the tag numbers are the contract both ends must share.
 * Android Parcel transport reuses that encoding: writeToParcel stores the JCE bytes as one byte
 * array, and CREATOR decodes them into a fresh instance. equals and hashCode both cover all five
 * fields.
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

public class SetUserCampSupportReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Optional on the wire: writeTo leaves tag 0 out entirely when this is null.
     */
    public UserId user = null;
    public long lRoomId = 0;
    public long lMatchId = 0;
    public long lRoundId = 0;
    public int iCamp = 0;

    /**
     * Calls each setter with the field's own initializer, so a new instance holds a null user and
     * zeros; CREATOR starts from this state before readFrom fills it.
     */
    public SetUserCampSupportReq()
    {
        setUser(user);
        setLRoomId(lRoomId);
        setLMatchId(lMatchId);
        setLRoundId(lRoundId);
        setICamp(iCamp);
    }

    public SetUserCampSupportReq(UserId user, long lRoomId, long lMatchId, long lRoundId, int iCamp)
    {
        setUser(user);
        setLRoomId(lRoomId);
        setLMatchId(lMatchId);
        setLRoundId(lRoundId);
        setICamp(iCamp);
    }

    /**
     * Returns the object from super.clone(); the result is null only if that call throws
     * CloneNotSupportedException, which is caught and ignored.
     */
    @SuppressWarnings("unused")
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Requires the exact same class, so an instance never equals an object of a subclass.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        SetUserCampSupportReq t = (SetUserCampSupportReq) o;
        return JceUtil.equals(user, t.user) &&
                JceUtil.equals(lRoomId, t.lRoomId) &&
                JceUtil.equals(lMatchId, t.lMatchId) &&
                JceUtil.equals(lRoundId, t.lRoundId) &&
                JceUtil.equals(iCamp, t.iCamp);
    }

    @Override
    public int hashCode()
    {
        // One slot per field in tag order, mixed by Arrays.hashCode, so objects that are equal
        // under equals get the same hash.
        int[] code = new int[5];
        code[0] = JceUtil.hashCode(user);
        code[1] = JceUtil.hashCode(lRoomId);
        code[2] = JceUtil.hashCode(lMatchId);
        code[3] = JceUtil.hashCode(lRoundId);
        code[4] = JceUtil.hashCode(iCamp);
        return Arrays.hashCode(code);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null user writes nothing for tag 0, so the encoded bytes carry no entry for it.
        if (this.user != null)
        {
            _os.write(user, 0);
        }
        // Primitive fields are always written, even when they are 0.
        _os.write(lRoomId, 1);
        _os.write(lMatchId, 2);
        _os.write(lRoundId, 3);
        _os.write(iCamp, 4);
    }

    /**
     * Shared by every instance and created once, on the first readFrom; it gives the stream the
     * UserId type to decode tag 0 into.
     */
    static UserId cache_user;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_user)
        {
            cache_user = new UserId();
        }
        this.setUser((UserId) _is.read(cache_user, 0, false));
        // Each primitive read passes the current field as its default, so a missing tag leaves the
        // value the instance already holds, which is zero on a fresh object.
        this.setLRoomId(_is.read(lRoomId, 1, false));
        this.setLMatchId(_is.read(lMatchId, 2, false));
        this.setLRoundId(_is.read(lRoundId, 3, false));
        this.setICamp(_is.read(iCamp, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lMatchId, "lMatchId");
        _ds.display(lRoundId, "lRoundId");
        _ds.display(iCamp, "iCamp");
    }

    public static final Parcelable.Creator<SetUserCampSupportReq> CREATOR = new Parcelable.Creator<SetUserCampSupportReq>()
    {
        @Override
        public SetUserCampSupportReq createFromParcel(Parcel _cin)
        {
            // Reads back the single byte array that writeToParcel wrote; the struct is rebuilt
            // from JCE bytes, not from separate Parcel fields.
            byte[] wup_buf = _cin.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.warp(wup_buf);
            SetUserCampSupportReq _t = new SetUserCampSupportReq();
            _t.readFrom(_os);
            return _t;
        }

        @Override
        public SetUserCampSupportReq[] newArray(int size)
        {
            return new SetUserCampSupportReq[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1)
    {
        // The flags argument is unused; every field goes through writeTo into one byte array, so
        // the Parcel form changes whenever the tag layout does.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        arg0.writeByteArray(_os.toByteArray());
    }

    public String className()
    {
        return "Nimo.SetUserCampSupportReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.SetUserCampSupportReq";
    }

    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLMatchId()
    {
        return lMatchId;
    }

    public void setLMatchId(long lMatchId)
    {
        this.lMatchId = lMatchId;
    }

    public long getLRoundId()
    {
        return lRoundId;
    }

    public void setLRoundId(long lRoundId)
    {
        this.lRoundId = lRoundId;
    }

    public int getICamp()
    {
        return iCamp;
    }

    public void setICamp(int iCamp)
    {
        this.iCamp = iCamp;
    }
}
