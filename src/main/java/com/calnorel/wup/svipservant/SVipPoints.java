/*
 * Holds a four-number points record that round-trips through Jce tagged encoding: writeTo emits
 * lPoints, lPointsExpiring, lExpiringTime and iPointsEnable under tags 0 to 3, and readFrom reads
 * them back by the same tags. The Parcelable path reuses that encoding. writeToParcel stores the
 * writeTo output as one byte array, and CREATOR rebuilds an instance by wrapping those bytes and
 * calling readFrom on a default-constructed object. equals, hashCode and display cover the same
 * four fields, so a new field must be added to each of them and to both tag lists.
 */
package com.calnorel.wup.svipservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SVipPoints extends JceStruct implements Cloneable, Parcelable {
    //积分总额度
    public long lPoints = 0 ;
    
    //即将到期的积分，到期时间为lExpiringTime
    public long lPointsExpiring = 0 ;
    
    //过期时间
    public long lExpiringTime = 0 ;
    
    //积分是否可用
    public int iPointsEnable = 0 ;

    /**
     * Leaves every field at zero. The later setters pass each field's own initializer back in, so
     * they change nothing. createFromParcel relies on this zero state as the fallback for tags
     * missing from the bytes.
     */
    public SVipPoints() {
        setLPoints(0);
        setLPointsExpiring(this.lPointsExpiring);
        setLExpiringTime(this.lExpiringTime);
        setIPointsEnable(this.iPointsEnable);
    }

    /**
     * This is the Jce-level struct name, which differs from the Java name returned by
     * fullClassName.
     */
    public String className() {
        return "Nimo.SVipPoints";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its label to sb through JceDisplayer at the given nesting level, in
     * tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lPoints, "lPoints");
        jd.display(this.lPointsExpiring, "lPointsExpiring");
        jd.display(this.lExpiringTime, "lExpiringTime");
        jd.display(this.iPointsEnable, "iPointsEnable");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain SVipPoints.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SVipPoints that = (SVipPoints) o;
        return JceUtil.equals(this.lPoints, that.lPoints) && JceUtil.equals(this.lPointsExpiring, that.lPointsExpiring) && JceUtil.equals(this.lExpiringTime, that.lExpiringTime) && JceUtil.equals(this.iPointsEnable, that.iPointsEnable);
    }

    public String fullClassName() {
        return "com.calnorel.wup.svipservant.SVipPoints";
    }

    public int getIPointsEnable() {
        return this.iPointsEnable;
    }

    public long getLExpiringTime() {
        return this.lExpiringTime;
    }

    public long getLPoints() {
        return this.lPoints;
    }

    public long getLPointsExpiring() {
        return this.lPointsExpiring;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields that equals compares, so equal objects produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPoints), JceUtil.hashCode(this.lPointsExpiring), JceUtil.hashCode(this.lExpiringTime), JceUtil.hashCode(this.iPointsEnable)});
    }

    /**
     * Each read passes the current field value as its default with require set to false, so a tag
     * absent from the stream leaves that field unchanged. For example, bytes carrying only tags 0
     * and 1 leave lExpiringTime and iPointsEnable at 0 on a new instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLPoints(jceInputStream.read(this.lPoints, 0, false));
        setLPointsExpiring(jceInputStream.read(this.lPointsExpiring, 1, false));
        setLExpiringTime(jceInputStream.read(this.lExpiringTime, 2, false));
        setIPointsEnable(jceInputStream.read(this.iPointsEnable, 3, false));
    }

    public void setIPointsEnable(int iPointsEnable) {
        this.iPointsEnable = iPointsEnable;
    }

    public void setLExpiringTime(long lExpiringTime) {
        this.lExpiringTime = lExpiringTime;
    }

    public void setLPoints(long lPoints) {
        this.lPoints = lPoints;
    }

    public void setLPointsExpiring(long lPointsExpiring) {
        this.lPointsExpiring = lPointsExpiring;
    }

    /**
     * Tag numbers here must match readFrom. All four fields are always written because primitives
     * cannot be null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPoints, 0);
        jceOutputStream.write(this.lPointsExpiring, 1);
        jceOutputStream.write(this.lExpiringTime, 2);
        jceOutputStream.write(this.iPointsEnable, 3);
    }

    /**
     * Takes the four values in tag order and stores them without any range check.
     */
    public SVipPoints(long points, long pointsExpiring, long expiringTime, int pointsEnable) {
        setLPoints(points);
        setLPointsExpiring(pointsExpiring);
        setLExpiringTime(expiringTime);
        setIPointsEnable(pointsEnable);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct goes into the parcel as a single byte array, so the reading side must
        // use createByteArray to get it back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SVipPoints> CREATOR = new Parcelable.Creator<SVipPoints>() {

        @Override
        public SVipPoints createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Points the input stream at the parcel bytes before any read.
            jceInputStream.warp(bytes);
            // Starting from the default constructor gives zero to any field whose tag is missing.
            SVipPoints sVipPoints = new SVipPoints();
            sVipPoints.readFrom(jceInputStream);
            return sVipPoints;
        }

        @Override
        public SVipPoints[] newArray(int size) {
            return new SVipPoints[size];
        }
    };
}
