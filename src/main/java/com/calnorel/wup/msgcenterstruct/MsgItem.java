/*
 * Holds one message-center message as a JCE struct that can be written to and read from a tagged
 * binary stream, passed between Android components as a Parcel, compared, sorted and cloned.
 * writeTo and readFrom use the same tags 0 to 14 in ascending order. The Parcel path reuses these
 * tags: writeToParcel stores the whole writeTo output as one byte array, and CREATOR reads that
 * array back through readFrom into a fresh instance. Identity rests on lMsgId alone, and equals,
 * hashCode and compareTo all use it. The two static caches are shared by every instance and are
 * filled on the first readFrom.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UidNickName;
import com.dallevex.nimo.entity.jce.MsgCommType;

import java.util.ArrayList;

/**
 * Sorting a list of these with Collections.sort orders it by lMsgId, because compareTo looks at
 * nothing else.
 */
public class MsgItem extends JceStruct implements Comparable<MsgItem>, Cloneable, Parcelable {
    /**
     * This field is not written by writeTo, read by readFrom, shown by display or used by equals,
     * so it does not survive a Parcel round trip.
     */
    public ArrayList<Long> atUids;
    public int iDataType;
    public int iNoticeMsgType;
    /**
     * Raw payload bytes for tag 4; when this is null, writeTo leaves tag 4 out of the stream.
     */
    public byte[] vData;
    public long lRcvrUid;
    public long lSrcMsgId;
    public long lSndrUid;
    public long lMsgId;
    public long lClientMsgId;
    public String sSenderNick;
    public String sSenderAvatar;
    public long lTime;
    /**
     * Starts true in both constructors, so a fresh item counts as read until a stream or a caller
     * sets it otherwise.
     */
    public boolean bRead;
    /**
     * Tag 11; a null list is left out of the stream, as with the other object fields.
     */
    public ArrayList<UidNickName> vAtUsers;
    public int iSenderNimoOfficial;
    /**
     * Defaults to 1, unlike the other numeric fields, which start at 0.
     */
    public int iNotifcationType;
    /** Kept on the client only, not written: vData decoded as a MsgCommType once it has been read. */
    public MsgCommType msgCommType;
    /** Kept on the client only, not written: the user asked to see this sensitive message. */
    public boolean shouldShowSensitiveMsg;

    /**
     * Sets every written field to its default and then passes each one through its setter.
     * iNoticeMsgType has no explicit default and stays at Java's 0. CREATOR uses this constructor
     * before readFrom fills the fields.
     */
    public MsgItem() {
        this.lMsgId = 0;
        this.lSndrUid = 0;
        this.lRcvrUid = 0;
        this.iDataType = 0;
        this.vData = null;
        this.lTime = 0;
        this.lSrcMsgId = 0;
        this.bRead = true;
        this.sSenderNick = "";
        this.sSenderAvatar = "";
        this.lClientMsgId = 0;
        this.vAtUsers = null;
        this.iSenderNimoOfficial = 0;
        this.iNotifcationType = 1;
        this.setLMsgId(this.lMsgId);
        this.setLSndrUid(this.lSndrUid);
        this.setLRcvrUid(this.lRcvrUid);
        this.setIDataType(this.iDataType);
        this.setVData(this.vData);
        this.setLTime(this.lTime);
        this.setLSrcMsgId(this.lSrcMsgId);
        this.setBRead(this.bRead);
        this.setSSenderNick(this.sSenderNick);
        this.setSSenderAvatar(this.sSenderAvatar);
        this.setLClientMsgId(this.lClientMsgId);
        this.setVAtUsers(this.vAtUsers);
        this.setISenderNimoOfficial(this.iSenderNimoOfficial);
        this.setINotifcationType(this.iNotifcationType);
        this.setINoticeMsgType(this.iNoticeMsgType);
    }

    /**
     * Applies the same defaults as the no-argument constructor, then each argument replaces its
     * field through the setter; the last argument fills iNoticeMsgType. The setters assign
     * directly, so vData and vAtUsers keep the caller's array and list rather than copies.
     */
    public MsgItem(long lMsgId, long lSndrUid, long lRcvrUid, int iDataType, byte[] vData, long lTime, long lSrcMsgId, boolean bRead, String sSenderNick, String sSenderAvatar, long lClientMsgId, ArrayList<UidNickName> vAtUsers, int iSenderNimoOfficial, int iNotifcationType, int ivNoticeMsgType) {
        this.lMsgId = 0;
        this.lSndrUid = 0;
        this.lRcvrUid = 0;
        this.iDataType = 0;
        this.vData = null;
        this.lTime = 0;
        this.lSrcMsgId = 0;
        this.bRead = true;
        this.sSenderNick = "";
        this.sSenderAvatar = "";
        this.lClientMsgId = 0;
        this.vAtUsers = null;
        this.iSenderNimoOfficial = 0;
        this.iNotifcationType = 1;
        this.setLMsgId(lMsgId);
        this.setLSndrUid(lSndrUid);
        this.setLRcvrUid(lRcvrUid);
        this.setIDataType(iDataType);
        this.setVData(vData);
        this.setLTime(lTime);
        this.setLSrcMsgId(lSrcMsgId);
        this.setBRead(bRead);
        this.setSSenderNick(sSenderNick);
        this.setSSenderAvatar(sSenderAvatar);
        this.setLClientMsgId(lClientMsgId);
        this.setVAtUsers(vAtUsers);
        this.setISenderNimoOfficial(iSenderNimoOfficial);
        this.setINotifcationType(iNotifcationType);
        this.setINoticeMsgType(ivNoticeMsgType);
    }

