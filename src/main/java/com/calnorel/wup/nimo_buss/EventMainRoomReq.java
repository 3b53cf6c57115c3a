/*
 * Holds a request that pairs an event id with a room id, plus a language string and an optional
 * BaseParam, encoded with Jce tags 0 to 3. writeTo and readFrom must use the same tags. The
 * Parcelable methods carry that encoding as one byte array, and createFromParcel decodes it with
 * readFrom. The static BaseParam template is shared by all instances and created by the first
 * decode.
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

public class EventMainRoomReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template that tells the stream which struct type to build for tag 0; it is set up lazily by
     * readFrom.
     */
    static BaseParam cache_baseParam;

    public String className() {
        return "NimoBuss.EventMainRoomReq";
    }

    public String fullClassName() {
        return "EventMainRoomReq";
    }

    /**
     * Field initializers have run, so this leaves baseParam null, both ids 0 and the language as
     * empty text.
     */
    public EventMainRoomReq() {
        setBaseParam(null);
        setEventId(this.eventId);
        setRoomId(this.roomId);
        setLanguage(this.language);
    }

    public EventMainRoomReq(BaseParam baseParam2, long eventId2, long roomId2, String language2) {
        setBaseParam(baseParam2);
        setEventId(eventId2);
        setRoomId(roomId2);
        setLanguage(language2);
    }

    public void setBaseParam(BaseParam baseParam2) {
        this.baseParam = baseParam2;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setEventId(long eventId2) {
        this.eventId = eventId2;
    }

    public long getEventId() {
        return this.eventId;
    }

    public void setRoomId(long roomId2) {
        this.roomId = roomId2;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setLanguage(String language2) {
        this.language = language2;
    }

    public String getLanguage() {
        return this.language;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // BaseParam is the only field that may be missing from the output, because it defaults to
        // null.
        BaseParam baseParam2 = this.baseParam;
        if (baseParam2 != null) {
            jceOutputStream.write((JceStruct) baseParam2, 0);
        }
        // Both ids are primitives and are always written. A default request therefore encodes tags
        // 1, 2 and 3, with 0, 0 and empty text, and no tag 0.
        jceOutputStream.write(this.eventId, 1);
        jceOutputStream.write(this.roomId, 2);
        String lang = this.language;
        // The empty string default is still written; only a null language is skipped.
        if (lang != null) {
            jceOutputStream.write(lang, 3);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.eventId, "eventId");
        jceDisplayer.display(this.roomId, "roomId");
        jceDisplayer.display(this.language, "language");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EventMainRoomReq rhs = (EventMainRoomReq) obj;
        // Compares all four encoded fields in tag order.
        if (!JceUtil.equals(this.baseParam, rhs.baseParam) || !JceUtil.equals(this.eventId, rhs.eventId) || !JceUtil.equals(this.roomId, rhs.roomId) || !JceUtil.equals(this.language, rhs.language)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the four field hashes in tag order, matching the fields used by equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.eventId), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.language)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Keeps one shared template instead of allocating one per decode.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Optional read (false): a missing tag 0 does not throw, which matters because writeTo
        // omits a null baseParam.
        setBaseParam((BaseParam) jceInputStream.read((JceStruct) cache_baseParam, 0, false));
        // The current ids are passed as fallbacks for missing tags 1 and 2.
        setEventId(jceInputStream.read(this.eventId, 1, false));
        setRoomId(jceInputStream.read(this.roomId, 2, false));
        setLanguage(jceInputStream.readString(3, false));
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel stores only the Jce bytes, so flags are ignored.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<EventMainRoomReq> CREATOR = new Parcelable.Creator<EventMainRoomReq>() {

        @Override // android.os.Parcelable.Creator
        public EventMainRoomReq createFromParcel(Parcel parcel) {
            // Reads back the array from writeToParcel; readFrom then rebuilds the request in tag
            // order.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            EventMainRoomReq eventMainRoomReq = new EventMainRoomReq();
            eventMainRoomReq.readFrom(jceInputStream);
            return eventMainRoomReq;
        }

        @Override // android.os.Parcelable.Creator
        public EventMainRoomReq[] newArray(int i) {
            return new EventMainRoomReq[i];
        }
    };
    public BaseParam baseParam = null;
    public long eventId = 0;
    public String language = "";
    public long roomId = 0;
}
