/*
 * Describes a notice about an audience member's link-mic request: anchor and operator user ids,
 * one user record, an operation type and a list of waiting user records. writeTo writes these
 * under tags 0 to 4, and readFrom reads the same tags back, while the Parcel methods wrap that JCE
 * encoding in one byte array. The two static cache fields are shared by every instance and act
 * only as type samples for readFrom.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AudienceLinkMicAskUpNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AudienceLinkMicAskUpNotice> CREATOR = new Creator<AudienceLinkMicAskUpNotice>() {
        // Decodes the byte array stored by writeToParcel; the Parcel holds nothing else for this
        // type.
        public AudienceLinkMicAskUpNotice createFromParcel(Parcel _in) {
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            AudienceLinkMicAskUpNotice _notice = new AudienceLinkMicAskUpNotice();
            _notice.readFrom(_is);
            return _notice;
        }

        public AudienceLinkMicAskUpNotice[] newArray(int size) {
            return new AudienceLinkMicAskUpNotice[size];
        }
    };
    /**
     * Sample record passed to the JCE reader so it knows to build an AudienceLinkMicUserInfo for
     * tag 2; it is created on the first readFrom and shared across instances.
     */
    static AudienceLinkMicUserInfo cache_tInfo;
    /**
     * Sample list holding one empty record, which tells the JCE reader the element type of the
     * list under tag 4; it is created lazily and shared.
     */
    static ArrayList<AudienceLinkMicUserInfo> cache_vNowWaitInfo;
    public int iOpType;
    public long lAnchorUID;
    public long lOpUID;
    public AudienceLinkMicUserInfo tInfo;
    public ArrayList<AudienceLinkMicUserInfo> vNowWaitInfo;

    /**
     * Both ids and the operation type start at 0, and the record and the list start null, so a
     * fresh instance writes only tags 0, 1 and 3.
     */
    public AudienceLinkMicAskUpNotice() {
        this.lAnchorUID = 0;
        this.lOpUID = 0;
        this.tInfo = null;
        this.iOpType = 0;
        this.vNowWaitInfo = null;
        setLAnchorUID(this.lAnchorUID);
        setLOpUID(this.lOpUID);
        setTInfo(this.tInfo);
        setIOpType(this.iOpType);
        setVNowWaitInfo(this.vNowWaitInfo);
    }

    public AudienceLinkMicAskUpNotice(long lAnchorUID, long lOpUID, AudienceLinkMicUserInfo tInfo, int iOpType, ArrayList<AudienceLinkMicUserInfo> vNowWaitInfo) {
        this.lAnchorUID = 0;
        this.lOpUID = 0;
        this.tInfo = null;
        this.iOpType = 0;
        this.vNowWaitInfo = null;
        setLAnchorUID(lAnchorUID);
        setLOpUID(lOpUID);
        setTInfo(tInfo);
        setIOpType(iOpType);
        setVNowWaitInfo(vNowWaitInfo);
    }

    public String className() {
        return "Nimo.AudienceLinkMicAskUpNotice";
    }

    public String fullClassName() {
        return "AudienceLinkMicAskUpNotice";
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLOpUID(long lOpUID) {
        this.lOpUID = lOpUID;
    }

    public long getLOpUID() {
        return this.lOpUID;
    }

    public void setTInfo(AudienceLinkMicUserInfo tInfo) {
        this.tInfo = tInfo;
    }

    public AudienceLinkMicUserInfo getTInfo() {
        return this.tInfo;
    }

    public void setIOpType(int iOpType) {
        this.iOpType = iOpType;
    }

    public int getIOpType() {
        return this.iOpType;
    }

    public void setVNowWaitInfo(ArrayList<AudienceLinkMicUserInfo> vNowWaitInfo) {
        this.vNowWaitInfo = vNowWaitInfo;
    }

    public ArrayList<AudienceLinkMicUserInfo> getVNowWaitInfo() {
        return this.vNowWaitInfo;
    }

    /**
     * Returns the copy made by the superclass clone, or null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUID, 0);
        _os.write(this.lOpUID, 1);
        // A null record or list is skipped, so tags 2 and 4 may be absent; the numeric tags 0, 1
        // and 3 are always written.
        if (this.tInfo != null) {
            _os.write(this.tInfo, 2);
        }
        _os.write(this.iOpType, 3);
        if (this.vNowWaitInfo != null) {
            _os.write(this.vNowWaitInfo, 4);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAnchorUID, "lAnchorUID");
        _ds.display(this.lOpUID, "lOpUID");
        _ds.display(this.tInfo, "tInfo");
        _ds.display(this.iOpType, "iOpType");
        _ds.display(this.vNowWaitInfo, "vNowWaitInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudienceLinkMicAskUpNotice other = (AudienceLinkMicAskUpNotice) o;
        // Compares all five fields through JceUtil.equals, so two notices that differ only in
        // their waiting list are not equal.
        if (JceUtil.equals(this.lAnchorUID, other.lAnchorUID) && JceUtil.equals(this.lOpUID, other.lOpUID) && JceUtil.equals(this.tInfo, other.tInfo) && JceUtil.equals(this.iOpType, other.iOpType) && JceUtil.equals(this.vNowWaitInfo, other.vNowWaitInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds each field's hash through Arrays.hashCode over the same five fields that equals
        // compares, so equal notices hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.lOpUID), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iOpType), JceUtil.hashCode(this.vNowWaitInfo)});
    }

    public void readFrom(JceInputStream _is) {
        setLAnchorUID(_is.read(this.lAnchorUID, 0, false));
        setLOpUID(_is.read(this.lOpUID, 1, false));
        // The shared sample is set up once and never reset, so every later readFrom reuses it.
        if (cache_tInfo == null) {
            cache_tInfo = new AudienceLinkMicUserInfo();
        }
        setTInfo((AudienceLinkMicUserInfo) _is.read(cache_tInfo, 2, false));
        setIOpType(_is.read(this.iOpType, 3, false));
        if (cache_vNowWaitInfo == null) {
            // The list needs one element because the element type comes from the sample's
            // contents, not from the generic type, which is erased at runtime.
            cache_vNowWaitInfo = new ArrayList();
            cache_vNowWaitInfo.add(new AudienceLinkMicUserInfo());
        }
        // The order of reads follows the tag order used in writeTo; tags 0 to 4 must stay the same
        // on both sides.
        setVNowWaitInfo((ArrayList) _is.read(cache_vNowWaitInfo, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