    public String className() {
        return "Nimo.MsgItem";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MsgItem";
    }

    public long getLMsgId() {
        return this.lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public long getLSndrUid() {
        return this.lSndrUid;
    }

    public void setLSndrUid(long lSndrUid) {
        this.lSndrUid = lSndrUid;
    }

    public long getLRcvrUid() {
        return this.lRcvrUid;
    }

    public void setLRcvrUid(long lRcvrUid) {
        this.lRcvrUid = lRcvrUid;
    }

    public int getIDataType() {
        return this.iDataType;
    }

    public void setIDataType(int iDataType) {
        this.iDataType = iDataType;
    }

    public byte[] getVData() {
        return this.vData;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public long getLSrcMsgId() {
        return this.lSrcMsgId;
    }

    public void setLSrcMsgId(long lSrcMsgId) {
        this.lSrcMsgId = lSrcMsgId;
    }

    public boolean getBRead() {
        return this.bRead;
    }

    public void setBRead(boolean bRead) {
        this.bRead = bRead;
    }

    public String getSSenderNick() {
        return this.sSenderNick;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public String getSSenderAvatar() {
        return this.sSenderAvatar;
    }

    public void setSSenderAvatar(String sSenderAvatar) {
        this.sSenderAvatar = sSenderAvatar;
    }

    public long getLClientMsgId() {
        return this.lClientMsgId;
    }

    public void setLClientMsgId(long lClientMsgId) {
        this.lClientMsgId = lClientMsgId;
    }

    public ArrayList<UidNickName> getVAtUsers() {
        return this.vAtUsers;
    }

    public void setVAtUsers(ArrayList<UidNickName> vAtUsers) {
        this.vAtUsers = vAtUsers;
    }

    public int getISenderNimoOfficial() {
        return this.iSenderNimoOfficial;
    }

    public void setISenderNimoOfficial(int iSenderNimoOfficial) {
        this.iSenderNimoOfficial = iSenderNimoOfficial;
    }

    public int getINotifcationType() {
        return this.iNotifcationType;
    }

    public void setINotifcationType(int iNotifcationType) {
        this.iNotifcationType = iNotifcationType;
    }

    public void setINoticeMsgType(int iNoticeMsgType) {
        this.iNoticeMsgType = iNoticeMsgType;
    }

    public int getINoticeMsgType() {
        return this.iNoticeMsgType;
    }

    @Override
    public void display(StringBuilder sw, int paramInt) {
        // Writes the fields in tag order, each with its name, at the level given by paramInt.
        // atUids and the client-only fields are not shown.
        JceDisplayer displayer = new JceDisplayer(sw, paramInt);
        displayer.display(this.lMsgId, "lMsgId");
        displayer.display(this.lSndrUid, "lSndrUid");
        displayer.display(this.lRcvrUid, "lRcvrUid");
        displayer.display(this.iDataType, "iDataType");
        displayer.display(this.vData, "vData");
        displayer.display(this.lTime, "lTime");
        displayer.display(this.lSrcMsgId, "lSrcMsgId");
        displayer.display(this.bRead, "bRead");
        displayer.display(this.sSenderNick, "sSenderNick");
        displayer.display(this.sSenderAvatar, "sSenderAvatar");
        displayer.display(this.lClientMsgId, "lClientMsgId");
        displayer.display(this.vAtUsers, "vAtUsers");
        displayer.display(this.iSenderNimoOfficial, "iSenderNimoOfficial");
        displayer.display(this.iNotifcationType, "iNotifcationType");
        displayer.display(this.iNoticeMsgType, "iNoticeMsgType");
    }

    /**
     * Two items are equal when their lMsgId values match, whatever their other fields hold. The
     * exact class check means a subclass instance never equals a MsgItem.
     */
    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        } else if (paramObject == null) {
            return false;
        } else if (this.getClass() != paramObject.getClass()) {
            return false;
        } else {
            MsgItem localMsgItem = (MsgItem) paramObject;
            return JceUtil.equals(this.lMsgId, localMsgItem.lMsgId);
        }
    }

    @Override
    public int hashCode() {
        // Seeded with 1 and stepped by 31, so the result is 31 plus the hash of lMsgId. This keeps
        // items that are equal under equals in the same hash bucket.
        int result = 1;
        result = result * 31 + JceUtil.hashCode(this.lMsgId);
        return result;
    }

    @Override
    public int compareTo(MsgItem o) {
        // Each comparison key sits in the array in priority order, and the first nonzero result
        // wins. With lMsgId as the only key, items sort by message id, and a negative result puts
        // this item first.
        int[] arrayOfInt = {JceUtil.compareTo(this.lMsgId, o.lMsgId)};
        for (int paramMsgItem : arrayOfInt) {
            if (paramMsgItem != 0) {
                return paramMsgItem;
            }
        }
        return 0;
    }

    /**
     * Reads tags 0 to 14 in the same ascending order writeTo writes them, with required set to
     * false so that any tag may be missing. The current field value is passed alongside each
     * primitive tag.
     */
    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        this.setLMsgId(paramJceInputStream.read(this.lMsgId, 0, false));
        this.setLSndrUid(paramJceInputStream.read(this.lSndrUid, 1, false));
        this.setLRcvrUid(paramJceInputStream.read(this.lRcvrUid, 2, false));
        this.setIDataType(paramJceInputStream.read(this.iDataType, 3, false));
        // The byte-array cache is created once and shared by all instances. It is passed to the
        // stream as a template telling it to expect bytes at tag 4.
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        this.setVData(paramJceInputStream.read(cache_vData, 4, false));
        this.setLTime(paramJceInputStream.read(this.lTime, 5, false));
        this.setLSrcMsgId(paramJceInputStream.read(this.lSrcMsgId, 6, false));
        this.setBRead(paramJceInputStream.read(this.bRead, 7, false));
        this.setSSenderNick(paramJceInputStream.readString(8, false));
        this.setSSenderAvatar(paramJceInputStream.readString(9, false));
        this.setLClientMsgId(paramJceInputStream.read(this.lClientMsgId, 10, false));
        // The list cache holds one empty UidNickName so the stream knows the element type for tag
        // 11; the raw cast drops the generic type of the returned object.
        if (cache_vAtUsers == null) {
            cache_vAtUsers = new ArrayList<UidNickName>();
            UidNickName atUser = new UidNickName();
            cache_vAtUsers.add(atUser);
        }
        this.setVAtUsers((ArrayList) paramJceInputStream.read(cache_vAtUsers, 11, false));
        this.setISenderNimoOfficial(paramJceInputStream.read(this.iSenderNimoOfficial, 12, false));
        this.setINotifcationType(paramJceInputStream.read(this.iNotifcationType, 13, false));
        this.setINoticeMsgType(paramJceInputStream.read(this.iNoticeMsgType, 14, false));
    }

