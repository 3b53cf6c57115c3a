/*
 * Carries a response made of a numeric code, a message and a list of AudienceLinkMicUserInfo
 * entries, and moves it through the JCE tagged binary format. writeTo emits the fields under tags
 * 0, 1 and 2, and readFrom reads them back under the same tags, so the two methods must change
 * together. The Parcelable support reuses that encoding: writeToParcel stores the writeTo bytes as
 * one byte array, and CREATOR decodes them into a fresh instance through readFrom. equals and
 * hashCode cover the same three fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAudienceLinkMicWaitListRsp extends JceStruct implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<GetAudienceLinkMicWaitListRsp> CREATOR = new Parcelable.Creator<GetAudienceLinkMicWaitListRsp>()
    {
        @Override
        public GetAudienceLinkMicWaitListRsp createFromParcel(Parcel in) {
            // The array read here is the one writeToParcel wrote. It is wrapped by a new stream
            // and decoded into a default-constructed object, so every field starts from its
            // constructor default.
            byte[] data = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            GetAudienceLinkMicWaitListRsp obj = new GetAudienceLinkMicWaitListRsp();
            obj.readFrom(stream);
            return obj;
        }

        @Override
        public GetAudienceLinkMicWaitListRsp[] newArray(int size) {
            return new GetAudienceLinkMicWaitListRsp[size];
        }
    };
    public int iCode;

    public String sMessage;

    public ArrayList<AudienceLinkMicUserInfo> vWaitUserInfo;

    /**
     * Starts with iCode 0, an empty message and a null list. The setter calls then assign those
     * same values again.
     */
    public GetAudienceLinkMicWaitListRsp()
    {
        this.iCode = 0;

        this.sMessage = "";

        this.vWaitUserInfo = null;

        setICode(this.iCode);
        setSMessage(this.sMessage);
        setVWaitUserInfo(this.vWaitUserInfo);
    }

    /**
     * Fields are first reset to their defaults. Each argument, including null, then goes in
     * unchanged through its setter.
     */
    public GetAudienceLinkMicWaitListRsp(int iCode, String sMessage, ArrayList<AudienceLinkMicUserInfo> vWaitUserInfo)
    {
        this.iCode = 0;

        this.sMessage = "";

        this.vWaitUserInfo = null;

        setICode(iCode);
        setSMessage(sMessage);
        setVWaitUserInfo(vWaitUserInfo);
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The current iCode is passed as the fallback, so if tag 0 is absent the field keeps the
        // value it already holds.
        setICode(jceinputstream.read(this.iCode, 0, false));

        setSMessage(jceinputstream.readString(1, false));

        // cache_vWaitUserInfo is static and shared by every instance. It is built only on the
        // first decode and serves the stream as a type template; it is not the result.
        if (cache_vWaitUserInfo == null)
        {
            cache_vWaitUserInfo = new ArrayList();

            // prototype element tells the stream which type to decode
            AudienceLinkMicUserInfo info = new AudienceLinkMicUserInfo();

            cache_vWaitUserInfo.add(info);
        }
        setVWaitUserInfo((ArrayList)jceinputstream.read(cache_vWaitUserInfo, 2, false));
    }

    /**
     * flags is ignored, so the parcel receives exactly the bytes that writeTo produces.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }
    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public ArrayList<AudienceLinkMicUserInfo> getVWaitUserInfo() {
        return this.vWaitUserInfo;
    }

    public void setVWaitUserInfo(ArrayList<AudienceLinkMicUserInfo> vWaitUserInfo) {
        this.vWaitUserInfo = vWaitUserInfo; }

    /**
     * iCode is always written. A null message or list is skipped, which leaves its tag out of the
     * stream. A default instance therefore writes tag 0 with value 0 and tag 1 with an empty
     * string, but no tag 2.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iCode, 0);

        if (this.sMessage != null)
        {
            jceoutputstream.write(this.sMessage, 1);
        }

        if (this.vWaitUserInfo != null)
        {
            jceoutputstream.write(this.vWaitUserInfo, 2);
        }
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(sb, level);

        jcedisplayer.display(this.iCode, "iCode");

        jcedisplayer.display(this.sMessage, "sMessage");

        jcedisplayer.display(this.vWaitUserInfo, "vWaitUserInfo");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetAudienceLinkMicWaitListRsp other = (GetAudienceLinkMicWaitListRsp)o;

        return (JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.sMessage, other.sMessage)) && (JceUtil.equals(this.vWaitUserInfo, other.vWaitUserInfo));
    }

    public int hashCode()
    {
        // Built from the same three fields that equals compares, so equal objects get equal
        // hashes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vWaitUserInfo) });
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
        return "Nimo.GetAudienceLinkMicWaitListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp";
    }

    /**
     * Filled lazily by readFrom and never assigned anywhere else in this class.
     */
    static ArrayList<AudienceLinkMicUserInfo> cache_vWaitUserInfo;
}
