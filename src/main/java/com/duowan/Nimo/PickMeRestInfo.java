/*
 * Carries the timing and counting figures of a PickMe event as a Jce struct of seven numeric
 * fields. The start and end times are longs and the remaining time is an int; the last four fields
 * are int counts. writeTo and readFrom pair each field with a number from 0 to 6 in declaration
 * order. Every field is a primitive, so writeTo writes all seven on each call and has no null
 * cases to skip. writeToParcel and CREATOR move the same Jce bytes through an Android parcel as a
 * single byte array, and display renders the fields as text.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 时间与统计信息
 */
public class PickMeRestInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Typed as Parcelable.Creator<PickMeRestInfo>, so createFromParcel and newArray return
     * PickMeRestInfo directly and need no cast.
     */
    public static final Parcelable.Creator<PickMeRestInfo> CREATOR = new Parcelable.Creator<PickMeRestInfo>() {
        @Override
        public PickMeRestInfo[] newArray(int size) {
            return new PickMeRestInfo[size];
        }

        @Override
        public PickMeRestInfo createFromParcel(Parcel parcel) {
            // The byte array read here is the only entry writeToParcel puts in the parcel, and
            // readFrom fills the default instance built next from it.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            PickMeRestInfo info = new PickMeRestInfo();
            info.readFrom(stream);
            return info;
        }
    };

    /**
     * 起始时间（秒）
     */
    public long lStartTimeSec = 0L;

    /**
     * 结束时间（秒）
     */
    public long lEndTimeSec = 0L;

    /**
     * 剩余时间（秒）
     */
    public int iLeftTimeSec = 0;

    /**
     * 参与人数
     */
    public int iParticNum = 0;

    /**
     * 关注数增量
     */
    public int iFollowNumInc = 0;

    /**
     * 粉丝数增量
     */
    public int iFanNumInc = 0;

    /**
     * 评论数
     */
    public int iComments = 0;


    /**
     * Each setter receives the field's own initializer, so every one of the seven fields starts at
     * 0.
     */
    public PickMeRestInfo() {
        setLStartTimeSec(this.lStartTimeSec);
        setLEndTimeSec(this.lEndTimeSec);
        setILeftTimeSec(this.iLeftTimeSec);
        setIParticNum(this.iParticNum);
        setIFollowNumInc(this.iFollowNumInc);
        setIFanNumInc(this.iFanNumInc);
        setIComments(this.iComments);
    }

    /**
     * Takes the seven values in declaration order; both longs come first, so mixing up argument
     * positions among the five ints still compiles without error.
     */
    public PickMeRestInfo(long lStartTimeSec, long lEndTimeSec, int iLeftTimeSec, int iParticNum, int iFollowNumInc, int iFanNumInc, int iComments) {
        setLStartTimeSec(lStartTimeSec);
        setLEndTimeSec(lEndTimeSec);
        setILeftTimeSec(iLeftTimeSec);
        setIParticNum(iParticNum);
        setIFollowNumInc(iFollowNumInc);
        setIFanNumInc(iFanNumInc);
        setIComments(iComments);
    }

    public long getLStartTimeSec() {
        return lStartTimeSec;
    }

    public void setLStartTimeSec(long lStartTimeSec) {
        this.lStartTimeSec = lStartTimeSec;
    }

    public long getLEndTimeSec() {
        return lEndTimeSec;
    }

    public void setLEndTimeSec(long lEndTimeSec) {
        this.lEndTimeSec = lEndTimeSec;
    }

    public int getILeftTimeSec() {
        return iLeftTimeSec;
    }

    public void setILeftTimeSec(int iLeftTimeSec) {
        this.iLeftTimeSec = iLeftTimeSec;
    }

    public int getIParticNum() {
        return iParticNum;
    }

    public void setIParticNum(int iParticNum) {
        this.iParticNum = iParticNum;
    }

    public int getIFollowNumInc() {
        return iFollowNumInc;
    }

    public void setIFollowNumInc(int iFollowNumInc) {
        this.iFollowNumInc = iFollowNumInc;
    }

    public int getIFanNumInc() {
        return iFanNumInc;
    }

    public void setIFanNumInc(int iFanNumInc) {
        this.iFanNumInc = iFanNumInc;
    }

    public int getIComments() {
        return iComments;
    }

    public void setIComments(int iComments) {
        this.iComments = iComments;
    }


    /**
     * Equal only when all seven fields match through the JceUtil helpers; getClass keeps a
     * subclass instance from ever equalling a plain PickMeRestInfo.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        PickMeRestInfo info = (PickMeRestInfo) other;
        return ((JceUtil.a(this.lStartTimeSec, info.lStartTimeSec)) &&
                (JceUtil.a(this.lEndTimeSec, info.lEndTimeSec)) &&
                (JceUtil.a(this.iLeftTimeSec, info.iLeftTimeSec)) &&
                (JceUtil.a(this.iParticNum, info.iParticNum)) &&
                (JceUtil.a(this.iFollowNumInc, info.iFollowNumInc)) &&
                (JceUtil.a(this.iFanNumInc, info.iFanNumInc)) &&
                (JceUtil.a(this.iComments, info.iComments)));
    }

    /**
     * Arrays.hashCode starts at 1 and folds each of the seven per-field ints as r = 31 * r + h, so
     * keeping the same order as equals and writeTo keeps hash values stable when fields are added
     * at the end.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lStartTimeSec), JceUtil.a(this.lEndTimeSec), JceUtil.a(this.iLeftTimeSec), JceUtil.a(this.iParticNum), JceUtil.a(this.iFollowNumInc), JceUtil.a(this.iFanNumInc), JceUtil.a(this.iComments)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned, so callers must check the result before casting it.
     */
    public Object clone() {
        Object result = null;
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all seven fields with numbers 0 to 6 in declaration order; since all are primitives,
     * none is ever skipped.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lStartTimeSec, 0);
        stream.a(this.lEndTimeSec, 1);
        stream.a(this.iLeftTimeSec, 2);
        stream.a(this.iParticNum, 3);
        stream.a(this.iFollowNumInc, 4);
        stream.a(this.iFanNumInc, 5);
        stream.a(this.iComments, 6);
    }

    public String className() {
        return "Nimo.PickMeRestInfo";
    }

    /**
     * Reads the fields with the same numbers as writeTo, passing each field's current value in and
     * storing every result through its setter; renumbering a field on one side only breaks the
     * round trip.
     */
    public void readFrom(JceInputStream stream) {
        setLStartTimeSec(stream.a(this.lStartTimeSec, 0, false));
        setLEndTimeSec(stream.a(this.lEndTimeSec, 1, false));
        setILeftTimeSec(stream.a(this.iLeftTimeSec, 2, false));
        setIParticNum(stream.a(this.iParticNum, 3, false));
        setIFollowNumInc(stream.a(this.iFollowNumInc, 4, false));
        setIFanNumInc(stream.a(this.iFanNumInc, 5, false));
        setIComments(stream.a(this.iComments, 6, false));
    }

    /**
     * Lists the seven fields by name in declaration order through a JceDisplayer built on the
     * given builder and level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lStartTimeSec, "lStartTimeSec");
        displayer.a(this.lEndTimeSec, "lEndTimeSec");
        displayer.a(this.iLeftTimeSec, "iLeftTimeSec");
        displayer.a(this.iParticNum, "iParticNum");
        displayer.a(this.iFollowNumInc, "iFollowNumInc");
        displayer.a(this.iFanNumInc, "iFanNumInc");
        displayer.a(this.iComments, "iComments");
    }

    /**
     * Serializes with writeTo into a new JceOutputStream and writes its bytes as one parcel byte
     * array, which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Package-qualified form of the name that className returns.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.PickMeRestInfo";
    }
}
