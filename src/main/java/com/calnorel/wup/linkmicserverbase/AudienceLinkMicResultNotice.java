/*
 * Carries the outcome of an audience link-mic request: a room id, anchor and audience user ids,
 * and an integer result, under JCE tags 0 to 3. All four fields are primitives, so writeTo always
 * writes every tag and readFrom needs no sample objects. The Parcel methods store and restore the
 * JCE bytes, and equals and hashCode work over the same four fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudienceLinkMicResultNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AudienceLinkMicResultNotice> CREATOR = new Creator<AudienceLinkMicResultNotice>() {
        // Turns the byte array written by writeToParcel back into a notice through readFrom.
        public AudienceLinkMicResultNotice createFromParcel(Parcel _in) {
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            AudienceLinkMicResultNotice _notice = new AudienceLinkMicResultNotice();
            _notice.readFrom(_is);
            return _notice;
        }

        public AudienceLinkMicResultNotice[] newArray(int size) {
            return new AudienceLinkMicResultNotice[size];
        }
    };
    public int iResult;
    public long lAnchorUID;
    public long lAudienceUID;
    public long lRoomID;

    /**
     * All fields start at 0, which is also what readFrom keeps for any missing tag, since it
     * passes the current value as the fallback.
     */
    public AudienceLinkMicResultNotice() {
        this.lRoomID = 0;
        this.lAnchorUID = 0;
        this.lAudienceUID = 0;
        this.iResult = 0;
        setLRoomID(this.lRoomID);
        setLAnchorUID(this.lAnchorUID);
        setLAudienceUID(this.lAudienceUID);
        setIResult(this.iResult);
    }

    public AudienceLinkMicResultNotice(long lRoomID, long lAnchorUID, long lAudienceUID, int iResult) {
        this.lRoomID = 0;
        this.lAnchorUID = 0;
        this.lAudienceUID = 0;
        this.iResult = 0;
        setLRoomID(lRoomID);
        setLAnchorUID(lAnchorUID);
        setLAudienceUID(lAudienceUID);
        setIResult(iResult);
    }

    public String className() {
        return "Nimo.AudienceLinkMicResultNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicResultNotice";
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAudienceUID(long lAudienceUID) {
        this.lAudienceUID = lAudienceUID;
    }

    public long getLAudienceUID() {
        return this.lAudienceUID;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public int getIResult() {
        return this.iResult;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The write order and tags 0 to 3 must match readFrom; changing either breaks the decoding of
     * bytes produced by the other side.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomID, 0);
        _os.write(this.lAnchorUID, 1);
        _os.write(this.lAudienceUID, 2);
        _os.write(this.iResult, 3);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomID, "lRoomID");
        _ds.display(this.lAnchorUID, "lAnchorUID");
        _ds.display(this.lAudienceUID, "lAudienceUID");
        _ds.display(this.iResult, "iResult");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudienceLinkMicResultNotice other = (AudienceLinkMicResultNotice) o;
        // Compares all four fields, so two notices for the same room and users but with different
        // results are not equal.
        if (JceUtil.equals(this.lRoomID, other.lRoomID) && JceUtil.equals(this.lAnchorUID, other.lAnchorUID) && JceUtil.equals(this.lAudienceUID, other.lAudienceUID) && JceUtil.equals(this.iResult, other.iResult)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal notices give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.lAudienceUID), JceUtil.hashCode(this.iResult)});
    }

    /**
     * Each read passes false for required, so a missing tag leaves the field at its current value
     * instead of failing.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomID(_is.read(this.lRoomID, 0, false));
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
        setLAudienceUID(_is.read(this.lAudienceUID, 2, false));
        setIResult(_is.read(this.iResult, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes into a fresh JCE stream and stores it as one byte array; flags are not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
