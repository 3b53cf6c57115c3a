/*
 * Carries a result made of an int iCode and a String sErrMsg, written to JCE as tag 0 and tag 1
 * and read back by the same tags. writeToParcel stores those same JCE bytes in an Android Parcel
 * and CREATOR decodes them, and equals and hashCode both use the two fields. No static decode
 * cache appears here because neither field is a struct or a collection.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendVoiceRoomEmojiRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sErrMsg = "";

    /**
     * The setters receive the initializers, leaving iCode 0 and sErrMsg empty.
     */
    public SendVoiceRoomEmojiRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public SendVoiceRoomEmojiRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public String className() {
        return "Nimo.SendVoiceRoomEmojiRsp";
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
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            SendVoiceRoomEmojiRsp sendVoiceRoomEmojiRsp = (SendVoiceRoomEmojiRsp) obj;
            // Both fields must match by JceUtil.equals, and the classes must be identical.
            if (!JceUtil.equals(this.iCode, sendVoiceRoomEmojiRsp.iCode) || !JceUtil.equals(this.sErrMsg, sendVoiceRoomEmojiRsp.sErrMsg)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendVoiceRoomEmojiRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override
    public int hashCode() {
        // With field hashes a and b the result is 31*(31+a)+b; for a=2 and b=0 that is 31*33 =
        // 1023.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // iCode falls back to its current value when tag 0 is absent.
        setICode(jceInputStream.read(this.iCode, 0, false));
        // readString takes no default, so a missing tag 1 sets whatever the stream returns.
        setSErrMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is always written, but sErrMsg only when non-null, so a null message reads back as
        // a missing tag 1.
        jceOutputStream.write(this.iCode, 0);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 1);
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel carries the full JCE encoding as a single byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendVoiceRoomEmojiRsp> CREATOR = new Parcelable.Creator<SendVoiceRoomEmojiRsp>() {
        @Override
        public SendVoiceRoomEmojiRsp createFromParcel(Parcel parcel) {
            // Takes the array written by writeToParcel and decodes it through readFrom into a new
            // default response.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SendVoiceRoomEmojiRsp sendVoiceRoomEmojiRsp = new SendVoiceRoomEmojiRsp();
            sendVoiceRoomEmojiRsp.readFrom(jceInputStream);
            return sendVoiceRoomEmojiRsp;
        }
        
        @Override
        public SendVoiceRoomEmojiRsp[] newArray(int size) {
            return new SendVoiceRoomEmojiRsp[size];
        }
    };
}
