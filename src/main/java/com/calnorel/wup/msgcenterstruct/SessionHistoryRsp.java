/*
 * Returns one page of chat history: a list of MsgSession entries, a sync key and a bOver flag.
 * writeTo encodes them under JCE tags 0 to 2 and readFrom decodes the same tags. The Parcelable
 * methods wrap that encoding in one byte array and rebuild a default instance from it. readFrom
 * takes a static one-element list as its type sample for the session list.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.duowan.NimoStreamer.MsgSession;

/**
 * 回包 获取聊天记录
 */
public class SessionHistoryRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; null by default and left out of the encoding when null.
     */
    public ArrayList<MsgSession> vMsgSession = null;
    public String sSyncKey = "";
    /**
     * Tag 2; starts as true rather than false, and that default survives decoding when the tag is
     * absent.
     */
    public boolean bOver = true;

    /**
     * Reassigns the initializer values: no list, an empty key and bOver true.
     */
    public SessionHistoryRsp() {
        setVMsgSession(vMsgSession);
        setSSyncKey(sSyncKey);
        setBOver(bOver);
    }

    public SessionHistoryRsp(ArrayList<MsgSession> vMsgSession, String sSyncKey, boolean bOver) {
        setVMsgSession(vMsgSession);
        setSSyncKey(sSyncKey);
        setBOver(bOver);
    }

    public String className() {
        return "Nimo.SessionHistoryRsp";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.vMsgSession, "vMsgSession");
        jd.display(this.sSyncKey, "sSyncKey");
        jd.display(this.bOver, "bOver");
    }

    /**
     * Compares the list, the key and the flag through JceUtil, which handles null on either side;
     * instances of a subclass are never equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        SessionHistoryRsp other = (SessionHistoryRsp) o;
        return JceUtil.equals(this.vMsgSession, other.vMsgSession) &&
                JceUtil.equals(this.sSyncKey, other.sSyncKey) &&
                JceUtil.equals(this.bOver, other.bOver);
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.SessionHistoryRsp";
    }

    public boolean getBOver() {
        return this.bOver;
    }

    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public ArrayList<MsgSession> getVMsgSession() {
        return this.vMsgSession;
    }

    /**
     * Covers the same three fields as equals, keeping equal responses at equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMsgSession), JceUtil.hashCode(this.sSyncKey), JceUtil.hashCode(this.bOver)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The sample list holds one MsgSession so the stream knows to decode each element as that
        // struct; being static, it is built once and shared by every instance.
        if (cache_vMsgSession == null) {
            cache_vMsgSession = new ArrayList<>();
            cache_vMsgSession.add(new MsgSession());
        }
        setVMsgSession((ArrayList) jceInputStream.read(cache_vMsgSession, 0, false));
        setSSyncKey(jceInputStream.readString(1, false));
        // The current bOver is the fallback, so bytes without tag 2 decoded by createFromParcel
        // leave bOver true, the new instance's default.
        setBOver(jceInputStream.read(this.bOver, 2, false));
    }

    public void setBOver(boolean z) {
        this.bOver = z;
    }

    public void setSSyncKey(String str) {
        this.sSyncKey = str;
    }

    public void setVMsgSession(ArrayList<MsgSession> arrayList) {
        this.vMsgSession = arrayList;
    }

    /**
     * Only the boolean is always written; a response with a null list and a null key encodes tag 2
     * alone.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vMsgSession != null) {
            jceOutputStream.write(this.vMsgSession, 0);
        }
        if (this.sSyncKey != null) {
            jceOutputStream.write(this.sSyncKey, 1);
        }
        jceOutputStream.write(this.bOver, 2);
    }

    /**
     * Lazily created decode sample for tag 0, shared by all instances.
     */
    static ArrayList<MsgSession> cache_vMsgSession;

    public static final Creator<SessionHistoryRsp> CREATOR =
            new Creator<SessionHistoryRsp>() {
                @Override
                public SessionHistoryRsp createFromParcel(Parcel parcel) {
                    // Decodes the byte array stored by writeToParcel, going through readFrom into
                    // a fresh default instance.
                    byte[] binary = parcel.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(binary);
                    SessionHistoryRsp jceStruct = new SessionHistoryRsp();
                    jceStruct.readFrom(jis);
                    return jceStruct;
                }

                @Override
                public SessionHistoryRsp[] newArray(int size) {
                    return new SessionHistoryRsp[size];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo and writes one byte array; the flags argument is not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the clone shares the same session list, and a change to
            // the list is seen through both.
            Object o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
}
