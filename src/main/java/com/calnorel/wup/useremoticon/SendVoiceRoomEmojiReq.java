/*
 * Carries a UserId tUser, a long lAnchorId and a String sEmojiCode, which writeTo encodes to JCE
 * under tags 0, 1 and 2 and readFrom decodes in the same ascending tag order. The Parcelable
 * methods reuse that encoding: they write it into a Parcel as one byte array and rebuild a default
 * instance from it. equals and hashCode cover all three fields, and the static cache_tUser gives
 * every readFrom call a shared template for the user struct.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SendVoiceRoomEmojiReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built on the first readFrom and reused afterwards by all instances as the template for tag
     * 0.
     */
    static UserId cache_tUser;
    public long lAnchorId = 0;
    public String sEmojiCode = "";
    public UserId tUser = null;

    /**
     * Passes the field initializers through the setters, so a new request has tUser null,
     * lAnchorId 0 and sEmojiCode empty.
     */
    public SendVoiceRoomEmojiReq() {
        setTUser(this.tUser);
        setLAnchorId(this.lAnchorId);
        setSEmojiCode(this.sEmojiCode);
    }

    /**
     * Values are stored as given, with no null or range checks; a null tUser or sEmojiCode is
     * later left out by writeTo.
     */
    public SendVoiceRoomEmojiReq(UserId tUser, long lAnchorId, String sEmojiCode) {
        setTUser(tUser);
        setLAnchorId(lAnchorId);
        setSEmojiCode(sEmojiCode);
    }

    public String className() {
        return "Nimo.SendVoiceRoomEmojiReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lAnchorId, "lAnchorId");
        jceDisplayer.display(this.sEmojiCode, "sEmojiCode");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            SendVoiceRoomEmojiReq sendVoiceRoomEmojiReq = (SendVoiceRoomEmojiReq) obj;
            // Stops at the first mismatch in tag order; all three fields must match, and differing
            // classes never compare equal even when the fields do.
            if (!JceUtil.equals(this.tUser, sendVoiceRoomEmojiReq.tUser) || !JceUtil.equals(this.lAnchorId, sendVoiceRoomEmojiReq.lAnchorId) || !JceUtil.equals(this.sEmojiCode, sendVoiceRoomEmojiReq.sEmojiCode)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendVoiceRoomEmojiReq";
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public String getSEmojiCode() {
        return this.sEmojiCode;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public int hashCode() {
        // Field hashes a, b, c give 31*(31*(31+a)+b)+c, so changing only sEmojiCode changes c and
        // shifts the result by the same amount.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.sEmojiCode)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // The current value is the fallback, so a missing tag 1 leaves lAnchorId unchanged.
        setLAnchorId(jceInputStream.read(this.lAnchorId, 1, false));
        // readString has no fallback argument, so the field takes whatever the stream returns for
        // tag 2, even when the tag is missing.
        setSEmojiCode(jceInputStream.readString(2, false));
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public void setSEmojiCode(String sEmojiCode) {
        this.sEmojiCode = sEmojiCode;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is copied to a local and written only when non-null, so a null
        // tUser or sEmojiCode drops tag 0 or tag 2 from the bytes.
        UserId tUser = this.tUser;
        if (tUser != null) {
            jceOutputStream.write(tUser, 0);
        }
        jceOutputStream.write(this.lAnchorId, 1);
        String sEmojiCode = this.sEmojiCode;
        if (sEmojiCode != null) {
            jceOutputStream.write(sEmojiCode, 2);
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel gets the whole JCE encoding as one byte array, so any change to writeTo
        // changes the Parcel form too.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendVoiceRoomEmojiReq> CREATOR = new Parcelable.Creator<SendVoiceRoomEmojiReq>() {
        @Override
        public SendVoiceRoomEmojiReq createFromParcel(Parcel parcel) {
            // Expects the exact array that writeToParcel wrote, and decodes it into a new default
            // request.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SendVoiceRoomEmojiReq sendVoiceRoomEmojiReq = new SendVoiceRoomEmojiReq();
            sendVoiceRoomEmojiReq.readFrom(jceInputStream);
            return sendVoiceRoomEmojiReq;
        }
        
        @Override
        public SendVoiceRoomEmojiReq[] newArray(int size) {
            return new SendVoiceRoomEmojiReq[size];
        }
    };
}
