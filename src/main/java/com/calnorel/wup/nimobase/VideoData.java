/*
 * Holds seven video fields as a Jce struct that is encoded and decoded by numeric tag and can be
 * passed in Android parcels. writeTo emits the fields under tags 0 to 6, and readFrom reads the
 * same tags back through the setters, so both methods must agree on every tag number.
 * writeToParcel stores the Jce bytes in the parcel, and CREATOR rebuilds a new instance from those
 * bytes through readFrom, so a parcel round trip is an encode followed by a decode. equals,
 * hashCode and display all walk the same seven fields in tag order.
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

public class VideoData extends JceStruct
        implements Cloneable, Parcelable {

    static int cache_vtype;

    public String videourl = "";

    public int Duration = 0;

    public int vtype = 0;

    public int iCdn = 0;

    public long lVid = 0L;

    public String sVideoTypeName = "";

    public int iLoopTime = 0;

    /**
     * Each setter is given the field's own initializer, so a new instance holds empty strings and
     * zeros. readFrom passes these current values as fallbacks, so a freshly built instance
     * decodes a missing numeric tag to zero.
     */
    public VideoData() {
        setVideourl(videourl);
        setDuration(Duration);
        setVtype(vtype);
        setICdn(iCdn);
        setLVid(lVid);
        setSVideoTypeName(sVideoTypeName);
        setILoopTime(iLoopTime);
    }

    /**
     * Values are stored exactly as given. A null string is accepted here, and writeTo later leaves
     * its tag out of the encoding.
     */
    public VideoData(String videourl, int Duration, int vtype, int iCdn, long lVid, String sVideoTypeName, int iLoopTime) {
        setVideourl(videourl);
        setDuration(Duration);
        setVtype(vtype);
        setICdn(iCdn);
        setLVid(lVid);
        setSVideoTypeName(sVideoTypeName);
        setILoopTime(iLoopTime);
    }

    /**
     * This is the struct name reported to the Jce layer, not the Java name that fullClassName
     * returns.
     */
    public String className() {
        return "Nimo.VideoData";
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the two String references with
     * the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Writes each field with its label at the given indent level, in the same order as the tags.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.videourl, "videourl");
        displayer.display(this.Duration, "Duration");
        displayer.display(this.vtype, "vtype");
        displayer.display(this.iCdn, "iCdn");
        displayer.display(this.lVid, "lVid");
        displayer.display(this.sVideoTypeName, "sVideoTypeName");
        displayer.display(this.iLoopTime, "iLoopTime");
    }

    /**
     * The exact class must match, so a subclass instance never compares equal. All seven fields
     * must match for a true result.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        VideoData other = (VideoData) o;
        return (JceUtil.equals(this.videourl, other.videourl)) &&
                (JceUtil.equals(this.Duration, other.Duration)) &&
                (JceUtil.equals(this.vtype, other.vtype)) &&
                (JceUtil.equals(this.iCdn, other.iCdn)) &&
                (JceUtil.equals(this.lVid, other.lVid)) &&
                (JceUtil.equals(this.sVideoTypeName, other.sVideoTypeName)) &&
                (JceUtil.equals(this.iLoopTime, other.iLoopTime));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VideoData";
    }

    public int getDuration() {
        return this.Duration;
    }

    public int getICdn() {
        return this.iCdn;
    }

    public int getILoopTime() {
        return this.iLoopTime;
    }

    public long getLVid() {
        return this.lVid;
    }

    public String getSVideoTypeName() {
        return this.sVideoTypeName;
    }

    public String getVideourl() {
        return this.videourl;
    }

    public int getVtype() {
        return this.vtype;
    }

    /**
     * Combines the per-field JceUtil hashes in the same field order that equals checks, so equal
     * instances produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.videourl)), Integer.valueOf(JceUtil.hashCode(this.Duration)), Integer.valueOf(JceUtil.hashCode(this.vtype)), Integer.valueOf(JceUtil.hashCode(this.iCdn)), Integer.valueOf(JceUtil.hashCode(this.lVid)), Integer.valueOf(JceUtil.hashCode(this.sVideoTypeName)), Integer.valueOf(JceUtil.hashCode(this.iLoopTime))});
    }

    /**
     * Every read names its tag and passes false to mark the field optional. Numeric reads pass the
     * current field value as the fallback for a missing tag. The reads follow the ascending tag
     * order that writeTo emits.
     */
    public void readFrom(JceInputStream stream) {
        setVideourl(stream.readString(0, false));
        setDuration(stream.read(this.Duration, 1, false));
        setVtype(stream.read(this.vtype, 2, false));
        setICdn(stream.read(this.iCdn, 3, false));
        setLVid(stream.read(this.lVid, 4, false));
        setSVideoTypeName(stream.readString(5, false));
        setILoopTime(stream.read(this.iLoopTime, 6, false));
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public void setILoopTime(int iLoopTime) {
        this.iLoopTime = iLoopTime;
    }

    public void setLVid(long lVid) {
        this.lVid = lVid;
    }

    public void setSVideoTypeName(String sVideoTypeName) {
        this.sVideoTypeName = sVideoTypeName;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public void setVtype(int vtype) {
        this.vtype = vtype;
    }

    /**
     * Numbers are always written, but a null string is skipped. For example, a null videourl
     * produces an encoding that starts at tag 1.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.videourl != null) {
            stream.write(this.videourl, 0);
        }
        stream.write(this.Duration, 1);
        stream.write(this.vtype, 2);
        stream.write(this.iCdn, 3);
        stream.write(this.lVid, 4);
        if (this.sVideoTypeName != null) {
            stream.write(this.sVideoTypeName, 5);
        }
        stream.write(this.iLoopTime, 6);
    }

    // The parcel carries the Jce-encoded bytes of the struct.
    public static final Creator<VideoData> CREATOR = new Creator() {
        // Decodes into a new instance made by the no-arg constructor, so any numeric tag missing
        // from the bytes keeps that constructor's zero.
        public VideoData createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VideoData data = new VideoData();
            data.readFrom(stream);
            return data;
        }

        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    /**
     * flags is not used. The whole struct is encoded through writeTo and stored as one byte array,
     * which createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

}
