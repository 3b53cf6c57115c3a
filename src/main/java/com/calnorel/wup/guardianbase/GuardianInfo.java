/*
 * Holds a flat record of fourteen fields, seven long and seven int, each zero until set. Three
 * paths share one field order: writeTo encodes every field under a fixed tag from 0 to 13,
 * readFrom decodes the same tags back through the setters, and writeToParcel with CREATOR carries
 * those same encoded bytes inside an Android Parcel. equals, hashCode and display walk the same
 * fourteen fields in that order, so a new field has to be added to each of these methods and to
 * both constructors to stay consistent.
 */
package com.calnorel.wup.guardianbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GuardianInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Declaration order matches the tag order used in writeTo and readFrom. The Java type of each
     * field, long or int, picks the JceOutputStream.write overload that encodes it.
     */
    public long lUID = 0L;
    public long lAnchorUID = 0L;
    public int iStatus = 0;
    public int iBizStatus = 0;
    public long lExpireTime = 0L;
    public int iTotalDay = 0;
    public long lNowPoint = 0L;
    public int iLevel = 0;
    public int iIsMaxLevel = 0;
    public long lNextLevelStartPoint = 0L;
    public int iNextLevel = 0;
    public long lNowLevelStartPoint = 0L;
    public long lInitTime = 0L;
    public int iIsMemorialDay = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance has all fourteen
     * fields at zero. CREATOR relies on this so that tags missing from a parcel stay zero.
     */
    public GuardianInfo() {
        this.setLUID(this.lUID);
        this.setLAnchorUID(this.lAnchorUID);
        this.setIStatus(this.iStatus);
        this.setIBizStatus(this.iBizStatus);
        this.setLExpireTime(this.lExpireTime);
        this.setITotalDay(this.iTotalDay);
        this.setLNowPoint(this.lNowPoint);
        this.setILevel(this.iLevel);
        this.setIIsMaxLevel(this.iIsMaxLevel);
        this.setLNextLevelStartPoint(this.lNextLevelStartPoint);
        this.setINextLevel(this.iNextLevel);
        this.setLNowLevelStartPoint(this.lNowLevelStartPoint);
        this.setLInitTime(this.lInitTime);
        this.setIIsMemorialDay(this.iIsMemorialDay);
    }

    /**
     * Arguments are stored through the setters in tag order with no range checks, so negative or
     * zero values are kept as given.
     */
    public GuardianInfo(long lUID, long lAnchorUID, int iStatus, int iBizStatus, long lExpireTime, int iTotalDay, long lNowPoint, int iLevel, int iIsMaxLevel, long lNextLevelStartPoint, int iNextLevel, long lNowLevelStartPoint, long lInitTime, int iIsMemorialDay) {
        this.setLUID(lUID);
        this.setLAnchorUID(lAnchorUID);
        this.setIStatus(iStatus);
        this.setIBizStatus(iBizStatus);
        this.setLExpireTime(lExpireTime);
        this.setITotalDay(iTotalDay);
        this.setLNowPoint(lNowPoint);
        this.setILevel(iLevel);
        this.setIIsMaxLevel(iIsMaxLevel);
        this.setLNextLevelStartPoint(lNextLevelStartPoint);
        this.setINextLevel(iNextLevel);
        this.setLNowLevelStartPoint(lNowLevelStartPoint);
        this.setLInitTime(lInitTime);
        this.setIIsMemorialDay(iIsMemorialDay);
    }

    /**
     * Writes all fourteen fields unconditionally, zeros included, because none is an object that
     * could be null. Tags rise from 0 to 13 and must match readFrom exactly; changing a tag on one
     * side makes existing encoded data land in the wrong field.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUID, 0);
        _os.write(this.lAnchorUID, 1);
        _os.write(this.iStatus, 2);
        _os.write(this.iBizStatus, 3);
        _os.write(this.lExpireTime, 4);
        _os.write(this.iTotalDay, 5);
        _os.write(this.lNowPoint, 6);
        _os.write(this.iLevel, 7);
        _os.write(this.iIsMaxLevel, 8);
        _os.write(this.lNextLevelStartPoint, 9);
        _os.write(this.iNextLevel, 10);
        _os.write(this.lNowLevelStartPoint, 11);
        _os.write(this.lInitTime, 12);
        _os.write(this.iIsMemorialDay, 13);
    }

    /**
     * Every tag is read as optional, with the current field value passed as the default, so a tag
     * absent from the stream leaves that field unchanged. For example, on a fresh instance a
     * stream carrying only tags 0 and 7 sets lUID and iLevel and leaves the other twelve fields at
     * zero.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUID(_is.read(this.lUID, 0, false));
        this.setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
        this.setIStatus(_is.read(this.iStatus, 2, false));
        this.setIBizStatus(_is.read(this.iBizStatus, 3, false));
        this.setLExpireTime(_is.read(this.lExpireTime, 4, false));
        this.setITotalDay(_is.read(this.iTotalDay, 5, false));
        this.setLNowPoint(_is.read(this.lNowPoint, 6, false));
        this.setILevel(_is.read(this.iLevel, 7, false));
        this.setIIsMaxLevel(_is.read(this.iIsMaxLevel, 8, false));
        this.setLNextLevelStartPoint(_is.read(this.lNextLevelStartPoint, 9, false));
        this.setINextLevel(_is.read(this.iNextLevel, 10, false));
        this.setLNowLevelStartPoint(_is.read(this.lNowLevelStartPoint, 11, false));
        this.setLInitTime(_is.read(this.lInitTime, 12, false));
        this.setIIsMemorialDay(_is.read(this.iIsMemorialDay, 13, false));
    }

    /**
     * Appends each field with its name to the StringBuilder at indent level _level, in tag order.
     * It only formats text and changes no state.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUID, "lUID");
        _ds.display(this.lAnchorUID, "lAnchorUID");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iBizStatus, "iBizStatus");
        _ds.display(this.lExpireTime, "lExpireTime");
        _ds.display(this.iTotalDay, "iTotalDay");
        _ds.display(this.lNowPoint, "lNowPoint");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.iIsMaxLevel, "iIsMaxLevel");
        _ds.display(this.lNextLevelStartPoint, "lNextLevelStartPoint");
        _ds.display(this.iNextLevel, "iNextLevel");
        _ds.display(this.lNowLevelStartPoint, "lNowLevelStartPoint");
        _ds.display(this.lInitTime, "lInitTime");
        _ds.display(this.iIsMemorialDay, "iIsMemorialDay");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GuardianInfo other = (GuardianInfo)o;
            // The nested conditionals compare the fields in tag order and return false at the
            // first mismatch. iIsMemorialDay is reached only when the first thirteen fields agree.
            return !JceUtil.equals(this.lUID, other.lUID)?false:(!JceUtil.equals(this.lAnchorUID, other.lAnchorUID)?false:(!JceUtil.equals(this.iStatus, other.iStatus)?false:(!JceUtil.equals(this.iBizStatus, other.iBizStatus)?false:(!JceUtil.equals(this.lExpireTime, other.lExpireTime)?false:(!JceUtil.equals(this.iTotalDay, other.iTotalDay)?false:(!JceUtil.equals(this.lNowPoint, other.lNowPoint)?false:(!JceUtil.equals(this.iLevel, other.iLevel)?false:(!JceUtil.equals(this.iIsMaxLevel, other.iIsMaxLevel)?false:(!JceUtil.equals(this.lNextLevelStartPoint, other.lNextLevelStartPoint)?false:(!JceUtil.equals(this.iNextLevel, other.iNextLevel)?false:(!JceUtil.equals(this.lNowLevelStartPoint, other.lNowLevelStartPoint)?false:(!JceUtil.equals(this.lInitTime, other.lInitTime)?false:JceUtil.equals(this.iIsMemorialDay, other.iIsMemorialDay)))))))))))));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same fourteen fields that equals compares, so equal instances always produce
     * equal hash codes.
     */
    public int hashCode() {
        int[] tmp = new int[]{JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iBizStatus), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.iTotalDay), JceUtil.hashCode(this.lNowPoint), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.iIsMaxLevel), JceUtil.hashCode(this.lNextLevelStartPoint), JceUtil.hashCode(this.iNextLevel), JceUtil.hashCode(this.lNowLevelStartPoint), JceUtil.hashCode(this.lInitTime), JceUtil.hashCode(this.iIsMemorialDay)};
        // Arrays.hashCode folds the per-field hashes as result = 31 * result + h, starting from 1.
        // Because position matters, swapping two field values generally changes the result.
        return Arrays.hashCode(tmp);
    }

    /**
     * Returns what super.clone produces. If it throws CloneNotSupportedException, the exception is
     * dropped and null is returned, so callers receive either a GuardianInfo or null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Both name methods return fixed literals, so moving or renaming the class does not update
     * them; className returns a shorter dotted name that differs from this Java path.
     */
    public String fullClassName() {
        return "com.calnorel.wup.guardianbase.GuardianInfo";
    }

    public String className() {
        return "Nimo.GuardianInfo";
    }

    /**
     * Zero states that the parcel content holds no file descriptors; it is only the encoded byte
     * array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel receives the whole struct as one byte array produced by writeTo, so the parcel
     * format follows the tag layout automatically. The flags argument arg1 is not consulted.
     */
    public void writeToParcel(Parcel out, int arg1) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    /**
     * Rebuilds an instance by reading back the one byte array written by writeToParcel and
     * decoding it with readFrom.
     */
    public static final Creator<GuardianInfo> CREATOR = new Creator<GuardianInfo>() {
        public GuardianInfo createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            // Decoding into a freshly constructed instance makes any tag missing from the bytes
            // come out as zero rather than a leftover value.
            GuardianInfo proto = new GuardianInfo();
            proto.readFrom(jis);
            return proto;
        }

        public GuardianInfo[] newArray(int size) {
            return new GuardianInfo[size];
        }
    };

    public long getLUID() {
        return this.lUID;
    }

    /**
     * The setters are plain assignments, but both constructors and readFrom go through them. Any
     * check added to a setter therefore also applies during construction and decoding.
     */
    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIBizStatus() {
        return this.iBizStatus;
    }

    public void setIBizStatus(int iBizStatus) {
        this.iBizStatus = iBizStatus;
    }

    public long getLExpireTime() {
        return this.lExpireTime;
    }

    public void setLExpireTime(long lExpireTime) {
        this.lExpireTime = lExpireTime;
    }

    public int getITotalDay() {
        return this.iTotalDay;
    }

    public void setITotalDay(int iTotalDay) {
        this.iTotalDay = iTotalDay;
    }

    public long getLNowPoint() {
        return this.lNowPoint;
    }

    public void setLNowPoint(long lNowPoint) {
        this.lNowPoint = lNowPoint;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getIIsMaxLevel() {
        return this.iIsMaxLevel;
    }

    public void setIIsMaxLevel(int iIsMaxLevel) {
        this.iIsMaxLevel = iIsMaxLevel;
    }

    public long getLNextLevelStartPoint() {
        return this.lNextLevelStartPoint;
    }

    public void setLNextLevelStartPoint(long lNextLevelStartPoint) {
        this.lNextLevelStartPoint = lNextLevelStartPoint;
    }

    public int getINextLevel() {
        return this.iNextLevel;
    }

    public void setINextLevel(int iNextLevel) {
        this.iNextLevel = iNextLevel;
    }

    public long getLNowLevelStartPoint() {
        return this.lNowLevelStartPoint;
    }

    public void setLNowLevelStartPoint(long lNowLevelStartPoint) {
        this.lNowLevelStartPoint = lNowLevelStartPoint;
    }

    public long getLInitTime() {
        return this.lInitTime;
    }

    public void setLInitTime(long lInitTime) {
        this.lInitTime = lInitTime;
    }

    public int getIIsMemorialDay() {
        return this.iIsMemorialDay;
    }

    public void setIIsMemorialDay(int iIsMemorialDay) {
        this.iIsMemorialDay = iIsMemorialDay;
    }
}
