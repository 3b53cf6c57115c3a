/*
 * Holds a request made of a UserId, a long uid and an int flag, and encodes it in the JCE tagged
 * binary format under tags 0, 1 and 2. readFrom and writeTo must keep the same tag numbers and
 * types. The Parcelable support stores the writeTo bytes in the parcel, and CREATOR decodes them
 * into a new instance with readFrom. equals and hashCode are both based on all three fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetLinkMicListReq extends JceStruct implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<GetLinkMicListReq> CREATOR = new Parcelable.Creator<GetLinkMicListReq>()
    {
        @Override
        public GetLinkMicListReq createFromParcel(Parcel in) {
            // The bytes come from writeToParcel. They are decoded into a default instance, so the
            // lUID and iNeedOldMCInfo defaults of 0 act as fallbacks for absent tags.
            byte[] data = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            GetLinkMicListReq obj = new GetLinkMicListReq();
            obj.readFrom(stream);
            return obj;
        }

        @Override
        public GetLinkMicListReq[] newArray(int size) {
            return new GetLinkMicListReq[size];
        }
    };
    public UserId tUser;

    public long lUID;

    public int iNeedOldMCInfo;

    /**
     * Defaults are a null user and zero for both numbers. The setter calls reassign those same
     * values.
     */
    public GetLinkMicListReq()
    {
        this.tUser = null;

        this.lUID = 0;

        this.iNeedOldMCInfo = 0;

        setTUser(this.tUser);
        setLUID(this.lUID);
        setINeedOldMCInfo(this.iNeedOldMCInfo);
    }

    /**
     * Defaults are set first, then the arguments are stored as given, with no validation.
     */
    public GetLinkMicListReq(UserId tUser, long lUID, int iNeedOldMCInfo)
    {
        this.tUser = null;

        this.lUID = 0L;

        this.iNeedOldMCInfo = 0;

        setTUser(tUser);
        setLUID(lUID);
        setINeedOldMCInfo(iNeedOldMCInfo);
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // cache_tUser is a static UserId shared by all instances and created on the first decode
        // only. It is handed to the stream as a type template and is not the returned user.
        if (cache_tUser == null)
        {
            cache_tUser = new UserId();
        }
        setTUser((UserId)jceinputstream.read(cache_tUser, 0, false));

        // The current field value is the fallback, so a missing tag 1 or tag 2 leaves the number
        // unchanged.
        setLUID(jceinputstream.read(this.lUID, 1, false));

        setINeedOldMCInfo(jceinputstream.read(this.iNeedOldMCInfo, 2, false));
    }

    /**
     * flags is ignored, and the parcel holds only the JCE bytes.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }
    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public int getINeedOldMCInfo() {
        return this.iNeedOldMCInfo;
    }

    public void setINeedOldMCInfo(int iNeedOldMCInfo) {
        this.iNeedOldMCInfo = iNeedOldMCInfo;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null user is skipped, so tag 0 is missing from the stream.
        if (this.tUser != null)
        {
            jceoutputstream.write(this.tUser, 0);
        }

        // Both numbers are always written, even when they are 0. A default instance therefore
        // encodes tags 1 and 2 only.
        jceoutputstream.write(this.lUID, 1);

        jceoutputstream.write(this.iNeedOldMCInfo, 2);
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(sb, level);

        jcedisplayer.display(this.tUser, "tUser");

        jcedisplayer.display(this.lUID, "lUID");

        jcedisplayer.display(this.iNeedOldMCInfo, "iNeedOldMCInfo");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLinkMicListReq other = (GetLinkMicListReq)o;

        return (JceUtil.equals(this.tUser, other.tUser)) && (JceUtil.equals(this.lUID, other.lUID)) && (JceUtil.equals(this.iNeedOldMCInfo, other.iNeedOldMCInfo));
    }

    public int hashCode()
    {
        // Combines the same fields that equals checks, in the same order.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.iNeedOldMCInfo) });
    }

    /**
     * The copy comes from super.clone. If that call throws CloneNotSupportedException, null is
     * returned instead.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className()
    {
        return "Nimo.GetLinkMicListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetLinkMicListReq";
    }

    /**
     * Set lazily by readFrom only.
     */
    static UserId cache_tUser;
}
