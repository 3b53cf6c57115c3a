/*
 * Pairs a MessageHeader with a MessageBody and serializes them through the Jce streams, the header
 * under field number 0 and the body under field number 1; writeTo and readFrom must keep these
 * numbers in step. Android parceling reuses the same encoding: writeToParcel stores the output of
 * writeTo as one byte array, and CREATOR loads that array into an input stream and calls readFrom
 * on a fresh Message. Either part may be null.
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

public class Message extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reverses writeToParcel, so the parcel must hold exactly the byte array that method wrote.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseMessage(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createMessageArray(size);
        }

        public Message parseMessage(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            Message message = new Message();
            message.readFrom(stream);
            return message;
        }

        public Message[] createMessageArray(int size) {
            return new Message[size];
        }
    };
    public MessageHeader header = null;
    public MessageBody body = null;
    /**
     * Created on the first readFrom and then shared by every Message instance, it is passed to
     * stream.b alongside field number 0, instead of a new object on each read; cache_body plays
     * the same role for field 1.
     */
    static MessageHeader cache_header;
    static MessageBody cache_body;

    /**
     * Leaves both parts null, so writeTo on a fresh Message writes nothing.
     */
    public Message() {
        this.setHeader(this.header);
        this.setBody(this.body);
    }

    public Message(MessageHeader header, MessageBody body) {
        this.setHeader(header);
        this.setBody(body);
    }

    public MessageHeader getHeader() {
        return this.header;
    }

    public void setHeader(MessageHeader header) {
        this.header = header;
    }

    public MessageBody getBody() {
        return this.body;
    }

    public void setBody(MessageBody body) {
        this.body = body;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Message other = (Message) o;
            return JceUtil.a(this.header, other.header) && JceUtil.a(this.body, other.body);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.header), JceUtil.a(this.body)};
        // The order of header then body matters; with part values 0 and 0, Arrays.hashCode gives
        // 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Null is returned when super.clone throws CloneNotSupportedException, so callers need to
        // check for it.
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null part is left out of the output instead of being written as a placeholder.
        if (this.header != null) {
            stream.a(this.header, 0);
        }
        if (this.body != null) {
            stream.a(this.body, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_header == null) {
            cache_header = new MessageHeader();
        }
        this.setHeader((MessageHeader) stream.b(cache_header, 0, false));
        if (cache_body == null) {
            cache_body = new MessageBody();
        }
        this.setBody((MessageBody) stream.b(cache_body, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.header, "header");
        displayer.a(this.body, "body");
    }

    public String className() {
        return "DEV.Message";
    }

    public String fullClassName() {
        return "com.duowan.DEV.Message";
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