    /**
     * Primitive fields are always written, while object fields that are null are skipped, so their
     * tags are absent from the output. The tag numbers are the contract shared with readFrom, and
     * both methods must change together.
     */
    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lMsgId, 0);
        paramJceOutputStream.write(this.lSndrUid, 1);
        paramJceOutputStream.write(this.lRcvrUid, 2);
        paramJceOutputStream.write(this.iDataType, 3);
        if (this.vData != null) {
            paramJceOutputStream.write(this.vData, 4);
        }
        paramJceOutputStream.write(this.lTime, 5);
        paramJceOutputStream.write(this.lSrcMsgId, 6);
        paramJceOutputStream.write(this.bRead, 7);
        if (this.sSenderNick != null) {
            paramJceOutputStream.write(this.sSenderNick, 8);
        }
        if (this.sSenderAvatar != null) {
            paramJceOutputStream.write(this.sSenderAvatar, 9);
        }
        paramJceOutputStream.write(this.lClientMsgId, 10);
        if (this.vAtUsers != null) {
            paramJceOutputStream.write(this.vAtUsers, 11);
        }
        paramJceOutputStream.write(this.iSenderNimoOfficial, 12);
        paramJceOutputStream.write(this.iNotifcationType, 13);
        paramJceOutputStream.write(this.iNoticeMsgType, 14);
    }

    /**
     * Carries the struct as a single byte array holding the full writeTo output; the paramInt
     * flags are not used.
     */
    @Override
    public void writeToParcel(Parcel out, int paramInt) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] jceBuff = os.toByteArray();
        out.writeByteArray(jceBuff);
    }

    public static final Creator<MsgItem> CREATOR = new Creator<MsgItem>() {
        @Override
        public MsgItem[] newArray(int size) {
            return new MsgItem[size];
        }

        // Reverses writeToParcel: it reads the byte array, wraps it in a JCE stream and fills a
        // default-constructed item through readFrom. atUids, msgCommType and
        // shouldShowSensitiveMsg come back at their Java defaults.
        @Override
        public MsgItem createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buff);
            MsgItem retval = new MsgItem();
            retval.readFrom(inputStream);
            return retval;
        }
    };

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    static byte[] cache_vData;
    static ArrayList<UidNickName> cache_vAtUsers;

    /**
     * Object.clone makes a shallow copy, so vData, vAtUsers, atUids and msgCommType are shared
     * with the original rather than duplicated.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException rez) {
            // not reached: the class implements Cloneable
        }

        return o;
    }
}
