/*
 * Bundles ten values: two id strings, room and creator longs, two nested setting structs, an int
 * state and three long time fields. It encodes them to JCE at tags 0 to 9, and Android parcelling
 * is built on that encoding. readFrom decodes the nested ClumpSettingInfo at tag 4 and
 * RESettingInfo at tag 5 through two static prototypes, created on first use and shared by all
 * instances. writeTo omits only the four reference fields when they are null, while the six
 * primitives are always emitted. equals, hashCode and display all walk the same ten fields in tag
 * order, so adding a field means updating each of them.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FamilyClumpSimpleInfo extends JceStruct implements Cloneable, Parcelable {
    public String sClumpId;
    public long lRoomId;
    public long lCreateUid;
    public String sFamilyId;
    public ClumpSettingInfo tCSettingInfo;
    public RESettingInfo tRESettingInfo;
    public int iState;
    public long lStartTimeSec;
    public long lEndTimeSec;
    public long lLeftTimeSec;

    /**
     * Empty strings, zeros and null nested settings form the start state that CREATOR decodes
     * into. Numeric reads in readFrom fall back to these current values when a tag is missing.
     */
    public FamilyClumpSimpleInfo()
    {
        this.sClumpId = "";
        this.lRoomId = 0L;
        this.lCreateUid = 0L;
        this.sFamilyId = "";
        this.tCSettingInfo = null;
        this.tRESettingInfo = null;
        this.iState = 0;
        this.lStartTimeSec = 0L;
        this.lEndTimeSec = 0L;
        this.lLeftTimeSec = 0L;
        setSClumpId(this.sClumpId);
        setLRoomId(this.lRoomId);
        setLCreateUid(this.lCreateUid);
        setSFamilyId(this.sFamilyId);
        setTCSettingInfo(this.tCSettingInfo);
        setTRESettingInfo(this.tRESettingInfo);
        setIState(this.iState);
        setLStartTimeSec(this.lStartTimeSec);
        setLEndTimeSec(this.lEndTimeSec);
        setLLeftTimeSec(this.lLeftTimeSec);
    }

    /**
     * The arguments line up with the tags: the nth argument is stored in the field written at tag
     * n minus 1. Nothing checks or computes any relation between the start, end and left times,
     * and null strings or settings are stored as given.
     */
    public FamilyClumpSimpleInfo(String clumpId, long roomId, long createUid, String familyId, ClumpSettingInfo clumpSettingInfo, RESettingInfo reSettingInfo, int state, long startTimeSec, long endTimeSec, long leftTimeSec) {
        setSClumpId(clumpId);
        setLRoomId(roomId);
        setLCreateUid(createUid);
        setSFamilyId(familyId);
        setTCSettingInfo(clumpSettingInfo);
        setTRESettingInfo(reSettingInfo);
        setIState(state);
        setLStartTimeSec(startTimeSec);
        setLEndTimeSec(endTimeSec);
        setLLeftTimeSec(leftTimeSec);
    }

    /**
     * Returns the Nimo-prefixed short name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "Nimo.FamilyClumpSimpleInfo";
    }

    /**
     * Returns whatever the superclass clone yields, or null if that call throws.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not expected; null is returned
        }
        return copy;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sClumpId, "sClumpId");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lCreateUid, "lCreateUid");
        displayer.display(this.sFamilyId, "sFamilyId");
        displayer.display(this.tCSettingInfo, "tCSettingInfo");
        displayer.display(this.tRESettingInfo, "tRESettingInfo");
        displayer.display(this.iState, "iState");
        displayer.display(this.lStartTimeSec, "lStartTimeSec");
        displayer.display(this.lEndTimeSec, "lEndTimeSec");
        displayer.display(this.lLeftTimeSec, "lLeftTimeSec");
    }

    /**
     * Requires an exact runtime class match and then agreement on all ten fields. The two nested
     * settings are compared through JceUtil.equals like the rest.
     */
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else {
            if ((other != null) && (getClass() == other.getClass())) {
                FamilyClumpSimpleInfo that = (FamilyClumpSimpleInfo) other;
                if (!(JceUtil.equals(this.sClumpId, that.sClumpId)) || !(JceUtil.equals(this.lRoomId, that.lRoomId)) || !(JceUtil.equals(this.lCreateUid, that.lCreateUid)) || !(JceUtil.equals(this.sFamilyId, that.sFamilyId)) || !(JceUtil.equals(this.tCSettingInfo, that.tCSettingInfo)) || !(JceUtil.equals(this.tRESettingInfo, that.tRESettingInfo)) || !(JceUtil.equals(this.iState, that.iState)) || !(JceUtil.equals(this.lStartTimeSec, that.lStartTimeSec)) || !(JceUtil.equals(this.lEndTimeSec, that.lEndTimeSec)) || !(JceUtil.equals(this.lLeftTimeSec, that.lLeftTimeSec)))
                    result = false;
            } else {
                result = false;
            }
        }
        return result;
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.FamilyClumpSimpleInfo";
    }

    public int getIState() {
        return this.iState;
    }

    public long getLCreateUid() {
        return this.lCreateUid;
    }

    public long getLEndTimeSec() {
        return this.lEndTimeSec;
    }

    public long getLLeftTimeSec() {
        return this.lLeftTimeSec;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLStartTimeSec() {
        return this.lStartTimeSec;
    }

    public String getSClumpId() {
        return this.sClumpId;
    }

    public String getSFamilyId() {
        return this.sFamilyId;
    }

    public ClumpSettingInfo getTCSettingInfo() {
        return this.tCSettingInfo;
    }

    public RESettingInfo getTRESettingInfo() {
        return this.tRESettingInfo;
    }

    /**
     * Hashes all ten fields in the same order equals uses, keeping equal objects' hashes
     * identical.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sClumpId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lCreateUid), JceUtil.hashCode(this.sFamilyId), JceUtil.hashCode(this.tCSettingInfo), JceUtil.hashCode(this.tRESettingInfo), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.lStartTimeSec), JceUtil.hashCode(this.lEndTimeSec), JceUtil.hashCode(this.lLeftTimeSec) });
    }

    /**
     * Reads tags 0 through 9, all optional. Each numeric read falls back to the current field
     * value: decoding into a fresh instance with tag 9 absent leaves lLeftTimeSec at 0, but
     * decoding into an already filled instance keeps its earlier value.
     */
    public void readFrom(JceInputStream inputStream) {
        setSClumpId(inputStream.readString(0, false));
        setLRoomId(inputStream.read(this.lRoomId, 1, false));
        setLCreateUid(inputStream.read(this.lCreateUid, 2, false));
        setSFamilyId(inputStream.readString(3, false));
        // Builds the tag 4 prototype once and passes it to the stream to decode the nested
        // settings. Every instance shares this static.
        if (cache_tCSettingInfo == null)
            cache_tCSettingInfo = new ClumpSettingInfo();
        setTCSettingInfo((ClumpSettingInfo) inputStream.read(cache_tCSettingInfo, 4, false));
        // Same lazy prototype scheme for tag 5, kept separate from the tag 4 prototype.
        if (cache_tRESettingInfo == null)
            cache_tRESettingInfo = new RESettingInfo();
        setTRESettingInfo((RESettingInfo) inputStream.read(cache_tRESettingInfo, 5, false));
        setIState(inputStream.read(this.iState, 6, false));
        setLStartTimeSec(inputStream.read(this.lStartTimeSec, 7, false));
        setLEndTimeSec(inputStream.read(this.lEndTimeSec, 8, false));
        setLLeftTimeSec(inputStream.read(this.lLeftTimeSec, 9, false));
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public void setLCreateUid(long lCreateUid) {
        this.lCreateUid = lCreateUid;
    }

    public void setLEndTimeSec(long lEndTimeSec) {
        this.lEndTimeSec = lEndTimeSec;
    }

    public void setLLeftTimeSec(long lLeftTimeSec) {
        this.lLeftTimeSec = lLeftTimeSec;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLStartTimeSec(long lStartTimeSec) {
        this.lStartTimeSec = lStartTimeSec;
    }

    public void setSClumpId(String sClumpId) {
        this.sClumpId = sClumpId;
    }

    public void setSFamilyId(String sFamilyId) {
        this.sFamilyId = sFamilyId;
    }

    public void setTCSettingInfo(ClumpSettingInfo tCSettingInfo) {
        this.tCSettingInfo = tCSettingInfo;
    }

    public void setTRESettingInfo(RESettingInfo tRESettingInfo) {
        this.tRESettingInfo = tRESettingInfo;
    }

    /**
     * Tag numbers must stay identical to those in readFrom. For example, a default instance has
     * empty but non-null strings and null settings, so it writes tags 0 to 3 and 6 to 9, skipping
     * 4 and 5.
     */
    public void writeTo(JceOutputStream outputStream) {
        if (this.sClumpId != null)
            outputStream.write(this.sClumpId, 0);
        outputStream.write(this.lRoomId, 1);
        outputStream.write(this.lCreateUid, 2);
        if (this.sFamilyId != null)
            outputStream.write(this.sFamilyId, 3);
        if (this.tCSettingInfo != null)
            outputStream.write(this.tCSettingInfo, 4);
        if (this.tRESettingInfo != null)
            outputStream.write(this.tRESettingInfo, 5);
        outputStream.write(this.iState, 6);
        outputStream.write(this.lStartTimeSec, 7);
        outputStream.write(this.lEndTimeSec, 8);
        outputStream.write(this.lLeftTimeSec, 9);
    }

    /**
     * Stores the full JCE encoding as a single byte array and ignores flags, so createFromParcel
     * must read exactly one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<FamilyClumpSimpleInfo> CREATOR = new Parcelable.Creator<FamilyClumpSimpleInfo>() {
        // Wraps the parcel's bytes in a stream and decodes them into a default instance. Any tag
        // missing from the data keeps its constructor value.
        public FamilyClumpSimpleInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            FamilyClumpSimpleInfo info = new FamilyClumpSimpleInfo();
            info.readFrom(inputStream);
            return info;
        }

        public FamilyClumpSimpleInfo[] newArray(int size) {
            return new FamilyClumpSimpleInfo[size];
        }
    };
    /**
     * Template for decoding tag 4, created on first readFrom call.
     */
    static ClumpSettingInfo cache_tCSettingInfo;
    /**
     * Template for decoding tag 5, created on first readFrom call.
     */
    static RESettingInfo cache_tRESettingInfo;
}
