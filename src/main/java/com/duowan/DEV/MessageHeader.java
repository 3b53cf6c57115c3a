/*
 * Holds three string fields (messId, messType, extUuid) and two int fields (roomId, pushTime),
 * serialized in that order as field numbers 0 through 4 through the Jce streams. writeTo and
 * readFrom must use the same numbers. The parcel form wraps the output of writeTo in one byte
 * array, which CREATOR feeds back through readFrom. equals, hashCode and display each walk all
 * five fields in the same order.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MessageHeader extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds a header from a parcel only when the parcel holds the byte array written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<MessageHeader> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseMessageHeader(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createMessageHeaderArray(size);
        }

        public MessageHeader parseMessageHeader(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            MessageHeader header = new MessageHeader();
            header.readFrom(stream);
            return header;
        }

        public MessageHeader[] createMessageHeaderArray(int size) {
            return new MessageHeader[size];
        }
    };
    /**
     * Strings default to empty and ints to 0, so a default header still writes all five fields.
     */
    public String messId = "";
    public String messType = "";
    public String extUuid = "";
    public int roomId = 0;
    public int pushTime = 0;

    /**
     * Each setter receives the field's own current value, so the defaults above stay unchanged.
     */
    public MessageHeader() {
        this.setMessId(this.messId);
        this.setMessType(this.messType);
        this.setExtUuid(this.extUuid);
        this.setRoomId(this.roomId);
        this.setPushTime(this.pushTime);
    }

    /**
     * Any of the three strings may be null, and writeTo then leaves that field out, while the two
     * ints are always written.
     */
    public MessageHeader(String messId, String messType, String extUuid, int roomId, int pushTime) {
        this.setMessId(messId);
        this.setMessType(messType);
        this.setExtUuid(extUuid);
        this.setRoomId(roomId);
        this.setPushTime(pushTime);
    }

    public String getMessId() {
        return this.messId;
    }

    public void setMessId(String messId) {
        this.messId = messId;
    }

    public String getMessType() {
        return this.messType;
    }

    public void setMessType(String messType) {
        this.messType = messType;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getPushTime() {
        return this.pushTime;
    }

    public void setPushTime(int pushTime) {
        this.pushTime = pushTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MessageHeader other = (MessageHeader) o;
            return JceUtil.a((Object) this.messId, (Object) other.messId) && JceUtil.a((Object) this.messType, (Object) other.messType) && JceUtil.a((Object) this.extUuid, (Object) other.extUuid) && JceUtil.a(this.roomId, other.roomId) && JceUtil.a(this.pushTime, other.pushTime);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // All five per-field values feed Arrays.hashCode in declaration order, so each position
        // counts: values 0,0,0,0,0 give 31^5 = 28629151.
        int[] hashes = new int[]{JceUtil.a(this.messId), JceUtil.a(this.messType), JceUtil.a(this.extUuid), JceUtil.a(this.roomId), JceUtil.a(this.pushTime)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        // Stays null if super.clone throws CloneNotSupportedException, and that null is then
        // returned.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.messId != null) {
            stream.c(this.messId, 0);
        }
        if (this.messType != null) {
            stream.c(this.messType, 1);
        }
        if (this.extUuid != null) {
            stream.c(this.extUuid, 2);
        }
        // Ints cannot be null, so roomId and pushTime are written on every call, unlike the
        // strings above.
        stream.a(this.roomId, 3);
        stream.a(this.pushTime, 4);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.setMessId(stream.a(0, false));
        this.setMessType(stream.a(1, false));
        this.setExtUuid(stream.a(2, false));
        // Unlike the string reads, these calls pass the current roomId and pushTime to the stream
        // together with field numbers 3 and 4.
        this.setRoomId(stream.a(this.roomId, 3, false));
        this.setPushTime(stream.a(this.pushTime, 4, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.messId, "messId");
        displayer.a(this.messType, "messType");
        displayer.a(this.extUuid, "extUuid");
        displayer.a(this.roomId, "roomId");
        displayer.a(this.pushTime, "pushTime");
    }

    public String className() {
        return "DEV.MessageHeader";
    }

    public String fullClassName() {
        return "com.duowan.DEV.MessageHeader";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
