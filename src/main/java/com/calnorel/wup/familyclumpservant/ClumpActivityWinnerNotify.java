/*
 * Holds five values (a clump id string, a room id long, a family id and name, and an optional
 * nested FCAwardInfo) and converts them to and from JCE bytes at tags 0 to 4. Both Android parcel
 * paths go through writeTo and readFrom, so those tag numbers are the whole encoding contract.
 * readFrom decodes the nested award through the static cache_tFCAwardInfo, which every instance of
 * the class shares. equals, hashCode and display each walk the same five fields in tag order.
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

public class ClumpActivityWinnerNotify extends JceStruct implements Cloneable, Parcelable {
    public String sClumpId;
    public long lRoomId;
    public String sFamilyId;
    public String sFamilyName;
    public FCAwardInfo tFCAwardInfo;

    /**
     * Empty strings, zero and a null award are the start state for instances that CREATOR fills.
     * readFrom passes the current lRoomId as its fallback, so these values also decide what an
     * absent numeric tag decodes to.
     */
    public ClumpActivityWinnerNotify()
    {
        this.sClumpId = "";
        this.lRoomId = 0L;
        this.sFamilyId = "";
        this.sFamilyName = "";
        this.tFCAwardInfo = null;
        setSClumpId(this.sClumpId);
        setLRoomId(this.lRoomId);
        setSFamilyId(this.sFamilyId);
        setSFamilyName(this.sFamilyName);
        setTFCAwardInfo(this.tFCAwardInfo);
    }

    /**
     * Arguments are stored without null checks. A null string or award stays null, and writeTo
     * then leaves that tag out of the output.
     */
    public ClumpActivityWinnerNotify(String clumpId, long roomId, String familyId, String familyName, FCAwardInfo awardInfo) {
        setSClumpId(clumpId);
        setLRoomId(roomId);
        setSFamilyId(familyId);
        setSFamilyName(familyName);
        setTFCAwardInfo(awardInfo);
    }

    public String className() {
        return "Nimo.ClumpActivityWinnerNotify";
    }

    /**
     * Delegates to the superclass clone and returns its result. Null comes back only if that call
     * throws.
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
        displayer.display(this.sFamilyId, "sFamilyId");
        displayer.display(this.sFamilyName, "sFamilyName");
        displayer.display(this.tFCAwardInfo, "tFCAwardInfo");
    }

    /**
     * Only an object of exactly this runtime class can match, so subclasses never compare equal.
     * All five fields must then agree under JceUtil.equals.
     */
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else {
            if ((other != null) && (getClass() == other.getClass())) {
                ClumpActivityWinnerNotify that = (ClumpActivityWinnerNotify) other;
                if (!(JceUtil.equals(this.sClumpId, that.sClumpId)) || !(JceUtil.equals(this.lRoomId, that.lRoomId)) || !(JceUtil.equals(this.sFamilyId, that.sFamilyId)) || !(JceUtil.equals(this.sFamilyName, that.sFamilyName)) || !(JceUtil.equals(this.tFCAwardInfo, that.tFCAwardInfo)))
                {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.ClumpActivityWinnerNotify";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public String getSClumpId() {
        return this.sClumpId;
    }

    public String getSFamilyId() {
        return this.sFamilyId;
    }

    public String getSFamilyName() {
        return this.sFamilyName;
    }

    public FCAwardInfo getTFCAwardInfo() {
        return this.tFCAwardInfo;
    }

    /**
     * Per-field hashes go in the same order that equals checks the fields, so equal objects hash
     * alike. Adding a field means updating equals, hashCode, display, readFrom and writeTo
     * together.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sClumpId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sFamilyId), JceUtil.hashCode(this.sFamilyName), JceUtil.hashCode(this.tFCAwardInfo) });
    }

    /**
     * Reads tags 0 to 4, none of them required. The room id read gets the current lRoomId as its
     * fallback, so on a default instance an absent tag 1 leaves it at 0.
     */
    public void readFrom(JceInputStream inputStream) {
        setSClumpId(inputStream.readString(0, false));
        setLRoomId(inputStream.read(this.lRoomId, 1, false));
        setSFamilyId(inputStream.readString(2, false));
        setSFamilyName(inputStream.readString(3, false));
        // The static prototype is built once, on the first decode, and handed to the stream to
        // read the struct at tag 4. All instances of this class share it.
        if (cache_tFCAwardInfo == null)
            cache_tFCAwardInfo = new FCAwardInfo();
        setTFCAwardInfo((FCAwardInfo) inputStream.read(cache_tFCAwardInfo, 4, false));
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setSClumpId(String sClumpId) {
        this.sClumpId = sClumpId;
    }

    public void setSFamilyId(String sFamilyId) {
        this.sFamilyId = sFamilyId;
    }

    public void setSFamilyName(String sFamilyName) {
        this.sFamilyName = sFamilyName;
    }

    public void setTFCAwardInfo(FCAwardInfo tFCAwardInfo) {
        this.tFCAwardInfo = tFCAwardInfo;
    }

    /**
     * lRoomId is always written at tag 1, while each reference field is written only when
     * non-null. For example, a null sFamilyName yields tags 0, 1, 2 and 4 only.
     */
    public void writeTo(JceOutputStream outputStream) {
        if (this.sClumpId != null)
            outputStream.write(this.sClumpId, 0);
        outputStream.write(this.lRoomId, 1);
        if (this.sFamilyId != null)
            outputStream.write(this.sFamilyId, 2);
        if (this.sFamilyName != null)
            outputStream.write(this.sFamilyName, 3);
        if (this.tFCAwardInfo != null)
            outputStream.write(this.tFCAwardInfo, 4);
    }

    /**
     * The whole JCE encoding goes into the parcel as a single byte array, and flags is ignored.
     * createFromParcel must read back exactly that one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<ClumpActivityWinnerNotify> CREATOR = new Parcelable.Creator<ClumpActivityWinnerNotify>() {
        // Reverses writeToParcel: it wraps the byte array in a stream, builds a default instance
        // and lets readFrom overwrite whatever tags the data contains.
        public ClumpActivityWinnerNotify createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            ClumpActivityWinnerNotify notify = new ClumpActivityWinnerNotify();
            notify.readFrom(inputStream);
            return notify;
        }

        public ClumpActivityWinnerNotify[] newArray(int size) {
            return new ClumpActivityWinnerNotify[size];
        }
    };
    /**
     * Lazily created template for tag 4, shared across all instances.
     */
    static FCAwardInfo cache_tFCAwardInfo;
}
