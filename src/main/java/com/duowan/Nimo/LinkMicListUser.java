/*
 * Holds one entry of a link-mic user list: a user id, the user's current room id, an avatar and a
 * nickname, as the field comments describe. writeTo and readFrom encode these four fields using
 * the matching numbers 0 to 3. Android parceling reuses that encoding: writeToParcel stores the
 * bytes writeTo produces as one byte array, and CREATOR reads that array back into a new instance
 * through readFrom. equals and hashCode both cover all four fields.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 连麦列表用户信息
 */
public class LinkMicListUser extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds instances from a Parcel by reading exactly the single byte array that writeToParcel
     * writes, so the two sides must change together.
     */
    public static final Parcelable.Creator<LinkMicListUser> CREATOR = new Parcelable.Creator() {
        @Override
        public LinkMicListUser[] newArray(int size) {
            return createUserArray(size);
        }

        @Override
        public LinkMicListUser createFromParcel(Parcel p) {
            return readUserFromParcel(p);

        }

        // Wraps the byte array in a fresh JceInputStream and lets readFrom fill a
        // default-constructed object, so fields start at 0 and empty strings before any decoded
        // value replaces them.
        public LinkMicListUser readUserFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(buf);
            LinkMicListUser _o = new LinkMicListUser();
            _o.readFrom(_jis);
            return _o;
        }

        public LinkMicListUser[] createUserArray(int size) {
            return new LinkMicListUser[size];
        }
    };
    /**
     * 用户nid
     */
    public long lUID = 0L;
    /**
     * 用户当前房间id
     */
    public long lRoomID = 0L;
    /**
     * 用户头像
     */
    public String sAvatar = "";
    /**
     * 用户昵称
     */
    public String sNickName = "";


    /**
     * Field initializers run before this body, so each setter only reassigns the same default: a
     * new object has lUID 0, lRoomID 0, and an empty avatar and nickname.
     */
    public LinkMicListUser() {
        setLUID(this.lUID);
        setLRoomID(this.lRoomID);
        setSAvatar(this.sAvatar);
        setSNickName(this.sNickName);
    }

    public LinkMicListUser(long lUID, long lRoomID, String sAvatar, String sNickName) {
        setLUID(lUID);
        setLRoomID(lRoomID);
        setSAvatar(sAvatar);
        setSNickName(sNickName);
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // LinkMicListUser, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkMicListUser user = (LinkMicListUser) obj;
        if (JceUtil.a(this.lUID, user.lUID) &&
                JceUtil.a(this.lRoomID, user.lRoomID) &&
                JceUtil.a((Object) this.sAvatar, (Object) user.sAvatar) &&
                JceUtil.a((Object) this.sNickName, (Object) user.sNickName)) {
            return true;
        }
        return false;
    }

    /**
     * Combines one value per field, over the same four fields that equals compares and in the same
     * order, into a single hash through Arrays.hashCode.
     */
    public int hashCode() {
        int[] values = new int[4];
        values[0] = JceUtil.a(this.lUID);
        values[1] = JceUtil.a(this.lRoomID);
        values[2] = JceUtil.a(this.sAvatar);
        values[3] = JceUtil.a(this.sNickName);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object obj = null;
        // If super.clone throws CloneNotSupportedException, the exception is dropped and clone
        // returns null.
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * The numbers 0 to 3 given with each field are the ones readFrom uses, so changing either side
     * alone breaks reading the bytes back; a null avatar or nickname is left out instead of being
     * written.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUID, 0);
        jceOutputStream.a(this.lRoomID, 1);
        if (this.sAvatar != null) {
            jceOutputStream.c(this.sAvatar, 2);
        }
        if (this.sNickName != null) {
            jceOutputStream.c(this.sNickName, 3);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {

        // Each field is set from the stream with the same number writeTo used for it; for the two
        // longs, the current field value is passed in as well.
        setLUID(jceInputStream.a(this.lUID, 0, false));
        setLRoomID(jceInputStream.a(this.lRoomID, 1, false));
        setSAvatar(jceInputStream.a(2, false));
        setSNickName(jceInputStream.a(3, false));

    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.lUID, "lUID");
        jceDisplayer.a(this.lRoomID, "lRoomID");
        jceDisplayer.a(this.sAvatar, "sAvatar");
        jceDisplayer.a(this.sNickName, "sNickName");
    }

    public String className() {
        return "Nimo.LinkMicListUser";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, which is exactly what
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        parcel.writeByteArray(_jos.b());
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LinkMicListUser";
    }

}
