/*
 * Holds nine values (five ints, two strings and two nested structs) and converts them to and from
 * a numbered binary stream. writeTo hands each field to a JceOutputStream with a fixed number from
 * 0 to 8, and readFrom pulls them back with the same numbers, so the two methods must stay in
 * step. Parcel transport is layered on top: writeToParcel stores the stream's bytes as one byte
 * array, and CREATOR rebuilds an instance by feeding that array to readFrom. equals, hashCode and
 * display each walk all nine fields in the numbering order.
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

public class PickMeSettingInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one instance is shared by every PickMeSettingInfo. readFrom creates it on first
     * use and passes it to the stream call for number 6; cache_tTaskInfo below plays the same part
     * for number 8.
     */
    static PMAwardInfo cache_tAwardInfo;
    static PMTaskInfo cache_tTaskInfo;

    /**
     * Rebuilds instances written by writeToParcel. The parcel carries only one byte array, so this
     * side must read exactly that array and nothing else.
     */
    public static final Creator<PickMeSettingInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newStructArray(i);
        }

        // newArray(3), for example, returns an array of three null slots for the parcel framework
        // to fill.
        public PickMeSettingInfo[] newStructArray(int i) {
            return new PickMeSettingInfo[i];
        }

        public PickMeSettingInfo fromParcel(Parcel parcel) {
            // Reads the whole serialized record as a single array, matching the single
            // writeByteArray call in writeToParcel. A fresh instance's readFrom then assigns every
            // field from it.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            PickMeSettingInfo pickMeSettingInfo = new PickMeSettingInfo();
            pickMeSettingInfo.readFrom(jceInputStream);
            return pickMeSettingInfo;
        }
    };
    /**
     * Initial values are what the no-argument constructor leaves in place. Strings start empty
     * rather than null, and the two nested structs start null.
     */
    public int iCreateType = 0;
    public String sTitle = "";
    public int iDuration = 0;
    public int iEventType = 0;
    public int iParticipant = 0;
    public int iWinnerNum = 0;
    public PMAwardInfo tAwardInfo = null;
    public String sDefaultComment = "";
    public PMTaskInfo tTaskInfo = null;

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Package-qualified name; className returns a shorter form without the com.duowan prefix.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.PickMeSettingInfo";
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public int getICreateType() {
        return this.iCreateType;
    }

    public int getIEventType() {
        return this.iEventType;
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
     * Each setter receives the field's own initializer value, so a new instance has zeros, empty
     * strings and null award and task structs.
     */
    public PickMeSettingInfo() {
        this.setICreateType(this.iCreateType);
        this.setSTitle(this.sTitle);
        this.setIDuration(this.iDuration);
        this.setIEventType(this.iEventType);
        this.setIParticipant(this.iParticipant);
        this.setIWinnerNum(this.iWinnerNum);
        this.setTAwardInfo(this.tAwardInfo);
        this.setSDefaultComment(this.sDefaultComment);
        this.setTTaskInfo(this.tTaskInfo);
    }

    /**
     * Parameter order follows the serialization numbers 0 to 8. Null strings or structs are stored
     * as given, and writeTo later skips them.
     */
    public PickMeSettingInfo(int iCreateType, String sTitle, int iDuration, int iEventType, int iParticipant, int iWinnerNum, PMAwardInfo tAwardInfo, String sDefaultComment, PMTaskInfo tTaskInfo) {
        this.setICreateType(iCreateType);
        this.setSTitle(sTitle);
        this.setIDuration(iDuration);
        this.setIEventType(iEventType);
        this.setIParticipant(iParticipant);
        this.setIWinnerNum(iWinnerNum);
        this.setTAwardInfo(tAwardInfo);
        this.setSDefaultComment(sDefaultComment);
        this.setTTaskInfo(tTaskInfo);
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PickMeSettingInfo info = (PickMeSettingInfo)o;
            // The fields are compared in numbering order, and the chain stops at the first
            // mismatch. The exact runtime class is checked first, so a subclass instance is never
            // equal to this one.
            return !JceUtil.a(this.iCreateType, info.iCreateType)?false:(!JceUtil.a((Object)this.sTitle, (Object)info.sTitle)?false:(!JceUtil.a(this.iDuration, info.iDuration)?false:(!JceUtil.a(this.iEventType, info.iEventType)?false:(!JceUtil.a(this.iParticipant, info.iParticipant)?false:(!JceUtil.a(this.iWinnerNum, info.iWinnerNum)?false:(!JceUtil.a(this.tAwardInfo, info.tAwardInfo)?false:(!JceUtil.a((Object)this.sDefaultComment, (Object)info.sDefaultComment)?false:JceUtil.a(this.tTaskInfo, info.tTaskInfo))))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Packs one int per field into an array and hashes it with Arrays.hashCode, so the result
        // depends on field order. It covers the same nine fields as equals; a field added to one
        // must be added to the other.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCreateType), JceUtil.a(this.sTitle), JceUtil.a(this.iDuration), JceUtil.a(this.iEventType), JceUtil.a(this.iParticipant), JceUtil.a(this.iWinnerNum), JceUtil.a(this.tAwardInfo), JceUtil.a(this.sDefaultComment), JceUtil.a(this.tTaskInfo)});
    }

    /**
     * Returns whatever super.clone produces. If that throws CloneNotSupportedException, the
     * exception is swallowed and null is returned instead of an error.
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
     * flags is ignored. The fields are serialized through writeTo, and the resulting bytes are
     * written as one array that CREATOR.fromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Ints are always written. Strings and nested structs are written only when non-null, so a
     * null field is simply absent from the output.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCreateType, 0);
        if(this.sTitle != null) {
            stream.c(this.sTitle, 1);
        }

        stream.a(this.iDuration, 2);
        stream.a(this.iEventType, 3);
        stream.a(this.iParticipant, 4);
        stream.a(this.iWinnerNum, 5);
        if(this.tAwardInfo != null) {
            stream.a(this.tAwardInfo, 6);
        }

        if(this.sDefaultComment != null) {
            stream.c(this.sDefaultComment, 7);
        }

        if(this.tTaskInfo != null) {
            stream.a(this.tTaskInfo, 8);
        }

    }

    public String className() {
        return "Nimo.PickMeSettingInfo";
    }

    public void readFrom(JceInputStream stream) {
        // Numbers mirror writeTo. Each int call also receives the field's current value, and every
        // result goes through its setter, so all nine fields are reassigned on each call.
        this.setICreateType(stream.a(this.iCreateType, 0, false));
        this.setSTitle(stream.a(1, false));
        this.setIDuration(stream.a(this.iDuration, 2, false));
        this.setIEventType(stream.a(this.iEventType, 3, false));
        this.setIParticipant(stream.a(this.iParticipant, 4, false));
        this.setIWinnerNum(stream.a(this.iWinnerNum, 5, false));
        // The shared static instance is created only once and is reused by every later readFrom on
        // any instance.
        if(cache_tAwardInfo == null) {
            cache_tAwardInfo = new PMAwardInfo();
        }

        this.setTAwardInfo((PMAwardInfo)stream.b(cache_tAwardInfo, 6, false));
        this.setSDefaultComment(stream.a(7, false));
        if(cache_tTaskInfo == null) {
            cache_tTaskInfo = new PMTaskInfo();
        }

        this.setTTaskInfo((PMTaskInfo)stream.b(cache_tTaskInfo, 8, false));
    }

    /**
     * Appends each field, labeled with its field name, to builder at the given indent level, in
     * the same order as writeTo.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCreateType, "iCreateType");
        displayer.a(this.sTitle, "sTitle");
        displayer.a(this.iDuration, "iDuration");
        displayer.a(this.iEventType, "iEventType");
        displayer.a(this.iParticipant, "iParticipant");
        displayer.a(this.iWinnerNum, "iWinnerNum");
        displayer.a(this.tAwardInfo, "tAwardInfo");
        displayer.a(this.sDefaultComment, "sDefaultComment");
        displayer.a(this.tTaskInfo, "tTaskInfo");
    }
}
