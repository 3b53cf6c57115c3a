/*
 * Represents one entry of a room's message history: an int type plus up to three optional nested
 * structs, a MessageNotice, a SendItemSubBroadcastPacket and a PayChatNotice. writeTo emits type
 * at tag 0 and each non-null struct at tags 1 to 3. readFrom reads the same tags, using three
 * static template instances that are created lazily and shared by every instance. The Parcelable
 * side stores the whole JCE encoding as one byte array and decodes it through readFrom, so the
 * parcel and wire formats cannot drift apart. Nothing in the class ties the type value to which
 * struct is set, so several of them, or none, may be non-null at once.
 */
package com.calnorel.wup.messagehis;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.paychat.PayChatNotice;

import java.util.Arrays;

public class GetRoomHistoryMsgInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * The parcel carries only the JCE bytes, so this creator takes every field from readFrom on a
     * default instance.
     */
    public static final Creator<GetRoomHistoryMsgInfo> CREATOR = new Creator<GetRoomHistoryMsgInfo>() {
        @Override
        public GetRoomHistoryMsgInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetRoomHistoryMsgInfo info = new GetRoomHistoryMsgInfo();
            info.readFrom(jis);
            return info;
        }

        @Override
        public GetRoomHistoryMsgInfo[] newArray(int size) {
            return new GetRoomHistoryMsgInfo[size];
        }
    };
    /**
     * These templates for tags 1 to 3 are each built by the first readFrom that reaches them and
     * are then shared by all instances.
     */
    static MessageNotice cache_tContentMsg;
    static SendItemSubBroadcastPacket cache_tContentGift;
    static PayChatNotice cache_tContentPayChat;
    /**
     * type is written on every call, while the three content fields default to null and are
     * written only when set.
     */
    public int type = 0;
    public MessageNotice tContentMsg = null;
    public SendItemSubBroadcastPacket tContentGift = null;
    public PayChatNotice tContentPayChat = null;

    /**
     * Re-assigns the initial values, which leaves type at 0 and all three contents null.
     */
    public GetRoomHistoryMsgInfo() {
        setType(this.type);
        setTContentMsg(this.tContentMsg);
        setTContentGift(this.tContentGift);
        setTContentPayChat(this.tContentPayChat);
    }

    public GetRoomHistoryMsgInfo(int type, MessageNotice tContentMsg, SendItemSubBroadcastPacket tContentGift, PayChatNotice tContentPayChat) {
        setType(type);
        setTContentMsg(tContentMsg);
        setTContentGift(tContentGift);
        setTContentPayChat(tContentPayChat);
    }

    public String className() {
        return "Nimo.GetRoomHistoryMsgInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.messagehis.GetRoomHistoryMsgInfo";
    }

    /**
     * Writes type first, then only the non-null contents. For example, an entry that carries only
     * a gift encodes tags 0 and 2 and nothing at tags 1 or 3.
     */
    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.type, 0);
        if (this.tContentMsg != null) {
            jos.write(this.tContentMsg, 1);
        }
        if (this.tContentGift != null) {
            jos.write(this.tContentGift, 2);
        }
        if (this.tContentPayChat != null) {
            jos.write(this.tContentPayChat, 3);
        }
    }

    public void display(StringBuilder sb, int paramInt) {
        JceDisplayer jd = new JceDisplayer(sb, paramInt);
        jd.display(this.type, "type");
        jd.display(this.tContentMsg, "tContentMsg");
        jd.display(this.tContentGift, "tContentGift");
        jd.display(this.tContentPayChat, "tContentPayChat");
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // type is read first with its current value as the default; every read passes false, so
        // any of the four tags may be missing from the stream.
        setType(jis.read(this.type, 0, false));
        // The template must exist before the read below, because the reader is given this
        // MessageNotice instance to know what to build for tag 1.
        if (cache_tContentMsg == null) {
            cache_tContentMsg = new MessageNotice();
        }
        setTContentMsg((MessageNotice) jis.read(cache_tContentMsg, 1, false));
        if (cache_tContentGift == null) {
            cache_tContentGift = new SendItemSubBroadcastPacket();
        }
        setTContentGift((SendItemSubBroadcastPacket) jis.read(cache_tContentGift, 2, false));
        if (cache_tContentPayChat == null) {
            cache_tContentPayChat = new PayChatNotice();
        }
        setTContentPayChat((PayChatNotice) jis.read(cache_tContentPayChat, 3, false));
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        // Compares all four fields in tag order and returns false at the first mismatch.
        GetRoomHistoryMsgInfo other = (GetRoomHistoryMsgInfo) obj;
        if (!JceUtil.equals(this.type, other.type))
            return false;
        if (!JceUtil.equals(this.tContentMsg, other.tContentMsg))
            return false;
        if (!JceUtil.equals(this.tContentGift, other.tContentGift))
            return false;
        if (!JceUtil.equals(this.tContentPayChat, other.tContentPayChat)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the four field hashes as 31*(31*(31*(31+h0)+h1)+h2)+h3, over the same fields
        // that equals compares.
        int[] arrayOfInt = new int[4];
        arrayOfInt[0] = JceUtil.hashCode(this.type);
        arrayOfInt[1] = JceUtil.hashCode(this.tContentMsg);
        arrayOfInt[2] = JceUtil.hashCode(this.tContentGift);
        arrayOfInt[3] = JceUtil.hashCode(this.tContentPayChat);
        return Arrays.hashCode(arrayOfInt);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MessageNotice getTContentMsg() {
        return this.tContentMsg;
    }

    public void setTContentMsg(MessageNotice tContentMsg) {
        this.tContentMsg = tContentMsg;
    }

    public SendItemSubBroadcastPacket getTContentGift() {
        return this.tContentGift;
    }

    public void setTContentGift(SendItemSubBroadcastPacket tContentGift) {
        this.tContentGift = tContentGift;
    }

    public PayChatNotice getTContentPayChat() {
        return this.tContentPayChat;
    }

    public void setTContentPayChat(PayChatNotice tContentPayChat) {
        this.tContentPayChat = tContentPayChat;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Null is returned if super.clone throws CloneNotSupportedException.
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh stream and stores one byte array; the flags argument
     * is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
