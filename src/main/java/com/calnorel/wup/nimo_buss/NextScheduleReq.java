/*
 * Carries a request made of a BaseParam block, a room id, an event id and three strings, and
 * converts it to and from the JCE tagged format and Android Parcels. writeTo, readFrom and display
 * all handle the fields as tags 0 through 5 in declaration order. The Parcel methods wrap that
 * same encoding in a single byte array. The static cache_baseParam is shared by all instances; it
 * is created on the first readFrom call and then passed to the stream as the object for tag 0.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NextScheduleReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across every instance and every decode; it stays null until readFrom first runs.
     */
    static BaseParam cache_baseParam;
    /**
     * Null by default, and writeTo leaves tag 0 out while it is null.
     */
    public BaseParam baseParam = null;
    public long currentRoomId = 0;
    public long eventId = 0;
    public String language = "";
    public String lcid = "";
    public String requestSource = "";

    /**
     * Routes each default value through its setter, so a new request starts with a null baseParam,
     * zero ids and empty strings.
     */
    public NextScheduleReq() {
        setBaseParam(this.baseParam);
        setCurrentRoomId(this.currentRoomId);
        setEventId(this.eventId);
        setLanguage(this.language);
        setLcid(this.lcid);
        setRequestSource(this.requestSource);
    }

    public NextScheduleReq(BaseParam baseParam, long currentRoomId, long eventId, String language, String lcid, String requestSource) {
        setBaseParam(baseParam);
        setCurrentRoomId(currentRoomId);
        setEventId(eventId);
        setLanguage(language);
        setLcid(lcid);
        setRequestSource(requestSource);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getCurrentRoomId() {
        return this.currentRoomId;
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public long getEventId() {
        return this.eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLcid() {
        return this.lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getRequestSource() {
        return this.requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NextScheduleReq nextScheduleReq = (NextScheduleReq) obj;
        // Compares all six fields, including the nested BaseParam through JceUtil.equals, so two
        // requests that differ only in requestSource are unequal.
        return JceUtil.equals(this.baseParam, nextScheduleReq.baseParam) && JceUtil.equals(this.currentRoomId, nextScheduleReq.currentRoomId) && JceUtil.equals(this.eventId, nextScheduleReq.eventId) && JceUtil.equals(this.language, nextScheduleReq.language) && JceUtil.equals(this.lcid, nextScheduleReq.lcid) && JceUtil.equals(this.requestSource, nextScheduleReq.requestSource);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same six fields in tag order, which keeps hashCode consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.currentRoomId), JceUtil.hashCode(this.eventId), JceUtil.hashCode(this.language), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.requestSource)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The null return happens only if super.clone throws, and the class declares
            // Cloneable, so callers normally get a copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NextScheduleReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NextScheduleReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Reference fields are written only when non-null, while the longs at tags 1 and 2 are
        // always written; for a default-constructed request, tag 0 is skipped and tags 1 through 5
        // are written, with the three strings written as empty.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        jceOutputStream.write(this.currentRoomId, 1);
        jceOutputStream.write(this.eventId, 2);
        String language = this.language;
        if (language != null) {
            jceOutputStream.write(language, 3);
        }
        String lcid = this.lcid;
        if (lcid != null) {
            jceOutputStream.write(lcid, 4);
        }
        String requestSource = this.requestSource;
        if (requestSource != null) {
            jceOutputStream.write(requestSource, 5);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the template lazily on the first decode; later decodes of any instance reuse the
        // same object.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Tag 0 is optional, so input without a BaseParam does not fail the decode; the result is
        // cast back to BaseParam.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // The current field value is passed in as the value kept when the tag is absent, so on a
        // fresh object a missing id stays 0.
        setCurrentRoomId(jceInputStream.read(this.currentRoomId, 1, false));
        setEventId(jceInputStream.read(this.eventId, 2, false));
        setLanguage(jceInputStream.readString(3, false));
        setLcid(jceInputStream.readString(4, false));
        setRequestSource(jceInputStream.readString(5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.currentRoomId, "currentRoomId");
        jceDisplayer.display(this.eventId, "eventId");
        jceDisplayer.display(this.language, "language");
        jceDisplayer.display(this.lcid, "lcid");
        jceDisplayer.display(this.requestSource, "requestSource");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NextScheduleReq> CREATOR = new Parcelable.Creator<NextScheduleReq>() {

        @Override // android.os.Parcelable.Creator
        public NextScheduleReq[] newArray(int i) {
            return new NextScheduleReq[i];
        }

        @Override // android.os.Parcelable.Creator
        public NextScheduleReq createFromParcel(Parcel parcel) {
            // Decodes into a new default instance rather than reusing one, so no field values
            // carry over between parcels.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            NextScheduleReq nextScheduleReq = new NextScheduleReq();
            nextScheduleReq.readFrom(jceInputStream);
            return nextScheduleReq;
        }
    };
}
