/*
 * Bundles eighteen values (longs, ints, nested structs and two lists) into one JCE struct and
 * carries it across Android process boundaries as a Parcelable. writeTo encodes each field under a
 * fixed tag from 0 to 17 and readFrom decodes the same tags, so the two methods must always change
 * together. writeToParcel and CREATOR only wrap that JCE encoding in a single byte array, so the
 * Parcel format follows the tag layout. readFrom uses static cache objects, shared by every
 * instance, as type prototypes for the nested structs and lists. equals, hashCode and display each
 * walk the same eighteen fields in tag order.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.duowan.Nimo.PKUserBase;

public class TeamPKOver extends JceStruct implements Cloneable, Parcelable {
    /**
     * The primitive fields here are always written by writeTo, even at zero; the reference fields
     * are written only when non-null, so a null struct or list simply has no tag in the output.
     */
    public long lPKID;
    public int iResult;
    public TeamPKPosInfo tTeamPKPosInfo;
    public ArrayList<PKUserBase> vTop3Anchor;
    public ArrayList<PKFanData> vSelfTop3Fans;
    public long lMVPAnchorUID;
    public int iShowResultRestSeconds;
    public int iToAnchor;
    public PKBaseInfo pk;
    public PKRankInfo tFromRank;
    public PKRankInfo tToRank;
    public PKRankInfo tOriginFromRank;
    public PKRankInfo tOriginToRank;
    public int iShowPKWins;
    public int iAnchorPKEffect;
    public long lFromGiftSum;
    public long lToGiftSum;
    public PKShowResultInfo tShowResultInfo;

    /**
     * Each setter call stores a field's own current value, so after construction every primitive
     * is zero and every reference is null; no nested struct or list is allocated here.
     */
    public TeamPKOver() {
        this.setLPKID(0);
        this.setIResult(this.iResult);
        this.setTTeamPKPosInfo(this.tTeamPKPosInfo);
        this.setVTop3Anchor(this.vTop3Anchor);
        this.setVSelfTop3Fans(this.vSelfTop3Fans);
        this.setLMVPAnchorUID(this.lMVPAnchorUID);
        this.setIShowResultRestSeconds(this.iShowResultRestSeconds);
        this.setIToAnchor(this.iToAnchor);
        this.setPk(this.pk);
        this.setTFromRank(this.tFromRank);
        this.setTToRank(this.tToRank);
        this.setTOriginFromRank(this.tOriginFromRank);
        this.setTOriginToRank(this.tOriginToRank);
        this.setIShowPKWins(this.iShowPKWins);
        this.setIAnchorPKEffect(this.iAnchorPKEffect);
        this.setLFromGiftSum(this.lFromGiftSum);
        this.setLToGiftSum(this.lToGiftSum);
        this.setTShowResultInfo(this.tShowResultInfo);
    }

    /**
     * Returns a dotted struct name, which differs from the Java package path returned by
     * fullClassName.
     */
    public String className() {
        return "Nimo.TeamPKOver";
    }

    /*
     * 继承自Parcelable的方法，用来进行序列化封装
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // Encodes the whole struct through writeTo and stores the bytes as one length-prefixed
        // array; flags is ignored, and createFromParcel must read it back with createByteArray in
        // the same order.
        JceOutputStream jceOutputStream = new JceOutputStream();

        writeTo(jceOutputStream);

        parcel.writeByteArray(jceOutputStream.toByteArray());

    }

    public static final Creator<TeamPKOver> CREATOR = new Creator<TeamPKOver>() {

        /*
         * 继承自Parcelable的方法，用来进行反序列化
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        @Override
        public TeamPKOver createFromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel; warp points the stream at those bytes, and
            // readFrom then decodes them into a freshly constructed instance whose fields start at
            // zero or null.
            byte[] barray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(barray);
            TeamPKOver cls = new TeamPKOver();
            cls.readFrom(jceInputStream);
            return cls;
        }

        /*
         * 支持读入多个
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        @Override
        public TeamPKOver[] newArray(int size) {
            // Only allocates the array; every element stays null.
            return new TeamPKOver[size];
        }
    };

    /*
     * 该方法不需要实现，一般返回0即可。
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * 类的实例的拷贝方法
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        // Any CloneNotSupportedException from super.clone is swallowed and null is returned
        // instead, so callers should check the result before casting it to TeamPKOver.
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /*
     * 输出结构中变量名
     * @param sb
     * @param level
     */
    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name through JceDisplayer at the given indent level, in tag
        // order 0 to 17; a field added to the struct should be added here as well.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(lPKID, "lPKID");
        jd.display(iResult, "iResult");
        jd.display(tTeamPKPosInfo, "tTeamPKPosInfo");
        jd.display(vTop3Anchor, "vTop3Anchor");
        jd.display(vSelfTop3Fans, "vSelfTop3Fans");
        jd.display(lMVPAnchorUID, "lMVPAnchorUID");
        jd.display(iShowResultRestSeconds, "iShowResultRestSeconds");
        jd.display(iToAnchor, "iToAnchor");
        jd.display(pk, "pk");
        jd.display(tFromRank, "tFromRank");
        jd.display(tToRank, "tToRank");
        jd.display(tOriginFromRank, "tOriginFromRank");
        jd.display(tOriginToRank, "tOriginToRank");
        jd.display(iShowPKWins, "iShowPKWins");
        jd.display(iAnchorPKEffect, "iAnchorPKEffect");
        jd.display(lFromGiftSum, "lFromGiftSum");
        jd.display(lToGiftSum, "lToGiftSum");
        jd.display(tShowResultInfo, "tShowResultInfo");
    }

    /*
     * 判定是否相等,实现递归判断
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // Identity and null checks run first; the getClass comparison below means an instance of a
        // subclass never equals a TeamPKOver, even when every field matches.
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        if (getClass() != o.getClass()) {
            return false;
        }
        TeamPKOver other = (TeamPKOver) o;
        // Compares all eighteen fields with JceUtil.equals and stops at the first difference; this
        // field set must stay identical to the one hashed in hashCode, or equal objects could hash
        // differently.
        return (JceUtil.equals(this.lPKID, other.lPKID) && JceUtil.equals(this.iResult, other.iResult)
                && JceUtil.equals(this.tTeamPKPosInfo, other.tTeamPKPosInfo)
                && JceUtil.equals(this.vTop3Anchor, other.vTop3Anchor)
                && JceUtil.equals(this.vSelfTop3Fans, other.vSelfTop3Fans)
                && JceUtil.equals(this.lMVPAnchorUID, other.lMVPAnchorUID)
                && JceUtil.equals(this.iShowResultRestSeconds, other.iShowResultRestSeconds)
                && JceUtil.equals(this.iToAnchor, other.iToAnchor) && JceUtil.equals(this.pk, other.pk)
                && JceUtil.equals(this.tFromRank, other.tFromRank) && JceUtil.equals(this.tToRank, other.tToRank)
                && JceUtil.equals(this.tOriginFromRank, other.tOriginFromRank)
                && JceUtil.equals(this.tOriginToRank, other.tOriginToRank)
                && JceUtil.equals(this.iShowPKWins, other.iShowPKWins)
                && JceUtil.equals(this.iAnchorPKEffect, other.iAnchorPKEffect)
                && JceUtil.equals(this.lFromGiftSum, other.lFromGiftSum)
                && JceUtil.equals(this.lToGiftSum, other.lToGiftSum)
                && JceUtil.equals(this.tShowResultInfo, other.tShowResultInfo));
    }

    /*
     * 获取结构的完整类名
     */
    public String fullClassName() {
        // Java class name, unlike the dotted struct name returned by className.
        return "com.calnorel.wup.pkbase.TeamPKOver";
    }

    public int getIAnchorPKEffect() {
        return this.iAnchorPKEffect;
    }

    public int getIResult() {
        return this.iResult;
    }

    public int getIShowPKWins() {
        return this.iShowPKWins;
    }

    public int getIShowResultRestSeconds() {
        return this.iShowResultRestSeconds;
    }

    public int getIToAnchor() {
        return this.iToAnchor;
    }

    public long getLFromGiftSum() {
        return this.lFromGiftSum;
    }

    public long getLMVPAnchorUID() {
        return this.lMVPAnchorUID;
    }

    public long getLPKID() {
        return this.lPKID;
    }

    public long getLToGiftSum() {
        return this.lToGiftSum;
    }

    public PKBaseInfo getPk() {
        return this.pk;
    }

    public PKRankInfo getTFromRank() {
        return this.tFromRank;
    }

    public PKRankInfo getTOriginFromRank() {
        return this.tOriginFromRank;
    }

    public PKRankInfo getTOriginToRank() {
        return this.tOriginToRank;
    }

    public PKShowResultInfo getTShowResultInfo() {
        return this.tShowResultInfo;
    }

    public TeamPKPosInfo getTTeamPKPosInfo() {
        return this.tTeamPKPosInfo;
    }

    public PKRankInfo getTToRank() {
        return this.tToRank;
    }

    public ArrayList<PKFanData> getVSelfTop3Fans() {
        return this.vSelfTop3Fans;
    }

    public ArrayList<PKUserBase> getVTop3Anchor() {
        return this.vTop3Anchor;
    }

    /*
     * 计算HashCode
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // One slot per field, indexed in tag order. Arrays.hashCode then folds them as result = 31
        // * result + slot, starting from 1, so order matters: swapping the values of iResult and
        // iToAnchor, for example, changes the hash.
        int[] arrayOfInt = new int[18];

        arrayOfInt[0] = JceUtil.hashCode(this.lPKID);
        arrayOfInt[1] = JceUtil.hashCode(this.iResult);
        arrayOfInt[2] = JceUtil.hashCode(this.tTeamPKPosInfo);
        arrayOfInt[3] = JceUtil.hashCode(this.vTop3Anchor);
        arrayOfInt[4] = JceUtil.hashCode(this.vSelfTop3Fans);
        arrayOfInt[5] = JceUtil.hashCode(this.lMVPAnchorUID);
        arrayOfInt[6] = JceUtil.hashCode(this.iShowResultRestSeconds);
        arrayOfInt[7] = JceUtil.hashCode(this.iToAnchor);
        arrayOfInt[8] = JceUtil.hashCode(this.pk);
        arrayOfInt[9] = JceUtil.hashCode(this.tFromRank);
        arrayOfInt[10] = JceUtil.hashCode(this.tToRank);
        arrayOfInt[11] = JceUtil.hashCode(this.tOriginFromRank);
        arrayOfInt[12] = JceUtil.hashCode(this.tOriginToRank);
        arrayOfInt[13] = JceUtil.hashCode(this.iShowPKWins);
        arrayOfInt[14] = JceUtil.hashCode(this.iAnchorPKEffect);
        arrayOfInt[15] = JceUtil.hashCode(this.lFromGiftSum);
        arrayOfInt[16] = JceUtil.hashCode(this.lToGiftSum);
        arrayOfInt[17] = JceUtil.hashCode(this.tShowResultInfo);
        return Arrays.hashCode(arrayOfInt);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes the field's current value as the default and false as the required
        // flag, so a tag missing from the input does not throw and leaves a primitive at its prior
        // value, which is zero for the fresh instance built by createFromParcel.
        this.setLPKID((long) jceInputStream.read(this.lPKID, 0, false));
        this.setIResult(jceInputStream.read(this.iResult, 1, false));
        // The static cache objects act as type prototypes for the stream. Each is created once, on
        // the first readFrom by any instance, and is then reused by all later reads.
        if (this.cache_tTeamPKPosInfo == null) {
            this.cache_tTeamPKPosInfo = new TeamPKPosInfo();
        }
        this.setTTeamPKPosInfo((TeamPKPosInfo) jceInputStream.read(this.cache_tTeamPKPosInfo, 2, false));
        // The list prototype holds one PKUserBase so the stream knows which element type to build
        // for tag 3.
        if (this.cache_vTop3Anchor == null) {
            this.cache_vTop3Anchor = new ArrayList();
            PKUserBase localPKUserBase = new PKUserBase();
            this.cache_vTop3Anchor.add(localPKUserBase);
        }
        this.setVTop3Anchor((ArrayList) jceInputStream.read(this.cache_vTop3Anchor, 3, false));
        // Same pattern for tag 4, with a PKFanData element telling the stream the list's element
        // type.
        if (this.cache_vSelfTop3Fans == null) {
            this.cache_vSelfTop3Fans = new ArrayList();
            PKFanData localPKFanData = new PKFanData();
            this.cache_vSelfTop3Fans.add(localPKFanData);
        }
        this.setVSelfTop3Fans((ArrayList) jceInputStream.read(this.cache_vSelfTop3Fans, 4, false));
        this.setLMVPAnchorUID((long) jceInputStream.read(this.lMVPAnchorUID, 5, false));
        this.setIShowResultRestSeconds(jceInputStream.read(this.iShowResultRestSeconds, 6, false));
        this.setIToAnchor(jceInputStream.read(this.iToAnchor, 7, false));
        // Nested structs at tags 8 to 12 and 17 follow the same create-once prototype pattern;
        // tags 9 to 12 all use PKRankInfo, yet each tag has its own cache field.
        if (this.cache_pk == null) {
            this.cache_pk = new PKBaseInfo();
        }
        this.setPk((PKBaseInfo) jceInputStream.read(this.cache_pk, 8, false));
        if (this.cache_tFromRank == null) {
            this.cache_tFromRank = new PKRankInfo();
        }
        this.setTFromRank((PKRankInfo) jceInputStream.read(this.cache_tFromRank, 9, false));
        if (this.cache_tToRank == null) {
            this.cache_tToRank = new PKRankInfo();
        }
        this.setTToRank((PKRankInfo) jceInputStream.read(this.cache_tToRank, 10, false));
        if (this.cache_tOriginFromRank == null) {
            this.cache_tOriginFromRank = new PKRankInfo();
        }
        this.setTOriginFromRank((PKRankInfo) jceInputStream.read(this.cache_tOriginFromRank, 11, false));
        if (this.cache_tOriginToRank == null) {
            this.cache_tOriginToRank = new PKRankInfo();
        }
        this.setTOriginToRank((PKRankInfo) jceInputStream.read(this.cache_tOriginToRank, 12, false));
        // Tags 13 to 16 are plain primitives again, read with the current value as the default.
        this.setIShowPKWins(jceInputStream.read(this.iShowPKWins, 13, false));
        this.setIAnchorPKEffect(jceInputStream.read(this.iAnchorPKEffect, 14, false));
        this.setLFromGiftSum((long) jceInputStream.read(this.lFromGiftSum, 15, false));
        this.setLToGiftSum((long) jceInputStream.read(this.lToGiftSum, 16, false));
        if (this.cache_tShowResultInfo == null) {
            this.cache_tShowResultInfo = new PKShowResultInfo();
        }
        this.setTShowResultInfo((PKShowResultInfo) jceInputStream.read(this.cache_tShowResultInfo, 17, false));
    }

    public void setIAnchorPKEffect(int iAnchorPKEffect) {
        this.iAnchorPKEffect = iAnchorPKEffect;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public void setIShowPKWins(int iShowPKWins) {
        this.iShowPKWins = iShowPKWins;
    }

    public void setIShowResultRestSeconds(int iShowResultRestSeconds) {
        this.iShowResultRestSeconds = iShowResultRestSeconds;
    }

    public void setIToAnchor(int iToAnchor) {
        this.iToAnchor = iToAnchor;
    }

    public void setLFromGiftSum(long lFromGiftSum) {
        this.lFromGiftSum = lFromGiftSum;
    }

    public void setLMVPAnchorUID(long lMVPAnchorUID) {
        this.lMVPAnchorUID = lMVPAnchorUID;
    }

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public void setLToGiftSum(long lToGiftSum) {
        this.lToGiftSum = lToGiftSum;
    }

    public void setPk(PKBaseInfo pk) {
        this.pk = pk;
    }

    public void setTFromRank(PKRankInfo tFromRank) {
        this.tFromRank = tFromRank;
    }

    public void setTOriginFromRank(PKRankInfo tOriginFromRank) {
        this.tOriginFromRank = tOriginFromRank;
    }

    public void setTOriginToRank(PKRankInfo tOriginToRank) {
        this.tOriginToRank = tOriginToRank;
    }

    public void setTShowResultInfo(PKShowResultInfo tShowResultInfo) {
        this.tShowResultInfo = tShowResultInfo;
    }

    public void setTTeamPKPosInfo(TeamPKPosInfo tTeamPKPosInfo) {
        this.tTeamPKPosInfo = tTeamPKPosInfo;
    }

    public void setTToRank(PKRankInfo tToRank) {
        this.tToRank = tToRank;
    }

    public void setVSelfTop3Fans(ArrayList<PKFanData> vSelfTop3Fans) {
        this.vSelfTop3Fans = vSelfTop3Fans;
    }

    public void setVTop3Anchor(ArrayList<PKUserBase> vTop3Anchor) {
        this.vTop3Anchor = vTop3Anchor;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags here must match readFrom exactly. Primitives are always written, even when zero,
        // while reference fields are skipped when null, which readFrom tolerates because each of
        // its reads is optional.
        jceOutputStream.write(this.lPKID, 0);
        jceOutputStream.write(this.iResult, 1);
        if (this.tTeamPKPosInfo != null) {
            jceOutputStream.write(this.tTeamPKPosInfo, 2);
        }
        if (this.vTop3Anchor != null) {
            jceOutputStream.write(this.vTop3Anchor, 3);
        }
        if (this.vSelfTop3Fans != null) {
            jceOutputStream.write(this.vSelfTop3Fans, 4);
        }
        jceOutputStream.write(this.lMVPAnchorUID, 5);
        jceOutputStream.write(this.iShowResultRestSeconds, 6);
        jceOutputStream.write(this.iToAnchor, 7);
        if (this.pk != null) {
            jceOutputStream.write(this.pk, 8);
        }
        if (this.tFromRank != null) {
            jceOutputStream.write(this.tFromRank, 9);
        }
        if (this.tToRank != null) {
            jceOutputStream.write(this.tToRank, 10);
        }
        if (this.tOriginFromRank != null) {
            jceOutputStream.write(this.tOriginFromRank, 11);
        }
        if (this.tOriginToRank != null) {
            jceOutputStream.write(this.tOriginToRank, 12);
        }
        jceOutputStream.write(this.iShowPKWins, 13);
        jceOutputStream.write(this.iAnchorPKEffect, 14);
        jceOutputStream.write(this.lFromGiftSum, 15);
        jceOutputStream.write(this.lToGiftSum, 16);
        if (this.tShowResultInfo != null) {
            jceOutputStream.write(this.tShowResultInfo, 17);
        }
    }

    /**
     * Stores every argument as given through its setter, without copying lists or nested structs,
     * so the caller's objects are shared with this instance; null arguments are accepted and are
     * then left out by writeTo.
     */
    public TeamPKOver(long lPKID, int iResult, TeamPKPosInfo tTeamPKPosInfo, ArrayList<PKUserBase> vTop3Anchor,
            ArrayList<PKFanData> vSelfTop3Fans, long lMVPAnchorUID, int iShowResultRestSeconds, int iToAnchor,
            PKBaseInfo pk, PKRankInfo tFromRank, PKRankInfo tToRank, PKRankInfo tOriginFromRank,
            PKRankInfo tOriginToRank, int iShowPKWins, int iAnchorPKEffect, long lFromGiftSum, long lToGiftSum,
            PKShowResultInfo tShowResultInfo) {
        this.setLPKID(lPKID);
        this.setIResult(iResult);
        this.setTTeamPKPosInfo(tTeamPKPosInfo);
        this.setVTop3Anchor(vTop3Anchor);
        this.setVSelfTop3Fans(vSelfTop3Fans);
        this.setLMVPAnchorUID(lMVPAnchorUID);
        this.setIShowResultRestSeconds(iShowResultRestSeconds);
        this.setIToAnchor(iToAnchor);
        this.setPk(pk);
        this.setTFromRank(tFromRank);
        this.setTToRank(tToRank);
        this.setTOriginFromRank(tOriginFromRank);
        this.setTOriginToRank(tOriginToRank);
        this.setIShowPKWins(iShowPKWins);
        this.setIAnchorPKEffect(iAnchorPKEffect);
        this.setLFromGiftSum(lFromGiftSum);
        this.setLToGiftSum(lToGiftSum);
        this.setTShowResultInfo(tShowResultInfo);
    }

    /**
     * Class-wide prototypes used only by readFrom; they start null, are filled lazily on the first
     * decode and are never written to the output.
     */
    static PKRankInfo cache_tToRank;
    static PKRankInfo cache_tOriginFromRank;
    static PKRankInfo cache_tFromRank;
    static ArrayList<PKFanData> cache_vSelfTop3Fans;
    static PKBaseInfo cache_pk;
    static PKRankInfo cache_tOriginToRank;
    static ArrayList<PKUserBase> cache_vTop3Anchor;
    static TeamPKPosInfo cache_tTeamPKPosInfo;

    static PKShowResultInfo cache_tShowResultInfo;
}
