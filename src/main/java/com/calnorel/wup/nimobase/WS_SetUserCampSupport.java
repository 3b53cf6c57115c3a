/*
 * Records a camp value for a room, match and round together with a nested CampStat, as a tagged
 * struct that also implements Android's Parcelable. Parcelling reuses the same binary form:
 * writeToParcel runs writeTo into a JceOutputStream and stores the bytes as one byte array.
 * CREATOR reads that byte array back, feeds it to a JceInputStream and calls readFrom on a new
 * instance. Tags 0 to 3 carry the four numbers, and tag 4 carries the nested struct, which is
 * written only when it is present.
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

public class WS_SetUserCampSupport extends JceStruct
        implements Cloneable, Parcelable
{
    // Prototype instance handed to the stream when reading the nested struct.
    static CampStat cache_tCampStat;

    public long lRoomId = 0L;
    public long lMatchId = 0L;
    public long lRoundId = 0L;
    public int iCamp = 0;
    /**
     * Stays null until it is set or read; writeTo omits tag 4 while it is null.
     */
    public CampStat tCampStat = null;

    public static final Parcelable.Creator<WS_SetUserCampSupport> CREATOR = new Parcelable.Creator<WS_SetUserCampSupport>()
    {
        public WS_SetUserCampSupport createFromParcel(Parcel parcel)
        {
            // The parcel must hold the byte array written by writeToParcel, since the whole struct
            // travels as that single array.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            WS_SetUserCampSupport support = new WS_SetUserCampSupport();
            // readFrom fills the new instance tag by tag from the wrapped bytes.
            support.readFrom(stream);
            return support;
        }


        public WS_SetUserCampSupport[] newArray(int size)
        {
            return new WS_SetUserCampSupport[size];
        }
    };

    public WS_SetUserCampSupport()
    {
        setLRoomId(this.lRoomId);
        setLMatchId(this.lMatchId);
        setLRoundId(this.lRoundId);
        setICamp(this.iCamp);
        setTCampStat(this.tCampStat);
    }

    public WS_SetUserCampSupport(long lRoomId, long lMatchId, long lRoundId, int iCamp, CampStat tCampStat)
    {
        setLRoomId(lRoomId);
        setLMatchId(lMatchId);
        setLRoundId(lRoundId);
        setICamp(iCamp);
        setTCampStat(tCampStat);
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are held, so no special content flags are reported.
        return 0;
    }

    public String className()
    {
        return "Nimo.WS_SetUserCampSupport";
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lMatchId, "lMatchId");
        displayer.display(this.lRoundId, "lRoundId");
        displayer.display(this.iCamp, "iCamp");
        displayer.display(this.tCampStat, "tCampStat");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Uses getClass rather than a fixed class literal, so an instance of a subclass never
        // equals a base instance.
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        WS_SetUserCampSupport other = (WS_SetUserCampSupport)o;
        return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lMatchId, other.lMatchId)) && (JceUtil.equals(this.lRoundId, other.lRoundId)) && (JceUtil.equals(this.iCamp, other.iCamp)) && (JceUtil.equals(this.tCampStat, other.tCampStat));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.WS_SetUserCampSupport";
    }

    public int getICamp()
    {
        return this.iCamp;
    }

    public long getLMatchId()
    {
        return this.lMatchId;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public long getLRoundId()
    {
        return this.lRoundId;
    }

    public CampStat getTCampStat()
    {
        return this.tCampStat;
    }

    public int hashCode()
    {
        // Combines the per-field JceUtil hashes in field order through Arrays.hashCode, covering
        // the same five fields as equals so that equal objects hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lMatchId), JceUtil.hashCode(this.lRoundId), JceUtil.hashCode(this.iCamp), JceUtil.hashCode(this.tCampStat) });
    }

    public void readFrom(JceInputStream stream)
    {
        setLRoomId(stream.read(this.lRoomId, 0, false));
        setLMatchId(stream.read(this.lMatchId, 1, false));
        setLRoundId(stream.read(this.lRoundId, 2, false));
        setICamp(stream.read(this.iCamp, 3, false));
        // The prototype is built once on the first read and then reused by later reads on any
        // instance, because the field is static.
        if (cache_tCampStat == null)
            cache_tCampStat = new CampStat();
        // The result is cast back to CampStat and stored; tag 4 must hold the nested struct that
        // writeTo wrote.
        setTCampStat((CampStat)stream.read(cache_tCampStat, 4, false));
    }

    public void setICamp(int iCamp)
    {
        this.iCamp = iCamp;
    }

    public void setLMatchId(long lMatchId)
    {
        this.lMatchId = lMatchId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void setLRoundId(long lRoundId)
    {
        this.lRoundId = lRoundId;
    }

    public void setTCampStat(CampStat tCampStat)
    {
        this.tCampStat = tCampStat;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.lRoomId, 0);
        stream.write(this.lMatchId, 1);
        stream.write(this.lRoundId, 2);
        stream.write(this.iCamp, 3);
        // A null tCampStat is left out, so a reader finds no tag 4.
        if (this.tCampStat != null)
            stream.write(this.tCampStat, 4);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh stream on each call means the parcel bytes hold only this struct.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
