/*
 * Holds thirteen values (four longs, five ints, two strings and two nested structs) and converts
 * them to and from a numbered binary stream. writeTo hands each field to a JceOutputStream with a
 * fixed number from 0 to 12, and readFrom reads them back with the same numbers, so the two must
 * change together. Parcel transport wraps this: writeToParcel stores the stream's bytes as one
 * byte array, and CREATOR turns that array back into an instance through readFrom. Many field
 * names match PickMeSettingInfo, but the numbers differ (sTitle is 2 here and 1 there; iCreateType
 * is 5 here and 0 there), so the two byte layouts are not interchangeable.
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

public class PickMeStartBroadcast extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one instance is shared by all objects of this class. readFrom creates it on first
     * use and passes it to the stream call for number 8; cache_tTaskInfo does the same for number
     * 12.
     */
    static PMAwardInfo cache_tAwardInfo;
    static PMTaskInfo cache_tTaskInfo;

    /**
     * Rebuilds instances written by writeToParcel. Since the parcel holds only one byte array,
     * reading must take exactly that array.
     */
    public static final Creator<PickMeStartBroadcast> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newStructArray(i);
        }

        // newArray(4), for example, returns an array of four null slots for the parcel framework
        // to fill.
        public PickMeStartBroadcast[] newStructArray(int i) {
            return new PickMeStartBroadcast[i];
        }

        public PickMeStartBroadcast fromParcel(Parcel parcel) {
            // Consumes the single array written by writeToParcel, wraps it in a new
            // JceInputStream, and lets a fresh instance's readFrom assign every field.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            PickMeStartBroadcast pickMeStartBroadcast = new PickMeStartBroadcast();
            pickMeStartBroadcast.readFrom(jceInputStream);
            return pickMeStartBroadcast;
        }
    };
    /**
     * Field declaration order here does not match the serialization numbers. The constructor,
     * writeTo, readFrom, equals, hashCode and display all follow the numbering instead, starting
     * with lEvtId and lRoomId.
     */
    public long lEndTimeSec = 0;
    public long lEvtId = 0;
    public long lRoomId = 0;
    public long lStartTimeSec = 0;
    public String sDefaultComment = "";
    public PMAwardInfo tAwardInfo = null;
    public PMTaskInfo tTaskInfo = null;
    public String sTitle = "";
    public int iDuration = 0;
    public int iEventType = 0;
    public int iCreateType = 0;
    public int iParticipant = 0;
    public int iWinnerNum = 0;

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Package-qualified name; className returns the shorter form without the com.duowan prefix.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.PickMeStartBroadcast";
    }

    public long getLEndTimeSec() {
        return this.lEndTimeSec;
    }

    public long getLEvtId() {
        return this.lEvtId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLStartTimeSec() {
        return this.lStartTimeSec;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public int getICreateType() {
        return this.iCreateType;
    }

    public int getIParticipant() {
        return this.iParticipant;
    }

    public int getIWinnerNum() {
        return this.iWinnerNum;
    }

    public String getSDefaultComment() {
        return this.sDefaultComment;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public PMAwardInfo getTAwardInfo() {
        return this.tAwardInfo;
    }

    public PMTaskInfo getTTaskInfo() {
        return this.tTaskInfo;
    }

    public void setLEndTimeSec(long lEndTimeSec) {
        this.lEndTimeSec = lEndTimeSec;
    }

    public void setLEvtId(long lEvtId) {
        this.lEvtId = lEvtId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLStartTimeSec(long lStartTimeSec) {
        this.lStartTimeSec = lStartTimeSec;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public void setICreateType(int iCreateType) {
        this.iCreateType = iCreateType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public void setIParticipant(int iParticipant) {
        this.iParticipant = iParticipant;
    }

    public void setIWinnerNum(int iWinnerNum) {
        this.iWinnerNum = iWinnerNum;
    }

    public void setSDefaultComment(String sDefaultComment) {
        this.sDefaultComment = sDefaultComment;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setTAwardInfo(PMAwardInfo tAwardInfo) {
        this.tAwardInfo = tAwardInfo;
    }

    public void setTTaskInfo(PMTaskInfo tTaskInfo) {
        this.tTaskInfo = tTaskInfo;
    }

    /**
     * Each setter receives the field's own initializer value, so a new instance has zero numbers,
     * empty strings and null award and task structs.
     */
    public PickMeStartBroadcast() {
        this.setLEvtId(this.lEvtId);
        this.setLRoomId(this.lRoomId);
        this.setSTitle(this.sTitle);
        this.setIDuration(this.iDuration);
        this.setIEventType(this.iEventType);
        this.setICreateType(this.iCreateType);
        this.setIParticipant(this.iParticipant);
        this.setIWinnerNum(this.iWinnerNum);
        this.setTAwardInfo(this.tAwardInfo);
        this.setLStartTimeSec(this.lStartTimeSec);
        this.setLEndTimeSec(this.lEndTimeSec);
        this.setSDefaultComment(this.sDefaultComment);
        this.setTTaskInfo(this.tTaskInfo);
    }

    /**
     * Parameter order matches the serialization numbers 0 to 12, not field declaration order. For
     * example, the tenth argument is lStartTimeSec, written with number 9. Nulls are stored as
     * given and later skipped by writeTo.
     */
    public PickMeStartBroadcast(long lEvtId, long lRoomId, String sTitle, int iDuration, int iEventType, int iCreateType, int iParticipant, int iWinnerNum, PMAwardInfo tAwardInfo, long lStartTimeSec, long lEndTimeSec, String sDefaultComment, PMTaskInfo tTaskInfo) {
        this.setLEvtId(lEvtId);
        this.setLRoomId(lRoomId);
        this.setSTitle(sTitle);
        this.setIDuration(iDuration);
        this.setIEventType(iEventType);
        this.setICreateType(iCreateType);
        this.setIParticipant(iParticipant);
        this.setIWinnerNum(iWinnerNum);
        this.setTAwardInfo(tAwardInfo);
        this.setLStartTimeSec(lStartTimeSec);
        this.setLEndTimeSec(lEndTimeSec);
        this.setSDefaultComment(sDefaultComment);
        this.setTTaskInfo(tTaskInfo);
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PickMeStartBroadcast broadcast = (PickMeStartBroadcast)o;
            // The thirteen fields are compared in numbering order, stopping at the first mismatch.
            // The exact runtime class is required, so a subclass instance never compares equal.
            return !JceUtil.a(this.lEvtId, broadcast.lEvtId)?false:(!JceUtil.a(this.lRoomId, broadcast.lRoomId)?false:(!JceUtil.a((Object)this.sTitle, (Object)broadcast.sTitle)?false:(!JceUtil.a(this.iDuration, broadcast.iDuration)?false:(!JceUtil.a(this.iEventType, broadcast.iEventType)?false:(!JceUtil.a(this.iCreateType, broadcast.iCreateType)?false:(!JceUtil.a(this.iParticipant, broadcast.iParticipant)?false:(!JceUtil.a(this.iWinnerNum, broadcast.iWinnerNum)?false:(!JceUtil.a(this.tAwardInfo, broadcast.tAwardInfo)?false:(!JceUtil.a(this.lStartTimeSec, broadcast.lStartTimeSec)?false:(!JceUtil.a(this.lEndTimeSec, broadcast.lEndTimeSec)?false:(!JceUtil.a((Object)this.sDefaultComment, (Object)broadcast.sDefaultComment)?false:JceUtil.a(this.tTaskInfo, broadcast.tTaskInfo))))))))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Builds a thirteen-element int array, one entry per field, and hashes it with
        // Arrays.hashCode, so swapping entries changes the result. It must cover the same fields
        // as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lEvtId), JceUtil.a(this.lRoomId), JceUtil.a(this.sTitle), JceUtil.a(this.iDuration), JceUtil.a(this.iEventType), JceUtil.a(this.iCreateType), JceUtil.a(this.iParticipant), JceUtil.a(this.iWinnerNum), JceUtil.a(this.tAwardInfo), JceUtil.a(this.lStartTimeSec), JceUtil.a(this.lEndTimeSec), JceUtil.a(this.sDefaultComment), JceUtil.a(this.tTaskInfo)});
    }

    /**
     * Returns whatever super.clone produces. A CloneNotSupportedException is swallowed and null is
     * returned in its place.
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
     * flags is ignored. The object is serialized through writeTo, and the bytes are written as one
     * array for CREATOR.fromParcel to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Longs and ints are always written. sTitle, tAwardInfo, sDefaultComment and tTaskInfo are
     * written only when non-null, so a null one leaves its number absent from the output.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lEvtId, 0);
        stream.a(this.lRoomId, 1);
        if(this.sTitle != null) {
            stream.c(this.sTitle, 2);
        }

        stream.a(this.iDuration, 3);
        stream.a(this.iEventType, 4);
        stream.a(this.iCreateType, 5);
        stream.a(this.iParticipant, 6);
        stream.a(this.iWinnerNum, 7);
        if(this.tAwardInfo != null) {
            stream.a(this.tAwardInfo, 8);
        }

        stream.a(this.lStartTimeSec, 9);
        stream.a(this.lEndTimeSec, 10);
        if(this.sDefaultComment != null) {
            stream.c(this.sDefaultComment, 11);
        }

        if(this.tTaskInfo != null) {
            stream.a(this.tTaskInfo, 12);
        }

    }

    public String className() {
        return "Nimo.PickMeStartBroadcast";
    }

    public void readFrom(JceInputStream stream) {
        // Uses the same numbers as writeTo in the same order. Each numeric call also receives the
        // field's current value, and every result is stored through its setter, so all thirteen
        // fields are reassigned.
        this.setLEvtId(stream.a(this.lEvtId, 0, false));
        this.setLRoomId(stream.a(this.lRoomId, 1, false));
        this.setSTitle(stream.a(2, false));
        this.setIDuration(stream.a(this.iDuration, 3, false));
        this.setIEventType(stream.a(this.iEventType, 4, false));
        this.setICreateType(stream.a(this.iCreateType, 5, false));
        this.setIParticipant(stream.a(this.iParticipant, 6, false));
        this.setIWinnerNum(stream.a(this.iWinnerNum, 7, false));
        // The shared static instance is created once and then reused by every later readFrom on
        // any instance of this class.
        if(cache_tAwardInfo == null) {
            cache_tAwardInfo = new PMAwardInfo();
        }

        // The two longs at numbers 9 and 10 follow the award struct, matching their position in
        // writeTo rather than their declaration at the top of the class.
        this.setTAwardInfo((PMAwardInfo)stream.b(cache_tAwardInfo, 8, false));
        this.setLStartTimeSec(stream.a(this.lStartTimeSec, 9, false));
        this.setLEndTimeSec(stream.a(this.lEndTimeSec, 10, false));
        this.setSDefaultComment(stream.a(11, false));
        if(cache_tTaskInfo == null) {
            cache_tTaskInfo = new PMTaskInfo();
        }

        this.setTTaskInfo((PMTaskInfo)stream.b(cache_tTaskInfo, 12, false));
    }

    /**
     * Appends the thirteen fields, each labeled with its field name, to builder at the given
     * indent level, in numbering order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lEvtId, "lEvtId");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.sTitle, "sTitle");
        displayer.a(this.iDuration, "iDuration");
        displayer.a(this.iEventType, "iEventType");
        displayer.a(this.iCreateType, "iCreateType");
        displayer.a(this.iParticipant, "iParticipant");
        displayer.a(this.iWinnerNum, "iWinnerNum");
        displayer.a(this.tAwardInfo, "tAwardInfo");
        displayer.a(this.lStartTimeSec, "lStartTimeSec");
        displayer.a(this.lEndTimeSec, "lEndTimeSec");
        displayer.a(this.sDefaultComment, "sDefaultComment");
        displayer.a(this.tTaskInfo, "tTaskInfo");
    }
}
