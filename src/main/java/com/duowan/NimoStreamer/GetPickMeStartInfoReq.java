/*
 * Carries a UserId struct plus two long ids, lAnchorUid and lRoomId, and moves them through JCE
 * streams and Android parcels. writeTo and readFrom pair the user struct with 0, lAnchorUid with 1
 * and lRoomId with 2. writeToParcel and CREATOR wrap those two methods around a single byte array.
 * Reading the user struct borrows a static UserId sample that is created on first use and shared
 * across instances.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class GetPickMeStartInfoReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * A default instance has a null tUserId, so writeTo emits only the two longs, both zero.
     */
    public GetPickMeStartInfoReq()
    {
        tUserId = null;
        lAnchorUid = 0L;
        lRoomId = 0L;
        setTUserId(tUserId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
    }

    /**
     * Resets the fields to their defaults first, then applies the three arguments through the
     * setters. A null userid stays null and is later skipped by writeTo.
     */
    public GetPickMeStartInfoReq(UserId userid, long anchorUid, long roomId)
    {
        tUserId = null;
        lAnchorUid = 0L;
        lRoomId = 0L;
        setTUserId(userid);
        setLAnchorUid(anchorUid);
        setLRoomId(roomId);
    }

    public UserId getTUserId()
    {
        return tUserId;
    }

    public void setTUserId(UserId userid)
    {
        tUserId = userid;
    }

    public long getLAnchorUid()
    {
        return lAnchorUid;
    }

    public void setLAnchorUid(long l)
    {
        lAnchorUid = l;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long l)
    {
        lRoomId = l;
    }

    /**
     * The same reference gives true, and null or a different runtime class gives false. Otherwise
     * all three fields must pass JceUtil.a.
     */
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        boolean flag = false;
        if(obj != null)
            if(getClass() != obj.getClass())
            {
                flag = false;
            } else
            {
                GetPickMeStartInfoReq getpickmestartinforeq = (GetPickMeStartInfoReq)obj;
                if(JceUtil.a(tUserId, getpickmestartinforeq.tUserId) && JceUtil.a(lAnchorUid, getpickmestartinforeq.lAnchorUid) && JceUtil.a(lRoomId, getpickmestartinforeq.lRoomId))
                    return true;
            }
        return flag;
    }

    /**
     * Hashes the JceUtil.a values of the same three fields equals compares, combined with
     * Arrays.hashCode.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUserId), JceUtil.a(lAnchorUid), JceUtil.a(lRoomId)
        });
    }

    /**
     * Makes a shallow copy, so tUserId is the same object in both copies.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    /**
     * The user struct is written only when it is non-null, while both longs are always written,
     * even when zero.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(tUserId != null)
            jceoutputstream.a(tUserId, 0);
        jceoutputstream.a(lAnchorUid, 1);
        jceoutputstream.a(lRoomId, 2);
    }

    /**
     * Must follow writeTo's numbering. The UserId sample is created on the first call, and each
     * long passes its current value and false.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_tUserId == null)
            cache_tUserId = new UserId();
        setTUserId((UserId)jceinputstream.b(cache_tUserId, 0, false));
        setLAnchorUid(jceinputstream.a(lAnchorUid, 1, false));
        setLRoomId(jceinputstream.a(lRoomId, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(tUserId, "tUserId");
        jcedisplayer.a(lAnchorUid, "lAnchorUid");
        jcedisplayer.a(lRoomId, "lRoomId");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is ignored; the parcel receives only the bytes produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        return "Nimo.GetPickMeStartInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPickMeStartInfoReq";
    }

    /**
     * Created lazily in readFrom and then reused by every instance of the class.
     */
    static UserId cache_tUserId;

    public static final android.os.Parcelable.Creator<GetPickMeStartInfoReq> CREATOR = new android.os.Parcelable.Creator<GetPickMeStartInfoReq>() {

        // Reverses writeToParcel by reading one byte array, feeding it to a new JceInputStream and
        // filling a default-constructed instance with readFrom.
        public GetPickMeStartInfoReq createFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            GetPickMeStartInfoReq getpickmestartinforeq = new GetPickMeStartInfoReq();
            getpickmestartinforeq.readFrom(jceinputstream);
            return getpickmestartinforeq;
        }

        public GetPickMeStartInfoReq[] newArray(int i)
        {
            return new GetPickMeStartInfoReq[i];
        }


    };
    public UserId tUserId;
    public long lAnchorUid;
    public long lRoomId;

}
