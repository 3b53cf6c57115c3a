/*
 * Represents a response that bundles a result code and message with several nested structures:
 * list info, room info from another package, a type number, audience info, position info and a
 * string-to-string map. writeTo encodes the eight fields in the JCE tagged binary format under
 * tags 0 to 7, in declaration order, and readFrom decodes the same tags. Each nested struct and
 * the map is decoded against its own static template object, which is created once and shared by
 * every instance. The Parcelable support wraps the writeTo bytes in the parcel, and CREATOR
 * restores them through readFrom. equals and hashCode span all eight fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoStreamer.GetRoomMcInfoRsp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetLinkMicListRsp extends JceStruct implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<GetLinkMicListRsp> CREATOR = new Parcelable.Creator<GetLinkMicListRsp>()
    {
        @Override
        public GetLinkMicListRsp createFromParcel(Parcel in) {
            // The array written by writeToParcel is decoded into a default-constructed instance.
            // As a result, iCode and iLinkMicType fall back to 0 when their tags are missing.
            byte[] data = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            GetLinkMicListRsp obj = new GetLinkMicListRsp();
            obj.readFrom(stream);
            return obj;
        }

        @Override
        public GetLinkMicListRsp[] newArray(int size) {
            return new GetLinkMicListRsp[size];
        }
    };
    public int iCode;

    public String sMessage;

    public LinkMicListInfo tInfo;

    public GetRoomMcInfoRsp tMCInfo;

    public int iLinkMicType;

    public AudienceLinkMicInfo tAudienceInfo;

    public LinkMicPosInfo tPosInfo;

    public Map<String, String> mpClientData;

    /**
     * Defaults are 0 for both ints, an empty message, and null for every nested struct and the
     * map. The setter calls reassign those same values.
     */
    public GetLinkMicListRsp()
    {
        this.iCode = 0;

        this.sMessage = "";

        this.tInfo = null;

        this.tMCInfo = null;

        this.iLinkMicType = 0;

        this.tAudienceInfo = null;

        this.tPosInfo = null;

        this.mpClientData = null;

        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTInfo(this.tInfo);
        setTMCInfo(this.tMCInfo);
        setILinkMicType(this.iLinkMicType);
        setTAudienceInfo(this.tAudienceInfo);
        setTPosInfo(this.tPosInfo);
        setMpClientData(this.mpClientData);
    }

    /**
     * Each field is reset, then set from its argument through the setter, exactly as passed,
     * including null.
     */
    public GetLinkMicListRsp(int iCode, String sMessage, LinkMicListInfo tInfo, GetRoomMcInfoRsp tMCInfo, int iLinkMicType, AudienceLinkMicInfo tAudienceInfo, LinkMicPosInfo tPosInfo, Map<String, String> mpClientData)
    {
        this.iCode = 0;

        this.sMessage = "";

        this.tInfo = null;

        this.tMCInfo = null;

        this.iLinkMicType = 0;

        this.tAudienceInfo = null;

        this.tPosInfo = null;

        this.mpClientData = null;

        setICode(iCode);
        setSMessage(sMessage);
        setTInfo(tInfo);
        setTMCInfo(tMCInfo);
        setILinkMicType(iLinkMicType);
        setTAudienceInfo(tAudienceInfo);
        setTPosInfo(tPosInfo);
        setMpClientData(mpClientData);
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The current iCode is the fallback when tag 0 is absent. The same applies to iLinkMicType
        // at tag 4.
        setICode(jceinputstream.read(this.iCode, 0, false));

        setSMessage(jceinputstream.readString(1, false));
        // Each nested type has its own static template, built only on the first decode. The stream
        // uses it to learn the type; the decoded object passed to the setter is what the field
        // holds.
        if (cache_tInfo == null) {
            cache_tInfo = new LinkMicListInfo();
        }
        setTInfo((LinkMicListInfo)jceinputstream.read(cache_tInfo, 2, false));
        if (cache_tMCInfo == null) {
            cache_tMCInfo = new GetRoomMcInfoRsp();
        }
        // tMCInfo is a type from a different package, and it is decoded under tag 3 like the other
        // nested structs.
        setTMCInfo((GetRoomMcInfoRsp)jceinputstream.read(cache_tMCInfo, 3, false));

        setILinkMicType(jceinputstream.read(this.iLinkMicType, 4, false));
        if (cache_tAudienceInfo == null) {
            cache_tAudienceInfo = new AudienceLinkMicInfo();
        }
        setTAudienceInfo((AudienceLinkMicInfo)jceinputstream.read(cache_tAudienceInfo, 5, false));
        if (cache_tPosInfo == null) {
            cache_tPosInfo = new LinkMicPosInfo();
        }
        setTPosInfo((LinkMicPosInfo)jceinputstream.read(cache_tPosInfo, 6, false));

        // The map template is static and built once with a single string key and string value. Its
        // contents are not copied into the result.
        if (cache_mpClientData == null)
        {
            cache_mpClientData = new HashMap();
            // prototype entry tells the stream which key/value types to decode
            String key = "";
            String value = "";
            cache_mpClientData.put(key, value);
        }
        setMpClientData((Map)jceinputstream.read(cache_mpClientData, 7, false));
    }

    /**
     * flags is ignored, and the parcel carries only the bytes from writeTo.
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

    public LinkMicListInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LinkMicListInfo tInfo) {
        this.tInfo = tInfo;
    }

    public GetRoomMcInfoRsp getTMCInfo() {
        return this.tMCInfo;
    }

    public void setTMCInfo(GetRoomMcInfoRsp tMCInfo) {
        this.tMCInfo = tMCInfo;
    }

    public int getILinkMicType() {
        return this.iLinkMicType;
    }

    public void setILinkMicType(int iLinkMicType) {
        this.iLinkMicType = iLinkMicType;
    }

    public AudienceLinkMicInfo getTAudienceInfo() {
        return this.tAudienceInfo;
    }

    public void setTAudienceInfo(AudienceLinkMicInfo tAudienceInfo) {
        this.tAudienceInfo = tAudienceInfo;
    }

    public LinkMicPosInfo getTPosInfo() {
        return this.tPosInfo;
    }

    public void setTPosInfo(LinkMicPosInfo tPosInfo) {
        this.tPosInfo = tPosInfo;
    }

    public Map<String, String> getMpClientData() {
        return this.mpClientData;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData; }

    /**
     * The two ints are always written, while each null object field is left out along with its
     * tag. A default instance thus writes tag 0 with value 0, tag 1 with an empty string, and tag
     * 4 with value 0, and nothing for tags 2, 3, 5, 6 or 7.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iCode, 0);

        if (this.sMessage != null)
        {
            jceoutputstream.write(this.sMessage, 1);
        }

        if (this.tInfo != null)
        {
            jceoutputstream.write(this.tInfo, 2);
        }

        if (this.tMCInfo != null)
        {
            jceoutputstream.write(this.tMCInfo, 3);
        }

        jceoutputstream.write(this.iLinkMicType, 4);

        if (this.tAudienceInfo != null)
        {
            jceoutputstream.write(this.tAudienceInfo, 5);
        }

        if (this.tPosInfo != null)
        {
            jceoutputstream.write(this.tPosInfo, 6);
        }

        if (this.mpClientData != null)
        {
            jceoutputstream.write(this.mpClientData, 7);
        }
    }

    /**
     * Lists all eight fields under their field names, at the indent level given.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(sb, level);

        jcedisplayer.display(this.iCode, "iCode");

        jcedisplayer.display(this.sMessage, "sMessage");

        jcedisplayer.display(this.tInfo, "tInfo");

        jcedisplayer.display(this.tMCInfo, "tMCInfo");

        jcedisplayer.display(this.iLinkMicType, "iLinkMicType");

        jcedisplayer.display(this.tAudienceInfo, "tAudienceInfo");

        jcedisplayer.display(this.tPosInfo, "tPosInfo");

        jcedisplayer.display(this.mpClientData, "mpClientData");
    }

    /**
     * Two responses are equal only if all eight fields match under JceUtil.equals. Nested structs
     * and the map are compared by their own equality, not by identity.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLinkMicListRsp other = (GetLinkMicListRsp)o;

        return (JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.sMessage, other.sMessage)) && (JceUtil.equals(this.tInfo, other.tInfo)) && (JceUtil.equals(this.tMCInfo, other.tMCInfo)) && (JceUtil.equals(this.iLinkMicType, other.iLinkMicType)) && (JceUtil.equals(this.tAudienceInfo, other.tAudienceInfo)) && (JceUtil.equals(this.tPosInfo, other.tPosInfo)) && (JceUtil.equals(this.mpClientData, other.mpClientData));
    }

    public int hashCode()
    {
        // Hashes the same eight fields that equals uses, in the same order, which keeps equal
        // objects' hashes equal.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.tMCInfo), JceUtil.hashCode(this.iLinkMicType), JceUtil.hashCode(this.tAudienceInfo), JceUtil.hashCode(this.tPosInfo), JceUtil.hashCode(this.mpClientData) });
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

    /**
     * Returns a dotted name that differs from the Java name that fullClassName returns.
     */
    public String className()
    {
        return "Nimo.GetLinkMicListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp";
    }

    /**
     * These five static templates are assigned only inside readFrom, each when first found null.
     */
    static LinkMicListInfo cache_tInfo;
    static GetRoomMcInfoRsp cache_tMCInfo;
    static AudienceLinkMicInfo cache_tAudienceInfo;
    static LinkMicPosInfo cache_tPosInfo;
    static Map<String, String> cache_mpClientData;
}
