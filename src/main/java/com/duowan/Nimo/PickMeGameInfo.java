/*
 * Holds the data of one PickMe event as a Jce struct and carries it between the Jce byte form,
 * Android parcels and readable text. On the way out, writeTo puts every field into a
 * JceOutputStream, and writeToParcel stores that output in the parcel as one byte array. On the
 * way in, CREATOR takes that byte array, hands it to a JceInputStream and lets readFrom fill a
 * freshly built default instance. The numbers 0 to 16 passed beside the fields in writeTo and
 * readFrom pair up field by field, so both methods must change together. readFrom shares two
 * static nested-struct instances across every object of this class.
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
 * PickMe 活动信息
 */
public class PickMeGameInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds instances from a parcel written by writeToParcel; the parcel carries nothing but
     * the one Jce byte array, so the two sides must agree on that single entry.
     */
    public static final Parcelable.Creator<PickMeGameInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public PickMeGameInfo[] newArray(int size) {
            return new PickMeGameInfo[size];
        }

        @Override
        public PickMeGameInfo createFromParcel(Parcel parcel) {
            // The byte array must be read first and in full, because writeToParcel wrote nothing
            // else; the default instance built next supplies every value that readFrom leaves
            // unset.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            PickMeGameInfo info = new PickMeGameInfo();
            info.readFrom(stream);
            return info;
        }
    };

    /**
     * 赛事id
     */
    public long lEvtId = 0L;

    /**
     * 直播时的房间id
     */
    public long lRoomId = 0L;

    /**
     * 主播ID
     */
    public long lAnchorUid = 0L;

    /**
     * 赛事名字
     */
    public String sTitle = "";

    /**
     * 总持续时间
     */
    public int iDuration = 0;

    /**
     * 赛事创建类型
     */
    public int iCreateType = 0;

    /**
     * 赛事类型
     */
    public int iEventType = 0;

    /**
     * 赛事当前状态
     */
    public int iEventState = 0;

    /**
     * 参与人数
     */
    public int iParticipant = 0;

    /**
     * 获奖人数
     */
    public int iWinnerNum = 0;

    /**
     * 奖品信息
     */
    public PMAwardInfo tAwardInfo = null;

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
     * 默认评论内容
     */
    public String sDefaultComment = "";

    /**
     * 经纪人的id
     */
    public long lAgentUid = 0L;

    /**
     * 任务信息
     */
    public PMTaskInfo tTaskInfo = null;


    /**
     * Each setter is called with the field's own initializer, so a new instance keeps 0 for the
     * numbers, empty strings for the two texts and null for the award and task structs.
     */
    public PickMeGameInfo() {
        setLEvtId(this.lEvtId);
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setSTitle(this.sTitle);
        setIDuration(this.iDuration);
        setICreateType(this.iCreateType);
        setIEventType(this.iEventType);
        setIEventState(this.iEventState);
        setIParticipant(this.iParticipant);
        setIWinnerNum(this.iWinnerNum);
        setTAwardInfo(this.tAwardInfo);
        setLStartTimeSec(this.lStartTimeSec);
        setLEndTimeSec(this.lEndTimeSec);
        setILeftTimeSec(this.iLeftTimeSec);
        setSDefaultComment(this.sDefaultComment);
        setLAgentUid(this.lAgentUid);
        setTTaskInfo(this.tTaskInfo);
    }

    /**
     * Stores all seventeen values through the setters in declaration order; strings and nested
     * structs are kept as given, and null is accepted, in which case writeTo leaves that field
     * out.
     */
    public PickMeGameInfo(long lEvtId, long lRoomId, long lAnchorUid, String sTitle, int iDuration, int iCreateType, int iEventType, int iEventState, int iParticipant, int iWinnerNum, PMAwardInfo tAwardInfo, long lStartTimeSec, long lEndTimeSec, int iLeftTimeSec, String sDefaultComment, long lAgentUid, PMTaskInfo tTaskInfo) {
        setLEvtId(lEvtId);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setSTitle(sTitle);
        setIDuration(iDuration);
        setICreateType(iCreateType);
        setIEventType(iEventType);
        setIEventState(iEventState);
        setIParticipant(iParticipant);
        setIWinnerNum(iWinnerNum);
        setTAwardInfo(tAwardInfo);
        setLStartTimeSec(lStartTimeSec);
        setLEndTimeSec(lEndTimeSec);
        setILeftTimeSec(iLeftTimeSec);
        setSDefaultComment(sDefaultComment);
        setLAgentUid(lAgentUid);
        setTTaskInfo(tTaskInfo);
    }

    public long getLEvtId() {
        return lEvtId;
    }

    public void setLEvtId(long lEvtId) {
        this.lEvtId = lEvtId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public int getIDuration() {
        return iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public int getICreateType() {
        return iCreateType;
    }

    public void setICreateType(int iCreateType) {
        this.iCreateType = iCreateType;
    }

    public int getIEventType() {
        return iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public int getIEventState() {
        return iEventState;
    }

    public void setIEventState(int iEventState) {
        this.iEventState = iEventState;
    }

    public int getIParticipant() {
        return iParticipant;
    }

    public void setIParticipant(int iParticipant) {
        this.iParticipant = iParticipant;
    }

    public int getIWinnerNum() {
        return iWinnerNum;
    }

    public void setIWinnerNum(int iWinnerNum) {
        this.iWinnerNum = iWinnerNum;
    }

    public PMAwardInfo getTAwardInfo() {
        return tAwardInfo;
    }

    public void setTAwardInfo(PMAwardInfo tAwardInfo) {
        this.tAwardInfo = tAwardInfo;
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

    public String getSDefaultComment() {
        return sDefaultComment;
    }

    public void setSDefaultComment(String sDefaultComment) {
        this.sDefaultComment = sDefaultComment;
    }

    public long getLAgentUid() {
        return lAgentUid;
    }

    public void setLAgentUid(long lAgentUid) {
        this.lAgentUid = lAgentUid;
    }

    public PMTaskInfo getTTaskInfo() {
        return tTaskInfo;
    }

    public void setTTaskInfo(PMTaskInfo tTaskInfo) {
        this.tTaskInfo = tTaskInfo;
    }


    /**
     * Two objects are equal only when all seventeen fields match through the JceUtil helpers; the
     * nested award and task structs are handed to those helpers as objects.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain PickMeGameInfo.
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        PickMeGameInfo info = (PickMeGameInfo) other;
        // Any field added to the class has to be added here, in hashCode, writeTo, readFrom,
        // display and both constructors, or the copies drift apart.
        return ((JceUtil.a(this.lEvtId, info.lEvtId)) &&
                (JceUtil.a(this.lRoomId, info.lRoomId)) &&
                (JceUtil.a(this.lAnchorUid, info.lAnchorUid)) &&
                (JceUtil.a((Object) this.sTitle, (Object) info.sTitle)) &&
                (JceUtil.a(this.iDuration, info.iDuration)) && (JceUtil.a(this.iCreateType, info.iCreateType)) && (JceUtil.a(this.iEventType, info.iEventType)) && (JceUtil.a(this.iEventState, info.iEventState)) && (JceUtil.a(this.iParticipant, info.iParticipant)) && (JceUtil.a(this.iWinnerNum, info.iWinnerNum)) && (JceUtil.a(this.tAwardInfo, info.tAwardInfo)) && (JceUtil.a(this.lStartTimeSec, info.lStartTimeSec)) && (JceUtil.a(this.lEndTimeSec, info.lEndTimeSec)) && (JceUtil.a(this.iLeftTimeSec, info.iLeftTimeSec)) && (JceUtil.a((Object) this.sDefaultComment, (Object) info.sDefaultComment)) && (JceUtil.a(this.lAgentUid, info.lAgentUid)) && (JceUtil.a(this.tTaskInfo, info.tTaskInfo)));
    }

    /**
     * Arrays.hashCode folds the seventeen per-field ints as r = 31 * r + h, starting from r = 1,
     * so field order matters: swapping two fields with different values changes the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lEvtId), JceUtil.a(this.lRoomId), JceUtil.a(this.lAnchorUid), JceUtil.a(this.sTitle), JceUtil.a(this.iDuration), JceUtil.a(this.iCreateType), JceUtil.a(this.iEventType), JceUtil.a(this.iEventState), JceUtil.a(this.iParticipant), JceUtil.a(this.iWinnerNum), JceUtil.a(this.tAwardInfo), JceUtil.a(this.lStartTimeSec), JceUtil.a(this.lEndTimeSec), JceUtil.a(this.iLeftTimeSec), JceUtil.a(this.sDefaultComment), JceUtil.a(this.lAgentUid), JceUtil.a(this.tTaskInfo)});
    }

    /**
     * Returns whatever super.clone yields, so callers get an Object and must cast it to
     * PickMeGameInfo.
     */
    public Object clone() {
        Object result = null;
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        // Reached only if super.clone throws CloneNotSupportedException; the exception is dropped
        // and null comes back, so callers must be ready for a null copy.
        return result;
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with its number in declaration order, 0 for lEvtId up to 16 for tTaskInfo;
     * readFrom expects the same pairing.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lEvtId, 0);
        stream.a(this.lRoomId, 1);
        stream.a(this.lAnchorUid, 2);
        // A null title is left out of the stream rather than written, and the same holds for
        // sDefaultComment at 14.
        if (this.sTitle != null) {
            stream.c(this.sTitle, 3);
        }
        stream.a(this.iDuration, 4);
        stream.a(this.iCreateType, 5);
        stream.a(this.iEventType, 6);
        stream.a(this.iEventState, 7);
        stream.a(this.iParticipant, 8);
        stream.a(this.iWinnerNum, 9);
        // The award struct, and the task struct at 16, are skipped when null, so an object built
        // by the default constructor writes neither.
        if (this.tAwardInfo != null) {
            stream.a(this.tAwardInfo, 10);
        }
        stream.a(this.lStartTimeSec, 11);
        stream.a(this.lEndTimeSec, 12);
        stream.a(this.iLeftTimeSec, 13);
        if (this.sDefaultComment != null) {
            stream.c(this.sDefaultComment, 14);
        }
        stream.a(this.lAgentUid, 15);
        if (this.tTaskInfo != null) {
            stream.a(this.tTaskInfo, 16);
        }
    }

    /**
     * Short name without the Java package prefix; fullClassName returns the package-qualified
     * form.
     */
    public String className() {
        return "Nimo.PickMeGameInfo";
    }

    /**
     * Static and shared by every instance; readFrom creates each one on first use and passes it in
     * on every later read, in place of a new object for each call.
     */
    static PMAwardInfo cache_tAwardInfo;
    static PMTaskInfo cache_tTaskInfo;

    /**
     * Reads the fields in the same order and with the same numbers that writeTo uses, passing in
     * each field's current value and storing every result through its setter.
     */
    public void readFrom(JceInputStream stream) {
        setLEvtId(stream.a(this.lEvtId, 0, false));
        setLRoomId(stream.a(this.lRoomId, 1, false));
        setLAnchorUid(stream.a(this.lAnchorUid, 2, false));
        setSTitle(stream.a(3, false));
        setIDuration(stream.a(this.iDuration, 4, false));
        setICreateType(stream.a(this.iCreateType, 5, false));
        setIEventType(stream.a(this.iEventType, 6, false));
        setIEventState(stream.a(this.iEventState, 7, false));
        setIParticipant(stream.a(this.iParticipant, 8, false));
        setIWinnerNum(stream.a(this.iWinnerNum, 9, false));
        // Lazy creation happens on the first read only; later calls on any instance reuse the same
        // static object.
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new PMAwardInfo();
        }
        setTAwardInfo((PMAwardInfo) stream.b(cache_tAwardInfo, 10, false));
        setLStartTimeSec(stream.a(this.lStartTimeSec, 11, false));
        setLEndTimeSec(stream.a(this.lEndTimeSec, 12, false));
        setILeftTimeSec(stream.a(this.iLeftTimeSec, 13, false));
        setSDefaultComment(stream.a(14, false));
        setLAgentUid(stream.a(this.lAgentUid, 15, false));
        if (cache_tTaskInfo == null) {
            cache_tTaskInfo = new PMTaskInfo();
        }
        setTTaskInfo((PMTaskInfo) stream.b(cache_tTaskInfo, 16, false));
    }

    /**
     * Appends every field with its name to the builder through a JceDisplayer, in declaration
     * order, passing the level on to that displayer.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lEvtId, "lEvtId");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lAnchorUid, "lAnchorUid");
        displayer.a(this.sTitle, "sTitle");
        displayer.a(this.iDuration, "iDuration");
        displayer.a(this.iCreateType, "iCreateType");
        displayer.a(this.iEventType, "iEventType");
        displayer.a(this.iEventState, "iEventState");
        displayer.a(this.iParticipant, "iParticipant");
        displayer.a(this.iWinnerNum, "iWinnerNum");
        displayer.a(this.tAwardInfo, "tAwardInfo");
        displayer.a(this.lStartTimeSec, "lStartTimeSec");
        displayer.a(this.lEndTimeSec, "lEndTimeSec");
        displayer.a(this.iLeftTimeSec, "iLeftTimeSec");
        displayer.a(this.sDefaultComment, "sDefaultComment");
        displayer.a(this.lAgentUid, "lAgentUid");
        displayer.a(this.tTaskInfo, "tTaskInfo");
    }

    /**
     * Builds a fresh JceOutputStream for each call, fills it with writeTo and writes its bytes as
     * a single array; CREATOR reads back exactly that array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Package-qualified form of the name returned by className.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.PickMeGameInfo";
    }
}
