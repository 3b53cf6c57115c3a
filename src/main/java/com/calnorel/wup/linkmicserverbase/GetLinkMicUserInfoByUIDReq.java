/*
 * Describes a request made of a UserId, a long uid and a list of Long uids, encoded in the JCE
 * tagged binary format under tags 0, 1 and 2. writeTo and readFrom must agree on these tags and
 * types. The Parcelable support stores the writeTo bytes as one byte array, and CREATOR rebuilds
 * an instance from them through readFrom. equals and hashCode cover all three fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetLinkMicUserInfoByUIDReq extends JceStruct implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<GetLinkMicUserInfoByUIDReq> CREATOR = new Parcelable.Creator<GetLinkMicUserInfoByUIDReq>()
    {
        @Override
        public GetLinkMicUserInfoByUIDReq createFromParcel(Parcel in) {
            // The bytes produced by writeToParcel are decoded into a default instance, so lUID
            // falls back to 0 if tag 1 is absent.
            byte[] data = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            GetLinkMicUserInfoByUIDReq obj = new GetLinkMicUserInfoByUIDReq();
            obj.readFrom(stream);
            return obj;
        }

        @Override
        public GetLinkMicUserInfoByUIDReq[] newArray(int size) {
            return new GetLinkMicUserInfoByUIDReq[size];
        }
    };
    public UserId tUser;

    public long lUID;

    public ArrayList<Long> vUIDs;

    /**
     * Defaults are a null user, a uid of 0 and a null list. The setter calls store those same
     * values again.
     */
    public GetLinkMicUserInfoByUIDReq()
    {
        this.tUser = null;

        this.lUID = 0;

        this.vUIDs = null;

        setTUser(this.tUser);
        setLUID(this.lUID);
        setVUIDs(this.vUIDs);
    }

    /**
     * Defaults are set first, and then each argument is stored unchanged. A null list stays null.
     */
    public GetLinkMicUserInfoByUIDReq(UserId tUser, long lUID, ArrayList<Long> vUIDs)
    {
        this.tUser = null;

        this.lUID = 0L;

        this.vUIDs = null;

        setTUser(tUser);
        setLUID(lUID);
        setVUIDs(vUIDs);
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // cache_tUser is a static template shared across instances and built on the first decode
        // only.
        if (cache_tUser == null)
        {
            cache_tUser = new UserId();
        }
        setTUser((UserId)jceinputstream.read(cache_tUser, 0, false));

        // Passing the current lUID means a missing tag leaves the field's value as it was.
        setLUID(jceinputstream.read(this.lUID, 1, false));

        // The static list template is created once, holding a single Long element. The stream
        // reads its type from that element and does not return the template itself.
        if (cache_vUIDs == null)
        {
            cache_vUIDs = new ArrayList();
            // prototype element tells the stream which type to decode
            long uid = 0L;
            cache_vUIDs.add(Long.valueOf(uid));
        }
        setVUIDs((ArrayList)jceinputstream.read(cache_vUIDs, 2, false));
    }

    /**
     * flags is unused, and only the JCE bytes go into the parcel.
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

    public ArrayList<Long> getVUIDs() {
        return this.vUIDs;
    }

    public void setVUIDs(ArrayList<Long> vUIDs) {
        this.vUIDs = vUIDs; }

    /**
     * A null user or a null list is skipped, which drops its tag. lUID is always written. A
     * default instance therefore encodes tag 1 with value 0 and nothing more.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.tUser != null)
        {
            jceoutputstream.write(this.tUser, 0);
        }

        jceoutputstream.write(this.lUID, 1);

        if (this.vUIDs != null)
        {
            jceoutputstream.write(this.vUIDs, 2);
        }
    }

    /**
     * Prints the three fields under their names at the indent level given.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(sb, level);

        jcedisplayer.display(this.tUser, "tUser");

        jcedisplayer.display(this.lUID, "lUID");

        jcedisplayer.display(this.vUIDs, "vUIDs");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLinkMicUserInfoByUIDReq other = (GetLinkMicUserInfoByUIDReq)o;

        return (JceUtil.equals(this.tUser, other.tUser)) && (JceUtil.equals(this.lUID, other.lUID)) && (JceUtil.equals(this.vUIDs, other.vUIDs));
    }

    public int hashCode()
    {
        // Hashes exactly the fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.vUIDs) });
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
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
        return "Nimo.GetLinkMicUserInfoByUIDReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetLinkMicUserInfoByUIDReq";
    }

    /**
     * Both templates are assigned only by readFrom, each the first time it is found null.
     */
    static UserId cache_tUser;
    static ArrayList<Long> cache_vUIDs;
}
