/*
 * Holds an anchor record of five fields and converts it to and from the JCE tagged binary format,
 * with writeTo putting each field under tags 0 to 4 and readFrom reading the same tags back.
 * Android parceling reuses that encoding: writeToParcel stores the writeTo bytes as one array, and
 * CREATOR decodes them into a fresh default instance with readFrom. equals, hashCode and display
 * walk the same five fields, so a new field needs a matching entry in each of them and an unused
 * tag in both stream methods.
 */
package com.calnorel.wup.dramaservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DramaAnchorInfo extends JceStruct implements Cloneable, Parcelable {

    public long lUid;
    public long lRoomId;
    public String sNickname;
    public String sAvatarUrl;
    public int iLiveStatus;

    public DramaAnchorInfo() {
        lUid = 0;
        lRoomId = 0;
        sNickname = "";
        sAvatarUrl = "";
        iLiveStatus = 0;

        setLUid(lUid);
        setLRoomId(lRoomId);
        setSNickname(sNickname);
        setSAvatarUrl(sAvatarUrl);
        setILiveStatus(iLiveStatus);
    }

    /**
     * Stores the arguments as given; null strings are accepted, but writeTo then leaves their tags
     * out.
     */
    public DramaAnchorInfo(long uid, long roomId, String nickname, String avatarUrl, int liveStatus) {
        setLUid(uid);
        setLRoomId(roomId);
        setSNickname(nickname);
        setSAvatarUrl(avatarUrl);
        setILiveStatus(liveStatus);
    }

    /**
     * Name of the struct on the JCE side, kept apart from the Java name that fullClassName
     * returns.
     */
    public String className() {
        return "Nimo.DramaAnchorInfo";
    }

    @Override
    public Object clone() {
        Object area = null;

        try {
            area = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return area;
    }

    @Override
    public void display(StringBuilder display, int indent) {
        JceDisplayer displayer = new JceDisplayer(display, indent);
        displayer.display(lUid, "lUid");
        displayer.display(lRoomId, "lRoomId");
        displayer.display(sNickname, "sNickname");
        displayer.display(sAvatarUrl, "sAvatarUrl");
        displayer.display(iLiveStatus, "iLiveStatus");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null)  return false;
        if (getClass() != obj.getClass()) return false;
        DramaAnchorInfo other = (DramaAnchorInfo) obj;

        return (JceUtil.equals(lUid, other.lUid))
                && (JceUtil.equals(lRoomId, other.lRoomId))
                && (JceUtil.equals(sNickname, other.sNickname))
                && (JceUtil.equals(sAvatarUrl, other.sAvatarUrl))
                && (JceUtil.equals(iLiveStatus, other.iLiveStatus));
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.DramaAnchorInfo";
    }

    public int getILiveStatus() {
        return iLiveStatus;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public String getSNickname() {
        return sNickname;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, in the same order, so equal objects hash
        // alike; Arrays.hashCode folds them as h = 31 * h + v, starting from h = 1.
        int [] values = new int[5];

        values[0] = JceUtil.hashCode(lUid);
        values[1] = JceUtil.hashCode(lRoomId);
        values[2] = JceUtil.hashCode(sNickname);
        values[3] = JceUtil.hashCode(sAvatarUrl);
        values[4] = JceUtil.hashCode(iLiveStatus);

        return Arrays.hashCode(values);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Tag numbers must match writeTo. The false flag makes each tag optional, and for the
        // numeric fields the current value is passed in as the result to use when the tag is
        // missing.
        setLUid(stream.read(lUid, 0, false));
        setLRoomId(stream.read(lRoomId, 1, false));
        setSNickname(stream.readString(2, false));
        setSAvatarUrl(stream.readString(3, false));
        setILiveStatus(stream.read(iLiveStatus, 4, false));
    }

    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(lUid, 0);
        stream.write(lRoomId, 1);

        // A null string is skipped rather than written, so the encoded record simply lacks that
        // tag.
        if (sNickname != null) {
            stream.write(sNickname, 2);
        }

        if (sAvatarUrl != null) {
            stream.write(sAvatarUrl, 3);
        }

        stream.write(iLiveStatus, 4);
    }

    public static final Creator<DramaAnchorInfo> CREATOR = new Creator<DramaAnchorInfo>() {
        public DramaAnchorInfo createFromParcel(Parcel p) {
            byte [] bs = p.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(bs);

            DramaAnchorInfo item = new DramaAnchorInfo();
            item.readFrom(is);

            return item;
        }

        public DramaAnchorInfo[] newArray(int size) {
            return new DramaAnchorInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * writeByteArray stores the length before the bytes, which lets createByteArray in CREATOR
     * read back exactly this array; flags are not used.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();

        writeTo(os);

        p.writeByteArray(os.toByteArray());
    }
}
