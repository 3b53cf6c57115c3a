/*
 * Holds one entry of a room history reply: an int type plus two optional nested payloads, a
 * MessageNotice and a SendItemSubBroadcastPacket. The values move through the JceStruct hooks.
 * writeTo hands them to a JceOutputStream under slot numbers 0 to 2, readFrom takes them back
 * under the same numbers, and display prints them by name. Nothing here makes the two payloads
 * exclusive, so both, one or neither may be non-null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;

public final class GetRoomHistoryMsgInfo extends JceStruct implements Cloneable {

    public int type = 0;
    public MessageNotice tContentMsg = null;
    public SendItemSubBroadcastPacket tContentGift = null;

    /**
     * Each field goes through its own setter, so the default constructor leaves type at 0 and both
     * payloads null.
     */
    public GetRoomHistoryMsgInfo() {
        this.setType(this.type);
        this.setTContentMsg(this.tContentMsg);
        this.setTContentGift(this.tContentGift);
    }

    public GetRoomHistoryMsgInfo(final int type, final MessageNotice tContentMsg, final SendItemSubBroadcastPacket tContentGift) {
        this.setType(type);
        this.setTContentMsg(tContentMsg);
        this.setTContentGift(tContentGift);
    }

    public int getType() {
        return this.type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public MessageNotice getTContentMsg() {
        return this.tContentMsg;
    }

    public void setTContentMsg(final MessageNotice tContentMsg) {
        this.tContentMsg = tContentMsg;
    }

    public SendItemSubBroadcastPacket getTContentGift() {
        return this.tContentGift;
    }

    public void setTContentGift(final SendItemSubBroadcastPacket tContentGift) {
        this.tContentGift = tContentGift;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final GetRoomHistoryMsgInfo getRoomHistoryMsgInfo = (GetRoomHistoryMsgInfo)o;
        // The int and both nested objects are all compared through JceUtil. Because of the
        // getClass check above, an argument of any other class gives false before any field is
        // looked at.
        return JceUtil.a(this.type, getRoomHistoryMsgInfo.type) && JceUtil.a(this.tContentMsg, getRoomHistoryMsgInfo.tContentMsg) && JceUtil.a(this.tContentGift, getRoomHistoryMsgInfo.tContentGift);
    }

    @Override
    public int hashCode() {
        // Every call creates and prints an exception's stack trace and then returns 0. All
        // instances therefore share one hash value, and hash-based collections place them in a
        // single bucket.
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned, so a caller must allow for a null result.
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // type is always passed under slot 0. A null payload is skipped, so slots 1 and 2 appear
        // in the output only when those fields were set.
        jceOutputStream.a(this.type, 0);
        if (this.tContentMsg != null) {
            jceOutputStream.a(this.tContentMsg, 1);
        }
        if (this.tContentGift != null) {
            jceOutputStream.a(this.tContentGift, 2);
        }
    }

    /**
     * These are static, so they are shared by every instance. They are created on the first
     * readFrom call, and every later call on any instance passes the same objects to the input
     * stream.
     */
    static MessageNotice cache_tContentMsg;
    static SendItemSubBroadcastPacket cache_tContentGift;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The slot numbers must match writeTo: 0 for type, 1 for tContentMsg, 2 for tContentGift.
        // A mismatch would put a value into the wrong field.
        this.setType(jceInputStream.a(this.type, 0, false));
        if (GetRoomHistoryMsgInfo.cache_tContentMsg == null) {
            GetRoomHistoryMsgInfo.cache_tContentMsg = new MessageNotice();
        }
        this.setTContentMsg((MessageNotice)jceInputStream.b(GetRoomHistoryMsgInfo.cache_tContentMsg, 1, false));
        if (GetRoomHistoryMsgInfo.cache_tContentGift == null) {
            GetRoomHistoryMsgInfo.cache_tContentGift = new SendItemSubBroadcastPacket();
        }
        this.setTContentGift((SendItemSubBroadcastPacket)jceInputStream.b(GetRoomHistoryMsgInfo.cache_tContentGift, 2, false));
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.type, "type");
        jceDisplayer.a(this.tContentMsg, "tContentMsg");
        jceDisplayer.a(this.tContentGift, "tContentGift");
    }

    /**
     * Both names are fixed strings with a Nimo prefix. They differ from this class's Java package,
     * com.duowan.NimoStreamer, so code matching on them must use this exact text.
     */
    public String className() {
        return "Nimo.GetRoomHistoryMsgInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomHistoryMsgInfo";
    }
}
