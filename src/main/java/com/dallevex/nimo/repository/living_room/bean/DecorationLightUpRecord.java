/*
 * Carries thirteen fields of one struct: a user id, four int codes, four display strings, a time
 * value, an end flag, a link and a weight. writeTo and readFrom tie each field to a tag from 0 to
 * 12. writeToParcel and CREATOR carry those JCE bytes in a Parcel as one byte array, and display
 * prints each field by name. Parceling always passes through writeTo and readFrom, so the two must
 * keep identical tags for a parcel to round-trip.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 装扮点亮记录
 */
public class DecorationLightUpRecord extends JceStruct implements Parcelable,Cloneable {
    /**
     * Rebuilds a record from a parcel: it takes the byte array writeToParcel stored, loads it into
     * a fresh JceInputStream, and fills a default instance through readFrom.
     */
    public static final Creator<DecorationLightUpRecord> CREATOR = new Creator<DecorationLightUpRecord>() {
        @Override
        public DecorationLightUpRecord createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(data);
            DecorationLightUpRecord value = new DecorationLightUpRecord();
            value.readFrom(_is);
            return value;
        }

        @Override
        public DecorationLightUpRecord[] newArray(int size) {
            return new DecorationLightUpRecord[size];
        }
    };
    public long lUid = 0;
    public int iType = 0;
    public int iBuss = 0;
    public int iAppId = 0;
    public int iRank = 0;
    public String sIcon = "";
    public String sDynamicIcon = "";
    public String sName = "";
    public String sDesc = "";
    public long lLightUpTime = 0;
    public int iIsEnd = 0;
    public String sLink = "";
    public int iWeight = 0;

    /**
     * Routes each field initializer through its setter, which only assigns, so a new record has
     * zero numbers and empty, non-null strings.
     */
    public DecorationLightUpRecord() {
        setLUid(this.lUid);
        setIType(this.iType);
        setIBuss(this.iBuss);
        setIAppId(this.iAppId);
        setIRank(this.iRank);
        setSIcon(this.sIcon);
        setSDynamicIcon(this.sDynamicIcon);
        setSName(this.sName);
        setSDesc(this.sDesc);
        setLLightUpTime(this.lLightUpTime);
        setIIsEnd(this.iIsEnd);
        setSLink(this.sLink);
        setIWeight(this.iWeight);
    }

    /**
     * Parameters follow field order. iType, iBuss, iAppId and iRank are four ints in a row, and
     * sIcon, sDynamicIcon, sName and sDesc are four Strings in a row, so a swap among them
     * compiles silently.
     */
    public DecorationLightUpRecord(long lUid, int iType, int iBuss, int iAppId, int iRank, String sIcon, String sDynamicIcon, String sName, String sDesc, long lLightUpTime, int iIsEnd, String sLink, int iWeight) {
        setLUid(lUid);
        setIType(iType);
        setIBuss(iBuss);
        setIAppId(iAppId);
        setIRank(iRank);
        setSIcon(sIcon);
        setSDynamicIcon(sDynamicIcon);
        setSName(sName);
        setSDesc(sDesc);
        setLLightUpTime(lLightUpTime);
        setIIsEnd(iIsEnd);
        setSLink(sLink);
        setIWeight(iWeight);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIBuss() {
        return this.iBuss;
    }

    public void setIBuss(int iBuss) {
        this.iBuss = iBuss;
    }

    public int getIAppId() {
        return this.iAppId;
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSDynamicIcon() {
        return this.sDynamicIcon;
    }

    public void setSDynamicIcon(String sDynamicIcon) {
        this.sDynamicIcon = sDynamicIcon;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public long getLLightUpTime() {
        return this.lLightUpTime;
    }

    public void setLLightUpTime(long lLightUpTime) {
        this.lLightUpTime = lLightUpTime;
    }

    public int getIIsEnd() {
        return this.iIsEnd;
    }

    public void setIIsEnd(int iIsEnd) {
        this.iIsEnd = iIsEnd;
    }

    public String getSLink() {
        return this.sLink;
    }

    public void setSLink(String sLink) {
        this.sLink = sLink;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is compared exactly, so a subclass instance never equals a plain record even
        // when every field matches.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        DecorationLightUpRecord p = (DecorationLightUpRecord) obj;
        // All thirteen fields must match through JceUtil.a, with strings cast to Object for that
        // call. A field added here must also be added to hashCode, or equal records could hash
        // differently.
        return (JceUtil.a(this.lUid, p.lUid)) && (JceUtil.a(this.iType, p.iType)) && (JceUtil.a(this.iBuss, p.iBuss)) && (JceUtil.a(this.iAppId, p.iAppId)) && (JceUtil.a(this.iRank, p.iRank)) && (JceUtil.a((Object) this.sIcon, (Object) p.sIcon)) && (JceUtil.a((Object) this.sDynamicIcon, (Object) p.sDynamicIcon)) && (JceUtil.a((Object) this.sName, (Object) p.sName)) && (JceUtil.a((Object) this.sDesc, (Object) p.sDesc)) && (JceUtil.a(this.lLightUpTime, p.lLightUpTime)) && (JceUtil.a(this.iIsEnd, p.iIsEnd)) && (JceUtil.a((Object) this.sLink, (Object) p.sLink)) && (JceUtil.a(this.iWeight, p.iWeight));
    }

    public int hashCode() {
        // Takes one int per field from JceUtil.a in declaration order and combines them with
        // Arrays.hashCode, so reordering the array changes the hash values.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.iType), JceUtil.a(this.iBuss), JceUtil.a(this.iAppId), JceUtil.a(this.iRank), JceUtil.a(this.sIcon), JceUtil.a(this.sDynamicIcon),JceUtil.a(this.sName), JceUtil.a(this.sDesc), JceUtil.a(this.lLightUpTime), JceUtil.a(this.iIsEnd), JceUtil.a(this.sLink), JceUtil.a(this.iWeight)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so callers must handle a null copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Tags run in declaration order, from 0 for lUid to 12 for iWeight. Numeric fields are always
     * passed, while the five strings at tags 5, 6, 7, 8 and 11 are skipped when null. For example,
     * a record whose only null string is sLink writes tags 0 to 10 and then 12.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUid, 0);
        _os.a(this.iType, 1);
        _os.a(this.iBuss, 2);
        _os.a(this.iAppId, 3);
        _os.a(this.iRank, 4);
        if (this.sIcon != null) {
            _os.c(this.sIcon, 5);
        }
        if (this.sDynamicIcon != null) {
            _os.c(this.sDynamicIcon, 6);
        }
        if (this.sName != null) {
            _os.c(this.sName, 7);
        }
        if (this.sDesc != null) {
            _os.c(this.sDesc, 8);
        }
        _os.a(this.lLightUpTime, 9);
        _os.a(this.iIsEnd, 10);
        if (this.sLink != null) {
            _os.c(this.sLink, 11);
        }
        _os.a(this.iWeight, 12);
    }

    /**
     * Each setter gets the value read at the same tag writeTo uses. Numeric reads are also given
     * the current field value, while string reads get only the tag. Changing a tag on one side
     * alone would shift values into the wrong fields.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.a(this.lUid, 0, false));
        setIType(_is.a(this.iType, 1, false));
        setIBuss(_is.a(this.iBuss, 2, false));
        setIAppId(_is.a(this.iAppId, 3, false));
        setIRank(_is.a(this.iRank, 4, false));
        setSIcon(_is.a(5, false));
        setSDynamicIcon(_is.a(6, false));
        setSName(_is.a(7, false));
        setSDesc(_is.a(8, false));
        setLLightUpTime(_is.a(this.lLightUpTime, 9, false));
        setIIsEnd(_is.a(this.iIsEnd, 10, false));
        setSLink(_is.a(11, false));
        setIWeight(_is.a(this.iWeight, 12, false));
    }

    /**
     * Appends every field in declaration order, each labelled with its name, through a
     * JceDisplayer made for the given builder and indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.iType, "iType");
        _ds.a(this.iBuss, "iBuss");
        _ds.a(this.iAppId, "iAppId");
        _ds.a(this.iRank, "iRank");
        _ds.a(this.sIcon, "sIcon");
        _ds.a(this.sDynamicIcon, "sDynamicIcon");
        _ds.a(this.sName, "sName");
        _ds.a(this.sDesc, "sDesc");
        _ds.a(this.lLightUpTime, "lLightUpTime");
        _ds.a(this.iIsEnd, "iIsEnd");
        _ds.a(this.sLink, "sLink");
        _ds.a(this.iWeight, "iWeight");
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Runs writeTo on a new stream, then writes the array obtained from that stream with
     * writeByteArray, which matches createByteArray in CREATOR. flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.b();
        dest.writeByteArray(bytes);
    }

    /**
     * These fixed names do not follow the Java package, so moving or renaming the class leaves
     * what className and fullClassName report unchanged.
     */
    public String className() {
        return "Nimo.DecorationLightUpRecord";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.DecorationLightUpRecord";
    }
}
