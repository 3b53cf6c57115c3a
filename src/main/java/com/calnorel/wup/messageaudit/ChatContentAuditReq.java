/*
 * Carries a chat text, the sender's UserId and a long identifier as one JCE struct, and moves it
 * through both the JCE wire format and Android Parcels. writeTo and readFrom form the only
 * encoding pair. writeToParcel encodes with writeTo and stores the bytes, and CREATOR rebuilds an
 * instance by passing those bytes back to readFrom, so both methods must keep the same tags (0
 * user, 1 id, 2 content). The static cache_tUser is shared by every instance and is used only as
 * the UserId template that readFrom hands to the reader.
 */
package com.calnorel.wup.messageaudit;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ChatContentAuditReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * The parcel holds only the JCE bytes, not separate fields, so this creator takes every field
     * from readFrom on a default instance and picks up any change to writeTo automatically.
     */
    public static final Creator<ChatContentAuditReq> CREATOR = new Creator<ChatContentAuditReq>() {
        @Override
        public ChatContentAuditReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            ChatContentAuditReq req = new ChatContentAuditReq();
            req.readFrom(jis);
            return req;
        }

        @Override
        public ChatContentAuditReq[] newArray(int size) {
            return new ChatContentAuditReq[size];
        }
    };
    /**
     * Built once, by the first readFrom call on any instance, then reused by every later read as
     * the UserId template for tag 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lAnchorId = 0;
    public String sContent = "";

    /**
     * Re-sets each field to its own initializer, so a new object has a null tUser, lAnchorId 0 and
     * an empty sContent.
     */
    public ChatContentAuditReq() {
        setTUser(this.tUser);
        setLAnchorId(this.lAnchorId);
        setSContent(this.sContent);
    }

    public ChatContentAuditReq(UserId tUser, long lAnchorId, String sContent) {
        setTUser(tUser);
        setLAnchorId(lAnchorId);
        setSContent(sContent);
    }

    public String className() {
        return "Nimo.ChatContentAuditReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.messageaudit.ChatContentAuditReq";
    }

    /**
     * A null tUser or sContent is left out of the stream, while lAnchorId is written on every
     * call, even when it is 0.
     */
    @Override
    public void writeTo(JceOutputStream jos) {
        if (this.tUser != null) {
            jos.write(this.tUser, 0);
        }
        jos.write(this.lAnchorId, 1);
        if (this.sContent != null) {
            jos.write(this.sContent, 2);
        }
    }

    public void display(StringBuilder sb, int paramInt) {
        JceDisplayer jd = new JceDisplayer(sb, paramInt);
        jd.display(this.tUser, "tUser");
        jd.display(this.lAnchorId, "lAnchorId");
        jd.display(this.sContent, "sContent");
    }

    @Override
    public void readFrom(JceInputStream jis) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jis.read(cache_tUser, 0, false));
        // The current value is given as the default, so a stream without tag 1 leaves lAnchorId
        // unchanged; all three reads pass false, so no tag is required.
        setLAnchorId(jis.read(this.lAnchorId, 1, false));
        setSContent(jis.readString(2, false));
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Using getClass rather than instanceof means a subclass instance never equals a
        // ChatContentAuditReq.
        if (obj == null || getClass() != obj.getClass())
            return false;
        ChatContentAuditReq other = (ChatContentAuditReq) obj;
        if (!JceUtil.equals(this.tUser, other.tUser))
            return false;
        if (!JceUtil.equals(this.lAnchorId, other.lAnchorId))
            return false;
        if (!JceUtil.equals(this.sContent, other.sContent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, in tag order; Arrays.hashCode then
        // returns 31*(31*(31+h0)+h1)+h2.
        int[] arrayOfInt = new int[3];
        arrayOfInt[0] = JceUtil.hashCode(this.tUser);
        arrayOfInt[1] = JceUtil.hashCode(this.lAnchorId);
        arrayOfInt[2] = JceUtil.hashCode(this.sContent);
        return Arrays.hashCode(arrayOfInt);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned, so callers must handle a null result.
        return o;
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
