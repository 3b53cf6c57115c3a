/*
 * Holds a response that echoes room, match and round ids and a camp, together with a CampStat, an
 * int state and a long start time, and converts it to and from JCE tagged binary. Tags run from 0
 * to 6 in field order. Of these, only tCampStat at tag 4 is skipped on write, when it is null.
 * readFrom reads the tags in the same ascending order and uses a class-wide CampStat template for
 * tag 4. The Parcelable methods carry the whole encoding as one byte array, and equals and
 * hashCode cover all seven fields.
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
import com.duowan.NimoStreamer.CampStat;

public class SetUserCampSupportRsp extends JceStruct implements Cloneable, Parcelable
{
    public long lRoomId = 0;
    public long lMatchId = 0;
    public long lRoundId = 0;
    public int iCamp = 0;
    /**
     * Nested struct; writeTo leaves tag 4 out when this is null, while every other field is always
     * encoded.
     */
    public CampStat tCampStat = null;
    public int iState = 0;
    public long lStartTime = 0;

    /**
     * Runs each setter with the field initializers, leaving zeros and a null tCampStat; CREATOR
     * relies on this blank state before calling readFrom.
     */
    public SetUserCampSupportRsp()
    {
        setLRoomId(lRoomId);
        setLMatchId(lMatchId);
        setLRoundId(lRoundId);
        setICamp(iCamp);
        setTCampStat(tCampStat);
        setIState(iState);
        setLStartTime(lStartTime);
    }

    /**
     * Stores the given CampStat reference as passed, so the caller and this response share one
     * object.
     */
    public SetUserCampSupportRsp(long lRoomId, long lMatchId, long lRoundId, int iCamp, CampStat tCampStat, int iState, long lStartTime)
    {
        setLRoomId(lRoomId);
        setLMatchId(lMatchId);
        setLRoundId(lRoundId);
        setICamp(iCamp);
        setTCampStat(tCampStat);
        setIState(iState);
        setLStartTime(lStartTime);
    }

    /**
     * Returns the object from super.clone(); null is returned only when that call throws
     * CloneNotSupportedException, which is caught.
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
        // Exact class comparison, so a subclass instance is never equal even with matching fields.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        SetUserCampSupportRsp t = (SetUserCampSupportRsp) o;
        return JceUtil.equals(lRoomId, t.lRoomId) &&
                JceUtil.equals(lMatchId, t.lMatchId) &&
                JceUtil.equals(lRoundId, t.lRoundId) &&
                JceUtil.equals(iCamp, t.iCamp) &&
                JceUtil.equals(tCampStat, t.tCampStat) &&
                JceUtil.equals(iState, t.iState) &&
                JceUtil.equals(lStartTime, t.lStartTime);
    }

    @Override
    public int hashCode()
    {
        // Seven slots in tag order, combined by Arrays.hashCode; every field that equals compares
        // also feeds the hash, which keeps the two consistent.
        int[] code = new int[7];
        code[0] = JceUtil.hashCode(lRoomId);
        code[1] = JceUtil.hashCode(lMatchId);
        code[2] = JceUtil.hashCode(lRoundId);
        code[3] = JceUtil.hashCode(iCamp);
        code[4] = JceUtil.hashCode(tCampStat);
        code[5] = JceUtil.hashCode(iState);
        code[6] = JceUtil.hashCode(lStartTime);
        return Arrays.hashCode(code);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(lRoomId, 0);
        _os.write(lMatchId, 1);
        _os.write(lRoundId, 2);
        _os.write(iCamp, 3);
        // Null means tag 4 is absent from the bytes; tags 5 and 6 still follow, so the numbering
        // does not shift.
        if (tCampStat != null)
        {
            _os.write(tCampStat, 4);
        }
        _os.write(iState, 5);
        _os.write(lStartTime, 6);
    }

    /**
     * Class-wide template for decoding tag 4, shared by all instances rather than allocated on
     * each read.
     */
    static CampStat cache_tCampStat;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Primitive reads take the current field as their default, so an absent tag keeps the
        // existing value, which is zero on a freshly built object.
        setLRoomId(_is.read(lRoomId, 0, false));
        setLMatchId(_is.read(lMatchId, 1, false));
        setLRoundId(_is.read(lRoundId, 2, false));
        setICamp(_is.read(iCamp, 3, false));
        // Created lazily on the first readFrom of any instance and then reused for every later
        // read.
        if (null == cache_tCampStat)
        {
            cache_tCampStat = new CampStat();
        }
        setTCampStat((CampStat) _is.read(cache_tCampStat, 4, false));
        setIState(_is.read(iState, 5, false));
        setLStartTime(_is.read(lStartTime, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lMatchId, "lMatchId");
        _ds.display(lRoundId, "lRoundId");
        _ds.display(iCamp, "iCamp");
        _ds.display(tCampStat, "tCampStat");
        _ds.display(iState, "iState");
        _ds.display(lStartTime, "lStartTime");
    }

    public static final Parcelable.Creator<SetUserCampSupportRsp> CREATOR = new Parcelable.Creator<SetUserCampSupportRsp>()
    {
        @Override
        public SetUserCampSupportRsp createFromParcel(Parcel _cin)
        {
            // Expects exactly the byte array produced by writeToParcel; the bytes are wrapped in a
            // stream and decoded by readFrom.
            byte[] wup_buf = _cin.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.warp(wup_buf);
            SetUserCampSupportRsp _t = new SetUserCampSupportRsp();
            _t.readFrom(_os);
            return _t;
        }

        @Override
        public SetUserCampSupportRsp[] newArray(int size)
        {
            return new SetUserCampSupportRsp[size];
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
        // The flags argument is ignored; all seven fields pass through writeTo into a single byte
        // array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        arg0.writeByteArray(_os.toByteArray());
    }

    public String className()
    {
        return "Nimo.SetUserCampSupportRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.SetUserCampSupportRsp";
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

    public CampStat getTCampStat()
    {
        return tCampStat;
    }

    public void setTCampStat(CampStat tCampStat)
    {
        this.tCampStat = tCampStat;
    }

    public int getIState()
    {
        return iState;
    }

    public void setIState(int iState)
    {
        this.iState = iState;
    }

    public long getLStartTime()
    {
        return lStartTime;
    }

    public void setLStartTime(long lStartTime)
    {
        this.lStartTime = lStartTime;
    }
}
