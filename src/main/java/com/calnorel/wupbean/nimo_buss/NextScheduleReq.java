/*
 * Carries a request built from a nested BaseParam, two longs and three strings, encoded as a JCE
 * struct under tags 0 to 5 and also sendable through an Android Parcel. writeTo skips the nested
 * struct and the strings when they are null but always writes the longs. readFrom reads every tag
 * as optional, using a shared static BaseParam prototype for tag 0. The Parcel methods carry
 * exactly these JCE bytes, and equals and hashCode cover all six fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class NextScheduleReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Android locates this field by name to recreate the request from a Parcel.
     */
    public static final Creator<NextScheduleReq> CREATOR;
    // Prototype instance that tells JceInputStream which type to read.
    static BaseParam cache_baseParam;
    /**
     * Tag 0. It is null by default, and in that case writeTo leaves the tag out.
     */
    public BaseParam baseParam;
    /**
     * Tags 1 and 2 hold the two longs, which writeTo always writes.
     */
    public long currentRoomId;
    public long eventId;
    /**
     * Tags 3, 4 and 5 hold the three strings, which start empty and are skipped by writeTo only
     * when null.
     */
    public String language;
    public String lcid;
    public String requestSource;

    static class ParcelCreator implements Creator<NextScheduleReq> {
        ParcelCreator() {
        }

        /**
         * Rebuilds the request from the bytes produced by writeToParcel, starting from the default
         * constructor's values.
         */
        public NextScheduleReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            NextScheduleReq nextScheduleReq = new NextScheduleReq();
            nextScheduleReq.readFrom(jceInputStream);
            return nextScheduleReq;
        }

        public NextScheduleReq[] newArray(int i) {
            return new NextScheduleReq[i];
        }
    }

    static {
        CREATOR = new ParcelCreator();
    }

    /**
     * Strings default to empty rather than null, so a default request still encodes tags 3 to 5.
     * baseParam stays null and is omitted.
     */
    public NextScheduleReq() {
        this.baseParam = null;
        this.currentRoomId = 0;
        this.eventId = 0;
        this.language = "";
        this.lcid = "";
        this.requestSource = "";
        setBaseParam(this.baseParam);
        setCurrentRoomId(this.currentRoomId);
        setEventId(this.eventId);
        setLanguage(this.language);
        setLcid(this.lcid);
        setRequestSource(this.requestSource);
    }

    /**
     * Assigns through the setters with no prior defaults. Null arguments are allowed, and writeTo
     * then omits those tags.
     */
    public NextScheduleReq(BaseParam baseParam, long currentRoomId, long eventId, String language, String lcid, String requestSource) {
        setBaseParam(baseParam);
        setCurrentRoomId(currentRoomId);
        setEventId(eventId);
        setLanguage(language);
        setLcid(lcid);
        setRequestSource(requestSource);
    }

    public String className() {
        return "NimoBuss.NextScheduleReq";
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.currentRoomId, "currentRoomId");
        jceDisplayer.display(this.eventId, "eventId");
        jceDisplayer.display(this.language, "language");
        jceDisplayer.display(this.lcid, "lcid");
        jceDisplayer.display(this.requestSource, "requestSource");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NextScheduleReq nextScheduleReq = (NextScheduleReq) obj;
        // Compares the same six fields in the same order that hashCode uses, so equal requests
        // hash alike.
        return JceUtil.equals(this.baseParam, nextScheduleReq.baseParam) && JceUtil.equals(this.currentRoomId, nextScheduleReq.currentRoomId) && JceUtil.equals(this.eventId, nextScheduleReq.eventId) && JceUtil.equals(this.language, nextScheduleReq.language) && JceUtil.equals(this.lcid, nextScheduleReq.lcid) && JceUtil.equals(this.requestSource, nextScheduleReq.requestSource);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NextScheduleReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public long getCurrentRoomId() {
        return this.currentRoomId;
    }

    public long getEventId() {
        return this.eventId;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLcid() {
        return this.lcid;
    }

    public String getRequestSource() {
        return this.requestSource;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.currentRoomId), JceUtil.hashCode(this.eventId), JceUtil.hashCode(this.language), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.requestSource)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype tells the stream which struct type to build for tag 0. It is created once,
        // on the first read, and shared across instances.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Read as optional, so a missing tag 0 does not throw. The result is cast to BaseParam and
        // replaces the current value.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // The existing field values are passed to the stream as the values for tags 1 and 2.
        setCurrentRoomId(jceInputStream.read(this.currentRoomId, 1, false));
        setEventId(jceInputStream.read(this.eventId, 2, false));
        // Each string tag is read as optional, and its result overwrites the default empty string.
        setLanguage(jceInputStream.readString(3, false));
        setLcid(jceInputStream.readString(4, false));
        setRequestSource(jceInputStream.readString(5, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    /**
     * The tag numbers here must match readFrom. Changing any one of them breaks decoding of data
     * written by the other side.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        jceOutputStream.write(this.currentRoomId, 1);
        jceOutputStream.write(this.eventId, 2);
        if (this.language != null) {
            jceOutputStream.write(this.language, 3);
        }
        if (this.lcid != null) {
            jceOutputStream.write(this.lcid, 4);
        }
        if (this.requestSource != null) {
            jceOutputStream.write(this.requestSource, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument goes unused. The Parcel receives a single byte array holding the full JCE
     * encoding, which createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
