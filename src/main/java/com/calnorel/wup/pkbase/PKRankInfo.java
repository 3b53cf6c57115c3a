/*
 * Holds ranking data made of ints, strings, a string-to-string map and longs, and converts it to
 * and from the tagged JCE binary form. Each field has a fixed tag from 0 to 17 in declaration
 * order, which writeTo and readFrom must both follow. Strings and the map are written only when
 * non-null, while ints and longs are always written. Parcelable support reuses the same encoding,
 * storing it as a single byte array and decoding it back through readFrom.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PKRankInfo extends JceStruct implements Cloneable, Parcelable {

    public int iStatus = 0;

    public int iSeason = 0;

    public String sSeasonName = "";

    /**
     * Starts at 1 rather than 0. Because readFrom falls back to the current value, a stream
     * without tag 3 keeps this 1.
     */
    public int iGrade = 1;

    public String sGradeName = "";

    /**
     * Also starts at 1 and keeps that value when tag 5 is missing from the stream.
     */
    public int iStage = 1;

    public String sStageName = "";

    public String sRankName = "";

    public int iNowStar = 0;

    public int iNextStageStar = 0;

    public String sGradeIcon = "";

    public int iTotalStar = 0;

    public int iRanking = 0;

    public int iRankEntraceAvailable = 0;

    /**
     * Null by default. A null map is skipped by writeTo, so tag 14 is then absent from the output.
     */
    public Map<String, String> mRankName = null;

    /**
     * The three long fields take the last tags, 15 to 17.
     */
    public long lNowStarPoint = 0L;

    public long lNextStarPoint = 0L;

    public long lTotalPoint = 0L;

    /**
     * Runs every declared default through its setter, giving empty strings, a null map, 1 for
     * iGrade and iStage, and 0 for everything else.
     */
    public PKRankInfo() {
        setIStatus(iStatus);
        setISeason(iSeason);
        setSSeasonName(sSeasonName);
        setIGrade(iGrade);
        setSGradeName(sGradeName);
        setIStage(iStage);
        setSStageName(sStageName);
        setSRankName(sRankName);
        setINowStar(iNowStar);
        setINextStageStar(iNextStageStar);
        setSGradeIcon(sGradeIcon);
        setITotalStar(iTotalStar);
        setIRanking(iRanking);
        setIRankEntraceAvailable(iRankEntraceAvailable);
        setMRankName(mRankName);
        setLNowStarPoint(lNowStarPoint);
        setLNextStarPoint(lNextStarPoint);
        setLTotalPoint(lTotalPoint);
    }

    /**
     * Takes the fields in tag order and stores each one through its setter.
     */
    public PKRankInfo(int iStatus, int iSeason, String sSeasonName, int iGrade, String sGradeName, int iStage,
                      String sStageName, String sRankName, int iNowStar, int iNextStageStar, String sGradeIcon,
                      int iTotalStar, int iRanking, int iRankEntraceAvailable, Map<String, String> mRankName,
                      long lNowStarPoint, long lNextStarPoint, long lTotalPoint) {
        setIStatus(iStatus);
        setISeason(iSeason);
        setSSeasonName(sSeasonName);
        setIGrade(iGrade);
        setSGradeName(sGradeName);
        setIStage(iStage);
        setSStageName(sStageName);
        setSRankName(sRankName);
        setINowStar(iNowStar);
        setINextStageStar(iNextStageStar);
        setSGradeIcon(sGradeIcon);
        setITotalStar(iTotalStar);
        setIRanking(iRanking);
        setIRankEntraceAvailable(iRankEntraceAvailable);
        setMRankName(mRankName);
        setLNowStarPoint(lNowStarPoint);
        setLNextStarPoint(lNextStarPoint);
        setLTotalPoint(lTotalPoint);
    }

    /**
     * Returns the JCE type name, which is separate from the Java name returned by fullClassName.
     */
    public String className() {
        return "Nimo.PKRankInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKRankInfo";
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setISeason(int iSeason) {
        this.iSeason = iSeason;
    }

    public int getISeason() {
        return this.iSeason;
    }

    public void setSSeasonName(String sSeasonName) {
        this.sSeasonName = sSeasonName;
    }

    public String getSSeasonName() {
        return this.sSeasonName;
    }

    public void setIGrade(int iGrade) {
        this.iGrade = iGrade;
    }

    public int getIGrade() {
        return this.iGrade;
    }

    public void setSGradeName(String sGradeName) {
        this.sGradeName = sGradeName;
    }

    public String getSGradeName() {
        return this.sGradeName;
    }

    public void setIStage(int iStage) {
        this.iStage = iStage;
    }

    public int getIStage() {
        return this.iStage;
    }

    public void setSStageName(String sStageName) {
        this.sStageName = sStageName;
    }

    public String getSStageName() {
        return this.sStageName;
    }

    public void setSRankName(String sRankName) {
        this.sRankName = sRankName;
    }

    public String getSRankName() {
        return this.sRankName;
    }

    public void setINowStar(int iNowStar) {
        this.iNowStar = iNowStar;
    }

    public int getINowStar() {
        return this.iNowStar;
    }

    public void setINextStageStar(int iNextStageStar) {
        this.iNextStageStar = iNextStageStar;
    }

    public int getINextStageStar() {
        return this.iNextStageStar;
    }

    public void setSGradeIcon(String sGradeIcon) {
        this.sGradeIcon = sGradeIcon;
    }

    public String getSGradeIcon() {
        return this.sGradeIcon;
    }

    public void setITotalStar(int iTotalStar) {
        this.iTotalStar = iTotalStar;
    }

    public int getITotalStar() {
        return this.iTotalStar;
    }

    public void setIRanking(int iRanking) {
        this.iRanking = iRanking;
    }

    public int getIRanking() {
        return this.iRanking;
    }

    public void setIRankEntraceAvailable(int iRankEntraceAvailable) {
        this.iRankEntraceAvailable = iRankEntraceAvailable;
    }

    public int getIRankEntraceAvailable() {
        return this.iRankEntraceAvailable;
    }

    public void setMRankName(Map<String, String> mRankName) {
        this.mRankName = mRankName;
    }

    public Map<String, String> getMRankName() {
        return this.mRankName;
    }

    public void setLNowStarPoint(long lNowStarPoint) {
        this.lNowStarPoint = lNowStarPoint;
    }

    public long getLNowStarPoint() {
        return this.lNowStarPoint;
    }

    public void setLNextStarPoint(long lNextStarPoint) {
        this.lNextStarPoint = lNextStarPoint;
    }

    public long getLNextStarPoint() {
        return this.lNextStarPoint;
    }

    public void setLTotalPoint(long lTotalPoint) {
        this.lTotalPoint = lTotalPoint;
    }

    public long getLTotalPoint() {
        return this.lTotalPoint;
    }

    /**
     * Writes in ascending tag order from 0 to 17. A null string or map is skipped, so the reader
     * sees that tag as absent, while zeros are still written for ints and longs.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iStatus, 0);
        jceoutputstream.write(this.iSeason, 1);
        if (null != this.sSeasonName) {
            jceoutputstream.write(this.sSeasonName, 2);
        }
        jceoutputstream.write(this.iGrade, 3);
        if (null != this.sGradeName) {
            jceoutputstream.write(this.sGradeName, 4);
        }
        jceoutputstream.write(this.iStage, 5);
        if (null != this.sStageName) {
            jceoutputstream.write(this.sStageName, 6);
        }
        if (null != this.sRankName) {
            jceoutputstream.write(this.sRankName, 7);
        }
        jceoutputstream.write(this.iNowStar, 8);
        jceoutputstream.write(this.iNextStageStar, 9);
        if (null != this.sGradeIcon) {
            jceoutputstream.write(this.sGradeIcon, 10);
        }
        jceoutputstream.write(this.iTotalStar, 11);
        jceoutputstream.write(this.iRanking, 12);
        jceoutputstream.write(this.iRankEntraceAvailable, 13);
        if (null != this.mRankName) {
            jceoutputstream.write(this.mRankName, 14);
        }
        jceoutputstream.write(this.lNowStarPoint, 15);
        jceoutputstream.write(this.lNextStarPoint, 16);
        jceoutputstream.write(this.lTotalPoint, 17);
    }

    // Template map telling the stream the key and value types; created on first read.
    static Map<String, String> cache_mRankName;

    /**
     * No tag is required. Int and long reads pass the current value as their fallback. For
     * example, decoding bytes that carry only tags 0 and 1 into a fresh instance leaves iGrade and
     * iStage at 1 and iNowStar at 0. The string reads take no fallback argument, so the declared
     * empty default is not passed to them.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setIStatus(jceinputstream.read(this.iStatus, 0, false));
        setISeason(jceinputstream.read(this.iSeason, 1, false));
        setSSeasonName(jceinputstream.readString(2, false));
        setIGrade(jceinputstream.read(this.iGrade, 3, false));
        setSGradeName(jceinputstream.readString(4, false));
        setIStage(jceinputstream.read(this.iStage, 5, false));
        setSStageName(jceinputstream.readString(6, false));
        setSRankName(jceinputstream.readString(7, false));
        setINowStar(jceinputstream.read(this.iNowStar, 8, false));
        setINextStageStar(jceinputstream.read(this.iNextStageStar, 9, false));
        setSGradeIcon(jceinputstream.readString(10, false));
        setITotalStar(jceinputstream.read(this.iTotalStar, 11, false));
        setIRanking(jceinputstream.read(this.iRanking, 12, false));
        setIRankEntraceAvailable(jceinputstream.read(this.iRankEntraceAvailable, 13, false));
        // Builds the template once, with a single String key and String value, so the stream
        // learns the key and value types. The map is then shared by all instances.
        if (cache_mRankName == null) {
            cache_mRankName = new HashMap<String, String>();
            cache_mRankName.put("", "");
        }
        setMRankName((Map<String, String>) jceinputstream.read(cache_mRankName, 14, false));
        setLNowStarPoint(jceinputstream.read(this.lNowStarPoint, 15, false));
        setLNextStarPoint(jceinputstream.read(this.lNextStarPoint, 16, false));
        setLTotalPoint(jceinputstream.read(this.lTotalPoint, 17, false));
    }

    /**
     * Appends every field with its name to stringbuilder, using level i, in tag order.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.iStatus, "iStatus");
        jcedisplayer.display(this.iSeason, "iSeason");
        jcedisplayer.display(this.sSeasonName, "sSeasonName");
        jcedisplayer.display(this.iGrade, "iGrade");
        jcedisplayer.display(this.sGradeName, "sGradeName");
        jcedisplayer.display(this.iStage, "iStage");
        jcedisplayer.display(this.sStageName, "sStageName");
        jcedisplayer.display(this.sRankName, "sRankName");
        jcedisplayer.display(this.iNowStar, "iNowStar");
        jcedisplayer.display(this.iNextStageStar, "iNextStageStar");
        jcedisplayer.display(this.sGradeIcon, "sGradeIcon");
        jcedisplayer.display(this.iTotalStar, "iTotalStar");
        jcedisplayer.display(this.iRanking, "iRanking");
        jcedisplayer.display(this.iRankEntraceAvailable, "iRankEntraceAvailable");
        jcedisplayer.display(this.mRankName, "mRankName");
        jcedisplayer.display(this.lNowStarPoint, "lNowStarPoint");
        jcedisplayer.display(this.lNextStarPoint, "lNextStarPoint");
        jcedisplayer.display(this.lTotalPoint, "lTotalPoint");
    }

    /**
     * Requires the exact same runtime class, then compares all eighteen fields through JceUtil and
     * stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PKRankInfo other = (PKRankInfo) obj;
        return (JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iSeason, other.iSeason)
                && JceUtil.equals(this.sSeasonName, other.sSeasonName)
                && JceUtil.equals(this.iGrade, other.iGrade)
                && JceUtil.equals(this.sGradeName, other.sGradeName) && JceUtil.equals(this.iStage, other.iStage)
                && JceUtil.equals(this.sStageName, other.sStageName) && JceUtil.equals(this.sRankName, other.sRankName)
                && JceUtil.equals(this.iNowStar, other.iNowStar)
                && JceUtil.equals(this.iNextStageStar, other.iNextStageStar)
                && JceUtil.equals(this.sGradeIcon, other.sGradeIcon)
                && JceUtil.equals(this.iTotalStar, other.iTotalStar) && JceUtil.equals(this.iRanking, other.iRanking)
                && JceUtil.equals(this.iRankEntraceAvailable, other.iRankEntraceAvailable)
                && JceUtil.equals(this.mRankName, other.mRankName)
                && JceUtil.equals(this.lNowStarPoint, other.lNowStarPoint)
                && JceUtil.equals(this.lNextStarPoint, other.lNextStarPoint)
                && JceUtil.equals(this.lTotalPoint, other.lTotalPoint));
    }

    @Override
    public int hashCode() {
        // Hashes the same eighteen fields that equals compares. Arrays.hashCode starts at 1 and,
        // for each element h, sets result = 31*result + h, so the field order changes the outcome.
        int[] __result = new int[]{JceUtil.hashCode(iStatus), JceUtil.hashCode(iSeason), JceUtil.hashCode(sSeasonName),
                JceUtil.hashCode(iGrade), JceUtil.hashCode(sGradeName), JceUtil.hashCode(iStage),
                JceUtil.hashCode(sStageName), JceUtil.hashCode(sRankName), JceUtil.hashCode(iNowStar),
                JceUtil.hashCode(iNextStageStar), JceUtil.hashCode(sGradeIcon), JceUtil.hashCode(iTotalStar),
                JceUtil.hashCode(iRanking), JceUtil.hashCode(iRankEntraceAvailable), JceUtil.hashCode(mRankName),
                JceUtil.hashCode(lNowStarPoint), JceUtil.hashCode(lNextStarPoint), JceUtil.hashCode(lTotalPoint)};
        return Arrays.hashCode(__result);
    }

    /**
     * Delegates to the superclass clone. It returns null only if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /** -------------------------- for Parcelable ------------------------- */

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the full JCE encoding as one byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream baos = new JceOutputStream();
        writeTo(baos);
        byte __res[] = baos.toByteArray();
        out.writeByteArray(__res);
    }

    public static final Creator<PKRankInfo> CREATOR = new Creator<PKRankInfo>() {
        @Override
        public PKRankInfo createFromParcel(Parcel in) {
            // Reads back the single byte array from writeToParcel and decodes it with the same
            // tags as writeTo.
            byte[] __res = in.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(__res);
            PKRankInfo _ret = new PKRankInfo();
            _ret.readFrom(bais);
            return _ret;
        }

        @Override
        public PKRankInfo[] newArray(int size) {
            // Allocates an array whose slots are all null. Parcel code fills them through
            // createFromParcel.
            return new PKRankInfo[size];
        }
    };

    /**
     * ----------------------------end for Parcelable
     * -------------------------------
     */

}
