/*
 * Carries two strings, event and content, serialized as field numbers 0 and 1 through the Jce
 * streams; writeTo and readFrom must agree on these numbers. Parceling wraps the same encoding in
 * a single byte array, and equals, hashCode and display all cover exactly these two fields.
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

public class MessageBody extends JceStruct implements Parcelable, Cloneable {

    /**
     * createFromParcel reads back the array that writeToParcel wrote and rebuilds the body through
     * readFrom, so the two methods must stay symmetric.
     */
    public static final Creator<MessageBody> CREATOR = new Creator() {
        @Override
        public MessageBody createFromParcel(Parcel parcel) {
            return parseMessageBody(parcel);
        }

        @Override
        public MessageBody[] newArray(int size) {
            return createMessageBodyArray(size);
        }

        public MessageBody parseMessageBody(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            MessageBody body = new MessageBody();
            body.readFrom(stream);
            return body;
        }

        public MessageBody[] createMessageBodyArray(int size) {
            return new MessageBody[size];
        }
    };
    /**
     * Both strings start empty rather than null, so a default body writes both fields.
     */
    public String event = "";
    public String content = "";

    /**
     * Reassigns each field to itself, which leaves both as empty strings.
     */
    public MessageBody() {
        this.setEvent(this.event);
        this.setContent(this.content);
    }

    /**
     * Accepts null for either argument; writeTo then leaves that field out.
     */
    public MessageBody(String event, String content) {
        this.setEvent(event);
        this.setContent(content);
    }

    public String getEvent() {
        return this.event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MessageBody other = (MessageBody) o;
            return JceUtil.a((Object) this.event, (Object) other.event) && JceUtil.a((Object) this.content, (Object) other.content);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Field order matters here: with per-field values 1 and 2, the result is 31*(31*1+1)+2 =
        // 994.
        int[] hashes = new int[]{JceUtil.a(this.event), JceUtil.a(this.content)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Only a null string is skipped; an empty string is still written.
        if (this.event != null) {
            stream.c(this.event, 0);
        }
        if (this.content != null) {
            stream.c(this.content, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Both setters run every time, so any earlier values are overwritten by what the stream
        // returns for field numbers 0 and 1.
        this.setEvent(stream.a(0, false));
        this.setContent(stream.a(1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.event, "event");
        displayer.a(this.content, "content");
    }

    public String className() {
        return "DEV.MessageBody";
    }

    public String fullClassName() {
        return "com.duowan.DEV.MessageBody";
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
