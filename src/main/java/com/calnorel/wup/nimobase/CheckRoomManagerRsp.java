/*
 * Holds a response with a user id, a room id and a manager flag, and moves it between JCE binary
 * form and Android Parcels. writeTo encodes the three fields under tags 0, 1 and 2, and readFrom
 * decodes them from the same tags, so the tag numbers in the two methods must stay matched.
 * writeToParcel stores the whole JCE encoding as a single byte array. CREATOR reverses this by
 * wrapping that array in a JceInputStream and calling readFrom on a fresh instance. equals,
 * hashCode and display all cover the same three fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckRoomManagerRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by decoding the one byte array written by writeToParcel; the object
     * starts from its field defaults, so any tag absent from the bytes keeps its default.
     */
    public static final Parcelable.Creator<CheckRoomManagerRsp> CREATOR = new Parcelable.Creator<CheckRoomManagerRsp>() {
        @Override
        public CheckRoomManagerRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CheckRoomManagerRsp _object = new CheckRoomManagerRsp();
            _object.readFrom(stream);
            return _object;
        }

        @Override
        public CheckRoomManagerRsp[] newArray(int size) {
            return new CheckRoomManagerRsp[size];
        }
    };
    public long lUid = 0;
    public long lRoomId = 0;
    /**
     * Defaults to true, so a response decoded through CREATOR with no tag 2 reports the user as a
     * manager.
     */
    public boolean bIsManager = true;

    /**
     * Passes each field's initializer back through its setter, so a new object holds 0, 0 and
     * true.
     */
    public CheckRoomManagerRsp() {
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setBIsManager(this.bIsManager);
    }

    public CheckRoomManagerRsp(long lUid, long lRoomId, boolean bIsManager) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setBIsManager(bIsManager);
    }

    public String className() {
        return "Nimo.CheckRoomManagerRsp";
    }

    @Override
    public Object clone() {
        try {
            return (CheckRoomManagerRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.lUid, "lUid");
        disPlayer.display(this.lRoomId, "lRoomId");
        disPlayer.display(this.bIsManager, "bIsManager");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CheckRoomManagerRsp t = (CheckRoomManagerRsp) other;
        // Compares the same three fields that hashCode uses, so equal objects hash alike; it stops
        // at the first field that differs.
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.bIsManager, t.bIsManager)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckRoomManagerRsp";
    }

    public boolean getBIsManager() {
        return this.bIsManager;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as 31*(31*(31+h0)+h1)+h2.
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.lUid);
        hashes[1] = JceUtil.hashCode(this.lRoomId);
        hashes[2] = JceUtil.hashCode(this.bIsManager);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each read passes the current field value and marks the tag optional, so on a fresh
        // object a missing tag leaves 0, 0 or true in place.
        setLUid(inputStream.read(this.lUid, 0, false));
        setLRoomId(inputStream.read(this.lRoomId, 1, false));
        setBIsManager(inputStream.read(this.bIsManager, 2, false));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public void setBIsManager(boolean bIsManager) {
        this.bIsManager = bIsManager;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.lUid, 0);
        outputStream.write(this.lRoomId, 1);
        outputStream.write(this.bIsManager, 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a new buffer; the flags argument is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
