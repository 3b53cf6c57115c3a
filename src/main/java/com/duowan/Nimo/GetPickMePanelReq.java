/*
 * Holds a request made of a UserId, a long room id, an anchor flag and a source type, and converts
 * it to and from a JCE stream and an Android Parcel. writeTo passes the fields under indexes 0 to
 * 3, and readFrom takes them back under the same indexes, so both lists must be edited together.
 * The Parcel form is only the writeTo byte array, which CREATOR rebuilds through readFrom on a
 * default instance. A static UserId, shared by all instances, is created on the first readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetPickMePanelReq extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * Defaults to no user, room 0 and anchor flag 0; iReqSourceType is not assigned here and keeps
     * Java's default of 0.
     */
    public GetPickMePanelReq()
    {
        tUserId = null;
        lRoomId = 0L;
        iIsAnchor = 0;
        setTUserId(tUserId);
        setLRoomId(lRoomId);
        setIIsAnchor(iIsAnchor);
    }

    /**
     * Stores the three arguments as given; iReqSourceType stays 0 until setIReqSourceType or
     * readFrom sets it.
     */
    public GetPickMePanelReq(UserId userid, long l, int i)
    {
        tUserId = null;
        lRoomId = 0L;
        iIsAnchor = 0;
        setTUserId(userid);
        setLRoomId(l);
        setIIsAnchor(i);
    }

    public UserId getTUserId()
    {
        return tUserId;
    }

    public void setTUserId(UserId userid)
    {
        tUserId = userid;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long l)
    {
        lRoomId = l;
    }

    public int getIIsAnchor()
    {
        return iIsAnchor;
    }

    public void setIIsAnchor(int i)
    {
        iIsAnchor = i;
    }

    public int getIReqSourceType()
    {
        return iReqSourceType;
    }

    public void setIReqSourceType(int i)
    {
        iReqSourceType = i;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            GetPickMePanelReq getpickmepanelreq = (GetPickMePanelReq)obj;
            // All four fields take part, including iReqSourceType, which neither constructor sets.
            return JceUtil.a(tUserId, getpickmepanelreq.tUserId) && JceUtil.a(lRoomId, getpickmepanelreq.lRoomId) && JceUtil.a(iIsAnchor, getpickmepanelreq.iIsAnchor) && JceUtil.a(iReqSourceType, getpickmepanelreq.iReqSourceType);
        }
    }

    public int hashCode()
    {
        // Hashes the same four fields as equals, with the long room id included.
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUserId), JceUtil.a(lRoomId), JceUtil.a(iIsAnchor), JceUtil.a(iReqSourceType)
        });
    }

    /**
     * Returns whatever the superclass clone gives; a CloneNotSupportedException is swallowed and
     * null is returned.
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

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Only the UserId is optional; the room id, the flag and the source type are always
        // passed, even when they are 0.
        if(tUserId != null)
            jceoutputstream.a(tUserId, 0);
        jceoutputstream.a(lRoomId, 1);
        jceoutputstream.a(iIsAnchor, 2);
        jceoutputstream.a(iReqSourceType, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The UserId template is made once and then shared by every instance's readFrom.
        if(cache_tUserId == null)
            cache_tUserId = new UserId();
        setTUserId((UserId)jceinputstream.b(cache_tUserId, 0, false));
        setLRoomId(jceinputstream.a(lRoomId, 1, false));
        setIIsAnchor(jceinputstream.a(iIsAnchor, 2, false));
        setIReqSourceType(jceinputstream.a(iReqSourceType, 3, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(tUserId, "tUserId");
        jcedisplayer.a(lRoomId, "lRoomId");
        jcedisplayer.a(iIsAnchor, "iIsAnchor");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores the flags and stores only the writeTo byte array in the parcel.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        return "Nimo.GetPickMePanelReq";
    }

    public String fullClassName()
    {
        return "GetPickMePanelReq";
    }

    public static final Parcelable.Creator<GetPickMePanelReq> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        // Inverse of writeToParcel: it reads the stored byte array, loads it into a new stream and
        // lets readFrom fill a default instance, so the current value handed over for
        // iReqSourceType is that instance's 0.
        public GetPickMePanelReq parseFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bytes);
            GetPickMePanelReq getpickmepanelreq = new GetPickMePanelReq();
            getpickmepanelreq.readFrom(jceinputstream);
            return getpickmepanelreq;
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public GetPickMePanelReq[] createArray(int i)
        {
            return new GetPickMePanelReq[i];
        }

    };
    public UserId tUserId;
    public long lRoomId;
    public int iIsAnchor;
    /**
     * Set only through its setter or by readFrom; otherwise it stays 0.
     */
    public int iReqSourceType;
    static UserId cache_tUserId;

}
